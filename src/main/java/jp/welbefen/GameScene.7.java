package jp.welbefen;

import java.util.List;

import actor.Actor;
import app.input.AbstractKeyHandler;
import app.input.GameDataTables;
import app.input.ResourceLoader;
import data.CardCatalog;
import data.CardRepository;
import data.TextFactory;
import text.wrap.Font;
import gfx.GlContext;
import input.Interactive;
import label.TextLabel;
import label.TextStyle;
import layout.TextAlign;
import model.CardEntry;
import model.CardStats;
import model.EquipSlots;
import model.ItemData;
import model.LevelInfo;
import model.PlayerData;
import widget.Image;
import widget.Panel;
import widget.Sprite;
import widget.Sprite.ClickListener;

public class GameScene extends AbstractKeyHandler implements ClickListener, Interactive {
    private Font fontMedium;
    private Font font;
    private Font font2;
    private TextLabel detailText;
    private Font fontHuge;
    private Panel onPanel;
    private Panel offPanel;
    private Panel kijunPanel;
    private Panel bottomGroup;
    Sprite detailCard;
    private Panel heartGroup;
    private Panel arrowGroup;
    private Panel counterPanel;
    private Panel hosiIconBig;
    private Panel hosiIconSmall;
    private Panel sixHeartBadge;
    Image spriteA;
    Panel backgroundGroup;
    private Image cardSprite;
    private Image enhanceSprite;
    private TextLabel levelLabel;
    private TextLabel descText;
    private TextLabel enhanceNameText;
    private int messageIndex;
    private TextLabel descriptionLabel;
    private Sprite btnOk;
    private Sprite btnCancel;
    private Sprite btnLeft;
    private Sprite btnOtomo;
    private TextLabel abilityText;
    private Sprite backgroundPanel2;
    private Sprite btnName;
    private TextLabel abilityTextShadow;
    private Sprite btnStatus;
    private TextLabel countText;
    private Sprite backgroundSprite2;
    private TextLabel countTextB;
    private TextLabel hintLabel;
    private TextLabel rankTextB;
    private TextLabel skillText;
    private TextLabel skillTextB;
    private Sprite backButton;
    private List buttonList;
    private CardStats bonusStats;
    GlContext renderContext;
    ResourceLoader assetLoader;
    PlayerData playerData;
    private CardStats baseStats;
    EquipSlots equipSlots;
    private TextFactory textFactory;
    CardRepository itemTable;
    CardCatalog skillTable;

    /**
     * Builds the status screen into the given panel. onPanel holds the stat and bonus columns, and
     * offPanel, hidden at first, holds rank, JP and skills. Several labels and icons are kept in
     * fields for later updates.
     */
    private void buildStatusPanel(Panel panel) {
        onPanel = assetLoader.createPanel("status");
        onPanel.setPosition(21, 10);
        panel.addActor(onPanel);
        offPanel = assetLoader.createPanel("status2");
        offPanel.setPosition(21, 10);
        panel.addActor(offPanel);
        offPanel.setVisible(false);
        kijunPanel = assetLoader.createPanel("kijun");
        kijunPanel.setPosition(250, 114);
        offPanel.addActor(kijunPanel);
        cardSprite = assetLoader.createImage("p" + playerData.imageNo);
        cardSprite.setPosition(110, 70);
        cardSprite.setAnimation(GameDataTables.tenFrameLoop);
        cardSprite.setScale(2);
        panel.addActor(cardSprite);
        cardSprite.setPlaying(true);
        cardSprite.setTag(7);
        btnLeft = assetLoader.createButton("btnLeft2");
        btnLeft.setTag(22);
        btnLeft.setPosition(12, 60);
        btnLeft.setLayer(11);
        btnLeft.setClickListener(this);
        registerButton(btnLeft);
        panel.addActor(btnLeft);
        backgroundPanel2 = assetLoader.createButton("btnRight2");
        backgroundPanel2.setTag(23);
        backgroundPanel2.setPosition(180, 60);
        backgroundPanel2.setLayer(11);
        backgroundPanel2.setClickListener(this);
        registerButton(backgroundPanel2);
        panel.addActor(backgroundPanel2);
        // Called before baseStats and bonusStats are first read below.
        updateCharacterStats();
        computeEquipBonus();
        // The next-level entry is looked up by key, so level 3 reads "LEVEL = 4" and shows exp
        // against that entry's requiredExp. levelInfo is used without a null check, so the table
        // needs an entry for every reachable level + 1.
        LevelInfo levelInfo = textFactory.find("LEVEL = " + (playerData.level + 1));
        // Each label is drawn twice: a black copy one pixel lower right serves as its shadow
        Actor levelLabelActor = new TextLabel(95, 2, fontHuge, "" + playerData.level, 4,
                new TextStyle(TextAlign.RIGHT), renderContext);
        levelLabelActor.setColor(0, 0, 0);
        panel.addActor(levelLabelActor);
        levelLabelActor = new TextLabel(94, 1, fontHuge, "" + playerData.level, 4,
                new TextStyle(TextAlign.RIGHT), renderContext);
        panel.addActor(levelLabelActor);
        levelLabelActor = new TextLabel(246, 10, font, playerData.exp + " / " + levelInfo.requiredExp, 30,
                new TextStyle(TextAlign.RIGHT), renderContext);
        levelLabelActor.setColor(0, 0, 0);
        panel.addActor(levelLabelActor);
        levelLabelActor = new TextLabel(245, 9, font, playerData.exp + " / " + levelInfo.requiredExp, 30,
                new TextStyle(TextAlign.RIGHT), renderContext);
        panel.addActor(levelLabelActor);
        // The full-width spaces fill the first line, so the name always lands on the second line
        // of the label.
        descText = new TextLabel(32, 91, font, "　　　　　　　　 \n" + baseStats.name, 20,
                new TextStyle(TextAlign.CENTER), renderContext);
        descText.setColor(0, 0, 0);
        panel.addActor(descText);
        levelLabel = new TextLabel(31, 90, font, "　　　　　　　　 \n" + baseStats.name, 20,
                new TextStyle(TextAlign.CENTER), renderContext);
        panel.addActor(levelLabel);
        abilityTextShadow = new TextLabel(321, -1, fontHuge, "", 50,
                new TextStyle(TextAlign.CENTER), renderContext);
        abilityTextShadow.setColor(0, 0, 0);
        onPanel.addActor(abilityTextShadow);
        abilityText = new TextLabel(320, -2, fontHuge, "", 50,
                new TextStyle(TextAlign.CENTER), renderContext);
        abilityText.setTag(baseStats.firstStat);
        onPanel.addActor(abilityText);
        abilityText.setLineSpacing(12.3f);
        abilityTextShadow.setLineSpacing(12.3f);
        // The stat column opens with a blank line, and so does the bonus column, so each stat and
        // its "+n" share a line index. The bonus builder below adds a bare "\n" for a missing
        // bonus so later rows keep that index.
        String statText = "       \n" + baseStats.firstStat;
        statText = statText + "\n" + baseStats.secondStat;
        statText = statText + "\n" + baseStats.thirdStat;
        statText = statText + "\n" + baseStats.fourthStat;
        statText = statText + "\n" + baseStats.fifthStat;
        statText = statText + "\n" + baseStats.sixthStat;
        abilityText.setText(statText);
        abilityTextShadow.setText(statText);
        detailText = new TextLabel(380, 5, fontMedium, "", 50,
                new TextStyle(TextAlign.LEFT), renderContext);
        detailText.setColor(150, 150, 255);
        onPanel.addActor(detailText);
        detailText.setLineSpacing(26);
        if (playerData.progress > 60) detailText.setPosition(380, 26);

        // Bonus column: "+n" beside each stat that has a bonus, an empty line otherwise
        String bonusText;
        // Only positive bonuses are shown; zero or negative values leave the row blank.
        if (bonusStats.firstStat > 0) bonusText = "\n+" + bonusStats.firstStat;
        else bonusText = "\n";
        if (bonusStats.secondStat > 0) bonusText = bonusText + "\n+" + bonusStats.secondStat;
        else bonusText = bonusText + "\n";
        if (bonusStats.thirdStat > 0) bonusText = bonusText + "\n+" + bonusStats.thirdStat;
        else bonusText = bonusText + "\n";
        if (bonusStats.fourthStat > 0) bonusText = bonusText + "\n+" + bonusStats.fourthStat;
        else bonusText = bonusText + "\n";
        if (bonusStats.fifthStat > 0) bonusText = bonusText + "\n+" + bonusStats.fifthStat;
        else bonusText = bonusText + "\n";
        if (bonusStats.sixthStat > 0) bonusText = bonusText + "\n+" + bonusStats.sixthStat;
        else bonusText = bonusText + "\n";
        detailText.setText(bonusText);

        hosiIconBig = assetLoader.createPanel("hosi");
        hosiIconBig.setScale(1.2f);
        hosiIconBig.setPosition(433, 55);
        offPanel.addActor(hosiIconBig);
        hosiIconBig.setVisible(false);
        hosiIconSmall = assetLoader.createPanel("hosi");
        hosiIconSmall.setScale(0.7f);
        hosiIconSmall.setPosition(143, 40);
        panel.addActor(hosiIconSmall);
        hosiIconSmall.setVisible(false);
        sixHeartBadge = assetLoader.createPanel("hosi");
        sixHeartBadge.setScale(0.7f);
        sixHeartBadge.setPosition(140, 235);
        panel.addActor(sixHeartBadge);
        sixHeartBadge.setVisible(false);

        countTextB = new TextLabel(388, 52, fontHuge, "" + baseStats.rank, 2,
                new TextStyle(TextAlign.CENTER), renderContext);
        countTextB.setColor(0, 0, 0);
        offPanel.addActor(countTextB);
        TextLabel countLabelB = new TextLabel(387, 51, fontHuge, "" + baseStats.rank, 2,
                new TextStyle(TextAlign.CENTER), renderContext);
        countText = countLabelB;
        offPanel.addActor(countLabelB);
        rankTextB = new TextLabel(438, 55, font2, "" + baseStats.jobPoints, 15,
                new TextStyle(TextAlign.CENTER), renderContext);
        rankTextB.setColor(0, 0, 0);
        offPanel.addActor(rankTextB);
        TextLabel hintLabelRef = new TextLabel(437, 54, font2, "" + baseStats.jobPoints, 15,
                new TextStyle(TextAlign.CENTER), renderContext);
        hintLabel = hintLabelRef;
        offPanel.addActor(hintLabelRef);
        skillTextB = new TextLabel(361, 115, font, "", 80,
                new TextStyle(TextAlign.LEFT), renderContext);
        skillTextB.setColor(0, 0, 0);
        offPanel.addActor(skillTextB);
        TextLabel skillLabelRef = new TextLabel(360, 114, font, "", 80,
                new TextStyle(TextAlign.LEFT), renderContext);
        skillText = skillLabelRef;
        offPanel.addActor(skillLabelRef);
        skillText.setLineSpacing(23.7f);
        skillTextB.setLineSpacing(23.7f);
        String skillInfoText = "" + baseStats.firstSkill;
        // firstSkillStat and secondSkillStat index statNames directly, so they must lie within
        // that array.
        skillInfoText = skillInfoText + "\n" + GameDataTables.statNames[baseStats.firstSkillStat] + "アップ";
        skillInfoText = skillInfoText + "\n" + baseStats.secondSkill;
        skillInfoText = skillInfoText + "\n" + GameDataTables.statNames[baseStats.secondSkillStat] + "アップ";
        skillInfoText = skillInfoText + "\nLV1～LV4の効果を全キャラに適用";
        skillText.setText(skillInfoText);
        skillTextB.setText(skillInfoText);
        // For ranks 1 to 4 the JP cap is 10 + 10 × rank, so rank 2 shows "JP n / 30". Rank 5 shows
        // the master text and both star icons. Any other rank keeps the bare jobPoints number set
        // when the label was built.
        switch (baseStats.rank) {
            case 1 -> hintLabel.setText("JP " + baseStats.jobPoints + " / 20");
            case 2 -> hintLabel.setText("JP " + baseStats.jobPoints + " / 30");
            case 3 -> hintLabel.setText("JP " + baseStats.jobPoints + " / 40");
            case 4 -> hintLabel.setText("JP " + baseStats.jobPoints + " / 50");
            case 5 -> { hosiIconBig.setVisible(true); hosiIconSmall.setVisible(true); hintLabel.setText("    マスター"); }
        }
        // The shadow copies the text only after the switch, so both layers show the same final
        // string.
        rankTextB.setText(hintLabel.getText());
        // One star per rank, stacked 57 pixels apart in kijunPanel: rank 3 gives y = 0, 57, 114. A
        // rank of zero or less adds none.
        for (int i = 0; i < baseStats.rank; i++) {
            Actor hosiIcon = assetLoader.createPanel("hosi");
            hosiIcon.setScale(1.2f);
            hosiIcon.setPosition(0, i * 57);
            kijunPanel.addActor(hosiIcon);
        }
        btnName = assetLoader.createButton("btnName");
        btnName.setTag(40);
        btnName.setPosition(58, 150);
        btnName.setClickListener(this);
        registerButton(btnName);
        panel.addActor(btnName);
        btnOtomo = assetLoader.createButton("btnOtomo");
        btnOtomo.setTag(42);
        btnOtomo.setPosition(58, 322);
        btnOtomo.setClickListener(this);
        registerButton(btnOtomo);
        panel.addActor(btnOtomo);
        btnStatus = assetLoader.createToggleButton("btnStatus", "btnStatus2");
        btnStatus.setTag(43);
        btnStatus.setPosition(444, 0);
        btnStatus.setClickListener(this);
        registerButton(btnStatus);
        panel.addActor(btnStatus);
        btnJukuren = assetLoader.createToggleButton("btnJukuren", "btnJukuren2");
        btnJukuren.setTag(44);
        btnJukuren.setPosition(617, 0);
        btnJukuren.setClickListener(this);
        registerButton(btnJukuren);
        panel.addActor(btnJukuren);
        // The screen opens on the status tab. That toggle is disabled on frame 1 while the other
        // is enabled on frame 0, which matches onPanel shown and offPanel hidden.
        btnStatus.setEnabled(false);
        btnStatus.setFrame(1);
        btnJukuren.setEnabled(true);
        btnJukuren.setFrame(0);

        // cardData and skillInfo are dereferenced without null checks, so companionId must resolve
        // in itemTable and its itemId in skillTable.
        CardEntry cardData = itemTable.find(equipSlots.companionId);
        ItemData skillInfo = skillTable.find(cardData.itemId);
        btnOtomo.setData(cardData);
        enhanceSprite = assetLoader.createImage("otomo" + skillInfo.imageNo);
        enhanceSprite.setPosition(115, 231);
        enhanceSprite.setAnimation(GameDataTables.tenFrameLoopB);
        enhanceSprite.setScale(2);
        panel.addActor(enhanceSprite);
        descriptionLabel = new TextLabel(30, 263, font,
                "　　　　　　　　 \n" + skillInfo.name, 20, new TextStyle(
                TextAlign.CENTER), renderContext);
        descriptionLabel.setColor(0, 0, 0);
        panel.addActor(descriptionLabel);
        enhanceNameText = new TextLabel(29, 262, font,
                "　　　　　　　　 \n" + skillInfo.name, 20, new TextStyle(
                TextAlign.CENTER), renderContext);
        panel.addActor(enhanceNameText);
        // Two heart points share one icon: a full heart per pair, a half heart for an odd last one
        for (int i = 0; i < cardData.hearts; i++) {
            Actor enhanceIcon = null;
            if (i == 0 && cardData.hearts == 1) enhanceIcon = assetLoader.createPanel("heart1");
            else if (i == 2 && cardData.hearts == 3) enhanceIcon = assetLoader.createPanel("heart1");
            else if (i == 4 && cardData.hearts == 5) enhanceIcon = assetLoader.createPanel("heart1");
            else if (i == 1 || i == 3 || i == 5) continue;
            else enhanceIcon = assetLoader.createPanel("heart");
            // Only even indices reach this line, so x = i × 6 − 14 gives -14, -2 and 10. With five
            // hearts, indices 0 and 2 get full hearts and index 4 a half heart.
            enhanceIcon.setPosition(i * 6 - 14, 24);
            enhanceIcon.setScale(0.4f);
            enhanceSprite.addActor(enhanceIcon);
        }
        // The badge shows only at exactly six hearts; its visibility is set either way.
        if (cardData.hearts == 6) sixHeartBadge.setVisible(true);
        else sixHeartBadge.setVisible(false);
        // This group is added to the scene itself, not to the passed panel, at layer 10. The arrow
        // buttons sit on layer 11 above it. It starts hidden.
        bottomGroup = assetLoader.createPanel("listBack");
        bottomGroup.setPosition(216, 0);
        bottomGroup.setLayer(10);
        addActor(bottomGroup);
        bottomGroup.setVisible(false);
        btnOk = assetLoader.createButton("btnOk");
        btnOk.setPosition(8, 324);
        btnOk.setTag(51);
        btnOk.setClickListener(this);
        // Unlike the buttons above, OK and Cancel are not passed to registerButton. OK also starts
        // hidden inside the hidden group.
        bottomGroup.addActor(btnOk);
        btnOk.setVisible(false);
        btnCancel = assetLoader.createButton("btnCancel");
        btnCancel.setPosition(140, 324);
        btnCancel.setTag(52);
        btnCancel.setClickListener(this);
        bottomGroup.addActor(btnCancel);
        heartGroup = assetLoader.createPanel("kijun");
        heartGroup.setPosition(133, 125);
        bottomGroup.addActor(heartGroup);
    }
}

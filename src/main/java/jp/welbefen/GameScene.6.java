package jp.welbefen;

import java.util.List;

import app.input.AbstractKeyHandler;
import app.input.ResourceLoader;
import r0.CardCatalog;
import r0.CardRepository;
import r0.RankDatabase;
import r0.SaveStore;
import r0.TextFactory;
import t0.CardStats;
import t0.EquipSlots;
import t0.ItemData;
import t0.LevelInfo;
import t0.OwnedItem;
import t0.PlayerData;
import t0.StageRecord;

public class GameScene extends AbstractKeyHandler implements c2.c_2.a_2, z1.b_2 {

    Game activity;
    c3.e_2 renderContext;
    PlayerData playerData;
    EquipSlots equipSlots;
    CardRepository itemTable;
    CardCatalog skillTable;
    private u2.c_2 atlasLoader;
    private SaveStore saveStore;
    private TextFactory textFactory;
    private RankDatabase rankDatabase;

    ResourceLoader assetLoader;
    private CardStats baseStats;
    private CardStats bonusStats;

    private n2.b_2 font;
    private n2.b_2 font2;
    private c2.e_2 noticeSprite;
    c2.e_2 backgroundGroup;
    c2.e_2 bubbleFrame;
    private g2.b_2 descriptionLabel;
    private g2.b_2 descText;

    private x1.a_2 backgroundSprite;
    c2.c_2 detailCard;

    private c2.e_2 cursorSprite2;
    private g2.b_2 stageLabel;
    private g2.b_2 actionLabel;
    private c2.e_2 cursorSprite;
    private c2.c_2 backgroundSprite2;
    private c2.c_2 closeButton2;
    private c2.c_2 skipButton;
    private c2.c_2 level1Button;
    private c2.c_2 leftButton;
    private c2.c_2 backButton;
    private c2.c_2 extraButton;
    private g2.b_2 actionInfoLabel;

    private g2.b_2 coinLabel;
    private g2.b_2 dayLabel;
    private g2.b_2 goldLabel2;
    private g2.b_2 countValueLabel;
    private g2.b_2 actionPointShadow;
    private g2.b_2 fullRecoverLabel;
    private g2.b_2 fullHealValueLabel;
    private g2.b_2 goalLabel;

    private List buttonList;
    private List stageButtons;
    private List hiddenList;
    c2.a_2 mainCharacter;

    boolean needsRefresh;

    /**
     * Rebuilds bonusStats from zero on every call, so repeated calls do not stack. baseStats must
     * already be set by updateCharacterStats, because every percentage is taken from it.
     */
    private void computeEquipBonus() {
        bonusStats.critical = 0;
        bonusStats.agility = 0;
        bonusStats.defense = 0;
        bonusStats.attack = 0;
        bonusStats.mp = 0;
        bonusStats.hp = 0;
        for (int slot = 1; slot <= 4; slot++) {
            OwnedItem item;
            switch (slot) {
                case 1: item = itemTable.findById(equipSlots.slot1); break;
                case 2: item = itemTable.findById(equipSlots.slot2); break;
                case 3: item = itemTable.findById(equipSlots.slot3); break;
                case 4: item = itemTable.findById(equipSlots.slot4); break;
                default: item = null;
            }
            // An empty slot, or an id with no owned item, adds nothing.
            if (item == null) continue;
            ItemData prop = skillTable.findById(item.itemId);
            int kid = prop.effectType;
            if ((kid >= 1 && kid <= 3) || kid == 38) {
                // Each item's share is truncated to int before it is added. With base hp 95 and
                // effectValue 10 that gives 9, so two such items add 18 rather than 19.
                bonusStats.hp += (int)((float) baseStats.hp * prop.effectValue / 100.0F);
            }
            if ((kid >= 4 && kid <= 6) || kid == 39) {
                bonusStats.mp += (int)((float) baseStats.mp * prop.effectValue / 100.0F);
            }
            if ((kid >= 7 && kid <= 9) || kid == 40) {
                bonusStats.defense += (int)((float) baseStats.defense * prop.effectValue / 100.0F);
            }
            if ((kid >= 10 && kid <= 12) || kid == 41) {
                bonusStats.attack += (int)((float) baseStats.attack * prop.effectValue / 100.0F);
            }
            // Critical is not covered by any single-stat range. Only the all-stat types below
            // raise it.
            if ((kid >= 13 && kid <= 15) || kid == 42) {
                bonusStats.agility += (int)((float) baseStats.agility * prop.effectValue / 100.0F);
            }
            // these effect types raise every stat by the given percentage
            if (kid == 28 || kid == 24
                    || kid == 44 || kid == 45) {
                bonusStats.hp += (int)((float) baseStats.hp * prop.effectValue / 100.0F);
                bonusStats.mp += (int)((float) baseStats.mp * prop.effectValue / 100.0F);
                bonusStats.defense += (int)((float) baseStats.defense * prop.effectValue / 100.0F);
                bonusStats.attack += (int)((float) baseStats.attack * prop.effectValue / 100.0F);
                bonusStats.critical += (int)((float) baseStats.critical * prop.effectValue / 100.0F);
                bonusStats.agility += (int)((float) baseStats.agility * prop.effectValue / 100.0F);
            }
        }
        // The weapon adds its effectValue to attack as a flat amount, not as a percentage of base
        // attack.
        OwnedItem weapon = itemTable.findById(equipSlots.weapon);
        if (weapon != null) {
            ItemData wp = skillTable.findById(weapon.itemId);
            bonusStats.attack += wp.effectValue;
        }
    }

    /**
     * Positions the icon for stage number no and sets its area tint and the area title. Stage
     * numbers without a case keep their current position. dayLabel must exist before this is
     * called.
     */
    private void placeStageIcon(c2.e_2 s, int no) {
        switch (no) {
            case 11: s.B(100, 290); break;
            case 12: s.B(220, 230); break;
            case 13: s.B(350, 300); break;
            case 14: s.B(450, 200); break;
            case 15: s.B(600, 240); break;
            case 21: s.B(100, 180); break;
            case 22: s.B(180, 280); break;
            case 23: s.B(320, 250); break;
            case 24: s.B(450, 230); break;
            case 25: s.B(580, 200); break;
            case 31: s.B(100, 230); break;
            case 32: s.B(220, 290); break;
            case 33: s.B(350, 200); break;
            case 34: s.B(450, 300); break;
            case 35: s.B(600, 210); break;
            case 41: s.B(100, 180); break;
            case 42: s.B(220, 210); break;
            case 43: s.B(350, 240); break;
            case 44: s.B(470, 270); break;
            case 45: s.B(600, 300); break;
            case 51: s.B(100, 300); break;
            case 52: s.B(220, 270); break;
            case 53: s.B(350, 240); break;
            case 54: s.B(470, 210); break;
            case 55: s.B(600, 180); break;
            case 61: s.B(100, 200); break;
            case 62: s.B(200, 280); break;
            case 63: s.B(350, 300); break;
            case 64: s.B(500, 280); break;
            case 65: s.B(600, 200); break;
            case 66:
                // Once a stage past 66 is unlocked, stage 66 moves left to make room for stage 67.
                if (playerData.maxStage > 66) {
                    s.B(280, 190);
                } else {
                    s.B(350, 180);
                }
                break;
            case 67: s.B(420, 180); break;
        }
        // the tens digit selects the area: icon tint and area title
        int category = no - no % 10;
        switch (category) {
            case 10:
                s.Q(1, 1, 1);
                dayLabel.u1("\u8FD1\u90CA\u306E\u7A7A");
                break;
            case 20:
                s.Q(0.94f, 0.94f, 0.99f);
                dayLabel.u1("\u6B7B\u8005\u306E\u56FD\u300C\u30DE\u30B0\u30FB\u30E1\u30EB\u300D");
                break;
            case 30:
                s.Q(0.9f, 0.9f, 0.9f);
                dayLabel.u1("\u5E1D\u56FD\u300C\u30BE\u30C6\u30A3\u30FC\u30AF\u300D");
                break;
            case 40:
                s.Q(0.97f, 1, 0.97f);
                dayLabel.u1("\u7363\u4EBA\u306E\u91CC\u300C\u30EC\u30E0\u30EA\u30A2\u300D");
                break;
            case 50:
                s.Q(0.94f, 0.94f, 1);
                dayLabel.u1("\u795E\u306E\u5CF6\u300C\u30F4\u30A1\u30CA\u30D8\u30A4\u30E0\u300D");
                break;
            case 60:
                s.Q(0.97f, 1, 0.97f);
                // The title in the sixth area depends on the stage being viewed, not on the icon
                // number passed in.
                if (activity.currentStage >= 66) {
                    dayLabel.u1("\u6681\u306E\u7A7A");
                } else {
                    dayLabel.u1("\u6771\u306E\u7A7A");
                }
                break;
        }
    }

    /**
     * Scales the stored per-character values by level and publishes the result as both baseStats
     * and activity.playerStats. It changes the object returned by findById in place.
     */
    private void updateCharacterStats() {
        CardStats stats = saveStore.findById(playerData.characterId);
        // With level 6 and a stored hp of 40, this gives 40 / 2 * 10 + 10 = 210.
        stats.hp = (int) (stats.hp / 2.0F * (playerData.level + 4)) + 10;
        stats.mp = (int) (stats.mp / 5.0F * (playerData.level + 4)) + 7;
        stats.defense = (int) (stats.defense / 5.0F * (playerData.level + 4));
        stats.attack = (int) (stats.attack / 5.0F * (playerData.level + 4));
        // Critical and agility grow by level percent of themselves. A value of 10 at level 6 gains
        // 0.6, which truncates to 0.
        stats.critical += (int) (stats.critical / 100.0F * playerData.level);
        stats.agility += (int) (stats.agility / 100.0F * playerData.level);
        activity.playerStats = baseStats = stats;
    }

    /**
     * Builds the stage-select screen for the area of activity.currentStage. The areas are numbered
     * by tens, so 43 is area 4, stage 3.
     */
    private void buildStageSelectUi(c2.e_2 grp) {
        r1.a_2 sp;
        // The black copy is placed one pixel right of and below the plain copy added next, which
        // gives the text a shadow.
        sp = new g2.b_2(21, 5, font, "LV " + playerData.level, 6,
                new g2.c_2(i3.b_2.RIGHT), renderContext);
        sp.Q(0, 0, 0);
        grp.o0(sp);
        sp = new g2.b_2(20, 4, font, "LV " + playerData.level, 6,
                new g2.c_2(i3.b_2.RIGHT), renderContext);
        grp.o0(sp);
        grp.o0(goldLabel2);
        grp.o0(countValueLabel);
        grp.o0(actionPointShadow);
        grp.o0(fullHealValueLabel);
        grp.o0(goalLabel);
        grp.o0(coinLabel);
        grp.o0(actionInfoLabel);
        grp.o0(fullRecoverLabel);
        // Reads the row for the next level. A missing row would fail on requiredExp below.
        LevelInfo levelInfo = textFactory.findWhere("LEVEL = " + (playerData.level + 1));
        sp = new g2.b_2(21, 33, font, "\u7D4C\u9A13\u5024 " + playerData.exp + " / " + levelInfo.requiredExp, 30,
                new g2.c_2(i3.b_2.RIGHT), renderContext);
        sp.Q(0, 0, 0);
        grp.o0(sp);
        sp = new g2.b_2(20, 32, font, "\u7D4C\u9A13\u5024 " + playerData.exp + " / " + levelInfo.requiredExp, 30,
                new g2.c_2(i3.b_2.RIGHT), renderContext);
        grp.o0(sp);
        sp = assetLoader.createSprite("gold");
        sp.B(341, 6);
        sp.O0(1.2f);
        grp.o0(sp);
        sp = assetLoader.createSprite("juel");
        sp.B(341, 37);
        sp.O0(1.3f);
        grp.o0(sp);
        // A value below 10 means no area has been chosen yet, so the screen opens on the furthest
        // unlocked stage.
        if (activity.currentStage < 10) {
            activity.currentStage = playerData.maxStage;
        }
        // There is one background per area. The one for the current area is at index currentStage
        // / 10 - 1, so stage 43 uses index 3.
        for (int i = 0; i < 6; i++) {
            sp = assetLoader.createSprite("stage" + (i + 1));
            sp.B(45, 66);
            grp.o0(sp);
            sp.S0(1);
            sp.setVisible(false);
            hiddenList.add(sp);
        }
        ((c2.e_2) hiddenList.get(activity.currentStage / 10 - 1)).setVisible(true);
        // The extra background goes in at index 6. For stages 66 and up it replaces the sixth
        // area's background.
        if (playerData.maxStage >= 66) {
            sp = assetLoader.createSprite("stage62");
            sp.B(45, 66);
            grp.o0(sp);
            sp.S0(1);
            sp.setVisible(false);
            hiddenList.add(sp);
            if (activity.currentStage >= 66) {
                ((c2.e_2) hiddenList.get(activity.currentStage / 10 - 1)).setVisible(false);
                sp.setVisible(true);
            }
        }
        // The overlay width is taken from the first background, so all backgrounds are expected to
        // share it.
        x1.a_2 srp = new x1.a_2(45, 96, ((c2.e_2) hiddenList.get(0))
                .d1(), 40, renderContext);
        srp.E(770, 771);
        srp.b(0.5f);
        srp.Q(0, 0, 0);
        grp.o0(srp);
        assetLoader.register(srp);
        srp.S0(2);
        dayLabel = new g2.b_2(40, 4, font, "", 15, new g2.c_2(i3.b_2.RIGHT),
                renderContext);
        srp.o0(dayLabel);
        int cnt;
        if (playerData.maxStage > 61)
            cnt = 7;
        else
            cnt = 5;
        // Icon i stands for stage areaBase + i + 1. Its star sprite must be its first child,
        // because M(0) reads it back below.
        for (int i = 0; i < cnt; i++) {
            c2.c_2 icon = assetLoader.createButton("stageIcon" + (i + 1));
            grp.o0(icon);
            icon.S0(1);
            icon.v1(this);
            c1(icon);
            icon.N(19);

            icon.R0(i + 1);
            icon.setVisible(false);
            stageButtons.add(icon);
            placeStageIcon(icon, activity.currentStage / 10 * 10 + i + 1);
            c2.e_2 hoshi = assetLoader.createSprite("hosi");
            hoshi.B(icon.d1() / 2 - hoshi.d1() / 2 + 4, -hoshi.c1());
            icon.o0(hoshi);
            hoshi.setVisible(false);
        }
        // This counts the unlocked stages in this area. With maxStage 34 and the area at 30, it
        // shows 4 icons.
        int num = playerData.maxStage - activity.currentStage / 10 * 10;
        if (num > cnt) {
            num = cnt;
        }
        // icons 6 and 7 only show in the last area once stage 66 is reached
        if (num > 5 && activity.currentStage <= 61
                && !(activity.currentStage == 61 && playerData.maxStage >= 66)) {
            num = 5;
        }
        for (int i = 0; i < num; i++) {
            ((c2.e_2) stageButtons.get(i)).setVisible(true);
        }
        StageRecord si = rankDatabase.findWhere("RANK = 1 AND STAGE = "
                + playerData.maxStage);
        cursorSprite2 = assetLoader.createSprite("new");
        cursorSprite2.S0(20);
        grp.o0(cursorSprite2);
        cursorSprite2.setVisible(false);
        // The "new" marker sits on the furthest unlocked stage while its rank 1 record is not yet
        // cleared, and only when that stage is in the area shown. Index maxStage % 10 - 1 picks
        // its icon.
        if (activity.currentStage / 10 * 10 == playerData.maxStage / 10 * 10 && si.clearFlag == 0) {            c2.e_2 ss = (c2.e_2) stageButtons.get((playerData.maxStage % 10 - 1));
            cursorSprite2.setVisible(true);
            cursorSprite2.B(ss.T() + 42,
                    ss.f0() - 55);
            cursorSprite2.z(new s1.h_2(new s1.p_2(new s1.f_2[] {
                    new s1.b_2(1.2f),
                    new s1.g_2(0.7f, cursorSprite2.T(), cursorSprite2
                            .T(), cursorSprite2.f0(), cursorSprite2.f0(),
                            10)})));
        }
        for (int i = 0; i < num; i++) {
            si = rankDatabase.findWhere("RANK = 3 AND STAGE = "
                    + (activity.currentStage / 10 * 10 + i + 1));
            // The star is shown only when the rank 3 record for that stage is cleared.
            if (si.clearFlag == 1) {
                ((c2.e_2) stageButtons.get(i)).M(0).setVisible(true);
            }
        }
        leftButton = assetLoader.createButton("btnLeft");
        leftButton.N(22);        leftButton.B(10, 200);
        leftButton.S0(11);
        leftButton.v1(this);
        c1(leftButton);
        grp.o0(leftButton);
        closeButton2 = assetLoader.createButton("btnRight");
        closeButton2.N(23);      closeButton2.B(720, 200);
        closeButton2.S0(11);
        closeButton2.v1(this);
        c1(closeButton2);
        grp.o0(closeButton2);
        // There is no area before the first one, so the left arrow is hidden there.
        if (activity.currentStage < 20) {
            leftButton.setVisible(false);
        }
        // The right arrow is shown only once the next area is unlocked. With maxStage 34 in area
        // 30, the difference is 4 and the arrow is hidden. With maxStage 41, it is 11 and the
        // arrow is shown.
        if (playerData.maxStage - activity.currentStage / 10 * 10 < 10) {
            closeButton2.setVisible(false);
        }
        backgroundSprite = new x1.a_2(45, 66, 710, 100, renderContext);
        backgroundSprite.E(770, 771);
        backgroundSprite.b(0.8f);
        backgroundSprite.Q(0, 0, 0);
        grp.o0(backgroundSprite);
        assetLoader.register(backgroundSprite);
        backgroundSprite.S0(2);
        backgroundSprite.setVisible(false);

        stageLabel = new g2.b_2(20, 10, font2, "", 20,
                new g2.c_2(i3.b_2.LEFT), renderContext);
        stageLabel.E(770, 771);
        backgroundSprite.o0(stageLabel);
        // Shows the stage as area - stage, so 43 reads "4 - 3".
        stageLabel.u1("\u30B9\u30C6\u30FC\u30B8\n   "
                + (activity.currentStage / 10) + " - " + (activity.currentStage % 10));
        actionLabel = new g2.b_2(535, 33, font, "", 10,
                new g2.c_2(i3.b_2.RIGHT), renderContext);
        backgroundSprite.o0(actionLabel);
        level1Button = assetLoader.createButton("btnLevel1");
        level1Button.N(81);
        level1Button.B(225, 71);
        level1Button.S0(11);
        level1Button.v1(this);
        level1Button.E(770, 771);
        c1(level1Button);
        grp.o0(level1Button);

        // The three level buttons and their stars start hidden.
        level1Button.setVisible(false);
        c2.e_2 hoshi2 = assetLoader.createSprite("hosi2");
        hoshi2.B(12, 12);
        hoshi2.E(770, 771);
        hoshi2.setVisible(false);
        level1Button.o0(hoshi2);
        backgroundSprite2 = assetLoader.createStateButton("btnLevel2", "btnLevel2", "btnLevel");
        backgroundSprite2.N(82);
        backgroundSprite2.B(345, 71);
        backgroundSprite2.S0(11);
        backgroundSprite2.v1(this);
        backgroundSprite2.E(770, 771);
        c1(backgroundSprite2);
        grp.o0(backgroundSprite2);
        backgroundSprite2.setVisible(false);
        hoshi2 = assetLoader.createSprite("hosi2");
        hoshi2.B(12, 12);
        hoshi2.E(770, 771);
        hoshi2.setVisible(false);
        backgroundSprite2.o0(hoshi2);
        skipButton = assetLoader.createStateButton("btnLevel3", "btnLevel3", "btnLevel");
        skipButton.N(83);
        skipButton.B(465, 71);
        skipButton.S0(11);
        skipButton.v1(this);
        skipButton.E(770, 771);
        c1(skipButton);
        grp.o0(skipButton);

        skipButton.setVisible(false);
        hoshi2 = assetLoader.createSprite("hosi2");
        hoshi2.B(12, 12);
        hoshi2.E(770, 771);
        hoshi2.setVisible(false);
        skipButton.o0(hoshi2);
        grp.T0();
    }
}

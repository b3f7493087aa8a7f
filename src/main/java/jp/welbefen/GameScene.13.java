package jp.welbefen;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

import app.input.AbstractKeyHandler;
import app.input.GameDataTables;
import app.input.ResourceLoader;
import data.CardStats;
import data.PlayerData;
import data.StageRecord;
import db.DataRepository;
import db.RankDatabase;
import s1.i_2;
import s1.j_2;
import s1.l_2;
import s1.p_2;

public class GameScene extends AbstractKeyHandler implements c2.c_2.a_2, z1.b_2 {
    private c2.c_2 cancelButton;
    private c2.c_2 buy100Button;
    private c2.c_2 buy200Button;
    private g2.b_2 bonusText;
    private c2.c_2 buy300Button;
    n2.b_2 fontDark;
    private c2.c_2 buy500Button;
    private c2.c_2 buy1000Button;
    private c2.e_2 tabCursor;
    private c2.e_2 ryoshuSprite;
    c2.c_2 mapButton1;
    c2.c_2 mapButton2;
    c2.c_2 mapButton3;
    private c2.e_2 equipSelectPanel;
    c2.c_2 mapButton4;
    c2.e_2 stageInfoPanel;
    c2.c_2 mapButton5;
    private c2.e_2 charaPopupPanel;
    c2.c_2 mapButton6;
    private c2.e_2 dialogRoot;
    /**
     * Number (1–6) of the tab opened last; read on the next tab press to close that tab's popup.
     */
    private int battleMode;
    private c2.c_2 arenaStartButton;
    private g1.a_2 backdrop;
    private x1.a_2 backgroundPanel;
    private c2.e_2 hukidashiGroup;
    private x1.a_2 backgroundLayer;
    private c2.e_2 tutorialInfo;
    private c2.e_2 dialogFrame;
    public x1.a_2 overlayPanel;
    private c2.e_2 tutorialInfo2;
    private boolean inputLocked;
    private c2.a_2 hudLayer;
    private c2.e_2 tutorialInfo3;
    private boolean actionPending;
    private c2.a_2 tutorialPointer;
    private g2.b_2 dialogText;
    private boolean helpShowing;
    private int bonusValue;
    private c2.e_2 weaponGroup;
    private g2.b_2 actionPointText;
    private c2.e_2 armorGroup;
    private g2.b_2 actionPointShadowText;
    private boolean equipListOpen;
    private g2.b_2 recoveryTimeText;
    private c2.e_2 stageCursor;
    private g2.b_2 recoveryTimeShadowText;
    c2.a_2 stageInfoCharacter;
    private g2.b_2 goldText;
    c2.e_2 mapBackground;
    c2.a_2 portraitSprite;
    private g2.b_2 goldShadowText;
    private g2.b_2 itemCountText;
    private x1.a_2 mapShade;
    private g2.b_2 itemCountShadowText;
    c2.e_2 bubbleFrame;
    private c2.a_2 portraitSprite2;
    private g2.b_2 shopGoldText;
    c2.e_2 stageInfoBack;
    private c2.c_2 equipOkButton;
    private int messageIndex;
    private c2.c_2 equipCancelButton;
    private g2.b_2 shopGoldShadowText;
    private int helpTopic;
    private c2.c_2 purchaseMenuButton;
    private g2.b_2 shopItemCountText;
    private c2.e_2 currentPanel;
    private c2.c_2 equipUpButton;
    private g2.b_2 weaponNameText;
    private c2.c_2 equipDownButton;
    private g2.b_2 weaponNameShadowText;
    private c2.c_2 prevAreaButton;
    private c2.c_2 charaPopupButton;
    private g2.b_2 weaponSlotText;
    private c2.c_2 nextAreaButton;
    private c2.c_2 charaPopupCloseButton;
    private g2.b_2 weaponSlotShadowText;
    private c2.c_2 statusButton;
    private g2.b_2 charaStatusText;
    private c2.c_2 optionButton;
    private c2.c_2 mapOptionButton1;
    private c2.c_2 mapOptionButton2;
    private g2.b_2 areaNameText;
    private c2.c_2 mapOptionButton3;
    c2.c_2 stageInfoButton;
    private g2.b_2 arenaText;
    private c2.c_2 helpButton;
    c2.c_2 stageInfoStartButton;
    private c2.c_2 rankingButton;
    c2.c_2 stageInfoRankButton;
    c2.c_2 stageInfoCloseButton;
    private c2.c_2 menuButton;
    c2.c_2 stageInfoNextButton;
    private c2.c_2 adButton;
    private c2.c_2 recoveryButton;
    private c2.c_2 returnButton;
    private c2.c_2 confirmButton;
    final int menuOffset;
    private List sceneSprites;
    List weaponButtons;
    private List armorButtons;
    private List equipKindSprites;
    private String[] weaponNames;
    private List armorSlotIcons;
    private List armorNameTexts;
    private List armorNameShadowTexts;
    private List armorValueTexts;
    private List armorValueShadowTexts;
    /**
     * While true, d0 drops every press.
     */
    boolean eventPlaying;
    private int currentStage;
    /**
     * At 1 only the home tab accepts presses; opening it moves this to 2.
     */
    private int tutorialStep;
    private List menuButtons;
    /**
     * The six tab panels in tab order, read as get(kijun − 1). A panel with no children has not
     * been built yet.
     */
    private List menuPanels;
    private List stageButtons;
    private List areaSprites;
    private List messageLines;
    private List tutorialSprites;
    List shopItems;
    private CardStats equipBonus;
    GameActivity activity;
    private i1.a_2 tracker;
    private s2.e_2 scheduler;
    c3.e_2 renderContext;
    ResourceLoader assetLoader;
    PlayerData playerData;
    private DataRepository saveManager;
    private RankDatabase rankDatabase;

    /**
     * Handles a press on any button of this scene; kijun, taken from the pressed button, picks the
     * branch. 1–6 switch between the six tabs (home, character, equipment, map, arena, shop),
     * 33/45/46/53 and 35–39 drive the shop dialog and purchases, and every other value is passed
     * on to whichever tab panel is visible.
     */
    @Override
    public void d0(final c2.c_2 button, float x, float y) {
        this.actionPending = false;
        // While eventPlaying is true every press is dropped, sound included. The story event below
        // sets it to true and leaves it set after this method returns, so the branches that clear
        // it here can only be reached once it is already false.
        if (!this.eventPlaying) {
            final int kijun = button.B0();
            // During tutorial step 1 only kijun 1 gets through; any other press is ignored without
            // playing a sound.
            if (this.tutorialStep != 1 || kijun == 1) {
                this.activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        GameScene.this.activity.applySe(GameScene.this.backdrop);
                    }
                });
                if (kijun == 53) {
                    this.backgroundPanel.setVisible(false);
                    this.f1(this.recoveryButton);
                    this.f1(this.adButton);
                    this.f1(this.purchaseMenuButton);
                    this.dialogRoot.setVisible(false);
                    this.f1(this.confirmButton);
                    this.f1(this.cancelButton);
                    this.f1(this.buy100Button);
                    this.f1(this.buy200Button);
                    this.f1(this.buy300Button);
                    this.f1(this.buy500Button);
                    this.f1(this.buy1000Button);
                    for (c2.c_2 menu : (List<c2.c_2>) this.menuButtons) {
                        this.c1(menu);
                    }
                    // The runnable reads currentPanel when it runs on the update thread, not when
                    // it is posted. If currentPanel changes before then, the new panel's buttons
                    // are the ones walked.
                    this.activity.runOnUpdateThread(new Runnable() {

                        @Override
                        public void run() {
                            for (int i = 0; i < GameScene.this.currentPanel.x0(); i++) {
                                if (GameScene.this.currentPanel.M(i) instanceof c2.c_2) {
                                    GameScene.this.f1((c2.c_2) GameScene.this.currentPanel.M(i));
                                    GameScene.this.c1((c2.c_2) GameScene.this.currentPanel.M(i));
                                }
                            }
                        }
                    });
                    // 0 and 8 are Android's View.VISIBLE and View.GONE. Closing the dialog brings
                    // back the list and text views of the stage info screen that kijun 33 hid, but
                    // only while stageInfoPanel is shown.
                    if (this.stageInfoPanel.E0()) {
                        this.stageInfoButton.setVisible(true);
                        this.stageInfoCloseButton.setVisible(true);
                        this.activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                ((ListView) GameScene.this.activity.findViewById(jp.welbefen.rpg.R.id.listview)).setVisibility(0);
                                ((TextView) GameScene.this.activity.findViewById(jp.welbefen.rpg.R.id.textview4)).setVisibility(0);
                                ((TextView) GameScene.this.activity.findViewById(jp.welbefen.rpg.R.id.textview5)).setVisibility(0);
                                ((TextView) GameScene.this.activity.findViewById(jp.welbefen.rpg.R.id.textview6)).setVisibility(0);
                            }
                        });
                    }
                    this.eventPlaying = false;
                    return;
                }
                // The mirror of 53: the stage info list and texts are set to GONE while the
                // connecting dialog is up.
                if (kijun == 33) {
                    showConnecting();
                    if (this.stageInfoPanel.E0()) {
                        this.stageInfoButton.setVisible(false);
                        this.stageInfoCloseButton.setVisible(false);
                        this.activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                ((ListView) GameScene.this.activity.findViewById(jp.welbefen.rpg.R.id.listview)).setVisibility(8);
                                ((TextView) GameScene.this.activity.findViewById(jp.welbefen.rpg.R.id.textview4)).setVisibility(8);
                                ((TextView) GameScene.this.activity.findViewById(jp.welbefen.rpg.R.id.textview5)).setVisibility(8);
                                ((TextView) GameScene.this.activity.findViewById(jp.welbefen.rpg.R.id.textview6)).setVisibility(8);
                            }
                        });
                    }
                    this.eventPlaying = false;
                    return;
                }
                if (kijun == 45) {
                    this.eventPlaying = false;
                    return;
                }
                if (kijun == 46) {
                    this.f1(this.confirmButton);
                    this.f1(this.cancelButton);
                    showConnecting();
                    this.eventPlaying = false;
                    return;
                }
                // Each of 35–39 maps to exactly one product key (35 → _100 … 39 → _1000). The
                // outer test limits kijun to these five, so one of the assignments always runs
                // before purchase.
                if (kijun == 35 || kijun == 36 || kijun == 37 || kijun == 38 || kijun == 39) {
                    this.overlayPanel.setVisible(true);
                    // purchasing is set and the overlay shown before purchase is called.
                    this.activity.billing.purchasing = true;
                    this.f1(this.purchaseMenuButton);
                    this.f1(this.buy100Button);
                    this.f1(this.buy200Button);
                    this.f1(this.buy300Button);
                    this.f1(this.buy500Button);
                    this.f1(this.buy1000Button);
                    String productKey = "";
                    if (kijun == 39)
                        productKey = "jp.welbefen.rpg_1000";
                    else if (kijun == 38)
                        productKey = "jp.welbefen.rpg_500";
                    else if (kijun == 37)
                        productKey = "jp.welbefen.rpg_300";
                    else if (kijun == 36)
                        productKey = "jp.welbefen.rpg_200";
                    else if (kijun == 35)
                        productKey = "jp.welbefen.rpg_100";
                    // purchase product
                    this.activity.billing.purchase(productKey);
                    this.eventPlaying = false;
                    return;
                }
                // First-visit help for the character, companion, equipment and arena screens
                if ((kijun == 2 && this.playerData.charaHelpShown == 0) || (kijun == 42 && this.playerData.otomoHelpShown == 0) || (kijun == 3 && this.playerData.equipHelpShown == 0) || (kijun == 5 && this.playerData.arenaHelpShown == 0)) {
                    final c2.e_2 helpPanel;
                    // For 42 the help belongs to the character panel's popup, so that popup's
                    // handler runs first and the walk below uses currentPanel. The other topics
                    // use the tab panel at index kijun − 1.
                    if (kijun == 42 && this.playerData.otomoHelpShown == 0) {
                        // helpTopic values: 1 character, 2 companion, 3 equipment, 4 arena.
                        this.helpTopic = 2;
                        this.f1(this.charaPopupCloseButton);
                        this.onCharacterPanelClick(this.currentPanel, button);
                        helpPanel = this.currentPanel;
                    } else {
                        helpPanel = (c2.e_2) this.menuPanels.get(kijun - 1);
                    }
                    if (kijun == 5)
                        this.f1(this.arenaStartButton);
                    this.helpShowing = true;
                    this.activity.fadingOut = true;
                    this.activity.runOnUpdateThread(new Runnable() {

                        @Override
                        public void run() {
                            for (int i = 0; i < helpPanel.x0(); i++) {
                                if (helpPanel.M(i) instanceof c2.c_2) {
                                    GameScene.this.f1((c2.c_2) helpPanel.M(i));
                                }
                            }
                        }
                    });
                    for (c2.c_2 menu : (List<c2.c_2>) this.menuButtons) {
                        this.f1(menu);
                    }
                    // Full-screen 800×480 layer added behind the help bubble; hudLayer slides in
                    // alongside it.
                    this.backgroundLayer = new x1.a_2(0.0F, 0.0F, 800.0F, 480.0F, this.renderContext);
                    this.backgroundLayer.E(770, 771);
                    this.backgroundLayer.Q(0.0F, 0.0F, 0.0F);
                    this.backgroundLayer.b(0.0F);
                    this.backgroundLayer.S0(30);
                    this.o0(this.backgroundLayer);
                    this.assetLoader.register(this.backgroundLayer);
                    this.hudLayer = this.assetLoader.animatedSprite("pInfo");
                    this.hudLayer.B(800.0F, 350.0F);
                    this.hudLayer.w1(GameDataTables.shortCycleLoop);
                    this.hudLayer.O0(1.9F);
                    this.hudLayer.S0(50);
                    this.o0(this.hudLayer);
                    this.backgroundLayer.z(new s1.a_2(0.4F, 0.0F, 0.5F));
                    this.hudLayer.z(new j_2(0.8F, 800.0F, 645.0F));
                    o1.a_2 helpCallback = new o1.a_2() {

                        @Override
                        public void a(o1.b_2 timer) {
                            GameScene.this.hudLayer.w1(GameDataTables.quadLoopE);
                            // 吹き出し生成
                            GameScene.this.messageLines.clear();
                            // Each shown flag is tested again here, when the timer fires, not only
                            // at press time. It is set to 1 and saved at that point, so each
                            // topic's lines are added only by the first callback that sees the
                            // flag still at 0.
                            if (kijun == 2 && GameScene.this.playerData.charaHelpShown == 0) {
                                GameScene.this.playerData.charaHelpShown = 1;
                                GameScene.this.helpTopic = 1;
                                GameScene.this.messageLines.add("キャラ選択画面です。");
                                GameScene.this.messageLines.add("矢印ボタンでキャラを\n変更できます。");
                                GameScene.this.messageLines.add("キャラによりステータスが\n異なります。");
                                GameScene.this.messageLines.add("また、キャラごとに\n熟練度レベルがあります。\nこのボタンで確認できます。");
                                GameScene.this.messageLines.add("JP(熟練度ポイント)を\nためると熟練度レベルが\n上がります。");
                                GameScene.this.messageLines.add("JPは戦闘で倒した敵の数\nにより増えます。\n敵が弱い(Lvが10以上低い)\n場合は増えません。");
                            }
                            if (kijun == 42 && GameScene.this.playerData.otomoHelpShown == 0) {
                                GameScene.this.playerData.otomoHelpShown = 1;
                                GameScene.this.messageLines.add("オトモは回復や攻撃で\nサポートしてくれます。");
                                GameScene.this.messageLines.add("オトモ付きの敵を倒した時に\n仲間になることがあります。");
                                GameScene.this.messageLines.add("なつき度は戦闘に勝利する\nことで上がります。");
                                GameScene.this.messageLines.add("なつき度が上がるとオトモの\n行動速度、攻撃力、回復量、\n又、最大行動Pが上がります。");
                            }
                            if (kijun == 3 && GameScene.this.playerData.equipHelpShown == 0) {
                                GameScene.this.playerData.equipHelpShown = 1;
                                GameScene.this.helpTopic = 3;
                                GameScene.this.messageLines.add("装備画面です。");
                                GameScene.this.messageLines.add("武器か防具のボタンを押すと\n装備を変更できます。");
                                GameScene.this.messageLines.add("武器はアイテムを装備\nすることもできます。");
                            }
                            if (kijun == 5 && GameScene.this.playerData.arenaHelpShown == 0) {
                                GameScene.this.playerData.arenaHelpShown = 1;
                                GameScene.this.helpTopic = 4;
                                GameScene.this.messageLines.add("闘技場です。");
                                GameScene.this.messageLines.add("勝ち抜いた人数により\n賞品がもらえます。");
                                GameScene.this.messageLines.add("闘技場では成長しませんが、\n行動Pを消費しないので\n何度でも挑戦できます。");
                            }
                            GameScene.this.saveManager.save(GameScene.this.playerData);

                            GameScene.this.bubbleFrame = GameScene.this.assetLoader.sprite("hukidashiDai2");
                            GameScene.this.bubbleFrame.B(450.0F, 185.0F);
                            GameScene.this.bubbleFrame.n1(true);
                            GameScene.this.bubbleFrame.S0(40);
                            GameScene.this.o0(GameScene.this.bubbleFrame);
                            GameScene.this.dialogFrame = GameScene.this.assetLoader.sprite("kaiwa");
                            GameScene.this.dialogFrame.B(GameScene.this.bubbleFrame.d1() - GameScene.this.dialogFrame.d1() - 30.0F, GameScene.this.bubbleFrame.c1() - GameScene.this.dialogFrame.c1() - 40.0F);
                            GameScene.this.dialogFrame.S0(51);
                            GameScene.this.bubbleFrame.o0(GameScene.this.dialogFrame);
                            GameScene.this.dialogFrame.z(new s1.h_2(new p_2(new s1.f_2[]{new s1.b_2(1.2F), new s1.g_2(0.7F, GameScene.this.dialogFrame.T(), GameScene.this.dialogFrame.T(), GameScene.this.dialogFrame.f0(), GameScene.this.dialogFrame.f0(), 5.0F)})));
                            GameScene.this.dialogText = new g2.b_2(0.0F, 100.0F, GameScene.this.fontDark, "", 80, new g2.c_2(i3.b_2.LEFT), GameScene.this.renderContext);
                            GameScene.this.dialogText.S0(51);
                            GameScene.this.o0(GameScene.this.dialogText);
                            GameScene.this.messageIndex = 0;
                            GameScene.this.dialogText.u1((CharSequence) GameScene.this.messageLines.get(GameScene.this.messageIndex));
                            String comment = (String) GameScene.this.dialogText.p1();
                            // Vertical placement depends on the line count: 1 → 246, 2 → 231, 3 →
                            // 214, 4 → 202. Text with more than four lines keeps the value it was
                            // built with. The longest help entry here has four lines.
                            int l = comment.split("\\n").length;
                            switch (l) {
                                case 1:
                                    GameScene.this.dialogText.D(246.0F);
                                    break;
                                case 2:
                                    GameScene.this.dialogText.D(231.0F);
                                    break;
                                case 3:
                                    GameScene.this.dialogText.D(214.0F);
                                    break;
                                case 4:
                                    GameScene.this.dialogText.D(202.0F);
                                    break;
                            }
                            // l is reused for the longest line's length in characters. The text is
                            // centred on the bubble and then shifted left 0.35 per character;
                            // "キャラ選択画面です。" has 10 characters, so the shift is 3.5.
                            l = 0;
                            for (String dk : comment.split("\\n")) {
                                if (l < dk.length()) {
                                    l = dk.length();
                                }
                            }
                            GameScene.this.dialogText.S(GameScene.this.bubbleFrame.T() + GameScene.this.bubbleFrame.d1() / 2.0F - GameScene.this.dialogText.d1() / 2.0F - l * 0.35F);
                        }
                    };
                    // The bubble and its first line are built 0.8 s after the press, so the help
                    // flags are still 0 during that delay.
                    L0(new o1.b_2(0.8F, helpCallback));
                    this.T0();
                }
                // Only tab presses get here, and kijun − 1 indexes menuPanels, so the six panels
                // must stay in tab order.
                if (kijun <= 6) {
                    this.inputLocked = false;

                    // Move the tab cursor onto the pressed menu button
                    y3.c_2 ease = y3.c_2.b();
                    float fromX = this.tabCursor.T();
                    float toX = button.T();
                    this.tabCursor.z(new p_2(new s1.f_2[]{new l_2(new s1.f_2[]{new j_2(0.3F, fromX, toX, ease), new s1.a_2(0.15F, 1.0F, 0.3F)}), new s1.a_2(0.15F, 0.3F, 1.0F)}));
                    this.tabCursor.B(button.T(), button.f0() + 10.0F);
                    // Pressing the tab that is already open only moves the cursor; nothing is
                    // rebuilt or hidden.
                    if (((c2.e_2) this.menuPanels.get(kijun - 1)).E0()) {
                        return;
                    }
                    this.assetLoader.reset();
                    if (kijun == 1) {
                        // Opening the home tab during step 1 advances the tutorial to step 2 and
                        // replaces the first info sprite with the second.
                        if (this.tutorialStep == 1) {
                            this.tutorialInfo.v0();
                            this.tutorialStep = 2;
                            this.tutorialInfo2 = this.assetLoader.sprite("info2");
                            this.tutorialInfo2.B(165.0F, 285.0F);
                            this.o0(this.tutorialInfo2);
                            this.tutorialInfo2.z(new s1.h_2(new p_2(new s1.f_2[]{new s1.a_2(0.5F, 0.5F, 1.0F), new s1.b_2(1.0F), new s1.a_2(0.5F, 1.0F, 0.5F)})));
                            this.tutorialPointer.B(96.0F, 290.0F);
                            for (c2.c_2 menu : (List<c2.c_2>) this.menuButtons) {
                                this.f1(menu);
                            }
                        }
                        updateHealTimer();
                        this.goldText.u1(this.playerData.gold + " G");
                        this.goldShadowText.u1(this.goldText.p1());
                        this.itemCountText.u1(this.playerData.itemCount + " 個");
                        this.itemCountShadowText.u1(this.itemCountText.p1());
                        this.shopItemCountText.u1(this.itemCountText.p1());
                        updateHealTimer();
                        // Maximum action points = baseActionPoints + (level − 1) + bonusValue.
                        // Base 20 at level 5 with bonus 3 gives 27.
                        this.actionPointText.u1("行動P " + this.playerData.actionPoints + " / " + (this.playerData.baseActionPoints + (this.playerData.level - 1) + this.bonusValue));
                        this.actionPointShadowText.u1(this.actionPointText.p1());
                        // Minutes left = maximum − current action points, one minute per point. 27
                        // − 20 shows 7 分.
                        this.recoveryTimeText.u1("全回復まで後 " + (this.playerData.baseActionPoints + (this.playerData.level - 1) + this.bonusValue - this.playerData.actionPoints) + " 分");
                        this.recoveryTimeShadowText.u1(this.recoveryTimeText.p1());
                        this.recoveryTimeText.P0(this.recoveryTimeText.T());
                        this.recoveryTimeShadowText.P0(this.recoveryTimeShadowText.T());
                    }
                    // Builds one line per bonus, and a bonus of 0 or less leaves its line blank,
                    // so the six rows stay aligned with the stat labels. The string starts with a
                    // newline; bonus1 = 3 with all others 0 gives "\n+3\n\n\n\n\n". Skipped until
                    // charaStatusText exists.
                    if (kijun == 2 && this.charaStatusText != null) {
                        computeEquipBonus();
                        String text2 = "";
                        if (this.equipBonus.bonus1 > 0) {
                            text2 = text2 + ("\n+" + this.equipBonus.bonus1);
                        } else {
                            text2 = text2 + "\n";
                        }
                        if (this.equipBonus.bonus2 > 0) {
                            text2 = text2 + ("\n+" + this.equipBonus.bonus2);
                        } else {
                            text2 = text2 + "\n";
                        }
                        if (this.equipBonus.bonus3 > 0) {
                            text2 = text2 + ("\n+" + this.equipBonus.bonus3);
                        } else {
                            text2 = text2 + "\n";
                        }
                        if (this.equipBonus.bonus4 > 0) {
                            text2 = text2 + ("\n+" + this.equipBonus.bonus4);
                        } else {
                            text2 = text2 + "\n";
                        }
                        if (this.equipBonus.bonus5 > 0) {
                            text2 = text2 + ("\n+" + this.equipBonus.bonus5);
                        } else {
                            text2 = text2 + "\n";
                        }
                        if (this.equipBonus.bonus6 > 0) {
                            text2 = text2 + ("\n+" + this.equipBonus.bonus6);
                        } else {
                            text2 = text2 + "\n";
                        }
                        this.bonusText.u1(text2);
                    }
                    // Closes the character popup if it was left open on the tab being left.
                    if (this.battleMode == 2) {
                        r1.a_2 popup = this.charaPopupPanel;
                        if (popup != null && popup.E0()) {
                            this.f1(this.charaPopupButton);
                            this.f1(this.charaPopupCloseButton);
                            this.charaPopupPanel.setVisible(false);
                        }
                    }
                    // Closes the equipment selection popup left open on the equipment tab, and
                    // puts the weapon and armour groups back at x 0 and 400 if the list was open.
                    if (this.battleMode == 3) {
                        r1.a_2 popup = this.equipSelectPanel;
                        if (popup != null && popup.E0()) {
                            if (this.equipListOpen) {
                                this.weaponGroup.S(0.0F);
                                this.armorGroup.S(400.0F);
                                for (c2.c_2 slot : (List<c2.c_2>) this.weaponButtons) {
                                    this.c1(slot);
                                }
                            } else {
                                for (c2.c_2 slot : (List<c2.c_2>) this.armorButtons) {
                                    this.c1(slot);
                                }
                            }
                            // Exactly two equipKindSprites are expected.
                            for (int i = 0; i < 2; i++) {
                                ((c2.e_2) this.equipKindSprites.get(i)).setVisible(false);
                            }
                            this.equipUpButton.setVisible(false);
                            this.equipDownButton.setVisible(false);
                            this.f1(this.equipOkButton);
                            this.f1(this.equipCancelButton);
                            this.f1(this.equipUpButton);
                            this.f1(this.equipDownButton);
                            this.equipSelectPanel.setVisible(false);
                            this.equipListOpen = false;
                        }
                    }
                    // Closes the stage info view left open on the map tab and restores the map
                    // buttons to their fixed spots.
                    if (this.battleMode == 4) {
                        r1.a_2 popup = this.stageInfoPanel;
                        if (popup != null && popup.E0()) {
                            this.f1(this.stageInfoButton);
                            this.f1(this.stageInfoStartButton);
                            this.stageInfoButton.setVisible(false);
                            this.stageInfoStartButton.setVisible(false);
                            this.stageInfoRankButton.setVisible(false);
                            this.f1(this.stageInfoButton);
                            this.f1(this.stageInfoStartButton);
                            this.f1(this.stageInfoCloseButton);
                            this.stageInfoPanel.setVisible(false);
                            this.stageInfoCharacter.setVisible(false);
                            this.bubbleFrame.setVisible(false);
                            this.portraitSprite.setVisible(false);
                            this.stageInfoNextButton.setVisible(false);
                            this.stageInfoBack.setVisible(false);
                            this.mapBackground.setVisible(true);
                            this.mapButton1.B(85.0F, 140.0F);
                            this.mapButton2.B(225.0F, 170.0F);
                            this.mapButton3.B(442.0F, 170.0F);
                            this.mapButton4.B(58.0F, 277.0F);
                            this.mapButton5.B(598.0F, 238.0F);
                            this.mapButton6.B(594.0F, 130.0F);
                            this.mapButton1.setVisible(true);
                            this.mapButton2.setVisible(true);
                            this.mapButton3.setVisible(true);
                            this.mapButton4.setVisible(true);
                            this.mapButton5.setVisible(true);
                            this.mapButton6.setVisible(true);
                        }
                    }
                    // Hides whichever tab panel is visible. Index 2 (equipment) also holds buttons
                    // inside weaponGroup and armorGroup, so those are walked as well.
                    for (int i = 0; i < 6; i++) {
                        r1.a_2 bchg = (c2.e_2) this.menuPanels.get(i);
                        if (bchg.E0()) {
                            bchg.setVisible(false);
                            for (int j = 0; j < bchg.x0(); j++) {
                                if (!(bchg.M(j) instanceof c2.c_2))
                                    continue;
                                this.f1((c2.c_2) bchg.M(j));
                            }
                            if (i == 2) {
                                for (int j = 0; j < this.weaponGroup.x0(); j++) {
                                    if (!(this.weaponGroup.M(j) instanceof c2.c_2))
                                        continue;
                                    this.f1((c2.c_2) this.weaponGroup.M(j));
                                }
                                for (int j = 0; j < this.armorGroup.x0(); j++) {
                                    if (!(this.armorGroup.M(j) instanceof c2.c_2))
                                        continue;
                                    this.f1((c2.c_2) this.armorGroup.M(j));
                                }
                            }
                        }
                    }
                    c2.e_2 dewlerg = (c2.e_2) this.menuPanels.get(kijun - 1);
                    dewlerg.setVisible(true);
                    this.currentPanel = dewlerg;
                    // battleMode keeps the number of the tab just opened. The popup-closing checks
                    // above read it on the next tab press, so at that point it still names the
                    // previous tab.
                    this.battleMode = kijun;
                    this.eventPlaying = false;
                    // A panel with no children has never been built and goes to its build method
                    // in the else branch. A panel that already has children is only refreshed
                    // here, so the build methods run once per panel.
                    if (dewlerg.x0() > 0) {
                        for (int i = 0; i < dewlerg.x0(); i++) {
                            if (!(dewlerg.M(i) instanceof c2.c_2))
                                continue;
                            this.c1((c2.c_2) dewlerg.M(i));
                        }
                        // The arena portrait is rebuilt on every visit from "p" + characterId, so
                        // it follows the current character.
                        if (kijun == 5) {
                            this.portraitSprite.v0();
                            this.portraitSprite.setVisible(false);
                            this.portraitSprite = this.assetLoader.animatedSprite("p" + this.playerData.characterId);
                            this.portraitSprite.B(250.0F, 318.0F);
                            this.portraitSprite.z1(19);
                            this.portraitSprite.O0(2.0F);
                            dewlerg.o0(this.portraitSprite);
                            this.portraitSprite.n1(true);
                        }
                        if (kijun == 3) {
                            // Lays out 3, 4 or 5 weapon slots: 100 apart for 3 (80–280), 80 apart
                            // for 4 (70–310), 69 apart for 5 (55–331). Any other count leaves the
                            // buttons where they were. weaponButtons must hold five entries.
                            switch (this.playerData.weaponSlots) {
                                case 3:
                                    ((c2.c_2) this.weaponButtons.get(0)).D(80.0F);
                                    ((c2.c_2) this.weaponButtons.get(1)).D(180.0F);
                                    ((c2.c_2) this.weaponButtons.get(2)).D(280.0F);
                                    ((c2.c_2) this.weaponButtons.get(3)).setVisible(false);
                                    ((c2.c_2) this.weaponButtons.get(4)).setVisible(false);
                                    break;
                                case 4:
                                    ((c2.c_2) this.weaponButtons.get(0)).D(70.0F);
                                    ((c2.c_2) this.weaponButtons.get(1)).D(150.0F);
                                    ((c2.c_2) this.weaponButtons.get(2)).D(230.0F);
                                    ((c2.c_2) this.weaponButtons.get(3)).D(310.0F);
                                    ((c2.c_2) this.weaponButtons.get(3)).setVisible(true);
                                    ((c2.c_2) this.weaponButtons.get(4)).setVisible(false);
                                    break;
                                case 5:
                                    ((c2.c_2) this.weaponButtons.get(0)).D(55.0F);
                                    ((c2.c_2) this.weaponButtons.get(1)).D(124.0F);
                                    ((c2.c_2) this.weaponButtons.get(2)).D(193.0F);
                                    ((c2.c_2) this.weaponButtons.get(3)).D(262.0F);
                                    ((c2.c_2) this.weaponButtons.get(4)).D(331.0F);
                                    ((c2.c_2) this.weaponButtons.get(3)).setVisible(true);
                                    ((c2.c_2) this.weaponButtons.get(4)).setVisible(true);
                            }
                            // Slot numbers one per line; 3 slots gives "1\n2\n3\n".
                            String sChar = "";
                            for (int i = 0; i < this.playerData.weaponSlots; ++i) {
                                sChar = sChar + (i + 1) + "\n";
                            }
                            this.weaponSlotText.u1(sChar);
                            this.weaponSlotShadowText.u1(sChar);
                            this.weaponSlotText.D(((c2.c_2) this.weaponButtons.get(0)).f0() + 11.0F);
                            this.weaponSlotShadowText.D(((c2.c_2) this.weaponButtons.get(0)).f0() + 12.0F);
                            this.weaponNameText.D(((c2.c_2) this.weaponButtons.get(0)).f0() + 18.0F);
                            this.weaponNameShadowText.D(((c2.c_2) this.weaponButtons.get(0)).f0() + 19.0F);
                            // The first-line offset shrinks as slots are added so the text rows
                            // line up with the closer-spaced buttons.
                            switch (this.playerData.weaponSlots) {
                                case 3:
                                    this.weaponSlotText.t1(56.0F);
                                    this.weaponNameText.t1(70.0F);
                                    break;
                                case 4:
                                    this.weaponSlotText.t1(36.0F);
                                    this.weaponNameText.t1(50.0F);
                                    break;
                                case 5:
                                    this.weaponSlotText.t1(24.0F);
                                    this.weaponNameText.t1(38.0F);
                            }
                            this.weaponSlotShadowText.t1(this.weaponSlotText.l1());
                            this.weaponNameShadowText.t1(this.weaponNameText.l1());
                            String sz = "";
                            // A null weapon name becomes an empty line, which keeps each name on
                            // the same row as its slot number.
                            for (String sArray : this.weaponNames) {
                                if (sArray != null) {
                                    sz = sz + sArray + "\n";
                                    continue;
                                }
                                sz = sz + "\n";
                            }
                            this.weaponNameText.u1(sz);
                            this.weaponNameShadowText.u1(sz);
                            // armorSlots 2, 3 and 4 use 3, 4 and 5 rows with the same positions as
                            // the weapon layouts. Row 0 has no slot icon, so armour slot n sits on
                            // row n + 1.
                            switch (this.playerData.armorSlots) {
                                case 2:
                                    ((c2.c_2) this.armorButtons.get(0)).D(80.0F);
                                    ((c2.c_2) this.armorButtons.get(1)).D(180.0F);
                                    ((c2.c_2) this.armorButtons.get(2)).D(280.0F);
                                    ((c2.c_2) this.armorButtons.get(3)).setVisible(false);
                                    ((c2.c_2) this.armorButtons.get(4)).setVisible(false);
                                    break;
                                case 3:
                                    ((c2.c_2) this.armorButtons.get(0)).D(70.0F);
                                    ((c2.c_2) this.armorButtons.get(1)).D(150.0F);
                                    ((c2.c_2) this.armorButtons.get(2)).D(230.0F);
                                    ((c2.c_2) this.armorButtons.get(3)).D(310.0F);
                                    ((c2.c_2) this.armorButtons.get(3)).setVisible(true);
                                    ((c2.c_2) this.armorButtons.get(4)).setVisible(false);
                                    break;
                                case 4:
                                    ((c2.c_2) this.armorButtons.get(0)).D(55.0F);
                                    ((c2.c_2) this.armorButtons.get(1)).D(124.0F);
                                    ((c2.c_2) this.armorButtons.get(2)).D(193.0F);
                                    ((c2.c_2) this.armorButtons.get(3)).D(262.0F);
                                    ((c2.c_2) this.armorButtons.get(4)).D(331.0F);
                                    ((c2.c_2) this.armorButtons.get(3)).setVisible(true);
                                    ((c2.c_2) this.armorButtons.get(4)).setVisible(true);
                            }
                            // Assumes five armour buttons, name and value texts, and four slot
                            // icons. Row i shows its name and icon only when i − 1 < armorSlots; 2
                            // slots show rows 1 and 2.
                            for (int i = 0; i < 5; i++) {
                                r1.a_2 _dsc = (c2.c_2) this.armorButtons.get(i);
                                if (i == 0) {
                                    ((g2.b_2) this.armorNameTexts.get(i)).D(_dsc.f0() + 10.0F);
                                    ((g2.b_2) this.armorNameShadowTexts.get(i)).D(_dsc.f0() + 11.0F);
                                } else {
                                    ((g2.b_2) this.armorNameTexts.get(i)).D(_dsc.f0() + 24.0F);
                                    ((g2.b_2) this.armorNameShadowTexts.get(i)).D(_dsc.f0() + 25.0F);
                                    ((c2.e_2) this.armorSlotIcons.get(i - 1)).D(_dsc.f0() + 8.0F);
                                    if ((i - 1) < this.playerData.armorSlots) {
                                        ((g2.b_2) this.armorNameTexts.get(i)).setVisible(true);
                                        ((g2.b_2) this.armorNameShadowTexts.get(i)).setVisible(true);
                                        ((c2.e_2) this.armorSlotIcons.get(i - 1)).setVisible(true);
                                    } else {
                                        ((g2.b_2) this.armorNameTexts.get(i)).setVisible(false);
                                        ((g2.b_2) this.armorNameShadowTexts.get(i)).setVisible(false);
                                        ((c2.e_2) this.armorSlotIcons.get(i - 1)).setVisible(false);
                                    }
                                }
                                ((g2.b_2) this.armorValueTexts.get(i)).D(_dsc.f0() + 18.0F);
                                ((g2.b_2) this.armorValueShadowTexts.get(i)).D(_dsc.f0() + 19.0F);
                            }
                            // While help is showing the equipment buttons are left out; the help
                            // flow passed them to f1 above.
                            if (!this.helpShowing) {
                                for (int i = 0; i < this.weaponGroup.x0(); ++i) {
                                    if (!(this.weaponGroup.M(i) instanceof c2.c_2))
                                        continue;
                                    this.c1((c2.c_2) this.weaponGroup.M(i));
                                }
                                for (int i = 0; i < this.armorGroup.x0(); ++i) {
                                    if (!(this.armorGroup.M(i) instanceof c2.c_2))
                                        continue;
                                    this.c1((c2.c_2) this.armorGroup.M(i));
                                }
                            }
                        }
                        // Story event shown once when the map is opened after reaching this progress
                        if (kijun == 4 && this.playerData.storyProgress == 11 && this.playerData.storyEventState != 2) {
                            this.tabCursor.S(((c2.c_2) this.menuButtons.get(3)).T());
                            this.backgroundPanel.setVisible(true);
                            this.eventPlaying = true;
                            this.dialogRoot.setVisible(true);
                            // battleMode was set to kijun (4) a few lines above, so this picks the
                            // map panel again.
                            this.currentPanel = (c2.e_2) this.menuPanels.get(this.battleMode - 1);
                            this.T0();
                            // Setting the state to 2 right away keeps the event from replaying,
                            // because the entry test requires storyEventState != 2.
                            this.playerData.storyEventState = 2;
                            this.currentStage = 7;
                            this.playerData.stage = 61;
                            this.activity.selectedStage = 61;
                            this.inputLocked = true;
                            this.dialogRoot.z(new s1.a_2(0.5F, 0.0F, 1.0F));
                            this.ryoshuSprite = this.assetLoader.sprite("btnRyoshu");
                            this.ryoshuSprite.B(-10.0F, -7.0F);
                            this.ryoshuSprite.S0(32);
                            this.ryoshuSprite.O0(0.8F);
                            this.dialogRoot.o0(this.ryoshuSprite);
                            // Six character sprites p1–p6, each with a frame time 30 longer than
                            // the previous one: 600 for the first, 750 for the sixth.
                            int ast = 0;
                            while (ast < 6) {
                                c2.a_2 characterBg = this.assetLoader.animatedSprite("p" + (ast + 1));
                                characterBg.z1(1);
                                long frameTime = ast * 30 + 600;
                                characterBg.w1(new c2.b_2(new long[]{frameTime, frameTime, frameTime, frameTime},
                                        new int[]{0, 1, 2, 1}, 9999));
                                characterBg.O0(1.6F);
                                this.dialogRoot.o0(characterBg);
                                switch (ast) {
                                    case 0:
                                        characterBg.B(330.0F, 225.0F);
                                        characterBg.S0(2);
                                        break;
                                    case 1:
                                        characterBg.B(230.0F, 195.0F);
                                        characterBg.S0(2);
                                        break;
                                    case 2:
                                        characterBg.B(320.0F, 190.0F);
                                        characterBg.S0(1);
                                        break;
                                    case 3:
                                        characterBg.B(285.0F, 210.0F);
                                        characterBg.S0(2);
                                        break;
                                    case 4:
                                        characterBg.B(245.0F, 220.0F);
                                        characterBg.S0(3);
                                        break;
                                    case 5:
                                        characterBg.B(265.0F, 180.0F);
                                        characterBg.S0(1);
                                }
                                ast++;
                            }
                            this.dialogRoot.T0();
                            this.portraitSprite2 = this.assetLoader.animatedSprite("sutera");
                            this.portraitSprite2.B(150.0F, 310.0F);
                            this.dialogRoot.o0(this.portraitSprite2);
                            this.portraitSprite2.w1(GameDataTables.quadLoopF);
                            this.portraitSprite2.O0(1.6F);
                            this.portraitSprite2.b(0.0F);
                            this.portraitSprite2.E(770, 771);
                            this.portraitSprite2.z(new p_2(new s1.f_2[]{new s1.b_2(0.5F), new l_2(new s1.f_2[]{new s1.a_2(0.2F, 0.0F, 1.0F), new i_2(0.8F, this.portraitSprite2.T(), this.portraitSprite2.T() + 30.0F, this.portraitSprite2.f0(), this.portraitSprite2.f0() - 30.0F)})}));
                            final o1.a_2 arrowFlashEffect = new o1.a_2() {

                                @Override
                                public void a(o1.b_2 timer) {
                                    GameScene.this.portraitSprite2.z1(4);
                                }
                            };
                            // Timeline after the event starts: at 1.3 s portraitSprite2 switches
                            // with z1(4), and at 1.6 s the speech bubble and first line appear.
                            this.L0(new o1.b_2(1.3F, arrowFlashEffect));
                            o1.a_2 recoverTimeLimit = new o1.a_2() {

                                @Override
                                public void a(o1.b_2 timer) {
                                    GameScene.this.hukidashiGroup = GameScene.this.assetLoader.sprite("hukidashiDai");
                                    GameScene.this.hukidashiGroup.n1(true);
                                    GameScene.this.hukidashiGroup.O0(0.8F);
                                    GameScene.this.hukidashiGroup.B(-5.0F, 135.0F);
                                    GameScene.this.dialogRoot.o0(GameScene.this.hukidashiGroup);
                                    GameScene.this.dialogFrame = GameScene.this.assetLoader.sprite("kaiwa");
                                    GameScene.this.dialogFrame.B(GameScene.this.hukidashiGroup.d1() - GameScene.this.dialogFrame.d1() - 20.0F, GameScene.this.hukidashiGroup.c1() - GameScene.this.dialogFrame.c1() - 40.0F);
                                    GameScene.this.hukidashiGroup.o0(GameScene.this.dialogFrame);
                                    GameScene.this.dialogFrame.z(new s1.h_2(new p_2(new s1.f_2[]{new s1.b_2(1.2F), new s1.g_2(0.7F, GameScene.this.dialogFrame.T(), GameScene.this.dialogFrame.T(), GameScene.this.dialogFrame.f0(), GameScene.this.dialogFrame.f0(), 5.0F)})));
                                    GameScene.this.dialogText = new g2.b_2(0.0F, 100.0F, GameScene.this.fontDark, "", 80, new g2.c_2(i3.b_2.LEFT), GameScene.this.renderContext);

                                    GameScene.this.o0(GameScene.this.dialogText);
                                    GameScene.this.messageIndex = 0;
                                    // A new list replaces messageLines here, so code still holding
                                    // the old list does not see these lines.
                                    GameScene.this.messageLines = new ArrayList<>();
                                    GameScene.this.messageLines.add("新領主様方");
                                    GameScene.this.messageLines.add("元領主の目的はこの空を\n支配すること。");
                                    GameScene.this.messageLines.add("そのために強大な力を\n持つあの方を復活\nさせようとしています。");
                                    GameScene.this.messageLines.add("彼は東の空の先、\n暁の空にいます。");
                                    GameScene.this.messageLines.add("この空に平穏を取り\n戻してください！\nお願いします！");

                                    GameScene.this.dialogText.u1((CharSequence) GameScene.this.messageLines.get(GameScene.this.messageIndex));

                                    String comment = (String) GameScene.this.dialogText.p1();
                                    String[] art = comment.split("\\n");
                                    String[] emr = comment.split("\\n");
                                    int l = 0;
                                    for (String dk : emr) {
                                        if (l < dk.length()) {
                                            l = dk.length();
                                        }
                                    }
                                    int i = art.length;
                                    switch (i) {
                                        case 1:
                                            GameScene.this.dialogText.D(261.0F);
                                            break;
                                        case 2:
                                            GameScene.this.dialogText.D(247.0F);
                                            break;
                                        case 3:
                                            GameScene.this.dialogText.D(235.0F);
                                            break;
                                        case 4:
                                            GameScene.this.dialogText.D(222.0F);
                                            break;
                                    }
                                    // Same layout rule as the help bubble, but centred on a fixed
                                    // 203 instead of a position taken from the bubble sprite.
                                    GameScene.this.dialogText.S(203.0F - GameScene.this.dialogText.d1() / 2.0F - l * 0.35F);
                                }
                            };
                            this.L0(new o1.b_2(1.6F, recoverTimeLimit));
                            this.backgroundPanel.T0();
                            this.activity.runOnUpdateThread(new Runnable() {

                                @Override
                                public void run() {
                                    for (int ast = 0; ast < GameScene.this.currentPanel.x0(); ast++) {
                                        if (GameScene.this.currentPanel.M(ast) instanceof c2.c_2) {
                                            GameScene.this.f1((c2.c_2) GameScene.this.currentPanel.M(ast));
                                        }
                                    }
                                }
                            });
                            for (c2.c_2 menu : (List<c2.c_2>) this.menuButtons) {
                                this.f1(menu);
                            }
                            ((c2.e_2) this.areaSprites.get(this.activity.selectedStage / 10 - 1)).setVisible(false);
                            // Back to stage 61 (set just above) after the previous area's sprite
                            // was hidden. Area index = stage / 10 − 1, so 61 selects index 5.
                            this.activity.selectedStage = this.playerData.stage;
                            r1.a_2 st5 = this.assetLoader.sprite("stage6");
                            st5.B(45.0F, 66.0F);
                            dewlerg.o0(st5);
                            st5.S0(1);
                            st5.setVisible(false);
                            // The stage6 sprite is appended, so it must land at index 5 for the
                            // area lookup on the next line.
                            this.areaSprites.add(st5);
                            this.mapShade.setVisible(false);
                            this.areaNameText.setVisible(false);
                            this.mapOptionButton1.setVisible(false);
                            this.mapOptionButton2.setVisible(false);
                            this.mapOptionButton3.setVisible(false);
                            ((c2.e_2) this.areaSprites.get(this.activity.selectedStage / 10 - 1)).setVisible(true);
                            this.prevAreaButton.setVisible(true);
                            this.nextAreaButton.setVisible(false);
                            for (c2.e_2 stageButton : (List<c2.e_2>) this.stageButtons) {
                                stageButton.setVisible(false);
                            }
                            // Each area has five stage buttons numbered area × 10 + 1 … + 5; for
                            // stage 61 that is 61–65. Child 0 of a button is shown only when the
                            // rank-3 record of that stage is cleared.
                            for (int jk = 0; jk < 5; jk++) {
                                ((c2.e_2) this.stageButtons.get(jk)).setVisible(false);
                                StageRecord sPass = this.rankDatabase.find("RANK = 3 AND STAGE = " + (this.activity.selectedStage / 10 * 10 + jk + 1));
                                if (sPass.cleared == 1) {
                                    ((c2.e_2) this.stageButtons.get(jk)).M(0).setVisible(true);
                                } else {
                                    ((c2.e_2) this.stageButtons.get(jk)).M(0).setVisible(false);
                                }
                            }
                            // Buttons shown = stage − area base, capped at 5. Stage 61 in area 60
                            // shows one button.
                            int amt = this.playerData.stage - this.activity.selectedStage / 10 * 10;
                            if (amt > 5) {
                                amt = 5;
                            }
                            for (int i = 0; i < amt; i++) {
                                ((c2.e_2) this.stageButtons.get(i)).setVisible(true);
                                this.placeStageButton((c2.e_2) this.stageButtons.get(i), this.activity.selectedStage / 10 * 10 + i + 1);
                            }
                            StageRecord spt = this.rankDatabase.find("RANK = 1 AND STAGE = " + this.playerData.stage);
                            // The cursor marks the current stage only if its area is the one
                            // displayed and its rank-1 record is not cleared. The button index is
                            // stage % 10 − 1, so 61 uses button 0.
                            if (this.activity.selectedStage / 10 * 10 == this.playerData.stage / 10 * 10 && spt.cleared == 0) {
                                r1.a_2 stageButton = (c2.e_2) this.stageButtons.get(this.playerData.stage % 10 - 1);
                                this.stageCursor.setVisible(true);
                                this.stageCursor.B(stageButton.T() + 42.0F, stageButton.f0() - 55.0F);
                                this.stageCursor.z(new s1.h_2(new p_2(new s1.f_2[]{new s1.b_2(1.2F), new s1.g_2(0.7F, this.stageCursor.T(), this.stageCursor.T(), this.stageCursor.f0(), this.stageCursor.f0(), 10.0F)})));
                                return;
                            }
                            this.stageCursor.setVisible(false);
                            this.stageCursor.p0();
                            return;
                        }
                    } else {
                        // First visit to a tab: the panel has no children yet and is built here.
                        switch (kijun) {
                            case 1:
                                buildHomePanel(dewlerg);
                                return;
                            case 2:
                                buildCharacterPanel(dewlerg);
                                return;
                            case 3:
                                buildEquipPanel(dewlerg);
                                return;
                            case 4:
                                buildMapPanel(dewlerg);
                                return;
                            case 5:
                                buildArenaPanel(dewlerg);
                                return;
                            case 6:
                                buildShopPanel(dewlerg);
                                return;
                            default:
                                break;
                        }
                    }
                } else {
                    // Any other button belongs to the panel that is currently shown
                    for (int i = 0; i < 6; i++) {
                        c2.e_2 dWrc = (c2.e_2) this.menuPanels.get(i);
                        if (!dWrc.E0())
                            continue;
                        switch ((i + 1)) {
                            case 1:
                                onHomePanelClick(dWrc, button);
                                break;
                            case 2:
                                onCharacterPanelClick(dWrc, button);
                                break;
                            case 3:
                                onEquipPanelClick(dWrc, button);
                                break;
                            case 4:
                                onMapPanelClick(dWrc, button);
                                break;
                            case 5:
                                onArenaPanelClick(dWrc, button);
                                break;
                            case 6:
                                onShopPanelClick(dWrc, button);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }
}

package jp.welbefen;

import android.view.KeyEvent;
import android.widget.ListView;
import java.util.List;

import s1.i_2;
import s1.l_2;
import s1.n_2;
import s1.o_2;
import s1.p_2;

/**
 * This scene steps through two dialog kinds, tutorials selected by tutorialType and stage events
 * selected by currentStage. Both read messageLines at messageIndex, and 0 in either field means
 * that dialog is not running.
 */
public class GameScene extends app.input.AbstractKeyHandler
        implements c2.c_2.a_2, z1.b_2 {
    private n2.b_2 font2;
    private c2.e_2 listGroup;
    private c2.e_2 dialogRoot;
    private c2.c_2 noticeSprite;
    private g1.a_2 backdrop;
    private x1.a_2 backgroundPanel;
    private c2.e_2 hukidashiGroup;
    private x1.a_2 backgroundLayer;
    private c2.e_2 cursorSprite;
    private c2.e_2 dialogFrame;
    private c2.a_2 hudLayer;
    private c2.a_2 effectSprite;
    private g2.b_2 dialogText;
    private boolean sceneActive;
    private c2.e_2 leftGroup;
    private c2.e_2 rightGroup;
    c2.e_2 contentGroup;
    private c2.e_2 frameSprite;
    c2.a_2 mainCharacter;
    c2.e_2 backgroundGroup;
    c2.a_2 subCharacter;
    private g2.b_2 goldLabel;
    private c2.a_2 arrowSprite;
    private x1.a_2 shadeRect;
    c2.e_2 bubbleFrame;
    private c2.a_2 portraitSprite;
    private g2.b_2 levelLabel;
    /**
     * This index into messageLines is shared by both dialog kinds. It moves once per accepted
     * event in each active block and once more after a reward popup.
     */
    private int messageIndex;
    private g2.b_2 descriptionLabel;
    private int tutorialType;
    private c2.e_2 backLayer;
    private c2.e_2 frontLayer;
    private c2.c_2 btnCancel;
    private c2.c_2 backButton;
    private c2.c_2 btnLeft;
    private c2.c_2 cardSprite;
    private c2.c_2 cardBack;
    private g2.b_2 hintLabel;
    private c2.c_2 skipButton;
    private c2.c_2 bgmOnIcon;
    private c2.c_2 bgmOffIcon;
    private c2.c_2 seOnIcon;
    private c2.c_2 finalBackButton;
    private String[] choices;
    private List eventQueue;
    private List buttonList;
    private List akuseImages;
    boolean needsRefresh;
    private int currentStage;
    private int tutorialStep;
    private List allSprites;
    private List hiddenList;
    private List messageLines;
    BaseShopScreen activity;
    private i1.a_2 renderer;
    private s2.e_2 actionScheduler;
    c3.e_2 renderContext;
    app.input.ResourceLoader assetLoader;
    data.PlayerData playerData;
    private storage.DataRepository saveManager;

    /**
     * Advances the running tutorial or event dialog and shows a sparkle at the touched point.
     */
    @Override
    public boolean e(z1.d_2 arg0, l2.a_2 arg1) {
        // Everything, including the sparkle, depends on arg1.a() returning 1. Any other value only
        // returns true.
        if (arg1.a() == 1) {
            if (tutorialType != 0
                    && dialogFrame != null
                    && dialogFrame.E0()) {
                ++messageIndex;
                // Equality with the size means every line has been shown. Otherwise messageLines
                // is read at messageIndex, so the index must stay below the size when it gets
                // here.
                if (messageLines.size() != messageIndex) {
                    if (tutorialType == 1 && messageIndex == 1) {
                        effectSprite = assetLoader.loadAnimatedSprite("effectP");
                        effectSprite.B(155, 40);
                        o0(effectSprite);
                        effectSprite.s1(50);
                    }

                    if (tutorialType == 1 && messageIndex == 2) {
                        // This uses the effectSprite created at messageIndex 1 of this tutorial.
                        // While the index moves by one per event, steps 2, 3 and 4 find it set.
                        effectSprite.setVisible(false);
                    }

                    if (tutorialType == 1 && messageIndex == 3) {
                        effectSprite.B(660, -20);
                        effectSprite.setVisible(true);

                        c2.c_2 sprite = assetLoader.loadButton("btnJukuren");
                        sprite.N(44);
                        d0(sprite, 0.0F, 0.0F);
                    }

                    if (tutorialType == 1 && messageIndex == 4) {
                        effectSprite.B(483, 35);
                    }

                    // Tutorial 2 creates its effect at messageIndex 2 rather than 1, at a
                    // different position.
                    if (tutorialType == 2 && messageIndex == 2) {
                        effectSprite = assetLoader.loadAnimatedSprite("effectP");
                        effectSprite.B(287, 88);
                        o0(effectSprite);
                        effectSprite.s1(50);
                    }

                    dialogText.u1(((CharSequence) messageLines.get(messageIndex)));
                    String text = ((String)dialogText.p1());

                    // 行数に応じて縦位置を調整
                    switch(text.split("\\n").length) {
                        case 1:
                            dialogText.D(246);
                            break;
                        case 2:
                            dialogText.D(231);
                            break;
                        case 3:
                            dialogText.D(214);
                            break;
                        case 4:
                            dialogText.D(202);
                            break;
                    }
                    String[] textArray;
                    int maxLen = 0;
                    // This is the longest line in characters, used for the 0.35-per-character
                    // horizontal correction below.
                    for (int i =0, len = (textArray = text.split("\\n")).length; i < len;i++) {
                        if (maxLen < textArray[i].length()) {
                            maxLen = textArray[i].length();
                        }
                    }

                    // Worked example: with bubbleFrame.T() 100, bubbleFrame.d1() 300,
                    // dialogText.d1() 120 and a longest line of 10 characters, the value is 100 +
                    // 150 - 60 - 3.5 = 186.5.
                    dialogText.S(bubbleFrame.T() + bubbleFrame.d1() / 2.0F - dialogText.d1() / 2.0F - maxLen * 0.35F);
                } else {
                    // メッセージを全て表示し終えた
                    if (tutorialType == 2) {
                        // Android views may only be touched on the UI thread. Visibility 0 is
                        // View.VISIBLE.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((ListView) GameScene.this.activity.findViewById(jp.welbefen.rpg.R.id.listview)).setVisibility(0);
                            }
                        });

                        c1(btnCancel);
                    }
                    if (tutorialType == 3) {
                        for (int i = 0; i < leftGroup.x0(); i++) {
                            if (leftGroup.M(i) instanceof c2.c_2) {
                                c1((c2.c_2) leftGroup.M(i));
                            }
                        }
                        for (int i = 0; i < rightGroup.x0(); i++) {
                            if (rightGroup.M(i) instanceof c2.c_2) {
                                c1((c2.c_2) rightGroup.M(i));
                            }
                        }
                    }
                    if (tutorialType == 5) {
                        c1(noticeSprite);
                    }
                    // effectSprite is created only at certain steps of tutorials 1 and 2 and at
                    // the end of stage 1, so it may be null here.
                    if (effectSprite != null) {
                        effectSprite.setVisible(false);
                    }
                    // The shared dialog pieces are hidden for every tutorial type, not only the
                    // ones handled above.
                    backgroundLayer.setVisible(false);
                    dialogText.setVisible(false);
                    dialogFrame.setVisible(false);
                    bubbleFrame.setVisible(false);
                    hudLayer.setVisible(false);
                    sceneActive = false;
                    activity.fadingOut = false;
                    // Tutorial 2 skips this backLayer pass and handles the list view and btnCancel
                    // above instead.
                    if (tutorialType != 2) {
                        activity.C(new Runnable() {
                            @Override
                            public void run() {
                                for (int i2 = 0; i2 < GameScene.this.backLayer.x0(); i2++) {
                                    if (GameScene.this.backLayer.M(i2) instanceof c2.c_2) {
                                        GameScene.this.f1((c2.c_2) GameScene.this.backLayer.M(i2));
                                        GameScene.this.c1((c2.c_2) GameScene.this.backLayer.M(i2));
                                    }
                                }
                            }
                        });
                    }
                    for (c2.c_2 sprite2 : (List<c2.c_2>) this.allSprites) {
                        c1(sprite2);
                    }
                    // Resetting to 0 keeps later events out of the tutorial block.
                    this.tutorialType = 0;
                }
            }
            // If tutorialType and currentStage are both nonzero, both blocks run for one event and
            // messageIndex advances twice.
            if (currentStage != 0 && dialogFrame != null && dialogFrame.E0()) {
                this.messageIndex++;
                if (this.messageLines.size() != this.messageIndex) {
                    // These exact strings trigger the reward popup. Changing the wording of either
                    // message in messageLines turns it back into an ordinary line.
                    boolean gotJewels = "ジュエルｘ１０獲得".equals(this.messageLines.get(this.messageIndex));
                    boolean gaveStone = "「飛空石」を領主に渡した。".equals(this.messageLines.get(this.messageIndex));
                    if (gotJewels || gaveStone) {
                        this.dialogFrame.setVisible(false);
                        final x1.a_2 fadePanel = new x1.a_2(0.0f, 0.0f, 800.0f, 110.0f, this.renderContext);
                        fadePanel.E(770, 771);
                        fadePanel.b(0);
                        fadePanel.Q(0, 0, 0);
                        o0(fadePanel);
                        this.assetLoader.fitToScreen(fadePanel);
                        fadePanel.D(240 - (fadePanel.c1() / 2.0f));
                        // The leading values of the three phases, 1.0, 1.5 and 0.2, add up to 2.7.
                        // That matches the delay that removes fadePanel and shows the dialog
                        // again. The popups themselves are removed a little earlier, at 2.6.
                        fadePanel.z(new p_2(new s1.f_2[]{new l_2(new s1.f_2[]{new s1.a_2(1.0f, 0.0f, 0.7f), new n_2(1.0f, 1.0f, 1.0f, 0.0f, 1.0f)}), new s1.b_2(1.5f), new l_2(new s1.f_2[]{new s1.a_2(0.2f, 0.7f, 0.0f)})}));
                        if (gotJewels) {
                            final c2.e_2 juelPanel = this.assetLoader.loadSprite("getJuel");
                            juelPanel.B(400 - (juelPanel.d1() / 2.0f), 240 - (juelPanel.c1() / 2.0f));
                            o0(juelPanel);
                            juelPanel.b(0.0f);
                            juelPanel.z(new p_2(new s1.f_2[]{new l_2(new s1.f_2[]{new s1.a_2(1.0f, 0.0f, 1.0f), new o_2(1.0f, 2.0f, 1.5f)}), new s1.b_2(1.5f), new l_2(new s1.f_2[]{new s1.a_2(0.2f, 1.0f, 0.0f)})}));
                            L0(new o1.b_2(2.6f, new o1.a_2() {
                                @Override
                                public void a(o1.b_2 delayedAction) {
                                    juelPanel.v0();
                                    // The ten jewels are added and saved only inside this delayed
                                    // callback, 2.6 after the tap, not when the line is shown.
                                    GameScene.this.playerData.jewels += 10;
                                    GameScene.this.saveManager.save(GameScene.this.playerData);
                                }
                            }
                            ));
                        }
                        if (gaveStone) {
                            final c2.e_2 akusePanel = this.assetLoader.loadSprite("akuse37");
                            akusePanel.B(400 - (akusePanel.d1() / 2.0f), 240 - (akusePanel.c1() / 2.0f));
                            akusePanel.O0(1.8f);
                            o0(akusePanel);
                            final g2.b_2 textLabel = new g2.b_2(21.0f, 5.0f, this.font2, (CharSequence) this.messageLines.get(this.messageIndex), 20, new g2.c_2(i3.b_2.RIGHT), this.renderContext);
                            textLabel.B(400 - (textLabel.d1() / 2.0f), 240 - (textLabel.c1() / 2.0f));
                            o0(textLabel);
                            akusePanel.S(textLabel.T() - akusePanel.d1() - 7.0f);
                            L0(new o1.b_2(2.6f, new o1.a_2() {
                                @Override
                                public void a(o1.b_2 delayedAction) {
                                    akusePanel.v0();
                                    textLabel.v0();
                                }
                            }
                            ));
                        }
                        L0(new o1.b_2(2.7f, new o1.a_2() {
                            @Override
                            public void a(o1.b_2 b2) {
                                fadePanel.v0();
                                GameScene.this.dialogFrame.setVisible(true);
                                GameScene.this.messageIndex++;
                                // There is no size check here, and messageIndex was already
                                // advanced for the reward line. A reward line must therefore
                                // always be followed by at least one more entry in messageLines,
                                // or get throws IndexOutOfBoundsException.
                                GameScene.this.dialogText.u1((CharSequence) GameScene.this.messageLines.get(GameScene.this.messageIndex));
                                String text2 = (String) GameScene.this.dialogText.p1();
                                switch (text2.split("\\n").length) {
                                    case 1:
                                        GameScene.this.dialogText.D(126.0F);
                                        break;
                                    case 2:
                                        GameScene.this.dialogText.D(112.0F);
                                        break;
                                    case 3:
                                        GameScene.this.dialogText.D(100.0F);
                                        break;
                                    case 4:
                                        GameScene.this.dialogText.D(87.0F);
                                        break;
                                }
                                int maxLen2 = 0;
                                for (String element2 : text2.split("\\n")) {
                                    if (maxLen2 < element2.length()) {
                                        maxLen2 = element2.length();
                                    }
                                }
                                GameScene.this.dialogText.S((400.0F - (GameScene.this.dialogText.d1() / 2.0F)) - (maxLen2 * 0.35F));
                            }
                        }
                        ));
                    } else {
                        this.dialogText.u1((CharSequence) this.messageLines.get(this.messageIndex));
                        String text2 = (String) this.dialogText.p1();
                        String[] lines = text2.split("\\n");
                        String[] wrappedLines = text2.split("\\n");
                        int maxCharsPerLine = 0;
                        for (String textLine : wrappedLines) {
                            if (maxCharsPerLine < textLine.length()) {
                                maxCharsPerLine = textLine.length();
                            }
                        }
                        // Stages 7 and 8 use their own vertical table and use 203 instead of 400.
                        // The other stages share the 126/112/100/87 table with the reward path.
                        if (this.currentStage == 7 || this.currentStage == 8) {
                            switch (lines.length) {
                                case 1:
                                    this.dialogText.D(261.0f);
                                    break;
                                case 2:
                                    this.dialogText.D(247.0f);
                                    break;
                                case 3:
                                    this.dialogText.D(235.0f);
                                    break;
                                case 4:
                                    this.dialogText.D(222.0f);
                                    break;
                            }
                            this.dialogText.S((203.0f - (this.dialogText.d1() / 2.0f)) - (maxCharsPerLine * 0.35f));
                        } else {
                            switch (lines.length) {
                                case 1:
                                    this.dialogText.D(126.0f);
                                    break;
                                case 2:
                                    this.dialogText.D(112.0f);
                                    break;
                                case 3:
                                    this.dialogText.D(100.0f);
                                    break;
                                case 4:
                                    this.dialogText.D(87.0f);
                                    break;
                            }
                            this.dialogText.S((400.0f - (this.dialogText.d1() / 2.0f)) - (maxCharsPerLine * 0.35f));
                        }
                    }
                } else {
                    // Stage 1 adds the info1 sprite and an effect, then still goes through the
                    // common teardown below, because only stage 8 takes the other path.
                    if (this.currentStage == 1) {
                        this.tutorialStep = 1;
                        this.cursorSprite = this.assetLoader.loadSprite("info1");
                        this.cursorSprite.B(75, 320);
                        o0(this.cursorSprite);
                        this.cursorSprite.z(new s1.h_2(new p_2(new s1.f_2[]{new s1.a_2(0.5f, 0.5f, 1.0f), new s1.b_2(1.0f), new s1.a_2(0.5f, 1.0f, 0.5f)})));
                        this.effectSprite = this.assetLoader.loadAnimatedSprite("effectP");
                        this.effectSprite.B(24, 396);
                        o0(this.effectSprite);
                        this.effectSprite.O0(1.2f);
                        this.effectSprite.s1(50);
                    }
                    if (this.currentStage == 8) {
                        this.portraitSprite.w1(app.input.GameDataTables.quadLoopF);
                        this.portraitSprite.z(new p_2(new s1.f_2[]{new l_2(new s1.f_2[]{new i_2(0.5f, this.portraitSprite.T(), this.portraitSprite.T() - 20.0f, this.portraitSprite.f0(), this.portraitSprite.f0() + 20.0f)})}));
                        this.dialogText.setVisible(false);
                        this.hukidashiGroup.setVisible(false);
                        // The stage 8 ending runs as a chain of delays, 0.5 + 3.0 + 3.5 + 1.0 =
                        // 8.0 in total. currentStage stays 8 until the last delay fires and runs
                        // the teardown.
                        L0(new o1.b_2(0.5f, new o1.a_2() {
                                @Override
                                public void a(o1.b_2 delayedAction) {
                                    GameScene.this.dialogText.setVisible(true);
                                    GameScene.this.hukidashiGroup.setVisible(true);
                                    GameScene.this.hukidashiGroup.D(GameScene.this.hukidashiGroup.f0() + 30.0f);
                                    GameScene.this.dialogText.D(GameScene.this.dialogText.f0() + 53.0f);
                                    GameScene.this.portraitSprite.z1(1);
                                    GameScene.this.dialogFrame.setVisible(false);
                                    GameScene.this.dialogText.u1("妹を止めてくれて\nありがとう。");
                                    // The 2.8 follows the 0.35-per-character rule for the longest
                                    // line: the first line has 8 characters, and 8 × 0.35 = 2.8.
                                    GameScene.this.dialogText.S((203.0f - (GameScene.this.dialogText.d1() / 2.0f)) - 2.8f);
                                    GameScene.this.L0(new o1.b_2(3.0f, new o1.a_2() {
                                        @Override
                                        public void a(o1.b_2 delayedAction2) {
                                            // The text is raised by 13 before the three-line text
                                            // replaces the two-line one. That is close to the 12
                                            // step between the two- and three-line positions in
                                            // the stage 7 and 8 table.
                                            GameScene.this.dialogText.D(GameScene.this.dialogText.f0() - 13.0f);
                                            GameScene.this.dialogText.u1("全てが終わりし時、\n闘技場にてお待ち\nしています。");
                                            // Same rule again. The longest line has 9 characters,
                                            // and 9 × 0.35 = 3.15, written as 3.1499999.
                                            GameScene.this.dialogText.S((203.0f - (GameScene.this.dialogText.d1() / 2.0f)) - 3.1499999f);
                                            GameScene.this.L0(new o1.b_2(3.5f, new o1.a_2() {
                                                @Override
                                                public void a(o1.b_2 delayedAction3) {
                                                    GameScene.this.dialogText.setVisible(false);
                                                    GameScene.this.hukidashiGroup.setVisible(false);
                                                    GameScene.this.portraitSprite.w1(app.input.GameDataTables.quadLoopF);
                                                    GameScene.this.portraitSprite.z(new p_2(new s1.f_2[]{new l_2(new s1.f_2[]{new s1.a_2(0.5f, 1.0f, 0.0f), new i_2(0.5f, GameScene.this.portraitSprite.T(), GameScene.this.portraitSprite.T() - 20.0f, GameScene.this.portraitSprite.f0(), GameScene.this.portraitSprite.f0() + 20.0f)})}));
                                                    GameScene.this.L0(new o1.b_2(1.0f, new o1.a_2() {
                                                        @Override
                                                        public void a(o1.b_2 delayedAction4) {
                                                            GameScene.this.listGroup.v0();
                                                            GameScene.this.backgroundPanel.setVisible(false);
                                                            GameScene.this.dialogRoot.setVisible(false);
                                                            GameScene.this.dialogText.setVisible(false);
                                                            for (c2.c_2 sprite3 : (List<c2.c_2>) GameScene.this.allSprites) {
                                                                GameScene.this.c1(sprite3);
                                                            }
                                                            GameScene.this.activity.C(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    for (int j = 0; j < GameScene.this.backLayer.x0(); j++) {
                                                                        if (GameScene.this.backLayer.M(j) instanceof c2.c_2) {
                                                                            GameScene.this.f1((c2.c_2) GameScene.this.backLayer.M(j));
                                                                            GameScene.this.c1((c2.c_2) GameScene.this.backLayer.M(j));
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                            // Clearing currentStage keeps later events out of
                                                            // the stage dialog block.
                                                            GameScene.this.currentStage = 0;
                                                            GameScene.this.needsRefresh = false;
                                                            GameScene.this.activity.fadingOut = false;
                                                        }
                                                    }));
                                                }
                                            }));
                                        }
                                    }));
                                }
                            }
                        ));
                    } else {
                        // This teardown runs for every stage except 8, which runs the same steps
                        // at the end of its delay chain.
                        this.listGroup.v0();
                        this.backgroundPanel.setVisible(false);
                        this.dialogRoot.setVisible(false);
                        this.dialogText.setVisible(false);
                        for (c2.c_2 sprite3 : (List<c2.c_2>) this.allSprites) {
                            c1(sprite3);
                        }
                        this.activity.C(new Runnable() {
                            @Override
                            public void run() {
                                for (int i3 = 0; i3 < GameScene.this.backLayer.x0(); i3++) {
                                    if (GameScene.this.backLayer.M(i3) instanceof c2.c_2) {
                                        GameScene.this.f1((c2.c_2) GameScene.this.backLayer.M(i3));
                                        GameScene.this.c1((c2.c_2) GameScene.this.backLayer.M(i3));
                                    }
                                }
                            }
                        });
                        this.currentStage = 0;
                        this.needsRefresh = false;
                        this.activity.fadingOut = false;
                    }
                }
            }
            // The sparkle is added for every accepted event, whether or not a dialog advanced. It
            // is removed after a 1.0 delay.
            float x = arg1.d();
            float y = arg1.e();
            u1.c_2 position = new u1.c_2(x, y, 1.0f);
            a3.b_2 particleTexture = this.assetLoader.loadTextureRegion("kira");
            final t1.c_2 effectPanel = new t1.c_2(position, 100.0f, 100.0f, 10, particleTexture, this.renderContext);
            effectPanel.X0(new v1.e_2(770, 1));
            effectPanel.X0(new v1.h_2(-90.0f, 90.0f, -90.0f, 90.0f));
            effectPanel.X0(new v1.a_2(0.0f, 100.0f));
            effectPanel.X0(new w1.d_2(4.0f));
            effectPanel.Y0(new w1.a_2(0.0f, 0.9f, 1.0f, 0.0f));
            effectPanel.Y0(new w1.f_2(0.0f, 0.9f, 0.0f, 180.0f));
            o0(effectPanel);
            L0(new o1.b_2(1.0f, new o1.a_2() {
                @Override
                public void a(o1.b_2 delayedAction) {
                    effectPanel.v0();
                    effectPanel.p0();
                }
            }));
        }
        return true;
    }

    @Override
    public boolean handleKeyEvent(KeyEvent keyEvent) {
        // Key events are never consumed here.
        return false;
    }

}

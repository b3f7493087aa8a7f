package jp.welbefen;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import modifier.Action;
import modifier.ActionSequence;
import modifier.ColorTint;
import modifier.EffectChain;
import modifier.Pulse;
import modifier.Repeat;
import modifier.Slide;
import modifier.Tween;

import data.DataRepository;
import data.RankDatabase;
import easing.Easing;
import entity.Actor;
import group.ActorList;
import input.Interactive;
import model.PlayerData;
import model.StageRecord;
import app.input.AbstractKeyHandler;
import app.input.ResourceLoader;
import sound.SoundEffect;
import sprite.Image;
import sprite.Panel;
import sprite.Sprite;
import text.TextLabel;
import timer.DelayedAction;
import timer.TimerCallback;
import view.GameCamera;

/**
 * Stage-select screen. Taps reach handleEvent with the tapped sprite's kind, which picks the page
 * change, stage pick, point refill or stage start.
 */
public class GameScene extends AbstractKeyHandler implements Sprite.ClickListener, Interactive {

    final int MAX_FRAME_RATE;
	private List allSprites;
	private int tutorialStep;
	Game activity;
	ResourceLoader assetLoader;
	private RankDatabase rankDatabase;
	private DataRepository saveManager;
	PlayerData playerData;
	private List stageButtons;

	private List hiddenList;
	private List entryList;
	boolean needsRefresh;
	private Sprite closeButton;
	private Sprite closeButton2, backButton, skipButton, level1Button,
			backgroundSprite2;
	private Sprite leftButton;
	private Image effectSprite;
	private Sprite eventButton;
	private StageRecord stageRecord;
	private int messageIndex;
	private Panel dialogRoot;
	private Sprite btnLeft, bottomSprite, footerSprite;
	private TextLabel dayLabel, actionLabel, coinLabel, stageLabel,
			actionInfoLabel, actionPointShadow, fullRecoverLabel,
			fullHealValueLabel;
	Panel cursorMarker2;
	Panel overlayPanel;
	private Panel popupPanel;
	private Panel cursorSprite2;
	List messageQueue;
	private Panel counterPanel;
	private TextLabel countValueLabel, descriptionLabel, itemCountLabel;
	private Sprite bgmOffIcon;
	private Panel backLayer;
	private Panel infoSprite;
	private ActorList backgroundPanel;
	private Sprite backgroundPanel2;

    private Sprite noticeSprite;
    private SoundEffect backdrop;
    private boolean actionPending;
    private ActorList backgroundSprite;
    private int currentStage;
    private int bonusValue;
    private GameCamera actionScheduler;

    /**
     * needsRefresh guards against re-entry: a tap that arrives while it is set is dropped. Every
     * branch except the stage start clears it again, and the stage-pick branch clears it only
     * after its fade-in finishes.
     */
    private void handleEvent(Panel panel, Sprite ambush) {
        if (needsRefresh) {
            return;
        }
        needsRefresh = true;
        int type = ambush.getKind();
        // previous page of stages
        if (type == 22) {
            backgroundSprite.setVisible(false);
            stageLabel.setVisible(false);
            level1Button.setVisible(false);
            backgroundSprite2.setVisible(false);
            skipButton.setVisible(false);
            ((Panel) (hiddenList.get((activity.stageNumber / 10) - 1))).setVisible(false);
            ((Panel) (hiddenList.get((activity.stageNumber -= 10) / 10 - 1))).setVisible(true);
            // From 66 upward, hiddenList entry 6 replaces the page's own entry. Below that, entry
            // 6 is hidden whenever the list has one.
            if (activity.stageNumber >= 66) {
                ((Panel) (hiddenList.get(activity.stageNumber / 10 - 1))).setVisible(false);
                ((Panel) (hiddenList.get(6))).setVisible(true);
            } else if (hiddenList.size() >= 7) {
                ((Panel) (hiddenList.get(6))).setVisible(false);
            }
            closeButton2.setVisible(true);
            // Below 20 this is the first page, so there is no earlier page to go back to.
            if (activity.stageNumber < 20) {
                leftButton.setVisible(false);
            }
            for (Panel stageButton : (List<Panel>) stageButtons) {
                stageButton.setVisible(false);
            }
            // A page shows 5 stage buttons. The page above 60 shows 7 once maxStage is past 61.
            int j = 5;
            if (activity.stageNumber > 60) {
                if (playerData.maxStage > 61) {
                    j = 7;
                }
            }
            for (int i = 0; i < j; i++) {
                ((Panel) (stageButtons.get(i))).setVisible(true);
                placeStageIcon(((Panel) (stageButtons.get(i))), (activity.stageNumber / 10 * 10) + i + 1);
                // The clear mark on a stage button follows the rank 3 record of that stage.
                StageRecord record = rankDatabase.find("RANK = 3 AND STAGE = " + ((activity.stageNumber / 10 * 10) + i + 1));
                if (record.cleared == 1) {
                    ((Panel) (stageButtons.get(i))).getChild(0).setVisible(true);
                } else {
                    ((Panel) (stageButtons.get(i))).getChild(0).setVisible(false);
                }
            }
            // The cursor marks the furthest stage reached, and only while it is on this page and
            // its rank 1 record is uncleared. Its button index is maxStage % 10 - 1.
            StageRecord progress = rankDatabase.find("RANK = 1 AND STAGE = " + playerData.maxStage);
            if (activity.stageNumber / 10 * 10 == playerData.maxStage / 10 * 10 && progress.cleared == 0) {
                Panel target = (Panel) stageButtons.get(playerData.maxStage % 10 - 1);
                cursorSprite2.setVisible(true);
                cursorSprite2.setPosition(42f + target.getX(), target.getY() - 55f);
                // The Slide is built from the position just set, so the cursor must be placed
                // before the action is added.
                cursorSprite2.addAction(new Repeat(new EffectChain(new Action[]{
                        new Pulse(1.2f),
                        new Slide(0.7f, cursorSprite2.getX(), cursorSprite2.getX(), cursorSprite2.getY(), cursorSprite2.getY(), 10.0f)
                })));
            } else {
                // Clear the looping actions as well, or they keep running on the hidden cursor.
                cursorSprite2.setVisible(false);
                cursorSprite2.clearActions();
            }
            needsRefresh = false;
            return;
        }
        // next page of stages
        if (type == 23) {
            backgroundSprite.setVisible(false);
            stageLabel.setVisible(false);
            level1Button.setVisible(false);
            backgroundSprite2.setVisible(false);
            skipButton.setVisible(false);
            ((Panel) (hiddenList.get((activity.stageNumber / 10) - 1))).setVisible(false);
            ((Panel) (hiddenList.get((activity.stageNumber += 10) / 10 - 1))).setVisible(true);
            if (activity.stageNumber >= 66) {
                ((Panel) (hiddenList.get(activity.stageNumber / 10 - 1))).setVisible(false);
                ((Panel) (hiddenList.get(6))).setVisible(true);
            } else if (hiddenList.size() >= 7) {
                ((Panel) (hiddenList.get(6))).setVisible(false);
            }
            leftButton.setVisible(true);
            // Hide the forward button when fewer than 10 stages remain past this page's start. For
            // example, with maxStage 27 on page 20, 27 - 20 = 7.
            if (playerData.maxStage - (activity.stageNumber / 10 * 10) < 10) {
                closeButton2.setVisible(false);
            }
            for (Panel stageButton : (List<Panel>) stageButtons) {
                stageButton.setVisible(false);
            }
            int j = 5;
            if (activity.stageNumber > 60) {
                if (playerData.maxStage > 61) {
                    j = 7;
                }
            }
            for (int k = 0; k < j; k++) {
                ((Panel) (stageButtons.get(k))).setVisible(false);
                StageRecord record = rankDatabase.find("RANK = 3 AND STAGE = " + ((activity.stageNumber / 10 * 10) + k + 1));
                if (record.cleared == 1) {
                    ((Panel) (stageButtons.get(k))).getChild(0).setVisible(true);
                } else {
                    ((Panel) (stageButtons.get(k))).getChild(0).setVisible(false);
                }
            }
            int m = playerData.maxStage;
            int m2 = activity.stageNumber;
            // Only buttons for stages already reached are shown. With maxStage 23 on page 20 that
            // is 3 buttons, capped at the 5 or 7 the page holds.
            int maxSlots = m - (m2 / 10 * 10);
            if (maxSlots <= j) {
                j = maxSlots;
            }
            for (int i = 0; i < j; i++) {
                ((Panel) (stageButtons.get(i))).setVisible(true);
                placeStageIcon(((Panel) (stageButtons.get(i))), (activity.stageNumber / 10 * 10) + i + 1);
            }
            StageRecord progress = rankDatabase.find("RANK = 1 AND STAGE = " + playerData.maxStage);
            if (activity.stageNumber / 10 * 10 == playerData.maxStage / 10 * 10 && progress.cleared == 0) {
                Panel target = (Panel) stageButtons.get(playerData.maxStage % 10 - 1);
                cursorSprite2.setVisible(true);
                cursorSprite2.setPosition(42f + target.getX(), target.getY() - 55f);
                cursorSprite2.addAction(new Repeat(new EffectChain(new Action[]{
                        new Pulse(1.2f),
                        new Slide(0.7f, cursorSprite2.getX(), cursorSprite2.getX(), cursorSprite2.getY(), cursorSprite2.getY(), 10.0f)
                })));
            } else {
                cursorSprite2.setVisible(false);
                cursorSprite2.clearActions();
            }
            needsRefresh = false;
            return;
        }
        // a stage was picked: show its details and rank buttons
        if (type == 19) {
            StageRecord localStageRecord;
            // Keep the page and replace the units digit with the stage value carried by the tapped
            // button.
            activity.stageNumber = 10 * (activity.stageNumber / 10);
            activity.stageNumber += (Integer) ambush.getValue();
            ((Panel) (hiddenList.get(activity.stageNumber / 10 - 1))).setVisible(true);
            if (activity.stageNumber >= 66) {
                ((Panel) (hiddenList.get(activity.stageNumber / 10 - 1))).setVisible(false);
                ((Panel) (hiddenList.get(6))).setVisible(true);
            } else if (hiddenList.size() >= 7) {
                ((Panel) (hiddenList.get(6))).setVisible(false);
            }
            if (activity.stageNumber >= 66) {
                dayLabel.setText("\u6681\u306e\u7a7a");
            } else if (activity.stageNumber >= 60) {
                dayLabel.setText("\u6771\u306e\u7a7a");
            }
            stageLabel.setText("\u30b9\u30c6\u30fc\u30b8\n   " + activity.stageNumber / 10 + " - " + activity.stageNumber % 10);
            // stageRecord is kept in the field because the start branch reads its cost.
            stageRecord = rankDatabase.find("RANK = 1 AND STAGE = " + activity.stageNumber);
            actionLabel.setText("\u884c\u52d5P " + stageRecord.cost + " \u6d88\u8cbb");
            Iterator iterator = rankDatabase.findAll("STAGE = " + activity.stageNumber).iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                localStageRecord = (StageRecord) iterator.next();
                // Each cleared rank enables the next rank's button. Clearing rank 1 enables
                // backgroundSprite2, and clearing rank 2 enables skipButton.
                if (localStageRecord.rank == 1) {
                    if (localStageRecord.cleared == 1) {
                        level1Button.getChild(0).setVisible(true);
                        backgroundSprite2.setEnabled(true);
                    } else {
                        level1Button.getChild(0).setVisible(false);
                        backgroundSprite2.setEnabled(false);
                    }
                }
                if (localStageRecord.rank == 2) {
                    if (localStageRecord.cleared == 1) {
                        backgroundSprite2.getChild(0).setVisible(true);
                        skipButton.setEnabled(true);
                    } else {
                        backgroundSprite2.getChild(0).setVisible(false);
                        skipButton.setEnabled(false);
                    }
                }
                if (localStageRecord.rank == 3) {
                    if (localStageRecord.cleared == 1) {
                        skipButton.getChild(0).setVisible(true);
                    } else {
                        skipButton.getChild(0).setVisible(false);
                    }
                }
            }
            backgroundSprite.setVisible(true);
            stageLabel.setVisible(true);
            actionLabel.setVisible(true);
            level1Button.setVisible(true);
            backgroundSprite2.setVisible(true);
            skipButton.setVisible(true);
            // Alpha is set to 0 here so the controls can fade in after the backdrop has started
            // moving.
            stageLabel.setAlpha(0.0f);
            actionLabel.setAlpha(0.0f);
            level1Button.setAlpha(0.0f);
            backgroundSprite2.setAlpha(0.0f);
            skipButton.setAlpha(0.0f);
            level1Button.getChild(0).setAlpha(0.0f);
            backgroundSprite2.getChild(0).setAlpha(0.0f);
            skipButton.getChild(0).setAlpha(0.0f);
            Easing easing = Easing.create();
            backgroundSprite.addAction(new ActionSequence(new Action[]{
                    new ColorTint(0.5f, 0.0f, 0.7f),
                    new Tween(0.5f, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f, backgroundSprite.getY() - 66f, easing)
            }));
            // The fade-in starts 0.4s in and runs 0.2s. needsRefresh stays set for that whole
            // 0.6s.
            schedule(new DelayedAction(0.4f, new TimerCallback() {
                @Override
                public void execute(DelayedAction delayedaction) {
                    stageLabel.addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    actionLabel.addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    level1Button.addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    backgroundSprite2.addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    skipButton.addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    level1Button.getChild(0).addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    backgroundSprite2.getChild(0).addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    skipButton.getChild(0).addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    schedule(new DelayedAction(0.2f, new TimerCallback() {
                        @Override
                        public void execute(DelayedAction delayedaction) {
                            // Tutorial step 2 moves to 3 only here, once the stage details are
                            // visible.
                            if (tutorialStep == 2) {
                                counterPanel.clear();
                                tutorialStep = 3;
                                infoSprite = assetLoader.loadActor("info3");
                                infoSprite.setPosition(265.0F, 145.0F);
                                addToScene(infoSprite);
                                infoSprite.addAction(new Repeat(new EffectChain(new Action[]{
                                        new ColorTint(0.5F, 0.5F, 1.0F),
                                        new Pulse(1.0F),
                                        new ColorTint(0.5F, 1.0F, 0.5F)
                                })));
                                effectSprite.setPosition(220.0F, 70.0F);
                            }
                            needsRefresh = false;
                        }
                    }));
                }
            }));
            return;
        }
        // spend 15 jewels to fully restore action points
        if (type == 34) {
            backgroundPanel.setVisible(false);
            hideSprite(bottomSprite);
            hideSprite(footerSprite);
            hideSprite(closeButton);
            dialogRoot.setVisible(false);
            // Without 15 items, nothing is spent or saved.
            if (playerData.itemCount < 15) {
                needsRefresh = false;
                showPrimaryMenu("\u30b8\u30e5\u30a8\u30eb\u304c\u8db3\u308a\u307e\u305b\u3093\u3002");
                return;
            }
            for (Object obj : allSprites) {
                Sprite record = (Sprite) obj;
                showSprite(record);
            }
            // Posted to run later, after the showSprite pass above. Each Sprite in backLayer is
            // hidden and shown again.
            activity.post(new Runnable() {
                @Override
                public void run() {
                    for (int j = 0; j < backLayer.childCount(); j++) {
                        if (backLayer.getChild(j) instanceof Sprite) {
                            hideSprite((Sprite) (backLayer.getChild(j)));
                            showSprite((Sprite) (backLayer.getChild(j)));
                        }
                    }
                }
            });
            // The maximum is basePoints + (level - 1) + bonusValue. With base 10, level 5 and
            // bonus 2 the maximum is 16, so a refill sets 16 and the countdown label then reads 0.
            playerData.currentPoints = playerData.basePoints + (playerData.level - 1) + bonusValue;
            playerData.itemCount -= 15;
            // Save before the labels change, so the spent items and the refill are written
            // together.
            saveManager.save(playerData);
            coinLabel.setText(playerData.itemCount + " \u500b");
            countValueLabel.setText(coinLabel.getText());
            itemCountLabel.setText(coinLabel.getText());
            actionInfoLabel.setText("\u884c\u52d5P " + playerData.currentPoints + " / " + (playerData.basePoints + (playerData.level - 1) + bonusValue));
            actionPointShadow.setText(actionInfoLabel.getText());
            fullRecoverLabel.setText("\u5168\u56de\u5fa9\u307e\u3067\u5f8c " + (playerData.basePoints + (playerData.level - 1) + bonusValue - playerData.currentPoints) + " \u5206");
            fullHealValueLabel.setText(fullRecoverLabel.getText());
            fullRecoverLabel.setPivotX(fullRecoverLabel.getX());
            fullHealValueLabel.setPivotX(fullHealValueLabel.getX());
            needsRefresh = false;
            return;
        }
        // start the chosen stage at rank 1, 2 or 3
        if ((type == 81) || (type == 82) || (type == 83)) {
            // The shortfall message offers the item refill, which is handled by kind 34.
            if (playerData.currentPoints < stageRecord.cost) {
                showSecondaryMenu("\u884c\u52d5P\u304c\u8db3\u308a\u307e\u305b\u3093\u3002\n\u30b8\u30e5\u30a8\u30eb15\u500b\u3067\u5168\u56de\u5fa9\u3067\u304d\u307e\u3059\u3002\n\u30b8\u30e5\u30a8\u30eb\u3092\u4f7f\u7528\u3057\u307e\u3059\u304b\uff1f");
                needsRefresh = false;
                return;
            }
            // lastRecovered is stamped only when points are spent from a full pool.
            if (playerData.currentPoints == playerData.basePoints + (playerData.level - 1) + bonusValue) {
                playerData.lastRecovered = new Timestamp(System.currentTimeMillis());
            }
            // Kinds 81, 82 and 83 map to choice 1, 2 and 3.
            switch (type) {
                case 81:
                    activity.choice = 1;
                    break;
                case 82:
                    activity.choice = 2;
                    break;
                case 83:
                    activity.choice = 3;
                    break;
            }
            // 27 overlay actors in a cascade, each delayed 30 more than the previous one.
            for(int i = 0; i<27;i++){
                Actor kuro = assetLoader.loadActor("kuro");
                addToScene(kuro);
                kuro.setDepth(100);
                kuro.setDelay(i*30);
                kuro.addAction(new EffectChain(new Action[]{
                        new Tween(0,0,0,0,0,0,0),
                        new Pulse(0.1f),
                        new Pulse(0.02f*i),
                        new Tween(0.2f,0,1.01f ,1,1,0,0)
                }));
            }
            activity.loading = true;
            Panel sp_now2 = assetLoader.loadActor("nowLoading");
            sp_now2.setPosition(30,380);
            addToScene(sp_now2);
            sp_now2.setAlpha(0);
            // 770 and 771 are the OpenGL factors GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, which
            // give standard alpha blending for the fade-in.
            sp_now2.setBlendFunc(770,771);
            sp_now2.addAction(new EffectChain(new Action[] {
                    new Pulse(0.2f),
                    new ColorTint(0.65f,0,1),
            }));
            // Math.random() is below 1.0, so num is 0 to 6 and picks one of tenin0 to tenin6.
            int num = (int)(Math.random()*7.0);
            Image sp_tenin2 = assetLoader.loadImage("tenin"+num);
            sp_tenin2.setPosition(417,387);
            sp_tenin2.setScale(2);
            sp_tenin2.setAlpha(0);
            addToScene(sp_tenin2);
            sp_tenin2.setFrame(3);
            sp_tenin2.setBlendFunc(770,771);
            sp_tenin2.addAction(new EffectChain(new Action[] {
                    new Pulse(0.3f),
                    new ColorTint(0.65f,0,1),
            }));

            // After 0.85s the player data is saved, loaded assets are released and the screen
            // stack is cleared before BattleScene becomes the screen. needsRefresh is never
            // cleared on this path, so taps are ignored until the switch.
            schedule(new DelayedAction(0.85f, new TimerCallback() {
                @Override
                public void execute(DelayedAction delayedaction) {
                    saveManager.save(playerData);
                    assetLoader.release();
                    activity.screenStack.clear();
                    BattleScene battleScene = new BattleScene(getGame());
                    getGame().currentScreen().addActor(battleScene);
                    getGame().setScreen(battleScene);
                }
            }));
        }
    }

}

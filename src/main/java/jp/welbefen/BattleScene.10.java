package jp.welbefen;
import java.util.List;

import app.input.AbstractKeyHandler;
import app.input.GameDataTables;
import app.input.ResourceLoader;

import data.CardEntry;
import data.CardStats;
import data.EquipSlots;
import data.ItemDef;
import data.PlayerData;
import data.StageRecord;

import s1.i_2;
import s1.k_2;
import s1.l_2;
import s1.n_2;
import s1.o_2;
import s1.p_2;

import store.CardCatalog;
import store.CardRepository;

public class BattleScene extends AbstractKeyHandler implements c2.c_2.a_2, z1.b_2 {
    private CardStats edgeStats;
    private boolean fastMode;
    private n2.b_2 nameFont;
    g2.b_2 stageNumberLabel;
    private g2.b_2 playerNameLabel;
    g2.b_2 noticeBoard;
    g2.b_2 hintLabel;
    g2.b_2 playerLabel;
    x1.a_2 frameRect;
    g2.b_2 levelLabel;
    private c2.e_2[] sprites;
    g2.b_2 footerLabel;
    g2.b_2 bonusLabel;
    e1.a_2 bgm;
    BattlePanel baseSprite;
    BattlePanel enemyUnit;
    private e1.a_2 clearSound;
    private e1.a_2 loseSound;
    c2.e_2 aimTarget;
    g1.a_2 lowerBar;
    private c2.e_2 cursorSprite;
    g1.a_2 buttonFrame;
    c2.e_2 jewelIcon;
    g1.a_2 buttonArea;
    c2.e_2 markerSprite;
    private g1.a_2 flashOverlay;
    private c2.e_2 frontSprite;
    c2.e_2 barSprite;
    c2.e_2 coinSprite;
    g1.a_2 helpBox;
    x1.a_2 hpBar;
    private g1.a_2 beam;
    x1.a_2 enemyBar;
    g2.b_2 footerLabel2;
    x1.a_2 counterSprite;
    g2.b_2 jewelCountLabel;
    x1.a_2 msgBoard;
    private c2.c_2 btnTettai;
    private x1.a_2 coverRect;
    private c2.c_2 btnResume;
    private c2.c_2 btnKikan;
    c2.c_2 backLayer;
    private boolean paused;
    private float spawnTimer;
    private boolean linkMode;
    boolean exiting;
    private boolean linkLocked;
    private boolean autoLink;
    private boolean doubleSpeed;
    List activeSprites;
    List activeItems;
    private List itemSlots;
    int savedScore;
    int bonusStep;
    private List pendingBlocks;
    private List rewardEntries;
    List droppedItemIds;
    List actionQueue;
    private float[] savedValues;
    boolean battleOver;
    Game game;
    private i1.a_2 settings;
    c3.e_2 viewport;
    ResourceLoader assetLoader;
    PlayerData gameData;
    CardStats playerStats;
    private EquipSlots equipSlots;
    CardCatalog itemRegistry;
    private CardRepository cardLookup;
    StageRecord configStore;

    // Sequence of modifiers that stands still while the scene is paused.
    public class FilterWrapper extends p_2 {
        public FilterWrapper(s1.f_2 modifier) {
            super(modifier);
        }

        @Override
        public float b(float secondsElapsed, Object item) {
            return valueFor(secondsElapsed, (r1.b_2) item);
        }

        /**
         * While paused, super.b is skipped and the elapsed seconds come back unchanged, so the
         * wrapped modifiers do not advance.
         */
        public float valueFor(float secondsElapsed, r1.b_2 item) {
            return !BattleScene.this.paused ? super.b(secondsElapsed, item) : secondsElapsed;
        }

        public FilterWrapper(s1.f_2... modifiers) {
            super(modifiers);
        }
    }

    /**
     * Starts the end-of-battle sequence; every later step is a timer on actionQueue, with times in
     * seconds. Notices, sparkles and letters come first. Then either the wipe to GameScene
     * (battleOver set) or the drop panel, rewards and btnKikan.
     */
    public void startResultSequence() {
        // exiting is set before any timer is scheduled.
        exiting = true;
        backLayer.D(-480.0F);
        if (!battleOver) {
            // Affection level-up notice for the equipped card
            CardEntry card = cardLookup.findCard(this.equipSlots.cardId);
            int cardLevel = card.level;
            if (cardLevel < 6) {
                // Exp needed for the notice: level 1 needs 10, 2 needs 15, 3 needs 20, 4 needs 25
                // and 5 needs 30. Any other level below 6 gets a threshold of 0. This only decides
                // whether the notice appears; card.exp is not written here.
                int threshold = cardLevel != 1 ? cardLevel != 2 ? cardLevel != 3 ? cardLevel != 4 ? cardLevel != 5 ? 0 : 30 : 25 : 20 : 15 : 10;
                int cardExp = card.exp;
                int bonus = bonusStep;
                int total = cardExp + bonus;
                // With fastMode the bonus counts about 1.66 times, truncated after the sum.
                // Example at level 3 with exp 12 and bonusStep 5: 17 misses 20, but (int)(17 +
                // 3.3) = 20 reaches it.
                if ((fastMode ? (int) (total + bonus * 0.66F) : total) >= threshold) {
                    c2.e_2 upSprite = assetLoader.getSprite("natsukiup");
                    upSprite.B(800.0F - upSprite.d1(), enemyUnit.f0() - upSprite.c1());
                    upSprite.S0(2);
                    o0(upSprite);
                    float fromY = upSprite.f0();
                    float toY = upSprite.f0() - 15.0F;
                    s1.f_2[] modifiers = {new k_2(1.0F, fromY, toY), new s1.b_2(0.5F), new s1.a_2(0.2F, 1.0F, 0.0F)};
                    upSprite.z(new FilterWrapper(modifiers));
                }
            }
            // Proficiency level-up notice
            CardStats stats = edgeStats;
            int statsLevel = stats.level;
            // The stage level must exceed the player's level minus 10. For example, a player at
            // level 30 needs a stage level of 21 or more.
            if (statsLevel < 5 && this.configStore.level > gameData.level - 10) {
                // Thresholds are 20, 30, 40 and 50 for levels 1 to 4. Any other level below 5 gets
                // 0.
                int threshold = statsLevel != 1 ? statsLevel != 2 ? statsLevel != 3 ? statsLevel != 4 ? 0 : 50 : 40 : 30 : 20;
                int statsExp = stats.exp;
                int bonus = bonusStep;
                int total = statsExp + bonus;
                // doubleSpeed counts the bonus twice. At level 4 with exp 35 and bonusStep 8, the
                // total is 43 normally and 51 with doubleSpeed, which clears 50.
                if ((doubleSpeed ? total + bonus : total) >= threshold) {
                    c2.e_2 upSprite = assetLoader.getSprite("jukurenup");
                    upSprite.B(800.0F - upSprite.d1(), baseSprite.f0() - upSprite.c1() - 5.0F);
                    upSprite.S0(2);
                    o0(upSprite);
                    float fromY = upSprite.f0();
                    float toY = upSprite.f0() - 20.0F;
                    s1.f_2[] modifiers = {new k_2(1.0F, fromY, toY), new s1.b_2(0.5F), new s1.a_2(0.2F, 1.0F, 0.0F)};
                    upSprite.z(new FilterWrapper(modifiers));
                }
            }
        }
        List handlers = this.actionQueue;
        o1.a_2 hitHandler = new o1.a_2() {
            @Override
            public void a(o1.b_2 timer) {
                // loseSound is played through runOnUiThread rather than directly inside the timer
                // callback.
                BattleScene.this.game.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BattleScene.this.game.playTrack(BattleScene.this.loseSound);
                    }
                });
                BattleScene.this.baseSprite.w1(GameDataTables.finalHitLoop);
                r1.a_2 base = BattleScene.this.baseSprite;
                float baseFromX = BattleScene.this.baseSprite.T();
                float baseToX = BattleScene.this.baseSprite.T();
                float baseFromY = BattleScene.this.baseSprite.f0();
                float baseToY = BattleScene.this.baseSprite.f0();
                // Start and end coordinates are equal, so the base ends where it began.
                s1.f_2[] baseJump = {new s1.g_2(0.75F, baseFromX, baseToX, baseFromY, baseToY, 45.0F)};
                base.z(new p_2(baseJump));
                // The enemy animation runs only while battleOver is unset.
                if (!BattleScene.this.battleOver) {
                    BattleScene.this.enemyUnit.p0();
                    BattleScene.this.enemyUnit.w1(GameDataTables.nineStepSweepB);
                    r1.a_2 enemy = BattleScene.this.enemyUnit;
                    float enemyFromX = BattleScene.this.enemyUnit.T();
                    float enemyToX = BattleScene.this.enemyUnit.T();
                    float enemyFromY = BattleScene.this.enemyUnit.f0();
                    float enemyToY = BattleScene.this.enemyUnit.f0();
                    enemy.z(new s1.g_2(0.72F, enemyFromX, enemyToX, enemyFromY, enemyToY, 40.0F));
                }
            }
        };
        // Each timer is appended to actionQueue and then read back as its last element for L0. The
        // add must stay directly before that read, because another add in between would hand over
        // the wrong timer. The same pairing recurs throughout this method.
        handlers.add(new o1.b_2(0.75F, hitHandler));
        List queue = this.actionQueue;
        L0((l1.d_2) queue.get(queue.size() - 1));
        // Sparkle bursts at random spots
        for (int i = 0; i < 7; i++) {
            List sparkleQueue = this.actionQueue;
            o1.a_2 sparkleHandler = new o1.a_2() {
                @Override
                public void a(o1.b_2 timer) {
                    float sparkleX = (float) Math.random() * 700.0F;
                    float sparkleY = (float) Math.random() * 380.0F;
                    u1.c_2 emitter = new u1.c_2(sparkleX, sparkleY, 1.0F);
                    t1.c_2 particles = new t1.c_2(emitter, 100.0F, 100.0F, 15, BattleScene.this.assetLoader.getTextureRegion("kira"), BattleScene.this.viewport);
                    // Each burst owns its own particle system. It is configured 0.1 s after the
                    // burst fires, and v0 is applied 4.5 s after.
                    BattleScene.this.actionQueue.add(new o1.b_2(0.1F, new o1.a_2() {
                        @Override
                        public void a(o1.b_2 startTimer) {
                            particles.X0(new v1.e_2(770, 1));
                            particles.X0(new v1.h_2(-180.0F, 180.0F, -180.0F, 180.0F));
                            particles.X0(new v1.a_2(0.0F, 150.0F));
                            particles.X0(new w1.d_2(4.0F));
                            particles.Y0(new w1.a_2(1.0F, 4.0F, 1.0F, 0.0F));
                            particles.Y0(new w1.f_2(0.0F, 4.0F, 0.0F, 180.0F));
                            BattleScene.this.o0(particles);
                        }
                    }));
                    BattleScene scene = BattleScene.this;
                    scene.L0((l1.d_2) scene.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
                    BattleScene.this.actionQueue.add(new o1.b_2(4.5F, new o1.a_2() {
                        @Override
                        public void a(o1.b_2 endTimer) {
                            particles.v0();
                        }
                    }));
                    BattleScene sceneAgain = BattleScene.this;
                    sceneAgain.L0((l1.d_2) sceneAgain.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
                }
            };
            sparkleQueue.add(new o1.b_2(i * 0.17F + 1.4F, sparkleHandler));
            List lastQueue = this.actionQueue;
            L0((l1.d_2) lastQueue.get(lastQueue.size() - 1));
        }
        c2.e_2 letterC = assetLoader.getSprite("c");
        letterC.S0(20);
        letterC.b(0.0F);
        letterC.O0(1.2F);
        // The letters are centred on (400, 240) and shifted by -200, -105, -5, +100 and +205 px.
        // Their delays run from 1.5 to 1.9 s, 0.1 s apart, in that order.
        letterC.B(400.0F - letterC.d1() / 2.0F - 200.0F, 240.0F - letterC.c1() / 2.0F);
        o0(letterC);
        s1.b_2 delayC = new s1.b_2(1.5F);
        s1.a_2 fadeInC = new s1.a_2(0.2F, 0.0F, 1.0F);
        float fromXC = letterC.T();
        float toXC = letterC.T();
        float fromYC = letterC.f0();
        float toYC = letterC.f0();
        s1.f_2[] appearC = {fadeInC, new s1.g_2(0.5F, fromXC, toXC, fromYC, toYC, 50.0F)};
        // Each letter runs its delay, then the grouped 0.2 s and 0.5 s steps, then 2.0 s, then 0.2
        // s. For R that sums to 1.9 + 0.5 + 2.0 + 0.2 = 4.6 s, the same time at which
        // resultHandler is scheduled to hide all five.
        s1.f_2[] sequenceC = {delayC, new l_2(appearC), new s1.b_2(2.0F), new s1.a_2(0.2F, 1.0F, 0.0F)};
        letterC.z(new p_2(sequenceC));
        c2.e_2 letterL = assetLoader.getSprite("l");
        letterL.S0(20);
        letterL.b(0.0F);
        letterL.O0(1.2F);
        letterL.B(400.0F - letterL.d1() / 2.0F - 105.0F, 240.0F - letterL.c1() / 2.0F);
        o0(letterL);
        s1.b_2 delayL = new s1.b_2(1.6F);
        s1.a_2 fadeInL = new s1.a_2(0.2F, 0.0F, 1.0F);
        float fromXL = letterL.T();
        float toXL = letterL.T();
        float fromYL = letterL.f0();
        float toYL = letterL.f0();
        s1.f_2[] appearL = {fadeInL, new s1.g_2(0.5F, fromXL, toXL, fromYL, toYL, 50.0F)};
        s1.f_2[] sequenceL = {delayL, new l_2(appearL), new s1.b_2(2.0F), new s1.a_2(0.2F, 1.0F, 0.0F)};
        letterL.z(new p_2(sequenceL));
        c2.e_2 letterE = assetLoader.getSprite("e");
        letterE.S0(20);
        letterE.b(0.0F);
        letterE.O0(1.2F);
        letterE.B(400.0F - letterE.d1() / 2.0F - 5.0F, 240.0F - letterE.c1() / 2.0F);
        o0(letterE);
        s1.b_2 delayE = new s1.b_2(1.7F);
        s1.a_2 fadeInE = new s1.a_2(0.2F, 0.0F, 1.0F);
        float fromXE = letterE.T();
        float toXE = letterE.T();
        float fromYE = letterE.f0();
        float toYE = letterE.f0();
        s1.f_2[] appearE = {fadeInE, new s1.g_2(0.5F, fromXE, toXE, fromYE, toYE, 50.0F)};
        s1.f_2[] sequenceE = {delayE, new l_2(appearE), new s1.b_2(2.0F), new s1.a_2(0.2F, 1.0F, 0.0F)};
        letterE.z(new p_2(sequenceE));
        c2.e_2 letterA = assetLoader.getSprite("a");
        letterA.S0(20);
        letterA.b(0.0F);
        letterA.O0(1.2F);
        letterA.B(400.0F - letterA.d1() / 2.0F + 100.0F, 240.0F - letterA.c1() / 2.0F);
        o0(letterA);
        s1.b_2 delayA = new s1.b_2(1.8F);
        s1.a_2 fadeInA = new s1.a_2(0.2F, 0.0F, 1.0F);
        float fromXA = letterA.T();
        float toXA = letterA.T();
        float fromYA = letterA.f0();
        float toYA = letterA.f0();
        s1.f_2[] appearA = {fadeInA, new s1.g_2(0.5F, fromXA, toXA, fromYA, toYA, 50.0F)};
        s1.f_2[] sequenceA = {delayA, new l_2(appearA), new s1.b_2(2.0F), new s1.a_2(0.2F, 1.0F, 0.0F)};
        letterA.z(new p_2(sequenceA));
        c2.e_2 letterR = assetLoader.getSprite("r");
        letterR.S0(20);
        letterR.b(0.0F);
        letterR.O0(1.2F);
        letterR.B(400.0F - letterR.d1() / 2.0F + 205.0F, 240.0F - letterR.c1() / 2.0F);
        o0(letterR);
        s1.b_2 delayR = new s1.b_2(1.9F);
        s1.a_2 fadeInR = new s1.a_2(0.2F, 0.0F, 1.0F);
        float fromXR = letterR.T();
        float toXR = letterR.T();
        float fromYR = letterR.f0();
        float toYR = letterR.f0();
        s1.f_2[] appearR = {fadeInR, new s1.g_2(0.5F, fromXR, toXR, fromYR, toYR, 50.0F)};
        s1.f_2[] sequenceR = {delayR, new l_2(appearR), new s1.b_2(2.0F), new s1.a_2(0.2F, 1.0F, 0.0F)};
        letterR.z(new p_2(sequenceR));
        for (c2.c_2 button : (List<c2.c_2>) activeSprites) {
            f1(button);
            button.v0();
        }
        // coverRect, barSprite and coinSprite are handled here only when battleOver is unset.
        if (!battleOver) {
            coverRect.v0();
            this.barSprite.v0();
            coinSprite.v0();
        }
        frontSprite.v0();
        stageNumberLabel.v0();
        playerNameLabel.v0();
        playerLabel.v0();
        levelLabel.v0();
        counterSprite.v0();
        msgBoard.v0();
        noticeBoard.v0();
        hintLabel.v0();
        footerLabel.v0();
        bonusLabel.v0();
        hpBar.v0();
        enemyBar.v0();
        f1(backLayer);
        backLayer.v0();
        List resultQueue = this.actionQueue;
        o1.a_2 resultHandler = new o1.a_2() {
            @Override
            public void a(o1.b_2 timer) {
                letterC.setVisible(false);
                letterL.setVisible(false);
                letterE.setVisible(false);
                letterA.setVisible(false);
                letterR.setVisible(false);
                // When battleOver is set, the score is stored and the scene wipes to GameScene.
                // The return skips the drop panel and button below.
                if (BattleScene.this.battleOver) {
                    BattleScene.this.gameData.lastScore = BattleScene.this.savedScore;
                    BattleScene.this.gameData.resultReady = true;
                    // Black wipe, then back to the game scene
                    for (int column = 0; column < 27; column++) {
                        r1.a_2 curtain = BattleScene.this.assetLoader.getSprite("kuro");
                        BattleScene.this.o0(curtain);
                        curtain.S0(100);
                        curtain.S(column * 30);
                        s1.f_2[] wipe = {new n_2(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F), new s1.b_2(0.1F),
                                new s1.b_2(column * 0.02F), new n_2(0.2F, 0.0F, 1.01F, 1.0F, 1.0F, 0.0F, 0.0F)};
                        curtain.z(new p_2(wipe));
                    }
                    r1.a_2 scene = BattleScene.this;
                    o1.a_2 leaveHandler = new o1.a_2() {
                        @Override
                        public void a(o1.b_2 leaveTimer) {
                            // assetLoader is released before GameScene is built. The new scene
                            // replaces this one in the stack and then becomes the current scene.
                            BattleScene.this.assetLoader.release();
                            GameScene gameScene = new GameScene(BattleScene.this.getGameHost());
                            BattleScene.this.getGameHost().getSceneStack().replace(gameScene);
                            BattleScene.this.getGameHost().setScene(gameScene);
                        }
                    };
                    scene.L0(new o1.b_2(0.85F, leaveHandler));
                    return;
                }
                x1.a_2 panel = new x1.a_2(0.0F, 0.0F, 350.0F, 200.0F, BattleScene.this.viewport);
                panel.E(770, 771);
                panel.Q(0.0F, 0.0F, 0.0F);
                panel.b(0.6F);
                panel.B(400.0F - panel.d1() / 2.0F, 60.0F);
                BattleScene.this.o0(panel);
                BattleScene.this.assetLoader.track(panel);
                c2.e_2 itemText = BattleScene.this.assetLoader.getSprite("itemText");
                itemText.E(770, 771);
                panel.o0(itemText);
                itemText.B(panel.d1() / 2.0F - itemText.d1() / 2.0F, 5.0F);
                s1.f_2[] textAppear = {new o_2(0.5F, 1.0F, 1.0F, 0.0F, 1.0F), new s1.a_2(0.5F, 0.0F, 1.0F)};
                itemText.z(new l_2(textAppear));
                s1.f_2[] panelAppear = {new o_2(0.5F, 1.0F, 1.0F, 0.0F, 1.0F), new s1.a_2(0.5F, 0.0F, 0.7F)};
                panel.z(new l_2(panelAppear));
                // A first clear of stage 45 on difficulty 1 adds item 140 to the drops, so it goes
                // through the same listing below.
                if (BattleScene.this.configStore.clearCount == 0 && BattleScene.this.configStore.stageId == 45 && BattleScene.this.configStore.difficulty == 1) {
                    BattleScene.this.droppedItemIds.add(Integer.valueOf(140));
                }
                int size = BattleScene.this.droppedItemIds.size();
                ItemDef specialItem = null;
                int shownCount;
                float delay;
                if (size > 0) {
                    int row = 0;
                    shownCount = 0;
                    delay = 0.5F;
                    for (Integer itemId : (List<Integer>) BattleScene.this.droppedItemIds) {
                        ItemDef item = BattleScene.this.itemRegistry.findItem(itemId);
                        // Category 8 items are announced separately below
                        if (item.category == 8) {
                            specialItem = item;
                            continue;
                        }
                        shownCount++;
                        CardEntry entry = new CardEntry();
                        entry.cardId = itemId;
                        int difficulty = BattleScene.this.configStore.difficulty;
                        // Random level by difficulty: 1 gives 1–3, 2 gives 1–6 and 3 gives 1–9.
                        // Any other difficulty leaves level as the new CardEntry holds it.
                        if (difficulty != 1) {
                            if (difficulty != 2) {
                                if (difficulty == 3) {
                                    entry.level = (int) (Math.random() * 9.0) + 1;
                                }
                            } else {
                                entry.level = (int) (Math.random() * 6.0) + 1;
                            }
                        } else {
                            entry.level = (int) (Math.random() * 3.0) + 1;
                        }
                        entry.exp = 0;
                        // row counts only the items that get shown, so itemSlots needs one label
                        // per non-category-8 drop. More drops than labels throws
                        // IndexOutOfBoundsException. Rows are placed 30 px apart, starting at y
                        // 40.
                        g2.b_2 label = (g2.b_2) BattleScene.this.itemSlots.get(row);
                        label.B(50.0F, row * 30 + 40);
                        BattleScene.this.rewardEntries.add(entry);
                        r1.a_2 icon = BattleScene.this.assetLoader.getSprite(GameDataTables.categoryNames[item.category] + item.imageNo);
                        icon.B(20.0F, label.f0() + 5.0F);
                        icon.S0(5);
                        icon.O0(1.2F);
                        panel.o0(icon);
                        int entryLevel = entry.level;
                        // Categories 1–3 with a positive level show the name with "Lv" and the
                        // level. Category 4 with a positive level shows the level followed by a
                        // fixed suffix. Everything else shows the name only.
                        appendName: {
                            if (entryLevel > 0) {
                                int category = item.category;
                                if (category == 1 || category == 2 || category == 3) {
                                    label.u1(label.p1() + item.name + " Lv" + entry.level + "\n");
                                    break appendName;
                                }
                            }
                            if (entryLevel > 0 && item.category == 4) {
                                label.u1(label.p1() + item.name + " " + entry.level + "\u500b\u5165\n");
                            } else {
                                label.u1(label.p1() + item.name + "\n");
                            }
                        }
                        panel.o0(label);
                        label.b(0.0F);
                        icon.b(0.0F);
                        // Rows start at 0.5 s and follow 0.5 s apart. delay always ends 0.5 s past
                        // the last row; three rows, for example, leave it at 2.0.
                        float rowDelay = row * 0.5F + 0.5F;
                        s1.b_2 labelDelay = new s1.b_2(rowDelay);
                        s1.f_2[] labelAppear = {new s1.a_2(0.2F, 0.0F, 1.0F), new o_2(0.2F, 1.0F, 1.0F, 0.0F, 1.0F)};
                        s1.f_2[] labelSequence = {labelDelay, new l_2(labelAppear)};
                        label.z(new p_2(labelSequence));
                        s1.b_2 iconDelay = new s1.b_2(rowDelay);
                        s1.f_2[] iconAppear = {new s1.a_2(0.2F, 0.0F, 1.0F), new o_2(0.2F, 1.0F, 1.0F, 0.0F, 1.0F)};
                        s1.f_2[] iconSequence = {iconDelay, new l_2(iconAppear)};
                        icon.z(new p_2(iconSequence));
                        delay += 0.5F;
                        row++;
                    }
                } else {
                    shownCount = 0;
                    delay = 0.5F;
                }
                // When there are no drops, or every drop was category 8, slot 0 gets the fixed
                // placeholder text at the first row's position.
                if (BattleScene.this.droppedItemIds.size() == 0 || shownCount == 0) {
                    g2.b_2 label = (g2.b_2) BattleScene.this.itemSlots.get(0);
                    label.B(50.0F, 40.0F);
                    label.b(0.0F);
                    panel.o0(label);
                    label.u1("\u306a\u3057");
                    s1.b_2 labelDelay = new s1.b_2(0.5F);
                    s1.f_2[] labelAppear = {new s1.a_2(0.2F, 0.0F, 1.0F), new o_2(0.2F, 1.0F, 1.0F, 0.0F, 1.0F)};
                    s1.f_2[] labelSequence = {labelDelay, new l_2(labelAppear)};
                    label.z(new p_2(labelSequence));
                }
                if (specialItem != null) {
                    // The special panel waits 0.5 s past delay, and later steps wait a further 0.8
                    // s. For example, delay 1.5 puts the special panel at 2.0 and moves delay to
                    // 2.8.
                    float specialDelay = delay + 0.5F;
                    List specialQueue = BattleScene.this.actionQueue;
                    ItemDef reward = specialItem;
                    o1.a_2 specialHandler = new o1.a_2() {
                        @Override
                        public void a(o1.b_2 specialTimer) {
                            Object rectangleConstant = x1.a_2.z0;
                            c3.e_2 vertexManager = BattleScene.this.viewport;
                            x1.a_2 rewardPanel = new x1.a_2(0.0F, 0.0F, 350.0F, 45.0F, vertexManager);
                            rewardPanel.E(770, 771);
                            rewardPanel.Q(0.0F, 0.0F, 0.0F);
                            rewardPanel.b(0.6F);
                            rewardPanel.B(400.0F - rewardPanel.d1() / 2.0F, 268.0F);
                            BattleScene.this.o0(rewardPanel);
                            BattleScene.this.assetLoader.track(rewardPanel);
                            CardEntry rewardEntry = new CardEntry();
                            rewardEntry.cardId = reward.id;
                            rewardEntry.level = 1;
                            rewardEntry.exp = 0;
                            Object textConstant = g2.b_2.K0;
                            n2.b_2 font = BattleScene.this.nameFont;
                            String rewardName = reward.name;
                            i3.b_2 align = i3.b_2.LEFT;
                            g2.c_2 textOptions = new g2.c_2(align);
                            c3.e_2 textVertexManager = BattleScene.this.viewport;
                            g2.b_2 nameText = new g2.b_2(50.0F, 5.0F, font, rewardName, 15, textOptions, textVertexManager);
                            nameText.E(770, 771);
                            nameText.B(50.0F, 348.0F);
                            s1.f_2[] panelShow = {new o_2(0.3F, 1.0F, 1.0F, 0.0F, 1.0F), new s1.a_2(0.3F, 0.0F, 0.7F)};
                            rewardPanel.z(new l_2(panelShow));
                            s1.f_2[] nameShow = {new o_2(0.3F, 1.0F, 1.0F, 0.0F, 1.0F), new s1.a_2(0.3F, 0.0F, 1.0F)};
                            nameText.z(new l_2(nameShow));
                            // The flag is cleared and the item saved only when this announcement
                            // runs, not when the item was found in the loop.
                            reward.flag = 0;
                            BattleScene.this.itemRegistry.saveItem(reward);
                            BattleScene.this.rewardEntries.add(rewardEntry);
                            // The icon name adds "a" to the category and imageNo name used for the
                            // rows.
                            c2.e_2 rewardIcon = BattleScene.this.assetLoader.getSprite(GameDataTables.categoryNames[reward.category] + reward.imageNo + "a");
                            rewardIcon.B(15.0F, 5.0F);
                            rewardIcon.S0(5);
                            rewardIcon.O0(1.2F);
                            rewardPanel.o0(rewardIcon);
                            nameText.B(50.0F, 5.0F);
                            rewardPanel.o0(nameText);
                            nameText.b(0.0F);
                            rewardIcon.b(0.0F);
                            s1.f_2[] nameAppear = {new s1.a_2(0.2F, 0.0F, 1.0F), new o_2(0.2F, 1.0F, 1.0F, 0.0F, 1.0F)};
                            s1.f_2[] nameSequence = {new l_2(nameAppear)};
                            nameText.z(new p_2(nameSequence));
                            s1.f_2[] iconAppear = {new s1.a_2(0.2F, 0.0F, 1.0F), new o_2(0.2F, 1.0F, 1.0F, 0.0F, 1.0F)};
                            s1.f_2[] iconSequence = {new l_2(iconAppear)};
                            rewardIcon.z(new p_2(iconSequence));
                            // The sparkle origin is the icon's centre in screen terms (panel
                            // position plus icon position), shifted by -15 and -8.
                            float sparkleX = rewardPanel.T() + rewardIcon.T() + rewardIcon.d1() / 2.0F - 15.0F;
                            float sparkleY = rewardPanel.f0() + rewardIcon.f0() + rewardIcon.c1() / 2.0F - 8.0F;
                            u1.c_2 emitter = new u1.c_2(sparkleX, sparkleY, 1.0F);
                            a3.b_2 sparkleRegion = BattleScene.this.assetLoader.getTextureRegion("kira");
                            c3.e_2 particleVertexManager = BattleScene.this.viewport;
                            t1.c_2 particles = new t1.c_2(emitter, 50.0F, 50.0F, 5, sparkleRegion, particleVertexManager);
                            particles.X0(new v1.e_2(770, 1));
                            particles.X0(new v1.h_2(-30.0F, 30.0F, -30.0F, 30.0F));
                            particles.X0(new v1.a_2(0.0F, 40.0F));
                            particles.X0(new w1.d_2(4.0F));
                            particles.Y0(new w1.a_2(0.0F, 0.9F, 1.0F, 0.0F));
                            particles.Y0(new w1.f_2(0.0F, 0.9F, 0.0F, 180.0F));
                            BattleScene.this.o0(particles);
                            r1.a_2 scene = BattleScene.this;
                            o1.a_2 removeHandler = new o1.a_2() {
                                @Override
                                public void a(o1.b_2 removeTimer) {
                                    particles.v0();
                                    particles.p0();
                                }
                            };
                            scene.L0(new o1.b_2(1.0F, removeHandler));
                        }
                    };
                    specialQueue.add(new o1.b_2(specialDelay, specialHandler));
                    BattleScene scene = BattleScene.this;
                    scene.L0((l1.d_2) scene.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
                    delay = specialDelay + 0.8F;
                }
                // First clear of the stage: three jewels fly to the jewel counter
                if (BattleScene.this.configStore.clearCount == 0) {
                    List firstClearQueue = BattleScene.this.actionQueue;
                    ItemDef reward = specialItem;
                    o1.a_2 firstClearHandler = new o1.a_2() {
                        @Override
                        public void a(o1.b_2 firstClearTimer) {
                            x1.a_2 clearPanel = new x1.a_2(0.0F, 0.0F, 350.0F, 45.0F, BattleScene.this.viewport);
                            clearPanel.E(770, 771);
                            clearPanel.Q(0.0F, 0.0F, 0.0F);
                            clearPanel.b(0.6F);
                            clearPanel.B(400.0F - clearPanel.d1() / 2.0F, 320.0F);
                            BattleScene.this.o0(clearPanel);
                            if (reward == null) {
                                clearPanel.D(270.0F);
                            }
                            BattleScene.this.assetLoader.track(clearPanel);
                            c2.e_2 clearText = BattleScene.this.assetLoader.getSprite("shokaiClear");
                            clearText.E(770, 771);
                            clearText.B(10.0F, 7.0F);
                            clearPanel.o0(clearText);
                            s1.f_2[] panelShow = {new o_2(0.3F, 1.0F, 1.0F, 0.0F, 1.0F), new s1.a_2(0.3F, 0.0F, 0.7F)};
                            clearPanel.z(new l_2(panelShow));
                            s1.f_2[] textShow = {new o_2(0.3F, 1.0F, 1.0F, 0.0F, 1.0F), new s1.a_2(0.3F, 0.0F, 1.0F)};
                            clearText.z(new l_2(textShow));
                            y3.b_2 ease = y3.b_2.b();
                            for (int jewelIndex = 0; jewelIndex < 3; jewelIndex++) {
                                r1.a_2 jewel = BattleScene.this.assetLoader.getSprite("juel2");
                                clearPanel.o0(jewel);
                                jewel.O0(1.4F);
                                jewel.b(0.0F);
                                // The jewels start 12 px past the right edge of clearText and sit
                                // 32 px apart.
                                jewel.B(clearText.T() + clearText.d1() + 12.0F + jewelIndex * 32, clearText.f0());
                                // Start delays are 0.6, 0.8 and 1.0 s.
                                s1.b_2 startDelay = new s1.b_2(jewelIndex * 0.2F + 0.6F);
                                s1.a_2 show = new s1.a_2(0.1F, 0.0F, 1.0F);
                                s1.b_2 hold = new s1.b_2(1.0F);
                                float fromX = jewel.T();
                                // The jewel belongs to clearPanel, so the jewel icon's x and
                                // screen y 10 become targets relative to the panel by subtracting
                                // the panel's position.
                                float toX = BattleScene.this.jewelIcon.T() - clearPanel.T();
                                float fromY = jewel.f0();
                                float toY = 10.0F - clearPanel.f0();
                                s1.f_2[] fly = {new i_2(0.4F, fromX, toX, fromY, toY, ease),
                                        new s1.a_2(0.3F, 0.8F, 0.4F)};
                                s1.f_2[] jewelSequence = {startDelay, show, hold, new l_2(fly), new s1.a_2(0.1F, 0.4F, 0.0F)};
                                jewel.z(new p_2(jewelSequence));
                                List countQueue = BattleScene.this.actionQueue;
                                o1.a_2 countHandler = new o1.a_2() {
                                    @Override
                                    public void a(o1.b_2 countTimer) {
                                        BattleScene.this.jewelCountLabel.N(BattleScene.this.jewelCountLabel.B0() + 1);
                                        BattleScene.this.jewelCountLabel.u1("" + BattleScene.this.jewelCountLabel.B0());
                                    }
                                };
                                // All three count timers use 2.0 s and are added in the same
                                // handler call, so the increments land together rather than one
                                // per jewel. Each one adds 1, giving 3 in total.
                                countQueue.add(new o1.b_2(2.0F, countHandler));
                                BattleScene scene = BattleScene.this;
                                scene.L0((l1.d_2) scene.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
                            }
                        }
                    };
                    firstClearQueue.add(new o1.b_2(delay, firstClearHandler));
                    BattleScene scene = BattleScene.this;
                    scene.L0((l1.d_2) scene.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
                    // The first-clear block pushes the button back by 1.4 s.
                    delay += 1.4F;
                }
                List buttonQueue = BattleScene.this.actionQueue;
                o1.a_2 buttonHandler = new o1.a_2() {
                    @Override
                    public void a(o1.b_2 buttonTimer) {
                        BattleScene.this.btnKikan.B(400.0F - BattleScene.this.btnKikan.d1() / 2.0F, 370.0F);
                        BattleScene touchScene = BattleScene.this;
                        touchScene.c1(touchScene.btnKikan);
                        BattleScene attachScene = BattleScene.this;
                        attachScene.o0(attachScene.btnKikan);
                    }
                };
                // The button comes 0.5 s after the last scheduled step. Two rows, a special item
                // and a first clear give 0.5 → 1.5 → 2.8 → 4.2, so btnKikan follows at 4.7 s.
                buttonQueue.add(new o1.b_2(delay + 0.5F, buttonHandler));
                BattleScene scene = BattleScene.this;
                scene.L0((l1.d_2) scene.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
            }
        };
        // The result panel is scheduled at 4.6 s, after the last letter finishes.
        resultQueue.add(new o1.b_2(4.6F, resultHandler));
        List finalQueue = this.actionQueue;
        L0((l1.d_2) finalQueue.get(finalQueue.size() - 1));
    }
}

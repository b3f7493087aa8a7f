package jp.welbefen;

import java.util.ArrayList;
import java.util.List;

import model.GameSettings;
import model.StatusData;
import s1.j_2;
import s1.k_2;
import s1.l_2;
import s1.p_2;

/**
 * Battle screen: builds the HUD, the player, partner, helper and enemy sprites, and the timers
 * that drive the fight. Practice mode skips the stage decor, the HUD counters, the partner and the
 * helper.
 */
public class BattleScene extends base.BaseScene implements c2.c_2.a_2, z1.b_2 {
    private n2.a_2 bpFont;
    private StatusData loadedStatus;
    n2.a_2 bpDamageFont;
    int enemyIndex;
    int loadCount;
    private n2.b_2 whiteFont;
    private n2.b_2 largeWhiteFont;
    g2.b_2 playerLevelText;
    n2.b_2 blackFont;
    private g2.b_2 playerNameText;
    private n2.b_2 tutorialFont;
    g2.b_2 enemyLevelText;
    g2.b_2 enemyNameText;
    g2.b_2 playerHpText;
    x1.a_2 tutorialOverlay;
    g2.b_2 playerBpText;
    private boolean partnerBoosted;
    private c2.e_2[] backgroundSprites;
    g2.b_2 enemyHpText;
    g2.b_2 enemyBpText;
    float enemyCardRate;
    e1.a_2 bgmTrack;
    private float enemyAttackInterval;
    e1.a_2 altBgmTrack;
    EffectSprite playerSprite;
    EffectSprite partnerSprite;
    EffectSprite helperSprite;
    model.CardData partnerCard;
    model.CardData specialCard;
    private model.CardData partnerLinkedCard;
    private FilterWrapper leftMotion;
    model.CardData helperCard;
    private FilterWrapper rightMotion;
    private model.CardData helperLinkedCard;
    c2.e_2 enemySprite;
    EffectSprite enemyAnimatedSprite;
    g1.a_2 attackSound;
    private c2.e_2 deckSprite;
    c2.e_2 expIcon;
    g1.a_2 damageSound;
    c2.e_2 cliffSprite;
    c2.e_2 goldIcon;
    c2.e_2 cliffOverlay;
    c2.e_2 jewelIcon;
    model.EnemyData currentEnemy;
    c2.e_2 enemyFrame;
    c2.e_2 treasureIcon;
    private float elapsedTime;
    c2.e_2 enemyStatusPanel;
    private g1.a_2 skillSound;
    private c2.e_2 playerFrame;
    c2.e_2 shipIcon;
    c2.e_2 bossIcon;
    x1.a_2 enemyHpBar;
    g2.b_2 expText;
    private g1.a_2 cursorSound;
    x1.a_2 enemyBpBar;
    g2.b_2 goldText;
    private l1.d_2 updateHandler;
    x1.a_2 playerHpBar;
    g2.b_2 jewelText;
    x1.a_2 playerBpBar;
    g2.b_2 treasureText;
    private c2.c_2 menuButton;
    private x1.a_2 progressBar;
    boolean initialized;
    float enemyHpBarWidth;
    float playerHpBarWidth;
    c2.c_2 actionButton;
    private boolean paused;
    private float weaponWidth;
    private c2.e_2 highlightSprite;
    boolean finished;
    private boolean stopped;
    private boolean hasLowerSkillCard;
    private boolean hasUpperSkillCard;
    boolean waiting;
    n2.a_2 numberFont;
    n2.a_2 healFont;
    final int mode;
    List pendingActions;
    List enemyCardRates;
    List weaponSprites;
    List enemyCards;
    List itemRecords;
    private List leftPanels;
    private List rightPanels;
    private List leftLabels;
    private List rightLabels;
    List damageLabels;
    List healLabels;
    private List bpLabels;
    List bpDamageLabels;
    private List messageLabels;
    private float offsetX;
    private float offsetY;
    List stageEnemies;
    private List results;
    List timerHandlers;
    private float[] positions;
    boolean practiceMode;
    GameActivity activity;
    private i1.a_2 camera;
    private s2.e_2 textureManager;
    c3.e_2 vboManager;
    base.ResourceManager resources;
    model.PlayerData player;
    StatusData playerStatus;
    private GameSettings settings;
    private StatusData statusBackup;
    private dao.StatusDao statusDao;
    dao.EnemyDao enemyDao;
    dao.CardDao cardDao;
    private dao.PartyDao partyDao;
    private dao.ItemDao itemDao;
    model.StageInfo stageInfo;
    ButtonPanel frontLayer;
    private ButtonPanel backgroundLayer;

    // Animated sprite that stops updating while the battle is paused.
    public class EffectSprite extends c2.a_2 {
        /**
         * Frame updates are skipped while the scene is paused, so animations freeze in place
         * rather than jump ahead on resume.
         */
        public EffectSprite(float x, float y, a3.c_2 region, c3.e_2 vbo) {
            super(x, y, region, vbo, c3.a_2.DYNAMIC);
        }

        @Override
        protected void H0(float elapsed) {
            // Checked on every frame, so pausing takes effect on the very next update.
            if (!BattleScene.this.paused) {
                super.H0(elapsed);
            }
        }
    }

    // Modifier sequence that stops advancing while the battle is paused.
    public class FilterWrapper extends p_2 {
        public FilterWrapper(s1.f_2 modifier) {
            super(modifier);
        }

        @Override
        public float b(float elapsed, Object entity) {
            return updateUnlessPaused(elapsed, (r1.b_2) entity);
        }

        public float updateUnlessPaused(float elapsed, r1.b_2 entity) {
            // While paused, super is not called and the sequence keeps its position. The elapsed
            // value is returned unchanged.
            return !BattleScene.this.paused ? super.b(elapsed, entity) : elapsed;
        }

        public FilterWrapper(s1.f_2... modifiers) {
            super(modifiers);
        }
    }

    /**
     * Builds everything once. Fonts come first, then sprites, then the enemy. Timers are
     * registered last, after initialized is set, so no callback runs against a half-built scene.
     */
    public void buildScene() {
        this.healFont = resources.getFont("kaihuku", activity);
        this.numberFont = resources.getFont("number", activity);
        bpFont = resources.getFont("bp", activity);
        bpDamageFont = resources.getFont("bpDamage", activity);
        n2.c_2.c("font/");
        s2.e_2 whiteManager = activity.q();
        s2.f_2 textureOption = s2.f_2.g;
        u2.a_2 whiteAtlas = new u2.a_2(whiteManager, 512, 256, textureOption);
        s2.e_2 largeManager = activity.q();
        u2.a_2 largeAtlas = new u2.a_2(largeManager, 256, 256, textureOption);
        s2.e_2 blackManager = activity.q();
        u2.a_2 blackAtlas = new u2.a_2(blackManager, 256, 256, textureOption);
        (whiteFont = n2.c_2.a(activity.n(), whiteAtlas, activity.assetManager, 22.0F, true, -1)).l();
        (largeWhiteFont = n2.c_2.a(activity.n(), largeAtlas, activity.assetManager, 24.0F, true, -1)).l();
        (blackFont = n2.c_2.a(activity.n(), blackAtlas, activity.assetManager, 16.0F, true, -16777216)).l();
        // Stage 11, area 1 with zero clears is the tutorial. The same test gates the overlay and
        // the enemy pick below. tutorialFont stays null in every other stage.
        model.StageInfo info = this.stageInfo;
        // The tutorial stage needs an extra black font
        if (info.stage == 11 && info.area == 1 && info.clearCount == 0) {
            s2.e_2 tutorialManager = activity.q();
            u2.a_2 tutorialAtlas = new u2.a_2(tutorialManager, 512, 512, textureOption);
            (tutorialFont = n2.c_2.a(activity.n(), tutorialAtlas, activity.assetManager, 22.0F, true, -16777216)).l();
            resources.addFont(tutorialFont);
        }
        resources.addFont(whiteFont);
        resources.addFont(largeWhiteFont);
        resources.addFont(blackFont);
        // Stored only. Nothing else in this method reads it.
        loadedStatus = statusDao.findByCharacter(player.characterId);
        backgroundSprites = new c2.e_2[6];
        // Copies the mode onto the player record before any mode-dependent setup.
        player.practice = practiceMode;
        int stageNumber = activity.stageNumber;
        String suffix;
        // Integer division drops the last digit, so stages 30–39 and 50–59 use the "2" cliff art.
        // For example, 37 / 10 * 10 = 30.
        if (stageNumber / 10 * 10 != 30 && stageNumber / 10 * 10 != 50) {
            suffix = "";
        } else {
            suffix = "2";
        }
        // Both cliff sprites are created in every mode because the enemy position further down is
        // computed from cliffSprite.
        c2.e_2 cliff = resources.getSprite("gake" + suffix);
        cliffSprite = cliff;
        // Starts fully off-screen to the left, with its bottom on the 480 px screen edge. The
        // overlay copy sits at x = 0 and starts hidden.
        cliff.B(-cliff.d1(), 480.0F - cliffSprite.c1());
        cliffSprite.S0(2);
        c2.e_2 overlay = resources.getSprite("gake" + suffix);
        cliffOverlay = overlay;
        overlay.B(0.0F, 480.0F - overlay.c1());
        cliffOverlay.E(770, 771);
        cliffOverlay.S0(2);
        cliffOverlay.setVisible(false);
        // Practice uses one static background. The cliff, clouds, deck and HUD counters are not
        // created, so expText, goldIcon, progressBar, bossIcon and the like stay null in practice.
        if (practiceMode) {
            backgroundSprites[0] = resources.getSprite("haikei");
            backgroundSprites[0].S0(1);
            backgroundLayer.l1(backgroundSprites[0]);
        } else {
            frontLayer.l1(cliffSprite);
            cliffSprite.setVisible(false);
            o0(cliffOverlay);
            int currentStage = activity.stageNumber;
            // Stages 20 to 60 inclusive repeat one background image three times. Other stages use
            // three distinct images.
            if (currentStage >= 20 && currentStage <= 60) {
                backgroundSprites[0] = resources.getSprite("haikei");
                backgroundSprites[1] = resources.getSprite("haikei");
                backgroundSprites[2] = resources.getSprite("haikei");
            } else {
                backgroundSprites[0] = resources.getSprite("haikei1");
                backgroundSprites[1] = resources.getSprite("haikei2");
                backgroundSprites[2] = resources.getSprite("haikei3");
            }
            backgroundSprites[0].S0(1);
            c2.e_2 firstBackground = backgroundSprites[0];
            // Three tiles run right to left and end at x = 800. All are spaced by the width of
            // tile 0, so they must share one width. With width 400 they land at -400, -2 and 398.
            // Tiles 1 and 2 are shifted 2 px left to overlap their neighbours.
            firstBackground.B(800.0F - firstBackground.d1() * 3.0F, 0.0F);
            backgroundSprites[1].S0(1);
            c2.e_2[] backgrounds = backgroundSprites;
            backgrounds[1].B(800.0F - backgrounds[0].d1() * 2.0F - 2.0F, 0.0F);
            backgroundSprites[2].S0(1);
            c2.e_2[] backgroundsRow = backgroundSprites;
            backgroundsRow[2].B(800.0F - backgroundsRow[0].d1() * 1.0F - 2.0F, 0.0F);
            // Cloud layers start at x -800, 0 and -800 at different heights.
            backgroundSprites[3] = resources.getSprite("kumo1");
            backgroundSprites[3].S0(1);
            backgroundSprites[3].B(-800.0F, 100.0F);
            backgroundSprites[4] = resources.getSprite("kumo2");
            backgroundSprites[4].S0(1);
            backgroundSprites[4].B(0.0F, 180.0F);
            backgroundSprites[5] = resources.getSprite("kumo3");
            backgroundSprites[5].S0(1);
            backgroundSprites[5].B(-800.0F, 240.0F);
            backgroundLayer.l1(backgroundSprites[0]);
            backgroundLayer.l1(backgroundSprites[1]);
            backgroundLayer.l1(backgroundSprites[2]);
            backgroundLayer.l1(backgroundSprites[3]);
            backgroundLayer.l1(backgroundSprites[4]);
            backgroundLayer.l1(backgroundSprites[5]);
            (expIcon = resources.getSprite("exp")).B(226.0F, 10.0F);
            expIcon.S0(2);
            expIcon.O0(1.0F);
            o0(expIcon);
            itemRecords = itemDao.findAll();
            (goldIcon = resources.getSprite("gold")).B(356.0F, 10.0F);
            goldIcon.S0(2);
            goldIcon.O0(1.0F);
            o0(goldIcon);
            (jewelIcon = resources.getSprite("juel")).B(490.0F, 10.0F);
            jewelIcon.S0(2);
            jewelIcon.O0(1.3F);
            o0(jewelIcon);
            (this.treasureIcon = resources.getSprite("takara")).B(592.0F, 10.0F);
            this.treasureIcon.S0(2);
            this.treasureIcon.O0(1.3F);
            o0(this.treasureIcon);
            Object textClassInit = g2.b_2.K0;
            float expX = expIcon.T() - 50.0F;
            n2.a_2 numbers = this.numberFont;
            i3.b_2 leftAlign = i3.b_2.LEFT;
            g2.c_2 expOptions = new g2.c_2(leftAlign);
            // The exp and gold counters are placed to the left of their icons, and the jewel and
            // treasure counters to the right. All are drawn at 0.55 scale.
            c3.e_2 expVbo = vboManager;
            (this.expText = new g2.b_2(expX, 3.0F, numbers, "0", 10, expOptions, expVbo)).O0(0.55F);
            r1.a_2 expEntity = this.expText;
            expEntity.P0(expEntity.T());
            this.expText.N(0);
            o0(this.expText);
            float goldX = goldIcon.T() - 91.0F;
            n2.a_2 goldNumbers = this.numberFont;
            g2.c_2 goldOptions = new g2.c_2(leftAlign);
            c3.e_2 goldVbo = vboManager;
            (this.goldText = new g2.b_2(goldX, 3.0F, goldNumbers, "0", 10, goldOptions, goldVbo)).O0(0.55F);
            r1.a_2 goldEntity = this.goldText;
            goldEntity.P0(goldEntity.T());
            this.goldText.N(0);
            o0(this.goldText);
            float jewelX = jewelIcon.T() + 27.0F;
            n2.a_2 jewelNumbers = this.numberFont;
            g2.c_2 jewelOptions = new g2.c_2(leftAlign);
            c3.e_2 jewelVbo = vboManager;
            (jewelText = new g2.b_2(jewelX, 3.0F, jewelNumbers, "0", 2, jewelOptions, jewelVbo)).O0(0.55F);
            jewelText.N(0);
            o0(jewelText);
            float treasureX = this.treasureIcon.T() + 29.0F;
            n2.a_2 treasureNumbers = this.numberFont;
            g2.c_2 treasureOptions = new g2.c_2(leftAlign);
            c3.e_2 treasureVbo = vboManager;
            (treasureText = new g2.b_2(treasureX, 3.0F, treasureNumbers, "0", 2, treasureOptions, treasureVbo)).O0(0.55F);
            treasureText.N(0);
            o0(treasureText);
            // The deck is anchored to the bottom-right corner: x = 800 minus its width, y = 480
            // minus its height.
            c2.e_2 deck = resources.getSprite("kanpan");
            deckSprite = deck;
            deck.B(800.0F - deck.d1(), 480.0F - deckSprite.c1());
            deckSprite.S0(2);
            backgroundLayer.l1(deckSprite);
            Object rectangleClassInit = x1.a_2.z0;
            c3.e_2 progressVbo = vboManager;
            (this.progressBar = new x1.a_2(240.0F, 67.0F, 330.0F, 10.0F, progressVbo)).E(770, 771);
            this.progressBar.b(0.75F);
            this.progressBar.Q(1.0F, 1.0F, 1.0F);
            this.progressBar.S0(2);
            this.progressBar.setVisible(true);
            o0(this.progressBar);
            resources.register(this.progressBar);
            (this.shipIcon = resources.getSprite("hune")).B(510.0F, 38.0F);
            this.shipIcon.O0(0.7F);
            this.shipIcon.S0(4);
            o0(this.shipIcon);
            (bossIcon = resources.getSprite("bosu")).E(770, 771);
            bossIcon.B(240.0F, 45.0F);
            bossIcon.S0(3);
            bossIcon.O0(1.5F);
            o0(bossIcon);
        }
        loadCount++;
        // Five left/right panel pairs. The panel lists and label lists are filled in step, so
        // index i of leftPanels matches index i of leftLabels, and likewise on the right. Labels
        // are children of their panels, so they move and fade with them.
        for (int i = 0; i < 5; i++) {
            Object rectangleClassInit = x1.a_2.z0;
            c3.e_2 leftVbo = vboManager;
            // Left panel: 200 px wide at y 220, red tint, alpha 0.7, hidden until used.
            x1.a_2 leftPanel = new x1.a_2(0.0F, 220.0F, 200.0F, 40.0F, leftVbo);
            leftPanel.E(770, 771);
            leftPanel.b(0.7F);
            leftPanel.Q(0.7F, 0.0F, 0.0F);
            leftPanel.S0(5);
            leftPanel.setVisible(false);
            o0(leftPanel);
            resources.register(leftPanel);
            Object textClassInit = g2.b_2.K0;
            n2.b_2 leftLabelFont = whiteFont;
            i3.b_2 rightAlign = i3.b_2.RIGHT;
            g2.c_2 leftOptions = new g2.c_2(rightAlign);
            c3.e_2 leftLabelVbo = vboManager;
            b2.c_2 leftLabel = new g2.b_2(5.0F, 5.0F, leftLabelFont, "", 17, leftOptions, leftLabelVbo);
            leftLabel.E(770, 771);
            leftPanel.o0(leftLabel);
            leftPanels.add(leftPanel);
            leftLabels.add(leftLabel);
            c3.e_2 rightVbo = vboManager;
            // Right panel: 168 px wide at x 650, y 250, blue tint. Its label is built with 7
            // rather than 17 as the fifth argument.
            x1.a_2 rightPanel = new x1.a_2(650.0F, 250.0F, 168.0F, 40.0F, rightVbo);
            rightPanel.E(770, 771);
            rightPanel.b(0.7F);
            rightPanel.Q(0.0F, 0.0F, 0.7F);
            rightPanel.S0(5);
            rightPanel.setVisible(false);
            o0(rightPanel);
            resources.register(rightPanel);
            n2.b_2 rightLabelFont = whiteFont;
            g2.c_2 rightOptions = new g2.c_2(rightAlign);
            c3.e_2 rightLabelVbo = vboManager;
            b2.c_2 rightLabel = new g2.b_2(5.0F, 5.0F, rightLabelFont, "", 7, rightOptions, rightLabelVbo);
            rightLabel.E(770, 771);
            rightPanel.o0(rightLabel);
            rightPanels.add(rightPanel);
            rightLabels.add(rightLabel);
        }
        // Fixed pools of pop-up number labels: 6 damage, 3 heal, 2 BP and 2 BP-damage. All start
        // hidden on layer 25, below the tutorial overlay on layer 30.
        for (int i = 0; i < 6; i++) {
            Object textClassInit = g2.b_2.K0;
            n2.a_2 numbers = this.numberFont;
            i3.b_2 rightAlign = i3.b_2.RIGHT;
            g2.c_2 options = new g2.c_2(rightAlign);
            c3.e_2 vbo = vboManager;
            r1.a_2 label = new g2.b_2(0.0F, 0.0F, numbers, "", 5, options, vbo);
            label.O0(0.75F);
            damageLabels.add(label);
            label.setVisible(false);
            label.S0(25);
            o0(label);
        }
        for (int i = 0; i < 3; i++) {
            Object textClassInit = g2.b_2.K0;
            n2.a_2 heal = this.healFont;
            i3.b_2 rightAlign = i3.b_2.RIGHT;
            g2.c_2 options = new g2.c_2(rightAlign);
            c3.e_2 vbo = vboManager;
            r1.a_2 label = new g2.b_2(0.0F, 0.0F, heal, "", 5, options, vbo);
            label.O0(0.75F);
            healLabels.add(label);
            label.setVisible(false);
            label.S0(25);
            o0(label);
        }
        for (int i = 0; i < 2; i++) {
            Object textClassInit = g2.b_2.K0;
            n2.a_2 font = bpFont;
            i3.b_2 rightAlign = i3.b_2.RIGHT;
            g2.c_2 options = new g2.c_2(rightAlign);
            c3.e_2 vbo = vboManager;
            r1.a_2 label = new g2.b_2(0.0F, 0.0F, font, "", 5, options, vbo);
            label.O0(0.75F);
            bpLabels.add(label);
            label.setVisible(false);
            label.S0(25);
            o0(label);
        }
        for (int i = 0; i < 2; i++) {
            Object textClassInit = g2.b_2.K0;
            n2.a_2 font = bpDamageFont;
            i3.b_2 rightAlign = i3.b_2.RIGHT;
            g2.c_2 options = new g2.c_2(rightAlign);
            c3.e_2 vbo = vboManager;
            r1.a_2 label = new g2.b_2(0.0F, 0.0F, font, "", 5, options, vbo);
            label.O0(0.75F);
            bpDamageLabels.add(label);
            label.setVisible(false);
            label.S0(25);
            o0(label);
        }
        // Eight message labels are created but not attached to the scene here.
        for (int i = 0; i < 8; i++) {
            Object textClassInit = g2.b_2.K0;
            n2.b_2 font = largeWhiteFont;
            i3.b_2 leftAlign = i3.b_2.LEFT;
            g2.c_2 options = new g2.c_2(leftAlign);
            c3.e_2 vbo = vboManager;
            g2.b_2 label = new g2.b_2(0.0F, 0.0F, font, "", 15, options, vbo);
            messageLabels.add(label);
        }
        // Panels slide in, wait, then fade out while moving up
        float leftStartX = -((x1.a_2) leftPanels.get(0)).d1();
        j_2 leftMoveIn = new j_2(0.3F, leftStartX, 0.0F);
        s1.b_2 leftDelay = new s1.b_2(1.0F);
        s1.a_2 leftFade = new s1.a_2(0.3F, 0.7F, 0.0F);
        float leftFromY = ((x1.a_2) leftPanels.get(0)).f0();
        float leftToY = ((x1.a_2) leftPanels.get(0)).f0() - 50.0F;
        s1.f_2[] leftOut = {leftFade, new k_2(0.3F, leftFromY, leftToY)};
        s1.f_2[] leftSteps = {leftMoveIn, leftDelay, new l_2(leftOut)};
        leftMotion = new FilterWrapper(leftSteps);
        float rightEndX = 800.0F - ((x1.a_2) rightPanels.get(0)).d1();
        j_2 rightMoveIn = new j_2(0.3F, 800.0F, rightEndX);
        s1.b_2 rightDelay = new s1.b_2(1.0F);
        s1.a_2 rightFade = new s1.a_2(0.3F, 0.7F, 0.0F);
        float rightFromY = ((x1.a_2) rightPanels.get(0)).f0();
        float rightToY = ((x1.a_2) rightPanels.get(0)).f0() - 50.0F;
        s1.f_2[] rightOut = {rightFade, new k_2(0.3F, rightFromY, rightToY)};
        s1.f_2[] rightSteps = {rightMoveIn, rightDelay, new l_2(rightOut)};
        rightMotion = new FilterWrapper(rightSteps);
        // Sixteen pooled weapon sprites, all from the same image. Each carries a red cover inset 3
        // px on every side: width − 6 and height − 6.
        for (int i = 0; i < 16; i++) {
            c2.e_2 weapon = resources.getSprite("gejiBuki");
            weapon.S0(5);
            weapon.N(0);
            Object rectangleClassInit = x1.a_2.z0;
            float coverWidth = weapon.d1() - 6.0F;
            float coverHeight = weapon.c1() - 6.0F;
            c3.e_2 vbo = vboManager;
            x1.a_2 cover = new x1.a_2(3.0F, 3.0F, coverWidth, coverHeight, vbo);
            cover.E(770, 771);
            cover.b(0.8F);
            cover.Q(1.0F, 0.0F, 0.0F);
            cover.S0(6);
            weapon.o0(cover);
            weapon.setVisible(false);
            resources.register(cover);
            weaponSprites.add(weapon);
        }
        // Taken from the first sprite, so every pooled weapon is assumed to share its width.
        weaponWidth = ((c2.e_2) weaponSprites.get(0)).d1();
        // Must follow the pool fill and weaponWidth above, since both are ready for it only from
        // here.
        setupWeaponSprites();
        setupLabels();
        (playerFrame = resources.getSprite("pWaku")).B(590.0F, 80.0F);
        playerFrame.S0(2);
        frontLayer.l1(playerFrame);
        r1.a_2 playerPanel = resources.getSprite("kijun");
        playerPanel.N0(playerFrame);
        playerPanel.S0(2);
        o0(playerPanel);
        Object rectangleClassInit = x1.a_2.z0;
        c3.e_2 hpVbo = vboManager;
        (playerHpBar = new x1.a_2(15.0F, 65.0F, 170.0F, 9.0F, hpVbo)).E(770, 771);
        playerHpBar.Q(0.216F, 0.216F, 0.216F);
        playerPanel.o0(playerHpBar);
        resources.register(playerHpBar);
        // Read while the bar still has its constructed size (170), before the h1(0.0F) call below.
        // The same order is used for enemyHpBarWidth.
        playerHpBarWidth = playerHpBar.d1();
        c3.e_2 bpVbo = vboManager;
        (playerBpBar = new x1.a_2(15.0F, 105.0F, 170.0F, 9.0F, bpVbo)).E(770, 771);
        playerBpBar.Q(0.216F, 0.216F, 0.216F);
        playerPanel.o0(playerBpBar);
        resources.register(playerBpBar);
        playerHpBar.h1(0.0F);
        playerBpBar.h1(0.0F);
        a3.e_2 playerRegion = resources.getTiledRegion("p" + player.characterId);
        c3.e_2 playerVbo = vboManager;
        (playerSprite = new EffectSprite(0.0F, 0.0F, playerRegion, playerVbo)).B(720.0F, 340.0F);
        playerSprite.S0(2);
        o0(playerSprite);
        playerSprite.w1(base.AnimationData.PLAYER);
        playerSprite.O0(2.2F);
        playerSprite.N(0);
        model.StageInfo tutorialInfo = this.stageInfo;
        // Tutorial only: a full-screen 800x480 black layer at alpha 0.5 and layer 30, so it sits
        // over the pop-up labels. It stays null otherwise.
        if (tutorialInfo.stage == 11 && tutorialInfo.area == 1 && tutorialInfo.clearCount == 0) {
            c3.e_2 overlayVbo = vboManager;
            (tutorialOverlay = new x1.a_2(0.0F, 0.0F, 800.0F, 480.0F, overlayVbo)).E(770, 771);
            tutorialOverlay.Q(0.0F, 0.0F, 0.0F);
            tutorialOverlay.b(0.5F);
            tutorialOverlay.S0(30);
            o0(tutorialOverlay);
            tutorialOverlay.setVisible(false);
            resources.register(tutorialOverlay);
        }
        if (!practiceMode) {
            // Non-practice only. partnerCard, partnerSprite and helperSprite remain null in
            // practice, which matches the partner and helper timers being skipped there.
            model.PartyMember member = partyDao.findMember(settings.selectedPartner);
            model.CardData card = cardDao.findById(member.cardId);
            partnerCard = card;
            card.level = member.level;
            // Doubles power on the card object just loaded for this battle.
            if (partnerBoosted) {
                card.power *= 2;
            }
            // Kind 3 cards carry a linked card that is loaded alongside. The helper uses the same
            // rule.
            if (card.kind == 3) {
                partnerLinkedCard = cardDao.findById(card.linkedId);
            }
            a3.e_2 partnerRegion = resources.getTiledRegion("otomo" + partnerCard.imageId);
            c3.e_2 partnerVbo = vboManager;
            (partnerSprite = new EffectSprite(0.0F, 0.0F, partnerRegion, partnerVbo)).B(700.0F, 365.0F);
            partnerSprite.S0(3);
            o0(partnerSprite);
            partnerSprite.z1(6);
            partnerSprite.O0(2.0F);
            List candidates = cardDao.findWhere("STAGE <=" + this.stageInfo.stage + " AND KIND = 8 AND JUEL = 0 AND MISE_FLG = 1");
            if (candidates.size() != 0) {
                // Math.random() is below 1, so the index is always between 0 and size − 1.
                model.CardData helper = (model.CardData) candidates.get((int) (Math.random() * candidates.size()));
                helperCard = helper;
                if (helper.kind == 3) {
                    helperLinkedCard = cardDao.findById(helper.linkedId);
                }
                a3.e_2 helperRegion = resources.getTiledRegion("otomo" + helperCard.imageId);
                c3.e_2 helperVbo = vboManager;
                (helperSprite = new EffectSprite(0.0F, 0.0F, helperRegion, helperVbo)).B(100.0F, 365.0F);
                helperSprite.S0(3);
                o0(helperSprite);
                helperSprite.z1(12);
                helperSprite.O0(2.0F);
                helperSprite.setVisible(false);
                helperSprite.N(0);
            } else {
                // No candidate helper: a hidden sprite is built but never attached with o0, so
                // helperSprite is still non-null for later code.
                a3.e_2 placeholderRegion = resources.getTiledRegion("otomo1");
                c3.e_2 placeholderVbo = vboManager;
                (helperSprite = new EffectSprite(0.0F, 0.0F, placeholderRegion, placeholderVbo)).setVisible(false);
                helperSprite.N(2);
            }
        }
        Object textClassInit = g2.b_2.K0;
        n2.b_2 levelFont = whiteFont;
        String levelString = "" + player.level;
        i3.b_2 rightAlign = i3.b_2.RIGHT;
        g2.c_2 levelOptions = new g2.c_2(rightAlign);
        c3.e_2 levelVbo = vboManager;
        (playerLevelText = new g2.b_2(45.0F, 7.0F, levelFont, levelString, 3, levelOptions, levelVbo)).S0(20);
        playerPanel.o0(playerLevelText);
        n2.b_2 nameFont = whiteFont;
        String playerName = playerStatus.name;
        g2.c_2 nameOptions = new g2.c_2(rightAlign);
        c3.e_2 nameVbo = vboManager;
        (playerNameText = new g2.b_2(11.0F, 32.0F, nameFont, playerName, 10, nameOptions, nameVbo)).S0(20);
        playerPanel.o0(playerNameText);
        n2.b_2 hpTextFont = whiteFont;
        g2.c_2 hpOptions = new g2.c_2(rightAlign);
        c3.e_2 hpTextVbo = vboManager;
        (playerHpText = new g2.b_2(50.0F, 73.0F, hpTextFont, "", 15, hpOptions, hpTextVbo)).S0(20);
        playerHpText.u1(playerStatus.hp + " / " + playerStatus.maxHp);
        playerPanel.o0(playerHpText);
        n2.b_2 bpTextFont = whiteFont;
        g2.c_2 bpOptions = new g2.c_2(rightAlign);
        c3.e_2 bpTextVbo = vboManager;
        (playerBpText = new g2.b_2(50.0F, 113.0F, bpTextFont, "", 15, bpOptions, bpTextVbo)).S0(20);
        playerBpText.u1((int) playerStatus.bp + " / " + playerStatus.maxBp);
        playerPanel.o0(playerBpText);
        (this.enemyFrame = resources.getSprite("pWaku")).B(10.0F, 10.0F);
        this.enemyFrame.S0(2);
        (enemyStatusPanel = resources.getSprite("kijun")).N0(this.enemyFrame);
        enemyStatusPanel.S0(2);
        o0(enemyStatusPanel);
        enemyStatusPanel.setVisible(false);
        stageEnemies = enemyDao.findWhere("STAGE = " + activity.stageNumber);
        ((g2.b_2) leftLabels.get(0)).u1(" 2\u9023\u6295\u3052");
        ((g2.b_2) leftLabels.get(0)).u1(" 3\u9023\u6295\u3052");
        ((g2.b_2) leftLabels.get(0)).u1("  \u6bd2\u306e\u5203");
        ((g2.b_2) leftLabels.get(0)).u1(" \u4e00\u6483\u306e\u5203");
        ((g2.b_2) leftLabels.get(0)).u1("\u30c9\u30ec\u30a4\u30f3\u30bd\u30fc\u30c9");
        ((g2.b_2) leftLabels.get(0)).u1("\u30ea\u30bb\u30c3\u30c8\u30bd\u30fc\u30c9");
        ((g2.b_2) leftLabels.get(0)).u1("  2\u9023\u661f");
        ((g2.b_2) leftLabels.get(0)).u1("  3\u9023\u661f");
        ((g2.b_2) leftLabels.get(0)).u1("  \u771f\u7a7a\u65ac");
        ((g2.b_2) leftLabels.get(0)).u1("  \u6b21\u5143\u65ac");
        ((g2.b_2) leftLabels.get(0)).u1(" \u9ad8\u901f\u6295\u3052");
        ((g2.b_2) leftLabels.get(0)).u1(" \u6d41\u661f\u6295\u3052");
        // Every stage enemy is scaled up front. Outside practice, the stage level is used. In
        // practice, enemy id 12 uses 500 and every other id uses id squared, so id 5 scales by 25.
        for (model.EnemyData enemyRecord : (List<model.EnemyData>) stageEnemies) {
            model.EnemyData enemy;
            if (!practiceMode) {
                enemy = scaleEnemy(enemyRecord, this.stageInfo.level);
            } else {
                int enemyId = enemyRecord.id;
                if (enemyId == 12) {
                    enemy = scaleEnemy(enemyRecord, 500.0F);
                } else {
                    enemy = scaleEnemy(enemyRecord, enemyId * enemyId);
                }
            }
            // Card slots 1–5 are read in order and empty slots (0) are skipped, so cards holds
            // only real cards, in slot order.
            List cards = enemy.cards = new ArrayList<>();
            int firstCard = enemy.card1;
            if (firstCard != 0) {
                cards.add(prepareEnemyCard(cardDao.findById(firstCard), enemy));
            }
            int secondCard = enemy.card2;
            if (secondCard != 0) {
                enemy.cards.add(prepareEnemyCard(cardDao.findById(secondCard), enemy));
            }
            int thirdCard = enemy.card3;
            if (thirdCard != 0) {
                enemy.cards.add(prepareEnemyCard(cardDao.findById(thirdCard), enemy));
            }
            int fourthCard = enemy.card4;
            if (fourthCard != 0) {
                enemy.cards.add(prepareEnemyCard(cardDao.findById(fourthCard), enemy));
            }
            int fifthCard = enemy.card5;
            if (fifthCard != 0) {
                enemy.cards.add(prepareEnemyCard(cardDao.findById(fifthCard), enemy));
            }
            for (model.CardData enemyCard : (List<model.CardData>) enemy.cards) {
                int cardId = enemyCard.id;
                // Flags are raised if any enemy on the stage, not just the chosen one, has a card
                // in 117–119 or 120–122.
                if (cardId >= 117 && cardId <= 119) {
                    hasLowerSkillCard = true;
                }
                if (cardId >= 120 && cardId <= 122) {
                    hasUpperSkillCard = true;
                }
                ((g2.b_2) leftLabels.get(0)).u1(enemy.name);
                ((g2.b_2) leftLabels.get(0)).u1(enemyCard.name + "  " + enemyCard.bpCost + " BP");
            }
        }
        // Loaded in every mode, including practice.
        specialCard = cardDao.findById(115);
        // The tutorial always faces the first listed enemy, as does practice.
        if (!practiceMode) {
            model.StageInfo tutorialCheck = this.stageInfo;
            if (tutorialCheck.stage != 11 || tutorialCheck.area != 1 || tutorialCheck.clearCount != 0) {
                enemyIndex = (int) (Math.random() * (stageEnemies.size() - 1));
            } else {
                enemyIndex = 0;
            }
        } else {
            enemyIndex = 0;
        }
        model.EnemyData selected = (model.EnemyData) stageEnemies.get(enemyIndex);
        currentEnemy = selected;
        enemyCards = selected.cards;
        if (practiceMode) {
            enemyAttackInterval = 0.71F;
            enemyCardRate = 0.9F;
        } else {
            int currentStage = activity.stageNumber;
            if (currentStage > 60) {
                enemyAttackInterval = 0.5F;
            } else {
                // stageNumber is an int, so each band of ten shares values. Stage 25 gives 0.91 −
                // 2 × 0.05 = 0.81 s between attacks. Stage 60 gives 0.61 s. Anything above 60 is
                // fixed at 0.5 s.
                enemyAttackInterval = 0.91F - currentStage / 10 * 0.05F;
            }
            // Applies to every stage outside practice. Stage 25 gives 0.7 + 0.1 = 0.8, and stage
            // 60 gives 1.0.
            enemyCardRate = currentStage / 10 * 0.05F + 0.7F;
        }
        // One rate per non-zero card slot, in slot order, so enemyCardRates lines up index for
        // index with enemyCards.
        if (selected.card1 != 0) {
            enemyCardRates.add(Float.valueOf(enemyCardRate));
        }
        if (currentEnemy.card2 != 0) {
            enemyCardRates.add(Float.valueOf(enemyCardRate));
        }
        if (currentEnemy.card3 != 0) {
            enemyCardRates.add(Float.valueOf(enemyCardRate));
        }
        if (currentEnemy.card4 != 0) {
            enemyCardRates.add(Float.valueOf(enemyCardRate));
        }
        if (currentEnemy.card5 != 0) {
            enemyCardRates.add(Float.valueOf(enemyCardRate));
        }
        // Enemies without a still image use an animated sprite instead
        c2.e_2 enemyImage = resources.getSprite("" + currentEnemy.id);
        this.enemySprite = enemyImage;
        if (enemyImage != null) {
            // Centred over the cliff's width less 10 px, and raised above the cliff top by 1.5
            // times the sprite's height, less 15 px. The unscaled size is used, since the 2.2
            // scale is applied after.
            enemyImage.B((cliffSprite.d1() - 10.0F) / 2.0F - this.enemySprite.d1() / 2.0F,
                    cliffSprite.f0() - (this.enemySprite.c1() + this.enemySprite.c1() / 2.0F) + 15.0F);
            this.enemySprite.S0(2);
            o0(this.enemySprite);
            this.enemySprite.O0(2.2F);
            this.enemySprite.setVisible(false);
            this.enemySprite.E(770, 771);
            this.enemySprite.N(0);
        } else {
            a3.e_2 enemyRegion = resources.getTiledRegion("" + currentEnemy.id);
            // The assignment inside the parentheses completes before the arguments to B are
            // evaluated, so enemyAnimatedSprite is already set when its size is read.
            c3.e_2 enemyVbo = vboManager;
            (enemyAnimatedSprite = new EffectSprite(0.0F, 0.0F, enemyRegion, enemyVbo))
                    .B((cliffSprite.d1() - 10.0F) / 2.0F - enemyAnimatedSprite.d1() / 2.0F, cliffSprite.f0() - (enemyAnimatedSprite.c1() + enemyAnimatedSprite.c1() / 2.0F) + 15.0F);
            enemyAnimatedSprite.S0(2);
            o0(enemyAnimatedSprite);
            enemyAnimatedSprite.O0(2.2F);
            enemyAnimatedSprite.setVisible(false);
            enemyAnimatedSprite.E(770, 771);
            enemyAnimatedSprite.n1(true);
            enemyAnimatedSprite.w1(base.AnimationData.ENEMY);
            enemyAnimatedSprite.N(0);
        }
        c3.e_2 enemyHpVbo = vboManager;
        (enemyHpBar = new x1.a_2(15.0F, 65.0F, 170.0F, 9.0F, enemyHpVbo)).E(770, 771);
        enemyHpBar.Q(0.216F, 0.216F, 0.216F);
        enemyStatusPanel.o0(enemyHpBar);
        resources.register(enemyHpBar);
        enemyHpBarWidth = enemyHpBar.d1();
        c3.e_2 enemyBpVbo = vboManager;
        (enemyBpBar = new x1.a_2(15.0F, 105.0F, 170.0F, 9.0F, enemyBpVbo)).E(770, 771);
        enemyBpBar.Q(0.216F, 0.216F, 0.216F);
        enemyStatusPanel.o0(enemyBpBar);
        resources.register(enemyBpBar);
        n2.b_2 enemyLevelFont = whiteFont;
        String enemyLevelString = "" + this.stageInfo.level;
        i3.b_2 enemyAlign = i3.b_2.RIGHT;
        g2.c_2 enemyLevelOptions = new g2.c_2(enemyAlign);
        c3.e_2 enemyLevelVbo = vboManager;
        (enemyLevelText = new g2.b_2(45.0F, 7.0F, enemyLevelFont, enemyLevelString, 3, enemyLevelOptions, enemyLevelVbo)).S0(20);
        enemyStatusPanel.o0(enemyLevelText);
        n2.b_2 enemyNameFont = whiteFont;
        String enemyName = currentEnemy.name;
        g2.c_2 enemyNameOptions = new g2.c_2(enemyAlign);
        c3.e_2 enemyNameVbo = vboManager;
        (enemyNameText = new g2.b_2(11.0F, 32.0F, enemyNameFont, enemyName, 10, enemyNameOptions, enemyNameVbo)).S0(20);
        enemyStatusPanel.o0(enemyNameText);
        n2.b_2 enemyHpFont = whiteFont;
        g2.c_2 enemyHpOptions = new g2.c_2(enemyAlign);
        c3.e_2 enemyHpTextVbo = vboManager;
        (enemyHpText = new g2.b_2(50.0F, 73.0F, enemyHpFont, "", 15, enemyHpOptions, enemyHpTextVbo)).S0(20);
        enemyHpText.u1(currentEnemy.hp + " / " + currentEnemy.maxHp);
        enemyStatusPanel.o0(enemyHpText);
        n2.b_2 enemyBpFont = whiteFont;
        g2.c_2 enemyBpOptions = new g2.c_2(enemyAlign);
        c3.e_2 enemyBpTextVbo = vboManager;
        (enemyBpText = new g2.b_2(50.0F, 113.0F, enemyBpFont, "", 15, enemyBpOptions, enemyBpTextVbo)).S0(20);
        enemyBpText.u1((int) currentEnemy.bp + " / " + currentEnemy.maxBp);
        enemyStatusPanel.o0(enemyBpText);
        enemyHpBar.h1(0.0F);
        enemyBpBar.h1(0.0F);
        // Set before any timer or update handler is registered.
        initialized = true;
        T0();
        // Per-frame hook. The timers below run at their own fixed periods.
        L0(updateHandler = new l1.d_2() {
            @Override
            public void V(float elapsed) {
                BattleScene.this.onUpdate(elapsed);
            }
        });
        List gaugeList = this.timerHandlers;
        o1.a_2 gaugeCallback = new o1.a_2() {
            @Override
            public void a(o1.b_2 handler) {
                BattleScene.this.updateTimers();
            }
        };
        // Each timer is appended to timerHandlers and then registered by taking the last element.
        // This keeps the list in sync with what is registered, so it holds every handler this
        // scene owns.
        gaugeList.add(new o1.b_2(0.03215434F, true, gaugeCallback));
        List gaugeAdded = this.timerHandlers;
        L0((l1.d_2) gaugeAdded.get(gaugeAdded.size() - 1));
        List attackList = this.timerHandlers;
        // The interval is read once here. Changing enemyAttackInterval later does not change this
        // timer's period.
        float interval = enemyAttackInterval;
        o1.a_2 attackCallback = new o1.a_2() {
            @Override
            public void a(o1.b_2 handler) {
                BattleScene.this.enemyAttack(null);
            }
        };
        attackList.add(new o1.b_2(interval, true, attackCallback));
        List attackAdded = this.timerHandlers;
        L0((l1.d_2) attackAdded.get(attackAdded.size() - 1));
        List barList = this.timerHandlers;
        o1.a_2 barCallback = new o1.a_2() {
            @Override
            public void a(o1.b_2 handler) {
                BattleScene.this.updateBars();
            }
        };
        barList.add(new o1.b_2(0.019960081F, true, barCallback));
        List barAdded = this.timerHandlers;
        L0((l1.d_2) barAdded.get(barAdded.size() - 1));
        List effectList = this.timerHandlers;
        o1.a_2 effectCallback = new o1.a_2() {
            @Override
            public void a(o1.b_2 handler) {
                BattleScene.this.updateEffects();
            }
        };
        effectList.add(new o1.b_2(0.03436426F, true, effectCallback));
        List effectAdded = this.timerHandlers;
        L0((l1.d_2) effectAdded.get(effectAdded.size() - 1));
        List stateList = this.timerHandlers;
        o1.a_2 stateCallback = new o1.a_2() {
            @Override
            public void a(o1.b_2 handler) {
                BattleScene.this.checkState();
            }
        };
        // The slowest timer, every 2.51 s.
        stateList.add(new o1.b_2(2.51F, true, stateCallback));
        List stateAdded = this.timerHandlers;
        L0((l1.d_2) stateAdded.get(stateAdded.size() - 1));
        if (!practiceMode) {
            // Higher partner levels act more often
            float partnerInterval = 2.0F - (partnerCard.level - 1) / 5;
            List partnerList = this.timerHandlers;
            o1.a_2 partnerCallback = new o1.a_2() {
                @Override
                public void a(o1.b_2 handler) {
                    BattleScene.this.partnerTurn(partnerInterval);
                }
            };
            // The partner fires every 0.08 s plus its interval. The helper is fixed at 1.55 s.
            // Both run only outside practice.
            partnerList.add(new o1.b_2(0.08F + partnerInterval, true, partnerCallback));
            List partnerAdded = this.timerHandlers;
            L0((l1.d_2) partnerAdded.get(partnerAdded.size() - 1));
            List helperList = this.timerHandlers;
            o1.a_2 helperCallback = new o1.a_2() {
                @Override
                public void a(o1.b_2 handler) {
                    BattleScene.this.helperTurn(1.55F);
                }
            };
            helperList.add(new o1.b_2(1.55F, true, helperCallback));
            List helperAdded = this.timerHandlers;
            L0((l1.d_2) helperAdded.get(helperAdded.size() - 1));
        }
    }
}

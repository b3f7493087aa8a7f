package jp.welbefen;

import java.util.List;

import align.TextAlign;
import card.CardEntry;
import card.CardStats;
import card.EquipSlots;
import card.ItemData;
import card.PlayerHitPoints;
import app.input.AbstractKeyHandler;
import app.input.GameDataTables;
import app.input.ResourceLoader;
import entity.Frame;
import font.TextFont;
import input.Interactive;
import motion.ColorTint;
import motion.CurveMotion;
import motion.Motion;
import motion.MotionBase;
import motion.Pulse;
import motion.VerticalMotion;
import music.BgmTrack;
import render.BodyType;
import render.GlContext;
import settings.SettingsStore;
import shape.ActorList;
import sound.SoundEffect;
import sprite.Image;
import sprite.Panel;
import sprite.Sprite;
import store.AudioManager;
import store.EquipmentStore;
import text.TextLabel;
import text.TextStyle;
import texture.Texture;
import texture.TextureRegion;
import timer.Action;
import timer.DelayedAction;
import update.Effect;

public class BattleScene extends AbstractKeyHandler implements Sprite.ClickListener, Interactive {
    private TextFont altTexture;
    TextLabel playerLabel;
    ActorList baseBar;
    TextLabel levelLabel;
    private Panel[] sprites;
    TextLabel dialogText;
    private boolean effectsLowChance;
    Panel attackIcon;
    Panel choiceButton;
    boolean finished;
    private BgmTrack bgm;
    BgmTrack altBgm;
    BgmTrack extraBgm;
    EffectSprite baseSprite;
    int messageIndex;
    private int animationToken;
    int choiceMode;
    private boolean finaleStarted;
    ItemData baseCard;
    private ItemData defaultCard;
    boolean endingPlayed;
    private FilterWrapper filterSupplier;
    Panel backdropSprite;
    EffectSprite defaultTarget;
    SoundEffect uiSound;
    private Panel framePanel;
    SoundEffect hitSound;
    PlayerHitPoints enemy;
    SoundEffect alertSound;
    Panel overlayPanel;
    Panel iconPanel;
    private float animationTime;
    private SoundEffect flashOverlay;
    SoundEffect backgroundImage;
    private SoundEffect beam;
    ActorList msgBoard;
    ActorList noticeBoard;
    private Sprite cursorSprite;
    boolean autoPlay;
    private Sprite selectedSprite;
    float barWidthB;
    Sprite backLayer;
    private boolean paused;
    private float scrollSpeed;
    boolean inputLocked;
    private boolean menuOpen;
    private boolean touchHeld;
    boolean tutorialActive;
    TextFont camera;
    List activeSprites;
    List blockList;
    private List panels;
    List hintBars;
    private List flashItems;
    private List rightLabels;
    List bulletPool;
    private List expLabelsSecondary;
    List messages;
    private List effects;
    private List doomedItems;
    List effectPool;
    List actionQueue;
    private float[] layoutValues;
    boolean battleOver;
    BaseShopScreen game;
    private SettingsStore settings;
    GlContext viewport;
    ResourceLoader assetLoader;
    CardStats playerStats;
    private EquipSlots equipSlots;
    private AudioManager audioManager;
    private EquipmentStore equipmentStore;

    /**
     * Animated effect sprite that stops updating while the scene is paused.
     */
    public class EffectSprite extends Image {
        public EffectSprite(float x, float y, Texture texture, GlContext viewport) {
            super(x, y, texture, viewport, BodyType.DYNAMIC);
        }

        @Override
        protected void applyScale(float maxSize) {
            // Scaling is skipped while paused, so the sprite keeps its current scale until the
            // scene resumes.
            if (!paused) {
                super.applyScale(maxSize);
            }
        }
    }

    public class FilterWrapper extends MotionBase {
        public FilterWrapper(Motion action) {
            super(action);
        }

        public FilterWrapper(Motion... actions) {
            super(actions);
        }

        @Override
        public float getValue(float elapsedTime, Object object) {
            // The target is cast to Frame, so any other object type throws ClassCastException.
            return valueFor(elapsedTime, (Frame)object);
        }

        public float valueFor(float elapsedTime, Frame frame) {
            // While paused, the elapsed time is passed through unchanged instead of the wrapped
            // motions' value.
            if (paused) {
                return elapsedTime;
            }
            return super.getValue(elapsedTime, frame);
        }
    }

    /**
     * Play an active card by sprite id and dispatch its effect.
     */
    public void playCard(Sprite sprite) {
        Sprite cardSprite;
        int index = sprite.getIndex();
        // Sprite index 59 is not looked up in activeSprites. A fresh level-1 entry built from
        // baseCard's damage and defaultCard is attached to the clicked sprite itself.
        if (index == 59) {
            CardEntry bCard = new CardEntry();
            bCard.level = 1;
            bCard.hits = 0;
            bCard.baseDamage = this.baseCard.damageBase;
            bCard.data = this.defaultCard;
            sprite.setData(bCard);
            cardSprite=sprite;
        } else {
            cardSprite = (Sprite) this.activeSprites.get(index);
        }
        final CardEntry card = (CardEntry) cardSprite.getData();
        int requiredVersions;
        // Hits and level-ups only count while the battle is running, for cards below level 9 and
        // for non-item categories. Level 9 is therefore the cap.
        if (battleOver || card.level >= 9 || GameDataTables.categoryNames[card.data.category].equals("item")) {
            //nop
        } else {
            card.hits++;
            // The hit threshold is 8 × level for levels 1 to 8, e.g. a level-3 card needs 24 hits
            // to reach level 4.
            switch (card.level) {
                case 1:
                    requiredVersions = 8;
                    break;
                case 2:
                    requiredVersions = 16;
                    break;
                case 3:
                    requiredVersions = 24;
                    break;
                case 4:
                    requiredVersions = 32;
                    break;
                case 5:
                    requiredVersions = 40;
                    break;
                case 6:
                    requiredVersions  =48;
                    break;
                case 7:
                    requiredVersions = 56;
                    break;
                case 8:
                    requiredVersions = 64;
                    break;
                default:
                    requiredVersions = 0;
            }
            // Compound assignment to an int truncates, e.g. level 1 in category 2 needs (int)(8 ×
            // 0.85) = 6 hits, and level 8 in category 3 needs (int)(64 × 0.7) = 44.
            if (card.data.category == 2) {
                requiredVersions *= 0.85f;
            }
            if (card.data.category == 3) {
                requiredVersions *= 0.7f;
            }
            if (card.hits >= requiredVersions) {
                // The level-up sound is posted to the UI thread instead of being played here.
                game.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        game.applySe(backgroundImage);
                    }
                });
                ++card.level;
                card.hits = 0;
                // The new data is rebuilt from card.template at the new level, not from the
                // previous level's data.
                ItemData card2 = card.data = cloneScaled(card.template, card.level);
                ((TextLabel) cardSprite.getChild(3)).setText(card.level + "");
                ((TextLabel) cardSprite.getChild(4)).setText("            \n" + card2.cost);
                final Panel levelUp = (Panel)this.assetLoader.loadPanel("levelup");
                // Centred horizontally above the clicked sprite, not above cardSprite.
                levelUp.setPosition(sprite.getX() + sprite.getWidth() / 2.0F - levelUp.getWidth() / 2.0F,
                        sprite.getY() - levelUp.getHeight());
                levelUp.setLifetime(10);
                addChild(levelUp);
                Motion[] actions = new Motion[] {
                        new VerticalMotion(0.8f,levelUp.getY(), levelUp.getY()-20),
                        new Pulse(0.4f),
                        new ColorTint(0.2f, 1.0f, 0.0f)
                };
                FilterWrapper levelupMotion = new FilterWrapper(actions);
                levelUp.addAction(levelupMotion);
                TextureRegion tex = assetLoader.loadTexture("effect25");
                final EffectSprite effect = new EffectSprite(0.0f, 0.0f, tex, viewport);
                // Centred on the clicked sprite, then raised 65 px.
                effect.setPosition(sprite.getX() + sprite.getWidth() / 2.0F - effect.getWidth() / 2.0F,
                        sprite.getY() + sprite.getHeight() / 2.0F - effect.getHeight() / 2.0F - 65);
                addChild(effect);
                effect.setScale(1.7f);
                effect.setLifetime(1);
                effect.play(40, false);
                this.refreshTweens();
                // The level-up effect finishes after 1.0 s and is hidden at 1.4 s.
                actionQueue.add(new DelayedAction(1.0F, new Action() {
                    @Override
                    public void run(DelayedAction action) {
                        effect.finish();
                    }
                }));
                // Each DelayedAction is scheduled by fetching the last queue element, so
                // scheduleEffect has to follow its add directly.
                this.scheduleEffect((Effect)actionQueue.get(actionQueue.size()-1));
                actionQueue.add(new DelayedAction(1.4f, new Action() {
                    @Override
                    public void run(DelayedAction action) {
                        effect.setVisible(false);
                    }
                }));
                this.scheduleEffect((Effect)actionQueue.get(actionQueue.size()-1));
                // The first level-up while choiceMode is above 2 starts the finale. finaleStarted
                // keeps it from running a second time.
                if(2<choiceMode&&!finaleStarted){
                    choiceMode=4;
                    finaleStarted=true;
                    finished=true;
                    game.fadingOut=true;
                    hideSprite(this.backLayer);
                    for(Sprite spr : (List<Sprite>) activeSprites){
                        hideSprite(spr);
                    }
                    // The tutorial messages start 1 s after the finale hides the card sprites.
                    actionQueue.add(new DelayedAction(1.0F, new Action() {
                        @Override
                        public void run(DelayedAction action) {
                            endingPlayed=true;
                            finished = true;
                            game.fadingOut = true;
                            baseBar.setAlpha(0.5F);
                            baseBar.setLifetime(30);
                            baseBar.setVisible(true);
                            helperSprite.setVisible(true);
                            messages.clear();
                            messages.add("武器は一定回数使うと\nレベルアップします。");
                            messages.add("レベルが上がると[耐久度アップ]\n[消費BP減少],[攻撃力アップ]等の\nオプションが付きます。");
                            messages.add("また、レベル5で奥義、\nレベル9で秘義を使用できます。");
                            choiceButton.setVisible(true);
                            attackIcon.setVisible(true);
                            dialogText.setVisible(true);
                            messageIndex = 0;
                            dialogText.setText((CharSequence) messages.get(messageIndex));
                            String str = (String)dialogText.getText();
                            int linescount = str.split("\\n").length;
                            // The vertical position follows the line count. Text of more than
                            // three lines keeps its previous Y.
                            switch (linescount) {
                                case 1:
                                    dialogText.setY(191);
                                    break;
                                case 2:
                                    dialogText.setY(175);
                                    break;
                                case 3:
                                    dialogText.setY(148);
                                    break;
                            }
                            String[] linestemp = str.split("\\n");
                            int maxlinelength = 0;
                            for(String linetemp : linestemp){
                                if(maxlinelength<linetemp.length()){
                                    maxlinelength=linetemp.length();
                                }
                            }
                            // Centred on x = 400, then shifted left by 0.35 px per character of
                            // the longest line, e.g. 14 characters gives 4.9 px.
                            dialogText.setX(400 - dialogText.getWidth() / 2.0f - maxlinelength * 0.35f);
                            autoPlay = true;
                            refreshTweens();
                        }
                    }
                    ));
                    this.scheduleEffect((Effect)actionQueue.get(actionQueue.size() -1));
                }

            }
        }
        // Per-play copy of the card data. Later changes such as effectType overrides go to this
        // copy, not to card.data, and only the fields listed here carry over. It is taken after
        // any level-up above, so the play that levels a card already uses the new level's stats.
        ItemData raw=card.data;
        ItemData c=new ItemData();
        c.id=raw.id;
        c.category=raw.category;
        c.cost=raw.cost;
        c.amount=raw.amount;
        c.effectType=raw.effectType;
        c.currentDamage=c.damageBase=raw.damageBase;
        c.grade=raw.grade;
        c.hitCount=raw.hitCount;
        c.count=raw.count;
        // The played card is disabled and moved to layer 1 for the rest of the play.
        cardSprite.setEnabled(false);
        cardSprite.setLayer(1);
        String cat = GameDataTables.categoryNames[c.category];
        if (cat.equals("item")) {
            game.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    game.applySe(flashOverlay);
                }
            });
            int rank = c.grade;
            // Effect texture is picked by grade: 10 uses effect25, 7–9 effect27, 4–6 effect21, and
            // anything else effect26.
            String deffectstr = "26";
            if(rank==10)deffectstr="25";
            if(7<=rank&&rank<=9)deffectstr="27";
            if(4<=rank&&rank<=6)deffectstr="21";
            TextureRegion tex = this.assetLoader.loadTexture("effect" + deffectstr);
            final EffectSprite effect = new EffectSprite(0.0F, 0.0F, tex, viewport);
            effect.play(50, false);
            effect.setLifetime(3);
            effect.setPosition(baseSprite.getX() + baseSprite.getWidth() / 2.0F - effect.getWidth() / 2.0F,
                    baseSprite.getY() + baseSprite.getHeight() / 2.0F - effect.getHeight() / 2.0F);
            addChild(effect);
            // Within each grade band the middle grade gets 1.5× scale raised by a quarter height.
            // The top grade and grade 10 get 2× scale raised by half height.
            if(c.grade==2||c.grade==5||c.grade==8){
                effect.setScale(1.5f);
                effect.setY(effect.getY()-effect.getHeight()/4);
            }
            if(c.grade==3||c.grade==6||c.grade==9){
                effect.setScale(2.0f);
                effect.setY(effect.getY()-effect.getHeight()/2);
            }
            if(c.grade==10){
                effect.setScale(2.0f);
                effect.setY(effect.getY()-effect.getHeight()/2);
            }

            // Grades 1–3 and 7–9 restore points, grades 4–6 restore gauge, and grade 10 fills both
            // to their maximum.
            if ((1 <= rank && rank <= 3) || (7 <= rank && rank <= 9)) {
                // Grade 7 resets baseSprite only from index 1, grade 8 only from index 2, and
                // grade 9 from any non-zero index.
                if (rank == 7 && baseSprite.getIndex() == 1) {
                    baseSprite.setIndex(0);
                    baseSprite.reset();
                }
                if (c.grade == 8 && baseSprite.getIndex() == 2) {
                    baseSprite.setIndex(0);
                    baseSprite.reset();
                }
                if (c.grade == 9 && baseSprite.getIndex() != 0) {
                    baseSprite.setIndex(0);
                    baseSprite.reset();
                }
                playerStats.points += c.amount;
                // Points are clamped to maxPoints after adding.
                if(playerStats.points>playerStats.maxPoints)playerStats.points=playerStats.maxPoints;
                playerLabel.setText(playerStats.points + " / " + playerStats.maxPoints);
                // The fill covers the empty part of the bar, e.g. barWidthB 200 at 30/120 points
                // gives 150. The X then keeps its right edge at barWidthB + 15.
                msgBoard.setFill(barWidthB - (float) playerStats.points / (float)playerStats.maxPoints * barWidthB);
                msgBoard.setX(barWidthB + 15.0F - msgBoard.getWidth());
                TextLabel amountlabel=null;
                // An inactive label from the pool is reused. A new one is made only when all are
                // busy, so the pool only grows.
                for(TextLabel poolamountlabel:(List<TextLabel>)bulletPool){
                    if(poolamountlabel.isActive()){
                        continue;
                    }
                    amountlabel=poolamountlabel;
                    amountlabel.setVisible(true);
                    break;
                }
                if(amountlabel==null){
                    amountlabel=new TextLabel(0.0F, 0.0F, camera, "", 5, new TextStyle(TextAlign.RIGHT), viewport);
                    amountlabel.setScale(0.75f);
                    bulletPool.add(amountlabel);
                    amountlabel.setLifetime(25);
                    addChild(amountlabel);
                }
                amountlabel.setPosition(effect.getX() + 10.0f, effect.getY() + 20.0f);
                amountlabel.setText(c.amount + "");
                amountlabel.setLifetime(20);
                amountlabel.setVisible(true);
                Motion actions[] = new Motion[] {
                        new CurveMotion(0.5f, amountlabel.getX(), amountlabel.getX(), amountlabel.getY(), amountlabel.getY(), 30.0f),
                        new CurveMotion(0.3f, amountlabel.getX(), amountlabel.getX(), amountlabel.getY(), amountlabel.getY(), 10.f)
                };
                FilterWrapper action = new FilterWrapper(actions);
                amountlabel.addAction(action);
                playStageResultMessage();
                final TextLabel finalamountlabel=amountlabel;
                actionQueue.add(new DelayedAction(1.0F, new Action() {
                    @Override
                    public void run(DelayedAction action) {
                        finalamountlabel.setVisible(false);
                    }
                }));
                this.scheduleEffect((Effect)actionQueue.get(actionQueue.size()-1));
            }
            if (4 <= rank && rank <= 6) {
                playerStats.gauge += (float)c.amount;
                if(playerStats.gauge>playerStats.maxGauge)playerStats.gauge=playerStats.maxGauge;
                levelLabel.setText((int)playerStats.gauge + " / " + playerStats.maxGauge);
                noticeBoard.setFill(barWidthB - playerStats.gauge / (float) playerStats.maxGauge * barWidthB);
                noticeBoard.setX(barWidthB + 15.0F - noticeBoard.getWidth());
                TextLabel amountlabel=null;
                for(TextLabel poolamountlabel:(List<TextLabel>)expLabelsSecondary){
                    if(poolamountlabel.isActive()){
                        continue;
                    }
                    amountlabel=poolamountlabel;
                    amountlabel.setVisible(true);
                    break;
                }
                if(amountlabel==null){
                    amountlabel=new TextLabel(0.0F, 0.0F, altTexture, "", 5, new TextStyle(TextAlign.RIGHT), viewport);
                    amountlabel.setScale(0.75f);
                    expLabelsSecondary.add(amountlabel);
                    amountlabel.setLifetime(25);
                    addChild(amountlabel);
                }
                amountlabel.setPosition(effect.getX(), effect.getY());
                amountlabel.setText(c.amount + "");
                amountlabel.setLifetime(20);
                amountlabel.setVisible(true);
                Motion actions[] = new Motion[] {
                        new CurveMotion(0.5f, amountlabel.getX(), amountlabel.getX(), amountlabel.getY(), amountlabel.getY(), 30.0f),
                        new CurveMotion(0.3f, amountlabel.getX(), amountlabel.getX(), amountlabel.getY(), amountlabel.getY(), 10.f)
                };
                FilterWrapper action = new FilterWrapper(actions);
                amountlabel.addAction(action);

                final TextLabel finalamountlabel = amountlabel;
                actionQueue.add(new DelayedAction(1.0F, new Action() {
                    @Override
                    public void run(DelayedAction action) {
                        finalamountlabel.setVisible(false);
                    }
                }));
                this.scheduleEffect((Effect)actionQueue.get(actionQueue.size()-1));
            }
            if(c.grade==10) {
                playerStats.points=playerStats.maxPoints;
                playerLabel.setText(playerStats.points + " / " + playerStats.maxPoints);
                msgBoard.setFill(barWidthB - (float) playerStats.points / (float)playerStats.maxPoints * barWidthB);
                msgBoard.setX(barWidthB + 15.0F - msgBoard.getWidth());
                playerStats.gauge=playerStats.maxGauge;
                levelLabel.setText((int)playerStats.gauge + " / " + playerStats.maxGauge);
                noticeBoard.setFill(barWidthB - playerStats.gauge / (float) playerStats.maxGauge * barWidthB);
                noticeBoard.setX(barWidthB + 15.0F - noticeBoard.getWidth());
            }
            // For item cards the level acts as a remaining-use count. Each use takes one off, and
            // at zero or below the count badge is hidden and the sprite reset.
            card.level--;
            ((TextLabel) cardSprite.getChild(2)).setText(card.level + "");
            if(card.level<=0){
                cardSprite.getChild(1).getChild(0).setVisible(false);
                cardSprite.getChild(1).setVisible(false);
                cardSprite.reset();
            }
            final EffectSprite finaleffect = effect;
            // The item effect finishes 1.5 s after use.
            actionQueue.add(new DelayedAction(1.5F, new Action() {
                @Override
                public void run(DelayedAction action) {
                    finaleffect.finish();
                }
            }));
            this.scheduleEffect((Effect)actionQueue.get(actionQueue.size()-1));
        } else {
            float power = 1.0F;
            // Index 59 skips the hint bar, panel, attack animation and gauge cost.
            if(index!=59){
                ActorList hintBar = (ActorList)this.hintBars.get(cardSprite.getIndex());
                hintBar.setFill(0.0f);
                ((Panel)this.panels.get(cardSprite.getIndex())).setVisible(true);
                this.baseSprite.playAnimation(GameDataTables.threeStepMixedTimer);
                // Token guard: the delayed message only fires for the most recent play. If another
                // card is played within 0.45 s, the earlier callback sees a newer token and does
                // nothing.
                animationToken++;
                final int token = animationToken;
                actionQueue.add(new DelayedAction(0.45f, new Action() {
                    @Override
                    public void run(DelayedAction action) {
                        if (animationToken == token) {
                            playStageResultMessage();
                        }
                    }
                }));
                this.scheduleEffect((Effect)actionQueue.get(actionQueue.size()-1));

                // The cost comes from the copy, so a level-up in this same play already uses the
                // new cost.
                playerStats.gauge -= c.cost;
                levelLabel.setText((int)playerStats.gauge + " / " + playerStats.maxGauge);
            }
            // effectsLowChance scales every special roll by 1.5, e.g. a 0.2 chance becomes 0.3.
            if(effectsLowChance)power=1.5f;
            boolean lv5VacuumSlash = false;
            boolean lv9DimensionSlash = false;
            boolean lv9OneHitBlade = false;
            boolean lv5DrainSword = false;
            boolean lv9ResetSword = false;
            boolean lv5PoisonBlade = false;
            // set for the level-9 techniques, which get the larger effect
            boolean lv9Art = false;
            int hits=1;
            String effectstr = "";
            // Labelled block: the first roll that succeeds breaks out, so a play gets at most one
            // special. The level-5 roll is made before the level-9 roll, so the level-9 art only
            // fires when the level-5 roll fails; with power 1.0 that is 0.8 × 0.08 = 0.064 for a
            // 0.08 roll.
            seloop:{
                // No special is rolled while baseSprite shows index 3.
                if(baseSprite.getIndex()!=3){
                    // Within each category, grade parity picks the special family: even grades in
                    // category 1 and odd grades in categories 2 and 3 use the first branch.
                    switch (c.category){
                        case 1:
                            if(c.grade%2!=1){
                                if(card.level>=5&&(Math.random() < 0.2*power)){
                                    lv5PoisonBlade=true;
                                    effectstr = "  毒の刃";
                                    break seloop;
                                }
                                if(card.level>=9&&(Math.random() < 0.08*power)){
                                    lv9OneHitBlade=true;
                                    lv9Art=true;
                                    effectstr = " 一撃の刃";
                                    break seloop;
                                }
                            }else{
                                if(card.level>=5&&(Math.random() < 0.2*power)){
                                    hits=2;
                                    effectstr = " 2連投げ";
                                    break seloop;
                                }
                                if(card.level>=9&&(Math.random() < 0.12*power)){
                                    hits=3;
                                    lv9Art=true;
                                    effectstr = " 3連投げ";
                                    break seloop;
                                }
                            }

                            break;
                        case 2:
                            if(c.grade%2==1){
                                if(card.level>=5&&(Math.random() < 0.16*power)){
                                    lv5DrainSword=true;
                                    effectstr = "ドレインソード";
                                    break seloop;
                                }
                                if(card.level>=9&&(Math.random() < 0.08*power)){
                                    lv9ResetSword = true;
                                    lv9Art=true;
                                    effectstr = "リセットソード";
                                    break seloop;
                                }
                            }else{
                                if(card.level>=5&&(Math.random() < 0.2*power)){
                                    // effectType is overridden on the copy only, so the card's
                                    // stored data keeps its own type.
                                    c.effectType=5;
                                    hits=2;
                                    effectstr = "  2連星";
                                    break seloop;
                                }
                                if(card.level>=9&&(Math.random() < 0.12*power)){
                                    c.effectType=5;
                                    hits=3;
                                    lv9Art=true;
                                    effectstr = "  3連星";
                                    break seloop;
                                }
                            }
                            break;
                        case 3:
                            if(c.grade%2==1){
                                if(card.level>=5&&(Math.random() < 0.2*power)){
                                    lv5VacuumSlash=true;
                                    effectstr = "  真空斬";
                                    break seloop;
                                }
                                if(card.level>=9&&(Math.random() < 0.12*power)){
                                    lv9DimensionSlash=true;
                                    lv9Art=true;
                                    effectstr = "  次元斬";
                                    break seloop;
                                }
                            }else{
                                if(card.level>=5&&(Math.random() < 0.2*power)){
                                    c.effectType=1;
                                    effectstr = " 高速投げ";
                                    break seloop;
                                }
                                if(card.level>=9&&(Math.random() < 0.1*power)){
                                    c.effectType=4;
                                    lv9Art=true;
                                    effectstr = " 流星投げ";
                                    break seloop;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            // A non-empty effectstr is the only signal that a special was rolled.
            if(!"".equals(effectstr)){//特殊技
                game.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        game.applySe(beam);
                    }
                });
                // Flash items already active get lifetime 1 and idle ones lifetime 5.
                for(ActorList item:(List<ActorList>)flashItems){
                    if(item.isActive()){
                        item.setLifetime(1);
                    }else{
                        item.setLifetime(5);
                    }
                }
                // The banner uses the first label whose parent is inactive. If all are active, no
                // banner is shown for this special.
                for(TextLabel item:(List<TextLabel>)rightLabels){
                    ActorList fti=(ActorList)item.getParent();
                    if(fti.isActive()){
                        continue;
                    }else{
                        fti.setPosition(650.0F,250.0F);
                        fti.setAlpha(0.7F);
                        fti.setLifetime(2);
                        fti.setVisible(true);
                        item.setText(effectstr);
                        MotionBase flashMotion = filterSupplier.createFilter();
                        fti.addAction(new FilterWrapper(flashMotion));
                        final ActorList fti2=fti;
                        actionQueue.add(new DelayedAction(1.6F, new Action() {
                            @Override
                            public void run(DelayedAction action) {
                                fti2.setVisible(false);
                            }
                        }));
                        this.scheduleEffect((Effect)actionQueue.get(actionQueue.size()-1));
                        break;
                    }
                }
                // Level-9 arts use effect23 at 3× scale, and all other specials use effect22 at
                // 2×.
                String tfx = "effect22";
                if(lv9Art)tfx="effect23";
                TextureRegion tex = this.assetLoader.loadTexture(tfx);
                final EffectSprite teffect = new EffectSprite(0.0f, 0.0f, tex, viewport);
                teffect.setLifetime(1);
                teffect.play(50, false);
                teffect.setPosition(this.baseSprite.getX() - teffect.getWidth() / 2.0F + 10.0F, baseSprite.getY() + baseSprite.getHeight() / 2.0F - teffect.getHeight() / 2.0F + 10.0F);
                addChild(teffect);
                if(lv9Art)teffect.setScale(3.0f);else
                    teffect.setScale(2.0f);
                ColorTint act1 = new ColorTint(0.5f, 1.0f, 0.0f);
                teffect.addAction(new FilterWrapper(act1));
                final EffectSprite fteffect=teffect;
                actionQueue.add(new DelayedAction(0.5F, new Action() {
                    @Override
                    public void run(DelayedAction action) {
                        fteffect.finish();
                    }
                }));
                this.scheduleEffect((Effect)actionQueue.get(actionQueue.size()-1));
                this.refreshTweens();
                // Special hits land 0.2 s apart starting at 0.2 s, after the flash effect, e.g. 3
                // hits at 0.2, 0.4 and 0.6 s.
                for (int n2 = 0;n2 < hits;n2++) {
                    actionQueue.add(new DelayedAction(0.2f * n2 + 0.2F, new HitEffectAction(this,c,index,n2,
                            lv5VacuumSlash,lv9DimensionSlash,lv9OneHitBlade,lv5DrainSword,lv9ResetSword,lv5PoisonBlade)));
                    this.scheduleEffect((Effect)actionQueue.get(actionQueue.size() - 1));
                }
            }else {
                // Plain hits start almost at once, e.g. 2 hits at 0.01 and 0.21 s.
                for (int n2 = 0; n2 < hits; n2++) {
                    actionQueue.add(new DelayedAction(0.2f * n2 + 0.01f,
                            new HitEffectAction(this, c, index, n2,
                                    lv5VacuumSlash,lv9DimensionSlash,lv9OneHitBlade,lv5DrainSword,lv9ResetSword,lv5PoisonBlade)));
                    this.scheduleEffect((Effect) actionQueue.get(actionQueue.size() - 1));
                }
            }
        }
    }
}

/*
 * Runs one card battle against a stage enemy, with an optional partner and helper on screen and a
 * guided tutorial on one stage. The constructor fills the texture atlases, then buildScene creates
 * the HUD, fighters and stats, and setupItemButtons creates one button per equipped weapon card.
 * The last part of buildScene registers DelayedAction timers for BP refill, enemy attacks, card
 * charging, weapon clashes, ailments and the partner and helper moves. Timers are appended to
 * actionQueue and then started, apart from a few one-shot scene-change timers, so pausing,
 * resuming and the tutorial can cancel or restart them as a group. The paused field is shared with
 * FilterWrapper, EffectSprite and PausableLoopModifier, which freeze motion while it is set, and
 * taps reach onSpriteClicked, whose leave path saves rewards, card levels and stage progress
 * inside one database transaction before switching to GameScene.
 */
package jp.welbefen;

import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;

import app.input.AbstractKeyHandler;
import app.input.GameDataTables;
import app.input.ResourceLoader;
import atlas.ProgressTimer;
import batch.MeshNode;
import buffer.BufferUsage;
import build.Builder;
import build.Color;
import ease.Easing;
import entity.Actor;
import entity.ComponentBase;
import entity.Frame;
import font.TextFont;
import initializer.AccelerationInitializer;
import initializer.BlendInitializer;
import initializer.VelocityInitializer;
import input.Interactive;
import input.TouchEvent;
import label.TextStyle;
import layout.TextAlign;
import model.CardEntry;
import model.CardStats;
import model.Enemy;
import model.EquipSlots;
import model.ItemData;
import model.PlayerData;
import model.StageRecord;
import modifier.ActionSequence;
import modifier.ColorTint;
import modifier.EffectChain;
import modifier.Flash;
import modifier.MoveAction;
import modifier.Pulse;
import modifier.Repeat;
import modifier.Slide;
import motion.HorizontalMotion;
import motion.ScaleTween;
import motion.VerticalMotion;
import music.BgmTrack;
import music.MusicManager;
import particle.ParticleSpawner;
import particlemodifier.AlphaFadeModifier;
import particlemodifier.LifetimeInitializer;
import particlemodifier.SpinModifier;
import render.GlContext;
import repository.CardCatalog;
import repository.CardRepository;
import repository.DataRepository;
import repository.EnemyDao;
import repository.EquipmentStore;
import repository.RankDatabase;
import repository.SaveStore;
import repository.TextFactory;
import settings.SettingsStore;
import shader.ShaderLibrary;
import shape.ActorList;
import sound.SoundEffect;
import sound.SoundManager;
import source.EmitterArea;
import sprite.Image;
import sprite.Panel;
import sprite.Sprite;
import text.TextLabel;
import text.wrap.Font;
import texture.GameCamera;
import texture.Texture;
import texture.TextureFormat;
import texture.Viewport;
import timer.Action;
import timer.DelayedAction;
import update.Effect;
import vertex.VertexAttributes;
import vertex.VertexAttributesBuilder;
import buffer.VertexBuffer;
import font.FontFactory;
import shape.Shape;
import texture.FontAtlas;

/**
 * Battle screen: builds the HUD, the player, partner, helper and enemy sprites, and the timers
 * that drive the fight. Practice mode skips the stage decor, the HUD counters, the partner and the
 * helper.
 *
 * Battle screen. It builds the stop button and the equipped-card buttons, and on each update it
 * applies heal and damage ticks with floating numbers.
 *
 * Battle screen. firePlayerBullets moves enemySprite and applies playerStageData to the enemy hit
 * points. fireEnemyBullets moves enemyUnit and applies baseCard to playerStats. barWidth sizes the
 * enemy bars and barWidthB the playerStats bars.
 *
 * Battle scene that moves and clashes player and enemy weapons, runs the tutorial dialog over the
 * battle, and handles Back and Menu keys.
 */
public class BattleScene extends AbstractKeyHandler implements Sprite.ClickListener, Interactive {
  /**
   * Owning screen. Stores, database and camera come from it, sound and music calls are posted
   * through its runOnUiThread, and its inputLocked, battleActive and battleSuspended flags are
   * switched here to gate input and timers.
   */
  BaseShopScreen game;
  /**
   * GL context taken from settingsStore in the constructor; it is passed to the constructors of
   * the sprites, labels, bars and particle systems created in this class.
   */
  GlContext viewport;
  /**
   * Player save data: level feeds the stat formulas, characterId and weaponSlots pick the
   * character and the buttons, and gold, juel, actionPoints, maxStage and the milestone and ending
   * fields are updated and saved by the intro and leave paths.
   */
  PlayerData gameData;
  /**
   * Camera passed as owner to each ProgressTimer atlas built here: main, background, effect, item
   * and button effects.
   */
  private GameCamera gameStage;
  /**
   * Saves equipSlots after a used-up card has been cleared from a weapon slot on leave.
   */
  private EquipmentStore equipmentStore;

  /**
   * Number font for heal amounts; the healLabels pool and the count label on item-card buttons use
   * it.
   */
  TextFont healFont;
  /**
   * Set by startResultSequence when the enemy is beaten. It stops fireEnemyBullets, keeps
   * showRewardChoice and the Back key from opening the pause menu, and tells the leave path in
   * onSpriteClicked to credit the win and its rewards.
   */
  boolean exiting;
  /**
   * Record of the current character, looked up by gameData.characterId in buildScene.
   * applyStageFlags compares its id with the six character records, and the leave path raises its
   * exp and level after a win.
   */
  private CardStats activeItem;
  /**
   * Number font for damage amounts, the HUD counters and the level and cost labels on weapon
   * buttons.
   */
  TextFont enemyFont;
  /**
   * While true, updateGauges and updateReels do nothing, card taps fall through in onSpriteClicked
   * and the Back key is passed on. The tutorial dialog sets it and onSceneTouch clears it when the
   * last page is dismissed.
   */
  boolean finished;
  /**
   * Tutorial step. It starts at 1 on the tutorial stage, onSceneTouch raises it by one after each
   * finished dialog until it reaches 4, and playCard jumps to 4 on a level-up once it is above 2.
   * onSpriteClicked uses it to filter which button a tap may play, and performAttack holds back in
   * steps 2 and 3.
   */
  int choiceMode;
  /**
   * Set by showResultScreen after a defeat; it also halts fireEnemyBullets and the Back-key pause.
   */
  private boolean resultShown;
  /**
   * Position in messages of the tutorial line on screen; onSceneTouch advances it per tap and
   * closes the dialog once it equals messages.size().
   */
  int messageIndex;
  boolean closing;
  /**
   * 22-point white font used by the player and enemy panel texts, the banners and the pause and
   * defeat notices.
   */
  Font whiteFont;
  /**
   * expBoost and the boolean flags declared around it (goldBoost, dropBoost, bonusElement1 to 3,
   * expRegen, energyRegen, effectsLowChance, halfDamage, rareBoost, partnerBoosted) are set by
   * applyStageFlags from the character records. In this class partnerBoosted doubles the partner
   * card's power and effectsLowChance multiplies playCard's special-move chances by 1.5.
   */
  boolean expBoost;
  /**
   * 24-point white font for the drop-list rows (itemSlots) and the special reward name on the win
   * panel.
   */
  private Font largeWhiteFont;
  /**
   * Shows the enemy's current and maximum BP on enemyStatusPanel as "(int)bp / maxBp";
   * performAttack, updateGauges and firePlayerBullets rewrite it whenever enemy BP changes.
   */
  TextLabel hpLabel;
  boolean goldBoost;
  /**
   * 16-point black font, loaded and registered with the other fonts in buildScene.
   */
  Font blackFont;
  /**
   * Enemy HP text "hp / maxHp" on enemyStatusPanel; rewritten whenever updateBattle or the helper
   * changes enemy HP.
   */
  TextLabel bonusLabel;
  boolean dropBoost;
  /**
   * Black 22-point font created only on the tutorial stage; dialogText is built with it, so the
   * dialog code depends on the tutorial-stage test.
   */
  private Font tutorialFont;
  /**
   * Player HP text "hp / maxHp" on the player panel; rewritten after every heal or damage applied
   * in this class.
   */
  TextLabel playerLabel;
  boolean bonusElement1;
  /**
   * Player BP text on the player panel, written as (int)bp / maxBp because bp is a float that
   * refills in fractions.
   */
  TextLabel levelLabel;
  boolean bonusElement2;
  /**
   * Dark bar on enemyStatusPanel covering the missing share of enemy BP. It sits at the right end
   * of a barWidth-wide track that starts at x 15, so its x is 15 + barWidth - width.
   */
  ActorList enemyBpBar;
  /**
   * Player level and name texts on the player panel; both are detached when the win sequence
   * starts.
   */
  TextLabel playerLevelText;
  boolean bonusElement3;
  /**
   * Same covering bar for enemy HP, sized from barWidth.
   */
  ActorList enemyBar;
  TextLabel playerNameText;
  private boolean partnerBoosted;
  /**
   * Background panels: indexes 0 to 2 are the scrolling tiles and 3 to 5 the clouds. In
   * arenaBattle only index 0 is filled, and updateFrame does not scroll there.
   */
  private Panel[] sprites;
  /**
   * Enemy name text on enemyStatusPanel; hintLabel below holds the enemy level taken from
   * configStore.level.
   */
  TextLabel footerLabel;
  boolean expRegen;
  TextLabel hintLabel;
  boolean energyRegen;
  /**
   * HUD counter whose tag holds the number and whose text shows it; the leave path reads the tags
   * of goldCountLabel and bonusLabel2 in the same way.
   */
  TextLabel expCountLabel;
  private boolean effectsLowChance;
  /**
   * Still-image enemy sprite. It is null when the enemy id has no still sprite, and then
   * defaultTarget is used instead. Tag 1 marks an enemy ailment that updateBattle turns into
   * damage.
   */
  Panel aimTarget;
  boolean halfDamage;
  /**
   * Cliff under the enemy, started off-screen at x = -width and slid in 2.8 s into the intro; the
   * enemy's start position is computed from its size.
   */
  Panel cliffSprite;
  boolean rareBoost;
  /**
   * Second copy of the cliff sprite at x 0, attached hidden on non-arena stages.
   */
  Panel marker;
  /**
   * One-shot flag: playCard's tutorial timer sets it, and on the next frame updateFrame clears it,
   * sets paused and cancels each timer in actionQueue.
   */
  boolean endingPlayed;
  /**
   * Main battle track chosen by stage in loadAudio and started from the constructor through
   * changeBgm.
   */
  private BgmTrack battleBgm;
  /**
   * Guide image shown beside the tutorial dialog; it is created by the 3.4 s intro timer on the
   * tutorial stage and reused by later tutorial steps.
   */
  Image helperSprite;
  /**
   * Pixels added to the background tile x per frame in updateFrame; the clouds move 2 or 4 times
   * this. updateWeapons changes it: up by 0.07 per call while autoPlay holds, down toward 0.4
   * while slowing.
   */
  float speedFactor;
  /**
   * Boss tracks loaded by loadAudio depending on the stage number and milestones; bossSound4 and
   * bossSound5 can stay null.
   */
  BgmTrack bossBgm1;
  Image pointEffect;
  /**
   * Full width of the enemy HP bar (170), read before the bar is shrunk to 0. Both enemy bars use
   * it: cover width = barWidth - current / max * barWidth.
   */
  float barWidth;
  BgmTrack bossBgm2;
  /**
   * Player sprite. Its tag is the ailment state: 1 drains HP in updateBattle, 2 disables
   * non-category-4 buttons in updateReels, 3 blocks special moves in playCard, and 0 is no
   * ailment.
   */
  EffectSprite baseSprite;
  /**
   * Copied into gameData.arenaWinCount, together with arenaResultPending, whenever an arena fight
   * ends or is left.
   */
  int savedScore;
  /**
   * Counts updateBattle ticks spent in a player ailment; the chance of ending the ailment grows
   * with it.
   */
  int turnCount;
  BgmTrack bossSound3;
  /**
   * Partner sprite at (700, 365), moved by fireEnemyBullets; it is null in arenaBattle.
   */
  EffectSprite enemyUnit;
  /**
   * Index of the chosen enemy in stageEnemies. The value 99 is also tested in performAttack,
   * updateGauges, firePlayerBullets and fireEnemyBullets as a stop value.
   */
  int stageKind;
  /**
   * Raised on each weapon play; a delayed callback compares it with the value it captured so only
   * the latest play resets the player animation.
   */
  int animationToken;
  BgmTrack bossSound4;
  /**
   * Helper sprite moved by firePlayerBullets. Tag 0 means waiting to appear, 1 active, and 2 marks
   * the hidden placeholder built when no helper item qualifies.
   */
  EffectSprite enemySprite;
  /**
   * Keeps the level-up tutorial in playCard to a single run.
   */
  private boolean finaleStarted;
  /**
   * Partner card item with the companion's level copied in; its power is doubled with
   * partnerBoosted, and its motionType chooses heal, BP gain or attack in fireEnemyBullets.
   */
  ItemData baseCard;
  BgmTrack bossSound5;
  /**
   * Item whose id is stored in baseCard.durability when baseCard.motionType is 3; playCard plays
   * it for the partner's tag-59 attack.
   */
  ItemData defaultCard;
  /**
   * Set while onSpriteClicked handles the pause, resume and leave buttons so a second tap is
   * ignored; start() clears it.
   */
  boolean busy;
  /**
   * Helper card, drawn at random from items of kind 8 up to this stage. firePlayerBullets applies
   * its heal or BP gain to the enemy, or attacks with helperLinkedCard.
   */
  ItemData playerStageData;
  BgmTrack loseSound;
  /**
   * Item whose id is stored in the helper's durability field when its motionType is 3; passed to
   * performAttack as a ready card.
   */
  private ItemData helperLinkedCard;
  /**
   * Set by equipment type 46; on a win, 0.66 of bonusStep is added again to the companion's exp.
   */
  boolean fastMode;
  /**
   * Template for the left banners: slide in for 0.3 s, hold 1.0 s, fade and rise 0.3 s.
   * performAttack copies it per banner, and the 1.6 s total matches the hide timer queued with it.
   */
  private FilterWrapper leftMotion;
  private BgmTrack clearSound;
  /**
   * Item 115, looked up once in buildScene.
   */
  ItemData specialCard;
  /**
   * Set by equipment type 33; on a win bonusStep is added to the character exp a second time.
   */
  boolean doubleSpeed;
  /**
   * Right-side template: slides from x 800 to 800 minus the panel width, then holds and fades like
   * leftMotion; playCard copies it for special-move banners.
   */
  private FilterWrapper rightMotion;
  private SoundEffect buttonSound;
  /**
   * Accessory from equipSlots.slot6. Its power is added to defense as a flat value, and it is kept
   * out of equippedItems.
   */
  private ItemData accessoryItem;
  private SoundEffect hitEffect;
  /**
   * Enemy status panel, hidden until the intro shows it; holds the enemy bars and texts.
   */
  Panel enemyStatusPanel;
  SoundEffect damageSound;
  /**
   * Animated enemy sprite, built only when the enemy id has no still image; aimTarget is then
   * null.
   */
  EffectSprite defaultTarget;
  SoundEffect defeatSound;
  /**
   * Frame behind enemyStatusPanel, added to buttonPanel when the intro finishes.
   */
  Panel backdropSprite;
  Panel expIcon;
  SoundEffect tauntSound2;
  Panel goldIcon;
  Panel jewelIcon;
  SoundEffect swingSound1;
  Panel treasureIcon;
  /**
   * "hune" marker on the progress bar, slid from x 550 to 510 over the first 2.8 s of the intro.
   */
  Panel barSprite;
  /**
   * Enemy chosen by stageKind. performAttack spends its bp, updateGauges refills it, and
   * updateBattle and the helper change its hp.
   */
  Enemy enemy;
  SoundEffect swingSound2;
  /**
   * Boss marker on the progress bar, created and detached outside arenaBattle.
   */
  Panel bossIcon;
  Panel trailA;
  /**
   * Full width of the player's HP bar (170), read before the bar is shrunk; the player's HP and BP
   * covers are sized from it.
   */
  float barWidthB;
  SoundEffect swingSound3;
  /**
   * Speech-bubble sprite of the tutorial dialog; attackIcon is its child.
   */
  Panel choiceButton;
  /**
   * Blinking icon inside the speech bubble; onSceneTouch only pages the dialog while it is active.
   */
  Panel attackIcon;
  private SoundEffect healSound;
  private Panel arrowSprite;
  /**
   * Deck panel at the bottom right; on defeat it slides away with the player.
   */
  Panel deckSprite;
  SoundEffect levelUpSound;
  /**
   * Frame behind the player panel at (590, 80); frontSprite is the "kijun" panel placed on it.
   */
  Panel playerFrame;
  private Panel frontSprite;
  private SoundEffect magicSound;
  Panel juelSprite;
  private Panel takaraSprite;
  SoundEffect buttonFrame;
  /**
   * Dark bar on the player panel covering the missing share of player HP; playerBpBar does the
   * same for BP.
   */
  ActorList playerHpBar;
  TextLabel goldCountLabel;
  private SoundEffect skillSound;
  ActorList playerBpBar;
  TextLabel bonusLabel2;
  private Effect effect;
  /**
   * Progress bar across the top; created and detached outside arenaBattle.
   */
  ActorList progressBar;
  TextLabel counterLabelB;
  /**
   * Half-transparent black overlay at z 30 behind the tutorial dialog; built only on the tutorial
   * stage.
   */
  ActorList baseBar;
  TextLabel dialogText;
  /**
   * Pause-menu buttons built in addPauseButtons and attached only by the overlays that need them.
   */
  private Sprite btnResume;
  /**
   * Full-screen 800x480 black layer. It is replaced each time the pause menu, the defeat screen or
   * the arena intro builds a new one, and the old one is disposed first where it exists.
   */
  private ActorList screenOverlay;
  /**
   * Starts true so that performAttack, updateBattle, the helper and card play wait until the intro
   * or the tutorial clears it.
   */
  boolean autoPlay = true;
  private Sprite btnTettai;
  /**
   * Full width of a button's gauge fill. A weapon card counts as charged once its fill reaches
   * this width.
   */
  float lastWidth;
  private Sprite btnKikan;
  /**
   * Starting charge given to each enemy card in cardValues; cards start below 1.0 and must charge
   * before performAttack can pick them.
   */
  float enemyCardRate;
  private ProgressTimer atlas;
  Sprite backLayer;
  /**
   * Period in seconds of the performAttack(null) timer registered in buildScene.
   */
  float enemyAttackInterval;
  /**
   * Width of a gejiBuki panel; updateWeapons scales durability gauges to it.
   */
  private float weaponWidth;
  /**
   * Freeze flag read by FilterWrapper, EffectSprite, PausableLoopModifier and updateFrame's weapon
   * motion. showRewardChoice, the defeat notice and updateFrame's ending check set it; start() and
   * onSceneTouch clear it.
   */
  private boolean paused;
  /**
   * Sum of the power of equipment types 19, 23 and 43; updateReels adds it to the charge speed of
   * weapon buttons.
   */
  private float critRate;
  /**
   * Sum of the power of equipment types 20 and 22, used by cloneScaled as a percentage cost cut
   * for weapon cards.
   */
  private float barScale;
  /**
   * When true, updateWeapons brings speedFactor down toward 0.4.
   */
  boolean slowing;
  /**
   * Picture shown on the second page of tutorial step 3 and detached on the third.
   */
  private Panel kidoSprite;
  boolean hasSpecialEffect;
  /**
   * Set by equipment type 29; updateBattle then heals 5% of max HP on each tick.
   */
  boolean hasLifestealFlag;
  boolean cancelRequested;
  /**
   * Set when an enemy card id is 117 to 119; together with cleared it decides whether the
   * constructor builds itemTexture and what it loads.
   */
  private boolean locked;
  boolean juelRateBoost;
  /**
   * Set when an enemy card id is 120 to 122.
   */
  private boolean cleared;
  boolean hasSkillFlag;
  /**
   * Amount added to the companion's and character's exp on a win, and used by the level-up
   * previews in startResultSequence.
   */
  int bonusStep;
  boolean hasReflectFlag;
  /**
   * Font for BP gain numbers, used by bpGainLabels.
   */
  TextFont altTexture;
  boolean hasAllResist;
  /**
   * Font of the rightIcons labels.
   */
  TextFont bpDamageFont;
  boolean hasDefenseBoost;
  /**
   * Frames counted by updateFrame; the intro is started when it reaches 3.
   */
  private long frameCount = 0L;
  /**
   * Number of frame samples, matching the 60 slots of frameTimes.
   */
  final int sampleCount;
  /**
   * Every DelayedAction this scene registers through startEffect, kept so that updateFrame can
   * cancel them and start() and onSceneTouch can restart them. Finished one-shot timers are not
   * removed from it.
   */
  List actionQueue;
  /**
   * Weapon-card buttons in creation order. Each button's tag equals its index here, and the same
   * index finds its gauge fill in hintBars and its gauge in panels.
   */
  List activeSprites;
  /**
   * Player weapon panels in flight; updateFrame moves them by the speed in their first child's
   * user data, and updateWeapons clashes them with enemyActors.
   */
  List effects;
  /**
   * Enemy weapon panels in flight, moved and clashed in the same way as effects.
   */
  List enemyActors;
  /**
   * Item ids of drops listed on the win panel; item 140 is added there on the first clear of stage
   * 45 at rank 1.
   */
  List effectList;
  /**
   * Pages of the current tutorial dialog, shown one at a time by messageIndex.
   */
  List messages;
  /**
   * Reward card entries built on the win panel; the leave path adds each one to cardLookup unless
   * its itemId is 140.
   */
  List blockList;
  /**
   * Card entries behind the weapon buttons. They are written back on leave, and an entry whose
   * level reached 0 is deleted and cleared from the weapon slots.
   */
  List doomedItems;
  /**
   * Gauge panels of the weapon buttons, indexed by button tag; playCard shows the one of the
   * played button.
   */
  List panels;
  /**
   * Enemy card charges from 0 to 1, in the same order as cards; updateReels raises them and
   * performAttack resets a picked card to 0.
   */
  List cardValues;
  /**
   * Gauge fills of the weapon buttons, indexed by button tag; updateReels reaches the button
   * through the fill's grandparent.
   */
  List hintBars;
  /**
   * Five red banners on the left whose labels are in leftLabels; performAttack uses the first
   * whose panel is not active.
   */
  private List leftPanels;
  /**
   * Five blue banners on the right whose labels are in rightLabels; playCard uses them for
   * special-move names.
   */
  private List rightPanels;
  private List leftLabels;
  private List rightLabels;
  /**
   * Pool of damage-number labels in enemyFont, grown on demand when all of them are active.
   */
  List enemyNumbers;
  /**
   * Pool of heal-number labels in healFont, grown on demand in the same way.
   */
  List healLabels;
  /**
   * Pool of BP-gain labels in altTexture.
   */
  private List bpGainLabels;
  /**
   * Two hidden labels in bpDamageFont, created in buildScene.
   */
  List rightIcons;
  /**
   * Eight drop-list rows for the win panel; they are only attached when a row is used.
   */
  private List itemSlots;
  /**
   * Sixteen hidden gejiBuki panels, each with a red cover child 6 px smaller than the panel.
   */
  List gejiBukiSprites;
  /**
   * Partner movement limits for fireEnemyBullets: x tests use baseWidth and the helper's tests use
   * baseMargin, y tests use baseHeight.
   */
  private float baseWidth;
  private float baseHeight;
  private float baseMargin;
  /**
   * When 1, updateWeapons sets speedFactor straight to 3.0 while autoPlay holds and lowers it
   * twice as fast while slowing.
   */
  int difficulty;
  int loadCount;
  /**
   * Equipment items from slots 7 to 10, collected by applyEquipment so recalculateStats can apply
   * their percentage bonuses again.
   */
  List equippedItems;
  /**
   * Card list of the chosen enemy, in slot order; cardValues runs parallel to it.
   */
  List cards;
  /**
   * Enemies of the current stage, each scaled and given its card list in buildScene.
   */
  List stageEnemies;
  /**
   * All rows of questTable, loaded outside arenaBattle.
   */
  List levelInfos;
  List particles;
  /**
   * Ring buffer of the last 60 frame times for updateFrame; entries are 0 until the buffer has
   * filled once.
   */
  private float[] frameTimes;
  /**
   * Next slot of frameTimes to write, kept between 0 and 59.
   */
  private int frameIndex;
  boolean hasEvasionBoost;
  /**
   * Set for stages below 10. It selects the arena background, music and intro, switches the enemy
   * scaling, and skips the decor, HUD counters, partner and helper.
   */
  boolean arenaBattle;
  /**
   * The 27 "kuro" strips of the opening wipe, animated and then detached by updateFrame.
   */
  private List unitList;
  /**
   * Settings store whose beginEdit and endEdit bracket the constructor.
   */
  private SettingsStore settingsStore;
  ResourceLoader assetLoader;
  /**
   * Player battle stats, shared with the screen; hp, bp and the six stats are changed in place.
   */
  CardStats playerStats;
  /**
   * Equipped card ids: slot1 to slot5 are weapon buttons, slot6 the accessory, slot7 to slot10
   * equipment and companionId the partner.
   */
  private EquipSlots equipSlots;
  /**
   * Stat values without equipment bonuses, used as the base for every percentage bonus and copied
   * back into playerStats on defeat.
   */
  private CardStats scaledStats;
  /**
   * Stage records by stage and rank; the leave path also counts uncleared stages through it.
   */
  private RankDatabase rankDatabase;
  /**
   * Character records (CardStats) by id; applyStageFlags reads ids 1 to 6 and the leave path saves
   * the active one and, at its last phase, the others.
   */
  private SaveStore itemStore;
  /**
   * Enemy rows for a stage.
   */
  EnemyDao enemyDao;
  /**
   * Item definitions by id, used for weapon, equipment, partner, helper, enemy-card and reward
   * lookups.
   */
  CardCatalog itemRegistry;
  /**
   * Owned card entries: equipped slots, the companion and rewards are read, updated, added and
   * deleted through it.
   */
  private CardRepository cardLookup;
  /**
   * Saves gameData at the intro, on leave and when the ending flag is set.
   */
  private DataRepository saveStore;
  /**
   * Source of levelInfos.
   */
  private TextFactory questTable;
  private ProgressTimer mainTexture;
  /**
   * Record of the current stage and rank. Its stage, rank, cleared, level and cost fields drive
   * enemy scaling, the tutorial, the action-point cost and the result screens.
   */
  StageRecord configStore;
  /**
   * Batched quad layer at z 1 drawn from mainTexture with room for 100 quads.
   */
  HpGauge buttonPanel;
  /**
   * Batched background layer at z 0 drawn from the background atlas with room for 10 quads.
   */
  private HpGauge backgroundLayer;
  private ProgressTimer effectTexture;
  private ProgressTimer itemTexture;
  /**
   * Set at the end of buildScene, just before the battle timers are registered.
   */
  boolean initialized;
  boolean rescueTriggered;
  boolean randomSpawned;
  boolean helpShown;
  int turnId;
  /**
   * Detached on tutorial step 5 if set; trailA is handled the same way.
   */
  Panel trailB;

  /**
   * Construction order matters: stores and atlases first, then buildScene, which needs
   * configStore, the layers and the fonts; then setupItemButtons, addPauseButtons, the optional
   * item atlas that depends on flags buildScene set, the wipe strips, audio, and finally sceneId.
   */
  public BattleScene(BaseShopScreen screen) {
    super(screen);
    this.sampleCount = 60;
    this.actionQueue = new ArrayList<>();
    this.activeSprites = new ArrayList<>();
    this.effects = new ArrayList<>();
    this.enemyActors = new ArrayList<>();
    this.effectList = new ArrayList<>();
    this.messages = new ArrayList<>();
    this.blockList = new ArrayList<>();
    this.doomedItems = new ArrayList<>();
    this.panels = new ArrayList<>();
    this.cardValues = new ArrayList<>();
    this.hintBars = new ArrayList<>();
    this.leftPanels = new ArrayList<>();
    this.rightPanels = new ArrayList<>();
    this.leftLabels = new ArrayList<>();
    this.rightLabels = new ArrayList<>();
    this.enemyNumbers = new ArrayList<>();
    this.healLabels = new ArrayList<>();
    this.bpGainLabels = new ArrayList<>();
    this.rightIcons = new ArrayList<>();
    this.itemSlots = new ArrayList<>();
    this.gejiBukiSprites = new ArrayList<>();
    // Partner limits: fireEnemyBullets compares x with baseWidth (700) and y with baseHeight
    // (365), which is also the partner's start position; the helper compares x with baseMargin
    // (100).
    this.baseWidth = 700.0F;
    this.baseHeight = 365.0F;
    this.baseMargin = 100.0F;
    this.difficulty = 0;
    this.loadCount = 0;
    this.equippedItems = new ArrayList<>();
    this.cards = new ArrayList<>();
    this.stageEnemies = new ArrayList<>();
    this.levelInfos = new ArrayList<>();
    this.particles = new ArrayList<>();
    // Sixty float slots, all 0 at first; updateFrame sums the whole array, so early frames give
    // small averages.
    this.frameTimes = new float[60];
    this.frameIndex = 0;
    this.hasEvasionBoost = false;
    this.arenaBattle = false;
    this.unitList = new ArrayList<>();
    this.game = screen;
    // beginEdit here pairs with endEdit as the constructor's last statement.
    this.settingsStore = screen.getSettingsStore();
    this.settingsStore.beginEdit();
    this.gameStage = screen.getGameCamera();
    this.viewport = this.settingsStore.getGlContext();

    this.assetLoader = screen.getResourceLoader();
    // The label and panel pools are registered while still empty; buildScene and setupItemButtons
    // fill them afterwards.
    this.assetLoader.registerAll(this.leftLabels);
    this.assetLoader.registerAll(this.rightLabels);
    this.assetLoader.registerAll(this.enemyNumbers);
    this.assetLoader.registerAll(this.healLabels);
    this.assetLoader.registerAll(this.bpGainLabels);
    this.assetLoader.registerAll(this.rightIcons);
    this.assetLoader.registerAll(this.itemSlots);
    this.assetLoader.registerAll(this.hintBars);
    this.assetLoader.registerAll(this.leftPanels);
    this.assetLoader.registerAll(this.rightPanels);

    // playerStats and equipSlots are the screen's own objects, so stat changes and slot clears
    // made here are seen by the screen as well.
    this.gameData = screen.playerData;
    this.playerStats = screen.playerStats;
    this.equipSlots = screen.inventory;
    // Snapshot of the six stats before equipment is applied; applyEquipment takes its percentages
    // from it and a defeat copies it back into playerStats.
    this.scaledStats = new CardStats();
    this.scaledStats.maxHp = playerStats.maxHp;
    this.scaledStats.maxBp = playerStats.maxBp;
    this.scaledStats.defense = playerStats.defense;
    this.scaledStats.speed = playerStats.speed;
    this.scaledStats.power = playerStats.power;
    this.scaledStats.luck = playerStats.luck;
    // All eight stores are built over screen.database, the handle whose transaction
    // onSpriteClicked opens on leave.
    this.rankDatabase = new RankDatabase(screen.database);
    this.itemStore = new SaveStore(screen.database);
    this.enemyDao = new EnemyDao(screen.database);
    this.itemRegistry = new CardCatalog(screen.database);
    this.cardLookup = new CardRepository(screen.database);
    this.equipmentStore = new EquipmentStore(screen.database);
    this.saveStore = new DataRepository(screen.database);
    this.questTable = new TextFactory(screen.database);

    // Main atlas: sheets are queued into it, it is filled with black, finished and registered;
    // buttonPanel draws from it.
    this.mainTexture = new ProgressTimer(this.gameStage, 2048, 2048, TextureFormat.MAIN);
    this.assetLoader.queueImage(this.mainTexture, "gfx/main");
    this.assetLoader.queueImage(this.mainTexture, "gfx/player");

    // Monster sheet for the current stage number plus the shared sheet 99.
    this.assetLoader.queueImage(this.mainTexture, "gfx/mon/" + screen.stageNumber);
    this.assetLoader.queueImage(this.mainTexture, "gfx/mon/99");
    this.assetLoader.queueImage(this.mainTexture, "gfx/item/item");
    this.assetLoader.queueImage(this.mainTexture, "gfx/item/tanken");
    this.assetLoader.queueImage(this.mainTexture, "gfx/item/ken");
    this.assetLoader.queueImage(this.mainTexture, "gfx/item/ono");
    this.assetLoader.queueImage(this.mainTexture, "gfx/item/akuse");
    this.assetLoader.queueImage(this.mainTexture, "gfx/item/karada");
    this.assetLoader.queueImage(this.mainTexture, "gfx/item/enemy");
    this.assetLoader.queueImage(this.mainTexture, "gfx/item/otomo");
    this.assetLoader.queueImage(this.mainTexture, "gfx/item/ijo");
    this.assetLoader.queueImage(this.mainTexture, "gfx/share");

    // The query string is built from stageNumber and rank; the next line reads the result's
    // fields, so a record must exist for this pair.
    this.configStore = this.rankDatabase.find("STAGE = " + screen.stageNumber + " AND RANK = " + screen.rank);
    // Stage 11, rank 1, not yet cleared is the tutorial battle; the same three-field test recurs
    // in buildScene, updateFrame and playCard's flow. Only then is the extra info sheet queued.
    if ((this.configStore.stage == 11) && (this.configStore.rank == 1) && (this.configStore.cleared == 0)) {
      this.assetLoader.queueImage(this.mainTexture, "gfx/mainInfo");
    }

    // A ColorException from fill is printed and construction carries on; finish() and register()
    // still run.
    try {
      this.mainTexture.fill(new Color(0, 0, 0));
    } catch (Builder.ColorException e) {
      e.printStackTrace();
    }
    this.mainTexture.finish();
    this.assetLoader.register(this.mainTexture);

    // buttonPanel sits on layer 1, above backgroundLayer on layer 0, which holds the background texture.
    this.buttonPanel = new HpGauge(this.viewport, this.mainTexture, 100, BufferUsage.STATIC);
    this.buttonPanel.setZIndex(1);
    addChild(this.buttonPanel);

    ProgressTimer backTexture = new ProgressTimer(this.gameStage, 2048, 2048, TextureFormat.BACKGROUND);
    // Stages below 10 set arenaBattle. That chooses the togijo background and switches the category
    // 2 power formula in applyDifficulty.
    if (screen.stageNumber < 10) this.arenaBattle = true;
    if (this.arenaBattle) {
      this.assetLoader.queueImage(backTexture, "gfx/mainBack/togijo");
    } else {
      this.assetLoader.queueImage(backTexture, "gfx/mainBack/share");
      // Stage 66 and above reuse the stage62 background. Lower stages use their tens digit: stage
      // 34 gives (34 - 4) / 10 = 3 and queues gfx/mainBack/stage3.
      if (screen.stageNumber >= 66) {
        this.assetLoader.queueImage(backTexture, "gfx/mainBack/stage62");
      } else {
        this.assetLoader.queueImage(backTexture, "gfx/mainBack/stage" + (screen.stageNumber - screen.stageNumber % 10) / 10);
      }
    }

    try {
      backTexture.fill(new Color(0, 0, 0));
    } catch (Builder.ColorException e) {
      e.printStackTrace();
    }
    backTexture.finish();
    this.assetLoader.register(backTexture);

    // Background layer at z 0 with room for 10 quads; buildScene adds up to seven panels to it
    // (three tiles, three clouds and the deck).
    this.backgroundLayer = new HpGauge(this.viewport, backTexture, 10, BufferUsage.STATIC);
    this.backgroundLayer.setZIndex(0);
    addChild(this.backgroundLayer);
    // Shared effect atlas, built the same way as the main one.
    this.effectTexture = new ProgressTimer(this.gameStage, 2048, 2048, TextureFormat.EFFECT);
    this.assetLoader.queueImage(this.effectTexture, "gfx/effect/share");

    try {
      this.effectTexture.fill(new Color(0, 0, 0));
    } catch (Builder.ColorException e) {
      e.printStackTrace();
    }
    this.effectTexture.finish();
    this.assetLoader.register(this.effectTexture);

    // buildScene loads the fonts, sets enemyFont and healFont, and leaves locked and cleared set,
    // all of which the following calls read.
    buildScene();
    setupItemButtons();

    addPauseButtons();

    // locked and cleared are read only after buildScene() and setupItemButtons() have run, so whatever
    // those calls leave in them decides whether the item texture is built at all.
    if (this.locked || this.cleared) {
      this.itemTexture = new ProgressTimer(this.gameStage, 2048, 2048, TextureFormat.EFFECT);
      if (this.locked) {
        this.assetLoader.queueImage(this.itemTexture, "gfx/item/mahou");
      }
      if (this.cleared) {
        this.assetLoader.queueImage(this.itemTexture, "gfx/item/buresu");
      }

      try {
        this.itemTexture.fill(new Color(0, 0, 0));
      } catch (Builder.ColorException e) {
        e.printStackTrace();
      }
      this.itemTexture.finish();
      this.assetLoader.register(this.itemTexture);
    }

    // Rebuilds both static layers once all their panels have been added.
    this.buttonPanel.refresh();
    this.backgroundLayer.refresh();

    // Creates 27 kuro actors on layer 25 at x 0, 30, ..., 780.
    for (int i = 0; i < 27; i++) {
      entity.Actor unit = this.assetLoader.getSprite("kuro");
      addChild(unit);
      unit.setZIndex(25);
      unit.setX(i * 30);
      // unitList keeps the strips so that updateFrame can animate and later detach them.
      this.unitList.add(unit);
    }

    // Loads the sound effects and chooses battleBgm and the boss tracks from the stage number.
    loadAudio();

    // playBgm runs on the UI thread and reads battleBgm when the runnable executes. loadAudio()
    // above must have set it by then.
    screen.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        screen.changeBgm(BattleScene.this.battleBgm);
      }
    });

    // The engine was stopped at the start of the constructor. It runs again once sceneId marks
    // the battle (3).
    screen.sceneId = 3;
    this.settingsStore.endEdit();
  }

  /**
   * Creates the three pause and result buttons without attaching them; showRewardChoice,
   * showResultScreen and startResultSequence add and register them when needed.
   */
  private void addPauseButtons() {
    // Tag 21 makes onSpriteClicked call start() to resume.
    this.btnResume = this.assetLoader.getButtonSprite("btnResume");
    this.btnResume.setPosition(250.0F, 340.0F);
    this.btnResume.setTag(21);
    this.btnResume.setClickListener(this);

    // btnTettai and btnKikan share tag 19, the leave-and-save path in onSpriteClicked. btnTettai
    // is used on the pause and defeat overlays and btnKikan after a win, so the same position is
    // harmless.
    this.btnTettai = this.assetLoader.getButtonSprite("btnTettai");
    this.btnTettai.setPosition(250.0F, 610.0F);
    this.btnTettai.setTag(19);
    this.btnTettai.setClickListener(this);

    this.btnKikan = this.assetLoader.getButtonSprite("btnKikan");
    this.btnKikan.setPosition(250.0F, 610.0F);
    this.btnKikan.setTag(19);
    this.btnKikan.setClickListener(this);
  }

  /**
   * Builds a new ItemData and only reads source, so the registry entry is not modified. baseLevel
   * keeps the unscaled durability. Only kinds 1 to 3 are scaled. Example: level 7, cost 100 gives
   * durability +2 and cost 60 (100*0.6+0.5 rounds to 60). With barScale 25, cost then drops by 15 to
   * 45. Power is truncated, not rounded.
   */
  private ItemData cloneScaled(ItemData source, int level) {
    // A new item is filled from source; callers that need the level-scaled values use this copy
    // while the registry item stays as it was.
    ItemData copy = new ItemData();
    copy.id = source.id;
    copy.category = source.category;
    copy.cost = source.cost;
    copy.power = source.power;
    copy.speed = source.speed;
    copy.durability = source.durability;
    copy.baseLevel = copy.durability;
    copy.motionType = source.motionType;
    copy.imageNo = source.imageNo;
    copy.moveSpeed = source.moveSpeed;
    if ((copy.category == 1) || (copy.category == 2) || (copy.category == 3)) {
      // Durability bonus: +1 from level 2, +2 from level 6.
      if (level >= 6) {
        copy.durability += 2;
      } else if (level >= 2) {
        copy.durability += 1;
      }
      if (level >= 7) {
        copy.cost = (int)(copy.cost * 0.6F + 0.5F);
      } else if (level >= 3) {
        copy.cost = (int)(copy.cost * 0.8F + 0.5F);
      }
      // Power bonus: 1.3x from level 4, 1.6x from level 8. Level 8 with power 25 gives (int)40.0 =
      // 40.
      if (level >= 8) {
        copy.power = (int)(copy.power * 1.6F);
      } else if (level >= 4) {
        copy.power = (int)(copy.power * 1.3F);
      }
      if (this.barScale > 0.0F) {
        copy.cost -= (int)(copy.cost * this.barScale / 100.0F);
      }
    }
    return copy;
  }

  /**
   * Looks the item up twice: entry.baseItem is what playCard rescales from on level-up, and
   * entry.item is replaced by the scaled copy returned here (setupItemButtons stores it back).
   */
  private ItemData prepareScaledEntry(CardEntry entry) {
    entry.item = this.itemRegistry.findById(entry.itemId);
    entry.baseItem = this.itemRegistry.findById(entry.itemId);
    return cloneScaled(entry.item, entry.level);
  }

  /**
   * Modifies item in place and returns the same object. Rank 1 gives bonus 1 (no change). Rank 2
   * gives 3: durability +1, cost *0.8. Rank 3, or enemy.id 12, gives 6: durability +2, cost *0.8,
   * power *1.3.
   */
  private ItemData applyDifficulty(ItemData item, Enemy enemy) {
    // levelBonus acts as a level on the same thresholds cloneScaled uses.
    int levelBonus = 1;
    if (this.configStore.rank == 2) levelBonus = 3;
    // Tested after the rank-2 line, so enemy 12 gets 6 even on rank 2.
    if ((this.configStore.rank == 3) || (enemy.id == 12)) {
      levelBonus = 6;
    }
    if (levelBonus >= 6) {
      item.durability = (item.durability + 2);
    } else if (levelBonus >= 2) {
      item.durability = (item.durability + 1);
    }

    if (levelBonus >= 7) {
      item.cost = (int)(item.cost * 0.6F + 0.5F);
    } else if (levelBonus >= 3) {
      item.cost = (int)(item.cost * 0.8F + 0.5F);
    }

    if (levelBonus >= 8) {
      item.power = (int)(item.power * 1.7F);
    } else if (levelBonus >= 4) {
      item.power = (int)(item.power * 1.3F);
    }

    // Element 2 cost grows with enemy.id squared when arenaBattle is set, otherwise with the stage
    // level. Examples: id 4 gives 1 + 16/20 = 1.8x; stage level 10 gives 1.5x, so 80 becomes
    // 120. The result is truncated.
    if (item.element == 2) {
      if (this.arenaBattle) {
        item.cost = (int)(item.cost * (1.0F + enemy.id * enemy.id / 20.0F));
      } else {
        item.cost = (int)(item.cost * (1.0F + this.configStore.level / 20.0F));
      }
    }
    return item;
  }

  /**
   * Sets the enemy's animation from its HP ratio: above 30% it plays shortCycleLoopCopy, otherwise
   * sevenFrameLoop. With hp 40 of 100 the ratio is 0.4. Nothing happens while autoPlay is set. It
   * animates defaultTarget, the animated enemy sprite.
   */
  final void playResultMessage(Enemy enemy) {
    if (this.autoPlay) {
      return;
    }
    if ((float) enemy.hp / enemy.maxHp > 0.3F)
      this.defaultTarget.animate(GameDataTables.shortCycleLoopCopy);
    else
      this.defaultTarget.animate(GameDataTables.sevenFrameLoop);
  }

  /**
   * Sets the player's animation from HP and ailment: threeStepLongTimer at 0 HP,
   * shortCycleLoopCopy above 30% with no ailment, sevenFrameLoop otherwise. Callers use it after
   * heals, damage and cures; it does nothing while autoPlay is set.
   */
  final void playStageResultMessage()
  {
    if (this.autoPlay) {
      return;
    }
    if (this.playerStats.hp <= 0) {
      this.baseSprite.animate(GameDataTables.threeStepLongTimer);
    } else {
      // Above 30% HP the animation switches only when getTag() is 0. Any other current
      // animation falls through to sevenFrameLoop even at full HP.
      if (((float) this.playerStats.hp / this.playerStats.maxHp > 0.3F) && (this.baseSprite.getTag() == 0)) {
        this.baseSprite.animate(GameDataTables.shortCycleLoopCopy);
      }
      else
        this.baseSprite.animate(GameDataTables.sevenFrameLoop);
    }
  }

  /**
   * Mutates enemy in place and refills current HP and MP to the new maximums. Example with factor 2:
   * maxHp 200 becomes 200 + 40 = 240; attack 100 becomes 150 + 60 = 210.
   */
  private Enemy scaleByLevel(Enemy enemy, float factor)
  {
    enemy.maxHp = (int)(enemy.maxHp + enemy.maxHp * factor * 0.1F);
    enemy.maxBp = (int)(enemy.maxBp + enemy.maxBp * factor * 0.1F);
    // Power and speed take a fixed 1.5x before the factor term, so even factor 0 raises them by
    // half; with factor 9, power 40 becomes 60 + 108 = 168.
    enemy.power = (int)(enemy.power * 1.5F + enemy.power * factor * 0.3F);
    enemy.speed = (int)(enemy.speed * 1.5F + enemy.speed * factor * 0.3F);
    enemy.defense = (int)(enemy.defense + enemy.defense * factor * 0.3F);
    enemy.luck = (int)(enemy.luck + enemy.luck * factor * 0.3F);
    enemy.hp = enemy.maxHp;
    enemy.bp = enemy.maxBp;
    return enemy;
  }

  /**
   * Sets the passive flags from the six character records. A record counts when its level field is
   * 5 or it is the active character; a level of 3 or more also sets the second flag. Example:
   * active character 3 at level 4 sets goldBoost and rareBoost; character 2 at level 5 adds
   * bonusElement3 and energyRegen. activeItem must be set first.
   */
  private void applyStageFlags()
  {
    for (int i = 0; i < 6; i++) {
      // The level field of character record i + 1 is used as that character's state.
      int slotState = this.itemStore.findById(i + 1).level;
      // only slots in state 5 or the currently active slot count
      if ((slotState != 5) && (this.activeItem.id != i + 1)) {
        continue;
      }
      switch (i + 1) {
      case 1:
        this.dropBoost = true;
        if (slotState >= 3) this.expRegen = true; break;
      case 2:
        this.bonusElement3 = true;
        if (slotState >= 3) this.energyRegen = true; break;
      case 3:
        this.goldBoost = true;
        if (slotState >= 3) this.rareBoost = true; break;
      case 4:
        this.bonusElement2 = true;
        if (slotState >= 3) this.effectsLowChance = true; break;
      case 5:
        this.bonusElement1 = true;
        if (slotState >= 3) this.halfDamage = true; break;
      case 6:
        this.expBoost = true;
        if (slotState >= 3) this.partnerBoosted = true;
      }
    }
  }

    /**
     * Rebuilds playerStats from the active character and gameData.level, then reapplies equipment.
     * Example: activeItem.maxHp 20 at level 6 gives 10 + (int)(20 / 2.0 * 10) = 110; maxBp 15
     * gives 7 + (int)(15 / 5.0 * 10) = 37.
     */
    final void recalculateStats() {
        // Base stats scaled by level, then raised by each equipped item's percentage bonus
        scaledStats.maxHp = 10 + (int) (activeItem.maxHp / 2.0f * (gameData.level + 4));
        scaledStats.maxBp = 7 + (int) (activeItem.maxBp / 5.0f * (gameData.level + 4));
        scaledStats.power = (int) (activeItem.power / 5.0f * (gameData.level + 4));
        scaledStats.defense = (int) (activeItem.defense / 5.0f * (gameData.level + 4));
        // Unlike the four lines above, this adds a percentage of the item's own value. With speed = 50
        // and gameData.level = 6, it gives 50 + (int)3.0 = 53.
        scaledStats.speed = activeItem.speed + (int) ((activeItem.speed / 100.0f) * gameData.level);
        scaledStats.luck = activeItem.luck + (int) ((activeItem.luck / 100.0f) * gameData.level);
        playerStats.maxHp = scaledStats.maxHp;
        playerStats.maxBp = scaledStats.maxBp;
        playerStats.power = scaledStats.power;
        playerStats.defense = scaledStats.defense;
        playerStats.speed = scaledStats.speed;
        playerStats.luck = scaledStats.luck;
        // Bonuses are always a percentage of scaledStats, never of the running playerStats, so
        // they add rather than compound. With a base of 110, two items with power 10 each add 11,
        // giving 132, not 133. Only stat bonuses are reapplied here; critRate, barScale and the
        // flags stay as applyEquipment left them.
        for (ItemData item : (List<ItemData>) equippedItems) {
            int effectType = item.imageNo;
            if ((effectType >= 1 && effectType <= 3) || effectType == 38) {
                playerStats.maxHp += (int) ((float) scaledStats.maxHp * item.power / 100.0f);
            }
            if ((effectType >= 4 && effectType <= 6) || effectType == 39) {
                playerStats.maxBp += (int) ((float) scaledStats.maxBp * item.power / 100.0f);
            }
            if ((effectType >= 7 && effectType <= 9) || effectType == 40) {
                playerStats.power += (int) ((float) scaledStats.power * item.power / 100.0f);
            }
            if ((effectType >= 10 && effectType <= 12) || effectType == 41) {
                playerStats.defense += (int) ((float) scaledStats.defense * item.power / 100.0f);
            }
            if ((effectType >= 13 && effectType <= 15) || effectType == 42) {
                playerStats.luck += (int) ((float) scaledStats.luck * item.power / 100.0f);
            }
            // These four types raise all six stats, including speed, which has no single-stat type of
            // its own.
            if (effectType == 28 || effectType == 24 || effectType == 44 || effectType == 45) {
                playerStats.maxHp += (int) ((float) scaledStats.maxHp * item.power / 100.0f);
                playerStats.maxBp += (int) ((float) scaledStats.maxBp * item.power / 100.0f);
                playerStats.power += (int) ((float) scaledStats.power * item.power / 100.0f);
                playerStats.defense += (int) ((float) scaledStats.defense * item.power / 100.0f);
                playerStats.speed += (int) ((float) scaledStats.speed * item.power / 100.0f);
                playerStats.luck += (int) ((float) scaledStats.luck * item.power / 100.0f);
            }
        }
        // The accessory adds a flat power, not a percentage, and is kept outside equippedItems, so its
        // effect type is never applied.
        if (accessoryItem != null) {
            playerStats.defense += accessoryItem.power;
        }
        // These copies must come after all bonuses so that hp and bp match the final maxHp and maxBp.
        playerStats.hp = playerStats.maxHp;
        playerStats.bp = playerStats.maxBp;
    }

    /**
     * Applies the four equipment slots and the accessory to playerStats once. It adds to the
     * current values, appends to equippedItems and accumulates critRate and barScale, so a second
     * call would add every bonus again. Example: scaledStats.power 50 with a type-7 item of power
     * 20 adds (int)(50 * 20 / 100.0) = 10.
     */
    private void applyEquipment() {
        // Four equipment slots, each applying its item's bonuses and flags
        for (int i = 0; i < 4; i++) {
            model.CardEntry card = null;
            // Loop slots 1 to 4 map to equipSlots.slot7, slot8, slot9 and slot10. A null card leaves that slot
            // without effect.
            switch (i + 1) {
                case 1:
                    card = cardLookup.findById(equipSlots.slot7);
                    break;
                case 2:
                    card = cardLookup.findById(equipSlots.slot8);
                    break;
                case 3:
                    card = cardLookup.findById(equipSlots.slot9);
                    break;
                case 4:
                    card = cardLookup.findById(equipSlots.slot10);
                    break;
            }
            if (card != null) {
                // The registry item is used as it is: an equipment card's own level does not
                // change its bonus.
                ItemData item = itemRegistry.findById(card.itemId);
                equippedItems.add(item);
                int effectType = item.imageNo;
                if ((effectType >= 1 && effectType <= 3) || effectType == 38) {
                    playerStats.maxHp += (int) ((float) scaledStats.maxHp * item.power / 100.0f);
                }
                if ((effectType >= 4 && effectType <= 6) || effectType == 39) {
                    playerStats.maxBp += (int) ((float) scaledStats.maxBp * item.power / 100.0f);
                }
                if ((effectType >= 7 && effectType <= 9) || effectType == 40) {
                    playerStats.power += (int) ((float) scaledStats.power * item.power / 100.0f);
                }
                if ((effectType >= 10 && effectType <= 12) || effectType == 41) {
                    playerStats.defense += (int) ((float) scaledStats.defense * item.power / 100.0f);
                }
                if ((effectType >= 13 && effectType <= 15) || effectType == 42) {
                    playerStats.luck += (int) ((float) scaledStats.luck * item.power / 100.0f);
                }
                if (effectType == 28 || effectType == 24 || effectType == 44 || effectType == 45) {
                    playerStats.maxHp += (int) ((float) scaledStats.maxHp * item.power / 100.0f);
                    playerStats.maxBp += (int) ((float) scaledStats.maxBp * item.power / 100.0f);
                    playerStats.power += (int) ((float) scaledStats.power * item.power / 100.0f);
                    playerStats.defense += (int) ((float) scaledStats.defense * item.power / 100.0f);
                    playerStats.speed += (int) ((float) scaledStats.speed * item.power / 100.0f);
                    playerStats.luck += (int) ((float) scaledStats.luck * item.power / 100.0f);
                }
                // critRate and barScale add up across slots: two type-19 items of power 10 give
                // critRate 20.
                if (effectType == 19 || effectType == 23 || effectType == 43) {
                    critRate += item.power;
                }
                if (effectType == 20 || effectType == 22) {
                    barScale += item.power;
                }
                if (effectType == 21) {
                    hasSkillFlag = true;
                }
                if (effectType == 29) {
                    hasLifestealFlag = true;
                }
                if (effectType == 30) {
                    juelRateBoost = true;
                }
                if (effectType == 31) {
                    cancelRequested = true;
                }
                if (effectType == 32) {
                    hasReflectFlag = true;
                }
                if (effectType == 33) {
                    doubleSpeed = true;
                }
                if (effectType == 16) {
                    hasAllResist = true;
                }
                if (effectType == 17) {
                    hasDefenseBoost = true;
                }
                if (effectType == 18) {
                    hasEvasionBoost = true;
                }
                if (effectType == 34) {
                    hasAllResist = true;
                    hasDefenseBoost = true;
                    hasEvasionBoost = true;
                }
                if (effectType == 46) {
                    fastMode = true;
                }
                if (effectType == 47) {
                    hasSpecialEffect = true;
                }
            }
        }
        // Accessory in slot6: stored apart from equippedItems and added as flat defense.
        CardEntry card = cardLookup.findById(equipSlots.slot6);
        if (card != null) {
            ItemData item = itemRegistry.findById(card.itemId);
            accessoryItem = item;
            playerStats.defense += accessoryItem.power;
        }
        // HP and BP are filled to the new maxima, so the battle starts at full strength.
        playerStats.hp = playerStats.maxHp;
        playerStats.bp = playerStats.maxBp;
    }

	/**
	 * Plays one enemy card. With aCard null it picks a charged, affordable card from cards, pays
	 * its BP and shows its banner; a non-null aCard (the helper's linked card) is used without
	 * cost or banner. Cards before the last are taken with chance 1 / (size + 1); the last is
	 * taken whenever affordable. It then rolls a special move for a few card ids and schedules the
	 * hits on actionQueue.
	 */
	public void performAttack(final ItemData aCard) {
		// No enemy attack on tutorial step 2, on step 3 while the second button is enabled, during
		// autoPlay, or when stageKind is 99.
		if ((choiceMode == 2) || (choiceMode == 3 && ((Sprite) activeSprites.get(1)).isEnabled())
			|| autoPlay || stageKind == 99) {
			return;
		}
		model.ItemData result = null;
		final int size = cards.size();
		// Compares the int maxBp with the float bp; only exactly full BP gives three passes.
		final boolean fullBp = enemy.maxBp == enemy.bp;
		// With full BP up to three passes are made to find a ready card
		final int passes = fullBp ? 3 : 1;
		if (aCard != null) {
			result = aCard;
		} else {
			for (int j = 0; j < passes; ++j) {
				int i = 0;
				Iterator iterator = cards.iterator();
				while (iterator.hasNext()) {
					final ItemData candidate = (ItemData) iterator.next();
					int n = i + 1;
					// Index i walks cards and cardValues together, so only cards with a full
					// charge of 1.0 are candidates.
					if (((Float) cardValues.get(i)).floatValue() >= 1.0f) {
						if (n != size) {
							// Cards before the last one are only picked by chance
							if ((int) ((size + 1) * Math.random()) == 0 && candidate.cost <= enemy.bp) {
								cardValues.set(i, 0.0f);
								result = candidate;
								break;
							}
						} else if (candidate.cost <= enemy.bp) {
							cardValues.set(i, 0.0f);
							result = candidate;
							break;
						}
					}
					i = n;
				}
				if (result != null) {
					break;
				}
			}
		}
		// With no card found nothing is played this tick; the timer tries again next period.
		if (result != null) {
			final model.ItemData picked = result;
			// Sound is chosen on the UI thread: element-1 cards swing by motionType 1 to 3, others
			// play the magic sound.
			game.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (picked.element == 1) {
						if (picked.motionType == 1) {
							game.applySe(swingSound1);
						}
						if (picked.motionType == 2) {
							game.applySe(swingSound2);
						}
						if (picked.motionType == 3) {
							game.applySe(swingSound3);
						}
					} else {
						game.applySe(magicSound);
					}
				}
			});
			String tag = "";
			// Only AI-picked cards cost BP and get a banner. Bar example: maxBp 100, bp 40 gives
			// width 170 - 0.4 * 170 = 102 and x = 15 + 170 - 102 = 83, covering the spent share
			// from the right.
			if (aCard == null) {
				enemy.bp -= result.cost;
				hpLabel.setText(((int) enemy.bp) + " / " + enemy.maxBp);
				enemyBpBar.setWidth(barWidth - (enemy.bp / enemy.maxBp * barWidth));
				enemyBpBar.setX(15.0f + barWidth - enemyBpBar.getWidth());
				// Banners already on screen go back to z 1 so the new one at z 5 draws above them.
				Iterator panelIterator = leftPanels.iterator();
				while (panelIterator.hasNext()) {
					final Actor panel = (ActorList) panelIterator.next();
					if (!panel.isActive()) {
						panel.setZIndex(5);
					} else {
						panel.setZIndex(1);
					}
				}
				// Show the card name and cost on the first free label
				for (Object o : leftLabels) {
					final TextLabel label = (TextLabel) o;
					final ActorList panel = (ActorList) label.getParent();
					if (!panel.isActive()) {
						panel.setPosition(0.0f, 220.0f);
						panel.setAlpha(0.7f);
						panel.setZIndex(5);
						panel.setVisible(true);
						label.setText(result.name + "  " + result.cost + " BP");
						modifier.EffectChain motion = leftMotion.copy();
						panel.addAction(new FilterWrapper(motion));
						// Width is 64 plus 22 per name character plus 11 per cost digit: a
						// 4-character name costing 120 gives 64 + 88 + 33 = 185.
						panel.setWidth(64 + (result.name.length() * 22) + (("" + result.cost).length() * 11));
						// Hides the banner after 1.6 s, the length of the leftMotion chain.
						actionQueue.add(new DelayedAction(1.6f, new Action() {
							@Override
							public void run(final DelayedAction timer) {
								panel.setVisible(false);
							}
						}));
						this.startEffect((Effect) actionQueue.get(actionQueue.size() - 1));
						break;
					}
				}
				sortChildren();
			}
			sortChildren();
			boolean skill1 = false;
			boolean skill2 = false;
			boolean skill3 = false;
			boolean skillA = false;
			boolean skillJ = false;
			boolean skillS = false;
			int kind = result.motionType;
			int hitCount = 1;
			// 1 selects the larger effect for the rarer skills
			int effectLevel = 0;
			// Only these cards can trigger a skill
			if (result.id == 143 || result.id == 144
					|| result.id == 146 || result.id == 147
					|| result.id == 149 || result.id == 150) {
				// Skill chance multiplier: against enemy kind 5 outside arenaBattle it rises with
				// rank from 1.2 to 1.5; otherwise 1.5.
				float mod;
				if (!arenaBattle && enemy.kind == 5) {
					if (configStore.rank == 1) {
						mod = 1.2f;
					} else if (configStore.rank == 2) {
						mod = 1.3f;
					} else if (configStore.rank == 3) {
						mod = 1.4f;
					} else {
						mod = 1.5f;
					}
				} else {
					mod = 1.5f;
				}
				// Each category offers a common skill rolled at 0.35 * mod and, if that fails, a
				// rarer one at 0.2 * mod on a fresh roll. With mod 1.5: 0.525, then 0.3 of the
				// rest, about 0.14 overall.
				switch (result.category) {
					case 1: {
						// Category 1 splits on imageNo: not odd gives poison or one-hit blade, odd
						// gives two or three throws.
						if ((result.imageNo % 2) != 1) {
							if (Math.random() < 0.35 * mod) {
								tag = "  毒の刃";
								skillS = true;
							} else if (Math.random() < 0.2 * mod) {
								tag = " 一撃の刃";
								skill3 = true;
								effectLevel = 1;
							}
						} else if (Math.random() < 0.35 * mod) {
							tag = " 2連投げ";
							hitCount = 2;
						} else if (Math.random() < 0.2 * mod) {
							tag = " 3連投げ";
							effectLevel = 1;
							hitCount = 3;
						}
						break;
					}
					case 2: {
						if ((result.imageNo % 2) == 1) {
							if (Math.random() < 0.35 * mod) {
								tag = "ドレインソード";
								skillA = true;
							} else if (Math.random() < 0.2 * mod) {
								tag = "リセットソード";
								skillJ = true;
								effectLevel = 1;
							}
						} else if (Math.random() < 0.35 * mod) {
							// The star skills also switch the motion kind to 5 for the hits.
							tag = "  2連星";
							kind = 5;
							hitCount = 2;
						} else if (Math.random() < 0.2 * mod) {
							tag = "  3連星";
							kind = 5;
							effectLevel = 1;
							hitCount = 3;
						}
						break;
					}
					case 3: {
						if ((result.imageNo % 2) == 1) {
							if (Math.random() < 0.35 * mod) {
								tag = "  真空斬";
								skill1 = true;
							} else if (Math.random() < 0.2 * mod) {
								tag = "  次元斬";
								skill2 = true;
								effectLevel = 1;
							}
						} else if (Math.random() < 0.35 * mod) {
							// Category 3 throws change the motion kind to 1 or 4 without adding
							// hits.
							tag = " 高速投げ";
							kind = 1;
						} else if (Math.random() < 0.2 * mod) {
							tag = " 流星投げ";
							kind = 4;
							effectLevel = 1;
						}
						break;
					}
				}
			}
			// A skill was rolled: play the skill sound, show the skill name in a left banner,
			// flash an effect over the enemy and schedule one hit per count.
			if (!"".equals(tag)) {
				game.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						game.applySe(skillSound);
					}
				});
				Iterator panelIterator = leftPanels.iterator();
				while (panelIterator.hasNext()) {
					Actor panel = (ActorList) panelIterator.next();
					if (!panel.isActive()) {
						panel.setZIndex(5);
					} else {
						panel.setZIndex(1);
					}
				}
				// Slide the skill name in on the first free label
				for (Object o : leftLabels) {
					TextLabel label = (TextLabel) o;
					final ActorList panel = (ActorList) label.getParent();
					if (!panel.isActive()) {
						// The x of 650 set here is replaced by the slide, which runs from minus
						// the panel width to 0.
						panel.setPosition(650.0f, 265.0f);
						panel.setAlpha(0.7f);
						panel.setZIndex(2);
						panel.setVisible(true);
						label.setText(tag);
						// Width is 64 plus 22 per tag character.
						panel.setWidth(64 + (tag.length() * 22));
						HorizontalMotion slideIn = new HorizontalMotion(0.3f,
								-panel.getWidth(), 0.0f);
						Pulse hold = new Pulse(1.0f);
						modifier.Action fadeUp = new ActionSequence(new modifier.Action[]{new ColorTint(0.3f, 0.7f, 0.0f),
								new VerticalMotion(0.3f, panel.getY(), panel.getY() - 50.0f)});
						panel.addAction(new FilterWrapper(slideIn, hold, fadeUp));
						actionQueue.add(new DelayedAction(1.6f, new Action() {
							@Override
							public void run(final DelayedAction timer) {
								panel.setVisible(false);
							}
						}));
						this.startEffect((Effect) actionQueue.get(actionQueue.size() - 1));
						break;
					}
				}
				// effect23 at scale 3 marks the rarer skills (effectLevel 1); effect22 at scale 2
				// the common ones. It is centred on defaultTarget.
				final EffectSprite flash = new EffectSprite(0.0f, 0.0f, assetLoader.loadTexture((effectLevel != 0 ? "effect23"
						: "effect22")), viewport);
				flash.setZIndex(1);
				flash.animate(50L, false);
				flash.setPosition(defaultTarget.getX() - flash.getWidth() / 2.0f + 10.0f, defaultTarget
						.getY() + defaultTarget.getHeight() / 2.0f - flash.getHeight() / 2.0f + 10.0f);
				this.addChild(flash);
				// Enemy kind 5 shifts the flash 20 px right.
				if (enemy.kind == 5) {
					flash.setX(flash.getX() + 20.0f);
				}
				if (effectLevel != 0) {
					flash.setScale(3.0f);
				} else {
					flash.setScale(2.0f);
				}
				ColorTint fadeOut = new ColorTint(0.5f, 1.0f, 0.0f);
				flash.addAction(new FilterWrapper(fadeOut));
				// The flash is detached after 0.5 s, when its fade ends.
				actionQueue.add(new DelayedAction(0.5f, new Action() {
					@Override
					public void run(final DelayedAction timer) {
						flash.detachSelf();
					}
				}));
				this.startEffect((Effect) actionQueue.get(actionQueue.size() - 1));
				sortChildren();
				// One delayed hit per count, 0.2 s apart
				int hitIndex = 0;
				while (hitIndex < hitCount) {
					actionQueue.add(new DelayedAction(0.2f + hitIndex * 0.2f,
							new BattleEffectAction(this, aCard, result, kind, hitIndex, skill1,
									skill2, skill3, skillA, skillJ, skillS)));
					this.startEffect((Effect) actionQueue.get(actionQueue.size() - 1));
					++hitIndex;
				}
			} else {
				// Without a skill a single AttackSpawner runs after 0.3 s.
				actionQueue.add(new DelayedAction(0.3f, new AttackSpawner(this, aCard, result)));
				this.startEffect((Effect) actionQueue.get(actionQueue.size() - 1));
			}
		}
	}

	// Refills BP and the player's gauge a little on every call
	public void updateGauges() {
		if (!finished) {
			// BP is not refilled once stageKind reaches 99.
			if (stageKind < 99) {
				if (enemy.bp < enemy.maxBp) {
					// maxBp / 400.0f is float division, so maxBp 100 adds 0.25 per call.
					enemy.bp += enemy.maxBp / 400.0f;
					if (enemy.bp > enemy.maxBp) {
						enemy.bp = enemy.maxBp;
					}
					hpLabel.setText(((int) enemy.bp) + " / " + enemy.maxBp);
					enemyBpBar.setWidth(barWidth - (enemy.bp / enemy.maxBp * barWidth));
					enemyBpBar.setX(15.0f + barWidth - enemyBpBar.getWidth());
				}
			}
			if (playerStats.bp < playerStats.maxBp) {
				playerStats.bp += playerStats.maxBp / 400.0f;
				if (playerStats.bp > playerStats.maxBp) {
					playerStats.bp = playerStats.maxBp;
				}
				levelLabel.setText(((int) playerStats.bp) + " / " + playerStats.maxBp);
				playerBpBar.setWidth(barWidthB - (playerStats.bp / playerStats.maxBp * barWidthB));
				playerBpBar.setX(15.0f + barWidthB - playerBpBar.getWidth());
			}
		}
	}

	/**
	 * Updates the weapon buttons and the enemy card charges. Outside autoPlay a button's fill
	 * grows by lastWidth * ((speed / 2 + speed / 20 * level + critRate) / 100) / 60 per call; once
	 * full, the button is enabled while its cost fits player BP. Example: speed 40, level 5,
	 * critRate 0 gives 0.005 of the width per call, 200 calls to charge.
	 */
	public void updateReels() {
		if (!finished) {
			if (autoPlay) {
				// While auto-playing every card button is disabled and its charge bar hidden
				for (Object o : hintBars) {
					ActorList bar = (ActorList) o;
					Sprite button = (Sprite) bar.getParent().getParent();
					if (button == null) {
						continue;
					}
					button.setEnabled(false);
					button.setFrame(1);
					bar.getParent().setVisible(false);
					bar.setWidth(lastWidth);
					bar.setVisible(false);
					// Category-4 buttons are skipped before getChild(4) is read.
					if (((CardEntry) button.getUserData()).item.category == 4) {
						continue;
					}
					((TextLabel) button.getChild(4)).setVisible(true);
				}
			} else {
				Iterator barIterator = hintBars.iterator();
				while (barIterator.hasNext()) {
					ActorList bar = (ActorList) barIterator.next();
					Sprite button = (Sprite) bar.getParent().getParent();
					if (button == null) {
						continue;
					}
					ItemData card = ((CardEntry) button.getUserData()).item;
					// Category-4 buttons are enabled as soon as autoPlay ends and show no charge
					// bar.
					if (card.category == 4) {
						button.setEnabled(true);
						button.setFrame(0);
						bar.getParent().setVisible(false);
					} else {
						TextLabel readyLabel = (TextLabel) button.getChild(4);
						// While charging, the cost caption is hidden and the bar shown; the width
						// is clamped to lastWidth.
						if (bar.getWidth() < lastWidth) {
							// Still charging: grow the bar by the card's speed
							bar.getParent().setVisible(true);
							bar.setVisible(true);
							readyLabel.setVisible(false);
							bar.setWidth(bar.getWidth() + lastWidth * (((card.speed / 2.0f + card.speed / 20.0f * playerStats.level + critRate) / 100.0f) / 60.0f));
							if (bar.getWidth() > lastWidth) {
								bar.setWidth(lastWidth);
							}
						} else {
							readyLabel.setVisible(true);
							if (button.isEnabled()) {
								// A charged button turns off when BP falls below its cost and back
								// on when BP covers it again; its fill keeps its full width.
								if (card.cost > playerStats.bp) {
									button.setEnabled(false);
									button.setFrame(1);
									bar.getParent().setVisible(false);
									bar.setVisible(false);
								}
							} else if (card.cost <= playerStats.bp) {
								button.setEnabled(true);
								button.setFrame(0);
								bar.getParent().setVisible(false);
							} else {
								bar.getParent().setVisible(false);
							}
						}
					}
				}
				// Ailment tag 2 on baseSprite disables every card except category 4, even charged,
				// affordable ones.
				if (!autoPlay && baseSprite.getTag() == 2) {
					for (Object o : hintBars) {
						ActorList bar = (ActorList) o;
						Sprite button = (Sprite) bar.getParent().getParent();
						if (button != null) {
							CardEntry entry = (CardEntry) button.getUserData();
							if (entry.item.category != 4) {
								button.setEnabled(false);
								button.setFrame(1);
							}
						}
					}
				}
				// Recharge each card; the rate depends on the floor
				int index = 0;
				Iterator chargeIterator = cardValues.iterator();
				while (chargeIterator.hasNext()) {
					final Float charge = (Float) chargeIterator.next();
					if (charge.floatValue() < 1.0f) {
						final ItemData current = (ItemData) cards.get(index);
						float value;
						// Enemy charge per call: speed / 100 / 60 below stage 60 (twice that
						// against enemy 12); from stage 60 the divisor is 50 - (stage % 10) * 2,
						// so stage 65 uses 40. Speed 60 on stage 30 gives 0.01 per call, 100 calls
						// from 0.
						if (game.stageNumber < 60) {
							if (enemy.id == 12) {
								value = (charge.floatValue() + current.speed / 100.0f / 30.0f);
							} else {
								value = (charge.floatValue() + current.speed / 100.0f / 60.0f);
							}
						} else {
							value = (charge.floatValue() + current.speed / 100.0f / (50 - (game.stageNumber % 10 * 2)));
						}
						if (value > 1.0f) {
							value = 1.0f;
						}
						cardValues.set(index, value);
					}
					++index;
				}
			}
		}
	}

    /**
     * Builds the HUD, fighters and banners, applies character passives and equipment, chooses and
     * scales the enemy, and last registers the battle timers on actionQueue. The player panel
     * texts are written after applyEquipment, so they show the equipped values.
     */
    public void buildScene() {
        this.healFont = assetLoader.getFont("kaihuku", game);
        this.enemyFont = assetLoader.getFont("number", game);
        altTexture = assetLoader.getFont("bp", game);
        bpDamageFont = assetLoader.getFont("bpDamage", game);
        FontFactory.setBasePath("font/");
        texture.GameCamera whiteManager = game.getGameCamera();
        texture.TextureFormat textureOption = TextureFormat.BILINEAR;
        FontAtlas whiteAtlas = new FontAtlas(whiteManager, 512, 256, textureOption);
        GameCamera largeManager = game.getGameCamera();
        FontAtlas largeAtlas = new FontAtlas(largeManager, 256, 256, textureOption);
        GameCamera blackManager = game.getGameCamera();
        FontAtlas blackAtlas = new FontAtlas(blackManager, 256, 256, textureOption);
        (whiteFont = FontFactory.create(game.getFontManager(), whiteAtlas, game.typeface, 22.0F, true, -1)).load();
        (largeWhiteFont = FontFactory.create(game.getFontManager(), largeAtlas, game.typeface, 24.0F, true, -1)).load();
        (blackFont = FontFactory.create(game.getFontManager(), blackAtlas, game.typeface, 16.0F, true, -16777216)).load();
        model.StageRecord info = this.configStore;
        // The tutorial stage needs an extra black font
        if (info.stage == 11 && info.rank == 1 && info.cleared == 0) {
            GameCamera tutorialManager = game.getGameCamera();
            FontAtlas tutorialAtlas = new FontAtlas(tutorialManager, 512, 512, textureOption);
            (tutorialFont = FontFactory.create(game.getFontManager(), tutorialAtlas, game.typeface, 22.0F, true, -16777216)).load();
            assetLoader.register(tutorialFont);
        }
        assetLoader.register(whiteFont);
        assetLoader.register(largeWhiteFont);
        assetLoader.register(blackFont);
        // activeItem must be set here, before applyStageFlags at the end of this method reads it.
        activeItem = itemStore.findById(gameData.characterId);
        sprites = new Panel[6];
        int stageNumber = game.stageNumber;
        String suffix;
        // Stages 30 to 39 and 50 to 59 use the "2" cliff sprite; others the plain one.
        if (stageNumber / 10 * 10 != 30 && stageNumber / 10 * 10 != 50) {
            suffix = "";
        } else {
            suffix = "2";
        }
        sprite.Panel cliff = assetLoader.getSprite("gake" + suffix);
        cliffSprite = cliff;
        // The cliff starts one width off-screen to the left with its bottom on the 480 px screen
        // edge; the intro slides it to x 0.
        cliff.setPosition(-cliff.getWidth(), 480.0F - cliffSprite.getHeight());
        cliffSprite.setZIndex(2);
        sprite.Panel overlay = assetLoader.getSprite("gake" + suffix);
        marker = overlay;
        overlay.setPosition(0.0F, 480.0F - overlay.getHeight());
        // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, normal alpha blending, used
        // throughout this class.
        marker.setBlendFunction(770, 771);
        marker.setZIndex(2);
        marker.setVisible(false);
        // Practice uses one static background. The cliff, clouds, deck and HUD counters are not
        // created, so expCountLabel, goldIcon, progressBar, bossIcon and the like stay null in practice.
        if (arenaBattle) {
            sprites[0] = assetLoader.getSprite("haikei");
            sprites[0].setZIndex(1);
            backgroundLayer.addButton(sprites[0]);
        } else {
            buttonPanel.addButton(cliffSprite);
            cliffSprite.setVisible(false);
            addChild(marker);
            int currentStage = game.stageNumber;
            // Stages 20 to 60 repeat one background tile three times; others use three different
            // tiles.
            if (currentStage >= 20 && currentStage <= 60) {
                sprites[0] = assetLoader.getSprite("haikei");
                sprites[1] = assetLoader.getSprite("haikei");
                sprites[2] = assetLoader.getSprite("haikei");
            } else {
                sprites[0] = assetLoader.getSprite("haikei1");
                sprites[1] = assetLoader.getSprite("haikei2");
                sprites[2] = assetLoader.getSprite("haikei3");
            }
            sprites[0].setZIndex(1);
            sprite.Panel firstBackground = sprites[0];
            // The three tiles are laid right to left ending at x 800: with width w they start at
            // 800 - 3w, 800 - 2w - 2 and 800 - w - 2, and updateFrame moves them right.
            firstBackground.setPosition(800.0F - firstBackground.getWidth() * 3.0F, 0.0F);
            sprites[1].setZIndex(1);
            sprites[1].setPosition(800.0F - sprites[0].getWidth() * 2.0F - 2.0F, 0.0F);
            sprites[2].setZIndex(1);
            sprites[2].setPosition(800.0F - sprites[0].getWidth() * 1.0F - 2.0F, 0.0F);
            sprites[3] = assetLoader.getSprite("kumo1");
            sprites[3].setZIndex(1);
            // Clouds start at different x and heights; updateFrame moves them right at 2x and 4x
            // the tile speed.
            sprites[3].setPosition(-800.0F, 100.0F);
            sprites[4] = assetLoader.getSprite("kumo2");
            sprites[4].setZIndex(1);
            sprites[4].setPosition(0.0F, 180.0F);
            sprites[5] = assetLoader.getSprite("kumo3");
            sprites[5].setZIndex(1);
            sprites[5].setPosition(-800.0F, 240.0F);
            backgroundLayer.addButton(sprites[0]);
            backgroundLayer.addButton(sprites[1]);
            backgroundLayer.addButton(sprites[2]);
            backgroundLayer.addButton(sprites[3]);
            backgroundLayer.addButton(sprites[4]);
            backgroundLayer.addButton(sprites[5]);
            (expIcon = assetLoader.getSprite("exp")).setPosition(226.0F, 10.0F);
            expIcon.setZIndex(2);
            expIcon.setScale(1.0F);
            addChild(expIcon);
            levelInfos = questTable.findAll();
            (goldIcon = assetLoader.getSprite("gold")).setPosition(356.0F, 10.0F);
            goldIcon.setZIndex(2);
            goldIcon.setScale(1.0F);
            addChild(goldIcon);
            (jewelIcon = assetLoader.getSprite("juel")).setPosition(490.0F, 10.0F);
            jewelIcon.setZIndex(2);
            jewelIcon.setScale(1.3F);
            addChild(jewelIcon);
            (this.treasureIcon = assetLoader.getSprite("takara")).setPosition(592.0F, 10.0F);
            this.treasureIcon.setZIndex(2);
            this.treasureIcon.setScale(1.3F);
            addChild(this.treasureIcon);
            Object textClassInit = TextLabel.DEFAULT_STYLE;
            float expX = expIcon.getX() - 50.0F;
            font.TextFont numbers = this.enemyFont;
            layout.TextAlign leftAlign = TextAlign.LEFT;
            TextStyle expOptions = new TextStyle(leftAlign);
            render.GlContext expVbo = viewport;
            (this.expCountLabel = new TextLabel(expX, 3.0F, numbers, "0", 10, expOptions, expVbo)).setScale(0.55F);
            entity.Actor expEntity = this.expCountLabel;
            expEntity.setPivotX(expEntity.getX());
            this.expCountLabel.setTag(0);
            addChild(this.expCountLabel);
            float goldX = goldIcon.getX() - 91.0F;
            font.TextFont goldNumbers = this.enemyFont;
            TextStyle goldOptions = new TextStyle(leftAlign);
            render.GlContext goldVbo = viewport;
            (this.goldCountLabel = new TextLabel(goldX, 3.0F, goldNumbers, "0", 10, goldOptions, goldVbo)).setScale(0.55F);
            entity.Actor goldEntity = this.goldCountLabel;
            goldEntity.setPivotX(goldEntity.getX());
            this.goldCountLabel.setTag(0);
            addChild(this.goldCountLabel);
            float jewelX = jewelIcon.getX() + 27.0F;
            font.TextFont jewelNumbers = this.enemyFont;
            TextStyle jewelOptions = new TextStyle(leftAlign);
            render.GlContext jewelVbo = viewport;
            (bonusLabel2 = new TextLabel(jewelX, 3.0F, jewelNumbers, "0", 2, jewelOptions, jewelVbo)).setScale(0.55F);
            bonusLabel2.setTag(0);
            addChild(bonusLabel2);
            float treasureX = this.treasureIcon.getX() + 29.0F;
            font.TextFont treasureNumbers = this.enemyFont;
            TextStyle treasureOptions = new TextStyle(leftAlign);
            render.GlContext treasureVbo = viewport;
            (counterLabelB = new TextLabel(treasureX, 3.0F, treasureNumbers, "0", 2, treasureOptions, treasureVbo)).setScale(0.55F);
            counterLabelB.setTag(0);
            addChild(counterLabelB);
            sprite.Panel deck = assetLoader.getSprite("kanpan");
            deckSprite = deck;
            deck.setPosition(800.0F - deck.getWidth(), 480.0F - deckSprite.getHeight());
            deckSprite.setZIndex(2);
            backgroundLayer.addButton(deckSprite);
            Object rectangleClassInit = ActorList.DEFAULT_STYLE;
            render.GlContext progressVbo = viewport;
            (this.progressBar = new ActorList(240.0F, 67.0F, 330.0F, 10.0F, progressVbo)).setBlendFunction(770, 771);
            this.progressBar.setAlpha(0.75F);
            this.progressBar.setColor(1.0F, 1.0F, 1.0F);
            this.progressBar.setZIndex(2);
            this.progressBar.setVisible(true);
            addChild(this.progressBar);
            assetLoader.register(this.progressBar);
            (this.barSprite = assetLoader.getSprite("hune")).setPosition(510.0F, 38.0F);
            this.barSprite.setScale(0.7F);
            this.barSprite.setZIndex(4);
            addChild(this.barSprite);
            (bossIcon = assetLoader.getSprite("bosu")).setBlendFunction(770, 771);
            bossIcon.setPosition(240.0F, 45.0F);
            bossIcon.setZIndex(3);
            bossIcon.setScale(1.5F);
            addChild(bossIcon);
        }
        loadCount++;
        // Five banner pairs: red left panels at (0, 220) with 17-character labels, blue right
        // panels at (650, 250) with 7-character labels, all hidden.
        for (int i = 0; i < 5; i++) {
            Object rectangleClassInit = ActorList.DEFAULT_STYLE;
            render.GlContext leftVbo = viewport;
            ActorList leftPanel = new ActorList(0.0F, 220.0F, 200.0F, 40.0F, leftVbo);
            leftPanel.setBlendFunction(770, 771);
            leftPanel.setAlpha(0.7F);
            leftPanel.setColor(0.7F, 0.0F, 0.0F);
            leftPanel.setZIndex(5);
            leftPanel.setVisible(false);
            addChild(leftPanel);
            assetLoader.register(leftPanel);
            Object textClassInit = TextLabel.DEFAULT_STYLE;
            Font leftLabelFont = whiteFont;
            layout.TextAlign rightAlign = TextAlign.RIGHT;
            TextStyle leftOptions = new TextStyle(rightAlign);
            render.GlContext leftLabelVbo = viewport;
            Shape leftLabel = new TextLabel(5.0F, 5.0F, leftLabelFont, "", 17, leftOptions, leftLabelVbo);
            leftLabel.setBlendFunction(770, 771);
            leftPanel.addChild(leftLabel);
            leftPanels.add(leftPanel);
            leftLabels.add(leftLabel);
            render.GlContext rightVbo = viewport;
            ActorList rightPanel = new ActorList(650.0F, 250.0F, 168.0F, 40.0F, rightVbo);
            rightPanel.setBlendFunction(770, 771);
            rightPanel.setAlpha(0.7F);
            rightPanel.setColor(0.0F, 0.0F, 0.7F);
            rightPanel.setZIndex(5);
            rightPanel.setVisible(false);
            addChild(rightPanel);
            assetLoader.register(rightPanel);
            Font rightLabelFont = whiteFont;
            TextStyle rightOptions = new TextStyle(rightAlign);
            render.GlContext rightLabelVbo = viewport;
            Shape rightLabel = new TextLabel(5.0F, 5.0F, rightLabelFont, "", 7, rightOptions, rightLabelVbo);
            rightLabel.setBlendFunction(770, 771);
            rightPanel.addChild(rightLabel);
            rightPanels.add(rightPanel);
            rightLabels.add(rightLabel);
        }
        // Six damage, three heal, two BP-gain and two rightIcons labels, hidden at z 25; the pools
        // grow later when all are busy.
        for (int i = 0; i < 6; i++) {
            Object textClassInit = TextLabel.DEFAULT_STYLE;
            font.TextFont numbers = this.enemyFont;
            layout.TextAlign rightAlign = TextAlign.RIGHT;
            TextStyle options = new TextStyle(rightAlign);
            render.GlContext vbo = viewport;
            Actor label = new TextLabel(0.0F, 0.0F, numbers, "", 5, options, vbo);
            label.setScale(0.75F);
            enemyNumbers.add(label);
            label.setVisible(false);
            label.setZIndex(25);
            addChild(label);
        }
        for (int i = 0; i < 3; i++) {
            Object textClassInit = TextLabel.DEFAULT_STYLE;
            font.TextFont heal = this.healFont;
            layout.TextAlign rightAlign = TextAlign.RIGHT;
            TextStyle options = new TextStyle(rightAlign);
            render.GlContext vbo = viewport;
            Actor label = new TextLabel(0.0F, 0.0F, heal, "", 5, options, vbo);
            label.setScale(0.75F);
            healLabels.add(label);
            label.setVisible(false);
            label.setZIndex(25);
            addChild(label);
        }
        for (int i = 0; i < 2; i++) {
            Object textClassInit = TextLabel.DEFAULT_STYLE;
            font.TextFont font = altTexture;
            layout.TextAlign rightAlign = TextAlign.RIGHT;
            TextStyle options = new TextStyle(rightAlign);
            render.GlContext vbo = viewport;
            Actor label = new TextLabel(0.0F, 0.0F, font, "", 5, options, vbo);
            label.setScale(0.75F);
            bpGainLabels.add(label);
            label.setVisible(false);
            label.setZIndex(25);
            addChild(label);
        }
        for (int i = 0; i < 2; i++) {
            Object textClassInit = TextLabel.DEFAULT_STYLE;
            font.TextFont font = bpDamageFont;
            layout.TextAlign rightAlign = TextAlign.RIGHT;
            TextStyle options = new TextStyle(rightAlign);
            render.GlContext vbo = viewport;
            Actor label = new TextLabel(0.0F, 0.0F, font, "", 5, options, vbo);
            label.setScale(0.75F);
            rightIcons.add(label);
            label.setVisible(false);
            label.setZIndex(25);
            addChild(label);
        }
        // Eight 15-character rows for the win panel, not attached here.
        for (int i = 0; i < 8; i++) {
            Object textClassInit = TextLabel.DEFAULT_STYLE;
            Font font = largeWhiteFont;
            layout.TextAlign leftAlign = TextAlign.LEFT;
            TextStyle options = new TextStyle(leftAlign);
            render.GlContext vbo = viewport;
            TextLabel label = new TextLabel(0.0F, 0.0F, font, "", 15, options, vbo);
            itemSlots.add(label);
        }
        // Panels slide in, wait, then fade out while moving up
        float leftStartX = -((ActorList) leftPanels.get(0)).getWidth();
        HorizontalMotion leftMoveIn = new HorizontalMotion(0.3F, leftStartX, 0.0F);
        Pulse leftDelay = new Pulse(1.0F);
        ColorTint leftFade = new ColorTint(0.3F, 0.7F, 0.0F);
        float leftFromY = ((ActorList) leftPanels.get(0)).getY();
        float leftToY = ((ActorList) leftPanels.get(0)).getY() - 50.0F;
        modifier.Action[] leftOut = {leftFade, new VerticalMotion(0.3F, leftFromY, leftToY)};
        modifier.Action[] leftSteps = {leftMoveIn, leftDelay, new ActionSequence(leftOut)};
        leftMotion = new FilterWrapper(leftSteps);
        // Right banners slide from x 800 to 800 minus their 168 px width, ending flush with the
        // right edge.
        float rightEndX = 800.0F - ((ActorList) rightPanels.get(0)).getWidth();
        HorizontalMotion rightMoveIn = new HorizontalMotion(0.3F, 800.0F, rightEndX);
        Pulse rightDelay = new Pulse(1.0F);
        ColorTint rightFade = new ColorTint(0.3F, 0.7F, 0.0F);
        float rightFromY = ((ActorList) rightPanels.get(0)).getY();
        float rightToY = ((ActorList) rightPanels.get(0)).getY() - 50.0F;
        modifier.Action[] rightOut = {rightFade, new VerticalMotion(0.3F, rightFromY, rightToY)};
        modifier.Action[] rightSteps = {rightMoveIn, rightDelay, new ActionSequence(rightOut)};
        rightMotion = new FilterWrapper(rightSteps);
        // Sixteen hidden weapon panels with a red 80% cover inset by 3 px on each side.
        for (int i = 0; i < 16; i++) {
            sprite.Panel weapon = assetLoader.getSprite("gejiBuki");
            weapon.setZIndex(5);
            weapon.setTag(0);
            Object rectangleClassInit = ActorList.DEFAULT_STYLE;
            float coverWidth = weapon.getWidth() - 6.0F;
            float coverHeight = weapon.getHeight() - 6.0F;
            render.GlContext vbo = viewport;
            ActorList cover = new ActorList(3.0F, 3.0F, coverWidth, coverHeight, vbo);
            cover.setBlendFunction(770, 771);
            cover.setAlpha(0.8F);
            cover.setColor(1.0F, 0.0F, 0.0F);
            cover.setZIndex(6);
            weapon.addChild(cover);
            weapon.setVisible(false);
            assetLoader.register(cover);
            gejiBukiSprites.add(weapon);
        }
        // Every gejiBuki panel comes from the same sprite, so the first width stands for all.
        weaponWidth = ((Panel) gejiBukiSprites.get(0)).getWidth();
        // The character passives and the equipment bonuses are applied here, before the HUD below
        // prints the player's HP and BP.
        applyStageFlags();
        applyEquipment();
        (playerFrame = assetLoader.getSprite("pWaku")).setPosition(590.0F, 80.0F);
        playerFrame.setZIndex(2);
        buttonPanel.addButton(playerFrame);
        Actor playerPanel = frontSprite = assetLoader.getSprite("kijun");
        playerPanel.setPosition(playerFrame);
        playerPanel.setZIndex(2);
        addChild(playerPanel);
        Object rectangleClassInit = ActorList.DEFAULT_STYLE;
        render.GlContext hpVbo = viewport;
        (playerHpBar = new ActorList(15.0F, 65.0F, 170.0F, 9.0F, hpVbo)).setBlendFunction(770, 771);
        playerHpBar.setColor(0.216F, 0.216F, 0.216F);
        playerPanel.addChild(playerHpBar);
        assetLoader.register(playerHpBar);
        // Read while the bar still has its constructed size (170), before the h1(0.0F) call below.
        // The same order is used for barWidth.
        barWidthB = playerHpBar.getWidth();
        render.GlContext bpVbo = viewport;
        (playerBpBar = new ActorList(15.0F, 105.0F, 170.0F, 9.0F, bpVbo)).setBlendFunction(770, 771);
        playerBpBar.setColor(0.216F, 0.216F, 0.216F);
        playerPanel.addChild(playerBpBar);
        assetLoader.register(playerBpBar);
        // Both player bars start at width 0, meaning nothing is missing.
        playerHpBar.setWidth(0.0F);
        playerBpBar.setWidth(0.0F);
        texture.Texture playerRegion = assetLoader.getTiledRegion("p" + gameData.characterId);
        render.GlContext playerVbo = viewport;
        (baseSprite = new EffectSprite(0.0F, 0.0F, playerRegion, playerVbo)).setPosition(720.0F, 340.0F);
        baseSprite.setZIndex(2);
        addChild(baseSprite);
        // The player starts at (720, 340) at scale 2.2 with tag 0, no ailment.
        baseSprite.animate(GameDataTables.shortCycleLoop);
        baseSprite.setScale(2.2F);
        baseSprite.setTag(0);
        model.StageRecord tutorialInfo = this.configStore;
        // Tutorial only: the black overlay behind the dialog, hidden until the intro shows it.
        if (tutorialInfo.stage == 11 && tutorialInfo.rank == 1 && tutorialInfo.cleared == 0) {
            render.GlContext overlayVbo = viewport;
            (baseBar = new ActorList(0.0F, 0.0F, 800.0F, 480.0F, overlayVbo)).setBlendFunction(770, 771);
            baseBar.setColor(0.0F, 0.0F, 0.0F);
            baseBar.setAlpha(0.5F);
            baseBar.setZIndex(30);
            addChild(baseBar);
            baseBar.setVisible(false);
            assetLoader.register(baseBar);
        }
        if (!arenaBattle) {
            // Non-practice only. baseCard, enemyUnit and enemySprite remain null in
            // practice, which matches the partner and helper timers being skipped there.
            CardEntry member = cardLookup.findById(equipSlots.companionId);
            ItemData card = itemRegistry.findById(member.itemId);
            baseCard = card;
            card.level = member.level;
            if (partnerBoosted) {
                // partnerBoosted doubles the power of the looked-up partner item before any heal
                // or BP amount is computed from it.
                card.power *= 2;
            }
            // For a motionType-3 partner, its durability field is read as an item id; playCard
            // plays that item for the partner's tag-59 attack.
            if (card.motionType == 3) {
                defaultCard = itemRegistry.findById(card.durability);
            }
            texture.Texture partnerRegion = assetLoader.getTiledRegion("otomo" + baseCard.imageNo);
            render.GlContext partnerVbo = viewport;
            (enemyUnit = new EffectSprite(0.0F, 0.0F, partnerRegion, partnerVbo)).setPosition(700.0F, 365.0F);
            enemyUnit.setZIndex(3);
            addChild(enemyUnit);
            enemyUnit.setFrame(6);
            enemyUnit.setScale(2.0F);
            // Helper candidates are kind-8 items up to this stage with JUEL = 0 and MISE_FLG = 1;
            // one is picked uniformly.
            List candidates = itemRegistry.query("STAGE <=" + this.configStore.stage + " AND KIND = 8 AND JUEL = 0 AND MISE_FLG = 1");
            if (candidates.size() != 0) {
                ItemData helper = (ItemData) candidates.get((int) (Math.random() * candidates.size()));
                playerStageData = helper;
                if (helper.motionType == 3) {
                    helperLinkedCard = itemRegistry.findById(helper.durability);
                }
                texture.Texture helperRegion = assetLoader.getTiledRegion("otomo" + playerStageData.imageNo);
                render.GlContext helperVbo = viewport;
                (enemySprite = new EffectSprite(0.0F, 0.0F, helperRegion, helperVbo)).setPosition(100.0F, 365.0F);
                enemySprite.setZIndex(3);
                addChild(enemySprite);
                enemySprite.setFrame(12);
                enemySprite.setScale(2.0F);
                // The helper starts hidden with tag 0; the intro shows it with a 10% chance and
                // sets tag 1, which firePlayerBullets requires.
                enemySprite.setVisible(false);
                enemySprite.setTag(0);
            } else {
                // No candidate helper: a hidden sprite is built but never attached with addChild, so
                // enemySprite is still non-null for later code.
                texture.Texture placeholderRegion = assetLoader.getTiledRegion("otomo1");
                render.GlContext placeholderVbo = viewport;
                (enemySprite = new EffectSprite(0.0F, 0.0F, placeholderRegion, placeholderVbo)).setVisible(false);
                enemySprite.setTag(2);
            }
        }
        Object textClassInit = TextLabel.DEFAULT_STYLE;
        Font levelFont = whiteFont;
        String levelString = "" + gameData.level;
        layout.TextAlign rightAlign = TextAlign.RIGHT;
        TextStyle levelOptions = new TextStyle(rightAlign);
        render.GlContext levelVbo = viewport;
        (playerLevelText = new TextLabel(45.0F, 7.0F, levelFont, levelString, 3, levelOptions, levelVbo)).setZIndex(20);
        playerPanel.addChild(playerLevelText);
        Font nameFont = whiteFont;
        String playerName = playerStats.name;
        TextStyle nameOptions = new TextStyle(rightAlign);
        render.GlContext nameVbo = viewport;
        (playerNameText = new TextLabel(11.0F, 32.0F, nameFont, playerName, 10, nameOptions, nameVbo)).setZIndex(20);
        playerPanel.addChild(playerNameText);
        Font hpTextFont = whiteFont;
        TextStyle hpOptions = new TextStyle(rightAlign);
        render.GlContext hpTextVbo = viewport;
        (playerLabel = new TextLabel(50.0F, 73.0F, hpTextFont, "", 15, hpOptions, hpTextVbo)).setZIndex(20);
        playerLabel.setText(playerStats.hp + " / " + playerStats.maxHp);
        playerPanel.addChild(playerLabel);
        Font bpTextFont = whiteFont;
        TextStyle bpOptions = new TextStyle(rightAlign);
        render.GlContext bpTextVbo = viewport;
        (levelLabel = new TextLabel(50.0F, 113.0F, bpTextFont, "", 15, bpOptions, bpTextVbo)).setZIndex(20);
        levelLabel.setText((int) playerStats.bp + " / " + playerStats.maxBp);
        playerPanel.addChild(levelLabel);
        (this.backdropSprite = assetLoader.getSprite("pWaku")).setPosition(10.0F, 10.0F);
        this.backdropSprite.setZIndex(2);
        (enemyStatusPanel = assetLoader.getSprite("kijun")).setPosition(this.backdropSprite);
        enemyStatusPanel.setZIndex(2);
        addChild(enemyStatusPanel);
        enemyStatusPanel.setVisible(false);
        stageEnemies = enemyDao.findAll("STAGE = " + game.stageNumber);
        ((TextLabel) leftLabels.get(0)).setText(" 2\u9023\u6295\u3052");
        ((TextLabel) leftLabels.get(0)).setText(" 3\u9023\u6295\u3052");
        ((TextLabel) leftLabels.get(0)).setText("  \u6bd2\u306e\u5203");
        ((TextLabel) leftLabels.get(0)).setText(" \u4e00\u6483\u306e\u5203");
        ((TextLabel) leftLabels.get(0)).setText("\u30c9\u30ec\u30a4\u30f3\u30bd\u30fc\u30c9");
        ((TextLabel) leftLabels.get(0)).setText("\u30ea\u30bb\u30c3\u30c8\u30bd\u30fc\u30c9");
        ((TextLabel) leftLabels.get(0)).setText("  2\u9023\u661f");
        ((TextLabel) leftLabels.get(0)).setText("  3\u9023\u661f");
        ((TextLabel) leftLabels.get(0)).setText("  \u771f\u7a7a\u65ac");
        ((TextLabel) leftLabels.get(0)).setText("  \u6b21\u5143\u65ac");
        ((TextLabel) leftLabels.get(0)).setText(" \u9ad8\u901f\u6295\u3052");
        ((TextLabel) leftLabels.get(0)).setText(" \u6d41\u661f\u6295\u3052");
        // Scales every stage enemy in place. Outside arenaBattle the factor is configStore.level;
        // in arenaBattle it is id squared, or 500 for enemy 12. Enemy 3 gets factor 9: maxHp 200
        // becomes 200 + 180 = 380.
        for (Enemy enemyRecord : (List<Enemy>) stageEnemies) {
            Enemy enemy;
            if (!arenaBattle) {
                enemy = scaleByLevel(enemyRecord, this.configStore.level);
            } else {
                int enemyId = enemyRecord.id;
                if (enemyId == 12) {
                    enemy = scaleByLevel(enemyRecord, 500.0F);
                } else {
                    enemy = scaleByLevel(enemyRecord, enemyId * enemyId);
                }
            }
            // Each non-zero slot adds a difficulty-adjusted card, so the list follows slot order
            // with empty slots skipped.
            List cards = enemy.cards = new ArrayList<>();
            int firstCard = enemy.slot1;
            if (firstCard != 0) {
                cards.add(applyDifficulty(itemRegistry.findById(firstCard), enemy));
            }
            int secondCard = enemy.slot2;
            if (secondCard != 0) {
                enemy.cards.add(applyDifficulty(itemRegistry.findById(secondCard), enemy));
            }
            int thirdCard = enemy.slot3;
            if (thirdCard != 0) {
                enemy.cards.add(applyDifficulty(itemRegistry.findById(thirdCard), enemy));
            }
            int fourthCard = enemy.slot4;
            if (fourthCard != 0) {
                enemy.cards.add(applyDifficulty(itemRegistry.findById(fourthCard), enemy));
            }
            int fifthCard = enemy.slot5;
            if (fifthCard != 0) {
                enemy.cards.add(applyDifficulty(itemRegistry.findById(fifthCard), enemy));
            }
            // Enemy cards 117 to 119 set locked and 120 to 122 set cleared; the constructor reads
            // both afterwards to build the item atlas.
            for (ItemData enemyCard : (List<ItemData>) enemy.cards) {
                int cardId = enemyCard.id;
                if (cardId >= 117 && cardId <= 119) {
                    locked = true;
                }
                if (cardId >= 120 && cardId <= 122) {
                    cleared = true;
                }
                ((TextLabel) leftLabels.get(0)).setText(enemy.name);
                ((TextLabel) leftLabels.get(0)).setText(enemyCard.name + "  " + enemyCard.cost + " BP");
            }
        }
        specialCard = itemRegistry.findById(115);
        if (!arenaBattle) {
            model.StageRecord tutorialCheck = this.configStore;
            if (tutorialCheck.stage != 11 || tutorialCheck.rank != 1 || tutorialCheck.cleared != 0) {
                // Outside the tutorial the enemy index is (int)(random * (size - 1)): with four
                // enemies it is 0, 1 or 2.
                stageKind = (int) (Math.random() * (stageEnemies.size() - 1));
            } else {
                stageKind = 0;
            }
        } else {
            stageKind = 0;
        }
        Enemy selected = (Enemy) stageEnemies.get(stageKind);
        enemy = selected;
        cards = selected.cards;
        // Attack period and starting charge: arenaBattle uses 0.71 s and 0.9; stage 34 gives 0.91
        // - 3 * 0.05 = 0.76 s and 0.85; above stage 60 the period is 0.5 s.
        if (arenaBattle) {
            enemyAttackInterval = 0.71F;
            enemyCardRate = 0.9F;
        } else {
            int currentStage = game.stageNumber;
            if (currentStage > 60) {
                enemyAttackInterval = 0.5F;
            } else {
                enemyAttackInterval = 0.91F - currentStage / 10 * 0.05F;
            }
            enemyCardRate = currentStage / 10 * 0.05F + 0.7F;
        }
        // One rate per non-zero card slot, in slot order, so cardValues lines up index for
        // index with cards.
        if (selected.slot1 != 0) {
            cardValues.add(Float.valueOf(enemyCardRate));
        }
        if (enemy.slot2 != 0) {
            cardValues.add(Float.valueOf(enemyCardRate));
        }
        if (enemy.slot3 != 0) {
            cardValues.add(Float.valueOf(enemyCardRate));
        }
        if (enemy.slot4 != 0) {
            cardValues.add(Float.valueOf(enemyCardRate));
        }
        if (enemy.slot5 != 0) {
            cardValues.add(Float.valueOf(enemyCardRate));
        }
        // Enemies without a still image use an animated sprite instead
        Panel enemyImage = assetLoader.getSprite("" + enemy.id);
        this.aimTarget = enemyImage;
        if (enemyImage != null) {
            // Centres the enemy on the cliff (minus 10 px) and lifts it 1.5 heights above the
            // cliff top, plus 15 px.
            enemyImage.setPosition((cliffSprite.getWidth() - 10.0F) / 2.0F - this.aimTarget.getWidth() / 2.0F,
                    cliffSprite.getY() - (this.aimTarget.getHeight() + this.aimTarget.getHeight() / 2.0F) + 15.0F);
            this.aimTarget.setZIndex(2);
            addChild(this.aimTarget);
            this.aimTarget.setScale(2.2F);
            this.aimTarget.setVisible(false);
            this.aimTarget.setBlendFunction(770, 771);
            this.aimTarget.setTag(0);
        } else {
            Texture enemyRegion = assetLoader.getTiledRegion("" + enemy.id);
            // The assignment inside the parentheses completes before the arguments to B are
            // evaluated, so defaultTarget is already set when its size is read.
            render.GlContext enemyVbo = viewport;
            (defaultTarget = new EffectSprite(0.0F, 0.0F, enemyRegion, enemyVbo))
                    .setPosition((cliffSprite.getWidth() - 10.0F) / 2.0F - defaultTarget.getWidth() / 2.0F, cliffSprite.getY() - (defaultTarget.getHeight() + defaultTarget.getHeight() / 2.0F) + 15.0F);
            defaultTarget.setZIndex(2);
            addChild(defaultTarget);
            defaultTarget.setScale(2.2F);
            defaultTarget.setVisible(false);
            defaultTarget.setBlendFunction(770, 771);
            // The animated enemy is flipped and starts its idle loop with tag 0.
            defaultTarget.setFlipped(true);
            defaultTarget.animate(GameDataTables.shortCycleLoopDup);
            defaultTarget.setTag(0);
        }
        render.GlContext enemyHpVbo = viewport;
        (enemyBar = new ActorList(15.0F, 65.0F, 170.0F, 9.0F, enemyHpVbo)).setBlendFunction(770, 771);
        enemyBar.setColor(0.216F, 0.216F, 0.216F);
        enemyStatusPanel.addChild(enemyBar);
        assetLoader.register(enemyBar);
        // Read before the bar is set to width 0 below, like barWidthB.
        barWidth = enemyBar.getWidth();
        render.GlContext enemyBpVbo = viewport;
        (enemyBpBar = new ActorList(15.0F, 105.0F, 170.0F, 9.0F, enemyBpVbo)).setBlendFunction(770, 771);
        enemyBpBar.setColor(0.216F, 0.216F, 0.216F);
        enemyStatusPanel.addChild(enemyBpBar);
        assetLoader.register(enemyBpBar);
        Font enemyLevelFont = whiteFont;
        String enemyLevelString = "" + this.configStore.level;
        layout.TextAlign enemyAlign = TextAlign.RIGHT;
        TextStyle enemyLevelOptions = new TextStyle(enemyAlign);
        render.GlContext enemyLevelVbo = viewport;
        (hintLabel = new TextLabel(45.0F, 7.0F, enemyLevelFont, enemyLevelString, 3, enemyLevelOptions, enemyLevelVbo)).setZIndex(20);
        enemyStatusPanel.addChild(hintLabel);
        Font enemyNameFont = whiteFont;
        String enemyName = enemy.name;
        TextStyle enemyNameOptions = new TextStyle(enemyAlign);
        render.GlContext enemyNameVbo = viewport;
        (footerLabel = new TextLabel(11.0F, 32.0F, enemyNameFont, enemyName, 10, enemyNameOptions, enemyNameVbo)).setZIndex(20);
        enemyStatusPanel.addChild(footerLabel);
        Font enemyHpFont = whiteFont;
        TextStyle enemyHpOptions = new TextStyle(enemyAlign);
        render.GlContext enemyHpTextVbo = viewport;
        (bonusLabel = new TextLabel(50.0F, 73.0F, enemyHpFont, "", 15, enemyHpOptions, enemyHpTextVbo)).setZIndex(20);
        // Enemy HP and BP texts start from the scaled enemy's full values.
        bonusLabel.setText(enemy.hp + " / " + enemy.maxHp);
        enemyStatusPanel.addChild(bonusLabel);
        Font enemyBpFont = whiteFont;
        TextStyle enemyBpOptions = new TextStyle(enemyAlign);
        render.GlContext enemyBpTextVbo = viewport;
        (hpLabel = new TextLabel(50.0F, 113.0F, enemyBpFont, "", 15, enemyBpOptions, enemyBpTextVbo)).setZIndex(20);
        hpLabel.setText((int) enemy.bp + " / " + enemy.maxBp);
        enemyStatusPanel.addChild(hpLabel);
        enemyBar.setWidth(0.0F);
        enemyBpBar.setWidth(0.0F);
        initialized = true;
        sortChildren();
        // Per-frame effect held in the effect field so start() can restart it after a pause.
        startEffect(effect = new Effect() {
            @Override
            public void onUpdate(float elapsed) {
                BattleScene.this.updateFrame(elapsed);
            }
        });
        List gaugeList = this.actionQueue;
        Action gaugeCallback = new Action() {
            @Override
            public void run(DelayedAction handler) {
                BattleScene.this.updateGauges();
            }
        };
        // Each timer is appended to actionQueue and then registered by taking the last element.
        // This keeps the list in sync with what is registered, so it holds every handler this
        // scene owns.
        gaugeList.add(new DelayedAction(0.03215434F, true, gaugeCallback));
        // Timer periods: gauges 0.032 s, enemy attack enemyAttackInterval, button charge 0.02 s,
        // clashes 0.034 s, ailments 2.51 s.
        List gaugeAdded = this.actionQueue;
        startEffect((Effect) gaugeAdded.get(gaugeAdded.size() - 1));
        List attackList = this.actionQueue;
        float interval = enemyAttackInterval;
        Action attackCallback = new Action() {
            @Override
            public void run(DelayedAction handler) {
                BattleScene.this.performAttack(null);
            }
        };
        attackList.add(new DelayedAction(interval, true, attackCallback));
        List attackAdded = this.actionQueue;
        startEffect((Effect) attackAdded.get(attackAdded.size() - 1));
        List barList = this.actionQueue;
        Action barCallback = new Action() {
            @Override
            public void run(DelayedAction handler) {
                BattleScene.this.updateReels();
            }
        };
        barList.add(new DelayedAction(0.019960081F, true, barCallback));
        List barAdded = this.actionQueue;
        startEffect((Effect) barAdded.get(barAdded.size() - 1));
        List effectList = this.actionQueue;
        Action effectCallback = new Action() {
            @Override
            public void run(DelayedAction handler) {
                BattleScene.this.updateWeapons();
            }
        };
        effectList.add(new DelayedAction(0.03436426F, true, effectCallback));
        List effectAdded = this.actionQueue;
        startEffect((Effect) effectAdded.get(effectAdded.size() - 1));
        List stateList = this.actionQueue;
        Action stateCallback = new Action() {
            @Override
            public void run(DelayedAction handler) {
                BattleScene.this.updateBattle();
            }
        };
        stateList.add(new DelayedAction(2.51F, true, stateCallback));
        List stateAdded = this.actionQueue;
        startEffect((Effect) stateAdded.get(stateAdded.size() - 1));
        if (!arenaBattle) {
            // Higher partner levels act more often
            float partnerInterval = 2.0F - (baseCard.level - 1) / 5;
            List partnerList = this.actionQueue;
            Action partnerCallback = new Action() {
                @Override
                public void run(DelayedAction handler) {
                    BattleScene.this.fireEnemyBullets(partnerInterval);
                }
            };
            // The first partner move comes 0.08 s later than the interval; the interval is also
            // the duration of each move.
            partnerList.add(new DelayedAction(0.08F + partnerInterval, true, partnerCallback));
            List partnerAdded = this.actionQueue;
            startEffect((Effect) partnerAdded.get(partnerAdded.size() - 1));
            List helperList = this.actionQueue;
            Action helperCallback = new Action() {
                @Override
                public void run(DelayedAction handler) {
                    BattleScene.this.firePlayerBullets(1.55F);
                }
            };
            // The helper acts every 1.55 s and moves over the same 1.55 s.
            helperList.add(new DelayedAction(1.55F, true, helperCallback));
            List helperAdded = this.actionQueue;
            startEffect((Effect) helperAdded.get(helperAdded.size() - 1));
        }
    }


    public void setupItemButtons() {
        // Stop button with tag 29: onSpriteClicked opens the pause menu through showRewardChoice.
        sprite.Sprite button = this.assetLoader.getButtonSprite("btnStop");
        backLayer = button;
        button.setPosition(800.0F - button.getWidth() - 10.0F, 10.0F);
        buttonPanel.addButton(backLayer);
        backLayer.setZIndex(12);
        backLayer.setTag(29);
        registerButton(backLayer);
        backLayer.setClickListener(this);
        int slot = 0;
        boolean hasItemCard = false;
        int buttonIndex = 0;
        // slot is raised before the switch, so it runs from 1 to weaponSlots. Any slot above 5 maps
        // to card id 0.
        while (slot < gameData.weaponSlots) {
            new ItemData();
            slot++;
            int cardId;
            switch (slot) {
                case 1:
                    cardId = equipSlots.slot1;
                    break;
                case 2:
                    cardId = equipSlots.slot2;
                    break;
                case 3:
                    cardId = equipSlots.slot3;
                    break;
                case 4:
                    cardId = equipSlots.slot4;
                    break;
                case 5:
                    cardId = equipSlots.slot5;
                    break;
                default:
                    cardId = 0;
                    break;
            }
            // Slots without an entry add no button, and buttonIndex counts only created buttons,
            // so tags stay 0, 1, 2 … and match the indexes of activeSprites, hintBars and panels.
            CardEntry entry = cardLookup.findById(cardId);
            if (entry == null) {
                continue;
            }
            // Every equipped entry is kept so the leave path can write back its level and exp.
            doomedItems.add(entry);
            // entry.item becomes the copy scaled by the entry's level; entry.baseItem keeps the
            // registry item for later level-ups.
            ItemData info = prepareScaledEntry(entry);
            entry.item = info;
            // The item effect textures are added to the atlas only when at least one equipped card
            // has category 4.
            if (info.category == 4) {
                hasItemCard = true;
            }
            sprite.Sprite cardButton = this.assetLoader.getButtonSprite("btn1", "btn2");
            cardButton.setY(390.0F);
            cardButton.setTag(buttonIndex);
            buttonIndex++;
            cardButton.setClickListener(this);
            cardButton.setZIndex(3);
            addChild(cardButton);
            registerButton(cardButton);
            cardButton.setBlendFunction(770, 771);
            activeSprites.add(cardButton);
            String[] prefixes = GameDataTables.categoryNames;
            // The icon sprite name is the category prefix from GameDataTables.categoryNames
            // followed by imageNo.
            entity.Actor icon = this.assetLoader.getSprite(prefixes[info.category] + info.imageNo);
            icon.setPosition(22.0F, 34.0F);
            icon.setZIndex(5);
            icon.setScale(1.8F);
            int id = info.id;
            // These icons sit slightly higher on the button.
            if (id == 143 || id == 144 || id == 146 || id == 147 || id == 149 || id == 150) {
                icon.setY(31.0F);
            }
            Panel gauge = this.assetLoader.getSprite("gejiItem");
            gauge.setPosition(15.0F, 67.0F);
            gauge.setZIndex(5);
            gauge.setVisible(false);
            panels.add(gauge);
            ActorList gaugeFill = new ActorList(1.5F, 1.0F, gauge.getWidth() - 3.0F, gauge.getHeight() - 2.0F, viewport);
            gaugeFill.setBlendFunction(770, 771);
            gaugeFill.setAlpha(0.8F);
            gaugeFill.setColor(0.0F, 1.0F, 0.0F);
            gaugeFill.setZIndex(11);
            gauge.addChild(gaugeFill);
            this.assetLoader.register(gaugeFill);
            hintBars.add(gaugeFill);
            // Every fill has the same size, so the last one sets lastWidth for all buttons.
            lastWidth = gaugeFill.getWidth();
            gaugeFill.setTag(1);
            cardButton.addChild(icon);
            cardButton.addChild(gauge);
            // Buttons start disabled on frame 1; updateReels enables them once charged and
            // affordable.
            cardButton.setEnabled(false);
            cardButton.setFrame(1);
            cardButton.setUserData(entry);
            // Item cards show only the count and an LV tag in healFont. The continue skips
            // the level and caption labels that other types get.
            if (prefixes[info.category].equals("item")) {
                layout.TextAlign align = TextAlign.RIGHT;
                Actor countLabel = new TextLabel(57.0F, 17.0F, healFont, "" + entry.level, 2, new TextStyle(align), viewport);
                countLabel.setScale(0.65F);
                cardButton.addChild(countLabel);
                Actor levelTag = new TextLabel(32.0F, 45.0F, healFont, "LV", 2, new TextStyle(align), viewport);
                levelTag.setScale(0.4F);
                cardButton.addChild(levelTag);
                continue;
            }
            // Weapon buttons get "LV" (child 2), the level number (child 3) and the cost caption
            // (child 4); playCard rewrites children 3 and 4 on level-up.
            layout.TextAlign align = TextAlign.RIGHT;
            Actor levelTag = new TextLabel(38.0F, 11.0F, enemyFont, "LV", 2, new TextStyle(align), viewport);
            levelTag.setScale(0.4F);
            cardButton.addChild(levelTag);
            Actor levelLabel = new TextLabel(73.0F, 9.0F, enemyFont, "" + entry.level, 2, new TextStyle(align), viewport);
            levelLabel.setScale(0.45F);
            cardButton.addChild(levelLabel);
            // The caption is spaces, a newline and the cost, centre-aligned, so the cost sits on
            // the second line.
            Actor captionLabel = new TextLabel(46.0F, 11.0F, enemyFont, "            \n" + info.cost, 20, new TextStyle(TextAlign.CENTER), viewport);
            captionLabel.setScale(0.65F);
            cardButton.addChild(captionLabel);
        }
        // Spread the buttons horizontally depending on how many there are.
        int size = activeSprites.size();
        // Button x positions for one to five buttons; other counts leave the buttons at their
        // default x.
        switch (size) {
            case 1:
                ((Sprite) activeSprites.get(0)).setX(300.0F);
                break;
            case 2:
                ((Sprite) activeSprites.get(0)).setX(250.0F);
                ((Sprite) activeSprites.get(1)).setX(400.0F);
                break;
            case 3:
                ((Sprite) activeSprites.get(0)).setX(225.0F);
                ((Sprite) activeSprites.get(1)).setX(345.0F);
                ((Sprite) activeSprites.get(2)).setX(465.0F);
                break;
            case 4:
                ((Sprite) activeSprites.get(0)).setX(169.0F);
                ((Sprite) activeSprites.get(1)).setX(287.0F);
                ((Sprite) activeSprites.get(2)).setX(403.0F);
                ((Sprite) activeSprites.get(3)).setX(519.0F);
                break;
            case 5:
                ((Sprite) activeSprites.get(0)).setX(131.0F);
                ((Sprite) activeSprites.get(1)).setX(238.0F);
                ((Sprite) activeSprites.get(2)).setX(345.0F);
                ((Sprite) activeSprites.get(3)).setX(452.0F);
                ((Sprite) activeSprites.get(4)).setX(559.0F);
                break;
            default:
                break;
        }
        // Button effect atlas: the item effects only when a category-4 card is equipped, plus the
        // level 5 and level 9 effects.
        ProgressTimer itemAtlas = atlas = new ProgressTimer(gameStage, 2048, 2048, TextureFormat.DEFAULT);
        if (hasItemCard) {
            this.assetLoader.queueImage(itemAtlas, "gfx/effect/item");
        }
        this.assetLoader.queueImage(atlas, "gfx/effect/level5");
        this.assetLoader.queueImage(atlas, "gfx/effect/level9");
        try {
            atlas.fill(new Color(0, 0, 0));
        } catch (Builder.ColorException e) {
            e.printStackTrace();
        }
        atlas.finish();
        this.assetLoader.register(atlas);
    }

    /**
     * Ailment and lifesteal tick, run on the 2.51 s timer while autoPlay is off. An enemy ailment
     * costs the enemy a tenth of max HP and may end; player ailments 1 to 3 may end with a chance
     * that grows with turnCount. If either side is at 1 HP, the method returns there and skips the
     * checks below it.
     */
    public void updateBattle() {
        if (autoPlay) {
            return;
        }
        int shown = 99999;
        if (this.hasLifestealFlag) {
            model.CardStats stats = this.playerStats;
            int max = stats.maxHp;
            // This heals 5% of max, truncated: max 1000 heals 50 and max 19 heals 0. The amount is
            // capped at 99999, and hp is clamped to max.
            int healed = (int) (max * 0.05F);
            if (healed > 99999) {
                healed = 99999;
            }
            if ((stats.hp += healed) > max) {
                stats.hp = max;
            }
            this.playerLabel.setText(this.playerStats.hp + " / " + this.playerStats.maxHp);
            // Cover width is the missing share: maxHp 1000, hp 600 gives 170 - 102 = 68 with
            // barWidthB 170.
            this.playerHpBar.setWidth(this.barWidthB - (float) this.playerStats.hp / this.playerStats.maxHp * this.barWidthB);
            this.playerHpBar.setX(this.barWidthB + 15.0F - this.playerHpBar.getWidth());
            // Reuse a hidden label from the pool, or create a new one.
            text.TextLabel label = null;
            // Heal numbers come from healLabels in healFont, and damage numbers from
            // enemyNumbers in enemyFont. Keeping the pools apart keeps each reused label in its
            // own font.
            Iterator iterator = this.healLabels.iterator();
            while (iterator.hasNext()) {
                TextLabel candidate = (TextLabel) iterator.next();
                if (!candidate.isActive()) {
                    candidate.setVisible(true);
                    label = candidate;
                    break;
                }
            }
            if (label == null) {
                Object unusedStyle = TextLabel.DEFAULT_STYLE;
                label = new TextLabel(0.0F, 0.0F, this.healFont, "", 5, new TextStyle(TextAlign.RIGHT), this.viewport);
                label.setScale(0.75F);
                this.healLabels.add(label);
                label.setZIndex(25);
                addChild(label);
            }
            // The heal number starts at the player sprite and bounces twice (30 px, then 10 px)
            // before hiding after 1 s.
            label.setPosition(this.baseSprite.getX(), this.baseSprite.getY());
            label.setText("" + healed);
            label.setVisible(true);
            label.addAction(new FilterWrapper(
                    new Slide(0.5F, label.getX(), label.getX(), label.getY(), label.getY(), 30.0F),
                    new Slide(0.3F, label.getX(), label.getX(), label.getY(), label.getY(), 10.0F)));
            playStageResultMessage();
            final text.TextLabel shownLabel = label;
            this.actionQueue.add(new DelayedAction(1.0F, new Action() {
                @Override
                public void run(DelayedAction action) {
                    shownLabel.setVisible(false);
                }
            }));
            // The delayed action just appended is the last element, so it is the one passed to
            // startEffect.
            startEffect((Effect) this.actionQueue.get(this.actionQueue.size() - 1));
        }
        if ((this.aimTarget != null && this.aimTarget.getTag() == 1)
                || (this.defaultTarget != null && this.defaultTarget.getTag() == 1)) {
            model.Enemy target = this.enemy;
            // Example: maxHp 500 takes 50. At hp 30 the hit becomes 29 and leaves 1; at hp 1 the
            // method returns.
            int damage = (int) (target.maxHp / 10.0F);
            int current = target.hp;
            if (current > damage) {
                target.hp = current - damage;
            } else {
                if (current <= 1) {
                    return;
                }
                damage = current - 1;
                target.hp = current - damage;
            }
            // A hit above 99999 shows the initial 99999 instead of the real amount.
            if (damage <= 99999) {
                shown = damage;
            }
            this.bonusLabel.setText(this.enemy.hp + " / " + this.enemy.maxHp);
            this.enemyBar.setWidth(this.barWidth - (float) this.enemy.hp / this.enemy.maxHp * this.barWidth);
            this.enemyBar.setX(this.barWidth + 15.0F - this.enemyBar.getWidth());
            text.TextLabel label = null;
            Iterator iterator = this.enemyNumbers.iterator();
            while (iterator.hasNext()) {
                TextLabel candidate = (TextLabel) iterator.next();
                if (!candidate.isActive()) {
                    candidate.setVisible(true);
                    label = candidate;
                    break;
                }
            }
            if (label == null) {
                Object unusedStyle = TextLabel.DEFAULT_STYLE;
                label = new TextLabel(0.0F, 0.0F, this.enemyFont, "", 5, new TextStyle(TextAlign.RIGHT), this.viewport);
                label.setScale(0.75F);
                this.enemyNumbers.add(label);
                label.setZIndex(25);
                addChild(label);
            }
            // The number appears near the centre of the still enemy image if there is one,
            // otherwise of the animated sprite.
            if (this.aimTarget != null) {
                label.setPosition(this.aimTarget.getX() + this.aimTarget.getWidth() / 2.0F - 15.0F, this.aimTarget.getY() + this.aimTarget.getHeight() / 2.0F + 25.0F);
            } else {
                label.setPosition(this.defaultTarget.getX() + this.defaultTarget.getWidth() / 2.0F - 15.0F, this.defaultTarget.getY() + this.defaultTarget.getHeight() / 2.0F + 25.0F);
            }
            label.setText("" + shown);
            label.setScale(0.75F);
            label.addAction(new FilterWrapper(
                    new Slide(0.5F, label.getX(), label.getX(), label.getY(), label.getY(), 30.0F),
                    new Slide(0.3F, label.getX(), label.getX(), label.getY(), label.getY(), 10.0F)));
            final text.TextLabel shownLabel = label;
            this.actionQueue.add(new DelayedAction(1.0F, new Action() {
                @Override
                public void run(DelayedAction action) {
                    shownLabel.setVisible(false);
                }
            }));
            startEffect((Effect) this.actionQueue.get(this.actionQueue.size() - 1));
            // The chance is 0.4 while the enemy is of kind 1 or in arena mode (arenaBattle), and
            // 0.2 otherwise.
            float chance = this.enemy.kind != 1 && !this.arenaBattle ? 0.2F : 0.4F;
            if (Math.random() < chance) {
                if (this.aimTarget != null) {
                    this.aimTarget.setTag(0);
                    this.aimTarget.detachChildren();
                } else {
                    this.defaultTarget.setTag(0);
                    this.defaultTarget.detachChildren();
                }
            }
        }
        if (this.baseSprite.getTag() == 1) {
            model.CardStats stats = this.playerStats;
            int damage = (int) (stats.maxHp / 10.0F);
            int current = stats.hp;
            // This follows the same tenth-of-max rule as the enemy. With maxHp 800 the hit is
            // 80; at current 50 it is cut to 49, which leaves the player at 1.
            if (current > damage) {
                stats.hp = current - damage;
            } else {
                if (current <= 1) {
                    return;
                }
                damage = current - 1;
                stats.hp = current - damage;
            }
            this.playerLabel.setText(this.playerStats.hp + " / " + this.playerStats.maxHp);
            this.playerHpBar.setWidth(this.barWidthB - (float) this.playerStats.hp / this.playerStats.maxHp * this.barWidthB);
            this.playerHpBar.setX(this.barWidthB + 15.0F - this.playerHpBar.getWidth());
            text.TextLabel label = null;
            Iterator iterator = this.enemyNumbers.iterator();
            while (iterator.hasNext()) {
                TextLabel candidate = (TextLabel) iterator.next();
                if (!candidate.isActive()) {
                    candidate.setVisible(true);
                    label = candidate;
                    break;
                }
            }
            if (label == null) {
                Object unusedStyle = TextLabel.DEFAULT_STYLE;
                label = new TextLabel(0.0F, 0.0F, this.enemyFont, "", 5, new TextStyle(TextAlign.RIGHT), this.viewport);
                label.setScale(0.75F);
                this.enemyNumbers.add(label);
                label.setZIndex(25);
                addChild(label);
            }
            label.setPosition(this.baseSprite.getX() - 15.0F, this.baseSprite.getY() + 25.0F);
            label.setText("" + damage);
            label.setScale(0.75F);
            label.addAction(new FilterWrapper(
                    new Slide(0.5F, label.getX(), label.getX(), label.getY(), label.getY(), 30.0F),
                    new Slide(0.3F, label.getX(), label.getX(), label.getY(), label.getY(), 10.0F)));
            final TextLabel shownLabel = label;
            this.actionQueue.add(new DelayedAction(1.0F, new Action() {
                @Override
                public void run(DelayedAction action) {
                    shownLabel.setVisible(false);
                }
            }));
            startEffect((Effect) this.actionQueue.get(this.actionQueue.size() - 1));
            // The longer the state lasts, the likelier it ends.
            turnCount++;
            if (Math.random() < turnCount / 10.0F) {
                this.baseSprite.setTag(0);
                this.baseSprite.detachChildren();
                playStageResultMessage();
            }
        }
        // Ailment 2 ends faster: chance turnCount / 4, so 0.5 on the second tick.
        if (this.baseSprite.getTag() == 2) {
            turnCount++;
            if (Math.random() < turnCount / 4.0F) {
                this.baseSprite.setTag(0);
                this.baseSprite.detachChildren();
                playStageResultMessage();
            }
        }
        // Ailment 3 uses turnCount / 9.
        if (this.baseSprite.getTag() == 3) {
            turnCount++;
            if (Math.random() < turnCount / 9.0F) {
                this.baseSprite.setTag(0);
                this.baseSprite.detachChildren();
                playStageResultMessage();
            }
        }
    }

	/**
	 * Scales the on-screen motion by the real frame time. The last 60 frame durations are kept in
	 * frameTimes, which must hold at least 60 slots, with frameIndex always cycling through
	 * 0..59.
	 */
	public void updateFrame(float dtime){
        float frameTimeSum = 0;
        float[] times = frameTimes;
        int i = frameIndex;
        // The new sample is written before the index moves, so frameIndex points at the oldest
        // slot afterwards.
        times[i] = dtime;
        // 直近60フレーム分の経過時間をリングバッファに保持する
        if(frameIndex == 59)
        	frameIndex = 0;
        else 
        	frameIndex ++;
        // The sum covers all 60 slots, including unfilled zeros: after one 0.0167 s frame sysSpeed
        // is about 0.017, so weapons start slowly and reach full speed once the buffer fills.
        for (float value : times){
            frameTimeSum += value;
        }
        // Reacts to the tutorial ending flag one frame after playCard's timer sets it: pause,
        // suspend the battle and cancel each queued timer; onSceneTouch restarts them later.
        if(endingPlayed){
    		endingPlayed = false;
    		paused = true;
    		game.battleSuspended = true;
    		for(Iterator iterator = actionQueue.iterator(); iterator.hasNext(); ){
    			DelayedAction action = (DelayedAction) iterator.next();
    			cancelEffect(action);
    		}
    	}
        frameCount++;
        // Runs once, on the third frame: unlocks input and starts the intro for either mode.
        if(frameCount == 3){
        	game.inputLocked = false;
        	game.battleActive = true;
        	Panel panel;
        	int unitCount = unitList.size();
        	if(!arenaBattle){
	        	// Strips animate right to left: strip i waits (unitCount - 1 - i) * 0.06 s before
	        	// its scale tween, so the last starts at once.
	        	for(i = 0; i < unitCount; i++){
	        		panel = (Panel) unitList.get(i);
	        		panel.addAction(new FilterWrapper(new modifier.Action[] {
	        				new Pulse((unitCount-1-i)*0.06f),
	        				new ScaleTween(0.6f, 1.01f, 0, 1,1,1.01f,0)
	        		}));
	        	}
	        	// The ship marker moves from x 550 to 510 over 2.8 s, the same time as the delay
	        	// below.
	        	barSprite.addAction(new FilterWrapper(new HorizontalMotion(2.8f, 550f, 510f, Easing.create())));
	        	// At 2.8 s the cliff and the enemy slide in together from the left by one cliff
	        	// width; the helper may join them.
	        	actionQueue.add(new DelayedAction(2.8f, new Action() {
	        		@Override
	        		public void run(DelayedAction action) {
	        			cliffSprite.addAction(new FilterWrapper (new HorizontalMotion(0.6f, -cliffSprite.getWidth(), 0.0f)));
	        			cliffSprite.setVisible(true);
	        			if(aimTarget != null){
	        				aimTarget.addAction(new FilterWrapper (new HorizontalMotion(0.6f, -cliffSprite.getWidth() + aimTarget.getX(), aimTarget.getX())));
	        				aimTarget.setVisible(true);
	        			}else{
	        				defaultTarget.addAction(new FilterWrapper (new HorizontalMotion(0.6f, -cliffSprite.getWidth() + defaultTarget.getX(), defaultTarget.getX())));
	        				defaultTarget.setVisible(true);
	        			}
	        			// 10% chance, only while enemySprite has tag 0; setting tag 1 keeps
	        			// it from being started again.
	        			if((Math.random() < 0.1f)&&(enemySprite.getTag()==0)){	        				
	        				enemySprite.setTag(1);
	        				// The helper slides to the enemy's x.
	        				Actor enemyTarget = aimTarget != null ? aimTarget : defaultTarget;
	        				enemySprite.addAction(new FilterWrapper (new HorizontalMotion(0.6f, -cliffSprite.getWidth() + enemyTarget.getX(), enemyTarget.getX())));
	        				enemySprite.setVisible(true);
	        			}
	        		}
	        	}));
	        	startEffect((Effect) actionQueue.get(actionQueue.size()-1));
	        	// This stage, rank and clear-flag combination gets the choice prompt and, after
	        	// 3.4 s, the guided message sequence.
	        	if( ((configStore.stage == 11)
	        		&& configStore.rank == 1 && configStore.cleared == 0)){
	        		setTouchListener(this);
	        		choiceMode = 1;	        		
	        	}
	        	
	        	// At 3.4 s: charge the stage cost in action points, show the player idle animation
	        	// and the enemy panel, then start either the tutorial dialog or the fight.
	        	actionQueue.add(new DelayedAction(3.4f, new Action() {
	        		@Override
	        		public void run(DelayedAction action) {
	        			// Action points are reduced and saved together on the UI thread; no lower bound is
	        			// applied here.
	        			game.runOnUiThread(new Runnable(){
	        				@Override
	        				public void run(){
	        					gameData.actionPoints -= configStore.cost;
			        			saveStore.save(gameData);
	        				}
	        			});

	        			baseSprite.animate(GameDataTables.shortCycleLoopCopy);
	        			buttonPanel.addChild(backdropSprite);
	    				enemyStatusPanel.setVisible(true);
	        			
	    				// Tutorial: hides and disables the buttons, sets finished and inputLocked,
	    				// shows the overlay, guide, arrow and speech bubble, and shows the first
	    				// of two pages.
	    				if(  (configStore.stage == 11)
	    	        			&& configStore.rank == 1 && configStore.cleared == 0  ){
	    					hideSprite(backLayer);
	    					for(Iterator it = activeSprites.iterator(); it.hasNext();){
	    						Sprite button = (Sprite) it.next();
	    						hideSprite(button);
	    					}
	    					finished = true;
	    					game.inputLocked = true;
	    					baseBar.setVisible(true);
	    					helperSprite = assetLoader.loadImage("pInfo");
	    					helperSprite.setPosition(440.0f, 300.0f);
	    					helperSprite.animate(GameDataTables.fourFrameLoopB);
	    					helperSprite.setScale(1.9f);
	    					helperSprite.setZIndex(50);
	    					addChild(helperSprite);
	    					
	    					arrowSprite = assetLoader.getSprite("yajirushi");
	    					// The arrow is centred on the first weapon button at y 305, rotated
	    					// 180 degrees and hidden until the second page.
	    					arrowSprite.setPosition(((Sprite) activeSprites.get(0)).getX()+((Sprite) activeSprites.get(0)).getWidth()/2.0f -arrowSprite.getWidth()/2.0f, 305.0f);
	    					arrowSprite.setZIndex(50);
	    					addChild(arrowSprite);
	    					arrowSprite.setRotation(180);
	    					arrowSprite.setVisible(false);
	    					arrowSprite.addAction(new Repeat(
	    							new EffectChain(
	    									new modifier.Action[]{
	    											new Pulse(1.2f),
	    											new Slide(0.7f, arrowSprite.getX(), arrowSprite.getX(), arrowSprite.getY(), arrowSprite.getY(), 10.0f)
	    									}
	    					)));
	    					
	    					// Two opening pages; onSceneTouch pages through them and starts step 2
	    					// after the last.
	    					messages.add("戦闘開始です！");
	    					messages.add("武器ボタンを押すと\n攻撃します。");
	    					choiceButton = assetLoader.getSprite("hukidashiDai2");
	            			choiceButton.setPosition(400.0f-choiceButton.getWidth()/2, 135.0f);
	            			choiceButton.setFlipped(true);
	            			choiceButton.setZIndex(40);
	            			addChild(choiceButton);
	            			
	            			attackIcon = assetLoader.getSprite("kaiwa");
	            			attackIcon.setPosition(choiceButton.getWidth()-attackIcon.getWidth()- 30.0f,
	            					choiceButton.getHeight()- attackIcon.getHeight()-40.0f);
	            			attackIcon.setZIndex(51);
	            			choiceButton.addChild(attackIcon);
	            			attackIcon.addAction(new Repeat(
			    					new EffectChain(
			    							new modifier.Action[]{
			    									new Pulse(1.2f),
			    									new Slide(0.7f, attackIcon.getX(), attackIcon.getX(), attackIcon.getY(), attackIcon.getY(), 5.0f)
			    							}
			    			)));
	    					
	            			Object unusedStyle = TextLabel.DEFAULT_STYLE;
	            			dialogText = new TextLabel(0.0f, 100.0f, tutorialFont,
		            				"", 80, new TextStyle(TextAlign.LEFT), viewport);
		            		dialogText.setColor(0.0f, 0.0f, 0.0f);
		            		dialogText.setZIndex(51);
		            		addChild(dialogText);
		            		
	    					messageIndex = 0;
	    					dialogText.setText((CharSequence) messages.get(messageIndex));
	    					String message = (String) dialogText.getText();
	    					// 行数に応じて吹き出し内の縦位置を合わせる
	    					switch(message.split("\\n").length){
	    					case 1:
	    						dialogText.setY(191.0f);
	    						break;
	    					case 2:
	    						dialogText.setY(175.0f);
	    						break;
	    					case 3:
	    						dialogText.setY(148.0f);
	    						break;
	    					}
	    					
	    					int len =0;
		            		for(String str :message.split("\\n")){
		            			if(len < str.length())
		            				len = str.length();
		            		}
		            		// Centres the dialog: 400 minus half the label width, minus 0.35 per
		            		// character of the longest line.
		            		dialogText.setX(400.0f-dialogText.getWidth()/2 - len*0.35f);

	    				}else
			        		autoPlay = false;
		            	sortChildren();
	        		}
	        	}));
	        	List setupQueue = actionQueue;
	        	Effect setupTimer;
	        	setupTimer = (Effect) setupQueue.get(setupQueue.size()-1);
	        	startEffect(setupTimer);
	        	// At 2.0 s the strips captured in unitCount are detached and closing is set.
	        	actionQueue.add(new DelayedAction(2.0f, new Action() {
	        			@Override
		        		public void run(DelayedAction action) {
		        		closing = true;
		        			// unitCount is captured from the setup frame, so units added later
		        			// are not dismissed here.
		        			for (int index = 0; index < unitCount; index++) {
				            	Panel unit = (Panel) unitList.get(index);
				    			unit.detachSelf();
				            }
		        		}
		        	}));
		        	List dismissQueue = actionQueue;
		        	Effect dismissTimer;
		        	dismissTimer = (Effect) dismissQueue.get(dismissQueue.size()-1);
	        		startEffect(dismissTimer);
        	}else{
            // Arena intro: the strips go at once, a black screen fades and is detached after 1 s,
            // the player slides in from x 800 and the enemy from off-screen left over 2 s, and
            // autoPlay ends at 2 s.
            for (i = 0; i < unitCount; i++){
            	panel = (Panel) unitList.get(i);
            	panel.detachSelf();
            }
            if(screenOverlay != null){
            	screenOverlay.detachSelf();
            	screenOverlay.dispose();
            }
            hideSprite(backLayer);
            // An older overlay is detached and disposed before the new one replaces it.
            screenOverlay = new ActorList(0.0f, 0.0f, 800.0f, 480.0f, viewport);
            screenOverlay.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    		screenOverlay.setColor(0.0f, 0.0f, 0.0f);
    		screenOverlay.setAlpha(0.0f);
    		screenOverlay.setZIndex(30);
    		assetLoader.register(screenOverlay);
    		addChild(screenOverlay);
    		
    		screenOverlay.addAction(new FilterWrapper(new ColorTint(1.0f, 1.0f, 0.0f)));
    		baseSprite.setX(650.0f);
    		baseSprite.animate(GameDataTables.tenFrameLoop);
    		baseSprite.addAction(new FilterWrapper(new HorizontalMotion(2.0f, 800.0f, baseSprite.getX())));
    		actionQueue.add(new DelayedAction(1.0f, new Action() {
    			@Override
    			public void run(DelayedAction action) {
    				screenOverlay.detachSelf();
    			}
    		} ));
    		startEffect((Effect) actionQueue.get(actionQueue.size()-1));
    		
    		defaultTarget.setVisible(true);
    		defaultTarget.animate(GameDataTables.tenFrameLoop);
    		defaultTarget.addAction(new FilterWrapper(
    				new HorizontalMotion(2.0f, 0.0f - defaultTarget.getWidth(), defaultTarget.getX())));
    		actionQueue.add(new DelayedAction(2.0f, new Action() {
    			@Override
    			public void run(DelayedAction action) {
    				baseSprite.animate(GameDataTables.shortCycleLoopCopy);
        			buttonPanel.addChild(backdropSprite);
    				enemyStatusPanel.setVisible(true);
    				
	        		autoPlay = false;
    			}
    		} ));
    		startEffect((Effect) actionQueue.get(actionQueue.size()-1));
    		
    		actionQueue.add(new DelayedAction(2.0f, new Action() {
    			@Override
        		public void run(DelayedAction action) {
        			defaultTarget.animate(GameDataTables.shortCycleLoopCopy);
        			baseSprite.animate(GameDataTables.shortCycleLoopCopy);
        			hideSprite(backLayer);
        		}
        	}));
        	startEffect((Effect) actionQueue.get(actionQueue.size()-1));
        	}
        }
	    float sysSpeed;
	    // Average frame time times 60, so 1.0 means 60 fps. Example: 60 frames of 0.0166667 s give
	    // frameTimeSum = 1.0 and sysSpeed = 1.0; at 30 fps (0.0333 s) frameTimeSum = 2.0 and
	    // sysSpeed = 2.0, so moves per frame double.
	    sysSpeed = frameTimeSum / 60.0f * 100.0f / 1.6666666f;
	    boolean  scrolling;
	    // Background scrolling is off in arena/practice mode (arenaBattle).
	    if(arenaBattle)
	    	scrolling=false;
	    else
	    	scrolling=true;
	    // 背景を横スクロールし、画面外に出たものを左側へ戻す
	    if(scrolling){
		    // Tiles move right by speedFactor; a tile past x 800 is moved to the left of the tile
		    // behind it, overlapping it by 1 px, so the three tiles keep cycling.
		    sprites[2].setX(sprites[2].getX()+speedFactor);
		    sprites[1].setX(sprites[1].getX()+speedFactor);
		    sprites[0].setX(sprites[0].getX()+speedFactor);
		    if(sprites[0].getX()>800f){
		    	sprites[0].setX(sprites[1].getX()-sprites[0].getWidth()+1);
		    }
		    if(sprites[1].getX()>800f){
		    	sprites[1].setX(sprites[2].getX()-sprites[0].getWidth()+1);
		    }
		    if(sprites[2].getX()>800f){
		    	sprites[2].setX(sprites[0].getX()-sprites[0].getWidth()+1);
		    }
		    // Clouds move at 2x and 4x the tile speed; when one passes x 800 it restarts on the
		    // left and is flipped at random.
		    sprites[3].setX(sprites[3].getX()+2*speedFactor);
		    sprites[4].setX(sprites[4].getX()+4*speedFactor);
		    sprites[5].setX(sprites[5].getX()+4*speedFactor);
		    if(sprites[3].getX()>800f){
		    	sprites[3].setX(-400f);
		    	int coin = (int) (Math.random()*2);
		    	if(coin ==  0)
		    		sprites[3].setFlipped(true);
		    	else 
		    		sprites[3].setFlipped(false);
		    }
		    if(sprites[4].getX()>800f){
		    	sprites[4].setX(-800f);
		    	int coin = (int) (Math.random()*2);
		    	if(coin ==  0)
		    		sprites[4].setFlipped(true);
		    	else 
		    		sprites[4].setFlipped(false);
		    }
		    if(sprites[5].getX()>800f){
		    	sprites[5].setX(-800f);
		    	int coin = (int) (Math.random()*2);
		    	if(coin ==  0)
		    		sprites[5].setFlipped(true);
		    	else 
		    		sprites[5].setFlipped(false);
		    }
	    }
	    // Weapon motion stops while paused. Each active weapon (tag 1) moves left by its first
	    // child's user-data speed times sysSpeed: speed 3 at sysSpeed 1 is 3 px per frame.
	    if(!paused){
	        try {
			    for (Iterator iterator = enemyActors.iterator(); iterator.hasNext(); ) {
			        Panel weapon = (Panel) iterator.next();
			        if (weapon.getTag() == 1) {
			        	float[] values = (float[]) ((Panel)weapon.getChild(0)).getUserData();
			            float speed = values[0];
			            float enemyX = weapon.getX() - speed * sysSpeed;
			            weapon.setX(enemyX);
			        }
			    }
			    for (Iterator iterator = effects.iterator(); iterator.hasNext(); ) {
			        Panel weapon = (Panel) iterator.next();
			        if (weapon.getTag() == 1) {
			        	float[] values = (float[]) ((Panel)weapon.getChild(0)).getUserData();
			            float speed = values[0];
			            float enemyX = weapon.getX() - speed * sysSpeed;
			            weapon.setX(enemyX);
			        }
			    }
		    }catch(Exception er){
		    	System.out.println(er.toString());
		    }
	    }
	}

    /**
     * Helper action, on its 1.55 s timer. One of three moves is rolled: a right step when x <
     * baseMargin + 60 (160), a left step when x > baseMargin (100), or a jump that applies the
     * helper card to the enemy. The right and left steps stay within about 100 to 190.
     */
    public void firePlayerBullets(float duration) {
        // Does nothing in arena mode (arenaBattle), under autoPlay, on stage 99, or unless
        // isActive() is true and getTag() == 1.
        if (arenaBattle || autoPlay || stageKind == 99 || !enemySprite.isActive() || enemySprite.getTag() != 1) {
            return;
        }
        enemySprite.clearModifiers();
        int random = ((int) (Math.random() * 3.0d)) + 1;
        if (random == 1) {
            enemySprite.animate(GameDataTables.RIGHT);
            if (enemySprite.getX() < this.baseMargin + 60.0f) {
                entity.Actor actor = this.enemySprite;
                actor.addAction(new FilterWrapper(new HorizontalMotion(duration, actor.getX(), this.enemySprite.getX() + 30.0f)));
                return;
            }
            return;
        }
        if (random != 2) {
            if (random != 3) {
                return;
            }
            enemySprite.animate(GameDataTables.JUMP);
            entity.Actor jumper = this.enemySprite;
            jumper.addAction(new FilterWrapper(new Slide(0.72f, jumper.getX(), this.enemySprite.getX(), this.enemySprite.getY(), this.enemySprite.getY(), 40.0f)));
            model.ItemData itemData = this.playerStageData;
            int type = itemData.motionType;
            text.TextLabel secondLabel = null;
            if (type == 1) {
                int power = itemData.power;
                // Heal amount: power + (int)(power * (level - 1) / 3.0), capped at 99999. Power 30
                // at level 4 gives 30 + 30 = 60.
                int amount = ((int) (((power * (itemData.level - 1)) * 1.0f) / 3.0f)) + power;
                if (amount > 99999) {
                    amount = 99999;
                }
                model.Enemy hitPoints = this.enemy;
                // The helper heals the enemy, clamped to its max HP.
                hitPoints.hp += amount;
                int maxHp = hitPoints.maxHp;
                if (hitPoints.hp > maxHp) {
                    hitPoints.hp = maxHp;
                }
                this.bonusLabel.setText(this.enemy.hp + " / " + this.enemy.maxHp);
                shape.ActorList hpBar = this.enemyBar;
                float width = this.barWidth;
                model.Enemy current = this.enemy;
                hpBar.setWidth(width - ((float) current.hp / current.maxHp * width));
                shape.ActorList hpBarCover = this.enemyBar;
                hpBarCover.setX((this.barWidth + 15.0f) - hpBarCover.getWidth());
                // Reuses the first pooled label whose isActive() is false. Gain numbers drawn with
                // healFont share healLabels; those drawn with altTexture use bpGainLabels.
                Iterator it = this.healLabels.iterator();
                TextLabel label;
                while (true) {
                    if (!it.hasNext()) {
                        label = null;
                        break;
                    }
                    label = (TextLabel) it.next();
                    if (!label.isActive()) {
                        label.setVisible(true);
                        break;
                    }
                }
                // The pool grows only when every label is in use. A new label is added to the pool
                // and attached once through addChild, so later calls only move and refill it.
                if (label == null) {
                    font.TextFont font = this.healFont;
                    layout.TextAlign textAlign = TextAlign.RIGHT;
                    render.GlContext vertexManager = this.viewport;
                    label = new TextLabel(0.0f, 0.0f, font, "", 5, new TextStyle(textAlign), vertexManager);
                    label.setScale(0.75f);
                    this.healLabels.add(label);
                    label.setZIndex(25);
                    addChild(label);
                }
                // The number appears at the enemy's top-left corner.
                sprite.Panel target = this.aimTarget;
                if (target != null) {
                    label.setPosition(target.getX(), this.aimTarget.getY());
                } else {
                    label.setPosition(this.defaultTarget.getX(), this.defaultTarget.getY());
                }
                label.setText(amount + "");
                label.setVisible(true);
                Slide firstJump = new Slide(0.5f, label.getX(), label.getX(), label.getY(), label.getY(), 30.0f);
                modifier.Action[] jumps = {firstJump, new Slide(0.3f, label.getX(), label.getX(), label.getY(), label.getY(), 10.0f)};
                label.addAction(new FilterWrapper(jumps));
                List list = this.actionQueue;
                text.TextLabel shownLabel = label;
                list.add(new DelayedAction(1.0f, new Action() {
                    @Override
                    public void run(DelayedAction timer) {
                        shownLabel.setVisible(false);
                    }
                }));
                List queue = this.actionQueue;
                startEffect((Effect) queue.get(queue.size() - 1));
            }
            model.ItemData mpGainCard = this.playerStageData;
            if (mpGainCard.motionType == 2) {
                int power = mpGainCard.power;
                // Same formula for BP, without the 99999 cap; BP is clamped to maxBp.
                int amount = ((int) (((power * (mpGainCard.level - 1)) * 1.0f) / 3.0f)) + power;
                model.Enemy hitPoints = this.enemy;
                hitPoints.bp += (float) amount;
                int maxMp = hitPoints.maxBp;
                if (hitPoints.bp > maxMp) {
                    hitPoints.bp = maxMp;
                }
                this.hpLabel.setText(((int) this.enemy.bp) + " / " + this.enemy.maxBp);
                shape.ActorList mpBar = this.enemyBpBar;
                float width = this.barWidth;
                model.Enemy current = this.enemy;
                // bp is a float, so no cast is needed for the ratio. The bar again gets the
                // missing share of barWidth.
                mpBar.setWidth(width - ((current.bp / current.maxBp) * width));
                shape.ActorList mpBarCover = this.enemyBpBar;
                mpBarCover.setX((this.barWidth + 15.0f) - mpBarCover.getWidth());
                Iterator it = this.bpGainLabels.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TextLabel candidate = (TextLabel) it.next();
                    if (!candidate.isActive()) {
                        candidate.setVisible(true);
                        secondLabel = candidate;
                        break;
                    }
                }
                if (secondLabel == null) {
                    font.TextFont font = this.altTexture;
                    layout.TextAlign textAlign = TextAlign.RIGHT;
                    render.GlContext vertexManager = this.viewport;
                    secondLabel = new TextLabel(0.0f, 0.0f, font, "", 5, new TextStyle(textAlign), vertexManager);
                    secondLabel.setScale(0.75f);
                    this.bpGainLabels.add(secondLabel);
                    secondLabel.setZIndex(25);
                    addChild(secondLabel);
                }
                sprite.Panel target = this.aimTarget;
                if (target != null) {
                    secondLabel.setPosition(target.getX(), this.aimTarget.getY());
                } else {
                    secondLabel.setPosition(this.defaultTarget.getX(), this.defaultTarget.getY());
                }
                secondLabel.setText(amount + "");
                secondLabel.setVisible(true);
                Slide firstJump = new Slide(0.5f, secondLabel.getX(), secondLabel.getX(), secondLabel.getY(), secondLabel.getY(), 30.0f);
                modifier.Action[] jumps = {firstJump, new Slide(0.3f, secondLabel.getX(), secondLabel.getX(), secondLabel.getY(), secondLabel.getY(), 10.0f)};
                secondLabel.addAction(new FilterWrapper(jumps));
                List list = this.actionQueue;
                text.TextLabel shownLabel = secondLabel;
                list.add(new DelayedAction(1.0f, new Action() {
                    @Override
                    public void run(DelayedAction timer) {
                        shownLabel.setVisible(false);
                    }
                }));
                List queue = this.actionQueue;
                startEffect((Effect) queue.get(queue.size() - 1));
            }
            // A motionType-3 helper makes the enemy play helperLinkedCard at once, without BP cost
            // or charge.
            if (this.playerStageData.motionType == 3) {
                performAttack(this.helperLinkedCard);
            }
        } else {
            // Left step: only while x is above baseMargin.
            enemySprite.animate(GameDataTables.LEFT);
            if (enemySprite.getX() > this.baseMargin) {
                entity.Actor actor = this.enemySprite;
                actor.addAction(new FilterWrapper(new HorizontalMotion(duration, actor.getX(), this.enemySprite.getX() - 30.0f)));
            }
        }
    }

    /**
     * Partner action, on its timer. Up to ten rolls of 1 to 9 look for an allowed move: eight 30
     * px steps bounded by baseWidth and baseHeight, or 9, a jump that applies the partner card. If
     * no roll passes its bounds, the partner stays put this tick.
     */
    public void fireEnemyBullets(float duration) {
        // Any of exiting, resultShown or finished stops all movement.
        if (this.exiting || this.resultShown || this.finished) {
            return;
        }
        this.enemyUnit.clearModifiers();
        boolean moved = false;
        for (int attempt = 0; attempt < 10; attempt++) {
            switch (((int) (Math.random() * 9.0d)) + 1) {
                case 1:
                    this.enemyUnit.animate(GameDataTables.UP);
                    // The up-type steps need getY() > baseHeight and the down-type steps need getY()
                    // <= baseHeight. Exactly one vertical direction is open at any y, so the unit
                    // swings in 30-unit steps across baseHeight.
                    if (this.enemyUnit.getY() > this.baseHeight) {
                        entity.Actor actor = this.enemyUnit;
                        actor.addAction(new FilterWrapper(new VerticalMotion(duration, actor.getY(), this.enemyUnit.getY() - 30.0f)));
                        moved = true;
                    }
                    break;
                case 2:
                    this.enemyUnit.animate(GameDataTables.UP_RIGHT);
                    // Right-type steps need x < baseWidth + 60 (760) and left-type steps x >
                    // baseWidth (700). From the start at 700 the partner can go to 730 and 760,
                    // then must turn left, so x stays between 700 and 760.
                    if (this.enemyUnit.getX() < this.baseWidth + 60.0f && this.enemyUnit.getY() > this.baseHeight) {
                        entity.Actor actor = this.enemyUnit;
                        actor.addAction(new FilterWrapper(new MoveAction(duration, actor.getX(), this.enemyUnit.getX() + 30.0f, this.enemyUnit.getY(), this.enemyUnit.getY() - 30.0f)));
                        moved = true;
                    }
                    break;
                case 3:
                    this.enemyUnit.animate(GameDataTables.RIGHT);
                    if (this.enemyUnit.getX() < this.baseWidth + 60.0f) {
                        entity.Actor actor = this.enemyUnit;
                        actor.addAction(new FilterWrapper(new HorizontalMotion(duration, actor.getX(), this.enemyUnit.getX() + 30.0f)));
                        moved = true;
                    }
                    break;
                case 4:
                    this.enemyUnit.animate(GameDataTables.DOWN_RIGHT);
                    if (this.enemyUnit.getX() < this.baseWidth + 60.0f && this.enemyUnit.getY() <= this.baseHeight) {
                        entity.Actor actor = this.enemyUnit;
                        actor.addAction(new FilterWrapper(new MoveAction(duration, actor.getX(), this.enemyUnit.getX() + 30.0f, this.enemyUnit.getY(), this.enemyUnit.getY() + 30.0f)));
                        moved = true;
                    }
                    break;
                case 5:
                    this.enemyUnit.animate(GameDataTables.DOWN);
                    if (this.enemyUnit.getY() <= this.baseHeight) {
                        entity.Actor actor = this.enemyUnit;
                        actor.addAction(new FilterWrapper(new VerticalMotion(duration, actor.getY(), this.enemyUnit.getY() + 30.0f)));
                        moved = true;
                    }
                    break;
                case 6:
                    this.enemyUnit.animate(GameDataTables.DOWN_LEFT);
                    if (this.enemyUnit.getX() > this.baseWidth && this.enemyUnit.getY() <= this.baseHeight) {
                        entity.Actor actor = this.enemyUnit;
                        actor.addAction(new FilterWrapper(new MoveAction(duration, actor.getX(), this.enemyUnit.getX() - 30.0f, this.enemyUnit.getY(), this.enemyUnit.getY() + 30.0f)));
                        moved = true;
                    }
                    break;
                case 7:
                    this.enemyUnit.animate(GameDataTables.LEFT);
                    if (this.enemyUnit.getX() > this.baseWidth) {
                        entity.Actor actor = this.enemyUnit;
                        actor.addAction(new FilterWrapper(new HorizontalMotion(duration, actor.getX(), this.enemyUnit.getX() - 30.0f)));
                        moved = true;
                    }
                    break;
                case 8:
                    this.enemyUnit.animate(GameDataTables.UP_LEFT);
                    if (this.enemyUnit.getX() > this.baseWidth && this.enemyUnit.getY() > this.baseHeight) {
                        Actor actor = this.enemyUnit;
                        actor.addAction(new FilterWrapper(new MoveAction(duration, actor.getX(), this.enemyUnit.getX() - 30.0f, this.enemyUnit.getY(), this.enemyUnit.getY() - 30.0f)));
                        moved = true;
                    }
                    break;
                default:
                    // The jump only happens outside autoPlay and stageKind 99; otherwise moved
                    // stays false and the loop rolls again.
                    if (!this.autoPlay && this.stageKind != 99) {
                        this.enemyUnit.animate(GameDataTables.JUMP);
                        Actor jumper = this.enemyUnit;
                        jumper.addAction(new FilterWrapper(new Slide(0.72f, jumper.getX(), this.enemyUnit.getX(), this.enemyUnit.getY(), this.enemyUnit.getY(), 40.0f)));
                        ItemData itemData = this.baseCard;
                        int type = itemData.motionType;
                        int capped = 99999;
                        if (type == 1) {
                            int power = itemData.power;
                            // Same amount formula as the helper, capped at 99999, but the partner
                            // heals the player.
                            int amount = power + ((int) (((power * (itemData.level - 1)) * 1.0f) / 3.0f));
                            if (amount > 99999) {
                                amount = 99999;
                            }
                            CardStats cardStats = this.playerStats;
                            cardStats.hp += amount;
                            int maxHp = cardStats.maxHp;
                            if (cardStats.hp > maxHp) {
                                cardStats.hp = maxHp;
                            }
                            this.playerLabel.setText(this.playerStats.hp + " / " + this.playerStats.maxHp);
                            ActorList hpBar = this.playerHpBar;
                            float width = this.barWidthB;
                            CardStats current = this.playerStats;
                            hpBar.setWidth(width - ((float) current.hp / current.maxHp * width));
                            ActorList hpBarCover = this.playerHpBar;
                            hpBarCover.setX((this.barWidthB + 15.0f) - hpBarCover.getWidth());
                            Iterator it = this.healLabels.iterator();
                            TextLabel label;
                            while (true) {
                                if (!it.hasNext()) {
                                    label = null;
                                    break;
                                }
                                label = (TextLabel) it.next();
                                if (!label.isActive()) {
                                    label.setVisible(true);
                                    break;
                                }
                            }
                            if (label == null) {
                                TextFont font = this.healFont;
                                TextAlign textAlign = TextAlign.RIGHT;
                                GlContext vertexManager = this.viewport;
                                label = new TextLabel(0.0f, 0.0f, font, "", 5, new TextStyle(textAlign), vertexManager);
                                label.setScale(0.75f);
                                this.healLabels.add(label);
                                label.setZIndex(25);
                                addChild(label);
                            }
                            // Heal and BP numbers appear at the player sprite.
                            label.setPosition(this.baseSprite.getX(), this.baseSprite.getY());
                            label.setText(amount + "");
                            label.setVisible(true);
                            Slide firstJump = new Slide(0.5f, label.getX(), label.getX(), label.getY(), label.getY(), 30.0f);
                            modifier.Action[] jumps = {firstJump, new Slide(0.3f, label.getX(), label.getX(), label.getY(), label.getY(), 10.0f)};
                            label.addAction(new FilterWrapper(jumps));
                            // Only the HP branch calls playStageResultMessage; the MP branch below
                            // does not.
                            playStageResultMessage();
                            List list = this.actionQueue;
                            text.TextLabel shownLabel = label;
                            list.add(new DelayedAction(1.0f, new Action() {
                                @Override
                                public void run(DelayedAction timer) {
                                    shownLabel.setVisible(false);
                                }
                            }));
                            List queue = this.actionQueue;
                            startEffect((Effect) queue.get(queue.size() - 1));
                        }
                        ItemData mpGainCard = this.baseCard;
                        if (mpGainCard.motionType == 2) {
                            int power = mpGainCard.power;
                            int amount = ((int) (((power * (mpGainCard.level - 1)) * 1.0f) / 3.0f)) + power;
                            // capped keeps 99999 when the amount is larger.
                            if (amount <= 99999) {
                                capped = amount;
                            }
                            CardStats cardStats = this.playerStats;
                            cardStats.bp += (float) capped;
                            int maxMp = cardStats.maxBp;
                            if (cardStats.bp > maxMp) {
                                cardStats.bp = maxMp;
                            }
                            this.levelLabel.setText(((int) this.playerStats.bp) + " / " + this.playerStats.maxBp);
                            ActorList mpBar = this.playerBpBar;
                            float width = this.barWidthB;
                            CardStats current = this.playerStats;
                            mpBar.setWidth(width - ((current.bp / current.maxBp) * width));
                            ActorList mpBarCover = this.playerBpBar;
                            mpBarCover.setX((this.barWidthB + 15.0f) - mpBarCover.getWidth());
                            Iterator it = this.bpGainLabels.iterator();
                            TextLabel label;
                            while (true) {
                                if (!it.hasNext()) {
                                    label = null;
                                    break;
                                }
                                label = (TextLabel) it.next();
                                if (!label.isActive()) {
                                    label.setVisible(true);
                                    break;
                                }
                            }
                            if (label == null) {
                                TextFont font = this.altTexture;
                                TextAlign textAlign = TextAlign.RIGHT;
                                GlContext vertexManager = this.viewport;
                                label = new TextLabel(0.0f, 0.0f, font, "", 5, new TextStyle(textAlign), vertexManager);
                                label.setScale(0.75f);
                                this.bpGainLabels.add(label);
                                label.setZIndex(25);
                                addChild(label);
                            }
                            label.setPosition(this.baseSprite.getX(), this.baseSprite.getY());
                            label.setText(capped + "");
                            label.setVisible(true);
                            Slide firstJump = new Slide(0.5f, label.getX(), label.getX(), label.getY(), label.getY(), 30.0f);
                            modifier.Action[] jumps = {firstJump, new Slide(0.3f, label.getX(), label.getX(), label.getY(), label.getY(), 10.0f)};
                            label.addAction(new FilterWrapper(jumps));
                            List list = this.actionQueue;
                            text.TextLabel shownLabel = label;
                            list.add(new DelayedAction(1.0f, new Action() {
                                @Override
                                public void run(DelayedAction timer) {
                                    shownLabel.setVisible(false);
                                }
                            }));
                            List queue = this.actionQueue;
                            startEffect((Effect) queue.get(queue.size() - 1));
                        }
                        // A motionType-3 partner attacks by faking a tap: a throwaway button with
                        // tag 59 goes through onSpriteClicked, so the busy, inputLocked and
                        // finished checks and the tutorial tap filter apply.
                        if (this.baseCard.motionType == 3) {
                            Sprite button = this.assetLoader.getButtonSprite("kijun");
                            button.setTag(59);
                            onSpriteClicked(button, 0.0f, 0.0f);
                        }
                        moved = true;
                    }
                    break;
            }
            if (moved) {
                return;
            }
        }
    }

    /**
     * Sets game.battleSuspended before calling cancelEffects. The filter passed to cancelEffects
     * accepts every handler.
     */
    public void resetStage() {
        this.game.battleSuspended = true;
        // cancelEffects is given a matcher whose Object overload forwards to the Effect overload,
        // which accepts any handler.
        cancelEffects(new Effect.Matcher() {
            @Override
            public boolean matches(Object obj) {
                return matches((Effect) obj);
            }

            public boolean matches(Effect handler) {
                return true;
            }
        });
    }

    /**
     * Play an active card by sprite id and dispatch its effect.
     */
    public void playCard(Sprite sprite) {
        Sprite cardSprite;
        int index = sprite.getTag();
        // Tag 59 is the partner's attack: a level-1 entry holding defaultCard is attached to the
        // given sprite. This path skips the BP cost, the gauge reset and the button animation
        // below.
        if (index == 59) {
            CardEntry partnerEntry = new CardEntry();
            partnerEntry.level = 1;
            partnerEntry.exp = 0;
            partnerEntry.baseDamage = this.baseCard.power;
            partnerEntry.item = this.defaultCard;
            sprite.setUserData(partnerEntry);
            cardSprite=sprite;
        } else {
            cardSprite = (Sprite) this.activeSprites.get(index);
        }
        final CardEntry card = (CardEntry) cardSprite.getUserData();
        int requiredHits;
        // Hits and level-ups only count outside arena mode (arenaBattle), for cards below level 9
        // and for non-item categories. Level 9 is therefore the cap.
        if (arenaBattle || card.level >= 9 || GameDataTables.categoryNames[card.item.category].equals("item")) {
            //nop
        } else {
            card.exp++;
            // Hits needed to level up are 8 times the level; category 2 needs 85% and category 3
            // 70%, truncated. Level 3 of category 3: 24 * 0.7 = 16.8, so 16.
            switch (card.level) {
                case 1:
                    requiredHits = 8;
                    break;
                case 2:
                    requiredHits = 16;
                    break;
                case 3:
                    requiredHits = 24;
                    break;
                case 4:
                    requiredHits = 32;
                    break;
                case 5:
                    requiredHits = 40;
                    break;
                case 6:
                    requiredHits  =48;
                    break;
                case 7:
                    requiredHits = 56;
                    break;
                case 8:
                    requiredHits = 64;
                    break;
                default:
                    requiredHits = 0;
            }
            if (card.item.category == 2) {
                requiredHits *= 0.85f;
            }
            if (card.item.category == 3) {
                requiredHits *= 0.7f;
            }
            if (card.exp >= requiredHits) {
                game.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        game.applySe(levelUpSound);
                    }
                });
                ++card.level;
                card.exp = 0;
                // The new item is rebuilt from card.baseItem at the new level, not from the
                // previous level's item.
                ItemData leveledItem = card.item = cloneScaled(card.baseItem, card.level);
                ((TextLabel) cardSprite.getChild(3)).setText(card.level + "");
                ((TextLabel) cardSprite.getChild(4)).setText("            \n" + leveledItem.cost);
                final Panel levelUp = this.assetLoader.getSprite("levelup");
                // The level-up sign appears above the tapped sprite, rises 20 px, waits 0.4 s and
                // fades.
                levelUp.setPosition(sprite.getX() + sprite.getWidth() / 2.0F - levelUp.getWidth() / 2.0F,
                        sprite.getY() - levelUp.getHeight());
                levelUp.setZIndex(10);
                addChild(levelUp);
                modifier.Action[] actions = new modifier.Action[] {
                        new VerticalMotion(0.8f,levelUp.getY(), levelUp.getY()-20),
                        new Pulse(0.4f),
                        new ColorTint(0.2f, 1.0f, 0.0f)
                };
                FilterWrapper levelupMotion = new FilterWrapper(actions);
                levelUp.addAction(levelupMotion);
                texture.Texture tex = assetLoader.loadTexture("effect25");
                final EffectSprite effect = new EffectSprite(0.0f, 0.0f, tex, viewport);
                effect.setPosition(sprite.getX() + sprite.getWidth() / 2.0F - effect.getWidth() / 2.0F,
                        sprite.getY() + sprite.getHeight() / 2.0F - effect.getHeight() / 2.0F - 65);
                addChild(effect);
                effect.setScale(1.7f);
                effect.setZIndex(1);
                effect.animate(40, false);
                this.sortChildren();
                actionQueue.add(new DelayedAction(1.0F, new Action() {
                    @Override
                    public void run(DelayedAction action) {
                        effect.detachSelf();
                    }
                }));
                // Each DelayedAction is scheduled by fetching the last queue element, so
                // startEffect has to follow its add directly.
                this.startEffect((Effect)actionQueue.get(actionQueue.size()-1));
                actionQueue.add(new DelayedAction(1.4f, new Action() {
                    @Override
                    public void run(DelayedAction action) {
                        effect.setVisible(false);
                    }
                }));
                this.startEffect((Effect)actionQueue.get(actionQueue.size()-1));
                // Tutorial from step 3 on: the first level-up moves to step 4, hides the buttons
                // and, after 1 s, shows three pages about levels; endingPlayed then pauses the
                // battle until the pages are read.
                if(2<choiceMode&&!finaleStarted){
                    choiceMode=4;
                    finaleStarted=true;
                    finished=true;
                    game.inputLocked=true;
                    hideSprite(this.backLayer);
                    for(Sprite spr : (List<Sprite>) activeSprites){
                        hideSprite(spr);
                    }
                    actionQueue.add(new DelayedAction(1.0F, new Action() {
                        @Override
                        public void run(DelayedAction action) {
                            endingPlayed=true;
                            finished = true;
                            game.inputLocked = true;
                            baseBar.setAlpha(0.5F);
                            baseBar.setZIndex(30);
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
                            dialogText.setX(400 - dialogText.getWidth() / 2.0f - maxlinelength * 0.35f);
                            autoPlay = true;
                            sortChildren();
                        }
                    }
                    ));
                    this.startEffect((Effect)actionQueue.get(actionQueue.size() -1));
                }

            }
        }
        // Per-play copy of the card item. Later changes such as motionType overrides go to this
        // copy, not to card.item, and only the fields listed here carry over. It is taken after
        // any level-up above, so the play that levels a card already uses the new level's stats.
        ItemData raw=card.item;
        ItemData playCopy=new ItemData();
        playCopy.id=raw.id;
        playCopy.category=raw.category;
        playCopy.cost=raw.cost;
        playCopy.power=raw.power;
        playCopy.motionType=raw.motionType;
        // damage starts equal to power for this play.
        playCopy.damage=playCopy.power=raw.power;
        playCopy.imageNo=raw.imageNo;
        playCopy.durability=raw.durability;
        playCopy.moveSpeed=raw.moveSpeed;
        // The played card is disabled and shows frame 1 for the rest of the play.
        cardSprite.setEnabled(false);
        cardSprite.setFrame(1);
        String cat = GameDataTables.categoryNames[playCopy.category];
        if (cat.equals("item")) {
            game.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    game.applySe(healSound);
                }
            });
            // For item cards imageNo acts as a grade: 1 to 3 and 7 to 9 heal HP, 4 to 6 restore
            // BP, 10 restores both fully. Effect textures: grade 10 uses 25, 7 to 9 use 27, 4 to 6
            // use 21, others 26.
            int rank = playCopy.imageNo;
            String deffectstr = "26";
            if(rank==10)deffectstr="25";
            if(7<=rank&&rank<=9)deffectstr="27";
            if(4<=rank&&rank<=6)deffectstr="21";
            texture.Texture tex = this.assetLoader.loadTexture("effect" + deffectstr);
            final EffectSprite effect = new EffectSprite(0.0F, 0.0F, tex, viewport);
            effect.animate(50, false);
            effect.setZIndex(3);
            effect.setPosition(baseSprite.getX() + baseSprite.getWidth() / 2.0F - effect.getWidth() / 2.0F,
                    baseSprite.getY() + baseSprite.getHeight() / 2.0F - effect.getHeight() / 2.0F);
            addChild(effect);
            // Mid grades (2, 5, 8) draw the effect at 1.5x and the top grades (3, 6, 9, 10) at 2x,
            // raised to stay centred on the player.
            if(playCopy.imageNo==2||playCopy.imageNo==5||playCopy.imageNo==8){
                effect.setScale(1.5f);
                effect.setY(effect.getY()-effect.getHeight()/4);
            }
            if(playCopy.imageNo==3||playCopy.imageNo==6||playCopy.imageNo==9){
                effect.setScale(2.0f);
                effect.setY(effect.getY()-effect.getHeight()/2);
            }
            if(playCopy.imageNo==10){
                effect.setScale(2.0f);
                effect.setY(effect.getY()-effect.getHeight()/2);
            }

            if ((1 <= rank && rank <= 3) || (7 <= rank && rank <= 9)) {
                // Grade 7 resets baseSprite only from tag 1, grade 8 only from tag 2, and
                // grade 9 from any non-zero tag.
                if (rank == 7 && baseSprite.getTag() == 1) {
                    baseSprite.setTag(0);
                    baseSprite.detachChildren();
                }
                if (playCopy.imageNo == 8 && baseSprite.getTag() == 2) {
                    baseSprite.setTag(0);
                    baseSprite.detachChildren();
                }
                if (playCopy.imageNo == 9 && baseSprite.getTag() != 0) {
                    baseSprite.setTag(0);
                    baseSprite.detachChildren();
                }
                // The heal is the item's power, clamped to max HP.
                playerStats.hp += playCopy.power;
                // hp is clamped to maxHp after adding.
                if(playerStats.hp>playerStats.maxHp)playerStats.hp=playerStats.maxHp;
                playerLabel.setText(playerStats.hp + " / " + playerStats.maxHp);
                playerHpBar.setWidth(barWidthB - (float) playerStats.hp / (float)playerStats.maxHp * barWidthB);
                playerHpBar.setX(barWidthB + 15.0F - playerHpBar.getWidth());
                TextLabel amountlabel=null;
                for(TextLabel poolamountlabel:(List<TextLabel>)healLabels){
                    if(poolamountlabel.isActive()){
                        continue;
                    }
                    amountlabel=poolamountlabel;
                    amountlabel.setVisible(true);
                    break;
                }
                if(amountlabel==null){
                    amountlabel=new TextLabel(0.0F, 0.0F, healFont, "", 5, new TextStyle(TextAlign.RIGHT), viewport);
                    amountlabel.setScale(0.75f);
                    healLabels.add(amountlabel);
                    amountlabel.setZIndex(25);
                    addChild(amountlabel);
                }
                amountlabel.setPosition(effect.getX() + 10.0f, effect.getY() + 20.0f);
                amountlabel.setText(playCopy.power + "");
                amountlabel.setZIndex(20);
                amountlabel.setVisible(true);
                modifier.Action actions[] = new modifier.Action[] {
                        new Slide(0.5f, amountlabel.getX(), amountlabel.getX(), amountlabel.getY(), amountlabel.getY(), 30.0f),
                        new Slide(0.3f, amountlabel.getX(), amountlabel.getX(), amountlabel.getY(), amountlabel.getY(), 10.f)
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
                this.startEffect((Effect)actionQueue.get(actionQueue.size()-1));
            }
            if (4 <= rank && rank <= 6) {
                // BP restore adds the item's power, clamped to maxBp.
                playerStats.bp += (float)playCopy.power;
                if(playerStats.bp>playerStats.maxBp)playerStats.bp=playerStats.maxBp;
                levelLabel.setText((int)playerStats.bp + " / " + playerStats.maxBp);
                playerBpBar.setWidth(barWidthB - playerStats.bp / (float) playerStats.maxBp * barWidthB);
                playerBpBar.setX(barWidthB + 15.0F - playerBpBar.getWidth());
                TextLabel amountlabel=null;
                for(TextLabel poolamountlabel:(List<TextLabel>)bpGainLabels){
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
                    bpGainLabels.add(amountlabel);
                    amountlabel.setZIndex(25);
                    addChild(amountlabel);
                }
                amountlabel.setPosition(effect.getX(), effect.getY());
                amountlabel.setText(playCopy.power + "");
                amountlabel.setZIndex(20);
                amountlabel.setVisible(true);
                modifier.Action actions[] = new modifier.Action[] {
                        new Slide(0.5f, amountlabel.getX(), amountlabel.getX(), amountlabel.getY(), amountlabel.getY(), 30.0f),
                        new Slide(0.3f, amountlabel.getX(), amountlabel.getX(), amountlabel.getY(), amountlabel.getY(), 10.f)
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
                this.startEffect((Effect)actionQueue.get(actionQueue.size()-1));
            }
            if(playCopy.imageNo==10) {
                playerStats.hp=playerStats.maxHp;
                playerLabel.setText(playerStats.hp + " / " + playerStats.maxHp);
                playerHpBar.setWidth(barWidthB - (float) playerStats.hp / (float)playerStats.maxHp * barWidthB);
                playerHpBar.setX(barWidthB + 15.0F - playerHpBar.getWidth());
                playerStats.bp=playerStats.maxBp;
                levelLabel.setText((int)playerStats.bp + " / " + playerStats.maxBp);
                playerBpBar.setWidth(barWidthB - playerStats.bp / (float) playerStats.maxBp * barWidthB);
                playerBpBar.setX(barWidthB + 15.0F - playerBpBar.getWidth());
            }
            // An item card's level is its remaining count: each use takes one, child 2 shows the
            // new count, and at 0 the button's children are removed and the entry is deleted on
            // leave.
            card.level--;
            ((TextLabel) cardSprite.getChild(2)).setText(card.level + "");
            if(card.level<=0){
                cardSprite.getChild(1).getChild(0).setVisible(false);
                cardSprite.getChild(1).setVisible(false);
                cardSprite.detachChildren();
            }
            final EffectSprite finaleffect = effect;
            // The item effect is detached after 1.5 s.
            actionQueue.add(new DelayedAction(1.5F, new Action() {
                @Override
                public void run(DelayedAction action) {
                    finaleffect.detachSelf();
                }
            }));
            this.startEffect((Effect)actionQueue.get(actionQueue.size()-1));
        } else {
            // Weapon cards: power is the special-move chance multiplier, 1.5 with
            // effectsLowChance.
            float power = 1.0F;
            if(index!=59){
                // Empties the played button's gauge and shows its panel, so updateReels charges it
                // from 0.
                ActorList hintBar = (ActorList)this.hintBars.get(cardSprite.getTag());
                hintBar.setWidth(0.0f);
                ((Panel)this.panels.get(cardSprite.getTag())).setVisible(true);
                this.baseSprite.animate(GameDataTables.threeStepMixedTimer);
                // Only the latest play's timer restores the idle animation after 0.45 s; an older
                // one sees a changed token and does nothing.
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
                this.startEffect((Effect)actionQueue.get(actionQueue.size()-1));

                // The cost is paid from player BP.
                playerStats.bp -= playCopy.cost;
                levelLabel.setText((int)playerStats.bp + " / " + playerStats.maxBp);
            }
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
            // Rolls at most one special move: the first roll that passes breaks out of seloop.
            // Level 5 unlocks the common move and level 9 the rare one, tried only if the common
            // roll fails. Level 9, category 1, even imageNo with power 1.5: 0.3 for poison, then
            // 0.12 for the one-hit blade.
            seloop:{
                // No special is rolled while baseSprite has tag 3.
                if(baseSprite.getTag()!=3){
                    switch (playCopy.category){
                        case 1:
                            if(playCopy.imageNo%2!=1){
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
                            if(playCopy.imageNo%2==1){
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
                                    // motionType is overridden on the copy only, so the card's
                                    // stored data keeps its own type.
                                    playCopy.motionType=5;
                                    hits=2;
                                    effectstr = "  2連星";
                                    break seloop;
                                }
                                if(card.level>=9&&(Math.random() < 0.12*power)){
                                    playCopy.motionType=5;
                                    hits=3;
                                    lv9Art=true;
                                    effectstr = "  3連星";
                                    break seloop;
                                }
                            }
                            break;
                        case 3:
                            if(playCopy.imageNo%2==1){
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
                                    playCopy.motionType=1;
                                    effectstr = " 高速投げ";
                                    break seloop;
                                }
                                if(card.level>=9&&(Math.random() < 0.1*power)){
                                    playCopy.motionType=4;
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
            if(!"".equals(effectstr)){//特殊技
                game.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        game.applySe(skillSound);
                    }
                });
                // Right panels already active get z-index 1 and idle ones z-index 5.
                for(ActorList item:(List<ActorList>)rightPanels){
                    if(item.isActive()){
                        item.setZIndex(1);
                    }else{
                        item.setZIndex(5);
                    }
                }
                // Uses the first idle right banner; with all five busy, no banner is shown.
                for(TextLabel item:(List<TextLabel>)rightLabels){
                    ActorList bannerPanel=(ActorList)item.getParent();
                    if(bannerPanel.isActive()){
                        continue;
                    }else{
                        bannerPanel.setPosition(650.0F,250.0F);
                        bannerPanel.setAlpha(0.7F);
                        bannerPanel.setZIndex(2);
                        bannerPanel.setVisible(true);
                        item.setText(effectstr);
                        EffectChain flashMotion = rightMotion.copy();
                        bannerPanel.addAction(new FilterWrapper(flashMotion));
                        final ActorList shownBanner=bannerPanel;
                        actionQueue.add(new DelayedAction(1.6F, new Action() {
                            @Override
                            public void run(DelayedAction action) {
                                shownBanner.setVisible(false);
                            }
                        }));
                        this.startEffect((Effect)actionQueue.get(actionQueue.size()-1));
                        break;
                    }
                }
                // effect23 at 3x marks the level-9 moves, effect22 at 2x the level-5 moves.
                String effectName = "effect22";
                if(lv9Art)effectName="effect23";
                Texture tex = this.assetLoader.loadTexture(effectName);
                final EffectSprite skillEffect = new EffectSprite(0.0f, 0.0f, tex, viewport);
                skillEffect.setZIndex(1);
                skillEffect.animate(50, false);
                skillEffect.setPosition(this.baseSprite.getX() - skillEffect.getWidth() / 2.0F + 10.0F, baseSprite.getY() + baseSprite.getHeight() / 2.0F - skillEffect.getHeight() / 2.0F + 10.0F);
                addChild(skillEffect);
                if(lv9Art)skillEffect.setScale(3.0f);else
                    skillEffect.setScale(2.0f);
                ColorTint fadeOut = new ColorTint(0.5f, 1.0f, 0.0f);
                skillEffect.addAction(new FilterWrapper(fadeOut));
                final EffectSprite shownEffect=skillEffect;
                actionQueue.add(new DelayedAction(0.5F, new Action() {
                    @Override
                    public void run(DelayedAction action) {
                        shownEffect.detachSelf();
                    }
                }));
                this.startEffect((Effect)actionQueue.get(actionQueue.size()-1));
                this.sortChildren();
                // With a special move, hits are scheduled 0.2 s apart starting at 0.2 s; without
                // one, starting at 0.01 s.
                for (int hitIndex = 0;hitIndex < hits;hitIndex++) {
                    actionQueue.add(new DelayedAction(0.2f * hitIndex + 0.2F, new HitEffectAction(this,playCopy,index,hitIndex,
                            lv5VacuumSlash,lv9DimensionSlash,lv9OneHitBlade,lv5DrainSword,lv9ResetSword,lv5PoisonBlade)));
                    this.startEffect((Effect)actionQueue.get(actionQueue.size() - 1));
                }
            }else {
                for (int hitIndex = 0; hitIndex < hits; hitIndex++) {
                    actionQueue.add(new DelayedAction(0.2f * hitIndex + 0.01f,
                            new HitEffectAction(this, playCopy, index, hitIndex,
                                    lv5VacuumSlash,lv9DimensionSlash,lv9OneHitBlade,lv5DrainSword,lv9ResetSword,lv5PoisonBlade)));
                    this.startEffect((Effect) actionQueue.get(actionQueue.size() - 1));
                }
            }
        }
    }

	/**
	 * Loads sound effects and music. battleBgm follows the stage's tens digit (10 to 60), with
	 * 62.ogg from stage 66 and togijo.ogg below 10 and from 70. Boss tracks follow stage % 10: for
	 * stages 10 to 59, 1-2 bosu1, 3-4 bosu2, 5 bosu3; above 60, 1-5 bosu3, 6 bosu4, 7 bosu5. Stage
	 * 23 gets 2.ogg and bosu2.ogg.
	 */
	public void loadAudio() {
		MusicManager
				.setBasePath("mfx/music/");
		SoundManager
				.setBasePath("mfx/sound/");
		buttonSound = assetLoader.loadSound("btn.ogg");
		hitEffect = assetLoader.loadSound("kin.ogg");
		damageSound = assetLoader.loadSound("damage.ogg");
		defeatSound = assetLoader.loadSound("taosu.ogg");
		tauntSound2 = assetLoader.loadSound("taosu2.ogg");
		swingSound1 = assetLoader.loadSound("swing1.ogg");
		swingSound2 = assetLoader.loadSound("swing2.ogg");
		swingSound3 = assetLoader.loadSound("swing3.ogg");
		healSound = assetLoader.loadSound("kaihuku.ogg");
		levelUpSound = assetLoader.loadSound("levelup.ogg");
		magicSound = assetLoader.loadSound("mahou.ogg");
		buttonFrame = assetLoader.loadSound("mahouDamage.ogg");
		skillSound = assetLoader.loadSound("waza.ogg");

		int stage = game.stageNumber;
		// Rounds down to a multiple of ten: stage 47 becomes 40.
		stage = stage - stage % 10;
		switch (stage) {
		case 10:
			battleBgm = assetLoader.loadMusic("1.ogg");
			break;
		case 20:
			battleBgm = assetLoader.loadMusic("2.ogg");
			break;
		case 30:
			battleBgm = assetLoader.loadMusic("3.ogg");
			break;
		case 40:
			battleBgm = assetLoader.loadMusic("4.ogg");
			break;
		case 50:
			battleBgm = assetLoader.loadMusic("5.ogg");
			break;
		case 60:
			if (game.stageNumber >= 66)
				battleBgm = assetLoader.loadMusic("62.ogg");
			else
				battleBgm = assetLoader.loadMusic("6.ogg");
			break;
		default:
			// 10面未満と70面以降の分岐
			battleBgm = assetLoader.loadMusic("togijo.ogg");
			bossBgm1 = assetLoader.loadMusic("bosu1.ogg");
			bossBgm2 = assetLoader.loadMusic("bosu2.ogg");
			bossSound3 = assetLoader.loadMusic("bosu3.ogg");
			// bosu4 and bosu5 are added here only when their milestones equal 2.
			if (gameData.milestone45 == 2) {
				bossSound4 = assetLoader.loadMusic("bosu4.ogg");
				bossSound4.setLooping(true);
			}
			if (gameData.milestone55 == 2) {
				bossSound5 = assetLoader.loadMusic("bosu5.ogg");
				bossSound5.setLooping(true);
			}
			battleBgm.setLooping(true);
			bossBgm1.setLooping(true);
			bossBgm2.setLooping(true);
			bossSound3.setLooping(true);
			break;
		}
		// 10面 から59面の分岐
		if (game.stageNumber >= 10 && game.stageNumber < 60) {
			switch ((game.stageNumber) % 10) {
			case 1:
			case 2:
				bossBgm1 = assetLoader.loadMusic("bosu1.ogg");
				bossBgm1.setLooping(true);
				break;
			case 3:
			case 4:
				bossBgm2 = assetLoader.loadMusic("bosu2.ogg");
				bossBgm2.setLooping(true);
				break;
			case 5:
				bossSound3 = assetLoader.loadMusic("bosu3.ogg");
				bossSound3.setLooping(true);
				break;
			default:
				break;
			}
		}
		// 61面以降の分岐
		if (game.stageNumber > 60) {
			switch ((game.stageNumber) % 10) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				bossSound3 = assetLoader.loadMusic("bosu3.ogg");
				bossSound3.setLooping(true);
				break;
			case 6:
				bossSound4 = assetLoader.loadMusic("bosu4.ogg");
				bossSound4.setLooping(true);
				break;
			case 7:
				bossSound5 = assetLoader.loadMusic("bosu5.ogg");
				bossSound5.setLooping(true);
				break;
			default:
				break;
			}
		}
		loseSound = assetLoader.loadMusic("lose.ogg");
		clearSound = assetLoader.loadMusic("clear.ogg");
		// battleBgm is set to loop on every path; the default branch already did it.
		battleBgm.setLooping(true);
		clearSound.setLooping(true);
	}

	/**
	 * Resumes from the pause menu. The overlay work runs on the update thread; this thread
	 * restarts the frame effect and every timer in actionQueue and clears busy, paused and
	 * battleSuspended. It reads screenOverlay, so it expects the overlay showRewardChoice leaves
	 * behind.
	 */
	public void start() {
		game.runOnUpdateThread(new Runnable() {
			public void run() {
				for (int i = 0; i < screenOverlay.childCount(); i++) {
					if (screenOverlay.getChild(i) instanceof Sprite) {
						hideSprite((Sprite) screenOverlay.getChild(i));
					}
				}
				registerButton(backLayer);
				Iterator iter = activeSprites.iterator();
				while (iter.hasNext()) {
					Sprite sprite = (Sprite) iter.next();
					registerButton(sprite);
				}
				screenOverlay.detachChildren();
				screenOverlay.detachSelf();
			}
		});
		game.battleActive = true;
		startEffect(effect);
		Iterator iter = actionQueue.iterator();
		while (iter.hasNext()) {
			startEffect((DelayedAction) iter.next());
		}
		busy = false;
		paused = false;
		game.battleSuspended = false;
	}

    /**
     * Starts the end-of-battle sequence; every later step is a timer on actionQueue, with times in
     * seconds. Notices, sparkles and letters come first. Then either the wipe to GameScene
     * (arenaBattle set) or the drop panel, rewards and btnKikan.
     */
    public void startResultSequence() {
        // exiting stops the partner and the pause menu and makes the leave path credit the win;
        // the stop button is moved off-screen.
        exiting = true;
        backLayer.setY(-480.0F);
        if (!arenaBattle) {
            // Affection level-up notice for the equipped card
            CardEntry card = cardLookup.findById(this.equipSlots.companionId);
            int cardLevel = card.level;
            if (cardLevel < 6) {
                // Preview of the companion's level-up, using the same limits as the leave path:
                // levels 1 to 5 need 10, 15, 20, 25 and 30. Exp 8 at level 1 with bonusStep 3
                // gives 11, so the sign shows.
                int threshold = cardLevel != 1 ? cardLevel != 2 ? cardLevel != 3 ? cardLevel != 4 ? cardLevel != 5 ? 0 : 30 : 25 : 20 : 15 : 10;
                int cardExp = card.exp;
                int bonus = bonusStep;
                int total = cardExp + bonus;
                if ((fastMode ? (int) (total + bonus * 0.66F) : total) >= threshold) {
                    sprite.Panel upSprite = assetLoader.getSprite("natsukiup");
                    upSprite.setPosition(800.0F - upSprite.getWidth(), enemyUnit.getY() - upSprite.getHeight());
                    upSprite.setZIndex(2);
                    addChild(upSprite);
                    float fromY = upSprite.getY();
                    float toY = upSprite.getY() - 15.0F;
                    modifier.Action[] modifiers = {new VerticalMotion(1.0F, fromY, toY), new Pulse(0.5F), new ColorTint(0.2F, 1.0F, 0.0F)};
                    upSprite.addAction(new FilterWrapper(modifiers));
                }
            }
            // Proficiency level-up notice
            model.CardStats stats = activeItem;
            int statsLevel = stats.level;
            if (statsLevel < 5 && this.configStore.level > gameData.level - 10) {
                // Preview of the character's level-up: phases 1 to 4 need 20, 30, 40 and 50,
                // checked only when the stage level is above the player level minus 10.
                int threshold = statsLevel != 1 ? statsLevel != 2 ? statsLevel != 3 ? statsLevel != 4 ? 0 : 50 : 40 : 30 : 20;
                int statsExp = stats.exp;
                int bonus = bonusStep;
                int total = statsExp + bonus;
                if ((doubleSpeed ? total + bonus : total) >= threshold) {
                    sprite.Panel upSprite = assetLoader.getSprite("jukurenup");
                    upSprite.setPosition(800.0F - upSprite.getWidth(), baseSprite.getY() - upSprite.getHeight() - 5.0F);
                    upSprite.setZIndex(2);
                    addChild(upSprite);
                    float fromY = upSprite.getY();
                    float toY = upSprite.getY() - 20.0F;
                    modifier.Action[] modifiers = {new VerticalMotion(1.0F, fromY, toY), new Pulse(0.5F), new ColorTint(0.2F, 1.0F, 0.0F)};
                    upSprite.addAction(new FilterWrapper(modifiers));
                }
            }
        }
        List handlers = this.actionQueue;
        Action hitHandler = new Action() {
            @Override
            public void run(DelayedAction timer) {
                // clearSound is played through runOnUiThread rather than directly inside the timer
                // callback.
                BattleScene.this.game.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BattleScene.this.game.changeBgm(BattleScene.this.clearSound);
                    }
                });
                // At 0.75 s: switch to the clear music, make the player jump and, outside
                // arenaBattle, the partner too.
                BattleScene.this.baseSprite.animate(GameDataTables.finalHitLoop);
                Actor base = BattleScene.this.baseSprite;
                float baseFromX = BattleScene.this.baseSprite.getX();
                float baseToX = BattleScene.this.baseSprite.getX();
                float baseFromY = BattleScene.this.baseSprite.getY();
                float baseToY = BattleScene.this.baseSprite.getY();
                modifier.Action[] baseJump = {new Slide(0.75F, baseFromX, baseToX, baseFromY, baseToY, 45.0F)};
                base.addAction(new EffectChain(baseJump));
                // The enemy animation runs only while arenaBattle is unset.
                if (!BattleScene.this.arenaBattle) {
                    BattleScene.this.enemyUnit.clearModifiers();
                    BattleScene.this.enemyUnit.animate(GameDataTables.nineStepSweepB);
                    Actor enemy = BattleScene.this.enemyUnit;
                    float enemyFromX = BattleScene.this.enemyUnit.getX();
                    float enemyToX = BattleScene.this.enemyUnit.getX();
                    float enemyFromY = BattleScene.this.enemyUnit.getY();
                    float enemyToY = BattleScene.this.enemyUnit.getY();
                    enemy.addAction(new Slide(0.72F, enemyFromX, enemyToX, enemyFromY, enemyToY, 40.0F));
                }
            }
        };
        // Each timer is appended to actionQueue and then read back as its last element for startEffect. The
        // add must stay directly before that read, because another add in between would hand over
        // the wrong timer. The same pairing recurs throughout this method.
        handlers.add(new DelayedAction(0.75F, hitHandler));
        List queue = this.actionQueue;
        startEffect((Effect) queue.get(queue.size() - 1));
        // Sparkle bursts at random spots
        for (int i = 0; i < 7; i++) {
            List sparkleQueue = this.actionQueue;
            Action sparkleHandler = new Action() {
                @Override
                public void run(DelayedAction timer) {
                    float sparkleX = (float) Math.random() * 700.0F;
                    float sparkleY = (float) Math.random() * 380.0F;
                    EmitterArea emitter = new EmitterArea(sparkleX, sparkleY, 1.0F);
                    ParticleSpawner particles = new ParticleSpawner(emitter, 100.0F, 100.0F, 15, BattleScene.this.assetLoader.loadTexture("kira"), BattleScene.this.viewport);
                    // Each burst owns its own particle system. It is configured 0.1 s after the
                    // burst fires, and detachSelf is applied 4.5 s after.
                    BattleScene.this.actionQueue.add(new DelayedAction(0.1F, new Action() {
                        @Override
                        public void run(DelayedAction startTimer) {
                            particles.addInitializer(new BlendInitializer(770, 1));
                            particles.addInitializer(new VelocityInitializer(-180.0F, 180.0F, -180.0F, 180.0F));
                            particles.addInitializer(new AccelerationInitializer(0.0F, 150.0F));
                            particles.addInitializer(new LifetimeInitializer(4.0F));
                            particles.addModifier(new AlphaFadeModifier(1.0F, 4.0F, 1.0F, 0.0F));
                            particles.addModifier(new SpinModifier(0.0F, 4.0F, 0.0F, 180.0F));
                            BattleScene.this.addChild(particles);
                        }
                    }));
                    BattleScene scene = BattleScene.this;
                    scene.startEffect((Effect) scene.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
                    BattleScene.this.actionQueue.add(new DelayedAction(4.5F, new Action() {
                        @Override
                        public void run(DelayedAction endTimer) {
                            particles.detachSelf();
                        }
                    }));
                    BattleScene sceneAgain = BattleScene.this;
                    sceneAgain.startEffect((Effect) sceneAgain.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
                }
            };
            sparkleQueue.add(new DelayedAction(i * 0.17F + 1.4F, sparkleHandler));
            List lastQueue = this.actionQueue;
            startEffect((Effect) lastQueue.get(lastQueue.size() - 1));
        }
        // Five letter sprites fade in and drop at 0.1 s steps from 1.5 s, spaced around the screen
        // centre, hold 2 s and fade.
        Panel letterC = assetLoader.getSprite("c");
        letterC.setZIndex(20);
        letterC.setAlpha(0.0F);
        letterC.setScale(1.2F);
        letterC.setPosition(400.0F - letterC.getWidth() / 2.0F - 200.0F, 240.0F - letterC.getHeight() / 2.0F);
        addChild(letterC);
        Pulse delayC = new Pulse(1.5F);
        ColorTint fadeInC = new ColorTint(0.2F, 0.0F, 1.0F);
        float fromXC = letterC.getX();
        float toXC = letterC.getX();
        float fromYC = letterC.getY();
        float toYC = letterC.getY();
        modifier.Action[] appearC = {fadeInC, new Slide(0.5F, fromXC, toXC, fromYC, toYC, 50.0F)};
        modifier.Action[] sequenceC = {delayC, new ActionSequence(appearC), new Pulse(2.0F), new ColorTint(0.2F, 1.0F, 0.0F)};
        letterC.addAction(new EffectChain(sequenceC));
        Panel letterL = assetLoader.getSprite("l");
        letterL.setZIndex(20);
        letterL.setAlpha(0.0F);
        letterL.setScale(1.2F);
        letterL.setPosition(400.0F - letterL.getWidth() / 2.0F - 105.0F, 240.0F - letterL.getHeight() / 2.0F);
        addChild(letterL);
        Pulse delayL = new Pulse(1.6F);
        ColorTint fadeInL = new ColorTint(0.2F, 0.0F, 1.0F);
        float fromXL = letterL.getX();
        float toXL = letterL.getX();
        float fromYL = letterL.getY();
        float toYL = letterL.getY();
        modifier.Action[] appearL = {fadeInL, new Slide(0.5F, fromXL, toXL, fromYL, toYL, 50.0F)};
        modifier.Action[] sequenceL = {delayL, new ActionSequence(appearL), new Pulse(2.0F), new ColorTint(0.2F, 1.0F, 0.0F)};
        letterL.addAction(new EffectChain(sequenceL));
        Panel letterE = assetLoader.getSprite("e");
        letterE.setZIndex(20);
        letterE.setAlpha(0.0F);
        letterE.setScale(1.2F);
        letterE.setPosition(400.0F - letterE.getWidth() / 2.0F - 5.0F, 240.0F - letterE.getHeight() / 2.0F);
        addChild(letterE);
        Pulse delayE = new Pulse(1.7F);
        ColorTint fadeInE = new ColorTint(0.2F, 0.0F, 1.0F);
        float fromXE = letterE.getX();
        float toXE = letterE.getX();
        float fromYE = letterE.getY();
        float toYE = letterE.getY();
        modifier.Action[] appearE = {fadeInE, new Slide(0.5F, fromXE, toXE, fromYE, toYE, 50.0F)};
        modifier.Action[] sequenceE = {delayE, new ActionSequence(appearE), new Pulse(2.0F), new ColorTint(0.2F, 1.0F, 0.0F)};
        letterE.addAction(new EffectChain(sequenceE));
        Panel letterA = assetLoader.getSprite("a");
        letterA.setZIndex(20);
        letterA.setAlpha(0.0F);
        letterA.setScale(1.2F);
        letterA.setPosition(400.0F - letterA.getWidth() / 2.0F + 100.0F, 240.0F - letterA.getHeight() / 2.0F);
        addChild(letterA);
        Pulse delayA = new Pulse(1.8F);
        ColorTint fadeInA = new ColorTint(0.2F, 0.0F, 1.0F);
        float fromXA = letterA.getX();
        float toXA = letterA.getX();
        float fromYA = letterA.getY();
        float toYA = letterA.getY();
        modifier.Action[] appearA = {fadeInA, new Slide(0.5F, fromXA, toXA, fromYA, toYA, 50.0F)};
        modifier.Action[] sequenceA = {delayA, new ActionSequence(appearA), new Pulse(2.0F), new ColorTint(0.2F, 1.0F, 0.0F)};
        letterA.addAction(new EffectChain(sequenceA));
        Panel letterR = assetLoader.getSprite("r");
        letterR.setZIndex(20);
        letterR.setAlpha(0.0F);
        letterR.setScale(1.2F);
        letterR.setPosition(400.0F - letterR.getWidth() / 2.0F + 205.0F, 240.0F - letterR.getHeight() / 2.0F);
        addChild(letterR);
        Pulse delayR = new Pulse(1.9F);
        ColorTint fadeInR = new ColorTint(0.2F, 0.0F, 1.0F);
        float fromXR = letterR.getX();
        float toXR = letterR.getX();
        float fromYR = letterR.getY();
        float toYR = letterR.getY();
        modifier.Action[] appearR = {fadeInR, new Slide(0.5F, fromXR, toXR, fromYR, toYR, 50.0F)};
        modifier.Action[] sequenceR = {delayR, new ActionSequence(appearR), new Pulse(2.0F), new ColorTint(0.2F, 1.0F, 0.0F)};
        letterR.addAction(new EffectChain(sequenceR));
        // The weapon buttons are removed at once, so no card can be played during the result.
        for (Sprite button : (List<Sprite>) activeSprites) {
            hideSprite(button);
            button.detachSelf();
        }
        // progressBar, barSprite and bossIcon are handled here only when arenaBattle is unset.
        if (!arenaBattle) {
            progressBar.detachSelf();
            this.barSprite.detachSelf();
            bossIcon.detachSelf();
        }
        // The player and enemy panel texts and bars are detached together.
        frontSprite.detachSelf();
        playerLevelText.detachSelf();
        playerNameText.detachSelf();
        playerLabel.detachSelf();
        levelLabel.detachSelf();
        enemyBpBar.detachSelf();
        playerHpBar.detachSelf();
        hpLabel.detachSelf();
        hintLabel.detachSelf();
        footerLabel.detachSelf();
        bonusLabel.detachSelf();
        playerBpBar.detachSelf();
        enemyBar.detachSelf();
        hideSprite(backLayer);
        backLayer.detachSelf();
        // At 4.6 s the letters hide and either the arena wipe or the drop panel follows.
        List resultQueue = this.actionQueue;
        Action resultHandler = new Action() {
            @Override
            public void run(DelayedAction timer) {
                letterC.setVisible(false);
                letterL.setVisible(false);
                letterE.setVisible(false);
                letterA.setVisible(false);
                letterR.setVisible(false);
                // When arenaBattle is set, the score is stored and the scene wipes to GameScene.
                // The return skips the drop panel and button below.
                if (BattleScene.this.arenaBattle) {
                    BattleScene.this.gameData.arenaWinCount = BattleScene.this.savedScore;
                    BattleScene.this.gameData.arenaResultPending = true;
                    // Black wipe, then back to the game scene
                    for (int column = 0; column < 27; column++) {
                        entity.Actor curtain = BattleScene.this.assetLoader.getSprite("kuro");
                        BattleScene.this.addChild(curtain);
                        curtain.setZIndex(100);
                        curtain.setX(column * 30);
                        modifier.Action[] wipe = {new ScaleTween(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F), new Pulse(0.1F),
                                new Pulse(column * 0.02F), new ScaleTween(0.2F, 0.0F, 1.01F, 1.0F, 1.0F, 0.0F, 0.0F)};
                        curtain.addAction(new EffectChain(wipe));
                    }
                    BattleScene scene = BattleScene.this;
                    Action leaveHandler = new Action() {
                        @Override
                        public void run(DelayedAction leaveTimer) {
                            BattleScene.this.assetLoader.unloadAll();
                            GameScene gameScene = new GameScene(BattleScene.this.getTarget());
                            BattleScene.this.getTarget().setCurrentScene(gameScene);
                            BattleScene.this.getTarget().getSettingsStore().setScene(gameScene);
                        }
                    };
                    scene.startEffect(new DelayedAction(0.85F, leaveHandler));
                    return;
                }
                // Drop panel 350 x 200 at the top centre, fading in with its title.
                ActorList panel = new ActorList(0.0F, 0.0F, 350.0F, 200.0F, BattleScene.this.viewport);
                panel.setBlendFunction(770, 771);
                panel.setColor(0.0F, 0.0F, 0.0F);
                panel.setAlpha(0.6F);
                panel.setPosition(400.0F - panel.getWidth() / 2.0F, 60.0F);
                BattleScene.this.addChild(panel);
                BattleScene.this.assetLoader.register(panel);
                sprite.Panel itemText = BattleScene.this.assetLoader.getSprite("itemText");
                itemText.setBlendFunction(770, 771);
                panel.addChild(itemText);
                itemText.setPosition(panel.getWidth() / 2.0F - itemText.getWidth() / 2.0F, 5.0F);
                modifier.Action[] textAppear = {new Flash(0.5F, 1.0F, 1.0F, 0.0F, 1.0F), new ColorTint(0.5F, 0.0F, 1.0F)};
                itemText.addAction(new ActionSequence(textAppear));
                modifier.Action[] panelAppear = {new Flash(0.5F, 1.0F, 1.0F, 0.0F, 1.0F), new ColorTint(0.5F, 0.0F, 0.7F)};
                panel.addAction(new ActionSequence(panelAppear));
                if (BattleScene.this.configStore.cleared == 0 && BattleScene.this.configStore.stage == 45 && BattleScene.this.configStore.rank == 1) {
                    BattleScene.this.effectList.add(Integer.valueOf(140));
                }
                // Lists the drops row by row; a category-8 drop is kept aside for the special
                // panel and not counted in shownCount.
                int size = BattleScene.this.effectList.size();
                model.ItemData specialItem = null;
                int shownCount;
                float delay;
                if (size > 0) {
                    int row = 0;
                    shownCount = 0;
                    delay = 0.5F;
                    for (Integer itemId : (List<Integer>) BattleScene.this.effectList) {
                        ItemData item = BattleScene.this.itemRegistry.findById(itemId);
                        // Category 8 items are announced separately below
                        if (item.category == 8) {
                            specialItem = item;
                            continue;
                        }
                        shownCount++;
                        CardEntry entry = new CardEntry();
                        entry.itemId = itemId;
                        // A drop's level is random by rank: 1 to 3 at rank 1, 1 to 6 at rank 2, 1
                        // to 9 at rank 3.
                        int difficulty = BattleScene.this.configStore.rank;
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
                        TextLabel label = (TextLabel) BattleScene.this.itemSlots.get(row);
                        label.setPosition(50.0F, row * 30 + 40);
                        BattleScene.this.blockList.add(entry);
                        entity.Actor icon = BattleScene.this.assetLoader.getSprite(GameDataTables.categoryNames[item.category] + item.imageNo);
                        icon.setPosition(20.0F, label.getY() + 5.0F);
                        icon.setZIndex(5);
                        icon.setScale(1.2F);
                        panel.addChild(icon);
                        int entryLevel = entry.level;
                        // Weapon categories 1 to 3 show "Lv", category 4 shows a count, others the
                        // name only.
                        appendName: {
                            if (entryLevel > 0) {
                                int category = item.category;
                                if (category == 1 || category == 2 || category == 3) {
                                    label.setText(label.getText() + item.name + " Lv" + entry.level + "\n");
                                    break appendName;
                                }
                            }
                            if (entryLevel > 0 && item.category == 4) {
                                label.setText(label.getText() + item.name + " " + entry.level + "\u500b\u5165\n");
                            } else {
                                label.setText(label.getText() + item.name + "\n");
                            }
                        }
                        panel.addChild(label);
                        label.setAlpha(0.0F);
                        icon.setAlpha(0.0F);
                        // Rows appear 0.5 s apart starting at 0.5 s, and delay keeps pace so later
                        // panels follow the list.
                        float rowDelay = row * 0.5F + 0.5F;
                        Pulse labelDelay = new Pulse(rowDelay);
                        modifier.Action[] labelAppear = {new ColorTint(0.2F, 0.0F, 1.0F), new Flash(0.2F, 1.0F, 1.0F, 0.0F, 1.0F)};
                        modifier.Action[] labelSequence = {labelDelay, new ActionSequence(labelAppear)};
                        label.addAction(new EffectChain(labelSequence));
                        Pulse iconDelay = new Pulse(rowDelay);
                        modifier.Action[] iconAppear = {new ColorTint(0.2F, 0.0F, 1.0F), new Flash(0.2F, 1.0F, 1.0F, 0.0F, 1.0F)};
                        modifier.Action[] iconSequence = {iconDelay, new ActionSequence(iconAppear)};
                        icon.addAction(new EffectChain(iconSequence));
                        delay += 0.5F;
                        row++;
                    }
                } else {
                    shownCount = 0;
                    delay = 0.5F;
                }
                // With nothing listed, the first row shows a placeholder text instead.
                if (BattleScene.this.effectList.size() == 0 || shownCount == 0) {
                    TextLabel label = (TextLabel) BattleScene.this.itemSlots.get(0);
                    label.setPosition(50.0F, 40.0F);
                    label.setAlpha(0.0F);
                    panel.addChild(label);
                    label.setText("\u306a\u3057");
                    Pulse labelDelay = new Pulse(0.5F);
                    modifier.Action[] labelAppear = {new ColorTint(0.2F, 0.0F, 1.0F), new Flash(0.2F, 1.0F, 1.0F, 0.0F, 1.0F)};
                    modifier.Action[] labelSequence = {labelDelay, new ActionSequence(labelAppear)};
                    label.addAction(new EffectChain(labelSequence));
                }
                // Special drop: its panel appears 0.5 s after the list, the item is saved with
                // listed = 0 and added to blockList, and a short sparkle plays over its icon.
                if (specialItem != null) {
                    float specialDelay = delay + 0.5F;
                    List specialQueue = BattleScene.this.actionQueue;
                    model.ItemData reward = specialItem;
                    Action specialHandler = new Action() {
                        @Override
                        public void run(DelayedAction specialTimer) {
                            Object rectangleConstant = ActorList.DEFAULT_STYLE;
                            GlContext vertexManager = BattleScene.this.viewport;
                            ActorList rewardPanel = new ActorList(0.0F, 0.0F, 350.0F, 45.0F, vertexManager);
                            rewardPanel.setBlendFunction(770, 771);
                            rewardPanel.setColor(0.0F, 0.0F, 0.0F);
                            rewardPanel.setAlpha(0.6F);
                            rewardPanel.setPosition(400.0F - rewardPanel.getWidth() / 2.0F, 268.0F);
                            BattleScene.this.addChild(rewardPanel);
                            BattleScene.this.assetLoader.register(rewardPanel);
                            CardEntry rewardEntry = new CardEntry();
                            rewardEntry.itemId = reward.id;
                            rewardEntry.level = 1;
                            rewardEntry.exp = 0;
                            Object textConstant = TextLabel.DEFAULT_STYLE;
                            Font font = BattleScene.this.largeWhiteFont;
                            String rewardName = reward.name;
                            TextAlign align = TextAlign.LEFT;
                            TextStyle textOptions = new TextStyle(align);
                            GlContext textVertexManager = BattleScene.this.viewport;
                            TextLabel nameText = new TextLabel(50.0F, 5.0F, font, rewardName, 15, textOptions, textVertexManager);
                            nameText.setBlendFunction(770, 771);
                            nameText.setPosition(50.0F, 348.0F);
                            modifier.Action[] panelShow = {new Flash(0.3F, 1.0F, 1.0F, 0.0F, 1.0F), new ColorTint(0.3F, 0.0F, 0.7F)};
                            rewardPanel.addAction(new ActionSequence(panelShow));
                            modifier.Action[] nameShow = {new Flash(0.3F, 1.0F, 1.0F, 0.0F, 1.0F), new ColorTint(0.3F, 0.0F, 1.0F)};
                            nameText.addAction(new ActionSequence(nameShow));
                            reward.listed = 0;
                            BattleScene.this.itemRegistry.save(reward);
                            BattleScene.this.blockList.add(rewardEntry);
                            sprite.Panel rewardIcon = BattleScene.this.assetLoader.getSprite(GameDataTables.categoryNames[reward.category] + reward.imageNo + "a");
                            rewardIcon.setPosition(15.0F, 5.0F);
                            rewardIcon.setZIndex(5);
                            rewardIcon.setScale(1.2F);
                            rewardPanel.addChild(rewardIcon);
                            nameText.setPosition(50.0F, 5.0F);
                            rewardPanel.addChild(nameText);
                            nameText.setAlpha(0.0F);
                            rewardIcon.setAlpha(0.0F);
                            modifier.Action[] nameAppear = {new ColorTint(0.2F, 0.0F, 1.0F), new Flash(0.2F, 1.0F, 1.0F, 0.0F, 1.0F)};
                            modifier.Action[] nameSequence = {new ActionSequence(nameAppear)};
                            nameText.addAction(new EffectChain(nameSequence));
                            modifier.Action[] iconAppear = {new ColorTint(0.2F, 0.0F, 1.0F), new Flash(0.2F, 1.0F, 1.0F, 0.0F, 1.0F)};
                            modifier.Action[] iconSequence = {new ActionSequence(iconAppear)};
                            rewardIcon.addAction(new EffectChain(iconSequence));
                            float sparkleX = rewardPanel.getX() + rewardIcon.getX() + rewardIcon.getWidth() / 2.0F - 15.0F;
                            float sparkleY = rewardPanel.getY() + rewardIcon.getY() + rewardIcon.getHeight() / 2.0F - 8.0F;
                            EmitterArea emitter = new EmitterArea(sparkleX, sparkleY, 1.0F);
                            texture.Texture sparkleRegion = BattleScene.this.assetLoader.loadTexture("kira");
                            GlContext particleVertexManager = BattleScene.this.viewport;
                            ParticleSpawner particles = new ParticleSpawner(emitter, 50.0F, 50.0F, 5, sparkleRegion, particleVertexManager);
                            particles.addInitializer(new BlendInitializer(770, 1));
                            particles.addInitializer(new VelocityInitializer(-30.0F, 30.0F, -30.0F, 30.0F));
                            particles.addInitializer(new AccelerationInitializer(0.0F, 40.0F));
                            particles.addInitializer(new LifetimeInitializer(4.0F));
                            particles.addModifier(new AlphaFadeModifier(0.0F, 0.9F, 1.0F, 0.0F));
                            particles.addModifier(new SpinModifier(0.0F, 0.9F, 0.0F, 180.0F));
                            BattleScene.this.addChild(particles);
                            BattleScene scene = BattleScene.this;
                            Action removeHandler = new Action() {
                                @Override
                                public void run(DelayedAction removeTimer) {
                                    particles.detachSelf();
                                    particles.dispose();
                                }
                            };
                            scene.startEffect(new DelayedAction(1.0F, removeHandler));
                        }
                    };
                    specialQueue.add(new DelayedAction(specialDelay, specialHandler));
                    BattleScene scene = BattleScene.this;
                    scene.startEffect((Effect) scene.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
                    delay = specialDelay + 0.8F;
                }
                // First clear of the stage: three jewels fly to the jewel counter
                if (BattleScene.this.configStore.cleared == 0) {
                    List firstClearQueue = BattleScene.this.actionQueue;
                    model.ItemData reward = specialItem;
                    Action firstClearHandler = new Action() {
                        @Override
                        public void run(DelayedAction firstClearTimer) {
                            ActorList clearPanel = new ActorList(0.0F, 0.0F, 350.0F, 45.0F, BattleScene.this.viewport);
                            clearPanel.setBlendFunction(770, 771);
                            clearPanel.setColor(0.0F, 0.0F, 0.0F);
                            clearPanel.setAlpha(0.6F);
                            clearPanel.setPosition(400.0F - clearPanel.getWidth() / 2.0F, 320.0F);
                            BattleScene.this.addChild(clearPanel);
                            if (reward == null) {
                                clearPanel.setY(270.0F);
                            }
                            BattleScene.this.assetLoader.register(clearPanel);
                            sprite.Panel clearText = BattleScene.this.assetLoader.getSprite("shokaiClear");
                            clearText.setBlendFunction(770, 771);
                            clearText.setPosition(10.0F, 7.0F);
                            clearPanel.addChild(clearText);
                            modifier.Action[] panelShow = {new Flash(0.3F, 1.0F, 1.0F, 0.0F, 1.0F), new ColorTint(0.3F, 0.0F, 0.7F)};
                            clearPanel.addAction(new ActionSequence(panelShow));
                            modifier.Action[] textShow = {new Flash(0.3F, 1.0F, 1.0F, 0.0F, 1.0F), new ColorTint(0.3F, 0.0F, 1.0F)};
                            clearText.addAction(new ActionSequence(textShow));
                            Easing ease = Easing.create();
                            for (int jewelIndex = 0; jewelIndex < 3; jewelIndex++) {
                                entity.Actor jewel = BattleScene.this.assetLoader.getSprite("juel2");
                                clearPanel.addChild(jewel);
                                jewel.setScale(1.4F);
                                jewel.setAlpha(0.0F);
                                jewel.setPosition(clearText.getX() + clearText.getWidth() + 12.0F + jewelIndex * 32, clearText.getY());
                                Pulse startDelay = new Pulse(jewelIndex * 0.2F + 0.6F);
                                ColorTint show = new ColorTint(0.1F, 0.0F, 1.0F);
                                Pulse hold = new Pulse(1.0F);
                                float fromX = jewel.getX();
                                float toX = BattleScene.this.jewelIcon.getX() - clearPanel.getX();
                                float fromY = jewel.getY();
                                float toY = 10.0F - clearPanel.getY();
                                modifier.Action[] fly = {new MoveAction(0.4F, fromX, toX, fromY, toY, ease),
                                        new ColorTint(0.3F, 0.8F, 0.4F)};
                                modifier.Action[] jewelSequence = {startDelay, show, hold, new ActionSequence(fly), new ColorTint(0.1F, 0.4F, 0.0F)};
                                jewel.addAction(new EffectChain(jewelSequence));
                                List countQueue = BattleScene.this.actionQueue;
                                Action countHandler = new Action() {
                                    @Override
                                    public void run(DelayedAction countTimer) {
                                        BattleScene.this.bonusLabel2.setTag(BattleScene.this.bonusLabel2.getTag() + 1);
                                        BattleScene.this.bonusLabel2.setText("" + BattleScene.this.bonusLabel2.getTag());
                                    }
                                };
                                countQueue.add(new DelayedAction(2.0F, countHandler));
                                BattleScene scene = BattleScene.this;
                                scene.startEffect((Effect) scene.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
                            }
                        }
                    };
                    firstClearQueue.add(new DelayedAction(delay, firstClearHandler));
                    BattleScene scene = BattleScene.this;
                    scene.startEffect((Effect) scene.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
                    delay += 1.4F;
                }
                // The leave button btnKikan (tag 19) appears 0.5 s after the last panel. Example:
                // two drops, no special item, first clear gives delay 1.5, then 2.9, so the button
                // shows 3.4 s after the result timer.
                List buttonQueue = BattleScene.this.actionQueue;
                Action buttonHandler = new Action() {
                    @Override
                    public void run(DelayedAction buttonTimer) {
                        BattleScene.this.btnKikan.setPosition(400.0F - BattleScene.this.btnKikan.getWidth() / 2.0F, 370.0F);
                        BattleScene touchScene = BattleScene.this;
                        touchScene.registerButton(touchScene.btnKikan);
                        BattleScene attachScene = BattleScene.this;
                        attachScene.addChild(attachScene.btnKikan);
                    }
                };
                buttonQueue.add(new DelayedAction(delay + 0.5F, buttonHandler));
                BattleScene scene = BattleScene.this;
                scene.startEffect((Effect) scene.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
            }
        };
        resultQueue.add(new DelayedAction(4.6F, resultHandler));
        List finalQueue = this.actionQueue;
        startEffect((Effect) finalQueue.get(finalQueue.size() - 1));
    }
	
	@SuppressWarnings("unchecked")
	public void showResultScreen() {
		// resultShown makes any later call to showRewardChoice do nothing.
		this.resultShown = true;
		// Stops enemy attacks, card charging and card play during the defeat screen.
		this.autoPlay = true;
		this.game.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BattleScene.this.game.changeBgm(BattleScene.this.loseSound);
			}
		});
		
		if (this.screenOverlay != null) {
			this.screenOverlay.detachChildren();
			this.screenOverlay.dispose();
		}
		
		this.hideSprite(this.backLayer);
		for (Sprite sprite : (List<Sprite>) this.activeSprites) {
			this.hideSprite(sprite);
		}
		
		// The curve passed to the 2.5 s moves below.
		Easing easeOutCurve = Easing.create();
		if (this.arenaBattle) {
			float xPos = this.baseSprite.getX();
			float endX = 40.0F + this.baseSprite.getX();
			float yPos = this.baseSprite.getY();
			float endY = this.baseSprite.getY();

			Slide victoryMove = new Slide(0.5F, xPos, endX, yPos, endY, 10.0F);
			this.baseSprite.addAction(new FilterWrapper(victoryMove));
		} else {
			Actor deckActor = this.deckSprite;
			float xPos = this.deckSprite.getX();
			float endX = this.deckSprite.getX() + 200.0F;
			float yPos = this.deckSprite.getY();
			float endY = this.deckSprite.getY() + 200.0F;

			// On defeat the deck, base and enemy all move 200 right and 200 down over 2.5 s.
			modifier.Action deckMove = new MoveAction(2.5F, xPos, endX, yPos, endY, easeOutCurve);
			deckActor.addAction(deckMove);

			Actor baseActor = this.baseSprite;
			float baseX = baseActor.getX();
			float baseEndX = this.baseSprite.getX() + 200.0F;
			float baseY = this.baseSprite.getY();
			float baseEndY = this.baseSprite.getY() + 200.0F;

			modifier.Action baseMove = new MoveAction(2.5F, baseX, baseEndX, baseY, baseEndY, easeOutCurve);
			baseActor.addAction(baseMove);

			this.enemyUnit.clearModifiers();
			Actor enemyActor = this.enemyUnit;
			float enemyX = enemyActor.getX();
			float enemyEndX = this.enemyUnit.getX() + 200.0F;
			float enemyY = this.enemyUnit.getY();
			float enemyEndY = this.enemyUnit.getY() + 200.0F;

			modifier.Action enemyMove = new MoveAction(2.5F, enemyX, enemyEndX, enemyY, enemyEndY, easeOutCurve);
			enemyActor.addAction(enemyMove);
		}
		
		this.screenOverlay = new ActorList(0.0F, 0.0F, 800.0F, 480.0F, this.viewport);
		this.screenOverlay.setBlendFunction(770, 771);
		this.screenOverlay.setColor(0.0F, 0.0F, 0.0F);
		this.screenOverlay.setAlpha(0.0F);
		this.screenOverlay.setZIndex(30);
		this.assetLoader.register(this.screenOverlay);
		this.addChild(this.screenOverlay);

		// The black overlay waits 1.5 s, then changes over 1.5 s.
		Actor target = this.screenOverlay;
		modifier.Action thenActionArray[] = {new Pulse(1.5F), new ColorTint(1.5F, 0.0F, 1.0F)};
		target.addAction(new FilterWrapper(thenActionArray));

		List queue = this.actionQueue;
		// At 3.0 s: arenaBattle stores the score, writes back the cards without rewards and wipes
		// to GameScene; other modes show the lose panel and, 2 s later, a notice and the leave
		// button.
		DelayedAction resultTimer = new DelayedAction(3.0F, new Action() {

			@Override
			public void run(DelayedAction delayedAction) {
				if (BattleScene.this.arenaBattle) {
					BattleScene.this.gameData.arenaWinCount = BattleScene.this.savedScore;
					BattleScene.this.gameData.arenaResultPending = true;

					// black strips covering the screen before the scene change
					for (int i = 0; i < 27; ++i) {
						Panel strip = BattleScene.this.assetLoader.getSprite("kuro");
						BattleScene.this.addChild(strip);
						strip.setZIndex(100);
						strip.setX(i * 30);
						modifier.Action[] stripActions = {new ScaleTween(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F), new Pulse(0.1F), new Pulse(i * 0.02F), new ScaleTween(0.2F, 0.0F, 1.01F, 1.0F, 1.0F, 0.0F, 0.0F)};
						strip.addAction(new EffectChain(stripActions));
					}

					BattleScene.this.game.inputLocked = true;
					
					Panel loading = BattleScene.this.assetLoader.getSprite("nowLoading");
					loading.setPosition(30.0F, 380.0F);
					BattleScene.this.addChild(loading);
					loading.setAlpha(0.0F);
					loading.setBlendFunction(770, 771);
					modifier.Action[] loadingActions = {new Pulse(0.2F), new ColorTint(0.65F, 0.0F, 1.0F)};
					loading.addAction(new EffectChain(loadingActions));
					Image tenin = BattleScene.this.assetLoader.loadImage("tenin" + (int) (Math.random() * 7.0));
					tenin.setPosition(417.0F, 387.0F);
					tenin.setScale(2.0F);
					tenin.setAlpha(0.0F);
					BattleScene.this.addChild(tenin);
					tenin.setFrame(3);
					tenin.setBlendFunction(770, 771);
					modifier.Action[] teninActions = {new Pulse(0.3F), new ColorTint(0.65F, 0.0F, 1.0F)};
					tenin.addAction(new EffectChain(teninActions));
					BattleScene scene = BattleScene.this;
					Action cleanup = new Action() {
						@SuppressWarnings("unchecked")
						@Override
						public void run(DelayedAction delayedAction) {
							// Same card write-back as the leave path: entries are updated, and
							// used-up ones are deleted and cleared from the weapon slots.
							for (CardEntry entry : (List<CardEntry>) BattleScene.this.doomedItems) {
								BattleScene.this.cardLookup.update(entry);
								if (entry.level == 0) {
									BattleScene.this.cardLookup.delete(entry.id);
									if (BattleScene.this.equipSlots.slot1 == entry.id) {
										BattleScene.this.equipSlots.slot1 = 0;
									}

									if (BattleScene.this.equipSlots.slot2 == entry.id) {
										BattleScene.this.equipSlots.slot2 = 0;
									}

									if (BattleScene.this.equipSlots.slot3 == entry.id) {
										BattleScene.this.equipSlots.slot3 = 0;
									}

									if (BattleScene.this.equipSlots.slot4 == entry.id) {
										BattleScene.this.equipSlots.slot4 = 0;
									}

									if (BattleScene.this.equipSlots.slot5 == entry.id) {
										BattleScene.this.equipSlots.slot5 = 0;
									}

									BattleScene.this.equipmentStore.save(BattleScene.this.equipSlots);
								}
							}
							
							BattleScene.this.assetLoader.unloadAll();
							GameScene nextScene = new GameScene(BattleScene.this.getTarget());
							BattleScene.this.getTarget().getSettingsStore().setScene(nextScene);
							BattleScene.this.getTarget().setCurrentScene(nextScene);
						}
					};
					scene.startEffect(new DelayedAction(0.85F, cleanup));
				
				} else {
					BattleScene.this.baseSprite.setX(400.0F - BattleScene.this.baseSprite.getWidth() / 2.0F);
					BattleScene.this.baseSprite.setY(220.0F);
					BattleScene.this.baseSprite.animate(GameDataTables.threeStepLongTimer);
					BattleScene.this.baseSprite.setZIndex(35);
					BattleScene.this.assetLoader.register(BattleScene.this.screenOverlay);
					Panel losePanel = BattleScene.this.assetLoader.getSprite("lose");
					losePanel.setPosition(400.0F - losePanel.getWidth() / 2.0F, -losePanel.getHeight());
					BattleScene.this.screenOverlay.addChild(losePanel);
					Easing bounceCurve = Easing.create();
					float startY = losePanel.getY();
					// The lose panel drops from above the screen to y 50 over 2 s.
					modifier.Action dropAction = new VerticalMotion(2.0F, startY, 50.0F, bounceCurve);
					losePanel.addAction(dropAction);
					BattleScene scene = BattleScene.this;
					scene.startEffect((Effect) scene.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
					List pending = BattleScene.this.actionQueue;
					Action showNotice = new Action() {
						@Override
						public void run(DelayedAction delayedAction) {
							BattleScene.this.paused = true;
							TextLabel notice = new TextLabel(200.0F, 300.0F, BattleScene.this.whiteFont, "", 30, new TextStyle(TextAlign.RIGHT), BattleScene.this.viewport);
							notice.setZIndex(30);
							BattleScene.this.screenOverlay.addChild(notice);
							notice.setScale(1.0F);
							notice.setText("獲得したアイテムとJPは受け取れません。");
							BattleScene.this.screenOverlay.addChild(BattleScene.this.btnTettai);
							BattleScene.this.registerButton(BattleScene.this.btnTettai);
							BattleScene.this.btnTettai.setPosition(290.0F, 335.0F);
							// The six stats return to their unequipped values before the player
							// leaves.
							BattleScene.this.playerStats.maxHp = BattleScene.this.scaledStats.maxHp;
							BattleScene.this.playerStats.maxBp = BattleScene.this.scaledStats.maxBp;
							BattleScene.this.playerStats.power = BattleScene.this.scaledStats.power;
							BattleScene.this.playerStats.defense = BattleScene.this.scaledStats.defense;
							BattleScene.this.playerStats.speed = BattleScene.this.scaledStats.speed;
							BattleScene.this.playerStats.luck = BattleScene.this.scaledStats.luck;
						}
					};
					pending.add(new DelayedAction(2.0F, showNotice));
					scene = BattleScene.this;
					scene.startEffect((Effect) scene.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
					BattleScene.this.sortChildren();
				}

			}
		});
		queue.add(resultTimer);

		this.startEffect((Effect) this.actionQueue.get(this.actionQueue.size() - 1));
	}

	@SuppressWarnings("unchecked")
	public void showRewardChoice() {
		if (!this.resultShown && !this.exiting) {
			this.game.battleActive = false;
			this.resetStage();
			if (this.screenOverlay != null) {
				this.screenOverlay.detachChildren();
				this.screenOverlay.dispose();
			}

			this.screenOverlay = new ActorList(0.0F, 0.0F, 800.0F, 480.0F, this.viewport);
			this.screenOverlay.setBlendFunction(770, 771);
			this.screenOverlay.setColor(0.0F, 0.0F, 0.0F);
			this.screenOverlay.setAlpha(0.7F);
			this.assetLoader.register(this.screenOverlay);
			this.screenOverlay.addChild(this.btnResume);
			this.screenOverlay.addChild(this.btnTettai);

			this.hideSprite(this.backLayer);
			this.registerButton(this.btnResume);
			this.registerButton(this.btnTettai);

			for (Sprite sprite : (List<Sprite>) this.activeSprites) {
				this.hideSprite(sprite);
			}

			this.btnResume.setPosition(190.0F, 150.0F);
			this.btnTettai.setPosition(190.0F, 300.0F);
			TextLabel notice = new TextLabel(410.0F, 317.0F, this.whiteFont, "", 30, new TextStyle(TextAlign.LEFT), this.viewport);
			notice.setZIndex(30);
			this.screenOverlay.addChild(notice);
			notice.setScale(1.0F);
			notice.setText("獲得したアイテムと\nJPは受け取れません。");
			this.screenOverlay.setZIndex(30);
			this.addChild(this.screenOverlay);
			this.sortChildren();
			this.paused = true;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSpriteClicked(Sprite sprite, float touchX, float touchY) {
		// Taps are ignored while a menu tap is handled or input is locked.
		if (!this.busy && !this.game.inputLocked) {
			int id = sprite.getTag();
			if (id == 29 || id == 21 || id == 19) {
				this.busy = true;
				if (id != 19) {
					if (id == 21) {
						this.start();
					} else if (id == 29) {
						this.showRewardChoice();
					}
					this.busy = false;
					return;
				}

				this.game.pauseGame();
				this.game.applySe(this.buttonSound);
				// Everything saved on leave happens inside this transaction, committed near the
				// end.
				this.game.database.beginTransaction();
				if (this.arenaBattle) {
					this.gameData.arenaWinCount = this.savedScore;
					this.gameData.arenaResultPending = true;
				} else {
					// The counters' tags hold the gold and juel collected in this battle.
					this.gameData.gold += this.goldCountLabel.getTag();
					this.gameData.juel += this.bonusLabel2.getTag();
					if (this.exiting) {
						if (this.configStore.cleared == 0) {
							// On a first clear, maxStage and stageNumber move to the value
							// nextKeyCode returns when it is higher.
							int best = this.nextKeyCode(this.game.stageNumber);
							if (this.gameData.maxStage < best) {
								this.gameData.maxStage = best;
								this.game.stageNumber = best;
							}

							this.configStore.cleared = 1;
							if (this.configStore.cleared == 1) {
								int stageNo = this.configStore.stage;
								if (stageNo == 15) {
									this.gameData.milestone15 = 1;
								}

								if (stageNo == 25) {
									this.gameData.milestone25 = 1;
								}

								if (stageNo == 35) {
									this.gameData.milestone35 = 1;
								}

								if (stageNo == 45) {
									this.gameData.milestone45 = 1;
								}

								if (stageNo == 55) {
									this.gameData.milestone55 = 1;
								}

								if (stageNo == 67) {
									this.gameData.milestone67 = 1;
								}
							}

							this.rankDatabase.save(this.configStore);
						}

						// Rewards are added as owned cards; item 140 is skipped.
						for (CardEntry entry : (List<CardEntry>) this.blockList) {
							if (entry.itemId != 140) {
								this.cardLookup.add(entry);
							}
						}
					}

					this.saveStore.save(this.gameData);
				}

				for (CardEntry entry : (List<CardEntry>) this.doomedItems) {
					this.cardLookup.update(entry);
					if (entry.level == 0) {
						this.cardLookup.delete(entry.id);
						EquipSlots slots = this.equipSlots;
						int cardId = entry.id;
						if (slots.slot1 == cardId) {
							slots.slot1 = 0;
						}

						if (slots.slot2 == cardId) {
							slots.slot2 = 0;
						}

						if (slots.slot3 == cardId) {
							slots.slot3 = 0;
						}

						if (slots.slot4 == cardId) {
							slots.slot4 = 0;
						}

						if (slots.slot5 == cardId) {
							slots.slot5 = 0;
						}

						this.equipmentStore.save(slots);
					}
				}

				if (!this.arenaBattle && this.exiting) {
					CardEntry selected = this.cardLookup.findById(this.equipSlots.companionId);
					// Companion exp: bonusStep is added (plus 0.66 of it with fastMode) and the
					// limit of the current level checked. Level 2 with exp 12 and bonusStep 3
					// reaches 15 and becomes level 3 with exp 0.
					int level = selected.level;
					if (level < 6) {
						int expLimit = 0;
						switch (level) {
						case 1:
							expLimit = 10;
							break;
						case 2:
							expLimit = 15;
							break;
						case 3:
							expLimit = 20;
							break;
						case 4:
							expLimit = 25;
							break;
						case 5:
							expLimit = 30;
							break;
						default:
							break;
						}

						selected.exp += this.bonusStep;
						if (this.fastMode) {
							selected.exp = (int) ((float) selected.exp + (float) this.bonusStep * 0.66F);
						}

						if (selected.exp >= expLimit) {
							selected.exp = 0;
							selected.level = level + 1;
						}

						this.cardLookup.update(selected);
					}

					CardStats stats = this.activeItem;
					int phase = stats.level;
					if (phase < 5) {
						StageRecord record = this.configStore;
						// Character exp counts when the stage level is above the player level
						// minus 10, or from stage 51.
						if (record.level > this.gameData.level - 10 || record.stage >= 51) {
							int expLimit;
							if (phase == 1) {
								expLimit = 20;
							} else if (phase == 2) {
								expLimit = 30;
							} else if (phase == 3) {
								expLimit = 40;
							} else if (phase == 4) {
								expLimit = 50;
							} else {
								expLimit = 0;
							}

							stats.exp += this.bonusStep;
							if (this.doubleSpeed) {
								stats.exp += this.bonusStep;
							}

							if (stats.exp >= expLimit) {
								stats.exp = 0;
								int nextPhase = phase + 1;
								stats.level = nextPhase;
								int bonus;
								// Phase 2 grants firstSkillStat and phase 4 secondSkillStat:
								// values 1 to 6 add 2 to maxHp, maxBp, power, defense, speed or
								// luck.
								if (nextPhase == 2) {
									bonus = stats.firstSkillStat;
								} else {
									bonus = 0;
								}

								if (nextPhase == 4) {
									bonus = stats.secondSkillStat;
								}

								if (bonus > 0) {
									switch (bonus) {
										case 1:
											stats.maxHp += 2;
											break;
										case 2:
											stats.maxBp += 2;
											break;
										case 3:
											stats.power += 2;
											break;
										case 4:
											stats.defense += 2;
											break;
										case 5:
											stats.speed += 2;
											break;
										case 6:
											stats.luck += 2;
											break;
										default:
											break;
									}
								}

								// reaching the last phase passes both bonuses on to the other cards
								if (nextPhase == 5) {
									int otherId = 0;

									// otherId runs 1 to 6, skipping the active character; each
									// other record gets both of its skill stats and is saved.
									while (otherId < 6) {
										++otherId;
										if (this.activeItem.id != otherId) {
											CardStats other = this.itemStore.findById(otherId);
											CardStats source = this.activeItem;
											
											switch (source.firstSkillStat) {
												case 1:
													other.maxHp += 2;
													break;
												case 2:
													other.maxBp += 2;
													break;
												case 3:
													other.power += 2;
													break;
												case 4:
													other.defense += 2;
													break;
												case 5:
													other.speed += 2;
													break;
												case 6:
													other.luck += 2;
													break;
												default:
													break;
											}

											switch (source.secondSkillStat) {
												case 1:
													other.maxHp += 2;
													break;
												case 2:
													other.maxBp += 2;
													break;
												case 3:
													other.power += 2;
													break;
												case 4:
													other.defense += 2;
													break;
												case 5:
													other.speed += 2;
													break;
												case 6:
													other.luck += 2;
													break;
												default:
													break;
											}

											this.itemStore.save(other);
										}
									}
								}
							}

							this.itemStore.save(this.activeItem);
						}
					}
				}

				this.game.database.setTransactionSuccessful();
				this.game.database.endTransaction();

				// black strips covering the screen before the scene change
				for (int i = 0; i < 27; ++i) {
					Panel strip = this.assetLoader.getSprite("kuro");
					this.addChild(strip);
					strip.setZIndex(100);
					strip.setX(i * 30);
					modifier.Action[] stripActions = {new ScaleTween(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F), new Pulse(0.1F), new Pulse(i * 0.02F), new ScaleTween(0.2F, 0.0F, 1.01F, 1.0F, 1.0F, 0.0F, 0.0F)};
					strip.addAction(new EffectChain(stripActions));
				}

				this.game.inputLocked = true;
				Panel loading = this.assetLoader.getSprite("nowLoading");
				loading.setPosition(30.0F, 380.0F);
				this.addChild(loading);
				loading.setAlpha(0.0F);
				loading.setBlendFunction(770, 771);
				modifier.Action[] loadingActions = {new Pulse(0.2F), new ColorTint(0.65F, 0.0F, 1.0F)};
				loading.addAction(new EffectChain(loadingActions));
				Image tenin = this.assetLoader.loadImage("tenin" + (int) (Math.random() * 7.0));
				tenin.setPosition(417.0F, 387.0F);
				tenin.setScale(2.0F);
				tenin.setAlpha(0.0F);
				this.addChild(tenin);
				tenin.setFrame(3);
				tenin.setBlendFunction(770, 771);
				modifier.Action[] teninActions = {new Pulse(0.3F), new ColorTint(0.65F, 0.0F, 1.0F)};
				tenin.addAction(new EffectChain(teninActions));
				Action leaveScene = new Action() {
					@Override
					public void run(DelayedAction delayedAction) {
						// After the wipe, the ending flag is set and saved once maxStage reaches
						// 67 and no stage from 11 up is uncleared.
						if (BattleScene.this.gameData.maxStage >= 67
							&& BattleScene.this.gameData.endingFlag != 2
							&& BattleScene.this.rankDatabase
								.findAll("STAGE >= 11 AND CLEAR_FLG == 0")
								.size() == 0) {
							
							BattleScene.this.gameData.endingFlag = 2;
							BattleScene.this.saveStore.save(BattleScene.this.gameData);
						}

						BattleScene.this.assetLoader.unloadAll();
						GameScene nextScene = new GameScene(BattleScene.this.getTarget());
						BattleScene.this.getTarget().getSettingsStore().setScene(nextScene);
						BattleScene.this.getTarget().setCurrentScene(nextScene);
					}

				};
				this.startEffect(new DelayedAction(0.85F, leaveScene));
			} else if (!this.finished) {
				int mode = this.choiceMode;
				// Tutorial tap filter: step 1 plays nothing, step 2 only button 0, step 3 only
				// button 1; other steps play any button.
				if (mode != 1 && (mode != 2 || sprite.getTag() == 0) && (this.choiceMode != 3 || sprite.getTag() == 1)) {
					this.playCard(sprite);
				}
			}

		}
	}

    /**
     * Runs on the 0.034 s timer. While autoPlay holds it eases speedFactor up (3.0 at once on
     * difficulty 1); once play starts it looks for clashing weapon pairs, trades durability,
     * spawns a clash effect and removes broken weapons 0.5 s later.
     */
    public void updateWeapons() {
        boolean stopped = this.autoPlay;
        if (stopped && !slowing) {
            if (difficulty == 1) {
                this.speedFactor = 3.0F;
            } else {
                float speedFactor = this.speedFactor;
                if (speedFactor <= 2.0F) {
                    this.speedFactor = speedFactor + 0.07F;
                }
            }
        }
        if (slowing) {
            float speedFactor = this.speedFactor;
            if (speedFactor > 0.4F) {
                if (difficulty == 1) {
                    this.speedFactor = speedFactor - 0.06F;
                } else {
                    this.speedFactor = speedFactor - 0.03F;
                }
            }
        }
        if (!stopped) {
            // Weapons on the same lane that meet trade durability; the weaker one breaks.
            for (Panel playerWeapon : (List<Panel>) effects) {
                for (Panel enemyWeapon : (List<Panel>) enemyActors) {
                    // A pair clashes when both share a lane, both getTag() equal 1, and the player's
                    // getX() plus 50 exceeds the enemy's getX(). Null entries are skipped.
                    if (playerWeapon != null && enemyWeapon != null && ((ItemData) playerWeapon.getUserData()).motionType == ((ItemData) enemyWeapon.getUserData()).motionType && playerWeapon.getX() + 50.0F > enemyWeapon.getX()
                            && enemyWeapon.getTag() == 1 && playerWeapon.getTag() == 1) {
                        ItemData enemyData = (ItemData) enemyWeapon.getUserData();
                        ItemData playerData = (ItemData) playerWeapon.getUserData();
                        // Player category-2 weapons pass through enemy weapons without clashing.
                        if (playerData.category == 2) {
                            continue;
                        }
                        game.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BattleScene.this.game.applySe(BattleScene.this.hitEffect);
                            }
                        });
                        int enemyDurability = enemyData.activeValue;
                        int playerDurability = playerData.activeValue;
                        // Durability trade: enemy 3 against player 5 leaves -2 and 2, so the enemy
                        // weapon breaks. Equal values break both.
                        int enemyLeft = enemyDurability - playerDurability;
                        int playerLeft = playerDurability - enemyDurability;
                        enemyData.activeValue = enemyLeft;
                        playerData.activeValue = playerLeft;
                        enemyWeapon.setUserData(enemyData);
                        playerWeapon.setUserData(playerData);
                        // Clash effect: 11 when only the enemy weapon survives, 12 when the player
                        // weapon survives, 13 when both break.
                        int effectIndex = enemyLeft > 0 ? 11 : 13;
                        if (playerLeft > 0) {
                            effectIndex = 12;
                        }
                        Panel enemyBody = (Panel) enemyWeapon.getChild(0);
                        Panel playerBody = (Panel) playerWeapon.getChild(0);
                        Actor enemyGauge = (Panel) enemyWeapon.getChild(1);
                        Actor playerGauge = (Panel) playerWeapon.getChild(1);
                        int playerRemaining = playerLeft;
                        EffectSprite effect;
                        // x is the midpoint of the two weapons' getX() plus half their body's getWidth(),
                        // minus half the effect's getWidth(). For example, points 100 and 140 with an
                        // effect width of 20 give 110. y is the enemy's vertical centre plus
                        // enemyBody.getY(), minus 5.
                        effect = new EffectSprite(0.0F, 0.0F, assetLoader.getTiledRegion("effect" + effectIndex), viewport);
                        // Centre the clash effect between the two weapons.
                        effect.setPosition(playerWeapon.getX() + playerBody.getWidth() / 2.0F + (enemyWeapon.getX() + enemyBody.getWidth() / 2.0F - (playerWeapon.getX() + playerBody.getWidth() / 2.0F)) / 2.0F
                                - effect.getWidth() / 2.0F, enemyWeapon.getY() + enemyBody.getHeight() / 2.0F - effect.getHeight() / 2.0F + enemyBody.getY() - 5.0F);
                        addChild(effect);
                        effect.setScale(1.4F);
                        effect.animate(19L, false);
                        if (enemyLeft <= 0) {
                            enemyBody.clearModifiers();
                            // Wrapped in FilterWrapper so the break animation holds
                            // while paused.
                            modifier.Action[] modifiers = {new Flash(0.5F, 3.0F, 4.5F), new ColorTint(0.5F, 1.0F, 0.0F)};
                            ActionSequence parallel = new ActionSequence(modifiers);
                            enemyBody.addAction(new FilterWrapper(parallel));
                            // Tag 0 takes a broken weapon out of motion and further clashes at
                            // once; it is removed from the scene later.
                            enemyWeapon.setTag(0);
                            enemyGauge.setVisible(false);
                        } else {
                            // The float cast avoids integer division: durability 2 of 5 gives 0.4
                            // of weaponWidth instead of 0. A durability of 0 yields an infinite
                            // width, not an exception.
                            enemyGauge.setVisible(true);
                            ((ActorList) enemyGauge.getChild(0)).setWidth(weaponWidth * ((float) enemyData.activeValue / enemyData.durability));
                        }
                        if (playerRemaining <= 0) {
                            playerBody.clearModifiers();
                            modifier.Action[] modifiers = {new Flash(0.5F, 3.0F, 4.5F), new ColorTint(0.5F, 1.0F, 0.0F)};
                            ActionSequence parallel = new ActionSequence(modifiers);
                            playerBody.addAction(new FilterWrapper(parallel));
                            playerWeapon.setTag(0);
                            playerGauge.setVisible(false);
                        } else {
                            playerGauge.setVisible(true);
                            ((ActorList) playerGauge.getChild(0)).setWidth(weaponWidth * ((float) playerData.activeValue / playerData.durability));
                        }
                        List queue = this.actionQueue;
                        sprite.Panel clashedPlayer = playerWeapon;
                        EffectSprite clashEffect = effect;
                        // The list removal waits for this timer, so the for-each loops above never
                        // see their ArrayList change while iterating, which would throw
                        // ConcurrentModificationException.
                        Action removeCallback = new Action() {
                            @Override
                            public void run(DelayedAction timerHandler) {
                                if (enemyLeft <= 0) {
                                    if (enemyWeapon.childCount() > 1) {
                                        enemyWeapon.getChild(1).setTag(0);
                                    }
                                    enemyWeapon.detachSelf();
                                    BattleScene.this.enemyActors.remove(enemyWeapon);
                                }
                                if (playerRemaining <= 0) {
                                    if (clashedPlayer.childCount() > 1) {
                                        clashedPlayer.getChild(1).setTag(0);
                                    }
                                    clashedPlayer.detachSelf();
                                    BattleScene.this.effects.remove(clashedPlayer);
                                }
                                clashEffect.detachSelf();
                            }
                        };
                        queue.add(new DelayedAction(0.5F, removeCallback));
                        List pending = this.actionQueue;
                        startEffect((Effect) pending.get(pending.size() - 1));
                        // Step 3 queues its tutorial 0.8 s after a clash. The buttons passed to hideSprite
                        // here are passed to registerButton when the last tutorial message is dismissed.
                        if (choiceMode == 3) {
                            hideSprite(backLayer);
                            for (Sprite button : (List<Sprite>) activeSprites) {
                                hideSprite(button);
                            }
                            List tutorialQueue = this.actionQueue;
                            Action tutorialCallback = new Action() {
                                @Override
                                public void run(DelayedAction timerHandler) {
                                    BattleScene.this.finished = true;
                                    BattleScene.this.game.inputLocked = true;
                                    BattleScene.this.baseBar.setAlpha(0.5F);
                                    BattleScene.this.baseBar.setZIndex(30);
                                    BattleScene.this.baseBar.setVisible(true);
                                    BattleScene.this.helperSprite.setVisible(true);
                                    BattleScene.this.messages.clear();
                                    BattleScene.this.messages.add("\u6b66\u5668\u306b\u306f3\u3064\u306e\u8ecc\u9053\u304c\u3042\u308a\u307e\u3059\u3002");
                                    BattleScene.this.messages.add("\u8ecc\u9053");
                                    BattleScene.this.messages.add("\u540c\u3058\u8ecc\u9053\u306e\u6b66\u5668\u304c\u3076\u3064\u304b\u308b\u3068\n\u7834\u58ca\u3055\u308c\u307e\u3059\u3002");
                                    BattleScene.this.messages.add("\u6b66\u5668\u306b\u306f\u8010\u4e45\u5ea6\u304c\u3042\u308a\u3001\n\u8010\u4e45\u5ea6\u304c\u4f4e\u3044\u65b9\u304c\u7834\u58ca\u3055\u308c\u307e\u3059\u3002\n\u8010\u4e45\u5ea6\u304c\u540c\u3058\u5834\u5408\u306f\u4e21\u65b9\u3068\u3082\n\u7834\u58ca\u3055\u308c\u307e\u3059\u3002");
                                    BattleScene.this.messages.add("\u72b6\u6cc1\u306b\u5fdc\u3058\u3066\u6295\u3052\u308b\u6b66\u5668\u3092\n\u9078\u629e\u3057\u307e\u3057\u3087\u3046\u3002");
                                    BattleScene.this.choiceButton.setVisible(true);
                                    BattleScene.this.attackIcon.setVisible(true);
                                    BattleScene.this.dialogText.setVisible(true);
                                    BattleScene.this.messageIndex = 0;
                                    BattleScene.this.dialogText.setText((CharSequence) BattleScene.this.messages.get(BattleScene.this.messageIndex));
                                    String text = (String) BattleScene.this.dialogText.getText();
                                    // Vertical position depends on the number of lines.
                                    int length = text.split("\\n").length;
                                    if (length != 1) {
                                        if (length != 2) {
                                            if (length != 3) {
                                                if (length == 4) {
                                                    BattleScene.this.dialogText.setY(148.0F);
                                                }
                                            } else {
                                                BattleScene.this.dialogText.setY(148.0F);
                                            }
                                        } else {
                                            BattleScene.this.dialogText.setY(175.0F);
                                        }
                                    } else {
                                        BattleScene.this.dialogText.setY(191.0F);
                                    }
                                    String[] lines = text.split("\\n");
                                    int longestLine = 0;
                                    for (String line : lines) {
                                        if (longestLine < line.length()) {
                                            longestLine = line.length();
                                        }
                                    }
                                    // 400 minus half of getWidth(), minus 0.35 per character of the
                                    // longest line. A getWidth() of 300 with 20 characters gives 400 -
                                    // 150 - 7 = 243.
                                    BattleScene.this.dialogText.setX(400.0F - BattleScene.this.dialogText.getWidth() / 2.0F - longestLine * 0.35F);
                                    BattleScene.this.autoPlay = true;
                                    BattleScene.this.sortChildren();
                                }
                            };
                            tutorialQueue.add(new DelayedAction(0.8F, tutorialCallback));
                            List queuedTutorial = this.actionQueue;
                            startEffect((Effect) queuedTutorial.get(queuedTutorial.size() - 1));
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onSceneTouch(ComponentBase scene, TouchEvent touchEvent) {
        if (touchEvent.getAction() == TouchEvent.ACTION_UP) {
            entity.Actor marker = attackIcon;
            if (marker != null && marker.isActive()) {
                messageIndex++;
                int size = messages.size();
                int index = messageIndex;
                int lineIndex = 0;
                // messageIndex was raised already, so equal to size means the last page was just
                // dismissed.
                if (size != index) {
                    if (choiceMode == 1 && index == 1) {
                        arrowSprite.setVisible(true);
                    }
                    // Step 2, page 2: the arrow points at (635, 230) without rotation.
                    if (choiceMode == 2 && messageIndex == 1) {
                        arrowSprite.setPosition(635.0F, 230.0F);
                        arrowSprite.setRotation(0.0F);
                        arrowSprite.setVisible(true);
                        arrowSprite.clearModifiers();
                        entity.Actor arrow = arrowSprite;
                        Pulse delay = new Pulse(1.2F);
                        float fromX = arrowSprite.getX();
                        float toX = arrowSprite.getX();
                        float fromY = arrowSprite.getY();
                        float toY = arrowSprite.getY();
                        modifier.Action[] modifiers = {delay, new Slide(0.7F, fromX, toX, fromY, toY, 10.0F)};
                        EffectChain sequence = new EffectChain(modifiers);
                        // This is a plain Repeat, not PausableLoopModifier, so it keeps running
                        // whatever paused is.
                        arrow.addAction(new Repeat(sequence));
                    }
                    // pointEffect is created only here, so message 3 of step 2 relies on this
                    // having run before it calls detachSelf() on it.
                    if (choiceMode == 2 && messageIndex == 2) {
                        arrowSprite.setVisible(false);
                        (pointEffect = assetLoader.loadImage("effectP")).setPosition(((Sprite) activeSprites.get(1)).getX() + 29.0F, 400.0F);
                        addChild(pointEffect);
                        pointEffect.setScale(0.8F);
                        pointEffect.animate(50L);
                    }
                    if (choiceMode == 2 && messageIndex == 3) {
                        // Centres the arrow on the second weapon button using both getWidth() widths.
                        // activeSprites needs at least two entries here and three for step 6.
                        arrowSprite.setPosition(((Sprite) activeSprites.get(1)).getX() + ((Sprite) activeSprites.get(1)).getWidth() / 2.0F - arrowSprite.getWidth() / 2.0F, 305.0F);
                        arrowSprite.setRotation(180.0F);
                        arrowSprite.setVisible(true);
                        arrowSprite.clearModifiers();
                        entity.Actor arrow = arrowSprite;
                        Pulse delay = new Pulse(1.2F);
                        float fromX = arrowSprite.getX();
                        float toX = arrowSprite.getX();
                        float fromY = arrowSprite.getY();
                        float toY = arrowSprite.getY();
                        modifier.Action[] modifiers = {delay, new Slide(0.7F, fromX, toX, fromY, toY, 10.0F)};
                        EffectChain sequence = new EffectChain(modifiers);
                        arrow.addAction(new Repeat(sequence));
                        pointEffect.detachSelf();
                    }
                    // setRotation() is not called here, so the arrow keeps the last value set.
                    if (choiceMode == 6 && messageIndex == 1) {
                        arrowSprite.setPosition(((Sprite) activeSprites.get(2)).getX() + ((Sprite) activeSprites.get(2)).getWidth() / 2.0F - arrowSprite.getWidth() / 2.0F, 305.0F);
                        arrowSprite.setVisible(true);
                        arrowSprite.clearModifiers();
                        entity.Actor arrow = arrowSprite;
                        Pulse delay = new Pulse(1.2F);
                        float fromX = arrowSprite.getX();
                        float toX = arrowSprite.getX();
                        float fromY = arrowSprite.getY();
                        float toY = arrowSprite.getY();
                        modifier.Action[] modifiers = {delay, new Slide(0.7F, fromX, toX, fromY, toY, 10.0F)};
                        EffectChain sequence = new EffectChain(modifiers);
                        arrow.addAction(new Repeat(sequence));
                    }
                    // Step 3, page 2 shows the kido picture with the dialog hidden and returns
                    // before the text update; page 3 restores the dialog.
                    int step = choiceMode;
                    if (step == 3 && messageIndex == 1) {
                        (kidoSprite = assetLoader.getSprite("kido")).setPosition(160.0F, 40.0F);
                        addChild(kidoSprite);
                        helperSprite.setVisible(false);
                        choiceButton.setVisible(false);
                        dialogText.setVisible(false);
                        return true;
                    }
                    if (step == 3 && messageIndex == 2) {
                        kidoSprite.detachSelf();
                        helperSprite.setVisible(true);
                        choiceButton.setVisible(true);
                        dialogText.setVisible(true);
                    }
                    // Step 5, page 2: removes the trail sprites and shows the jewel and treasure
                    // sprites.
                    if (choiceMode == 5 && messageIndex == 1) {
                        entity.Actor guide = trailA;
                        if (guide != null) {
                            guide.detachSelf();
                        }
                        Actor label = this.trailB;
                        if (label != null) {
                            label.detachSelf();
                        }
                        (juelSprite = assetLoader.getSprite("juel")).setPosition(413.0F, 178.0F);
                        addChild(juelSprite);
                        (takaraSprite = assetLoader.getSprite("takara")).setPosition(258.0F, 209.0F);
                        addChild(takaraSprite);
                    }
                    dialogText.setText((CharSequence) messages.get(messageIndex));
                    String text = (String) dialogText.getText();
                    // Vertical position depends on the number of lines.
                    int length = text.split("\\n").length;
                    if (length != 1) {
                        if (length != 2) {
                            if (length != 3) {
                                if (length == 4) {
                                    dialogText.setY(144.0F);
                                }
                            } else {
                                dialogText.setY(158.0F);
                            }
                        } else {
                            dialogText.setY(175.0F);
                        }
                    } else {
                        dialogText.setY(191.0F);
                    }
                    String[] lines = text.split("\\n");
                    int lineCount = lines.length;
                    int longestLine = 0;
                    for (; lineIndex < lineCount; lineIndex++) {
                        String line = lines[lineIndex];
                        if (longestLine < line.length()) {
                            longestLine = line.length();
                        }
                    }
                    text.TextLabel textLabel = dialogText;
                    textLabel.setX(400.0F - textLabel.getWidth() / 2.0F - longestLine * 0.35F);
                } else {
                    // Last message passed: close the tutorial and resume the battle.
                    if (choiceMode == 6) {
                        helperSprite.animate(GameDataTables.fourFrameLoopB);
                    }
                    // Steps 4 and 5 clear both pause flags and pass every timer in actionQueue to
                    // startEffect again, as happens when each is queued.
                    if (choiceMode == 5) {
                        juelSprite.detachSelf();
                        takaraSprite.detachSelf();
                        paused = false;
                        game.battleSuspended = false;
                        for (DelayedAction handler : (List<DelayedAction>) actionQueue) {
                            startEffect(handler);
                        }
                    }
                    if (choiceMode == 4) {
                        paused = false;
                        game.battleSuspended = false;
                        for (DelayedAction handler : (List<DelayedAction>) actionQueue) {
                            startEffect(handler);
                        }
                    }
                    baseBar.setVisible(false);
                    dialogText.setVisible(false);
                    attackIcon.setVisible(false);
                    arrowSprite.setVisible(false);
                    choiceButton.setVisible(false);
                    helperSprite.setVisible(false);
                    registerButton(backLayer);
                    for (Sprite button : (List<Sprite>) activeSprites) {
                        registerButton(button);
                    }
                    // Step 5 leaves autoPlay unchanged; every other step clears it.
                    int step = choiceMode;
                    if (step != 5) {
                        autoPlay = false;
                    }
                    finished = false;
                    game.inputLocked = false;
                    // The step advances only below 4.
                    if (step < 4) {
                        choiceMode = step + 1;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        // Back key
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!finished && !resultShown && !exiting) {
                boolean wasPaused = paused;
                if (wasPaused) {
                    start();
                    return false;
                }
                if (!wasPaused && game.battleActive) {
                    showRewardChoice();
                }
                return true;
            }
            return false;
        }
        // Menu key
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            if (!paused && game.battleActive) {
                showRewardChoice();
            }
            return true;
        }
        return false;
    }

  /**
   * EffectChain that reads the scene's paused flag: while paused it returns tick without calling
   * the chain, so the wrapped motion is not updated until play resumes.
   */
  public class FilterWrapper extends EffectChain {
    public FilterWrapper(modifier.Action action) {
      super(action);
    }
    public FilterWrapper(modifier.Action... values) {
      super(values);
    }

    @Override
    public float getValue(float tick, Object frame) { return valueFor(tick, (Frame)frame); }

    public float valueFor(float tick, Frame frame) {
      if (!BattleScene.this.paused) {
        return super.getValue(tick, frame);
      }
      return tick;
    }
  }

  /**
   * Batched quad layer: each panel drawn adds one quad to its QuadMesh. maxItems sets both the
   * node capacity and the mesh size (24 floats per quad).
   */
  static class HpGauge extends MeshNode {
    /**
     * The base mesh is the QuadMesh built in the constructor, so this cast holds.
     */
    private final QuadMesh mesh = (QuadMesh)baseMesh;

    @Override
    public void draw(Panel panel) {
      // Each panel drawn adds exactly one quad and bumps drawCount. The maxItems given at
      // construction caps how many quads the QuadMesh was built for: 100 for buttonPanel and 10
      // for backgroundLayer.
      this.mesh.addQuad(panel.getFrame(), panel.getX(), panel.getY(), panel.getWidth(), panel.getHeight());
      this.drawCount += 1;
    }

    private HpGauge(GlContext gl, Viewport tex, int maxItems, BufferUsage usage) {
      // The mesh is created with the same capacity and usage and the fixed VERTEX_ATTRIBUTES
      // layout.
      super(tex, maxItems, new QuadMesh(gl, maxItems, usage, true, VERTEX_ATTRIBUTES), ShaderLibrary.defaultProgram());
    }

    protected void prepareBuffers()
    {
      throw new AbstractMethodError();
    }

    /**
     * Two attributes of two floats each: position and texture coordinates. 5126 is GL_FLOAT, so
     * one vertex is 4 floats and six vertices make the 24 floats per quad.
     */
    public static final VertexAttributes VERTEX_ATTRIBUTES = new VertexAttributesBuilder(2).attribute(0, "a_position", 2, 5126, false).attribute(3, "a_textureCoordinates", 2, 5126, false).build();
  }

  /**
   * Animated effect sprite that stops updating while the scene is paused.
   */
  public class EffectSprite extends Image
  {
    /**
     * Effect sprite built with dynamic buffers; its applyScale is skipped while the scene is
     * paused.
     */
    public EffectSprite(float x, float y, Texture region, GlContext vbo)
    {
      super(x, y, region, vbo, BufferUsage.DYNAMIC);
    }

    @Override
    protected void applyScale(float scale)
    {
      if (!BattleScene.this.paused)
        super.applyScale(scale);
    }
  }

    // Loop modifier that does not advance while the battle is paused.
    public class PausableLoopModifier extends Repeat {
        /**
         * Repeat that reads the scene's paused flag; while paused it returns secondsElapsed
         * without calling Repeat.
         */
        public PausableLoopModifier(modifier.Action modifier) {
            super(modifier);
        }

        @Override
        public float getValue(float secondsElapsed, Object item) {
            return updateUnlessPaused(secondsElapsed, (Frame) item);
        }

        /**
         * Same pause rule as FilterWrapper, applied to a looping modifier.
         */
        public float updateUnlessPaused(float secondsElapsed, Frame entity) {
            return !BattleScene.this.paused ? super.getValue(secondsElapsed, entity) : secondsElapsed;
        }
    }

    public static class QuadMesh extends VertexBuffer {
        public QuadMesh(GlContext vertexBufferManager, int capacity, BufferUsage drawType, boolean autoDispose, VertexAttributes attributes) {
            // Allocates 24 floats per quad, so capacity is the number of quads addQuad can write.
            super(vertexBufferManager, capacity * 24, drawType, autoDispose, attributes);
        }

        // Writes one textured quad as two triangles (x, y, u, v per vertex).
        public void addQuad(Texture region, float x, float y, float width, float height) {
            // Two triangles, (x,y)(x,y2)(x2,y) and (x2,y)(x,y2)(x2,y2); shared corners are written
            // twice. Example: x 10, y 20, width 30, height 40 gives x2 40 and y2 60. offset must leave
            // 24 free slots in buffer, or the writes throw ArrayIndexOutOfBoundsException.
            float[] data = buffer;
            int offset = this.offset;
            float x2 = width + x;
            float y2 = height + y;
            float u = region.getU();
            float v = region.getV();
            float u2 = region.getU2();
            float v2 = region.getV2();
            data[offset] = x;
            data[offset + 1] = y;
            data[offset + 2] = u;
            data[offset + 3] = v;
            data[offset + 4] = x;
            data[offset + 5] = y2;
            data[offset + 6] = u;
            data[offset + 7] = v2;
            data[offset + 8] = x2;
            data[offset + 9] = y;
            data[offset + 10] = u2;
            data[offset + 11] = v;
            data[offset + 12] = x2;
            data[offset + 13] = y;
            data[offset + 14] = u2;
            data[offset + 15] = v;
            data[offset + 16] = x;
            data[offset + 17] = y2;
            data[offset + 18] = u;
            data[offset + 19] = v2;
            data[offset + 20] = x2;
            data[offset + 21] = y2;
            data[offset + 22] = u2;
            data[offset + 23] = v2;
            // offset advances by exactly the 24 floats written, so the next quad follows directly.
            this.offset += 24;
        }
    }
}

/*
 * Runs the menu shown between battles, with six tabs for the stage map, the character, equipment,
 * the shops, the arena and settings, plus dialogs, purchases, and tutorial and story sequences.
 * The constructor packs the atlases and fonts. buildMenu and buildScene then create the tab bar,
 * the header and the shared dialogs, and each tab panel is filled by its build method the first
 * time its tab is pressed. onSpriteClicked receives every press: it handles dialog, purchase and
 * tab tags itself and passes any other tag to the handler of the visible panel. The flags
 * needsRefresh, inputLocked, backLayer, currentTab and currentStage are shared by these paths, and
 * each player change is saved through the repository objects.
 */
package jp.welbefen;
import atlas.ProgressTimer;
import build.Builder;
import build.Color;
import input.Interactive;
import music.BgmTrack;
import render.GlContext;
import settings.SettingsStore;
import shape.ActorList;
import sound.SoundEffect;
import sprite.Image;
import sprite.Panel;
import sprite.Sprite;
import text.TextLabel;
import text.wrap.Font;
import texture.GameCamera;
import texture.TextureFormat;
import android.view.View;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.List;
import model.CardStats;
import model.EquipSlots;
import model.PlayerData;
import model.StageRecord;
import repository.CardCatalog;
import repository.CardRepository;
import repository.DataRepository;
import repository.EquipmentStore;
import repository.RankDatabase;
import repository.SaveStore;
import repository.TextFactory;
import app.input.AbstractKeyHandler;
import app.input.ResourceLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.TextView;
import animation.TimedFrames;
import app.input.GameDataTables;
import ease.Easing;
import entity.Actor;
import entity.ComponentBase;
import initializer.AccelerationInitializer;
import initializer.BlendInitializer;
import initializer.VelocityInitializer;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Iterator;
import javax.microedition.khronos.opengles.GL10;
import jp.welbefen.rpg.R;
import input.TouchEvent;
import label.TextStyle;
import layout.TextAlign;
import model.CardEntry;
import model.ItemData;
import model.LevelInfo;
import modifier.Action;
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
import music.MusicManager;
import particle.ParticleSpawner;
import particlemodifier.AlphaFadeModifier;
import particlemodifier.LifetimeInitializer;
import particlemodifier.SpinModifier;
import sound.SoundManager;
import source.EmitterArea;
import texture.Texture;
import timer.DelayedAction;
import update.Effect;
import app.widget.ItemAdapter;
import app.widget.ItemListEntry;
import font.FontFactory;
import particlemodifier.ScaleModifier;
import texture.FontAtlas;

/**
 * Menu and battle scene whose constructor does all loading and building eagerly, so constructing
 * it once yields a fully populated scene.
 *
 * 装備画面と店舗画面のUIを構築するシーン。
 * ステージ選択・キャラクター・闘技場・オプションの各画面も同じく構築する。
 *
 * Sprite.ClickListener を実装しているので、
 * シーン上に配置したボタン（Sprite）のクリックはこのクラスに通知される。
 *
 * Stage-select screen. Taps reach handleEvent with the tapped sprite's kind, which picks the page
 * change, stage pick, point refill or stage start.
 *
 * Handles taps on the equipment screen. Each sprite's tag decides what refreshSelection does.
 *
 * Each frame, onUpdate picks one timed sequence from currentStage, pendingItems and showMainPanel.
 * Stages 1–6 and 7–8 each stage sprites and a bubble, pending items play one at a time, and
 * otherwise there is a coin award.
 *
 * This scene steps through two dialog kinds, tutorials selected by tutorialType and stage events
 * selected by currentStage. Both read messageLines at messageIndex, and 0 in either field means
 * that dialog is not running.
 */
public class GameScene extends AbstractKeyHandler implements Sprite.ClickListener, Interactive, Effect {
    private Font font;
    /**
     * The single OK button, with tag 53, that every dialog on the shade shares. Each show method
     * moves it under its own box before showing it, and the 53 branch of onSpriteClicked closes
     * whichever dialog is open.
     */
    private Sprite closeButton;
    /**  店舗ボタン6 */
    Sprite shopButton6;
    /**
     * Black copy of the gold amount, drawn one pixel down and to the right of goldText. goldText
     * copies its text from this label, so whenever the amount changes the shadow is set first.
     */
    private TextLabel goldShadow;
    private Font fontLarge;
    /**  購入ボタン */
    Sprite buyButton;
    /**
     * Previous-page arrow of the stage map, with tag 22. It is hidden whenever stageNumber is
     * below 20, which is the first area's page.
     */
    private Sprite leftButton;
    /**
     * This is set when the third tick triggers a sequence. onUpdate itself never clears it.
     * showItemGainedScreen, claimTargetReward and the town story set it as well. While it is set
     * claimTargetReward does nothing; a tab press, the dialog close (53) or claimTargetReward's
     * reset when the other app is missing clears it.
     */
    private boolean inputLocked;
    /** 品名ラベル用フォント */
    private Font fontMedium;
    private Sprite btnLeft;
    /**
     * bgmOnIcon and bgmOffIcon share one position and tag 27. addPurchaseButtons and the 27 branch
     * of handleMenuAction keep only the icon that matches playerData.bgmEnabled visible and
     * registered.
     */
    private Sprite bgmOffIcon;
    /**
     * JP progress text on the mastery page, for example "JP 12 / 40". rankTextB is its black
     * shadow and copies this label's text every time it is set.
     */
    private TextLabel hintLabel;
    /** 番号ラベルなど大きい文字用のフォント */
    private Font fontHuge;
    private Sprite bgSpriteD;
    /**
     * Name button on the character tab, with tag 40. applyCommand answers a press by opening the
     * name-input dialog.
     */
    private Sprite btnName;
    /**
     * Index of the tapped slot in equipItemButtons or bodyItemButtons. Tag 51 writes slot
     * selectedIndex+1 on the weapon page and slot selectedIndex+6 on the body page, so 0..4 map
     * to slot1..slot5 or slot6..slot10.
     */
    int selectedIndex;
    /**
     * The only font created with a colour argument other than -1. It is used for the speech-bubble
     * dialog text and for the clerk's messageBox.
     */
    Font fontDark;
    /**
     * First of the character tab's two pages. Tag 43 shows onPanel and hides offPanel, and tag 44
     * does the opposite. Each of the two tags disables and dims its own page button, so at any
     * time only the other page's button can be pressed.
     */
    private Panel onPanel;
    private Sprite bgSpriteE;
    /**
     * handleSelection reads this as one of the shop tags 71 to 76. It chooses the transaction of a
     * 51 press (gold purchase, sale, jewel purchase or upgrade) and the clerk's reply lines. Any
     * other value matches none of those branches.
     */
    int eventCode;
    private Panel offPanel;
    private Sprite bgSpriteF;
    /**
     * Holder for the star column on the mastery page. buildStatusPanel and the character-change
     * branch of applyCommand both fill it with one star per mastery level, and applyCommand
     * empties it first.
     */
    private Panel kijunPanel;
    /**  店舗ボタン1 */
    Sprite shopButton1;
    /**
     * Enlarged image of the row last selected in the equipment list, placed in contentPanel. Each
     * selection hides the previous image and loads a new sprite, so earlier images stay attached
     * to contentPanel but hidden.
     */
    Panel contentGroup;
    /**
     * Product list box that holds the five buy buttons (tags 35 to 39) and their price labels.
     * Only showRanking makes it visible.
     */
    private Panel cursorMarker2;
    /**
     * Area title inside the translucent bar over the stage map. placeStageIcon rewrites it for the
     * area of each icon it places, so it names the area of the last icon placed. The tag 19 branch
     * of handleEvent may still override it for area 6.
     */
    private TextLabel dayLabel;
    private Sprite btnOtomo;
    /**
     * Holder for the heart icons beside the preview in the companion list. It is emptied and
     * refilled each time a row, or the current companion, is shown.
     */
    private Panel heartGroup;
    private TextLabel actionLabel;
    Sprite akuseSprite;
    /**
     * Badge beside the companion image on the character tab. It is shown only while the companion
     * card's level is exactly 6.
     */
    private Panel sixHeartBadge;
    private TextLabel fullRecoverLabel;
    /**  店舗ボタン3 */
    Sprite shopButton3;
    /**
     * Rank-1 record of the stage last picked on the map with tag 19. Its cost is what the rank
     * buttons 81 to 83 compare with the player's action points. The rank buttons stay hidden until
     * tag 19 shows them, so this is always set before it is read.
     */
    private StageRecord stageRecord;
    /**
     * Companion list panel of the character tab. It is added to the scene itself at z 10, not to
     * the tab panel, so switching tabs does not hide it. onSpriteClicked therefore hides it
     * explicitly when tab 2 is left.
     */
    private Panel bottomGroup;
    private TextLabel descriptionLabel;
    /**  店舗ボタン4 */
    Sprite shopButton4;
    /**  店舗画面のリスト背景 */
    Panel backgroundImage;
    private TextLabel levelLabel;
    /**  店舗ボタン5 */
    Sprite shopButton5;
    /**  種別選択の画像 */
    private Panel arrowGroup;
    private TextLabel skillText;
    private Sprite btnStatus;
    private BgmTrack bgm;
    /**  館の画像 */
    private Panel dialogRoot;
    /**
     * Number, 1 to 6, of the tab currently shown. updateHealTimer only adds action points when it
     * is 1, and claimTargetReward skips the share and promotion rewards when it is 1.
     */
    private int currentTab;
    /**
     * Arena entry button, with tag 58. startOpeningAnimation answers it by covering the screen and
     * starting the arena battle.
     */
    private Sprite noticeSprite;
    /**
     * Button sound loaded by initAudio. onSpriteClicked plays it on the UI thread for every press
     * that it accepts.
     */
    private SoundEffect backdrop;
    /**
     * Bouncing marker inside the current speech bubble. onSceneTouch advances tutorial or story
     * text only while this actor is active, and the tutorial ending hides it.
     */
    private Panel dialogFrame;
    /**
     * Dark detail bar over the stage map. Every page change hides it. Tag 19 shows it together
     * with the stage label, the cost label and the three rank buttons.
     */
    private ActorList backgroundSprite;
    private Panel hukidashiGroup;
    private Panel listGroup;
    /**
     * Dim layer created anew for each help tutorial. onSceneTouch hides it once the last help line
     * has been passed.
     */
    private ActorList backgroundLayer;
    /**
     * Hint sprite shown near the tab bar after story stage 1 ends. A tab 1 press detaches it while
     * tutorialStep is 1.
     */
    private Panel cursorSprite;
    private Panel hosiIconBig;
    /**
     * Shade shown from a purchase press until hideResultScreen hides it. Its z of 70 puts it above
     * the dialog shade at 60, so the product list cannot be pressed while a purchase runs.
     */
    public ActorList overlayPanel;
    private Panel tutorialInfo2;
    /**
     * claimTargetReward returns at once while this is true. onSpriteClicked sets it to false
     * before anything else on every press.
     */
    private boolean actionPending;
    private Sprite btnRight;
    private ActorList backgroundPanel;
    /**
     * Hint sprite info3, shown when a stage is picked during the first-time walk-through, that is,
     * when tutorialStep moves from 2 to 3.
     */
    private Panel infoSprite;
    /**
     * While true, onSpriteClicked drops every press.
     */
    boolean needsRefresh;
    private Sprite level2Button;
    TextLabel bonusText;
    /**
     * Animated pointer used by the tutorials. Several tutorial steps move it, and a tutorial
     * ending hides it when it exists.
     */
    private Image effectSprite;
    private Panel hosiIconSmall;
    /**
     * Text of the current speech bubble. Every sequence that opens a bubble creates a new label
     * here. Each later line is placed by its line count and its longest line.
     */
    private TextLabel dialogText;
    /**
     * True while a help tutorial runs. The equipment tab refresh then leaves the weapon and body
     * buttons out, and onSceneTouch sets it back to false after the last help line.
     */
    private boolean sceneActive;
    private TextLabel descText;
    /**  武器枠 */
    private Panel leftGroup;
    private TextLabel abilityText;
    /**  防具枠 */
    private Panel rightGroup;
    /**
     * Extra term in every action-point maximum that this class computes, baseActionPoints + (level
     * - 1) + bonusValue.
     */
    private int bonusValue;
    private Panel juelIcon1;
    private Panel juelIcon2;
    private TextLabel actionInfoLabel;
    private Panel juelIcon3;
    /**  装備画面のリスト背景 */
    private Panel contentPanel;
    private TextLabel actionPointShadow;
    /**
     * True while the body and accessory page of the equipment tab is shown. Presses 56 and 57 move
     * leftGroup to x -400 and rightGroup to x 0. Tags 51 and 52 and a tab change move them back
     * and reset this flag.
     */
    private boolean isSwapped;
    /**  所持金のゴールド表示 */
    Panel goldLabel;
    private TextLabel messageLabel;
    /**  所持金のジュエル表示 */
    Panel juelImage;
    /**
     * "New" marker over the next stage to clear on the map. It is shown only when the page's area
     * equals maxStage's area and that stage's rank-1 record is not cleared.
     */
    private Panel newStageMarker;
    private TextLabel fullHealValueLabel;
    /**
     * Animated portrait of the selected character on the character tab. Each character change
     * replaces it with a newly loaded image.
     */
    private Image cardSprite;
    /**
     * Animated clerk or guide image. buildScene loads a placeholder, the arena panel replaces it
     * and showItemGainedScreen replaces it twice. Code must therefore read the field each time
     * rather than keep an earlier reference.
     */
    Image spriteA;
    private TextLabel abilityTextShadow;
    /**  店舗の背景画像 */
    Panel backgroundGroup;
    /**
     * Player character shown in the arena and shop scenes. It is recreated from
     * playerData.characterId each time tab 5 is opened.
     */
    Image mainCharacter;
    private TextLabel detailText;
    /**
     * Companion image on the character tab. The OK branch of the companion list replaces it with
     * the chosen card's image.
     */
    private Image enhanceSprite;
    private TextLabel coinLabel;
    /**
     * Shade with a centred loading sprite. showConnecting shows it, and showRanking and
     * showLoginError hide it again.
     */
    public ActorList connectingIcon;
    /**
     * Large preview of the companion row tapped last, added to bottomGroup. Each new selection
     * hides the previous preview before loading a new one.
     */
    private Image previewCard;
    private TextLabel countValueLabel;
    Panel bubbleFrame;
    private Image portraitSprite;
    private TextLabel skillTextB;
    Panel deskSprite;
    private Sprite btnJukuren;
    private TextLabel enhanceNameText;
    Sprite selectedSlot;
    private TextLabel rankTextB;
    /**
     * Index into messageLines of the line shown in the current bubble. Every bubble starts at 0
     * and onSceneTouch advances it.
     */
    private int messageIndex;
    /**  鍛えるボタン */
    Sprite trainButton;
    private TextLabel countText;
    /**
     * 0 while no help tutorial runs. onSceneTouch steps a tutorial only while this is non-zero,
     * and it sets the value back to 0 once messageIndex reaches the end of messageLines.
     */
    private int tutorialType;
    private Sprite plusButtonB;
    private TextLabel itemCountLabel;
    private Panel backLayer;
    /**  種別1ボタン */
    private Sprite equipSpriteD;
    /**  武器の品名ラベル */
    private TextLabel defLabel;
    private Panel frontLayer;
    /**  種別2ボタン */
    private Sprite equipSpriteE;
    /**  武器の品名ラベルの影 */
    private TextLabel atkLabel;
    private Sprite noButton;
    private Panel msgBoxSub;
    private Sprite btnOk;
    private TextLabel goldText;
    private Sprite nextPageButton;
    private Panel msgBoxJuel;
    private Sprite btnCancel;
    /**  武器番号ラベルの影 */
    private TextLabel dodgeLabel;
    private Sprite stageButton;
    private Panel tabCursor;
    /**  OKボタン */
    private Sprite confirmButton;
    private TextLabel countTextB;
    private Sprite minusButtonB;
    private TextLabel seVolumeValue;
    /**  店舗ボタン2 */
    Sprite shopButton2;
    private TextLabel seVolumeLabel;
    private Sprite seOnIcon;
    private TextLabel bgmStatusLabel;
    private Sprite bgmOnIcon;
    private TextLabel bgmVolumeValue;
    private Sprite level1Button;
    private TextLabel bgmVolumeLabel;
    private Sprite seOffIcon;
    private TextLabel stageLabel;
    private Sprite level3Button;
    private TextLabel seStatusValue;
    private Sprite bgmDetailIconA;
    private TextLabel seStatusLabel;
    private Sprite bgmDetailIconB;
    private TextLabel bgmStatusValue;
    /**  売却ボタン */
    Sprite saleButton;
    /**
     * Clerk speech text inside bubbleFrame on the arena and shop screens. Its y is set for each
     * reply: 9 for transaction replies, and 33, 19 or 7 for one-, two- or three-line farewells.
     */
    TextLabel messageBox;
    private Sprite lineButton;
    /**  武器番号ラベル */
    private TextLabel hitLabel;
    /**
     * Promotion button on the settings tab, with tag 32. It is shown until promoStatus reaches 3.
     */
    Sprite backButton;
    private TextLabel itemCountA;
    private Sprite tweetButton;
    private TextLabel itemCountB;
    /**  退出ボタン */
    Sprite outButton;
    private TextLabel itemCountC;
    private Sprite bgSpriteB;
    private TextLabel itemCountD;
    /**  ジュエルボタン */
    Sprite juelButton;
    private TextLabel juelCountLabel3;
    private Sprite footerSprite;
    private TextLabel juelCountLabelShadow3;
    private Sprite bottomSprite;
    private TextLabel alternateMessageLabel;
    private Sprite bgSpriteC;
    private TextLabel kakinCountLabel1;
    /**  キャンセルボタン */
    private Sprite cancelButton;
    private TextLabel priceText;
    /**
     * When this is true, claimTargetReward clears it and returns without granting anything.
     */
    private boolean loadingShown;
    private TextLabel kakinCountLabel2;
    private Sprite yesButton;
    private TextLabel kakinCountLabel3;
    final int MAX_FRAME_RATE;
    /**
     * Counts onUpdate calls while an arena result, the login bonus or a story event is pending.
     * Only the value 3 starts a sequence, and nothing resets the counter, so onUpdate starts at
     * most one sequence per scene instance.
     */
    private long updateCount;
    /**
     * Arena reward items queued by addResultPanel. onUpdate shows them one after another, three
     * seconds apart.
     */
    private List pendingItems;
    /**  武器ボタン達 */
    List equipItemButtons;
    /**  体・アクセサリーボタン達 */
    private List bodyItemButtons;
    /**  種別ボタンの画像達 */
    private List kindButtons;
    /**  武器ごとの表示文字列 */
    private String[] choices;
    /**  アクセサリー枠の画像達 */
    private List akuseImages;
    /**  武器番号ラベル達 */
    private List levelLabels;
    /**  武器番号ラベルの影達 */
    private List levelShadows;
    /**  体・アクセサリーの番号ラベル達 */
    private List bodyLabels;
    /**  体・アクセサリーの番号ラベルの影達 */
    private List slotNumberLabels;
    /**  防具の品名ラベル達 */
    private List slotNameLabels;
    /**  防具の品名ラベルの影達 */
    private List slotNameShadows;
    /**
     * Set by buildScene on the first menu of a new day. onUpdate clears it when it starts the
     * login-bonus animation.
     */
    boolean showMainPanel;
    private boolean showGamePanel;
    /**
     * Story event number, where 0 means none. onUpdate picks the opening animation by it, and
     * onSceneTouch steps and ends the story dialog by it. The map story event on tab 4 sets it to
     * 7.
     */
    private int currentStage;
    /**
     * Walk-through step. onSceneTouch sets 1 when story stage 1 ends, a tab 1 press moves it to 2
     * and picking a stage moves it to 3. While it is 1, onSpriteClicked ignores every tag except
     * 1.
     */
    private int tutorialStep;
    /**
     * The six tab buttons in order, with index i holding tag i + 1. Dialogs and sequences pass all
     * of them to hideSprite and later to registerButton. Index 3 is the shop tab and index 4 the
     * arena tab.
     */
    private List allSprites;
    /**
     * The six tab panels, with index i belonging to tab i + 1. Each panel starts empty and hidden.
     * onSpriteClicked uses a panel's child count to tell whether it has been built yet.
     */
    private List kijunSprites;
    /**
     * Stage icons of the map: 5, or 7 once maxStage is above 61. The same icons are reused for
     * every page. Icon i stands for stage base + i + 1, and its first child is its star.
     */
    private List stageButtons;
    /**
     * Area backgrounds of the map, where index n shows area n + 1. When maxStage is 66 or more, a
     * separate background is appended at index 6. From stage 66 upward it replaces area 6's own
     * background.
     */
    private List hiddenList;
    /**
     * Lines of the bubble currently shown. The help flow clears and refills this list, and the map
     * story event replaces it with a new list.
     */
    private List messageLines;
    /**  店舗ボタン達 */
    private List kijunTags;
    /**
     * Shop items in the current list. Jewel purchases and sales remove the item from this list
     * together with its adapter row.
     */
    List itemList;
    /**
     * Rows of the shop list adapter. A sale, upgrade or jewel purchase finds its row here by
     * matching id.
     */
    List messageQueue;
    /**
     * Equipment bonuses to the character's stats. computeEquipBonus rebuilds them from zero.
     */
    private CardStats bonusStats;
    /**
     * Owning activity. Views, threads, billing and the scene stack are all reached through it.
     */
    BaseShopScreen activity;
    /**
     * Settings store. Its beginEdit and endEdit calls bracket the constructor and the equipment
     * list setup.
     */
    private SettingsStore renderer;
    /**
     * Passed to every texture atlas and font atlas this scene creates.
     */
    private GameCamera actionScheduler;
    /** レンダリング・コンテキスト */
    GlContext renderContext;
    /** 画像・ボタンを読み込むためのローダー */
    ResourceLoader assetLoader;
    /** プレイヤーデータ */
    PlayerData playerData;
    /**
     * Level-scaled stats of the current character. updateCharacterStats also stores the same
     * object in activity.playerStats.
     */
    private CardStats baseStats;
    /** 装備中の武器・防具 */
    EquipSlots equipSlots;
    /**
     * Level table: find("LEVEL = n") returns the record whose requiredExp is the experience needed
     * for level n.
     */
    private TextFactory textFactory;
    /** 所持品（装備中の品物を含む）の参照先 */
    CardRepository itemTable;
    /** 品物の定義の参照先 */
    CardCatalog skillTable;
    /**
     * Stat rows of the characters, looked up by characterId. The name dialog writes a new name
     * back through update.
     */
    private SaveStore saveStore;
    /**
     * Writes the ten equipment slots and the companion back when the player confirms a change.
     */
    private EquipmentStore equipmentStore;
    /**
     * Saves playerData. Every branch that changes the player record calls it before returning.
     */
    private DataRepository saveManager;
    /**
     * Clear records per stage and rank, queried with strings of the form "RANK = r AND STAGE = n".
     */
    private RankDatabase rankDatabase;
    /**
     * 2048×2048 atlas holding the player, item, menu and shared graphics. The menu background and
     * the stage backgrounds each get an atlas of their own.
     */
    private ProgressTimer menuAtlas;
    private Font itemFont;
    /**
     * Price label of the fourth product; showRanking fills it.
     */
    private TextLabel kakinCountLabel4;
    private TextLabel kakinCountLabel5;
    /**
     * Guide image that slides in from the right edge for each help tutorial.
     */
    private Image hudLayer;
    /**
     * Sprite name of the large speech bubble used on the arena panel.
     */
    private static final String HUKIDASHI_DAI_IMAGE = "hukidashiDai";

    /**
     * Builds the whole scene in one call. The repositories and atlases have to exist before
     * buildMenu and buildScene run, because those read playerData and fetch sprites and fonts by
     * name. The arena auto-press and the music hand-over come after the scene content is complete.
     */
    public GameScene(BaseShopScreen activity) {
        super(activity);
        this.MAX_FRAME_RATE = 60;
        this.updateCount = 0L;
        this.pendingItems = new ArrayList();
        this.equipItemButtons = new ArrayList();
        this.bodyItemButtons = new ArrayList();
        this.kindButtons = new ArrayList();
        // Five entries, one per weapon slot. buildEquipPanel, the OK branch of refreshSelection
        // and the upgrade branch of handleSelection fill them with lines such as "name Lv n" or
        // "name n個入".
        this.choices = new String[5];
        this.akuseImages = new ArrayList();
        this.levelLabels = new ArrayList();
        this.levelShadows = new ArrayList();
        this.bodyLabels = new ArrayList();
        this.slotNumberLabels = new ArrayList();
        this.slotNameLabels = new ArrayList();
        this.slotNameShadows = new ArrayList();
        this.showMainPanel = false;
        this.showGamePanel = false;
        this.currentStage = 0;
        this.tutorialStep = 0;
        this.allSprites = new ArrayList();
        this.kijunSprites = new ArrayList();
        this.stageButtons = new ArrayList();
        this.hiddenList = new ArrayList();
        this.messageLines = new ArrayList();
        this.kijunTags = new ArrayList();
        this.itemList = new ArrayList();
        this.messageQueue = new ArrayList();
        this.bonusStats = new CardStats();
        // The two ListViews belong to the activity layout, not to this scene, so they are hidden
        // on the UI thread before anything is shown. Later list screens make them visible again.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ListView) activity.findViewById(jp.welbefen.rpg.R.id.listview)).setVisibility(View.GONE);
                ((ListView) activity.findViewById(jp.welbefen.rpg.R.id.listview2)).setVisibility(View.GONE);
            }
        });
        this.activity = activity;

        this.renderer = activity.getSettingsStore();
        // Paired with renderer.endEdit() at the end of the constructor; all scene setup happens between
        // the two calls.
        this.renderer.beginEdit();
        this.actionScheduler = activity.getGameCamera();
        this.renderContext = this.renderer.getGlContext();
        this.assetLoader = activity.getResourceLoader();
        // The six label lists are still empty at this point. buildEquipPanel adds labels to these
        // same list objects when the equipment tab is first opened.
        this.assetLoader.registerAll(this.levelLabels);
        this.assetLoader.registerAll(this.levelShadows);
        this.assetLoader.registerAll(this.bodyLabels);
        this.assetLoader.registerAll(this.slotNumberLabels);
        this.assetLoader.registerAll(this.slotNameLabels);
        this.assetLoader.registerAll(this.slotNameShadows);
        // playerStats and inventory are the activity's own objects. Changes to equipSlots, and the
        // stats that updateCharacterStats stores back, are therefore what later scenes read from
        // the activity.
        this.playerData = activity.playerData;
        this.baseStats = activity.playerStats;
        this.equipSlots = activity.inventory;
        // All seven repositories wrap the same activity database.
        this.textFactory = new TextFactory(activity.database);
        this.itemTable = new CardRepository(activity.database);
        this.skillTable = new CardCatalog(activity.database);
        this.saveStore = new SaveStore(activity.database);
        this.equipmentStore = new EquipmentStore(activity.database);
        this.saveManager = new DataRepository(activity.database);
        this.rankDatabase = new RankDatabase(activity.database);

        // Pack the menu graphics into shared texture atlases
        this.menuAtlas = new ProgressTimer(this.actionScheduler, 2048, 2048, TextureFormat.DEFAULT);
        this.assetLoader.reset();
        this.assetLoader.queueImage(this.menuAtlas, "gfx/player");
        this.assetLoader.queueImage(this.menuAtlas, "gfx/item/otomo");
        this.assetLoader.queueImage(this.menuAtlas, "gfx/menu");
        this.assetLoader.queueImage(this.menuAtlas, "gfx/share");
        this.assetLoader.queueImage(this.menuAtlas, "gfx/item/item");
        this.assetLoader.queueImage(this.menuAtlas, "gfx/item/tanken");
        this.assetLoader.queueImage(this.menuAtlas, "gfx/item/ken");
        this.assetLoader.queueImage(this.menuAtlas, "gfx/item/ono");
        this.assetLoader.queueImage(this.menuAtlas, "gfx/item/karada");
        this.assetLoader.queueImage(this.menuAtlas, "gfx/item/akuse");
        // A failure here is only printed; finish() and register still run, so the scene carries on with
        // whatever the atlas holds.
        try {
            this.menuAtlas.fill(new Color(0, 0, 0));
        } catch (Builder.ColorException e) {
            e.printStackTrace();
        }
        this.menuAtlas.finish();
        this.assetLoader.register(this.menuAtlas);
        // The menu background and the stage-map backgrounds each fill a separate 2048×2048 atlas,
        // built in the same queue, fill, finish and register order as menuAtlas.
        ProgressTimer extraAtlas = new ProgressTimer(this.actionScheduler, 2048, 2048, TextureFormat.DEFAULT);
        this.assetLoader.queueImage(extraAtlas, "gfx/menuBack");
        try {
            extraAtlas.fill(new Color(0, 0, 0));
        } catch (Builder.ColorException e) {
            e.printStackTrace();
        }
        extraAtlas.finish();
        this.assetLoader.register(extraAtlas);
        // Reusing the variable does not affect the previous atlas, which was already passed to
        // register.
        extraAtlas = new ProgressTimer(this.actionScheduler, 2048, 2048, TextureFormat.DEFAULT);
        this.assetLoader.queueImage(extraAtlas, "gfx/menuStage");
        try {
            extraAtlas.fill(new Color(0, 0, 0));
        } catch (Builder.ColorException e) {
            e.printStackTrace();
        }
        extraAtlas.finish();
        this.assetLoader.register(extraAtlas);
        // buildMenu must run first, because buildScene opens tab 1 by reading kijunSprites, which
        // buildMenu fills.
        buildMenu();
        buildScene();
        // Touches reach onSceneTouch, which advances tutorial and story text and spawns the touch
        // sparkle.
        setTouchListener(this);
        // The scene passes itself to startEffect as an Effect. It is the same call that every
        // DelayedAction timer in this class goes through.
        startEffect(this);
        initAudio();
        // Back from an arena run the arena tab opens: its builder queues the rewards that onUpdate
        // shows on its third tick. The press plays the button sound, so it comes after initAudio.
        if (this.playerData.arenaResultPending) {
            onSpriteClicked((Sprite) this.allSprites.get(4), 0, 0);
        }
        // changeBgm receives this scene's looping menu track and is posted to the UI thread like
        // the other activity calls.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.changeBgm(GameScene.this.bgm);
            }
        });
        this.activity.sceneId = 4;
        this.renderer.endEdit();
        // currentStage is set to 0 above, so inputLocked is cleared unless the builders or setTouchListener have
        // changed the stage by this point.
        if (this.currentStage == 0) {
            activity.inputLocked = false;
        }
    }
    /**
     * Fonts, then the six tab buttons (tags 1-6) along the bottom edge, one empty panel per tab and
     * the tab cursor. A panel gets its children when its tab is first opened.
     */
    private void buildMenu() {
        // Each font gets its own 512-wide atlas. fontHuge, at size 28, is the only one given
        // 512×512 instead of 512×256.
        FontFactory.setBasePath("font/");
        FontAtlas fontAtlas = new FontAtlas(this.actionScheduler, 512, 256, TextureFormat.BILINEAR);
        (this.font = FontFactory.create(this.activity.getFontManager(), fontAtlas, this.activity.typeface, 18.0F, true, -1)).load();
        fontAtlas = new FontAtlas(this.actionScheduler, 512, 256, TextureFormat.BILINEAR);
        (this.fontLarge = FontFactory.create(this.activity.getFontManager(), fontAtlas, this.activity.typeface, 22.0F, true, -1)).load();
        fontAtlas = new FontAtlas(this.actionScheduler, 512, 256, TextureFormat.BILINEAR);
        (this.fontMedium = FontFactory.create(this.activity.getFontManager(), fontAtlas, this.activity.typeface, 20.0F, true, -1)).load();
        fontAtlas = new FontAtlas(this.actionScheduler, 512, 512, TextureFormat.BILINEAR);
        (this.fontHuge = FontFactory.create(this.activity.getFontManager(), fontAtlas, this.activity.typeface, 28.0F, true, -1)).load();
        fontAtlas = new FontAtlas(this.actionScheduler, 512, 256, TextureFormat.BILINEAR);
        (this.fontDark = FontFactory.create(this.activity.getFontManager(), fontAtlas, this.activity.typeface, 20.0F, true, -16777216)).load();
        fontAtlas = new FontAtlas(this.actionScheduler, 512, 256, TextureFormat.BILINEAR);
        (this.itemFont = FontFactory.create(this.activity.getFontManager(), fontAtlas, this.activity.typeface, 24.0F, true, -1)).load();
        // The fonts are registered with the loader only after all six have been loaded.
        this.assetLoader.register(this.font);
        this.assetLoader.register(this.fontLarge);
        this.assetLoader.register(this.fontMedium);
        this.assetLoader.register(this.fontHuge);
        this.assetLoader.register(this.fontDark);
        this.assetLoader.register(this.itemFont);
        // The tab panels are made before the buttons. Each starts hidden and empty, and the
        // matching build method fills it on the first press of its tab.
        for (int i = 0; i < 6; i++) {
            sprite.Panel tabPanel = this.assetLoader.getSprite("kijun");
            tabPanel.setVisible(false);
            this.addChild(tabPanel);
            this.kijunSprites.add(tabPanel);
        }
        for (int i = 0; i < 6; i++) {
            sprite.Sprite tabButton = this.assetLoader.getButtonSprite("btnMenu" + (i + 1));
            // Buttons sit 133 apart along y 400, so tab 1 is at x 0 and tab 6 at x 665. The cursor
            // below starts under tab 1.
            tabButton.setPosition(i * 133, 400);
            tabButton.setTag(i + 1);
            tabButton.setZIndex(20);
            tabButton.setClickListener(this);
            this.addChild(tabButton);
            this.registerButton(tabButton);
            this.allSprites.add(tabButton);
        }
        // A z of 21 keeps the cursor above the tab buttons at z 20.
        this.tabCursor = this.assetLoader.getSprite("menuCursor");
        this.tabCursor.setPosition(0, 410);
        this.tabCursor.setZIndex(21);
        this.addChild(this.tabCursor);
    }

    /**
     * Header labels (each with a black copy one pixel down and right), the dialogs and their
     * buttons, the purchase overlay and the connecting shade; then the first tab is opened.
     */
    private void buildScene() {
        // Header values: gold and jewels at x 370, action points and minutes to full recovery at x
        // 520. Each value has a black shadow one pixel down and to the right, and the white label
        // takes its text from the shadow.
        this.goldShadow = new TextLabel(371, 7, this.font, this.playerData.gold + " G", 12, new TextStyle(TextAlign.LEFT), this.renderContext);
        this.goldShadow.setColor(0, 0, 0);
        this.goldText = new TextLabel(370, 6, this.font, this.goldShadow.getText(), 12, new TextStyle(TextAlign.LEFT), this.renderContext);
        this.countValueLabel = new TextLabel(371, 38, this.font, this.playerData.juel + " 個", 12, new TextStyle(TextAlign.LEFT), this.renderContext);
        this.countValueLabel.setColor(0, 0, 0);
        this.coinLabel = new TextLabel(370, 37, this.font, this.countValueLabel.getText(), 12, new TextStyle(TextAlign.LEFT), this.renderContext);
        this.itemCountLabel = new TextLabel(370, 37, this.font, this.countValueLabel.getText(), 12, new TextStyle(TextAlign.LEFT), this.renderContext);
        // With base 12, level 3 and bonus 0 the maximum is 14, so 9 points read "行動P 9 / 14".
        this.actionPointShadow = new TextLabel(521, 7, this.font, "行動P " + this.playerData.actionPoints + " / " + (this.playerData.baseActionPoints + (this.playerData.level - 1) + this.bonusValue), 20, new TextStyle(TextAlign.LEFT), this.renderContext);
        this.actionPointShadow.setColor(0, 0, 0);
        this.actionInfoLabel = new TextLabel(520, 6, this.font, this.actionPointShadow.getText(), 20, new TextStyle(TextAlign.LEFT), this.renderContext);
        // Minutes to full recovery equal the missing points, since updateHealTimer adds one point
        // per whole minute. With the numbers above this is 14 - 9 = 5.
        this.fullHealValueLabel = new TextLabel(521, 38, this.font, "全回復まで後 " + (this.playerData.baseActionPoints + (this.playerData.level - 1) + this.bonusValue - this.playerData.actionPoints) + " 分", 20, new TextStyle(TextAlign.LEFT), this.renderContext);
        this.fullHealValueLabel.setColor(0, 0, 0);
        this.fullRecoverLabel = new TextLabel(520, 37, this.font, this.fullHealValueLabel.getText(), 20, new TextStyle(TextAlign.LEFT), this.renderContext);

        // Every dialog box and its buttons hang on the shade, so hiding the shade closes them.
        // The boxes start hidden; each show method makes one of them visible.
        // closeButton is placed in screen coordinates by the show methods.
        this.backgroundPanel = new ActorList(0, 0, 800, 480, this.renderContext);
        this.backgroundPanel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.backgroundPanel.setColor(0, 0, 0);
        this.backgroundPanel.setAlpha(0.5F);
        this.backgroundPanel.setZIndex(60);
        this.backgroundPanel.setVisible(false);
        this.addChild(this.backgroundPanel);
        this.assetLoader.register(this.backgroundPanel);
        // Plain message box used by showPrimaryMenu. messageLabel holds its centred text.
        this.frontLayer = this.assetLoader.getSprite("msgBox");
        this.frontLayer.setPosition(200, 120);
        this.backgroundPanel.addChild(this.frontLayer);
        this.messageLabel = new TextLabel(20, 30, this.font, "", 60, new TextStyle(TextAlign.CENTER), this.renderContext);
        this.frontLayer.addChild(this.messageLabel);
        this.frontLayer.setVisible(false);
        // Box with Yes (34) and Jewel (33). showSecondaryMenu shows it when a stage costs more
        // action points than the player has.
        this.msgBoxSub = this.assetLoader.getSprite("msgBoxSub");
        this.msgBoxSub.setPosition(200, 80);
        this.backgroundPanel.addChild(this.msgBoxSub);
        this.alternateMessageLabel = new TextLabel(20, 20, this.font, "", 60, new TextStyle(TextAlign.CENTER), this.renderContext);
        this.msgBoxSub.addChild(this.alternateMessageLabel);
        this.msgBoxSub.setVisible(false);
        // Yes spends jewels on a refill (34); the jewel button opens the product list (33).
        this.bottomSprite = this.assetLoader.getButtonSprite("btnYes");
        this.bottomSprite.setPosition(40, 140);
        this.bottomSprite.setTag(34);
        this.bottomSprite.setClickListener(this);
        this.msgBoxSub.addChild(this.bottomSprite);
        this.footerSprite = this.assetLoader.getButtonSprite("btnJuel");
        this.footerSprite.setPosition(220, 140);
        this.footerSprite.setTag(33);
        this.footerSprite.setClickListener(this);
        this.msgBoxSub.addChild(this.footerSprite);
        // Box with Yes (46) and No (45). onSpriteClicked handles both tags, and 46 leads to the
        // product list through showConnecting.
        this.msgBoxJuel = this.assetLoader.getSprite("msgBoxJuel");
        this.msgBoxJuel.setPosition(200, 120);
        this.msgBoxJuel.setVisible(false);
        this.backgroundPanel.addChild(this.msgBoxJuel);
        this.yesButton = this.assetLoader.getButtonSprite("btnYes");
        this.yesButton.setPosition(40, 140);
        this.yesButton.setTag(46);
        this.yesButton.setClickListener(this);
        this.msgBoxJuel.addChild(this.yesButton);
        this.noButton = this.assetLoader.getButtonSprite("btnNo");
        this.noButton.setPosition(220, 140);
        this.noButton.setTag(45);
        this.noButton.setClickListener(this);
        this.msgBoxJuel.addChild(this.noButton);
        // Product list: five buy buttons (35-39) 60 apart, their price labels placed by showRanking.
        this.cursorMarker2 = this.assetLoader.getSprite("kakinList");
        this.cursorMarker2.setPosition(200, 0);
        this.cursorMarker2.setVisible(false);
        this.backgroundPanel.addChild(this.cursorMarker2);
        this.bgSpriteB = this.assetLoader.getButtonSprite("btnKakin1");
        this.bgSpriteC = this.assetLoader.getButtonSprite("btnKakin2");
        this.bgSpriteD = this.assetLoader.getButtonSprite("btnKakin3");
        this.bgSpriteE = this.assetLoader.getButtonSprite("btnKakin4");
        this.bgSpriteF = this.assetLoader.getButtonSprite("btnKakin5");
        Sprite[] buyButtons = {this.bgSpriteB, this.bgSpriteC, this.bgSpriteD, this.bgSpriteE, this.bgSpriteF};
        // The buttons sit at y 14, 74, 134, 194 and 254 inside the list. Each price label is five
        // pixels lower, at y 19 to 259.
        for (int i = 0; i < 5; i++) {
            buyButtons[i].setPosition(20, 14 + i * 60);
            buyButtons[i].setTag(35 + i);
            buyButtons[i].setClickListener(this);
            this.cursorMarker2.addChild(buyButtons[i]);
        }
        this.kakinCountLabel1 = new TextLabel(182, 19, this.font, "", 30, new TextStyle(TextAlign.LEFT), this.renderContext);
        this.kakinCountLabel2 = new TextLabel(182, 79, this.font, "", 30, new TextStyle(TextAlign.LEFT), this.renderContext);
        this.kakinCountLabel3 = new TextLabel(182, 139, this.font, "", 30, new TextStyle(TextAlign.LEFT), this.renderContext);
        this.kakinCountLabel4 = new TextLabel(182, 199, this.font, "", 30, new TextStyle(TextAlign.LEFT), this.renderContext);
        this.kakinCountLabel5 = new TextLabel(182, 259, this.font, "", 30, new TextStyle(TextAlign.LEFT), this.renderContext);
        this.cursorMarker2.addChild(this.kakinCountLabel1);
        this.cursorMarker2.addChild(this.kakinCountLabel2);
        this.cursorMarker2.addChild(this.kakinCountLabel3);
        this.cursorMarker2.addChild(this.kakinCountLabel4);
        this.cursorMarker2.addChild(this.kakinCountLabel5);
        // Not positioned here; every show method places it under its own box before making it
        // visible.
        this.closeButton = this.assetLoader.getButtonSprite("btnOk");
        this.closeButton.setTag(53);
        this.closeButton.setClickListener(this);
        this.backgroundPanel.addChild(this.closeButton);
        this.closeButton.setVisible(false);

        // Shown while a purchase runs (MainActivity hides it) and while the product list loads.
        this.overlayPanel = new ActorList(0, 0, 800, 480, this.renderContext);
        // 770 and 771 are the OpenGL values of GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, the same
        // blend that the dialog shade sets through the GL10 names.
        this.overlayPanel.setBlendFunction(770, 771);
        this.overlayPanel.setColor(0, 0, 0);
        this.overlayPanel.setAlpha(0.5F);
        this.overlayPanel.setZIndex(70);
        this.overlayPanel.setVisible(false);
        this.addChild(this.overlayPanel);
        this.assetLoader.register(this.overlayPanel);
        this.connectingIcon = new ActorList(0, 0, 800, 480, this.renderContext);
        this.connectingIcon.setBlendFunction(770, 771);
        this.connectingIcon.setColor(0, 0, 0);
        this.connectingIcon.setAlpha(0.5F);
        this.connectingIcon.setZIndex(70);
        this.connectingIcon.setVisible(false);
        this.addChild(this.connectingIcon);
        this.assetLoader.register(this.connectingIcon);
        sprite.Panel loading = this.assetLoader.getSprite("nowLoading");
        // Centred on the 800×480 screen: an image 300 wide and 60 high lands at (250, 210).
        loading.setPosition(400 - loading.getWidth() / 2, 240 - loading.getHeight() / 2);
        this.connectingIcon.addChild(loading);
        // The dialog handlers (33, 34, 53) hide the hall and test the shop list panel, and the
        // jewel screen replaces the clerk and desk, also before the town tab has built its own.
        this.dialogRoot = this.assetLoader.getSprite("yakata");
        this.dialogRoot.setVisible(false);
        this.backgroundImage = this.assetLoader.getSprite("listBack");
        this.backgroundImage.setVisible(false);
        // Placeholder guide image that is not added to any parent here. showItemGainedScreen
        // detaches and replaces it, and the arena panel reassigns it.
        this.spriteA = this.assetLoader.loadImage("pInfo");
        this.deskSprite = this.assetLoader.getSprite("tsukue1");
        // The battle reads the hero's stats from activity.playerStats, also when the status tab
        // has not been opened.
        updateCharacterStats();
        // The first menu of a new day shows the login bonus (onUpdate grants it and saves the day).
        java.sql.Timestamp now = new java.sql.Timestamp(System.currentTimeMillis());
        // Timestamp.toString begins with yyyy-mm-dd, so comparing the first ten characters
        // compares calendar days. loginTime is only changed in memory here.
        if (!now.toString().startsWith(this.playerData.loginTime.toString().substring(0, 10))) {
            this.playerData.loginTime = now;
            this.showMainPanel = true;
            this.backgroundPanel.setVisible(true);
        }

        // Tab 1 is built now, and backLayer and currentTab are set the way a tab 1 press in
        // onSpriteClicked sets them, so the map is ready without any press.
        Panel firstPanel = (Panel) this.kijunSprites.get(0);
        firstPanel.setVisible(true);
        this.backLayer = firstPanel;
        this.currentTab = 1;
        buildStageSelectUi(firstPanel);
        this.sortChildren();
    }

    /**
     * Handles presses on the stage map. needsRefresh works as a busy flag that every branch sets
     * on entry and clears on the way out, with two exceptions. The stage-pick branch clears it
     * inside its second timer, 0.6 s later. The stage-start branch leaves it set because the scene
     * is replaced.
     */
    private void handleEvent(Panel panel, Sprite tappedSprite) {
        if (needsRefresh) {
            return;
        }
        needsRefresh = true;
        int type = tappedSprite.getTag();
        // previous page of stages
        if (type == 22) {
            // A page change first hides the detail bar, its label and the rank buttons, so nothing
            // from the old page's picked stage stays visible.
            backgroundSprite.setVisible(false);
            stageLabel.setVisible(false);
            level1Button.setVisible(false);
            level2Button.setVisible(false);
            level3Button.setVisible(false);
            ((Panel) (hiddenList.get((activity.stageNumber / 10) - 1))).setVisible(false);
            ((Panel) (hiddenList.get((activity.stageNumber -= 10) / 10 - 1))).setVisible(true);
            // stageNumber keeps its ones digit while paging, and the page's background index is
            // stageNumber / 10 - 1. Going back from 43 to 33 hides index 3 and shows index 2. From
            // 66 upward the background at index 6 replaces the area's own.
            if (activity.stageNumber >= 66) {
                ((Panel) (hiddenList.get(activity.stageNumber / 10 - 1))).setVisible(false);
                ((Panel) (hiddenList.get(6))).setVisible(true);
            } else if (hiddenList.size() >= 7) {
                ((Panel) (hiddenList.get(6))).setVisible(false);
            }
            nextPageButton.setVisible(true);
            // No earlier page exists below 20.
            if (activity.stageNumber < 20) {
                leftButton.setVisible(false);
            }
            for (Panel stageButton : (List<Panel>) stageButtons) {
                stageButton.setVisible(false);
            }
            // Pages hold 5 icons; the area-6 page holds 7 once maxStage is above 61.
            int j = 5;
            if (activity.stageNumber > 60) {
                if (playerData.maxStage > 61) {
                    j = 7;
                }
            }
            // Earlier pages are fully unlocked, so all j icons are shown and placed here.
            for (int i = 0; i < j; i++) {
                ((Panel) (stageButtons.get(i))).setVisible(true);
                placeStageIcon(((Panel) (stageButtons.get(i))), (activity.stageNumber / 10 * 10) + i + 1);
                // A rank-3 clear of stage base + i + 1 shows that icon's star, its first child.
                StageRecord record = rankDatabase.find("RANK = 3 AND STAGE = " + ((activity.stageNumber / 10 * 10) + i + 1));
                if (record.cleared == 1) {
                    ((Panel) (stageButtons.get(i))).getChild(0).setVisible(true);
                } else {
                    ((Panel) (stageButtons.get(i))).getChild(0).setVisible(false);
                }
            }
            // The marker goes on maxStage's icon when this page is maxStage's area and the stage's
            // rank-1 record is uncleared. maxStage 43 marks icon index 2, at that icon's x + 42
            // and y - 55.
            model.StageRecord progress = rankDatabase.find("RANK = 1 AND STAGE = " + playerData.maxStage);
            if (activity.stageNumber / 10 * 10 == playerData.maxStage / 10 * 10 && progress.cleared == 0) {
                Panel target = (Panel) stageButtons.get(playerData.maxStage % 10 - 1);
                newStageMarker.setVisible(true);
                newStageMarker.setPosition(42f + target.getX(), target.getY() - 55f);
                newStageMarker.addAction(new Repeat(new EffectChain(new Action[]{
                        new Pulse(1.2f),
                        new Slide(0.7f, newStageMarker.getX(), newStageMarker.getX(), newStageMarker.getY(), newStageMarker.getY(), 10.0f)
                })));
            } else {
                newStageMarker.setVisible(false);
                newStageMarker.clearModifiers();
            }
            needsRefresh = false;
            return;
        }
        // next page of stages
        if (type == 23) {
            backgroundSprite.setVisible(false);
            stageLabel.setVisible(false);
            level1Button.setVisible(false);
            level2Button.setVisible(false);
            level3Button.setVisible(false);
            ((Panel) (hiddenList.get((activity.stageNumber / 10) - 1))).setVisible(false);
            ((Panel) (hiddenList.get((activity.stageNumber += 10) / 10 - 1))).setVisible(true);
            if (activity.stageNumber >= 66) {
                ((Panel) (hiddenList.get(activity.stageNumber / 10 - 1))).setVisible(false);
                ((Panel) (hiddenList.get(6))).setVisible(true);
            } else if (hiddenList.size() >= 7) {
                ((Panel) (hiddenList.get(6))).setVisible(false);
            }
            leftButton.setVisible(true);
            // The next arrow hides when fewer than 10 stages lie past this page's base. Paging
            // from 21 to 31 with maxStage 35 gives 35 - 30 = 5, so no further page is offered.
            if (playerData.maxStage - (activity.stageNumber / 10 * 10) < 10) {
                nextPageButton.setVisible(false);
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
            // All icons are hidden first and only get their stars here; the loop below shows the
            // unlocked ones.
            for (int k = 0; k < j; k++) {
                ((Panel) (stageButtons.get(k))).setVisible(false);
                StageRecord record = rankDatabase.find("RANK = 3 AND STAGE = " + ((activity.stageNumber / 10 * 10) + k + 1));
                if (record.cleared == 1) {
                    ((Panel) (stageButtons.get(k))).getChild(0).setVisible(true);
                } else {
                    ((Panel) (stageButtons.get(k))).getChild(0).setVisible(false);
                }
            }
            // On the newest page only unlocked stages appear: maxStage 43 with stageNumber 41
            // shows 43 - 40 = 3 icons.
            int maxStage = playerData.maxStage;
            int stageNumber = activity.stageNumber;
            int maxSlots = maxStage - (stageNumber / 10 * 10);
            if (maxSlots <= j) {
                j = maxSlots;
            }
            for (int i = 0; i < j; i++) {
                ((Panel) (stageButtons.get(i))).setVisible(true);
                placeStageIcon(((Panel) (stageButtons.get(i))), (activity.stageNumber / 10 * 10) + i + 1);
            }
            model.StageRecord progress = rankDatabase.find("RANK = 1 AND STAGE = " + playerData.maxStage);
            if (activity.stageNumber / 10 * 10 == playerData.maxStage / 10 * 10 && progress.cleared == 0) {
                Panel target = (Panel) stageButtons.get(playerData.maxStage % 10 - 1);
                newStageMarker.setVisible(true);
                newStageMarker.setPosition(42f + target.getX(), target.getY() - 55f);
                newStageMarker.addAction(new Repeat(new EffectChain(new Action[]{
                        new Pulse(1.2f),
                        new Slide(0.7f, newStageMarker.getX(), newStageMarker.getX(), newStageMarker.getY(), newStageMarker.getY(), 10.0f)
                })));
            } else {
                newStageMarker.setVisible(false);
                newStageMarker.clearModifiers();
            }
            needsRefresh = false;
            return;
        }
        // a stage was picked: show its details and rank buttons
        if (type == 19) {
            StageRecord localStageRecord;
            // The tens digit of the current page is kept and the icon's user data, 1 to 7,
            // supplies the stage. Page 47 and icon 3 give 43.
            activity.stageNumber = 10 * (activity.stageNumber / 10);
            activity.stageNumber += (Integer) tappedSprite.getUserData();
            ((Panel) (hiddenList.get(activity.stageNumber / 10 - 1))).setVisible(true);
            if (activity.stageNumber >= 66) {
                ((Panel) (hiddenList.get(activity.stageNumber / 10 - 1))).setVisible(false);
                ((Panel) (hiddenList.get(6))).setVisible(true);
            } else if (hiddenList.size() >= 7) {
                ((Panel) (hiddenList.get(6))).setVisible(false);
            }
            // In area 6 the title depends on whether the picked stage is 66 or higher. It
            // overrides the title that placeStageIcon set.
            if (activity.stageNumber >= 66) {
                dayLabel.setText("\u6681\u306e\u7a7a");
            } else if (activity.stageNumber >= 60) {
                dayLabel.setText("\u6771\u306e\u7a7a");
            }
            stageLabel.setText("\u30b9\u30c6\u30fc\u30b8\n   " + activity.stageNumber / 10 + " - " + activity.stageNumber % 10);
            // Rank 1's record supplies the cost shown here, which the rank buttons check.
            stageRecord = rankDatabase.find("RANK = 1 AND STAGE = " + activity.stageNumber);
            actionLabel.setText("\u884c\u52d5P " + stageRecord.cost + " \u6d88\u8cbb");
            // The stage's rank records decide the stars and which rank buttons are enabled. A rank
            // with no record leaves its button as the previous pick left it.
            Iterator iterator = rankDatabase.findAll("STAGE = " + activity.stageNumber).iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                localStageRecord = (StageRecord) iterator.next();
                // Each cleared rank enables the next rank's button. Clearing rank 1 enables
                // level2Button, and clearing rank 2 enables level3Button.
                if (localStageRecord.rank == 1) {
                    if (localStageRecord.cleared == 1) {
                        level1Button.getChild(0).setVisible(true);
                        level2Button.setEnabled(true);
                    } else {
                        level1Button.getChild(0).setVisible(false);
                        level2Button.setEnabled(false);
                    }
                }
                if (localStageRecord.rank == 2) {
                    if (localStageRecord.cleared == 1) {
                        level2Button.getChild(0).setVisible(true);
                        level3Button.setEnabled(true);
                    } else {
                        level2Button.getChild(0).setVisible(false);
                        level3Button.setEnabled(false);
                    }
                }
                if (localStageRecord.rank == 3) {
                    if (localStageRecord.cleared == 1) {
                        level3Button.getChild(0).setVisible(true);
                    } else {
                        level3Button.getChild(0).setVisible(false);
                    }
                }
            }
            // Everything is made visible at alpha 0 and faded in by the timers below, while the
            // bar gets its own ColorTint and ScaleTween.
            backgroundSprite.setVisible(true);
            stageLabel.setVisible(true);
            actionLabel.setVisible(true);
            level1Button.setVisible(true);
            level2Button.setVisible(true);
            level3Button.setVisible(true);
            stageLabel.setAlpha(0.0f);
            actionLabel.setAlpha(0.0f);
            level1Button.setAlpha(0.0f);
            level2Button.setAlpha(0.0f);
            level3Button.setAlpha(0.0f);
            level1Button.getChild(0).setAlpha(0.0f);
            level2Button.getChild(0).setAlpha(0.0f);
            level3Button.getChild(0).setAlpha(0.0f);
            ease.Easing easing = Easing.create();
            backgroundSprite.addAction(new ActionSequence(new Action[]{
                    new ColorTint(0.5f, 0.0f, 0.7f),
                    new ScaleTween(0.5f, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f, backgroundSprite.getY() - 66f, easing)
            }));
            // The fade-in starts after 0.4 s, and the tutorial step and needsRefresh follow 0.2 s
            // later, so presses during those 0.6 s are ignored.
            startEffect(new DelayedAction(0.4f, new timer.Action() {
                @Override
                public void run(DelayedAction delayedaction) {
                    stageLabel.addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    actionLabel.addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    level1Button.addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    level2Button.addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    level3Button.addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    level1Button.getChild(0).addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    level2Button.getChild(0).addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    level3Button.getChild(0).addAction(new ColorTint(0.2f, 0.0f, 1.0f));
                    startEffect(new DelayedAction(0.2f, new timer.Action() {
                        @Override
                        public void run(DelayedAction delayedaction) {
                            // During the walk-through, picking a stage replaces hint info2 with
                            // info3 and moves the pointer to (220, 70).
                            if (tutorialStep == 2) {
                                tutorialInfo2.detachSelf();
                                tutorialStep = 3;
                                infoSprite = assetLoader.getSprite("info3");
                                infoSprite.setPosition(265.0F, 145.0F);
                                addChild(infoSprite);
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
            // The Yes/Jewel dialog is closed the same way the 53 branch of onSpriteClicked closes
            // a dialog.
            backgroundPanel.setVisible(false);
            hideSprite(bottomSprite);
            hideSprite(footerSprite);
            hideSprite(closeButton);
            dialogRoot.setVisible(false);
            // With fewer than 15 jewels the shortage text replaces this dialog in the plain
            // message box, and nothing is spent.
            if (playerData.juel < 15) {
                needsRefresh = false;
                showPrimaryMenu("\u30b8\u30e5\u30a8\u30eb\u304c\u8db3\u308a\u307e\u305b\u3093\u3002");
                return;
            }
            // Tab buttons are registered again right away, and the map's own buttons on the next
            // update-thread run.
            for (Object obj : allSprites) {
                Sprite button = (Sprite) obj;
                registerButton(button);
            }
            // Posted to run later, after the registerButton pass above. Each Sprite in backLayer is
            // hidden and shown again.
            activity.runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    for (int j = 0; j < backLayer.childCount(); j++) {
                        if (backLayer.getChild(j) instanceof Sprite) {
                            hideSprite((Sprite) (backLayer.getChild(j)));
                            registerButton((Sprite) (backLayer.getChild(j)));
                        }
                    }
                }
            });
            // The maximum is baseActionPoints + (level - 1) + bonusValue. With base 10, level 5 and
            // bonus 2 the maximum is 16, so a refill sets 16 and the countdown label then reads 0.
            playerData.actionPoints = playerData.baseActionPoints + (playerData.level - 1) + bonusValue;
            // Jewels are taken and saved together with the refilled points. Every header label is
            // then rebuilt from playerData.
            playerData.juel -= 15;
            saveManager.save(playerData);
            coinLabel.setText(playerData.juel + " \u500b");
            countValueLabel.setText(coinLabel.getText());
            itemCountLabel.setText(coinLabel.getText());
            actionInfoLabel.setText("\u884c\u52d5P " + playerData.actionPoints + " / " + (playerData.baseActionPoints + (playerData.level - 1) + bonusValue));
            actionPointShadow.setText(actionInfoLabel.getText());
            fullRecoverLabel.setText("\u5168\u56de\u5fa9\u307e\u3067\u5f8c " + (playerData.baseActionPoints + (playerData.level - 1) + bonusValue - playerData.actionPoints) + " \u5206");
            fullHealValueLabel.setText(fullRecoverLabel.getText());
            fullRecoverLabel.setPivotX(fullRecoverLabel.getX());
            fullHealValueLabel.setPivotX(fullHealValueLabel.getX());
            needsRefresh = false;
            return;
        }
        // start the chosen stage at rank 1, 2 or 3
        if ((type == 81) || (type == 82) || (type == 83)) {
            // With too few points the Yes/Jewel dialog opens. needsRefresh is cleared so that the
            // dialog's buttons can be pressed.
            if (playerData.actionPoints < stageRecord.cost) {
                showSecondaryMenu("\u884c\u52d5P\u304c\u8db3\u308a\u307e\u305b\u3093\u3002\n\u30b8\u30e5\u30a8\u30eb15\u500b\u3067\u5168\u56de\u5fa9\u3067\u304d\u307e\u3059\u3002\n\u30b8\u30e5\u30a8\u30eb\u3092\u4f7f\u7528\u3057\u307e\u3059\u304b\uff1f");
                needsRefresh = false;
                return;
            }
            // lastRecoveryTime is stamped only when points are spent from a full pool.
            if (playerData.actionPoints == playerData.baseActionPoints + (playerData.level - 1) + bonusValue) {
                playerData.lastRecoveryTime = new Timestamp(System.currentTimeMillis());
            }
            // Kinds 81, 82 and 83 map to rank 1, 2 and 3.
            switch (type) {
                case 81:
                    activity.rank = 1;
                    break;
                case 82:
                    activity.rank = 2;
                    break;
                case 83:
                    activity.rank = 3;
                    break;
            }
            // 27 overlay tiles in a row, each placed 30 to the right of the previous one.
            for(int i = 0; i<27;i++){
                entity.Actor kuro = assetLoader.getSprite("kuro");
                addChild(kuro);
                kuro.setZIndex(100);
                kuro.setX(i*30);
                // Pulse serves as a wait in these chains; the same class is named startDelay and
                // pause elsewhere. Tile i waits 0.1 + 0.02·i s, so the 27 tiles, 30 px apart from
                // x 0 to 780, close from left to right. Tile 26 starts 0.52 s after tile 0.
                kuro.addAction(new EffectChain(new Action[]{
                        new ScaleTween(0,0,0,0,0,0,0),
                        new Pulse(0.1f),
                        new Pulse(0.02f*i),
                        new ScaleTween(0.2f,0,1.01f ,1,1,0,0)
                }));
            }
            // This flag is on the activity, not this scene's own inputLocked field. Nothing here
            // clears it because the scene is replaced.
            activity.inputLocked = true;
            sprite.Panel nowLoading = assetLoader.getSprite("nowLoading");
            nowLoading.setPosition(30,380);
            addChild(nowLoading);
            nowLoading.setAlpha(0);
            nowLoading.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            nowLoading.addAction(new EffectChain(new Action[] {
                    new Pulse(0.2f),
                    new ColorTint(0.65f,0,1),
            }));
            // Math.random() * 7 truncates to 0 to 6, picking one of tenin0 to tenin6.
            int num = (int)(Math.random()*7.0);
            Image clerk = assetLoader.loadImage("tenin"+num);
            clerk.setPosition(417,387);
            clerk.setScale(2);
            clerk.setAlpha(0);
            addChild(clerk);
            clerk.setFrame(3);
            clerk.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            clerk.addAction(new EffectChain(new Action[] {
                    new Pulse(0.3f),
                    new ColorTint(0.65f,0,1),
            }));

            // Runs at 0.85 s, after the last tile's 0.62 s wait and 0.2 s ScaleTween. The player
            // is saved, the loader unloads everything and the scene stack is cleared. A new
            // BattleScene is then made current, with activity.stageNumber and activity.rank
            // already set.
            startEffect(new DelayedAction(0.85f, new timer.Action() {
                @Override
                public void run(DelayedAction delayedaction) {
                    saveManager.save(playerData);
                    assetLoader.unloadAll();
                    activity.getSceneStack().clear();
                    BattleScene battleScene = new BattleScene(getTarget());
                    getTarget().getSettingsStore().setScene(battleScene);
                    getTarget().setCurrentScene(battleScene);
                }
            }));
        }
    }

	/**
	 * 押されたボタンのタグに応じて画面の表示を切り替える。
	 * 
	 * @param panel
	 *            スプライトを追加するグループ
	 * @param sprite
	 *            押されたボタン
	 */
	private void applyCommand(Panel panel, Sprite sprite) {
		// Tags 43 and 44 switch between the two character pages. The pressed page's button is
		// disabled and shows frame 1, and the other is enabled with frame 0.
		if (sprite.getTag() == 43) {
			btnStatus.setEnabled(false);
			btnStatus.setFrame(1);
			btnJukuren.setEnabled(true);
			btnJukuren.setFrame(0);
			onPanel.setVisible(true);
			offPanel.setVisible(false);
		}
		if (sprite.getTag() == 44) {
			btnStatus.setEnabled(true);
			btnStatus.setFrame(0);
			btnJukuren.setEnabled(false);
			btnJukuren.setFrame(1);
			onPanel.setVisible(false);
			offPanel.setVisible(true);
		}

		if (sprite.getTag() == 22 || sprite.getTag() == 23) {
			// キャラクター番号は 1～6 で循環する
			if (sprite.getTag() == 22) {
				if (playerData.characterId == 1){
					playerData.characterId = 6;
				}else{
					playerData.characterId -= 1;

				}
			}
			if (sprite.getTag() == 23) {
				if (playerData.characterId == 6){
					playerData.characterId = 1;
				}else{
					playerData.characterId += 1;
				}

			}
			// The portrait is replaced rather than updated. The old image is detached, p<id> is
			// loaded for the new character, and the stats are recomputed from that character's
			// stored row before the labels are rewritten.
			cardSprite.detachSelf();
			cardSprite = assetLoader.loadImage("p" + playerData.characterId);
			cardSprite.setPosition(110, 70);
			cardSprite.animate(GameDataTables.tenFrameLoop);
			cardSprite.setScale((float) 2);
			panel.addChild(cardSprite);
			cardSprite.setFlipped(true);
			// characterId is saved at once, so the choice holds even if the scene is left right
			// after.
			saveManager.save(playerData);
			updateCharacterStats();
			// The name sits on the label's second line, and the black descText copies the whole
			// text.
			levelLabel.setText("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000 \n" + baseStats.name);
			descText.setText(levelLabel.getText());
			String stats = "       \n" + baseStats.maxHp;
			stats += "\n" + baseStats.maxBp;
			stats += "\n" + baseStats.power;
			stats += "\n" + baseStats.defense;
			stats += "\n" + baseStats.speed;
			stats += "\n" + baseStats.luck;
			abilityText.setText(stats);
			abilityTextShadow.setText(stats);
			// The bonus must be recomputed because its percentages are taken of baseStats, which
			// updateCharacterStats has just replaced.
			computeEquipBonus();
			// Each stat always yields exactly one line, even a blank one, so the "+n" lines stay
			// beside the six stat lines in the order maxHp, maxBp, power, defense, speed, luck. Zero or
			// negative bonuses leave that line empty.
			String bonusText = "";
			if (bonusStats.maxHp > 0) {
				bonusText += "\n+" + bonusStats.maxHp;
			} else {
				bonusText += "\n";
			}
			if (bonusStats.maxBp > 0) {
				bonusText += "\n+" + bonusStats.maxBp;
			} else {
				bonusText += "\n";
			}
			if (bonusStats.power > 0) {
				bonusText += "\n+" + bonusStats.power;
			} else {
				bonusText += "\n";
			}
			if (bonusStats.defense > 0) {
				bonusText += "\n+" + bonusStats.defense;
			} else {
				bonusText += "\n";
			}
			if (bonusStats.speed > 0) {
				bonusText += "\n+" + bonusStats.speed;
			} else {
				bonusText += "\n";
			}
			if (bonusStats.luck > 0) {
				bonusText += "\n+" + bonusStats.luck;
			} else {
				bonusText += "\n";
			}
			detailText.setText(bonusText);
			hosiIconBig.setVisible(false);
			hosiIconSmall.setVisible(false);
			// Ranks 1 to 4 show JP against 20, 30, 40 and 50; for example, level=3 and exp=12 show "JP
			// 12 / 40". Rank 5 shows the master text and both star icons. Any other value leaves
			// the hint text unchanged with the icons hidden.
			switch (baseStats.level) {
			case 1:
				hintLabel.setText("JP " + baseStats.exp + " / 20");
				break;
			case 2:
				hintLabel.setText("JP " + baseStats.exp + " / 30");
				break;
			case 3:
				hintLabel.setText("JP " + baseStats.exp + " / 40");
				break;
			case 4:
				hintLabel.setText("JP " + baseStats.exp + " / 50");
				break;
			case 5:
				hosiIconBig.setVisible(true);
				hosiIconSmall.setVisible(true);
				hintLabel.setText("    マスター");
				break;
			}
			rankTextB.setText(hintLabel.getText());
			// Stars of the previous character are removed before one star per mastery level is
			// added.
			kijunPanel.detachChildren();
			// One star per rank, stacked 57 apart: level=3 puts stars at y 0, 57 and 114.
			for (int i = 0; i < baseStats.level; i++) {
				entity.Actor hosi = assetLoader.getSprite("hosi");
				hosi.setScale(1.2f);
				hosi.setPosition((float) 0, (float) i * 57);
				kijunPanel.addChild(hosi);
			}
			countText.setText("" + baseStats.level);
			countTextB.setText(countText.getText());
			String skillLines = "";
			skillLines += "" + baseStats.firstSkill;
			// firstSkillStat and secondSkillStat must be valid indices into statNames.
			skillLines += "\n" + GameDataTables.statNames[baseStats.firstSkillStat] + "アップ";
			skillLines += "\n" + baseStats.secondSkill;
			skillLines += "\n" + GameDataTables.statNames[baseStats.secondSkillStat] + "アップ";
			skillLines += "\nLV1\uff5eLV4の効果を全キャラに適用";
			skillText.setText(skillLines);
			skillTextB.setText(skillLines);
		}

		if (sprite.getTag() == 40) {
			// 名前の変更
			showNameInputDialog();
		}

		// Tag 42 opens the companion list. The scene buttons are hidden and bottomGroup is shown
		// at once. Filling the ListView, reading the cards and wiring the row listener all happen
		// in one runnable on the UI thread.
		if (sprite.getTag() == 42) {
			btnOk.setVisible(false);
			// arrowGroup is the equipment tab's kind arrow; it exists only once that tab is built.
			if (arrowGroup != null) arrowGroup.setVisible(false);
			hideSprite(btnOk);
			hideSprite(btnLeft);
			hideSprite(btnRight);
			hideSprite(btnName);
			hideSprite(btnOtomo);
			hideSprite(btnStatus);
			hideSprite(btnJukuren);
			bottomGroup.setVisible(true);
			if (previewCard != null) {
				previewCard.setVisible(false);
			}
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((TextView) activity.findViewById(R.id.textview4)).setText("");
					((TextView) activity.findViewById(R.id.textview5)).setText("");
					((TextView) activity.findViewById(R.id.textview6)).setText("");
					((TextView) activity.findViewById(R.id.textview31)).setText("");
					// A new adapter replaces the previous list's rows. The activity keeps it in
					// activity.adapter, which the shop rows also use.
					activity.adapter = new ItemAdapter(activity);
					final ListView listView = (ListView) activity.findViewById(R.id.listview);
					listView.setOnItemClickListener(activity);
					listView.setAdapter(activity.adapter);


					List itemCardList = itemTable.getAll();
					final List filteredRef = new ArrayList();
					// btnOtomo carries the current companion card in its user data, set in
					// buildStatusPanel and by the OK branch. That card can therefore be listed and
					// marked "E" even when it sits in one of the ten slots.
					CardEntry currentItem = (CardEntry) sprite.getUserData();
					for (Iterator cardIterator = itemCardList.iterator(); cardIterator
							.hasNext();) {
						CardEntry owned = (CardEntry) cardIterator.next();
						// The catalogue entry's id is overwritten with the owned card's id. Every
						// row in filteredRef therefore carries a card id, which the row click
						// looks up with itemTable.findById.
						model.ItemData itemData = skillTable.findById(owned.itemId);
						itemData.id = owned.id;
						boolean isEquipped = false;
						// A card counts as equipped when its id equals any of the ten slots slot1 to
						// slot10.
						if (owned.id == equipSlots.slot1
								|| owned.id == equipSlots.slot2
								|| owned.id == equipSlots.slot3
								|| owned.id == equipSlots.slot4
								|| owned.id == equipSlots.slot5
								|| owned.id == equipSlots.slot6
								|| owned.id == equipSlots.slot7
								|| owned.id == equipSlots.slot8
								|| owned.id == equipSlots.slot9
								|| owned.id == equipSlots.slot10) {
							isEquipped = true;
						}
						// Only cards whose category name is the entry at index 8 of categoryNames
						// are listed.
						String categoryName = GameDataTables.categoryNames[itemData.category];
						if (categoryName == GameDataTables.categoryNames[8]) {
							if (isEquipped == false) {
								filteredRef.add(itemData);
							} else if (currentItem != null && isEquipped == true
									&& owned.id == currentItem.id) {
								// 装備中で、そのカード自身
								filteredRef.add(itemData);
							} else {
								// 他の枠で装備中のカードは表示しない
							}
						}
					}
					// The count is shown against a fixed 19.
					final String countResult = "取得数 " + filteredRef.size() + " / 19";
					((TextView) activity.findViewById(R.id.textview6)).setText(countResult);
					for (Iterator iterator = filteredRef.iterator(); iterator
							.hasNext();) {
						ItemData item = (ItemData) iterator.next();
						ItemListEntry row = new ItemListEntry();
						try {
							String category = GameDataTables.categoryNames[item.category];
							// For category name C and imageNo=3 the path is "gfx/item/C/C3a.png".
							String iconPath = "gfx/item/" + category + "/"
									+ category + item.imageNo
									+ "a.png";
							InputStream iconStream = activity
									.getResources()
									.getAssets()
									.open(iconPath);
							try {
								Bitmap icon = BitmapFactory.decodeStream(iconStream);
								row.icon = icon;
							} finally {
								iconStream.close();
							}
						} catch (IOException e) {
						}
						model.CardEntry owned = itemTable.findById(item.id);
						// Only the current companion's row is marked "E".
						if (currentItem != null && owned.id == currentItem.id) {
							row.mark = "E";
						} else {
							row.mark = "";
						}
						row.name = item.name;
						row.priceText = "";
						activity.adapter.add(row);
					}


					// listViewに項目をクリックしたときの処理
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView parent,
								View view, int index, long id) {
							btnOk.setVisible(true);
							ItemData itemData = (ItemData) filteredRef
									.get(index);
							CardEntry owned = itemTable
									.findById(itemData.id);
							// OK stays hidden when the tapped card already sits in one of the ten
							// slots slot1 to slot10.
							if (owned.id == equipSlots.slot1
									|| owned.id == equipSlots.slot2
									|| owned.id == equipSlots.slot3
									|| owned.id == equipSlots.slot4
									|| owned.id == equipSlots.slot5
									|| owned.id == equipSlots.slot6
									|| owned.id == equipSlots.slot7
									|| owned.id == equipSlots.slot8
									|| owned.id == equipSlots.slot9
									|| owned.id == equipSlots.slot10
									) {//すでにセットされたアイテムの場合
								btnOk.setVisible(false);
								hideSprite(btnOk);
							} else {
								btnOk.setVisible(true);
								hideSprite(btnOk);
								registerButton(btnOk);
							}
							if (previewCard != null) {
								previewCard.setVisible(false);
							}
							// A new preview sprite is loaded for each tap; the previous one is
							// only hidden, not detached.
							previewCard = assetLoader.loadImage(GameDataTables.categoryNames[itemData.category]
									+ itemData.imageNo);
							previewCard.setPosition(16, 70);
							previewCard.setScale((float) 1.6);
							previewCard.animate(GameDataTables.tenFrameLoopB);
							bottomGroup.addChild(previewCard);
							previewCard.setVisible(true);
							String description = itemData.description + "\n";
							heartGroup.detachChildren();
							for (int i = 0; i < owned.level; i++) {
								Actor hosi;
								// Per index i, odd positions (1, 3, 5) draw nothing. Even
								// positions draw "heart", except that the last one draws "heart1"
								// when owned.level is odd. Example: level=3 gives heart at 0 and heart1 at
								// 2; level=4 gives heart at 0 and 2.
								if (i == 0 && owned.level == 1 || i == 2
										&& owned.level == 3 || i == 4
										&& owned.level == 5) {
									hosi = assetLoader.getSprite("heart1");
									hosi.setX(i * 13);
									hosi.setScale((float) 0.9);
									heartGroup.addChild(hosi);
								} else if (i == 1 || i == 3
										|| i == 5) {

								} else {
									hosi = assetLoader.getSprite("heart");
									hosi.setX(i * 13);
									hosi.setScale((float) 0.9);
									heartGroup.addChild(hosi);
								}
							}
							((TextView) activity.findViewById(R.id.textview4)).setText(itemData.name);
							((TextView) activity.findViewById(R.id.textview5)).setText(description);
							// btnOk carries the chosen card id; the 51 branch reads it back
							// through getUserData and casts it to int.
							btnOk.setUserData(itemData.id);
						}
					});

					//カードがセットされていれば
					selectedIndex = bodyItemButtons.indexOf(sprite);
					// selectedSlot now points at btnOtomo, so the OK branch stores the chosen card
					// back on it and rebuilds its children.
					selectedSlot = sprite;
					CardEntry mycard = (CardEntry) sprite.getUserData();
					// With a current companion, its preview, hearts and texts show before any tap,
					// and btnOk already holds its id.
					if (mycard != null) {
						ItemData itemData = skillTable
								.findById(mycard.itemId);
						btnOk.setUserData(mycard.id);
						if (previewCard != null) {
							previewCard.setVisible(false);
						}
						previewCard = assetLoader.loadImage(GameDataTables.categoryNames[itemData.category]
								+ itemData.imageNo);
						previewCard.setPosition(16, 70);
						previewCard.setScale((float) 1.6);
						bottomGroup.addChild(previewCard);

						String description = itemData.description + "\n";
						heartGroup.detachChildren();
						for (int i = 0; i < mycard.level; i++) {
							Actor hosi;
							if (i == 0 && mycard.level == 1 || i == 2
									&& mycard.level == 3 || i == 4
									&& mycard.level == 5) {
								hosi = assetLoader.getSprite("heart1");
								hosi.setX(i * 13);
								hosi.setScale((float) 0.9);
								heartGroup.addChild(hosi);
							} else if (i == 1 || i == 3
									|| i == 5) {

							} else {
								hosi = assetLoader.getSprite("heart");
								hosi.setX(i * 13);
								hosi.setScale((float) 0.9);
								heartGroup.addChild(hosi);
							}
						}
						((TextView) activity.findViewById(R.id.textview4)).setText(itemData.name);
						((TextView) activity.findViewById(R.id.textview5)).setText(description);
					}
					// The list is shown and Cancel enabled unless tutorialType is 2;
					// setVisibility(0) is View.VISIBLE.
					if (tutorialType != 2) {
						registerButton(btnCancel);
						listView.setVisibility(0);
					}
					((TextView) activity.findViewById(R.id.textview4)).setVisibility(0);
					((TextView) activity.findViewById(R.id.textview5)).setVisibility(0);
					((TextView) activity.findViewById(R.id.textview6)).setVisibility(0);
					((TextView) activity.findViewById(R.id.textview31)).setVisibility(0);
				}
			});
		}

		// 51 is the companion list's OK and 52 its Cancel. Both hide the list and return the
		// character tab's buttons, and only 51 changes the companion.
		if (sprite.getTag() == 51 || sprite.getTag() == 52) {
			hideListViews();
			assetLoader.reset();
			btnOk.setVisible(false);
			hideSprite(btnOk);
			hideSprite(btnCancel);
			registerButton(btnLeft);
			registerButton(btnRight);
			registerButton(btnName);
			registerButton(btnOtomo);
			registerButton(btnStatus);
			registerButton(btnJukuren);
			bottomGroup.setVisible(false);
			if (sprite.getTag() == 51) {
				// This cast relies on btnOk having been given a card id by setUserData, either on a list
				// tap or when the slot already holds a card.
				int chosenCardId = (int) sprite.getUserData();
				CardEntry chosenCard = itemTable
						.findById(chosenCardId);
				// companionId takes the chosen card id; equipSlots goes to equipmentStore only after
				// the display has been rebuilt.
				equipSlots.companionId = chosenCard.id;
				// The chosen card's catalogue entry supplies the new image and the name for both
				// name labels.
				ItemData itemData = skillTable
						.findById(chosenCard.itemId);
				selectedSlot.detachChildren();
				enhanceSprite.detachChildren();
				enhanceSprite.detachSelf();
				enhanceSprite = assetLoader.loadImage(GameDataTables.categoryNames[itemData.category]
						+ itemData.imageNo);
				enhanceSprite.setPosition(115, 231);
				enhanceSprite.animate(GameDataTables.tenFrameLoopB);
				enhanceSprite.setScale((float) 2);
				panel.addChild(enhanceSprite);
				enhanceNameText.setText("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000 \n" + itemData.name);
				descriptionLabel.setText("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000 \n" + itemData.name);
				selectedSlot.setUserData(chosenCard);
				// Hearts use the layout of buildStatusPanel: icons 6 px apart from x -14 at scale
				// 0.4, with a full heart for each pair of levels and a half heart for an odd last
				// level.
				for (int i = 0; i < chosenCard.level; i++) {
					Actor hosi;
					if (i == 0 && chosenCard.level == 1 || i == 2
							&& chosenCard.level == 3 || i == 4 && chosenCard.level == 5) {
						hosi = assetLoader.getSprite("heart1");
						hosi.setPosition((float) (i * 6 - 14), (float) 24);
						hosi.setScale((float) 0.4);
						enhanceSprite.addChild(hosi);
					} else if (i == 1 || i == 3 || i == 5) {

					} else {
						hosi = assetLoader.getSprite("heart");
						hosi.setPosition((float) (i * 6 - 14), (float) 24);
						hosi.setScale((float) 0.4);
						enhanceSprite.addChild(hosi);
					}
				}
				if (chosenCard.level == 6) {
					sixHeartBadge.setVisible(true);
				} else {
					sixHeartBadge.setVisible(false);
				}
				equipmentStore.save(equipSlots);
			}
		}
	}

	/**
	 * Handles presses on the equipment tab. 55 is a weapon slot, 61 and 62 the list's two kind
	 * buttons, 56 the body slot, 57 an accessory slot, and 51 and 52 the list's OK and Cancel.
	 * Slot and kind presses fill an Android ListView on the UI thread. OK writes the choice into
	 * equipSlots and saves it.
	 */
	private void refreshSelection(Panel panel, final Sprite item) {
		int type = item.getTag();
		// For a weapon slot or a kind button, the body buttons and the previous preview are hidden
		// first, and then the weapon list is built.
		if(type == 55 || type == 61 || type == 62) {
			//装備
			confirmButton.setVisible(false);
			arrowGroup.setVisible(true);

			hideSprite(confirmButton);
			renderer.beginEdit();


			Iterator i;
			for(i=bodyItemButtons.iterator();i.hasNext();) {
				Sprite button = (Sprite)i.next();
				hideSprite(button);
			}
			if(contentGroup!=null) contentGroup.setVisible(false);

			// A slot press remembers the slot and keeps the slot's card on arrowGroup. A kind
			// press keeps that card and only moves the arrow to the pressed kind button.
			if(type == 55) {
				selectedIndex = equipItemButtons.indexOf(item);
				selectedSlot = item;
				arrowGroup.setUserData(item.getUserData());


			}else{
				arrowGroup.setX(item.getX());
			}

			activity.runOnUiThread(new Runnable() {
					public void run() {
						((TextView)activity.findViewById(R.id.textview1)).setText("");
						((TextView)activity.findViewById(R.id.textview2)).setText("");
						((TextView)activity.findViewById(R.id.textview31)).setText("");
						((TextView)activity.findViewById(R.id.textview32)).setText("");

						activity.adapter = new ItemAdapter(activity);

						ListView listView = ((ListView)(activity.findViewById(R.id.listview2)));
						listView.setOnItemClickListener(activity);
						listView.setAdapter(activity.adapter);

						List items = itemTable.getAll();
						final List list = new ArrayList();
						// k chooses what is listed: 1 stands for categories 1 to 3, and 4 for
						// category 4. An empty slot or kind 61 gives 1, a filled slot takes its
						// card's category, and 62 gives 4.
						int k = 1;
						if(type == 55) {
							//装備
							if(item.getUserData()!=null){
								CardEntry card = (CardEntry)item.getUserData();
								ItemData im = (skillTable.findById(card.itemId));
								k = im.category;
							}

							// The arrow moves to the kind button that matches the slot's category.
							if(k==1||k==2||k==3){
								arrowGroup.setX(equipSpriteD.getX());
							}else if(k==4){
								arrowGroup.setX(equipSpriteE.getX());
							}
						}else if(type == 62){
							k = 4;
						}

						// Cards in slots 1 to 10 are left out, except the one in the selected
						// slot, which is listed with the mark "E".
						CardEntry selectedCard = (CardEntry)(GameScene.this.selectedSlot.getUserData());
						for(Iterator cardIterator = items.iterator();cardIterator.hasNext();) {
							CardEntry card = (CardEntry)cardIterator.next();
							ItemData im = (skillTable.findById(card.itemId));
							// Stamps the card id onto the ItemData so a row can be mapped back to
							// its card with itemTable.findById(im.id).
							im.id = card.id;

							boolean isEquipped = false;
							if(card.id==equipSlots.slot1||card.id==equipSlots.slot2||card.id==equipSlots.slot3||card.id==equipSlots.slot4
								||   card.id==equipSlots.slot5||card.id==equipSlots.slot6||card.id==equipSlots.slot7||card.id==equipSlots.slot8
								||   card.id==equipSlots.slot9||card.id==equipSlots.slot10){
								isEquipped = true;
							}
							if(k==4){
								if (categoryNames[im.category] == categoryNames[k] && (!isEquipped || (selectedCard!=null&&isEquipped&&card.id==selectedCard.id))) {
									list.add(im);
								}
							}else{
								if (categoryNames[im.category] == categoryNames[1] || categoryNames[im.category] == categoryNames[2] || categoryNames[im.category] == categoryNames[3]) {
									if (!isEquipped || (selectedCard!=null&&isEquipped&&card.id==selectedCard.id)) {
										list.add(im);
									}
								}
							}
						}
						for(Iterator itemIterator = list.iterator();itemIterator.hasNext();) {
							ItemData im = (ItemData)itemIterator.next();
							ItemListEntry e = new ItemListEntry();
							try {
								// Equipment icons use the plain "<name><imageNo>.png" file, where
								// the companion list uses the "a.png" variant.
								InputStream is = activity.getResources().getAssets().open("gfx/item/" + categoryNames[im.category] + "/" + categoryNames[im.category] + im.imageNo + ".png");
								try {
									e.icon = BitmapFactory.decodeStream(is);
								} finally {
									is.close();
								}
							}catch(IOException ex) {

							}
							CardEntry card = itemTable.findById(im.id);
							int level = card.level;
							// Category 4 shows a count ("n個入"), and other categories show a level
							// ("Lv n").
							if(im.category == 4){
								e.name = im.name + " " + level + "個入";
							}else{
								e.name = im.name + " Lv" + level;
							}

							if(selectedCard!=null&&card.id==selectedCard.id) e.mark = "E";
							else e.mark = "";
							e.priceText = "";

							activity.adapter.add(e);
						}


						listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener(){
								public void onItemClick(AdapterView parent,View view,int position,long id) {
									ItemData im = ((ItemData)list.get(position));
									CardEntry card = itemTable.findById(im.id);

									boolean isEquipped = false;
									if(card.id==equipSlots.slot1||card.id==equipSlots.slot2||card.id==equipSlots.slot3||card.id==equipSlots.slot4
										||  card.id==equipSlots.slot5||card.id==equipSlots.slot6||card.id==equipSlots.slot7||card.id==equipSlots.slot8
										||  card.id==equipSlots.slot9||card.id==equipSlots.slot10){
										isEquipped = true;
									}

									if (isEquipped) {
										confirmButton.setVisible(false);
										hideSprite(confirmButton);
									} else {
										confirmButton.setVisible(true);
										hideSprite(confirmButton);
										registerButton(confirmButton);
									}
									// upgradeSkill returns the stats at the card's level. The text
									// below shows each base value with the gain in brackets.
									model.ItemData upgraded = upgradeSkill(card);
									activity.runOnUpdateThread(new Runnable() {
										public void run() {
											if(contentGroup!=null) contentGroup.setVisible(false);
											contentGroup = assetLoader.getSprite(categoryNames[im.category] + im.imageNo);
											contentGroup.setPosition(16,32);
											contentGroup.setScale(1.6f);
											contentPanel.addChild(contentGroup);
										}
									});

									if(im.category == 4){
										TextView tv = ((TextView)activity.findViewById(R.id.textview1));
										tv.setText(im.name + " " + card.level + "個入");

										((TextView)activity.findViewById(R.id.textview2)).setText(im.description);
									}else{
										String powerLine = "攻撃力: " + im.power;
										// With base power 30 at level 4, upgradeSkill gives 39, so
										// the line reads "攻撃力: 30 (+9)".
										if (upgraded.power > im.power) powerLine += " (+" + (upgraded.power - im.power) + ")";
										String durabilityLine = "\n耐久力: " + im.durability;
										if (upgraded.durability > im.durability) durabilityLine += " (+" + (upgraded.durability - im.durability) + ")";
										String costLine = "\n消費BP: " + im.cost;
										// Cost falls with level, so the difference is shown with a
										// minus: cost 17 at level 3 shows "(-3)".
										if (upgraded.cost < im.cost) costLine += " (-" + (Math.abs(upgraded.cost - im.cost)) + ")";
										String speedLine = "\n準備速度: " + im.speed;

										// buildSkillDescription and getSkillDescription read only
										// category and imageNo, which upgradeSkill leaves
										// unchanged. Passing upgraded or the plain entry therefore
										// gives the same text.
										String descText = buildSkillDescription(upgraded, card.level);
										String descTextStrength = getSkillDescription(upgraded, card.level);

										TextView tv = ((TextView)activity.findViewById(R.id.textview1));
										tv.setText(im.name + " Lv" + card.level);
										((TextView)activity.findViewById(R.id.textview2)).setText(powerLine + durabilityLine + costLine + speedLine);

										((TextView)activity.findViewById(R.id.textview31)).setText(descText);
										((TextView)activity.findViewById(R.id.textview32)).setText(descTextStrength);

									}

									// confirmButton carries the chosen card id, which the OK
									// branch below reads back.
									confirmButton.setUserData(im.id);
								}
							});
						// The slot's card is reloaded by id so that its level includes upgrades
						// made since the slot was filled.
						CardEntry card = (CardEntry)arrowGroup.getUserData();
						if(card!=null){
							card = itemTable.findById(card.id);
							ItemData im = (skillTable.findById(card.itemId));

							// The slot's own card is shown for a slot press. For kind 61 it is
							// shown only when it is not category 4, and for kind 62 only when it
							// is.
							if(type == 55||(type == 61&&im.category != 4)||(type == 62&&im.category == 4)){
								ItemData upgraded = upgradeSkill(card);

								confirmButton.setUserData(card.id);

								if(contentGroup!=null) contentGroup.setVisible(false);
								contentGroup = assetLoader.getSprite(categoryNames[im.category] + im.imageNo);
								contentGroup.setPosition(16,32);
								contentGroup.setScale(1.6f);
								contentPanel.addChild(contentGroup);
								contentGroup.setVisible(true);
								if(im.category == 4){
									TextView tv = ((TextView)activity.findViewById(R.id.textview1));
									tv.setText(im.name + " " + card.level + "個入");

									((TextView)activity.findViewById(R.id.textview2)).setText(im.description);
								}else{
									String powerLine = "攻撃力: " + im.power;
									if (upgraded.power > im.power) powerLine += " (+" + (upgraded.power - im.power) + ")";

									String durabilityLine = "\n耐久力: " + im.durability;
									if (upgraded.durability > im.durability) durabilityLine += " (+" + (upgraded.durability - im.durability) + ")";

									String costLine = "\n消費BP: " + im.cost;
									if (upgraded.cost < im.cost) costLine += " (-" + (Math.abs(upgraded.cost - im.cost)) + ")";
									String speedLine = "\n準備速度: " + im.speed;

									String descText = buildSkillDescription(im, card.level);
									String descTextStrength = getSkillDescription(im, card.level);

									TextView tv = ((TextView)activity.findViewById(R.id.textview1));
									tv.setText(im.name + " Lv" + card.level);
									((TextView)activity.findViewById(R.id.textview2)).setText(powerLine + durabilityLine + costLine + speedLine);

									((TextView)activity.findViewById(R.id.textview31)).setText(descText);
									((TextView)activity.findViewById(R.id.textview32)).setText(descTextStrength);

								}
							}


						}

						// Both kind buttons and their two background images are shown; kindButtons
						// has to hold exactly two entries.
						equipSpriteD.setVisible(true);
						equipSpriteE.setVisible(true);
						Iterator kindIterator = kindButtons.iterator();
						for (int j = 0;j < 2;j++) {
							(((Panel)kindIterator.next())).setVisible(true);
						}


						// contentPanel is still hidden on the first list opening. Only then, and
						// only for a slot press, are Cancel and the kind buttons registered.
						if(!contentPanel.isActive()){
							if(type == 55){

								registerButton(cancelButton);

								registerButton(equipSpriteD);
								registerButton(equipSpriteE);
							}
						}
						contentPanel.setVisible(true);
						(listView = ((ListView)(activity.findViewById(R.id.listview2)))).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview1)).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview2)).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview31)).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview32)).setVisibility(View.VISIBLE);
				}});

			renderer.endEdit();
		}else if(type == 56 ||type == 57){
			confirmButton.setVisible(false);
			arrowGroup.setVisible(false);

			hideSprite(confirmButton);
			renderer.beginEdit();

			if(contentGroup!=null) contentGroup.setVisible(false);
			if(!isSwapped){
				leftGroup.setX(-400);
				rightGroup.setX(0);

				Iterator i = equipItemButtons.iterator();
				Sprite button;
				while(i.hasNext()) {
					button = (Sprite)i.next();
					hideSprite(button);
				}
			}
			isSwapped = true;

			activity.runOnUiThread(new Runnable() {
					public void run() {
						((TextView)activity.findViewById(R.id.textview1)).setText("");
						((TextView)activity.findViewById(R.id.textview2)).setText("");
						((TextView)activity.findViewById(R.id.textview31)).setText("");
						((TextView)activity.findViewById(R.id.textview32)).setText("");

						activity.adapter = new ItemAdapter(activity);

						ListView listView = ((ListView)(activity.findViewById(R.id.listview)));
						listView.setOnItemClickListener(activity);

						listView.setAdapter(activity.adapter);
						List items = itemTable.getAll();
						final List list = new ArrayList();
						int k = 0;
						if(type == 56){
							k = 5;
						}
						if(type == 57){
							k = 6;
						}

						// The pressed slot's own card is the one let through despite being
						// equipped.
						CardEntry selectedCard = (CardEntry)(item.getUserData());
						for(Iterator cardIterator = items.iterator();cardIterator.hasNext();) {
							CardEntry card = (CardEntry)cardIterator.next();
							ItemData im = (skillTable.findById(card.itemId));
							im.id = card.id;

							boolean isEquipped = false;
							if(card.id==equipSlots.slot1||card.id==equipSlots.slot2||card.id==equipSlots.slot3||card.id==equipSlots.slot4
								||card.id==equipSlots.slot5||card.id==equipSlots.slot6||card.id==equipSlots.slot7||card.id==equipSlots.slot8
								||card.id==equipSlots.slot9||card.id==equipSlots.slot10){
								isEquipped = true;
							}

							if (categoryNames[im.category] == categoryNames[k]) {
								if (!isEquipped || (selectedCard!=null&&isEquipped&&card.id==selectedCard.id)) {
									list.add(im);
								}
							}
						}
						for(Iterator itemIterator = list.iterator();itemIterator.hasNext();) {
							ItemData im = (ItemData)itemIterator.next();
							ItemListEntry e = new ItemListEntry();
							try {
								InputStream is = activity.getResources().getAssets().open("gfx/item/" + categoryNames[im.category] + "/" + categoryNames[im.category] + im.imageNo + ".png");
								try {
									e.icon = BitmapFactory.decodeStream(is);
								} finally {
									is.close();
								}
							}catch(IOException ex) {

							}
							CardEntry card = itemTable.findById(im.id);
							if(selectedCard!=null&&card.id==selectedCard.id) e.mark = "E";
							else e.mark = "";
							// Body and accessory rows show only the name, with no level.
							e.name = im.name;
							e.priceText = "";

							activity.adapter.add(e);
						}


						listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener(){
								public void onItemClick(AdapterView parent,View view,int position,long id) {
									confirmButton.setVisible(true);
									ItemData im = ((ItemData)list.get(position));
									CardEntry card = itemTable.findById(im.id);


									boolean isEquipped = false;
									if(card.id==equipSlots.slot1||card.id==equipSlots.slot2||card.id==equipSlots.slot3||card.id==equipSlots.slot4
										||card.id==equipSlots.slot5||card.id==equipSlots.slot6||card.id==equipSlots.slot7||card.id==equipSlots.slot8
										||card.id==equipSlots.slot9||card.id==equipSlots.slot10){
										isEquipped = true;
									}

									if (isEquipped) {
										hideSprite(confirmButton);
										confirmButton.setVisible(false);
									} else {
										hideSprite(confirmButton);
										registerButton(confirmButton);
										confirmButton.setVisible(true);
									}
									activity.runOnUpdateThread(new Runnable() {
										public void run() {
											if(contentGroup!=null) contentGroup.setVisible(false);
											contentGroup = assetLoader.getSprite(categoryNames[im.category] + im.imageNo);
											contentGroup.setPosition(16,32);
											contentGroup.setScale(1.6f);
											contentPanel.addChild(contentGroup);
											contentGroup.setVisible(true);
										}
									});



									String descText = "";
									// Category 5 shows its power as defence, and category 6 shows
									// its description.
									if(im.category == 5){
										descText += "守備力: " + im.power + "\n";
									}
									if (im.category == 6) {
										descText += im.description + "\n";
									}

									TextView tv = ((TextView)activity.findViewById(R.id.textview1));
									tv.setText(im.name);

									((TextView)activity.findViewById(R.id.textview2)).setText(descText);

									confirmButton.setUserData(im.id);
								}
							});
						// selectedIndex is the slot's position, 0 to 4, in bodyItemButtons. The OK
						// branch maps it to slot6 to slot10.
						selectedIndex = bodyItemButtons.indexOf(item);
						GameScene.this.selectedSlot = item;
						CardEntry card = (CardEntry)item.getUserData();
						if(card!=null){

							ItemData im = (skillTable.findById(card.itemId));

							confirmButton.setUserData(card.id);

							if(contentGroup!=null) contentGroup.setVisible(false);
							contentGroup = assetLoader.getSprite(categoryNames[im.category] + im.imageNo);
							contentGroup.setPosition(16,32);
							contentGroup.setScale(1.6f);
							contentPanel.addChild(contentGroup);

							String descText = "";
							if(type == 56){
								descText += "守備力: " + im.power + "\n";
							}
							if (type == 57) {
								descText += im.description + "\n";
							}

							TextView tv = ((TextView)activity.findViewById(R.id.textview1));
							tv.setText(im.name);

							((TextView)activity.findViewById(R.id.textview2)).setText(descText);
						}

						if(!contentPanel.isActive()){
							if(type == 56 ||type == 57){
								hideSprite(cancelButton);
								registerButton(cancelButton);
							}
						}
						contentPanel.setVisible(true);
						(listView = ((ListView)(activity.findViewById(R.id.listview)))).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview1)).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview2)).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview31)).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview32)).setVisibility(View.VISIBLE);
				}});

			renderer.endEdit();
		}
		else if(type == 51 || type == 52){
			// OK and Cancel close the list, put the frames back and return the slot buttons of the
			// page that was showing.
			hideListViews();
			// When the body page was shown, the frames slide back and the weapon buttons return.
			// Otherwise the body buttons, hidden when the weapon list opened, return.
			if(isSwapped){
				leftGroup.setX(0);
				rightGroup.setX(400);
				Iterator i = equipItemButtons.iterator();
				Sprite button;
				while(i.hasNext()) {
					button = (Sprite)i.next();
					registerButton(button);
				}
			}
			else{
				Iterator i = bodyItemButtons.iterator();
				Sprite button;
				while(i.hasNext()) {
					button = (Sprite)i.next();
					registerButton(button);
				}
			}
			assetLoader.reset();
			Iterator i = kindButtons.iterator();
			for (int i2 = 0;i2 < 2;i2++) {
				(((Panel)i.next())).setVisible(false);
			}
			equipSpriteD.setVisible(false);
			equipSpriteE.setVisible(false);
			confirmButton.setVisible(false);
			hideSprite(confirmButton);
			hideSprite(cancelButton);
			hideSprite(equipSpriteD);
			hideSprite(equipSpriteE);
			contentPanel.setVisible(false);
			// The chosen card id comes from confirmButton's user data, set by a row tap or by the
			// slot's own card.
			if(type == 51){
				int id = (Integer)item.getUserData();




				model.CardEntry card = itemTable.findById(id);
				if(!isSwapped){
					switch(selectedIndex + 1) {
					case 1:
						equipSlots.slot1 = card.id;
						break;
					case 2:
						equipSlots.slot2 = card.id;
						break;
					case 3:
						equipSlots.slot3 = card.id;
						break;
					case 4:
						equipSlots.slot4 = card.id;
						break;
					case 5:
						equipSlots.slot5 = card.id;
						break;
					}
					// On the weapon page, the slot's image, its user data and its line in choices
					// are replaced. Both name labels are then rebuilt from all five lines.
					ItemData im = (skillTable.findById(card.itemId));;
					selectedSlot.detachChildren();

					Actor actorSprite = assetLoader.getSprite(categoryNames[im.category] + im.imageNo);
					actorSprite.setPosition(35,24);
					actorSprite.setZIndex(5);
					actorSprite.setScale(2f);
					// Same id list and y offset as buildEquipPanel uses for the equipped weapons.
					if(im.id==143||im.id==144||im.id==146||im.id==147||im.id==149||im.id==150){
						actorSprite.setY(21);
					}else{
						actorSprite.setY(24);
					}

					selectedSlot.addChild(actorSprite);
					selectedSlot.setUserData(card);

					if(im.category == 4){
						choices[selectedIndex]=im.name + " " + card.level + "個入";
					}else{
						choices[selectedIndex]=im.name + " Lv" + card.level;
					}

					// An empty slot adds a blank line, so each name stays beside its slot.
					String text = "";
					for(String s:choices) {
						if(s!=null) text += s + "\n";
						else text += "\n";
					}
					atkLabel.setText(text);
					defLabel.setText(text);

				}else{
					// On the body page the choice goes into slot6..slot10 instead.
					switch(selectedIndex + 1) {
					case 1:
						equipSlots.slot6 = card.id;
						break;
					case 2:
						equipSlots.slot7 = card.id;
						break;
					case 3:
						equipSlots.slot8 = card.id;
						break;
					case 4:
						equipSlots.slot9 = card.id;
						break;
					case 5:
						equipSlots.slot10 = card.id;
						break;
					}

					ItemData im = (skillTable.findById(card.itemId));;
					selectedSlot.detachChildren();

					Actor actorSprite = assetLoader.getSprite(categoryNames[im.category] + im.imageNo);
					actorSprite.setPosition(35,24);
					actorSprite.setZIndex(5);
					actorSprite.setScale(2f);

					selectedSlot.addChild(actorSprite);
					selectedSlot.setUserData(card);

					((TextLabel)(slotNameLabels.get(selectedIndex))).setText(im.name);
					((TextLabel)(slotNameShadows.get(selectedIndex))).setText((im.name));

				}
				// equipSlots is saved only on OK; Cancel leaves it as it was.
				equipmentStore.save(equipSlots);
			}
			// OK and Cancel both return to the weapon page layout, whichever page was open.
			isSwapped = false;
		}



	}

	/**
	 * Handles presses on the shop tab. 71 to 76 enter a building, 51 completes the transaction for
	 * the selected list item and 52 leaves the building. The buy, sale and train buttons all carry
	 * tag 51, so eventCode, not the button, decides what 51 does.
	 */
	private void handleSelection(Panel grp, final Sprite tappedSprite) {

		int type = tappedSprite.getTag();
		// Entering a building clears the Android item texts, moves the pressed building toward x
		// -10, y -7 over 0.5 s and hides the other buildings.
		if (type == 71 || type == 72 || type == 73 || type == 74 || type == 75
				|| type == 76) {

			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TextView textViewA = (TextView) activity
							.findViewById(R.id.textview4);
					textViewA.setText("");
					TextView textViewB = (TextView) activity
							.findViewById(R.id.textview5);
					textViewB.setText("");
					TextView textViewC = (TextView) activity
							.findViewById(R.id.textview6);
					textViewC.setText("");
				}
			});

			tappedSprite.addAction(new MoveAction(0.5f, tappedSprite.getX(), -10f, tappedSprite.getY(), -7f));
			for (final Object element : kijunTags) {
				final Sprite sp = (Sprite) element;
				if (sp != tappedSprite)
					sp.setVisible(false);
				hideSprite(sp);
			}

			// ShopSetupTask sets up the building's list and screen on the UI thread. It receives
			// this scene, the tag, the building and the panel.
			activity.runOnUiThread(new ShopSetupTask(this, type, tappedSprite, grp));
		}

		String reply = "";
		if (type == 51) {
			final ItemData shopItem;
			// 51 expects the selected ItemData in the pressed button's user data; user data of
			// another type ends the press here.
			try {
				shopItem = (ItemData) tappedSprite.getUserData();
			} catch (Exception e) {
				return;
			}

			int price = shopItem.price;
			// eventCode picks the clerk's reply, and 74 (sale) shares 71's reply.
			switch (eventCode) {
			case 71:
			case 74:
				reply = "\n  まいど！";
				break;
			case 72:
			case 73:
				reply = "\nありがとうございます！";
				break;
			case 75:
				reply = "\n  ありがとう。";
				break;
			case 76:
				reply = "\n武器が強くなったぞ！";
				break;
			}

			// buy with gold
			if (eventCode == 71 || eventCode == 72 || eventCode == 73) {
				// Transaction replies put messageBox at y 9.
				messageBox.setY(9f);

				// A shortage shows its message and returns before anything changes, and the
				// buttons stay available for another choice.
				if (playerData.gold < price) {
					messageBox.setText("\nゴールドが足りません。");
					messageBox.setPivotX(messageBox.getX());
					return;
				}
				messageBox.setText(reply);
				messageBox.setPivotX(messageBox.getX());

				CardEntry card = new CardEntry();

				// Item 88 is bought as one jewel instead of a card. Every other item becomes a new
				// card at level 1, or at level 3 for category 4.
				if (shopItem.id != 88) {
					card.itemId = shopItem.id;
					if (shopItem.category == 4)
						card.level = 3;
					else
						card.level = 1;
					card.exp = 0;
					itemTable.add(card);
				}
				else
					playerData.juel++;

				playerData.gold -= price;
				saveManager.save(playerData);

			}

			// upgrade an owned card
			if (eventCode == 76) {

				final CardEntry card = itemTable.findById(shopItem.id);
				// The upgrade cost is price × level / 4 in integer arithmetic, with a price of 10
				// first raised to 1000. Price 400 at level 2 costs 200, and price 10 at level 3
				// costs 750.
				int updatePrice = price;
				if(updatePrice == 10){
					updatePrice *= 100;
				}
				updatePrice = updatePrice * card.level / 4;

				messageBox.setY(9f);

				if (playerData.gold < updatePrice) {
					messageBox.setText("\nゴールドが足りません。");
					messageBox.setPivotX(messageBox.getX());
					return;
				}
				messageBox.setText(reply);
				messageBox.setPivotX(messageBox.getX());

				// The level rises in memory first, so the list row below shows the new level, and
				// the card is then written with update.
				card.level++;

				// Only the first row whose id matches is changed, and the adapter is touched on
				// the UI thread.
				for (final Object element : messageQueue) {

					final ItemListEntry listEntry = (ItemListEntry) element;
					if (listEntry.id == shopItem.id) {
						// Views and the adapter are touched only through runOnUiThread, as Android
						// requires for changes from another thread. The label reads card.level
						// after the increment above.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								listEntry.name = shopItem.name;
								listEntry.name += " Lv";
								listEntry.name += card.level;
								activity.adapter.notifyDataSetChanged();
							}
						});
						break;
					}
				}

				itemTable.update(card);

				playerData.gold -= updatePrice;
				saveManager.save(playerData);

				// Equipped weapons also get their choices line updated. The equipment labels are
				// rebuilt from choices the next time tab 3 is opened.
				if (card.id == equipSlots.slot1) {
					choices[0] = shopItem.name;
					choices[0] += " Lv";
					choices[0] += card.level;
				}

				if (card.id == equipSlots.slot2) {
					choices[1] = shopItem.name;
					choices[1] += " Lv";
					choices[1] += card.level;
				}

				if (card.id == equipSlots.slot3) {
					choices[2] = shopItem.name;
					choices[2] += " Lv";
					choices[2] += card.level;
				}

				if (card.id == equipSlots.slot4) {
					choices[3] = shopItem.name;
					choices[3] += " Lv";
					choices[3] += card.level;
				}

				if (card.id == equipSlots.slot5) {
					choices[4] = shopItem.name;
					choices[4] += " Lv";
					choices[4] += card.level;
				}

			}

			// sell an owned card
			if (eventCode == 74) {

				CardEntry card = itemTable.findById(shopItem.id);

				messageBox.setY(9f);
				messageBox.setText(reply);
				messageBox.setPivotX(messageBox.getX());

				// Sale value starts at half the price. Categories 1 to 3 add a fifth per level
				// above 1, so price 300 at level 3 gives 150 + 60 = 210. Category 4 scales by
				// level / 3, so price 300 at level 5 gives 250.
				int determinedWorth = shopItem.price / 2;
				if (shopItem.category == 1
						|| shopItem.category == 2 || shopItem.category == 3) {
					determinedWorth += (int) (determinedWorth * ((card.level - 1) / 5f));
				}
				
				if(shopItem.category == 4){
					determinedWorth = (int) (determinedWorth / 3.0f * card.level);
				}

				playerData.gold += determinedWorth;
				// The card is deleted and the gold saved before its row is removed.
				itemTable.delete(shopItem.id);
				saveManager.save(playerData);

				// these kinds go back on sale in the jewel shop once sold
				int itemKind = card.itemId;
				if (itemKind == 80 || itemKind == 81 || itemKind == 82
						|| itemKind == 83 || itemKind == 84 || itemKind == 85
						|| itemKind == 139 || itemKind == 169 || itemKind == 170) {

					ItemData skillItem = skillTable.findById(itemKind);
					skillItem.listed = 1;
					skillTable.save(skillItem);

				}

				for (final Object element : messageQueue) {

					final ItemListEntry listEntry = (ItemListEntry) element;
					if (listEntry.id == shopItem.id) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								activity.adapter.remove(listEntry);
								activity.adapter.notifyDataSetChanged();
							}
						});
						// Keeps itemList in step with the adapter row removed on the UI thread.
						itemList.remove(shopItem);
						break;
					}
				}

			}

			// buy with jewels
			if (eventCode == 75) {

				messageBox.setY(9f);
				// A jewel shortage returns before any row, record or balance changes.
				if (playerData.juel < shopItem.jewelPrice) {
					messageBox.setText("\nジュエルが足りません。");
					messageBox.setPivotX(messageBox.getX());
					return;
				}
				for (final Object element : messageQueue) {

					final ItemListEntry listEntry = (ItemListEntry) element;
					if (listEntry.id == shopItem.id) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								activity.adapter.remove(listEntry);
								activity.adapter.notifyDataSetChanged();
							}
						});
						itemList.remove(shopItem);
						break;
					}
				}

				// listed = 0 takes the item out of the jewel shop. The sale branch sets it back to
				// 1 for the kinds it lists.
				shopItem.listed = 0;

				skillTable.save(shopItem);

				messageBox.setText(reply);
				messageBox.setPivotX(messageBox.getX());

				playerData.juel -= shopItem.jewelPrice;
				itemCountLabel.setText(playerData.juel + " 個");
				// These ids are upgrades rather than cards: 141, 78 and 79 raise baseActionPoints
				// by 30, 10 and 20, 86 adds an accessory slot and 87 a weapon slot. Every other id
				// adds a level-1 card.
				if (shopItem.id != 78 && shopItem.id != 79 && shopItem.id != 86 && shopItem.id != 87 && shopItem.id != 141) {

					CardEntry card = new CardEntry();
					card.itemId = shopItem.id;
					card.level = 1;
					card.exp = 0;
					itemTable.add(card);

				} else {
					switch (shopItem.id) {
					case 141:
						playerData.baseActionPoints += 30;
						break;
					case 78:
						playerData.baseActionPoints += 10;
						break;
					case 79:
						playerData.baseActionPoints += 20;
						break;
					case 86:
						playerData.accessorySlotCount++;
						break;
					case 87:
						playerData.weaponSlots++;
					}
				}

				saveManager.save(playerData);
			}

			// The clerk holds frame 3 for one second, then its loop resumes.
			spriteA.setFrame(3);

			startEffect(new DelayedAction(1f, new timer.Action() {
				@Override
				public void run(DelayedAction delayed) {
					spriteA.animate(GameDataTables.shortCycleLoopDup);
				}

			}));

			// After any transaction the action buttons are hidden until another list item is
			// chosen.
			hideSprite(buyButton);
			hideSprite(saleButton);
			hideSprite(trainButton);
			buyButton.setVisible(false);
			saleButton.setVisible(false);
			trainButton.setVisible(false);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					contentGroup.setVisible(false);
					TextView textViewA = (TextView) activity
							.findViewById(R.id.textview4);
					textViewA.setText("");
					TextView textViewB = (TextView) activity
							.findViewById(R.id.textview5);
					textViewB.setText("");
					// The balance line shows jewels after a jewel purchase and gold otherwise.
					if (eventCode == 75) {
						TextView textViewC = (TextView) activity
								.findViewById(R.id.textview6);
						textViewC.setText("所持       " + playerData.juel + " 個");
					} else {
						TextView textViewC = (TextView) activity
								.findViewById(R.id.textview6);
						textViewC.setText("所持       " + playerData.gold + " G");
					}

				}
			});

		}

		if (type == 52) {
			// Leaving a building blocks presses for 0.5 s while the character walks off and the
			// farewell shows. After that the town view returns.
			needsRefresh = true;
			hideListViews();

			hideSprite(buyButton);
			hideSprite(saleButton);
			hideSprite(trainButton);
			hideSprite(outButton);

			// The character moves 50 right and 50 down over 0.5 s.
			mainCharacter.setFlipped(true);
			mainCharacter.animate(GameDataTables.tenFrameLoopCopy);

			mainCharacter.addAction(new MoveAction(0.5f, mainCharacter.getX(),
					mainCharacter.getX() + 50f, mainCharacter.getY(),
					mainCharacter.getY() + 50f));

			switch (eventCode) {
			case 76:
			case 71:
				reply = "  またどうぞ！";
				break;
			case 72:
				reply = "  また来てね！";
				break;
			case 73:
				reply = " またのお越しを\n お待ちしています！";
				break;
			case 74:
				reply = " ご利用ありがとう\n ございました！";
				break;
			case 75:
				reply = "  またおいで。";
				break;
			}

			messageBox.setText(reply);
			messageBox.setPivotX(messageBox.getX());

			// vertical offset depends on how many lines the farewell has
			int lineCount = reply.split("\\n").length;

			// reply.split gives 2 for the farewells of 73 and 74, which contain one newline,
			// and 1 for the rest, including the empty string when eventCode matches no case.
			switch (lineCount) {
			case 3:
				messageBox.setY(7f);
				break;
			case 2:
				messageBox.setY(19f);
				break;
			case 1:
				messageBox.setY(33f);
				break;
			}

			// After 0.5 s the shop screen is taken down and the six buildings return to the
			// positions buildShopPanel gave them.
			startEffect(new DelayedAction(0.5f, new timer.Action() {
				@Override
				public void run(DelayedAction delayed) {
					needsRefresh = false;
					buyButton.setVisible(false);
					saleButton.setVisible(false);
					trainButton.setVisible(false);
					assetLoader.reset();
					hideSprite(buyButton);
					hideSprite(saleButton);
					hideSprite(trainButton);
					hideSprite(outButton);

					registerButton(shopButton1);
					registerButton(shopButton2);
					registerButton(shopButton3);
					registerButton(shopButton4);
					registerButton(shopButton5);
					registerButton(shopButton6);

					backgroundImage.setVisible(false);
					spriteA.setVisible(false);
					bubbleFrame.setVisible(false);
					mainCharacter.setVisible(false);
					juelButton.setVisible(false);
					hideSprite(juelButton);
					deskSprite.setVisible(false);
					backgroundGroup.setVisible(true);

					shopButton1.setPosition(85f, 140f);
					shopButton2.setPosition(225f, 170f);
					shopButton3.setPosition(442f, 170f);
					shopButton4.setPosition(58f, 277f);
					shopButton5.setPosition(598f, 238f);
					shopButton6.setPosition(594f, 130f);

					shopButton1.setVisible(true);
					shopButton2.setVisible(true);
					shopButton3.setVisible(true);
					shopButton4.setVisible(true);
					shopButton5.setVisible(true);
					shopButton6.setVisible(true);

				}
			}));
		}

	}

	/**
	 * Handles presses on the arena tab. Only 58 acts: it covers the screen and, after 1.1 s,
	 * replaces this scene with an arena battle. needsRefresh is set on the first press and not
	 * cleared in this method.
	 */
	private void startOpeningAnimation(Panel grp, final Sprite sp) {
		if (!needsRefresh) {
			needsRefresh = true;
			int id = sp.getTag();

			if (id == 58) {

				// 27 black tiles covering the screen one after another
				for (int i = 0; i < 27; i++) {
					entity.Actor kuro = assetLoader.getSprite("kuro");

					addChild(kuro);
					kuro.setZIndex(100);
					kuro.setX(i * 30);
					// Same tile sweep as the stage start, with a first wait of 0.3 s instead of
					// 0.1 s.
					kuro.addAction(new EffectChain(new Action[] { new ScaleTween(0.0f,
							0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f), new Pulse(
							0.3f), new Pulse(i * 0.02f),
							new ScaleTween(0.2f, 0.0f, 1.01f, 1f, 1f, 0f,
									0f) }));

				}

				activity.inputLocked = true;

				sprite.Panel loadingSprite = assetLoader.getSprite("nowLoading");
				loadingSprite.setPosition(30f, 380f);
				addChild(loadingSprite);
				loadingSprite.setAlpha(0f);
				loadingSprite.setBlendFunction(GL10.GL_SRC_ALPHA,
						GL10.GL_ONE_MINUS_SRC_ALPHA);
				loadingSprite.addAction(new EffectChain(new Action[] { new Pulse(0.2f),
						new ColorTint(0.65f, 0, 1) }));

				Image clerk = assetLoader.loadImage("tenin"
						+ (int) ((7 * Math.random())));
				clerk.setPosition(417f, 387f);
				clerk.setScale(2f);
				clerk.setAlpha(0f);

				addChild(clerk);

				clerk.setFrame(3);
				clerk.setBlendFunction(GL10.GL_SRC_ALPHA,
						GL10.GL_ONE_MINUS_SRC_ALPHA);
				clerk.addAction(new EffectChain(new Action[] { new Pulse(0.3f), new ColorTint(
						0.65f, 0, 1) }));

				// The arena battle always runs as stage 1 at rank 1. No action points are checked
				// here.
				timer.Action startBattle = new timer.Action() {

					@Override
					public void run(DelayedAction delayed) {
						activity.stageNumber = 1;
						activity.rank = 1;
						assetLoader.unloadAll();
						activity.getSceneStack().clear();
						BattleScene battle = new BattleScene(getTarget());
						getTarget().getSettingsStore().setScene(battle);
						getTarget().setCurrentScene(battle);

					}
				};

				// 1.1 s covers the last tile: a 0.3 + 0.52 s wait and a 0.2 s ScaleTween end at
				// 1.02 s.
				startEffect(new DelayedAction(1.1f, startBattle));
			}
		}
	}

	/**
	 * Handles presses on the settings tab: sharing (25 and 26), the promotion link (32), the music
	 * and sound switches (27 and 28) and the volume buttons (91 to 94). needsRefresh is set only
	 * for the length of the call.
	 */
	private void handleMenuAction(Panel grp, final Sprite sp) {
		if (needsRefresh)
			return;

		needsRefresh = true;

		int id = sp.getTag();
		String shareText = "武器投げRPG 空島クエスト Lv" + playerData.level + " https://play.google.com/store/apps/details?id=com.example.rpg";

		switch (id) {
		case 25: // twitter
			// tweeted goes from 0 to 1 on the first share. claimTargetReward later turns 1 into 2
			// and grants ten jewels, so later shares give nothing.
			if (playerData.tweeted == 0) {
				playerData.tweeted = 1;
				saveManager.save(playerData);
			}
			{
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + shareText));
					activity.startActivity(intent);
				} catch (Exception e) {
					System.out.println(e.toString());
				}
			}
			break;
		case 26: // LINE
			if (playerData.lineShared == 0) {
				playerData.lineShared = 1;
				saveManager.save(playerData);
			}
			{
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://line.me/R/msg/text/" + shareText));
					activity.startActivity(intent);
				} catch (Exception e) {
					System.out.println(e.toString());
				}
			}
			break;
		case 32:
			// promoStatus 0 or 2 becomes 1. claimTargetReward then looks for the other app and
			// sets 3 with 25 jewels, or sets 0 when the app is not installed.
			if (playerData.promoStatus == 0 || playerData.promoStatus == 2) {
				playerData.promoStatus = 1;
				saveManager.save(playerData);
			}
			{
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.example.Rpg2"));
					activity.startActivity(intent);
				} catch (Exception e) {
					System.out.println(e.toString());
				}
			}
			break;
		case 27:
			// toggle BGM
			if (playerData.bgmEnabled == 1) {

				// Music is stopped or restarted on the activity's own track, and the new state is
				// saved after the switch.
				activity.bgm.stop();

				playerData.bgmEnabled = 0;

				// Only the icon for the new state is registered and visible, and the volume
				// controls follow the state.
				hideSprite(bgmOnIcon);

				registerButton(bgmOffIcon);
				bgmOffIcon.setVisible(true);
				bgmOnIcon.setVisible(false);
				bgmOffIcon.setAlpha(1.0f);
				bgmStatusLabel.setText("ＯＦＦ");
				bgmVolumeLabel.setVisible(false);
				bgmVolumeValue.setVisible(false);
				bgmDetailIconA.setVisible(false);
				bgmDetailIconB.setVisible(false);

			} else {

				activity.bgm.play();

				playerData.bgmEnabled = 1;

				hideSprite(bgmOffIcon);

				registerButton(bgmOnIcon);
				bgmOnIcon.setVisible(true);
				bgmOffIcon.setVisible(false);
				bgmOnIcon.setAlpha(1.0f);
				bgmStatusLabel.setText("ＯＮ");
				bgmVolumeLabel.setVisible(true);
				bgmVolumeValue.setVisible(true);
				bgmDetailIconA.setVisible(true);
				bgmDetailIconB.setVisible(true);
			}

			bgmStatusValue.setText(bgmStatusLabel.getText());
			saveManager.save(playerData);
			break;
		case 28:
			// toggle sound effects
			if (playerData.seEnabled == 1) {

				// The sound switch changes only the saved flag and the labels; no sound call is
				// made here.
				playerData.seEnabled = 0;

				hideSprite(seOnIcon);

				registerButton(seOffIcon);
				seOffIcon.setVisible(true);
				seOnIcon.setVisible(false);
				seOffIcon.setAlpha(1.0f);
				seStatusValue.setText("ＯＦＦ");
				seVolumeLabel.setVisible(false);
				seVolumeValue.setVisible(false);
				plusButtonB.setVisible(false);
				minusButtonB.setVisible(false);

			} else {

				playerData.seEnabled = 1;

				hideSprite(seOffIcon);

				registerButton(seOnIcon);
				seOnIcon.setVisible(true);
				seOffIcon.setVisible(false);
				seOnIcon.setAlpha(1.0f);
				seStatusValue.setText("ＯＮ");
				seVolumeLabel.setVisible(true);
				seVolumeValue.setVisible(true);
				plusButtonB.setVisible(true);
				minusButtonB.setVisible(true);
			}
			seStatusLabel.setText(seStatusValue.getText());
			saveManager.save(playerData);
			break;
		case 91:
			// the step counts down from full volume: volume = (10 - step) / 10
			if (playerData.bgmVolumeStep > 0) {
				// btnPlus (91) lowers the step and so raises the volume: step 3 gives
				// setVolume(0.7) and shows 7. The step stays within 0 to 9, so the quietest
				// setting is 0.1.
				playerData.bgmVolumeStep--;
				activity.bgm.setVolume((10 - playerData.bgmVolumeStep) / 10f);
				bgmVolumeLabel.setText("     \n" + (10 - playerData.bgmVolumeStep));
				bgmVolumeValue.setText(bgmVolumeLabel.getText());
				saveManager.save(playerData);
			}
			break;
		case 92:
			if (playerData.bgmVolumeStep < 9) {
				playerData.bgmVolumeStep++;
				activity.bgm.setVolume((10 - playerData.bgmVolumeStep) / 10f);
				bgmVolumeLabel.setText("     \n" + (10 - playerData.bgmVolumeStep));
				bgmVolumeValue.setText(bgmVolumeLabel.getText());
				saveManager.save(playerData);
			}
			break;
		case 93:
			// Sound-effect volume uses the same 0 to 9 step, shown as 10 - step. Only the saved
			// value and the label change here.
			if (playerData.seVolumeStep > 0) {
				playerData.seVolumeStep--;
				seVolumeLabel.setText("     \n" + (10 - playerData.seVolumeStep));
				seVolumeValue.setText(seVolumeLabel.getText());
				saveManager.save(playerData);
			}
			break;
		case 94:
			if (playerData.seVolumeStep < 9) {
				playerData.seVolumeStep++;
				seVolumeLabel.setText("     \n" + (10 - playerData.seVolumeStep));
				seVolumeValue.setText(seVolumeLabel.getText());
				saveManager.save(playerData);
			}
			break;
		}

		needsRefresh = false;
	}

    /**
     * Rebuilds bonusStats from zero. Slots 7 to 10 add percentages of baseStats, chosen by each
     * item's imageNo, and slot 6 adds a flat defence. When the character or level changes,
     * updateCharacterStats must run first, since the percentages read baseStats.
     */
    private void computeEquipBonus() {
        bonusStats.speed = 0;
        bonusStats.luck = 0;
        bonusStats.power = 0;
        bonusStats.defense = 0;
        bonusStats.maxBp = 0;
        bonusStats.maxHp = 0;
        // Only slots 7 to 10 are read here, and a null lookup is skipped.
        for (int slot = 1; slot <= 4; slot++) {
            CardEntry item;
            switch (slot) {
                case 1: item = itemTable.findById(equipSlots.slot7); break;
                case 2: item = itemTable.findById(equipSlots.slot8); break;
                case 3: item = itemTable.findById(equipSlots.slot9); break;
                case 4: item = itemTable.findById(equipSlots.slot10); break;
                default: item = null;
            }
            if (item == null) continue;
            ItemData prop = skillTable.findById(item.itemId);
            // imageNo, not category, selects the effect. Any imageNo outside the groups below adds
            // nothing.
            int effectType = prop.imageNo;
            if ((effectType >= 1 && effectType <= 3) || effectType == 38) {
                // Each item's share is truncated to int before it is added. With base maxHp 95 and
                // item power 10 that gives 9, so two such items add 18 rather than 19.
                bonusStats.maxHp += (int)((float) baseStats.maxHp * prop.power / 100.0F);
            }
            if ((effectType >= 4 && effectType <= 6) || effectType == 39) {
                bonusStats.maxBp += (int)((float) baseStats.maxBp * prop.power / 100.0F);
            }
            if ((effectType >= 7 && effectType <= 9) || effectType == 40) {
                bonusStats.power += (int)((float) baseStats.power * prop.power / 100.0F);
            }
            if ((effectType >= 10 && effectType <= 12) || effectType == 41) {
                bonusStats.defense += (int)((float) baseStats.defense * prop.power / 100.0F);
            }
            // Speed is not covered by any single-stat range. Only the all-stat types below
            // raise it.
            if ((effectType >= 13 && effectType <= 15) || effectType == 42) {
                bonusStats.luck += (int)((float) baseStats.luck * prop.power / 100.0F);
            }
            // these effect types raise every stat by the given percentage
            if (effectType == 28 || effectType == 24
                    || effectType == 44 || effectType == 45) {
                bonusStats.maxHp += (int)((float) baseStats.maxHp * prop.power / 100.0F);
                bonusStats.maxBp += (int)((float) baseStats.maxBp * prop.power / 100.0F);
                bonusStats.power += (int)((float) baseStats.power * prop.power / 100.0F);
                bonusStats.defense += (int)((float) baseStats.defense * prop.power / 100.0F);
                bonusStats.speed += (int)((float) baseStats.speed * prop.power / 100.0F);
                bonusStats.luck += (int)((float) baseStats.luck * prop.power / 100.0F);
            }
        }
        // The body item adds its power to defense as a flat amount, not as a percentage of base
        // defense.
        CardEntry bodyCard = itemTable.findById(equipSlots.slot6);
        if (bodyCard != null) {
            ItemData bodyItem = skillTable.findById(bodyCard.itemId);
            bonusStats.defense += bodyItem.power;
        }
    }

    /**
     * Places a map icon for stage number no and tints it by area. Stages 11–15 through 61–65, plus
     * 66 and 67, have fixed spots. Any other number keeps the icon where it is, but still gets the
     * tint and title when its tens fall between 10 and 60.
     */
    private void placeStageIcon(Panel icon, int no) {
        switch (no) {
            case 11: icon.setPosition(100, 290); break;
            case 12: icon.setPosition(220, 230); break;
            case 13: icon.setPosition(350, 300); break;
            case 14: icon.setPosition(450, 200); break;
            case 15: icon.setPosition(600, 240); break;
            case 21: icon.setPosition(100, 180); break;
            case 22: icon.setPosition(180, 280); break;
            case 23: icon.setPosition(320, 250); break;
            case 24: icon.setPosition(450, 230); break;
            case 25: icon.setPosition(580, 200); break;
            case 31: icon.setPosition(100, 230); break;
            case 32: icon.setPosition(220, 290); break;
            case 33: icon.setPosition(350, 200); break;
            case 34: icon.setPosition(450, 300); break;
            case 35: icon.setPosition(600, 210); break;
            case 41: icon.setPosition(100, 180); break;
            case 42: icon.setPosition(220, 210); break;
            case 43: icon.setPosition(350, 240); break;
            case 44: icon.setPosition(470, 270); break;
            case 45: icon.setPosition(600, 300); break;
            case 51: icon.setPosition(100, 300); break;
            case 52: icon.setPosition(220, 270); break;
            case 53: icon.setPosition(350, 240); break;
            case 54: icon.setPosition(470, 210); break;
            case 55: icon.setPosition(600, 180); break;
            case 61: icon.setPosition(100, 200); break;
            case 62: icon.setPosition(200, 280); break;
            case 63: icon.setPosition(350, 300); break;
            case 64: icon.setPosition(500, 280); break;
            case 65: icon.setPosition(600, 200); break;
            // Stage 66 sits at (280, 190) once maxStage is past 66, and at (350, 180) before that.
            case 66:
                if (playerData.maxStage > 66) {
                    icon.setPosition(280, 190);
                } else {
                    icon.setPosition(350, 180);
                }
                break;
            case 67: icon.setPosition(420, 180); break;
        }
        // the tens digit selects the area: icon tint and area title
        int areaBase = no - no % 10;
        // areaBase drops the ones digit, so 43 gives 40.
        switch (areaBase) {
            case 10:
                icon.setColor(1, 1, 1);
                dayLabel.setText("\u8FD1\u90CA\u306E\u7A7A");
                break;
            case 20:
                icon.setColor(0.94f, 0.94f, 0.99f);
                dayLabel.setText("\u6B7B\u8005\u306E\u56FD\u300C\u30DE\u30B0\u30FB\u30E1\u30EB\u300D");
                break;
            case 30:
                icon.setColor(0.9f, 0.9f, 0.9f);
                dayLabel.setText("\u5E1D\u56FD\u300C\u30BE\u30C6\u30A3\u30FC\u30AF\u300D");
                break;
            case 40:
                icon.setColor(0.97f, 1, 0.97f);
                dayLabel.setText("\u7363\u4EBA\u306E\u91CC\u300C\u30EC\u30E0\u30EA\u30A2\u300D");
                break;
            case 50:
                icon.setColor(0.94f, 0.94f, 1);
                dayLabel.setText("\u795E\u306E\u5CF6\u300C\u30F4\u30A1\u30CA\u30D8\u30A4\u30E0\u300D");
                break;
            case 60:
                icon.setColor(0.97f, 1, 0.97f);
                // Area 6's title is picked from the current stageNumber, not from no.
                if (activity.stageNumber >= 66) {
                    dayLabel.setText("\u6681\u306E\u7A7A");
                } else {
                    dayLabel.setText("\u6771\u306E\u7A7A");
                }
                break;
        }
    }

    /**
     * Loads the current character's stored stats, scales them to the player's level and stores the
     * result in both baseStats and activity.playerStats. Each call starts from the row saveStore
     * returns, not from baseStats.
     */
    private void updateCharacterStats() {
        CardStats stats = saveStore.findById(playerData.characterId);
        // With level 6 and a stored maxHp of 40, this gives 40 / 2 * 10 + 10 = 210.
        stats.maxHp = (int) (stats.maxHp / 2.0F * (playerData.level + 4)) + 10;
        // maxBp and power use a divisor of 5. Stored maxBp 20 at level 6 gives 20 / 5 × 10 + 7 =
        // 47, and stored power 12 at level 3 gives (int) 16.8 = 16.
        stats.maxBp = (int) (stats.maxBp / 5.0F * (playerData.level + 4)) + 7;
        stats.power = (int) (stats.power / 5.0F * (playerData.level + 4));
        stats.defense = (int) (stats.defense / 5.0F * (playerData.level + 4));
        // Speed and luck grow by level percent of themselves. A value of 10 at level 6 gains
        // 0.6, which truncates to 0.
        stats.speed += (int) (stats.speed / 100.0F * playerData.level);
        stats.luck += (int) (stats.luck / 100.0F * playerData.level);
        activity.playerStats = baseStats = stats;
    }

    /**
     * Builds the stage-select screen for the area of activity.stageNumber. The areas are numbered
     * by tens, so 43 is area 4, stage 3.
     */
    private void buildStageSelectUi(Panel grp) {
        Actor sp;
        // Level and experience each appear as a black label one pixel down and to the right under
        // a white one.
        sp = new TextLabel(21, 5, font, "LV " + playerData.level, 6,
                new TextStyle(TextAlign.RIGHT), renderContext);
        sp.setColor(0, 0, 0);
        grp.addChild(sp);
        sp = new TextLabel(20, 4, font, "LV " + playerData.level, 6,
                new TextStyle(TextAlign.RIGHT), renderContext);
        grp.addChild(sp);
        // The shared header labels from buildScene become children of tab 1's panel, so gold,
        // jewels and action points are on screen only on the map.
        grp.addChild(goldShadow);
        grp.addChild(countValueLabel);
        grp.addChild(actionPointShadow);
        grp.addChild(fullHealValueLabel);
        grp.addChild(goldText);
        grp.addChild(coinLabel);
        grp.addChild(actionInfoLabel);
        grp.addChild(fullRecoverLabel);
        // The experience target is the requirement of the next level.
        LevelInfo levelInfo = textFactory.find("LEVEL = " + (playerData.level + 1));
        sp = new TextLabel(21, 33, font, "\u7D4C\u9A13\u5024 " + playerData.exp + " / " + levelInfo.requiredExp, 30,
                new TextStyle(TextAlign.RIGHT), renderContext);
        sp.setColor(0, 0, 0);
        grp.addChild(sp);
        sp = new TextLabel(20, 32, font, "\u7D4C\u9A13\u5024 " + playerData.exp + " / " + levelInfo.requiredExp, 30,
                new TextStyle(TextAlign.RIGHT), renderContext);
        grp.addChild(sp);
        sp = assetLoader.getSprite("gold");
        sp.setPosition(341, 6);
        sp.setScale(1.2f);
        grp.addChild(sp);
        sp = assetLoader.getSprite("juel");
        sp.setPosition(341, 37);
        sp.setScale(1.3f);
        grp.addChild(sp);
        // A stageNumber below 10, as set for the arena battle, falls back to the newest stage.
        if (activity.stageNumber < 10) {
            activity.stageNumber = playerData.maxStage;
        }
        // There is one background per area. The one for the current area is at index stageNumber
        // / 10 - 1, so stage 43 uses index 3.
        for (int i = 0; i < 6; i++) {
            sp = assetLoader.getSprite("stage" + (i + 1));
            sp.setPosition(45, 66);
            grp.addChild(sp);
            sp.setZIndex(1);
            sp.setVisible(false);
            hiddenList.add(sp);
        }
        ((Panel) hiddenList.get(activity.stageNumber / 10 - 1)).setVisible(true);
        // From maxStage 66, a separate background follows at index 6. It takes over from area 6's
        // own background when the page is stage 66 or higher.
        if (playerData.maxStage >= 66) {
            sp = assetLoader.getSprite("stage62");
            sp.setPosition(45, 66);
            grp.addChild(sp);
            sp.setZIndex(1);
            sp.setVisible(false);
            hiddenList.add(sp);
            if (activity.stageNumber >= 66) {
                ((Panel) hiddenList.get(activity.stageNumber / 10 - 1)).setVisible(false);
                sp.setVisible(true);
            }
        }
        // The area title bar is as wide as the first background and runs across its top.
        ActorList areaTitleBar = new ActorList(45, 96, ((Panel) hiddenList.get(0))
                .getWidth(), 40, renderContext);
        areaTitleBar.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        areaTitleBar.setAlpha(0.5f);
        areaTitleBar.setColor(0, 0, 0);
        grp.addChild(areaTitleBar);
        assetLoader.register(areaTitleBar);
        areaTitleBar.setZIndex(2);
        dayLabel = new TextLabel(40, 4, font, "", 15, new TextStyle(TextAlign.RIGHT),
                renderContext);
        areaTitleBar.addChild(dayLabel);
        int cnt;
        if (playerData.maxStage > 61)
            cnt = 7;
        else
            cnt = 5;
        // Icon i stands for stage areaBase + i + 1. Its star sprite must be its first child,
        // because getChild(0) reads it back below.
        for (int i = 0; i < cnt; i++) {
            sprite.Sprite icon = assetLoader.getButtonSprite("stageIcon" + (i + 1));
            grp.addChild(icon);
            icon.setZIndex(1);
            icon.setClickListener(this);
            registerButton(icon);
            icon.setTag(19);

            icon.setUserData(i + 1);
            icon.setVisible(false);
            stageButtons.add(icon);
            placeStageIcon(icon, activity.stageNumber / 10 * 10 + i + 1);
            sprite.Panel hoshi = assetLoader.getSprite("hosi");
            hoshi.setPosition(icon.getWidth() / 2 - hoshi.getWidth() / 2 + 4, -hoshi.getHeight());
            icon.addChild(hoshi);
            hoshi.setVisible(false);
        }
        // The visible icons are this page's unlocked stages, capped at the icon count. On page 40,
        // maxStage 58 shows 5 icons and maxStage 43 shows 3.
        int num = playerData.maxStage - activity.stageNumber / 10 * 10;
        if (num > cnt) {
            num = cnt;
        }
        // icons 6 and 7 only show in the last area once stage 66 is reached
        if (num > 5 && activity.stageNumber <= 61
                && !(activity.stageNumber == 61 && playerData.maxStage >= 66)) {
            num = 5;
        }
        for (int i = 0; i < num; i++) {
            ((Panel) stageButtons.get(i)).setVisible(true);
        }
        StageRecord record = rankDatabase.find("RANK = 1 AND STAGE = "
                + playerData.maxStage);
        newStageMarker = assetLoader.getSprite("new");
        newStageMarker.setZIndex(20);
        grp.addChild(newStageMarker);
        newStageMarker.setVisible(false);
        // Same "new" marker rule as the paging branches of handleEvent.
        if (activity.stageNumber / 10 * 10 == playerData.maxStage / 10 * 10 && record.cleared == 0) {            Panel target = (Panel) stageButtons.get((playerData.maxStage % 10 - 1));
            newStageMarker.setVisible(true);
            newStageMarker.setPosition(target.getX() + 42,
                    target.getY() - 55);
            newStageMarker.addAction(new Repeat(new EffectChain(new Action[] {
                    new Pulse(1.2f),
                    new Slide(0.7f, newStageMarker.getX(), newStageMarker
                            .getX(), newStageMarker.getY(), newStageMarker.getY(),
                            10)})));
        }
        for (int i = 0; i < num; i++) {
            record = rankDatabase.find("RANK = 3 AND STAGE = "
                    + (activity.stageNumber / 10 * 10 + i + 1));
            if (record.cleared == 1) {
                ((Panel) stageButtons.get(i)).getChild(0).setVisible(true);
            }
        }
        // The paging arrows carry 22 and 23, the tags handleEvent pages by.
        leftButton = assetLoader.getButtonSprite("btnLeft");
        leftButton.setTag(22);        leftButton.setPosition(10, 200);
        leftButton.setZIndex(11);
        leftButton.setClickListener(this);
        registerButton(leftButton);
        grp.addChild(leftButton);
        nextPageButton = assetLoader.getButtonSprite("btnRight");
        nextPageButton.setTag(23);      nextPageButton.setPosition(720, 200);
        nextPageButton.setZIndex(11);
        nextPageButton.setClickListener(this);
        registerButton(nextPageButton);
        grp.addChild(nextPageButton);
        if (activity.stageNumber < 20) {
            leftButton.setVisible(false);
        }
        if (playerData.maxStage - activity.stageNumber / 10 * 10 < 10) {
            nextPageButton.setVisible(false);
        }
        // The detail bar and everything on it stay hidden until a stage icon is pressed.
        backgroundSprite = new ActorList(45, 66, 710, 100, renderContext);
        backgroundSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        backgroundSprite.setAlpha(0.8f);
        backgroundSprite.setColor(0, 0, 0);
        grp.addChild(backgroundSprite);
        assetLoader.register(backgroundSprite);
        backgroundSprite.setZIndex(2);
        backgroundSprite.setVisible(false);

        stageLabel = new TextLabel(20, 10, fontLarge, "", 20,
                new TextStyle(TextAlign.LEFT), renderContext);
        stageLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        backgroundSprite.addChild(stageLabel);
        stageLabel.setText("\u30B9\u30C6\u30FC\u30B8\n   "
                + (activity.stageNumber / 10) + " - " + (activity.stageNumber % 10));
        actionLabel = new TextLabel(535, 33, font, "", 10,
                new TextStyle(TextAlign.RIGHT), renderContext);
        backgroundSprite.addChild(actionLabel);
        // Rank buttons carry 81 to 83. Each has a hosi2 star as its first child, which tag 19
        // shows when that rank is cleared.
        level1Button = assetLoader.getButtonSprite("btnLevel1");
        level1Button.setTag(81);
        level1Button.setPosition(225, 71);
        level1Button.setZIndex(11);
        level1Button.setClickListener(this);
        level1Button.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        registerButton(level1Button);
        grp.addChild(level1Button);

        level1Button.setVisible(false);
        sprite.Panel hoshi2 = assetLoader.getSprite("hosi2");
        hoshi2.setPosition(12, 12);
        hoshi2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        hoshi2.setVisible(false);
        level1Button.addChild(hoshi2);
        level2Button = assetLoader.getButtonSprite("btnLevel2", "btnLevel2", "btnLevel");
        level2Button.setTag(82);
        level2Button.setPosition(345, 71);
        level2Button.setZIndex(11);
        level2Button.setClickListener(this);
        level2Button.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        registerButton(level2Button);
        grp.addChild(level2Button);
        level2Button.setVisible(false);
        hoshi2 = assetLoader.getSprite("hosi2");
        hoshi2.setPosition(12, 12);
        hoshi2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        hoshi2.setVisible(false);
        level2Button.addChild(hoshi2);
        level3Button = assetLoader.getButtonSprite("btnLevel3", "btnLevel3", "btnLevel");
        level3Button.setTag(83);
        level3Button.setPosition(465, 71);
        level3Button.setZIndex(11);
        level3Button.setClickListener(this);
        level3Button.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        registerButton(level3Button);
        grp.addChild(level3Button);

        level3Button.setVisible(false);
        hoshi2 = assetLoader.getSprite("hosi2");
        hoshi2.setPosition(12, 12);
        hoshi2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        hoshi2.setVisible(false);
        level3Button.addChild(hoshi2);
        grp.sortChildren();
    }

    /**
     * Fills the character tab: the portrait with its arrows, the level and experience, the name,
     * the stats page with its bonus column, the mastery page with stars, JP and skills, the
     * companion with its hearts, and the companion list panel. The stats are computed first
     * because every label reads baseStats and bonusStats.
     */
    private void buildStatusPanel(Panel panel) {
        onPanel = assetLoader.getSprite("status");
        onPanel.setPosition(21, 10);
        panel.addChild(onPanel);
        offPanel = assetLoader.getSprite("status2");
        offPanel.setPosition(21, 10);
        panel.addChild(offPanel);
        offPanel.setVisible(false);
        // Star column of the mastery page. It sits inside offPanel, so it shows only with that
        // page.
        kijunPanel = assetLoader.getSprite("kijun");
        kijunPanel.setPosition(250, 114);
        offPanel.addChild(kijunPanel);
        cardSprite = assetLoader.loadImage("p" + playerData.characterId);
        cardSprite.setPosition(110, 70);
        cardSprite.animate(GameDataTables.tenFrameLoop);
        cardSprite.setScale(2);
        panel.addChild(cardSprite);
        cardSprite.setFlipped(true);
        cardSprite.setTag(7);
        // Arrows 22 and 23 step characterId through 1 to 6 in applyCommand.
        btnLeft = assetLoader.getButtonSprite("btnLeft2");
        btnLeft.setTag(22);
        btnLeft.setPosition(12, 60);
        btnLeft.setZIndex(11);
        btnLeft.setClickListener(this);
        registerButton(btnLeft);
        panel.addChild(btnLeft);
        btnRight = assetLoader.getButtonSprite("btnRight2");
        btnRight.setTag(23);
        btnRight.setPosition(180, 60);
        btnRight.setZIndex(11);
        btnRight.setClickListener(this);
        registerButton(btnRight);
        panel.addChild(btnRight);
        updateCharacterStats();
        computeEquipBonus();
        LevelInfo levelInfo = textFactory.find("LEVEL = " + (playerData.level + 1));
        // Each label is drawn twice: a black copy one pixel lower right serves as its shadow
        Actor levelLabelActor = new TextLabel(95, 2, fontHuge, "" + playerData.level, 4,
                new TextStyle(TextAlign.RIGHT), renderContext);
        levelLabelActor.setColor(0, 0, 0);
        panel.addChild(levelLabelActor);
        levelLabelActor = new TextLabel(94, 1, fontHuge, "" + playerData.level, 4,
                new TextStyle(TextAlign.RIGHT), renderContext);
        panel.addChild(levelLabelActor);
        levelLabelActor = new TextLabel(246, 10, font, playerData.exp + " / " + levelInfo.requiredExp, 30,
                new TextStyle(TextAlign.RIGHT), renderContext);
        levelLabelActor.setColor(0, 0, 0);
        panel.addChild(levelLabelActor);
        levelLabelActor = new TextLabel(245, 9, font, playerData.exp + " / " + levelInfo.requiredExp, 30,
                new TextStyle(TextAlign.RIGHT), renderContext);
        panel.addChild(levelLabelActor);
        descText = new TextLabel(32, 91, font, "　　　　　　　　 \n" + baseStats.name, 20,
                new TextStyle(TextAlign.CENTER), renderContext);
        descText.setColor(0, 0, 0);
        panel.addChild(descText);
        levelLabel = new TextLabel(31, 90, font, "　　　　　　　　 \n" + baseStats.name, 20,
                new TextStyle(TextAlign.CENTER), renderContext);
        panel.addChild(levelLabel);
        abilityTextShadow = new TextLabel(321, -1, fontHuge, "", 50,
                new TextStyle(TextAlign.CENTER), renderContext);
        abilityTextShadow.setColor(0, 0, 0);
        onPanel.addChild(abilityTextShadow);
        abilityText = new TextLabel(320, -2, fontHuge, "", 50,
                new TextStyle(TextAlign.CENTER), renderContext);
        abilityText.setTag(baseStats.maxHp);
        onPanel.addChild(abilityText);
        abilityText.setLineSpacing(12.3f);
        abilityTextShadow.setLineSpacing(12.3f);
        // The text starts with a blank line, then one value per line: maxHp, maxBp, power,
        // defence, speed, luck. The bonus column follows the same order.
        String statText = "       \n" + baseStats.maxHp;
        statText = statText + "\n" + baseStats.maxBp;
        statText = statText + "\n" + baseStats.power;
        statText = statText + "\n" + baseStats.defense;
        statText = statText + "\n" + baseStats.speed;
        statText = statText + "\n" + baseStats.luck;
        abilityText.setText(statText);
        abilityTextShadow.setText(statText);
        detailText = new TextLabel(380, 5, fontMedium, "", 50,
                new TextStyle(TextAlign.LEFT), renderContext);
        detailText.setColor(150 / 255f, 150 / 255f, 1);
        onPanel.addChild(detailText);
        detailText.setLineSpacing(26);
        // When maxStage is above 60, the bonus column moves down to y 26.
        if (playerData.maxStage > 60) detailText.setPosition(380, 26);

        // Bonus column: "+n" beside each stat that has a bonus, an empty line otherwise
        String bonusText;
        if (bonusStats.maxHp > 0) bonusText = "\n+" + bonusStats.maxHp;
        else bonusText = "\n";
        if (bonusStats.maxBp > 0) bonusText = bonusText + "\n+" + bonusStats.maxBp;
        else bonusText = bonusText + "\n";
        if (bonusStats.power > 0) bonusText = bonusText + "\n+" + bonusStats.power;
        else bonusText = bonusText + "\n";
        if (bonusStats.defense > 0) bonusText = bonusText + "\n+" + bonusStats.defense;
        else bonusText = bonusText + "\n";
        if (bonusStats.speed > 0) bonusText = bonusText + "\n+" + bonusStats.speed;
        else bonusText = bonusText + "\n";
        if (bonusStats.luck > 0) bonusText = bonusText + "\n+" + bonusStats.luck;
        else bonusText = bonusText + "\n";
        detailText.setText(bonusText);

        hosiIconBig = assetLoader.getSprite("hosi");
        hosiIconBig.setScale(1.2f);
        hosiIconBig.setPosition(433, 55);
        offPanel.addChild(hosiIconBig);
        hosiIconBig.setVisible(false);
        hosiIconSmall = assetLoader.getSprite("hosi");
        hosiIconSmall.setScale(0.7f);
        hosiIconSmall.setPosition(143, 40);
        panel.addChild(hosiIconSmall);
        hosiIconSmall.setVisible(false);
        // The six-heart badge uses the star image.
        sixHeartBadge = assetLoader.getSprite("hosi");
        sixHeartBadge.setScale(0.7f);
        sixHeartBadge.setPosition(140, 235);
        panel.addChild(sixHeartBadge);
        sixHeartBadge.setVisible(false);

        // Mastery level number, with its black copy one pixel down and to the right.
        countTextB = new TextLabel(388, 52, fontHuge, "" + baseStats.level, 2,
                new TextStyle(TextAlign.CENTER), renderContext);
        countTextB.setColor(0, 0, 0);
        offPanel.addChild(countTextB);
        TextLabel countLabelB = new TextLabel(387, 51, fontHuge, "" + baseStats.level, 2,
                new TextStyle(TextAlign.CENTER), renderContext);
        countText = countLabelB;
        offPanel.addChild(countLabelB);
        // The JP label starts out showing the bare exp. The switch below replaces that for levels
        // 1 to 5.
        rankTextB = new TextLabel(438, 55, fontLarge, "" + baseStats.exp, 15,
                new TextStyle(TextAlign.CENTER), renderContext);
        rankTextB.setColor(0, 0, 0);
        offPanel.addChild(rankTextB);
        TextLabel hintLabelRef = new TextLabel(437, 54, fontLarge, "" + baseStats.exp, 15,
                new TextStyle(TextAlign.CENTER), renderContext);
        hintLabel = hintLabelRef;
        offPanel.addChild(hintLabelRef);
        skillTextB = new TextLabel(361, 115, font, "", 80,
                new TextStyle(TextAlign.LEFT), renderContext);
        skillTextB.setColor(0, 0, 0);
        offPanel.addChild(skillTextB);
        TextLabel skillLabelRef = new TextLabel(360, 114, font, "", 80,
                new TextStyle(TextAlign.LEFT), renderContext);
        skillText = skillLabelRef;
        offPanel.addChild(skillLabelRef);
        skillText.setLineSpacing(23.7f);
        skillTextB.setLineSpacing(23.7f);
        String skillInfoText = "" + baseStats.firstSkill;
        skillInfoText = skillInfoText + "\n" + GameDataTables.statNames[baseStats.firstSkillStat] + "アップ";
        skillInfoText = skillInfoText + "\n" + baseStats.secondSkill;
        skillInfoText = skillInfoText + "\n" + GameDataTables.statNames[baseStats.secondSkillStat] + "アップ";
        skillInfoText = skillInfoText + "\nLV1～LV4の効果を全キャラに適用";
        skillText.setText(skillInfoText);
        skillTextB.setText(skillInfoText);
        // For ranks 1 to 4 the JP cap is 10 + 10 × rank, so rank 2 shows "JP n / 30". Rank 5 shows
        // the master text and both star icons. Any other rank keeps the bare exp number set
        // when the label was built.
        switch (baseStats.level) {
            case 1 -> hintLabel.setText("JP " + baseStats.exp + " / 20");
            case 2 -> hintLabel.setText("JP " + baseStats.exp + " / 30");
            case 3 -> hintLabel.setText("JP " + baseStats.exp + " / 40");
            case 4 -> hintLabel.setText("JP " + baseStats.exp + " / 50");
            case 5 -> { hosiIconBig.setVisible(true); hosiIconSmall.setVisible(true); hintLabel.setText("    マスター"); }
        }
        rankTextB.setText(hintLabel.getText());
        for (int i = 0; i < baseStats.level; i++) {
            entity.Actor hosiIcon = assetLoader.getSprite("hosi");
            hosiIcon.setScale(1.2f);
            hosiIcon.setPosition(0, i * 57);
            kijunPanel.addChild(hosiIcon);
        }
        // Buttons of the character tab: 40 name, 42 companion, 43 stats page, 44 mastery page.
        btnName = assetLoader.getButtonSprite("btnName");
        btnName.setTag(40);
        btnName.setPosition(58, 150);
        btnName.setClickListener(this);
        registerButton(btnName);
        panel.addChild(btnName);
        btnOtomo = assetLoader.getButtonSprite("btnOtomo");
        btnOtomo.setTag(42);
        btnOtomo.setPosition(58, 322);
        btnOtomo.setClickListener(this);
        registerButton(btnOtomo);
        panel.addChild(btnOtomo);
        btnStatus = assetLoader.getButtonSprite("btnStatus", "btnStatus2");
        btnStatus.setTag(43);
        btnStatus.setPosition(444, 0);
        btnStatus.setClickListener(this);
        registerButton(btnStatus);
        panel.addChild(btnStatus);
        btnJukuren = assetLoader.getButtonSprite("btnJukuren", "btnJukuren2");
        btnJukuren.setTag(44);
        btnJukuren.setPosition(617, 0);
        btnJukuren.setClickListener(this);
        registerButton(btnJukuren);
        panel.addChild(btnJukuren);
        // The stats page opens first, so its button starts disabled.
        btnStatus.setEnabled(false);
        btnStatus.setFrame(1);
        btnJukuren.setEnabled(true);
        btnJukuren.setFrame(0);

        // The companion card must exist. Its catalogue entry gives the image and name, and the
        // card itself is kept in btnOtomo's user data for the list.
        CardEntry cardData = itemTable.findById(equipSlots.companionId);
        ItemData skillInfo = skillTable.findById(cardData.itemId);
        btnOtomo.setUserData(cardData);
        enhanceSprite = assetLoader.loadImage("otomo" + skillInfo.imageNo);
        enhanceSprite.setPosition(115, 231);
        enhanceSprite.animate(GameDataTables.tenFrameLoopB);
        enhanceSprite.setScale(2);
        panel.addChild(enhanceSprite);
        descriptionLabel = new TextLabel(30, 263, font,
                "　　　　　　　　 \n" + skillInfo.name, 20, new TextStyle(
                TextAlign.CENTER), renderContext);
        descriptionLabel.setColor(0, 0, 0);
        panel.addChild(descriptionLabel);
        enhanceNameText = new TextLabel(29, 262, font,
                "　　　　　　　　 \n" + skillInfo.name, 20, new TextStyle(
                TextAlign.CENTER), renderContext);
        panel.addChild(enhanceNameText);
        // Two heart points share one icon: a full heart per pair, a half heart for an odd last one
        for (int i = 0; i < cardData.level; i++) {
            entity.Actor enhanceIcon = null;
            if (i == 0 && cardData.level == 1) enhanceIcon = assetLoader.getSprite("heart1");
            else if (i == 2 && cardData.level == 3) enhanceIcon = assetLoader.getSprite("heart1");
            else if (i == 4 && cardData.level == 5) enhanceIcon = assetLoader.getSprite("heart1");
            else if (i == 1 || i == 3 || i == 5) continue;
            else enhanceIcon = assetLoader.getSprite("heart");
            enhanceIcon.setPosition(i * 6 - 14, 24);
            enhanceIcon.setScale(0.4f);
            enhanceSprite.addChild(enhanceIcon);
        }
        if (cardData.level == 6) sixHeartBadge.setVisible(true);
        else sixHeartBadge.setVisible(false);
        // The companion list panel goes on the scene itself at z 10 and starts hidden; tag 42
        // shows it.
        bottomGroup = assetLoader.getSprite("listBack");
        bottomGroup.setPosition(216, 0);
        bottomGroup.setZIndex(10);
        addChild(bottomGroup);
        bottomGroup.setVisible(false);
        // OK (51) stays hidden until a row is tapped, while Cancel (52) is visible with the panel.
        btnOk = assetLoader.getButtonSprite("btnOk");
        btnOk.setPosition(8, 324);
        btnOk.setTag(51);
        btnOk.setClickListener(this);
        bottomGroup.addChild(btnOk);
        btnOk.setVisible(false);
        btnCancel = assetLoader.getButtonSprite("btnCancel");
        btnCancel.setPosition(140, 324);
        btnCancel.setTag(52);
        btnCancel.setClickListener(this);
        bottomGroup.addChild(btnCancel);
        // Holder for the preview hearts in the list panel.
        heartGroup = assetLoader.getSprite("kijun");
        heartGroup.setPosition(133, 125);
        bottomGroup.addChild(heartGroup);
    }

   /**
    * 装備画面の武器枠・防具枠とリスト背景を構築して、
    * 引数parentに配置するメソッド。
    *
    * @param parent 武器枠・防具枠を配置するパネル
    */
   private void buildEquipPanel(Panel parent) {
      // 武器枠
      leftGroup = assetLoader.getSprite("bukiWaku");
      // leftGroup holds the weapon page at x 0 and rightGroup the body page at x 400. Presses 56
      // and 57 slide them to -400 and 0.
      leftGroup.setPosition(0f, 0f);
      parent.addChild(leftGroup);

      // 防具枠
      rightGroup = assetLoader.getSprite("bouguWaku");
      rightGroup.setPosition(400f, 0f);
      parent.addChild(rightGroup);

      // リスト背景
      contentPanel = assetLoader.getSprite("listBack");
      contentPanel.setPosition(216f, 0f);
      contentPanel.setZIndex(10);
      // The list panel goes on the scene at z 10, not on the tab panel, and starts hidden.
      addChild(contentPanel);
      contentPanel.setVisible(false);

      // 武器の品名ラベル（影と本体）
      atkLabel = new TextLabel(175, 31, fontMedium, "", 80,
                               new TextStyle(TextAlign.LEFT), renderContext);
      atkLabel.setColor(0, 0, 0);
      leftGroup.addChild(atkLabel);

      defLabel = new TextLabel(174, 30, fontMedium, "", 80,
                                       new TextStyle(TextAlign.LEFT), renderContext);
      leftGroup.addChild(defLabel);

      // 武器番号ラベル（影と本体）
      dodgeLabel = new TextLabel(41, 0, fontHuge, "", 20,
                                 new TextStyle(TextAlign.LEFT), renderContext);
      dodgeLabel.setColor(0, 0, 0);
      leftGroup.addChild(dodgeLabel);
      levelShadows.add(dodgeLabel);

      hitLabel = new TextLabel(40, 0, fontHuge, "", 20,
                               new TextStyle(TextAlign.LEFT), renderContext);
      leftGroup.addChild(hitLabel);
      levelLabels.add(hitLabel);

      Sprite sprite;
      model.CardEntry equippedCard = null;

      // This always builds five weapon buttons, whatever weaponSlots is. choices must hold at
      // least five entries. An empty slot leaves choices[i] as it already was.
      for (int i = 0; i < 5; i++) {
         // 武器ボタン配置
         sprite = assetLoader.getButtonSprite("btnItem");
         // Five weapon buttons with tag 55 are always made at x 82. The tab refresh sets their y
         // positions from weaponSlots.
         sprite.setX(82);
         sprite.setTag(55);
         sprite.setClickListener(this);
         sprite.setZIndex(3);
         leftGroup.addChild(sprite);
         registerButton(sprite);
         sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
         equipItemButtons.add(sprite);

         // 装備中の武器
         switch (i + 1) {
            case 1:
               equippedCard = itemTable.findById(equipSlots.slot1);
               break;
            case 2:
               equippedCard = itemTable.findById(equipSlots.slot2);
               break;
            case 3:
               equippedCard = itemTable.findById(equipSlots.slot3);
               break;
            case 4:
               equippedCard = itemTable.findById(equipSlots.slot4);
               break;
            case 5:
               equippedCard = itemTable.findById(equipSlots.slot5);
               break;
            default:
               equippedCard = null;
               break;
         }
         if (equippedCard != null) {
            // 品物の画像をボタンに載せる
            ItemData itemData = skillTable.findById(equippedCard.itemId);
            Actor equipSprite = assetLoader.getSprite(GameDataTables.categoryNames[itemData.category] + itemData.imageNo);
            equipSprite.setPosition(35, 24);
            // Items 143, 144, 146, 147, 149 and 150 are drawn at y 21 instead of 24.
            if (itemData.id == 143 || itemData.id == 144 || itemData.id == 146 || itemData.id == 147  || itemData.id == 149|| itemData.id == 150) {
               equipSprite.setY(21);
            } else {
               equipSprite.setY(24);
            }

            equipSprite.setZIndex(5);
            equipSprite.setScale(2f);
            sprite.addChild(equipSprite);

            sprite.setUserData(equippedCard);
            if (itemData.category == 4) {// 個数で表示する種別
               choices[i] = itemData.name + " " + equippedCard.level + "\u500b\u5165";
            } else {
               choices[i] = itemData.name + " Lv" + equippedCard.level;
            }
         }
      }

      // 武器番号と品名の一覧をラベルに設定
      String labelText = "";
      // The numbers follow weaponSlots, but the names below follow the length of choices. For
      // example, a count of 3 gives "1\n2\n3\n".
      for (int s = 0; s < playerData.weaponSlots; s++) {
         labelText += (s + 1) + "\n";
      }
      hitLabel.setText(labelText);
      dodgeLabel.setText(labelText);
      labelText = "";
      for (String choice : choices) {
         labelText += choice + "\n";
      }
      defLabel.setText(labelText);
      atkLabel.setText(labelText);

      text.TextLabel label = null;
      text.TextLabel pairLabel = null;
      Panel akuseSprite;
      String body;

      // 体・アクセサリーボタン配置
      for (int i = 0; i < 5; i++) {
         // Index 0 is the body slot with its own label. Indexes 1 to 4 get an accessory frame and
         // show their index as the slot number.
         label = new TextLabel(41, 0, fontHuge, "" + i, 3,
                               new TextStyle(TextAlign.LEFT), renderContext);
         label.setColor(0, 0, 0);
         rightGroup.addChild(label);
         slotNumberLabels.add(label);

         pairLabel = new TextLabel(40, 0, fontHuge, "" + i, 3,
                                new TextStyle(TextAlign.LEFT), renderContext);
         rightGroup.addChild(pairLabel);
         bodyLabels.add(pairLabel);

         if (i == 0) {
            body = "\u4f53";
            pairLabel.setText(body);
            pairLabel.setX(34);
            label.setText(body);
            label.setX(35);
         } else {
            akuseSprite = assetLoader.getSprite("akuse");
            akuseSprite.setX(10);
            rightGroup.addChild(akuseSprite);
            akuseImages.add(akuseSprite);
         }

         sprite = assetLoader.getButtonSprite("btnItem");
         sprite.setX(85);
         // 56 marks the body button and 57 the accessory buttons; refreshSelection lists category
         // 5 or 6 for them.
         if (i == 0) {
            sprite.setTag(56);
         } else {
            sprite.setTag(57);
         }
         sprite.setClickListener(this);
         sprite.setZIndex(3);
         rightGroup.addChild(sprite);
         registerButton(sprite);
         sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
         bodyItemButtons.add(sprite);

         // 装備中の体・アクセサリー
         switch (i + 1) {
            case 1:
               equippedCard = itemTable.findById(equipSlots.slot6);
               break;
            case 2:
               equippedCard = itemTable.findById(equipSlots.slot7);
               break;
            case 3:
               equippedCard = itemTable.findById(equipSlots.slot8);
               break;
            case 4:
               equippedCard = itemTable.findById(equipSlots.slot9);
               break;
            case 5:
               equippedCard = itemTable.findById(equipSlots.slot10);
               break;
            default:
               equippedCard = null;
               break;
         }

         // 品名ラベル（影と本体）
         pairLabel = new TextLabel(181, 31, fontMedium, "", 15,
                                new TextStyle(TextAlign.LEFT), renderContext);
         pairLabel.setColor(0, 0, 0);
         rightGroup.addChild(pairLabel);
         slotNameShadows.add(pairLabel);

         label = new TextLabel(180, 30, fontMedium, "", 15,
                               new TextStyle(TextAlign.LEFT), renderContext);
         rightGroup.addChild(label);
         slotNameLabels.add(label);

         if (equippedCard != null) {
            ItemData itemData = skillTable.findById(equippedCard.itemId);
            Actor equipSprite = assetLoader.getSprite(GameDataTables.categoryNames[itemData.category] + itemData.imageNo);
            equipSprite.setPosition(35, 24);

            equipSprite.setZIndex(5);
            equipSprite.setScale(2f);
            sprite.addChild(equipSprite);

            sprite.setUserData(equippedCard);

            label.setText(itemData.name);
            pairLabel.setText(label.getText());
         }
      }

      // アクセサリー枠の数に応じてボタンを並べる
      int accessorySlots = playerData.accessorySlotCount;
      switch (accessorySlots) {
         case 4:
            ((Sprite) bodyItemButtons.get(0)).setY(55);
            ((Sprite) bodyItemButtons.get(1)).setY(124);
            ((Sprite) bodyItemButtons.get(2)).setY(193);
            ((Sprite) bodyItemButtons.get(3)).setY(262);
            ((Sprite) bodyItemButtons.get(4)).setY(331);
            ((Sprite) bodyItemButtons.get(3)).setVisible(true);
            ((Sprite) bodyItemButtons.get(4)).setVisible(true);
            break;
         case 3:
            ((Sprite) bodyItemButtons.get(0)).setY(70);
            ((Sprite) bodyItemButtons.get(1)).setY(150);
            ((Sprite) bodyItemButtons.get(2)).setY(230);
            ((Sprite) bodyItemButtons.get(3)).setY(310);
            ((Sprite) bodyItemButtons.get(3)).setVisible(true);
            ((Sprite) bodyItemButtons.get(4)).setVisible(false);
            break;
         case 2:
            ((Sprite) bodyItemButtons.get(0)).setY(80);
            ((Sprite) bodyItemButtons.get(1)).setY(180);
            ((Sprite) bodyItemButtons.get(2)).setY(280);
            ((Sprite) bodyItemButtons.get(3)).setVisible(false);
            ((Sprite) bodyItemButtons.get(4)).setVisible(false);
            break;
      }

      // ラベルと画像をボタンの高さに合わせる
      for (int i = 0; i < 0 + 5; i++) {
         // Labels follow their button's y: the body number at +10, accessory numbers at +24 with
         // the frame at +8, and names at +18, each shadow one pixel lower.
         Sprite childSprite = (Sprite) bodyItemButtons.get(i);

         if (i == 0) {
            ((TextLabel) bodyLabels.get(i)).setY(childSprite.getY() + 10f);
            ((TextLabel) slotNumberLabels.get(i)).setY(childSprite.getY() + 11f);
         } else {
            // アクセサリーの場合
            ((TextLabel) bodyLabels.get(i)).setY(childSprite.getY() + 24f);
            ((TextLabel) slotNumberLabels.get(i)).setY(childSprite.getY() + 25f);

            ((Panel) akuseImages.get(i - 1)).setY(((childSprite.getY() + 8f)));
            // Accessory i is shown while i - 1 is below the slot count. With 2 slots, accessories
            // 1 and 2 show and 3 and 4 hide.
            if (i - 1 < playerData.accessorySlotCount) {
               ((TextLabel) bodyLabels.get(i)).setVisible(true);
               ((TextLabel) slotNumberLabels.get(i)).setVisible(true);
               ((Panel) akuseImages.get(i - 1)).setVisible(true);
            } else {
               ((TextLabel) bodyLabels.get(i)).setVisible(false);
               ((TextLabel) slotNumberLabels.get(i)).setVisible(false);
               ((Panel) akuseImages.get(i - 1)).setVisible(false);
            }
         }
         ((TextLabel) slotNameLabels.get(i)).setY(childSprite.getY() + 18f);
         ((TextLabel) slotNameShadows.get(i)).setY(childSprite.getY() + 19f);
      }

      // Okボタン
      confirmButton = assetLoader.getButtonSprite("btnOk");
      // OK (51) and Cancel (52) sit at the bottom of the list. OK stays hidden until a selectable
      // row is tapped.
      confirmButton.setPosition(8f, 324f);
      confirmButton.setTag(51);
      confirmButton.setClickListener(this);
      contentPanel.addChild(confirmButton);
      confirmButton.setVisible(false);

      // Cancelボタン
      cancelButton = assetLoader.getButtonSprite("btnCancel");
      cancelButton.setPosition(140f, 324f);
      cancelButton.setTag(52);
      cancelButton.setClickListener(this);
      contentPanel.addChild(cancelButton);

      // 種別選択の画像
      arrowGroup = assetLoader.getSprite("btnKindSelect");
      // arrowGroup marks the active kind. Its user data carries the slot's card from a slot press
      // to a later kind press.
      arrowGroup.setPosition(100f, 4f);
      arrowGroup.setZIndex(2);
      contentPanel.addChild(arrowGroup);

      // 種別ボタン
      for (int i = 0; i < 3 - 1; i++) {
         entity.Actor kindImage = assetLoader.getSprite("btnKind");
         // Kind images sit at x 285 and 420, and each kind button is linked to its image.
         kindImage.setPosition(150 + (i + 1) * 135, 4f);
         kindImage.setZIndex(1);
         contentPanel.addChild(kindImage);
         kindImage.setVisible(false);
         kindButtons.add(kindImage);

         switch (i + 1) {
            case 1:
               equipSpriteD = assetLoader.getButtonSprite("btnKind1");
               equipSpriteD.setTag(61);
               equipSpriteD.setZIndex(3);
               equipSpriteD.setLinkedActor(kindImage);
               equipSpriteD.setClickListener(this);
               equipSpriteD.setVisible(false);
               contentPanel.addChild(equipSpriteD);
               break;
            case 2:

               equipSpriteE = assetLoader.getButtonSprite("btnKind2");
               equipSpriteE.setTag(62);
               equipSpriteE.setZIndex(3);
               equipSpriteE.setLinkedActor(kindImage);
               equipSpriteE.setClickListener(this);
               equipSpriteE.setVisible(false);
               contentPanel.addChild(equipSpriteE);
               break;
         }
      }

      contentPanel.sortChildren();
   }

   // ----------- ショップ用-----------

   /**
    * 店舗画面のUIを構築するメソッド。
    * 店舗ボタン、購入ボタン、売却ボタン等を配置する。
    *
    * @param parent 店舗画面を配置するパネル
    */
   private void buildShopPanel(Panel parent) {
      // 時間帯で背景画像を切り替える
      Calendar cal = Calendar.getInstance();
      // The local hour picks the backdrop: 6 to 15 gives shoten1, 16 to 19 gives shoten2, and 20
      // to 5 gives shoten3.
      int hour = cal.get(Calendar.HOUR_OF_DAY);
      String shopImage = "";

      if (hour >= 6 && hour < 16) {
         shopImage = "shoten1";
      } else if (hour >= 16 && hour <= 19) {
         shopImage = "shoten2";
      } else {
         shopImage = "shoten3";
      }

      // This replaces the placeholder that buildScene gave backgroundImage. The new list panel is
      // on the scene at z 10.
      backgroundImage = assetLoader.getSprite("listBack");
      backgroundImage.setPosition(216f, 0f);
      backgroundImage.setZIndex(10);
      addChild(backgroundImage);
      backgroundImage.setVisible(false);

      // 時間帯に応じた店舗の背景画像
      backgroundGroup = assetLoader.getSprite(shopImage);
      backgroundGroup.setPosition(0f, 0f);
      parent.addChild(backgroundGroup);
      backgroundGroup.setZIndex(1);

      // 館の画像を画面中央に配置
      dialogRoot = assetLoader.getSprite("yakata");
      // dialogRoot is replaced as well: centred on the screen at scale 1.3 and z 21, transparent
      // and hidden until a story sequence fades it in.
      dialogRoot.setPosition(400f - dialogRoot.getWidth() / 2f,
          240f - dialogRoot.getHeight() / 2f);
      dialogRoot.setZIndex(21);
      dialogRoot.setScale(1.3f);
      addChild(dialogRoot);
      dialogRoot.setVisible(false);
      dialogRoot.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
      dialogRoot.setAlpha(0);

      // 店舗ボタン
      shopButton1 = assetLoader.getButtonSprite("btnShoten1");
      // Buildings carry tags 71 to 76 and are collected in kijunTags, which the entry branch of
      // handleSelection hides.
      shopButton1.setZIndex(2);
      shopButton1.setTag(71);
      shopButton1.setClickListener(this);
      registerButton(shopButton1);
      parent.addChild(shopButton1);
      kijunTags.add(shopButton1);

      shopButton2 = assetLoader.getButtonSprite("btnShoten2");
      shopButton2.setZIndex(2);
      shopButton2.setTag(72);
      shopButton2.setClickListener(this);
      registerButton(shopButton2);
      parent.addChild(shopButton2);
      kijunTags.add(shopButton2);

      shopButton3 = assetLoader.getButtonSprite("btnShoten3");
      shopButton3.setZIndex(2);
      shopButton3.setTag(73);
      shopButton3.setClickListener(this);
      registerButton(shopButton3);
      parent.addChild(shopButton3);
      kijunTags.add(shopButton3);


      shopButton4 = assetLoader.getButtonSprite("btnShoten4");
      shopButton4.setZIndex(2);
      shopButton4.setTag(74);
      shopButton4.setClickListener(this);
      registerButton(shopButton4);
      parent.addChild(shopButton4);
      kijunTags.add(shopButton4);

      shopButton5 = assetLoader.getButtonSprite("btnShoten5");
      shopButton5.setZIndex(2);
      shopButton5.setTag(75);
      shopButton5.setClickListener(this);
      registerButton(shopButton5);
      parent.addChild(shopButton5);
      kijunTags.add(shopButton5);

      shopButton6 = assetLoader.getButtonSprite("btnShoten6");
      shopButton6.setZIndex(2);
      shopButton6.setTag(76);
      shopButton6.setClickListener(this);
      registerButton(shopButton6);
      parent.addChild(shopButton6);
      kijunTags.add(shopButton6);

      // The same six positions are restored when a building or the tab is left.
      shopButton1.setPosition(85f, 140f);
      shopButton2.setPosition(225f, 170f);
      shopButton3.setPosition(442f, 170f);
      shopButton4.setPosition(58f, 277f);
      shopButton5.setPosition(598f, 238f);
      shopButton6.setPosition(594f, 130f);

      // 購入ボタン
      buyButton = assetLoader.getButtonSprite("btnBuy");
      // Buy, sale and train share one position and tag 51, so handleSelection tells them apart
      // only by eventCode.
      buyButton.setPosition(8f, 315f);
      buyButton.setTag(51);
      buyButton.setClickListener(this);
      backgroundImage.addChild(buyButton);
      buyButton.setVisible(false);

      // 売却ボタン
      saleButton = assetLoader.getButtonSprite("btnSale");
      saleButton.setPosition(8f, 315f);
      saleButton.setTag(51);
      saleButton.setClickListener(this);
      backgroundImage.addChild(saleButton);
      saleButton.setVisible(false);

      // 鍛えるボタン
      trainButton = assetLoader.getButtonSprite("btnKitaeru");
      trainButton.setPosition(8f, 315f);
      trainButton.setTag(51);
      trainButton.setClickListener(this);
      backgroundImage.addChild(trainButton);
      trainButton.setVisible(false);


      // 退出ボタン
      outButton = assetLoader.getButtonSprite("btnOut");
      // Leave (52) sits beside them.
      outButton.setPosition(140f, 315f);
      outButton.setTag(52);
      outButton.setClickListener(this);
      backgroundImage.addChild(outButton);

      // ジュエルボタン
      juelButton = assetLoader.getButtonSprite("btnJuel");
      // This jewel button (33) belongs to the town view and opens the product list like the
      // dialog's Jewel button.
      juelButton.setZIndex(2);
      juelButton.setPosition(9f, 326f);
      juelButton.setTag(33);
      juelButton.setClickListener(this);
      parent.addChild(juelButton);
      juelButton.setVisible(false);

      // 所持金表示用のゴールドとジュエル
      goldLabel = assetLoader.getSprite("gold");
      // Gold and jewel icons share one spot in the list panel. showItemGainedScreen and
      // claimTargetReward treat an active jewel icon as a sign that the jewel shop is open.
      goldLabel.setPosition(70f, 26f);
      goldLabel.setScale(1.2f);
      backgroundImage.addChild(goldLabel);
      goldLabel.setVisible(false);

      juelImage = assetLoader.getSprite("juel");
      juelImage.setPosition(70f, 26f);
      juelImage.setScale(1.4f);
      backgroundImage.addChild(juelImage);
      juelImage.setVisible(false);
   }

  /**
   * Fills the arena tab: the arena image, one star per best win up to 10, the entry button, clerk,
   * desk, character and speech bubble. When a finished run is pending it also writes the result
   * and grants any newly reached reward tiers.
   */
  private void addResultPanel(Panel parent) {
    entity.Actor toGijo = assetLoader.getSprite("togijo");
    toGijo.setPosition( 0, 0 );
    parent.addChild(toGijo);
    // 記録の星（最大10個）
    int star = playerData.arenaBestRecord;
    // Stars use the larger of the best record and this run's wins, capped at 10. Best 4 and wins 7
    // give 7 stars at y 25, 61 and so on up to 241.
    int winCount = playerData.arenaWinCount;
    if ( star < winCount ) {
      star = winCount;
    }
    if ( star > 10 ) {
      star = 10;
    }
    for (int i=0; i < star; i++) {
      entity.Actor hosi = assetLoader.getSprite("hosi");
      hosi.setPosition( 411, ( i * 36 ) + 25 );
      hosi.setZIndex( 2 );
      parent.addChild(hosi);
    }

    noticeSprite = assetLoader.getButtonSprite("btnTogijo");
    noticeSprite.setTag( 58 );
    noticeSprite.setPosition( 10, 290 );
    noticeSprite.setZIndex( 11 );
    noticeSprite.setClickListener( this );
    registerButton(noticeSprite);
    parent.addChild(noticeSprite);


    spriteA = assetLoader.loadImage("tenin0");
    spriteA.setPosition(300, 250);
    spriteA.animate(GameDataTables.shortCycleLoopDup);
    spriteA.setScale(2);
    parent.addChild(spriteA);
    spriteA.setFlipped(true);

    deskSprite = assetLoader.getSprite("tsukue1");
    deskSprite.setPosition(253, 271);
    parent.addChild(deskSprite);
    deskSprite.setFlipped(true);

    mainCharacter = assetLoader.loadImage("p" + playerData.characterId);
    mainCharacter.setPosition(250, 318);
    mainCharacter.setFrame(19);
    mainCharacter.setScale(2);
    parent.addChild(mainCharacter);
    mainCharacter.setFlipped(true);

    bubbleFrame = assetLoader.getSprite(HUKIDASHI_DAI_IMAGE);
    bubbleFrame.setPosition(143, 85);
    bubbleFrame.setFlipped(true);
    parent.addChild(bubbleFrame);

    (messageBox = new TextLabel(20, 5, fontDark, "", 50, new TextStyle(TextAlign.LEFT), renderContext))
        .setScale(0.8F);
    messageBox.setColor(0, 0, 0);
    bubbleFrame.addChild(messageBox);

    messageBox.setText( "闘技場へようこそ！\n"
        + "ここでは勝ち抜いた人数に\nより賞品がもらえます。\n挑戦しますか？" );
    messageBox.setPivotX( messageBox.getX() );
    parent.sortChildren();

    // Result text: a retry line for 0 wins, a count line otherwise, the clear line from 12 wins,
    // and the new-record line only below 12.
    if ( playerData.arenaResultPending ) {
      String mes = "";
      if ( playerData.arenaWinCount == 0 ) {
        mes = "\nまた挑戦してくださいね。";
      } else {
        mes = "\n"+ playerData.arenaWinCount +"人抜き達成です。\n";
        if ( playerData.arenaWinCount >= 12 ) {
          mes = "\n 闘技場制覇です！\n おめでとうございます！\n";
        }
        // Rewards come only when this run beats the best record. Each tier is checked on its own,
        // so rising from best 2 to 5 wins grants tiers 3, 4 and 5 at once.
        if ( playerData.arenaBestRecord < playerData.arenaWinCount ) {
          // 記録更新
          if ( playerData.arenaWinCount < 12 ) {
            mes += "新記録です！";
          }
          // The shade goes up whenever the record is beaten, and onUpdate plays the queued rewards
          // over it.
          backgroundPanel.setVisible( true);

          if ( playerData.arenaBestRecord < 1 && playerData.arenaWinCount >= 1 ) {
            // Each card tier queues the item and also stores a new entry for it at level 1, exp
            // 0.
            ItemData item = skillTable.findById(69);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.exp = 0;
            itemTable.add(entry);
          }
          if ( playerData.arenaBestRecord < 2 && playerData.arenaWinCount >= 2 ) {
            ItemData item = skillTable.findById(70);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.exp = 0;
            itemTable.add(entry);
          }
          if ( playerData.arenaBestRecord < 3 && playerData.arenaWinCount >= 3 ) {
            ItemData item = skillTable.findById(71);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.exp = 0;
            itemTable.add(entry);
          }
          if ( playerData.arenaBestRecord < 4 && playerData.arenaWinCount >= 4 ) {
            ItemData item = skillTable.findById(73);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.exp = 0;
            itemTable.add(entry);
          }
          if ( playerData.arenaBestRecord < 5 && playerData.arenaWinCount >= 5 ) {
            ItemData item = skillTable.findById(72);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.exp = 0;
            itemTable.add(entry);
          }
          // 6人
          if ( playerData.arenaBestRecord < 6 && playerData.arenaWinCount >= 6 ) {
            // Tier 6 adds a weapon slot and queues its item for display; no card is stored.
            ItemData item = skillTable.findById(87);
            pendingItems.add( item );
            playerData.weaponSlots += 1;
          }
          // 7人
          if ( playerData.arenaBestRecord < 7 && playerData.arenaWinCount >= 7 ) {
            ItemData item = skillTable.findById(75);
            pendingItems.add( item );

            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.exp = 0;
            itemTable.add(entry);
          }
          // 8人
          if ( playerData.arenaBestRecord < 8 && playerData.arenaWinCount >= 8 ) {
            ItemData item = skillTable.findById(74);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.exp = 0;
            itemTable.add(entry);
          }
          // 9人
          if ( playerData.arenaBestRecord < 9 && playerData.arenaWinCount >= 9 ) {
            ItemData item = skillTable.findById(86);
            pendingItems.add( item );
            // Tier 9 adds an accessory slot in the same way.
            playerData.accessorySlotCount += 1;
          }
          // 10人
          if ( playerData.arenaBestRecord < 10 && playerData.arenaWinCount >= 10 ) {
            ItemData item = skillTable.findById(76);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.exp = 0;
            itemTable.add(entry);
          }
          // 11人
          if ( playerData.arenaBestRecord < 11 && playerData.arenaWinCount >= 11 ) {
            ItemData item = skillTable.findById(77);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.exp = 0;
            itemTable.add(entry);
          }
          // 12人
          if ( playerData.arenaBestRecord < 12 && playerData.arenaWinCount >= 12 ) {
            ItemData item = skillTable.findById(160);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.exp = 0;
            itemTable.add(entry);
          }
          // The best record is raised and saved along with the new cards and slots.
          playerData.arenaBestRecord = playerData.arenaWinCount;

          saveManager.save( playerData );
        }

      }
      messageBox.setText(mes);
      messageBox.setPivotX(messageBox.getX());
      // With nothing queued, the pending flag is cleared here; otherwise onUpdate clears it once
      // the rewards are scheduled.
      if ( pendingItems.size() == 0 ) {
        playerData.arenaResultPending = false;
      }
    }

  }

  /**
   * Fills the settings tab: the music and sound switches with volume buttons, the jewel button,
   * and the share and promotion buttons. Each reward badge stays until its reward is claimed.
   */
  private void addPurchaseButtons(Panel parent) {
    TextLabel shadowLabel = new TextLabel( 21, 51, fontHuge, "ＢＧＭ", 3, new TextStyle(TextAlign.RIGHT), renderContext);
    shadowLabel.setColor(0, 0, 0);
    parent.addChild(shadowLabel);
    TextLabel label = new TextLabel( 20, 50, fontHuge, "ＢＧＭ", 3, new TextStyle(TextAlign.RIGHT), renderContext);
    parent.addChild(label);
    shadowLabel = new TextLabel( 21, 171, fontHuge, "サウンド", 4, new TextStyle(TextAlign.RIGHT), renderContext);
    shadowLabel.setColor(0, 0, 0);
    parent.addChild(shadowLabel);
    label = new TextLabel( 20, 170, fontHuge, "サウンド", 4, new TextStyle(TextAlign.RIGHT), renderContext);
    parent.addChild(label);

    // BGM設定
    bgmStatusValue = new TextLabel( 231, 51, fontHuge, "ＯＮ", 3, new TextStyle(TextAlign.RIGHT) , renderContext);
    bgmStatusValue.setColor(0, 0, 0);
    parent.addChild(bgmStatusValue);
    bgmStatusLabel = new TextLabel( 230, 50, fontHuge, "ＯＮ", 3, new TextStyle(TextAlign.RIGHT) , renderContext);
    parent.addChild(bgmStatusLabel);
    // Volume shows 10 - step on its second line, so step 0 reads 10.
    bgmVolumeValue = new TextLabel( 276, 65, fontHuge, "     \n" + ( 10 - playerData.bgmVolumeStep ), 3, new TextStyle(TextAlign.CENTER), renderContext);
    bgmVolumeValue.setColor(0, 0, 0);
    parent.addChild(bgmVolumeValue);
    bgmVolumeLabel = new TextLabel( 275, 64, fontHuge, "     \n" + ( 10 - playerData.bgmVolumeStep ), 3, new TextStyle(TextAlign.CENTER), renderContext);
    parent.addChild(bgmVolumeLabel);
    seVolumeValue = new TextLabel( 276, 185, fontHuge, "     \n" + ( 10 - playerData.seVolumeStep ), 3, new TextStyle(TextAlign.CENTER), renderContext);
    seVolumeValue.setColor(0, 0, 0);
    parent.addChild(seVolumeValue);
    seVolumeLabel = new TextLabel( 275, 184, fontHuge, "     \n" + ( 10 - playerData.seVolumeStep ), 3, new TextStyle(TextAlign.CENTER), renderContext);
    parent.addChild(seVolumeLabel);

    // Music volume uses btnPlus 91 and btnMinus 92; sound volume uses btnPlus 93 and btnMinus 94.
    bgmDetailIconA = assetLoader.getButtonSprite("btnPlus");
    bgmDetailIconA.setScale(0.7F);
    bgmDetailIconA.setTag( 91 );
    bgmDetailIconA.setPosition( 300, 95 );
    bgmDetailIconA.setZIndex( 11 );
    bgmDetailIconA.setClickListener( this );
    registerButton(bgmDetailIconA);
    parent.addChild(bgmDetailIconA);

    bgmDetailIconB = assetLoader.getButtonSprite("btnMinus");
    bgmDetailIconB.setScale(0.7F);
    bgmDetailIconB.setTag( 92 );
    bgmDetailIconB.setPosition( 220, 95 );
    bgmDetailIconB.setZIndex( 11 );
    bgmDetailIconB.setClickListener( this );
    registerButton(bgmDetailIconB);
    parent.addChild(bgmDetailIconB);

    plusButtonB = assetLoader.getButtonSprite("btnPlus");
    plusButtonB.setScale(0.7F);
    plusButtonB.setTag( 93 );
    plusButtonB.setPosition( 300, 215 );
    plusButtonB.setZIndex( 11 );
    plusButtonB.setClickListener( this );
    registerButton(plusButtonB);
    parent.addChild(plusButtonB);

    minusButtonB = assetLoader.getButtonSprite("btnMinus");
    minusButtonB.setScale(0.7F);
    minusButtonB.setTag( 94 );
    minusButtonB.setPosition( 220, 215 );
    minusButtonB.setZIndex( 11 );
    minusButtonB.setClickListener( this );
    registerButton(minusButtonB);
    parent.addChild(minusButtonB);

    // With music off, the state reads off and the volume controls hide.
    if ( playerData.bgmEnabled != 1 ) {
      bgmStatusLabel.setText( "ＯＦＦ" );
      bgmStatusValue.setText( bgmStatusLabel.getText() );
      bgmVolumeLabel.setVisible( false);
      bgmVolumeValue.setVisible( false);
      bgmDetailIconA.setVisible( false);
      bgmDetailIconB.setVisible( false);
    }

    // サウンド別
    seStatusValue = new TextLabel( 231, 171, fontHuge, "ＯＮ", 3, new TextStyle(TextAlign.RIGHT) , renderContext );
    seStatusValue.setColor(0, 0, 0);
    parent.addChild(seStatusValue);
    seStatusLabel = new TextLabel( 230, 170, fontHuge, "ＯＮ", 3, new TextStyle(TextAlign.RIGHT) , renderContext );
    parent.addChild(seStatusLabel);
    if ( playerData.seEnabled != 1 ) {
      seStatusLabel.setText( "ＯＦＦ" );
      seStatusValue.setText( seStatusLabel.getText() );
      seVolumeLabel.setVisible( false);
      seVolumeValue.setVisible( false);
      plusButtonB.setVisible( false);
      minusButtonB.setVisible( false);
    }

    // Each switch is a pair of icons at one spot with one tag. Only the icon matching the saved
    // state is visible and registered.
    bgmOnIcon = assetLoader.getButtonSprite("btnMusic");
    bgmOnIcon.setPosition( 155, 45 );
    bgmOnIcon.setTag( 27 );
    bgmOnIcon.setClickListener( this );
    parent.addChild(bgmOnIcon);
    bgmOffIcon = assetLoader.getButtonSprite("btnMusic2");
    bgmOffIcon.setPosition( 155, 45 );
    bgmOffIcon.setTag( 27 );
    bgmOffIcon.setClickListener( this );
    parent.addChild(bgmOffIcon);
    seOnIcon = assetLoader.getButtonSprite("btnSound");
    seOnIcon.setPosition( 155, 165 );
    seOnIcon.setTag( 28 );
    seOnIcon.setClickListener( this );
    parent.addChild(seOnIcon);
    seOffIcon = assetLoader.getButtonSprite("btnSound2");
    seOffIcon.setPosition( 155, 165 );
    seOffIcon.setTag( 28 );
    seOffIcon.setClickListener( this );
    parent.addChild(seOffIcon);

    if ( playerData.bgmEnabled == 1 ) {
      bgmOffIcon.setVisible( false);
      registerButton(bgmOnIcon);
    } else {
      bgmOnIcon.setVisible( false);
      registerButton(bgmOffIcon);
    }
    if ( playerData.seEnabled == 1 ) {
      seOffIcon.setVisible( false);
      registerButton(seOnIcon);
    } else {
      seOnIcon.setVisible( false);
      registerButton(seOffIcon);
    }

    sprite.Sprite juel = assetLoader.getButtonSprite("btnJuel");
    juel.setPosition( 390, 305 );
    juel.setTag( 33 );
    juel.setClickListener( this );
    parent.addChild(juel);
    registerButton(juel);

    (tweetButton = assetLoader.getButtonSprite("btnTweet")).setPosition(400, 40);
    tweetButton.setTag( 25 );
    tweetButton.setClickListener( this );
    parent.addChild(tweetButton);
    registerButton(tweetButton);
    (lineButton = assetLoader.getButtonSprite("btnLine")).setPosition(400, 130);
    lineButton.setTag( 26 );
    lineButton.setClickListener( this );
    parent.addChild(lineButton);
    registerButton(lineButton);

    // The share badges stay while tweeted or lineShared is not 2, the value set once the reward is
    // granted.
    if ( playerData.tweeted != 2 ) {
      juelIcon1 = assetLoader.getSprite("juel2");
      // The icon's height follows the button's getY() plus 17.
      juelIcon1.setPosition( 500, tweetButton.getY() + 17 );
      juelIcon1.setScale(1.8F);
      parent.addChild(juelIcon1);

      juelCountLabel3 = new TextLabel( 551, 48, fontHuge, "× 10個", 5, new TextStyle(TextAlign.RIGHT) , renderContext);
      juelCountLabel3.setColor(0, 0, 0);
      parent.addChild(juelCountLabel3);
      itemCountA = new TextLabel( 550, 47, fontHuge, "× 10個", 5, new TextStyle(TextAlign.RIGHT) , renderContext);
      parent.addChild(itemCountA);
    }
    if ( playerData.lineShared != 2 ) {
      juelIcon2 = assetLoader.getSprite("juel2");
      juelIcon2.setPosition( 500, lineButton.getY() + 17 );
      juelIcon2.setScale(1.8F);
      parent.addChild(juelIcon2);

      juelCountLabelShadow3 = new TextLabel( 551, 138, fontHuge, "× 10個", 5, new TextStyle(TextAlign.RIGHT) , renderContext);
      juelCountLabelShadow3.setColor(0, 0, 0);
      parent.addChild(juelCountLabelShadow3);
      itemCountB = new TextLabel( 550, 137, fontHuge, "× 10個", 5, new TextStyle(TextAlign.RIGHT) , renderContext);
      parent.addChild(itemCountB);
    }
    // The promotion button and its badge appear until promoStatus reaches 3.
    if ( playerData.promoStatus != 3 ) {
      backButton = assetLoader.getButtonSprite("btnUsagi");
      backButton.setPosition(397, 217);
      backButton.setTag( 32 );
      backButton.setClickListener( this );
      parent.addChild(backButton);
      registerButton(backButton);

      juelIcon3 = assetLoader.getSprite("juel2");
      juelIcon3.setPosition( 500, backButton.getY() + 17 );
      juelIcon3.setScale(1.8F);
      parent.addChild(juelIcon3);

      itemCountD = new TextLabel( 551, 228, fontHuge, "× 25個", 5, new TextStyle(TextAlign.RIGHT) , renderContext);
      itemCountD.setColor(0, 0, 0);
      parent.addChild(itemCountD);
      itemCountC = new TextLabel( 550, 227, fontHuge, "× 25個", 5, new TextStyle(TextAlign.RIGHT) , renderContext);
      parent.addChild(itemCountC);
    }

  }

  /**
   * Returns the special-move text for categories 1 to 3 only when level is 9 or more. Otherwise
   * it returns an empty string.
   */
  private String getSkillDescription(ItemData item, int level) {
    String text = "";
    if ( item.category == 1 ) {
      // Odd and even imageNo pick the two special moves of each category.
      if ( item.imageNo % 2 == 1 ) {
        if ( level >= 9 ) {
          text += "秘義：3連投げ";
          text += "\n発動率 12%";
          text += "\n短剣を3連続で投げる\n";
        }
      } else {
        if ( level >= 9 ) {
          text += "秘義：一撃の刃";
          text += "\n発動率 8%  攻撃力 1.5倍";
          text += "\n一撃で倒す(ボスには無効)\n";
        }
      }
    } else if ( item.category == 2 ) {
      if ( item.imageNo % 2 == 1 ) {
        if ( level >= 9 ) {
          text += "秘義：リセットソード";
          text += "\n発動率 8%";
          text += "\n敵のBPを0にする\n";
        }
      } else {
        if ( level >= 9 ) {
          text += "秘義：3連星";
          text += "\n発動率 12%";
          text += "\n3つの軌道で投げる\n";
        }
      }
    } else if ( item.category == 3 ) {
      if ( item.imageNo % 2 == 1 ) {
        if ( level >= 9 ) {
          text += "秘義：次元斬";
          text += "\n発動率 12%  攻撃力 1.5倍";
          text += "\n耐久力99\n";
        }
      } else {
        if ( level >= 9 ) {
          text += "秘義：流星投げ";
          text += "\n発動率 10%  攻撃力 3倍";
          text += "\n空高く投げる\n";
        }
      }
    }
    return text;
  }

  // 強化レベルに応じて性能を上げる
  private ItemData upgradeSkill(CardEntry item ) {
    // Changes a catalogue entry in memory and returns it; nothing is saved. Categories other than
    // 1 to 3 come back unchanged.
    ItemData skillItem = skillTable.findById(item.itemId);
    if ( skillItem.category == 1 || skillItem.category == 2 || skillItem.category == 3 ) {
      // Durability: levels 2 to 5 add 1, and level 6 and up add 2.
      if ( item.level >= 6 ) {
        skillItem.durability = skillItem.durability + 2;
      } else if ( item.level >= 2 ) {
        skillItem.durability = skillItem.durability + 1;
      }
      if ( item.level >= 7 ) {
        // Cost is rounded to nearest: 17 becomes 14 at levels 3 to 6 (×0.8) and 10 at level 7
        // and up (×0.6).
        skillItem.cost = (int)( (float)skillItem.cost  * (float)0.6 +  (float)0.5  );
      } else if ( item.level >= 3 ) {
        skillItem.cost = (int)( (float)skillItem.cost  * (float)0.8 +  (float)0.5  );
      }
      // Power is truncated: 30 becomes 39 at levels 4 to 7 and 48 from level 8.
      if ( item.level >= 8 ) {
        skillItem.power = (int)( (float)skillItem.power  * (float)1.6 );
      } else if ( item.level >= 4 ) {
        skillItem.power = (int)( (float)skillItem.power  * (float)1.3 );
      }
    }
    return skillItem;
  }

	/**
	 * Uses the same category and imageNo parity choice as getSkillDescription, but from level 5.
	 * Below level 5, or for other categories, it returns an empty string.
	 */
	private String buildSkillDescription(ItemData item, int level) {
		String desc = "";
		int category = item.category;
		if (category == 1) { int parity = item.imageNo%2; if (parity == 1) { if (level >= 5) { desc += "\u5965\u7fa9\uff1a2\u9023\u6295\u3052" + "\n" + "\u767a\u52d5\u7387 20%"; desc += "\n\u77ed\u5263\u30922\u9023\u7d9a\u3067\u6295\u3052\u308b" + "\n"; } } else if (level >= 5) { desc += "\u5965\u7fa9\uff1a\u6bd2\u306e\u5203" + "\n" + "\u767a\u52d5\u7387 20%"; desc += "\n\u6575\u3092\u6bd2\u72b6\u614b\u306b\u3059\u308b" + "\n"; } }
		else if (category == 2) { int parity = item.imageNo%2; if (parity == 1) { if (level >= 5) { desc += "\u5965\u7fa9\uff1a\u30c9\u30ec\u30a4\u30f3\u30bd\u30fc\u30c9" + "\n" + "\u767a\u52d5\u7387 16%"; desc += "\n\u4e0e\u3048\u305f\u30c0\u30e1\u30fc\u30b8\u5206\u306eHP\u56de\u5fa9" + "\n"; } } else if (level >= 5) { desc += "\u5965\u7fa9\uff1a2\u9023\u661f" + "\n" + "\u767a\u52d5\u7387 20%"; desc += "\n2\u3064\u306e\u8ecc\u9053\u3067\u6295\u3052\u308b" + "\n"; } }
		else if (category == 3) { int parity = item.imageNo%2; if (parity == 1) { if (level >= 5) { desc += "\u5965\u7fa9\uff1a\u771f\u7a7a\u65ac" + "\n" + "\u767a\u52d5\u7387 20%"; desc += "\n\u6575\u306e\u9632\u5fa1\u7121\u8996" + "\n"; } } else if (level >= 5) { desc += "\u5965\u7fa9\uff1a\u9ad8\u901f\u6295\u3052" + "\n" + "\u767a\u52d5\u7387 20%" + "  \u653b\u6483\u529b 1.5\u500d"; desc += "\n\u76f4\u7dda\u306e\u8ecc\u9053\u3067\u6295\u3052\u308b" + "\n"; } }
		return desc;
	}

	/** Hides the Android list and text views that the companion, equipment and shop lists show. */
	private void hideListViews() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				for (int id : new int[] { R.id.listview, R.id.listview2, R.id.textview1, R.id.textview2, R.id.textview31, R.id.textview32, R.id.textview4, R.id.textview5, R.id.textview6 }) {
					activity.findViewById(id).setVisibility(View.GONE);
				}
			}
		});
	}

	private void showNameInputDialog() {
		// 名前入力ダイアログを表示する
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new dialog.AlertDialogBuilder(getTarget(), R.string.dialog_title, R.string.dialog_message, R.string.dialog_error, R.drawable.icon,
					new callback.InputCallback() { public void onResult(Object result) { saveName((String)result); } public void saveName(String name) { try { baseStats.name = name; saveStore.update(baseStats); levelLabel.setText("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000 " + "\n"+baseStats.name); descText.setText(levelLabel.getText()); } catch (java.lang.UnsatisfiedLinkError e) { System.out.println(e.toString()); } } },
					new DialogInterface.OnCancelListener() { public void onCancel(DialogInterface dialog) { } }).create().show();
			}
		});
	}

	public void updateHealTimer() {
		// Action points are capped at baseActionPoints + (level - 1) + bonusValue, e.g. base 5,
		// level 3, bonus 2 gives 9. Recovery runs only when currentTab is 1 and the player is
		// below that cap.
		if (currentTab == 1 && playerData.actionPoints < playerData.baseActionPoints + (playerData.level - 1) + bonusValue) {
			Timestamp now = new Timestamp(System.currentTimeMillis());
			if (!(playerData.lastRecoveryTime.getTime() <= now.getTime())) return;
			Timestamp elapsed = new Timestamp(now.getTime() - playerData.lastRecoveryTime.getTime());
			if (elapsed.getTime() >= 60000L) {
				playerData.lastRecoveryTime = now;
				playerData.actionPoints += elapsed.getTime() / 60000L;
				if (playerData.actionPoints > playerData.baseActionPoints + (playerData.level - 1) + bonusValue) {
					playerData.actionPoints = playerData.baseActionPoints + (playerData.level - 1) + bonusValue;
				}
				actionInfoLabel.setText("行動P " + playerData.actionPoints + " / " + (playerData.baseActionPoints + (playerData.level) - 1 + bonusValue));
				actionPointShadow.setText(actionInfoLabel.getText());
				fullRecoverLabel.setText("全回復まで後 " + ((playerData.baseActionPoints + (playerData.level) - 1 + bonusValue) - playerData.actionPoints) + " 分");
				fullHealValueLabel.setText(fullRecoverLabel.getText());
				fullRecoverLabel.setPivotX(fullRecoverLabel.getX());
				fullHealValueLabel.setPivotX(fullHealValueLabel.getX());
			}
		}
	}

	public void showItemGainedScreen(int count) {
		this.inputLocked = true;
		ActorList actor = new ActorList(0.0F, 0.0F, 800.0F, 110.0F, this.renderContext);
		actor.setZIndex(30);
		actor.setAlpha(0.0F);
		actor.setBlendFunction(770, 771);
		actor.setColor(0.0F, 0.0F, 0.0F);
		this.addChild(actor);
		this.assetLoader.register(actor);
		actor.setY(185.0F);
		actor.setX(0);
		Pulse PUL = new Pulse(0.1F);
		ColorTint CT = new ColorTint(1, 0, 0.85f);
		Flash FLA = new Flash(1, 1, 1);
		ActionSequence AS = new ActionSequence(new Action[]{CT, FLA});
		Pulse PUL2 = new Pulse(1.5f);
		ColorTint CT2 = new ColorTint(0.2f, 0.85f, 0);
		EffectChain EC = new EffectChain(new Action[]{PUL, AS, PUL2, CT2});
		actor.addAction(EC);

		Actor actor2 = new TextLabel(300.0F, 36.0F, this.fontLarge, "ジュエルを" + count + "個取得！！", 30, new TextStyle(TextAlign.LEFT), this.renderContext);
		actor2.setAlpha(0.0F);
		actor.addChild(actor2);
		Pulse PUL3 = new Pulse(0.1F);
		ColorTint CT3 = new ColorTint(1, 0, 1);
		Flash FLA2 = new Flash(1, 1, 1);
		ActionSequence AS2 = new ActionSequence(new Action[]{CT3, FLA2});
		Pulse PUL4 = new Pulse(1.5f);
		ColorTint CT4 = new ColorTint(0.2f, 1, 0);
		EffectChain EC2 = new EffectChain(new Action[]{PUL3, AS2, PUL4, CT4});
		actor2.addAction(EC2);

		sprite.Panel actor3 = this.assetLoader.getSprite("juel");
		actor3.setPosition(260.0f, 227.0f);
		actor3.setScale(2.0F);
		actor3.setZIndex(30);
		actor3.setBlendFunction(770, 771);
		this.addChild(actor3);
		Pulse PUL5 = new Pulse(0.1F);
		ColorTint CT5 = new ColorTint(1, 0, 1);
		Pulse PUL6 = new Pulse(1.5f);
		MoveAction MA = new MoveAction(1.0f, 250.0f, 477.0f, 230.0f, 400);
		ColorTint CT6 = new ColorTint(0.2f, 1, 0);
		EffectChain EC3 = new EffectChain(new Action[]{PUL5, CT5, PUL6, MA, CT6});
		actor3.addAction(EC3);

		this.spriteA.detachSelf();
		this.spriteA = this.assetLoader.loadImage("pInfo");
		this.spriteA.setScale(1.7f);
		this.spriteA.setFlipped(true);
		this.spriteA.setPosition(200.0f, 220.0f);
		this.spriteA.animate(GameDataTables.sixFrameLoop);
		this.spriteA.setZIndex(50);
		this.addChild(this.spriteA);
		timer.Action moveInfo = new timer.Action() {
			public void run(DelayedAction delayedAction) {
				spriteA.detachSelf();
				spriteA = assetLoader.loadImage("pInfo");
				spriteA.setScale(1.7f);
				spriteA.setFlipped(true);
				spriteA.setPosition(90.0f, 19.0f);
				spriteA.animate(GameDataTables.sixFrameLoop);
				spriteA.setZIndex(30);
				backLayer.addChild(spriteA);
				deskSprite.detachSelf();
				deskSprite = assetLoader.getSprite("tsukue1");
				deskSprite.setPosition(60.0f, 36.0f);
				deskSprite.setScale(0.8f);
				deskSprite.setZIndex(31);
				backLayer.addChild(deskSprite);
				sortChildren();
			}
		};
		DelayedAction DA = new DelayedAction(2.6f, moveInfo);
		this.startEffect(DA);

		timer.Action refreshCount = new timer.Action() {
			public void run(DelayedAction delayedAction) {
				coinLabel.setText(playerData.juel + " 個");
				countValueLabel.setText(coinLabel.getText());
				itemCountLabel.setText(coinLabel.getText());
				if (backgroundImage.isActive() && juelImage.isActive()) {
					TextView tv = (TextView) activity.findViewById(R.id.textview6);
					tv.setText("所持       " + playerData.juel + " 個");
				}
				hideSprite(closeButton);
				registerButton(closeButton);
				registerButton(bgSpriteB);
				registerButton(bgSpriteC);
				registerButton(bgSpriteD);
				registerButton(bgSpriteE);
				registerButton(bgSpriteF);
				activity.activity.purchaseInProgress = false;
			}
		};
		DelayedAction DA2 = new DelayedAction(3.6f, refreshCount);
		this.startEffect(DA2);
	}

	public void hideResultScreen() {
		overlayPanel.setVisible(false);
		timer.Action unlock = new timer.Action() {
			public void run(DelayedAction action) { activity.activity.purchaseInProgress = false; }
		};
		DelayedAction da = new DelayedAction(0.5f, unlock);
		this.startEffect(da);
		hideSprite(closeButton);
		registerButton(closeButton);
		registerButton(bgSpriteB);
		registerButton(bgSpriteC);
		registerButton(bgSpriteD);
		registerButton(bgSpriteE);
		registerButton(bgSpriteF);
	}

	public void claimTargetReward() {
		if (this.actionPending) return;
		if (this.inputLocked) return;
		if (this.activity.activity.purchaseInProgress) return;
		int targetNum = playerData.pendingJuel;
		if (targetNum > 0) {
			inputLocked = true;
			playerData.juel = playerData.juel + targetNum;
			playerData.pendingJuel = 0;
			this.saveManager.save(playerData);
			String message = "ジュエルを" + targetNum + "個ゲット！！";
			this.showPrimaryMenu(message);
			coinLabel.setText(playerData.juel + " 個");
			countValueLabel.setText(coinLabel.getText());
			itemCountLabel.setText(coinLabel.getText());
			if (backgroundImage.isActive() && juelImage.isActive()){
				activity.runOnUiThread(new Runnable() { public void run() { TextView tv = (TextView) activity.findViewById(R.id.textview6); tv.setText("所持       " + playerData.juel + " 個"); }});
				return;
			}
			return;
		}
		if (this.loadingShown) { this.loadingShown = false; return; }
		if (this.currentTab == 1) return;
		if (playerData.tweeted == 1) {
			inputLocked = true;
			juelIcon1.setVisible(false);
			juelCountLabel3.setVisible(false);
			itemCountA.setVisible(false);
			playerData.tweeted = 2;
			this.showPrimaryMenu("ジュエルを10個ゲット！！");
			playerData.juel = playerData.juel + 10;
			this.saveManager.save(playerData);
			return;
		}
		if (playerData.lineShared == 1) {
			inputLocked = true;
			juelIcon2.setVisible(false);
			juelCountLabelShadow3.setVisible(false);
			itemCountB.setVisible(false);
			playerData.lineShared = 2;
			this.showPrimaryMenu("ジュエルを10個ゲット！！");
			playerData.juel = playerData.juel + 10;
			this.saveManager.save(playerData);
			return;
		}
		if (playerData.promoStatus == 1) {
			inputLocked = true;
			try {
				// 連携アプリがインストール済みかを確認する
				PackageManager pm2 = this.activity.getPackageManager();
				pm2.getApplicationInfo("jp.example.Rpg2", PackageManager.GET_META_DATA);
				juelIcon3.setVisible(false);
				itemCountD.setVisible(false);
				itemCountC.setVisible(false);
				backButton.setVisible(false);
				playerData.promoStatus = 3;
				this.showPrimaryMenu("ジュエルを25個ゲット！！");
				playerData.juel = playerData.juel + 25;
				this.saveManager.save(playerData);
			} catch(PackageManager.NameNotFoundException e) {
				playerData.promoStatus = 0;
				this.saveManager.save(playerData);
				inputLocked = false;
			}
		}
	}

	
	//============================================
	//毎フレーム実行するメソッド
	public void onUpdate(float dt) {
		// The heal timer ticks with the frames; it acts only while the stage tab is shown.
		updateHealTimer();

		//データの更新があった場合
		if(playerData.arenaResultPending == true||showMainPanel==true||currentStage!=0){
			updateCount++;
			if (updateCount == 3) {
				inputLocked=true;
				
				//============================================
				//ステージ１～６の実行
				if(currentStage!=0&&currentStage<=6){
					dialogRoot.addAction(new ColorTint(0.5f, 0, 1));
					final Image vsSprite;
					vsSprite = assetLoader.loadImage("ryoshu");
					vsSprite.setPosition(290, 200);
					dialogRoot.addChild(vsSprite);
					vsSprite.animate(GameDataTables.ryoshuAnimation);
					vsSprite.setScale(1.6f);
					vsSprite.addAction(new ColorTint(0.5f, 0, 1));
					
					listGroup=assetLoader.getSprite("btnRyoshu");
					listGroup.setPosition(-10,-7);
					listGroup.setZIndex(32);
					listGroup.setScale(0.8f);
					dialogRoot.addChild(listGroup);
					
					//敵の作成
					for(int i=0;i<6;i++){
						final sprite.Image enemy = assetLoader.loadImage("p"+(i+1));
						enemy.setFlipped(true);
						enemy.setFrame(19);
						enemy.animate(GameDataTables.enemyAnimation);
						enemy.setScale(1.6f);
						enemy.setAlpha(0);
						enemy.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
						dialogRoot.addChild(enemy);
						switch (i) {
						case 0:
							enemy.setPosition(160, 280);break;
						case 1:
							enemy.setPosition(130, 300);break;
						case 2:
							enemy.setPosition(220, 290);break;
						case 3:
							enemy.setPosition(180, 310);break;
						case 4:
							enemy.setPosition(140, 320);break;
						case 5:
							//p6
							enemy.setPosition(230, 325);break;
						}

						float stagger=i*0.05f;
						Pulse startDelay = new Pulse(stagger+0.5f);
						//飛び跳ねる動き
						MoveAction hop = new MoveAction(0.8f, enemy.getX(), enemy.getX()+30, enemy.getY(), enemy.getY()-30);
						ColorTint fadeIn = new ColorTint(0.2f, 0, 1);
						modifier.Action[] fadeInAndHop = { fadeIn, hop };
						ActionSequence appear = new ActionSequence(fadeInAndHop);
						modifier.Action[] steps = { startDelay, appear };
						EffectChain entrance = new EffectChain(steps);
						enemy.addAction(entrance);
						

						float frameTime=stagger+1.3f;
						timer.Action resetFrame = new timer.Action() {
							@Override
							public void run(DelayedAction t) {
								enemy.setFrame(19);
							}
						};

						startEffect(new DelayedAction(frameTime, resetFrame));
						
					}

					timer.Action scenario = new timer.Action() {
						@Override
						public void run(DelayedAction t) {
							//吹き出し本体の作成
							sprite.Panel hukidashi = assetLoader.getSprite("hukidashiDai");
							hukidashi.setPosition(dialogRoot.getWidth()/2-hukidashi.getWidth()/2,35);
							hukidashi.setFlipped(true);
							dialogRoot.addChild(hukidashi);
							
							//吹き出しの枠の作成
							dialogFrame =assetLoader.getSprite("kaiwa");
							dialogFrame.setPosition(hukidashi.getWidth()-dialogFrame.getWidth()-20,hukidashi.getHeight()-dialogFrame.getHeight()-40);
							hukidashi.addChild(dialogFrame);
							
							Pulse pause = new Pulse(1.2f);
							Slide jump=new Slide(0.7f,dialogFrame.getX(),dialogFrame.getX(),dialogFrame.getY(),dialogFrame.getY(),5);
							modifier.Action[] moukotuAction = {pause,jump};
							EffectChain bounce=new EffectChain(moukotuAction);
							dialogFrame.addAction(new Repeat(bounce));
							
							dialogText=new TextLabel(0,100,fontDark,"",80, new TextStyle(TextAlign.LEFT),renderContext);
							addChild(dialogText);
							messageIndex=0;
							dialogText.setText((CharSequence) messageLines.get(messageIndex));
	
							//位置
							String shownText=(String)dialogText.getText();
							String[] lines=shownText.split("\\n");
							int lineNum=lines.length;	//行数を取得
							switch (lineNum) {
							case 1:
									dialogText.setY(126);break;
								case 2:
										dialogText.setY(112);break;
								case 3:
										dialogText.setY(100);break;
								case 4:
										dialogText.setY(87);break;
								default:
									break;
							}
							String[] linesForWidth=shownText.split("\\n");
							int longestLine = 0;
							for (String line : linesForWidth) {
								if (longestLine < line.length()){ longestLine = line.length();}
							}
							//行の文字数が増えた分、ずらしていく
							dialogText.setX(400 - dialogText.getWidth()/2-longestLine*0.35f);
						}
					};
					
					startEffect(new DelayedAction(1.6f, scenario));
					
					
					backgroundPanel.sortChildren();
					activity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							for(int i=0;i<backLayer.childCount();i++){
								if(backLayer.getChild(i) instanceof Sprite){
									hideSprite((Sprite) backLayer.getChild( i));
								}
							}
						}
					});
					
					
					//画面押せなくする
					for(Iterator ite = allSprites.iterator(); ite.hasNext();){
						// Every element of allSprites must be a Sprite, or this cast throws.
						Sprite s = (Sprite)ite.next();
						hideSprite(s);
					}
					
					return;
				}
				else if(currentStage!=7&&currentStage!=8){
					
					if(pendingItems.size()>0){

					activity.runOnUpdateThread(new Runnable() {
					@Override
						public void run() {
						for(int i=0;i<backLayer.childCount();i++){
							if(backLayer.getChild(i) instanceof Sprite){
								hideSprite((Sprite) backLayer.getChild( i));
							}
						 }
					   }
					});
					
					
					//画面押せなくする
					for(Iterator ite = allSprites.iterator(); ite.hasNext();){
						Sprite s = (Sprite)ite.next();
						hideSprite(s);
					}
					float delay=0;
					int count=0;
					for(Iterator ite = pendingItems.iterator(); ite.hasNext();){
						final ItemData item=(ItemData)ite.next();
						// item.category must be a valid index into itemPrefixes. The sprite name
						// is that prefix followed by item.imageNo.
						final sprite.Panel aibouAnism=assetLoader.getSprite(GameDataTables.itemPrefixes[item.category]+item.imageNo);
						aibouAnism.setPosition(300, 230);
						aibouAnism.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
						aibouAnism.setScale(2);
						aibouAnism.setAlpha(0);
						backgroundPanel.addChild(aibouAnism);

						final TextLabel nukikou;
						nukikou=new TextLabel(70, 25, itemFont,"", 10, new TextStyle(TextAlign.LEFT),renderContext);
						nukikou.setPosition(330, 150);
						backgroundPanel.addChild(nukikou);
						nukikou.setAlpha(0);
						// Both leading operands are ints, so the count is summed before the string
						// is appended. With arenaWinCount 10 and three pending items the labels read 8,
						// 9 and 10.
						nukikou.setText(playerData.arenaWinCount-pendingItems.size()+count+1+"人抜き達成！");

						final TextLabel itemName=new TextLabel(70, 25, itemFont,"", 15, new TextStyle(TextAlign.LEFT),renderContext);
						itemName.setPosition(350, 220);
						backgroundPanel.addChild(itemName);
						itemName.setAlpha(0);

						final TextLabel aiboumoji=new TextLabel(70, 25, itemFont,"ゲット！", 4, new TextStyle(TextAlign.LEFT),renderContext);
						aiboumoji.setPosition(360, 290);
						backgroundPanel.addChild(aiboumoji);
						aiboumoji.setAlpha(0);

						delay=0.1f+count*3;
						timer.Action scene = new timer.Action() {
							@Override
							public void run(DelayedAction t) {

					          	itemName.setText(item.name);
					          	itemName.addAction(new ColorTint(0.5f, 0, 1));
					          	nukikou.addAction(new ColorTint(0.5f, 0, 1));
					          	aibouAnism.addAction(new ColorTint(0.5f, 0, 1));
					          	aiboumoji.addAction(new ColorTint(0.5f, 0, 1));


					          	
							    //パーティクルエミッタ生成//--------------------------------------
							    final ParticleSpawner kirapano = new ParticleSpawner(new EmitterArea(400, 240,1),
							            200, 200,
							            50,
							            assetLoader.loadTexture("kira"), //パーティクルの画像
							            renderContext
							            ) ;
							    //パーティクルにアクタを装飾する//--------------------------------------
							    kirapano.addInitializer(new BlendInitializer(GL10.GL_SRC_ALPHA, GL10.GL_ONE)) ; //加算合成
							    kirapano.addInitializer(new VelocityInitializer(-200, 200, -200, 200));
							    kirapano.addInitializer(new AccelerationInitializer(0, 100));
							    kirapano.addInitializer(new LifetimeInitializer(4));
							    kirapano.addModifier(new ScaleModifier(0, 3, 1.6f, 1.6f));
							    kirapano.addModifier(new AlphaFadeModifier(0, 3, 1, 0));
							    kirapano.addModifier(new SpinModifier(0, 3, 0, 180));
							    addChild(kirapano) ;
							      //パーティクルエミッタを解除//--------------------------------------
							      timer.Action delete = new timer.Action() {
							        public void run(DelayedAction delayedAction) {
							          aibouAnism.detachSelf();
							          nukikou.detachSelf();
							          itemName.detachSelf();
							          aiboumoji.detachSelf();

							          kirapano.detachSelf() ;
							          kirapano.dispose(); //エミッタを破棄
							        }
							      } ;
							      //エミッタの生存期間を決めて解除する//--------------------------------------
							      startEffect(new DelayedAction(3, delete)) ; //3秒後に本体を破棄
							      
							}
						};
						startEffect(new DelayedAction(delay, scene));
						
						count++;
					}
					
					
					//アイテム消す
					timer.Action deleteItems = new timer.Action() {
				        public void run(DelayedAction delayedAction) {
				        	backgroundPanel.setVisible(false);
				        	for(Iterator ite = allSprites.iterator(); ite.hasNext();){
								Sprite s = (Sprite)ite.next();
								 registerButton(s);
							 }
							 activity.runOnUpdateThread(new Runnable() {
									@Override
									public void run() {
										for(int i=0;i<backLayer.childCount();i++){
											if(backLayer.getChild(i) instanceof Sprite){
												hideSprite((Sprite) backLayer.getChild( i));
												registerButton((Sprite) backLayer.getChild( i));
									
											}
										}
								   }
									});
				        }
				    } ;
				    startEffect(new DelayedAction(delay+3, deleteItems)) ; 
				      
					
				    playerData.arenaResultPending=false;
					return;
					} 
 
				//============================================
				//コイン獲得=============================
					else if(showMainPanel==true){
						showMainPanel=false;
						
						activity.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								for(int i=0;i<backLayer.childCount();i++){
									if(backLayer.getChild(i) instanceof Sprite){
										hideSprite((Sprite) backLayer.getChild( i));
									}
								}
						   }
					 });

						for(Iterator ite = allSprites.iterator(); ite.hasNext();){
							Sprite s = (Sprite)ite.next();
							 hideSprite(s);
						 }
						
						final sprite.Panel login = assetLoader.getSprite("login");
						login.setPosition(400-login.getWidth()/2, 240-login.getHeight()/2);
						backgroundPanel.addChild(login);
						login.setZIndex(2);
						
						Action[] appearActions = {
								  new ColorTint(1, 0, 1),
								  new Flash(1, 2, 1.5f),
								};
						ActionSequence appear = new ActionSequence(appearActions);
						Pulse hold = new Pulse(3);
						Action[] vanishActions = {
								  new ColorTint(1, 1, 0),
								  new Flash(1, 1.5f, 30),
								};
						ActionSequence vanish=new ActionSequence(vanishActions);
						
						Action[] steps = {
								  appear,
								  hold,
								  vanish
								};
						
						EffectChain bonusEffect=new EffectChain(steps);
						login.addAction(bonusEffect);
				        
						timer.Action grantBonus = new timer.Action() {
				            public void run(DelayedAction delayedAction) {
				              login.detachSelf();
								backgroundPanel.setVisible(false);
				              	
								//データへコイン１０枚追加する
								playerData.juel+=10;
								//セーブデータ更新
								saveManager.save(playerData);
								//ラベルの更新
								countValueLabel.setText(playerData.juel+" 個");
								coinLabel.setText(countValueLabel.getText());
								itemCountLabel.setText(countValueLabel.getText());
								for(Iterator ite = allSprites.iterator(); ite.hasNext();){
									Sprite s = (Sprite)ite.next();
									 registerButton(s);
								 }
								 activity.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											for(int i=0;i<backLayer.childCount();i++){
												if(backLayer.getChild(i) instanceof Sprite){
													hideSprite((Sprite) backLayer.getChild( i));
													registerButton((Sprite) backLayer.getChild( i));
										
												}
											}
									   }
										});
				            }
				          };
				          // 本体の終わるタイミングで実行させる.
				          startEffect(new DelayedAction(4+1, grantBonus));
					    return;
					}	
				}
				else{
					//============================================
					//ステージ７・８の実行
						dialogRoot.addAction(new ColorTint(0.5f, 0, 1));
						listGroup=assetLoader.getSprite("btnRyoshu");
						listGroup.setPosition(-10,-7);
						listGroup.setZIndex(32);
						listGroup.setScale(0.8f);
						dialogRoot.addChild(listGroup);
						
						for(int i=0;i<6;i++){
						final sprite.Image reimen = assetLoader.loadImage("p"+(i+1));
						reimen.setFrame(1);
						final long[] reiTime=new long[]{600+i*30,600+i*30,600+i*30,600+i*30};
						final int[] reiResource=new int[]{0,1,2,1};
						reimen.animate(new TimedFrames(reiTime, reiResource, 9999));
						reimen.setScale(1.6f);
						dialogRoot.addChild(reimen);
						switch (i) {
						case 0:
							reimen.setPosition(330, 225);break;
						case 1:
							reimen.setPosition(230, 195);break;
						case 2:
							reimen.setPosition(320, 190);break;
						case 3:
							reimen.setPosition(285, 210);break;
						case 4:
							reimen.setPosition(245, 220);break;
						case 5:
							//p6
							reimen.setPosition(265, 180);break;
						}
						
						switch (i) {
						case 0:
							reimen.setZIndex(2);break;
						case 1:
							reimen.setZIndex(2);break;
						case 2:
							reimen.setZIndex(1);break;
						case 3:
							reimen.setZIndex(2);break;
						case 4:
							reimen.setZIndex(3);break;
						case 5:
							//p6
							reimen.setZIndex(1);break;
						}
						}//<===for
						dialogRoot.sortChildren();
						
						
						//スートラ------------------------------------------------
						portraitSprite = assetLoader.loadImage("sutera");
						portraitSprite.setPosition(150, 310);
						dialogRoot.addChild(portraitSprite);
						portraitSprite.animate(GameDataTables.suteraAnimation);
						portraitSprite.setScale(1.6f);
						portraitSprite.setAlpha(0);
						portraitSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
						
						Pulse startDelay = new Pulse(0.5f);

						//飛び跳ねる動き
						MoveAction hop = new MoveAction(0.8f, portraitSprite.getX(), portraitSprite.getX()+30, portraitSprite.getY(), portraitSprite.getY()-30);
						ColorTint fadeIn = new ColorTint(0.2f, 0, 1);
						modifier.Action[] fadeInAndHop = { fadeIn, hop };
						ActionSequence appear = new ActionSequence(fadeInAndHop);
						modifier.Action[] steps = { startDelay, appear };
						EffectChain entrance = new EffectChain(steps);
						portraitSprite.addAction(entrance);
						
						timer.Action changeFrame = new timer.Action() {
							@Override
							public void run(DelayedAction t) {
								portraitSprite.setFrame(4);
							}
						};
						startEffect(new DelayedAction(1.3f, changeFrame));	
						
						//吹き出しを出す
						timer.Action showBubble = new timer.Action() {
							@Override
							public void run(DelayedAction t) {
								//=============================================
								//吹き出し本体の作成
								hukidashiGroup = assetLoader.getSprite("hukidashiDai");
								hukidashiGroup.setFlipped(true);
								hukidashiGroup.setScale(0.8f);
								
								hukidashiGroup.setPosition(-5, 135);
								dialogRoot.addChild(hukidashiGroup);
								
								//吹き出しの枠の作成
								dialogFrame =assetLoader.getSprite("kaiwa");
								dialogFrame.setPosition(hukidashiGroup.getWidth()-dialogFrame.getWidth()-20,hukidashiGroup.getHeight()-dialogFrame.getHeight()-40);
								hukidashiGroup.addChild(dialogFrame);
								
								Pulse pause = new Pulse(1.2f);
								Slide jump=new Slide(0.7f,dialogFrame.getX(),dialogFrame.getX(),dialogFrame.getY(),dialogFrame.getY(),5);
								modifier.Action[] moukotuAction = {pause,jump};
								EffectChain bounce=new EffectChain(moukotuAction);
								dialogFrame.addAction(new Repeat(bounce));
								//=============================================
								
								dialogText=new TextLabel(0,100,fontDark,"",80, new TextStyle(TextAlign.LEFT),renderContext);
								addChild(dialogText);
								messageIndex=0;
								dialogText.setText((CharSequence) messageLines.get(messageIndex));
								
								//配置場所の決定
								String shownText=(String)dialogText.getText();
								String[] lines=shownText.split("\\n");
								String[] linesForWidth=shownText.split("\\n");
								int longestLine = 0;
								for (String line : linesForWidth) {
									if (longestLine < line.length()){ longestLine = line.length();}
								}
								int lineNum=lines.length;	//行数を取得
								
							
								switch (lineNum) {
								case 1:
										dialogText.setY(261);break;
									case 2:
											dialogText.setY(247);break;
									case 3:
											dialogText.setY(235);break;
									case 4:
											dialogText.setY(222);break;
									default:
										break;
								}
								dialogText.setX(203 - dialogText.getWidth()/2-longestLine*0.35f);
							}
						};
						startEffect(new DelayedAction(1.6f, showBubble));
						
						backgroundPanel.sortChildren();
						activity.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								for(int i=0;i<backLayer.childCount();i++){
									if(backLayer.getChild(i) instanceof Sprite){
										hideSprite((Sprite) backLayer.getChild( i));
									}
								}
						   }
							});
						
						
						//画面押せなくする
						for(Iterator ite = allSprites.iterator(); ite.hasNext();){
							Sprite s = (Sprite)ite.next();
							hideSprite(s);
						}
				}
			}
		}
	}

	public void initAudio() {
		MusicManager.setBasePath("mfx/music/");
		SoundManager.setBasePath("mfx/sound/");
		backdrop = assetLoader.loadSound("btn.ogg");
		bgm = assetLoader.loadMusic("menu.ogg");
		bgm.setLooping(true);
		
	}

	public void showPrimaryMenu(String message) {
		backgroundPanel.setVisible(true);
		frontLayer.setVisible(true);
		msgBoxSub.setVisible(false);
		msgBoxJuel.setVisible(false);
		cursorMarker2.setVisible(false);
		messageLabel.setText(message);
		// First coordinate is frontLayer.getX() + (frontLayer.getWidth() - closeButton.getWidth()) / 2; e.g. getX() is 0,
		// widths 400 and 100 give 150. The second is 10 short of frontLayer.getY() + getHeight() -
		// closeButton.getHeight().
		closeButton.setPosition(frontLayer.getX() + frontLayer.getWidth() / 2.0f - closeButton.getWidth() / 2.0f, frontLayer.getY() + frontLayer.getHeight() - closeButton.getHeight() - 10.0f);
		closeButton.setVisible(true);
		hideSprite(closeButton);
		registerButton(closeButton);
		
		activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// Only children that are Sprite go to hideSprite; others are skipped.
				for (int i = 0; i < backLayer.childCount(); i++) {
					if (backLayer.getChild(i) instanceof Sprite) {
						hideSprite((Sprite)backLayer.getChild(i));
					}
				}			
			}
			
		});

		for (Sprite sprite : (List<Sprite>) allSprites) {
			hideSprite(sprite);
		}
	}
	
	public void showSecondaryMenu(String message) {
		backgroundPanel.setVisible(true);
		frontLayer.setVisible(false);
		msgBoxSub.setVisible(true);
		msgBoxJuel.setVisible(false);
		cursorMarker2.setVisible(false);
		alternateMessageLabel.setText(message);
		closeButton.setPosition(msgBoxSub.getX() + msgBoxSub.getWidth() / 2.0f - closeButton.getWidth() / 2.0f, msgBoxSub.getY() + msgBoxSub.getHeight() - closeButton.getHeight() - 10.0f);
		closeButton.setVisible(true);
		hideSprite(closeButton);
		registerButton(closeButton);

		registerButton(bottomSprite);
		registerButton(footerSprite);
		
		activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				for (int i = 0; i < backLayer.childCount(); i++) {
					if (backLayer.getChild(i) instanceof Sprite) {
						hideSprite((Sprite)backLayer.getChild(i));
					}
				}			
			}
			
		});
		
		for (Sprite sprite : (List<Sprite>) allSprites) {
			hideSprite(sprite);
		}
	}
	
	public void showConnecting() {
		connectingIcon.setVisible(true);
		activity.activity.loadBillingConfig();
	}
	
	public void showRanking() {
		List rank = activity.activity.productList;
		// no product list available: fall back to the network message
		if (rank == null || rank.size() == 0) {
			connectingIcon.setVisible(false);
			showPrimaryMenu("ネットワーク接続を確認して\nください。");
			return;
		}
		
		backgroundPanel.setVisible(true);
		frontLayer.setVisible(false);
		msgBoxSub.setVisible(false);
		msgBoxJuel.setVisible(false);
		cursorMarker2.setVisible(true);
		closeButton.setPosition(cursorMarker2.getX() + 28.0f, cursorMarker2.getHeight() - 74.0f);
		closeButton.setVisible(true);
		hideSprite(closeButton);
		registerButton(closeButton);

		registerButton(bgSpriteB);
		registerButton(bgSpriteC);
		registerButton(bgSpriteD);
		registerButton(bgSpriteE);
		registerButton(bgSpriteF);

		rank = activity.activity.productList;
		if (rank != null && rank.size() > 0) {
			for (o0.RankingEntry entry : (List<o0.RankingEntry>) activity.activity.productList) {
				if (entry.id.equals("jp.welbefen.rpg_100")) {
					kakinCountLabel1.setPosition(182.0f, 19.0f);
					// Six ideographic spaces make a blank first line, so entry.price always shows on
					// the second line.
					kakinCountLabel1.setText("\u3000\u3000\u3000\u3000\u3000\u3000\n" + entry.price);
				}
				if (entry.id.equals("jp.welbefen.rpg_200")) {
					kakinCountLabel2.setPosition(182.0f, 79.0f);
					kakinCountLabel2.setText("\u3000\u3000\u3000\u3000\u3000\u3000\n" + entry.price);
				}
				if (entry.id.equals("jp.welbefen.rpg_300")) {
					kakinCountLabel3.setPosition(182.0f, 139.0f);
					kakinCountLabel3.setText("\u3000\u3000\u3000\u3000\u3000\u3000\n" + entry.price);
				}
				if (entry.id.equals("jp.welbefen.rpg_500")) {
					kakinCountLabel4.setPosition(182.0f, 199.0f);
					kakinCountLabel4.setText("\u3000\u3000\u3000\u3000\u3000\u3000\n" + entry.price);
				}
				if (entry.id.equals("jp.welbefen.rpg_1000")) {
					kakinCountLabel5.setPosition(182.0f, 259.0f);
					kakinCountLabel5.setText("\u3000\u3000\u3000\u3000\u3000\u3000\n" + entry.price);
				}
			}
		}
		
		activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				for (int i = 0; i < backLayer.childCount(); i++) {
					if (backLayer.getChild(i) instanceof Sprite) {
						hideSprite((Sprite)backLayer.getChild(i));
					}
				}			
			}
			
		});
		
		for (Sprite sprite : (List<Sprite>) allSprites) {
			hideSprite(sprite);
		}
		
		connectingIcon.setVisible(false);	
	}
	
	public void showLoginError() {
		connectingIcon.setVisible(false);	
		showPrimaryMenu("ネットワーク接続の確認と\nGoogle Playへのログインを\n確認してください。");
	}

    @Override
    public void onSpriteClicked(final Sprite button, float x, float y) {
        this.actionPending = false;
        // While needsRefresh is true every press is dropped, sound included. The story event below
        // sets it to true and leaves it set after this method returns, so the branches that clear
        // it here can only be reached once it is already false.
        if (!this.needsRefresh) {
            final int kijun = button.getTag();
            if (this.tutorialStep != 1 || kijun == 1) {
                this.activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        GameScene.this.activity.applySe(GameScene.this.backdrop);
                    }
                });
                if (kijun == 53) {
                    this.inputLocked = false;
                    this.backgroundPanel.setVisible(false);
                    this.hideSprite(this.bottomSprite);
                    this.hideSprite(this.footerSprite);
                    this.hideSprite(this.closeButton);
                    this.dialogRoot.setVisible(false);
                    this.hideSprite(this.yesButton);
                    this.hideSprite(this.noButton);
                    this.hideSprite(this.bgSpriteB);
                    this.hideSprite(this.bgSpriteC);
                    this.hideSprite(this.bgSpriteD);
                    this.hideSprite(this.bgSpriteE);
                    this.hideSprite(this.bgSpriteF);
                    for (Sprite menu : (List<Sprite>) this.allSprites) {
                        this.registerButton(menu);
                    }
                    // The runnable reads backLayer when it runs on the update thread, not when
                    // it is posted. If backLayer changes before then, the new panel's buttons
                    // are the ones walked.
                    this.activity.runOnUpdateThread(new Runnable() {

                        @Override
                        public void run() {
                            for (int i = 0; i < GameScene.this.backLayer.childCount(); i++) {
                                if (GameScene.this.backLayer.getChild(i) instanceof Sprite) {
                                    GameScene.this.hideSprite((Sprite) GameScene.this.backLayer.getChild(i));
                                    GameScene.this.registerButton((Sprite) GameScene.this.backLayer.getChild(i));
                                }
                            }
                        }
                    });
                    // 0 and 8 are Android's View.VISIBLE and View.GONE. Closing the dialog brings
                    // back the list and text views of the stage info screen that kijun 33 hid, but
                    // only while backgroundImage is shown.
                    if (this.backgroundImage.isActive()) {
                        this.buyButton.setVisible(true);
                        this.outButton.setVisible(true);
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
                    this.needsRefresh = false;
                    return;
                }
                if (kijun == 33) {
                    showConnecting();
                    if (this.backgroundImage.isActive()) {
                        this.buyButton.setVisible(false);
                        this.outButton.setVisible(false);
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
                    this.needsRefresh = false;
                    return;
                }
                if (kijun == 45) {
                    this.needsRefresh = false;
                    return;
                }
                if (kijun == 46) {
                    this.hideSprite(this.yesButton);
                    this.hideSprite(this.noButton);
                    showConnecting();
                    this.needsRefresh = false;
                    return;
                }
                if (kijun == 35 || kijun == 36 || kijun == 37 || kijun == 38 || kijun == 39) {
                    this.overlayPanel.setVisible(true);
                    this.activity.activity.purchaseInProgress = true;
                    this.hideSprite(this.closeButton);
                    this.hideSprite(this.bgSpriteB);
                    this.hideSprite(this.bgSpriteC);
                    this.hideSprite(this.bgSpriteD);
                    this.hideSprite(this.bgSpriteE);
                    this.hideSprite(this.bgSpriteF);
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
                    this.activity.activity.billing.purchase(productKey);
                    this.needsRefresh = false;
                    return;
                }
                // First-visit help for the character, companion, equipment and arena screens
                if ((kijun == 2 && this.playerData.charaHelpShown == 0) || (kijun == 42 && this.playerData.otomoHelpShown == 0) || (kijun == 3 && this.playerData.equipHelpShown == 0) || (kijun == 5 && this.playerData.arenaHelpShown == 0)) {
                    final Panel helpPanel;
                    // For 42 the help belongs to the character panel's popup, so that popup's
                    // handler runs first and the walk below uses backLayer. The other topics
                    // use the tab panel at index kijun − 1.
                    if (kijun == 42 && this.playerData.otomoHelpShown == 0) {
                        // tutorialType values: 1 character, 2 companion, 3 equipment, 4 arena.
                        this.tutorialType = 2;
                        this.hideSprite(this.btnCancel);
                        this.applyCommand(this.backLayer, button);
                        helpPanel = this.backLayer;
                    } else {
                        helpPanel = (Panel) this.kijunSprites.get(kijun - 1);
                    }
                    if (kijun == 5)
                        this.hideSprite(this.noticeSprite);
                    this.sceneActive = true;
                    this.activity.inputLocked = true;
                    this.activity.runOnUpdateThread(new Runnable() {

                        @Override
                        public void run() {
                            for (int i = 0; i < helpPanel.childCount(); i++) {
                                if (helpPanel.getChild(i) instanceof Sprite) {
                                    GameScene.this.hideSprite((Sprite) helpPanel.getChild(i));
                                }
                            }
                        }
                    });
                    for (Sprite menu : (List<Sprite>) this.allSprites) {
                        this.hideSprite(menu);
                    }
                    this.backgroundLayer = new ActorList(0.0F, 0.0F, 800.0F, 480.0F, this.renderContext);
                    this.backgroundLayer.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                    this.backgroundLayer.setColor(0.0F, 0.0F, 0.0F);
                    this.backgroundLayer.setAlpha(0.0F);
                    this.backgroundLayer.setZIndex(30);
                    this.addChild(this.backgroundLayer);
                    this.assetLoader.register(this.backgroundLayer);
                    this.hudLayer = this.assetLoader.loadImage("pInfo");
                    this.hudLayer.setPosition(800.0F, 350.0F);
                    this.hudLayer.animate(GameDataTables.shortCycleLoop);
                    this.hudLayer.setScale(1.9F);
                    this.hudLayer.setZIndex(50);
                    this.addChild(this.hudLayer);
                    this.backgroundLayer.addAction(new ColorTint(0.4F, 0.0F, 0.5F));
                    this.hudLayer.addAction(new HorizontalMotion(0.8F, 800.0F, 645.0F));
                    timer.Action helpCallback = new timer.Action() {

                        @Override
                        public void run(DelayedAction timer) {
                            GameScene.this.hudLayer.animate(GameDataTables.quadLoopE);
                            // 吹き出し生成
                            GameScene.this.messageLines.clear();
                            if (kijun == 2 && GameScene.this.playerData.charaHelpShown == 0) {
                                GameScene.this.playerData.charaHelpShown = 1;
                                GameScene.this.tutorialType = 1;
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
                                GameScene.this.tutorialType = 3;
                                GameScene.this.messageLines.add("装備画面です。");
                                GameScene.this.messageLines.add("武器か防具のボタンを押すと\n装備を変更できます。");
                                GameScene.this.messageLines.add("武器はアイテムを装備\nすることもできます。");
                            }
                            if (kijun == 5 && GameScene.this.playerData.arenaHelpShown == 0) {
                                GameScene.this.playerData.arenaHelpShown = 1;
                                GameScene.this.tutorialType = 4;
                                GameScene.this.messageLines.add("闘技場です。");
                                GameScene.this.messageLines.add("勝ち抜いた人数により\n賞品がもらえます。");
                                GameScene.this.messageLines.add("闘技場では成長しませんが、\n行動Pを消費しないので\n何度でも挑戦できます。");
                            }
                            GameScene.this.saveManager.save(GameScene.this.playerData);

                            GameScene.this.bubbleFrame = GameScene.this.assetLoader.getSprite("hukidashiDai2");
                            GameScene.this.bubbleFrame.setPosition(450.0F, 185.0F);
                            GameScene.this.bubbleFrame.setFlipped(true);
                            GameScene.this.bubbleFrame.setZIndex(40);
                            GameScene.this.addChild(GameScene.this.bubbleFrame);
                            GameScene.this.dialogFrame = GameScene.this.assetLoader.getSprite("kaiwa");
                            GameScene.this.dialogFrame.setPosition(GameScene.this.bubbleFrame.getWidth() - GameScene.this.dialogFrame.getWidth() - 30.0F, GameScene.this.bubbleFrame.getHeight() - GameScene.this.dialogFrame.getHeight() - 40.0F);
                            GameScene.this.dialogFrame.setZIndex(51);
                            GameScene.this.bubbleFrame.addChild(GameScene.this.dialogFrame);
                            GameScene.this.dialogFrame.addAction(new Repeat(new EffectChain(new Action[]{new Pulse(1.2F), new Slide(0.7F, GameScene.this.dialogFrame.getX(), GameScene.this.dialogFrame.getX(), GameScene.this.dialogFrame.getY(), GameScene.this.dialogFrame.getY(), 5.0F)})));
                            GameScene.this.dialogText = new TextLabel(0.0F, 100.0F, GameScene.this.fontDark, "", 80, new TextStyle(TextAlign.LEFT), GameScene.this.renderContext);
                            GameScene.this.dialogText.setZIndex(51);
                            GameScene.this.addChild(GameScene.this.dialogText);
                            GameScene.this.messageIndex = 0;
                            GameScene.this.dialogText.setText((CharSequence) GameScene.this.messageLines.get(GameScene.this.messageIndex));
                            String shownText = (String) GameScene.this.dialogText.getText();
                            int l = shownText.split("\\n").length;
                            switch (l) {
                                case 1:
                                    GameScene.this.dialogText.setY(246.0F);
                                    break;
                                case 2:
                                    GameScene.this.dialogText.setY(231.0F);
                                    break;
                                case 3:
                                    GameScene.this.dialogText.setY(214.0F);
                                    break;
                                case 4:
                                    GameScene.this.dialogText.setY(202.0F);
                                    break;
                            }
                            l = 0;
                            for (String line : shownText.split("\\n")) {
                                if (l < line.length()) {
                                    l = line.length();
                                }
                            }
                            GameScene.this.dialogText.setX(GameScene.this.bubbleFrame.getX() + GameScene.this.bubbleFrame.getWidth() / 2.0F - GameScene.this.dialogText.getWidth() / 2.0F - l * 0.35F);
                        }
                    };
                    startEffect(new DelayedAction(0.8F, helpCallback));
                    this.sortChildren();
                }
                // Only tab presses get here, and kijun − 1 indexes kijunSprites, so the six panels
                // must stay in tab order.
                if (kijun <= 6) {
                    this.inputLocked = false;

                    // Move the tab cursor onto the pressed menu button
                    ease.Easing ease = Easing.create();
                    float fromX = this.tabCursor.getX();
                    float toX = button.getX();
                    this.tabCursor.addAction(new EffectChain(new Action[]{new ActionSequence(new Action[]{new HorizontalMotion(0.3F, fromX, toX, ease), new ColorTint(0.15F, 1.0F, 0.3F)}), new ColorTint(0.15F, 0.3F, 1.0F)}));
                    this.tabCursor.setPosition(button.getX(), button.getY() + 10.0F);
                    if (((Panel) this.kijunSprites.get(kijun - 1)).isActive()) {
                        return;
                    }
                    hideListViews();
                    this.assetLoader.reset();
                    if (kijun == 1) {
                        if (this.tutorialStep == 1) {
                            this.cursorSprite.detachSelf();
                            this.tutorialStep = 2;
                            this.tutorialInfo2 = this.assetLoader.getSprite("info2");
                            this.tutorialInfo2.setPosition(165.0F, 285.0F);
                            this.addChild(this.tutorialInfo2);
                            this.tutorialInfo2.addAction(new Repeat(new EffectChain(new Action[]{new ColorTint(0.5F, 0.5F, 1.0F), new Pulse(1.0F), new ColorTint(0.5F, 1.0F, 0.5F)})));
                            this.effectSprite.setPosition(96.0F, 290.0F);
                            for (Sprite menu : (List<Sprite>) this.allSprites) {
                                this.hideSprite(menu);
                            }
                        }
                        updateHealTimer();
                        this.goldShadow.setText(this.playerData.gold + " G");
                        this.goldText.setText(this.goldShadow.getText());
                        this.coinLabel.setText(this.playerData.juel + " 個");
                        this.countValueLabel.setText(this.coinLabel.getText());
                        this.itemCountLabel.setText(this.coinLabel.getText());
                        updateHealTimer();
                        this.actionInfoLabel.setText("行動P " + this.playerData.actionPoints + " / " + (this.playerData.baseActionPoints + (this.playerData.level - 1) + this.bonusValue));
                        this.actionPointShadow.setText(this.actionInfoLabel.getText());
                        this.fullRecoverLabel.setText("全回復まで後 " + (this.playerData.baseActionPoints + (this.playerData.level - 1) + this.bonusValue - this.playerData.actionPoints) + " 分");
                        this.fullHealValueLabel.setText(this.fullRecoverLabel.getText());
                        this.fullRecoverLabel.setPivotX(this.fullRecoverLabel.getX());
                        this.fullHealValueLabel.setPivotX(this.fullHealValueLabel.getX());
                    }
                    // Builds one line per bonus, and a bonus of 0 or less leaves its line blank,
                    // so the six rows stay aligned with the stat labels. The string starts with a
                    // newline; bonus1 = 3 with all others 0 gives "\n+3\n\n\n\n\n". Skipped until
                    // detailText exists.
                    if (kijun == 2 && this.detailText != null) {
                        computeEquipBonus();
                        String bonusLines = "";
                        if (this.bonusStats.maxHp > 0) {
                            bonusLines = bonusLines + ("\n+" + this.bonusStats.maxHp);
                        } else {
                            bonusLines = bonusLines + "\n";
                        }
                        if (this.bonusStats.maxBp > 0) {
                            bonusLines = bonusLines + ("\n+" + this.bonusStats.maxBp);
                        } else {
                            bonusLines = bonusLines + "\n";
                        }
                        if (this.bonusStats.power > 0) {
                            bonusLines = bonusLines + ("\n+" + this.bonusStats.power);
                        } else {
                            bonusLines = bonusLines + "\n";
                        }
                        if (this.bonusStats.defense > 0) {
                            bonusLines = bonusLines + ("\n+" + this.bonusStats.defense);
                        } else {
                            bonusLines = bonusLines + "\n";
                        }
                        if (this.bonusStats.speed > 0) {
                            bonusLines = bonusLines + ("\n+" + this.bonusStats.speed);
                        } else {
                            bonusLines = bonusLines + "\n";
                        }
                        if (this.bonusStats.luck > 0) {
                            bonusLines = bonusLines + ("\n+" + this.bonusStats.luck);
                        } else {
                            bonusLines = bonusLines + "\n";
                        }
                        this.detailText.setText(bonusLines);
                    }
                    if (this.currentTab == 2) {
                        entity.Actor popup = this.bottomGroup;
                        if (popup != null && popup.isActive()) {
                            this.hideSprite(this.btnOk);
                            this.hideSprite(this.btnCancel);
                            this.bottomGroup.setVisible(false);
                        }
                    }
                    if (this.currentTab == 3) {
                        entity.Actor popup = this.contentPanel;
                        if (popup != null && popup.isActive()) {
                            if (this.isSwapped) {
                                this.leftGroup.setX(0.0F);
                                this.rightGroup.setX(400.0F);
                                for (Sprite slot : (List<Sprite>) this.equipItemButtons) {
                                    this.registerButton(slot);
                                }
                            } else {
                                for (Sprite slot : (List<Sprite>) this.bodyItemButtons) {
                                    this.registerButton(slot);
                                }
                            }
                            // Exactly two kindButtons are expected.
                            for (int i = 0; i < 2; i++) {
                                ((Panel) this.kindButtons.get(i)).setVisible(false);
                            }
                            this.equipSpriteD.setVisible(false);
                            this.equipSpriteE.setVisible(false);
                            this.hideSprite(this.confirmButton);
                            this.hideSprite(this.cancelButton);
                            this.hideSprite(this.equipSpriteD);
                            this.hideSprite(this.equipSpriteE);
                            this.contentPanel.setVisible(false);
                            this.isSwapped = false;
                        }
                    }
                    if (this.currentTab == 4) {
                        entity.Actor popup = this.backgroundImage;
                        if (popup != null && popup.isActive()) {
                            this.hideSprite(this.buyButton);
                            this.hideSprite(this.saleButton);
                            this.buyButton.setVisible(false);
                            this.saleButton.setVisible(false);
                            this.trainButton.setVisible(false);
                            this.hideSprite(this.buyButton);
                            this.hideSprite(this.saleButton);
                            this.hideSprite(this.outButton);
                            this.backgroundImage.setVisible(false);
                            this.spriteA.setVisible(false);
                            this.bubbleFrame.setVisible(false);
                            this.mainCharacter.setVisible(false);
                            this.juelButton.setVisible(false);
                            this.hideSprite(this.juelButton);
                            this.deskSprite.setVisible(false);
                            this.backgroundGroup.setVisible(true);
                            this.shopButton1.setPosition(85.0F, 140.0F);
                            this.shopButton2.setPosition(225.0F, 170.0F);
                            this.shopButton3.setPosition(442.0F, 170.0F);
                            this.shopButton4.setPosition(58.0F, 277.0F);
                            this.shopButton5.setPosition(598.0F, 238.0F);
                            this.shopButton6.setPosition(594.0F, 130.0F);
                            this.shopButton1.setVisible(true);
                            this.shopButton2.setVisible(true);
                            this.shopButton3.setVisible(true);
                            this.shopButton4.setVisible(true);
                            this.shopButton5.setVisible(true);
                            this.shopButton6.setVisible(true);
                        }
                    }
                    // Hides whichever tab panel is visible. Index 2 (equipment) also holds buttons
                    // inside leftGroup and rightGroup, so those are walked as well.
                    for (int i = 0; i < 6; i++) {
                        Actor panel = (Panel) this.kijunSprites.get(i);
                        if (panel.isActive()) {
                            panel.setVisible(false);
                            for (int j = 0; j < panel.childCount(); j++) {
                                if (!(panel.getChild(j) instanceof Sprite))
                                    continue;
                                this.hideSprite((Sprite) panel.getChild(j));
                            }
                            if (i == 2) {
                                for (int j = 0; j < this.leftGroup.childCount(); j++) {
                                    if (!(this.leftGroup.getChild(j) instanceof Sprite))
                                        continue;
                                    this.hideSprite((Sprite) this.leftGroup.getChild(j));
                                }
                                for (int j = 0; j < this.rightGroup.childCount(); j++) {
                                    if (!(this.rightGroup.getChild(j) instanceof Sprite))
                                        continue;
                                    this.hideSprite((Sprite) this.rightGroup.getChild(j));
                                }
                            }
                        }
                    }
                    Panel tabPanel = (Panel) this.kijunSprites.get(kijun - 1);
                    tabPanel.setVisible(true);
                    this.backLayer = tabPanel;
                    // currentTab keeps the number of the tab just opened. The popup-closing checks
                    // above read it on the next tab press, so at that point it still names the
                    // previous tab.
                    this.currentTab = kijun;
                    this.needsRefresh = false;
                    // A panel with no children has never been built and goes to its build method
                    // in the else branch. A panel that already has children is only refreshed
                    // here, so the build methods run once per panel. The equipment panel is built
                    // here and then laid out by the refresh below, which also enables its slots.
                    if (kijun == 3 && tabPanel.childCount() == 0) {
                        buildEquipPanel(tabPanel);
                        for (Sprite slot : (List<Sprite>) this.equipItemButtons) this.hideSprite(slot);
                        for (Sprite slot : (List<Sprite>) this.bodyItemButtons) this.hideSprite(slot);
                    }
                    if (tabPanel.childCount() > 0) {
                        for (int i = 0; i < tabPanel.childCount(); i++) {
                            if (!(tabPanel.getChild(i) instanceof Sprite))
                                continue;
                            this.registerButton((Sprite) tabPanel.getChild(i));
                        }
                        if (kijun == 5) {
                            this.mainCharacter.detachSelf();
                            this.mainCharacter.setVisible(false);
                            this.mainCharacter = this.assetLoader.loadImage("p" + this.playerData.characterId);
                            this.mainCharacter.setPosition(250.0F, 318.0F);
                            this.mainCharacter.setFrame(19);
                            this.mainCharacter.setScale(2.0F);
                            tabPanel.addChild(this.mainCharacter);
                            this.mainCharacter.setFlipped(true);
                        }
                        if (kijun == 3) {
                            // Lays out 3, 4 or 5 weapon slots: 100 apart for 3 (80–280), 80 apart
                            // for 4 (70–310), 69 apart for 5 (55–331). Any other count leaves the
                            // buttons where they were. equipItemButtons must hold five entries.
                            switch (this.playerData.weaponSlots) {
                                case 3:
                                    ((Sprite) this.equipItemButtons.get(0)).setY(80.0F);
                                    ((Sprite) this.equipItemButtons.get(1)).setY(180.0F);
                                    ((Sprite) this.equipItemButtons.get(2)).setY(280.0F);
                                    ((Sprite) this.equipItemButtons.get(3)).setVisible(false);
                                    ((Sprite) this.equipItemButtons.get(4)).setVisible(false);
                                    break;
                                case 4:
                                    ((Sprite) this.equipItemButtons.get(0)).setY(70.0F);
                                    ((Sprite) this.equipItemButtons.get(1)).setY(150.0F);
                                    ((Sprite) this.equipItemButtons.get(2)).setY(230.0F);
                                    ((Sprite) this.equipItemButtons.get(3)).setY(310.0F);
                                    ((Sprite) this.equipItemButtons.get(3)).setVisible(true);
                                    ((Sprite) this.equipItemButtons.get(4)).setVisible(false);
                                    break;
                                case 5:
                                    ((Sprite) this.equipItemButtons.get(0)).setY(55.0F);
                                    ((Sprite) this.equipItemButtons.get(1)).setY(124.0F);
                                    ((Sprite) this.equipItemButtons.get(2)).setY(193.0F);
                                    ((Sprite) this.equipItemButtons.get(3)).setY(262.0F);
                                    ((Sprite) this.equipItemButtons.get(4)).setY(331.0F);
                                    ((Sprite) this.equipItemButtons.get(3)).setVisible(true);
                                    ((Sprite) this.equipItemButtons.get(4)).setVisible(true);
                            }
                            String slotNumbers = "";
                            for (int i = 0; i < this.playerData.weaponSlots; ++i) {
                                slotNumbers = slotNumbers + (i + 1) + "\n";
                            }
                            this.hitLabel.setText(slotNumbers);
                            this.dodgeLabel.setText(slotNumbers);
                            this.hitLabel.setY(((Sprite) this.equipItemButtons.get(0)).getY() + 11.0F);
                            this.dodgeLabel.setY(((Sprite) this.equipItemButtons.get(0)).getY() + 12.0F);
                            this.defLabel.setY(((Sprite) this.equipItemButtons.get(0)).getY() + 18.0F);
                            this.atkLabel.setY(((Sprite) this.equipItemButtons.get(0)).getY() + 19.0F);
                            switch (this.playerData.weaponSlots) {
                                case 3:
                                    this.hitLabel.setLineSpacing(56.0F);
                                    this.defLabel.setLineSpacing(70.0F);
                                    break;
                                case 4:
                                    this.hitLabel.setLineSpacing(36.0F);
                                    this.defLabel.setLineSpacing(50.0F);
                                    break;
                                case 5:
                                    this.hitLabel.setLineSpacing(24.0F);
                                    this.defLabel.setLineSpacing(38.0F);
                            }
                            this.dodgeLabel.setLineSpacing(this.hitLabel.getLineSpacing());
                            this.atkLabel.setLineSpacing(this.defLabel.getLineSpacing());
                            String names = "";
                            for (String name : this.choices) {
                                if (name != null) {
                                    names = names + name + "\n";
                                    continue;
                                }
                                names = names + "\n";
                            }
                            this.defLabel.setText(names);
                            this.atkLabel.setText(names);
                            switch (this.playerData.accessorySlotCount) {
                                case 2:
                                    ((Sprite) this.bodyItemButtons.get(0)).setY(80.0F);
                                    ((Sprite) this.bodyItemButtons.get(1)).setY(180.0F);
                                    ((Sprite) this.bodyItemButtons.get(2)).setY(280.0F);
                                    ((Sprite) this.bodyItemButtons.get(3)).setVisible(false);
                                    ((Sprite) this.bodyItemButtons.get(4)).setVisible(false);
                                    break;
                                case 3:
                                    ((Sprite) this.bodyItemButtons.get(0)).setY(70.0F);
                                    ((Sprite) this.bodyItemButtons.get(1)).setY(150.0F);
                                    ((Sprite) this.bodyItemButtons.get(2)).setY(230.0F);
                                    ((Sprite) this.bodyItemButtons.get(3)).setY(310.0F);
                                    ((Sprite) this.bodyItemButtons.get(3)).setVisible(true);
                                    ((Sprite) this.bodyItemButtons.get(4)).setVisible(false);
                                    break;
                                case 4:
                                    ((Sprite) this.bodyItemButtons.get(0)).setY(55.0F);
                                    ((Sprite) this.bodyItemButtons.get(1)).setY(124.0F);
                                    ((Sprite) this.bodyItemButtons.get(2)).setY(193.0F);
                                    ((Sprite) this.bodyItemButtons.get(3)).setY(262.0F);
                                    ((Sprite) this.bodyItemButtons.get(4)).setY(331.0F);
                                    ((Sprite) this.bodyItemButtons.get(3)).setVisible(true);
                                    ((Sprite) this.bodyItemButtons.get(4)).setVisible(true);
                            }
                            for (int i = 0; i < 5; i++) {
                                Actor slotButton = (Sprite) this.bodyItemButtons.get(i);
                                if (i == 0) {
                                    ((TextLabel) this.bodyLabels.get(i)).setY(slotButton.getY() + 10.0F);
                                    ((TextLabel) this.slotNumberLabels.get(i)).setY(slotButton.getY() + 11.0F);
                                } else {
                                    ((TextLabel) this.bodyLabels.get(i)).setY(slotButton.getY() + 24.0F);
                                    ((TextLabel) this.slotNumberLabels.get(i)).setY(slotButton.getY() + 25.0F);
                                    ((Panel) this.akuseImages.get(i - 1)).setY(slotButton.getY() + 8.0F);
                                    if ((i - 1) < this.playerData.accessorySlotCount) {
                                        ((TextLabel) this.bodyLabels.get(i)).setVisible(true);
                                        ((TextLabel) this.slotNumberLabels.get(i)).setVisible(true);
                                        ((Panel) this.akuseImages.get(i - 1)).setVisible(true);
                                    } else {
                                        ((TextLabel) this.bodyLabels.get(i)).setVisible(false);
                                        ((TextLabel) this.slotNumberLabels.get(i)).setVisible(false);
                                        ((Panel) this.akuseImages.get(i - 1)).setVisible(false);
                                    }
                                }
                                ((TextLabel) this.slotNameLabels.get(i)).setY(slotButton.getY() + 18.0F);
                                ((TextLabel) this.slotNameShadows.get(i)).setY(slotButton.getY() + 19.0F);
                            }
                            // While help is showing the equipment buttons are left out; the help
                            // flow passed them to hideSprite above.
                            if (!this.sceneActive) {
                                for (int i = 0; i < this.leftGroup.childCount(); ++i) {
                                    if (!(this.leftGroup.getChild(i) instanceof Sprite))
                                        continue;
                                    this.registerButton((Sprite) this.leftGroup.getChild(i));
                                }
                                for (int i = 0; i < this.rightGroup.childCount(); ++i) {
                                    if (!(this.rightGroup.getChild(i) instanceof Sprite))
                                        continue;
                                    this.registerButton((Sprite) this.rightGroup.getChild(i));
                                }
                            }
                        }
                        // Story event shown once when the map is opened after reaching this progress
                        if (kijun == 4 && this.playerData.storyProgress == 11 && this.playerData.storyEventState != 2) {
                            this.tabCursor.setX(((Sprite) this.allSprites.get(3)).getX());
                            this.backgroundPanel.setVisible(true);
                            this.needsRefresh = true;
                            this.dialogRoot.setVisible(true);
                            // currentTab was set to kijun (4) a few lines above, so this picks the
                            // map panel again.
                            this.backLayer = (Panel) this.kijunSprites.get(this.currentTab - 1);
                            this.sortChildren();
                            this.playerData.storyEventState = 2;
                            this.currentStage = 7;
                            this.playerData.maxStage = 61;
                            this.activity.stageNumber = 61;
                            this.inputLocked = true;
                            this.dialogRoot.addAction(new ColorTint(0.5F, 0.0F, 1.0F));
                            this.listGroup = this.assetLoader.getSprite("btnRyoshu");
                            this.listGroup.setPosition(-10.0F, -7.0F);
                            this.listGroup.setZIndex(32);
                            this.listGroup.setScale(0.8F);
                            this.dialogRoot.addChild(this.listGroup);
                            int characterIndex = 0;
                            while (characterIndex < 6) {
                                Image characterBg = this.assetLoader.loadImage("p" + (characterIndex + 1));
                                characterBg.setFrame(1);
                                long frameTime = characterIndex * 30 + 600;
                                characterBg.animate(new TimedFrames(new long[]{frameTime, frameTime, frameTime, frameTime},
                                        new int[]{0, 1, 2, 1}, 9999));
                                characterBg.setScale(1.6F);
                                this.dialogRoot.addChild(characterBg);
                                switch (characterIndex) {
                                    case 0:
                                        characterBg.setPosition(330.0F, 225.0F);
                                        characterBg.setZIndex(2);
                                        break;
                                    case 1:
                                        characterBg.setPosition(230.0F, 195.0F);
                                        characterBg.setZIndex(2);
                                        break;
                                    case 2:
                                        characterBg.setPosition(320.0F, 190.0F);
                                        characterBg.setZIndex(1);
                                        break;
                                    case 3:
                                        characterBg.setPosition(285.0F, 210.0F);
                                        characterBg.setZIndex(2);
                                        break;
                                    case 4:
                                        characterBg.setPosition(245.0F, 220.0F);
                                        characterBg.setZIndex(3);
                                        break;
                                    case 5:
                                        characterBg.setPosition(265.0F, 180.0F);
                                        characterBg.setZIndex(1);
                                }
                                characterIndex++;
                            }
                            this.dialogRoot.sortChildren();
                            this.portraitSprite = this.assetLoader.loadImage("sutera");
                            this.portraitSprite.setPosition(150.0F, 310.0F);
                            this.dialogRoot.addChild(this.portraitSprite);
                            this.portraitSprite.animate(GameDataTables.quadLoopF);
                            this.portraitSprite.setScale(1.6F);
                            this.portraitSprite.setAlpha(0.0F);
                            this.portraitSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                            this.portraitSprite.addAction(new EffectChain(new Action[]{new Pulse(0.5F), new ActionSequence(new Action[]{new ColorTint(0.2F, 0.0F, 1.0F), new MoveAction(0.8F, this.portraitSprite.getX(), this.portraitSprite.getX() + 30.0F, this.portraitSprite.getY(), this.portraitSprite.getY() - 30.0F)})}));
                            final timer.Action changeFrame = new timer.Action() {

                                @Override
                                public void run(DelayedAction timer) {
                                    GameScene.this.portraitSprite.setFrame(4);
                                }
                            };
                            // Timeline after the event starts: at 1.3 s portraitSprite switches
                            // with z1(4), and at 1.6 s the speech bubble and first line appear.
                            this.startEffect(new DelayedAction(1.3F, changeFrame));
                            timer.Action showBubble = new timer.Action() {

                                @Override
                                public void run(DelayedAction timer) {
                                    GameScene.this.hukidashiGroup = GameScene.this.assetLoader.getSprite("hukidashiDai");
                                    GameScene.this.hukidashiGroup.setFlipped(true);
                                    GameScene.this.hukidashiGroup.setScale(0.8F);
                                    GameScene.this.hukidashiGroup.setPosition(-5.0F, 135.0F);
                                    GameScene.this.dialogRoot.addChild(GameScene.this.hukidashiGroup);
                                    GameScene.this.dialogFrame = GameScene.this.assetLoader.getSprite("kaiwa");
                                    GameScene.this.dialogFrame.setPosition(GameScene.this.hukidashiGroup.getWidth() - GameScene.this.dialogFrame.getWidth() - 20.0F, GameScene.this.hukidashiGroup.getHeight() - GameScene.this.dialogFrame.getHeight() - 40.0F);
                                    GameScene.this.hukidashiGroup.addChild(GameScene.this.dialogFrame);
                                    GameScene.this.dialogFrame.addAction(new Repeat(new EffectChain(new Action[]{new Pulse(1.2F), new Slide(0.7F, GameScene.this.dialogFrame.getX(), GameScene.this.dialogFrame.getX(), GameScene.this.dialogFrame.getY(), GameScene.this.dialogFrame.getY(), 5.0F)})));
                                    GameScene.this.dialogText = new TextLabel(0.0F, 100.0F, GameScene.this.fontDark, "", 80, new TextStyle(TextAlign.LEFT), GameScene.this.renderContext);

                                    GameScene.this.addChild(GameScene.this.dialogText);
                                    GameScene.this.messageIndex = 0;
                                    GameScene.this.messageLines = new ArrayList<>();
                                    GameScene.this.messageLines.add("新領主様方");
                                    GameScene.this.messageLines.add("元領主の目的はこの空を\n支配すること。");
                                    GameScene.this.messageLines.add("そのために強大な力を\n持つあの方を復活\nさせようとしています。");
                                    GameScene.this.messageLines.add("彼は東の空の先、\n暁の空にいます。");
                                    GameScene.this.messageLines.add("この空に平穏を取り\n戻してください！\nお願いします！");

                                    GameScene.this.dialogText.setText((CharSequence) GameScene.this.messageLines.get(GameScene.this.messageIndex));

                                    String shownText = (String) GameScene.this.dialogText.getText();
                                    String[] lines = shownText.split("\\n");
                                    String[] linesForWidth = shownText.split("\\n");
                                    int longestLine = 0;
                                    for (String line : linesForWidth) {
                                        if (longestLine < line.length()) {
                                            longestLine = line.length();
                                        }
                                    }
                                    int lineCount = lines.length;
                                    switch (lineCount) {
                                        case 1:
                                            GameScene.this.dialogText.setY(261.0F);
                                            break;
                                        case 2:
                                            GameScene.this.dialogText.setY(247.0F);
                                            break;
                                        case 3:
                                            GameScene.this.dialogText.setY(235.0F);
                                            break;
                                        case 4:
                                            GameScene.this.dialogText.setY(222.0F);
                                            break;
                                    }
                                    GameScene.this.dialogText.setX(203.0F - GameScene.this.dialogText.getWidth() / 2.0F - longestLine * 0.35F);
                                }
                            };
                            this.startEffect(new DelayedAction(1.6F, showBubble));
                            this.backgroundPanel.sortChildren();
                            this.activity.runOnUpdateThread(new Runnable() {

                                @Override
                                public void run() {
                                    for (int i = 0; i < GameScene.this.backLayer.childCount(); i++) {
                                        if (GameScene.this.backLayer.getChild(i) instanceof Sprite) {
                                            GameScene.this.hideSprite((Sprite) GameScene.this.backLayer.getChild(i));
                                        }
                                    }
                                }
                            });
                            for (Sprite menu : (List<Sprite>) this.allSprites) {
                                this.hideSprite(menu);
                            }
                            ((Panel) this.hiddenList.get(this.activity.stageNumber / 10 - 1)).setVisible(false);
                            this.activity.stageNumber = this.playerData.maxStage;
                            entity.Actor areaBackground = this.assetLoader.getSprite("stage6");
                            areaBackground.setPosition(45.0F, 66.0F);
                            tabPanel.addChild(areaBackground);
                            areaBackground.setZIndex(1);
                            areaBackground.setVisible(false);
                            this.hiddenList.add(areaBackground);
                            this.backgroundSprite.setVisible(false);
                            this.stageLabel.setVisible(false);
                            this.level1Button.setVisible(false);
                            this.level2Button.setVisible(false);
                            this.level3Button.setVisible(false);
                            ((Panel) this.hiddenList.get(this.activity.stageNumber / 10 - 1)).setVisible(true);
                            this.leftButton.setVisible(true);
                            this.nextPageButton.setVisible(false);
                            for (Panel stageButton : (List<Panel>) this.stageButtons) {
                                stageButton.setVisible(false);
                            }
                            for (int i = 0; i < 5; i++) {
                                ((Panel) this.stageButtons.get(i)).setVisible(false);
                                StageRecord record = this.rankDatabase.find("RANK = 3 AND STAGE = " + (this.activity.stageNumber / 10 * 10 + i + 1));
                                if (record.cleared == 1) {
                                    ((Panel) this.stageButtons.get(i)).getChild(0).setVisible(true);
                                } else {
                                    ((Panel) this.stageButtons.get(i)).getChild(0).setVisible(false);
                                }
                            }
                            int amt = this.playerData.maxStage - this.activity.stageNumber / 10 * 10;
                            if (amt > 5) {
                                amt = 5;
                            }
                            for (int i = 0; i < amt; i++) {
                                ((Panel) this.stageButtons.get(i)).setVisible(true);
                                this.placeStageIcon((Panel) this.stageButtons.get(i), this.activity.stageNumber / 10 * 10 + i + 1);
                            }
                            StageRecord progress = this.rankDatabase.find("RANK = 1 AND STAGE = " + this.playerData.maxStage);
                            if (this.activity.stageNumber / 10 * 10 == this.playerData.maxStage / 10 * 10 && progress.cleared == 0) {
                                Actor stageButton = (Panel) this.stageButtons.get(this.playerData.maxStage % 10 - 1);
                                this.newStageMarker.setVisible(true);
                                this.newStageMarker.setPosition(stageButton.getX() + 42.0F, stageButton.getY() - 55.0F);
                                this.newStageMarker.addAction(new Repeat(new EffectChain(new Action[]{new Pulse(1.2F), new Slide(0.7F, this.newStageMarker.getX(), this.newStageMarker.getX(), this.newStageMarker.getY(), this.newStageMarker.getY(), 10.0F)})));
                                return;
                            }
                            this.newStageMarker.setVisible(false);
                            this.newStageMarker.dispose();
                            return;
                        }
                    } else {
                        switch (kijun) {
                            case 1:
                                buildStageSelectUi(tabPanel);
                                return;
                            case 2:
                                buildStatusPanel(tabPanel);
                                return;
                            case 3:
                                buildEquipPanel(tabPanel);
                                return;
                            case 4:
                                buildShopPanel(tabPanel);
                                return;
                            case 5:
                                addResultPanel(tabPanel);
                                return;
                            case 6:
                                addPurchaseButtons(tabPanel);
                                return;
                            default:
                                break;
                        }
                    }
                } else {
                    // Any other button belongs to the panel that is currently shown
                    for (int i = 0; i < 6; i++) {
                        Panel panel = (Panel) this.kijunSprites.get(i);
                        if (!panel.isActive())
                            continue;
                        switch ((i + 1)) {
                            case 1:
                                handleEvent(panel, button);
                                break;
                            case 2:
                                applyCommand(panel, button);
                                break;
                            case 3:
                                refreshSelection(panel, button);
                                break;
                            case 4:
                                handleSelection(panel, button);
                                break;
                            case 5:
                                startOpeningAnimation(panel, button);
                                break;
                            case 6:
                                handleMenuAction(panel, button);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Advances the running tutorial or event dialog and shows a sparkle at the touched point.
     */
    @Override
    public boolean onSceneTouch(ComponentBase scene, TouchEvent event) {
        // Everything, including the sparkle, depends on event.getAction() returning 1. Any other value only
        // returns true.
        if (event.getAction() == 1) {
            if (tutorialType != 0
                    && dialogFrame != null
                    && dialogFrame.isActive()) {
                ++messageIndex;
                if (messageLines.size() != messageIndex) {
                    if (tutorialType == 1 && messageIndex == 1) {
                        effectSprite = assetLoader.loadImage("effectP");
                        effectSprite.setPosition(155, 40);
                        addChild(effectSprite);
                        effectSprite.animate(50);
                    }

                    if (tutorialType == 1 && messageIndex == 2) {
                        effectSprite.setVisible(false);
                    }

                    if (tutorialType == 1 && messageIndex == 3) {
                        effectSprite.setPosition(660, -20);
                        effectSprite.setVisible(true);

                        sprite.Sprite sprite = assetLoader.getButtonSprite("btnJukuren");
                        sprite.setTag(44);
                        onSpriteClicked(sprite, 0.0F, 0.0F);
                    }

                    if (tutorialType == 1 && messageIndex == 4) {
                        effectSprite.setPosition(483, 35);
                    }

                    if (tutorialType == 2 && messageIndex == 2) {
                        effectSprite = assetLoader.loadImage("effectP");
                        effectSprite.setPosition(287, 88);
                        addChild(effectSprite);
                        effectSprite.animate(50);
                    }

                    dialogText.setText(((CharSequence) messageLines.get(messageIndex)));
                    String text = ((String)dialogText.getText());

                    // 行数に応じて縦位置を調整
                    switch(text.split("\\n").length) {
                        case 1:
                            dialogText.setY(246);
                            break;
                        case 2:
                            dialogText.setY(231);
                            break;
                        case 3:
                            dialogText.setY(214);
                            break;
                        case 4:
                            dialogText.setY(202);
                            break;
                    }
                    String[] textArray;
                    int maxLen = 0;
                    for (int i =0, len = (textArray = text.split("\\n")).length; i < len;i++) {
                        if (maxLen < textArray[i].length()) {
                            maxLen = textArray[i].length();
                        }
                    }

                    // Worked example: with bubbleFrame.getX() 100, bubbleFrame.getWidth() 300,
                    // dialogText.getWidth() 120 and a longest line of 10 characters, the value is 100 +
                    // 150 - 60 - 3.5 = 186.5.
                    dialogText.setX(bubbleFrame.getX() + bubbleFrame.getWidth() / 2.0F - dialogText.getWidth() / 2.0F - maxLen * 0.35F);
                } else {
                    // メッセージを全て表示し終えた
                    if (tutorialType == 2) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((ListView) GameScene.this.activity.findViewById(jp.welbefen.rpg.R.id.listview)).setVisibility(0);
                            }
                        });

                        registerButton(btnCancel);
                    }
                    if (tutorialType == 3) {
                        for (int i = 0; i < leftGroup.childCount(); i++) {
                            if (leftGroup.getChild(i) instanceof Sprite) {
                                registerButton((Sprite) leftGroup.getChild(i));
                            }
                        }
                        for (int i = 0; i < rightGroup.childCount(); i++) {
                            if (rightGroup.getChild(i) instanceof Sprite) {
                                registerButton((Sprite) rightGroup.getChild(i));
                            }
                        }
                    }
                    if (tutorialType == 5) {
                        registerButton(noticeSprite);
                    }
                    if (effectSprite != null) {
                        effectSprite.setVisible(false);
                    }
                    backgroundLayer.setVisible(false);
                    dialogText.setVisible(false);
                    dialogFrame.setVisible(false);
                    bubbleFrame.setVisible(false);
                    hudLayer.setVisible(false);
                    sceneActive = false;
                    activity.inputLocked = false;
                    if (tutorialType != 2) {
                        activity.runOnUpdateThread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < GameScene.this.backLayer.childCount(); i++) {
                                    if (GameScene.this.backLayer.getChild(i) instanceof Sprite) {
                                        GameScene.this.hideSprite((Sprite) GameScene.this.backLayer.getChild(i));
                                        GameScene.this.registerButton((Sprite) GameScene.this.backLayer.getChild(i));
                                    }
                                }
                            }
                        });
                    }
                    for (Sprite button : (List<Sprite>) this.allSprites) {
                        registerButton(button);
                    }
                    this.tutorialType = 0;
                }
            }
            if (currentStage != 0 && dialogFrame != null && dialogFrame.isActive()) {
                this.messageIndex++;
                if (this.messageLines.size() != this.messageIndex) {
                    boolean gotJewels = "ジュエルｘ１０獲得".equals(this.messageLines.get(this.messageIndex));
                    boolean gaveStone = "「飛空石」を領主に渡した。".equals(this.messageLines.get(this.messageIndex));
                    if (gotJewels || gaveStone) {
                        this.dialogFrame.setVisible(false);
                        final ActorList fadePanel = new ActorList(0.0f, 0.0f, 800.0f, 110.0f, this.renderContext);
                        fadePanel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                        fadePanel.setAlpha(0);
                        fadePanel.setColor(0, 0, 0);
                        addChild(fadePanel);
                        this.assetLoader.register(fadePanel);
                        fadePanel.setY(240 - (fadePanel.getHeight() / 2.0f));
                        fadePanel.addAction(new EffectChain(new Action[]{new ActionSequence(new Action[]{new ColorTint(1.0f, 0.0f, 0.7f), new ScaleTween(1.0f, 1.0f, 1.0f, 0.0f, 1.0f)}), new Pulse(1.5f), new ActionSequence(new Action[]{new ColorTint(0.2f, 0.7f, 0.0f)})}));
                        if (gotJewels) {
                            final sprite.Panel juelPanel = this.assetLoader.getSprite("getJuel");
                            juelPanel.setPosition(400 - (juelPanel.getWidth() / 2.0f), 240 - (juelPanel.getHeight() / 2.0f));
                            addChild(juelPanel);
                            juelPanel.setAlpha(0.0f);
                            juelPanel.addAction(new EffectChain(new Action[]{new ActionSequence(new Action[]{new ColorTint(1.0f, 0.0f, 1.0f), new Flash(1.0f, 2.0f, 1.5f)}), new Pulse(1.5f), new ActionSequence(new Action[]{new ColorTint(0.2f, 1.0f, 0.0f)})}));
                            startEffect(new DelayedAction(2.6f, new timer.Action() {
                                @Override
                                public void run(DelayedAction delayedAction) {
                                    juelPanel.detachSelf();
                                    GameScene.this.playerData.juel += 10;
                                    GameScene.this.saveManager.save(GameScene.this.playerData);
                                }
                            }
                            ));
                        }
                        if (gaveStone) {
                            final sprite.Panel akusePanel = this.assetLoader.getSprite("akuse37");
                            akusePanel.setPosition(400 - (akusePanel.getWidth() / 2.0f), 240 - (akusePanel.getHeight() / 2.0f));
                            akusePanel.setScale(1.8f);
                            addChild(akusePanel);
                            final TextLabel textLabel = new TextLabel(21.0f, 5.0f, this.fontLarge, (CharSequence) this.messageLines.get(this.messageIndex), 20, new TextStyle(TextAlign.RIGHT), this.renderContext);
                            textLabel.setPosition(400 - (textLabel.getWidth() / 2.0f), 240 - (textLabel.getHeight() / 2.0f));
                            addChild(textLabel);
                            akusePanel.setX(textLabel.getX() - akusePanel.getWidth() - 7.0f);
                            startEffect(new DelayedAction(2.6f, new timer.Action() {
                                @Override
                                public void run(DelayedAction delayedAction) {
                                    akusePanel.detachSelf();
                                    textLabel.detachSelf();
                                }
                            }
                            ));
                        }
                        startEffect(new DelayedAction(2.7f, new timer.Action() {
                            @Override
                            public void run(DelayedAction delayedAction) {
                                fadePanel.detachSelf();
                                GameScene.this.dialogFrame.setVisible(true);
                                GameScene.this.messageIndex++;
                                GameScene.this.dialogText.setText((CharSequence) GameScene.this.messageLines.get(GameScene.this.messageIndex));
                                String shownText = (String) GameScene.this.dialogText.getText();
                                switch (shownText.split("\\n").length) {
                                    case 1:
                                        GameScene.this.dialogText.setY(126.0F);
                                        break;
                                    case 2:
                                        GameScene.this.dialogText.setY(112.0F);
                                        break;
                                    case 3:
                                        GameScene.this.dialogText.setY(100.0F);
                                        break;
                                    case 4:
                                        GameScene.this.dialogText.setY(87.0F);
                                        break;
                                }
                                int maxLen = 0;
                                for (String line : shownText.split("\\n")) {
                                    if (maxLen < line.length()) {
                                        maxLen = line.length();
                                    }
                                }
                                GameScene.this.dialogText.setX((400.0F - (GameScene.this.dialogText.getWidth() / 2.0F)) - (maxLen * 0.35F));
                            }
                        }
                        ));
                    } else {
                        this.dialogText.setText((CharSequence) this.messageLines.get(this.messageIndex));
                        String shownText = (String) this.dialogText.getText();
                        String[] lines = shownText.split("\\n");
                        String[] wrappedLines = shownText.split("\\n");
                        int maxCharsPerLine = 0;
                        for (String textLine : wrappedLines) {
                            if (maxCharsPerLine < textLine.length()) {
                                maxCharsPerLine = textLine.length();
                            }
                        }
                        if (this.currentStage == 7 || this.currentStage == 8) {
                            switch (lines.length) {
                                case 1:
                                    this.dialogText.setY(261.0f);
                                    break;
                                case 2:
                                    this.dialogText.setY(247.0f);
                                    break;
                                case 3:
                                    this.dialogText.setY(235.0f);
                                    break;
                                case 4:
                                    this.dialogText.setY(222.0f);
                                    break;
                            }
                            this.dialogText.setX((203.0f - (this.dialogText.getWidth() / 2.0f)) - (maxCharsPerLine * 0.35f));
                        } else {
                            switch (lines.length) {
                                case 1:
                                    this.dialogText.setY(126.0f);
                                    break;
                                case 2:
                                    this.dialogText.setY(112.0f);
                                    break;
                                case 3:
                                    this.dialogText.setY(100.0f);
                                    break;
                                case 4:
                                    this.dialogText.setY(87.0f);
                                    break;
                            }
                            this.dialogText.setX((400.0f - (this.dialogText.getWidth() / 2.0f)) - (maxCharsPerLine * 0.35f));
                        }
                    }
                } else {
                    if (this.currentStage == 1) {
                        this.tutorialStep = 1;
                        this.cursorSprite = this.assetLoader.getSprite("info1");
                        this.cursorSprite.setPosition(75, 320);
                        addChild(this.cursorSprite);
                        this.cursorSprite.addAction(new Repeat(new EffectChain(new Action[]{new ColorTint(0.5f, 0.5f, 1.0f), new Pulse(1.0f), new ColorTint(0.5f, 1.0f, 0.5f)})));
                        this.effectSprite = this.assetLoader.loadImage("effectP");
                        this.effectSprite.setPosition(24, 396);
                        addChild(this.effectSprite);
                        this.effectSprite.setScale(1.2f);
                        this.effectSprite.animate(50);
                    }
                    if (this.currentStage == 8) {
                        this.portraitSprite.animate(GameDataTables.quadLoopF);
                        this.portraitSprite.addAction(new EffectChain(new Action[]{new ActionSequence(new Action[]{new MoveAction(0.5f, this.portraitSprite.getX(), this.portraitSprite.getX() - 20.0f, this.portraitSprite.getY(), this.portraitSprite.getY() + 20.0f)})}));
                        this.dialogText.setVisible(false);
                        this.hukidashiGroup.setVisible(false);
                        startEffect(new DelayedAction(0.5f, new timer.Action() {
                                @Override
                                public void run(DelayedAction delayedAction) {
                                    GameScene.this.dialogText.setVisible(true);
                                    GameScene.this.hukidashiGroup.setVisible(true);
                                    GameScene.this.hukidashiGroup.setY(GameScene.this.hukidashiGroup.getY() + 30.0f);
                                    GameScene.this.dialogText.setY(GameScene.this.dialogText.getY() + 53.0f);
                                    GameScene.this.portraitSprite.setFrame(1);
                                    GameScene.this.dialogFrame.setVisible(false);
                                    GameScene.this.dialogText.setText("妹を止めてくれて\nありがとう。");
                                    GameScene.this.dialogText.setX((203.0f - (GameScene.this.dialogText.getWidth() / 2.0f)) - 2.8f);
                                    GameScene.this.startEffect(new DelayedAction(3.0f, new timer.Action() {
                                        @Override
                                        public void run(DelayedAction delayedAction) {
                                            GameScene.this.dialogText.setY(GameScene.this.dialogText.getY() - 13.0f);
                                            GameScene.this.dialogText.setText("全てが終わりし時、\n闘技場にてお待ち\nしています。");
                                            GameScene.this.dialogText.setX((203.0f - (GameScene.this.dialogText.getWidth() / 2.0f)) - 3.1499999f);
                                            GameScene.this.startEffect(new DelayedAction(3.5f, new timer.Action() {
                                                @Override
                                                public void run(DelayedAction delayedAction) {
                                                    GameScene.this.dialogText.setVisible(false);
                                                    GameScene.this.hukidashiGroup.setVisible(false);
                                                    GameScene.this.portraitSprite.animate(GameDataTables.quadLoopF);
                                                    GameScene.this.portraitSprite.addAction(new EffectChain(new Action[]{new ActionSequence(new Action[]{new ColorTint(0.5f, 1.0f, 0.0f), new MoveAction(0.5f, GameScene.this.portraitSprite.getX(), GameScene.this.portraitSprite.getX() - 20.0f, GameScene.this.portraitSprite.getY(), GameScene.this.portraitSprite.getY() + 20.0f)})}));
                                                    GameScene.this.startEffect(new DelayedAction(1.0f, new timer.Action() {
                                                        @Override
                                                        public void run(DelayedAction delayedAction) {
                                                            GameScene.this.listGroup.detachSelf();
                                                            GameScene.this.backgroundPanel.setVisible(false);
                                                            GameScene.this.dialogRoot.setVisible(false);
                                                            GameScene.this.dialogText.setVisible(false);
                                                            for (Sprite button : (List<Sprite>) GameScene.this.allSprites) {
                                                                GameScene.this.registerButton(button);
                                                            }
                                                            GameScene.this.activity.runOnUpdateThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    for (int j = 0; j < GameScene.this.backLayer.childCount(); j++) {
                                                                        if (GameScene.this.backLayer.getChild(j) instanceof Sprite) {
                                                                            GameScene.this.hideSprite((Sprite) GameScene.this.backLayer.getChild(j));
                                                                            GameScene.this.registerButton((Sprite) GameScene.this.backLayer.getChild(j));
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                            GameScene.this.currentStage = 0;
                                                            GameScene.this.needsRefresh = false;
                                                            GameScene.this.activity.inputLocked = false;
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
                        this.listGroup.detachSelf();
                        this.backgroundPanel.setVisible(false);
                        this.dialogRoot.setVisible(false);
                        this.dialogText.setVisible(false);
                        for (Sprite button : (List<Sprite>) this.allSprites) {
                            registerButton(button);
                        }
                        this.activity.runOnUpdateThread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < GameScene.this.backLayer.childCount(); i++) {
                                    if (GameScene.this.backLayer.getChild(i) instanceof Sprite) {
                                        GameScene.this.hideSprite((Sprite) GameScene.this.backLayer.getChild(i));
                                        GameScene.this.registerButton((Sprite) GameScene.this.backLayer.getChild(i));
                                    }
                                }
                            }
                        });
                        this.currentStage = 0;
                        this.needsRefresh = false;
                        this.activity.inputLocked = false;
                    }
                }
            }
            float x = event.getX();
            float y = event.getY();
            EmitterArea position = new EmitterArea(x, y, 1.0f);
            texture.Texture particleTexture = this.assetLoader.loadTexture("kira");
            final ParticleSpawner effectPanel = new ParticleSpawner(position, 100.0f, 100.0f, 10, particleTexture, this.renderContext);
            effectPanel.addInitializer(new BlendInitializer(GL10.GL_SRC_ALPHA, GL10.GL_ONE));
            effectPanel.addInitializer(new VelocityInitializer(-90.0f, 90.0f, -90.0f, 90.0f));
            effectPanel.addInitializer(new AccelerationInitializer(0.0f, 100.0f));
            effectPanel.addInitializer(new LifetimeInitializer(4.0f));
            effectPanel.addModifier(new AlphaFadeModifier(0.0f, 0.9f, 1.0f, 0.0f));
            effectPanel.addModifier(new SpinModifier(0.0f, 0.9f, 0.0f, 180.0f));
            addChild(effectPanel);
            startEffect(new DelayedAction(1.0f, new timer.Action() {
                @Override
                public void run(DelayedAction delayedAction) {
                    effectPanel.detachSelf();
                    effectPanel.dispose();
                }
            }));
        }
        return true;
    }

    @Override
    public boolean handleKeyEvent(KeyEvent keyEvent) {
        return false;
    }
}

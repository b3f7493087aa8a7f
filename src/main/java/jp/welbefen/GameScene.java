package jp.welbefen;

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

/**
 * Menu and battle scene whose constructor does all loading and building eagerly, so constructing
 * it once yields a fully populated scene.
 */
public class GameScene extends AbstractKeyHandler implements c2.c_2.a_2, z1.b_2 {
    private n2.b_2 backRegion;
    private c2.c_2 closeButton;
    private c2.c_2 detailCard;
    private g2.b_2 goldLabel2;
    private n2.b_2 frameRegion;
    private c2.c_2 buyButton;
    private c2.c_2 backStageSprite;
    private boolean inputLocked;
    private n2.b_2 iconRegion;
    private c2.c_2 coinSprite;
    private c2.c_2 allPowerSprite2;
    private g2.b_2 hintLabel;
    private n2.b_2 cursorRegion;
    private c2.c_2 menuSprite;
    private c2.c_2 playerImage;
    int selectedIndex;
    n2.b_2 buttonRegion;
    private c2.e_2 onPanel;
    private c2.c_2 allPowerSprite0;
    int eventCode;
    private c2.e_2 offPanel;
    private c2.c_2 hukidashiSprite;
    private c2.e_2 kijunPanel;
    private c2.e_2 cursorMarker;
    private c2.e_2 goldPanel;
    private c2.e_2 cursorMarker2;
    private g2.b_2 allPowerText;
    c2.c_2 iconOn;
    private c2.e_2 heartGroup;
    private g2.b_2 goldText2;
    c2.c_2 akuseSprite;
    private c2.e_2 sixHeartBadge;
    private g2.b_2 backStageText;
    c2.c_2 playerHp;
    private StageRecord stageRecord;
    private c2.e_2 bottomGroup;
    private g2.b_2 coinText;
    c2.c_2 playerResultSprite;
    c2.e_2 mainPanel;
    private g2.b_2 allPowerText2;
    c2.c_2 monsterHp;
    private c2.e_2 sixHeartBadge2;
    private g2.b_2 remainingText;
    c2.c_2 monsterResultSprite2;
    private e1.a_2 bgm;
    private c2.e_2 dialogRoot;
    private int battleMode;
    private c2.c_2 otomoWaku;
    private g1.a_2 backdrop;
    private c2.e_2 dialogFrame;
    private x1.a_2 backgroundSprite;
    private c2.e_2 hintPanel;
    private c2.e_2 dangerPanel;
    private x1.a_2 backgroundLayer;
    private c2.e_2 danger2Panel;
    private c2.e_2 introPanel;
    public x1.a_2 eventMessageQueue;
    private c2.e_2 storyPanel;
    private boolean quickExit;
    private c2.a_2 backgroundPanel2;
    public x1.a_2 storyMessageQueue;
    private c2.e_2 asePanel;
    private boolean needsRefresh;
    private c2.a_2 backgroundSprite2;
    g2.b_2 bonusText;
    private c2.a_2 allPowerSprite;
    private c2.e_2 id0Panel;
    private g2.b_2 levelText;
    private boolean sceneActive;
    private g2.b_2 playerNameText;
    c2.e_2 heroImage;
    private g2.b_2 fullHealText;
    c2.e_2 monsterResultSprite;
    private int bonusValue;
    private c2.e_2 juelIcon1;
    private c2.e_2 juelIcon2;
    private g2.b_2 freeStatsText;
    private c2.e_2 juelIcon3;
    private c2.e_2 juelIcon5;
    private g2.b_2 allPowerText0;
    private boolean isSwapped;
    private c2.e_2 headerPanel;
    private g2.b_2 messageLabel;
    c2.e_2 footerPanel;
    private c2.e_2 statusPanel;
    private g2.b_2 hintPanelText;
    private c2.a_2 coinIcon;
    c2.a_2 heartIcon;
    private g2.b_2 dangerText;
    c2.e_2 itemPanel;
    c2.a_2 starIcon;
    private g2.b_2 introText;
    private c2.a_2 levelIcon;
    private g2.b_2 introShadowText;
    private x1.a_2 layeredImages;
    private c2.a_2 arrowIcon;
    private g2.b_2 goldLabel3;
    c2.e_2 equipPanel;
    private c2.a_2 loadingIcon;
    private g2.b_2 goldText3;
    c2.e_2 shopPanel;
    c2.c_2 otomoSprite;
    private g2.b_2 bonusText2;
    private c2.c_2 potionSprite;
    private g2.b_2 countLabel;
    private int messageIndex;
    private c2.c_2 skyBack;
    private g2.b_2 messageShadow;
    private int monsterAtlasId;
    private c2.c_2 seaBack;
    private g2.b_2 levelLabel2;
    private c2.e_2 stagePanel;
    private c2.c_2 groundBack;
    private g2.b_2 ynShadow;
    private c2.e_2 rankPanel;
    private c2.c_2 reBuyButton;
    private g2.b_2 nameText;
    private c2.c_2 noButton;
    private c2.e_2 detailPanel;
    private c2.c_2 otomoWaku2;
    private g2.b_2 goalLabel;
    private c2.c_2 shopButton;
    private c2.e_2 messagePanel;
    private c2.c_2 juelWaku1;
    private g2.b_2 pHpText;
    private c2.c_2 stageButton;
    private c2.e_2 backPanel;
    private c2.c_2 confirmButton;
    private g2.b_2 monsterNameText;
    private c2.c_2 equipButton;
    private g2.b_2 monsterResultText;
    private c2.c_2 candleSprite2;
    private g2.b_2 mHpText;
    private c2.c_2 statusButton;
    private g2.b_2 levelText2;
    private c2.c_2 vanishSprite;
    private g2.b_2 oName;
    private c2.c_2 itemButton;
    private g2.b_2 oNameShadow;
    private c2.c_2 messageWaku2;
    private g2.b_2 potionCountText;
    private c2.c_2 otomoButton;
    private g2.b_2 kingoldText;
    c2.c_2 itemBase;
    private g2.b_2 juel1Text;
    private c2.c_2 weaponButton;
    private g2.b_2 rankText;
    c2.c_2 iconOff;
    private g2.b_2 rebuyText;
    private c2.c_2 armorButton;
    private g2.b_2 itemTipText;
    c2.c_2 backButton;
    private g2.b_2 rankText2;
    private c2.c_2 accessoryButton;
    private g2.b_2 destText;
    c2.c_2 nextButton;
    private g2.b_2 statusText;
    private c2.c_2 sellButton;
    private g2.b_2 attackText;
    c2.c_2 prevButton;
    private g2.b_2 defenseText;
    private c2.c_2 helpButton;
    private g2.b_2 speedText;
    private c2.c_2 okButton;
    private g2.b_2 hpText;
    private c2.c_2 soundButton;
    private g2.b_2 expText;
    private c2.c_2 cancelButton;
    private g2.b_2 priceText;
    private c2.c_2 rankButton;
    private g2.b_2 titleText;
    private c2.c_2 yesButton;
    private g2.b_2 stageText;
    final int MAX_FRAME_RATE;
    private long lastTickMillis;
    private List pendingItems;
    List equipItemButtons;
    private List bodyItemButtons;
    private List kindButtons;
    private String[] choices;
    private List akuseImages;
    private List levelLabels;
    private List levelShadows;
    private List bodyLabels;
    private List buttonList;
    private List eventQueue;
    private List detailLabels;
    boolean showMainPanel;
    private boolean showGamePanel;
    private int currentStage;
    private int tutorialStep;
    private List allSprites;
    private List kijunSprites;
    private List stageButtons;
    private List hiddenList;
    private List messageLines;
    private List kijunTags;
    List itemList;
    List messageQueue;
    private CardStats bonusStats;
    BaseShopScreen activity;
    private i1.a_2 renderer;
    private s2.e_2 actionScheduler;
    c3.e_2 renderContext;
    ResourceLoader assetLoader;
    PlayerData playerData;
    private CardStats baseStats;
    EquipSlots equipSlots;
    private TextFactory textFactory;
    CardRepository itemTable;
    CardCatalog skillTable;
    private SaveStore saveStore;
    private EquipmentStore equipmentStore;
    private DataRepository saveManager;
    private RankDatabase rankDatabase;
    private u2.c_2 menuAtlas;

    /**
     * The lists are created before the asset loader registers them below, and activity fields are
     * read only after super(activity) has run.
     */
    public GameScene(BaseShopScreen activity) {
        super(activity);
        this.MAX_FRAME_RATE = 60;
        this.lastTickMillis = 0L;
        this.pendingItems = new ArrayList();
        this.equipItemButtons = new ArrayList();
        this.bodyItemButtons = new ArrayList();
        this.kindButtons = new ArrayList();
        // Five choice slots; entries stay null until something assigns them.
        this.choices = new String[5];
        this.akuseImages = new ArrayList();
        this.levelLabels = new ArrayList();
        this.levelShadows = new ArrayList();
        this.bodyLabels = new ArrayList();
        this.buttonList = new ArrayList();
        this.eventQueue = new ArrayList();
        this.detailLabels = new ArrayList();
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
        // Android views may only be touched on the UI thread, so both list views are hidden by a
        // posted task. It may run after this constructor has moved on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ListView) activity.findViewById(jp.welbefen.rpg.R.id.listview)).setVisibility(View.GONE);
                ((ListView) activity.findViewById(jp.welbefen.rpg.R.id.listview2)).setVisibility(View.GONE);
            }
        });
        // The posted Runnable uses the parameter rather than this field, so it does not depend on
        // this assignment having happened first.
        this.activity = activity;

        this.renderer = activity.m();
        // Paired with renderer.E() at the end of the constructor; all scene setup happens between
        // the two calls.
        this.renderer.G();
        this.actionScheduler = activity.q();
        this.renderContext = this.renderer.m();
        this.assetLoader = activity.getResourceManager();
        // These six lists are handed over while still empty; they are registered before any atlas
        // is loaded.
        this.assetLoader.addList(this.levelLabels);
        this.assetLoader.addList(this.levelShadows);
        this.assetLoader.addList(this.bodyLabels);
        this.assetLoader.addList(this.buttonList);
        this.assetLoader.addList(this.eventQueue);
        this.assetLoader.addList(this.detailLabels);
        this.playerData = activity.gameState;
        this.baseStats = activity.playerData;
        this.equipSlots = activity.inventory;
        // Every repository wraps the same activity.database instance.
        this.textFactory = new TextFactory(activity.database);
        this.itemTable = new CardRepository(activity.database);
        this.skillTable = new CardCatalog(activity.database);
        this.saveStore = new SaveStore(activity.database);
        this.equipmentStore = new EquipmentStore(activity.database);
        this.saveManager = new DataRepository(activity.database);
        this.rankDatabase = new RankDatabase(activity.database);

        // Pack the menu graphics into shared texture atlases
        this.menuAtlas = new u2.c_2(this.actionScheduler, 2048, 2048, s2.f_2.k);
        this.assetLoader.clear();
        this.assetLoader.loadFolder(this.menuAtlas, "gfx/player");
        this.assetLoader.loadFolder(this.menuAtlas, "gfx/item/otomo");
        this.assetLoader.loadFolder(this.menuAtlas, "gfx/menu");
        this.assetLoader.loadFolder(this.menuAtlas, "gfx/share");
        this.assetLoader.loadFolder(this.menuAtlas, "gfx/item/item");
        this.assetLoader.loadFolder(this.menuAtlas, "gfx/item/tanken");
        this.assetLoader.loadFolder(this.menuAtlas, "gfx/item/ken");
        this.assetLoader.loadFolder(this.menuAtlas, "gfx/item/ono");
        this.assetLoader.loadFolder(this.menuAtlas, "gfx/item/karada");
        this.assetLoader.loadFolder(this.menuAtlas, "gfx/item/akuse");
        // A failure here is only printed; h() and addAtlas still run, so the scene carries on with
        // whatever the atlas holds.
        try {
            this.menuAtlas.t(new x2.a_2(0, 0, 0));
        } catch (x2.b_2.a_2 e) {
            e.printStackTrace();
        }
        this.menuAtlas.h();
        this.assetLoader.addAtlas(this.menuAtlas);
        // Each background folder gets its own 2048x2048 atlas instead of sharing the main menu
        // atlas.
        u2.c_2 extraAtlas = new u2.c_2(this.actionScheduler, 2048, 2048, s2.f_2.k);
        this.assetLoader.loadFolder(extraAtlas, "gfx/menuBack");
        try {
            extraAtlas.t(new x2.a_2(0, 0, 0));
        } catch (x2.b_2.a_2 e) {
            e.printStackTrace();
        }
        extraAtlas.h();
        this.assetLoader.addAtlas(extraAtlas);
        // Reusing the variable does not affect the previous atlas, which was already passed to
        // addAtlas.
        extraAtlas = new u2.c_2(this.actionScheduler, 2048, 2048, s2.f_2.k);
        this.assetLoader.loadFolder(extraAtlas, "gfx/menuStage");
        try {
            extraAtlas.t(new x2.a_2(0, 0, 0));
        } catch (x2.b_2.a_2 e) {
            e.printStackTrace();
        }
        extraAtlas.h();
        this.assetLoader.addAtlas(extraAtlas);
        // Runs only after all three atlases have been added to the loader, and buildMenu comes
        // before buildScene.
        buildMenu();
        buildScene();
        d1(this);
        initAudio();
        // bgm is read when the Runnable runs on the UI thread, not when it is posted, so initAudio
        // must have assigned it by then.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.changeBgm(GameScene.this.bgm);
            }
        });
        // Applied every time this scene is constructed, whatever value the activity held before.
        this.activity.seVolume = 4;
        this.renderer.E();
        // currentStage is set to 0 above, so fadingOut is cleared unless the builders or d1 have
        // changed the stage by this point.
        if (this.currentStage == 0) {
            activity.fadingOut = false;
        }
    }
}

package jp.welbefen;

import java.util.ArrayList;
import java.util.List;

import atlas.ProgressTimer;
import batch.MeshNode;
import buffer.BufferUsage;
import buffer.GlContext;
import build.Builder;
import build.Color;
import app.input.AbstractKeyHandler;
import app.input.GameDataTables;
import app.input.ResourceLoader;
import data.CardEntry;
import data.CardStats;
import data.EquipSlots;
import data.ItemData;
import data.PlayerData;
import data.PlayerHitPoints;
import data.StageConfig;
import engine.Settings;
import entity.Actor;
import entity.Frame;
import input.Interactive;
import layer.Layer;
import motion.Action;
import motion.MotionBase;
import music.Music;
import region.Vector2;
import shader.ShaderLibrary;
import shape.Shape;
import shape.ShapeGroup;
import sound.Sound;
import sprite.Image;
import sprite.Panel;
import sprite.Sprite;
import table.AudioManager;
import table.CardCatalog;
import table.CardRepository;
import table.DataRepository;
import table.EquipmentStore;
import table.ItemTable;
import table.SaveStore;
import table.TextFactory;
import text.TextLabel;
import texture.GameCamera;
import texture.TextureFormat;
import texture.Viewport;
import vertex.VertexAttributes;
import vertex.VertexAttributesBuilder;
import widget.Widget;

public class BattleScene extends AbstractKeyHandler implements Sprite.ClickListener, Interactive {
  Game game;
  GlContext viewport;
  PlayerData gameData;
  private GameCamera gameStage;
  private EquipmentStore resultInfo;

  private Shape shape1;
  boolean flag1;
  private CardStats activeItem;
  Shape shape2;
  boolean flag2;
  int count1;
  private boolean flag3;
  int count2;
  boolean flag4;
  private ShapeGroup shapeGroup1;
  boolean skillSixUnlocked;
  private ShapeGroup shapeGroup2;
  TextLabel label1;
  boolean skillThreeUnlocked;
  ShapeGroup shapeGroup3;
  private TextLabel label2;
  boolean skillOneUnlocked;
  private ShapeGroup shapeGroup4;
  TextLabel label3;
  boolean skillFiveUnlocked;
  TextLabel label4;
  boolean skillFourUnlocked;
  private Widget widget1;
  TextLabel label5;
  boolean skillTwoUnlocked;
  Widget widget2;
  TextLabel label6;
  private boolean hardMode;
  private Panel[] panels;
  TextLabel label7;
  boolean skillOneMaxed;
  TextLabel label8;
  boolean skillTwoMaxed;
  TextLabel label9;
  private boolean effectsLowChance;
  Panel panel1;
  boolean skillFiveMaxed;
  private Panel panel2;
  boolean skillThreeMaxed;
  Panel panel3;
  boolean flag5;
  private Music bgImage;
  private Image image1;
  float value1;
  Music music1;
  Image image2;
  private float value2;
  Music music2;
  EffectSprite baseSprite;
  int count3;
  private int count4;
  Music music3;
  EffectSprite effectSprite1;
  int count5;
  int count6;
  Music music4;
  EffectSprite effectSprite2;
  private boolean flag6;
  private ItemData item1;
  Music music5;
  ItemData item2;
  boolean flag7;
  ItemData item3;
  private Music music6;
  private ItemData item4;
  boolean flag8;
  private FilterWrapper filter1;
  private Music music7;
  ItemData item5;
  boolean flag9;
  private FilterWrapper filter2;
  private Sound sound1;
  private ItemData item6;
  private Sound sound2;
  Panel panel4;
  Sound sound3;
  EffectSprite defaultTarget;
  Sound sound4;
  private Panel panel5;
  Panel panel6;
  Sound sound5;
  Panel panel7;
  Panel panel8;
  Sound sound6;
  Panel panel9;
  Panel panel10;
  PlayerHitPoints hitPoints;
  Sound sound7;
  Panel panel11;
  Panel panel12;
  private float value3;
  Sound sound8;
  Panel panel13;
  Panel panel14;
  private Sound sound9;
  private Panel panel15;
  Panel panel16;
  Sound sound10;
  Panel panel17;
  private Panel panel18;
  private Sound sound11;
  Panel panel19;
  private Panel panel20;
  Sound sound12;
  Widget widget3;
  TextLabel label10;
  private Sound sound13;
  Widget widget4;
  TextLabel label11;
  private Layer layer;
  Widget widget5;
  TextLabel label12;
  Widget widget6;
  TextLabel label13;
  private Sprite btnResume;
  private Widget widget7;
  boolean autoPlay;
  private Sprite btnTettai;
  float value4;
  boolean flag10;
  private Sprite btnKikan;
  float value5;
  boolean flag11;
  private ProgressTimer texture;
  Sprite button;
  float value6;
  private float value7;
  private boolean paused;
  private float value8;
  private float barScale;
  private boolean flag12;
  private Panel panel21;
  boolean flag13;
  boolean flag14;
  private boolean flag15;
  private boolean locked;
  boolean flag16;
  private boolean cleared;
  boolean flag17;
  int count7;
  boolean flag18;
  Shape shape3;
  private boolean flag19;
  Shape shape4;
  boolean flag20;
  private long timestamp = 0L;
  final int sampleCount;
  List list1;
  List list2;
  private List list3;
  private List list4;
  List list5;
  List list6;
  List list7;
  List list8;
  List list9;
  List list10;
  List hintBars;
  private List leftPanels;
  private List flashItems;
  private List labels;
  private List rightLabels;
  List enemyNumbers;
  List bulletPool;
  private List expLabelsSecondary;
  List rightIcons;
  private List itemSlots;
  List list11;
  private float value9;
  private float value10;
  private float value11;
  int count8;
  int count9;
  List list12;
  private List list13;
  private List list14;
  List list15;
  List list16;
  private float[] samples;
  private int sampleIndex;
  private boolean flag21;
  boolean battleOver;
  private List unitList;
  private Settings inputHandler;
  ResourceLoader assetLoader;
  CardStats playerStats;
  private EquipSlots equipSlots;
  private CardStats scaledStats;
  private AudioManager audioManager;
  private SaveStore itemStore;
  ItemTable itemTable;
  CardCatalog itemRegistry;
  private CardRepository cardLookup;
  private DataRepository saveStore;
  private TextFactory questTable;
  private ProgressTimer mainTexture;
  StageConfig configStore;
  HpGauge buttonPanel;
  private HpGauge cardGroup;
  private ProgressTimer effectTexture2;
  private ProgressTimer itemTexture;

  public BattleScene(Game s) {
    super(s);
    this.sampleCount = 60;
    this.list1 = new ArrayList<>();
    this.list2 = new ArrayList<>();
    this.list3 = new ArrayList<>();
    this.list4 = new ArrayList<>();
    this.list5 = new ArrayList<>();
    this.list6 = new ArrayList<>();
    this.list7 = new ArrayList<>();
    this.list8 = new ArrayList<>();
    this.list9 = new ArrayList<>();
    this.list10 = new ArrayList<>();
    this.hintBars = new ArrayList<>();
    this.leftPanels = new ArrayList<>();
    this.flashItems = new ArrayList<>();
    this.labels = new ArrayList<>();
    this.rightLabels = new ArrayList<>();
    this.enemyNumbers = new ArrayList<>();
    this.bulletPool = new ArrayList<>();
    this.expLabelsSecondary = new ArrayList<>();
    this.rightIcons = new ArrayList<>();
    this.itemSlots = new ArrayList<>();
    this.list11 = new ArrayList<>();
    this.value9 = 700.0F;
    this.value10 = 365.0F;
    this.value11 = 100.0F;
    this.count8 = 0;
    this.count9 = 0;
    this.list12 = new ArrayList<>();
    this.list13 = new ArrayList<>();
    this.list14 = new ArrayList<>();
    this.list15 = new ArrayList<>();
    this.list16 = new ArrayList<>();
    // Sized to 60, the same value as sampleCount. Keep the two in step.
    this.samples = new float[60];
    this.sampleIndex = 0;
    this.flag21 = false;
    this.battleOver = false;
    this.unitList = new ArrayList<>();
    this.game = s;
    this.inputHandler = s.getSettings();
    this.inputHandler.load();
    this.gameStage = s.getCamera();
    this.viewport = this.inputHandler.getGlContext();

    this.assetLoader = s.getResourceLoader();
    this.assetLoader.registerAll(this.labels);
    this.assetLoader.registerAll(this.rightLabels);
    this.assetLoader.registerAll(this.enemyNumbers);
    this.assetLoader.registerAll(this.bulletPool);
    this.assetLoader.registerAll(this.expLabelsSecondary);
    this.assetLoader.registerAll(this.rightIcons);
    this.assetLoader.registerAll(this.itemSlots);
    this.assetLoader.registerFrames(this.hintBars);
    this.assetLoader.registerFrames(this.leftPanels);
    this.assetLoader.registerFrames(this.flashItems);

    this.gameData = s.playerData;
    this.playerStats = s.playerStats;
    this.equipSlots = s.equipSlots;
    // A separate CardStats object. Only these six fields come from playerStats; any other field
    // keeps what new CardStats() gives it.
    this.scaledStats = new CardStats();
    this.scaledStats.maxHp = playerStats.maxHp;
    this.scaledStats.attack = playerStats.attack;
    this.scaledStats.defense = playerStats.defense;
    this.scaledStats.speed = playerStats.speed;
    this.scaledStats.power = playerStats.power;
    this.scaledStats.agility = playerStats.agility;
    this.audioManager = new AudioManager(s.database);
    this.itemStore = new SaveStore(s.database);
    this.itemTable = new ItemTable(s.database);
    this.itemRegistry = new CardCatalog(s.database);
    this.cardLookup = new CardRepository(s.database);
    this.resultInfo = new EquipmentStore(s.database);
    this.saveStore = new DataRepository(s.database);
    this.questTable = new TextFactory(s.database);

    this.mainTexture = new ProgressTimer(this.gameStage, 2048, 2048, TextureFormat.MAIN);
    this.assetLoader.queueImage(this.mainTexture, "gfx/main");
    this.assetLoader.queueImage(this.mainTexture, "gfx/player");

    // Loads the sheet for the current stage number, and sheet 99 for every stage.
    this.assetLoader.queueImage(this.mainTexture, "gfx/mon/" + s.stageNumber);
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

    this.configStore = this.audioManager.findStage("STAGE = " + s.stageNumber + " AND RANK = " + s.rank);
    // The mainInfo sheet is queued only for chapter 11, rank 1, while that stage is not yet
    // cleared. It must be queued before finish() to land on mainTexture.
    if ((this.configStore.chapter == 11) && (this.configStore.rank == 1) && (this.configStore.cleared == 0)) {
      this.assetLoader.queueImage(this.mainTexture, "gfx/mainInfo");
    }

    try {
      // A ColorException is only printed; finish() and register() still run, so construction
      // continues with the texture as it stands.
      this.mainTexture.fill(new Color(0, 0, 0));
    } catch (Builder.ColorException e) {
      e.printStackTrace();
    }
    this.mainTexture.finish();
    this.assetLoader.register(this.mainTexture);

    // buttonPanel sits on layer 1, above cardGroup on layer 0, which holds the background texture.
    this.buttonPanel = new HpGauge(this.viewport, this.mainTexture, 100, BufferUsage.STATIC);
    this.buttonPanel.setLayer(1);
    addActor(this.buttonPanel);

    ProgressTimer backTexture = new ProgressTimer(this.gameStage, 2048, 2048, TextureFormat.BACKGROUND);
    // Stages below 10 set battleOver. That chooses the togijo background and switches the category
    // 2 power formula in applyDifficulty.
    if (s.stageNumber < 10) this.battleOver = true;
    if (this.battleOver) {
      this.assetLoader.queueImage(backTexture, "gfx/mainBack/togijo");
    } else {
      this.assetLoader.queueImage(backTexture, "gfx/mainBack/share");
      if (s.stageNumber >= 66) {
        this.assetLoader.queueImage(backTexture, "gfx/mainBack/stage62");
      } else {
        // Picks the tens digit as the background number. Example: stage 47 gives (47 - 7) / 10 =
        // 4, so "gfx/mainBack/stage4". Stages 66 and above all share stage62.
        this.assetLoader.queueImage(backTexture, "gfx/mainBack/stage" + (s.stageNumber - s.stageNumber % 10) / 10);
      }
    }

    try {
      backTexture.fill(new Color(0, 0, 0));
    } catch (Builder.ColorException e) {
      e.printStackTrace();
    }
    backTexture.finish();
    this.assetLoader.register(backTexture);

    this.cardGroup = new HpGauge(this.viewport, backTexture, 10, BufferUsage.STATIC);
    this.cardGroup.setLayer(0);
    addActor(this.cardGroup);
    this.effectTexture2 = new ProgressTimer(this.gameStage, 2048, 2048, TextureFormat.EFFECT);
    this.assetLoader.queueImage(this.effectTexture2, "gfx/effect/share");

    try {
      this.effectTexture2.fill(new Color(0, 0, 0));
    } catch (Builder.ColorException e) {
      e.printStackTrace();
    }
    this.effectTexture2.finish();
    this.assetLoader.register(this.effectTexture2);

    initStage();
    setupButtons();

    addPauseButtons();

    // locked and cleared are read only after initStage() and setupButtons() have run, so whatever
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

    this.buttonPanel.refresh();

    // Creates 27 kuro actors on layer 25 with delays 0, 30, ..., 780.
    for (int i = 0; i < 27; i++) {
      Actor unit = this.assetLoader.getActor("kuro");
      addActor(unit);
      unit.setLayer(25);
      unit.setDelay(i * 30);
      this.unitList.add(unit);
    }

    loadAudio();

    // playBgm runs on the UI thread and reads bgImage when the runnable executes. loadAudio()
    // above must have set it by then.
    s.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        s.playBgm(BattleScene.this.bgImage);
      }
    });

    // Settings were loaded at the start of the constructor. This save writes them back after
    // seVolume is forced to 3.
    s.seVolume = 3;
    this.inputHandler.save();
  }

  private void addPauseButtons() {
    this.btnResume = this.assetLoader.getSprite("btnResume");
    this.btnResume.setPosition(250.0F, 340.0F);
    this.btnResume.setOrder(21);
    this.btnResume.addListener(this);

    this.btnTettai = this.assetLoader.getSprite("btnTettai");
    this.btnTettai.setPosition(250.0F, 610.0F);
    this.btnTettai.setOrder(19);
    this.btnTettai.addListener(this);

    this.btnKikan = this.assetLoader.getSprite("btnKikan");
    this.btnKikan.setPosition(250.0F, 610.0F);
    this.btnKikan.setOrder(19);
    this.btnKikan.addListener(this);
  }

  /**
   * Builds a new ItemData and only reads source, so the registry entry is not modified. baseLevel
   * keeps the unscaled level. Only kinds 1 to 3 are scaled. Example: level 7, power 100 gives
   * level +2 and power 60 (100*0.6+0.5 rounds to 60). With barScale 25, power then drops by 15 to
   * 45. Duration is truncated, not rounded.
   */
  private ItemData cloneScaled(ItemData source, int level) {
    ItemData copy = new ItemData();
    copy.id = source.id;
    copy.kind = source.kind;
    copy.power = source.power;
    copy.duration = source.duration;
    copy.cost = source.cost;
    copy.level = source.level;
    copy.baseLevel = copy.level;
    copy.price = source.price;
    copy.rarity = source.rarity;
    copy.count = source.count;
    if ((copy.kind == 1) || (copy.kind == 2) || (copy.kind == 3)) {
      if (level >= 6) {
        copy.level += 2;
      } else if (level >= 2) {
        copy.level += 1;
      }
      if (level >= 7) {
        copy.power = (int)(copy.power * 0.6F + 0.5F);
      } else if (level >= 3) {
        copy.power = (int)(copy.power * 0.8F + 0.5F);
      }
      if (level >= 8) {
        copy.duration = (int)(copy.duration * 1.6F);
      } else if (level >= 4) {
        copy.duration = (int)(copy.duration * 1.3F);
      }
      if (this.barScale > 0.0F) {
        copy.power -= (int)(copy.power * this.barScale / 100.0F);
      }
    }
    return copy;
  }

  private ItemData prepareScaledEntry(CardEntry entry) {
    // Both item and baseItem are overwritten from the registry on every call. The scaled clone is
    // returned, and entry.item is left as looked up.
    entry.item = this.itemRegistry.lookup(entry.cardId);
    entry.baseItem = this.itemRegistry.lookup(entry.cardId);
    ItemData cloned = cloneScaled(entry.item, entry.level);
    return cloned;
  }

  /**
   * Modifies item in place and returns the same object. Rank 1 gives bonus 1 (no change). Rank 2
   * gives 3: level +1, power *0.8. Rank 3, or hp.kind 12, gives 6: level +2, power *0.8, duration
   * *1.3.
   */
  private ItemData applyDifficulty(ItemData item, PlayerHitPoints hp) {
    int levelBonus = 1;
    if (this.configStore.rank == 2) levelBonus = 3;
    if ((this.configStore.rank == 3) || (hp.kind == 12)) {
      levelBonus = 6;
    }
    if (levelBonus >= 6) {
      item.level = (item.level + 2);
    } else if (levelBonus >= 2) {
      item.level = (item.level + 1);
    }

    if (levelBonus >= 7) {
      item.power = (int)(item.power * 0.6F + 0.5F);
    } else if (levelBonus >= 3) {
      item.power = (int)(item.power * 0.8F + 0.5F);
    }

    if (levelBonus >= 8) {
      item.duration = (int)(item.duration * 1.7F);
    } else if (levelBonus >= 4) {
      item.duration = (int)(item.duration * 1.3F);
    }

    // Category 2 power grows with hp.kind squared when battleOver is set, otherwise with the stage
    // level. Examples: kind 4 gives 1 + 16/20 = 1.8x; stage level 10 gives 1.5x, so 80 becomes
    // 120. The result is truncated.
    if (item.category == 2) {
      if (this.battleOver) {
        item.power = (int)(item.power * (1.0F + hp.kind * hp.kind / 20.0F));
      } else {
        item.power = (int)(item.power * (1.0F + this.configStore.level / 20.0F));
      }
    }
    return item;
  }

  final void playResultMessage(PlayerHitPoints hp) {
    if (this.autoPlay) {
      return;
    }
    // The float cast avoids integer division. Exactly 30% (30/100) is not above 0.3 and picks
    // sevenFrameLoop. A maxHp of 0 with currentHp 0 gives NaN, which also picks sevenFrameLoop.
    if ((float) hp.currentHp / hp.maxHp > 0.3F)
      this.defaultTarget.setAnimation(GameDataTables.shortCycleLoopCopy);
    else
      this.defaultTarget.setAnimation(GameDataTables.sevenFrameLoop);
  }

  final void playStageResultMessage()
  {
    if (this.autoPlay) {
      return;
    }
    if (this.playerStats.currentHp <= 0) {
      this.baseSprite.setAnimation(GameDataTables.threeStepLongTimer);
    } else {
      // Above 30% HP the animation switches only when getAnimation() is 0. Any other current
      // animation falls through to sevenFrameLoop even at full HP.
      if (((float) this.playerStats.currentHp / this.playerStats.maxHp > 0.3F) && (this.baseSprite.getAnimation() == 0)) {
        this.baseSprite.setAnimation(GameDataTables.shortCycleLoopCopy);
      }
      else
        this.baseSprite.setAnimation(GameDataTables.sevenFrameLoop);
    }
  }

  /**
   * Mutates hp in place and refills current HP and MP to the new maximums. Example with factor 2:
   * maxHp 200 becomes 200 + 40 = 240; attack 100 becomes 150 + 60 = 210.
   */
  private PlayerHitPoints scaleByLevel(PlayerHitPoints hp, float factor)
  {
    hp.maxHp = (int)(hp.maxHp + hp.maxHp * factor * 0.1F);
    hp.maxMp = (int)(hp.maxMp + hp.maxMp * factor * 0.1F);
    hp.attack = (int)(hp.attack * 1.5F + hp.attack * factor * 0.3F);
    hp.magic = (int)(hp.magic * 1.5F + hp.magic * factor * 0.3F);
    hp.defense = (int)(hp.defense + hp.defense * factor * 0.3F);
    hp.resist = (int)(hp.resist + hp.resist * factor * 0.3F);
    hp.currentHp = hp.maxHp;
    hp.currentMp = hp.maxMp;
    return hp;
  }

  private void applyStageFlags()
  {
    // Slots are numbered 1 to 6 in itemStore, hence i + 1. activeItem must be non-null here. A
    // slot in state 5 also passes the state >= 3 test, so it always sets the second flag too.
    for (int i = 0; i < 6; i++) {
      int slotState = this.itemStore.getSlot(i + 1).state;
      // only slots in state 5 or the currently active slot count
      if ((slotState != 5) && (this.activeItem.slot != i + 1)) {
        continue;
      }
      switch (i + 1) {
      case 1:
        this.skillOneUnlocked = true;
        if (slotState >= 3) this.skillOneMaxed = true; break;
      case 2:
        this.skillTwoUnlocked = true;
        if (slotState >= 3) this.skillTwoMaxed = true; break;
      case 3:
        this.skillThreeUnlocked = true;
        if (slotState >= 3) this.skillThreeMaxed = true; break;
      case 4:
        this.skillFourUnlocked = true;
        if (slotState >= 3) this.effectsLowChance = true; break;
      case 5:
        this.skillFiveUnlocked = true;
        if (slotState >= 3) this.skillFiveMaxed = true; break;
      case 6:
        this.skillSixUnlocked = true;
        if (slotState >= 3) this.hardMode = true;
      }
    }
  }

  public class FilterWrapper extends MotionBase {
    public FilterWrapper(Action action) {
      super(action);
    }
    public FilterWrapper(Action... values) {
      super(values);
    }

    @Override
    public float getValue(float tick, Object frame) { return valueFor(tick, (Frame)frame); }

    /**
     * While paused this returns the incoming tick unchanged instead of the motion's value, so
     * anything driven by this wrapper holds still until paused is cleared.
     */
    public float valueFor(float tick, Frame frame) {
      if (!BattleScene.this.paused) {
        return super.getValue(tick, frame);
      }
      return tick;
    }
  }

  /**
   * The mesh field is initialised only after super() returns, so baseMesh is already set when it
   * is cast. The constructor always passes a QuadMesh, so the cast holds for every HpGauge built
   * here.
   */
  static class HpGauge extends MeshNode {
    private final QuadMesh mesh = (QuadMesh)baseMesh;

    @Override
    public void draw(Panel ds) {
      // Each panel drawn adds exactly one quad and bumps drawCount. The maxItems given at
      // construction caps how many quads the QuadMesh was built for: 100 for buttonPanel and 10
      // for cardGroup.
      this.mesh.addQuad(ds.getFrame(), ds.getX(), ds.getY(), ds.getWidth(), ds.getHeight());
      this.drawCount += 1;
    }

    private HpGauge(GlContext gl, Viewport tex, int maxItems, BufferUsage usage) {
      super(tex, maxItems, new QuadMesh(gl, maxItems, usage, true, VERTEX_ATTRIBUTES), ShaderLibrary.defaultProgram());
    }

    protected void prepareBuffers()
    {
      throw new AbstractMethodError();
    }

    public static final VertexAttributes VERTEX_ATTRIBUTES = new VertexAttributesBuilder(2).attribute(0, "a_position", 2, 5126, false).attribute(3, "a_textureCoordinates", 2, 5126, false).build();
  }

  public class EffectSprite extends Image
  {
    public EffectSprite(float width, float height, Vector2 pos, GlContext gl)
    {
      super(width, height, pos, gl, BufferUsage.DYNAMIC);
    }

    @Override
    protected void applyScale(float scale)
    {
      if (!BattleScene.this.paused)
        super.applyScale(scale);
    }
  }
}

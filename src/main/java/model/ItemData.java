package model;

/** One row of ITEM, plus the level of the owned copy it stands for. */
public class ItemData {
    public int id;              // ID
    public int listed;          // MISE_FLG: on sale
    public int stage;           // STAGE: first stage it appears in
    public int price;           // GOLD
    public int jewelPrice;      // JUEL
    public int category;        // KIND: index into GameDataTables.categoryNames
    public int imageNo;         // NUM: number within the KIND
    public String name;         // NAME
    public String description;  // INFO
    public int motionType;      // PATTERN
    public int power;           // KOUGEKI: the row's main value
    public int durability;      // TAIKYU
    public int cost;            // BP
    public int speed;           // GEJI_SPEED
    public int moveSpeed;       // SPEED
    public int element;         // ZOKUSEI

    // Not stored: copied from MOTIMONO.LEVEL.
    public int level;
    // Not stored: battle copies.
    public int baseLevel;      // level before scaling
    public int damage;         // current damage of a played copy
    public int activeValue;    // durability left on a thrown weapon
}

package model;

/** An owned item: one row of MOTIMONO, plus the ITEM rows a battle attaches to it. */
public class CardEntry {
    public int id;       // ID
    public int itemId;   // ITEM_ID
    public int level;    // LEVEL (the count for KIND 4)
    public int exp;      // EXP

    // Not stored.
    public ItemData item;
    public ItemData baseItem;
    public int baseDamage;
}

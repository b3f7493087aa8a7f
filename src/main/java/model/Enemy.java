package model;

import java.util.List;

/** One row of MON, plus its values during a battle. */
public class Enemy {
    public int stage;          // STAGE
    public int id;             // NUM
    public int kind;           // BOSS
    public String name;        // NAME
    public int maxHp;          // HP
    public int maxBp;          // BP
    public int power;          // TIKARA
    public int defense;        // SHUBI
    public int speed;          // HAYASA
    public int luck;           // UN
    public int expCount;       // EXP
    public int goldCount;      // GOLD
    public int itemId;         // ITEM_ID
    public int dropChance;     // ITEM_ENCOUNT
    public int altItemId;      // ITEM_ID2
    public int altDropChance;  // ITEM_ENCOUNT2
    public int slot1;          // BUKI1_ITEM_ID
    public int slot2;          // BUKI2_ITEM_ID
    public int slot3;          // BUKI3_ITEM_ID
    public int slot4;          // BUKI4_ITEM_ID
    public int slot5;          // BUKI5_ITEM_ID

    // Not stored: values during a battle.
    public int hp;
    public float bp;
    public List cards;
    public int level;
}

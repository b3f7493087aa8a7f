package model;

/** A playable character: one row of PLAYER, plus its current HP and BP during a battle. */
public class CardStats {
    public int id;                // ID
    public String name;           // NAME
    public int maxHp;             // HP
    public int maxBp;             // BP
    public int power;             // TIKARA
    public int defense;           // SHUBI
    public int speed;             // HAYASA
    public int luck;              // UN
    public int level;             // LEVEL
    public int exp;               // EXP
    public String firstSkill;     // LV1 (text)
    public int firstSkillStat;    // LV2: stat index, 1 HP to 6 UN
    public String secondSkill;    // LV3 (text)
    public int secondSkillStat;   // LV4: stat index

    // Not stored: values during a battle.
    public int hp;
    public float bp;
}

package model;

/** One row of STAGE: a stage at one rank. */
public class StageRecord {
    public int id;         // ID
    public int stage;      // STAGE
    public int rank;       // RANK (1 to 3)
    public int level;      // LEVEL: enemy level
    public int stepCount;  // KYORI
    public int cost;       // KODO_P: action points spent
    public int cleared;    // CLEAR_FLG
}

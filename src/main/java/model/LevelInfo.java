package model;

/** One row of EXP. */
public class LevelInfo {
    public int level;          // LEVEL
    public long requiredExp;   // EXP
}

package model;

import java.sql.Timestamp;

/**
 * The player's progress: the single row of INFO. Every field except the last two is a column;
 * HELP6, HELP7 and EVENT9 are not read by the game and have no field.
 */
public class PlayerData {
    public int gold;                 // GOLD
    public int juel;                 // JUEL (jewels)
    public int pendingJuel;          // JUEL_GET: jewels not yet handed out
    public int maxStage;             // STAGE: furthest stage reached
    public int level;                // LEVEL
    public int exp;                  // EXP
    public int characterId;          // PLAYER_ID: PLAYER.ID of the hero
    public int weaponSlots;          // BUKI_SU
    public int accessorySlotCount;   // AKUSE_SU
    public int actionPoints;         // KODO_P
    public int baseActionPoints;     // KODO_P_MAX
    public Timestamp lastRecoveryTime; // TIMESTAMP: last action-point recovery
    public Timestamp loginTime;      // LOGIN_TIMESTAMP: the day of the last login bonus
    public int arenaBestRecord;      // TOGIJO_CLEAR_SU
    public int tweeted;              // TWITTER_FLG
    public int lineShared;           // LINE_FLG
    public int promoStatus;          // USAGI_FLG
    public int bgmEnabled;           // MUSIC_FLG
    public int seEnabled;            // SOUND_FLG
    public int introState;           // HELP1_FLG: first-run story seen
    public int charaHelpShown;       // HELP2_FLG
    public int equipHelpShown;       // HELP3_FLG
    public int otomoHelpShown;       // HELP4_FLG
    public int arenaHelpShown;       // HELP5_FLG
    public int bgmVolumeStep;        // HELP8_FLG: 0 is full volume, 9 the quietest
    public int seVolumeStep;         // HELP9_FLG: as bgmVolumeStep
    public int milestone15;          // EVENT1_FLG
    public int milestone25;          // EVENT2_FLG
    public int milestone35;          // EVENT3_FLG
    public int milestone45;          // EVENT4_FLG
    public int milestone55;          // EVENT5_FLG
    public int milestone67;          // EVENT6_FLG
    public int storyEventState;      // EVENT7_FLG
    public int endingFlag;           // EVENT8_FLG

    // Not stored: the current arena run.
    public int arenaWinCount;
    public boolean arenaResultPending;
    // Not stored: the story's progress; the lord's hall plays at 11, and nothing sets it.
    public int storyProgress;
}

/*
 * Copies the one INFO row into a PlayerData and writes it back whole. load maps each column to its
 * field, and save puts each field back under the same column name. The non-stored fields
 * arenaWinCount, arenaResultPending and storyProgress are never touched, so they stay at their
 * defaults after load.
 */
package repository;

import android.content.ContentValues;

import java.sql.Timestamp;

import model.PlayerData;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/** Reads and writes the single INFO row. */
public class DataRepository {
    private final SQLiteDatabase db;

    public DataRepository(SQLiteDatabase db) {
        this.db = db;
    }

    public PlayerData load() {
        // p stays null when INFO has no row, so callers get null rather than a blank player.
        PlayerData p = null;
        Cursor c = db.rawQuery("SELECT * FROM INFO", null);
        // moveToFirst reads only the first row; any further rows would be ignored.
        if (c.moveToFirst()) {
            p = new PlayerData();
            p.gold = c.getInt(c.getColumnIndexOrThrow("GOLD"));
            p.juel = c.getInt(c.getColumnIndexOrThrow("JUEL"));
            p.pendingJuel = c.getInt(c.getColumnIndexOrThrow("JUEL_GET"));
            p.maxStage = c.getInt(c.getColumnIndexOrThrow("STAGE"));
            p.level = c.getInt(c.getColumnIndexOrThrow("LEVEL"));
            p.exp = c.getInt(c.getColumnIndexOrThrow("EXP"));
            p.characterId = c.getInt(c.getColumnIndexOrThrow("PLAYER_ID"));
            p.weaponSlots = c.getInt(c.getColumnIndexOrThrow("BUKI_SU"));
            p.accessorySlotCount = c.getInt(c.getColumnIndexOrThrow("AKUSE_SU"));
            p.actionPoints = c.getInt(c.getColumnIndexOrThrow("KODO_P"));
            p.baseActionPoints = c.getInt(c.getColumnIndexOrThrow("KODO_P_MAX"));
            // Both the seeded shape (with a fraction) and SQLite's default shape parse.
            p.lastRecoveryTime = Timestamp.valueOf(c.getString(c.getColumnIndexOrThrow("TIMESTAMP")));
            // Timestamp.valueOf needs yyyy-[m]m-[d]d hh:mm:ss[.f...] text. Any other text, or a
            // NULL column, makes it throw IllegalArgumentException, and load then fails.
            p.loginTime = Timestamp.valueOf(c.getString(c.getColumnIndexOrThrow("LOGIN_TIMESTAMP")));
            p.arenaBestRecord = c.getInt(c.getColumnIndexOrThrow("TOGIJO_CLEAR_SU"));
            p.tweeted = c.getInt(c.getColumnIndexOrThrow("TWITTER_FLG"));
            p.lineShared = c.getInt(c.getColumnIndexOrThrow("LINE_FLG"));
            p.promoStatus = c.getInt(c.getColumnIndexOrThrow("USAGI_FLG"));
            p.bgmEnabled = c.getInt(c.getColumnIndexOrThrow("MUSIC_FLG"));
            p.seEnabled = c.getInt(c.getColumnIndexOrThrow("SOUND_FLG"));
            p.introState = c.getInt(c.getColumnIndexOrThrow("HELP1_FLG"));
            p.charaHelpShown = c.getInt(c.getColumnIndexOrThrow("HELP2_FLG"));
            p.equipHelpShown = c.getInt(c.getColumnIndexOrThrow("HELP3_FLG"));
            p.otomoHelpShown = c.getInt(c.getColumnIndexOrThrow("HELP4_FLG"));
            p.arenaHelpShown = c.getInt(c.getColumnIndexOrThrow("HELP5_FLG"));
            // The volume steps live in the HELP8 and HELP9 flag columns, so these two columns hold
            // a step from 0 to 9 rather than a 0/1 flag.
            p.bgmVolumeStep = c.getInt(c.getColumnIndexOrThrow("HELP8_FLG"));
            p.seVolumeStep = c.getInt(c.getColumnIndexOrThrow("HELP9_FLG"));
            p.milestone15 = c.getInt(c.getColumnIndexOrThrow("EVENT1_FLG"));
            p.milestone25 = c.getInt(c.getColumnIndexOrThrow("EVENT2_FLG"));
            p.milestone35 = c.getInt(c.getColumnIndexOrThrow("EVENT3_FLG"));
            p.milestone45 = c.getInt(c.getColumnIndexOrThrow("EVENT4_FLG"));
            p.milestone55 = c.getInt(c.getColumnIndexOrThrow("EVENT5_FLG"));
            p.milestone67 = c.getInt(c.getColumnIndexOrThrow("EVENT6_FLG"));
            p.storyEventState = c.getInt(c.getColumnIndexOrThrow("EVENT7_FLG"));
            p.endingFlag = c.getInt(c.getColumnIndexOrThrow("EVENT8_FLG"));
        }
        // Closed whether or not a row was found.
        c.close();
        return p;
    }

    public void save(PlayerData p) {
        ContentValues v = new ContentValues();
        // Every column that load reads is written back, so a load, change and save cycle keeps the
        // other columns as they were.
        v.put("GOLD", p.gold);
        v.put("JUEL", p.juel);
        v.put("JUEL_GET", p.pendingJuel);
        v.put("STAGE", p.maxStage);
        v.put("LEVEL", p.level);
        v.put("EXP", p.exp);
        v.put("PLAYER_ID", p.characterId);
        v.put("BUKI_SU", p.weaponSlots);
        v.put("AKUSE_SU", p.accessorySlotCount);
        v.put("KODO_P", p.actionPoints);
        v.put("KODO_P_MAX", p.baseActionPoints);
        // toString writes yyyy-mm-dd hh:mm:ss with at least one fractional digit, such as ".0".
        // That is a shape valueOf in load reads back, so save then load round-trips. A null
        // timestamp throws NullPointerException here.
        v.put("TIMESTAMP", p.lastRecoveryTime.toString());
        v.put("LOGIN_TIMESTAMP", p.loginTime.toString());
        v.put("TOGIJO_CLEAR_SU", p.arenaBestRecord);
        v.put("TWITTER_FLG", p.tweeted);
        v.put("LINE_FLG", p.lineShared);
        v.put("USAGI_FLG", p.promoStatus);
        v.put("MUSIC_FLG", p.bgmEnabled);
        v.put("SOUND_FLG", p.seEnabled);
        v.put("HELP1_FLG", p.introState);
        v.put("HELP2_FLG", p.charaHelpShown);
        v.put("HELP3_FLG", p.equipHelpShown);
        v.put("HELP4_FLG", p.otomoHelpShown);
        v.put("HELP5_FLG", p.arenaHelpShown);
        v.put("HELP8_FLG", p.bgmVolumeStep);
        v.put("HELP9_FLG", p.seVolumeStep);
        v.put("EVENT1_FLG", p.milestone15);
        v.put("EVENT2_FLG", p.milestone25);
        v.put("EVENT3_FLG", p.milestone35);
        v.put("EVENT4_FLG", p.milestone45);
        v.put("EVENT5_FLG", p.milestone55);
        v.put("EVENT6_FLG", p.milestone67);
        v.put("EVENT7_FLG", p.storyEventState);
        v.put("EVENT8_FLG", p.endingFlag);
        // INFO holds one row, so the update needs no WHERE.
        db.update("INFO", v, null, null);
    }
}

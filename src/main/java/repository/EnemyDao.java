/*
 * Turns rows of the MON table into Enemy objects. findAll runs a query built from a
 * caller-supplied WHERE fragment, sorts by NUM and copies each row's columns into a new Enemy.
 * find keeps only the first entry of that list. The database handle is given once at construction
 * and used by both methods.
 */
package repository;

import java.util.ArrayList;
import java.util.List;

import model.Enemy;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/** Reads MON, the monsters. */
public class EnemyDao {
    /**
     * Open handle supplied by the caller; nothing in this class opens or closes it.
     */
    private final SQLiteDatabase db;

    public EnemyDao(SQLiteDatabase db) {
        this.db = db;
    }

    /** The first monster matching the WHERE fragment, or null. */
    public Enemy find(String where) {
        // find builds the whole list and takes element 0. With several matches the one with the
        // lowest NUM wins, and no match gives null rather than an exception.
        List list = findAll(where);
        return list.isEmpty() ? null : (Enemy) list.get(0);
    }

    /** Monsters matching the WHERE fragment, by NUM (MON has no key, so row order is not kept). */
    public List findAll(String where) {
        // The fragment is pasted verbatim after WHERE, so the caller must pass a complete SQL
        // condition such as STAGE = 12.
        Cursor c = db.rawQuery("SELECT * FROM MON WHERE " + where + " ORDER BY NUM", null);
        List list = new ArrayList();
        // moveToNext starts before the first row, so the loop visits each row once and leaves the
        // list empty when nothing matches.
        while (c.moveToNext()) {
            Enemy e = new Enemy();
            // getColumnIndexOrThrow throws if a named column is absent, so a schema change shows
            // up here instead of as zeros. BOSS fills kind and the five BUKI columns fill slot1 to
            // slot5.
            e.stage = c.getInt(c.getColumnIndexOrThrow("STAGE"));
            e.id = c.getInt(c.getColumnIndexOrThrow("NUM"));
            e.kind = c.getInt(c.getColumnIndexOrThrow("BOSS"));
            e.name = c.getString(c.getColumnIndexOrThrow("NAME"));
            e.maxHp = c.getInt(c.getColumnIndexOrThrow("HP"));
            e.maxBp = c.getInt(c.getColumnIndexOrThrow("BP"));
            e.power = c.getInt(c.getColumnIndexOrThrow("TIKARA"));
            e.defense = c.getInt(c.getColumnIndexOrThrow("SHUBI"));
            e.speed = c.getInt(c.getColumnIndexOrThrow("HAYASA"));
            e.luck = c.getInt(c.getColumnIndexOrThrow("UN"));
            e.expCount = c.getInt(c.getColumnIndexOrThrow("EXP"));
            e.goldCount = c.getInt(c.getColumnIndexOrThrow("GOLD"));
            e.itemId = c.getInt(c.getColumnIndexOrThrow("ITEM_ID"));
            e.dropChance = c.getInt(c.getColumnIndexOrThrow("ITEM_ENCOUNT"));
            e.altItemId = c.getInt(c.getColumnIndexOrThrow("ITEM_ID2"));
            e.altDropChance = c.getInt(c.getColumnIndexOrThrow("ITEM_ENCOUNT2"));
            e.slot1 = c.getInt(c.getColumnIndexOrThrow("BUKI1_ITEM_ID"));
            e.slot2 = c.getInt(c.getColumnIndexOrThrow("BUKI2_ITEM_ID"));
            e.slot3 = c.getInt(c.getColumnIndexOrThrow("BUKI3_ITEM_ID"));
            e.slot4 = c.getInt(c.getColumnIndexOrThrow("BUKI4_ITEM_ID"));
            e.slot5 = c.getInt(c.getColumnIndexOrThrow("BUKI5_ITEM_ID"));
            list.add(e);
        }
        // The cursor is closed before the list is returned; the Enemy objects hold copied values
        // only.
        c.close();
        return list;
    }
}

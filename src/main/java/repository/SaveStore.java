/*
 * Loads one PLAYER row by ID into a CardStats and writes it back, either in full or as its name
 * alone. findById binds the id as a query argument and returns null when no row matches. save and
 * update use the same ID condition and differ only in which columns they put, so the object must
 * carry the id it was read with.
 */
package repository;

import android.content.ContentValues;

import model.CardStats;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/** Reads and writes PLAYER rows. */
public class SaveStore {
    private final SQLiteDatabase db;

    public SaveStore(SQLiteDatabase db) {
        this.db = db;
    }

    public CardStats findById(int id) {
        CardStats s = null;
        // The id is bound as text through String.valueOf; with no matching row, s stays null.
        Cursor c = db.rawQuery("SELECT * FROM PLAYER WHERE ID = ?", new String[] { String.valueOf(id) });
        if (c.moveToFirst()) {
            s = new CardStats();
            s.id = c.getInt(c.getColumnIndexOrThrow("ID"));
            s.name = c.getString(c.getColumnIndexOrThrow("NAME"));
            s.maxHp = c.getInt(c.getColumnIndexOrThrow("HP"));
            s.maxBp = c.getInt(c.getColumnIndexOrThrow("BP"));
            s.power = c.getInt(c.getColumnIndexOrThrow("TIKARA"));
            s.defense = c.getInt(c.getColumnIndexOrThrow("SHUBI"));
            s.speed = c.getInt(c.getColumnIndexOrThrow("HAYASA"));
            s.luck = c.getInt(c.getColumnIndexOrThrow("UN"));
            s.level = c.getInt(c.getColumnIndexOrThrow("LEVEL"));
            s.exp = c.getInt(c.getColumnIndexOrThrow("EXP"));
            // LV1 and LV3 are declared INTEGER but hold text.
            s.firstSkill = c.getString(c.getColumnIndexOrThrow("LV1"));
            // LV2 and LV4 are read as ints and paired with the text columns into
            // firstSkill/firstSkillStat and secondSkill/secondSkillStat.
            s.firstSkillStat = c.getInt(c.getColumnIndexOrThrow("LV2"));
            s.secondSkill = c.getString(c.getColumnIndexOrThrow("LV3"));
            s.secondSkillStat = c.getInt(c.getColumnIndexOrThrow("LV4"));
        }
        c.close();
        return s;
    }

    public void save(CardStats s) {
        ContentValues v = new ContentValues();
        // ID is not among the values, so save never changes a row's key. An id with no matching
        // row updates nothing and raises no error.
        v.put("NAME", s.name);
        v.put("HP", s.maxHp);
        v.put("BP", s.maxBp);
        v.put("TIKARA", s.power);
        v.put("SHUBI", s.defense);
        v.put("HAYASA", s.speed);
        v.put("UN", s.luck);
        v.put("LEVEL", s.level);
        v.put("EXP", s.exp);
        // The skill names go back as strings, the same type findById reads them as.
        v.put("LV1", s.firstSkill);
        v.put("LV2", s.firstSkillStat);
        v.put("LV3", s.secondSkill);
        v.put("LV4", s.secondSkillStat);
        db.update("PLAYER", v, "ID = ?", new String[] { String.valueOf(s.id) });
    }

    /** Stores the name alone; the other columns keep their values. */
    public void update(CardStats s) {
        ContentValues v = new ContentValues();
        v.put("NAME", s.name);
        db.update("PLAYER", v, "ID = ?", new String[] { String.valueOf(s.id) });
    }
}

/*
 * Reads rows of the STAGE table into StageRecord objects and writes back only their clear flag.
 * findAll builds its query from a caller-supplied WHERE fragment, and find takes the first of that
 * list. save keys its update on the record's ID, so a record to save should come from findAll.
 */
package repository;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import model.StageRecord;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/** Reads STAGE rows and writes their clear flag. */
public class RankDatabase {
    private final SQLiteDatabase db;

    public RankDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /** The first row matching the WHERE fragment, or null. */
    public StageRecord find(String where) {
        List list = findAll(where);
        return list.isEmpty() ? null : (StageRecord) list.get(0);
    }

    public List findAll(String where) {
        // There is no ORDER BY here, unlike EnemyDao. When the fragment matches several rows, the
        // one find returns depends on the database's row order.
        Cursor c = db.rawQuery("SELECT * FROM STAGE WHERE " + where, null);
        List list = new ArrayList();
        while (c.moveToNext()) {
            StageRecord s = new StageRecord();
            s.id = c.getInt(c.getColumnIndexOrThrow("ID"));
            s.stage = c.getInt(c.getColumnIndexOrThrow("STAGE"));
            s.rank = c.getInt(c.getColumnIndexOrThrow("RANK"));
            s.level = c.getInt(c.getColumnIndexOrThrow("LEVEL"));
            s.stepCount = c.getInt(c.getColumnIndexOrThrow("KYORI"));
            s.cost = c.getInt(c.getColumnIndexOrThrow("KODO_P"));
            s.cleared = c.getInt(c.getColumnIndexOrThrow("CLEAR_FLG"));
            list.add(s);
        }
        c.close();
        return list;
    }

    public void save(StageRecord s) {
        ContentValues v = new ContentValues();
        // Only CLEAR_FLG is written; changes to rank, level, stepCount or cost on the object are
        // not stored.
        v.put("CLEAR_FLG", s.cleared);
        db.update("STAGE", v, "ID = ?", new String[] { String.valueOf(s.id) });
    }
}

package repository;

import java.util.ArrayList;
import java.util.List;

import model.LevelInfo;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/** Reads EXP, the experience needed per level. */
public class TextFactory {
    private final SQLiteDatabase db;

    public TextFactory(SQLiteDatabase db) {
        this.db = db;
    }

    /** The first row matching the WHERE fragment, or null. */
    public LevelInfo find(String where) {
        List list = read(db.rawQuery("SELECT * FROM EXP WHERE " + where, null));
        return list.isEmpty() ? null : (LevelInfo) list.get(0);
    }

    public List findAll() {
        return read(db.rawQuery("SELECT * FROM EXP ORDER BY LEVEL", null));
    }

    private static List read(Cursor c) {
        List list = new ArrayList();
        while (c.moveToNext()) {
            LevelInfo l = new LevelInfo();
            l.level = c.getInt(c.getColumnIndexOrThrow("LEVEL"));
            // An upgraded database holds 9999999999 for level 1000, which needs a long.
            l.requiredExp = c.getLong(c.getColumnIndexOrThrow("EXP"));
            list.add(l);
        }
        c.close();
        return list;
    }
}

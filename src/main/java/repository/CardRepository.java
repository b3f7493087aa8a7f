/*
 * Maps MOTIMONO rows to CardEntry objects and back: the finders and getAll go through read, and
 * the writes go through values. The item, baseItem and baseDamage fields are neither read nor
 * written, so a loaded entry has them unset until a caller fills them.
 */
package repository;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import model.CardEntry;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/** Reads and writes MOTIMONO, the owned items. */
public class CardRepository {
    private final SQLiteDatabase db;

    public CardRepository(SQLiteDatabase db) {
        this.db = db;
    }

    public CardEntry findById(int id) {
        List list = read(db.rawQuery("SELECT * FROM MOTIMONO WHERE ID = ?", new String[] { String.valueOf(id) }));
        return list.isEmpty() ? null : (CardEntry) list.get(0);
    }

    public List getAll() {
        // Ordered by ID, so the list order is the same between calls.
        return read(db.rawQuery("SELECT * FROM MOTIMONO ORDER BY ID", null));
    }

    /** Inserts the entry and gives it the new ID. */
    public void add(CardEntry entry) {
        // insert returns the new row id, or -1 when the insert fails, and that value is stored as
        // the entry's id either way.
        entry.id = (int) db.insert("MOTIMONO", null, values(entry));
    }

    public void update(CardEntry entry) {
        db.update("MOTIMONO", values(entry), "ID = ?", new String[] { String.valueOf(entry.id) });
    }

    public void delete(int id) {
        db.delete("MOTIMONO", "ID = ?", new String[] { String.valueOf(id) });
    }

    private static ContentValues values(CardEntry entry) {
        // ID is left out, so insert lets the database assign it and update never changes it.
        ContentValues v = new ContentValues();
        v.put("ITEM_ID", entry.itemId);
        v.put("LEVEL", entry.level);
        v.put("EXP", entry.exp);
        return v;
    }

    private static List read(Cursor c) {
        List list = new ArrayList();
        while (c.moveToNext()) {
            CardEntry e = new CardEntry();
            e.id = c.getInt(c.getColumnIndexOrThrow("ID"));
            e.itemId = c.getInt(c.getColumnIndexOrThrow("ITEM_ID"));
            e.level = c.getInt(c.getColumnIndexOrThrow("LEVEL"));
            e.exp = c.getInt(c.getColumnIndexOrThrow("EXP"));
            list.add(e);
        }
        c.close();
        return list;
    }
}

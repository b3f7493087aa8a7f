/*
 * Maps ITEM rows to ItemData objects through the shared read helper, for lookups by id or by a
 * caller-given WHERE clause, and writes back only the on-sale flag. The non-stored fields such as
 * level, damage and activeValue stay at their defaults here; only the columns read below are
 * filled.
 */
package repository;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import model.ItemData;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/** Reads ITEM rows and writes their on-sale flag. */
public class CardCatalog {
    private final SQLiteDatabase db;

    public CardCatalog(SQLiteDatabase db) {
        this.db = db;
    }

    public ItemData findById(int id) {
        List list = read(db.rawQuery("SELECT * FROM ITEM WHERE ID = ?", new String[] { String.valueOf(id) }));
        // A missing id gives null rather than an exception.
        return list.isEmpty() ? null : (ItemData) list.get(0);
    }

    /** where is a WHERE fragment as the callers write it; it may end in ORDER BY. */
    public List query(String where) {
        // The fragment is appended to the SQL as text with no bound arguments, so it must already
        // be complete SQL. For example, "KIND = 1 ORDER BY NUM" gives SELECT * FROM ITEM WHERE
        // KIND = 1 ORDER BY NUM.
        return read(db.rawQuery("SELECT * FROM ITEM WHERE " + where, null));
    }

    public void save(ItemData item) {
        ContentValues v = new ContentValues();
        // Only MISE_FLG is written; any other field changed on the item is not saved by this call.
        v.put("MISE_FLG", item.listed);
        db.update("ITEM", v, "ID = ?", new String[] { String.valueOf(item.id) });
    }

    private static List read(Cursor c) {
        List list = new ArrayList();
        while (c.moveToNext()) {
            ItemData i = new ItemData();
            i.id = c.getInt(c.getColumnIndexOrThrow("ID"));
            i.listed = c.getInt(c.getColumnIndexOrThrow("MISE_FLG"));
            i.stage = c.getInt(c.getColumnIndexOrThrow("STAGE"));
            i.price = c.getInt(c.getColumnIndexOrThrow("GOLD"));
            i.jewelPrice = c.getInt(c.getColumnIndexOrThrow("JUEL"));
            i.category = c.getInt(c.getColumnIndexOrThrow("KIND"));
            i.imageNo = c.getInt(c.getColumnIndexOrThrow("NUM"));
            i.name = c.getString(c.getColumnIndexOrThrow("NAME"));
            i.description = c.getString(c.getColumnIndexOrThrow("INFO"));
            i.motionType = c.getInt(c.getColumnIndexOrThrow("PATTERN"));
            i.power = c.getInt(c.getColumnIndexOrThrow("KOUGEKI"));
            i.durability = c.getInt(c.getColumnIndexOrThrow("TAIKYU"));
            i.cost = c.getInt(c.getColumnIndexOrThrow("BP"));
            i.speed = c.getInt(c.getColumnIndexOrThrow("GEJI_SPEED"));
            i.moveSpeed = c.getInt(c.getColumnIndexOrThrow("SPEED"));
            i.element = c.getInt(c.getColumnIndexOrThrow("ZOKUSEI"));
            list.add(i);
        }
        // The cursor is closed once every row has been copied, so callers only ever see the list.
        c.close();
        return list;
    }
}

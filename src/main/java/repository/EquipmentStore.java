/*
 * Maps the one row of the SOUBI table to an EquipSlots object and back. loadAll reads the first
 * row into slot1 to slot10 and companionId, and save writes the same eleven columns back. Callers
 * load, change a field and save, as BattleTest's equip does.
 */
package repository;

import android.content.ContentValues;

import model.EquipSlots;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/** Reads and writes the single SOUBI row. */
public class EquipmentStore {
    private final SQLiteDatabase db;

    public EquipmentStore(SQLiteDatabase db) {
        this.db = db;
    }

    public EquipSlots loadAll() {
        // Starts as null, so an empty SOUBI table makes loadAll return null.
        EquipSlots e = null;
        Cursor c = db.rawQuery("SELECT * FROM SOUBI", null);
        // Only the first row is read; any further rows are ignored.
        if (c.moveToFirst()) {
            e = new EquipSlots();
            // Slots 1 to 5 come from the BUKI columns, slot6 from KARADA and slots 7 to 10 from
            // the AKUSE columns. Each value is an owned-card id, as equip stores CardEntry ids
            // here, and the tests treat 0 as an empty slot.
            e.slot1 = c.getInt(c.getColumnIndexOrThrow("BUKI1_MOTIMONO_ID"));
            e.slot2 = c.getInt(c.getColumnIndexOrThrow("BUKI2_MOTIMONO_ID"));
            e.slot3 = c.getInt(c.getColumnIndexOrThrow("BUKI3_MOTIMONO_ID"));
            e.slot4 = c.getInt(c.getColumnIndexOrThrow("BUKI4_MOTIMONO_ID"));
            e.slot5 = c.getInt(c.getColumnIndexOrThrow("BUKI5_MOTIMONO_ID"));
            e.slot6 = c.getInt(c.getColumnIndexOrThrow("KARADA_MOTIMONO_ID"));
            e.slot7 = c.getInt(c.getColumnIndexOrThrow("AKUSE1_MOTIMONO_ID"));
            e.slot8 = c.getInt(c.getColumnIndexOrThrow("AKUSE2_MOTIMONO_ID"));
            e.slot9 = c.getInt(c.getColumnIndexOrThrow("AKUSE3_MOTIMONO_ID"));
            e.slot10 = c.getInt(c.getColumnIndexOrThrow("AKUSE4_MOTIMONO_ID"));
            e.companionId = c.getInt(c.getColumnIndexOrThrow("OTOMO_MOTIMONO_ID"));
        }
        c.close();
        return e;
    }

    public void save(EquipSlots e) {
        // Every column is written, so save overwrites all slots with the object's values. Load
        // first to change just one slot.
        ContentValues v = new ContentValues();
        v.put("BUKI1_MOTIMONO_ID", e.slot1);
        v.put("BUKI2_MOTIMONO_ID", e.slot2);
        v.put("BUKI3_MOTIMONO_ID", e.slot3);
        v.put("BUKI4_MOTIMONO_ID", e.slot4);
        v.put("BUKI5_MOTIMONO_ID", e.slot5);
        v.put("KARADA_MOTIMONO_ID", e.slot6);
        v.put("AKUSE1_MOTIMONO_ID", e.slot7);
        v.put("AKUSE2_MOTIMONO_ID", e.slot8);
        v.put("AKUSE3_MOTIMONO_ID", e.slot9);
        v.put("AKUSE4_MOTIMONO_ID", e.slot10);
        v.put("OTOMO_MOTIMONO_ID", e.companionId);
        // SOUBI holds one row, so the update needs no WHERE.
        db.update("SOUBI", v, null, null);
    }
}

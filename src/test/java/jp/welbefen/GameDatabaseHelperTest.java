/*
 * Checks the encrypted game database under Robolectric: each test builds a GameDatabaseHelper
 * through open() and opens it with the password "key", then reads tables back with raw SQL. The
 * tests cover the rows seeded on first creation, that item texts agree with their stored amounts,
 * the upgrade from stored version 3, and that writes survive closing and reopening. All helpers in
 * one test share the application's database directory, so a later open() sees what an earlier one
 * wrote.
 */
package jp.welbefen;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

import app.database.GameDatabaseHelper;
import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opens RPG_DB the way MainActivity does: hook first, then getWritableDatabase(password). */
@RunWith(RobolectricTestRunner.class)
public class GameDatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private GameDatabaseHelper open() {
        // The same string "key" is passed as the password to every getWritableDatabase call in
        // these tests.
        return new GameDatabaseHelper(context, new CipherKeyHook("key", null));
    }

    /**
     * Returns the first column of the first row as an int, so it also reads single values such as
     * GOLD, not only counts. On an empty result moveToFirst returns false and getInt throws.
     */
    private static int count(SQLiteDatabase db, String sql) {
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void freshDatabaseIsSeeded() {
        SQLiteDatabase db = open().getWritableDatabase("key");
        Cursor c = db.rawQuery("SELECT GOLD, JUEL, STAGE, LEVEL, PLAYER_ID, KODO_P, KODO_P_MAX, MUSIC_FLG FROM INFO", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // Expected values in the SELECT's column order, e.g. STAGE 11, LEVEL 1, PLAYER_ID 4, and
        // KODO_P and KODO_P_MAX both 50.
        int[] start = {0, 0, 11, 1, 4, 50, 50, 1};
        for (int i = 0; i < start.length; i++) {
            assertEquals(start[i], c.getInt(i));
        }
        c.close();
        assertEquals(6, count(db, "SELECT COUNT(*) FROM PLAYER"));
        assertEquals(170, count(db, "SELECT COUNT(*) FROM ITEM"));
        assertEquals(98, count(db, "SELECT COUNT(*) FROM STAGE"));
        assertEquals(159, count(db, "SELECT COUNT(*) FROM MON"));
        assertEquals(1000, count(db, "SELECT COUNT(*) FROM EXP"));
    }

    @Test
    public void seededHealsAndAttacksHoldTheAmountTheirTextStates() {
        SQLiteDatabase db = open().getWritableDatabase("key");
        Cursor c = db.rawQuery("SELECT INFO, KOUGEKI FROM ITEM", null);
        // Group 1 takes the digits of "HP…回復" or "BP…回復" and group 2 those after 攻撃; "HP30回復"
        // yields 30.
        Pattern stated = Pattern.compile("(?:HP|BP)(\\d+)回復|攻撃(\\d+)");
        int checked = 0;
        while (c.moveToNext()) {
            Matcher m = stated.matcher(c.getString(0));
            if (m.find()) {
                // Only one alternative can match, so exactly one of the two groups is non-null.
                String amount = m.group(1) != null ? m.group(1) : m.group(2);
                // The item text is the failure message, so a mismatch names the row; the amount is
                // compared with KOUGEKI.
                assertEquals(c.getString(0), Integer.parseInt(amount), c.getInt(1));
                checked++;
            }
        }
        c.close();
        // Requiring exactly 11 matched rows stops the test from passing when the pattern matches
        // nothing.
        assertEquals(11, checked);
    }

    @Test
    public void upgradeFromThreePutsUnownedItemsOnSale() {
        GameDatabaseHelper helper = open();
        SQLiteDatabase db = helper.getWritableDatabase("key");
        // Item 80 is taken off sale and left unowned, while 81 is taken off sale and given a
        // MOTIMONO row.
        db.execSQL("UPDATE ITEM SET MISE_FLG = 0 WHERE ID IN (80, 81)");
        db.execSQL("INSERT INTO MOTIMONO (ITEM_ID, LEVEL, EXP) VALUES (81, 1, 0)");
        helper.close();
        // Sets the stored version of the RPG_DB file back to 3 directly, so the next open runs the
        // upgrade from 3.
        android.database.sqlite.SQLiteDatabase plain = android.database.sqlite.SQLiteDatabase
                .openDatabase(context.getDatabasePath("RPG_DB").getPath(), null, 0);
        plain.setVersion(3);
        plain.close();

        db = open().getWritableDatabase("key");
        // The unowned item is back on sale, the owned one stays off, and the version ends at 5.
        assertEquals(1, count(db, "SELECT MISE_FLG FROM ITEM WHERE ID = 80"));
        assertEquals(0, count(db, "SELECT MISE_FLG FROM ITEM WHERE ID = 81"));
        assertEquals(5, db.getVersion());
    }

    @Test
    public void reopenKeepsData() {
        GameDatabaseHelper helper = open();
        helper.getWritableDatabase("key").execSQL("UPDATE INFO SET GOLD = 1234");
        helper.close();
        // A fresh helper reads back the GOLD written through the first one.
        assertEquals(1234, count(open().getWritableDatabase("key"), "SELECT GOLD FROM INFO"));
    }
}

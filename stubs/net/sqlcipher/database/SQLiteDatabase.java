// Stand-in for SQLCipher's SQLiteDatabase (outside code whose native library cannot load on the JVM).
// It hands every call on to android.database.sqlite, so the file it writes is plain, unencrypted SQLite;
// PRAGMA key and cipher_migrate reach SQLite, which ignores pragmas it does not know.
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.CursorWrapper;

public class SQLiteDatabase {

    /** Type of the open helper's factory argument; the game always passes null. */
    public interface CursorFactory {
    }

    private static class RowCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        RowCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }

    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** SQLCipher loads its native library here; plain SQLite needs none. */
    public static void loadLibs(Context context) {
    }

    public void rawExecSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] args) {
        return new RowCursor(db.rawQuery(sql, args));
    }

    public net.sqlcipher.Cursor query(String table, String[] columns, String selection, String[] args,
            String groupBy, String having, String orderBy) {
        return new RowCursor(db.query(table, columns, selection, args, groupBy, having, orderBy));
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String where, String[] args) {
        return db.update(table, values, where, args);
    }

    public int delete(String table, String where, String[] args) {
        return db.delete(table, where, args);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public int getVersion() {
        return db.getVersion();
    }

    void setVersion(int version) {
        db.setVersion(version);
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }
}

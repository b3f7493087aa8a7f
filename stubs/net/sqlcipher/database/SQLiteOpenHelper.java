// Stand-in for SQLCipher's SQLiteOpenHelper (outside code whose native library cannot load on the JVM).
// It opens the named file in the app's database folder through android.database.sqlite, runs the hook
// around keying, and calls onCreate or onUpgrade in one transaction as the stored version requires.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {

    private final Context context;
    private final String name;
    private final int version;
    private final SQLiteDatabaseHook hook;
    private SQLiteDatabase database;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            SQLiteDatabaseHook hook) {
        this.context = context;
        this.name = name;
        this.version = version;
        this.hook = hook;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        if (database != null && database.isOpen()) {
            return database;
        }
        java.io.File file = context.getDatabasePath(name);
        file.getParentFile().mkdirs();
        SQLiteDatabase db = new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null));
        if (hook != null) {
            hook.preKey(db);
        }
        db.rawExecSQL("PRAGMA key = '" + (password == null ? "" : password.replace("'", "''")) + "'");
        if (hook != null) {
            hook.postKey(db);
        }
        int stored = db.getVersion();
        if (stored != version) {
            db.beginTransaction();
            try {
                if (stored == 0) {
                    onCreate(db);
                } else {
                    onUpgrade(db, stored, version);
                }
                db.setVersion(version);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        database = db;
        return db;
    }

    public synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}

// Stand-in for SQLCipher's open hook (outside code whose native library cannot load on the JVM).
package net.sqlcipher.database;

/** Called around keying whenever SQLiteOpenHelper opens its file. */
public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}

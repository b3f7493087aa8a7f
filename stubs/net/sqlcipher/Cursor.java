// Stand-in for SQLCipher's cursor type (outside code whose native library cannot load on the JVM).
package net.sqlcipher;

/** A result cursor; the stand-in's rows come from android.database.sqlite. */
public interface Cursor extends android.database.Cursor {
}

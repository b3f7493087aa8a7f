package jp.welbefen;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

/**
 * Runs after the connection is keyed. With no legacy key, it keys the database again and runs
 * cipher_migrate, which upgrades a file created by an older SQLCipher format.
 */
public class CipherKeyHook implements SQLiteDatabaseHook
{
	private String key;
	private String legacyKey;

	CipherKeyHook(String k, String legacyK)
	{
		key = k;
		legacyKey = legacyK;
	}

	@Override
	public void preKey(SQLiteDatabase database)
	{
	}

	@Override
	public void postKey(SQLiteDatabase database)
	{
		if (legacyKey == null)
		{
			// Single quotes are doubled so the key stays one SQL string literal
			database.rawExecSQL(String.format("PRAGMA key = '%s'", key != null ? key.replace("'", "''") : null));
			database.rawExecSQL("PRAGMA cipher_migrate;");
			System.out.println("----- migrate");
		}
	}
}

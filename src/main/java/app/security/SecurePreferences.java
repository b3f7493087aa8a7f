package app.security;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Keeps the database key and the key-format marker in the app's private preferences. */
public class SecurePreferences {
    private static final String NAME = "secure_prefs";
    private static final String KEY_DATABASE_KEY = "database_key";
    private static final String KEY_SALT = "salt";

    private final SharedPreferences prefs;

    private SecurePreferences(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SecurePreferences getInstance(Context context) {
        return new SecurePreferences(context);
    }

    /** The stored key, or null before the first run has stored one. */
    public String getDatabaseKey() {
        return prefs.getString(KEY_DATABASE_KEY, null);
    }

    public void setDatabaseKey(String key) {
        prefs.edit().putString(KEY_DATABASE_KEY, key).commit();
    }

    /**
     * Null until prepare has run once. A null salt makes CipherKeyHook key the database again and
     * migrate it to the current cipher format.
     */
    public String getSalt() {
        return prefs.getString(KEY_SALT, null);
    }

    /** Called before each open: records a salt, so only the first open migrates. */
    public void prepare() {
        if (getSalt() == null) {
            prefs.edit().putString(KEY_SALT, UUID.randomUUID().toString()).commit();
        }
    }
}

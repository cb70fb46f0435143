/*
 * Wraps the private preferences file "com.google.android.gms.signin" in one process-wide instance;
 * clear empties that whole file.
 */
package app.drive;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account kept in the app's preferences; sign-out clears it.
 */
final class AccountCache {
    private static AccountCache instance;
    private final SharedPreferences preferences;

    private AccountCache(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    static synchronized AccountCache getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton never holds the activity or
            // service that first asked for it.
            instance = new AccountCache(context.getApplicationContext());
        }
        return instance;
    }

    void clear() {
        preferences.edit().clear().apply();
    }
}

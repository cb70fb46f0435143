package app.drive;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account kept in the app's preferences. Issue 3 has only what the core calls
 * (clear); issue 4 adds the rest.
 */
final class AccountCache {
    private static AccountCache instance;
    private final SharedPreferences preferences;

    private AccountCache(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    static synchronized AccountCache getInstance(Context context) {
        if (instance == null) {
            instance = new AccountCache(context.getApplicationContext());
        }
        return instance;
    }

    void clear() {
        preferences.edit().clear().apply();
    }
}

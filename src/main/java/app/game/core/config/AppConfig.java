/*
 * Keeps process-wide handles to the private "config" preferences and the asset manager, and stores
 * a coin count there. init must run before any other member, because both static fields start out
 * null.
 */
package app.game.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

public class AppConfig {
    public static SharedPreferences preferences;
    public static AssetManager assets;

    public static void init(Context c) {
        preferences = c.getSharedPreferences("config", Context.MODE_PRIVATE);
        assets = c.getAssets();
    }

    public static int getCoins() {
        return preferences.getInt("coins", 0);
    }

    public static void addCoins(int n) {
        // This reads and then writes without locking; apply updates the in-memory value at once
        // and saves to disk in the background.
        preferences.edit().putInt("coins", getCoins() + n).apply();
    }
}

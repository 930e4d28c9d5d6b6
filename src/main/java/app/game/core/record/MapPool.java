package app.game.core.record;

import app.game.core.config.AppConfig;

/** Keeps the shown name of each record slot. */
public class MapPool {

    public static void save(String key, String value) {
        AppConfig.preferences.edit().putString("record_name_" + key, value).commit();
    }

    public static String get(String key) {
        return AppConfig.preferences.getString("record_name_" + key, null);
    }
}

/*
 * Holds one lazily created hero state, first read from the start.json asset with Gson. It offers
 * stat and key increments, and saves or loads that state as JSON under a preferences key.
 * AppConfig.init must have run first, because getInstance reads AppConfig.assets and save and
 * readRecord use AppConfig.preferences. Every caller shares the same instance, so a change made
 * through one reference is seen through all of them.
 */
package app.game.engine.data;

import com.google.gson.Gson;
import com.melvomex.game.bean.GameInformation;

import java.io.InputStreamReader;

import app.game.core.config.AppConfig;

/** The one game scope; scripts reach the hero through the declared field gameMain. */
public class GameScope {
    private static GameScope instance;
    private static final Gson gson = new Gson();
    public GameInformation gameMain;

    public static GameScope getInstance() {
        if (instance == null) {
            GameScope scope = new GameScope();
            try (InputStreamReader r = new InputStreamReader(AppConfig.assets.open("start.json"), "UTF-8")) {
                scope.gameMain = gson.fromJson(r, GameInformation.class);
            } catch (Exception e) {
                // Any open or parse failure is rethrown unchecked; instance stays null, so the
                // next call tries again.
                throw new RuntimeException(e);
            }
            // instance is published only after a successful parse, so a failed load never leaves a
            // half-built scope behind.
            instance = scope;
        }
        return instance;
    }

    public GameInformation getGameMain() {
        return gameMain;
    }

    public void addDamage(int n) {
        gameMain.damage += n;
    }

    public void addDefense(int n) {
        gameMain.defense += n;
    }

    public void addRedKey(int n) {
        addKey("red", n);
    }

    public void addBlueKey(int n) {
        addKey("blue", n);
    }

    public void addYellowKey(int n) {
        addKey("yellow", n);
    }

    private void addKey(String color, int n) {
        // A colour that is missing counts as zero: adding 2 to an absent "red" stores 2. The keys
        // map itself must be present in the loaded JSON.
        Integer old = gameMain.keys.get(color);
        gameMain.keys.put(color, (old == null ? 0 : old) + n);
    }

    public boolean save(String record) {
        // commit writes synchronously, and its result (true when the write succeeded) is returned
        // to the caller.
        return AppConfig.preferences.edit().putString(record, gson.toJson(gameMain)).commit();
    }

    public void readRecord(String record) {
        String json = AppConfig.preferences.getString(record, null);
        // If nothing is stored under the record key, the current hero is left unchanged.
        if (json != null) {
            gameMain = gson.fromJson(json, GameInformation.class);
        }
    }
}

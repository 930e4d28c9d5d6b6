/*
 * Parses maps.json once, on first use, into a tile legend and each floor's row strings. It then
 * turns a floor key such as map_2 into a MapBean grid by looking up every character in the legend.
 */
package app.game.engine.map;

import com.google.gson.Gson;
import com.melvomex.game.bean.ImageInfoBean;
import com.melvomex.game.bean.MapBean;

import java.io.InputStreamReader;
import java.util.Map;

import app.game.core.config.AppConfig;

/** Floors from assets/maps.json: a legend of tile kinds and each floor's rows of legend characters. */
public class MapLoader {
    /**
     * Gson fills these fields by name: tiles maps a one-character string to a tile kind, and
     * floors holds each floor's rows.
     */
    static class Data {
        Map<String, ImageInfoBean> tiles;
        String[][] floors;
    }

    private static Data data;

    private static Data data() {
        if (data == null) {
            try (InputStreamReader r = new InputStreamReader(AppConfig.assets.open("maps.json"), "UTF-8")) {
                data = new Gson().fromJson(r, Data.class);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return data;
    }

    public static String getMapKey(int floor) {
        return "map_" + floor;
    }

    public static int getFloorCount() {
        return data().floors.length;
    }

    public static MapBean loadMap(String key) {
        // The key must have exactly four characters before the number, as getMapKey builds it:
        // "map_12" parses to 12.
        int floor = Integer.parseInt(key.substring(4));
        String[] rows = data().floors[floor];
        // This is the pool in the same package, so the bean may be a recycled one; every field set
        // below overwrites its old contents.
        MapBean bean = MapPool.obtain();
        bean.floor = floor;
        bean.height = rows.length;
        // Width comes from the first row, so every row must be at least that long or charAt
        // throws.
        bean.width = rows[0].length();
        bean.tiles = new ImageInfoBean[bean.height][bean.width];
        for (int y = 0; y < bean.height; y++) {
            for (int x = 0; x < bean.width; x++) {
                // A character absent from the legend yields null, which the map treats as open
                // floor. The field is read directly because data() has already loaded it.
                bean.tiles[y][x] = data.tiles.get(String.valueOf(rows[y].charAt(x)));
            }
        }
        return bean;
    }
}

/*
 * Keeps a stack of spare MapBean objects. obtain returns the most recently recycled bean, or a new
 * one when the stack is empty; recycle pushes a bean back without clearing it.
 */
package app.game.engine.map;

import com.melvomex.game.bean.MapBean;

import java.util.ArrayList;

public class MapPool {
    private static final ArrayList<MapBean> pool = new ArrayList<>();

    public static MapBean obtain() {
        return pool.isEmpty() ? new MapBean() : pool.remove(pool.size() - 1);
    }

    public static void recycle(MapBean bean) {
        pool.add(bean);
    }
}

/*
 * Builds a fixed list of five save slots, keyed record_1 through record_5. Each slot is labelled
 * with its stored custom name, or with a default resource string when no name is stored.
 */
package app.game.core.record;

import android.content.Context;

import com.itwonder.mota21g.R;

import java.util.ArrayList;

public class RecordList extends ArrayList<RecordEntry> {

    public static final int SLOTS = 5;

    public final RecordListener listener;

    public RecordList(Context context, RecordListener listener) {
        this.listener = listener;
        for (int i = 1; i <= SLOTS; i++) {
            String key = "record_" + i;
            String name = MapPool.get(key);
            // Example: slot 3 with no stored name is labelled with R.string.record_slot formatted
            // with 3.
            add(new RecordEntry(key, name != null ? name : context.getString(R.string.record_slot, i)));
        }
    }

    public interface RecordListener {
    }
}

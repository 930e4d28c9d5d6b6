/*
 * Keeps a reference to the RecordFragment as the record-list callback; this class body declares no
 * callback methods itself.
 */
package app.fragment.listener;

import app.game.core.record.RecordList;
import com.melvomex.game.fragment.RecordFragment;

public class RecordEntryListener implements RecordList.RecordListener {

    public final RecordFragment fragment;

    public RecordEntryListener(RecordFragment fragment) {
        this.fragment = fragment;
    }
}

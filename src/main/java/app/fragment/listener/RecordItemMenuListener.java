/*
 * Keeps a reference to the RecordFragment as the target of record item menu events; this class
 * body declares no callback methods itself.
 */
package app.fragment.listener;

import com.melvomex.game.dialog.RecordItemMenuDialog;
import com.melvomex.game.fragment.RecordFragment;

public class RecordItemMenuListener implements RecordItemMenuDialog.OnItemMenuListener {

    public final RecordFragment fragment;

    public RecordItemMenuListener(RecordFragment fragment) {
        this.fragment = fragment;
    }
}

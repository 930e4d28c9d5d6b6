/*
 * Handles confirmation of the record input dialog: it closes the dialog, saves the entered text in
 * MapPool under the selected entry's key, copies it into the entry, and refreshes the list.
 */
package app.fragment.listener;

import android.support.v4.app.DialogFragment;

import app.game.core.record.MapPool;
import app.game.core.record.RecordEntry;
import com.melvomex.game.dialog.CommInputDialog;
import com.melvomex.game.fragment.RecordFragment;

public class RecordInputListener implements CommInputDialog.OnInputListener {

    public final RecordFragment fragment;

    public RecordInputListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInputConfirmed(DialogFragment df, String content) {
        // dismissAllowingStateLoss closes the dialog even after state was saved, where a plain
        // dismiss would throw.
        df.dismissAllowingStateLoss();

        RecordEntry selectedEntry = RecordFragment.getSelectedEntry(fragment);

        // The fragment must have a selected entry by now; a null one fails here.
        MapPool.save(selectedEntry.key, content);
        // Updating the in-memory entry too lets the adapter show the new text without reloading.
        selectedEntry.value = content;

        RecordFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}

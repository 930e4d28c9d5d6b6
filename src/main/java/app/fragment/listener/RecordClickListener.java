/*
 * Accepts a RecordFragment but keeps no reference to it, and its click callback takes no action.
 */
package app.fragment.listener;

import android.view.View;

import com.melvomex.game.fragment.RecordFragment;

public class RecordClickListener implements View.OnClickListener {

    public RecordClickListener(RecordFragment fragment) {
    }

    @Override
    public void onClick(View view) {
    }
}

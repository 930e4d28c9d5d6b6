/*
 * An empty dialog fragment that declares an item-menu listener interface with no methods.
 */
package com.melvomex.game.dialog;

import android.support.v4.app.DialogFragment;

public class RecordItemMenuDialog extends DialogFragment {

    public interface OnItemMenuListener {
    }
}

/*
 * Shows a text field and a confirm button. On confirm it passes itself and the entered text to its
 * listener, which decides whether to dismiss the dialog.
 */
package com.melvomex.game.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.itwonder.mota21g.R;

public class CommInputDialog extends DialogFragment {

    /**
     * Must be set before the dialog is shown; plain fields are not restored when the system
     * recreates a fragment.
     */
    public OnInputListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comm_input, container, false);
        final EditText input = view.findViewById(R.id.input);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed as typed, possibly empty; any checks are left to the
                // listener.
                listener.onInputConfirmed(CommInputDialog.this, input.getText().toString());
            }
        });
        return view;
    }

    public interface OnInputListener {
        void onInputConfirmed(DialogFragment df, String content);
    }
}

/*
 * Dialog button callback that closes the held activity whichever button is pressed, since onClick
 * ignores both the dialog and the button index.
 */
package app.ext.callback;

import android.content.DialogInterface;

import com.melvomex.game.ext.ExtActivity;

public class ExitClickListener implements DialogInterface.OnClickListener {

    public final ExtActivity activity;

    public ExitClickListener(ExtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}

/*
 * Opens the system share chooser with a plain-text share message when the view with the share id
 * is clicked. Clicks from any other view do nothing.
 */
package app.fragment.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melvomex.game.fragment.SettingFragment;
import com.itwonder.mota21g.R;

public class ShareClickListener implements View.OnClickListener {

    public final SettingFragment fragment;

    public ShareClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.share_message));
                    sendIntent.setType("text/plain");
                    // The chooser lets the user pick the target app each time; if the fragment is
                    // detached, getActivity returns null and the call throws into the catch below.
                    fragment.getActivity().startActivity(Intent.createChooser(sendIntent, fragment.getString(R.string.share_to)));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.getActivity(), R.string.no_share_app, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}

/*
 * Forwards every click from the views it listens to into the tool bag fragment's handleClick,
 * without checking which view was clicked.
 */
package app.fragment.listener;

import android.view.View;

import com.melvomex.game.fragment.ToolBagFragment;

public class ToolBagClickListener implements View.OnClickListener {

    public final ToolBagFragment fragment;

    public ToolBagClickListener(ToolBagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.handleClick();
    }
}

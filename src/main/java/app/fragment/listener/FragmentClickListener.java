/*
 * Forwards every click from any view it is attached to into the fragment's handleClick, ignoring
 * which view was clicked.
 */
package app.fragment.listener;

import android.view.View;

import com.melvomex.game.fragment.BaseFragment;

public class FragmentClickListener implements View.OnClickListener {

    public final BaseFragment fragment;

    public FragmentClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.handleClick();
    }
}

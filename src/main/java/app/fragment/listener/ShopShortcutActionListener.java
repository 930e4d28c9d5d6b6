/*
 * When the shortcut shop view signals an action, opens the full shop through the GameActivity
 * controller reached from the fragment's listener; with no listener set, nothing happens.
 */
package app.fragment.listener;

import app.game.listeners.ShopListener;
import app.game.core.view.ShopView;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.fragment.ShopShortcutFragment;

public class ShopShortcutActionListener implements ShopView.ShopListener {

    public final ShopShortcutFragment fragment;

    public ShopShortcutActionListener(ShopShortcutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        if (ShopShortcutFragment.getListener(fragment) != null) {
            // The listener must be a ShopListener, since the cast is needed to read its activity
            // field; any other type throws ClassCastException.
            GameActivity.getController(((ShopListener) ShopShortcutFragment.getListener(fragment)).activity).openShop();
        }
    }
}

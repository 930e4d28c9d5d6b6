/*
 * When the shop view signals an action, opens the shop through the GameActivity controller reached
 * from the fragment's listener; with no listener set, nothing happens.
 */
package app.fragment.listener;

import app.game.listeners.ShopListener;
import app.game.core.view.ShopView;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.fragment.ShopFragment;

public class ShopClickListener implements ShopView.ShopListener {

    public final ShopFragment fragment;

    public ShopClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        if (ShopFragment.getListener(fragment) != null) {
            // The listener is cast to ShopListener to reach its activity field, so a listener of
            // another type would throw ClassCastException here.
            GameActivity.getController(((ShopListener) ShopFragment.getListener(fragment)).activity).openShop();
        }
    }
}

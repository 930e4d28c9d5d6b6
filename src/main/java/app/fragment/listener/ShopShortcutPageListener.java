/*
 * Makes the shortcut pager's indicator follow the swipe and saves the selected page index in
 * preferences as last_shop_index.
 */
package app.fragment.listener;

import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;

import app.game.core.config.AppConfig;
import com.melvomex.game.fragment.ShopShortcutFragment;

public class ShopShortcutPageListener implements ViewPager.OnPageChangeListener {

    public final ShopShortcutFragment fragment;

    public ShopShortcutPageListener(ShopShortcutFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left visible page and positionOffset its fraction from 0 to 1 towards
        // the next, so 2 and 0.5 means midway between pages 2 and 3.
        ShopShortcutFragment.getIndicator(fragment).updateScroll(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // The index is saved and committed each time a page becomes selected, so the last one
        // chosen is what stays stored.
        SharedPreferences.Editor editor = AppConfig.preferences.edit();
        editor.putInt("last_shop_index", position);
        editor.commit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

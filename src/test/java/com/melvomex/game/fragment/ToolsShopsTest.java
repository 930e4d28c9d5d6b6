/*
 * Robolectric tests for the tool bag, fly and shop screens of GameActivity, each opened from its
 * button on a fresh activity. find idles the main looper before looking up a fragment by its
 * class-name tag, so pending transactions finish and an absent fragment reads as null. withText
 * searches a view tree for a TextView with the given text. Tool data come from the hero in the
 * GameScope singleton. The shop test also reads last_shop_index through AppConfig.preferences.
 */
package com.melvomex.game.fragment;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.game.core.config.AppConfig;
import app.game.engine.data.GameScope;
import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.bean.GameInformation;
import com.melvomex.game.dialog.ToolTipDialog;
import com.melvomex.game.widget.MapFloorSelectView;
import com.melvomex.game.widget.PageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ToolsShopsTest {

    static GameActivity start() {
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    static <T extends Fragment> T find(GameActivity a, Class<T> c) {
        ShadowLooper.idleMainLooper();
        // Class.cast accepts null, so a fragment that is not attached gives null rather than an
        // exception.
        return c.cast(a.getSupportFragmentManager().findFragmentByTag(c.getName()));
    }

    /**
     * Pre-order depth-first search: the view is tested before its children, and the first match in
     * child order wins. When nothing matches the result is null.
     */
    static View withText(View v, CharSequence text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void toolBagListsToolsShowsTipsAndCloses() {
        GameActivity a = start();
        // The pickaxe is the one tool whose row is expected to open no tip dialog, and the loop
        // below skips it.
        GameInformation.ToolProperty plain = GameScope.getInstance().getGameMain().tools.get("pickaxe");
        a.findViewById(R.id.btn_tool_bag).performClick();
        View bag = find(a, ToolBagFragment.class).getView();
        ViewGroup list = bag.findViewById(R.id.tool_list);
        // The list must hold one child per entry in the hero's tools map.
        assertEquals(GameScope.getInstance().getGameMain().tools.size(), list.getChildCount());

        withText(list, plain.name).performClick();
        assertNull(find(a, ToolTipDialog.class));

        for (GameInformation.ToolProperty t : GameScope.getInstance().getGameMain().tools.values()) {
            if (t == plain) continue;
            withText(list, t.name).performClick();
            ToolTipDialog d = find(a, ToolTipDialog.class);
            assertEquals(t.name, text(d.getView(), R.id.tool_name));
            assertEquals(t.tip, text(d.getView(), R.id.tool_tip));
            // A positive timeLimit must show the formatted limit, while zero or less shows the
            // no-limit text.
            assertEquals(t.timeLimit > 0 ? a.getString(R.string.tool_limit, t.timeLimit)
                    : a.getString(R.string.tool_no_limit), text(d.getView(), R.id.tool_limit));
            d.dismiss();
            assertNull(find(a, ToolTipDialog.class));
        }

        bag.findViewById(R.id.close).performClick();
        assertNull(find(a, ToolBagFragment.class));
    }

    @Test
    public void flyListsFloorsMarksHeroAndScrollsToIt() {
        GameActivity a = start();
        // The hero is put on floor 0, so exactly the row titled for floor 0 should be selected.
        GameScope.getInstance().getGameMain().floor = 0;
        a.findViewById(R.id.btn_fly).performClick();
        FlyFragment fly = find(a, FlyFragment.class);
        ScrollView scroll = FlyFragment.getScrollView(fly);
        MapFloorSelectView map = FlyFragment.getMapView(fly);
        assertEquals(app.game.engine.map.MapLoader.getFloorCount(), map.getChildCount());
        String heroRow = a.getString(R.string.fly_floor, 0);
        for (int i = 0; i < map.getChildCount(); i++) {
            TextView row = (TextView) map.getChildAt(i);
            assertEquals(heroRow.equals(row.getText().toString()), row.isSelected());
        }
        assertTrue(scroll.getScrollY() > 0);
        // The scroll must equal the current floor's y offset, capped at the largest scroll
        // possible, which is map height minus scroll view height. For example, a floor at y 900
        // with heights 1200 and 500 gives min(900, 700) = 700.
        assertEquals(Math.min(map.getCurrentFloorY(), map.getHeight() - scroll.getHeight()), scroll.getScrollY());
    }

    @Test
    public void shopButtonAndShortcutOpenShopAndRememberPage() {
        GameActivity a = start();
        a.findViewById(R.id.btn_shop).performClick();
        // The shop opened from the button must close with its own close button.
        find(a, ShopFragment.class).getView().findViewById(R.id.close).performClick();
        assertNull(find(a, ShopFragment.class));

        // The shortcut fragment is expected to be present already on a fresh activity.
        View sc = find(a, ShopShortcutFragment.class).getView();
        ViewPager pager = sc.findViewById(R.id.shop_pager);
        PageIndicator indicator = sc.findViewById(R.id.shop_indicator);
        String[] shops = a.getResources().getStringArray(R.array.shop_names);
        assertEquals(shops.length, pager.getAdapter().getCount());
        pager.beginFakeDrag();
        // Dragging left by half the pager width moves halfway to the next page, so the indicator
        // mark should read about 0.5, within 0.05.
        pager.fakeDragBy(-pager.getWidth() / 2f);
        assertEquals(0.5f, indicator.mark, 0.05f);
        pager.endFakeDrag();
        // Jumping to page 2 without animation must set the mark to exactly 2 and store 2 as
        // last_shop_index.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(2f, indicator.mark, 0.001f);
        assertEquals(2, AppConfig.preferences.getInt("last_shop_index", -1));

        ((View) withText(pager, shops[2]).getParent()).findViewById(R.id.shop_action).performClick();
        // The action button is found beside the page title of shops[2], and the shop it opens must
        // show that name.
        assertEquals(shops[2], text(find(a, ShopFragment.class).getView(), R.id.shop_name));

        // A second fresh activity must open the shortcut on the stored page 2.
        View sc2 = find(start(), ShopShortcutFragment.class).getView();
        assertEquals(2, ((ViewPager) sc2.findViewById(R.id.shop_pager)).getCurrentItem());
    }
}

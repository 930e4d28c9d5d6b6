package com.melvomex.game.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragment.listener.ShopShortcutActionListener;
import app.fragment.listener.ShopShortcutPageListener;
import app.game.core.config.AppConfig;
import app.game.core.view.ShopView;
import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.widget.PageIndicator;

public class ShopShortcutFragment extends Fragment {

    private ShopFragment.Callback listener;
    private PageIndicator indicator;

    public static ShopFragment.Callback getListener(ShopShortcutFragment fragment) {
        return fragment.listener;
    }

    public static PageIndicator getIndicator(ShopShortcutFragment fragment) {
        return fragment.indicator;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = ((GameActivity) context).shopListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_shop_shortcut, container, false);
        final String[] shops = getResources().getStringArray(R.array.shop_names);
        indicator = view.findViewById(R.id.shop_indicator);
        indicator.count = shops.length;
        ViewPager pager = view.findViewById(R.id.shop_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shops.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new ShopView(container.getContext(), shops[position], new ShopShortcutActionListener(ShopShortcutFragment.this));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        int last = AppConfig.preferences.getInt("last_shop_index", 0);
        pager.setCurrentItem(last);
        indicator.updateScroll(last, 0);
        pager.addOnPageChangeListener(new ShopShortcutPageListener(this));
        return view;
    }
}

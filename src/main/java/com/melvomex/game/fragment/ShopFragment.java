package com.melvomex.game.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragment.listener.ShopClickListener;
import app.game.core.config.AppConfig;
import app.game.core.view.ShopView;
import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;

public class ShopFragment extends BaseFragment {

    public interface Callback {
    }

    private Callback callback;

    public static Callback getListener(ShopFragment fragment) {
        return fragment.callback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = ((GameActivity) context).shopListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_shop, container, false);
        String[] shops = getResources().getStringArray(R.array.shop_names);
        String name = shops[AppConfig.preferences.getInt("last_shop_index", 0)];
        view.addView(new ShopView(getActivity(), name, new ShopClickListener(this)), 1);
        return view;
    }
}

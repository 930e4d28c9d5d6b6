/*
 * Floor-selection panel: a MapFloorSelectView inside a scroll view, with floor picks handed to
 * FloorSelectListener. After the first layout it posts FlyScrollRunnable to set the scroll
 * position. The static getters let those helper classes reach both views. The host must be
 * GameActivity, whose flyListener becomes the callback on attach.
 */
package com.melvomex.game.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import app.fragment.listener.FloorSelectListener;
import app.fragment.listener.FlyScrollRunnable;
import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.widget.MapFloorSelectView;

public class FlyFragment extends BaseFragment {

    public interface Callback {
    }

    private Callback callback;
    private ScrollView scrollView;
    private MapFloorSelectView mapView;

    /**
     * These getters return null until onCreateView has run.
     */
    public static ScrollView getScrollView(FlyFragment fragment) {
        return fragment.scrollView;
    }

    public static MapFloorSelectView getMapView(FlyFragment fragment) {
        return fragment.mapView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = ((GameActivity) context).flyListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_fly, container, false);
        scrollView = view.findViewById(R.id.fly_scroll);
        mapView = view.findViewById(R.id.floor_select);
        mapView.setOnFloorSelectListener(new FloorSelectListener(this));
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The layout listener removes itself on its first call, so the scroll runs once,
                // after sizes are known, and not on every later layout.
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Posting delays the scroll until the current layout pass has finished.
                scrollView.post(new FlyScrollRunnable(FlyFragment.this));
            }
        });
        return view;
    }
}

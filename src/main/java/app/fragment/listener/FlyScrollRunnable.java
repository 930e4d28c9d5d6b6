/*
 * Scrolls the fragment's scroll view so its vertical offset matches the map's current floor Y,
 * resetting horizontal scroll to 0 each time it runs.
 */
package app.fragment.listener;

import com.melvomex.game.fragment.FlyFragment;

public class FlyScrollRunnable implements Runnable {

    public final FlyFragment fragment;

    public FlyScrollRunnable(FlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FlyFragment.getScrollView(fragment).scrollTo(0, FlyFragment.getMapView(fragment).getCurrentFloorY());
    }
}

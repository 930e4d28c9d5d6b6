/*
 * Keeps a reference to the FlyFragment as the floor-select callback; this class body declares no
 * callback methods itself.
 */
package app.fragment.listener;

import com.melvomex.game.fragment.FlyFragment;
import com.melvomex.game.widget.MapFloorSelectView;

public class FloorSelectListener implements MapFloorSelectView.OnFloorSelectListener {

    public final FlyFragment fragment;

    public FloorSelectListener(FlyFragment fragment) {
        this.fragment = fragment;
    }
}

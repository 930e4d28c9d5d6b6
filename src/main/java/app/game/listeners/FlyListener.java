/*
 * Fly fragment callback that only holds the game activity passed to its constructor; it overrides
 * no callback methods.
 */
package app.game.listeners;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.fragment.FlyFragment;

public class FlyListener implements FlyFragment.Callback
{
	public final GameActivity activity;

	public FlyListener(GameActivity activity)
	{
		this.activity = activity;
	}
}

/*
 * Menu fragment callback that only holds the game activity passed to its constructor; it overrides
 * no callback methods.
 */
package app.game.listeners;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.fragment.MenuFragment;

public class MenuListener implements MenuFragment.Callback
{
	public final GameActivity activity;

	public MenuListener(GameActivity activity)
	{
		this.activity = activity;
	}
}

/*
 * Game controller view callback that only holds the game activity it was built with; it overrides
 * no callback methods.
 */
package app.game.listeners;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.widget.GameControllerView;

public class GameControllerListener implements GameControllerView.Callback
{

	public final GameActivity activity;

	public GameControllerListener(GameActivity activity)
	{
		this.activity = activity;
	}
}

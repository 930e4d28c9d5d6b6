/*
 * Game event dispatcher listener that only stores the game activity; it overrides no listener
 * methods.
 */
package app.game.listeners;

import com.melvomex.game.activity.GameActivity;

public class GameEventListener implements app.game.logic.GameEventDispatcher.Listener
{
	public final GameActivity activity;


	public GameEventListener(GameActivity activity)
	{

		this.activity = activity;
	}

}

/*
 * Dialogue fragment callback that only holds the game activity passed to its constructor; it
 * overrides no callback methods.
 */
package app.game.listeners;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.fragment.DialogueFragment;

public class DialogueListener implements DialogueFragment.Callback
{
	public final GameActivity activity;


	public DialogueListener(GameActivity activity)
	{
		this.activity = activity;

	}
}

/*
 * Tool tip dialog callback that only holds the game activity passed to its constructor; it
 * overrides no callback methods.
 */
package app.game.listeners;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.dialog.ToolTipDialog;

public class ToolTipListener implements ToolTipDialog.Callback
{
	public final GameActivity activity;

	public ToolTipListener(GameActivity activity)
	{
		this.activity = activity;
	}
}

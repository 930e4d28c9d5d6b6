/*
 * Battle dialog callback that only holds the game activity it was built with; it overrides no
 * callback methods.
 */
package app.game.listeners;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.dialog.BattleDialog;

public class BattleDialogListener implements BattleDialog.Callback
{
	public final GameActivity activity;

	public BattleDialogListener(GameActivity activity)
	{
		this.activity = activity;
	}
}

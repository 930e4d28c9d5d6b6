/*
 * Opens a tool tip dialog when a tool-bag entry is clicked, passing the tool under the
 * "tool_property" key.
 */
package app.game.listeners;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.bean.GameInformation;
import com.melvomex.game.dialog.ToolTipDialog;
import com.melvomex.game.fragment.ToolBagFragment;

public class ToolBagListener implements ToolBagFragment.Callback
{
	public final GameActivity activity;


	public ToolBagListener(GameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onToolClick(GameInformation.ToolProperty tool)
	{
		// Only passive tools or tools with a time limit above 0 get a tip; a non-passive tool with
		// time limit 0 is ignored.
		if (tool.state == GameInformation.UseState.passive || tool.timeLimit > 0)
		{//只为被动道具或限时道具显示提示
			GameActivity.getFragmentController(activity).show(ToolTipDialog.class, "tool_property", tool);
		}
	}
}

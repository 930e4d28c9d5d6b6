/*
 * Forwards settings events to the game activity: each change reapplies the settings, and stopping
 * the settings screen closes it.
 */
package app.game.listeners;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.fragment.SettingFragment;

public class SettingListener implements SettingFragment.Callback
{
	public final GameActivity activity;


	public SettingListener(GameActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onSettingChanged()
	{
		GameActivity.applySettings(activity);
	}


	@Override
	public void onStop()
	{
		GameActivity.closeSetting(activity);
	}
}

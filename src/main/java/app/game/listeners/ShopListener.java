/*
 * Shop fragment callback that only holds the game activity passed to its constructor; it overrides
 * no callback methods.
 */
package app.game.listeners;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.fragment.ShopFragment;

public class ShopListener implements ShopFragment.Callback
{
	public final GameActivity activity;


	public ShopListener(GameActivity activity)
	{
		this.activity = activity;
	}

}

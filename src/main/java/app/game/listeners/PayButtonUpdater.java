/*
 * Runnable that shows or hides the pay view in the owner's activity, based on an amount fixed when
 * it is built.
 */
package app.game.listeners;

import android.view.View;

import com.itwonder.mota21g.R;

/**
 * 数值低于200时隐藏支付按钮，否则显示
 */
public class PayButtonUpdater implements Runnable
{
	public final EnemyEncounterListener owner;
	public final int amount;

	public PayButtonUpdater(EnemyEncounterListener owner, int amount)
	{
		this.owner = owner;
		this.amount = amount;
	}


	@Override
	public void run()
	{
		// The threshold is strict: an amount of 199 hides the view and 200 shows it.
		if (this.amount < 200)
		{
			owner.activity.findViewById(R.id.pay).setVisibility(View.GONE);
		}
		else
		{
			owner.activity.findViewById(R.id.pay).setVisibility(View.VISIBLE);
		}
	}
}

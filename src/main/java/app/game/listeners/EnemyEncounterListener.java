/*
 * Turns map events into screens on the game activity. A dialogue event shows the dialogue
 * fragment. A battle event wraps the enemy's image info in an EnemyProperty and hands it to the
 * battle dialog under the "enemy" key.
 */
package app.game.listeners;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.bean.EnemyProperty;
import com.melvomex.game.bean.ImageInfoBean;
import com.melvomex.game.dialog.BattleDialog;
import com.melvomex.game.fragment.DialogueFragment;

public class EnemyEncounterListener implements app.game.map.MapEventListener
{
	public final GameActivity activity;

	public EnemyEncounterListener(GameActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onDialogue()
	{
		GameActivity.getFragmentController(this.activity).show(DialogueFragment.class);//打开对话框
	}


	@Override
	public void onBattle(ImageInfoBean enemy)
	{
		EnemyProperty enemyProperty = new EnemyProperty(enemy);
		GameActivity.getFragmentController(this.activity).show(BattleDialog.class, "enemy", enemyProperty);//打开战斗对话框
	}
}

/*
 * Callbacks that GameScreen fires when a step hits an npc tile (after its script has run) or an
 * enemy tile.
 */
package app.game.map;

import com.melvomex.game.bean.ImageInfoBean;

public interface MapEventListener
{
	void onDialogue();

	void onBattle(ImageInfoBean enemy);
}

/*
 * Moves the hero one step on the current map and decides what the target tile does. Off-map
 * targets and walls block the step, and enemy tiles start a battle through the listener. Npc tiles
 * run their script against the game data and then open a dialogue; any other tile moves the hero.
 * The npc field keeps the last npc tile for the dialogue view until reset clears it.
 */
package app.game.map;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.bean.GameInformation;
import com.melvomex.game.bean.ImageInfoBean;
import com.melvomex.game.bean.MapBean;

import game.expression.Expression;
import game.expression.ExpressionParser;

public class GameScreen
{
	public final GameActivity activity;
	/**
	 * This must be set before move meets an enemy or npc tile, or that call throws.
	 */
	public MapEventListener listener;
	public ImageInfoBean npc;

	public GameScreen(GameActivity activity)
	{
		this.activity = activity;
	}

	public void move(int dx, int dy)
	{
		GameInformation hero = activity.gameData.getGameMain();
		MapBean map = activity.mapView.map;
		int x = hero.x + dx, y = hero.y + dy;
		if (x < 0 || y < 0 || x >= map.width || y >= map.height)
		{
			return;
		}
		ImageInfoBean tile = map.tiles[y][x];
		// A null tile is open floor; mapping it to an empty string lets the checks below fall
		// through to a plain move.
		String type = tile == null ? "" : tile.type;
		if ("wall".equals(type))
		{
			return;
		}
		if ("enemy".equals(type))
		{
			listener.onBattle(tile);
		}
		else if ("npc".equals(type))
		{
			// Null nodes from the parser are skipped; each remaining node is evaluated against the
			// shared GameScope.
			for (Expression node : new ExpressionParser(tile.script).nodes)
			{
				if (node != null)
				{
					node.evaluate(activity.gameData);
				}
			}
			activity.infoView.refresh();
			// Set before onDialogue so that the dialogue fragment can read npc.text.
			npc = tile;
			listener.onDialogue();
		}
		else
		{
			// Only a plain move changes the position; battles and dialogues leave the hero where
			// it stands.
			hero.x = x;
			hero.y = y;
			activity.mapView.invalidate();
		}
	}

	public void reset()
	{
		npc = null;
	}
}

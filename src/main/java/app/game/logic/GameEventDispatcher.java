/*
 * Only holds the listener given at construction; the Listener interface declares no methods.
 */
package app.game.logic;

public class GameEventDispatcher
{
	public interface Listener
	{
	}

	public final Listener listener;

	public GameEventDispatcher(Listener listener)
	{
		this.listener = listener;
	}
}

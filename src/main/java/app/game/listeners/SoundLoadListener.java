/*
 * Reacts to the sound pool finishing a load by starting the sample only if it is the one
 * registered under the player's pending key.
 */
package app.game.listeners;

import android.media.SoundPool;

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener
{
	public final SoundPlayer player;

	public SoundLoadListener(SoundPlayer player)
	{

		this.player = player;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
	{
		Integer id = SoundPlayer.getSoundIds(player).get(SoundPlayer.getKey(player));
		// A matching sample loops without end (loop -1) at full volume and normal rate; the load
		// status is not checked.
		if (id != null && id == sampleId)
		{
			player.play(sampleId, 1f, 1f, 0, -1, 1f);
		}
	}
}

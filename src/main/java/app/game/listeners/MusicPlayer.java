/*
 * Starts and stops background music through the shared SoundPlayer. The loaded sound id is kept
 * under the music_background key in the player's soundIds map.
 */
package app.game.listeners;

import com.itwonder.mota21g.R;

public class MusicPlayer
{
	public static final String KEY = "music_background";
	public final SoundPlayer player;

	public MusicPlayer(SoundPlayer player)
	{
		this.player = player;
	}

	public void play()
	{
		// Stopping first unloads any earlier load, so repeated play calls do not pile up copies of
		// the track.
		onStop();
		player.soundIds.put(KEY, player.load(player.context, R.raw.music_background, 1));
		player.pendingKey = KEY;
	}

	public void onStop()
	{
		Integer id = player.soundIds.remove(KEY);
		// When nothing was loaded, stopping does nothing at all.
		if (id != null)
		{
			player.unload(id);
			player.autoPause();
		}
	}
}

/*
 * Sound pool that loads every game effect when it is built and plays them on request. The
 * constructor registers a load listener, publishes itself as the shared instance and maps each
 * effect to its pool sample id. playEffect goes through that instance, and playSound does nothing
 * when the game_sound preference is off; a missing preference counts as on.
 */
package app.game.listeners;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.itwonder.mota21g.R;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import app.game.core.config.AppConfig;

public class SoundPlayer extends SoundPool
{
	/**
	 * Set by each constructor call, so the newest player replaces any earlier one; it stays null
	 * until a player is built.
	 */
	public static SoundPlayer instance;

	/**
	 * SoundLoadListener looks up this key in soundIds to pick the loaded sample it should loop.
	 */
	public String pendingKey;
	public Context context;
	public Map<String, Integer> soundIds;
	public EnumMap<SoundEffect, Integer> effectIds;

	public SoundPlayer(Context context)
	{
		// Allows up to 5 simultaneous streams on the music stream; the last argument is the
		// sample-rate quality.
		super(5, AudioManager.STREAM_MUSIC, 0);

		setOnLoadCompleteListener(new SoundLoadListener(this));
		this.context = context;
		instance = this;

		soundIds = new HashMap<>();
		effectIds = new EnumMap<>(SoundEffect.class);
		for (SoundEffect effect : SoundEffect.values())
		{
			int rawId = SoundEffect.getResId(effect);
			int soundId = this.load(this.context, rawId, 0);
			effectIds.put(effect, soundId);
		}
	}

	public static String getKey(SoundPlayer player)
	{
		return player.pendingKey;
	}

	public static Map<String, Integer> getSoundIds(SoundPlayer player)
	{
		return player.soundIds;
	}

	//参数说明：
//　　SoundPool.play(int soundID,float leftVolume, float rightVolume,int priority, int loop, float rate);
//　　第一个参数是声音文件的ID（整数型）；
//　　第二、三个参数为左右声道音量，范围为为0到1.0；
//　　第四个参数为优先级（整数型），如果有多个声效需要播放，系统会自动停止优先级低的声效播放；
//　　第五个参数为是否循环播放，0为不循环播放，-1为循环播放；
//　　第六个参数为播放比率，范围为0.5到2.0，第六个参数设置为1.0为正常播放。
	public static void playEffect(SoundEffect effect)
	{
		SoundPlayer player = SoundPlayer.instance;
		// Before any player exists, effects are silently skipped.
		if (player != null)
		{
			player.playSound(effect);
		}
	}

	public void playSound(SoundEffect effect)
	{
		if (!AppConfig.preferences.getBoolean("game_sound", true))
		{
			return;
		}
		// Plays once (loop 0) at full volume and normal rate; effectIds has an entry for every
		// enum value, filled in the constructor.
		this.play(effectIds.get(effect), 1f, 1f, 0, 0, 1f);
	}

	public enum SoundEffect
	{
		openDoor(R.raw.sound_door),
		fight(R.raw.sound_fight),
		getGood(R.raw.sound_good),
		buySuccess(R.raw.sound_buy_success),
		buyError(R.raw.sound_buy_error),
		fail(R.raw.sound_fail);


		public int resId;

		SoundEffect(int resId)
		{
			this.resId = resId;
		}

		public static int getResId(SoundEffect effect)
		{
			return effect.resId;
		}

	}

}

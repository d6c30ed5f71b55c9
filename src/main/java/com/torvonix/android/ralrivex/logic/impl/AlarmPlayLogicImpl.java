package com.torvonix.android.ralrivex.logic.impl;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.torvonix.android.ralrivex.model.MediaSettings;

import java.io.IOException;

/**
 * Plays one alarm sound at a time, looping on the alarm stream until stop().
 */
public class AlarmPlayLogicImpl {

	private static AlarmPlayLogicImpl instance;

	private Context context;

	private MediaPlayer player;

	public static synchronized AlarmPlayLogicImpl getInstance(Context context) {
		if (instance == null) {
			instance = new AlarmPlayLogicImpl();
		}
		// The application context, the same one for the whole process.
		instance.context = context.getApplicationContext();
		return instance;
	}

	/**
	 * Loops the raw sound at the settings' volume (0-100). While the ringer is silent or on
	 * vibrate it sounds only when the settings' silentRing is set.
	 */
	public void play(int rawResId, MediaSettings settings) {
		stop();
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		if (!settings.isSilentRing()
				&& audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			return;
		}
		player = new MediaPlayer();
		try {
			player.setDataSource(context, Uri.parse("android.resource://"
					+ context.getPackageName() + "/" + rawResId));
			player.setAudioStreamType(AudioManager.STREAM_ALARM);
			player.setLooping(true);
			float volume = settings.getVolumeValue() / 100f;
			player.setVolume(volume, volume);
			player.prepare();
			player.start();
		} catch (IOException e) {
			e.printStackTrace();
			player.release();
			player = null;
		}
	}

	public void stop() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}
}

/*
 * Keeps one SoundPool, made on the first allowed play, and a map from raw resource id to pool
 * sound id. The first play of a resource only loads it, and the load listener plays it once
 * loading succeeds; later plays use the stored id. PauseBgm and ResumeBgm act on this pool's
 * streams and do nothing before the first play.
 */
package com.vallenix.Framework;

import android.media.AudioAttributes;
import android.media.SoundPool;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.AppManager;

import java.util.HashMap;

/**
 * Plays res/raw effect sounds, each loaded on its first play; silent while AceHelper.m_bSound is
 * off.
 */
public class Sound
{
	static SoundPool m_SoundPool;
	static HashMap<Integer, Integer> m_SoundIDs = new HashMap<Integer, Integer>();

	public static void PlayEffect(int resID)
	{
		if(!AceHelper.m_bSound) return;

		if(m_SoundPool == null)
		{
			m_SoundPool = new SoundPool.Builder().setMaxStreams(8)
					.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
			// A sound plays once its first load is done.
			m_SoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
			{
				@Override
				public void onLoadComplete(SoundPool pool, int soundID, int status)
				{
					// Status 0 is success; a failed load plays nothing.
					if(status == 0) pool.play(soundID, 1, 1, 0, 0, 1);
				}
			});
		}

		Integer soundID = m_SoundIDs.get(resID);
		if(soundID == null) m_SoundIDs.put(resID, m_SoundPool.load(AppManager.GetMainContext(), resID, 1));
		else m_SoundPool.play(soundID, 1, 1, 0, 0, 1);
	}

	public static void PauseBgm()
	{
		if(m_SoundPool != null) m_SoundPool.autoPause();
	}

	public static void ResumeBgm()
	{
		if(m_SoundPool != null) m_SoundPool.autoResume();
	}
}

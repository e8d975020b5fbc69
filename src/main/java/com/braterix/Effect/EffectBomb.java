/*
 * Plays the bomb sound for the given user when started and calls onEnd straight away; there is no
 * sprite or animation, so pause and resume have nothing to act on.
 */
package com.braterix.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

public class EffectBomb extends Effect_Base
{
	int m_iUser;

	public EffectBomb(int user_type, Listener listener)
	{
		m_Listener = listener;

		m_iUser = user_type;
	}

	@Override
	public void onPause()
	{
	}

	@Override
	public void onResume()
	{
	}

	@Override
	public void onStart()
	{
		super.onStart();

		//폭탄 소리
		SoundPlayManager.fn_폭탄(m_iUser);
		
		//애니매이션 없음
		onEnd();
	}
}

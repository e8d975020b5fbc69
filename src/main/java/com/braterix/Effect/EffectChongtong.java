/*
 * Shows the chongtong image at the fixed point (240, 314) and grows it from half to full size,
 * then holds it before calling onEnd. The sound for the given user plays when the effect starts.
 */
package com.braterix.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class EffectChongtong extends Effect_Base
{
	CCSprite m_spriteEffect;

	CCSequence m_action;

	int m_iUser;

	public EffectChongtong(int user_type, Listener listener)
	{
		//이미지 정의
		m_spriteEffect = MakeSprite("effect/chongtong.png");

		m_Listener = listener;

		//참구분
		m_iUser = user_type;

		m_x = 240;
		m_y = 314;

		//이미지 0.5배로 시작
		m_spriteEffect.setScale(0.5f);

		//화면에 붙이기 (el,x,y)
		AddChildCenter(this, m_spriteEffect, m_x, m_y);

		//이미지 액션
		m_action = CCSequence.actions(CCScaleTo.action(0.25f, 1.0f),
				CCDelayTime.action(1.00f),
				CCCallFunc.action(this, "onEnd")
				);
	}

	@Override
	public void onPause()
	{
		// Before onStart no action is running, so pause and resume return early.
		if (m_bStart == false)
			return;

		m_spriteEffect.pauseSchedulerAndActions();
	}

	@Override
	public void onResume()
	{
		if (m_bStart == false)
			return;

		m_spriteEffect.resumeSchedulerAndActions();
	}

	@Override
	public void onStart()
	{
		super.onStart();

		SoundPlayManager.fn_총통(m_iUser);

		// The sequence built in the constructor runs here, so onEnd fires 1.25 s after start: 0.25
		// s of scaling plus 1.00 s of delay.
		m_spriteEffect.runAction(m_action);
	}
}

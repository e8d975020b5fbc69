/*
 * Slides the stop image up from below to a fixed height, holds it, and then calls onEnd. The stop
 * sound plays when the effect starts.
 */
package com.braterix.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

//특수패(스톱)
public class EffectStop extends Effect_Base
{
	CCSprite m_spriteEffect;

	CCSequence m_action;

	int m_iUser;

	public EffectStop(int user_type, Listener listener)
	{
		m_spriteEffect = MakeSprite("effect/stop.png");

		m_Listener = listener;

		//참구분
		m_iUser = user_type;

		//이미지 시작위치값
		m_x = 240;
		// Starting at y = -124, below y = 0, the image has 610 units to travel to y = 486 in 0.25
		// s.
		m_y = - 124;

		AddChildCenter(this, m_spriteEffect, m_x, m_y);

		//이미지 액션(아래서 위로 이동=>머물기=>종료)
		m_action = CCSequence.actions(CCMoveTo.action(0.25f, CGPoint.ccp(m_x,486)),
				CCDelayTime.action(1.00f),
				CCCallFunc.action(this, "onEnd")
				);
	}

	@Override
	public void onPause()
	{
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

		SoundPlayManager.fn_스톱(m_iUser);
		
		// onEnd runs 1.25 s after start: 0.25 s of movement and 1.00 s of hold.
		m_spriteEffect.runAction(m_action);
	}
}

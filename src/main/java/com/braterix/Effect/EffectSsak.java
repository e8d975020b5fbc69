/*
 * Shows the ssak image at the screen centre over a hit image that fades in, and plays its sound
 * when started. The image grows from half to full size before onEnd is called, 1.25 s after start.
 */
package com.braterix.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class EffectSsak extends Effect_Base
{
	CCSprite m_spriteHit;
	CCSprite m_spriteEffect;

	CCSequence m_action;

	int m_iUser;

	public EffectSsak(int user_type, Listener listener)
	{
		m_spriteHit = MakeSprite("effect/hit.png");
		m_spriteEffect = MakeSprite("effect/ssakss.png");

		m_Listener = listener;
		m_iUser = user_type;
		
		//싹쓸이는 화면 중앙에서
		m_x = 240;
		m_y = 314;
		
		m_spriteEffect.setScale(0.5f);
		
		// Opacity 0 keeps the hit image hidden until the 0.25 s CCFadeIn in onStart.
		m_spriteHit.setOpacity(0);

		// The hit image is added first, so the ssak image, added after it at the same point, is
		// drawn on top.
		AddChildCenter(this, m_spriteHit, m_x, m_y);
		AddChildCenter(this, m_spriteEffect, m_x, m_y);

		m_action = CCSequence.actions(CCScaleTo.action(0.25f, 1.0f),
				CCDelayTime.action(1.00f),
				CCCallFunc.action(this, "onEnd")
				);
	}

	@Override
	public void onPause()
	{
		// Both sprites are paused and resumed together so the fade and the scale stay in step.
		if (m_bStart == false)
			return;

		m_spriteHit.pauseSchedulerAndActions();
		m_spriteEffect.pauseSchedulerAndActions();
	}

	@Override
	public void onResume()
	{
		if (m_bStart == false)
			return;

		m_spriteHit.resumeSchedulerAndActions();
		m_spriteEffect.resumeSchedulerAndActions();
	}

	@Override
	public void onStart()
	{
		super.onStart();

		SoundPlayManager.fn_싹슬(m_iUser);

		m_spriteHit.runAction(CCFadeIn.action(0.25f));
		m_spriteEffect.runAction(m_action);
	}
}

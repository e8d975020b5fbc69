/*
 * Shows the jjok image beside the floor slot given by the caller and plays the jjok sound when
 * started. The image grows from 0.5 to 1.0 scale, and onEnd is called after a 0.75 s hold, for
 * 1.00 s in total.
 */
package com.braterix.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class EffectJjok extends Effect_Base
{
	CCSprite m_spriteEffect;

	CCSequence m_action;

	int m_iUser;

	//슬롯번호(몇번카드가 쪽이되었는지)
	public EffectJjok(int user_type, int slot, Listener listener)
	{
		m_spriteEffect = MakeSprite("effect/jjok.png");

		m_Listener = listener;
		m_iUser = user_type;

		// Slot coordinates are shifted 79 to the right and 40 up, matching the placement used by
		// EffectJabbuk.
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(slot) + 79;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(slot) + 40;

		m_spriteEffect.setScale(0.5f);

		AddChildCenter(this, m_spriteEffect, m_x, m_y);

		m_action = CCSequence.actions(CCScaleTo.action(0.25f, 1.0f),
				CCDelayTime.action(0.75f),
				CCCallFunc.action(this, "onEnd")
				);
	}

	@Override
	public void onPause()
	{
		// Skipped before start, when no action is running yet.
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

		SoundPlayManager.fn_쪽(m_iUser);

		m_spriteEffect.runAction(m_action);
	}
}

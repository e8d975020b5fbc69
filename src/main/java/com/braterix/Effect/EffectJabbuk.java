/*
 * Pops the jabbuk image up next to one slot of the opened floor cards and plays its sound on
 * start. The image scales from half to full size, and onEnd is called 1.00 s later (0.25 s of
 * scaling plus 0.75 s of delay).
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

public class EffectJabbuk extends Effect_Base
{
	CCSprite m_spriteEffect;

	CCSequence m_action;

	int m_iUser;

	//슬롯번호(이펙트를 표시할 바닥 슬롯)
	public EffectJabbuk(int user_type, int slot, Listener listener)
	{
		m_spriteEffect = MakeSprite("effect/jabbuk.png");

		m_Listener = listener;
		m_iUser = user_type;

		// The image centre is offset by (+79, +40) from the slot's coordinates, so a slot at (100,
		// 200) places it at (179, 240).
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
		// Returns early until started, when no action exists to pause.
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

		//자뻑 사운드
		SoundPlayManager.fn_자뻑(m_iUser);
		
		m_spriteEffect.runAction(m_action);
	}
}

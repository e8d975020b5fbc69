/*
 * Shows a popup box with a 흔들었습니다 label and three card images, shakes the box left and right,
 * waits, and then calls onEnd; the sound plays when the effect starts. The length of each move and
 * the closing delay both come from Manager_uac8cuc784uc18dub3c4, so the timing is set outside this
 * class.
 */
package com.braterix.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_uac8cuc784uc18dub3c4;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class EffectShake extends Effect_Base
{
	CCSprite m_spriteEffect;

	CCSequence m_action;

	int m_iUser;

	public EffectShake(int user_type, int card_type,int card_type2,int card_type3, Listener listener)
	{
		m_spriteEffect = CCSprite.sprite("popup/pop_box1.png");

		m_Listener = listener;
		m_iUser = user_type;

		m_x = 49;
		m_y = 192;

		// Each card_type is turned into an image through Card.GetFileName. The three cards are
		// laid out 114 apart, at x 26, 140 and 254 inside the box.
		CCSprite spriteCard = MakeSprite(Card.GetFileName(card_type));
		CCSprite spriteCard2 = MakeSprite(Card.GetFileName(card_type2));
		CCSprite spriteCard3 = MakeSprite(Card.GetFileName(card_type3));
		
		AddChild(this, m_spriteEffect, m_x, m_y);
		AddChild(m_spriteEffect, MakeLabel("흔들었습니다", 382, 36, CENTER, 32, ccBLACK3), 0, 32);
		
		AddChild(m_spriteEffect, spriteCard, 26, 98);
		AddChild(m_spriteEffect, spriteCard2, 140, 98);
		AddChild(m_spriteEffect, spriteCard3, 254, 98);

		float fValue = Manager_uac8cuc784uc18dub3c4.Shake();
		CCMoveBy moveLeft = CCMoveBy.action(fValue, CGPoint.ccp(-10, 0));
		CCMoveBy moveRight = CCMoveBy.action(fValue, CGPoint.ccp(20, 0));
		CCDelayTime delay = CCDelayTime.action(Manager_uac8cuc784uc18dub3c4.ShakeDelay());

		CCCallFunc action = CCCallFunc.action(this, "onEnd");
		// The moves on x are -10, +20, -20, +20, -20, +20 and -10, which sum to 0. The box
		// therefore ends where it started, after seven moves of fValue seconds each followed by
		// the delay.
		m_action = CCSequence.actions(moveLeft, moveRight, moveRight.reverse(), moveRight, moveRight.reverse(), moveRight, moveLeft, delay, action);
	}

	@Override
	public void onPause()
	{
		if (m_bStart == false) return;
		if (m_spriteEffect != null)
			m_spriteEffect.pauseSchedulerAndActions();
	}

	@Override
	public void onResume()
	{
		if (m_bStart == false) return;
		if (m_spriteEffect != null)
			m_spriteEffect.resumeSchedulerAndActions();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		SoundPlayManager.fn_흔들기(m_iUser);
		m_spriteEffect.runAction(m_action);
	}
}

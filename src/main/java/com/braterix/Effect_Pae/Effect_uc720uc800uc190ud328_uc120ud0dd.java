/*
 * Lifts a hand card next to its floor slot at scale 1.0, holds it for UserClosedGetDelay, then
 * onEnd removes the effect and calls the listener. The target point is worked out once, in the
 * constructor.
 */
package com.braterix.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_uac8cuc784uc18dub3c4;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

/**
 * The user's twin of Effect_ucef4uc190ud328_uc120ud0dd: lifts the chosen hand card beside the
 * floor slot it goes to; it is already face up, so there is no turn.
 */
public class Effect_uc720uc800uc190ud328_uc120ud0dd extends Effect_Base {

	CCSequence m_action;

	Card m_Card;
	
	public Effect_uc720uc800uc190ud328_uc120ud0dd(Card _Card,int _iSlot,Listener listener)
	{
		m_Listener = listener;
		m_Card = _Card;

		this.addChild(m_Card);

		// Bonus and bomb cards go to one fixed point above the hand instead of a slot position.
		if (m_Card.m_bBonusPee || m_Card.m_bBombPee)
		{
			m_x = 189;
			m_y = Cocos2dManager.ConvertY(this, 530);
		}
		else
		{
			// Slots 0 to 3, 8 and 10 place the card 50 right of the slot, and slots 4 to 7, 9 and
			// 11 place it 50 left; in both cases y is the slot's minus 100 before ConvertY. A slot
			// at x 300 sends the card to 350 or 250. Any other slot index leaves m_x and m_y at 0.
			switch(_iSlot)
			{
			case 0:
			case 1:
			case 2:
			case 3:
			case 8:
			case 10:
				m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(_iSlot)+50;
				m_y = Cocos2dManager.ConvertY(this, S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(_iSlot)-100);
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 9:
			case 11:
				m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(_iSlot)-50;
				m_y = Cocos2dManager.ConvertY(this, S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(_iSlot)-100);
				break;
			}
		}

		float speed = Manager_uac8cuc784uc18dub3c4.UserClosedGet();
		float DelaySpeed = Manager_uac8cuc784uc18dub3c4.UserClosedGetDelay();
		
		// The card reaches scale 1.0 while moving, and the delay keeps it there before onEnd.
		m_action = CCSequence.actions(
					CCSpawn.actions(CCMoveTo.action(speed, CGPoint.ccp(m_x, m_y)),CCScaleTo.action(speed,1.0f)),
					CCDelayTime.action(DelaySpeed),
					CCCallFunc.action(this, "onEnd")
				);
	}

	@Override
	public void onPause() 
	{
		if (m_bStart)
		{
			m_Card.pauseSchedulerAndActions();
		}
	}
	
	@Override
	public void onResume() 
	{
		if (m_bStart)
		{
			m_Card.resumeSchedulerAndActions();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		
		SoundPlayManager.fn_패_이동();
		m_Card.runAction(m_action);
	}
}

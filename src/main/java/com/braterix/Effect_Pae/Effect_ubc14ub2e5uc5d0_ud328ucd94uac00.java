package com.braterix.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_uac8cuc784uc18dub3c4;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;

/**
 * Lands a card just added to a floor slot: it swells and settles where the slot put it, louder the
 * more cards the slot holds. The card stays in the slot.
 */
public class Effect_ubc14ub2e5uc5d0_ud328ucd94uac00 extends Effect_Base {
	
	CCSequence m_action;
	Card m_Card;
	int m_iUser;
	int m_iCount;
	
	public Effect_ubc14ub2e5uc5d0_ud328ucd94uac00(int _iUser,Card _Card,int _iSlot,Listener listener)
	{
		m_Listener = listener;
		m_Card = _Card;
		m_iUser = _iUser;
		// The card is already in the slot, so the count includes it: 1 means it landed on an empty
		// slot.
		m_iCount = S.G.m_카드매니저.m_BadakOpenedSlot.GetCardCount(_iSlot);
		
		// A card alone on its slot lands at the empty-floor pace.
		float speed = (m_iCount > 1) ? Manager_uac8cuc784uc18dub3c4.BadakOpenedAddAnimation() : Manager_uac8cuc784uc18dub3c4.SelectCardPutDownNone();
		
		// No addChild: the card stays in its slot and only its scale runs, up to 1.15 ×
		// MIDDLESCALE and back, each half taking speed.
		m_action = CCSequence.actions(
					CCScaleTo.action(speed,Card.MIDDLESCALE*1.15f),
					CCScaleTo.action(speed,Card.MIDDLESCALE),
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
	public void onStart() 
	{
		super.onStart();
		
		// Three or more cards, two cards, or one each get their own sound.
		if (m_iCount > 2)
			SoundPlayManager.fn_패_강함();
		else if (m_iCount == 2)
			SoundPlayManager.fn_패_기본();
		else
			SoundPlayManager.fn_패_빈곳();
		
		m_Card.runAction(m_action);
	}

}

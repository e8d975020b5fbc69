/*
 * Shrinks and fades the card together at the empty-floor pace. Then onEnd removes the effect,
 * taking the card inside it along, and calls the listener.
 */
package com.braterix.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_uac8cuc784uc18dub3c4;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;

/**
 * Plays the blank card a bomb left in the hand: it shrinks away and leaves with the effect, as it
 * belongs nowhere.
 */
public class Effect_ube48ubc14ub2e5ud328 extends Effect_Base {
	
	CCSequence m_action;
	Card m_Card;
	
	public Effect_ube48ubc14ub2e5ud328(Card _Card,Listener listener)
	{
		m_Listener = listener;
		m_Card = _Card;

		this.addChild(m_Card);
		
		float speed = Manager_uac8cuc784uc18dub3c4.SelectCardPutDownNone();
		
		// Scale and fade share one duration, so the card is fully transparent just as it reaches
		// zero size.
		m_action = CCSequence.actions(
					CCSpawn.actions(CCScaleTo.action(speed,0.0f),CCFadeOut.action(speed)),
					CCCallFunc.action(this, "onEnd")
				);
	}
	
	@Override
	public void onPause() 
	{
		// Only a started effect pauses the card, as the action is not on the card before onStart.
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
		// The sound starts with the action, not at its end.
		SoundPlayManager.fn_패_빈곳();
		m_Card.runAction(m_action);
	}

}

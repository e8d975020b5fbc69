/*
 * Lines up to three cards in a row 50 units apart, starting from the first card's position, and
 * then ends the effect. onStart turns every card face-up. When a middle card exists, onStart
 * slides it to x+50, and its finished action calls Card3Move to slide the last card to x+100. With
 * no middle card, Card3Move2 slides the last card straight to x+50. Both paths end with a delay
 * and then onEnd.
 */
package com.braterix.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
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

public class Effect_uc720uc800uc190ud328_ud3edud0c4ud328_uc774ub3d9 extends Effect_Base {

	CCSequence m_action;
	/**
	 * Both durations come from Manager_uac8cuc784uc18dub3c4 once, at construction: m_Speed times
	 * every move and scale, and m_DelaySpeed is the wait before onEnd.
	 */
	float m_Speed,m_DelaySpeed;
	Card m_Card1,m_Card2,m_Card3;
	
	public Effect_uc720uc800uc190ud328_ud3edud0c4ud328_uc774ub3d9(Card _Card1,Card _Card2,Card _Card3,Listener listener)
	{
		m_Listener = listener;
		m_Card1 = _Card1;
		m_Card2 = _Card2;
		m_Card3 = _Card3;
		// The first card's position is the anchor of the row and that card never moves. With card1
		// at x=200, card2 ends at 250 and card3 at 300; if card2 is null, card3 ends at 250.
		m_x = m_Card1.getPosition().x;
		m_y = m_Card1.getPosition().y;

		this.addChild(m_Card1);

		// Card2 is optional and every later use checks it for null. Card1 and card3 are used
		// without checks, so they must be non-null.
		if (m_Card2!=null)
			this.addChild(m_Card2);

		this.addChild(m_Card3);
		
		m_Speed = Manager_uac8cuc784uc18dub3c4.BombCardMove();
		m_DelaySpeed = Manager_uac8cuc784uc18dub3c4.BombCardMoveDelay();
		
		// This sequence is built here but runs only in onStart, and only when card2 exists.
		// CCCallFunc finds Card3Move by its name string, so renaming that method breaks the chain.
		m_action = CCSequence.actions(
					CCSpawn.actions(CCMoveTo.action(m_Speed, CGPoint.ccp(m_x+50, m_y)),CCScaleTo.action(m_Speed,1.0f)),
					CCCallFunc.action(this, "Card3Move")
				);
	}
	
	public void Card3Move()
	{
		CCSequence _action = CCSequence.actions(
					CCSpawn.actions(CCMoveTo.action(m_Speed, CGPoint.ccp(m_x+100, m_y)),CCScaleTo.action(m_Speed,1.0f)),
					CCDelayTime.action(m_DelaySpeed),
					CCCallFunc.action(this, "onEnd")
				);
		
		SoundPlayManager.fn_패_이동();
		m_Card3.runAction(_action);
	}
	
	/**
	 * Does the same as Card3Move but targets x+50, which fills the middle place when there is no
	 * second card.
	 */
	public void Card3Move2()
	{
		CCSequence _action = CCSequence.actions(
					CCSpawn.actions(CCMoveTo.action(m_Speed, CGPoint.ccp(m_x+50, m_y)),CCScaleTo.action(m_Speed,1.0f)),
					CCDelayTime.action(m_DelaySpeed),
					CCCallFunc.action(this, "onEnd")
				);
		
		SoundPlayManager.fn_패_이동();
		m_Card3.runAction(_action);
	}


	@Override
	public void onPause() 
	{
		// Card1 never runs an action, so only cards 2 and 3 are paused. Before onStart nothing is
		// running, so nothing is paused.
		if (m_bStart)
		{
			if (m_Card2!=null)
				m_Card2.pauseSchedulerAndActions();
			
			m_Card3.pauseSchedulerAndActions();
		}
	}
	
	@Override
	public void onResume() 
	{
		if (m_bStart)
		{
			if (m_Card2!=null)
				m_Card2.resumeSchedulerAndActions();
			
			m_Card3.resumeSchedulerAndActions();
		}
	}
	
	@Override
	public void onStart() 
	{
		super.onStart();
		
		m_Card1.HideCardBack();
		if (m_Card2!=null)
			m_Card2.HideCardBack();
		m_Card3.HideCardBack();
		
		if (m_Card2!=null)
		{
			SoundPlayManager.fn_패_이동();
			m_Card2.runAction(m_action);
		}
		else
		{
			Card3Move2();
		}
	}

	
	
}

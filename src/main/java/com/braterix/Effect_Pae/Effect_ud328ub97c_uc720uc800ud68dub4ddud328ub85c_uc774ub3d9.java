/*
 * Moves one card to a given point while shrinking it to Card.SMALLSCALE, then ends the effect. The
 * constructor stores the target, passing only its y through Cocos2dManager.ConvertY, and builds
 * the action. onStart plays the move sound and runs that action on the card.
 */
package com.braterix.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_uac8cuc784uc18dub3c4;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

public class Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9 extends Effect_Base {
	
	CCSequence m_action;
	Card m_Card;
	
	public Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(Card _Card,CGPoint point,Listener listener)
	{
		m_Listener = listener;
		m_Card = _Card;

		m_x = point.x;
		m_y = Cocos2dManager.ConvertY(this, point.y);
		
		this.addChild(m_Card);
		
		// The move and the scale share this single duration, so they finish together just before
		// onEnd.
		float speed = Manager_uac8cuc784uc18dub3c4.CardToUserOpened();
		
		m_action = CCSequence.actions(
					CCSpawn.actions(CCMoveTo.action(speed, CGPoint.ccp(m_x, m_y)),CCScaleTo.action(speed,Card.SMALLSCALE)),
					CCCallFunc.action(this, "onEnd")
				);
	}
	
	@Override
	public void onPause() 
	{
		// The card runs no action until onStart, so pausing and resuming only take effect once the
		// effect has started.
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
		SoundPlayManager.fn_패_이동();
		m_Card.runAction(m_action);
	}

}

package com.braterix.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.braterix.Assist.S;
import com.braterix.Game.BadakOpenedSlot;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_uac8cuc784uc18dub3c4;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

/**
 * Moves a card onto a floor slot, where the next card of the slot lies, at floor size; the caller
 * then adds it to the slot.
 */
public class Effect_uc720uc800uc190ud328_ubc14ub2e5uc73cub85c_uc774ub3d9 extends Effect_Base {
	
	CCSequence m_action;
	Card m_Card;
	
	public Effect_uc720uc800uc190ud328_ubc14ub2e5uc73cub85c_uc774ub3d9(Card _Card,int _iSlot,Listener listener)
	{
		m_Listener = listener;
		m_Card = _Card;

		BadakOpenedSlot slot = S.G.m_카드매니저.m_BadakOpenedSlot;
		// The slot's top card lies GetDrawDepth from the slot's corner; the new one goes one step
		// further.
		int depth = slot.GetDrawDepth(_iSlot) + 11;
		// Both axes take the same depth, so the cards step diagonally: a top card at 22 puts this
		// one at 33, and a slot at (100, 200) gives (133, 233) before ConvertY.
		m_x = slot.GetSlotX(_iSlot) + depth;
		m_y = Cocos2dManager.ConvertY(this, slot.GetSlotY(_iSlot) + depth);
		
		this.addChild(m_Card);
		
		float speed = Manager_uac8cuc784uc18dub3c4.SelectCardPutDown();
		
		// Ends upright at MIDDLESCALE, the size the floor-add effect settles to.
		m_action = CCSequence.actions(
					CCSpawn.actions(CCMoveTo.action(speed, CGPoint.ccp(m_x, m_y)),CCScaleTo.action(speed,Card.MIDDLESCALE),CCRotateTo.action(speed,0)),
					CCCallFunc.action(this, "onEnd")
				);
	}
	
	@Override
	public void onPause() 
	{
		// Nothing runs on the card before onStart.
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
		// Shown face up before it starts to move.
		m_Card.HideCardBack();
		m_Card.runAction(m_action);
	}

}

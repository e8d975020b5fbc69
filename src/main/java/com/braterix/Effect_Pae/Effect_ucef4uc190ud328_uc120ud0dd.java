/*
 * Moves one card to a point beside a floor slot, flips it face-up with a two-stage camera
 * rotation, waits, and then ends. The constructor picks the target point and builds the whole
 * action chain, and onStart plays the move sound and runs it. AnchorPointChange, called partway
 * through the chain, moves the anchor to the card's centre so the flip turns about the middle.
 * onEnd undoes that shift before calling the base onEnd.
 */
package com.braterix.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_uac8cuc784uc18dub3c4;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.camera.CCOrbitCamera;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

public class Effect_ucef4uc190ud328_uc120ud0dd extends Effect_Base {

	CCSequence m_action;

	Card m_Card;
	
	public Effect_ucef4uc190ud328_uc120ud0dd(Card _Card,int _iSlot,Listener listener)
	{
		m_Listener = listener;
		m_Card = _Card;

		this.addChild(m_Card);

		
		// A card flagged m_bBonusPee or m_bBombPee ignores the slot and goes to the fixed point
		// x=189, y=ConvertY(50).
		if (m_Card.m_bBonusPee || m_Card.m_bBombPee)
		{
			m_x = 189;
			m_y = Cocos2dManager.ConvertY(this, 50);
		}
		else
		{
			//선택한 카드의 위치를 구한다.
			switch(_iSlot)
			{
			// Slots in this group place the card 50 to the right of the slot's x, and the other
			// group places it 50 to the left. Both use the slot's y minus 100. For example, a slot
			// at x=300 gives 350 here and 250 in the other group. Only slots 0 to 11 set a target.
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

		// Three separate durations are used: speed times the move and scale, AniSpeed times each
		// half of the flip, and DelaySpeed is the wait before onEnd.
		float speed = Manager_uac8cuc784uc18dub3c4.ComClosedGet();
		float AniSpeed = Manager_uac8cuc784uc18dub3c4.BadakClosedCardTurn();
		float DelaySpeed = Manager_uac8cuc784uc18dub3c4.BadakClosedCardTurnDelay();
		
		// The first orbit turns the card from 0 to 90 degrees, so it is edge-on when SpriteChange
		// shows its face. The second orbit runs from 270 to 360 degrees to finish the turn.
		m_action = CCSequence.actions(
					CCSpawn.actions(CCMoveTo.action(speed, CGPoint.ccp(m_x, m_y)),CCScaleTo.action(speed,1.0f)),
					CCCallFunc.action(this, "AnchorPointChange"),
					CCOrbitCamera.action(AniSpeed, 1, 0, 0, 90, 0, 0),
					CCCallFunc.action(this, "SpriteChange"),
					CCOrbitCamera.action(AniSpeed, 1, 0, 270, 90, 0, 0),
					CCDelayTime.action(DelaySpeed),
					CCCallFunc.action(this, "onEnd")
				);
	}
	
	public void AnchorPointChange()
	{
		float _x = m_Card.getPosition().x;
		float _y = m_Card.getPosition().y;
		
		// The centre anchor is offset by (+51,-79) here, and onEnd restores anchor (0,1) with the
		// inverse (-51,+79). The two pairs must stay matched, or the card is left displaced after
		// the effect.
		m_Card.setAnchorPoint(0.5f, 0.5f);		
		m_Card.setPosition(_x+51, _y-79);
	}
	
	public void SpriteChange()
	{
		SoundPlayManager.fn_패_뒤집기();
		m_Card.HideCardBack();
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
	
	@Override
	public void onEnd()
	{
		float _x = m_Card.getPosition().x;
		float _y = m_Card.getPosition().y;
		
		m_Card.setAnchorPoint(0, 1);		
		m_Card.setPosition(_x-51, _y+79);
		
		super.onEnd();
	}

	
	
}

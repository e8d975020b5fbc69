/*
 * Flips the card by orbiting the camera around it. The first orbit turns it edge-on, SpriteChange
 * swaps the face while the card is unseen, and the second orbit brings it back. A short delay then
 * holds the card before onEnd removes the effect and calls the listener.
 */
package com.braterix.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_uac8cuc784uc18dub3c4;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.camera.CCOrbitCamera;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;

/**
 * Turns the card taken from the floor pile face up where it lies, in two 90-degree camera halves.
 */
public class Effect_ubc14ub2e5uae30ub9acud328_ud328ub4a4uc9d1uae30 extends Effect_Base {

	CCSequence m_action;

	Card m_Card;
	
	public Effect_ubc14ub2e5uae30ub9acud328_ud328ub4a4uc9d1uae30(Card _Card,Listener listener)
	{
		m_Listener = listener;
		m_Card = _Card;

		this.addChild(m_Card);

		float AniSpeed = Manager_uac8cuc784uc18dub3c4.BadakClosedCardTurn();
		float DelaySpeed = Manager_uac8cuc784uc18dub3c4.BadakClosedCardTurnDelay();
		
		// The second orbit starts at 270 and adds 90, ending at 360, so the card faces forward
		// again rather than mirrored.
		m_action = CCSequence.actions(
					CCOrbitCamera.action(AniSpeed, 1, 0, 0, 90, 0, 0),
					CCCallFunc.action(this, "SpriteChange"),
					CCOrbitCamera.action(AniSpeed, 1, 0, 270, 90, 0, 0),
					CCDelayTime.action(DelaySpeed),
					CCCallFunc.action(this, "onEnd")
				);
	}
	
	/**
	 * Called by name through CCCallFunc, so it must stay public and keep this name; the flip sound
	 * plays here, at the midpoint.
	 */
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
		
		m_Card.runAction(m_action);
	}
}

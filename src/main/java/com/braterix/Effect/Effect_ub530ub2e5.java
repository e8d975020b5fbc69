/*
 * Pops the ddadak image over a slot of the opened badak area, growing from half to full size, then
 * calls onEnd; fn_따닥 plays for theUser when it starts. The slot position is read only in the
 * constructor, so later slot changes do not move the image.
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

public class Effect_ub530ub2e5 extends Effect_Base {
	CCSprite					m_spriteEffect;
	int							m_iUser;
	CCSequence					m_action;


	public Effect_ub530ub2e5( int theUser, int theSlot, Listener theListener ) {
		super();

		m_Listener = theListener;

		m_iUser = theUser;

		// Anchored 79 right and 40 up from the slot's GetSlotX and GetSlotY; a slot at (100, 200)
		// gives (179, 240).
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX( theSlot ) + 79;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY( theSlot ) + 40;

		m_spriteEffect= MakeSprite( "effect/ddadak.png" );
		m_spriteEffect.setScale( 0.5f );

		AddChildCenter( this, m_spriteEffect, m_x, m_y );

		// Shorter than the centred effects: 0.25 s grow plus 0.75 s hold, so onEnd fires at 1.0 s.
		m_action = CCSequence.actions(
									CCScaleTo.action( 0.25f, 1.0f ),
									CCDelayTime.action( 0.75f ),
									CCCallFunc.action( this, "onEnd" )
									);
	}	
	

	@Override
	public void onPause() {
		if ( !m_bStart ) return;
			
		m_spriteEffect.pauseSchedulerAndActions();
	}

	@Override
	public void onResume() {
		if ( !m_bStart ) return;

		m_spriteEffect.resumeSchedulerAndActions();
	}

	@Override
	public void onStart() {
		super.onStart ();

		SoundPlayManager.fn_따닥( m_iUser );

		m_spriteEffect.runAction( m_action );
	}

}

/*
 * Pops the bbuk image over an opened badak slot in the same way as the ddadak effect, growing from
 * half to full size over 0.25 s and calling onEnd after a further 0.75 s. theType is kept only to
 * pick the sound: fn_뻑 receives both theUser and theType.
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

public class Effect_ubed1 extends Effect_Base {
	CCSprite					m_spriteEffect;
	CCSequence					m_action;
	int							m_iUser;
	int							m_iType;


	public Effect_ubed1( int theUser, int theType, int theSlot, Listener theListener ) {
		super();

		m_Listener = theListener;

		m_iUser = theUser;
		m_iType = theType;

		// Position is fixed at construction, offset 79 and 40 from the slot's coordinates; a slot
		// at (100, 200) gives (179, 240).
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX( theSlot ) + 79;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY( theSlot ) + 40;

		m_spriteEffect= MakeSprite( "effect/bbuk.png" );
		m_spriteEffect.setScale( 0.5f );

		AddChildCenter( this, m_spriteEffect, m_x, m_y );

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

		SoundPlayManager.fn_뻑( m_iUser, m_iType );

		m_spriteEffect.runAction( m_action );
	}

}

/*
 * Plays a centred pop-up whose image is picked by theGo: the image grows from half size to full
 * while turning once, and a hit flash fades in, holds and fades out behind it. The constructor
 * builds both sprites and both action sequences; onStart plays the sound and runs them, and the
 * end of the spin sequence calls onEnd. onPause and onResume freeze and restart both sprites only
 * once m_bStart is set.
 */
package com.braterix.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCSprite;

public class Effect_uace0 extends Effect_Base {
	CCSprite					m_spriteEffect;
	CCSprite					m_spriteHit;
	int							m_iUser;
	int							m_iGo;
	CCSequence					m_action;
	CCSequence					m_actionHit;


	public Effect_uace0( int theUser, int theGo, Listener theListener ) {
		super();

		m_Listener = theListener;
		
		m_iUser = theUser;
		m_iGo = theGo;

		// Centre point 240, 314, half of 480 and 628 by integer division; both sprites are placed
		// here.
		m_x = 480/2;
		m_y = 628/2;
		
		m_spriteHit= MakeSprite( "effect/hit.png" );
		m_spriteHit.setOpacity( 0 );

		// theGo is formatted into the file name, so theGo 3 loads effect/3go.png; an image must
		// exist for each value passed in.
		m_spriteEffect= MakeSprite( String.format( "effect/%dgo.png", m_iGo ) );
		m_spriteEffect.setScale( 0.5f );

		AddChildCenter( this, m_spriteHit, m_x, m_y );
		AddChildCenter( this, m_spriteEffect, m_x, m_y );
		
		// Timeline: 0.25 s grow with a 360 degree turn, 1.0 s hold, then onEnd at 1.25 s.
		// CCCallFunc finds onEnd by its name, so the method must keep that name.
		m_action = CCSequence.actions(
									CCSpawn.actions( CCScaleTo.action( 0.25f, 1.0f ), CCRotateBy.action( 0.25f, 360 ) ),
									CCDelayTime.action( 1.0f ),
									CCCallFunc.action( this, "onEnd" )
									);

		// Lasts 0.25 + 0.75 + 0.25 = 1.25 s, so the flash is gone just as onEnd fires.
		m_actionHit = CCSequence.actions(
									CCFadeIn.action( 0.25f ),
									CCDelayTime.action( 0.75f ),
									CCFadeOut.action( 0.25f )
									);
	}	
	

	@Override
	public void onPause() {
		if ( !m_bStart ) return;
			
		m_spriteHit.pauseSchedulerAndActions();
		m_spriteEffect.pauseSchedulerAndActions();
	}

	@Override
	public void onResume() {
		if ( !m_bStart ) return;

		m_spriteHit.resumeSchedulerAndActions();
		m_spriteEffect.resumeSchedulerAndActions();
	}

	@Override
	public void onStart() {
		super.onStart ();

		SoundPlayManager.fn_고( m_iUser, m_iGo );

		m_spriteEffect.runAction( m_action );
		m_spriteHit.runAction( m_actionHit );
	}

}

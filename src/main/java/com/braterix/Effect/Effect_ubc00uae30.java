/*
 * Shows the push image at the centre over a hit flash and plays fn_밀기. The image grows from half
 * to full size in 0.25 s and onEnd follows a 1.0 s hold, at 1.25 s.
 */
package com.braterix.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_ubc00uae30 extends Effect_Base {
	CCSprite					m_spriteEffect;
	CCSprite					m_spriteHit;
	CCSequence					m_action;


	public Effect_ubc00uae30( Listener theListener ) {
		super();

		m_Listener = theListener;
		
		m_x = 480/2;
		m_y = 628/2;
		
		m_spriteEffect= MakeSprite( "effect/push.png" );
		m_spriteEffect.setScale( 0.5f );
		m_spriteHit= MakeSprite( "effect/hit.png" );
		m_spriteHit.setOpacity( 0 );

		AddChildCenter( this, m_spriteHit, m_x, m_y );
		AddChildCenter( this, m_spriteEffect, m_x, m_y );
		
		m_action = CCSequence.actions(
									CCScaleTo.action( 0.25f, 1.0f ),
									CCDelayTime.action( 1.0f ),
									CCCallFunc.action( this, "onEnd" )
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

		SoundPlayManager.fn_밀기();

		// The flash action is built here rather than stored and only fades in; unlike the other
		// effects, this class never fades it out again.
		m_spriteHit.runAction( CCFadeIn.action( 0.25f ) );
		m_spriteEffect.runAction( m_action );
	}

}

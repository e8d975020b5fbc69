/*
 * Pops the levelup image at the centre 240, 314 with fn_레벨업 and then ends; it takes no user or
 * type, so the same image and sound play each time. Growth from half to full size takes 0.25 s,
 * followed by a 1.0 s hold before onEnd.
 */
package com.braterix.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_ub808ubca8uc5c5 extends Effect_Base {
	CCSprite					m_spriteEffect;
	CCSequence					m_action;


	public Effect_ub808ubca8uc5c5( Listener theListener ) {
		super();

		m_Listener = theListener;

		m_x = 480/2;
		m_y = 628/2;

		m_spriteEffect= MakeSprite( "effect/levelup.png" );
		m_spriteEffect.setScale( 0.5f );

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
			
		// Only the sprite is paused, since the one running action, including the onEnd callback,
		// lives on it.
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

		SoundPlayManager.fn_레벨업();

		m_spriteEffect.runAction( m_action );
	}

}

/*
 * Pops the nagari image at the centre, growing from half to full size in 0.25 s and holding 1.0 s
 * before onEnd at 1.25 s. It has no hit flash and takes nothing but the listener.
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

public class Effect_ub098uac00ub9ac extends Effect_Base {
	CCSprite					m_spriteEffect;
	CCSequence					m_action;

	public Effect_ub098uac00ub9ac( Listener theListener ) {
		super();

		m_Listener = theListener;
		
		m_x = 480/2;
		m_y = 628/2;
		
		m_spriteEffect= MakeSprite( "effect/nagari.png" );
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

		// The sound argument is read from S.G.m_i현재게임선 when the effect starts, not when it is
		// built.
		SoundPlayManager.fn_나가리( S.G.m_i현재게임선 );

		m_spriteEffect.runAction( m_action );
	}

}

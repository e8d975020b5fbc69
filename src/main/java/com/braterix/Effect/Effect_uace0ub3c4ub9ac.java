/*
 * Shows the fixed godori image at the centre with the same grow-and-spin pop and hit flash as the
 * numbered variant, and plays fn_고도리 for the user given. Before animating, onStart hides both
 * m_sprite컴_고비상 and m_sprite유저_고비상, the markers Effect_ube44uc0c1 turns visible for its type 4.
 * onEnd is reached through the callback at the end of m_action.
 */
package com.braterix.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Assist.S;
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

public class Effect_uace0ub3c4ub9ac extends Effect_Base {
	CCSprite					m_spriteEffect;
	CCSprite					m_spriteHit;
	int							m_iUser;
	CCSequence					m_action;
	CCSequence					m_actionHit;


	public Effect_uace0ub3c4ub9ac( int theUser, Listener theListener ) {
		super();

		m_Listener = theListener;
		
		m_iUser = theUser;

		m_x = 480/2;
		m_y = 628/2;
		
		m_spriteHit= MakeSprite( "effect/hit.png" );
		m_spriteHit.setOpacity( 0 );

		m_spriteEffect= MakeSprite( "effect/godori.png" );
		m_spriteEffect.setScale( 0.5f );

		AddChildCenter( this, m_spriteHit, m_x, m_y );
		AddChildCenter( this, m_spriteEffect, m_x, m_y );
		
		// onEnd fires 1.25 s after onStart: 0.25 s grow and spin, then a 1.0 s hold; the 1.25 s
		// hit flash ends at the same moment.
		m_action = CCSequence.actions(
									CCSpawn.actions( CCScaleTo.action( 0.25f, 1.0f ), CCRotateBy.action( 0.25f, 360 ) ),
									CCDelayTime.action( 1.0f ),
									CCCallFunc.action( this, "onEnd" )
									);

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

		// 고비상 표시 숨기기
		S.G.m_카드매니저.m_sprite컴_고비상.setVisible( false );
		// Both sides' markers are cleared whatever theUser is, so neither stays on screen once
		// this effect starts.
		S.G.m_카드매니저.m_sprite유저_고비상.setVisible( false );

		SoundPlayManager.fn_고도리( m_iUser );

		m_spriteEffect.runAction( m_action );
		m_spriteHit.runAction( m_actionHit );
	}

}

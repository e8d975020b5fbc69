/*
 * Announces a type-dependent result: theType 2 to 5 selects one of four images, which slides up
 * from (180, 288) to (180, 568) while fading in, with a hit flash at the centre. Unlike the
 * centred effects, the ending is timed by a sequence run on this node itself rather than on the
 * sprite, so onPause and onResume freeze the node as well as both sprites. The sound is chosen
 * from theUser and theType.
 */
package com.braterix.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Effect_uad11 extends Effect_Base {
	CCSprite					m_spriteEffect1;
	CCSprite					m_spriteHit;
	CCSpawn						m_action1;
	CCSequence					m_action2;
	CCSequence					m_actionHit;
	
	int							m_iType;
	int							m_iUser;


	public Effect_uad11( int theType, int theUser, Listener theListener ) {
		super();

		m_Listener = theListener;
		
		m_iUser = theUser;
		m_iType = theType;

		m_spriteHit= MakeSprite( "effect/hit.png" );
		m_spriteHit.setOpacity( 0 );

		switch ( m_iType ) {
			case 2:
				m_spriteEffect1= MakeSprite( "effect/gwangbe.png" );
				break;
			case 3:
				// 3광
				m_spriteEffect1= MakeSprite( "effect/gwang3.png" );
				break;
			case 4:
				// 4광
				m_spriteEffect1= MakeSprite( "effect/gwang4.png" );
				break;
			case 5:
				// 5광
				m_spriteEffect1= MakeSprite( "effect/gwang5.png" );
				break;				
		}
		
		AddChildCenter( this, m_spriteHit, 480/2, 628/2 );
		// AddChild, not AddChildCenter, places it at 180, 288; opacity 0 keeps it hidden until
		// m_action1 fades it in.
		AddChild( this, m_spriteEffect1, 180, 288 );
		m_spriteEffect1.setOpacity( 0 );
		
		// A spawn, so the move and the fade run together and both finish at 0.25 s; it carries no
		// callback.
		m_action1 = CCSpawn.actions(
									CCMoveTo.action( 0.25f, CGPoint.ccp( 180, 568 ) ),
									CCFadeIn.action( 0.25f )
									);
		
		// Run on this node: onEnd fires at 1.25 s, the same moment the 1.25 s hit flash finishes
		// and well after the 0.25 s slide.
		m_action2 = CCSequence.actions(
									CCDelayTime.action( 1.25f ),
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
			
		m_spriteEffect1.pauseSchedulerAndActions();
		// Pausing the node is what holds back the onEnd timer in m_action2.
		pauseSchedulerAndActions();
		m_spriteHit.pauseSchedulerAndActions();
	}

	@Override
	public void onResume() {
		if ( !m_bStart ) return;

		m_spriteEffect1.resumeSchedulerAndActions();
		resumeSchedulerAndActions();
		m_spriteHit.resumeSchedulerAndActions();
	}

	@Override
	public void onStart() {
		super.onStart ();

		SoundPlayManager.fn_광( m_iUser, m_iType );

		m_spriteEffect1.runAction( m_action1 );
		this.runAction( m_action2 );
		m_spriteHit.runAction( m_actionHit );
	}

}

/*
 * Announces a mark of theType for one side, then leaves a lasting marker on the card manager's
 * sprites. The constructor places the image from theUser and theType; onStart checks both closed
 * slots and either ends at once or plays fn_비상 and the grow action, whose callback MarkView turns
 * on the matching marker before calling onEnd. Marker visibility is state shared with
 * Effect_uace0ub3c4ub9ac, which hides the type 4 markers.
 */
package com.braterix.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Assist.D;
import com.braterix.Assist.S;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_ube44uc0c1 extends Effect_Base {
	CCSprite					m_spriteEffect;
	CCSequence					m_action;
	int							m_iType;
	int							m_iUser;

	public Effect_ube44uc0c1( int theUser, int theType, Listener theListener ) {
		super();

		m_Listener = theListener;
		
		m_iUser = theUser;
		m_iType = theType;

		// 1: 홍, 2: 청, 3: 초, 4: 고도리
		if ( m_iUser == D.USER.컴 ) {
			// x depends only on theType, the same way in both branches: type 4 gives
			// (int)(480/3.15f) = 152, any other type gives (int)(480/1.8f) = 266.
			if ( m_iType == 4 ) {
				m_x = (int)(480/3.15f);
			} else {
				m_x = (int)(480/1.8f);
			}
			// y alone tells the sides apart: 46 for D.USER.컴, 628 for any other user.
			m_y = 46;
		} else {
			if ( m_iType == 4 ) {
				m_x = (int)(480/3.15f);
			} else {
				m_x = (int)(480/1.8f);
			}
			m_y = 628;
		}
		
		if ( m_iType == 1 ) {
			m_spriteEffect= MakeSprite( "effect/bisang_hong.png" );
		} else if ( m_iType == 2 ) {
			m_spriteEffect= MakeSprite( "effect/bisang_chung.png" );
		} else if ( m_iType == 3 ) {
			m_spriteEffect= MakeSprite( "effect/bisang_cho.png" );
		} else if ( m_iType == 4 ) {
			m_spriteEffect= MakeSprite( "effect/bisang_godol.png" );
		}

		// The node returned by AddChildCenter starts at scale 0, so m_action grows it from nothing
		// to full size.
		AddChildCenter( this, m_spriteEffect, m_x, m_y ).setScale( 0.0f );
		
		// After a 0.25 s grow and 0.75 s hold, MarkView is called by name instead of onEnd, and
		// MarkView itself ends the effect.
		m_action = CCSequence.actions(
									CCScaleTo.action( 0.25f, 1.0f ),
									CCDelayTime.action( 0.75f ),
									CCCallFunc.action( this, "MarkView" )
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

		int iCardCount1 = S.G.m_카드매니저.m_UserClosedSlot.GetCardCount();
		int iCardCount2 = S.G.m_카드매니저.m_ComClosedSlot.GetCardCount();
		// If either closed slot holds no cards, the effect ends at once with no sound, no image
		// and no marker, since MarkView never runs.
		if ( iCardCount1 == 0 || iCardCount2 == 0 ) {
			onEnd ();
			return;
		}

		SoundPlayManager.fn_비상( m_iUser );

		m_spriteEffect.runAction( m_action );
	}

	/**
	 * Shows one of eight markers chosen by side and theType 1 to 4; any other type shows none but
	 * still ends the effect.
	 */
	public void MarkView() {
		if ( m_iUser == D.USER.컴 ) {
			if ( m_iType == 1 ) {
				S.G.m_카드매니저.m_sprite컴_홍비상.setVisible( true );
			} else if ( m_iType == 2 ) {
				S.G.m_카드매니저.m_sprite컴_청비상.setVisible( true );
			} else if ( m_iType == 3 ) {
				S.G.m_카드매니저.m_sprite컴_초비상.setVisible( true );
			} else if ( m_iType == 4 ) {
				S.G.m_카드매니저.m_sprite컴_고비상.setVisible( true );
			}
		} else {
			if ( m_iType == 1 ) {
				S.G.m_카드매니저.m_sprite유저_홍비상.setVisible( true );
			} else if ( m_iType == 2 ) {
				S.G.m_카드매니저.m_sprite유저_청비상.setVisible( true );
			} else if ( m_iType == 3 ) {
				S.G.m_카드매니저.m_sprite유저_초비상.setVisible( true );
			} else if ( m_iType == 4 ) {
				S.G.m_카드매니저.m_sprite유저_고비상.setVisible( true );
			}
		}
		
		onEnd ();
	}

}

/*
 * Shows nothing: it waits theTime seconds and then calls onEnd, holding the listener back for a
 * set time. The delay runs on this node, so pausing the node stops the countdown; theTime 2.0
 * paused after 0.5 s still waits 1.5 s after resuming.
 */
package com.braterix.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;

public class Effect_ub51cub808uc774 extends Effect_Base {
	CCSequence					m_action;

	public Effect_ub51cub808uc774( float theTime, Listener theListener ) {
		super();

		m_Listener = theListener;
		
		m_action = CCSequence.actions(
									CCDelayTime.action( theTime ),
									CCCallFunc.action( this, "onEnd" )
									);

	}

	@Override
	public void onPause() {
		if ( !m_bStart ) return;
		this.pauseSchedulerAndActions();
	}

	@Override
	public void onResume() {
		if ( !m_bStart ) return;
		this.resumeSchedulerAndActions();
	}

	@Override
	public void onStart() {
		super.onStart ();

		this.runAction( m_action );
	}

}

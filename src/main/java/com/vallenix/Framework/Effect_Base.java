package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

import org.cocos2d.nodes.CCDirector;

/**
 * Base of every effect: laid out over the whole screen, started by Effect.Start, and ended by its
 * own actions calling onEnd by name, which removes it and tells its listener.
 */
public class Effect_Base extends Node_Base
{
	public float		m_x, m_y;
	public Listener		m_Listener;
	public boolean		m_bStart;

	public Effect_Base()
	{
		setContentSize(CCDirector.sharedDirector().winSize());
	}

	public void onStart()
	{
		// Subclasses pause and resume their card only once this is set.
		m_bStart = true;
	}

	/**
	 * Called by name from CCCallFunc; the effect leaves the manager and the scene before the
	 * listener runs, so the listener may start the next effect.
	 */
	public void onEnd()
	{
		AceHelper.m_EffectManager.Remove(this);
		// Cleanup also stops the actions of the effect's children.
		if(getParent() != null) getParent().removeChild(this, true);
		if(m_Listener != null) m_Listener.onComplete();
	}

	public void onPause()
	{
	}

	public void onResume()
	{
	}

	// An effect dropped with its scene never calls back.
	public void onDestroy()
	{
		m_Listener = null;
	}
}

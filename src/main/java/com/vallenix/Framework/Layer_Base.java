package com.vallenix.Framework;

import android.view.MotionEvent;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.protocols.CCTouchDelegateProtocol;

/**
 * A screen-sized layer that keeps Node_Base's helpers; once touch is enabled it hears the view's
 * touches while it is in the running scene.
 */
public class Layer_Base extends Node_Base implements CCTouchDelegateProtocol
{
	private boolean m_bTouchEnabled;

	public Layer_Base()
	{
		// Like a cocos2d layer: as large as the screen and placed by its bottom-left corner.
		setRelativeAnchorPoint(false);
		// The anchor still centres scaling and rotation, though not placement.
		setAnchorPoint(0.5f, 0.5f);
		setContentSize(CCDirector.sharedDirector().winSize());
	}

	public void setIsTouchEnabled(boolean enabled)
	{
		m_bTouchEnabled = enabled;
		// Off screen only the flag is kept; onEnter adds the delegate once the layer enters.
		if(!isRunning()) return;
		if(enabled) CCTouchDispatcher.sharedDispatcher().addDelegate(this);
		else CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
	}

	@Override
	public void onEnter()
	{
		if(m_bTouchEnabled) CCTouchDispatcher.sharedDispatcher().addDelegate(this);
		super.onEnter();
	}

	@Override
	public void onExit()
	{
		// Removed on every exit, whatever the flag, so a layer off the scene hears no touches.
		CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
		super.onExit();
	}

	/**
	 * Subclasses override these; the base returns false for every touch.
	 */
	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		return false;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event)
	{
		return false;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{
		return false;
	}
}

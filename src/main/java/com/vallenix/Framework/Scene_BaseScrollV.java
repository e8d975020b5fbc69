/*
 * A scene that drags a list layer vertically while a touch that started inside a drag area moves.
 * Both SetListLayerSize and SetDragLayerSize must be called before touches arrive, since their
 * values bound the scroll. Touch down inside the drag layer starts tracking, and each move adds
 * the vertical finger delta to the list's y. That y is clamped and applied to the list layer.
 * Touch up clamps again and records whether the drag was long.
 */
package com.vallenix.Framework;

import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class Scene_BaseScrollV extends Scene_Base
{
	protected int									LIST_X, LIST_Y, LIST_WIDTH, LIST_HEIGHT; 
	protected int									DRAG_X, DRAG_Y, DRAG_WIDTH, DRAG_HEIGHT;
	/**
	 * m_ListLayer is the layer that moves; m_DragLayer only defines the area where a drag may
	 * start.
	 */
	protected CCNode								m_ListLayer = CCNode.node(), m_DragLayer = CCNode.node();

	//////////////////////////////////////////////////////////////////////////////
	// 리스트 스크롤
	protected float m_fDownY, m_fUpY, m_fPrevY, m_fDrawY;
	/**
	 * True only between a touch down inside the drag layer and the next touch up.
	 */
	protected boolean m_bMovePos = false;
	/**
	 * m_bScrollDone becomes true when the finger travelled more than 20 units vertically between
	 * down and up, letting a subclass tell a drag from a tap.
	 */
	protected boolean m_bScrollDown = false, m_bScrollUp = false, m_bScrollDone = false;
	//////////////////////////////////////////////////////////////////////////////
	
	public void SetListLayerSize(int x, int y, int width, int height)
	{
		LIST_X = x;
		LIST_Y = y;
		LIST_WIDTH = width;
		LIST_HEIGHT = height;
		m_ListLayer.setContentSize(LIST_WIDTH, LIST_HEIGHT);
		// Restarts the list at its top limit.
		m_fDrawY = LIST_Y;
	}
	
	public void SetDragLayerSize(int x, int y, int width, int height)
	{
		DRAG_X = x;
		DRAG_Y = y;
		DRAG_WIDTH = width;
		DRAG_HEIGHT = height;
		m_DragLayer.setContentSize(DRAG_WIDTH, DRAG_HEIGHT);
	}
	
	@Override
	public void onTouchDown(float screen_x, float screen_y)
	{
		super.onTouchDown(screen_x, screen_y);
		
		m_bScrollDown = false;
		m_bScrollUp = false;
		m_bScrollDone = false;
		
		// TouchDownCheck also stores the drag layer as m_touchNode.
		if(TouchDownCheck(m_DragLayer, screen_x, screen_y))
		{
			CGPoint pos = CCDirector.sharedDirector().convertToUI(CGPoint.ccp(screen_x, screen_y));
			m_bMovePos = true;
			m_bScrollDown = true;
			m_fDownY = pos.y;
			m_fPrevY = pos.y;
		}
	}
	
	@Override
	public void onTouchUp( float screen_x, float screen_y)
	{
		super.onTouchUp(screen_x, screen_y);
		
		if(!m_bMovePos) return;
		
		CGPoint pos = CCDirector.sharedDirector().convertToUI( CGPoint.ccp(screen_x, screen_y) );
		m_bMovePos = false;	
		m_bScrollUp = true;
		m_fUpY = pos.y;
		
		if(m_fDrawY > LIST_Y) m_fDrawY = LIST_Y;
		// The y range is from DRAG_Y + DRAG_HEIGHT - LIST_HEIGHT up to LIST_Y; with LIST_Y 100,
		// DRAG_Y 100, DRAG_HEIGHT 400 and LIST_HEIGHT 1000 that is -500 to 100.
		if(m_fDrawY < DRAG_Y + DRAG_HEIGHT - LIST_HEIGHT) m_fDrawY = DRAG_Y + DRAG_HEIGHT - LIST_HEIGHT;
		Cocos2dManager.SetPosition(this,m_ListLayer, LIST_X, m_fDrawY);

		if(Math.abs(Math.abs(m_fUpY) - Math.abs(m_fDownY)) > 20)	m_bScrollDone = true;
	}
	
	@Override
	public void onTouchMove(float screen_x, float screen_y)
	{
		super.onTouchMove(screen_x, screen_y);
		
		if(!m_bMovePos) return;
		
		CGPoint pos = CCDirector.sharedDirector().convertToUI( CGPoint.ccp(screen_x, screen_y) );
		// Accumulates the per-move delta rather than the distance from the touch-down point, so
		// clamping at a limit drops the overshoot.
		m_fDrawY += pos.y - m_fPrevY;
		m_fPrevY = pos.y;

		if(m_fDrawY > LIST_Y) m_fDrawY = LIST_Y;
		if(m_fDrawY < DRAG_Y + DRAG_HEIGHT - LIST_HEIGHT) m_fDrawY = DRAG_Y + DRAG_HEIGHT - LIST_HEIGHT;
		Cocos2dManager.SetPosition(this,m_ListLayer, LIST_X, m_fDrawY);
	}
}

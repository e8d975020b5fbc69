/*
 * A base scene layer that passes every touch event to the shared scene manager and offers press
 * feedback and hit testing for child nodes. Unlike the popup base it does not schedule updates
 * itself, so onUpdate only runs after a subclass calls scheduleUpdate. Drawing calls onDraw after
 * the base drawing. Leaving the scene calls onDestroy first. A touch down clears the gesture
 * state, and TouchDownCheck followed by TouchUpCheck confirms a press and release on one node.
 */
package com.vallenix.Framework;

import android.view.MotionEvent;

import com.vallenix.AceLib_Framework.R;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.Cocos2dManager;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class Scene_Base extends Layer_Base
{
	/**
	 * m_touchNode is the node hit on touch down; m_pressNode and the floats keep the pressed
	 * node's original scale and position for ButtonUpEffect.
	 */
	protected CCNode				m_touchNode, m_pressNode;
	protected float					m_pressScale, m_pressX, m_pressY;
	
	@Override
	public void onEnter()
	{
		super.onEnter();
	}
	
	@Override
	public void onExit()
	{		
		onDestroy();
		
		super.onExit();
	}
	
	//메모리 클린업(필요할 때 재정의한다.)
	public void onDestroy()
	{
	}
	
	//하위 화면이 날아올 때 캐쉬처리를 해야하는 경우에만 재정의한다. 
	public void onInit()
	{
	}
	
	public void onPausePopup()
	{		
	}

	//상위 화면이 팝업으로 교체되었을 때 캐쉬처리를 해야하는 경우에만 재정의한다.
	public void onResumePopup()
	{
	}

	public void update(float delta)
	{
		onUpdate(delta);
	}
	
	public void onUpdate(float delta)
	{
		//Sub의 onCreate에서 반드시 this.scheduleUpdate(); 해주어야 Update() 호출된다!(항상 돌지 않음 - 재정의)
	}
	

	@Override
	public void draw(GL10 gl) 
	{
		super.draw(gl);
		onDraw(gl);
	}
	
	//그리기(화면 Layer가 여러개일 때나 OpenGL 드로잉을 사용할 때만 재정의한다.)
	public void onDraw(GL10 gl)
	{
	}
	
	public void onKeyBack()
	{
	}

	public void onPause()
	{		
	}

	//상위 화면이 팝업으로 교체되었을 때 캐쉬처리를 해야하는 경우에만 재정의한다.
	public void onResume()
	{
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) 
	{
		// The scene manager sees the raw event before the layer's default handling, and the result
		// of that handling is returned.
		AceHelper.m_SceneManager.onTouchEvent(event);
		return super.ccTouchesBegan(event);
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) 
	{
		AceHelper.m_SceneManager.onTouchEvent(event);
		return super.ccTouchesMoved(event);
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) 
	{
		AceHelper.m_SceneManager.onTouchEvent(event);
		return super.ccTouchesEnded(event);
	}

	public void onTouchDown(float screen_x, float screen_y)
	{
		// Resets the gesture, so subclasses that override this should call super before testing
		// their own nodes.
		m_touchNode = m_pressNode = null;
		m_pressScale = 1f;
	}
	
	public void onTouchMove(float screen_x, float screen_y)
	{
	}

	public void onTouchUp(float screen_x, float screen_y)
	{
		// Restores any pressed node on release, whatever the release point.
		if(m_pressNode != null) ButtonUpEffect();
	}
	
	public void ButtonDownEffect(CCNode node, boolean bMove)
	{
		ButtonDownEffect(node, bMove, true);
	}
	
	/**
	 * Shrinks the node's scale by 0.1 and, if bMove, shifts it right 5% of its width and down 5%
	 * of its height; a scale of 1.2 becomes 1.1. The sound is AceHelper.m_iButtonSoundResID unless
	 * that is -1, otherwise R.raw.menu_select.
	 */
	public void ButtonDownEffect(CCNode node, boolean bMove,boolean bSound)
	{
		if(node == null) return;
		m_pressNode = node;
		m_pressScale = m_pressNode.getScale();
		m_pressX = m_pressNode.getPosition().x;
		m_pressY = m_pressNode.getPosition().y;
		if(bMove) m_pressNode.setPosition(m_pressX + m_pressNode.getBoundingBox().size.getWidth() * 0.05f, m_pressY - m_pressNode.getBoundingBox().size.getHeight() * 0.05f);
		m_pressNode.setScale(m_pressScale - 0.1f);
		if(bSound)
		{
			if(AceHelper.m_iButtonSoundResID != -1)
			{
				Sound.PlayEffect(AceHelper.m_iButtonSoundResID);
			}
			else Sound.PlayEffect(R.raw.menu_select);
		}
	}
	
	public void ButtonDownEffect(CCNode node,int resID)
	{
		if(node == null) return;
		m_pressNode = node;
		m_pressScale = m_pressNode.getScale();
		m_pressX = m_pressNode.getPosition().x;
		m_pressY = m_pressNode.getPosition().y;
		float size = m_pressScale - 0.1f;
		m_pressNode.setPosition(m_pressX + m_pressNode.getBoundingBox().size.getWidth() * 0.05f, m_pressY - m_pressNode.getBoundingBox().size.getHeight() * 0.05f);
		m_pressNode.setScale(size);
		// Here -1 means no sound.
		if(resID != -1)Sound.PlayEffect(resID);
	}
	
	public void ButtonUpEffect()
	{
		if(m_pressNode != null)
		{
			m_pressNode.setPosition(m_pressX, m_pressY);
			m_pressNode.setScale(m_pressScale);
		}
	}

	public boolean TouchDownCheck(CCNode subNode, float screen_x, float screen_y)
	{
		// The point is converted into the parent's space, where the bounding box is measured.
		final CGPoint location = Cocos2dManager.ConvertNodeSpace(subNode.getParent(), screen_x, screen_y);
		if(subNode.getBoundingBox().contains(location.x, location.y))
		{
			m_touchNode = subNode;
			return true;
		}
		return false;
	}
	
	public boolean TouchUpCheck(CCNode subNode, float screen_x, float screen_y)
	{
		final CGPoint location = Cocos2dManager.ConvertNodeSpace(subNode.getParent(),screen_x, screen_y);
		if(m_touchNode == null) return false;

		// Only a release inside the node that also received the touch down counts as a click.
		return m_touchNode.equals(subNode) && subNode.getBoundingBox().contains(location.x, location.y);
	}
}

/*
 * A base popup layer that shows an optional yes button and no button, reports which one closed it
 * to a listener, and gives press feedback on touched nodes. The constructor schedules updates, so
 * each frame runs update and then onUpdate, and each draw runs onDraw after the base drawing. A
 * touch down records the hit button and shrinks it. The matching touch up restores the button and,
 * if still inside it, closes the popup through the exit action or onClose. Leaving the scene calls
 * onDestroy, which drops the listeners.
 */
package com.vallenix.Framework;

import com.vallenix.AceLib_Framework.R;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.Cocos2dManager;

import java.lang.reflect.Method;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Popup_Base extends Layer_Base
{
	/**
	 * Dialog position given to the two-argument constructor; it stays 0 when the one-argument
	 * constructor is used.
	 */
	protected int DLG_X, DLG_Y; 

	protected CCSprite				m_spriteYes, m_spriteNo;
	protected PopupListener			m_Listener = null;
	protected Listener				m_EnterActionListener = null, m_ExitActionListener = null;
	/**
	 * Result passed to Popup.Close; only a yes-button release changes it, so every other close
	 * path reports BUTTON_NO.
	 */
	protected int					m_iButton = Popup.BUTTON_NO;
	
	/**
	 * m_touchNode is the node hit on touch down and is checked again on touch up; m_pressNode and
	 * the three floats hold the pressed node's original scale and position so ButtonUpEffect can
	 * restore them.
	 */
	protected CCNode				m_touchNode, m_pressNode;
	protected float					m_pressScale, m_pressX, m_pressY;

	protected boolean				m_bClose;

	public Popup_Base(int x, int y, PopupListener listener)
	{		
		this(listener);
		DLG_X = x;
		DLG_Y = y;
	}
	
	public Popup_Base(PopupListener listener)
	{				
		m_Listener = listener;	

		scheduleUpdate();
	}
	
	@Override
	public void onEnter()
	{
		super.onEnter();
		if(m_EnterActionListener != null) m_EnterActionListener.onComplete();
	}

	@Override
	public void onExit()
	{
		// Runs before super.onExit so subclass cleanup happens while the node is still attached.
		onDestroy();
		
		super.onExit();
	}

	//메모리 클린업(필요할 때 재정의한다.)
	public void onDestroy()
	{
		m_Listener = null;
		m_EnterActionListener = m_ExitActionListener = null;
	}
	
	public void update(float delta)
	{
		onUpdate(delta);
	}
	
	public void onUpdate(float delta)
	{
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

	public void onPause()
	{		
	}

	//상위 화면이 팝업으로 교체되었을 때 캐쉬처리를 해야하는 경우에만 재정의한다.
	public void onResume()
	{
	}
	
	public void onKeyBack()
	{
		// An exit action replaces onClose, so that action is responsible for closing the popup
		// later.
		if(m_ExitActionListener != null) m_ExitActionListener.onComplete();
		else onClose();

		return;
	}

	public void onTouchDown(float screen_x, float screen_y)
	{
		// Clears the previous gesture so a stale node cannot match on the next touch up.
		m_touchNode = m_pressNode = null;
		m_pressScale = 1f;
		// Yes is tested first and returns, so when the two buttons overlap only yes is pressed.
		if(m_spriteYes != null && TouchDownCheck(m_spriteYes, screen_x, screen_y)) { ButtonDownEffect(m_spriteYes, true);	return; }
		if(m_spriteNo != null && TouchDownCheck(m_spriteNo, screen_x, screen_y)) { ButtonDownEffect(m_spriteNo, true); return; }
	}

	public void onTouchMove(float screen_x, float screen_y)
	{
	}

	public void onTouchUp(float screen_x, float screen_y)
	{
		// Restores the pressed button before the hit tests, whether or not the release lands on
		// it.
		if(m_pressNode != null) ButtonUpEffect();
		if(m_spriteYes != null && TouchUpCheck(m_spriteYes, screen_x, screen_y))
		{
			m_iButton = Popup.BUTTON_YES;
			if(m_ExitActionListener != null) m_ExitActionListener.onComplete();
			else onClose();
			return;
		}
		// The no button leaves m_iButton unchanged, so it reports the default BUTTON_NO.
		if(m_spriteNo != null && TouchUpCheck(m_spriteNo, screen_x, screen_y))
		{
			if(m_ExitActionListener != null) m_ExitActionListener.onComplete();
			else onClose();
			return;
		}
	}

	public void onClose()
	{
		m_bClose = true;
		// m_bClose is set before Popup.Close, so IsClose is already true while the close is
		// handled.
		Popup.Close(this, m_iButton, m_Listener);
	}

	public boolean IsClose()	{ return m_bClose; }

	public void ButtonDownEffect(CCNode node, boolean bMove)
	{
		ButtonDownEffect(node,bMove,true);
	}
	
	/**
	 * Saves scale and position, then shrinks the scale by 0.1 and, if bMove, shifts right by 5% of
	 * width and down by 5% of height; with scale 1 and a 200 by 100 box the node moves 10 right
	 * and 5 down at scale 0.9. The sound is AceHelper.m_iButtonSoundResID unless that is -1,
	 * otherwise R.raw.menu_select.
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
	
	/**
	 * Same press effect with the move always on, and it always plays the given sound resource.
	 */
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
		Sound.PlayEffect(resID);
	}
	
	public void ButtonUpEffect()
	{
		if(m_pressNode != null)
		{
			m_pressNode.setPosition(m_pressX, m_pressY);
			m_pressNode.setScale(m_pressScale);
		}
	}

	/**
	 * Converts the screen point into the parent's space, because the bounding box is in parent
	 * coordinates; on a hit it stores the node for TouchUpCheck.
	 */
	public boolean TouchDownCheck(CCNode subNode, float screen_x, float screen_y)
	{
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

		// True only when the release is on the same node that got the touch down and is still
		// inside its box.
		return m_touchNode.equals(subNode) && subNode.getBoundingBox().contains(location.x, location.y);
	}

	public void SetAutoClose(float delay)
	{
		// onClose is called by name after delay seconds, so it must stay a public no-argument
		// method.
		runAction(CCSequence.actions(
				CCDelayTime.action(delay),
				CCCallFunc.action(this, "onClose")
		));
	}

	public void SetEnterAction(final Object target, final String method)
	{
		m_EnterActionListener = new Listener() { @Override public void onComplete() { FuncExecute(target, method); }};
	}

	public void SetExitAction(final Object target, final String method)
	{
		m_ExitActionListener = new Listener() { @Override public void onComplete() { FuncExecute(target, method); }};
	}
	
	/**
	 * Finds a public no-argument method by name and invokes it; any lookup or call exception is
	 * printed and not rethrown.
	 */
	public void FuncExecute(Object obj, String method)
	{
		try 										// 이름으로 메서드를 찾아 호출
		{
			Method func = obj.getClass().getMethod(method); 
			func.invoke(obj);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}

/*
 * Keeps shown popups in order and ties them to the scene: the first popup shown pauses the scene
 * through onPausePopup, and closing the last resumes it through onResumePopup. The back key and
 * touches reach the newest popup only, while Pause and Resume reach every popup.
 */
package com.vallenix.Manager;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;

import java.util.ArrayList;

/**
 * The popups shown over the scene, newest last; the newest takes the touches and the back key.
 */
public class PopupManager
{
	private ArrayList<Popup_Base> m_PopupList = new ArrayList<Popup_Base>();

	public void Show(Popup_Base popup)
	{
		if(m_PopupList.isEmpty()) AceHelper.m_SceneManager.onPausePopup();
		m_PopupList.add(popup);
		AceHelper.m_SceneManager.GetScene().addChild(popup);
	}

	/**
	 * Removes the popup, then hands its button to the listener; a popup closes only once.
	 */
	public void Close(Popup_Base popup, int button, PopupListener listener)
	{
		// A popup not in the list, or one already closed, is ignored, so a second close cannot
		// call the listener again.
		if(!m_PopupList.remove(popup)) return;
		if(popup.getParent() != null) popup.getParent().removeChild(popup, true);
		// The scene resumes before the listener runs; with two popups open, closing the top one
		// leaves the scene paused.
		if(m_PopupList.isEmpty()) AceHelper.m_SceneManager.onResumePopup();
		if(listener != null) listener.onComplete(popup, button);
	}

	public boolean IsPopup()
	{
		return !m_PopupList.isEmpty();
	}

	private Popup_Base Top()
	{
		return m_PopupList.get(m_PopupList.size() - 1);
	}

	public void KeyBack()
	{
		if(IsPopup()) Top().onKeyBack();
	}

	public void TouchDownCheck(float x, float y)
	{
		if(IsPopup()) Top().onTouchDown(x, y);
	}

	public void TouchUpCheck(float x, float y)
	{
		if(IsPopup()) Top().onTouchUp(x, y);
	}

	public void TouchMoveCheck(float x, float y)
	{
		if(IsPopup()) Top().onTouchMove(x, y);
	}

	public void Pause()
	{
		for(Popup_Base popup : m_PopupList) popup.onPause();
	}

	public void Resume()
	{
		for(Popup_Base popup : m_PopupList) popup.onResume();
	}

	/**
	 * Detaches every popup without calling onResumePopup or any listener.
	 */
	public void Reset()
	{
		for(Popup_Base popup : m_PopupList)
		{
			if(popup.getParent() != null) popup.getParent().removeChild(popup, true);
		}
		m_PopupList.clear();
	}

	public void Destroy()
	{
		Reset();
	}
}

package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

/**
 * Shows and closes popups through the PopupManager the game holds.
 */
public class Popup
{
	/**
	 * The button handed to Close, and from there to PopupListener.
	 */
	public static final int BUTTON_NO = 0;
	public static final int BUTTON_YES = 1;
	public static final int BUTTON_SPECIAL = 2;

	public static void Show(Popup_Base popup)
	{
		AceHelper.m_PopupManager.Show(popup);
	}

	/**
	 * Closing the same popup twice does nothing the second time.
	 */
	public static void Close(Popup_Base popup, int button, PopupListener listener)
	{
		AceHelper.m_PopupManager.Close(popup, button, listener);
	}
}

/*
 * Told which button closed a popup, one of Popup's BUTTON_ values, after its removal.
 */
package com.vallenix.Framework;

public interface PopupListener
{
	void onComplete(Popup_Base popup, int button);
}

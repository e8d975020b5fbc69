/*
 * Shows a full-screen in-game menu over a dimming layer. It has four action buttons, an exit
 * button and a close button, all placed in absolute coordinates. A badge on the first button
 * mirrors the G.m_b신기록 flag, and touching that button clears the flag. The settings button
 * remembers the current background value and compares it once the settings popup completes. The
 * exit button closes this menu with BUTTON_YES only after the activity's exit dialog calls back.
 */
package com.braterix.Popup;

import com.vallenix.Assist.U;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCSprite;

public class MenuPopup extends Popup_Base {
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G G = S.G;
	U U = S.U;

	CCSprite m_sprite순위 = MakeSprite("badak/menu_btn1.png");
	CCSprite m_sprite업적 = MakeSprite("badak/menu_btn2.png");
	CCSprite m_sprite통계 = MakeSprite("badak/menu_btn3.png");
	CCSprite m_sprite설정 = MakeSprite("badak/menu_btn4.png");
	CCSprite m_sprite신기록 = MakeSprite("popup/mark_best.png");
	CCSprite m_sprite나가기 = MakeSprite("popup/pop_btn24.png");
	CCColorLayer m_layerBlind = MakeColorLayer(ccBLACK4, 130);

	public MenuPopup(PopupListener listener) {
		// Zero size with no box sprite: every child is added to the popup itself at screen
		// positions.
		super(0, 0, listener);

		m_spriteNo = MakeSprite("popup/pop_btn25.png");

		AddChild(this, m_layerBlind);
		AddChild(this, m_sprite순위, 148, 180);
		AddChild(this, m_sprite업적, 262, 180);
		AddChild(this, m_sprite통계, 148, 258);
		AddChild(this, m_sprite설정, 262, 258);
		// The badge is a child of the first button, so the offset (42, -8) is relative to that
		// button and the badge moves with it.
		AddChild(m_sprite순위, m_sprite신기록, 42, -8);
		AddChild(this, m_sprite나가기, 174, 372);
		AddChild(this, m_spriteNo, 174, 432);

		// Shown only while the flag is set when the menu is built.
		if (G.m_b신기록 == false) m_sprite신기록.setVisible(false);
	}

	@Override
	public void onEnter() {
		super.onEnter();
	}

	@Override
	public void onTouchDown(float touchX, float touchY) {
		super.onTouchDown(touchX, touchY);
		// The else-if chain gives at most one button its press effect per touch, even if hit areas
		// overlap.
		if (TouchDownCheck(m_sprite순위, touchX, touchY)) {
			ButtonDownEffect(m_sprite순위, true);
		}
		else if (TouchDownCheck(m_sprite업적, touchX, touchY)) {
			ButtonDownEffect(m_sprite업적, true);
		}
		else if (TouchDownCheck(m_sprite통계, touchX, touchY)) {
			ButtonDownEffect(m_sprite통계, true);
		}
		else if (TouchDownCheck(m_sprite설정, touchX, touchY)) {
			ButtonDownEffect(m_sprite설정, true);
		}
		else if (TouchDownCheck(m_sprite나가기, touchX, touchY)) {
			ButtonDownEffect(m_sprite나가기, true);
		}
	}

	@Override
	public void onTouchUp(float touchX, float touchY) {
		super.onTouchUp(touchX, touchY);
		if (TouchUpCheck(m_sprite순위, touchX, touchY)) {
			// Clearing the flag as well as hiding the badge keeps it hidden in menus built later.
			S.MainActivity.ShowLeaderBoard(0);
			G.m_b신기록 = false;
			m_sprite신기록.setVisible(false);
		}
		else if (TouchUpCheck(m_sprite업적, touchX, touchY)) {
			S.MainActivity.ShowAchievement();
		}
		else if (TouchUpCheck(m_sprite통계, touchX, touchY)) {
			// Opened with a null listener, so this menu gets no callback when it closes.
			Popup.Show(new Popup_ud1b5uacc4(null));
		}
		else if (TouchUpCheck(m_sprite설정, touchX, touchY)) {
			// Captured before SettingsPopup can change G.m_i배경설정2. It is final so the anonymous
			// listener can read it.
			final int 현재배경 = G.m_i배경설정2;

			Popup.Show(new SettingsPopup(new PopupListener() {
				@Override public void onComplete(Popup_Base popup, int iButton) {
					// redraw the game background only when the setting was changed
					if (현재배경 != G.m_i배경설정2) {
						G.m_게임백그라운드.fn_배경이미지변경();
					}
				}
			}));
		}
		else if (TouchUpCheck(m_sprite나가기, touchX, touchY)) {
			// The menu stays open unless the exit dialog invokes this callback.
			MainActivity.ShowGameExitDialog(new Listener() {
				@Override public void onComplete() {
					m_iButton = Popup.BUTTON_YES;
					onClose();
				}
			});
		}
	}
}

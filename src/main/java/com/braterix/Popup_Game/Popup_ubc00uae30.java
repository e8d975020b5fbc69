/*
 * Shows a popup whose message offers a 밀기 at twice the user's current m_iScaleMilgi after watching
 * a video. Yes and No touches are left to the base class. The dialog box runs fn_팝업시작액션 each time
 * the popup enters.
 */
package com.braterix.Popup_Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_ubc00uae30 extends Popup_Base {
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager		SceneManager	= S.SceneManager;
	G					gameGlobals		= S.G;
	U					assistant		= S.U;

	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box0.png");

	CCLabel m_label타이틀	= MakeLabel("승리!", 382, 44, CENTER, 40, ccBLACK3);
	CCLabel m_label멘트	= MakeLabel("", 382, 144, CENTER, 24, ccBLACK3);

	public Popup_ubc00uae30( PopupListener listener ) {
		super(240, 342, listener);

		// The offered factor is double the current one: m_iScaleMilgi 2 shows 4, and 1 shows 2.
		int milgi = gameGlobals.m_유저게임매니저.m_iScaleMilgi * 2;

		// The \n splits the message onto two lines inside the label.
		m_label멘트.setString(String.format("동영상을 보고 \n%d배 밀기를 하겠습니까?", milgi));

		m_spriteYes = MakeSprite("popup/pop_btn22.png");

		m_spriteNo = MakeSprite("popup/pop_btn13.png");

		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);

		AddChild(m_sprite팝업, m_label타이틀, 0, 36);
		AddChild(m_sprite팝업, m_label멘트, 0, 100);

		AddChild(m_sprite팝업, m_spriteYes, 44, 298);
		AddChild(m_sprite팝업, m_spriteNo, 206, 298);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		gameGlobals.fn_팝업시작액션(m_sprite팝업);
	}
}

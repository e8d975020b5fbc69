/*
 * Shows a centered dialog with a title, a multi-line message asking the player to leave a star
 * rating, and two buttons along the bottom of the box, and passes the box to G.fn_팝업시작액션 once the
 * popup enters the scene.
 */
package com.braterix.Popup;

import com.vallenix.Assist.U;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class CongratsPopup extends Popup_Base {
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager         SceneManager     = S.SceneManager;
	G                   G               = S.G;
	U                   U               = S.U;

	CCSprite            m_sprite팝업 = MakeSprite("popup/pop_box0.png");
	CCLabel             m_label타이틀 = MakeLabel("축하합니다!", 382, 44, CENTER, 40, ccBLACK3);
	CCLabel             m_label멘트 = MakeLabel( "", 382, 144, CENTER, 24, ccBLACK3);

	public CongratsPopup(PopupListener listener) {
		super(240, 342, listener);
		m_label멘트.setString("더욱 많은 사람들이 \n무료 고스톱을 \n경험할 수 있도록 \n별점을 남겨주시겠어요?");

		// m_spriteYes and m_spriteNo are inherited from Popup_Base, so they are assigned here
		// rather than declared.
		m_spriteYes = MakeSprite("popup/pop_btn22.png");
		m_spriteNo = MakeSprite("popup/pop_btn13.png");

		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		// The labels and buttons are children of the box sprite, so their offsets are relative to
		// it and they move with it.
		AddChild(m_sprite팝업, m_label타이틀, 0, 36);
		AddChild(m_sprite팝업, m_label멘트, 0, 100);
		AddChild(m_sprite팝업, m_spriteYes, 44, 298);
		AddChild(m_sprite팝업, m_spriteNo, 206, 298);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		G.fn_팝업시작액션(m_sprite팝업);
	}
}

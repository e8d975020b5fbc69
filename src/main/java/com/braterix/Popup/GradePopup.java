/*
 * Shows a box with a title, a single button and a fixed image loaded from "logo/grade.png", and
 * passes the box to G.fn_팝업시작액션 when the popup enters the scene.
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

public class GradePopup extends Popup_Base {
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager         SceneManager     = S.SceneManager;
	G                   G               = S.G;
	U                   U               = S.U;

	CCSprite            m_sprite팝업 = MakeSprite("popup/pop_box0.png");
	CCLabel             m_label타이틀 = MakeLabel("등급분류정보", 382, 36, CENTER, 32, ccBLACK3);

	public GradePopup(PopupListener listener) {
		super(240, 346, listener);
		m_spriteNo = MakeSprite("popup/pop_btn0.png");

		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, m_label타이틀, 0, 24);
		// A single button sits at x 124, while the two-button popups use 44 and 206.
		AddChild(m_sprite팝업, m_spriteNo, 124, 298);

		// The image is attached straight from its path and no field keeps it, so it can't be
		// changed later.
		AddChild(m_sprite팝업, "logo/grade.png", 32, 86);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		G.fn_팝업시작액션(m_sprite팝업);
	}
}

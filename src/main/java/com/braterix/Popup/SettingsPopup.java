/*
 * Edits three settings in place, plus two link buttons. Each option is an invisible, fixed-size
 * CCNode hit area over the chart image. A shared check sprite per row shows the current value.
 * Touch-down only gives feedback: a button sound for the hit areas and a press effect for the
 * sprite buttons. Touch-up writes the new value straight into the AceHelper or G fields and calls
 * that row's fn_ method, which moves the check to match. The constructor calls the same three
 * methods, so the checks start out matching the stored values. No changes are held back for a
 * confirm step.
 */
package com.braterix.Popup;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.B;
import com.braterix.Assist.D;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class SettingsPopup extends Popup_Base {
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G                   G               = S.G;
	U                   U               = S.U;

	CCSprite            m_sprite팝업 = MakeSprite("popup/pop_box0.png");
	CCSprite            m_sprite내용 = MakeSprite("popup/chart_setup.png");
	CCSprite            m_sprite속도 = MakeSprite("popup/check.png");
	CCSprite            m_sprite배경 = MakeSprite("popup/check.png");
	CCSprite            m_sprite효과음 = MakeSprite("popup/check.png");
	CCSprite            m_sprite개인정보 = MakeSprite("popup/pop_btn28.png");
	CCSprite            m_sprite등급분류 = MakeSprite("popup/pop_btn29.png");
	CCLabel             m_label타이틀 = MakeLabel("설정", 382, 36, CENTER, 32, ccBLACK3);
	/**
	 * Plain CCNodes draw nothing. They are sized areas used only by TouchDownCheck and
	 * TouchUpCheck.
	 */
	CCNode              m_node속도_상 = MakeNode(74, 54);
	CCNode              m_node속도_중 = MakeNode(74, 54);
	CCNode              m_node속도_하 = MakeNode(74, 54);
	CCNode              m_node배경_모포 = MakeNode(112, 54);
	CCNode              m_node배경_야간 = MakeNode(112, 54);
	CCNode              m_node효과음_켜기 = MakeNode(112, 54);
	CCNode              m_node효과음_끄기 = MakeNode(112, 54);
	CCColorLayer m_layerBlind = MakeColorLayer(ccBLACK4, 50);

	public SettingsPopup(PopupListener listener) {
		super(240, 346, listener);
		m_spriteNo = MakeSprite("popup/pop_btn0.png");

		AddChild(this, m_layerBlind);
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, m_label타이틀, 0, 24);
		AddChild(m_sprite팝업, m_sprite내용, 32, 66);
		AddChild(m_sprite팝업, m_spriteNo, 124, 298);
		AddChild(m_sprite팝업, m_sprite개인정보, 34, 254);
		AddChild(m_sprite팝업, m_sprite등급분류, 234, 254);
		// These starting positions are replaced at once by the fn_ calls at the end of the
		// constructor.
		AddChild(m_sprite내용, m_sprite속도, 214, 26);
		AddChild(m_sprite내용, m_sprite배경, 170, 84);
		AddChild(m_sprite내용, m_sprite효과음, 170, 142);
		AddChild(m_sprite내용, m_node속도_상, 92, 4);
		AddChild(m_sprite내용, m_node속도_중, 168, 4);
		AddChild(m_sprite내용, m_node속도_하, 244, 4);
		AddChild(m_sprite내용, m_node배경_모포, 92, 64);
		AddChild(m_sprite내용, m_node배경_야간, 206, 64);
		AddChild(m_sprite내용, m_node효과음_켜기, 92, 124);
		AddChild(m_sprite내용, m_node효과음_끄기, 206, 124);

		fn_속도이미지변경();
		fn_배경이미지변경();
		fn_효과음이미지변경();

		// In the game scene the dimming layer stays hidden, so the settings box appears without a
		// darkened backdrop.
		if (SceneManager.GetSceneID() == D.SCENE.게임) m_layerBlind.setVisible(false);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		G.fn_팝업시작액션(m_sprite팝업);
	}

	@Override
	public void onTouchDown(float touchX, float touchY) {
		super.onTouchDown(touchX, touchY);
		// The hit areas play a sound on touch-down, while the two sprite buttons get
		// ButtonDownEffect instead.
		if (TouchDownCheck(m_node속도_상, touchX, touchY)) {
			SoundPlayManager.fn_버튼();
		}
		else if (TouchDownCheck(m_node속도_중, touchX, touchY)) {
			SoundPlayManager.fn_버튼();
		}
		else if (TouchDownCheck(m_node속도_하, touchX, touchY)) {
			SoundPlayManager.fn_버튼();
		}
		else if (TouchDownCheck(m_node배경_모포, touchX, touchY)) {
			SoundPlayManager.fn_버튼();
		}
		else if (TouchDownCheck(m_node배경_야간, touchX, touchY)) {
			SoundPlayManager.fn_버튼();
		}
		else if (TouchDownCheck(m_node효과음_켜기, touchX, touchY)) {
			SoundPlayManager.fn_버튼();
		}
		else if (TouchDownCheck(m_node효과음_끄기, touchX, touchY)) {
			SoundPlayManager.fn_버튼();
		}
		else if (TouchDownCheck(m_sprite개인정보, touchX, touchY)) {
			ButtonDownEffect(m_sprite개인정보, true);
		}
		else if (TouchDownCheck(m_sprite등급분류, touchX, touchY)) {
			ButtonDownEffect(m_sprite등급분류, true);
		}
	}

	@Override
	public void onTouchUp(float touchX, float touchY) {
		super.onTouchUp(touchX, touchY);
		if (TouchUpCheck(m_node속도_상, touchX, touchY)) {
			// Written immediately on touch-up, so the change applies even if the popup is then
			// closed with its No button.
			AceHelper.m_iGameSpeed = 3;
			fn_속도이미지변경();
		}
		else if (TouchUpCheck(m_node속도_중, touchX, touchY)) {
			AceHelper.m_iGameSpeed = 2;
			fn_속도이미지변경();
		}
		else if (TouchUpCheck(m_node속도_하, touchX, touchY)) {
			AceHelper.m_iGameSpeed = 1;
			fn_속도이미지변경();
		}
		else if (TouchUpCheck(m_node배경_모포, touchX, touchY)) {
			// MenuPopup compares this field with its value from before the popup opened to decide
			// whether to redraw the game background.
			G.m_i배경설정2 = 1;
			fn_배경이미지변경();
		}
		else if (TouchUpCheck(m_node배경_야간, touchX, touchY)) {
			G.m_i배경설정2 = 2;
			fn_배경이미지변경();
		}
		else if (TouchUpCheck(m_node효과음_켜기, touchX, touchY)) {
			AceHelper.m_bSound = true;
			fn_효과음이미지변경();
		}
		else if (TouchUpCheck(m_node효과음_끄기, touchX, touchY)) {
			AceHelper.m_bSound = false;
			fn_효과음이미지변경();
		}
		else if (TouchUpCheck(m_sprite개인정보, touchX, touchY)) {
			// Passes the constant from B to U.CallWebBrowser, and the popup stays open.
			U.CallWebBrowser(B.개인정보처리방침주소);
		}
		else if (TouchUpCheck(m_sprite등급분류, touchX, touchY)) {
			// Opened with a null listener, so this popup is not told when GradePopup closes.
			Popup.Show(new GradePopup(null));
		}
	}

	/**
	 * Maps speed to the check's x position: 3 gives 142, 2 gives 214, and any other value (1
	 * included) gives 286, with steps 72 apart.
	 */
	public void fn_속도이미지변경() {
		if (AceHelper.m_iGameSpeed == 3) {
			SetPosition(m_sprite속도, 142, 26);
		}
		else if (AceHelper.m_iGameSpeed == 2) {
			SetPosition(m_sprite속도, 214, 26);
		}
		else {
			SetPosition(m_sprite속도, 286, 26);
		}
	}

	/**
	 * 1 puts the check at x 170, and every other value, 2 included, puts it at 262.
	 */
	public void fn_배경이미지변경() {
		if (G.m_i배경설정2 == 1) {
			SetPosition(m_sprite배경, 170, 84);
		}
		else {
			SetPosition(m_sprite배경, 262, 84);
		}
	}

	/**
	 * true gives x 170 and false gives 262, with the same two columns as the background row but at
	 * y 142.
	 */
	public void fn_효과음이미지변경() {
		if (AceHelper.m_bSound == true) {
			SetPosition(m_sprite효과음, 170, 142);
		}
		else {
			SetPosition(m_sprite효과음, 262, 142);
		}
	}
}

/*
 * Builds a modal popup that shows what the user would gain by stopping now and offers Yes and No
 * buttons, plus a button that temporarily hides the dialog. The constructor derives that amount
 * from the user game manager's score and scale and the per-point stake. It hides the m_sprite클리어가능
 * mark unless the amount reaches fn_Get컴머니(). Touch handling has two modes, keyed on whether
 * m_sprite돌아가기 is visible: in that mode only that button reacts, and otherwise the base class
 * handles touches and m_sprite바닥보기 enters the hidden mode.
 */
package com.braterix.Popup_Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.GameManager;
import com.braterix.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_uace0uc2a4ud1b1uc120ud0dd extends Popup_Base {
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager		SceneManager	= S.SceneManager;
	G					gameGlobals		= S.G;
	U					assistant		= S.U;

	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box0.png");

	CCLabel m_label타이틀	= MakeLabel("고 하시겠습니까?", 382, 44, CENTER, 40, ccBLACK3);
	CCLabel m_label멘트1	= MakeLabel("스톱 시 획득금액", 382, 28, CENTER, 24, ccBLACK3);
	CCLabel m_label금액		= MakeLabel("", 382, 44, CENTER, 40, ccBLACK3);

	CCSprite m_sprite바닥보기 = MakeSprite("popup/pop_btn27.png");

	CCSprite m_sprite클리어가능	= MakeSprite("popup/mark_clear.png");

	CCSprite m_sprite돌아가기 = MakeSprite("popup/pop_btn30.png");

	public Popup_uace0uc2a4ud1b1uc120ud0dd(PopupListener listener) {
		super(240, 342, listener);

		GameManager 유저게임매니저 = gameGlobals.m_유저게임매니저;

		// The point total is m_iScore times m_lScale, then times m_i점당판돈. For example, score 7,
		// scale 2 and stake 100 give 1400, which fn_획득가능금액 turns into the shown amount.
		long point = 유저게임매니저.m_iScore * 유저게임매니저.m_lScale;
		long 판돈총점 = gameGlobals.m_i점당판돈 * point;
		long 획득가능금액 = gameGlobals.fn_획득가능금액(판돈총점);

		m_label금액.setString("+" + S.G.fn_머니스트링(획득가능금액));

		// The Yes image index follows m_iGo: m_iGo 0 loads pop_btn1.png and m_iGo 2 loads
		// pop_btn3.png.
		m_spriteYes = MakeSprite(String.format("popup/pop_btn%d.png", 유저게임매니저.m_iGo + 1));

		m_spriteNo = MakeSprite("popup/pop_btn10.png");

		AddChild(this, m_sprite돌아가기, 148, 290);

		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);

		AddChild(m_sprite팝업, m_label타이틀, 0, 36);
		AddChild(m_sprite팝업, m_label멘트1, 0, 100);
		AddChild(m_sprite팝업, m_label금액, 0, 134);

		AddChild(m_sprite팝업, m_sprite바닥보기, 134, 212);

		AddChild(m_sprite팝업, m_spriteNo, 206, 298);
		AddChild(m_sprite팝업, m_spriteYes, 44, 298);

		AddChild(m_sprite팝업, m_sprite클리어가능, 244, 260);

		// The mark stays visible only when the gain is at least fn_Get컴머니(); any smaller gain
		// hides it.
		if ( 획득가능금액 < gameGlobals.fn_Get컴머니() )
			m_sprite클리어가능.setVisible(false);

		m_sprite돌아가기.setVisible(false);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		gameGlobals.fn_팝업시작액션(m_sprite팝업);
	}

	@Override
	public void onTouchDown(float x, float y) {
		if ( m_sprite돌아가기.getVisible() ) {
			// Press state left over from dialog mode is cleared, and the base handler is skipped,
			// so only the return button is tested.
			m_touchNode = null;
			m_pressNode = null;
			m_pressScale = 1.0f;

			if ( TouchDownCheck(m_sprite돌아가기, x, y) ) {
				ButtonDownEffect(m_sprite돌아가기, true);
			}
			return;
		}

		super.onTouchDown(x, y);

		if ( TouchDownCheck(m_sprite바닥보기, x, y) ) {
			ButtonDownEffect(m_sprite바닥보기, true);
		}
	}


	@Override
	public void onTouchUp(float x, float y) {
		if ( m_sprite돌아가기.getVisible() ) {
			// Ends the press effect started in onTouchDown before the release is hit-tested.
			if ( m_pressNode != null ) ButtonUpEffect();

			if ( TouchUpCheck(m_sprite돌아가기, x, y) ) {
				// Only a release on the return button brings the dialog back; a release anywhere
				// else keeps it hidden.
				m_sprite돌아가기.setVisible(false);
				m_sprite팝업.setVisible(true);
			}
			return;
		}

		super.onTouchUp(x, y);

		if ( TouchUpCheck(m_sprite바닥보기, x, y) ) {
			// 바닥을 볼 수 있도록 팝업을 숨기고 돌아가기 버튼을 보인다
			m_sprite팝업.setVisible(false);
			m_sprite돌아가기.setVisible(true);
		}
	}

	/**
	 * The empty body replaces the base back-key handling, so the back key does nothing while this
	 * popup is open.
	 */
	@Override
	public void onKeyBack() {
		// override를 통해 막음
	}

}

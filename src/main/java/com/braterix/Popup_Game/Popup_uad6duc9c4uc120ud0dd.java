/*
 * Shows a modal choice popup with a card image (card/33.png scaled by Card.POPUPSCALE), two answer
 * buttons and a button that hides the dialog. Touch handling has two modes, keyed on whether
 * m_sprite돌아가기 is visible. In that mode only that button reacts, and releasing on it shows the
 * dialog again. Otherwise the base class handles touches and m_sprite바닥보기 switches to the hidden
 * mode. The back key is disabled, so the player must answer with a button.
 */
package com.braterix.Popup_Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_uad6duc9c4uc120ud0dd extends Popup_Base {
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager		SceneManager	= S.SceneManager;
	G					gameGlobals		= S.G;
	U					assistant		= S.U;

	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box0.png");

	CCLabel m_label타이틀	= MakeLabel("어디에 놓을까요?", 382, 44, CENTER, 40, ccBLACK3);

	CCSprite m_sprite바닥보기 = MakeSprite("popup/pop_btn27.png");

	CCSprite m_sprite돌아가기 = MakeSprite("popup/pop_btn30.png");

	public Popup_uad6duc9c4uc120ud0dd(PopupListener listener) {
		super(240, 342, listener);

		CCSprite sprite짝 = MakeSprite("card/33.png");
		sprite짝.setScale(Card.POPUPSCALE);

		m_spriteYes = MakeSprite("popup/pop_btn15.png");

		m_spriteNo = MakeSprite("popup/pop_btn16.png");

		// The return button starts hidden, so the popup opens in dialog mode; the node returned by
		// AddChild is used directly.
		AddChild(this, m_sprite돌아가기, 148, 290).setVisible(false);

		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);

		AddChild(m_sprite팝업, m_label타이틀, 0, 36);

		AddChild(m_sprite팝업, sprite짝, 150, 96);

		AddChild(m_sprite팝업, m_sprite바닥보기, 134, 242);

		// In this popup No sits on the left at x 44 and Yes on the right at x 206.
		AddChild(m_sprite팝업, m_spriteNo, 44, 298);
		AddChild(m_sprite팝업, m_spriteYes, 206, 298);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		gameGlobals.fn_팝업시작액션(m_sprite팝업);
	}

	@Override
	public void onTouchDown(float x, float y) {
		if ( m_sprite돌아가기.getVisible() ) {
			// Press state from dialog mode is dropped, and the base handler is skipped, so only
			// the return button can be pressed.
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
			if ( m_pressNode != null ) ButtonUpEffect();

			// Only a release that lands on the return button leaves the hidden mode.
			if ( TouchUpCheck(m_sprite돌아가기, x, y) ) {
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

	@Override
	public void onKeyBack() {
		// override를 통해 막음
	}

}

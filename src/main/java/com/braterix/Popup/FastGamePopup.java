/*
 * Offers a sped-up game in exchange for watching a video ad. Touching the button is handled here:
 * touch-down only shows the press effect, and touch-up starts VideoAds playback. The callback then
 * decides the outcome from the result code. Only a completed video sets the G flag and its expiry
 * time, records BUTTON_YES and closes the popup. Any other code shows a toast and leaves the popup
 * open, so the player can try again.
 */
package com.braterix.Popup;

import com.vallenix.Assist.U;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.ads.VideoAds;
import com.vallenix.ads.VideoAdsListener;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class FastGamePopup extends Popup_Base {
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager         SceneManager     = S.SceneManager;
	G                   G               = S.G;
	U                   U               = S.U;

	CCSprite            m_sprite팝업 = MakeSprite("popup/pop_box0.png");
	CCLabel             m_label타이틀 = MakeLabel("초고속 게임", 382, 44, CENTER, 40, ccBLACK3);
	CCLabel             m_label멘트 = MakeLabel( "", 382, 154, CENTER, 24, ccBLACK3);
	/**
	 * This button is a field of its own, not the inherited m_spriteYes, so its touch handling is
	 * written in this class.
	 */
	CCSprite            m_sprite네 = MakeSprite("popup/pop_btn22.png");

	public FastGamePopup(PopupListener listener) {
		super(240, 342, listener);
		m_label멘트.setString("동영상을 보고 \n초고속으로 게임을 \n진행하겠습니까? \n \n(10분 지속)");

		m_spriteNo = MakeSprite("popup/pop_btn13.png");

		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, m_label타이틀, 0, 36);
		AddChild(m_sprite팝업, m_label멘트, 0, 104);
		AddChild(m_sprite팝업, m_sprite네, 44, 298);
		AddChild(m_sprite팝업, m_spriteNo, 206, 298);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		G.fn_팝업시작액션(m_sprite팝업);
	}

	@Override
	public void onTouchDown(float touchX, float touchY) {
		super.onTouchDown(touchX, touchY);
		if (TouchDownCheck(m_sprite네, touchX, touchY)) {
			ButtonDownEffect(m_sprite네, true);
		}
	}

	@Override
	public void onTouchUp(float touchX, float touchY) {
		super.onTouchUp(touchX, touchY);
		if (TouchUpCheck(m_sprite네, touchX, touchY)) {
			VideoAds.GetInstance().Play(new VideoAdsListener() {
				@Override public void onVideoView(int iCode) {
					// Only COMPLETED grants the speed-up. A code matching none of the branches
					// does nothing at all.
					if (iCode == VideoAds.COMPLETED) {
						G.m_b초고속 = true;
						// 1000*60*10 = 600,000 ms, so the expiry lands ten minutes after the
						// moment the video finishes, not when the popup opened.
						G.m_l초고속시간 = System.currentTimeMillis() + 1000*60*10;

						ToastMessage.Show("초고속 게임 시작!");

						// The button result is set before onClose so that closing reports YES.
						m_iButton = Popup.BUTTON_YES;
						onClose();
					}
					else if (iCode == VideoAds.NO_ADS) ToastMessage.Show("동영상을 불러오지 못했습니다.");
					else if (iCode == VideoAds.SKIPPED) ToastMessage.Show("동영상 시청이 취소되었습니다.");
					else if (iCode == VideoAds.NETWORK_ERROR) ToastMessage.Show("네트워크 연결을 확인하세요.");
				}
			});
		}
	}
}

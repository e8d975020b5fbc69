/*
 * Shows the end-of-round result: a title chosen from the bankruptcy and win flags in gameGlobals,
 * the money won or lost, the score breakdown and, on a new best amount, an animated trophy. The
 * constructor reads all state once and lays out the box; onEnter plays sounds and animations.
 * Touches are routed by whether the return sprite is visible, which is the view mode where the box
 * is hidden. The push button opens a confirm popup and then a video ad, and the continue button
 * runs an interstitial ad; both end by calling onClose.
 */
package com.braterix.Popup_Game;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.ads.AdsListener;
import com.vallenix.ads.VideoAds;
import com.vallenix.ads.VideoAdsListener;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.D;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_uac8cuc784uacb0uacfc extends Popup_Base {

    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G gameGlobals = S.G;
    U assistant = S.U;

    // 쩝: 선언,생성,초기화를 동시에!
    CCSprite m_sprite팝업 = MakeSprite("popup/pop_box0.png");
    CCLabel m_label타이틀 = MakeLabel("", 382, 44, CENTER, 40, ccBLACK3);
    CCLabel m_label금액 = MakeLabel("", 382, 44, CENTER, 40, ccBLACK3);
    CCLabel m_label점수 = MakeLabel("", 382, 28, CENTER, 24, ccBLACK3);
    CCSprite m_sprite자세히 = MakeSprite("popup/pop_btn26.png");
    CCSprite m_sprite바닥보기 = MakeSprite("popup/pop_btn27.png");
    CCSprite m_sprite돌아가기 = MakeSprite("popup/pop_btn30.png");
    CCSprite m_sprite밀기 = MakeSprite("popup/pop_btn18.png");
    CCSprite m_sprite계속 = MakeSprite("popup/pop_btn20.png");
    CCSprite m_sprite트로피;    // 최고획득금액일 경우에만
    CCSprite m_sprite신기록;    // 최고획득금액일 경우에만
    CCColorLayer m_layerBlind = MakeColorLayer(ccBLACK4, 50);

    public Popup_uac8cuc784uacb0uacfc(PopupListener listener) {
        super(240, 342, listener);

        // 파산처리
        if(gameGlobals.m_b유저파산)
            m_label타이틀.setString("클리어 실패!");
        else if(gameGlobals.m_b컴파산)
            m_label타이틀.setString("클리어!");
        else if(gameGlobals.m_b유저승리)
            m_label타이틀.setString("승리!");
        else
            m_label타이틀.setString("패배!");

        // 획득금액
        if(gameGlobals.m_b유저승리)
            m_label금액.setString("+" + gameGlobals.fn_머니스트링(gameGlobals.m_l게임결과획득머니));
        else
            m_label금액.setString("-" + gameGlobals.fn_머니스트링(gameGlobals.m_l게임결과획득머니));

        // 최고획득금액 신기록 트로피
        if(gameGlobals.m_b최고획득금액)
        {
            // Both sprites stay null when no record was set; the null check on m_sprite트로피 later
            // in the constructor and in onEnter relies on that.
            m_sprite트로피 = MakeSprite("popup/trophy.png");
            m_sprite신기록 = MakeSprite("popup/mark_best.png");
        }

        // 최종결과
        if(gameGlobals.m_l게임결과밀기배수 > 1) { // 밀기
            // Nine or more pushes labels the multiplier as the maximum; the same limit of 9
            // disables the push button below and in onTouchUp.
            if(gameGlobals.m_i밀기횟수 >= 9)
                m_label점수.setString(String.format("%,d점x%,d배x%d배(밀기최대)",
                        gameGlobals.m_l게임결과점수, gameGlobals.m_l게임결과배수, gameGlobals.m_l게임결과밀기배수));
            else
                m_label점수.setString(String.format("%,d점x%,d배x%d배(밀기)",
                        gameGlobals.m_l게임결과점수, gameGlobals.m_l게임결과배수, gameGlobals.m_l게임결과밀기배수));
        }
        else
            m_label점수.setString(String.format("%,d점x%,d배", gameGlobals.m_l게임결과점수, gameGlobals.m_l게임결과배수));

        AddChild(this, m_layerBlind);
        AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
        AddChild(m_sprite팝업, m_label타이틀, 0, 36);
        AddChild(m_sprite팝업, m_label금액, 0, 100);
        AddChild(m_sprite팝업, m_label점수, 0, 150);
        AddChild(m_sprite팝업, m_sprite자세히, 134, 202);
        AddChild(m_sprite팝업, m_sprite바닥보기, 134, 242);
        AddChild(m_sprite팝업, m_sprite밀기, 44, 298);
        AddChild(m_sprite팝업, m_sprite계속, 206, 298);
        // The return button is attached to the popup itself rather than the box, so it stays
        // visible when the box is hidden in view mode; it starts hidden.
        AddChild(this, m_sprite돌아가기, 148, 290).setVisible(false);

        // Only the texture changes here; the button stays touchable, and onTouchUp repeats this
        // condition so a tap on it does nothing.
        if(gameGlobals.m_b컴승리 ||(gameGlobals.m_i밀기횟수>=9))
            ChangeSpriteTexture(m_sprite밀기, "popup/pop_btn19.png");

        if(gameGlobals.m_b컴파산)
            ChangeSpriteTexture(m_sprite계속, "popup/pop_btn21.png");
        else if(gameGlobals.m_b유저파산)
            ChangeSpriteTexture(m_sprite계속, "popup/pop_btn23.png");

        // 최고획득금액 신기록 트로피
        if(m_sprite트로피 != null) {
            // The trophy starts at scale 0, so it stays invisible until the onEnter animation
            // grows it.
            AddChildCenter(m_sprite팝업, m_sprite트로피, 190, 170).setScale(0.0f);
            AddChild(m_sprite팝업, m_sprite신기록, 358, -14).setVisible(false);
        }
    }
    @Override
    public void onEnter() {
        super.onEnter();

        if(gameGlobals.m_b유저승리) {
            SoundPlayManager.fn_승();
        }
        else {
            SoundPlayManager.fn_패();
        }
        gameGlobals.fn_팝업시작액션(m_sprite팝업);

        // 최고획득금액 신기록 트로피 + 신기록 마크 애니메이션
        if(m_sprite트로피 != null) {
            // The trophy grows to 1.3 over 0.7 s, then over 0.3 s shrinks to 0.3 while moving to
            // (346, 338), ending at 1.0 s; the new-record mark appears after a 1.1 s delay, just
            // after the trophy settles.
            CCSequence act1 = CCSequence.actions(
                    CCScaleTo.action(0.7f, 1.3f),
                    CCSpawn.actions(
                            CCScaleTo.action(0.3f, 0.3f),
                            CCMoveTo.action(0.3f, 346, 338)));
            m_sprite트로피.runAction(act1);

            CCSequence act2 = CCSequence.actions(
                    CCDelayTime.action(1.1f),
                    CCShow.action());
            m_sprite신기록.runAction(act2);
            SoundPlayManager.fn_신기록();
        }
    }
    @Override
    public void onTouchDown(float x, float y) {
        super.onTouchDown(x, y);

        // While the box is hidden, only the return button reacts; otherwise the first matching box
        // button gets the pressed effect, and its action waits for touch up.
        if(m_sprite돌아가기.getVisible()) {
            if (TouchDownCheck(m_sprite돌아가기, x, y))
                ButtonDownEffect(m_sprite돌아가기, true);
        }
        else { if (TouchDownCheck(m_sprite자세히, x, y)) {
                ButtonDownEffect(m_sprite자세히, true);
            } else if (TouchDownCheck(m_sprite바닥보기, x, y)) {
                ButtonDownEffect(m_sprite바닥보기, true);
            } else if (TouchDownCheck(m_sprite밀기, x, y)) {
                ButtonDownEffect(m_sprite밀기, true);
            } else if (TouchDownCheck(m_sprite계속, x, y)) {
                ButtonDownEffect(m_sprite계속, true);
            }
        }
    }
    @Override
    public void onTouchUp(float x, float y) {
        super.onTouchUp(x, y);

        if(m_sprite돌아가기.getVisible()) {
            if (TouchUpCheck(m_sprite돌아가기, x, y)) {
                m_sprite돌아가기.setVisible(false);
                m_sprite팝업.setVisible(true);
            }
        }
        else {
            if (TouchUpCheck(m_sprite자세히, x, y)) {
                // The details popup is given the winning side.
                if(S.G.m_b유저승리)
                    Popup.Show(new Popup_uc790uc138ud788(D.USER.유저, null));
                else
                    Popup.Show(new Popup_uc790uc138ud788(D.USER.컴, null));
            }
            else if (TouchUpCheck(m_sprite바닥보기, x, y)) {
                // Hiding the box and showing the return button switches both touch handlers into
                // view mode.
                m_sprite팝업.setVisible(false);
                m_sprite돌아가기.setVisible(true);
            }
            else if (TouchUpCheck(m_sprite밀기, x, y)) {
                if(!gameGlobals.m_b컴승리 && (gameGlobals.m_i밀기횟수<9)) {
                    Popup.Show(new Popup_ubc00uae30(new PopupListener() {
                        @Override
                        public void onComplete(Popup_Base popup, int button) {
                            // fn_밀기 runs only when the confirm popup reports BUTTON_YES.
                            if (button == Popup.BUTTON_YES)
                                fn_밀기();
                        }
                    }));
                }
            }
            else if (TouchUpCheck(m_sprite계속, x, y)) {
                fn_계속();
            }
        }
    }
    @Override
    public void onKeyBack() {}


    public void fn_밀기() {
        // Only a COMPLETED video closes the popup, after setting m_iButton to BUTTON_SPECIAL; each
        // other listed state shows a toast and leaves the popup open. The toast shows double
        // m_iScaleMilgi, so a current value of 4 reads 8.
        VideoAds.GetInstance().Play(new VideoAdsListener() {
            @Override
            public void onVideoView(int state) {
                if (state == VideoAds.COMPLETED) {  // 비디오 보기 성공!
                    ToastMessage.Show(String.format("%d배판 시작!",gameGlobals.m_유저게임매니저.m_iScaleMilgi*2));
                    m_iButton = Popup.BUTTON_SPECIAL;
                    onClose();
                }
                else if (state == VideoAds.NO_ADS)
                    ToastMessage.Show("동영상을 불러오지 못했습니다.");
                else if (state == VideoAds.SKIPPED)
                    ToastMessage.Show("동영상 시청이 취소되었습니다.");
                else if (state == VideoAds.NETWORK_ERROR)
                    ToastMessage.Show("네트워크 연결을 확인하세요.");
            }
        });
    }

    public void fn_계속() {

        // 전면 광고
        boolean bFullAds = true;
        // The interstitial is skipped only when the computer went bankrupt, review mode is off and
        // the next level is 2 or a multiple of 10: user level 9 gives 10 and skips it, while level
        // 4 gives 5 and shows it.
        if(gameGlobals.m_b컴파산 && !AceHelper.m_bReview) { // 파산
            int level = gameGlobals.m_i유저레벨+1;
            if(level==2 || level%10==0)     // 이 레벨(유저레벨+1)에서는 전면광고를 보여주지 않는다
                bFullAds = false;
        }
        // With an ad, onClose waits for the ad's onClosed callback; without one, it runs at once.
        if(bFullAds == true) {
            MainActivity.fn_전면광고보기(new AdsListener(){ // 광고가 닫히면 onClose를 호출한다
                @Override
                public void onClosed() {
                    onClose();
                }
            });
        }
        else
            onClose();
    }
}

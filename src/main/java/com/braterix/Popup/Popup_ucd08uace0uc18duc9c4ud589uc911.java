/*
 * Shows a notice that the 초고속 game is running, with a live countdown. The constructor builds the
 * box sprite with its labels and close button, onEnter plays the shared entry action on the box,
 * and each onUpdate recomputes the remaining milliseconds from gameGlobals.m_l초고속시간 and rewrites
 * the message label.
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

public class Popup_ucd08uace0uc18duc9c4ud589uc911 extends Popup_Base {
    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G gameGlobals = S.G;
    U assistant = S.U;

    long time; // 남은 시간(ms)
    int min;
    int sec;

    // 쩝: 선언,생성,초기화를 동시에!
    CCSprite m_sprite팝업 = MakeSprite("popup/pop_box0.png");
    CCLabel m_label타이틀 = MakeLabel("초고속 게임", 382, 44, CENTER, 40, ccBLACK3);
    CCLabel m_label멘트 = MakeLabel("", 382, 154, CENTER, 24, ccBLACK3);

    public Popup_ucd08uace0uc18duc9c4ud589uc911(PopupListener listener) {
        super(240, 342, listener);
        m_spriteNo = MakeSprite("popup/pop_btn0.png");
        AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
        AddChild(m_sprite팝업, m_label타이틀, 0, 36);
        AddChild(m_sprite팝업, m_label멘트, 0, 104);
        AddChild(m_sprite팝업, m_spriteNo, 124, 298);
    }
    @Override
    public void onEnter() {
        super.onEnter();
        gameGlobals.fn_팝업시작액션(m_sprite팝업);
    }

    @Override
    public void onUpdate(float deltaTime) {
        super.onUpdate(deltaTime);

        // 초고속 알림
        time = gameGlobals.m_l초고속시간 - System.currentTimeMillis();
        if(time>0) {
            min = assistant.GetMinuteL(time);
            sec = assistant.GetSecondS(time);
            m_label멘트.setString(String.format("초고속 게임이 \n진행 중입니다. \n \n(남은 시간 %d:%02d)", min, sec));
        }
        else {
            // Once the end time is reached or passed, the text is pinned at 0:00 instead of
            // formatting a zero or negative duration.
            m_label멘트.setString("초고속 게임이 \n진행 중입니다. \n \n(남은 시간 0:00)");
        }

    }

}

/*
 * Builds a statistics popup from values held in gameGlobals: level, win/loss record, win rate,
 * best score, best money and longest win streak. Every value is computed and set once in the
 * constructor, so the popup shows a snapshot taken when it is created and does not refresh while
 * open. The stat labels hang off the chart sprite, which hangs off the box sprite, and onEnter
 * only plays the shared entry action on the box.
 */
package com.braterix.Popup;

import com.vallenix.Assist.U;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.D;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_ud1b5uacc4 extends Popup_Base {

    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G gameGlobals = S.G;
    U assistant = S.U;

    // 쩝: 선언,생성,초기화를 동시에!
    CCSprite m_sprite팝업 = MakeSprite("popup/pop_box0.png");
    CCSprite m_sprite내용 = MakeSprite("popup/chart_record.png");
    CCLabel m_label타이틀 = MakeLabel("통계", 382, 36, CENTER, 32, ccBLACK3);
    CCLabel m_label레벨 = MakeLabel("", 188, 24, CENTER, 20, ccBLACK3);
    CCLabel m_label전적 = MakeLabel("", 188, 24, CENTER, 20, ccBLACK3);
    CCLabel m_label승률 = MakeLabel("", 188, 24, CENTER, 20, ccBLACK3);
    CCLabel m_label점수 = MakeLabel("", 188, 24, CENTER, 20, ccBLACK3);
    CCLabel m_label머니 = MakeLabel("", 188, 24, CENTER, 20, ccBLACK3);
    CCLabel m_label연승 = MakeLabel("-", 188, 24, CENTER, 20, ccBLACK3);
    CCColorLayer m_layerBlind = MakeColorLayer(ccBLACK4, 50);


    public Popup_ud1b5uacc4(PopupListener listener) {
        super(240, 346, listener);
        // 승률
        float rate = 0.0f;
        // Casting the first operand makes the sum and the division below float, so 3 wins and 1
        // loss give total 4 and rate 100 * 0.75 = 75.0, shown as "75.0%"; in integer math 3 / 4
        // would be 0. The total check keeps a player with no games at 0.0% instead of dividing by
        // zero.
        float total = (float) gameGlobals.m_i승리기록 + gameGlobals.m_i패배기록;
        if(total != 0 && gameGlobals.m_i승리기록 != 0)
            rate = 100 * (gameGlobals.m_i승리기록 / total);

        m_label레벨.setString(Integer.toString(gameGlobals.m_i유저레벨));
        m_label전적.setString(String.format("%d승/%d패", gameGlobals.m_i승리기록, gameGlobals.m_i패배기록));
        m_label승률.setString(String.format("%.1f%%", rate));
        m_label점수.setString(String.format("%s점", gameGlobals.fn_숫자스트링(gameGlobals.m_l최고획득점수)));
        m_label머니.setString(gameGlobals.fn_머니스트링(gameGlobals.m_l최고획득금액));
        // The streak label keeps its initial "-" unless the best streak is at least 2.
        if(gameGlobals.m_i최다연승>1)
            m_label연승.setString(String.format("%d연승", gameGlobals.m_i최다연승));

        m_spriteNo = MakeSprite("popup/pop_btn0.png");
        AddChild(this, m_layerBlind);
        AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
        AddChild(m_sprite팝업, m_label타이틀, 0, 24);
        AddChild(m_sprite팝업, m_sprite내용, 32, 86);
        AddChild(m_sprite팝업, m_spriteNo, 124, 298);
        // The rows sit 30 units apart on the chart sprite, from y 4 down to y 154, all at x 130.
        AddChild(m_sprite내용, m_label레벨, 130, 4);
        AddChild(m_sprite내용, m_label전적, 130, 34);
        AddChild(m_sprite내용, m_label승률, 130, 64);
        AddChild(m_sprite내용, m_label점수, 130, 94);
        AddChild(m_sprite내용, m_label머니, 130, 124);
        AddChild(m_sprite내용, m_label연승, 130, 154);

        // 게임 씬에서 부르면 블라인드가 필요없음.
        if(SceneManager.GetSceneID() == D.SCENE.게임)
            m_layerBlind.setVisible(false);
    }
    @Override
    public void onEnter() {
        super.onEnter();
        gameGlobals.fn_팝업시작액션(m_sprite팝업);
    }

}

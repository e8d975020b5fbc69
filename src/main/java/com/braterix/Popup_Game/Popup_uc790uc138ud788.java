/*
 * Builds a full-screen detail view of one side's captured cards and score breakdown. The side
 * argument picks the opened slot and game manager for either the user or the computer from
 * gameGlobals. Each card in the slot's 광, ten, five and 피 lists is drawn as a scaled sprite in its
 * own row. Each row label gains a score suffix when that category scored. A last label collects
 * the go count and every multiplier above 1 into one line.
 */
package com.braterix.Popup_Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.D;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.GameManager;
import com.braterix.Game.UserOpenedSlot;
import com.braterix.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_uc790uc138ud788 extends Popup_Base {
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager		SceneManager	= S.SceneManager;
	G					gameGlobals		= S.G;
	U					assistant		= S.U;

	/**
	 * These are the Y positions of the four card rows; each row's label sits 4 above the value and
	 * its cards 25 below it.
	 */
	final int 위치_광	= 140;
	final int 위치_끗	= 260;
	final int 위치_띠	= 380;
	final int 위치_피	= 500;

	/**
	 * 너비_X is the horizontal step between cards, and 너비_Y is the vertical step between wrapped 피
	 * lines.
	 */
	final int 너비_X = 48;
	final int 너비_Y = 75;
	/**
	 * Card sprites are drawn at 0.47 of their full size.
	 */
	final float 축소비율 = 0.47f;

	/**
	 * Row texts start as the bare category name and gain a suffix only when that category scored;
	 * m_s기타 collects the extras.
	 */
	String m_s광 = "광";
	String m_s끗 = "끗";
	String m_s띠 = "띠";
	String m_s피 = "피";
	String m_s기타 = "";
	CCLabel m_label광;
	CCLabel m_label끗;
	CCLabel m_label띠;
	CCLabel m_label피;
	CCLabel m_label기타;

	UserOpenedSlot m_패슬롯;
	GameManager m_게임매니저;

	/**
	 * A side equal to D.USER.유저 selects the user's data; any other value selects the computer's.
	 */
	public Popup_uc790uc138ud788( int side, PopupListener listener) {
		super(0, 0, listener);

		// Labels are made from the initial strings, so a category that did not score still shows
		// its bare name.
		m_label광	= MakeLabel(m_s광, 466, 24, LEFT, 20, ccWHITE3);
		m_label끗	= MakeLabel(m_s끗, 466, 24, LEFT, 20, ccWHITE3);
		m_label띠	= MakeLabel(m_s띠, 466, 24, LEFT, 20, ccWHITE3);
		m_label피	= MakeLabel(m_s피, 466, 24, LEFT, 20, ccWHITE3);
		m_label기타	= MakeLabel(m_s기타, 466, 24, LEFT, 20, ccWHITE3);

		if( side == D.USER.유저) {
			m_패슬롯 = gameGlobals.m_카드매니저.m_UserOpenedSlot;
			m_게임매니저 = gameGlobals.m_유저게임매니저;
		}
		else {
			m_패슬롯 = gameGlobals.m_카드매니저.m_ComOpenedSlot;
			m_게임매니저 = gameGlobals.m_컴게임매니저;
		}

		// The background is chosen by m_i배경설정2; for example, 1 loads popup/detail_bg1.jpg.
		AddChild(this, String.format("popup/detail_bg%d.jpg", gameGlobals.m_i배경설정2));

		// The back button fills the m_spriteYes slot; this popup sets no m_spriteNo.
		m_spriteYes = (CCSprite) AddChild(this, "popup/btn_back.png", 12, 36);

		AddChild( this, m_label광, 8, 위치_광 - 4);
		AddChild( this, m_label끗, 8, 위치_끗 - 4);
		AddChild( this, m_label띠, 8, 위치_띠 - 4);
		AddChild( this, m_label피, 8, 위치_피 - 4);

		AddChild( this, m_label기타, 8, 770);

		// 광데이터
		for ( int i=0; i<m_패슬롯.m_GwangCardList.size(); i++ )
		{
			CCSprite sprite = CCSprite.sprite( m_패슬롯.m_GwangCardList.get(i).GetCurrentFileName() );
			sprite.setScale( 축소비율 );
			// Cards are placed 48 apart starting at x 0, with no wrapping, so a long row keeps
			// extending right.
			AddChild( this, sprite, 너비_X * i + 0, 위치_광 + 25 );
		}

		// 10데이터
		for ( int i=0; i<m_패슬롯.m_TenCardList.size(); i++ )
		{
			CCSprite sprite = CCSprite.sprite( m_패슬롯.m_TenCardList.get(i).GetCurrentFileName() );
			sprite.setScale( 축소비율 );
			AddChild( this, sprite, 너비_X * i + 0, 위치_끗 + 25 );
		}

		// 5데이터
		for ( int i=0; i<m_패슬롯.m_FiveCardList.size(); i++ )
		{
			CCSprite sprite = CCSprite.sprite( m_패슬롯.m_FiveCardList.get(i).GetCurrentFileName() );
			sprite.setScale( 축소비율 );
			AddChild( this, sprite, 너비_X * i + 0, 위치_띠 + 25 );
		}

		// 피데이터
		for ( int i=0; i<m_패슬롯.m_PeeCardList.size(); i++ )
		{
			CCSprite sprite = CCSprite.sprite( m_패슬롯.m_PeeCardList.get(i).GetCurrentFileName() );
			sprite.setScale( 축소비율 );
			// 피 cards wrap every 10. Index 13 goes to column 3 (x 144) on the second line (y 500 +
			// 25 + 75 = 600).
			AddChild( this, sprite, 너비_X * (i%10) + 0, 위치_피 + 25 + 너비_Y * (i/10) );
		}

		// Only the exact scores 2, 3, 4 and 15 get a name appended; any other positive score shows
		// just the number.
		if( m_패슬롯.m_iGwangScore > 0 ) {
			m_s광 += " - " + m_패슬롯.m_iGwangScore + "점";
			if( m_패슬롯.m_iGwangScore == 2 ) {
				m_s광 += "  비삼광";
			}else if( m_패슬롯.m_iGwangScore == 3 ) {
				m_s광 += "  삼광";
			}else if( m_패슬롯.m_iGwangScore == 4 ) {
				m_s광 += "  사광";
			}else if( m_패슬롯.m_iGwangScore == 15 ) {
				m_s광 += "  오광";
			}

			m_label광.setString( m_s광 );
		}

		if( m_패슬롯.m_iTenScore > 0 ) {
			m_s끗 += " - " + m_패슬롯.m_iTenScore + "점";
			// Name suffixes come from the game manager's flags, not the slot, and are added only
			// when the category scored.
			if( m_게임매니저.m_bGodori ) {
				m_s끗 += "  고도리";
			}
			m_label끗.setString( m_s끗 );
		}

		// More than one of the three 띠 names can be appended together.
		if( m_패슬롯.m_iFiveScore > 0 ) {
			m_s띠 += " - " + m_패슬롯.m_iFiveScore + "점";
			if( m_게임매니저.m_bHongDan ) {
				m_s띠 += "  홍단";
			}
			if( m_게임매니저.m_bChungDan ) {
				m_s띠 += "  청단";
			}
			if( m_게임매니저.m_bChoDan ) {
				m_s띠 += "  초단";
			}
			m_label띠.setString( m_s띠 );
		}

		if( m_패슬롯.m_iPeeScore > 0 ) {
			m_s피 += " - " + m_패슬롯.m_iPeeScore + "점";
			m_label피.setString( m_s피 );
		}

		// Each multiplier is added only when above 1, so a neutral factor of 1 is left out.
		if( m_게임매니저.m_iScaleMilgi > 1 ) {
			m_s기타 += String.format("밀기%d배 ", m_게임매니저.m_iScaleMilgi );
		}

		// From 3 go upward the text also shows a factor of (go-2)*2, so 3 gives 2 and 4 gives 4; 1
		// or 2 go show only the points.
		if( m_게임매니저.m_iGo >= 3 ) {
			m_s기타 += String.format("%d고(%d점, %d배) ", m_게임매니저.m_iGo, m_게임매니저.m_iGo, (m_게임매니저.m_iGo-2)*2 );
		}
		else if( m_게임매니저.m_iGo > 0 ) {
			m_s기타 += String.format("%d고(%d점) ", m_게임매니저.m_iGo, m_게임매니저.m_iGo );
		}

		if( m_게임매니저.m_iScaleShake > 1 ) {
			m_s기타 += String.format("흔들기%d배 ", m_게임매니저.m_iScaleShake );
		}

		if( m_게임매니저.m_iScaleNagari > 1 ) {
			m_s기타 += String.format("나가리%d배 ", m_게임매니저.m_iScaleNagari );
		}

		if( m_게임매니저.m_iScaleGwangBak > 1 ) {
			m_s기타 += String.format("광박%d배 ", m_게임매니저.m_iScaleGwangBak );
		}

		if( m_게임매니저.m_iScalePeeBak > 1 ) {
			m_s기타 += String.format("피박%d배 ", m_게임매니저.m_iScalePeeBak);
		}

		if( m_게임매니저.m_iScaleGoBak > 1 ) {
			m_s기타 += String.format("고박%d배 ", m_게임매니저.m_iScaleGoBak );
		}

		if( m_게임매니저.m_iScaleMguri > 1 ) {
			m_s기타 += String.format("멍박%d배 ", m_게임매니저.m_iScaleMguri );
		}

		if( m_게임매니저.m_iScaleBomb > 1 ) {
			m_s기타 += String.format("폭탄%d배", m_게임매니저.m_iScaleBomb );
		}

		// The label is set once, after all parts are appended; every part except the 폭탄 one ends
		// with a trailing space.
		m_label기타.setString( m_s기타 );
	}
}

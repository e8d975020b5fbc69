/*
 * Shows a result dialog for a count passed as bbuck: a title, a gain or loss message, and an
 * amount equal to game.m_i점당판돈 times a multiplier picked from that count. Everything is set in the
 * constructor. m_spriteNo is the only button, and no touch or back-key handling is overridden
 * here.
 */
package com.braterix.Popup_Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.D;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_ud68dub4dduba38ub2c8 extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G game = S.G;
	U util = S.U;

	CCSprite popupSprite = MakeSprite("popup/pop_box1.png");
	CCLabel titleLabel = MakeLabel("", 382, 36, CENTER, 32, ccBLACK3);
	CCLabel messageLabel = MakeLabel("", 382, 26, CENTER, 22, ccBLACK3);
	CCLabel amountLabel = MakeLabel("", 382, 36, CENTER, 32, ccBLACK3);

	public Popup_ud68dub4dduba38ub2c8(int iUserType, int bbuck, PopupListener listener)
	{
		super(240, 342, listener);
		
		// Overwritten below whenever bbuck is under 8, so this text only shows for larger counts.
		if (iUserType == D.USER.컴)
			messageLabel.setString("손실 금액");
		
		m_spriteNo = MakeSprite("popup/pop_btn0.png");
		
		// Multiplier per bbuck: 2 gives 14, 6 gives 21, any other value below 8 gives 7, and 8 or
		// more leaves 0; titles are set only for 1, 2, 6 and 7. For example, with m_i점당판돈 at 100
		// and bbuck 6, the amount is 2100.
		long money = 0;
		if (bbuck < 6)
		{
			if (iUserType == D.USER.컴)
				messageLabel.setString("손실금액");
			else
				messageLabel.setString("획득금액");
			
			if (bbuck == 1)
				titleLabel.setString("첫뻑입니다");
			else if (bbuck == 2)
				titleLabel.setString("연뻑입니다");
			
			if (bbuck == 2)
				money = 14;
			else
				money = 7;
		}
		else if (bbuck < 8)
		{
			if (iUserType == D.USER.컴)
				messageLabel.setString("게임끝! 손실금액");
			else
				messageLabel.setString("게임끝! 획득금액");
			
			if (bbuck == 6)
				titleLabel.setString("삼연뻑입니다");
			else if (bbuck == 7)
				titleLabel.setString("쓰리뻑입니다");
			
			if (bbuck == 6)
				money = 21;
			else
				money = 7;
		}
		
		// Only the user side shows a gain; any other value, not just the computer, shows a minus sign.
		if (iUserType == D.USER.유저)
			amountLabel.setString("+" + game.fn_머니스트링(game.m_i점당판돈 * money));
		else
			amountLabel.setString("-" + game.fn_머니스트링(game.m_i점당판돈 * money));
		
		AddChildCenter(this, popupSprite, DLG_X, DLG_Y);
		AddChild(popupSprite, titleLabel, 0, 32);
		AddChild(popupSprite, messageLabel, 0, 102);
		AddChild(popupSprite, amountLabel, 0, 142);
		AddChild(popupSprite, m_spriteNo, 124, 226);
	}
	
	@Override
	public void onEnter()
	{
		super.onEnter();
		
		game.fn_팝업시작액션(popupSprite);
	}
}

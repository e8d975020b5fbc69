/*
 * Shows a dialog with four card images chosen from game.m_i총통카드번호, along with a yes button, a no
 * button and a view button that hides the dialog to show what lies behind it. The constructor
 * builds the node tree once. After that, onTouchDown and onTouchUp act as a two-state switch keyed
 * on whether backSprite is visible. While backSprite is hidden, touches go to the base class and
 * to the view button; while it shows, only backSprite reacts, and releasing on it brings the
 * dialog back.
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

public class Popup_ucd1dud1b5uc120ud0dd extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G game = S.G;
	U util = S.U;

	CCSprite popupSprite = MakeSprite("popup/pop_box0.png");
	CCLabel titleLabel = MakeLabel("총통입니다", 382, 44, CENTER, 40, ccBLACK3);
	CCSprite viewFloorSprite = MakeSprite("popup/pop_btn27.png");
	CCSprite backSprite = MakeSprite("popup/pop_btn30.png");
	
	public Popup_ucd1dud1b5uc120ud0dd(PopupListener listener)
	{
		super(240, 342, listener);
		
		// Each group takes four consecutive card indices starting at 1: a value of 3 gives
		// cardIndex 9 and the cards 9, 10, 11 and 12, while a value of 0 or less gives an index
		// below 1.
		int cardIndex = (game.m_i총통카드번호 - 1) * 4 + 1;
		CCSprite card1Sprite = MakeSprite(Card.GetFileName(cardIndex));
		card1Sprite.setScale(Card.POPUPSCALE);
		CCSprite card2Sprite = MakeSprite(Card.GetFileName(cardIndex+1));
		card2Sprite.setScale(Card.POPUPSCALE);
		CCSprite card3Sprite = MakeSprite(Card.GetFileName(cardIndex+2));
		card3Sprite.setScale(Card.POPUPSCALE);
		CCSprite card4Sprite = MakeSprite(Card.GetFileName(cardIndex+3));
		card4Sprite.setScale(Card.POPUPSCALE);
		
		m_spriteYes = MakeSprite("popup/pop_btn11.png");
		m_spriteNo = MakeSprite("popup/pop_btn12.png");
		
		// backSprite is attached to the popup itself rather than to popupSprite, so it can still
		// be drawn while popupSprite is hidden; it starts out hidden.
		AddChild(this, backSprite, 148, 290).setVisible(false);
		AddChildCenter(this, popupSprite, DLG_X, DLG_Y);
		AddChild(popupSprite, titleLabel, 0, 36);
		AddChild(popupSprite, card1Sprite, 22, 96);
		AddChild(popupSprite, card2Sprite, 108, 96);
		AddChild(popupSprite, card3Sprite, 194, 96);
		AddChild(popupSprite, card4Sprite, 280, 96);
		AddChild(popupSprite, viewFloorSprite, 134, 242);
		AddChild(popupSprite, m_spriteNo, 44, 298);
		AddChild(popupSprite, m_spriteYes, 206, 298);
	}
	
	@Override
	public void onEnter()
	{
		super.onEnter();
		
		game.fn_팝업시작액션(popupSprite);
	}
	
	@Override
	public void onTouchDown(float x, float y)
	{
		if (backSprite.getVisible())
		{
			m_touchNode = null;
			m_pressNode = null;
			m_pressScale = 1.0f;
			
			if (TouchDownCheck(backSprite, x, y))
				ButtonDownEffect(backSprite, true);
			
			return;
		}		
		super.onTouchDown(x, y);

		if (TouchDownCheck(viewFloorSprite, x, y))
			ButtonDownEffect(viewFloorSprite, true);
	}

	@Override
	public void onTouchUp(float x, float y)
	{
		if (backSprite.getVisible())
		{
			if (m_pressNode != null)
				ButtonUpEffect();
			
			if (TouchUpCheck(backSprite, x, y))
			{
				backSprite.setVisible(false);
				popupSprite.setVisible(true);
			}
			
			return;
		}
		
		super.onTouchUp(x, y);
		
		if (TouchUpCheck(viewFloorSprite, x, y))
		{
			popupSprite.setVisible(false);
			backSprite.setVisible(true);
		}
	}
	
	/**
	 * Empty and without a super call, so any base-class back-key handling is skipped while this
	 * popup is open.
	 */
	@Override
	public void onKeyBack()
	{
		
	}
}

/*
 * Asks whether to act on three cards whose indices are passed in, showing them scaled in a row
 * with a yes button, a no button and a view button that hides the dialog for a while. The
 * constructor builds the node tree once. The touch handlers then flip between two states by
 * backSprite's visibility. While the dialog shows, touches go to the base class and the view
 * button; while it is hidden, they go only to backSprite.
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

public class Popup_ud754ub4e4uae30uc120ud0dd extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G game = S.G;
	U util = S.U;

	CCSprite popupSprite = MakeSprite("popup/pop_box0.png");
	CCLabel titleLabel = MakeLabel("흔들까요?", 382, 44, CENTER, 40, ccBLACK3);
	CCSprite viewFloorSprite = MakeSprite("popup/pop_btn27.png");
	CCSprite backSprite = MakeSprite("popup/pop_btn30.png");
	
	public Popup_ud754ub4e4uae30uc120ud0dd(int cardIndex1, int cardIndex2, int cardIndex3, PopupListener listener)
	{
		super(240, 342, listener);
		
		// The three cards are scaled to popup size so they fit side by side with 96-unit spacing.
		CCSprite index1Sprite = MakeSprite(Card.GetFileName(cardIndex1));
		index1Sprite.setScale(Card.POPUPSCALE);
		CCSprite index2Sprite = MakeSprite(Card.GetFileName(cardIndex2));
		index2Sprite.setScale(Card.POPUPSCALE);
		CCSprite index3Sprite = MakeSprite(Card.GetFileName(cardIndex3));
		index3Sprite.setScale(Card.POPUPSCALE);
		
		m_spriteYes = MakeSprite("popup/pop_btn14.png");
		m_spriteNo = MakeSprite("popup/pop_btn13.png");
		
		// Added to the popup, not to popupSprite, so hiding popupSprite, which also hides every
		// button on it, still leaves backSprite able to show; it starts out hidden.
		AddChild(this, backSprite, 148, 290).setVisible(false);
		AddChildCenter(this, popupSprite, DLG_X, DLG_Y);
		AddChild(popupSprite, titleLabel, 0, 36);
		AddChild(popupSprite, index1Sprite, 54, 96);
		AddChild(popupSprite, index2Sprite, 150, 96);
		AddChild(popupSprite, index3Sprite, 246, 96);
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
			// Restores the pressed look even when the finger is released off backSprite.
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

/*
 * Asks the player to pick one of two cards whose indices are passed in, and offers a view button
 * that hides the dialog to show what lies behind it. The two card images fill the m_spriteYes and
 * m_spriteNo slots instead of separate fields, so the choice goes through the same base-class
 * fields a yes/no dialog uses. Touch handling switches between the dialog and backSprite by
 * visibility, in the same way as the other card popups.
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

public class Popup_ud328uc120ud0dd extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G game = S.G;
	U util = S.U;

	CCSprite popupSprite = MakeSprite("popup/pop_box0.png");
	CCLabel titleLabel = MakeLabel("패를 선택하세요", 382, 44, CENTER, 40, ccBLACK3);
	CCSprite viewFloorSprite = MakeSprite("popup/pop_btn27.png");
	CCSprite backSprite = MakeSprite("popup/pop_btn30.png");
	
	public Popup_ud328uc120ud0dd(int cardIndex1, int cardIndex2, PopupListener listener)
	{
		super(240, 342, listener);
		
		m_spriteYes = MakeSprite(Card.GetFileName(cardIndex1));
		m_spriteNo = MakeSprite(Card.GetFileName(cardIndex2));
		
		AddChild(this, backSprite, 148, 290).setVisible(false);
		AddChildCenter(this, popupSprite, DLG_X, DLG_Y);
		AddChild(popupSprite, titleLabel, 0, 36);
		AddChild(popupSprite, m_spriteYes, 78, 116);
		AddChild(popupSprite, m_spriteNo, 204, 116);
		AddChild(popupSprite, viewFloorSprite, 134, 302);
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
			// While the dialog is hidden, earlier touch and press state is cleared and the base
			// handler is never called, so only backSprite can react.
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
			// Undoes the press effect from onTouchDown whether or not the release lands on
			// backSprite.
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
	
	@Override
	public void onKeyBack()
	{
		
	}
}

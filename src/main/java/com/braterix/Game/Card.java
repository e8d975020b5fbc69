/*
 * Card is a display node for one numbered card that also carries that card's fixed game
 * attributes. The constructor builds a face, a back, four mark sprites, a blind overlay, a shadow
 * layer and a small info label, then maps the card number to a group ID and attribute flags
 * through one switch. Callers set the per-round flags (m_bBeginPae, m_bThreePae, m_bEnable and the
 * rest) and then call ShowCardAttr, which picks which marks to show and starts their looping
 * animations. Init clears only those per-round flags and visuals. The scale presets resize the
 * whole node, marks included.
 */
package com.braterix.Game;

import com.vallenix.Framework.Node_Base;
import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Card extends Node_Base {
	public static final float XLARGESCALE = 1.000f;
	/**
	 * Multipliers for setScale; at 0.665 the 158-pixel card height becomes about 105 pixels, and
	 * at MIDDLESCALE about 91.
	 */
	public static final float LARGESCALE = 0.665f;		// 105
	public static final float MIDDLESCALE = 0.576f;	// 91
	public static final float POPUPSCALE = 0.80f;
	/**
	 * At 0.442 the 102x158 card draws at roughly 45x70.
	 */
	public static final float SMALLSCALE = 0.442f;
	public static final float MINIVIEWSCALE = 0.470f;
	
	/**
	 * Unscaled card size, which the constructor and the shadow layer take.
	 */
	public static final int H_WIDTH = 102;
	public static final int H_HEIGHT = 158;
	
	/**
	 * The number given to the constructor; it selects both the image file and the attributes, and
	 * only values 1 to 54 match a case in the switch.
	 */
	public int m_iCardNum;
	
	/**
	 * When false, ShowCardAttr shows the shake mark instead of the bomb mark for a three-card
	 * state and lays the blind sprite over the card; Init sets it back to true.
	 */
	public boolean m_bEnable = true;
	CCSprite m_spriteBack;
	CCSprite m_spriteCard;
	
	/**
	 * Per-round state set by callers and read only by ShowCardAttr and CardLargeAttr; Init clears
	 * all six.
	 */
	public boolean m_bBeginPae;
	public boolean m_bEndPae;
	public boolean m_bThreePae;
	public boolean m_bSpecialBomb;
	public boolean m_bMainMission;
	public boolean m_bSubMission;
	
	CCSprite m_spriteBeginMark;
	CCSprite m_spriteEndMark;
	CCSprite m_spriteBombMark;
	CCSprite m_spriteShakeMark;
	CCSprite m_spriteDisable;
	
	/**
	 * Black with alpha 50 of 255 at full card size, placed at (30, 40); it stays hidden until
	 * ShowCardShadow.
	 */
	CCColorLayer m_layerShadow;
	/**
	 * A 50x50 black box at (52, 108) that holds m_label, so hiding the layer also hides the label.
	 */
	CCColorLayer m_layerInfo;
	CCLabel m_label;
	
	// Card 속성
	public int m_iCardID;
	/**
	 * Attribute flags are set only by the constructor switch and are never reset by Init.
	 */
	public boolean m_bPee;
	public boolean m_bBonusPee;
	/**
	 * Usually 1 or 2, and 3 for numbers 51 and 53; it can be nonzero while m_bPee is false, as for
	 * number 33.
	 */
	public int m_iPeeScore;
	public boolean m_bBombPee;
	public boolean m_bFive;
	public boolean m_bTen;
	public boolean m_bGwang;
	public boolean m_bBiGwang;
	public boolean m_bChungdan;
	public boolean m_bGodori;
	public boolean m_bChodan;
	public boolean m_bHongdan;
	
	// Constructor @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
	public Card(int card_num)
	{
		super();
		
		m_iCardNum = card_num;
		
		// Size of the unscaled card; setScale later shrinks it around this size.
		setContentSize(H_WIDTH, H_HEIGHT);
		
		m_spriteBack = MakeSprite("card/back1.png");
		m_spriteCard = MakeSprite(GetFileName(card_num));
		m_spriteBeginMark = MakeSprite("card/mark_enable.png");
		m_spriteEndMark = MakeSprite("card/mark_disable.png");
		m_spriteBombMark = MakeSprite("card/mark_bomb.png");
		m_spriteShakeMark = MakeSprite("card/mark_shake.png");
		m_spriteDisable = MakeSprite("card/blind.png");
		m_layerShadow = MakeColorLayer(ccc4(0, 0, 0, 50), H_WIDTH, H_HEIGHT);
		m_layerInfo = MakeColorLayer(ccBLACK4, 50, 50);
		m_label = MakeLabel("1", 50, 50, CENTER, 30, ccWHITE3);
		
		// Shadow, back and info start hidden; the marks and blind are hidden by HideCardAttr just
		// below, so a new card shows only its face.
		m_layerShadow.setVisible(false);
		m_spriteBack.setVisible(false);
		m_layerInfo.setVisible(false);

		AddChild(this, m_layerShadow, 30, 40);
		AddChild(this, m_spriteCard, 0, 0);
		AddChild(this, m_spriteDisable, 0, 0);
		AddChild(this, m_spriteBeginMark, 22, -4);
		AddChild(this, m_spriteEndMark, 22, -4);
		AddChildCenter(this, m_spriteBombMark, 50, 78);
		AddChildCenter(this, m_spriteShakeMark, 50, 78);
		AddChild(this, m_spriteBack, 0, 0);
		AddChild(this, m_layerInfo, 52, 108);
		
		// The label is a child of the info layer, not of the card, so its (0, 0) position is
		// relative to the layer.
		AddChild(m_layerInfo, m_label, 0, 0);
		
		// Card information
		HideCardAttr();
		
		// For numbers 1 to 48 each run of four shares one ID, ID = (n - 1) / 4 + 1; for example 29
		// gives (28 / 4) + 1 = 8. Numbers outside 1 to 54 match no case, leaving ID 0 and every
		// flag false.
		switch ( m_iCardNum )
        {
			case 1:
				m_iCardID = 1;
				m_bGwang = true;
				break;
			case 2:
				m_iCardID = 1;
				m_bFive = true;
				m_bHongdan = true;
				break;
			case 3:
				m_iCardID = 1;
				m_bPee = true;
				m_iPeeScore = 1;
				break;
			case 4:
				m_iCardID = 1;
				m_bPee = true;
				m_iPeeScore = 1;
				break;

			case 5:
				m_iCardID = 2;
				m_bTen = true;
				m_bGodori = true;
				break;
			case 6:
				m_iCardID = 2;
				m_bFive = true;
				m_bHongdan = true;
				break;
			case 7:
				m_iCardID = 2;
				m_bPee = true;
				m_iPeeScore = 1;
				break;
			case 8:
				m_iCardID = 2;
				m_bPee = true;
				m_iPeeScore = 1;
				break;

			case 9:
				m_iCardID = 3;
				m_bGwang = true;
				break;
			case 10:
				m_iCardID = 3;
				m_bFive = true;
				m_bHongdan = true;
				break;
			case 11:
				m_iCardID = 3;
				m_bPee = true;
				m_iPeeScore = 1;
				break;
			case 12:
				m_iCardID = 3;
				m_bPee = true;
				m_iPeeScore = 1;
				break;

			case 13:
				m_iCardID = 4;
				m_bTen = true;
				m_bGodori = true;
				break;
			case 14:
				m_iCardID = 4;
				m_bFive = true;
				m_bChodan = true;
				break;
			case 15:
				m_iCardID = 4;
				m_bPee = true;
				m_iPeeScore = 1;
				break;
			case 16:
				m_iCardID = 4;
				m_bPee = true;
				m_iPeeScore = 1;
				break;

			case 17:
				m_iCardID = 5;
				m_bTen = true;
				break;
			case 18:
				m_iCardID = 5;
				m_bFive = true;
				m_bChodan = true;
				break;
			case 19:
				m_iCardID = 5;
				m_bPee = true;
				m_iPeeScore = 1;
				break;
			case 20:
				m_iCardID = 5;
				m_bPee = true;
				m_iPeeScore = 1;
				break;

			case 21:
				m_iCardID = 6;
				m_bTen = true;
				break;
			case 22:
				m_iCardID = 6;
				m_bFive = true;
				m_bChungdan = true;
				break;
			case 23:
				m_iCardID = 6;
				m_bPee = true;
				m_iPeeScore = 1;
				break;
			case 24:
				m_iCardID = 6;
				m_bPee = true;
				m_iPeeScore = 1;
				break;

			case 25:
				m_iCardID = 7;
				m_bTen = true;
				break;
			case 26:
				m_iCardID = 7;
				m_bFive = true;
				m_bChodan = true;
				break;
			case 27:
				m_iCardID = 7;
				m_bPee = true;
				m_iPeeScore = 1;
				break;
			case 28:
				m_iCardID = 7;
				m_bPee = true;
				m_iPeeScore = 1;
				break;

			case 29:
				m_iCardID = 8;
				m_bGwang = true;
				break;
			case 30:
				m_iCardID = 8;
				m_bTen = true;
				m_bGodori = true;
				break;
			case 31:
				m_iCardID = 8;
				m_bPee = true;
				m_iPeeScore = 1;
				break;
			case 32:
				m_iCardID = 8;
				m_bPee = true;
				m_iPeeScore = 1;
				break;

			case 33:
				m_iCardID = 9;
				m_bTen = true;
				m_iPeeScore = 2;
				break;
			case 34:
				m_iCardID = 9;
				m_bFive = true;
				m_bChungdan = true;
				break;
			case 35:
				m_iCardID = 9;
				m_bPee = true;
				m_iPeeScore = 1;
				break;
			case 36:
				m_iCardID = 9;
				m_bPee = true;
				m_iPeeScore = 1;
				break;

			case 37:
				m_iCardID = 10;
				m_bTen = true;
				break;
			case 38:
				m_iCardID = 10;
				m_bFive = true;
				m_bChungdan = true;
				break;
			case 39:
				m_iCardID = 10;
				m_bPee = true;
				m_iPeeScore = 1;
				break;
			case 40:
				m_iCardID = 10;
				m_bPee = true;
				m_iPeeScore = 1;
				break;

			case 41:
				m_iCardID = 11;
				m_bGwang = true;
				break;
			case 42:
				m_iCardID = 11;
				m_bPee = true;
				m_iPeeScore = 2;
				break;
			case 43:
				m_iCardID = 11;
				m_bPee = true;
				m_iPeeScore = 1;
				break;
			case 44:
				m_iCardID = 11;
				m_bPee = true;
				m_iPeeScore = 1;
				break;

			case 45:
				m_iCardID = 12;
				m_bGwang = true;
				m_bBiGwang = true;
				break;
			case 46:
				m_iCardID = 12;
				m_bTen = true;
				break;
			case 47:
				m_iCardID = 12;
				m_bFive = true;
				break;
			case 48:
				m_iCardID = 12;
				m_bPee = true;
				m_iPeeScore = 2;
				break;

			// Numbers 49 to 54 break the four-per-ID pattern: all but 52 get ID 13 with
			// m_bBonusPee and a score of 2 or 3.
			case 49:
				m_iCardID = 13;
				m_bPee = true;
				m_bBonusPee = true;
				m_iPeeScore = 2;
				break;
			case 50:
				m_iCardID = 13;
				m_bPee = true;
				m_bBonusPee = true;
				m_iPeeScore = 2;
				break;

			case 51:
				m_iCardID = 13;
				m_bPee = true;
				m_bBonusPee = true;
				m_iPeeScore = 3;
				break;
			case 52:
				// The single card with ID 14 sets only m_bBombPee, with no score.
				m_iCardID = 14;
				m_bBombPee = true;
				break;
			case 53:
				m_iCardID = 13;
				m_bPee = true;
				m_bBonusPee = true;
				m_iPeeScore = 3;
				break;
			case 54:
				m_iCardID = 13;
				m_bPee = true;
				m_bBonusPee = true;
				m_iPeeScore = 2;
				break;
        }
	}
	
	// Base functions @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
	public void Init()
	{
		// Resets only per-round state; card number, attributes, scale, shadow and face or back
		// stay as they were.
		m_bEnable = true;
		m_bBeginPae = false;
		m_bEndPae = false;
		m_bThreePae = false;
		m_bSpecialBomb = false;
		m_bMainMission = false;
		m_bSubMission = false;
		
		HideCardAttr();
		HideCardInfo();
	}
	
	public static String GetFileName(int card_num)
	{
		// Zero-pads to two digits: 5 gives "card/05.png" and 41 gives "card/41.png"; numbers of
		// three digits print in full.
		String fileName = String.format("card/%02d.png", card_num);
		return fileName;
	}
	
	public String GetCurrentFileName()
	{
		// Same format as GetFileName, applied to this card's own number.
		String fileName = String.format("card/%02d.png", m_iCardNum);
		return fileName;
	}
	
	// Functions @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
	//   Handler -----------------------------
	public boolean TouchCheck(float posX, float posY)
	{
		// Hit testing is delegated to Cocos2dManager with this node as the target.
		return Cocos2dManager.TouchCheck(this, posX, posY);
	}
	
	//   Visibling -----------------------------
	public void ShowCardShadow()
	{
		m_layerShadow.setVisible(true);
	}
	
	public void HideCardShadow()
	{
		m_layerShadow.setVisible(false);
	}
	
	public void ShowCardBack()
	{
		// Only the face and back swap; marks, blind and shadow keep their current visibility.
		m_spriteCard.setVisible(false);
		m_spriteBack.setVisible(true);
	}
	
	public void HideCardBack()
	{
		m_spriteBack.setVisible(false);
		m_spriteCard.setVisible(true);
	}

	/**
	 * Precedence: the begin mark wins over the end mark; a three-card state or special bomb then
	 * hides both and shows the bomb mark (or the shake mark when disabled); the blind shows
	 * whenever the card is disabled. With m_bThreePae set, m_bSpecialBomb set and m_bEnable false,
	 * both shake and bomb marks end up visible.
	 */
	public void ShowCardAttr()
	{
		// Clearing first stops old repeat actions; without it each call would stack another
		// endless animation on the same sprite.
		HideCardAttr();
		
		if ( m_bBeginPae )
		{
			m_spriteBeginMark.setVisible(true);
			ActionBeginMark();
		}
		else if ( m_bEndPae )
		{
			m_spriteEndMark.setVisible(true);
			ActionEndMark();
		}
		
		if ( m_bThreePae )
		{
			m_spriteBeginMark.setVisible(false);
			m_spriteEndMark.setVisible(false);
			
			if ( m_bEnable )
			{
				m_spriteBombMark.setVisible(true);
				ActionBombMark();
			}
			else
			{
				m_spriteShakeMark.setVisible(true);
				ActionShakeMark();
			}
		}
		
		if ( m_bSpecialBomb )
		{
			m_spriteBeginMark.setVisible(false);
			m_spriteEndMark.setVisible(false);
			
			m_spriteBombMark.setVisible(true);
			ActionBombMark();
		}
		
        if (!m_bEnable )
        {
        	m_spriteDisable.setVisible(true);
        }
	}
	
	/**
	 * Besides hiding, it stops every action on the four marks; shadow, info and face or back are
	 * untouched.
	 */
	public void HideCardAttr()
	{
		m_spriteBeginMark.setVisible(false);
		m_spriteBeginMark.stopAllActions();
		m_spriteEndMark.setVisible(false);
		m_spriteEndMark.stopAllActions();
		m_spriteBombMark.setVisible(false);
		m_spriteBombMark.stopAllActions();
		m_spriteShakeMark.setVisible(false);
		m_spriteShakeMark.stopAllActions();
		m_spriteDisable.setVisible(false);
	}
	
	/**
	 * Hides marks without stopping their actions, so animations started by ShowCardAttr keep
	 * running and reappear mid-cycle if CardLargeAttr shows them again.
	 */
	public void CardMiniAttr()
	{
		m_spriteBeginMark.setVisible(false);
		m_spriteEndMark.setVisible(false);
		m_spriteBombMark.setVisible(false);
		m_spriteShakeMark.setVisible(false);
	}
	
	/**
	 * Same choice of marks as ShowCardAttr, but it starts no animation, never hides marks first
	 * and does not touch the blind overlay.
	 */
	public void CardLargeAttr()
	{
		if ( m_bBeginPae )
		{
			m_spriteBeginMark.setVisible(true);
		}
		else if ( m_bEndPae )
		{
			m_spriteEndMark.setVisible(true);
		}
		
		if ( m_bThreePae )
		{
			m_spriteBeginMark.setVisible(false);
			m_spriteEndMark.setVisible(false);
			
			if ( m_bEnable )
			{
				m_spriteBombMark.setVisible(true);
			}
			else
			{
				m_spriteShakeMark.setVisible(true);
			}
		}
		
		if ( m_bSpecialBomb )
		{
			m_spriteBeginMark.setVisible(false);
			m_spriteEndMark.setVisible(false);
			
			m_spriteBombMark.setVisible(true);
		}
	}
	
	public void ShowCardInfo()
	{
		m_layerInfo.setVisible(true);
	}
	
	public void HideCardInfo()
	{
		m_layerInfo.setVisible(false);
	}
	
	public void SetCardScoreInfo(String str)
	{
		// Sets the text of the info label; the layer still needs ShowCardInfo to be seen.
		m_label.setString(str);
	}
	
	//   Scale -----------------------------
	public void ShowCardXLarge()
	{
		// Scale applies to the whole node, so all children resize together.
		setScale(XLARGESCALE);
	}
	
	public void ShowCardLarge()
	{
		setScale(LARGESCALE);
	}
	
	public void ShowCardMiddle()
	{
		setScale(MIDDLESCALE);
	}
	
	public void ShowCardSmall()
	{
		setScale(SMALLSCALE);
	}
	
	public void ShowCardMiniview()
	{
		setScale(MINIVIEWSCALE);
	}
	
	//   Effect -----------------------------
	public void ActionBeginMark()
	{
		// Squashes the mark to 80% height over 0.25 s and back, one full cycle every 0.5 s, until
		// stopAllActions.
		CCRepeatForever action = CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(0.25f, 1.000f, 0.8f), CCScaleTo.action(0.25f, 1.000f, 1.000f)));
		m_spriteBeginMark.runAction(action);
	}
	
	public void ActionEndMark()
	{
		CCRepeatForever action = CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(0.25f, 1.000f, 0.8f), CCScaleTo.action(0.25f, 1.000f, 1.000f)));
		m_spriteEndMark.runAction(action);
	}
	
	public void ActionBombMark()
	{
		// Uniform pulse to 90% and back, 0.5 s per cycle.
		CCRepeatForever action = CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(0.25f, 0.9f), CCScaleTo.action(0.25f, 1.000f)));
		m_spriteBombMark.runAction(action);
	}
	
	public void ActionShakeMark()
	{
		// Rotates to 15 degrees and then to -15 degrees over 0.5 s each; the first leg starts from
		// the mark's current angle.
		CCRepeatForever action = CCRepeatForever.action(CCSequence.actions(CCRotateTo.action(0.5f, 15), CCRotateTo.action(0.5f, -15)));
		m_spriteShakeMark.runAction(action);
	}
}

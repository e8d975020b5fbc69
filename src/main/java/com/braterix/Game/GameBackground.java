/*
 * Builds the in-game display layer: a background image plus two info boxes, the computer's at y 94
 * and the user's at y 520. Each box holds a blinking turn marker, a first-player mark, three icons
 * with number fonts, and labels for name, gain, money and score. The constructor creates and
 * positions every node once and starts both turn blinks. Init then sets the values that hold for a
 * round, and Update copies scores, counters, turn and gain colours from the game field's two
 * managers.
 */
package com.braterix.Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.CCSpriteNum;
import com.vallenix.Framework.Node_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.braterix.Assist.B;
import com.braterix.Assist.D;
import com.braterix.Assist.G;
import com.braterix.Assist.S;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class GameBackground extends Node_Base 
{	
	/**
	 * Taken from S when the object is built. Init and Update read the game field anew on each
	 * call, so they always show its current values.
	 */
	G								game = S.G;
	U								utils = S.U;

	CCSprite	m_sprite배경;
	CCSprite	m_sprite컴턴, m_sprite유저턴;
	CCSprite	m_sprite컴박스, m_sprite유저박스;
	CCSprite	m_sprite컴선, m_sprite유저선;	
	
	CCSprite	m_sprite컴고, m_sprite컴흔듬, m_sprite컴뻑;
	CCSprite	m_sprite유저고, m_sprite유저흔듬, m_sprite유저뻑;
	
	CCLabel			m_label배수, m_label판돈;
	
	CCSprite		m_sprite컴난이도;
	CCLabel			m_label컴이름,		m_label컴획득,		m_label컴머니,		m_label컴점수;
	CCSpriteNum		m_font컴고,			m_font컴흔듬,			m_font컴뻑;
	
	CCLabel			m_label유저연승,	m_label유저이름,	m_label유저획득,	m_label유저머니,	m_label유저점수;
	CCSpriteNum		m_font유저고,		m_font유저흔듬,		m_font유저뻑;
	
	/**
	 * Hold the last score text built by Update, for example a score of 7 becomes "7점".
	 */
	String			m_s유저점수;
	String			m_s컴점수;
	
	

//	-------------------------------------------------------------------------------------------------------------------------------------------------
	
	public GameBackground()
	{
		// The background file comes from game.m_i배경설정2, for example 3 loads badak/bg3.jpg.
		// fn_배경이미지변경 rebuilds the same path later.
		m_sprite배경 = MakeSprite(String.format("badak/bg%d.jpg", game.m_i배경설정2));

		// Each side gets its own sprite instance from the same texture file, because a cocos2d
		// node can have only one parent.
		m_sprite컴턴 = MakeSprite("badak/turn.png");
		m_sprite유저턴 = MakeSprite("badak/turn.png");
		m_sprite컴박스 = MakeSprite("badak/info_box.png");
		m_sprite유저박스 = MakeSprite("badak/info_box.png");
		m_sprite컴선 = MakeSprite("badak/mark_first.png");
		m_sprite유저선 = MakeSprite("badak/mark_first.png");
		
		m_sprite컴고 = MakeSprite("badak/icon1.png");
		m_sprite컴흔듬 = MakeSprite("badak/icon2.png");
		m_sprite컴뻑 = MakeSprite("badak/icon3.png");
		m_sprite유저고 = MakeSprite("badak/icon1.png");
		m_sprite유저흔듬 = MakeSprite("badak/icon2.png");
		m_sprite유저뻑 = MakeSprite("badak/icon3.png");

		m_label배수 = MakeLabel("", 166, 34, CENTER, 30, ccWHITE3);	
		m_label판돈 = MakeLabel("", 134, 20, CENTER, 16, ccWHITE3);		
		
		// This is only the first difficulty image; Init reloads it from game.m_i레벨난이도 so a later
		// change shows up.
		m_sprite컴난이도 = MakeSprite(String.format("popup/level_%d.png", game.m_i레벨난이도));
		m_label컴이름 = MakeLabel("", 162, 24, LEFT, 20, ccWHITE3);	
		m_label컴획득 = MakeLabel("", 136, 18, RIGHT, 14, ccWHITE3);		
		m_label컴머니 = MakeLabel("", 162, 24, RIGHT, 20, ccWHITE3);		
		m_label컴점수 = MakeLabel("", 110, 24, RIGHT, 20, ccWHITE3);		
		// All six number fonts share badak/num_icon.png and the same settings, one per icon slot.
		m_font컴고 = MakeSpriteNum("badak/num_icon.png", 14, 18, CCSpriteNum.ALIGN_LEFT, 14);
		m_font컴흔듬 = MakeSpriteNum("badak/num_icon.png", 14, 18, CCSpriteNum.ALIGN_LEFT, 14);
		m_font컴뻑 = MakeSpriteNum("badak/num_icon.png", 14, 18, CCSpriteNum.ALIGN_LEFT, 14);

		m_label유저연승 = MakeLabel("", 136, 18, LEFT, 14, ccWHITE3);
		m_label유저이름 = MakeLabel("", 162, 24, LEFT, 20, ccWHITE3);	
		m_label유저획득 = MakeLabel("", 136, 18, RIGHT, 14, ccWHITE3);		
		m_label유저머니 = MakeLabel("", 162, 24, RIGHT, 20, ccWHITE3);		
		m_label유저점수 = MakeLabel("", 110, 24, RIGHT, 20, ccWHITE3);		
		m_font유저고 = MakeSpriteNum("badak/num_icon.png", 14, 18, CCSpriteNum.ALIGN_LEFT, 14);
		m_font유저흔듬 = MakeSpriteNum("badak/num_icon.png", 14, 18, CCSpriteNum.ALIGN_LEFT, 14);
		m_font유저뻑 = MakeSpriteNum("badak/num_icon.png", 14, 18, CCSpriteNum.ALIGN_LEFT, 14);
		
		this.setContentSize(B.작업해상도_가로, B.작업해상도_세로);

		// Each font starts as a single space, the same text Update writes for a zero counter, so
		// an unused slot begins blank.
		m_font컴고.AddChar(" ");
		m_font컴흔듬.AddChar(" ");
		m_font컴뻑.AddChar(" ");
		m_font유저고.AddChar(" ");
		m_font유저흔듬.AddChar(" ");
		m_font유저뻑.AddChar(" ");
		
		AddChild(this, m_sprite배경);

		// The children added to a box below use coordinates relative to that box, so moving a box
		// moves everything inside it.
		AddChild(this, m_sprite컴박스, 0, 94);
			// Both first-player marks start hidden; Init shows exactly one of them.
			AddChild(m_sprite컴박스, m_sprite컴선, 4, 12).setVisible(false);

			// The icons sit at x 376, 412 and 448, 36 apart and at half scale. Their number fonts
			// at 366, 402 and 438 sit 10 to the left of each icon.
			AddChild(m_sprite컴박스, m_sprite컴고, 376, 6).setScale(0.5f);
			AddChild(m_sprite컴박스, m_sprite컴흔듬, 412, 6).setScale(0.5f);
			AddChild(m_sprite컴박스, m_sprite컴뻑, 448, 6).setScale(0.5f);
			
			AddChild(m_sprite컴박스, m_sprite컴턴, 0, 0).setVisible(false);
		
		AddChild(this, m_sprite유저박스, 0, 520);
			AddChild(m_sprite유저박스, m_sprite유저선, 4, 12).setVisible(false);

			AddChild(m_sprite유저박스, m_sprite유저고, 376, 6).setScale(0.5f);
			AddChild(m_sprite유저박스, m_sprite유저흔듬, 412, 6).setScale(0.5f);
			AddChild(m_sprite유저박스, m_sprite유저뻑, 448, 6).setScale(0.5f);		

			AddChild(m_sprite유저박스, m_sprite유저턴, 0, 0).setVisible(false);

		// The multiplier label is placed by its centre, unlike the other labels.
		AddChildCenter(this, m_label배수, 235, 217);
		AddChild(this, m_label판돈, 168, 180);

		AddChild(m_sprite컴박스, m_sprite컴난이도, 52, 12).setScale(0.6f);
		AddChild(m_sprite컴박스, m_label컴이름, 52, 34);
		AddChild(m_sprite컴박스, m_label컴획득, 226, 12);
		AddChild(m_sprite컴박스, m_label컴머니, 200, 34);
		AddChild(m_sprite컴박스, m_label컴점수, 364, 34);
		AddChild(m_sprite컴박스, m_font컴고, 366, 12);
		AddChild(m_sprite컴박스, m_font컴흔듬, 402, 12);
		AddChild(m_sprite컴박스, m_font컴뻑, 438, 12);

		AddChild(m_sprite유저박스, m_label유저연승, 52, 12);
		AddChild(m_sprite유저박스, m_label유저이름, 52, 34);
		AddChild(m_sprite유저박스, m_label유저획득, 226, 12);
		AddChild(m_sprite유저박스, m_label유저머니, 200, 34);
		AddChild(m_sprite유저박스, m_label유저점수, 364, 34);
		AddChild(m_sprite유저박스, m_font유저고, 366, 12);
		AddChild(m_sprite유저박스, m_font유저흔듬, 402, 12);
		AddChild(m_sprite유저박스, m_font유저뻑, 438, 12);		
		
		// Each blink is started only once, here, and runs forever. Init and Update only toggle
		// visibility, so the fade keeps running while a marker is hidden.
		fn_턴애니메이션시작(m_sprite컴턴);
		fn_턴애니메이션시작(m_sprite유저턴);
	}
//	-------------------------------------------------------------------------------------------------------------------------------------------------

	public void Init()
	{
		//	초기화 할 때에는 여기서 처리...
		m_sprite컴턴.setVisible(false);
		// The streak label is hidden first, so it stays hidden when neither streak count is above
		// 1.
		m_sprite유저턴.setVisible(false);
		m_label유저연승.setVisible(false);
		
		// Exactly one mark shows: the user's when game.m_i현재게임선 equals D.USER.유저, otherwise the
		// computer's.
		if(game.m_i현재게임선 == D.USER.유저)
		{
			m_sprite컴선.setVisible(false);
			m_sprite유저선.setVisible(true);
		}
		else
		{
			m_sprite컴선.setVisible(true);
			m_sprite유저선.setVisible(false);
		}

		m_label판돈.setString("점 " + game.fn_판돈스트링());
		ChangeSpriteTexture(m_sprite컴난이도, String.format("popup/level_%d.png", game.m_i레벨난이도));
		m_label컴이름.setString(String.format("레벨 %d", game.m_i유저레벨));
		m_label유저이름.setString("나");
		
		// A win streak wins over a loss streak. A count of 3 shows "3연승", while a count of 1 shows
		// nothing because the test needs more than 1.
		if(game.m_i현재연승 > 1)
		{
			m_label유저연승.setString(String.format("%d연승", game.m_i현재연승));
			m_label유저연승.setVisible(true);
		}
		else if(game.m_i현재연패 > 1)
		{
			m_label유저연승.setString(String.format("%d연패", game.m_i현재연패));
			m_label유저연승.setVisible(true);
		}			
		
		// The label shows if either scale is above 1, and its text is their product. For example,
		// 2 and 2 gives "4배판", and 2 and 1 gives "2배판".
		if(game.m_유저게임매니저.m_iScaleMilgi > 1 || game.m_유저게임매니저.m_iScaleNagari > 1)
		{
			m_label배수.setString(String.format("%d배판", game.m_유저게임매니저.m_iScaleMilgi * game.m_유저게임매니저.m_iScaleNagari));
			// Scale is reset to 1 because the pulse changes it, and a pulse stopped partway could
			// leave the label resized.
			m_label배수.setScale(1.0f);
			m_label배수.setVisible(true);
			// A pulse left from the last round is stopped, so only one runs.
			m_label배수.stopAllActions();
			m_label배수.runAction(Cocos2dManager.MakeActionScaleDownUpForever(2.0f, 0.2f));
		}
		else
		{
			m_label배수.setVisible(false);
			// Stops the pulse as well as hiding the label, so no action keeps running on a hidden
			// label.
			m_label배수.stopAllActions();
		}		
	}

//	-------------------------------------------------------------------------------------------------------------------------------------------------
	public void Update()
	{
		//	업데이트 문구들은 여기서 처리...

		m_s컴점수 = game.m_컴게임매니저.m_iScore + "점";
		// The score text is the counter followed by 점, for example an m_iScore of 12 gives "12점".
		m_label컴점수.setString(m_s컴점수);
		// Colour and visibility of the gain labels are decided at the end of this method, from the
		// sign of game.m_l획득머니.
		m_label컴획득.setString(game.fn_컴획득머니스트링());
		m_label컴머니.setString(game.fn_컴머니스트링());
		
		m_s유저점수 = game.m_유저게임매니저.m_iScore + "점";
		m_label유저점수.setString(m_s유저점수);
		m_label유저획득.setString(game.fn_유저획득머니스트링());
		m_label유저머니.setString(game.fn_유저머니스트링());
		
		// An icon is visible only while its counter is positive, and the font shows the count. At
		// zero the font goes back to a single space so an old count disappears.
		if(game.m_컴게임매니저.m_iGo > 0)		{m_sprite컴고.setVisible(true);		m_font컴고.SetText(Integer.toString(game.m_컴게임매니저.m_iGo));}
		else									{m_sprite컴고.setVisible(false);	m_font컴고.SetText(" ");}
		// Shake and bomb share one icon, which shows their sum: 1 shake and 2 bombs shows 3.
		if(game.m_컴게임매니저.m_iShake + game.m_컴게임매니저.m_iBomb > 0)	{m_sprite컴흔듬.setVisible(true); m_font컴흔듬.SetText(Integer.toString(game.m_컴게임매니저.m_iShake + game.m_컴게임매니저.m_iBomb));}
		else									{m_sprite컴흔듬.setVisible(false);	m_font컴흔듬.SetText(" ");}
		if(game.m_컴게임매니저.m_iBBuk > 0)		{m_sprite컴뻑.setVisible(true);		m_font컴뻑.SetText(Integer.toString(game.m_컴게임매니저.m_iBBuk));}
		else									{m_sprite컴뻑.setVisible(false);	m_font컴뻑.SetText(" ");}

		// The user box follows the same rules as the computer box above.
		if(game.m_유저게임매니저.m_iGo > 0)		{m_sprite유저고.setVisible(true);		m_font유저고.SetText(Integer.toString(game.m_유저게임매니저.m_iGo));}
		else									{m_sprite유저고.setVisible(false);	m_font유저고.SetText(" ");}
		if(game.m_유저게임매니저.m_iShake + game.m_유저게임매니저.m_iBomb > 0)	{m_sprite유저흔듬.setVisible(true); m_font유저흔듬.SetText(Integer.toString(game.m_유저게임매니저.m_iShake + game.m_유저게임매니저.m_iBomb));}
		else									{m_sprite유저흔듬.setVisible(false);	m_font유저흔듬.SetText(" ");}
		if(game.m_유저게임매니저.m_iBBuk > 0)	{m_sprite유저뻑.setVisible(true);		m_font유저뻑.SetText(Integer.toString(game.m_유저게임매니저.m_iBBuk));}
		else 									{m_sprite유저뻑.setVisible(false);		m_font유저뻑.SetText(" ");}
		
		// Any value other than D.USER.유저 is treated as the computer's turn, so exactly one turn
		// marker is visible.
		if(game.m_i현재턴유저 == D.USER.유저)
		{
			m_sprite컴턴.setVisible(false);
			m_sprite유저턴.setVisible(true);
		}
		else
		{
			m_sprite컴턴.setVisible(true);
			m_sprite유저턴.setVisible(false);
		}
		
		// At zero both gain labels are hidden. When positive, the computer's label is red and the
		// user's is yellow (255, 240, 0); when negative the colours swap. Both labels show
		// whenever the value is not zero.
		if(game.m_l획득머니 == 0)
		{
			m_label컴획득.setVisible(false);
			m_label유저획득.setVisible(false);
		}
		else if(game.m_l획득머니 > 0)
		{
			m_label컴획득.setColor(ccRED3);
			m_label유저획득.setColor(ccc3(255, 240, 0));
			m_label컴획득.setVisible(true);
			m_label유저획득.setVisible(true);
		}
		else
		{
			m_label컴획득.setColor(ccc3(255, 240, 0));
			m_label유저획득.setColor(ccRED3);
			m_label컴획득.setVisible(true);
			m_label유저획득.setVisible(true);
		}
	}
	
//	-------------------------------------------------------------------------------------------------------------------------------------------------
	public void fn_턴애니메이션시작(CCSprite sprite)
	{
		// Fades in over 0.5 s and out over 0.5 s, a one-second cycle that repeats forever on the
		// given sprite.
		sprite.runAction(CCRepeatForever.action(CCSequence.actions(CCFadeIn.action(0.5f), CCFadeOut.action(0.5f))));
	}
//	-------------------------------------------------------------------------------------------------------------------------------------------------	
	public void fn_배경이미지변경()
	{
		// Reloads the texture from the current game.m_i배경설정2, so a changed setting shows without
		// rebuilding the layer.
		ChangeSpriteTexture(m_sprite배경, String.format("badak/bg%d.jpg", game.m_i배경설정2));
	}
//	-------------------------------------------------------------------------------------------------------------------------------------------------	
}

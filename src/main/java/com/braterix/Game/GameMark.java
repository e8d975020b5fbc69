/*
 * Shows bak and bankruptcy mark sprites for both sides. The constructor loads ten sprites, each
 * image used once per side, places the com set and the user set at fixed offsets within a node
 * sized by B.작업해상도_가로 and B.작업해상도_세로, and hides them all. Update sets the bak marks from flags on
 * the two shared GameManager objects, and the two fn_ methods drive the bankruptcy marks from
 * m_b컴파산 and m_b유저파산.
 */
package com.braterix.Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.Node_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.B;
import com.braterix.Assist.G;
import com.braterix.Assist.S;

import org.cocos2d.nodes.CCSprite;

public class GameMark extends Node_Base {

	CCSprite    m_sprite광박_컴;
	CCSprite    m_sprite멍박_컴;
	CCSprite    m_sprite고박_컴;
	CCSprite    m_sprite피박_컴;
	CCSprite    m_sprite파산_컴;	
	CCSprite    m_sprite광박_유저;
	CCSprite    m_sprite멍박_유저;
	CCSprite    m_sprite고박_유저;
	CCSprite    m_sprite피박_유저;
	CCSprite    m_sprite파산_유저;
	
	AppStartActivity MainActivity = S.MainActivity;
	G game = S.G;
	U utils = S.U;
	
	public GameMark()
	{		
		m_sprite광박_컴 = MakeSprite("effect/mark_bak1.png");
		m_sprite멍박_컴 = MakeSprite("effect/mark_bak2.png");
		m_sprite고박_컴 = MakeSprite("effect/mark_bak3.png");
		m_sprite피박_컴 = MakeSprite("effect/mark_bak4.png");
		m_sprite파산_컴 = MakeSprite("effect/mark_bankruptcy.png");
		m_sprite광박_유저 = MakeSprite("effect/mark_bak1.png");
		m_sprite멍박_유저 = MakeSprite("effect/mark_bak2.png");
		m_sprite고박_유저 = MakeSprite("effect/mark_bak3.png");
		m_sprite피박_유저 = MakeSprite("effect/mark_bak4.png");
		m_sprite파산_유저 = MakeSprite("effect/mark_bankruptcy.png");
		
		setContentSize(B.작업해상도_가로, B.작업해상도_세로);		
		AddChild(this, m_sprite광박_컴, 12.0f, 6.0f);
		AddChild(this, m_sprite멍박_컴, 120.0f, 6.0f);
		AddChild(this, m_sprite고박_컴, 54.0f, 106.0f);
		AddChild(this, m_sprite피박_컴, 356.0f, 6.0f);
		AddChild(this, m_sprite파산_컴, 180.0f, 104.0f);
		AddChild(this, m_sprite광박_유저, 12.0f, 592.0f);
		AddChild(this, m_sprite멍박_유저, 120.0f, 592.0f);
		AddChild(this, m_sprite고박_유저, 54.0f, 520.0f);
		AddChild(this, m_sprite피박_유저, 356.0f, 592.0f);
		AddChild(this, m_sprite파산_유저, 180.0f, 534.0f);
		
		m_sprite광박_컴.setVisible(false);
		m_sprite멍박_컴.setVisible(false);
		m_sprite고박_컴.setVisible(false);
		m_sprite피박_컴.setVisible(false);
		m_sprite파산_컴.setVisible(false);		
		m_sprite광박_유저.setVisible(false);
		m_sprite멍박_유저.setVisible(false);
		m_sprite고박_유저.setVisible(false);
		m_sprite피박_유저.setVisible(false);
		m_sprite파산_유저.setVisible(false);		
	}
	
	public void Init()
	{	
		
	}
	
	/**
	 * Flags on the user's manager drive the _컴 sprites and flags on the com's manager drive the
	 * _유저 sprites; every com-side mark is set on each call.
	 */
	public void Update()
	{
		// 컴한테 넘어가는 정보
		if ( game.m_유저게임매니저.m_bGwangBak ) {
			m_sprite광박_컴.setVisible(true);
			
		}
		else {
			m_sprite광박_컴.setVisible(false);
		}
		
		if ( game.m_유저게임매니저.m_bMguri ) {
			m_sprite멍박_컴.setVisible(true);
		}
		else {
			m_sprite멍박_컴.setVisible(false);
		}
		
		if ( game.m_유저게임매니저.m_bGoBak ) {
			m_sprite고박_컴.setVisible(true);
		}
		else {
			m_sprite고박_컴.setVisible(false);
		}
		
		if ( game.m_유저게임매니저.m_bPeeBak ) {
			m_sprite피박_컴.setVisible(true);
		}
		else {
			m_sprite피박_컴.setVisible(false);
		}		
		
		// 유저한테 넘어가는 정보
		if ( game.m_컴게임매니저.m_bGwangBak ) {
			// A true flag shows the mark only with fewer than 8 closed user cards or m_b유저패미니뷰모드
			// on; otherwise visibility stays as it was, so 9 cards with the mode off leaves it
			// unchanged.
			if ( game.m_카드매니저.m_UserClosedSlot.GetCardCount() < 8 || game.m_b유저패미니뷰모드 == true) {
				m_sprite광박_유저.setVisible(true);	
			}			
		}
		else {
			m_sprite광박_유저.setVisible(false);
		}
		
		if ( game.m_컴게임매니저.m_bMguri ) {
			// Same rule, with a threshold of 9 cards.
			if ( game.m_카드매니저.m_UserClosedSlot.GetCardCount() < 9 || game.m_b유저패미니뷰모드 == true ) {
				m_sprite멍박_유저.setVisible(true);
			}
		}
		else {
			m_sprite멍박_유저.setVisible(false);
		}
		
		if ( game.m_컴게임매니저.m_bGoBak ) {
			m_sprite고박_유저.setVisible(true);
		}
		else {
			m_sprite고박_유저.setVisible(false);
		}
		
		if ( game.m_컴게임매니저.m_bPeeBak ) {
			m_sprite피박_유저.setVisible(true);
		}
		else {
			m_sprite피박_유저.setVisible(false);
		}	
	}
	
	/**
	 * fn_파산마크체크 only turns marks on, so this is what clears them.
	 */
	public void fn_파산마크초기화()
	{
		m_sprite파산_컴.setVisible(false);
		m_sprite파산_유저.setVisible(false);
	}
	
	public void fn_파산마크체크()
	{
		if ( game.m_b컴파산 ) {
			m_sprite파산_컴.setVisible(true);
		}
		
		if ( game.m_b유저파산 ) {
			m_sprite파산_유저.setVisible(true);
		}
	}
}

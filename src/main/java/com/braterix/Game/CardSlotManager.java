/*
 * CardSlotManager is a screen-sized node that owns the card slots and two rows of mark sprites and
 * stacks them in a fixed child order. Three slots belong to the board, and one opened and one
 * closed slot are created for each of D.USER.컴 and D.USER.유저. Four mark sprites per side share the
 * same images and start hidden. Init resets six of the seven slots and hides the marks again,
 * while CardShuffle hands the sort slot to the closed board slot.
 */
package com.braterix.Game;

import com.vallenix.Framework.Node_Base;
import com.braterix.Assist.B;
import com.braterix.Assist.D;

import org.cocos2d.nodes.CCSprite;

public class CardSlotManager extends Node_Base {
	// Sprite
	public BadakSortSlot m_BadakSortSlot;
	public BadakClosedSlot m_BadakClosedSlot;
	public BadakOpenedSlot m_BadakOpenedSlot;
	public UserOpenedSlot m_ComOpenedSlot;
	public UserClosedSlot m_ComClosedSlot;
	public UserOpenedSlot m_UserOpenedSlot;
	public UserClosedSlot m_UserClosedSlot;
	/**
	 * Four marks per side using the same four images; the 컴 row sits at y 66 and the 유저 row at y
	 * 586, at x 138, 230, 256 and 282.
	 */
	public CCSprite m_sprite컴_홍비상, m_sprite컴_청비상, m_sprite컴_초비상, m_sprite컴_고비상;
	public CCSprite m_sprite유저_홍비상, m_sprite유저_청비상, m_sprite유저_초비상, m_sprite유저_고비상;

	/// Constructor @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
	public CardSlotManager()
	{
		super();
		
		// 영역
		setContentSize(B.작업해상도_가로, B.작업해상도_세로);
		
		m_BadakSortSlot = new BadakSortSlot();
		m_BadakClosedSlot = new BadakClosedSlot();
		m_BadakOpenedSlot = new BadakOpenedSlot();
		// The same slot classes serve both sides, told apart only by the D.USER value passed in.
		m_ComOpenedSlot = new UserOpenedSlot(D.USER.컴);
		m_ComClosedSlot = new UserClosedSlot(D.USER.컴);
		m_UserOpenedSlot = new UserOpenedSlot(D.USER.유저);
		m_UserClosedSlot = new UserClosedSlot(D.USER.유저);
		
		m_sprite컴_홍비상 = MakeSprite("effect/bisang_hong_m.png");
		m_sprite컴_청비상 = MakeSprite("effect/bisang_chung_m.png");
		m_sprite컴_초비상 = MakeSprite("effect/bisang_cho_m.png");
		m_sprite컴_고비상 = MakeSprite("effect/bisang_godol_m.png");
		m_sprite유저_홍비상 = MakeSprite("effect/bisang_hong_m.png");
		m_sprite유저_청비상 = MakeSprite("effect/bisang_chung_m.png");
		m_sprite유저_초비상 = MakeSprite("effect/bisang_cho_m.png");
		m_sprite유저_고비상 = MakeSprite("effect/bisang_godol_m.png");
		
		// 컴퓨터 카드 배치 : 바닥패, 상단 비상, 한장 붙은 상태의 카드 영역, 뒤집힌 카드
		AddChild(this, m_BadakClosedSlot);
		AddChild(this, m_BadakSortSlot);
		AddChild(this, m_BadakOpenedSlot);
		AddChild(this, m_ComOpenedSlot);
		
		// AddChild returns the added node, so the scale of 0.3 applies to each mark sprite itself.
		AddChild(this, m_sprite컴_홍비상, 230, 66).setScale(0.3f);
		AddChild(this, m_sprite컴_청비상, 256, 66).setScale(0.3f);
		AddChild(this, m_sprite컴_초비상, 282, 66).setScale(0.3f);
		AddChild(this, m_sprite컴_고비상, 138, 66).setScale(0.3f);
		
		// The closed slot is added after the marks, so within this node it comes later in the
		// child order than those sprites.
		AddChild(this, m_ComClosedSlot);
		
		// 플레이어 카드 배치 : 바닥패, 상단 비상, 한장 붙은 상태의 카드 영역, 뒤집힌 카드
		AddChild(this, m_UserOpenedSlot);
		
		AddChild(this, m_sprite유저_홍비상, 230, 586).setScale(0.3f);
		AddChild(this, m_sprite유저_청비상, 256, 586).setScale(0.3f);
		AddChild(this, m_sprite유저_초비상, 282, 586).setScale(0.3f);
		AddChild(this, m_sprite유저_고비상, 138, 586).setScale(0.3f);
		
		AddChild(this, m_UserClosedSlot);
		
		// Marks start hidden; nothing here ever shows them.
		fn_비상마크초기화();
	}
	
	// Base functions @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
	public void Init()
	{
		// m_BadakSortSlot is the one slot that Init does not reset.
		m_BadakClosedSlot.Init();
		m_BadakOpenedSlot.Init();
		m_ComOpenedSlot.Init();
		m_ComClosedSlot.Init();
		m_UserOpenedSlot.Init();
		m_UserClosedSlot.Init();
		
		fn_비상마크초기화();
	}
	
	// Functions @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
	public void CardShuffle()
	{
		// The shuffle itself happens in the closed board slot, which receives the sort slot as its
		// argument.
		m_BadakClosedSlot.ShuffleCard(m_BadakSortSlot);
	}
	
	public void fn_비상마크초기화()
	{
		m_sprite컴_홍비상.setVisible(false);
		m_sprite컴_청비상.setVisible(false);
		m_sprite컴_초비상.setVisible(false);
		m_sprite컴_고비상.setVisible(false);
		
		m_sprite유저_홍비상.setVisible(false);
		m_sprite유저_청비상.setVisible(false);
		m_sprite유저_초비상.setVisible(false);
		m_sprite유저_고비상.setVisible(false);
	}
}

/*
 * Keeps a fixed pool of 51 Card objects (ids 1 to 51) built once in the constructor, plus a
 * face-down stack, m_CardList, that is taken from the top. ShuffleCard resets the pool and the
 * cards in m_CardItemList, shuffles only the pool, and deals it into a BadakSortSlot. Cards come
 * back to the stack through AddCard, each drawn 3 units higher than the one below. GetCard pops
 * the most recently added card, and Init empties the stack and detaches its nodes.
 */
package com.braterix.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.braterix.Assist.B;

import java.util.ArrayList;
import java.util.Collections;

import org.cocos2d.nodes.CCNode;

public class BadakClosedSlot extends CCNode {
	
	public final static int          CLOSED_CARD_X     = 208;
	public final static int          CLOSED_CARD_Y     = 312;
	public static final int			 CLOSED_CARD_DEPTH = 3;
	
	/**
	 * Built once and reused for every deal: cards are reset with Init rather than recreated, so
	 * the same Card objects circulate between slots.
	 */
	public ArrayList<Card>  m_CardLoadList = new ArrayList<Card>();
	public ArrayList<Card>  m_CardItemList = new ArrayList<Card>();
	public ArrayList<Card>  m_CardList     = new ArrayList<Card>();
	
	/**
	 * Constructor
	 */
	public BadakClosedSlot() {
		this.setContentSize(B.작업해상도_가로, B.작업해상도_세로);
		
		// With the three adds below, the pool gets one card for each id from 1 through 51, in
		// ascending order.
		for(int i = 1; i < 49; i++)
			m_CardLoadList.add(new Card(i));

		m_CardLoadList.add(new Card(49));
		m_CardLoadList.add(new Card(50));
		m_CardLoadList.add(new Card(51));
	}
	
	public void Init() {
		m_CardList.clear();
		this.removeAllChildren(true);
	}
	
	public void ShuffleCard(BadakSortSlot pSortSlot) {
		ArrayList<Card> shuffleCards = new ArrayList<Card>();
		
		// Item cards are reset here but are not put into shuffleCards, so they are not dealt into
		// the sort slot.
		for(Card pCard : m_CardItemList)
			pCard.Init();
		
		for(Card pCard : m_CardLoadList) {
			pCard.Init();
			shuffleCards.add(pCard);
		}
		
		Collections.shuffle(shuffleCards);
		
		for(Card pCard : shuffleCards)
			pSortSlot.AddCard(pCard);

	}
	
	/**
	 * Make Card status and add card to the closed interim slot
	 * @param pCard
	 */
	public void AddCard(Card pCard) {
		m_CardList.add(pCard);
		
		// The y offset comes from the card's index in the stack. The first card sits at 312, and
		// the third at 312 - 2*3 = 306, so each new card appears a little above the last.
		int correctY = CLOSED_CARD_Y - (((m_CardList.size()-1) * CLOSED_CARD_DEPTH));
		
		pCard.setRotation(0);
		pCard.ShowCardMiddle();
		pCard.HideCardShadow();
		pCard.ShowCardBack();
		
		Cocos2dManager.AddChild(this, pCard, CLOSED_CARD_X, correctY);
	}
	
	/**
	 * Adjust card position and status
	 */
	public void ResetAttr() {
		Card pCard;
		
		for(int i = 0; i < m_CardList.size(); i++) {
			pCard = m_CardList.get(i);
			
			pCard.setRotation(0);
			pCard.ShowCardMiddle();
			pCard.HideCardShadow();
			pCard.ShowCardBack();
			
			// Uses the same index-based formula as AddCard, so after cards leave the stack the
			// remaining ones close up without gaps.
			Cocos2dManager.SetPosition(this, pCard, CLOSED_CARD_X, CLOSED_CARD_Y - (i * CLOSED_CARD_DEPTH));
		}
	}
	
	/**
	 * Get one card from closed slot
	 * @return if this slot is empty then null
	 */
	public Card GetCard() {
		if (m_CardList.size() == 0)
			return null;
		
		int last = m_CardList.size() - 1;
		// The last element is the visually topmost card, so the stack is last in, first out.
		Card card = m_CardList.get(last);
		
		card.ShowCardShadow();
		m_CardList.remove(last);
		// Detached with cleanup off, so the card's actions are not stopped as it moves on to
		// another node.
		this.removeChild(card, false);
		
		return card;
	}
	
	/**
	 * Get y position of last card in m_CardList
	 * @return Y position value
	 */
	public float GetFinalCardY() {
		// The stack must not be empty: with no cards, get(-1) throws IndexOutOfBoundsException.
		int last = m_CardList.size() - 1;
		return m_CardList.get(last).getPosition().y;
	}
}

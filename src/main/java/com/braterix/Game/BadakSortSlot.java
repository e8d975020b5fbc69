/*
 * Holds cards scattered face-down at random spots and rotations inside a fixed box, x 170 to 328
 * and y 277 to 421. Cards leave in the order they were added, so a shuffled deal from
 * BadakClosedSlot comes back out in shuffled order. m_x and m_y hold the latest random point, set
 * by RandomPosition and read right after by AddCard and SetRandomPosition. SetRandomPosition
 * rescatters the current cards with 0.2-second move and rotate animations.
 */
package com.braterix.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.braterix.Assist.B;
import com.braterix.Assist.S;

import java.util.ArrayList;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class BadakSortSlot extends CCNode {
	public ArrayList<Card> m_CardList = new ArrayList<Card>();
	
	int m_x = 0;
	int m_y = 0;
	
	/**
	 * Constructor
	 */
	public BadakSortSlot() {
		this.setContentSize(B.작업해상도_가로, B.작업해상도_세로);
	}
	
	public void Init() {
		m_CardList.clear();
		this.removeAllChildren(true);
	}
	
	public void AddCard(Card pCard) {
		m_CardList.add(pCard);
		
		RandomPosition();
		
		// Each added card gets its own random angle from 0 to 360.
		pCard.setRotation(S.U.GetRandom(0, 360));
		pCard.ShowCardMiddle();
		pCard.HideCardShadow();
		pCard.ShowCardBack();
		
		Cocos2dManager.AddChild(this, pCard, m_x, m_y);
	}
	
	public Card GetCard() {
		if (m_CardList.size() == 0)
			return null;
		
		// Takes the oldest card, first in, first out, unlike BadakClosedSlot, which pops its
		// newest.
		Card pCard = m_CardList.get(0);
		pCard.ShowCardShadow();
		m_CardList.remove(0);
		
		this.removeChild(pCard, false);
		
		return pCard;
	}
	
	public void SetRandomPosition() {
		for(Card pCard : m_CardList) {
			RandomPosition();
			int nRotation = S.U.GetRandom(0, 360);
			
			// Moving and rotating run together. The move target's y is passed through
			// Cocos2dManager.ConvertY, while AddChild above receives m_y as is.
			pCard.runAction(CCSpawn.actions(
								CCMoveTo.action(0.2f, CGPoint.ccp(m_x, Cocos2dManager.ConvertY(this, m_y))),
								CCRotateTo.action(0.2f, nRotation)
							)
						);
		}
	}
	
	private void RandomPosition() {
		m_x = S.U.GetRandom(170, 328);
		m_y = S.U.GetRandom(277, 421);
	}
}

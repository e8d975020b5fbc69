/*
 * Manages twelve Slot piles, with ids 0 to 11, each holding open cards grouped by the card id of
 * its first card. AddCard (and FindSlot, which only reports) picks a non-empty pile with the same
 * id, otherwise the first empty pile in list order. Slots 8 to 11 act as overflow: ReArrangeSlot
 * moves each of them into an emptied lower slot, carrying its owner along. A slot's screen base
 * comes from GetSlotX/GetSlotY, and its cards are fanned diagonally by a depth that depends on how
 * many it holds. CheckChongTong writes its result into the shared game state S.G, not into this
 * object.
 */
package com.braterix.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.braterix.Assist.B;
import com.braterix.Assist.D;
import com.braterix.Assist.S;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;

public class BadakOpenedSlot extends CCNode {
	public final static int SLOT0_X  = 14;
	public final static int SLOT0_Y  = 177;
	public final static int SLOT1_X  = 117;
	public final static int SLOT1_Y  = 177;
	public final static int SLOT2_X  = 14;
	public final static int SLOT2_Y  = 421;
	public final static int SLOT3_X  = 117;
	public final static int SLOT3_Y  = 421;
	public final static int SLOT4_X  = 291;
	public final static int SLOT4_Y  = 177;
	public final static int SLOT5_X  = 394;
	public final static int SLOT5_Y  = 177;
	public final static int SLOT6_X  = 291;
	public final static int SLOT6_Y  = 421;
	public final static int SLOT7_X  = 394;
	public final static int SLOT7_Y  = 421;
	public final static int SLOT8_X  = 66;
	public final static int SLOT8_Y  = 298;
	public final static int SLOT9_X  = 342;
	public final static int SLOT9_Y  = 298;
	public final static int SLOT10_X = 109;
	public final static int SLOT10_Y = 265;
	public final static int SLOT11_X = 385;
	public final static int SLOT11_Y = 265;
	
	/**
	 * The list index equals the slot id, because the constructor adds slot i at position i. Every
	 * nSlot lookup below relies on that.
	 */
	public ArrayList<Slot> m_SlotList = new ArrayList<Slot>();
		
	/**
	 * Constructor
	 * Create 12(0 ~ 11) slots
	 */
	public BadakOpenedSlot() {
		this.setContentSize(B.작업해상도_가로, B.작업해상도_세로);
		
		for(int i = 0; i < 12; i++) {
			Slot pSlot = new Slot(i);
			m_SlotList.add(pSlot);
			
			// Slots are attached at the origin; each card inside is placed at the slot's own x/y,
			// taken from GetSlotX/GetSlotY.
			Cocos2dManager.AddChild(this, pSlot, 0, 0);
		}
	}
	
	public void Init() {
		for(Slot pSlot : m_SlotList)
			pSlot.Init();
	}
	
	/**
	 * Removes the top card of each of slots 0 to 7 and re-adds them through AddCard, so cards
	 * sharing an id merge into one pile. For example, if slots 0 and 3 each hold a single id-5
	 * card, both slots empty: the first card goes to slot 0, the first empty slot, and the second
	 * then matches slot 0 and joins it. Each of slots 0 to 7 is expected to hold a card, since an
	 * empty slot yields null here.
	 */
	public void InitSlotCardArrange() {
		ArrayList<Card> topCards = new ArrayList<Card>();
		
		for(int i = 0; i < 8; i++) {
			topCards.add(GetLastCard(i));
		}
		
		for(Card card : topCards) {
			AddCard(card);			
		}
	}
	
	public int AddCard(Card pCard) {
		for(Slot pSlot : m_SlotList) {
			// The count check is needed because an empty slot also reports card id 0.
			if(pSlot.GetCount() > 0 && pSlot.GetCardID() == pCard.m_iCardID) {
				pSlot.AddCard(pCard);
				return pSlot.GetSlotID();
			}
		}
		
		for(Slot pSlot : m_SlotList) {
			if(pSlot.GetCount() == 0) {
				pSlot.AddCard(pCard);
				return pSlot.GetSlotID();
			}
		}
		// Reached only when all twelve slots are occupied by other ids; the 0 returned then looks
		// the same as slot 0.
		return 0;
	}
	
	public void AddCard(Card pCard, int nSlot) {
		m_SlotList.get(nSlot).AddCard(pCard);		
	}
	
	/**
	 * Runs the same two-pass search as AddCard but places nothing, so a caller can learn the
	 * target slot before moving the card.
	 */
	public int FindSlot(Card pCard) {
		for(Slot pSlot : m_SlotList) {
			if(pSlot.GetCount() > 0 && pSlot.GetCardID() == pCard.m_iCardID)
				return pSlot.GetSlotID();
		}
		
		for(Slot pSlot : m_SlotList) {
			if(pSlot.GetCount() == 0)
				return pSlot.GetSlotID();
		}
		
		return 0;
	}
	
	/**
	 * @param nSlot
	 * @param nIndex
	 * @return Card
	 */
	public Card GetCard(int nSlot, int nIndex) {
		return m_SlotList.get(nSlot).GetCard(nIndex);
	}
	
	/**
	 * @param nSlot
	 * @return pCard
	 */
	public Card GetLastCard(int nSlot) {
		// Removes the top card rather than peeking at it; on an empty slot the index is -1, but
		// Slot.GetCard returns null before using it.
		int nCount = GetCardCount(nSlot);  
		return m_SlotList.get(nSlot).GetCard(nCount-1);
	}
	
	/**
	 * @param nSlot
	 * @param nIndex
	 * @return Card reference
	 */
	public Card GetCardReference(int nSlot, int nIndex) {
		// Reads without removing, unlike GetCard; an index at or past the count gives null.
		return m_SlotList.get(nSlot).GetCardReference(nIndex);
	}
	
	/**
	 * @param nSlot
	 * @return Card ID
	 */
	public int GetCardID(int nSlot) {
		return m_SlotList.get(nSlot).GetCardID();
	}
	
	/**
	 * @param nSlot
	 * @param nIndex
	 * @return Card Num
	 */
	public int GetCardNum(int nSlot, int nIndex) {
		return m_SlotList.get(nSlot).GetCardNum(nIndex);
	}
	
	/**
	 * @param nSlot
	 * @return Card Count
	 */
	public int GetCardCount(int nSlot) {
		return m_SlotList.get(nSlot).GetCount();
	}
	
	/**
	 * @return Card Count (Total)
	 */
	public int GetCardCount() {
		int nTotal = 0;
		for (Slot pSlot : m_SlotList)
			nTotal += pSlot.GetCount();

		return nTotal;
	}
	
	public int GetBonusCardCount(int nSlot) {
		return m_SlotList.get(nSlot).GetBonusCardCount();
	}
	
	public Card GetBonusCard(int nSlot) {
		return m_SlotList.get(nSlot).GetBonusCard();
	}
	
	/**
	 * Scans slots in id order and removes the first bonus card found from its slot; null when no
	 * slot has one.
	 */
	public Card SearchBonusCard() {
		Card pBonusPee = null;
		
		for(Slot pSlot : m_SlotList) {
			pBonusPee = pSlot.GetBonusCard();			
			if(pBonusPee != null)
				break;
		}
		
		return pBonusPee;
	}
	
	public void CheckChongTong() {
		for(Slot pSlot : m_SlotList) {
			pSlot.CheckChongTong();
		}
	}
	
	/**
	 * @param nCardID
	 * @return The number of Card ID user has
	 */
	public int GetCardIDCount(int nCardID) {
		// Bonus cards sit in a pile without defining it, so they are subtracted. A pile of 3 with
		// 1 bonus card gives 2, and an id with no pile gives 0.
		int nCount = 0;
		int nSlot = FindSlotID(nCardID);
		
		if(nSlot > -1)
			nCount = GetCardCount(nSlot) - GetBonusCardCount(nSlot);
		
		return nCount;
	}
	
	/**
	 * Unlike FindSlot, this does not fall back to an empty slot; -1 means no pile has this id.
	 */
	public int FindSlotID(int nCardID) {
		for(Slot pSlot : m_SlotList) {
			if(pSlot.GetCount() > 0 && pSlot.GetCardID() == nCardID)
				return pSlot.GetSlotID();
		}
		
		return -1;
	}
	
	public Slot GetSlot(int nIndex) {
		if(nIndex < 0 || nIndex >= m_SlotList.size())
			return null;
		else
			return m_SlotList.get(nIndex);
	}
	
	/**
	 * Overflow slot 8 fills the lowest empty slot of 0 to 7, and slot 9 the highest. Slot 10 then
	 * fills the lowest empty slot of 0 to 9, and slot 11 the highest. Doing 8 and 9 first lets 10
	 * and 11 land in them once they are vacated. A slot whose range has no empty target stays
	 * where it is.
	 */
	public void ReArrangeSlot() {
		for(int i = 0; i < 8; i++) {
			if(m_SlotList.get(8).GetCount() > 0) {
				if(m_SlotList.get(i).GetCount() == 0) {
					
					// The owner is taken before the move, since emptying a slot resets it.
					m_SlotList.get(i).SetBBukUser(m_SlotList.get(8).GetBBukUser());
					while(m_SlotList.get(8).GetCount() > 0)
						m_SlotList.get(i).AddCard(m_SlotList.get(8).GetCard(0));
					break;
				}
			}
		}
		
		for(int i = 7; i >= 0; i--) {
			if(m_SlotList.get(9).GetCount() > 0) {
				if(m_SlotList.get(i).GetCount() == 0) {
					
					// The owner is taken before the move, since emptying a slot resets it.
					m_SlotList.get(i).SetBBukUser(m_SlotList.get(9).GetBBukUser());
					while(m_SlotList.get(9).GetCount() > 0)
						m_SlotList.get(i).AddCard(m_SlotList.get(9).GetCard(0));
					break;
				}
			}
		}
		
		for(int i = 0; i < 10; i++) {
			if(m_SlotList.get(10).GetCount() > 0) {
				if(m_SlotList.get(i).GetCount() == 0) {
					
					// The owner is taken before the move, since emptying a slot resets it.
					m_SlotList.get(i).SetBBukUser(m_SlotList.get(10).GetBBukUser());
					while(m_SlotList.get(10).GetCount() > 0)
						m_SlotList.get(i).AddCard(m_SlotList.get(10).GetCard(0));
					break;
				}
			}
		}
		
		for(int i = 9; i >= 0; i--) {
			if(m_SlotList.get(11).GetCount() > 0) {
				if(m_SlotList.get(i).GetCount() == 0) {
					
					// The owner is taken before the move, since emptying a slot resets it.
					m_SlotList.get(i).SetBBukUser(m_SlotList.get(11).GetBBukUser());
					while(m_SlotList.get(11).GetCount() > 0)
						m_SlotList.get(i).AddCard(m_SlotList.get(11).GetCard(0));
					break;
				}
			}
		}
	}
	
	// Get Bbuk user
	public int GetBBukUser(int nSlotID) {
		return m_SlotList.get(nSlotID).GetBBukUser();
	}
	
	
	public void SetBBukUser(int nSlotID, int nUser) {
		m_SlotList.get(nSlotID).SetBBukUser(nUser);
	}
	
	public int GetDrawDepth(int nSlotID) {
		return m_SlotList.get(nSlotID).GetDrawDepth();
	}
	
	/**
	 * @param nID
	 * Get x by nID
	 * @return
	 */
	public int GetSlotX(int nID) {
		// Any id outside 0 to 11 falls through and yields 0.
		int x = 0;

		switch (nID) {
		case 0:
			x = SLOT0_X;
			break;
		case 1:
			x = SLOT1_X;
			break;
		case 2:
			x = SLOT2_X;
			break;
		case 3:
			x = SLOT3_X;
			break;
		case 4:
			x = SLOT4_X;
			break;
		case 5:
			x = SLOT5_X;
			break;
		case 6:
			x = SLOT6_X;
			break;
		case 7:
			x = SLOT7_X;
			break;
		case 8:
			x = SLOT8_X;
			break;
		case 9:
			x = SLOT9_X;
			break;
		case 10:
			x = SLOT10_X;
			break;
		case 11:
			x = SLOT11_X;
			break;
		}

		return x;
	}

	/**
	 * @param nID
	 * Get y by nID
	 * @return
	 */
	public int GetSlotY(int nID) {
		int y = 0;

		// Slots are paired by row, and both slots of a pair share one Y constant; ids outside 0 to
		// 11 yield 0.
		switch (nID) {
		case 0:
		case 1:
			y = SLOT1_Y;
			break;
		case 2:
		case 3:
			y = SLOT3_Y;
			break;
		case 4:
		case 5:
			y = SLOT5_Y;
			break;
		case 6:
		case 7:
			y = SLOT7_Y;
			break;
		case 8:
		case 9:
			y = SLOT9_Y;
			break;
		case 10:
		case 11:
			y = SLOT10_Y;
			break;
		}

		return y;
	}
	
	/**
	 * Inner-Class : Slot
	 * Opened interim slot
	 */
	public class Slot extends CCNode {
		private int 			m_iSlotID;
		/**
		 * Id of the card that started the pile, or 0 while the slot is empty.
		 */
		private int 			m_iCardID;
		/**
		 * Cached size of m_CardList; most checks read it instead of the list, so every list change
		 * must be followed by UpdateSlotInfo.
		 */
		private int       		m_iCount;
		private int 			m_iBBukUser = D.USER.없음;
		private int       		m_x;
		private int       		m_y;
		public  ArrayList<Card> m_CardList = new ArrayList<Card>();
		/**
		 * Per-card diagonal offset step used by UpdatePosition and GetDrawDepth; recomputed by
		 * SetDrawDepth.
		 */
		private int             m_depth = 11;
		
		public Slot(int nID) {
			this.setContentSize(B.작업해상도_가로, B.작업해상도_세로);
			m_iSlotID = nID;
			// Init runs before SetXY; SetXY calls the enclosing BadakOpenedSlot's
			// GetSlotX/GetSlotY, so a Slot needs that outer instance.
			Init();
			SetXY();
		}
		
		/**
		 * Set opened interim slot x, y position
		 */
		public void SetXY() {
			m_x = GetSlotX(m_iSlotID);
			m_y = GetSlotY(m_iSlotID);
		}
		
		public void Init() {
			m_CardList.clear();
			this.removeAllChildren(true);
			m_iCardID  = 0;
			m_iCount   = 0;
			m_iBBukUser = D.USER.없음;
		}
		
		/**
		 * Step by count: 1 or 3 cards give 11, 2 give 17, and 4 or more give 9, so larger piles
		 * spread more tightly.
		 */
		public void SetDrawDepth() {
			m_depth = 11;
			
			if (m_iCount == 2)
				m_depth = 17;
			else if (m_iCount > 3)
				m_depth = 9;
		}
		
		public int GetDrawDepth() {
			// Offset of the top card from the slot base: 3 cards give 11*2 = 22, and an empty slot
			// gives 11*-1 = -11.
			return m_depth * (m_iCount-1);
		}
		
		public void UpdatePosition() {
			Card pCard = null;
			for (int i=0; i<m_CardList.size(); i++) {
				pCard = m_CardList.get(i);
				
				// Card i is shifted by i*depth on both axes; with 2 cards the second sits 17 right
				// and 17 along y from the first.
				Cocos2dManager.SetPosition(this, pCard, m_x+(i*m_depth), m_y+(i*m_depth));
			}
		}
		
		/**
		 * Add one card on this slot
		 * @param pCard
		 */
		public void AddCard(Card pCard) {
			pCard.setRotation(0);
			pCard.ShowCardMiddle();
			pCard.HideCardShadow();
			pCard.HideCardBack();

			// The card is first placed off to one side, then UpdatePosition below moves it into
			// its fanned spot.
			Cocos2dManager.AddChild(this, pCard, -200, -200);
			
			m_CardList.add(pCard);
			// m_iCount still holds the old count here, so only the first card of an empty pile
			// sets the slot's card id.
			if(m_iCount == 0)
				m_iCardID = pCard.m_iCardID;
			
			UpdateSlotInfo();
			UpdatePosition();
		}
		
		/**
		 * Get one card on this slot
		 * @param nIndex
		 * @return A Card
		 */
		public Card GetCard(int nIndex) {
			if (m_iCount == 0)
				return null;
			
			Card pCard = m_CardList.get(nIndex);
			// Shadow is turned back on as the card leaves, undoing the HideCardShadow in AddCard.
			pCard.ShowCardShadow();

			m_CardList.remove(nIndex);
			this.removeChild(pCard, false);
			
			UpdateSlotInfo();
			UpdatePosition();
			
			return pCard;
		}
		
		public Card GetBonusCard() {
			Card pBonusCard = null;
			for(Card pCard : m_CardList) {
				if (pCard.m_bBonusPee) {		
					pBonusCard = pCard;
					pBonusCard.ShowCardShadow();

					// Removing inside the for-each loop works only because the method returns
					// right after; continuing the loop would throw
					// ConcurrentModificationException.
					m_CardList.remove(pCard);
					this.removeChild(pBonusCard, false);

					UpdateSlotInfo();
					UpdatePosition();
					
					return pBonusCard;
				}
			}
			
			return pBonusCard;
		}
		
		public Card GetCardReference(int nIndex) {
			if (m_iCount == 0)
				return null;
			
			if(nIndex >= m_iCount)
				return null;
		
			Card pCard = m_CardList.get(nIndex);
			return pCard;
		}
		
		/**
		 * Update information of this slot : Card ID, Count
		 */
		public void UpdateSlotInfo() {
			m_iCount = m_CardList.size();
			SetDrawDepth();
			
			// An emptied slot drops its id and owner, so a later card can start a fresh pile
			// there.
			if (m_iCount == 0) {
				m_iCardID = 0;
				m_iBBukUser = D.USER.없음;
			}
		}
		
		public void CheckChongTong() {
			// Needs exactly four cards matching the pile id. Several qualifying slots each set the
			// flag, and the last one checked leaves its id in S.G.
			if(m_iCount >= 4) {
				int nSameCount = 0;
				
				for(Card pCard : m_CardList) {
					if(m_iCardID == pCard.m_iCardID)
						nSameCount++;
				}
				
				if(nSameCount == 4) {
					S.G.m_b총통 = true;
					S.G.m_i총통카드번호 = m_iCardID;
				}
				
			}
		}
		
		/**
		 * @return Card ID
		 */
		public int GetCardID() { 
			return m_iCardID;
		}
		
		public int GetCardNum(int nIndex) {
			return m_CardList.get(nIndex).m_iCardNum;
		}
		
		/**
		 * @return Card Count
		 */
		public int GetCount() {
			return m_iCount;
		}
		
		/**
		 * @return Slot ID
		 */
		public int GetSlotID() {
			return m_iSlotID;
		}
		
		/**
		 * Bonus cards are counted within the pile's total, which is why GetCardIDCount subtracts
		 * this.
		 */
		public int GetBonusCardCount() {
			int nBonusCardCount = 0;
			
			for(Card pCard : m_CardList) {
				if(pCard.m_bBonusPee)
					nBonusCardCount++;
			}
			
			return nBonusCardCount;
		}
		
		public int GetBBukUser() {
			return m_iBBukUser;
		}
		
		public void SetBBukUser(int nUser) {
			m_iBBukUser = nUser;
		}
		
		/**
		 * Search godori in these cards
		 * @return
		 */
		public boolean FindGodori() {
			boolean bSucess = false;
			
			for(Card pCard : m_CardList) {
				if(pCard.m_bGodori) {
					bSucess = true;
					break;
				}
			}
			
			return bSucess;
		}
		
		/**
		 * Search red dan in these cards
		 * @return
		 */
		public boolean FindHongDan() {
			boolean bSucess = false;
			
			for(Card pCard : m_CardList) {
				if(pCard.m_bHongdan) {
					bSucess = true;
					break;
				}
			}
			
			return bSucess;
		}
		
		/**
		 * Search blue dan in these cards
		 * @return
		 */
		public boolean FindChungDan() {
			boolean bSucess = false;
			
			for(Card pCard : m_CardList) {
				if(pCard.m_bChungdan) {
					bSucess = true;
					break;
				}
			}
			
			return bSucess;
		}
		
		/**
		 * Search grass dan in these cards
		 * @return
		 */
		public boolean FindChoDan() {
			boolean bSucess = false;
			
			for(Card pCard : m_CardList) {
				if(pCard.m_bChodan) {
					bSucess = true;
					break;
				}
			}
			
			return bSucess;
		}
		
		/**
		 * Search godori or dan cards in these cards
		 * @return
		 */
		public boolean FindJokBo() {	
			boolean bSucess = false;
			
			// True when any card has any of the four flags, giving the same result as combining
			// FindGodori, FindHongDan, FindChungDan and FindChoDan.
			for(Card pCard : m_CardList) {
				if(pCard.m_bGodori) {
					bSucess = true;
					break;
				}
				else if(pCard.m_bHongdan) {
					bSucess = true;
					break;
				}
				else if(pCard.m_bChungdan) {
					bSucess = true;
					break;
				}
				else if(pCard.m_bChodan) {
					bSucess = true;
					break;
				}
			}
			
			return bSucess;
		}
		
		/**
		 * Search kwang in these cards
		 * @return
		 */
		public boolean FindGwang() {
			boolean bSucess = false;
			
			for(Card pCard : m_CardList) {
				if(pCard.m_bGwang) {
					bSucess = true;
					break;
				}
			}
			
			return bSucess;
		}
		
		/**
		 * Search double-pi in these cards
		 * @return
		 */
		public boolean FindSSangPee() {
			boolean bSucess = false;
			
			for(Card pCard : m_CardList) {
				// A card counts only if it is flagged m_bPee and scores at least 2.
				if(pCard.m_bPee && pCard.m_iPeeScore >= 2) {
					bSucess = true;
					break;
				}
			}
			
			return bSucess;
		}
		
		/**
		 * Search mission in these cards
		 * @return
		 */
		public boolean FindMission() {
			boolean bSucess = false;
			
			for(Card pCard : m_CardList) {
				// Both flags must be set on the same card.
				if(pCard.m_bMainMission && pCard.m_bSubMission) {
					bSucess = true;
					break;
				}
			}
			
			return bSucess;
		}
	} // End of Inner-Class : Slot
}

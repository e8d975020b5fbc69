/*
 * Keeps one side's closed hand as an ordered card list and as child nodes of this node, with slot
 * positions taken from fixed tables by list index. Cards enter through AddCard and leave through
 * GetCard or GetCardByCardID; both removal paths call UpdatePosition, which animates the remaining
 * cards to their new slots. The layout depends on the global flags m_b유저패미니뷰모드 and m_b컴패숨기기, and
 * SetEnableCard reads the floor and opened slots held by S.G.m_카드매니저. The same constructor type
 * decides whether cards are shown face up or as backs.
 */
package com.braterix.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.braterix.Assist.B;
import com.braterix.Assist.D;
import com.braterix.Assist.S;
import com.braterix.Manager.Manager_uac8cuc784uc18dub3c4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class UserClosedSlot extends CCNode {

    //════════════════════════════════

	public final int[] X = {3, 71, 139, 207, 275, 343, 411, 3, 71, 139};
	/**
	 * X and Y give large-view slots with a 68-pixel step: seven on a row at 695 and three more at
	 * 590. All four tables hold ten entries, so an eleventh card, or asking for slot ten, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final int[] Y = {695, 695, 695, 695, 695, 695, 695, 590, 590, 590};
	/**
	 * Mini-view slots sit on a single row at 725, 48 pixels apart.
	 */
	public final int[] MX = {0,48,96,144,192,240,288,336,384,432};
	public final int[] MY = {725, 725, 725, 725, 725, 725, 725, 725, 725, 725};

	public ArrayList<Card> m_CardList;		// 카드 목록

	private int m_iType;
	
	/**
	 * Added to the hidden computer Y so that 725 - 800 + 8 = -67 and only 8 pixels of each card
	 * stay above the bottom of this node.
	 */
	private final int m_iComViewDepth = 8;
	
    //════════════════════════════════

	public UserClosedSlot(int _iType){
		m_CardList = new ArrayList<Card>();
		this.setContentSize(B.작업해상도_가로, B.작업해상도_세로);
		m_iType = _iType;
	}

    //════════════════════════════════

	public void Init(){
		m_CardList.clear();
		removeAllChildren(true);
	}
	
    //════════════════════════════════
	// 클로즈 슬롯에 카드 추가
	
	public void AddCard(Card card){
		
		m_CardList.add(card);							// 카드 추가
		int nCardlength = m_CardList.size() - 1;
		
		card.setRotation(0);
		card.HideCardShadow();
		
		// The slot index is size - 1 after the add, so the first card goes to slot 0. A non-user
		// type shows card backs.
		if(m_iType == D.USER.유저){								// 플레이어의 클로즈 카드
			card.HideCardBack();
			if(S.G.m_b유저패미니뷰모드){
				card.ShowCardMiniview();
				Cocos2dManager.AddChild(this, card, MX[nCardlength], MY[nCardlength]);
			}
			else{
				card.ShowCardLarge();
				Cocos2dManager.AddChild(this, card, X[nCardlength], Y[nCardlength]);
			}
			
		}else{											// 컴퓨터의 클로즈 카드
			card.ShowCardBack();
			card.ShowCardMiniview();
			
			// 컴퓨터의 클로즈 슬롯 뷰를 숨겼을 경우 ////
			if(S.G.m_b컴패숨기기){
				Cocos2dManager.AddChild(this, card, MX[nCardlength], MY[nCardlength] - 800 + m_iComViewDepth);
			}
			else{
				Cocos2dManager.AddChild(this, card, MX[nCardlength], 0);
			}
		}
	}
	
    //════════════════════════════════
	// 다음에 추가될 카드의 위치를 구한다
	public CGPoint GetAddCardPoint(){
		
		// Looks up the slot at the current size, which is the index AddCard will use next, for
		// example to aim a card before it arrives.
		CGPoint psAddPoint;
		int nCardlength = m_CardList.size();
		
		if(m_iType == D.USER.유저){	// 플레이어는 적재되는 카드의 마지막 위치를 찾는다
			if(S.G.m_b유저패미니뷰모드){		// 패 미니뷰
				psAddPoint = CGPoint.ccp(MX[nCardlength], MY[nCardlength]);
			}
			else{											// 일반 사이즈
				psAddPoint = CGPoint.ccp(X[nCardlength], Y[nCardlength]);
			}
		}else{
			// 컴퓨터의 클로즈 슬롯 뷰를 숨겼을 경우 ////
			if(S.G.m_b컴패숨기기){
				psAddPoint = CGPoint.ccp(MX[nCardlength], MY[nCardlength] - 800 + m_iComViewDepth);
			}
			else{
				psAddPoint = CGPoint.ccp(MX[nCardlength], 0);
			}
		}
		
		return psAddPoint;
	}
	
    //════════════════════════════════
	// 지정한 순번의 카드 위치를 구한다
	public CGPoint GetAddCardPoint(int index){
		
		CGPoint psAddPoint;
		
		// Same choice as GetAddCardPoint(), but for any index, with no check against the card
		// count.
		if(m_iType == D.USER.유저){	// 플레이어는 적재되는 카드의 마지막 위치를 찾는다
			
			if(S.G.m_b유저패미니뷰모드){		// 패 미니뷰
				psAddPoint = CGPoint.ccp(MX[index], MY[index]);
			}
			else{											// 일반 사이즈
				psAddPoint = CGPoint.ccp(X[index], Y[index]);
			}
		}else{
			// 컴퓨터의 클로즈 슬롯 뷰를 숨겼을 경우 ////
			if(S.G.m_b컴패숨기기){
				psAddPoint = CGPoint.ccp(MX[index], MY[index] - 800 + m_iComViewDepth);
			}
			else{
				psAddPoint = CGPoint.ccp(MX[index], 0);
			}
		}
		
		return psAddPoint;
	}
	
    //════════════════════════════════

	public Card GetCard(int index){
		
		// Shows the shadow, removes the card without cleanup so its actions survive, and slides
		// the remaining cards into the gap.
		Card card = m_CardList.get(index);
		card.ShowCardShadow();
		m_CardList.remove(index);
		removeChild(card, false);
		card.HideCardAttr();
		UpdatePosition();
		return card;
	}

    //════════════════════════════════

	public Card GetCardReference(int index){
		
		return m_CardList.get(index);
	}
	
    //════════════════════════════════

	public Card GetCardByCardID(int _nID){
		// Removing inside the for-each is fine only because the method returns at once. Returns
		// null when no card has the ID.
		for(Card card : m_CardList){
			
			if(card.m_iCardID == _nID){
				
				card.ShowCardShadow();
				m_CardList.remove(card);
				removeChild(card,false);
				card.HideCardAttr();
				UpdatePosition();
				return card;
			}
		}
		return null;
	}
	
    //════════════════════════════════

	public void UpdatePosition(){
		ViewChange();
	}
	
    //════════════════════════════════
	// 뷰 모드에 맞춰 카드를 재배치한다
	
	public void ViewChange(){
		
		int i;
		
		// The duration is read once and shared by every move, so all cards arrive together.
		float duration = Manager_uac8cuc784uc18dub3c4.ViewModeChange();
		
		if(m_iType == D.USER.컴){
			
			for(i=0; i<m_CardList.size(); i++){
				
				Card card = m_CardList.get(i);
				
				// 컴퓨터의 클로즈 슬롯 뷰를 숨겼을 경우 ////
				if(S.G.m_b컴패숨기기){
					// Unlike AddCard, these targets go through ConvertY before being used as node
					// positions.
					card.runAction(CCMoveTo.action(duration, CGPoint.ccp(MX[i], Cocos2dManager.ConvertY(this, MY[i] - 800 + m_iComViewDepth))));
				}
				else{
					card.runAction(CCMoveTo.action(duration, CGPoint.ccp(MX[i], Cocos2dManager.ConvertY(this, 0))));
				}
			}
		}
		else{
			
			for(i=0; i<m_CardList.size(); i++){
				
				Card card = m_CardList.get(i);
				
				if(S.G.m_b유저패미니뷰모드){
					// CardMiniAttr and CardLargeAttr are set to match the size chosen.
					card.runAction(CCSpawn.actions(CCMoveTo.action(duration, CGPoint.ccp(MX[i], Cocos2dManager.ConvertY(this, MY[i]))), CCScaleTo.action(duration, Card.MINIVIEWSCALE)));
					card.CardMiniAttr();
				}
				else{
					card.runAction(CCSpawn.actions(CCMoveTo.action(duration, CGPoint.ccp(X[i], Cocos2dManager.ConvertY(this, Y[i]))), CCScaleTo.action(duration, Card.LARGESCALE)));
					card.CardLargeAttr();
				}
			}
		}
	}
	
    //════════════════════════════════

	public void SortCard(){
		
		// Sorts by m_iCardNum. Each GetCard(0) then AddCard pair moves the head to the tail, so
		// after size turns the order is unchanged while every card is reparented at its sorted
		// slot. For example, [9,2,5] sorts to [2,5,9], and the three turns re-add 2, 5 and 9 in
		// that order.
		Collections.sort(m_CardList, new SortComp());
		
		int size = m_CardList.size();
		for(int index = 0; index < size; index++){
			AddCard(GetCard(0));
		}
		UpdatePosition();
	}
	
	private class SortComp implements Comparator<Card>{
		@Override
		public int compare(Card pre, Card back){
			// Ascending by card number. Ties return 0, and Collections.sort is stable, so equal
			// numbers keep their order.
			if(pre.m_iCardNum < back.m_iCardNum)		{ return -1; }
			else if(pre.m_iCardNum > back.m_iCardNum)	{ return 1;  }
			else
				return 0;
		}	
	}
	
    //════════════════════════════════

	public int GetCardCount(){
		return m_CardList.size();
	}
	
    //════════════════════════════════

	public int GetCountCompare(int _nID){
		
		// Counts every card with the ID, including bonus and bomb cards.
		int count = 0;
		for(Card card : m_CardList){
			if(card.m_iCardID == _nID){
				++count;
			}
		}
		return count;
	}
	
    //════════════════════════════════

	public int GetCardNumCompare(int _nID){
		
		for(Card card : m_CardList){
			
			if(card.m_iCardID == _nID){
				return card.m_iCardNum;
			}
		}
		// Returns 52 when no card has the ID.
		return 52;
	}
	
    //════════════════════════════════

	public int GetCardNumCompare(int _nID, int _nCompare){
		
		for(Card card : m_CardList){
			if(card.m_iCardID == _nID){
				// Returns the first matching card whose number differs from _nCompare; 52 if there
				// is none.
				if(card.m_iCardNum != _nCompare)
					return card.m_iCardNum;
			}
		}
		return 52;
	}

    //════════════════════════════════
	// 같은 카드 ID가 4장일때 총통 Flag

	public boolean CheckChongTong(){

		// The computer never reports this. For the user, the first non-bonus, non-bomb card whose
		// ID appears four times sets the shared flag and card number.
		if(m_iType == D.USER.컴)
			return false;
		
		for(Card card : m_CardList){
			if(!card.m_bBonusPee && !card.m_bBombPee){
				if(GetCountCompare(card.m_iCardID) == 4){
					S.G.m_b총통 = true;
					S.G.m_i총통카드번호 = card.m_iCardID;
					return true;
				}
			}
		}
		return false;
	}
	
    //════════════════════════════════

	public void SetAllCardDisable(){	// 모두 dim(deep)
		
		Iterator<Card> i = m_CardList.iterator();
		Card card = null;
		
		while(i.hasNext()){
			card = i.next();
			// Clears m_bEnable on every card without touching the other flags; SetEnableCard sets
			// them all again.
			card.m_bEnable = false;
		}
		card = null;
		
	}
	
    //════════════════════════════════

	public void SetEnableCard(){

		for(Card card : m_CardList){
			
			// 보너스와 폭탄은 카드 속성 변경하지않는다.
			if(card.m_bBonusPee || card.m_bBombPee){
				// Bonus and bomb cards are always enabled and have their pae flags cleared, while
				// m_bSpecialBomb keeps its old value.
				card.m_bEnable = true;
				card.m_bBeginPae = false;
				card.m_bEndPae = false;
				card.m_bThreePae = false;
				continue;
			}

			int count = GetCountCompare(card.m_iCardID);
			
			// A card is enabled only when its ID is found in the floor's opened slot.
			if(-1 < (S.G.m_카드매니저.m_BadakOpenedSlot.FindSlotID(card.m_iCardID)))
				card.m_bEnable = true;
			else
				card.m_bEnable = false;

			// m_bThreePae is true for three or four copies in hand.
			if(count == 3){			// 3판 확인
				card.m_bThreePae = true;
			}
			else if(count == 4){ // 총통 확인
				card.m_bThreePae = true;
			}
			else{
				card.m_bThreePae = false;
			}

			// m_bSpecialBomb needs exactly two copies in hand and exactly two of the ID on the
			// floor.
			if(count == 2){ // 특수폭탄 확인
				if(S.G.m_카드매니저.m_BadakOpenedSlot.GetCardIDCount(card.m_iCardID) == 2){
					card.m_bSpecialBomb = true;
				}
				else{
					card.m_bSpecialBomb = false;
				}
			}
			else{
				card.m_bSpecialBomb = false;
			}

			if(card.m_bEnable){
				
				// Among enabled cards, EndPae wins if either opened slot holds the ID or the floor
				// has three or more of it; otherwise the card is BeginPae.
				if(FindCardOpenedSlot(card.m_iCardID)){	// 오픈 슬롯에 같은 카드가 이미 있다
					card.m_bBeginPae = false;
					card.m_bEndPae = true;
					continue;
				}else{ // 오픈 슬롯에 같은 카드가 없다
					int nCardstatus = S.G.m_카드매니저.m_BadakOpenedSlot.GetCardIDCount(card.m_iCardID);
	
					if(nCardstatus >= 3){ // 바닥에 같은 카드가 3장 이상 있다
						card.m_bBeginPae = false;
						card.m_bEndPae = true;
						continue;
					}
					else{
						card.m_bBeginPae = true;
						card.m_bEndPae = false;
						continue;
					}
				}
			}else{
				// A disabled pair still gets EndPae when an opened slot holds its ID. For example,
				// with two copies of ID 7 in hand, none on the floor and one in the user's opened
				// slot, the result is m_bEnable false and m_bEndPae true. All other disabled cards
				// get both flags false.
				if(count == 2){
					if(FindCardOpenedSlot(card.m_iCardID)){ 
						card.m_bBeginPae = false;
						card.m_bEndPae = true;
						continue;
					}
				}
				card.m_bBeginPae = false;
				card.m_bEndPae = false;
				continue;
			}
		}
	}

    //════════════════════════════════
	// 유저와 컴퓨터의 오픈 슬롯에 해당 카드 ID가 있는지 확인하는 메서드
	
	public boolean FindCardOpenedSlot(int _nID){
		// 유저 오픈 슬롯에서 찾아본다
		if(S.G.m_카드매니저.m_UserOpenedSlot.FindCard(_nID)){
			// Checks the user's opened slot first, then the computer's; either match is enough.
			return true;
		}
		// 컴퓨터 오픈 슬롯에서 찾아본다
		if(S.G.m_카드매니저.m_ComOpenedSlot.FindCard(_nID)){
			return true;
		}
		return false;
	}
	
    //════════════════════════════════

	public int TouchCheck(float x, float y){

		// Returns the index of the first card hit, so when cards overlap the lower index wins.
		// Returns -1 when none is hit.
		for(int i=0; i<m_CardList.size(); i++){
			if(m_CardList.get(i).TouchCheck(x, y)){
				return i;
			}
		}
		return -1;
	}

}

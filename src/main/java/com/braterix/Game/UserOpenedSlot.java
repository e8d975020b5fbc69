/*
 * Holds the cards one side has captured, sorts them into four lists by the card's flags, lays each
 * list out as overlapping rows on this node, and recomputes that side's score after every change.
 * AddCard and the removal methods (GetPeeCard and the GetLast*Card family) each edit one list,
 * reposition that list's cards through Cocos2dManager.SetPosition, then call SetScoreInfo.
 * SetScoreInfo writes the total, plus the go count, into the user or computer game manager reached
 * through S.G. The m_iType given to the constructor picks the row heights, the manager that is
 * written, and the opponent warning sprites that get hidden.
 */
package com.braterix.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.braterix.Assist.D;
import com.braterix.Assist.S;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class UserOpenedSlot extends CCNode	// 유저가먹은상태의 카드 처리
{
	public int m_iTenCount;			// TEN카드 카운트
	public int m_iFiveCount;		// FIVE카드 카운트
	public int m_iPeeCount;			// PEE카드 총 점수
	private String m_sTenCount;			// TEN카드 카운트 스트링값 
	private String m_sFiveCount;		// FIVE카드 카운트 스트링값 
	private String m_sPeeCount;			// PEE카드 총 점수 
	public int m_iGwangScore;			// 광카드 점수
	public int m_iTenScore;			// 열끗카드 점수
	public int m_iFiveScore;			// 다섯끗카드 점수
	public int m_iPeeScore;			// 피카드 점수

	
	/**
	 * X offset where each category's row starts; cards within a row step right by DEPTH (14), so
	 * they overlap.
	 */
	public final int GWANG_X=7;
	public final int TEN_X=95;
	public final int FIVE_X=211;
	public final int PEE_X=327;

	/**
	 * Row heights for the user side; a category moves to the second and then third row when the
	 * first one fills.
	 */
	public final int USER_Y1=590;
	public final int USER_Y2=659;
	public final int USER_Y3=728;

	/**
	 * Row heights for the computer side, only 11 apart, so its rows are packed much tighter than
	 * the user's.
	 */
	public final int COM_Y1=0;
	public final int COM_Y2=11;
	public final int COM_Y3=22;


	public final int DEPTH=14;

	private int m_iType;		// 카드타입 1:user 0:com
	
	/**
	 * Set once in the constructor from m_iType; every layout call reads these, so each side keeps
	 * its own row heights.
	 */
	private int m_y1;		
	private int m_y2;		
	private int m_y3;		
	

	/**
	 * A card goes into one list only, chosen by its first true flag in the order gwang, ten, five,
	 * pee.
	 */
	public ArrayList<Card> m_GwangCardList=new ArrayList<Card>();		// 광카드
	public ArrayList<Card> m_TenCardList=new ArrayList<Card>();			// 열끗카드
	public ArrayList<Card> m_FiveCardList=new ArrayList<Card>();		// 다섯끗 및 바보 멍텅구리 카드
	public ArrayList<Card> m_PeeCardList=new ArrayList<Card>();			// 피카드
	


	/**
	 * Any iType other than D.USER.유저 is treated as the computer side.
	 */
	public UserOpenedSlot(int iType)
	{
		this.setContentSize( 480, 800 );

		m_iType=iType;

		if(iType == D.USER.유저)
		{
			m_y1=USER_Y1;		
			m_y2=USER_Y2;		
			m_y3=USER_Y3;		
		}
		else
		{
			m_y1=COM_Y1;		
			m_y2=COM_Y2;		
			m_y3=COM_Y3;	
		}
		
	}

	/**
	 * Resets the slot for a new round; removeAllChildren(true) also detaches the card sprites, so
	 * the lists and the node's children stay in step. The score fields are rewritten on the next
	 * SetScoreInfo.
	 */
	public void Init()
	{
		m_GwangCardList.clear();		
		m_TenCardList.clear();			
		m_FiveCardList.clear();			
		m_PeeCardList.clear();	
		
		this.removeAllChildren(true);
		
		m_iTenCount=0;			// TEN카드 카운트
		m_iFiveCount=0;		// FIVE카드 카운트
		m_iPeeCount=0;	
	}

	/**
	 * Predicts where pCard would land by using the current list size as its index, so it must be
	 * called before AddCard; it mirrors the UpdatePosition* layouts. For example, with 4 gwang
	 * cards held, 4 >= 3 gives 4%3 = 1 and the point (21, m_y2). It returns null if the card has
	 * none of the four flags.
	 */
	public CGPoint GetAddCardPoint(Card pCard) 
	{
		CGPoint point=null;
			
		if(pCard.m_bGwang)
		{
			int iCount=m_GwangCardList.size();

			if(iCount<3)
				point=CGPoint.ccp(GWANG_X+iCount*DEPTH, m_y1);
			else
			{
				iCount=iCount%3;
				point=CGPoint.ccp(GWANG_X+(iCount*DEPTH), m_y2);
			}

		}
		else if(pCard.m_bTen)
		{	
			int iCount=m_TenCardList.size();

			if(iCount<5)
				point=CGPoint.ccp(TEN_X+iCount*DEPTH, m_y1);
			else
			{
				iCount=iCount%5;
				point=CGPoint.ccp(TEN_X+(iCount*DEPTH), m_y2);
			}
		}
		else if(pCard.m_bFive)
		{
			int iCount=m_FiveCardList.size();

			if(iCount<5)
				point=CGPoint.ccp(FIVE_X+iCount*DEPTH, m_y1);
			else
			{
				iCount=iCount%5;
				point=CGPoint.ccp(FIVE_X+(iCount*DEPTH), m_y2);
			}	
		}
		else if(pCard.m_bPee)
		{
			int iCount=m_PeeCardList.size();

			// Pee rows hold 8 cards each: index 10 gives 10%8 = 2, so x = 327+28 = 355 on m_y2,
			// and index 16 or more wraps onto m_y3.
			if(iCount<8)
			{
				point=CGPoint.ccp(PEE_X+iCount*DEPTH, m_y1);
			}
			else if(iCount<16)
			{
				iCount=iCount%8;
				point=CGPoint.ccp(PEE_X+(iCount*DEPTH), m_y2);
			}
			else
			{
				iCount=iCount%8;
				point=CGPoint.ccp(PEE_X+(iCount*DEPTH), m_y3);
			}		
		}

		return point;
	}

	/**
	 * Places every gwang card by its list index in rows of 3, so removing a card shifts the cards
	 * after it to the left.
	 */
	public void UpdatePositionGwang()
	{
		for(int i=0;i<m_GwangCardList.size();i++)
		{
			Card pCard=m_GwangCardList.get(i);
			
			if(i<3)
				Cocos2dManager.SetPosition(this, pCard, GWANG_X+i*DEPTH, m_y1);
			else
			{
				int iCount=i%3;
				Cocos2dManager.SetPosition(this, pCard, GWANG_X+(iCount*DEPTH), m_y2);
			}
		}
	}


	/**
	 * Same scheme as the gwang row, with 5 cards per row starting at TEN_X.
	 */
	public void UpdatePositionTen()
	{
		for(int i=0;i<m_TenCardList.size();i++)
		{
			Card pCard=m_TenCardList.get(i);
			
			if(i<5)
				Cocos2dManager.SetPosition(this, pCard, TEN_X + i*DEPTH, m_y1);
			else
			{
				int iCount=i%5;
				Cocos2dManager.SetPosition(this, pCard, TEN_X + (iCount*DEPTH), m_y2);
			}

		}
	}

	/**
	 * Same 5-per-row layout as the ten row, starting at FIVE_X.
	 */
	public void UpdatePositionFive()
	{
		for(int i=0;i<m_FiveCardList.size();i++)
		{
			Card pCard=m_FiveCardList.get(i);
			
			if(i<5)
				Cocos2dManager.SetPosition(this, pCard, FIVE_X + i*DEPTH, m_y1);
			else
			{
				int iCount=i%5;
				Cocos2dManager.SetPosition(this, pCard, FIVE_X + (iCount*DEPTH), m_y2);
			}
		}
	}

	/**
	 * The pee layout has three rows of 8, matching GetAddCardPoint.
	 */
	public void UpdatePositionPee()
	{
		for(int i=0;i<m_PeeCardList.size();i++)
		{
			Card pCard=m_PeeCardList.get(i);
			
			if(i<8)
			{
				Cocos2dManager.SetPosition(this, pCard, PEE_X + i*DEPTH, m_y1);
			}
			else if(i<16)
			{
				int iCount=i%8;
				Cocos2dManager.SetPosition(this, pCard, PEE_X + (iCount*DEPTH), m_y2);
			}
			else
			{
				int iCount=i%8;
				Cocos2dManager.SetPosition(this, pCard, PEE_X + (iCount*DEPTH), m_y3);
			}
		}
	}



	/**
	 * Turns the card to its small face-up look, attaches it to this node, files it by flag, and
	 * recomputes the score.
	 */
	public void AddCard(Card pCard)
	{
		pCard.setRotation(0);
		pCard.ShowCardSmall();
		pCard.HideCardShadow();
		pCard.HideCardBack();
		

		// The (-200, -200) position is only temporary; the UpdatePosition* call that follows moves
		// every card in the list, including this one.
		Cocos2dManager.AddChild(this, pCard, -200.0f, -200.0f);
		


		if(pCard.m_bGwang)
		{
			m_GwangCardList.add(pCard);
			UpdatePositionGwang();
		}
		else if(pCard.m_bTen)
		{
			m_TenCardList.add(pCard);
			
			UpdatePositionTen();
			
			// Taking a godori card hides the opponent's godori warning sprite.
			fn_고도리비상해제체크(pCard);
		}
		else if(pCard.m_bFive)
		{
			m_FiveCardList.add(pCard);
			UpdatePositionFive();
			// A five card can carry any of the three dan flags; each check returns at once unless
			// its own flag is set.
			fn_홍단비상해제체크(pCard);
			fn_청단비상해제체크(pCard);
			fn_초단비상해제체크(pCard);
		}
		else if(pCard.m_bPee)
		{
			m_PeeCardList.add(pCard);
			
			UpdatePositionPee();
		}


		// Runs after the list change so that the counts and labels include the new card.
		SetScoreInfo();
	}

	/**
	 * Searches all four lists by m_iCardID and returns true on the first match.
	 */
	public boolean FindCard(int iCardID)
	{
		for(Card pCard : m_PeeCardList)
		{
			if(pCard.m_iCardID == iCardID)
			{
				return true;
			}
		}

		for(Card pCard : m_FiveCardList)
		{
			if(pCard.m_iCardID == iCardID)
			{
				return true;
			}
		}

		for(Card pCard : m_TenCardList)
		{
			if(pCard.m_iCardID == iCardID)
			{
				return true;
			}
		}

		for(Card pCard : m_GwangCardList)
		{
			if(pCard.m_iCardID == iCardID)
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Same search as FindCard, but it matches on m_iCardNum.
	 */
	public boolean FindCardByCardNum(int iCardNum)
	{
		for(Card pCard : m_PeeCardList)
		{
			if(pCard.m_iCardNum == iCardNum)
			{
				return true;
			}
		}

		for(Card pCard : m_FiveCardList)
		{
			if(pCard.m_iCardNum == iCardNum)
			{
				return true;
			}
		}

		for(Card pCard : m_TenCardList)
		{
			if(pCard.m_iCardNum == iCardNum)
			{
				return true;
			}
		}

		for(Card pCard : m_GwangCardList)
		{
			if(pCard.m_iCardNum == iCardNum)
			{
				return true;
			}
		}

		return false;
	}


	public int GetGwangCount()
	{
		return m_GwangCardList.size();
	}


	public int GetTenCount()
	{
		return m_TenCardList.size();
	}

	public int GetFiveCount()
	{
		return m_FiveCardList.size();
	}


	/**
	 * True if any held gwang card has m_iCardNum 45; SetScoreInfo uses this to score three gwang
	 * as 2 instead of 3.
	 */
	public boolean FindBiGwang()
	{
		for(Card pCard : m_GwangCardList)
		{
			if(pCard.m_iCardNum==45)
				return true;
		}

		return false;
	}

	/**
	 * Counts only the ten list, because godori flags are read from the cards filed there.
	 */
	public int GetGodoriCount()
	{
		int iCount=0;
		
		for(Card pCard : m_TenCardList)
		{
			if(pCard.m_bGodori)
				iCount++;
		}
		
		return iCount;
	}

	/**
	 * The three dan counters scan only the five list.
	 */
	public int GetHongDanCount()
	{
		int iCount=0;
		
		for(Card pCard : m_FiveCardList)
		{
			if(pCard.m_bHongdan)
				iCount++;
		}
		
		return iCount;
	}

	public int GetChungDanCount()
	{
		int iCount=0;
		
		for(Card pCard : m_FiveCardList)
		{
			if(pCard.m_bChungdan)
				iCount++;
		}
		
		return iCount;
	}

	public int GetChoDanCount()
	{
		int iCount=0;
		
		for(Card pCard : m_FiveCardList)
		{
			if(pCard.m_bChodan)
				iCount++;
		}
		
		return iCount;
	}
	
	
	
	/**
	 * Totals the flagged cards across all four lists; a card lives in just one list, so it is
	 * counted once.
	 */
	public int GetMainMissionCount()
	{
		int iCount=0;
		
		for(Card pCard : m_PeeCardList)
		{
			if(pCard.m_bMainMission)
				iCount++;
		}
		
		for(Card pCard : m_FiveCardList)
		{
			if(pCard.m_bMainMission)
				iCount++;
		}

		for(Card pCard : m_TenCardList)
		{
			if(pCard.m_bMainMission)
				iCount++;
		}

		for(Card pCard : m_GwangCardList)
		{
			if(pCard.m_bMainMission)
				iCount++;
		}
		
		return iCount;
	}


	/**
	 * Same count as GetMainMissionCount, but it reads m_bSubMission.
	 */
	public int GetSubMissionCount()
	{
		int iCount=0;
		
		for(Card pCard : m_PeeCardList)
		{
			if(pCard.m_bSubMission)
				iCount++;
		}

		for(Card pCard : m_FiveCardList)
		{
			if(pCard.m_bSubMission)
				iCount++;
		}

		for(Card pCard : m_TenCardList)
		{
			if(pCard.m_bSubMission)
				iCount++;
		}

		for(Card pCard : m_GwangCardList)
		{
			if(pCard.m_bSubMission)
				iCount++;
		}
		
		return iCount;
	}

	/**
	 * Recomputes the counts and per-category scores from the lists and stores their sum, plus the
	 * manager's m_iGo, as that side's m_iScore. It also moves each count label onto the last card
	 * of the pee, five and ten rows.
	 */
	public void SetScoreInfo()
	{
		m_iTenCount=m_TenCardList.size();	// 열끝카드 장수
		m_iFiveCount=m_FiveCardList.size();
		// The pee count is the sum of m_iPeeScore, not the number of cards: cards worth 1, 1 and 2
		// give 4.
		m_iPeeCount=0;			// 피수
		
		for(Card pCard : m_PeeCardList)
		{
			m_iPeeCount += pCard.m_iPeeScore;
		}
		
	
		m_sTenCount=Integer.toString(m_iTenCount);
		m_sFiveCount=Integer.toString(m_iFiveCount);
		m_sPeeCount=Integer.toString(m_iPeeCount);
		
		
		int iTotal=0;
		
		
		// Seven or more ten cards set m_bMguri on this side's manager; nothing here clears it.
		if(m_iTenCount>=7)
		{
			if(m_iType == D.USER.유저)
				S.G.m_유저게임매니저.m_bMguri=true;
			else
				S.G.m_컴게임매니저.m_bMguri=true;
		}
		
		// 광카드 점수 계산
		int iScore=0;
		int iGwangCount=GetGwangCount();

		// Gwang scoring: 0 to 2 cards score 0, 3 score 3 (or 2 if FindBiGwang), 4 score 4, and 5
		// score 15.
		if(iGwangCount==3)
		{
			if(FindBiGwang())
				iScore=2;
			else
				iScore=3;
		}
		else if(iGwangCount==4)
			iScore=4;
		else if(iGwangCount==5)
			iScore=15;

		iTotal+=iScore;
		m_iGwangScore=iScore;

	
		// Three or more godori cards give 5, and each ten card past four adds one more: 3 godori
		// among 6 ten cards gives 5+2 = 7.
		iScore=0;
		// 열끗카드 점수 계산
		if(GetGodoriCount()>=3)
			iScore=5;
		
		if(m_iTenCount>=5)
			iScore+=(m_iTenCount-4);

		iTotal+=iScore;
		
		
		m_iTenScore=iScore;

		
		// 다섯끗카드 점수 계산
		iScore=0;
		// Each dan set of 3 flagged cards adds 3, and each five card past four adds one: hongdan
		// and chungdan with 6 five cards gives 3+3+2 = 8.
		if(GetHongDanCount()>=3)
			iScore=3;
		if(GetChungDanCount()>=3)
			iScore+=3;
		if(GetChoDanCount()>=3)
			iScore+=3;

		if(m_iFiveCount>=5)
			iScore+=(m_iFiveCount-4);
			
		iTotal+=iScore;
		
		m_iFiveScore=iScore;
		

		// 피카드 점수 계산
		iScore=0;
		// Each pee point past nine counts one: a pee count of 12 scores 3.
		int iPeeCount=m_iPeeCount;
		if(iPeeCount>=10)
			iScore+=(iPeeCount-9);

		iTotal+=iScore;
		
		m_iPeeScore=iScore;
		
		
		
		// 고 점수 계산 
		if(m_iType == D.USER.유저)
			iTotal+=S.G.m_유저게임매니저.m_iGo;
		else
			iTotal+=S.G.m_컴게임매니저.m_iGo;
	
	
		// Writes the total into the game manager of the side chosen by m_iType.
		if(m_iType == D.USER.유저)
			S.G.m_유저게임매니저.m_iScore=iTotal;
		else
			S.G.m_컴게임매니저.m_iScore=iTotal;
			
		// Labels are hidden on every card and shown only on the last one, so after an add or
		// remove the count moves to the new end of the row. The gwang row gets no label.
		int iCount=m_PeeCardList.size();
		for(int i=0;i<iCount;i++)
		{
			Card pCard=m_PeeCardList.get(i);

			
			pCard.HideCardInfo();
			
			if(i == iCount-1)	// 가장 마지막 피카드에 총 피카드 점수 붙인다.
			{
				pCard.SetCardScoreInfo(m_sPeeCount);
				pCard.ShowCardInfo();
			}
		}
		
		iCount=m_FiveCardList.size();
		
		for(int i=0;i<iCount;i++)
		{
			Card pCard=m_FiveCardList.get(i);
			
	
			pCard.HideCardInfo();
	
			if(i == iCount-1)	// 가장 마지막 FIVE카드에 총 FIVE카드 점수 붙인다.
			{
				pCard.SetCardScoreInfo(m_sFiveCount);
				pCard.ShowCardInfo();
			}
		}

		iCount=m_TenCardList.size();
		
		for(int i=0;i<iCount;i++)
		{
			Card pCard=m_TenCardList.get(i);
			
		

			pCard.HideCardInfo();
		
			if(i == iCount-1)	// 가장 마지막 TEN카드에 총 TEN카드 점수 붙인다.
			{
				pCard.SetCardScoreInfo(m_sTenCount);
				pCard.ShowCardInfo();
			}
		}
	}


	/**
	 * Returns the summed pee points from the last SetScoreInfo, not the number of pee cards.
	 */
	public int GetPeeCount()
	{
		return 	m_iPeeCount ;
	}


	/**
	 * Takes one pee card out to hand over, chosen by iCount. An iCount of 3 or more tries value 3,
	 * then 2, then 1; 2 tries 2, 1, 3; and 1 tries 1, 2, 3. The earliest matching card in the list
	 * wins. Returns null if the list is empty, if iCount is below 1, or if no card is worth 1 to
	 * 3.
	 */
	public Card GetPeeCard(int iCount)
	{
		Card pCard=null;

		int iSize=m_PeeCardList.size();

		if(iSize == 0)	// 피카드가 하나도 없으면 아무 일 일어나지 않는다.
			return null;
		
		
		if(iCount >= 3)
		{
			// 피 점수가 3, 2, 1 인 순서로 피카드를 꺼내온다.
			
			for(Card pObj : m_PeeCardList)
			{
				if(pObj.m_iPeeScore == 3)
				{
					pCard=pObj;
					break;
				}
			}

			if(pCard == null)
			{
				for(Card pObj : m_PeeCardList)
				{
					if(pObj.m_iPeeScore == 2)
					{
						pCard=pObj;
						break;
					}
				}
			}

			if(pCard == null)
			{
				for(Card pObj : m_PeeCardList)
				{
					if(pObj.m_iPeeScore == 1)
					{
						pCard=pObj;
						break;
					}
				}
			}
			if(pCard != null)
			{
				m_PeeCardList.remove(pCard);
				pCard.HideCardInfo();
				pCard.ShowCardShadow();
				// Passing false for cleanup leaves the card's actions intact, so the caller can
				// add it to another node.
				this.removeChild(pCard, false);
				UpdatePositionPee();
				SetScoreInfo();
			}
		}
		else if(iCount == 2)
		{
			for(Card pObj : m_PeeCardList)
			{
				if(pObj.m_iPeeScore == 2)
				{
					pCard=pObj;
					break;
				}
			}

			if(pCard == null)
			{
				for(Card pObj : m_PeeCardList)
				{
					if(pObj.m_iPeeScore == 1)
					{
						pCard=pObj;
						break;
					}
				}
			}

			if(pCard == null)
			{
				for(Card pObj : m_PeeCardList)
				{
					if(pObj.m_iPeeScore == 3)
					{
						pCard=pObj;
						break;
					}
				}
			}
			
			if(pCard != null)
			{
				m_PeeCardList.remove(pCard);
				pCard.HideCardInfo();
				pCard.ShowCardShadow();
				this.removeChild(pCard, false);
				UpdatePositionPee();
				SetScoreInfo();
			}
		}
		else if(iCount == 1)
		{
			for(Card pObj : m_PeeCardList)
			{
				if(pObj.m_iPeeScore == 1)
				{
					pCard=pObj;
					break;
				}
			}
			
			if(pCard == null)
			{
				for(Card pObj : m_PeeCardList)
				{
					if(pObj.m_iPeeScore == 2)
					{
						pCard=pObj;
						break;
					}
				}
			}

			if(pCard == null)
			{
				for(Card pObj : m_PeeCardList)
				{
					if(pObj.m_iPeeScore == 3)
					{
						pCard=pObj;
						break;
					}
				}
			}
			
			if(pCard != null)
			{
				m_PeeCardList.remove(pCard);
				pCard.HideCardInfo();
				pCard.ShowCardShadow();
				this.removeChild(pCard, false);
				UpdatePositionPee();
				SetScoreInfo();
			}
		}

		return pCard;
	}

	

	/**
	 * Removes the most recently placed pee card whatever its value, shows its shadow, and
	 * refreshes the layout and score; returns null when the list is empty.
	 */
	public Card GetLastPeeCard()
	{
		Card pCard=null;

		int iSize=m_PeeCardList.size();

		if(iSize == 0)	// 피카드가 하나도 없으면 아무 일 일어나지 않는다.
			return null;
		
		pCard=m_PeeCardList.remove(iSize-1);
		pCard.HideCardInfo();
		pCard.ShowCardShadow();
		this.removeChild(pCard, false);
		UpdatePositionPee();
		SetScoreInfo();
		
		return pCard;
	}
	
	/**
	 * Removes the last gwang card and refreshes the layout and score; returns null when there are
	 * none.
	 */
	public Card GetLastGwangCard()
	{
		Card pCard=null;
		
		int iSize=m_GwangCardList.size();

		if(iSize == 0)	// 광카드가 하나도 없으면 아무 일 일어나지 않는다.
			return null;
		
		pCard=m_GwangCardList.remove(iSize-1);
		pCard.HideCardInfo();
		this.removeChild(pCard, false);
		
		UpdatePositionGwang();
		SetScoreInfo();
		return pCard;
	}

	/**
	 * Removes the last ten card with its shadow shown; returns null when the list is empty.
	 */
	public Card GetLastTenCard()
	{
		Card pCard=null;
		
		int iSize=m_TenCardList.size();

		if(iSize == 0)	// 열끗카드가 하나도 없으면 아무 일 일어나지 않는다.
			return null;
		
		pCard=m_TenCardList.remove(iSize-1);
		pCard.HideCardInfo();

		pCard.ShowCardShadow();
		this.removeChild(pCard, false);
		
		UpdatePositionTen();
		SetScoreInfo();
		
		return pCard;
	}

	/**
	 * Removes the last five card, shows its shadow, and relays out the row; returns null when
	 * there are none.
	 */
	public Card GetLastFiveCard()
	{
		Card pCard=null;
		
		int iSize=m_FiveCardList.size();

		if(iSize == 0)	// 다섯끗카드가 하나도 없으면 아무 일 일어나지 않는다.
			return null;
		
		pCard=m_FiveCardList.remove(iSize-1);
		pCard.HideCardInfo();

		pCard.ShowCardShadow();
		this.removeChild(pCard, false);
		
		UpdatePositionFive();
		SetScoreInfo();
		
		return pCard;
	}

	/**
	 * When this side takes a godori card, hides the opposing side's godori warning sprite held by
	 * S.G.m_카드매니저.
	 */
	public void fn_고도리비상해제체크(Card pCard)
	{
		if(!pCard.m_bGodori)	// 고도리가 아니면 
			return ;
		
		if(m_iType == D.USER.유저)
		{
			S.G.m_카드매니저.m_sprite컴_고비상.setVisible(false);
		}
		else
		{
			S.G.m_카드매니저.m_sprite유저_고비상.setVisible(false);
		}
	}

	/**
	 * Same pattern as the godori check, keyed on m_bHongdan and the 홍비상 sprites.
	 */
	public void fn_홍단비상해제체크(Card pCard)
	{
		if(!pCard.m_bHongdan)	// 홍단이 아니면 
			return ;
		
		if(m_iType == D.USER.유저)
		{
			S.G.m_카드매니저.m_sprite컴_홍비상.setVisible(false);
		}
		else
		{
			S.G.m_카드매니저.m_sprite유저_홍비상.setVisible(false);
		}
	}

	
	/**
	 * Hides the opponent's 청비상 sprite only for a card with m_bChungdan set.
	 */
	public void fn_청단비상해제체크(Card pCard)
	{
		if(!pCard.m_bChungdan)	// 청단이 아니면 
			return ;
			
		if(m_iType == D.USER.유저)
		{
			S.G.m_카드매니저.m_sprite컴_청비상.setVisible(false);
		}
		else
		{
			S.G.m_카드매니저.m_sprite유저_청비상.setVisible(false);
		}
	}
	
	/**
	 * Hides the opponent's 초비상 sprite only for a card with m_bChodan set.
	 */
	public void fn_초단비상해제체크(Card pCard)
	{
		if(!pCard.m_bChodan)	// 초단이 아니면 
			return ;
			
		if(m_iType == D.USER.유저)
		{
			S.G.m_카드매니저.m_sprite컴_초비상.setVisible(false);
		}
		else
		{
			S.G.m_카드매니저.m_sprite유저_초비상.setVisible(false);
		}
	}
	
	
}

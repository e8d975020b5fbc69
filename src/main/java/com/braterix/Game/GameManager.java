/*
 * Runs one side's turn of a two-player card-matching game as a chain of effect and popup
 * callbacks, where each step starts an Effect or Popup and the next step runs only from its
 * onComplete. A turn goes from UserTurnStart through card choice, laying the hand card and
 * flipping a floor card. It then collects matched slots, steals owed pee and checks the scoring
 * sets, and ends in UserTurnEnd, which recomputes the multiplier and calls
 * m_Scene.m_GameMain.GameTurnEnd. One class serves both sides: on the D.USER.유저 side choices come
 * from touch input and popups, on the other side they are made in code. Per-turn state
 * (m_iSlotID1, m_iSlotID2, m_iReceivePee, m_iGetCardNum) is reset at every UserTurnStart, while
 * counters and once-only flags persist until Init.
 */
package com.braterix.Game;

import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.braterix.Assist.D;
import com.braterix.Assist.S;
import com.braterix.Effect.Effect_uace0ub3c4ub9ac;
import com.braterix.Effect.Effect_uad11;
import com.braterix.Effect.Effect_ub530ub2e5;
import com.braterix.Effect.Effect_ube44uc0c1;
import com.braterix.Effect.Effect_ubed1;
import com.braterix.Effect.EffectSsak;
import com.braterix.Effect.EffectJabbuk;
import com.braterix.Effect.EffectJjok;
import com.braterix.Effect.EffectChongtong;
import com.braterix.Effect.EffectBomb;
import com.braterix.Effect.EffectDan;
import com.braterix.Effect.EffectShake;
import com.braterix.Effect_Pae.Effect_ubc14ub2e5uae30ub9acud328_uc720uc800uc190ud328ub85c_uc774ub3d9;
import com.braterix.Effect_Pae.Effect_ubc14ub2e5uae30ub9acud328_ud328ub4a4uc9d1uae30;
import com.braterix.Effect_Pae.Effect_ubc14ub2e5uc5d0_ud328ucd94uac00;
import com.braterix.Effect_Pae.Effect_ube48ubc14ub2e5ud328;
import com.braterix.Effect_Pae.Effect_uc720uc800uc190ubcf4ub108uc2a4ud328_ubc14ub2e5uc73cub85c_uc774ub3d9;
import com.braterix.Effect_Pae.Effect_uc720uc800uc190ud328_ubc14ub2e5uc73cub85c_uc774ub3d9;
import com.braterix.Effect_Pae.Effect_uc720uc800uc190ud328_uc120ud0dd;
import com.braterix.Effect_Pae.Effect_uc720uc800uc190ud328_ud3edud0c4ud328_uc774ub3d9;
import com.braterix.Effect_Pae.Effect_ucef4uc190ud328_uc120ud0dd;
import com.braterix.Effect_Pae.Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9;
import com.braterix.Manager.SoundPlayManager;
import com.braterix.Popup_Game.Popup_uad6duc9c4uc120ud0dd;
import com.braterix.Popup_Game.Popup_ucd1dud1b5uc120ud0dd;
import com.braterix.Popup_Game.Popup_ud328uc120ud0dd;
import com.braterix.Popup_Game.Popup_ud68dub4dduba38ub2c8;
import com.braterix.Popup_Game.Popup_ud754ub4e4uae30uc120ud0dd;
import com.braterix.Scene.Scene_Game;

import org.cocos2d.types.CGPoint;

public class GameManager
{
	/**
	 * Side this manager plays for; it is compared with D.USER.유저 and D.USER.컴, decides which
	 * card-manager slots Init binds as My and Your, and is passed to every effect and sound call.
	 */
	public int m_iUserType;
	public int m_iGoalScore;
	
	/**
	 * Scene whose m_GameMain receives the hand-view toggles, game-over, chongtong dialog and
	 * turn-end calls; SetScene can swap it.
	 */
	public Scene_Game m_Scene;

	/**
	 * Stores only the scene and side; slot references and counters stay unset until Init, so Init
	 * has to run before the first UserTurnStart.
	 */
	public GameManager(Scene_Game scene , int iUserType)
	{
		m_Scene = scene;
		m_iUserType = iUserType;
	}
	
	public void SetScene(Scene_Game scene)
	{
		m_Scene = scene;
	}
	
	/**
	 * Floor slots shared by both sides: the closed pile that GetCard draws from, and the opened
	 * slots that played and flipped cards are matched into.
	 */
	public BadakClosedSlot m_BadakClosedSlot;
	public BadakOpenedSlot m_BadakOpenedSlot;
	
	/**
	 * Acting side's hand and captured cards, bound in Init according to m_iUserType.
	 */
	public UserClosedSlot m_MyClosedSlot;
	public UserOpenedSlot m_MyOpenedSlot;
	
	/**
	 * Opponent's hand and captured cards; owed pee is taken from m_YourOpenedSlot, and its set
	 * counts gate the bisang checks.
	 */
	public UserClosedSlot m_YourClosedSlot;
	public UserOpenedSlot m_YourOpenedSlot;
	
	//============================================
	//Turn 변수들 
	//============================================
	public int m_iTurnCount;
	
	/**
	 * Floor slot that received the hand card (m_iSlotID1) and the flipped card (m_iSlotID2); both
	 * start at -1, and m_iSlotID1 stays -1 when a bomb pee card is played because that path never
	 * adds a card to the floor.
	 */
	public int m_iSlotID1,m_iSlotID2;
	
	/**
	 * Pee owed by the opponent this turn, raised by jjok, ttadak, four-card collection, floor
	 * bonus cards and an emptied floor, and paid out in CheckReceivePee by subtracting each taken
	 * card's m_iPeeScore.
	 */
	public int m_iReceivePee;
	/**
	 * Cards captured this turn; still 0 at UserTurnEnd means the fn_못먹음 sound plays.
	 */
	public int m_iGetCardNum;
	
	/**
	 * Ppeok count for the round, raised only in BadakSlotCardCheckGet; with m_iTurnCount it
	 * selects the ppeok effect code and whether money is added.
	 */
	public int m_iBBuk;

	
	//============================================
	//스케일 계산용  변수들
	//============================================
	public int m_iShake;
	/**
	 * Bombs played this round; each doubles m_iScaleBomb in CalcScale.
	 */
	public int m_iBomb;
	/**
	 * Go count; CalcScale doubles only from the third go on, so 1 or 2 give factor 1, 3 gives 2
	 * and 4 gives 4.
	 */
	public int m_iGo;
	
	/**
	 * Final multiplier from CalcScale: m_lBasicScale times m_iScaleMilgi, capped at 999999999999.
	 */
	public long m_lScale;
	public long m_lBasicScale;
	
	public int m_iScore;
	
	/**
	 * Per-factor multipliers, each reset to 1 at the start of every CalcScale call before its
	 * doublings are applied.
	 */
	public int m_iScaleNagari;
	public int m_iScaleMilgi;
	public int m_iScaleShake;
	public int m_iScaleBomb;
	public int m_iScaleMguri;
	public int m_iScaleGo;
	public int m_iScaleMainMission;
	public int m_iScaleSubMission;
	public int m_iScaleGwangBak;
	public int m_iScalePeeBak;
	public int m_iScaleGoBak;
	public int m_iScaleHongDan;
	public int m_iScaleChungDan;
	public int m_iScaleChoDan;
	public int m_iScaleGodori;
	public int m_iScaleContinueWin;
	
	/**
	 * Once-only flags: each is set when its effect first plays so later turns do not replay it;
	 * only Init clears them.
	 */
	public boolean m_b2Gwang;
	public boolean m_b3Gwang;
	public boolean m_b4Gwang;
	public boolean m_b5Gwang;
	
	public boolean m_bGodori;
	public boolean m_bHongDan;
	public boolean m_bChungDan;
	public boolean m_bChoDan;
	
	/**
	 * Set when a bisang effect has played; the check needs exactly 2 cards of that set on this
	 * side and none on the opponent's.
	 */
	public boolean m_bGodoriBisang;
	public boolean m_bHongDanBisang;
	public boolean m_bChungDanBisang;
	public boolean m_bChoDanBisang;
	
	public boolean m_bMguri;
	
	/**
	 * Within this class these flags, like m_bMguri, are read only by CalcScale, where each true
	 * flag doubles its factor once.
	 */
	public boolean m_bGoBak;
	public boolean m_bGwangBak;
	public boolean m_bPeeBak;
	
	/**
	 * Set when the chongtong win is declined; afterwards CheckChongTong is no longer consulted
	 * after a bonus-card draw.
	 */
	public boolean m_bChongTongPass;

	
	/**
	 * Binds slots by side and zeroes counters; m_lScale and m_lBasicScale start at 1 so a
	 * multiplier read before the first CalcScale is neutral.
	 */
	public void Init()
	{
		m_BadakClosedSlot = S.G.m_카드매니저.m_BadakClosedSlot;
		m_BadakOpenedSlot = S.G.m_카드매니저.m_BadakOpenedSlot;
		
		// Swapping the card-manager slots here lets all later code use My and Your without
		// checking which side is acting.
		if(m_iUserType == D.USER.유저)
		{
			m_MyClosedSlot = S.G.m_카드매니저.m_UserClosedSlot;
			m_MyOpenedSlot = S.G.m_카드매니저.m_UserOpenedSlot;
			
			m_YourClosedSlot = S.G.m_카드매니저.m_ComClosedSlot;
			m_YourOpenedSlot = S.G.m_카드매니저.m_ComOpenedSlot;
		}
		else
		{
			m_MyClosedSlot = S.G.m_카드매니저.m_ComClosedSlot;
			m_MyOpenedSlot = S.G.m_카드매니저.m_ComOpenedSlot;
			
			m_YourClosedSlot = S.G.m_카드매니저.m_UserClosedSlot;
			m_YourOpenedSlot = S.G.m_카드매니저.m_UserOpenedSlot;
		}
		
		// m_iTurnCount 0 is what BadakSlotCardCheckGet treats as the first turn when it decides
		// the ppeok payouts.
		m_iTurnCount = 0;
		m_iBBuk = 0;
		m_iShake = 0;
		m_iBomb = 0;
		m_iGo = 0;
		
		m_lScale = 1;
		m_lBasicScale = 1;
		
		m_iScore = 0;
		m_iGoalScore = 7;
		
		m_iReceivePee = 0;
		m_iGetCardNum = 0;
		
		//플래그 
		m_b2Gwang = false;
		m_b3Gwang = false;
		m_b4Gwang = false;
		m_b5Gwang = false;
		
		m_bGodori = false;
		m_bHongDan = false;
		m_bChungDan = false;
		m_bChoDan = false;
		
		m_bGodoriBisang = false;
		m_bHongDanBisang = false;
		m_bChungDanBisang = false;
		m_bChoDanBisang = false;
		
		m_bMguri = false;
		
		m_bGoBak = false;
		m_bGwangBak = false;
		m_bPeeBak = false;
		
		m_bChongTongPass = false;
	}
	
	
	//============================================
	//여기서부터 게임 턴 시작 
	//============================================
	public void UserTurnStart()
	{
		//변수 초기화 
		m_iSlotID1 = -1;
		// Both slot IDs start at -1 so UserBadakCardGet and the flipped-bonus path can tell
		// whether a hand card reached the floor; ReceivePee re-enters this method for an extra
		// turn, which resets them again.
		m_iSlotID2 = -1;
		
		m_iReceivePee = 0;
		m_iGetCardNum = 0;
		
		//점수 리프레시하고 
		m_MyOpenedSlot.SetScoreInfo();
		m_YourOpenedSlot.SetScoreInfo();
		
		
		//--------------------------
		//유저면 키입력받아야하고 
		if(m_iUserType == D.USER.유저)
		{
			SoundPlayManager.fn_내턴();
			
			// SetEnableCard runs before any choice for both sides, since every AI level reads
			// m_bEnable on the hand cards.
			m_MyClosedSlot.SetEnableCard();
			// Cleared again at the start of UserCardSelect, so touch stays open only until a card
			// is chosen.
			S.G.m_b터치입력가능 = true;
			
			m_Scene.m_GameMain.fn_유저패보기세팅(true);
			
			// With auto-play on, the card for the D.USER.유저 side is picked by ComAILevel2 and
			// submitted at once.
			if(S.G.m_b자동치기)
			{
				int iCardSelect = ComAILevel2();
				UserCardSelect(iCardSelect);
			}
		}
		//컴터는 알아서 낸다 
		else
		{
			m_MyClosedSlot.SetEnableCard();
			int iCardSelect = 0;
			
			// S.G.m_i컴AI난이도 1 and 2 select their levels; any other value uses ComAILevel0.
			if(S.G.m_i컴AI난이도 == 1)
				iCardSelect = ComAILevel1();
			else if(S.G.m_i컴AI난이도 == 2)
				iCardSelect = ComAILevel2();
			else
				iCardSelect = ComAILevel0();

			UserCardSelect(iCardSelect);
		}
	} 
	

	//-----------------------------------------------
	//Ai 난이도 0(아무 카드나)
	public int ComAILevel0()
	{
		// Passes 0 and the last index to S.U.GetRandom; with exactly one card left iLastIndex is 0
		// and index 0 is returned without the call.
		int iLastIndex = m_MyClosedSlot.GetCardCount()-1;
		if(iLastIndex != 0)
			return S.U.GetRandom(0, iLastIndex);
		
		return 0;
	}
	
	//-----------------------------------------------
	//Ai 난이도1(처음 낼 수 있는 카드)
	public int ComAILevel1()
	{
		// Returns the first hand index marked m_bEnable, or 0 when none is, so a hand with no
		// playable card gives up its first card.
		int iCardSelect = 0;
		int iCardCount = m_MyClosedSlot.GetCardCount();
		
		//낼카드 찾기 
		for( int i = 0 ; i <iCardCount ; i++ )
		{
			Card card = m_MyClosedSlot.GetCardReference(i);
			if(card.m_bEnable)
				return i;
		}

		return iCardSelect;
	}
	
	
	//-----------------------------------------------
	//Ai 난이도2
	public int ComAILevel2()
	{
		// Returns the index from the first scan that matches, each loop's early return ending the
		// search, so the order of the loops is the priority order. Example: an enabled gwang at
		// index 3 and an enabled pee at index 0 give 3, unless the opponent has pee and a bonus
		// pee card is in hand, which the first block returns earlier.
		int iCardSelect = 0;
		
		// iEnableCardCount only chooses between the capture branch and the discard branch below.
		int iEnableCardCount = 0;
		int iCardCount = m_MyClosedSlot.GetCardCount();
		
		//현재 쓸만한 카드가 몇장있는지 센다.
		for( int i = 0 ; i <iCardCount ; i++ )
		{
			Card card = m_MyClosedSlot.GetCardReference(i);
			if(card.m_bEnable)
				iEnableCardCount++;
		}

		
		//상대 장에 피가 하나라도 있으면 
		if(m_YourOpenedSlot.GetPeeCount() > 0)
		{
			//보너스피 카드부터 
			for( int i = 0 ; i <iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(card.m_bBonusPee)
					return i;
			}
			
			//3장 폭탄.
			for( int i = 0 ; i <iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(card.m_bThreePae && card.m_bEnable)
					return i;
			}
			
			//바닥에 같은 패가 3장 있으면
			for( int i = 0 ; i < iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(!card.m_bEnable)
					continue;

				// GetCardIDCount must be exactly 3; a count of 2 or 4 does not match here.
				if(m_BadakOpenedSlot.GetCardIDCount(card.m_iCardID) == 3)
					return i;
			}
			

		}
		
		//먹을 카드 있는 경우 
		if(iEnableCardCount > 0)
		{
			//먹을 수 있는 카드 중 광이나, 광/쌍피가 있는 슬롯의 보너스피 카드 
			for( int i = 0 ; i < iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(!card.m_bEnable)
					continue;
					
				//광 카드면 
				if(card.m_bGwang)
					return i;
					
				//보너스피 카드는 바닥 슬롯에 광이나 쌍피가 있을때만 낸다.
				if(card.m_bBonusPee && (!card.m_bPee || (card.m_bPee && card.m_iPeeScore < 2)))
				{
					int slotid = m_BadakOpenedSlot.FindSlotID(card.m_iCardID);
					if(slotid < 0)
						continue;
					
					BadakOpenedSlot.Slot slot = m_BadakOpenedSlot.GetSlot(slotid);
					if(slot != null && slot.FindGwang())
						return i;
						
					if(slot == null || !slot.FindSSangPee())
						continue;
					
					return i;
				}
			}
			
			//특수족보 우선적으로 
			for( int i = 0 ; i < iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(!card.m_bEnable)
					continue;

				//특수족보 체크  
				if(card.m_bGodori || card.m_bHongdan || card.m_bChungdan || card.m_bChodan)
					return i;
					
				//특수족보 체크  
				int slotid = m_BadakOpenedSlot.FindSlotID(card.m_iCardID);
				if(slotid < 0)
					continue;

				BadakOpenedSlot.Slot slot = m_BadakOpenedSlot.GetSlot(slotid);
				if(slot != null && slot.FindJokBo())
					return i;
			}
			
			//미션 체크 
			for( int i = 0 ; i < iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(!card.m_bEnable)
					continue;
				
				if(card.m_bMainMission || card.m_bSubMission)
					return i;
					
				int slotid = m_BadakOpenedSlot.FindSlotID(card.m_iCardID);
				if(slotid < 0)
					continue;

				BadakOpenedSlot.Slot slot = m_BadakOpenedSlot.GetSlot(slotid);
				if(slot != null && slot.FindMission())
					return i;
			}

			//3장 폭탄.
			for( int i = 0 ; i <iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(card.m_bThreePae && card.m_bEnable)
					return i;
			}
			
			//바닥에 같은 패가 3장 있으면
			for( int i = 0 ; i < iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(!card.m_bEnable)
					continue;

				if(m_BadakOpenedSlot.GetCardIDCount(card.m_iCardID) == 3)
					return i;
			}
			
			//보너스피 카드.
			for( int i = 0 ; i <iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(card.m_bBonusPee)
					return i;
			}
			
			//그다음은 피를 먹는다.
			for( int i = 0 ; i <iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(!card.m_bEnable)
					continue;

				if(card.m_bPee)
					return i;
			}
			
			//뭐든지 먹어라.
			for( int i = 0 ; i <iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(card.m_bEnable)
					return i;
			}

		}
		else
		{
			//쓸만한 카드 없으면 버릴 카드를 고른다.
			
			
			//제일 가치없는 애부터 .
			for( int i = 0 ; i <iCardCount ; i++ )
			{
				// No enabled card: the discard order is m_bEndPae, m_bBombPee, m_bThreePae, a ten
				// without godori or a five whose m_iCardID is 12, then a pee scoring 1.
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(card.m_bEndPae)
					return i;
			}
			
			//그 다음은 폭탄피.
			for( int i = 0 ; i <iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(card.m_bBombPee)
					return i;
			}
			
			//3장 가진 패 
			for( int i = 0 ; i <iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(card.m_bThreePae)
					return i;
			}
			
			//열끗과 띠.
			for( int i = 0 ; i <iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				
				//고도리가 아닌 열끗
				if(card.m_bTen && !card.m_bGodori)
					return i;
				
				//그리고 띠
				if(card.m_bFive && card.m_iCardID == 12) 
					return i;
			}
			
			//그다음은 일반 피.
			for( int i = 0 ; i <iCardCount ; i++ )
			{
				Card card = m_MyClosedSlot.GetCardReference(i);
				if(card.m_bPee && card.m_iPeeScore == 1)
					return i;
			}
		}
		

		// Reached only from the discard branch when no scan matched, because the capture branch's
		// last loop always returns; index 0 is then given up.
		return iCardSelect;
	}

	//나온 카드를 처리한다. 
	public void UserCardSelect(int iCardIndex)
	{
		// The touch flag opened in UserTurnStart closes as soon as a card is chosen, before the
		// lift effect starts.
		if(m_iUserType == D.USER.유저)
			S.G.m_b터치입력가능 = false;
		
		Card card = m_MyClosedSlot.GetCard(iCardIndex);
		Listener callback = new Listener()
		{
			@Override
			public void onComplete()
			{
				//보너스 카드면 
				if(card.m_bBonusPee)
				{
					UserSelectBonusCardPutDown(card);
				}
				//폭탄이면
				else if(card.m_bBombPee)
				{
					// A bomb pee card never reaches the floor: m_iSlotID1 stays -1 and the turn
					// goes straight to flipping a floor card.
					Effect.Start(new Effect_ube48ubc14ub2e5ud328(card, new Listener()
					{ 
						@Override
						public void onComplete()
						{
							UserBadakCardTurn();
						} 
					}));
				}
				else if(card.m_bThreePae)
				{
					UserSelectThreeCardPutDown(card);
				}
				else if(card.m_bSpecialBomb)
				{
					UserSelectSpecialBombCardPutDown(card);
				}
				else
				{
					UserSelectCardPutDown(card);
				}
				
				// Hides the hand view for the D.USER.유저 side once dispatch has started; the chosen
				// branch goes on through its own callbacks.
				if(m_iUserType == D.USER.유저)
					m_Scene.m_GameMain.fn_유저패보기세팅(false);
			}
		};
		
		//선택한 카드를 들어올린다.
		int iSlotID = m_BadakOpenedSlot.FindSlot( card );


		// Both lift effects receive the slot from FindSlot and the dispatch callback above.
		if(m_iUserType == D.USER.유저)
			Effect.Start(new Effect_uc720uc800uc190ud328_uc120ud0dd( card , iSlotID , callback ));
		else 
			Effect.Start(new Effect_ucef4uc190ud328_uc120ud0dd( card , iSlotID , callback ));
	}

	//내카드를 내려놓는다.
	public void UserSelectCardPutDown(final Card card)
	{
		//슬롯을 찾고
		int iSlotID = m_BadakOpenedSlot.FindSlot( card );

		//이펙트().. 하나 만들고.
		Listener callback = new Listener()
		{
			@Override
			public void onComplete()
			{
				//카드를 추가한다.
				m_iSlotID1 = m_BadakOpenedSlot.AddCard( card );

				//카드 내가냄.
				Effect.Start(new Effect_ubc14ub2e5uc5d0_ud328ucd94uac00( m_iUserType , card , m_iSlotID1 , new Listener()
				{
					@Override
					public void onComplete()
					{
						UserBadakCardTurn();
					}
				}));

			}
		};

		// FindSlot only aims the move animation; the card is added in the callback, and AddCard's
		// return value becomes m_iSlotID1, which UserBadakCardGet compares with the flipped card's
		// slot.
		Effect.Start(new Effect_uc720uc800uc190ud328_ubc14ub2e5uc73cub85c_uc774ub3d9(card , iSlotID , callback ) );
		
	}
	//3장 같이 다 내는 경우
	public void UserSelectThreeCardPutDown(final Card card)
	{
		// With m_bEnable the three cards are played together and counted in m_iBomb; otherwise the
		// hand is shaken, counted in m_iShake on acceptance, and only the selected card is laid.
		if(card.m_bEnable)
		{
			m_iBomb++;

			final Card secondCard = m_MyClosedSlot.GetCardByCardID(card.m_iCardID);
			final Card thirdCard = m_MyClosedSlot.GetCardByCardID(card.m_iCardID);

			//선택한 카드를 들어올린다.
			Effect.Start(new Effect_uc720uc800uc190ud328_ud3edud0c4ud328_uc774ub3d9(card,secondCard,thirdCard,new Listener()
			{
				@Override
				public void onComplete()
				{
					// Only the first AddCard's slot is kept; the second and third cards are
					// animated to that same m_iSlotID1, each after the previous card's effect
					// completes.
					m_iSlotID1 = m_BadakOpenedSlot.AddCard( card );

					Effect.Start(new Effect_ubc14ub2e5uc5d0_ud328ucd94uac00( m_iUserType, card , m_iSlotID1 , new Listener()
					{
						@Override
						public void onComplete()
						{
							m_BadakOpenedSlot.AddCard( secondCard );

							Effect.Start(new Effect_ubc14ub2e5uc5d0_ud328ucd94uac00( m_iUserType, secondCard , m_iSlotID1 , new Listener()
							{
								@Override
								public void onComplete()
								{
									m_BadakOpenedSlot.AddCard( thirdCard );

									Effect.Start(new Effect_ubc14ub2e5uc5d0_ud328ucd94uac00( m_iUserType, thirdCard , m_iSlotID1 , new Listener()
									{
										@Override
										public void onComplete()
										{
											// The filler cards below are added after Effect.Start
											// returns, not inside the bomb effect's completion
											// callback.
											Effect.Start( new EffectBomb( m_iUserType, new Listener()
											{
												@Override
												public void onComplete()
												{
													UserBadakCardTurn();
												}
											}));
											
											//폭탄으로 낸 만큼 빈 카드를 채운다.
											m_MyClosedSlot.AddCard(new Card(52));
											m_MyClosedSlot.AddCard(new Card(52));

										}
									}));
								}
							}));
						}
					}));
				}
			}));
		}
		else
		{
			// Card numbers of the two other cards with this card id, the second lookup excluding
			// the first, shown in both the shake popup and the shake effect.
			final int iCardNumCompare1 = m_MyClosedSlot.GetCardNumCompare(card.m_iCardID);
			final int iCardNumCompare2 = m_MyClosedSlot.GetCardNumCompare(card.m_iCardID,iCardNumCompare1);

			// Shared by the popup's YES branch and the D.USER.컴 path, so both count and animate
			// the shake the same way before laying the selected card.
			Listener 흔들기처리 = new Listener()
			{
				@Override
				public void onComplete()
				{
					m_iShake++;

					Effect.Start(new EffectShake(m_iUserType,card.m_iCardNum,iCardNumCompare1,iCardNumCompare2,new Listener()
					{
						@Override
						public void onComplete()
						{
							UserSelectCardPutDown(card);
						}
					}));
				}
			};

			if(m_iUserType == D.USER.유저)
			{
				Popup.Show(new Popup_ud754ub4e4uae30uc120ud0dd(card.m_iCardNum,iCardNumCompare1,iCardNumCompare2,new PopupListener()
				{
					@Override
					public void onComplete(Popup_Base popup_Base, int choice)
					{

						if(choice == Popup.BUTTON_YES)
						{
							흔들기처리.onComplete();
						}
						else
						{
							// Declining still lays the card, only without m_iShake and its
							// doubling in CalcScale.
							UserSelectCardPutDown(card);
						}
					}
				}));
			}
			else
			{
				//흔들기 무조건.
				흔들기처리.onComplete();
			}
		}
	}
	
	//특수 폭탄 카드를 내려놓는다.
	public void UserSelectSpecialBombCardPutDown(final Card card)
	{
		// Like the three-card bomb with one extra card: null is passed as the middle card of the
		// move effect, both cards go to m_iSlotID1, and one filler Card(52) is added after the
		// bomb effect starts.
		m_iBomb++;
		
		final Card secondCard = m_MyClosedSlot.GetCardByCardID(card.m_iCardID);

		//선택한 카드를 들어올린다.
		Effect.Start(new Effect_uc720uc800uc190ud328_ud3edud0c4ud328_uc774ub3d9(card, null , secondCard, new Listener()
		{
			@Override
			public void onComplete()
			{
				m_iSlotID1 = m_BadakOpenedSlot.AddCard( card );

				Effect.Start(new Effect_ubc14ub2e5uc5d0_ud328ucd94uac00( m_iUserType, card , m_iSlotID1 , new Listener()
				{
					@Override
					public void onComplete()
					{
						//두번째 카드를 추가한다.
						m_BadakOpenedSlot.AddCard( secondCard );

						Effect.Start(new Effect_ubc14ub2e5uc5d0_ud328ucd94uac00( m_iUserType, secondCard , m_iSlotID1 , new Listener()
						{
							@Override
							public void onComplete()
							{
								Effect.Start( new EffectBomb( m_iUserType, new Listener()
								{
									@Override
									public void onComplete()
									{
										UserBadakCardTurn();
									}
								}));
								
								//폭탄으로 낸 만큼 빈 카드를 채운다.
								m_MyClosedSlot.AddCard(new Card(52));								
							}
						}));
					}
				}));
			}
		}));
	}
	
	//보너스 카드를 내려놓는다.
	public void UserSelectBonusCardPutDown(final Card card)
	{
		// A bonus card from the hand goes straight to the captured slot, a replacement is drawn
		// from the closed floor pile, and the path ends in ReceivePee, which takes one pee and
		// starts another turn for this side.
		CGPoint ptTo = m_MyOpenedSlot.GetAddCardPoint(card);
		//이펙트().. 하나 만들고.
		Listener callback = new Listener()
		{
			@Override
			public void onComplete()
			{
				//카드를 추가한다.
				m_MyOpenedSlot.AddCard( card );

				//보너스 카드를 냈으면 추가로 한장 더 먹는다.
				final Card badakCard = m_BadakClosedSlot.GetCard();
				
				Listener callback = new Listener()
				{
					@Override
					public void onComplete()
					{
						// Only the D.USER.유저 hand is sorted and re-enabled here; the D.USER.컴 side
						// calls SetEnableCard again at its next UserTurnStart.
						m_MyClosedSlot.AddCard( badakCard );

						//정렬한다.
						if(m_iUserType == D.USER.유저)
						{
							m_MyClosedSlot.SortCard();
							m_MyClosedSlot.SetEnableCard();
						}
						
						//이미 총통패스를 한 상태면 체크 안한다.
						if(!m_bChongTongPass && m_MyClosedSlot.CheckChongTong())
						{
							// The D.USER.유저 side is asked by popup: YES sets m_bChongTongPass,
							// clears S.G.m_b총통 and S.G.m_i총통카드번호 and continues to ReceivePee;
							// anything else records this side as winner and calls CheckGameOver.
							// The D.USER.컴 side always takes the win through ShowChongTongDlg(2).
							if(m_iUserType == D.USER.유저)  
							{
								Effect.Start(new EffectChongtong( m_iUserType, new Listener()
								{
									@Override
									public void onComplete()
									{
										Popup.Show(new Popup_ucd1dud1b5uc120ud0dd(new PopupListener()
										{
											@Override
											public void onComplete(Popup_Base popup_Base, int choice)
											{

												if (choice == Popup.BUTTON_YES)
												{
													m_bChongTongPass = true;
													
													S.G.m_b총통 = false;
													S.G.m_i총통카드번호 = 0;
													
													ReceivePee();
												}
												else
												{
													//총통으로 승리.
													S.G.m_i현재승리자 = D.USER.유저;
													m_Scene.m_GameMain.CheckGameOver();
												}
											}
										}));

									}
								}));
							}
							else 
							{
								S.G.m_i현재승리자 = D.USER.컴;
								m_Scene.m_GameMain.ShowChongTongDlg(2);
							}
						}
						else
						{
							ReceivePee();
						}
					}
				};

				
				CGPoint ptTo = m_MyClosedSlot.GetAddCardPoint();
				
				if(m_iUserType == D.USER.유저)
					Effect.Start(new Effect_ubc14ub2e5uae30ub9acud328_uc720uc800uc190ud328ub85c_uc774ub3d9(badakCard,ptTo,callback));
				else
					Effect.Start(new Effect_ubc14ub2e5uae30ub9acud328_uc720uc800uc190ud328ub85c_uc774ub3d9(badakCard,ptTo,callback));
				
			}
		};

		Effect.Start(new Effect_uc720uc800uc190ubcf4ub108uc2a4ud328_ubc14ub2e5uc73cub85c_uc774ub3d9( m_iUserType , card , ptTo , callback ) );

	}
		
	//턴공통.
	public void ReceivePee()
	{
		// Requests exactly one pee via GetPeeCard(1), and all three paths call UserTurnStart
		// again, so the same side plays another card.
		if(m_YourOpenedSlot.GetPeeCount() > 0)
		{
			final Card card = m_YourOpenedSlot.GetPeeCard(1);
			if(card != null)
			{
				Listener callback = new Listener()
				{
					@Override
					public void onComplete()
					{
						m_MyOpenedSlot.AddCard(card);
						UserTurnStart();
					}
				};	
				
				CGPoint ptTo = m_MyOpenedSlot.GetAddCardPoint(card);
				Effect.Start(new Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(card,ptTo,callback));
				SoundPlayManager.fn_피뺏기(m_iUserType, card.m_iPeeScore);
				
			}
			else
			{	
				UserTurnStart();
			}
		}
		else
		{	
			UserTurnStart();
		}
	}
	
	//바닥패를 젖힌다.
	public void UserBadakCardTurn()
	{
		// Draws the next closed floor card; a bonus card goes to UserBadakTurnBonusCardPutDown,
		// which calls back here, so a run of bonus cards is handled one per call until a normal
		// card is laid.
		Card card = m_BadakClosedSlot.GetCard();
		//컴터 차례인경우 여기서도 낼카드 체크한다.
		if(m_iUserType == D.USER.컴 && !card.m_bBonusPee)
		{
			// D.USER.컴 side only: if the drawn card would land in m_iSlotID1 and that slot holds
			// exactly one non-bonus card, a second card is drawn and the first is returned to the
			// closed pile with AddCard; with no second card the first is kept. Example: 2 cards in
			// m_iSlotID1, 1 of them bonus, gives 2 - 1 = 1 and triggers the redraw.
			int iSlotID = m_BadakOpenedSlot.FindSlot(card);
			if(iSlotID == m_iSlotID1 && (m_BadakOpenedSlot.GetCardCount(m_iSlotID1) - m_BadakOpenedSlot.GetBonusCardCount(m_iSlotID1)) == 1)
			{
				Card cardEx = m_BadakClosedSlot.GetCard();
				if(cardEx != null)
				{
					m_BadakClosedSlot.AddCard(card);
					card = cardEx;
				}
			}
		}
		
		// Final copy of the possibly replaced card, since the inner callback needs a final
		// reference.
		final Card cardReal = card;
		Effect.Start(new Effect_ubc14ub2e5uae30ub9acud328_ud328ub4a4uc9d1uae30(card, new Listener()
		{
			@Override
			public void onComplete()
			{
				if(cardReal.m_bBonusPee)
				{
					UserBadakTurnBonusCardPutDown(cardReal);
				}
				else
				{
					UserBadakTurnCardPutDown(cardReal);	
				}
			}
		}));
	}
	
	//바닥패를 놓는다.
	public void UserBadakTurnCardPutDown(final Card card)
	{
		//슬롯을 찾고
		int iSlotID = m_BadakOpenedSlot.FindSlot( card );

		//이펙트().. 하나 만들고.
		Listener callback = new Listener()
		{
			@Override
			public void onComplete()
			{
				//카드를 추가한다.
				m_iSlotID2 = m_BadakOpenedSlot.AddCard( card );

				Effect.Start(new Effect_ubc14ub2e5uc5d0_ud328ucd94uac00( m_iUserType , card , m_iSlotID2 , new Listener()
				{
					@Override
					public void onComplete()
					{
						UserBadakCardGet();
					}
				}));
			}
		};

		// The flipped card's AddCard result becomes m_iSlotID2; UserBadakCardGet compares it with
		// m_iSlotID1 to choose the same-slot rules or separate collection.
		Effect.Start(new Effect_uc720uc800uc190ud328_ubc14ub2e5uc73cub85c_uc774ub3d9(card , iSlotID , callback ) );
	}
	
	//보너스카드를 놓는다.
	public void UserBadakTurnBonusCardPutDown(final Card card)
	{
		SoundPlayManager.fn_바닥보너스패뒤집기(m_iUserType);

		// A flipped bonus card joins the hand card's slot when there is one, so it is collected
		// with that slot; with m_iSlotID1 at -1 it goes straight to the captured slot. Both paths
		// then flip another floor card.
		if(m_iSlotID1 >= 0)
		{
			Effect.Start(new Effect_uc720uc800uc190ud328_ubc14ub2e5uc73cub85c_uc774ub3d9(card,m_iSlotID1,new Listener()
			{
				@Override
				public void onComplete()
				{
					m_BadakOpenedSlot.AddCard(card,m_iSlotID1);

					Effect.Start(new Effect_ubc14ub2e5uc5d0_ud328ucd94uac00(m_iUserType,card,m_iSlotID1,new Listener()
					{
						@Override
						public void onComplete()
						{
							UserBadakCardTurn();
						}
					}));
				}
			}));
		}
		else
		{
			//이펙트().. 하나 만들고.
			Listener callback = new Listener()
			{
				@Override
				public void onComplete()
				{
					//카드를 추가한다.
					m_MyOpenedSlot.AddCard( card );

					//여기서 다시 카드를 젖힌다 .
					UserBadakCardTurn();
				}
			};

			CGPoint ptTo = m_MyOpenedSlot.GetAddCardPoint(card);
			Effect.Start(new Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(card,ptTo,callback));
		}
	}
	
	public void UserBadakCardGet()
	{
		// Both cards in one slot go through the jjok, ppeok and ttadak rules; different slots are
		// collected one after another, m_iSlotID1 first, before CheckFinalTurnRemainCard.
		if(m_iSlotID1 == m_iSlotID2)
		{
			//지금 체크하는애들이 뻑인지 확인한다.. 
			BadakSlotCardCheckGet(m_iSlotID1, new Listener()
			{
				@Override
				public void onComplete() 
				{
					CheckFinalTurnRemainCard();
				}
			});
		} 
		else
		{
			//뻑이 둘중에 있는지 확인한다.
			if(m_iSlotID1 >= 0)
			{
				BadakSlotCardGet(m_iSlotID1, new Listener()
				{
					@Override
					public void onComplete() 
					{
						BadakSlotCardGet(m_iSlotID2, new Listener()
						{
							@Override
							public void onComplete() 
							{
								CheckFinalTurnRemainCard();
							}
						});
					}
				});
			}
			else
			{
				// m_iSlotID1 is negative when no hand card reached the floor, as on the bomb pee
				// path, so only the flipped card's slot is collected.
				BadakSlotCardGet(m_iSlotID2,new Listener()
				{
					@Override
					public void onComplete()
					{
						CheckFinalTurnRemainCard();
					}
				});
			}
		}
	}
	
	//{{{for TurnEnd CheckPpuck
	//먹을 슬롯 한번더 체크
	public void BadakSlotCardCheckGet( final int iSlotID,final Listener listener )
	{
		//카운트 한번더 체크
		int iBadakCount = m_BadakOpenedSlot.GetCardCount(iSlotID);
		int iBadakBonusCount = m_BadakOpenedSlot.GetBonusCardCount(iSlotID);
		int iNormalCardCount = iBadakCount - iBadakBonusCount;

		// Counts exclude bonus cards. With 2 normal cards it is jjok, with 3 it is ppeok (cards
		// are left and a ppeok is recorded), and with 4 it is ttadak. Fewer than 2 means nothing is
		// taken.
		if(iNormalCardCount < 2)
		{
			if(listener != null)
				listener.onComplete();
		}
		else if(iNormalCardCount == 2)// 쪽인경우
		{
			// Each bonus card in the slot owes one pee and jjok owes one more, but only while the
			// hand still has cards. Example: 2 normal cards and 1 bonus with cards in hand raise
			// m_iReceivePee by 1 and then 1, owing 2.
			if(iBadakBonusCount > 0 && m_MyClosedSlot.GetCardCount() > 0)
				m_iReceivePee += iBadakBonusCount;	

			//피 하나 뺏기는부분
			if(m_MyClosedSlot.GetCardCount() > 0)
			{
				m_iReceivePee += 1;	

				Effect.Start(new EffectJjok(m_iUserType,iSlotID, new Listener()
				{
					@Override
					public void onComplete()
					{
						BadakSlotCardAllGet(iSlotID, listener);
					}
				}));
			}
			else
			{	
				BadakSlotCardAllGet(iSlotID, listener);
			}
		}
		else if(iNormalCardCount == 3)// 뻑인경우
		{
			// With an empty hand a ppeok is neither counted nor left on the floor;
			// LastTurnBBukCardGet collects the slot instead.
			if(m_MyClosedSlot.GetCardCount() == 0)
			{
				LastTurnBBukCardGet(iSlotID, listener);
				return;
			}

			//뻑 카운트 하나 올리고.
			m_iBBuk++;
			// Records which side made this ppeok; BadakSlotCardGet pays an extra pee when that
			// same side later collects four cards there.
			m_BadakOpenedSlot.SetBBukUser(iSlotID, m_iUserType);
			
			
			//3뻑 처리
			if(m_iBBuk == 3 && m_iTurnCount == 2)
			{
				Effect.Start(new Effect_ubed1(m_iUserType,6,iSlotID,new Listener()
				{

					@Override
					public void onComplete()
					{
						Popup.Show(new Popup_ud68dub4dduba38ub2c8(m_iUserType,6,new PopupListener()
						{
							@Override
							public void onComplete(Popup_Base popup_Base, int choice)
							{
								UserTurnEnd();
							}
						}));
					}
				}));
				return;
			}
			else if(m_iBBuk == 3)
			{
				Effect.Start(new Effect_ubed1(m_iUserType,7,iSlotID,new Listener()
				{

					@Override
					public void onComplete()
					{	
						Popup.Show(new Popup_ud68dub4dduba38ub2c8(m_iUserType,7,new PopupListener()
						{
							@Override
							public void onComplete(Popup_Base popup_Base, int choice)
							{
								UserTurnEnd();
							}
						}));
						
					}
				}));
				return;
			}
			else if(m_iBBuk == 2 && m_iTurnCount == 1)
			{
				// Branch order matters: a second ppeok while m_iTurnCount is 1 adds 14 times
				// S.G.m_i점당판돈 to this side before its effect and popup, while a later second ppeok
				// only plays effect code 0. Example: S.G.m_i점당판돈 of 100 adds 1400.
				if(m_iUserType == D.USER.유저)
					S.G.fn_Add유저승리머니(S.G.m_i점당판돈 * 14);
				else
					S.G.fn_Add컴승리머니(S.G.m_i점당판돈 * 14);

				Effect.Start(new Effect_ubed1(m_iUserType,2,iSlotID,new Listener()
				{

					@Override
					public void onComplete()
					{
						Popup.Show(new Popup_ud68dub4dduba38ub2c8(m_iUserType,2,new PopupListener()
						{
							@Override
							public void onComplete(Popup_Base popup_Base, int choice)
							{
								if(listener != null)
									listener.onComplete();			
							}
						}));
					}
				}));
				return;
			}
			else if(m_iBBuk == 1 && m_iTurnCount == 0)
			{
				// A ppeok while m_iTurnCount is 0 adds 7 times S.G.m_i점당판돈 to this side, then
				// waits for the popup before calling listener.
				if(m_iUserType == D.USER.유저)
					S.G.fn_Add유저승리머니(S.G.m_i점당판돈 * 7);
				else
					S.G.fn_Add컴승리머니(S.G.m_i점당판돈 * 7);
				
				Effect.Start(new Effect_ubed1(m_iUserType,1,iSlotID,new Listener()
				{

					@Override
					public void onComplete()
					{
						Popup.Show(new Popup_ud68dub4dduba38ub2c8(m_iUserType,1,new PopupListener()
						{
							@Override
							public void onComplete(Popup_Base popup_Base, int choice)
							{
								if(listener != null)
									listener.onComplete();
							}
						}));
					}
				}));
				return;
			}
			else if(m_iBBuk == 1)
			{
				// A plain first or second ppeok only plays effect code 0; the cards stay on the
				// floor and listener continues the turn.
				Effect.Start(new Effect_ubed1(m_iUserType,0,iSlotID,new Listener()
				{

					@Override
					public void onComplete()
					{
						if(listener != null)
							listener.onComplete();
					}
				}));
			}
			else if(m_iBBuk == 2)
			{
				Effect.Start(new Effect_ubed1(m_iUserType,0,iSlotID,new Listener()
				{

					@Override
					public void onComplete()
					{
						if(listener != null)
							listener.onComplete();
					}
				}));
			}
		}
		else if(iNormalCardCount == 4)// 따닥
		{
			// Same owed-pee rule as jjok, with its own effect before the slot is emptied.
			if(iBadakBonusCount > 0 && m_MyClosedSlot.GetCardCount() > 0)
				m_iReceivePee += iBadakBonusCount;	

			//피 하나 뺏기는부분
			if(m_MyClosedSlot.GetCardCount() > 0)
			{
				m_iReceivePee += 1;	

				Effect.Start(new Effect_ub530ub2e5(m_iUserType,iSlotID, new Listener()
				{
					@Override
					public void onComplete()
					{
						BadakSlotCardAllGet(iSlotID, listener);
					}
				}));
			}
			else
			{	
				BadakSlotCardAllGet(iSlotID, listener);
			}
		}
	}
	
	//먹을 슬롯을 하나씩 
	public void BadakSlotCardGet(final int iSlotID,final Listener listener)
	{
		// Bonus cards are taken first, one per recursive call, until GetBonusCard returns null,
		// each owing one pee while the hand is not empty. The remaining count then decides: 2
		// takes the slot, 3 takes the last card plus one of the cards at indices 0 and 1, 4 takes
		// everything, and any other count takes nothing.
		Card card = m_BadakOpenedSlot.GetBonusCard(iSlotID);

		if(card != null)
		{
			if(m_MyClosedSlot.GetCardCount() > 0)
				m_iReceivePee++;
			
			final Card finalCard = card;
			Listener callback = new Listener()
			{
				@Override
				public void onComplete()
				{
					m_iGetCardNum++;
					m_MyOpenedSlot.AddCard(finalCard);

					//일단 다시 안에 함수를 부른다.
					BadakSlotCardGet(iSlotID,listener);
				}
			};

			CGPoint ptTo = m_MyOpenedSlot.GetAddCardPoint(finalCard);
			Effect.Start(new Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(card,ptTo,callback));
			return;
		}

		int iBadakCount = m_BadakOpenedSlot.GetCardCount(iSlotID);
		if(iBadakCount < 2)
		{
			if(listener != null)
				listener.onComplete();
		}
		else if(iBadakCount == 2)// 따닥
		{
			BadakSlotCardAllGet(iSlotID, listener);
		}
		else if(iBadakCount == 3)// 뻑인경우
		{
			// 뻑 카드 중 하나를 골라 가져온다.
			BadakSlotCardSelect(iSlotID, listener);
		}
		else if(iBadakCount == 4)// 4개
		{
			//피 하나 뺏기는부분
			if(m_MyClosedSlot.GetCardCount() > 0)
			{
				m_iReceivePee ++; 
				// Four cards owe one pee, and a second one when this side made the ppeok in that
				// slot. Example: own ppeok with cards in hand raises m_iReceivePee by 2 and plays
				// EffectJabbuk first.
				int iBBukUser = m_BadakOpenedSlot.GetBBukUser(iSlotID);
				
				//내가 싼 뻑을 내가 먹으면 피를 하나 더 받는다.
				if(iBBukUser == m_iUserType)
				{
					m_iReceivePee++;
					Effect.Start(new EffectJabbuk(m_iUserType,iSlotID, new Listener()
					{	
						@Override
						public void onComplete()
						{
							BadakSlotCardAllGet(iSlotID, listener);
						}
					}));					
				}
				else
					BadakSlotCardAllGet(iSlotID, listener);	
			}
			else
			{
				BadakSlotCardAllGet(iSlotID, listener);	
			}
		}
		else
		{
			if(listener != null)
			{
				listener.onComplete();
			}
		}
	}
	
	//슬롯의 카드를 모두 먹는다.
	public void BadakSlotCardAllGet( final int iSlotID ,final Listener listener )
	{
		// Empties the slot by moving the card at index 0 and recursing after each move until
		// GetCard returns null; only then does listener run.
		Card card = S.G.m_카드매니저.m_BadakOpenedSlot.GetCard(iSlotID, 0);
		
		if(card != null)
		{
			// Card number 33 can be set as ten or as pee: the D.USER.유저 side chooses by popup, YES
			// making it pee, and the other side always makes it pee. The popup path continues the
			// recursion from its own callback and returns here.
			if(card.m_iCardNum == 33)
			{
				final Card finalCardBasic = card;
				if (m_iUserType == D.USER.유저)
				{
					Popup.Show(new Popup_uad6duc9c4uc120ud0dd(new PopupListener()
					{
						@Override
						public void onComplete(Popup_Base popup_Base, int choice)
						{

							if (choice == Popup.BUTTON_YES)
							{
								finalCardBasic.m_bTen = false;
								finalCardBasic.m_bPee = true;
							}
							else
							{
								finalCardBasic.m_bTen = true;
								finalCardBasic.m_bPee = false;
							}

							Listener callback = new Listener()
							{
								@Override
								public void onComplete()
								{
									m_iGetCardNum++;
									m_MyOpenedSlot.AddCard(finalCardBasic);

									BadakSlotCardAllGet(iSlotID, listener);
								}
							};

							CGPoint ptTo = m_MyOpenedSlot.GetAddCardPoint(finalCardBasic);
							Effect.Start(new Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(finalCardBasic, ptTo, callback));
						}
					}));

					return;
				}
				else
				{
					finalCardBasic.m_bTen = false;
					finalCardBasic.m_bPee = true;
				}
			}

			
			final Card finalCard = card;
			Listener callback = new Listener()
			{
				@Override
				public void onComplete()
				{
					m_iGetCardNum++;
					m_MyOpenedSlot.AddCard(finalCard);

					BadakSlotCardAllGet( iSlotID , listener );
				}
			};

			CGPoint ptTo = m_MyOpenedSlot.GetAddCardPoint(finalCard);
			Effect.Start(new Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(card,ptTo,callback));
		}
		else
		{
			if(listener != null)
				listener.onComplete();
		}
	}
	
	//슬롯의 카드 중 선택하도록 함.
	public void BadakSlotCardSelect( final int iSlotID ,final Listener listener )
	{
		// Picks which of the first two cards joins the last card. Two pee cards compare
		// m_iPeeScore, higher wins and a tie gives index 1; example: scores 2 and 1 give index 0.
		// Otherwise the D.USER.유저 side picks by popup (YES is index 0) and the other side ranks
		// gwang, pee scoring 2, godori, hong, chung and cho dan, main and sub mission, any pee,
		// then index 0.
		int iRetIndex = -1; 		//선택한 인덱스들
		
		Card card_1 = m_BadakOpenedSlot.GetCardReference(iSlotID, 0);
		Card card_2 = m_BadakOpenedSlot.GetCardReference(iSlotID, 1);

		if(card_1.m_bPee && card_2.m_bPee)
		{
			//피의 경우에는 피의 스코어로 따진다.
			if(card_1.m_iPeeScore == card_2.m_iPeeScore)
			{
				//점수가 같으면 두번째를 먹는다.
				iRetIndex = 1;
				BadakSlotCardSelectCommon( iSlotID, iRetIndex , listener);
			}
			else if(card_1.m_iPeeScore > card_2.m_iPeeScore)
			{
				//첫번째가 크면 첫번째를 먹는다.
				iRetIndex = 0;
				BadakSlotCardSelectCommon( iSlotID, iRetIndex , listener);
			}
			else if(card_1.m_iPeeScore < card_2.m_iPeeScore)
			{
				//두번째가 크면 두번째를 먹는다.
				iRetIndex = 1;
				BadakSlotCardSelectCommon( iSlotID, iRetIndex , listener);
			}
		}
		else
		{
			//피가 아니면 선택하도록 한다. 무조건 선택하도록 하자.
			//그리고 컴은 자동으로 선택하도록 한다.
			if(m_iUserType == D.USER.유저)
			{
				Popup.Show(new Popup_ud328uc120ud0dd(card_1.m_iCardNum,card_2.m_iCardNum,new PopupListener()
				{
					@Override
					public void onComplete(Popup_Base popup_Base, int choice)
					{

						if(choice == Popup.BUTTON_YES)
						{
							BadakSlotCardSelectCommon( iSlotID, 0 , listener);
						}
						else
						{
							BadakSlotCardSelectCommon( iSlotID, 1 , listener);
						}
					}
				}));
			}
			else
			{
				if(card_1.m_bGwang)
					iRetIndex = 0;
				else if(card_2.m_bGwang)
					iRetIndex = 1;
				
				if(iRetIndex == -1)
				{
					if(card_1.m_bPee && card_1.m_iPeeScore == 2)
						iRetIndex = 0;
					else if(card_2.m_bPee && card_2.m_iPeeScore == 2)
						iRetIndex = 1;
				}
				if(iRetIndex == -1)
				{
					if(card_1.m_bGodori)
						iRetIndex = 0;
					else if(card_2.m_bGodori)
						iRetIndex = 1;
				}
				if(iRetIndex == -1)
				{
					if(card_1.m_bHongdan)
						iRetIndex = 0;
					else if(card_2.m_bHongdan)
						iRetIndex = 1;
				}
				if(iRetIndex == -1)
				{
					if(card_1.m_bChungdan)
						iRetIndex = 0;
					else if(card_2.m_bChungdan)
						iRetIndex = 1;
				}
				if(iRetIndex == -1)
				{
					if(card_1.m_bChodan)
						iRetIndex = 0;
					else if(card_2.m_bChodan)
						iRetIndex = 1;
				}
				if(iRetIndex == -1)
				{
					if(card_1.m_bMainMission)
						iRetIndex = 0;
					else if(card_2.m_bMainMission)
						iRetIndex = 1;
				}
				if(iRetIndex == -1)
				{
					if(card_1.m_bSubMission)
						iRetIndex = 0;
					else if(card_2.m_bSubMission)
						iRetIndex = 1;
				}
				if(iRetIndex == -1)
				{
					if(card_1.m_bPee)
						iRetIndex = 0;
					else if(card_2.m_bPee)
						iRetIndex = 1;
				}
				
				//이도저도 아니면 그냥 첫번째꺼
				if(iRetIndex == -1)
					iRetIndex = 0;

				BadakSlotCardSelectCommon( iSlotID, iRetIndex , listener);
			}
		}
	}
	
	//선택한 인덱스에 따라서 먹을 카드 결정 
	public void BadakSlotCardSelectCommon(final int iSlotID ,final int iSelectIndex,final Listener listener)
	{
		// Moves the slot's last card first, with the same card-33 choice, and only then takes the
		// selected card through BadakSlotCardGetBySelectIndex.
		Card card = m_BadakOpenedSlot.GetLastCard(iSlotID);
		
		if(card.m_iCardNum == 33)
		{
			final Card finalCardBasic = card;
			
			if(m_iUserType == D.USER.유저)
			{
				Popup.Show(new Popup_uad6duc9c4uc120ud0dd(new PopupListener()
				{
					@Override
					public void onComplete(Popup_Base popup_Base, int choice)
					{

						if(choice == Popup.BUTTON_YES)
						{
							finalCardBasic.m_bTen = false;
							finalCardBasic.m_bPee = true;
						}
						else
						{
							finalCardBasic.m_bTen = true;
							finalCardBasic.m_bPee = false;
						}
						
						Listener callback = new Listener()
						{
							@Override
							public void onComplete()
							{
								m_MyOpenedSlot.AddCard(finalCardBasic);
								BadakSlotCardGetBySelectIndex(iSlotID, iSelectIndex, listener);
							}
						};

						CGPoint ptTo = m_MyOpenedSlot.GetAddCardPoint(finalCardBasic);
						Effect.Start(new Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(finalCardBasic,ptTo,callback));
					}
				}));
				
				return;
			}
			else
			{
				finalCardBasic.m_bTen = false;
				finalCardBasic.m_bPee = true;
			}
		}
		
		//선택한 카드를 먹는다.
		final Card finalCard = card;

		//추가 이펙트
		Listener callback = new Listener()
		{
			@Override
			public void onComplete()
			{
				m_iGetCardNum++;
				m_MyOpenedSlot.AddCard(finalCard);

				BadakSlotCardGetBySelectIndex(iSlotID,iSelectIndex,listener);
			}
		};
		
		CGPoint ptTo = m_MyOpenedSlot.GetAddCardPoint(finalCard);
		Effect.Start(new Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(finalCard,ptTo,callback));	
	}
	
	public void BadakSlotCardGetBySelectIndex(final int iSlotID ,final int iSelectIndex,final Listener listener)
	{
		// Moves one card at iSelectIndex, with the card-33 choice, then calls listener without
		// recursing.
		Card card = m_BadakOpenedSlot.GetCard(iSlotID,iSelectIndex);
		
		if(card.m_iCardNum == 33)
		{
			final Card finalCardBasic = card;
			
			if(m_iUserType == D.USER.유저)
			{
				Popup.Show(new Popup_uad6duc9c4uc120ud0dd(new PopupListener()
				{
					@Override
					public void onComplete(Popup_Base popup_Base, int choice)
					{

						if(choice == Popup.BUTTON_YES)
						{
							finalCardBasic.m_bTen = false;
							finalCardBasic.m_bPee = true;
						}
						else
						{
							finalCardBasic.m_bTen = true;
							finalCardBasic.m_bPee = false;
						}
						
						Listener callback = new Listener()
						{
							@Override
							public void onComplete()
							{
								m_MyOpenedSlot.AddCard(finalCardBasic);

								if(listener != null) 	listener.onComplete();
							}
						};

						CGPoint ptTo = m_MyOpenedSlot.GetAddCardPoint(finalCardBasic);
						Effect.Start(new Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(finalCardBasic,ptTo,callback));
					}
				}));
				
				return;
			}
			else
			{
				finalCardBasic.m_bTen = false;
				finalCardBasic.m_bPee = true;
			}
		}
		
		//선택한 카드를 먹는다.
		final Card finalCard = card;

		//추가 이펙트
		Listener callback = new Listener()
		{
			@Override
			public void onComplete()
			{
				m_iGetCardNum++;
				m_MyOpenedSlot.AddCard(finalCard);

				if(listener != null) 	listener.onComplete();
			}
		};
		
		CGPoint ptTo = m_MyOpenedSlot.GetAddCardPoint(finalCard);
		Effect.Start(new Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(finalCard,ptTo,callback));	
	}

	//마지막턴 뻑먹는것 
	public void LastTurnBBukCardGet( final int iSlotID ,final Listener listener )
	{
		// Bonus cards are taken first by recursion, then BadakSlotCardGetBySelectIndex runs twice
		// with index 0, the second call starting only after the first has finished.
		Card card = m_BadakOpenedSlot.GetBonusCard(iSlotID);
		
		//보너스 카드 있으면 하나 보너스카드 먼저 먹는다.
		if(card!=null)
		{
			final Card finalCard = card;
			Listener callback = new Listener()
			{
				@Override
				public void onComplete()
				{
					m_iGetCardNum++;
					m_MyOpenedSlot.AddCard(finalCard);
					LastTurnBBukCardGet(iSlotID,listener);
				}
			};

			CGPoint ptTo = m_MyOpenedSlot.GetAddCardPoint(card);
			Effect.Start(new Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(card,ptTo,callback));
			
			return;
		}
		
		//보너스 카드 다 먹은 이경우에는 일반카드 2개 먹는다.
		BadakSlotCardGetBySelectIndex(iSlotID, 0, new Listener() 
		{
			@Override
			public void onComplete() 
			{
				BadakSlotCardGetBySelectIndex(iSlotID, 0, new Listener() 
				{
					@Override
					public void onComplete() 
					{
						if(listener != null)
							listener.onComplete();
					}
				});
			}
		});
	}
	
	//{{{for TurnEnd CheckState
	//턴종료시 마지막판 한장이 남으면 그 카드를 추가로 먹도록 한다.
	public void CheckFinalTurnRemainCard()
	{
		//손패가 없고 현재 게임 선이 아니면 남은 바닥패를 먹는다.
		if(m_MyClosedSlot.GetCardCount() == 0 && m_iUserType != S.G.m_i현재게임선)
		{
			// Applies only with an empty hand when this side is not S.G.m_i현재게임선: each remaining
			// closed floor card is flipped and taken, recursing until GetCard returns null, before
			// CheckSSakssl runs.
			Card card = m_BadakClosedSlot.GetCard();
			//바닥패도 있을 경우에만 
			if(card != null)
			{
				final Card finalCardBasic = card;
				
				Effect.Start(new Effect_ubc14ub2e5uae30ub9acud328_ud328ub4a4uc9d1uae30(card, new Listener()
				{
					@Override
					public void onComplete()
					{

						Listener callback = new Listener()
						{
							@Override
							public void onComplete()
							{
								m_iGetCardNum++;
								m_MyOpenedSlot.AddCard(finalCardBasic);

								//또 이문장 부르면 된다.
								CheckFinalTurnRemainCard();
							}
						};

						CGPoint ptTo = m_MyOpenedSlot.GetAddCardPoint(finalCardBasic);
						Effect.Start(new Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(finalCardBasic,ptTo,callback));
					}
				}));

				return;
			}
		}
		
		//바닥패 먹기 후 쓸 처리 .
		CheckSSakssl();
	}
	
	//쓸을 체크
	public void CheckSSakssl()
	{
		// An empty opened floor owes one pee, but only while the hand still has cards; with an
		// empty hand the chain goes straight to CheckReceivePee.
		if(m_BadakOpenedSlot.GetCardCount() == 0)
		{
			if(m_MyClosedSlot.GetCardCount() > 0)
			{
				m_iReceivePee++;

				Effect.Start(new EffectSsak(m_iUserType,new Listener()
				{
					@Override
					public void onComplete()
					{
						CheckReceivePee();
					}
				}));
			}
			else
			{
				CheckReceivePee();
			}
		}
		else
		{
			CheckReceivePee();
		}
	}
	
	//피를 뺏는것을 체크
	public void CheckReceivePee()
	{
		// Pays owed pee from the opponent card by card, each reducing m_iReceivePee by its
		// m_iPeeScore. Example: owing 3, a card scoring 2 leaves 1 and repeats, then a card
		// scoring 1 leaves 0 and moves to CheckGwang. A card worth more than what is owed drops
		// the count to 0 or below and ends the loop, and so does the opponent running out of pee.
		if(m_iReceivePee > 0 && m_YourOpenedSlot.GetPeeCount() > 0)
		{
			final Card card = m_YourOpenedSlot.GetPeeCard(m_iReceivePee);
			if(card != null)
			{
				Listener callback = new Listener()
				{
					@Override
					public void onComplete()
					{
						m_iGetCardNum++;
						m_MyOpenedSlot.AddCard(card);
						
						m_iReceivePee = m_iReceivePee - card.m_iPeeScore;
						if(m_iReceivePee > 0)
						{
							CheckReceivePee();
						}
						else
						{
							//광 체크 부분으로 연결
							CheckGwang();
						}
					}
				};
				
				CGPoint ptTo = m_MyOpenedSlot.GetAddCardPoint(card);
				Effect.Start(new Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(card,ptTo,callback));
				SoundPlayManager.fn_피뺏기( m_iUserType , card.m_iPeeScore );
				
			}
			else
			{	
				//광 체크 부분으로 연결
				CheckGwang();
			}
		}
		else
		{
			//광 체크 부분으로 연결
			CheckGwang();
		}
	}
	//}}}
	
	//{{{for TurnEnd CheckTokBo
	//[+]광 보너스 
	public void CheckGwang()
	{
		// Each gwang effect plays once per round through its flag, and every branch ends in
		// CheckGodori. With exactly 3 gwang, FindBiGwang chooses the code: false passes 3 and sets
		// m_b3Gwang, true passes 2 and sets m_b2Gwang. A count of 5 whose effect already played
		// does not fall to the 4 branch, which needs exactly 4.
		int iGwangCount = m_MyOpenedSlot.GetGwangCount();
		if(iGwangCount == 5 && !m_b5Gwang)
		{
			m_b5Gwang = true;
			Effect.Start(new Effect_uad11(5,m_iUserType,new Listener()
			{
				@Override
				public void onComplete() { CheckGodori(); }
			}));
		}
		else if(iGwangCount == 4 && !m_b4Gwang)
		{
			m_b4Gwang = true;
			Effect.Start(new Effect_uad11(4,m_iUserType,new Listener()
			{
				@Override
				public void onComplete() { CheckGodori(); }
			}));
		}
		else if(iGwangCount == 3)
		{
			//비광 유무 체크.
			if(!m_MyOpenedSlot.FindBiGwang())
			{
				if(!m_b3Gwang)
				{
					m_b3Gwang = true;
					Effect.Start(new Effect_uad11(3,m_iUserType,new Listener()
					{
						@Override
						public void onComplete() { CheckGodori(); }
					}));
				}
				else
				{
					CheckGodori();
				}
			}
			else
			{	
				if(!m_b2Gwang)
				{
					m_b2Gwang = true;
					Effect.Start(new Effect_uad11(2,m_iUserType,new Listener()
					{
						@Override
						public void onComplete() { CheckGodori(); }
					}));
				}
				else
				{
					CheckGodori();
				}
			}
		}
		else
		{
			CheckGodori();
		}
	}

	//[+]고도리 (새 3마리)
	public void CheckGodori()
	{
		// Godori and the three dan checks share one rule: 3 or more of the set on this side plays
		// the effect once; HongDan, ChungDan and ChoDan pass 1, 2 and 3 to EffectDan.
		if(m_MyOpenedSlot.GetGodoriCount() >= 3 && !m_bGodori)
		{
			m_bGodori = true;
			Effect.Start(new Effect_uace0ub3c4ub9ac(m_iUserType,new Listener()
			{
				@Override
				public void onComplete() {	CheckHongDan(); 	}
			}));
		}	  
		else
		{
			CheckHongDan();
		}
	}
	
	//[+]홍단
	public void CheckHongDan()
	{
		if(m_MyOpenedSlot.GetHongDanCount() >= 3 && !m_bHongDan)
		{
			m_bHongDan = true;
			
			Effect.Start(new EffectDan(1,m_iUserType,new Listener()
			{
				@Override
				public void onComplete() {	CheckChungDan(); }
			}));
		}
		else 
		{
			CheckChungDan();
		}
	}
		
	//[+]청단
	public void CheckChungDan()
	{
		if(m_MyOpenedSlot.GetChungDanCount() >= 3 && !m_bChungDan)
		{
			m_bChungDan = true;
			
			Effect.Start(new EffectDan(2,m_iUserType,new Listener()
			{
				@Override
				public void onComplete() {	CheckChoDan(); }
			}));
		}
		else 
		{
			CheckChoDan();
		}
	}
	
	//[+]초단
	public void CheckChoDan()
	{
		if(m_MyOpenedSlot.GetChoDanCount() >= 3 && !m_bChoDan)
		{
			m_bChoDan = true;
			Effect.Start(new EffectDan(3,m_iUserType,new Listener()
			{
				@Override
				public void onComplete() {	CheckGodoriBisang(); }
			}));
		}
		else 
		{
			CheckGodoriBisang();
		}
	}
	
	//[+]고도리비상
	public void CheckGodoriBisang()
	{
		// Bisang needs exactly 2 on this side and none on the opponent's, so it stops matching at
		// 3. Example: this side's godori count 2, the opponent's 0 and the flag unset play the
		// effect with code 4.
		if(m_MyOpenedSlot.GetGodoriCount() == 2 && !m_bGodoriBisang && m_YourOpenedSlot.GetGodoriCount() == 0)
		{
			m_bGodoriBisang = true;
			
			Effect.Start(new Effect_ube44uc0c1(m_iUserType,4,new Listener()
			{
				@Override
				public void onComplete() {	CheckHongDanBisang(); }
			}));
		}
		else
		{
			CheckHongDanBisang();
		}
	}
	
	//[+]홍단비상
	public void CheckHongDanBisang()
	{
		if(m_MyOpenedSlot.GetHongDanCount() == 2 && !m_bHongDanBisang && m_YourOpenedSlot.GetHongDanCount() == 0)
		{
			m_bHongDanBisang = true;
			Effect.Start(new Effect_ube44uc0c1(m_iUserType,1,new Listener()
			{
				@Override
				public void onComplete() {	CheckChungDanBisang(); }
			}));
		}
		else 
		{
			CheckChungDanBisang();
		}
	}
	
	//[+]청단비상
	public void CheckChungDanBisang()
	{
		if(m_MyOpenedSlot.GetChungDanCount() == 2 && !m_bChungDanBisang && m_YourOpenedSlot.GetChungDanCount() == 0)
		{
			m_bChungDanBisang = true;

			Effect.Start(new Effect_ube44uc0c1(m_iUserType,2,new Listener()
			{
				@Override
				public void onComplete() {	CheckChoDanBisang(); }
			}));
		}
		else 
		{
			CheckChoDanBisang();
		}
	}
	
	//[+]초단비상
	public void CheckChoDanBisang()
	{
		// Last check of the chain; both branches end in UserTurnEnd.
		if(m_MyOpenedSlot.GetChoDanCount() == 2&& !m_bChoDanBisang && m_YourOpenedSlot.GetChoDanCount() == 0)
		{
			m_bChoDanBisang = true;
			Effect.Start(new Effect_ube44uc0c1(m_iUserType,3,new Listener()
			{
				@Override
				public void onComplete() {	UserTurnEnd(); }
			}));
		}
		else 
		{
			UserTurnEnd();
		}
	}
	//}}}
	
	//한턴의 종료시 체크
	public void UserTurnEnd()
	{
		//나 못먹었다.
		if(m_iGetCardNum == 0)
			SoundPlayManager.fn_못먹음(m_iUserType);
		
		//점수를 다시 낸다.
		m_MyOpenedSlot.SetScoreInfo();
		m_YourOpenedSlot.SetScoreInfo();
			
		// CalcScale runs before m_iTurnCount is raised, and the ppeok checks of this turn have
		// already used the old count, so a first-turn ppeok sees 0.
		CalcScale();			// 스케일 재계산  
		m_iTurnCount++;			// 턴카운터 업
		
		//턴 끝나면 바닥패 다시 배치한다.
		m_BadakOpenedSlot.ReArrangeSlot();
		
		//턴 종료
		m_Scene.m_GameMain.GameTurnEnd();
	}
	
	/**
	 * Every factor is rebuilt from 1, so the result depends only on the current counters and
	 * flags: one doubling per S.G.m_i나가리횟수, S.G.m_i밀기횟수, m_iShake and m_iBomb, one doubling each
	 * for m_bMguri and the three bak flags, and go doubling from the third go.
	 */
	public void CalcScale()
	{
		m_lScale = 1;
		m_lBasicScale = 1;
		
		m_iScaleNagari = 1;
		m_iScaleMilgi = 1;
		m_iScaleShake = 1;
		m_iScaleBomb = 1;
		m_iScaleMguri = 1;
		m_iScaleGo = 1;
		m_iScaleMainMission = 1;
		m_iScaleSubMission = 1;
		m_iScaleGwangBak = 1;
		m_iScalePeeBak = 1;
		m_iScaleGoBak = 1;
		m_iScaleHongDan = 1;
		m_iScaleChungDan = 1;
		m_iScaleChoDan = 1;
		m_iScaleGodori = 1;
		m_iScaleContinueWin = 1;
		
		for(int i=0; i<S.G.m_i나가리횟수; i++)		m_iScaleNagari *= 2;
		for(int i=0; i<S.G.m_i밀기횟수; i++)		m_iScaleMilgi *= 2;
		for(int i=0; i<m_iShake; i++) 							m_iScaleShake *= 2;
		for(int i=0; i<m_iBomb; i++)							m_iScaleBomb *= 2;
	
		if(m_bMguri)											m_iScaleMguri *= 2;
		for(int i=3; i<=m_iGo; i++)								m_iScaleGo *= 2;
		
		if(m_bGwangBak)											m_iScaleGwangBak *= 2;
		if(m_bPeeBak)											m_iScalePeeBak *= 2;
		if(m_bGoBak)											m_iScaleGoBak *= 2;
		
		//배수 상한.
		if(m_iScaleMilgi > 999)
			m_iScaleMilgi = 999;

		if(m_iScaleContinueWin > 999)
			m_iScaleContinueWin = 999;

		// The S.G.m_i밀기횟수 factor, capped at 999 (ten counts give 1024, cut to 999), stays out of
		// m_lBasicScale and only multiplies m_lScale. Example: one shake, one bomb, four go and
		// two 밀기 give basic 2 x 2 x 4 = 16 and m_lScale 16 x 4 = 64.
		m_lBasicScale = 
			m_iScaleNagari * m_iScaleShake * m_iScaleBomb * 
			m_iScaleMguri * m_iScaleGo * m_iScaleMainMission * m_iScaleSubMission 
			* m_iScaleGwangBak * m_iScalePeeBak * m_iScaleGoBak * m_iScaleHongDan
			* m_iScaleChungDan * m_iScaleChoDan * m_iScaleGodori * m_iScaleContinueWin;
		
		// m_lScale is the only value capped after the multiplication, at 999999999999.
		m_lScale = m_lBasicScale * m_iScaleMilgi;
		
		//너무크다.
		if(m_lScale > 999999999999L)
			m_lScale = 999999999999L;
	}
}

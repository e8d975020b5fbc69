/*
 * Runs a round after the deal: the dealing effect, moving bonus cards off the opened floor slot,
 * chongtong checks, turn starts, and the end-of-turn decision to score baks, end the game, offer
 * go or stop, or pass the turn. Init must run first, since it creates or reuses the shared
 * background, card manager and two GameManager objects held on `game`. Lead, turn holder, winner
 * and view flags live on `game`, so other code reading those fields shares them. Steps after an
 * animation or popup are chained through Listener and PopupListener callbacks, so each runs only
 * once the previous one completes.
 */
package com.braterix.Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.D;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Effect.Effect_uace0;
import com.braterix.Effect.EffectStop;
import com.braterix.Effect.EffectChongtong;
import com.braterix.Effect_Pae.Effect_ubc14ub2e5uae30ub9acud328_ud328ub4a4uc9d1uae30;
import com.braterix.Effect_Pae.Effect_uc720uc800uc190ud328_ubc14ub2e5uc73cub85c_uc774ub3d9;
import com.braterix.Effect_Pae.Effect_ud328ub3ccub9acuae30;
import com.braterix.Effect_Pae.Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9;
import com.braterix.Popup_Game.Popup_uace0uc2a4ud1b1uc120ud0dd;
import com.braterix.Popup_Game.Popup_ucd1dud1b5uc120ud0dd;
import com.braterix.Scene.Scene_Game;

import org.cocos2d.types.CGPoint;

public class GameMain {
	
	GameBackground m_Background; // 게임 백그라운드	
	CardSlotManager m_CardManager; // 카드 매니저	
	GameManager m_UserGameManager; // 게임 매니저
	GameManager m_ComGameManager; // 게임 매니저	
	Scene_Game m_Scene;		
	
	AppStartActivity MainActivity = S.MainActivity;
	G game = S.G;
	U utils = S.U;
	
	/**
	 * Each shared object is built only while its field on `game` is null, so repeated calls reuse
	 * the same managers and their state.
	 */
	public void Init(Scene_Game myScene)
	{	
		m_Scene = myScene;
		
		// 게임 백그라운드 생성
		if ( game.m_게임백그라운드 == null ) {
			game.m_게임백그라운드 = new GameBackground();
		}		
		// 카드 매니저 생성
		if ( game.m_카드매니저 == null ) {
			game.m_카드매니저 = new CardSlotManager();			
		}		
		// 유저게임매니저 생성 
		if ( game.m_유저게임매니저 == null ) {
			game.m_유저게임매니저 = new GameManager(m_Scene, D.USER.유저);
		}
		// 컴게임매니저 생성 
		if ( game.m_컴게임매니저 == null ) {
			game.m_컴게임매니저 = new GameManager(m_Scene, D.USER.컴);
		}
		
		m_Background = game.m_게임백그라운드;
		m_CardManager = game.m_카드매니저;
		m_UserGameManager = game.m_유저게임매니저;
		m_ComGameManager = game.m_컴게임매니저;		
		// Reused managers were constructed with whichever scene was current when they were made,
		// so the current scene is passed to them again.
		m_UserGameManager.SetScene(m_Scene);
		m_ComGameManager.SetScene(m_Scene);
	}
	
	/**
	 * Visibility follows m_b패리스트보기 only while m_b유저패미니뷰모드 is false; otherwise the slot keeps its
	 * current visibility.
	 */
	public void Update()
	{
		if ( game.m_b유저패미니뷰모드 == false ) {
			if ( game.m_b패리스트보기 == true ) {
				m_CardManager.m_UserClosedSlot.setVisible(true);
			}
			else {
				m_CardManager.m_UserClosedSlot.setVisible(false);
			}
		}
	}
	
	/**
	 * The two flags are kept opposite: true sets m_b패리스트보기 and clears m_b유저패미니뷰모드, false does the
	 * reverse.
	 */
	public void fn_유저패보기세팅(boolean _b유저패보기)
	{
		game.m_b패리스트보기 = _b유저패보기;
		if ( game.m_b패리스트보기 == true ) {
			game.m_b유저패미니뷰모드 = false;
		}
		else {
			game.m_b유저패미니뷰모드 = true;
		}
		m_CardManager.m_UserClosedSlot.ViewChange();
	}
	
	public void fn_컴패보기세팅(boolean _b컴패보기)
	{
		// Stored negated, so passing false sets m_b컴패숨기기 to true.
		game.m_b컴패숨기기 = !_b컴패보기;
		m_CardManager.m_ComClosedSlot.ViewChange();
	}
	
	/**
	 * Scales for both managers are computed before the effect; on completion the floor slots are
	 * reset and arranged, the user hand sorted, the com hand hidden, and the bonus-card chain
	 * begins.
	 */
	public void fn_패돌리기이펙트()
	{
		m_UserGameManager.CalcScale();
		m_ComGameManager.CalcScale();		
		Effect.Start(new Effect_ud328ub3ccub9acuae30(new Listener() {							
			@Override
			public void onComplete() {				
				m_CardManager.m_BadakClosedSlot.ResetAttr();
				m_CardManager.m_BadakOpenedSlot.InitSlotCardArrange();
				m_CardManager.m_UserClosedSlot.SortCard();				
				fn_컴패보기세팅(false);
				CheckBadakOpenedBonusCard();
			}
		}));
	}
	
	/**
	 * Loops through callbacks: while SearchBonusCard finds a card, it goes to the lead's opened
	 * slot, a replacement from m_BadakClosedSlot is flipped and placed in the opened floor slot,
	 * and this method runs again. Example: two bonus cards on the floor give two full passes, then
	 * a third call finds none and moves on to CheckGameStartChongTong.
	 */
	public void CheckBadakOpenedBonusCard()
	{
		final Card card = m_CardManager.m_BadakOpenedSlot.SearchBonusCard();
		if ( card != null ) {
			if ( game.m_i현재게임선 == D.USER.유저 ) {
	    		CGPoint point = game.m_카드매니저.m_UserOpenedSlot.GetAddCardPoint(card);
	    		Effect.Start(new Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(card, point, new Listener() {							
	    			@Override
	    			public void onComplete() {
	    				m_CardManager.m_UserOpenedSlot.AddCard(card);
	    				
	    				final Card newCard = m_CardManager.m_BadakClosedSlot.GetCard();
	    				Effect.Start(new Effect_ubc14ub2e5uae30ub9acud328_ud328ub4a4uc9d1uae30(newCard, new Listener() {							
	    					@Override
	    					public void onComplete() {		
	    			    		int index = m_CardManager.m_BadakOpenedSlot.FindSlot(newCard);
	    			    		Effect.Start(new Effect_uc720uc800uc190ud328_ubc14ub2e5uc73cub85c_uc774ub3d9(newCard, index, new Listener() {							
	    			    			@Override
	    			    			public void onComplete() {
	    			    				m_CardManager.m_BadakOpenedSlot.AddCard(newCard);
	    			    				CheckBadakOpenedBonusCard();
	    			    			}
	    			    		}));
	    					}
	    				}));
	    			}
	    		}));
	    	}
			else {		
				CGPoint point = game.m_카드매니저.m_ComOpenedSlot.GetAddCardPoint(card);
	    		Effect.Start(new Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9(card, point, new Listener() {							
	    			@Override
	    			public void onComplete() {
	    				m_CardManager.m_ComOpenedSlot.AddCard(card);
	    				
	    				final Card newCard = m_CardManager.m_BadakClosedSlot.GetCard();
	    				Effect.Start(new Effect_ubc14ub2e5uae30ub9acud328_ud328ub4a4uc9d1uae30(newCard, new Listener() {							
	    					@Override
	    					public void onComplete() {		
	    			    		int index = m_CardManager.m_BadakOpenedSlot.FindSlot(newCard);
	    			    		Effect.Start(new Effect_uc720uc800uc190ud328_ubc14ub2e5uc73cub85c_uc774ub3d9(newCard, index, new Listener() {							
	    			    			@Override
	    			    			public void onComplete() {
	    			    				m_CardManager.m_BadakOpenedSlot.AddCard(newCard);
	    			    				CheckBadakOpenedBonusCard();
	    			    			}
	    			    		}));
	    					}
	    				}));
	    			}
	    		}));
	    	}					
		}
		else {
			CheckGameStartChongTong();
		}
	}
	
	/**
	 * A chongtong among the opened floor cards ends the game for the lead; otherwise hands are
	 * checked, the lead's in CheckChongTong1, then the other side's in CheckChongTong2.
	 */
	public void CheckGameStartChongTong()
	{
		if ( CheckBadakOpenedChongTong() ) {
			game.m_i현재승리자 = game.m_i현재게임선;
			// m_b총통 is true here, so CheckGameOver ends the game at its first check.
			ShowChongTongDlg(0);
		}
		else {
			CheckChongTong1();
		}
	}
	
	/**
	 * A user chongtong plays the effect and then asks: YES clears m_b총통 and the card number, so
	 * CheckGameOver's first check won't end the game, and continues to the other side; any other
	 * answer makes the user the winner. A com chongtong wins without asking.
	 */
	public void CheckChongTong1()
	{
		if ( game.m_i현재게임선 == D.USER.유저 ) {
			if ( CheckUserClosedChongTong() ) {
				Effect.Start(new EffectChongtong(game.m_i현재게임선, new Listener() {							
					@Override
					public void onComplete() {
						Popup.Show(new Popup_ucd1dud1b5uc120ud0dd(new PopupListener() {					
							@Override
							public void onComplete(Popup_Base popup, int iValue) {
								if ( iValue == Popup.BUTTON_YES ) {
									m_UserGameManager.m_bChongTongPass = true;
									game.m_b총통 = false;
									game.m_i총통카드번호 = 0;
									CheckChongTong2();
								}
								else {
									game.m_i현재승리자 = D.USER.유저;
									CheckGameOver();
								}
							}
						}));
					}
				}));
			}
			else {
				CheckChongTong2();
			}
		}
		else {
			if ( CheckComClosedChongTong() ) {
				game.m_i현재승리자 = D.USER.컴;
				ShowChongTongDlg(2);
			}
			else {
				CheckChongTong2();
			}
		}
	}
	
	/**
	 * Same checks for the side that is not the lead; if nothing ends the game, GameTurnStart gives
	 * the first turn to the lead.
	 */
	public void CheckChongTong2()
	{
		if ( game.m_i현재게임선 == D.USER.컴 ) {
			if ( CheckUserClosedChongTong() ) {
				Effect.Start(new EffectChongtong(game.m_i현재게임선, new Listener() {							
					@Override
					public void onComplete() {
						Popup.Show(new Popup_ucd1dud1b5uc120ud0dd(new PopupListener() {					
							@Override
							public void onComplete(Popup_Base popup, int iValue) {
								if ( iValue == Popup.BUTTON_YES ) {
									m_UserGameManager.m_bChongTongPass = true;
									game.m_b총통 = false;
									game.m_i총통카드번호 = 0;
									GameTurnStart();
								}
								else {
									game.m_i현재승리자 = D.USER.유저;
									CheckGameOver();
								}
							}
						}));
					}
				}));
			}
			else {
				GameTurnStart();
			}
		}
		else {
			if ( CheckComClosedChongTong() ) {
				game.m_i현재승리자 = D.USER.컴;
				ShowChongTongDlg(2);
			}
			else {
				GameTurnStart();
			}
		}
	}
	
	public boolean CheckBadakOpenedChongTong()
	{
		game.m_카드매니저.m_BadakOpenedSlot.CheckChongTong();
		return game.m_b총통;
	}
	
	public boolean CheckUserClosedChongTong()
	{		
		return game.m_카드매니저.m_UserClosedSlot.CheckChongTong();
	}
	
	public boolean CheckComClosedChongTong()
	{		
		return game.m_카드매니저.m_ComClosedSlot.CheckChongTong();
	}
	
	public void ShowChongTongDlg(int _case)
	{
		CheckGameOver();
	}
	
	/**
	 * The lead becomes the turn holder and its manager starts the turn before fn_전면광고로드체크 is
	 * called.
	 */
	public void GameTurnStart()
	{
		m_Scene.m_sprite자동치기.setVisible(true);
		m_Scene.m_sprite초고속.setVisible(true);
		if ( game.m_i현재게임선 == D.USER.유저 ) {
			game.m_i현재턴유저 = D.USER.유저;
			m_UserGameManager.UserTurnStart();
		}
		else {
			game.m_i현재턴유저 = D.USER.컴;			
			m_ComGameManager.UserTurnStart();
		}
		
		MainActivity.fn_전면광고로드체크();
	}
	
	/**
	 * Bak flags are recomputed only for a side with 7 or more points or at least one go; a side
	 * below that keeps its previous flags. Example: user at 5 with no go skips CheckUserBak while
	 * com at 7 runs CheckComBak.
	 */
	public void GameTurnEnd()
	{
		// 유저 체크
		if ( m_UserGameManager.m_iScore >= 7 || m_UserGameManager.m_iGo > 0 ) {
			CheckUserBak();			
		}
		// Com 체크
		if ( m_ComGameManager.m_iScore >= 7 || m_ComGameManager.m_iGo > 0) {
			CheckComBak();
		}
		
		CheckGameOver();
	}
	
	/**
	 * Checks run in order and the first match returns: m_b총통; three or more m_iBBuk for the turn
	 * holder; the lead emptying its hand on its own turn; both hands empty; the turn holder
	 * reaching its goal; otherwise the turn switches.
	 */
	public void CheckGameOver()
	{
		if ( game.m_b총통 ) {
			m_Scene.fn_게임종료();
			return;
		}
		if ( game.m_i현재턴유저 == D.USER.유저 && m_UserGameManager.m_iBBuk >= 3) {
			game.m_b쓰리뻑 = true;
			StartGameStopEffect(D.USER.유저);
			return;
		}
		else if ( game.m_i현재턴유저 == D.USER.컴 && m_ComGameManager.m_iBBuk >= 3 ) {
			game.m_b쓰리뻑 = true;
			StartGameStopEffect(D.USER.컴);
			return;
		}
		// 모든 카드를 다 먹은 경우
		int iUserCardCount = m_CardManager.m_UserClosedSlot.GetCardCount();
		int iComCardCount = m_CardManager.m_ComClosedSlot.GetCardCount();
		// Only the lead's hand is tested, so the other side emptying its hand falls through to the
		// later checks.
		if ( game.m_i현재턴유저 == D.USER.유저 && iUserCardCount == 0 && game.m_i현재게임선 == D.USER.유저 ) {
			if ( m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore) {				
				StartGameStopEffect(D.USER.유저);
				return;
			}
			else {
				GameTurnSwitch();
				return;
			}			
		}
		else if ( game.m_i현재턴유저 == D.USER.컴 && iComCardCount == 0 && game.m_i현재게임선 == D.USER.컴  ) {
			if ( m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore) {
				StartGameStopEffect(D.USER.컴);
				return;
			}
			else {
				GameTurnSwitch();
				return;
			}
		}
		// 서로 카드를 다 먹은 경우
		if ( iUserCardCount == 0 && iComCardCount == 0 ) {
			if ( game.m_i현재게임선 == D.USER.유저 ) {
				if ( m_UserGameManager.m_iScore  >= m_UserGameManager.m_iGoalScore  ) {
					StartGameStopEffect(D.USER.유저);
					return;
				}
			}
			else {
				if ( m_ComGameManager.m_iScore  >= m_ComGameManager.m_iGoalScore  ) {
					StartGameStopEffect(D.USER.컴);
					return;
				}
			}
			
			if ( game.m_i현재게임선 == D.USER.유저 ) {
				if ( m_ComGameManager.m_iScore  >= m_ComGameManager.m_iGoalScore  ) {
					StartGameStopEffect(D.USER.컴);
					return;
				}
			}
			else {
				if ( m_UserGameManager.m_iScore  >= m_UserGameManager.m_iGoalScore  ) {
					StartGameStopEffect(D.USER.유저);
					return;
				}
			}
			
			// 무승부
			game.m_i현재승리자 = D.USER.없음;
			m_Scene.fn_게임종료();
			return;
		}			
		// 유저턴이고, 유저가 목표점수에 도달한경우
		else if ( game.m_i현재턴유저 == D.USER.유저 && m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore ) {		
			if ( game.m_b올인모드 ) {				
				StartGameStopEffect(D.USER.유저);
			}
			else {
				ShowGoAndStopDlg();
			}
			return;
		}
		// 컴턴이고, 컴이 목표점수에 도달한경우
		else if ( game.m_i현재턴유저 == D.USER.컴 && m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore ) {
			if ( game.m_b올인모드 ) {
				StartGameStopEffect(D.USER.컴);
			}
			else {				
				// User score 3 or less means go, exactly 4 means go only when GetRandom(0, 1)
				// returns 1, and 5 or more means stop.
				boolean bComGo;				
				if ( m_UserGameManager.m_iScore <= 3 ) {
					bComGo = true;
				}
				else if ( m_UserGameManager.m_iScore == 4 ) {
					int iValue = utils.GetRandom(0, 1);
					bComGo = ( iValue == 1 ) ? true : false; 
				}
				else {
					bComGo = false;
				}
				
				if ( bComGo ) {
					m_ComGameManager.m_iGo++;
					// Each go sets the goal to score plus 2, so going at 8 needs 10 before the
					// next go-or-stop.
					m_ComGameManager.m_iGoalScore = m_ComGameManager.m_iScore+2;
					Effect.Start(new Effect_uace0(D.USER.컴,  m_ComGameManager.m_iGo, new Listener() {							
						@Override
						public void onComplete() {
							GameTurnSwitch();
						}
					}));
				}
				else {
					StartGameStopEffect(D.USER.컴);
				}				
			}
			return;
		}
		
		GameTurnSwitch();	
	}
	
	/**
	 * Every flag is reassigned, so an earlier true clears when its condition fails; the scale is
	 * recalculated afterward. Pee bak needs the user at 10 or more and the com between 1 and 7:
	 * com at 0 or at 8 gives none.
	 */
	public void CheckUserBak()
	{
		// 광박
		if ( m_CardManager.m_UserOpenedSlot.GetGwangCount() >= 3 && m_CardManager.m_ComOpenedSlot.GetGwangCount() == 0) {
			m_UserGameManager.m_bGwangBak = true;			
		}
		else {
			m_UserGameManager.m_bGwangBak = false;
		}
		
		// 피박
		if ( m_CardManager.m_UserOpenedSlot.GetPeeCount() >= 10 && m_CardManager.m_ComOpenedSlot.GetPeeCount() < 8 && m_CardManager.m_ComOpenedSlot.GetPeeCount() > 0) {
			m_UserGameManager.m_bPeeBak = true;
		}
		else {
			m_UserGameManager.m_bPeeBak = false;
		}
		
		// go
		if ( m_ComGameManager.m_iGo > 0 ) {
			m_UserGameManager.m_bGoBak = true;
		}
		else {
			m_UserGameManager.m_bGoBak = false;
		}		
		
		m_UserGameManager.CalcScale();
	}
	
	/**
	 * Mirrors CheckUserBak with the two sides swapped.
	 */
	public void CheckComBak()
	{
		// 광박
		if ( m_CardManager.m_ComOpenedSlot.GetGwangCount() >= 3 && m_CardManager.m_UserOpenedSlot.GetGwangCount() == 0) {
			m_ComGameManager.m_bGwangBak = true;
		}
		else {
			m_ComGameManager.m_bGwangBak = false;
		}
		
		// 피박
		if ( m_CardManager.m_ComOpenedSlot.GetPeeCount() >= 10 && m_CardManager.m_UserOpenedSlot.GetPeeCount() < 8 && m_CardManager.m_UserOpenedSlot.GetPeeCount() > 0 ) {
			m_ComGameManager.m_bPeeBak = true;
		}
		else {
			m_ComGameManager.m_bPeeBak = false;
		}
		
		// go
		if ( m_UserGameManager.m_iGo > 0 ) {
			m_ComGameManager.m_bGoBak = true;
		}
		else {
			m_ComGameManager.m_bGoBak = false;
		}
		
		m_ComGameManager.CalcScale();
	}
	
	/**
	 * YES adds a go, sets the goal to score plus 2 and passes the turn after the effect; any other
	 * button stops with the user as winner.
	 */
	public void ShowGoAndStopDlg()
	{
		Popup.Show(new Popup_uace0uc2a4ud1b1uc120ud0dd(new PopupListener() {					
			@Override
			public void onComplete(Popup_Base popup, int iValue) {
				if ( iValue == Popup.BUTTON_YES ) {
					// 고를 쳤을경우
					m_UserGameManager.m_iGo++;
					m_UserGameManager.m_iGoalScore = m_UserGameManager.m_iScore+2;
					Effect.Start(new Effect_uace0(D.USER.유저, m_UserGameManager.m_iGo, new Listener() {							
						@Override
						public void onComplete() {
							GameTurnSwitch();
						}
					}));
				}
				else {
					// 고를 치지 않았을경우					
					StartGameStopEffect(D.USER.유저);
				}
			}
		}));
	}
	
	/**
	 * The winner is stored before the effect starts; fn_게임종료 runs only once it completes.
	 */
	public void StartGameStopEffect(int _i승리자)
	{
		game.m_i현재승리자 = _i승리자;		
		Effect.Start(new EffectStop(_i승리자, new Listener() {							
			@Override
			public void onComplete() {
				m_Scene.fn_게임종료();
			}
		}));
	}
	
	/**
	 * Any turn holder other than the user is treated as the com.
	 */
	public void GameTurnSwitch()
	{
		if ( game.m_i현재턴유저 == D.USER.유저 ) {
			game.m_i현재턴유저 = D.USER.컴;
			m_ComGameManager.UserTurnStart();
		}
		else {
			game.m_i현재턴유저 = D.USER.유저;
			m_UserGameManager.UserTurnStart();
		}
	}
}

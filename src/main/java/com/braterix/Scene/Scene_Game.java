/*
 * Runs the in-game scene of a card game: it builds the sprites, drives per-frame updates, turns
 * touches into card picks and auto/speed button actions, and takes each round from deal to result.
 * On entry a black layer fades out and then calls fn_게임시작, which either resumes a saved round or
 * deals a new one. When a round ends, fn_게임종료 either replays after a 나가리 effect or scores the
 * round, saves, and shows the result popup. That popup's answer leads to fn_밀기, a bankruptcy
 * handler or the next fn_게임시작. Almost all state lives on the shared `game` object, not in this
 * scene.
 */
package com.braterix.Scene;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Scene_Base;
import com.vallenix.Framework.ToastMessage;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.B;
import com.braterix.Assist.D;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Effect.Effect_ub098uac00ub9ac;
import com.braterix.Effect.Effect_ub808ubca8uc5c5;
import com.braterix.Effect.Effect_ubc00uae30;
import com.braterix.Game.GameMain;
import com.braterix.Game.GameManager;
import com.braterix.Game.GameMark;
import com.braterix.Manager.Manager_ud504ub9acub85cub4dc;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;
import com.braterix.Popup.CongratsPopup;
import com.braterix.Popup.MenuPopup;
import com.braterix.Popup.FastGamePopup;
import com.braterix.Popup.Popup_ucd08uace0uc18duc9c4ud589uc911;
import com.braterix.Popup_Game.Popup_uac8cuc784uacb0uacfc;
import com.braterix.gostop_free.R;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCSprite;

public class Scene_Game extends Scene_Base {
    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G game = S.G;
    U utils = S.U;
    /**
     * Set by onPause and cleared by onResume or fn_게임새로하기; while true, onUpdate skips all game
     * updates.
     */
    boolean m_bPause;
	/**
	 * Guards fn_씬종료액션 so a second exit request during the fade does not start another fade or
	 * exit.
	 */
	boolean sceneActing;
		
	public GameMain m_GameMain = new GameMain();
	public GameMark m_GameMark = new GameMark();
		
    public CCSprite m_sprite자동치기;
    CCSprite autoHitEffectSprite;
    public CCSprite m_sprite초고속;
    CCSprite fastEffectSprite;
	
    /**
     * Full-screen black layer used for the fade-out on entry and the fade-in before leaving.
     */
    CCColorLayer sceneLayer;

    /**
     * Each button has an "on" sprite that later becomes its child; toggling the child's visibility
     * shows the active state over the "off" image.
     */
    public Scene_Game() {
        m_sprite자동치기 = MakeSprite("badak/btn_auto_off.png");
        autoHitEffectSprite = MakeSprite("badak/btn_auto_on.png");
        m_sprite초고속 = MakeSprite("badak/btn_speed_off.png");
    	fastEffectSprite = MakeSprite("badak/btn_speed_on.png");
        sceneLayer = MakeColorLayer(ccBLACK4);
    }

    @Override
    public void onInit() {
        game.m_b터치입력가능 = false;
        Manager_ud504ub9acub85cub4dc.LoadGameSprite();

		// GameMain is given this scene before any child is added, so it can reach the scene when
		// its own setup runs.
		m_GameMain.Init(this); // 겜매인 이닛;

        AddChild(this, game.m_게임백그라운드);
        // Both buttons start hidden; fn_게임이어하기 shows them once a round can be played.
        AddChild(this, m_sprite초고속, 200, 410).setVisible(false);
        AddChild(m_sprite초고속, fastEffectSprite).setVisible(false);
        AddChild(this, m_sprite자동치기, 200, 448).setVisible(false);
        AddChild(m_sprite자동치기, autoHitEffectSprite).setVisible(false);
        AddChild(this, game.m_카드매니저);
        AddChild(this, m_GameMark);
        // Added last so the black layer sits over everything until fn_씬시작액션 fades it out.
        AddChild(this, sceneLayer);

        game.m_게임백그라운드.fn_배경이미지변경();
    }

    @Override
    public void onEnter() {
        super.onEnter();
        fn_씬시작액션();
    }

    @Override
    public void onExit() {
        super.onExit();
    }

    @Override
    public void onDestroy() {
        // The background and card manager live on `game`, not on this scene, so they are detached
        // without cleanup and a later onInit can attach them again.
        Manager_ud504ub9acub85cub4dc.UnloadGameSprite();
        removeChild(game.m_게임백그라운드, false);
        removeChild(game.m_카드매니저, false);
    }

    @Override
    public void onPause() {
        if (m_bPause) return;
        m_bPause = true;
    }

    @Override
    public void onResume() {
        if (!m_bPause) return;
        m_bPause = false;
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);

        if (m_bPause) return;

        game.m_게임백그라운드.Update();
        m_GameMark.Update();
        m_GameMain.Update();

        // m_l초고속시간 holds a deadline in milliseconds; once the current time passes it, the
        // difference goes negative and speed mode turns off. For example, a deadline of 10000
        // checked at 10001 gives -1.
        if(game.m_b초고속 && game.m_l초고속시간 - System.currentTimeMillis() < 0){
            game.m_b초고속 = false;
        }
        // The "on" overlay is synced every frame, so it also hides on the frame the deadline
        // passes.
        if(game.m_b초고속){
        	fastEffectSprite.setVisible(true);
        }else{
        	fastEffectSprite.setVisible(false);
        }
    }

    @Override
    public void onKeyBack() {
        // While touch input is closed (dealing, animations, the computer's turn), the back key
        // does nothing, so the menu cannot open mid-move.
        if (!game.m_b터치입력가능) return;
        Popup.Show(new MenuPopup(new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int button) {
				if (button == Popup.BUTTON_YES) {
					// Only the YES answer leaves; any other button just closes the menu and play
					// goes on.
					fn_씬종료액션();
				}
			}
		}));
    }

    @Override
    public void onTouchDown(float x, float y) {
        super.onTouchDown(x, y);

        // 자동 상태면...
        if (!S.G.m_b터치입력가능 && S.G.m_b자동치기)
        {
        	if(autoHitEffectSprite.getVisible() && TouchDownCheck(m_sprite자동치기,x,y)){
        		ButtonDownEffect(m_sprite자동치기,true);
        	}
        	return;
        }
        
        // 터치 입력 여부
    	// 유저 턴
        if (game.m_i현재턴유저 == D.USER.유저) { // 유저만 터치 가능
            int TouchIndex = game.m_카드매니저.m_UserClosedSlot.TouchCheck(x, y);
            if (TouchIndex > -1) {
            	ButtonDownEffect(game.m_카드매니저.m_UserClosedSlot.GetCardReference(TouchIndex),R.raw.eff_card_select);
                return;
            }
        }
    	// 버튼 터치
        if(m_sprite초고속.getVisible() && TouchDownCheck(m_sprite초고속,x,y)){
        	// The speed button cannot be pressed while auto play is on.
        	if(S.G.m_b자동치기)
        		return;
        	ButtonDownEffect(m_sprite초고속,true);
        	return;
        }
        
        if(m_sprite자동치기.getVisible() && TouchDownCheck(m_sprite자동치기,x,y)){
        	ButtonDownEffect(m_sprite자동치기,true);
        	return;
        }
        
        // A touch that hits nothing passes false to fn_유저패보기세팅; onTouchUp passes true on release.
        m_GameMain.fn_유저패보기세팅(false);
    }

    @Override
    public void onTouchUp(float x, float y) {
        super.onTouchUp(x, y);

        // 자동 상태면...
        if (!S.G.m_b터치입력가능 && S.G.m_b자동치기)
        {
        	if(autoHitEffectSprite.getVisible() && TouchUpCheck(m_sprite자동치기,x,y)){
        		game.m_b자동치기 = false;
                autoHitEffectSprite.setVisible(false);
                ToastMessage.Show("자동치기가 취소되었습니다.");
        	}
        	return;
        }
        // 터치 입력 여부
        // 유저 턴.
        if (game.m_i현재턴유저 == D.USER.유저) { // 유저만 터치 가능
            int TouchIndex = game.m_카드매니저.m_UserClosedSlot.TouchCheck(x, y);
            if (TouchIndex > -1) {
            	// A card is chosen only if the card under the finger on release is the same node
            	// as m_pressNode, so pressing one card and releasing on another selects nothing.
            	if(game.m_카드매니저.m_UserClosedSlot.GetCardReference(TouchIndex).equals(m_pressNode)){
            		game.m_유저게임매니저.UserCardSelect(TouchIndex);
                    return;
            	}
            }
        }
        // 버튼 터치
        if(m_sprite초고속.getVisible() && TouchUpCheck(m_sprite초고속,x,y)){
        	if(S.G.m_b자동치기)
        		return;
        	
        	// The popup depends on whether speed mode is already running.
        	if (game.m_b초고속) {
        		Popup.Show(new Popup_ucd08uace0uc18duc9c4ud589uc911(null));
        	} else {
        		Popup.Show(new FastGamePopup(null));
        	}
        	return;
        }
        // 자동치기 버튼 터치
        if(m_sprite자동치기.getVisible() && TouchUpCheck(m_sprite자동치기,x,y)){
        	// Turning auto on also makes one move at once, playing the card index picked by
        	// ComAILevel2.
        	autoHitEffectSprite.setVisible(true);
        	game.m_b자동치기 = true;
        	game.m_유저게임매니저.UserCardSelect(game.m_유저게임매니저.ComAILevel2());
        	return;
        }
        m_GameMain.fn_유저패보기세팅(true);
    }
	
	/**
	 * Resets the buttons and auto mode, clears bankruptcy state, then chooses between resuming and
	 * a new deal. A computer bankruptcy resets only the computer's money; a user bankruptcy resets
	 * both. Either ends the saved round, so the next deal is new.
	 */
	public void fn_게임시작(){
		m_GameMark.fn_파산마크초기화();
		// 버튼세팅
        game.m_b자동치기 = false;
        m_sprite자동치기.setVisible(false);
        autoHitEffectSprite.setVisible(false);
        m_sprite초고속.setVisible(false);
        fastEffectSprite.setVisible(false);

        // 파산 체크
        if (game.fn_컴파산체크()) {
            game.fn_컴머니초기화();
            game.m_b게임진행중 = false;
        }
        if (game.fn_유저파산체크()) {
            game.fn_유저머니초기화();
            game.fn_컴머니초기화();
            game.m_b게임진행중 = false;
        }
        // 현재 진행중인 게임이 있는지 체크...
        if (game.m_b게임진행중) {
        	fn_게임이어하기();
        } else {
        	fn_게임새로하기();
        }
    }
	
	// 기존의 게임 데이터 들고와서 원래 턴 유저부터 재게임 시작...
	public void fn_게임이어하기() {
        game.m_게임백그라운드.Init();
        m_GameMark.Init();

        // 자동/가속 버튼 활성화
        m_sprite자동치기.setVisible(true);
        m_sprite초고속.setVisible(true);

        // 기존의 게임을 그대로 이어서 진행
        if (game.m_i현재턴유저 == D.USER.유저) {
            game.m_유저게임매니저.UserTurnStart();
        } else {
            game.m_컴게임매니저.UserTurnStart();
        }
	}
	
	/**
	 * Deals a new round. The order matters: card and player managers are set up before CalcScale,
	 * and the deck is shuffled before the deal effect runs. Touch input stays closed here.
	 */
	public void fn_게임새로하기(){
        // Sound Setting
        SoundPlayManager.fn_게임시작();
        m_bPause = false;

        game.m_b게임진행중 = true;
        game.m_b터치입력가능 = false;
        game.m_b패리스트보기 = true;
        game.m_b유저패미니뷰모드 = false;

        game.m_b컴패숨기기 = false;
        game.m_b총통 = false;
        game.m_b쓰리뻑 = false;
        game.m_i현재승리자 = D.USER.없음;

        game.fn_복구머니기록();

        // 게임수가 0일때만 최초 저장
        if (game.m_i게임수기록 == 0) {
            game.fn_세이브파일저장();
        }

        // 카드세팅, 게임매니저 초기화
        game.m_카드매니저.Init();
        game.m_유저게임매니저.Init();
        game.m_컴게임매니저.Init();

        //CalcScale 계산
        game.m_유저게임매니저.CalcScale();
        game.m_컴게임매니저.CalcScale();

        // 배경 및 게임 마크 Game Start Or Resume
        game.m_게임백그라운드.Init();
        m_GameMark.Init();

        // 컴 AI 난이도
        game.fn_컴AI난이도세팅();

        // Card
        game.m_카드매니저.CardShuffle();
		m_GameMain.fn_패돌리기이펙트();
	}
	
	/**
	 * Hides the buttons and turns auto play off, then splits on whether the round had a winner.
	 */
	public void fn_게임종료(){
        game.m_b자동치기 = false;
        m_sprite자동치기.setVisible(false);
        autoHitEffectSprite.setVisible(false);
        m_sprite초고속.setVisible(false);
        fastEffectSprite.setVisible(false);

        // 나가리시
        if (game.m_i현재승리자 == D.USER.없음) {
            game.m_b게임진행중 = false;
            game.m_i나가리횟수++;

            game.fn_세이브파일저장();
            Effect.Start(new Effect_ub098uac00ub9ac(new Listener() {
				@Override
				public void onComplete() {
					fn_게임시작();
				}
			}));
        	return;
		}
		// 승부가 난 경우
        fn_게임결과계산();
        // A decided round resets the 나가리 count, which fn_나가기 also clears.
        game.m_i나가리횟수 = 0;
        game.m_b게임진행중 = false;
        game.fn_세이브파일저장();
        m_GameMark.fn_파산마크체크();
        fn_결과화면보기();
	}
	
	/**
	 * Scores the finished round into the shared result fields, pays the winner, checks the loser
	 * for bankruptcy and updates records. For a winner with score 3, m_lScale 4 and a stake of 100
	 * per point, the total score is 12 and the payout is 1200.
	 */
	public void fn_게임결과계산() {
        // 유저승리체크
        game.m_b유저승리 = false;
        game.m_b컴승리 = false;

        game.m_b유저파산 = false;
        game.m_b컴파산 = false;

        game.m_b최고획득금액 = false;
        game.m_b최다연승기록 = false;

        if (game.m_i현재승리자 == D.USER.유저) {
            game.m_b유저승리 = true;
        } else if (game.m_i현재승리자 == D.USER.컴) {
            game.m_b컴승리 = true;
        }
        game.m_i현재게임선 = game.m_i현재승리자;

        // 승리플레이어 객체 변수
        GameManager m_WinPlayer;

        if (game.m_b유저승리) {
            m_WinPlayer = game.m_유저게임매니저;
        } else {
            m_WinPlayer = game.m_컴게임매니저;
        }

        if (game.m_b유저승리 || game.m_b컴승리) {
            // The fixed scores are applied in order, so a 쓰리뻑 after a 총통 overwrites the 7. A 쓰리뻑
            // with m_iTurnCount of 3 gives 21; any other turn count gives 7.
            if (game.m_b총통) { // 총통
                m_WinPlayer.m_iScore = 7;
            }
            if (game.m_b쓰리뻑 && (m_WinPlayer.m_iTurnCount == 3)) { // 턴 카운트 3의 쓰리뻑 => 21점
                m_WinPlayer.m_iScore = 21;
            } else if (game.m_b쓰리뻑) { // 쓰리뻑 => 7점
                m_WinPlayer.m_iScore = 7;
            }
            game.m_l게임결과배수 = m_WinPlayer.m_lBasicScale;                // 기본 배수
            game.m_l게임결과밀기배수 = m_WinPlayer.m_iScaleMilgi;
            game.m_l게임결과점수 = m_WinPlayer.m_iScore;     // 기본점수
            game.m_l게임결과총점수 = m_WinPlayer.m_iScore * m_WinPlayer.m_lScale;
            game.m_l게임결과획득머니 = game.m_l게임결과총점수 * game.m_i점당판돈;

            // In 올인 mode the payout is replaced by all of the loser's money, whatever the computed
            // score.
            if (game.m_b올인모드) {
                if (game.m_b유저승리) {
                    game.m_l게임결과획득머니 = game.fn_Get컴머니();
                } else {
                    game.m_l게임결과획득머니 = game.fn_Get유저머니();
                }
            }
        } else {
            game.m_l게임결과배수 = 1;
            game.m_l게임결과밀기배수 = 1;
            game.m_l게임결과점수 = 0;
            game.m_l게임결과총점수 = 0;
            game.m_l게임결과획득머니 = 0;
        }

        // 승리 게임 머니 적용
        if (game.m_l게임결과획득머니 > 0) {
            if (game.m_b유저승리) {
                game.m_l게임결과획득머니 = game.fn_Add유저승리머니(game.m_l게임결과획득머니);
            } else if (game.m_b컴승리) {
                game.m_l게임결과획득머니 = game.fn_Add컴승리머니(game.m_l게임결과획득머니);
            }
        }
        // 파산 여부
        if (game.m_b유저승리) {
            game.m_b컴파산 = game.fn_컴파산체크();
        } else if (game.m_b컴승리) {
            game.m_b유저파산 = game.fn_유저파산체크();
        }

        // 각종 기록 체크
        game.m_i게임수기록++;

        if (game.m_b유저승리) {
            game.m_i승리기록++;
            game.m_i현재연패 = 0;
            game.m_i현재연승++;

            if (game.m_i현재연승 > game.m_i최다연승) {
                game.m_i최다연승 = game.m_i현재연승;
                game.m_b최다연승기록 = true;
            }
            if (game.m_l게임결과획득머니 > game.m_l최고획득금액) {
                game.m_l최고획득금액 = game.m_l게임결과획득머니;

                // When the first win is also the new top payout, the amount is stored but no
                // record flag is raised.
                if (game.m_i승리기록 > 1) { // 첫판 신기록 방지
                    game.m_b최고획득금액 = true;
                    game.m_b신기록 = true;
                }
            }
            if (game.m_l게임결과총점수 > game.m_l최고획득점수) {
                game.m_l최고획득점수 = game.m_l게임결과총점수;
            }
        } else if (game.m_b컴승리) {
            game.m_i패배기록++;
            game.m_i현재연승 = 0;
            game.m_i현재연패++;
        }
	}
	
    /**
     * Sends four leaderboard values and calls each achievement check once the result popup closes
     * without 밀기.
     */
    public void GooglePlayGameServiceLog(){

        // 리더보드 로그
        MainActivity.RegisterLeaderBoard(1, game.m_i유저레벨);
        MainActivity.RegisterLeaderBoard(2, game.m_i승리기록);
        MainActivity.RegisterLeaderBoard(3, game.m_l최고획득금액);
        MainActivity.RegisterLeaderBoard(4, game.m_l최고획득점수);

        // 업적시스템 로그
        S.Achievement_2.fn_업적01_첫승();
        S.Achievement_2.fn_업적02_첫번째상대파산();
        S.Achievement_2.fn_업적03_10승달성();
        S.Achievement_2.fn_업적04_재산10만냥돌파();
        S.Achievement_2.fn_업적05_100승달성();
        S.Achievement_2.fn_업적06_레벨10달성();
        S.Achievement_2.fn_업적07_재산100만냥돌파();
        S.Achievement_2.fn_업적08_1000승달성();
        S.Achievement_2.fn_업적09_재산1000만냥돌파();
        S.Achievement_2.fn_업적10_레벨100달성();
        S.Achievement_2.fn_업적11_10000승달성();
        S.Achievement_2.fn_업적12_재산1억냥돌파();
        S.Achievement_2.fn_업적13_레벨1000달성();
        S.Achievement_2.fn_업적14_재산10억냥돌파();
    }
	
	/**
	 * The SPECIAL button means 밀기 and skips logging. Any other button clears the 밀기 count, logs,
	 * and then handles user bankruptcy before computer bankruptcy, or starts the next round.
	 */
	public void fn_결과화면보기() {
        Popup.Show(new Popup_uac8cuc784uacb0uacfc(new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int button) {
				if (button == Popup.BUTTON_SPECIAL) {
					fn_밀기();
					return;
				}
				game.m_i밀기횟수 = 0;
				GooglePlayGameServiceLog();
				if (game.m_b유저파산) {
	                fn_유저파산();
	                return;
	            }
	            if (game.m_b컴파산) {
	                fn_컴파산();
	                return;
	            }
	            fn_게임시작();
			}
		}));
	}
	
	/**
	 * Undoes the records fn_게임결과계산 added for a user win (game count, win count, streak, and the
	 * best streak if this round had set it) and takes the payout back out of m_l획득머니 before
	 * restoring money and dealing again. It does not reset the loss streak or the top payout
	 * amount.
	 */
	public void fn_밀기() { // 밀기입니다!! ^^
        game.m_i게임수기록--;
        game.m_i승리기록--;
        game.m_i현재연승--;
        if (game.m_b최다연승기록) {
            game.m_i최다연승 = game.m_i현재연승;
        }
        game.m_i밀기횟수++;
        game.m_l획득머니 -= game.m_l게임결과획득머니;
        game.fn_복구머니지급();
        Effect.Start(new Effect_ubc00uae30(null));
        fn_게임시작();
    }
	
	public void fn_유저파산() { // 유저 파산!
        // 유저, 컴 돈을 초기화한 후
        // 다시 시작
        game.fn_유저머니초기화();
        game.fn_컴머니초기화();
        fn_게임시작();
	}
	
	public void fn_컴파산() { // 컴 파산!
        game.fn_유저레벨업();
        Effect.Start(new Effect_ub808ubca8uc5c5(null));
        // 마켓리뷰..
        if (!AceHelper.m_bReview && (game.m_i유저레벨 == 2 || game.m_i유저레벨 % 10 == 0)) {
        	CongratsPopup popup = new CongratsPopup(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int button) {
					if (button == Popup.BUTTON_YES) {
						AceHelper.m_bReview = true;
						utils.CallWebBrowser(B.구글_마켓주소);
					}
					fn_게임시작();
				}
			});
            Popup.Show(popup);
        } else {
            fn_게임시작();
        }
    }
	
	/**
	 * Clears the round and counters so the main scene does not see a round in progress, then
	 * changes scene.
	 */
	public void fn_나가기() {
        game.m_b게임진행중 = false;
        game.m_i밀기횟수 = 0;
        game.m_i나가리횟수 = 0;
        SceneManager.CallScene(D.SCENE.메인);
    }

    public void fn_씬시작액션() {
        CCSequence action = CCSequence.actions(CCFadeOut.action(0.7f)
                , CCCallFunc.action(this, "fn_게임시작"));
        sceneLayer.runAction(action);
    }

    public void fn_씬종료액션() {
        if (sceneActing) {
            return;
        }
        sceneActing = true;
        CCSequence action = CCSequence.actions(CCFadeIn.action(0.7f)
			, CCCallFunc.action(this, "fn_나가기"));
        sceneLayer.runAction(action);
    }
}

/*
 * Builds and runs the animated title menu in front of the card game. onInit lays out the
 * background, logos, title, start label, three bottom buttons, four menu buttons and an overlay
 * layer, then places 48 shuffled cards face down at random spots on floorNode. onEnter starts a
 * timeline: the overlay fades out, the cards are scattered three times and gathered into a stack,
 * and after two seconds the logos fade while the start label and bottom buttons begin pulsing. A
 * release over a button runs its action; a press anywhere off the buttons fades the overlay back
 * in and switches to the game scene. RandomPosition and its callers share the randomX/randomY
 * fields as scratch values.
 */
package com.braterix.Scene;

import com.vallenix.Assist.U;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Scene_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.AppSet;
import com.braterix.Assist.B;
import com.braterix.Assist.D;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_uac8cuc784uc18dub3c4;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;
import com.braterix.Popup.SettingsPopup;
import com.braterix.Popup.Popup_ud1b5uacc4;

import java.util.ArrayList;
import java.util.Collections;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Scene_uba54uc778 extends Scene_Base{
	public Scene_uba54uc778(){
		super();
	}
	
	// common utils
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G game = S.G;	
	U utils = S.U; 
		
	// variable
	CCSprite backgroundSprite = MakeSprite(String.format("badak/bg%d.jpg", game.m_i배경설정2));	
	CCSprite markSprite = MakeSprite("logo/mark_grade.png");
	CCSprite warningSprite = MakeSprite("logo/warning.png");
	
	CCSprite reviewButton = MakeSprite("menu/btn_0.png");
	CCSprite shareButton = MakeSprite("menu/btn_1.png");
	CCSprite moreButton = MakeSprite("menu/btn_2.png");
	
	CCSprite rankButton = MakeSprite("badak/menu_btn1.png");
	CCSprite achievementButton = MakeSprite("badak/menu_btn2.png");
	CCSprite statsButton = MakeSprite("badak/menu_btn3.png");
	CCSprite settingsButton = MakeSprite("badak/menu_btn4.png");
	
	CCSprite newRecordMark = MakeSprite("popup/mark_best.png");
		
	CCLabel titleLabel = MakeLabel("무료 \n고스톱", 350, 200, CENTER, 80, ccWHITE3);
	
	/**
	 * The level number is formatted once, when this field is initialised.
	 */
	CCLabel startLabel = MakeLabel(String.format("레벨 %d 시작하기", game.m_i유저레벨), 480, 34, CENTER, 30, ccWHITE3);
	
	/**
	 * Holds every card, and is added right after the background, before the logos, labels and
	 * buttons.
	 */
	CCNode floorNode = MakeNode(B.작업해상도_가로, B.작업해상도_세로);
	/**
	 * Added last in onInit so it sits over everything; fn_씬시작액션 fades it out and fn_씬종료액션 fades it
	 * back in before the scene switch.
	 */
	CCColorLayer sceneLayer = MakeColorLayer(ccBLACK4);
	
	/**
	 * Shuffled once in onInit; the index order decides each card's height in the stack built by
	 * fn_카드중앙위치.
	 */
	ArrayList<Card> m_CardList = new ArrayList<Card>();
	
	// logic	
	@Override public void onInit() {
		AddChild(this, backgroundSprite);
		AddChild(this, floorNode);
		AddChild(this, markSprite, 280, 14);
		AddChild(this, warningSprite, 12, 20);
		
		AddChild(this, titleLabel, 66, 130);
		AddChildCenter(this, startLabel, 240, 422);
		
		AddChildCenter(this, reviewButton, 152, 596);
		AddChildCenter(this, shareButton, 240, 596);
		AddChildCenter(this, moreButton, 328, 596);

		AddChild(this, rankButton, 66, 692);
		AddChild(this, achievementButton, 158, 692);
		AddChild(this, statsButton, 250, 692);
		AddChild(this, settingsButton, 342, 692);
		
		AddChild(this.rankButton, this.newRecordMark, 42, -8);
		
		AddChild(this, sceneLayer);
		
		// Card ids run from 1 to 48 inclusive, giving 48 cards.
		for(int i=1; i<49; i++) m_CardList.add(new Card(i));
		Collections.shuffle(m_CardList);
		
		for(final Card thisCard : m_CardList) {
			// Sets randomX/randomY, which the AddChild call below reads.
			RandomPosition();
			thisCard.setRotation(utils.GetRandom(0, 360));
			thisCard.ShowCardMiddle();
			thisCard.HideCardShadow();
			thisCard.ShowCardBack();
			
			AddChild(floorNode, thisCard, randomX, randomY);
		}
		
		// The bottom buttons start at zero scale and grow to full size in fn_씬시작액션.
		reviewButton.setScale(0.0f);
		shareButton.setScale(0.0f);
		moreButton.setScale(0.0f);
		
		startLabel.setVisible(false);
		// The pulse action is attached now but paused, so it only starts once fn_메뉴액션 shows and
		// resumes the label.
		startLabel.runAction(Cocos2dManager.MakeActionScaleDownUpForever(3.0f, 0.1f));
		startLabel.pauseSchedulerAndActions();	
		
		// The mark stays visible only while the new-record flag is set; releasing the rank button
		// clears both.
		if(!game.m_b신기록) newRecordMark.setVisible(false);
	}
	
	@Override public void onEnter() {
		super.onEnter();
		
		fn_씬시작액션();
		
		AppSet.GetInstance().fn_공지사항보기();
		AppSet.GetInstance().ShowCross();	
	}
	
	@Override public void onExit() {
		super.onExit();
	}
	
	@Override public void onKeyBack(){
		MainActivity.ShowExitDialog();
	}  
	
	@Override public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		
		// Checks run in a fixed order and the first hit returns, so a press triggers at most one
		// button effect.
		if(TouchDownCheck(reviewButton, x, y)==true) { ButtonDownEffect(reviewButton, false);	return; }
		if(TouchDownCheck(shareButton, x, y)==true) { ButtonDownEffect(shareButton, false);	return; }
		if(TouchDownCheck(moreButton, x, y)==true) { ButtonDownEffect(moreButton, false);	return; }
		
		if(TouchDownCheck(rankButton, x, y)==true) { ButtonDownEffect(rankButton, true); return; }
		if(TouchDownCheck(achievementButton, x, y)==true) { ButtonDownEffect(achievementButton, true); return; }
		if(TouchDownCheck(statsButton, x, y)==true) { ButtonDownEffect(statsButton, true); return; }
		if(TouchDownCheck(settingsButton, x, y)==true) { ButtonDownEffect(settingsButton, true); return; }
		
		// Reached on any press outside all seven buttons, including during the intro animation.
		this.fn_씬종료액션();
		
	}
	
	@Override public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		
		if(TouchUpCheck(reviewButton, x, y)==true) {
			final String webLink = B.구글_마켓주소;
			utils.CallWebBrowser(webLink);
			return;
		}
		
		if(TouchUpCheck(shareButton, x, y)==true) {
			final String appLink = B.구글_웹주소;
			final String mailTitle = "무료 고스톱";
			final String mailContent = String.format("[무료 고스톱]\n무료로 고스톱을 즐기세요!\n%s", appLink);
			utils.Share(MainActivity, mailTitle, mailContent);
			return;
		}
		
		if(TouchUpCheck(moreButton, x, y)==true) {
			final String devLink = "https://play.google.com/store/apps/dev?id=0000000000000000000";
			utils.CallWebBrowser(devLink);
			return;
		}
		
		if(TouchUpCheck(rankButton, x, y)==true) {
			// Clearing game.m_b신기록 here also keeps the mark hidden the next time onInit runs.
			S.MainActivity.ShowLeaderBoard(3);
			game.m_b신기록 = false;
			newRecordMark.setVisible(false);
			return;
		}
		
		if(TouchUpCheck(achievementButton, x, y)==true) {
			S.MainActivity.ShowAchievement();
			return;
		}
		
		if(TouchUpCheck(statsButton, x, y)==true) {
			Popup.Show(new Popup_ud1b5uacc4(null));
			return;
		}
		
		if(TouchUpCheck(settingsButton, x, y)==true) {
			// Captured before the popup opens so the listener can compare after it closes; for
			// example, 2 before and 3 after triggers fn_배경변경, while 2 and 2 does nothing.
			final int 현재배경 = game.m_i배경설정2;
			Popup.Show(new SettingsPopup(new PopupListener() {
				@Override public void onComplete(Popup_Base sender, int result) {
					// reload the background only if the settings changed it
					if(현재배경!=game.m_i배경설정2) fn_배경변경();
				}}));
			return;
		}
	}
	
	// effects
	public void fn_게임시작() {
		// Invoked by name through CCCallFunc at the end of the exit fade, so the name string there
		// must match this method exactly.
		SceneManager.CallScene(D.SCENE.게임);
	}
	
	/**
	 * Timeline: the overlay fades out over 0.7s and then calls fn_카드섞기액션; the buttons grow over
	 * 0.5s; at 2.0s the logos start a 0.5s fade and fn_메뉴액션 runs.
	 */
	public void fn_씬시작액션() {
		CCSequence fadeAction = CCSequence.actions(
            CCFadeOut.action(0.7f),
            CCCallFunc.action(this, "fn_카드섞기액션")
		);
		
		sceneLayer.runAction(fadeAction);
		markSprite.runAction(CCSequence.actions(CCDelayTime.action(2.0f), CCFadeOut.action(0.5f)));
		warningSprite.runAction(CCSequence.actions(CCDelayTime.action(2.0f), CCFadeOut.action(0.5f)));		
		
		reviewButton.runAction(CCScaleTo.action(0.5f, 1.0f));
		shareButton.runAction(CCScaleTo.action(0.5f, 1.0f));
		moreButton.runAction(CCScaleTo.action(0.5f, 1.0f));
		
		this.runAction(CCSequence.actions(
				CCDelayTime.action(2.0f),
				CCCallFunc.action(this, "fn_메뉴액션")
		));
	}
	
	boolean sceneActionRunning;
	public void fn_씬종료액션() {
		// A second tap during the 0.7s fade-in would queue another fade and a second CallScene.
		// The flag is never reset in this class, so the scene leaves only once.
		if(sceneActionRunning==true) return;
		
		sceneActionRunning = true;
		
		CCSequence fadeAction = CCSequence.actions(
            CCFadeIn.action(0.7f),
            CCCallFunc.action(this, "fn_게임시작")
		);
		
		sceneLayer.runAction(fadeAction);		
	}
	
	/**
	 * Runs 2.0s after the intro starts, which makes the start label appear and lets its paused
	 * pulse play.
	 */
	public void fn_메뉴액션(){
		startLabel.setVisible(true);
		startLabel.resumeSchedulerAndActions();
		
		reviewButton.runAction(Cocos2dManager.MakeActionScaleDownUpForever(1.0f, 0.1f));
		shareButton.runAction(Cocos2dManager.MakeActionScaleDownUpForever(1.0f, 0.1f));
		moreButton.runAction(Cocos2dManager.MakeActionScaleDownUpForever(1.0f, 0.1f));
	}
	int randomX, randomY;
	/**
	 * Writes the shared fields instead of returning a point, so callers must read randomX/randomY
	 * straight after the call: x is drawn from 100 to 380 and y from 330 to 580.
	 */
	public void RandomPosition() {
		randomX = utils.GetRandom(100, 380);
		randomY = utils.GetRandom(330, 580);
	}
	
	// call back functions
	public void fn_카드섞기액션() {
		// The delay length comes from the manager and is shared by every step of the sequence
		// below.
		CCDelayTime delay = CCDelayTime.action(Manager_uac8cuc784uc18dub3c4.GameReadySortDelay());
		CCCallFunc scatterCall = CCCallFunc.action(this, "fn_카드랜덤위치");
		CCCallFunc gatherCall = CCCallFunc.action(this, "fn_카드중앙위치");
		
		// Scatter three times, then gather once, each followed by the same delay. scatterCall and
		// delay are reused action instances inside one sequence, so they must be safe to run again
		// after finishing.
		this.runAction(CCSequence.actions(
				scatterCall, delay, scatterCall, delay, scatterCall, delay, gatherCall, delay
		));		
	}
	
	/**
	 * Plays the sound once per call, then moves every card over 0.2s to a new random point and
	 * angle; y is subtracted from B.작업해상도_세로 before being passed to CCMoveTo.
	 */
	public void fn_카드랜덤위치() {
		SoundPlayManager.fn_패_돌리기();
		
		for(Card thisCard : m_CardList) {
            RandomPosition();
            int randomRotation = utils.GetRandom(0, 360);
            
            thisCard.runAction(CCSpawn.actions(
            		CCMoveTo.action(0.2f, CGPoint.ccp(randomX, B.작업해상도_세로 - randomY)),
            		CCRotateTo.action(0.2f, randomRotation)
    			));
		}
	}
	
	/**
	 * Stacks the cards at x 215 and turns them upright; randomX/randomY serve only as scratch
	 * here.
	 */
	public void fn_카드중앙위치() {
		SoundPlayManager.fn_패_돌리기();
		
		int cardCount = m_CardList.size();
		
		for(int i=0; i<cardCount; i++) {
	        Card thisCard = m_CardList.get(i);
	        
	        randomX = 215;
            // Each index steps 3 units: i=0 gives 520-141=379 and i=47 gives 520.
            randomY = 520 - (47-i) * 3;
            
            float moveTime = Manager_uac8cuc784uc18dub3c4.GameReadyBadakCardMove();
            
            thisCard.runAction(CCSpawn.actions(
            		CCMoveTo.action(moveTime, CGPoint.ccp(randomX, randomY)),
            		CCRotateTo.action(moveTime, 0.0f)
    			));
            
            // Cards at indexes 24 to 47 are hidden as soon as their move starts, which leaves 24
            // visible.
            if(i>23) thisCard.setVisible(false);
		}
	}
	
	public void fn_배경변경(){
		ChangeSpriteTexture(backgroundSprite, String.format("badak/bg%d.jpg", game.m_i배경설정2));
	}
}

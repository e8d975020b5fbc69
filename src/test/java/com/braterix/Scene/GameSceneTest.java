/*
 * Plays the game scene through GameHost with fixed deals and scripted taps, then reads its state
 * back through game and cards(). Each test begins with startGame or playToGoStop and may place
 * cards with give or giveTo. It plays a card, then answers each popup in turn at fixed screen
 * points, so the taps must come in the order the scene raises its popups. The asserts read slot
 * counts, whose turn it is, the winner, money, records, toasts, and which popup or effect is
 * showing.
 */
package com.braterix.Scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.braterix.GameHost;
import com.braterix.Assist.S;
import com.braterix.Effect.Effect_ub808ubca8uc5c5;
import com.braterix.Effect.Effect_ubc00uae30;
import com.braterix.Game.CardSlotManager;
import com.braterix.Popup.CongratsPopup;
import com.braterix.Popup.FastGamePopup;
import com.braterix.Popup.MenuPopup;
import com.braterix.Popup.Popup_ucd08uace0uc18duc9c4ud589uc911;
import com.braterix.Popup_Game.Popup_uac8cuc784uacb0uacfc;
import com.braterix.Popup_Game.Popup_uace0uc2a4ud1b1uc120ud0dd;
import com.braterix.Popup_Game.Popup_uc790uc138ud788;
import com.braterix.Popup_Game.Popup_ucd1dud1b5uc120ud0dd;
import com.vallenix.Framework.TextPref_UTF8;
import com.vallenix.ads.Ads;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game scene's jobs, played from the start with a known deal.
 */
public class GameSceneTest extends GameHost
{
	/**
	 * One y and these two x positions serve every two-button popup these tests answer, whatever
	 * the buttons mean on that popup.
	 */
	static final float LEFT_X = 159, RIGHT_X = 321, BUTTON_Y = 476;

	/**
	 * Read through game on every call, so after a relaunch it gives the current game's slots.
	 */
	CardSlotManager cards()
	{
		return game.m_카드매니저;
	}

	// Reaches the go/stop question: four 광 and 고도리 make 9 once the user takes 1 with 3.
	void playToGoStop()
	{
		startGame();
		give(9, 29, 41, 5, 13, 30);
		play(3);
	}

	@Test
	public void StartDealsAndMovesFloorBonusToTheLeader()
	{
		// The floor's 49 ends up in the user's opened slot while the floor still counts 8, so
		// another card took its place, and that card is not 13.
		startGame(new int[] {49, 6, 10, 14, 18, 22, 26, 34}, COM, USER, 1, 39);
		// ID 3 is the scene the game runs in; the menu test sees 2 once it has gone back to the
		// main scene.
		assertEquals(3, S.SceneManager.GetSceneID());
		assertEquals(10, cards().m_UserClosedSlot.GetCardCount());
		assertEquals(10, cards().m_ComClosedSlot.GetCardCount());
		assertTrue(cards().m_UserOpenedSlot.FindCardByCardNum(49));
		assertEquals(8, cards().m_BadakOpenedSlot.GetCardCount());
		assertEquals(-1, cards().m_BadakOpenedSlot.FindSlotID(13));
		assertTrue(game.m_b터치입력가능);
	}

	@Test
	public void UserTakesTheMatchThenTheComputerPlays()
	{
		startGame();
		play(3);
		assertTrue(cards().m_UserOpenedSlot.FindCardByCardNum(1));
		assertTrue(cards().m_UserOpenedSlot.FindCardByCardNum(3));
		assertEquals(9, cards().m_UserClosedSlot.GetCardCount());
		// The computer's first playable card is 8, on the floor's 6; it turns up 4.
		assertEquals(9, cards().m_ComClosedSlot.GetCardCount());
		assertTrue(cards().m_ComOpenedSlot.FindCardByCardNum(6));
		assertTrue(cards().m_ComOpenedSlot.FindCardByCardNum(8));
		// 1 is the user and 0 the computer, as the winner checks below show, so the turn is back
		// with the user.
		assertEquals(1, game.m_i현재턴유저);
	}

	@Test
	public void StopEndsTheRoundWithTheResult() throws Exception
	{
		playToGoStop();
		assertTrue(Popup() instanceof Popup_uace0uc2a4ud1b1uc120ud0dd);
		long money = game.fn_Get유저머니();
		// The right button answers stop: the round is settled at once and the result popup takes
		// the question's place.
		tapPopup(RIGHT_X, BUTTON_Y);
		assertTrue(Popup() instanceof Popup_uac8cuc784uacb0uacfc);
		assertEquals(1, game.m_i현재승리자);
		// 9 points, doubled by 광박 (the computer took no 광), at 100 a point.
		assertEquals(1800, game.m_l게임결과획득머니);
		assertEquals(money + 1800, game.fn_Get유저머니());
		assertEquals(1, game.m_i승리기록);
		TextPref_UTF8 save = new TextPref_UTF8("set.pref");
		save.Ready();
		assertEquals(1, save.ReadInt("m_i승리기록", 0));

		tapPopup(240, 370);
		assertTrue(Popup() instanceof Popup_uc790uc138ud788);
	}

	@Test
	public void GoRaisesTheGoalAndPassesTheTurn()
	{
		playToGoStop();
		tapPopup(LEFT_X, BUTTON_Y);
		// After a go at 9 points the goal becomes 11, and play passes to the computer, which has
		// played one of its 10 cards.
		assertEquals(1, game.m_유저게임매니저.m_iGo);
		assertEquals(11, game.m_유저게임매니저.m_iGoalScore);
		assertEquals(1, game.m_i현재턴유저);
		assertEquals(9, cards().m_ComClosedSlot.GetCardCount());
	}

	@Test
	public void PushReplaysTheGameDoubledWithTheRecordsUndone()
	{
		// 10000 is the money a game starts with, as the bankrupt reset checks; the push must end
		// with the 1800 the stop paid taken back.
		long money = 10000;
		playToGoStop();
		// Stop, then the result popup's left button, then after 0.6 s the left button of the next
		// prompt, which starts the doubled replay.
		tapPopup(RIGHT_X, BUTTON_Y);
		tapPopup(LEFT_X, BUTTON_Y);
		idle(0.6f);
		tap(LEFT_X, BUTTON_Y);
		assertTrue(Shown(Effect_ubc00uae30.class));
		assertEquals("2배판 시작!", ShadowToast.getTextOfLatestToast());
		waitForTurn();
		assertEquals(1, game.m_i밀기횟수);
		assertEquals(0, game.m_i게임수기록);
		assertEquals(0, game.m_i승리기록);
		assertEquals(money, game.fn_Get유저머니());
		assertEquals(2, game.m_유저게임매니저.m_iScaleMilgi);
		assertTrue(game.m_b게임진행중);
	}

	@Test
	public void ComputerBankruptLevelsUpAndAsksForAReview()
	{
		playToGoStop();
		// 1000 is less than the 1800 the stop will pay, so the computer cannot cover it and is
		// marked bankrupt.
		game.fn_Set컴머니(1000);
		tapPopup(RIGHT_X, BUTTON_Y);
		assertTrue(game.m_b컴파산);
		// Accepting the bankruptcy notice raises the user to level 2 and gives the computer 20000
		// to play on.
		tapPopup(RIGHT_X, BUTTON_Y);
		assertEquals(2, game.m_i유저레벨);
		assertEquals(20000, game.fn_Get컴머니());
		assertTrue(Popup() instanceof CongratsPopup);
		assertTrue(Shown(Effect_ub808ubca8uc5c5.class));
		tapPopup(LEFT_X, BUTTON_Y);
		assertTrue(com.vallenix.Assist.AceHelper.m_bReview);
		assertEquals("market://details?id=com.braterix.gostop_free", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	// The computer stops with 9 (고도리, 피 and its take), the user holding 5; its win takes all of
	// the user's 1000, and the next game starts with the money reset.
	@Test
	public void UserBankruptResetsTheMoney()
	{
		startGame();
		give(9, 29, 41, 17, 21, 25, 33, 46);
		giveTo(cards().m_ComOpenedSlot, 5, 13, 30, 42, 48, 49, 50, 51);
		game.fn_Del유저머니(9000);
		play(3);
		assertTrue(Popup() instanceof Popup_uac8cuc784uacb0uacfc);
		assertEquals(0, game.m_i현재승리자);
		assertTrue(game.m_b유저파산);
		tapPopup(RIGHT_X, BUTTON_Y);
		assertEquals(10000, game.fn_Get유저머니());
		assertEquals(10000, game.fn_Get컴머니());
	}

	@Test
	public void InterstitialShowsAfterTheResultAndClosesIt()
	{
		playToGoStop();
		tapPopup(RIGHT_X, BUTTON_Y);
		assertTrue(Ads.GetInstance().isLoadedAds());
		idle(0.6f);
		tap(RIGHT_X, BUTTON_Y);
		// The ad was shown, so no ad is loaded until the next game asks for one.
		assertFalse(Ads.GetInstance().isLoadedAds());
		assertFalse(Popup() instanceof Popup_uac8cuc784uacb0uacfc);
		assertTrue(game.m_b게임진행중);
	}

	@Test
	public void AutoPlaysUntilItsButtonIsTappedAgain()
	{
		startGame();
		// 240, 465 toggles auto-play; in the 0.3 s it was on, it played the user's first card,
		// which is why 9 remain below.
		tap(240, 465);
		idle(0.3f);
		tap(240, 465);
		assertFalse(game.m_b자동치기);
		assertEquals("자동치기가 취소되었습니다.", ShadowToast.getTextOfLatestToast());
		waitForTurn();
		assertEquals(9, cards().m_UserClosedSlot.GetCardCount());
	}

	@Test
	public void SpeedModeAfterTheVideo()
	{
		startGame();
		// 240, 427 opens the speed-mode offer; taking it sets m_b초고속, and the same button then
		// brings a different popup.
		tap(240, 427);
		assertTrue(Popup() instanceof FastGamePopup);
		tapPopup(LEFT_X, BUTTON_Y);
		assertTrue(game.m_b초고속);
		assertEquals("초고속 게임 시작!", ShadowToast.getTextOfLatestToast());
		tap(240, 427);
		assertTrue(Popup() instanceof Popup_ucd08uace0uc18duc9c4ud589uc911);
	}

	@Test
	public void MenuLeavesToTheMainSceneAndTheGameResumesAfterARestart()
	{
		startGame();
		play(3);
		// Back opens the menu and 240, 400 asks to leave; -2 is DialogInterface.BUTTON_NEGATIVE,
		// and after it the scene is still 3.
		back();
		assertTrue(Popup() instanceof MenuPopup);
		tap(240, 400);
		ShadowAlertDialog.getLatestAlertDialog().getButton(-2).performClick();
		idle(2);
		assertEquals(3, S.SceneManager.GetSceneID());

		// Destroying the activity and launching again acts as a new start; 240, 300 on the main
		// scene resumes, and a hand of 9 with card 3 taken shows the earlier play came back.
		controller.pause().stop().destroy();
		launch();
		idle(3);
		tap(240, 300);
		idle(2);
		waitForTurn();
		assertEquals(3, S.SceneManager.GetSceneID());
		assertEquals(9, cards().m_UserClosedSlot.GetCardCount());
		assertTrue(cards().m_UserOpenedSlot.FindCardByCardNum(3));

		back();
		tap(240, 400);
		// -1 is BUTTON_POSITIVE: the scene returns to the main scene, 2, and the game is no longer
		// in progress.
		ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
		idle(2);
		assertEquals(2, S.SceneManager.GetSceneID());
		assertFalse(game.m_b게임진행중);
	}

	// Four of a month in the hand: the user is asked, and 총통 wins with 7.
	@Test
	public void ChongTongInTheHandAsksAndWins()
	{
		startGame(new int[] {6, 10, 14, 18, 22, 26, 34, 39}, new int[] {8, 12, 16, 20, 24, 28, 36, 37, 38, 45},
				new int[] {1, 2, 3, 4, 7, 11, 15, 19, 23, 27}, 46);
		assertTrue(Popup() instanceof Popup_ucd1dud1b5uc120ud0dd);
		tapPopup(LEFT_X, BUTTON_Y);
		assertTrue(Popup() instanceof Popup_uac8cuc784uacb0uacfc);
		assertEquals(1, game.m_i현재승리자);
		assertEquals(7, game.m_l게임결과점수);
	}
}

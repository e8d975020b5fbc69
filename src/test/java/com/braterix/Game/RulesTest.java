package com.braterix.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braterix.GameHost;
import com.braterix.Assist.S;
import com.braterix.Scene.Scene_Game;

import org.junit.Test;

/**
 * The rules the game's jobs rest on, checked on a running game.
 */
public class RulesTest extends GameHost
{
	Scene_Game scene()
	{
		return (Scene_Game) S.SceneManager.GetScene();
	}

	// The score of a side that took exactly these cards.
	int Score(UserOpenedSlot taken, int... cardNums)
	{
		// Init first, so the score counts only these cards.
		taken.Init();
		for(int n : cardNums) taken.AddCard(new Card(n));
		// Which opened slot was filled tells which side's score to read.
		return taken == game.m_카드매니저.m_UserOpenedSlot ? game.m_유저게임매니저.m_iScore : game.m_컴게임매니저.m_iScore;
	}

	@Test
	public void Scoring()
	{
		startGame();
		UserOpenedSlot user = game.m_카드매니저.m_UserOpenedSlot;
		// 광: three, three with 비광, four, five.
		assertEquals(3, Score(user, 1, 9, 29));
		assertEquals(2, Score(user, 1, 9, 45));
		assertEquals(4, Score(user, 1, 9, 29, 41));
		assertEquals(15, Score(user, 1, 9, 29, 41, 45));
		// 띠: 홍단, then five 띠 add one; 청단 and 초단 score like 홍단, six 띠 add two.
		assertEquals(3, Score(user, 2, 6, 10));
		// 홍단 3, plus one for five 띠: 4.
		assertEquals(4, Score(user, 2, 6, 10, 14, 47));
		// 청단 3 plus 초단 3, plus two for six 띠: 8.
		assertEquals(8, Score(user, 22, 34, 38, 14, 18, 26));
		// 열끗: 고도리, then five 열끗 add one.
		assertEquals(5, Score(user, 5, 13, 30));
		// 고도리 5, plus one for five 열끗: 6.
		assertEquals(6, Score(user, 5, 13, 30, 17, 21));
		// 피: ten count one point; 쌍피 and the bonus cards count two or three.
		assertEquals(0, Score(user, 3, 4, 7, 8, 11, 12, 15, 16, 19));
		assertEquals(1, Score(user, 3, 4, 7, 8, 11, 12, 15, 16, 19, 20));
		// 42 and 48 count two each: 4 + 6 = 10 피, one point.
		assertEquals(1, Score(user, 42, 48, 3, 4, 7, 8, 11, 12));
		// 49 and 51 count five together: 11 피 score 2, one more for each 피 past ten.
		assertEquals(2, Score(user, 49, 51, 3, 4, 7, 8, 11, 12));
	}

	@Test
	public void BakScalesAndGoMultipliers()
	{
		startGame();
		GameManager user = game.m_유저게임매니저;
		// The computer holds a single 피 and no 광; the user holds three 광 and ten 피 by count.
		Score(game.m_카드매니저.m_ComOpenedSlot, 3);
		Score(game.m_카드매니저.m_UserOpenedSlot, 1, 9, 29, 42, 48, 4, 7, 8, 11, 12, 15);
		game.m_컴게임매니저.m_iGo = 1;
		scene().m_GameMain.CheckUserBak();
		assertTrue(user.m_bGwangBak);
		assertTrue(user.m_bPeeBak);
		assertTrue(user.m_bGoBak);
		// Each bak doubles: 2 x 2 x 2 = 8.
		assertEquals(8, user.m_lScale);

		// No 피 at all on the other side is no 피박.
		Score(game.m_카드매니저.m_ComOpenedSlot, 41);
		game.m_컴게임매니저.m_iGo = 0;
		scene().m_GameMain.CheckUserBak();
		assertFalse(user.m_bGwangBak || user.m_bPeeBak || user.m_bGoBak);
		assertEquals(1, user.m_lScale);

		// Go doubles from the third on.
		user.m_iGo = 2;
		user.CalcScale();
		assertEquals(1, user.m_lScale);
		user.m_iGo = 4;
		user.CalcScale();
		// Four go: 2 x 2 = 4.
		assertEquals(4, user.m_lScale);
	}

	@Test
	public void MoneyMoves()
	{
		startGame();
		game.m_b총통 = false;
		game.m_b쓰리뻑 = false;
		game.m_유저게임매니저.m_iScore = 7;
		game.m_유저게임매니저.m_lScale = 2;
		game.m_컴게임매니저.m_iScore = 9;
		game.m_컴게임매니저.m_lScale = 1;

		// The computer takes no more than the user has, and the user goes bankrupt.
		game.fn_Del유저머니(game.fn_Get유저머니() - 500);
		// Winner 0 is the computer and 1 the user, as the all-in case below shows.
		game.m_i현재승리자 = 0;
		scene().fn_게임결과계산();
		// The take is capped at the 500 the user holds.
		assertEquals(500, game.m_l게임결과획득머니);
		assertEquals(0, game.fn_Get유저머니());
		assertTrue(game.m_b유저파산);

		// All in: the winner takes all the loser has.
		game.fn_유저머니초기화();
		game.m_b올인모드 = true;
		game.m_i현재승리자 = 1;
		long com = game.fn_Get컴머니();
		scene().fn_게임결과계산();
		assertEquals(com, game.m_l게임결과획득머니);
		assertTrue(game.m_b컴파산);
	}

	@Test
	public void ChongTongAndThreeBbukWinsScoreSevenOrTwentyOne()
	{
		startGame();
		game.m_i현재승리자 = 1;
		game.m_b총통 = true;
		scene().fn_게임결과계산();
		assertEquals(7, game.m_l게임결과점수);

		game.m_b총통 = false;
		game.m_b쓰리뻑 = true;
		// Only an early 쓰리뻑 triples the 7: turn count 3 gives 21, while 5 gives 7.
		game.m_유저게임매니저.m_iTurnCount = 5;
		scene().fn_게임결과계산();
		assertEquals(7, game.m_l게임결과점수);
		game.m_유저게임매니저.m_iTurnCount = 3;
		scene().fn_게임결과계산();
		assertEquals(21, game.m_l게임결과점수);
	}

	// At the goal on its turn the computer goes while the user has 3 or less, and stops at 5.
	@Test
	public void ComputerGoesOrStops()
	{
		startGame();
		// Turn 0 is the computer's; waitForTurn waits for 1, the user's.
		game.m_i현재턴유저 = 0;
		game.m_컴게임매니저.m_iScore = 8;
		game.m_유저게임매니저.m_iScore = 3;
		scene().m_GameMain.CheckGameOver();
		assertEquals(1, game.m_컴게임매니저.m_iGo);
		assertEquals(10, game.m_컴게임매니저.m_iGoalScore);

		// m_iGo stays 1 on the second check, so the computer stopped and won.
		game.m_i현재턴유저 = 0;
		game.m_컴게임매니저.m_iScore = 10;
		game.m_유저게임매니저.m_iScore = 5;
		scene().m_GameMain.CheckGameOver();
		assertEquals(1, game.m_컴게임매니저.m_iGo);
		assertEquals(0, game.m_i현재승리자);
	}

	// Both hands empty after the last turn with nobody at the goal is a draw; the next game is
	// played doubled.
	@Test
	public void DrawDoublesTheNextGame()
	{
		startGame();
		game.m_i현재턴유저 = 0;
		// Empty hands stand for the last turn having been played.
		game.m_카드매니저.m_UserClosedSlot.Init();
		game.m_카드매니저.m_ComClosedSlot.Init();
		game.m_유저게임매니저.m_iScore = 6;
		scene().m_GameMain.CheckGameOver();
		// 9 marks the draw.
		assertEquals(9, game.m_i현재승리자);
		assertEquals(1, game.m_i나가리횟수);
		// Twelve seconds let the next game be dealt.
		idle(12);
		assertEquals(2, game.m_유저게임매니저.m_iScaleNagari);
		assertEquals(10, game.m_카드매니저.m_UserClosedSlot.GetCardCount());
	}

	// Every ten levels the stake grows by 100; the computer brings 10000 a level.
	@Test
	public void LevelUpStakes()
	{
		startGame();
		game.m_i유저레벨 = 9;
		game.fn_유저레벨업();
		assertEquals(10, game.m_i유저레벨);
		assertEquals(200, game.m_i점당판돈);
		assertEquals(100, game.m_i이전점당판돈);
		// 10 levels x 10000 = 100000.
		assertEquals(100000, game.fn_Get컴머니());
		game.m_i유저레벨 = 19;
		game.fn_유저레벨업();
		assertEquals(300, game.m_i점당판돈);
	}

	// Cards moved back from the floor's extra slots 8 to 11 keep the side that made their 뻑.
	@Test
	public void FloorExtraSlotsMoveBackWithTheirBbukOwner()
	{
		startGame();
		BadakOpenedSlot floor = game.m_카드매니저.m_BadakOpenedSlot;
		int[] from = {0, 1, 6, 7};
		for(int k = 0; k < 4; k++)
		{
			// Cards from slots 0, 1, 6 and 7 go to extra slots 8 to 11, with 뻑 sides 0, 1, 0, 1.
			floor.AddCard(floor.GetCard(from[k], 0), 8 + k);
			floor.SetBBukUser(8 + k, k % 2);
		}
		floor.ReArrangeSlot();
		// 8 goes to 0, 9 to 7, 10 to 1 and 11 to the emptied 9.
		assertEquals(0, floor.GetBBukUser(0));
		assertEquals(1, floor.GetBBukUser(7));
		assertEquals(0, floor.GetBBukUser(1));
		assertEquals(1, floor.GetBBukUser(9));
	}

	// The level 2 AI plays a 고도리 card before a plain 피 that comes first in the hand.
	@Test
	public void Level2AIPlaysAJokboCardFirst()
	{
		startGame();
		// With an empty floor no match is possible, so only the kind of card decides.
		game.m_카드매니저.m_BadakOpenedSlot.Init();
		UserClosedSlot hand = game.m_카드매니저.m_ComClosedSlot;
		hand.Init();
		hand.AddCard(new Card(3));
		hand.AddCard(new Card(5));
		// Card 3 is a 피 of month 1, and 5 is a 고도리 card, so the choice is hand index 1.
		assertEquals(1, game.m_컴게임매니저.ComAILevel2());
	}
}

package com.braterix;

import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Game.UserOpenedSlot;
import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Popup_Base;

import java.util.ArrayList;
import java.util.Collections;

import org.cocos2d.nodes.CCNode;

/**
 * Tests that play a game: it starts as a tap on the main scene starts it, with the cards dealt
 * in an order the test gives, and the computer playing its first playable card.
 */
public abstract class GameHost extends AppHost
{
	protected G game;

	// Months: 1 is cards 1-4, 2 is 5-8 ... 12 is 45-48; 49-51 are bonus cards. The floor holds
	// one card of months 1-7 and 9; the pile turns up 39 first, then every card not dealt by number.
	protected static final int[] FLOOR = {1, 6, 10, 14, 18, 22, 26, 34};
	protected static final int[] COM = {2, 8, 12, 16, 20, 24, 28, 36, 37, 38};
	protected static final int[] USER = {3, 7, 11, 15, 19, 23, 27, 35, 45, 47};

	protected void startGame()
	{
		startGame(FLOOR, COM, USER, 39);
	}

	protected void startGame(int[] floor, int[] com, int[] user, int... pile)
	{
		launch();
		idle(3);
		deal(floor, com, user, pile);
	}

	/**
	 * From the main scene, starts a game and deals floor, com and user (eight, ten and ten card numbers) the way the game deals when the
	 * user leads: four to the floor, five to the computer, five to the user, twice; the floor
	 * pile then turns up pile first, then every other card by number.
	 */
	protected void deal(int[] floor, int[] com, int[] user, int... pile)
	{
		// This place on the main scene starts a game.
		tap(240, 300);
		game = S.G;
		while(S.SceneManager.GetSceneID() != 3 || game.m_카드매니저 == null || game.m_카드매니저.m_BadakSortSlot.m_CardList.size() < 51) idle(0.05f);

		// Once scene 3 holds all 51 cards in the sort slot, the order can still be set before any
		// card is dealt.
		ArrayList<Integer> order = new ArrayList<Integer>();
		for(int[] part : new int[][] {slice(floor, 0, 4), slice(com, 0, 5), slice(user, 0, 5), slice(floor, 4, 8), slice(com, 5, 10), slice(user, 5, 10), pile})
			for(int n : part) order.add(n);
		// Card numbers must be distinct and within 1 to 51; a repeat adds that card twice, and any
		// other number matches no card and is dropped.
		for(int n = 1; n <= 51; n++) if(!order.contains(n)) order.add(n);
		// Reversed, as the deal takes its cards from the end of the list.
		Collections.reverse(order);

		ArrayList<Card> cards = game.m_카드매니저.m_BadakSortSlot.m_CardList;
		ArrayList<Card> arranged = new ArrayList<Card>();
		for(int n : order) for(Card card : cards) if(card.m_iCardNum == n) arranged.add(card);
		cards.clear();
		cards.addAll(arranged);
		// Level 1 makes the computer play its first playable card.
		game.m_i컴AI난이도 = 1;
		waitForTurn();
	}

	private static int[] slice(int[] a, int from, int to)
	{
		int[] r = new int[to - from];
		System.arraycopy(a, from, r, 0, to - from);
		return r;
	}

	/** Waits until it is the user's turn to tap a card, or a popup asks something. */
	protected void waitForTurn()
	{
		// Gives up after 300 rounds, 30 s of looper time, and returns either way.
		for(int i = 0; i < 300 && Popup() == null && !(game.m_b터치입력가능 && game.m_i현재턴유저 == 1 && !Effects()); i++) idle(0.1f);
	}

	protected boolean Effects()
	{
		return Shown(Effect_Base.class);
	}

	/** Whether an effect or popup of that type stands over the scene. */
	protected boolean Shown(Class<?> type)
	{
		for(CCNode node : S.SceneManager.GetScene().getChildren()) if(type.isInstance(node)) return true;
		return false;
	}

	/** The popup on top, or null. */
	protected Popup_Base Popup()
	{
		Popup_Base top = null;
		// The last popup among the children is taken as the top one.
		for(CCNode node : S.SceneManager.GetScene().getChildren()) if(node instanceof Popup_Base) top = (Popup_Base) node;
		return top;
	}

	/** Moves cards from the floor pile to the user's taken cards. */
	protected void give(int... cardNums)
	{
		giveTo(game.m_카드매니저.m_UserOpenedSlot, cardNums);
	}

	protected void giveTo(UserOpenedSlot taken, int... cardNums)
	{
		// A number not in the pile is skipped without a word.
		for(int n : cardNums)
			for(Card card : game.m_카드매니저.m_BadakClosedSlot.m_CardList)
				if(card.m_iCardNum == n)
				{
					// Breaking right after remove keeps the for-each from going on over the
					// changed list.
					game.m_카드매니저.m_BadakClosedSlot.m_CardList.remove(card);
					taken.AddCard(card);
					break;
				}
	}

	/** Taps a popup's place once its opening scale has settled, then waits for what follows. */
	protected void tapPopup(float x, float y)
	{
		idle(0.6f);
		tap(x, y);
		waitForTurn();
	}

	/** Taps the card of that number in the user's hand, then waits for what follows. */
	protected void play(int cardNum)
	{
		for(Card card : game.m_카드매니저.m_UserClosedSlot.m_CardList)
			if(card.m_iCardNum == cardNum)
			{
				tap(card);
				waitForTurn();
				return;
			}
		throw new AssertionError("card " + cardNum + " is not in the hand");
	}
}

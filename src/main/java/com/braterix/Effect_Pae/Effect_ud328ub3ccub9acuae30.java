/*
 * Runs the opening deal. It shuffles the floor cards three times, stacks them into the closed
 * pile, and then deals from that pile in timed rounds before ending. Each stage runs as a
 * CCSequence on this node, and its last CCCallFunc names the next stage, so control passes through
 * method-name strings rather than direct calls. S.G.m_i현재게임선 chooses the order. When it equals
 * D.USER.컴, the order is floor, user, computer, floor, user, computer; otherwise it is floor,
 * computer, user, floor, computer, user. Either way the floor gets 8 cards, each hand gets 10, and
 * ReadyEnd finishes.
 */
package com.braterix.Effect_Pae;

import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.braterix.Assist.D;
import com.braterix.Assist.S;
import com.braterix.Game.BadakClosedSlot;
import com.braterix.Game.BadakOpenedSlot;
import com.braterix.Game.BadakSortSlot;
import com.braterix.Game.Card;
import com.braterix.Game.UserClosedSlot;
import com.braterix.Manager.Manager_uac8cuc784uc18dub3c4;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

public class Effect_ud328ub3ccub9acuae30 extends Effect_Base {

	/**
	 * These slot references are read from S.G.m_카드매니저 when this object is created, so the
	 * manager's slots must already exist by then.
	 */
	BadakSortSlot 			m_BadakSortSlot = S.G.m_카드매니저.m_BadakSortSlot;
	BadakClosedSlot 		m_BadakClosedSlot = S.G.m_카드매니저.m_BadakClosedSlot;
	BadakOpenedSlot 		m_BadakOpenedSlot = S.G.m_카드매니저.m_BadakOpenedSlot;
	UserClosedSlot			m_UserClosedSlot = S.G.m_카드매니저.m_UserClosedSlot;
	UserClosedSlot			m_ComClosedSlot = S.G.m_카드매니저.m_ComClosedSlot;
	
	/**
	 * These are running counts of cards dealt to each destination. Each deal uses the current
	 * value as the target index and then increments it, so floor indices run 0 to 7 and each hand
	 * runs 0 to 9.
	 */
	int 		m_iBadakCard = 0;
	int 		m_iUserCard = 0;
	int 		m_iComCard = 0;
	
	/**
	 * Only UserCardGet reads this flag. While it is false, user cards come from a plain GetCard on
	 * the closed pile.
	 */
	boolean		m_bItemBonusPee = false;

	
	/**
	 * This speed is read once, here, and it spaces every deal step in this run.
	 */
	float		m_SendSpeed = Manager_uac8cuc784uc18dub3c4.GameReadyCardSend();
	
	public Effect_ud328ub3ccub9acuae30(Listener listener)
	{
		m_Listener = listener;
	}
	
	@Override
	public void onPause() 
	{
		if (m_bStart)
		{
			// Pauses only the stage sequence on this node. Card moves started through Effect.Start
			// run as separate effects and are not paused here.
			pauseSchedulerAndActions();
		}
	}
	
	@Override
	public void onResume() 
	{
		if (m_bStart)
		{
			resumeSchedulerAndActions();	
		}
	}

	@Override
	public void onStart() 
	{
		super.onStart();
		BadakCardSort();
	}
	
	public void BadakCardSort()
	{
		CCDelayTime delay = CCDelayTime.action(Manager_uac8cuc784uc18dub3c4.GameReadySortDelay());
		CCCallFunc select = CCCallFunc.action(this, "BadakRandomPosition");
		
		// The sequence does three shuffles with a delay after each, then the move to the pile,
		// then a delay so that move can finish, and then hands over to BadakClosedCardGet.
		CCSequence action = CCSequence.actions(
					select,delay,
					select,delay,
					select,delay,
					CCCallFunc.action(this, "BadakCardMove"),
					delay,
					CCCallFunc.action(this, "BadakClosedCardGet")
				);
		this.runAction(action);
	}
	
	public void BadakRandomPosition()
	{
		SoundPlayManager.fn_패_돌리기();
		m_BadakSortSlot.SetRandomPosition();
	}
	
	public void BadakCardMove()
	{
		SoundPlayManager.fn_패_돌리기();
		int cnt = m_BadakSortSlot.m_CardList.size();
		
		for (int i=0;i<cnt;i++)
		{
			Card _card = m_BadakSortSlot.m_CardList.get(i);

			// m_x and m_y are overwritten for each card. Each card stacks one CLOSED_CARD_DEPTH
			// below the previous one, so the card at index 2 aims at CLOSED_CARD_Y minus twice
			// that depth, before ConvertY is applied.
			m_x = BadakClosedSlot.CLOSED_CARD_X;
			m_y = Cocos2dManager.ConvertY(this, BadakClosedSlot.CLOSED_CARD_Y-(i*BadakClosedSlot.CLOSED_CARD_DEPTH));
			
			float speed = Manager_uac8cuc784uc18dub3c4.GameReadyBadakCardMove();

			
			CCSpawn action =CCSpawn.actions(CCMoveTo.action(speed, CGPoint.ccp(m_x, m_y)),
					CCRotateTo.action(speed,0.0f));
			_card.runAction(action);
		}
	}
	
	public void BadakClosedCardGet()
	{
		// The count is taken before the loop, so the loop runs once for each card that was in the
		// sort slot when it began.
		int cnt = m_BadakSortSlot.m_CardList.size();
		for (int i=0;i<cnt;i++)
		{
			Card _Card = m_BadakSortSlot.GetCard();
			m_BadakClosedSlot.AddCard(_Card);
		}
		
		// Dealing starts only after every card has been handed to the closed pile, because each
		// deal draws from it.
		BadakFirst();
	}
	
	//선이 바닥패에게
	public void BadakFirst()
	{
		S.G.TestCardShuffle();
		
		//어떤 메소드를 실행할지 고유값에 따라 정해준다.
		String _MethodString = S.G.m_i현재게임선==D.USER.컴?"UserFirst":"ComFirst";
		

		CCDelayTime _delay = CCDelayTime.action(m_SendSpeed);
		CCCallFunc select = CCCallFunc.action(this, "BadakCardGet");
		
		// Each draw is followed by an m_SendSpeed delay so the cards go out staggered. The final
		// call starts the next stage, chosen above.
		CCSequence action = CCSequence.actions(
					select,_delay,
					select,_delay,
					select,_delay,
					select,_delay,
					CCCallFunc.action(this, _MethodString)
				);
		this.runAction(action);
	}
	
	public void BadakSecond()
	{
		//어떤 메소드를 실행할지 고유값에 따라 정해준다.
		String _MethodString = S.G.m_i현재게임선==D.USER.컴?"UserSecond":"ComSecond";
		

		CCDelayTime _delay = CCDelayTime.action(m_SendSpeed);
		CCCallFunc select = CCCallFunc.action(this, "BadakCardGet");
		
		CCSequence action = CCSequence.actions(
					select,_delay,
					select,_delay,
					select,_delay,
					select,_delay,
					CCCallFunc.action(this, _MethodString)
				);
		this.runAction(action);
	}
	
	public void BadakCardGet()
	{
		final Card _card = m_BadakClosedSlot.GetCard();
		// The slot index is captured in a final local before the move starts. This lets the
		// listener place the card in its own slot even after later deals have advanced the
		// counter.
		final int iSlot = m_iBadakCard++;
		
		SoundPlayManager.fn_패_이동();
		Effect.Start(new Effect_uc720uc800uc190ud328_ubc14ub2e5uc73cub85c_uc774ub3d9(_card, iSlot,new Listener() {
			@Override
			public void onComplete() {
				// The card joins the opened slot only when its move finishes, not at the moment it
				// is drawn.
				m_BadakOpenedSlot.AddCard(_card, iSlot);
			}
		}));
	}
	
	//선이 컴퓨터에게
	public void ComFirst()
	{
		//어떤 메소드를 실행할지 고유값에 따라 정해준다.
		String _MethodString = S.G.m_i현재게임선==D.USER.컴?"BadakSecond":"UserFirst";

		// After five computer cards, the next stage is BadakSecond when the user hand was dealt
		// first in this order; otherwise it is UserFirst.
		CCDelayTime _delay = CCDelayTime.action(m_SendSpeed);
		CCCallFunc  select = CCCallFunc.action(this, "ComCardGet");
		
		CCSequence action = CCSequence.actions(
					select,_delay,
					select,_delay,
					select,_delay,
					select,_delay,
					select,_delay,
					CCCallFunc.action(this, _MethodString)
				);
		this.runAction(action);
	}
	
	public void ComSecond()
	{
		//어떤 메소드를 실행할지 고유값에 따라 정해준다.
		String _MethodString = S.G.m_i현재게임선==D.USER.컴?"ReadyEnd":"UserSecond";

		CCDelayTime _delay = CCDelayTime.action(m_SendSpeed);
		CCCallFunc  select = CCCallFunc.action(this, "ComCardGet");
		
		CCSequence action = CCSequence.actions(
					select,_delay,
					select,_delay,
					select,_delay,
					select,_delay,
					select,_delay,
					CCCallFunc.action(this, _MethodString)
				);
		this.runAction(action);
	}
	
	public void ComCardGet()
	{
		final Card _card = m_BadakClosedSlot.GetCard();
		// The point index is the counter's value before the increment, so the first computer card
		// uses point 0.
		CGPoint point = m_ComClosedSlot.GetAddCardPoint(m_iComCard++);
		
		// This uses the same move effect class as the user hand. The card is added to
		// m_ComClosedSlot only when it arrives.
		Effect.Start(new Effect_ubc14ub2e5uae30ub9acud328_uc720uc800uc190ud328ub85c_uc774ub3d9(_card, point,new Listener() {
			
			@Override
			public void onComplete() 
			{
				m_ComClosedSlot.AddCard(_card);
			}
		}));
	}
	
	
	//선이 유저에게
	public void UserFirst()
	{
		//어떤 메소드를 실행할지 고유값에 따라 정해준다.
		String _MethodString = S.G.m_i현재게임선==D.USER.컴?"ComFirst":"BadakSecond";

		CCDelayTime _delay = CCDelayTime.action(m_SendSpeed);
		CCCallFunc  select = CCCallFunc.action(this, "UserCardGet");
		
		CCSequence action = CCSequence.actions(
					select,_delay,
					select,_delay,
					select,_delay,
					select,_delay,
					select,_delay,
					CCCallFunc.action(this, _MethodString)
				);
		this.runAction(action);
	}
	
	public void UserSecond()
	{
		//어떤 메소드를 실행할지 고유값에 따라 정해준다.
		String _MethodString = S.G.m_i현재게임선==D.USER.컴?"ComSecond":"ReadyEnd";

		CCDelayTime _delay = CCDelayTime.action(m_SendSpeed);
		CCCallFunc  select = CCCallFunc.action(this, "UserCardGet");
		
		CCSequence action = CCSequence.actions(
					select,_delay,
					select,_delay,
					select,_delay,
					select,_delay,
					select,_delay,
					CCCallFunc.action(this, _MethodString)
				);
		this.runAction(action);
	}
	
	public void UserCardGet()
	{
		final Card _card;
		//아이템 발동중이고 카드를 떼어야 한다면
		if (m_bItemBonusPee)
		{
			//자신의 두번째 덱에 가져간다.
			if (m_iUserCard==8)
			{
				//보너스패로 바꾸기위해 카드를 바닥패에서 가져온다.
				Card _itemCard = m_BadakClosedSlot.m_CardItemList.get(0);
				//바닥패에서 필요한 카드를 가져온다.
				m_BadakClosedSlot.AddCard(_itemCard);
				//바뀐카드를 가져온다.
				_card = m_BadakClosedSlot.GetCard();
			}
			//자신의 3번째덱에 가져간다.
			else
			{
				//보너스패로 바꾸기위해 카드를 바닥패에서 가져온다.
				Card _itemCard = m_BadakClosedSlot.m_CardItemList.get(1);
				//바닥패에서 필요한 카드를 가져온다.
				m_BadakClosedSlot.AddCard(_itemCard);
				//바뀐카드를 가져온다.
				_card = m_BadakClosedSlot.GetCard();
			}
		}
		else
		{
			_card = m_BadakClosedSlot.GetCard();
		}
		
		// The target point is fixed now, before the asynchronous move, so the listener's AddCard
		// matches the point the card flew to.
		CGPoint _point = m_UserClosedSlot.GetAddCardPoint(m_iUserCard++);
		
		
		Effect.Start(new Effect_ubc14ub2e5uae30ub9acud328_uc720uc800uc190ud328ub85c_uc774ub3d9(_card, _point,new Listener() 
		{
			@Override
			public void onComplete() 
			{
				m_UserClosedSlot.AddCard(_card);
			}
		}));
	}
	
	public void ReadyEnd()
	{
		// As the last stage, this waits for the GameReadyEnd duration and then calls onEnd.
		CCDelayTime _Time = CCDelayTime.action(Manager_uac8cuc784uc18dub3c4.GameReadyEnd());
		CCCallFunc _End = CCCallFunc.action(this, "onEnd");

		CCSequence _Action = CCSequence.actions
				(
					_Time,_End
				);
		this.runAction(_Action);
	}
	
}

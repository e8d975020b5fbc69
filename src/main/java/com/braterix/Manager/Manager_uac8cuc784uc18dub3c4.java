/*
 * Turns base animation and delay timings into durations scaled by the current game speed. Nearly
 * every accessor passes a fixed base value through GetSpeed. GetSpeed reads the S.G.m_b초고속 flag
 * and the shared AceHelper.m_iGameSpeed on each call, so a change to either setting applies to the
 * next value returned, with no reset needed. The last few accessors return fixed values that
 * ignore speed.
 */
package com.braterix.Manager;

import com.vallenix.Assist.AceHelper;
import com.braterix.Assist.S;

public final class Manager_uac8cuc784uc18dub3c4
{
	/**
	 * Multipliers applied by GetSpeed. A smaller factor gives a shorter duration, so higher speed
	 * settings play faster. SPEED_4 is also used for the flag case and for any unmatched speed.
	 */
	public static final float SPEED_2 = 0.7f;
	public static final float SPEED_3 = 0.4f;
	public static final float SPEED_4 = 0.2f;
	
	/**
	 * Checks run in order, so the S.G.m_b초고속 flag wins over any game speed and uses the smallest
	 * factor. Speed 1 returns the base unchanged. Any speed other than 1, 2 or 3, including 0 or
	 * negative values, falls through to SPEED_4. Example: a base of 1.0 gives 1.0, 0.7, 0.4 and
	 * 0.2 for speeds 1 to 4.
	 */
	public static float GetSpeed(float timer)
	{
		if(S.G.m_b초고속)
			return timer * SPEED_4;
		
		if(AceHelper.m_iGameSpeed == 1)
			return timer;
		
		if(AceHelper.m_iGameSpeed == 2)
			return timer * SPEED_2;
		
		if(AceHelper.m_iGameSpeed == 3)
			return timer * SPEED_3;
		
		return timer * SPEED_4;
	}
	
	/**
	 * Each accessor passes its own base value, and the result is recomputed on every call. For
	 * example, GameReadyEnd gives 0.3 at speed 1 and about 0.12 at speed 3.
	 */
	public static float GameReadyCardSend() { return GetSpeed(0.1f); }
	
	public static float GameReadyEnd() { return GetSpeed(0.3f); }
	public static float BadakClosedCardTurn() { return GetSpeed(0.15f); }
	public static float BadakClosedCardTurnDelay() { return GetSpeed(0.2f); }
	public static float BadakClosedToUserClosed() { return GetSpeed(0.15f); }
	
	//	손패에서 카드 제거하는 시간
	public static float SelectCardPutDown() { return GetSpeed(0.05f); }  
	
	//	바닥에서 다른 패 없을 경우
	public static float SelectCardPutDownNone() { return GetSpeed(0.1f); }
	
	//	바닥에서 패 여러개일 경우
	public static float BadakOpenedAddAnimation() { return GetSpeed(0.1f); }
	public static float CardToUserOpened() { return GetSpeed(0.15f); }
	
	public static float ComClosedGet() { return GetSpeed(0.15f); }
	
	public static float UserClosedGet() { return GetSpeed(0.15f); }
	public static float UserClosedGetDelay() { return GetSpeed(0.2f); }
	
	public static float SelectBonusCardPutDown() { return GetSpeed(0.15f); }
	
	public static float BombCardMove() { return GetSpeed(0.15f); }
	public static float BombCardMoveDelay() { return GetSpeed(0.2f); }
	
	public static float ShakeDelay() { return GetSpeed(0.2f); }
	
	/**
	 * Most event pairs split a short 0.1 step from a longer hold. A 1.0 hold shrinks to 0.7, 0.4
	 * or 0.2 as speed rises.
	 */
	public static float JJok() { return GetSpeed(0.1f); }
	public static float JJokDelay() { return GetSpeed(1.0f); }
	
	public static float BBuk() { return GetSpeed(0.1f); }
	public static float BBukDelay() { return GetSpeed(1.0f); }
	
	public static float JaBBuk() { return GetSpeed(0.1f); }
	public static float JaBBukDelay1() { return GetSpeed(1.0f); }
	public static float JaBBukDelay2() { return GetSpeed(0.5f); }
	
	public static float SSakssl() { return GetSpeed(0.1f); }
	public static float SSaksslDelay1() { return GetSpeed(1.0f); }
	public static float SSaksslDelay2() { return GetSpeed(0.5f); }
	
	public static float DDadak() { return GetSpeed(0.1f); }
	public static float DDadakDelay() { return GetSpeed(1.0f); }
	
	public static float Bisang() { return GetSpeed(0.1f); }
	public static float BisangDelay() { return GetSpeed(1.0f); }
	
	public static float ChongTong() { return GetSpeed(0.1f); }
	public static float ChongTongDelay() { return GetSpeed(1.5f); }
	
	public static float Nagari() { return GetSpeed(0.1f); }
	public static float NagariDelay() { return GetSpeed(1.5f); }
	
	public static float Pet() { return GetSpeed(0.5f); }
	public static float Dan()  { return GetSpeed(0.1f); }
	public static float DanDelay()  { return GetSpeed(1.0f); }
	/**
	 * Dan and Godori share the same two-step item timings, 0.25 then 0.90 before scaling.
	 */
	public static float DanItemStep1Delay() { return GetSpeed(0.25f); }
	public static float DanItemStep2Delay() { return GetSpeed(0.90f); }
	public static float Godori() { return GetSpeed(0.1f); }
	public static float GodoriDelay() { return GetSpeed(1.0f); }
	public static float GodoriItemStep1Delay() { return GetSpeed(0.25f); }
	public static float GodoriItemStep2Delay() { return GetSpeed(0.90f); }
	
	/**
	 * Go and Stop share one three-step pattern of 0.1, 1.5 and 0.25. At speed 2 the long middle
	 * step becomes 1.05.
	 */
	public static float GoStep1() { return GetSpeed(0.1f); }
	public static float GoStep2() { return GetSpeed(1.5f); }
	public static float GoStep3() { return GetSpeed(0.25f); }
	
	public static float StopStep1() { return GetSpeed(0.1f); }
	public static float StopStep2() { return GetSpeed(1.5f); }
	public static float StopStep3() { return GetSpeed(0.25f); }
	
	public static float GwangStep1() { return GetSpeed(0.1f); }
	public static float GwangStep2() { return GetSpeed(1.0f); }
	public static float GwangStep3() { return GetSpeed(0.1f); }
	
	public static float Defense() { return GetSpeed(0.3f); }
	public static float DefenseAnimation() { return GetSpeed(1.0f); }
	public static float DefenseDelay() { return GetSpeed(0.2f); }

	public static float SmogAnimation() { return GetSpeed(0.5f); }

	public static float MissionComplete() { return GetSpeed(0.5f); }
	public static float MissionCompleteDelay() { return GetSpeed(0.2f); }

	public static float ViewModeChange() { return GetSpeed(0.15f); }
	
	public static float PlusScore() { return GetSpeed(0.5f); }
	public static float PlusScoreDelay() { return GetSpeed(0.2f); }

	/**
	 * The values from here on skip GetSpeed, so they stay the same at every game speed and also
	 * when the S.G.m_b초고속 flag is set.
	 */
	public static float GameReadyBadakCardMove() { return 0.3f; }
	public static float GameReadySortDelay() { return 0.3f; }

	public static float PopupSpeed() { return 0.4f; }
	public static float Shake() { return 0.1f; }	// 게임 속도와 무관하게 0.1로 고정
}

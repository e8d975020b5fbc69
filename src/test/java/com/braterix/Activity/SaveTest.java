/*
 * Changes settings through the main scene's settings popup and sets level, money, records and
 * achievement state directly, then closes the activity. It then starts over as a new process with
 * speed and sound set to other values, and checks that the next launch reads each value back.
 */
package com.braterix.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braterix.AppHost;
import com.braterix.Assist.S;
import com.vallenix.Assist.AceHelper;

import org.junit.Test;

public class SaveTest extends AppHost
{
	@Test
	public void LevelMoneyRecordsSettingsAndAchievementsAreReadBackAtTheNextLaunch() throws Exception
	{
		launch();
		idle(3);
		// Opens settings; the taps then pick speed 3, background 2 and sound off, and close the
		// popup.
		tap(378, 728);
		idle(1);
		tap(210, 251);
		tap(343, 311);
		tap(343, 371);
		tap(240, 480);
		S.G.m_i유저레벨 = 5;
		// Reading back 12345 means the launch started the balance at 10000, plus this 2345.
		S.G.fn_Add유저머니(2345);
		S.G.m_i승리기록 = 4;
		S.G.m_i최다연승 = 3;
		S.G.m_l최고획득금액 = 9000;
		S.Achievement_2.등록기록(1);
		S.Achievement_2.m_업적[2] = 4;
		close();

		// The settings a new process starts with.
		newProcess();
		AceHelper.m_iGameSpeed = 2;
		AceHelper.m_bSound = true;
		launch();
		idle(3);
		assertEquals(3, AceHelper.m_iGameSpeed);
		assertEquals(2, S.G.m_i배경설정2);
		assertFalse(AceHelper.m_bSound);
		assertEquals(5, S.G.m_i유저레벨);
		assertEquals(12345, S.G.fn_Get유저머니());
		assertEquals(4, S.G.m_i승리기록);
		assertEquals(3, S.G.m_i최다연승);
		assertEquals(9000, S.G.m_l최고획득금액);
		assertTrue(S.Achievement_2.등록(1));
		// 스텝(3) reads back the 4 put in m_업적[2].
		assertEquals(4, S.Achievement_2.스텝(3));
	}
}

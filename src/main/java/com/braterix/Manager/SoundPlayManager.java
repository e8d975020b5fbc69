/*
 * Maps game events to sound effects played through Sound.PlayEffect, and stores the popup and
 * button sound IDs in AceHelper. Several event methods play nothing, and some share a sound:
 * fn_총통, fn_나가리 and fn_밀기 all play eff_notice. Score-type events go through fn_이펙트, which keeps a
 * rising counter for each side in m_iUserIndex and m_iComIndex. fn_게임시작 resets both counters,
 * which restarts that sequence.
 */
package com.braterix.Manager;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Sound;
import com.braterix.Assist.D;
import com.braterix.gostop_free.R;

public final class SoundPlayManager {
	/**
	 * Step counters for fn_이펙트. fn_이펙트 caps them at 9, and they keep their values across calls
	 * until fn_게임시작 resets them.
	 */
	public static int m_iComIndex;
	public static int m_iUserIndex;
	/**
	 * These two methods only store resource IDs in AceHelper; nothing is played here.
	 */
	public static void SetPopupResID() {AceHelper.m_iPopupSoundResID = R.raw.eff_popup;}
	public static void SetButtonResID() {AceHelper.m_iButtonSoundResID = R.raw.eff_button;}
	public static void fn_버튼() {
		Sound.PlayEffect(R.raw.eff_button);
	}

	public static void fn_패_기본() {
		Sound.PlayEffect(R.raw.eff_card_basic);
	}

	public static void fn_패_강함() {
		Sound.PlayEffect(R.raw.eff_card_strong);
	}

	public static void fn_패_빈곳() {
		Sound.PlayEffect(R.raw.eff_card_empty);
	}

	public static void fn_패_이동() {
		Sound.PlayEffect(R.raw.eff_card_move);
	}

	/**
	 * Plays the same sound as fn_패_이동.
	 */
	public static void fn_패_돌리기() {
		Sound.PlayEffect(R.raw.eff_card_move);
	}

	public static void fn_게임시작() {
		m_iComIndex = 0;
		m_iUserIndex = 0;
	}

	public static void fn_내턴() {
		Sound.PlayEffect(R.raw.eff_turn);
	}

	public static void fn_배경음() {
	}

	public static void fn_배경음_중지() {
	}

	public static void fn_레벨업() {

	}

	/**
	 * The player and type arguments are ignored, so every call plays the same sound.
	 */
	public static void fn_뻑(int player, int type) {
		Sound.PlayEffect(R.raw.eff_bbuk);
	}

	public static void fn_폭탄(int player) {
	}

	public static void fn_비상(int player) {
		Sound.PlayEffect(R.raw.eff_bisang);
	}

	public static void fn_총통(int player) {
		Sound.PlayEffect(R.raw.eff_notice);
	}

	/**
	 * fn_초단, fn_청단, fn_홍단, fn_고, fn_고도리 and fn_광 all call fn_이펙트. Each call adds one step to the
	 * calling side's rising sequence, and their extra arguments are ignored.
	 */
	public static void fn_초단(int player) {
		fn_이펙트(player);
	}

	public static void fn_청단(int player) {
		fn_이펙트(player);
	}

	public static void fn_홍단(int player) {
		fn_이펙트(player);
	}

	public static void fn_따닥(int player) {
		Sound.PlayEffect(R.raw.eff_ddadak);
	}

	public static void fn_고(int player, int goCount) { fn_이펙트(player); }

	public static void fn_고도리(int player) { fn_이펙트(player);	}

	public static void fn_광(int player, int type) { fn_이펙트(player); }

	public static void fn_피뺏기(int player, int peeScore) {
	}

	public static void fn_자뻑(int player) {
		Sound.PlayEffect(R.raw.eff_jabbuk);
	}

	public static void fn_쪽(int player) {
		Sound.PlayEffect(R.raw.eff_jjok);
	}

	public static void fn_나가리(int player) {
		Sound.PlayEffect(R.raw.eff_notice);
	}

	public static void fn_밀기() {
		Sound.PlayEffect(R.raw.eff_notice);
	}

	public static void fn_흔들기(int player) {
		Sound.PlayEffect(R.raw.eff_shake);
	}

	public static void fn_싹슬(int player) {
		Sound.PlayEffect(R.raw.eff_ssakssl);
	}

	public static void fn_스톱(int player) {
		Sound.PlayEffect(R.raw.eff_stop);
	}

	public static void fn_승() {
		Sound.PlayEffect(R.raw.eff_result_win);
	}

	public static void fn_패() {
		Sound.PlayEffect(R.raw.eff_result_lose);
	}

	public static void fn_신기록() {
		Sound.PlayEffect(R.raw.eff_result_new);
	}

	public static void fn_패_뒤집기() {

	}

	public static void fn_바닥보너스패뒤집기(int player) {

	}

	public static void fn_손패보너스패내기(int player) {

	}

	public static void fn_못먹음(int player) {

	}

	// 플레이어별 득점 횟수에 따라 점점 높아지는 효과음을 재생한다 (최대 9단계)
	public static void fn_이펙트(int player) {
		int index = 0;
		// The user side uses the user counter; every other value counts as the computer.
		if (player == D.USER.유저) {
			m_iUserIndex++;
			if (m_iUserIndex > 9)
				m_iUserIndex = 9;

			index = m_iUserIndex;
		} else {
			m_iComIndex++;
			if (m_iComIndex > 9)
				m_iComIndex = 9;

			index = m_iComIndex;
		}

		// Example: after fn_게임시작, the user's first three calls play eff_score1, eff_score2 and
		// eff_score3. From the ninth call on the counter stays at 9, so eff_score9 repeats. An
		// index outside 1 to 9 matches no case and plays nothing.
		switch (index) {
		case 1: Sound.PlayEffect(R.raw.eff_score1); break;
		case 2: Sound.PlayEffect(R.raw.eff_score2); break;
		case 3: Sound.PlayEffect(R.raw.eff_score3); break;
		case 4: Sound.PlayEffect(R.raw.eff_score4); break;
		case 5: Sound.PlayEffect(R.raw.eff_score5); break;
		case 6: Sound.PlayEffect(R.raw.eff_score6); break;
		case 7: Sound.PlayEffect(R.raw.eff_score7); break;
		case 8: Sound.PlayEffect(R.raw.eff_score8); break;
		case 9: Sound.PlayEffect(R.raw.eff_score9); break;
		}
			
	}

}

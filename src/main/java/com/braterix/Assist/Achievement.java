/*
 * Keeps one shared record of 업적수 achievements in two parallel int arrays indexed by achievement
 * number minus one: m_업적 holds step counts or a local unlock flag, and m_등록 holds a registered
 * flag. Load and Save persist both arrays through TextPref_UTF8, and SyncAchievementSteps
 * overwrites them with values from S.MainActivity once LoadAchievements completes. One-shot checks
 * set the local flag when their condition holds, then keep calling RegisterUnlock until it returns
 * true. Stepped checks go through 스텝추가, which sends only the shortfall.
 */
package com.braterix.Assist;

import com.vallenix.Framework.Listener;
import com.vallenix.Framework.TextPref_UTF8;

public class Achievement
{
	/**
	 * Read only by the constructor and SyncAchievementSteps, so changing it after construction
	 * does not resize the arrays.
	 */
	public int 업적수 = 14;

	/**
	 * Created on the first GetInstance call; later calls return the same object.
	 */
	private static Achievement m_instance = null;
	public static final String SAVE_FILENAME = "achievement.pref";

	public int[] m_업적;
	public int[] m_등록;
	
	public boolean m_bLoadSaveFile;
	
	public Achievement()
	{
		m_업적 = new int [업적수];
		m_등록 = new int [업적수];
	}
	
	public static Achievement GetInstance()
	{
        if (m_instance == null)
        	m_instance = new Achievement();

        return m_instance;
	}  
	
	// 설정을 불러온다.
	public void Load() 
	{
		// Set first so that any Save after this writes to the file instead of loading.
		m_bLoadSaveFile = true;

		TextPref_UTF8 TP = new TextPref_UTF8(SAVE_FILENAME);
		
		TP.Ready();
		
		// Keys run from am_업적0 to am_업적13 with a zero-based index, and a missing key reads as 0.
		for(int i=0 ;i<m_업적.length ;i++)
			m_업적[i] = TP.ReadInt("am_업적"+String.valueOf(i), 0);
		for(int i=0 ;i<m_등록.length ;i++)
			m_등록[i] = TP.ReadInt("am_등록"+String.valueOf(i), 0);
		
		TP.EndReady();
	}
	
	// 설정을 저장한다.
	public void Save()
	{
		// Before any Load, this replaces the in-memory values with the stored ones (0 for missing
		// keys) and writes nothing.
		if (!m_bLoadSaveFile) {Load(); return;} // 첫 플레이 대비.
		
		TextPref_UTF8 pref = new TextPref_UTF8(SAVE_FILENAME);
		
		pref.ReadyWrite();
		
		for(int i=0 ;i<m_업적.length ;i++)
			pref.WriteInt("am_업적"+String.valueOf(i), m_업적[i]);
		for(int i=0 ;i<m_등록.length ;i++)
			pref.WriteInt("am_등록"+String.valueOf(i), m_등록[i]);
		
		pref.CommitWrite();
	}
	
	public void SyncAchievementSteps() 
	{
		S.MainActivity.LoadAchievements(new Listener() {
			@Override
			public void onComplete()  
			{
				// Numbers 3, 5, 6, 8, 10, 11 and 13 are the ones fed by 스텝추가 and sync their step
				// counts into m_업적. Every other number syncs a 1 or 0 into m_등록, passing the
				// current flag as the second argument.
				for(int i=1 ;i<=업적수 ;i++)
				{
					switch (i)
					{
						case 3:
						case 8:
						case 13:
						case 5:
						case 6:
						case 10:
						case 11:	m_업적[i-1] = S.MainActivity.GetCurrentSteps(i, m_업적[i-1]); break;
						default:	m_등록[i-1] = (S.MainActivity.GetCurrentUnlockState(i, m_등록[i-1]>0)? 1 : 0); break;
					}
				}
			}
		});
	}	
	
	public boolean RegisterUnlock(int 업적번호) 
    {
		return S.MainActivity.RegisterUnlock(업적번호);
	}
	public boolean RegisterStep(int 업적번호, int 추가스텝) 
    {
		return S.MainActivity.RegisterStep(업적번호, 추가스텝);
	}
	
	/**
	 * Numbers are one-based, so 0 or anything above 업적수 throws ArrayIndexOutOfBoundsException here
	 * and in the accessors below.
	 */
	public boolean 언락(int 업적번호)
	{
		return (m_업적[업적번호-1] > 0);
	}
	public void 언락기록(int 업적번호)
	{
		m_업적[업적번호-1] = 1;
	}
	public boolean 등록(int 업적번호)
	{
		return (m_등록[업적번호-1] > 0);
	}
	public void 등록기록(int 업적번호)
	{
		m_등록[업적번호-1] = 1;
	}
	public int 스텝(int 업적번호)
	{
		return m_업적[업적번호-1];
	}
	/**
	 * 추가스텝 is a target total, not an increment. For example, with max 10, target 13 and current 4,
	 * the target is clamped to 10 and 6 is sent. On true the count becomes 10; on false it stays 4
	 * and the next call retries.
	 */
	public void 스텝추가(int 업적번호, int 최대스텝, int 추가스텝) 
	{
		if (추가스텝 > 최대스텝)
			추가스텝 = 최대스텝;
			
		int 현재스텝 = 스텝(업적번호);
		if (추가스텝 > 현재스텝) 
        {
			int 부족스텝 = 추가스텝 - 현재스텝;
			if (RegisterStep(업적번호, 부족스텝)) 
            {
				m_업적[업적번호-1] += 부족스텝;
			}
		}
	}	
	
	public void fn_업적01_첫승() 
    {
		if (등록(1)) return;
		// The local flag stays set even if registration fails, so a later call retries even when
		// the condition no longer holds.
		if (S.G.m_i승리기록 >= 1) 언락기록(1);
		if (언락(1)) 
        {
			if (RegisterUnlock(1)) 등록기록(1);
		}
	}	
	public void fn_업적02_첫번째상대파산() 
    {
		if (등록(2)) return;
		if (S.G.m_i유저레벨 > 1) 언락기록(2);
		if (언락(2)) 
        {
			if (RegisterUnlock(2)) 등록기록(2);
		}
	}	
	public void fn_업적03_10승달성() 
    {
		스텝추가(3, 10, S.G.m_i승리기록);
	}	
	
	public void fn_업적04_재산10만냥돌파() 
    {
		if (등록(4)) return;
		if (S.G.fn_Get유저머니() >= 100000) 언락기록(4);
		if (언락(4)) 
        {
			if (RegisterUnlock(4)) 등록기록(4);
		}
	}	
	public void fn_업적05_100승달성() 
    {
		스텝추가(5, 100, S.G.m_i승리기록);
	}	
	public void fn_업적06_레벨10달성() 
    {
		스텝추가(6, 10, S.G.m_i유저레벨);
	}	
	public void fn_업적07_재산100만냥돌파() 
    {
		if (등록(7)) return;
		if (S.G.fn_Get유저머니() >= 1000000) 언락기록(7);
		if (언락(7)) 
        {
			if (RegisterUnlock(7)) 등록기록(7);
		}
	}	
	public void fn_업적08_1000승달성() 
    {
		스텝추가(8, 1000, S.G.m_i승리기록);
	}	
	public void fn_업적09_재산1000만냥돌파() 
    {
		if (등록(9)) return;
		if (S.G.fn_Get유저머니() >= 10000000) 언락기록(9);
		if (언락(9)) 
        {
			if (RegisterUnlock(9)) 등록기록(9);
		}
	}	
	public void fn_업적10_레벨100달성() 
    {
		스텝추가(10, 100, S.G.m_i유저레벨);
	}	
	public void fn_업적11_10000승달성() 
    {
		스텝추가(11, 10000, S.G.m_i승리기록);
	}	
	public void fn_업적12_재산1억냥돌파() 
    {
		if (등록(12)) return;
		if (S.G.fn_Get유저머니() >= 100000000) 언락기록(12);
		if (언락(12)) 
        {
			if (RegisterUnlock(12)) 등록기록(12);
		}
	}	
	public void fn_업적13_레벨1000달성() 
    {
		스텝추가(13, 1000, S.G.m_i유저레벨);
	}	
	public void fn_업적14_재산10억냥돌파() 
    {
		if (등록(14)) return;
		if (S.G.fn_Get유저머니() >= 1000000000) 언락기록(14);
		if (언락(14)) 
        {
			if (RegisterUnlock(14)) 등록기록(14);
		}
	}	
	
}

/*
 * Holds the game's shared state as one lazily created instance: its popup, action and effect
 * managers, both players' money, records, settings and stake. fn_세이브파일로드 reads the save file into
 * these fields, and fn_세이브파일저장 writes them back under keys spelled like the fields. Money changes
 * go through the fn_Add/fn_Del methods, which keep each balance between 0 and 머니최대값, while m_l획득머니
 * tracks the user's net result. fn_유저레벨업 chains the stake, computer money and difficulty updates,
 * then saves.
 */
package com.braterix.Assist;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.TextPref_UTF8;
import com.vallenix.Manager.ActionManager;
import com.vallenix.Manager.EffectManager;
import com.vallenix.Manager.PopupManager;
import com.braterix.Game.CardSlotManager;
import com.braterix.Game.GameBackground;
import com.braterix.Game.GameManager;

import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public final class G
{
	private static G m_instance = null; 
	/**
	 * Upper bound that fn_Add유저머니 and fn_Add컴머니 clamp balances to.
	 */
	public static final long 머니최대값 = 9000000000000000000L;	
	

	private G() 
	{
	    super();
	    
		m_팝업매니저 = new PopupManager();
		m_액션매니저 = new ActionManager();
		m_이펙트매니저 = new EffectManager();
	}

	static public G GetInstance()
	{
		if(m_instance == null)
		{
			m_instance = new G();
		}
	    return m_instance;		
	}
	
	/**
	 * Nulls the managers but keeps m_instance, so after this, code that reaches the managers
	 * through GetInstance meets null fields.
	 */
	public void Destroy() 
	{
		m_팝업매니저.Destroy();
		m_팝업매니저 = null;
		
		m_액션매니저.Destroy();
		m_액션매니저 = null;
		
		m_이펙트매니저.Destroy();
		m_이펙트매니저 = null;
	}
	
	public GameBackground m_게임백그라운드;
	public CardSlotManager m_카드매니저;
	public GameManager m_유저게임매니저;
	public GameManager m_컴게임매니저;
	
	public int m_i총통카드번호;
	public boolean m_b총통;
	public boolean m_b쓰리뻑;
	public int m_i밀기횟수;
	public int m_i나가리횟수;
	
	public PopupManager m_팝업매니저;
	public ActionManager m_액션매니저;
	public EffectManager m_이펙트매니저;
	
	public boolean m_b유저승리;
	public boolean m_b유저파산;
	public boolean m_b컴승리;
	public boolean m_b컴파산;
	//게임종료
	public long m_l게임결과총점수;
	public long m_l게임결과점수;
	public long m_l게임결과획득머니;
	public long m_l게임결과배수;
	public long m_l게임결과밀기배수;
	
	
	public void fn_세이브파일로드()
	{
		// Set before reading so that fn_세이브파일저장 knows a load has happened.
		AceHelper.m_bLoadSaveFile = true;
		TextPref_UTF8 utf = new TextPref_UTF8(D.BASE.세이브_파일명);		
		utf.Ready();
		fn_데이터로드(utf);
		utf.EndReady();
		
	    S.Achievement_2.Load();	
	}
	
	private void fn_데이터로드(TextPref_UTF8 utf)
	{
		// With no stored m_sUID, the value from S.U.GetUUID() is used and gets persisted on the
		// next save.
		AceHelper.m_sUID = utf.ReadString("m_sUID", null);
		if(AceHelper.m_sUID == null)
		{
			AceHelper.m_sUID = S.U.GetUUID();
		}
		AceHelper.m_iSaveVer = utf.ReadInt("m_iSaveVer", 0);
		AceHelper.m_bMessageAlarm = utf.ReadBoolean("m_bMessageAlarm", true);
		AceHelper.m_bSound = utf.ReadBoolean("m_bSound", true);
		AceHelper.m_bBGM = utf.ReadBoolean("m_bBGM", true);
		AceHelper.m_bVibrate = utf.ReadBoolean("m_bVibrate", true);
		AceHelper.m_bReview = utf.ReadBoolean("m_bReview", false);
		
		AceHelper.m_iGameSpeed = utf.ReadInt("m_iGameSpeed", 2);
		m_i유저레벨 = utf.ReadInt("m_i유저레벨", 1);
		m_i점당판돈 = utf.ReadInt("m_i점당판돈", 100);
		m_l유저머니 = utf.ReadLong("m_l유저머니", 10000L);
		m_l컴머니 = utf.ReadLong("m_l컴머니", 10000L);
		m_i게임수기록 = utf.ReadInt("m_i게임수기록", 0);
		m_i승리기록 = utf.ReadInt("m_i승리기록", 0);
		m_i패배기록 = utf.ReadInt("m_i패배기록", 0);
		m_i현재연승 = utf.ReadInt("m_i현재연승", 0);
		m_i현재연패 = utf.ReadInt("m_i현재연패", 0);
		m_i최다연승 = utf.ReadInt("m_i최다연승", 0);
		m_l획득머니 = utf.ReadLong("m_l획득머니", 0);
		m_l최고획득점수 = utf.ReadLong("m_l최고획득점수", 0);
		m_l최고획득금액 = utf.ReadLong("m_l최고획득금액", 0);
		m_i배경설정2 = utf.ReadInt("m_i배경설정2", 1);
		m_b신기록 = utf.ReadBoolean("m_b신기록", false);
		m_i레벨난이도 = utf.ReadInt("m_i레벨난이도", 1);
		m_s레벨난이도 = utf.ReadString("m_s레벨난이도", "공원산책");
		m_l초고속시간 = utf.ReadLong("m_l초고속시간", 0);
		m_b초고속 	= utf.ReadBoolean("m_b초고속", false);
		// Defaults to true, so a save file without this key also triggers the one-time speed reset
		// below; the flag is then cleared and saved as false.
		m_b205UPDATE = utf.ReadBoolean("m_b205UPDATE", true);		
		// 한 번만 게임속도를 기본값으로 되돌림
		if(m_b205UPDATE)
		{
			m_b205UPDATE = false;
			AceHelper.m_iGameSpeed = 2;		
		}		
	}	

	public void fn_세이브파일저장()
	{
		// A save before any load reads the file instead and writes nothing, so in-memory defaults
		// never overwrite stored data.
		if(AceHelper.m_bLoadSaveFile == false)
		{			
			fn_세이브파일로드();
			return;	
		}
		
		TextPref_UTF8 utf = new TextPref_UTF8(D.BASE.세이브_파일명);
		utf.ReadyWrite();
		
		utf.WriteString("m_sUID", AceHelper.m_sUID);
		// The save version is always written as the build number, whatever m_iSaveVer was loaded as.
		utf.WriteInt("m_iSaveVer", Integer.parseInt(B.빌드넘버));
		
		utf.WriteBoolean("m_bMessageAlarm", AceHelper.m_bMessageAlarm);
		utf.WriteBoolean("m_bSound", AceHelper.m_bSound);
		utf.WriteBoolean("m_bBGM", AceHelper.m_bBGM);
		utf.WriteBoolean("m_bVibrate", AceHelper.m_bVibrate);
		utf.WriteBoolean("m_bReview", AceHelper.m_bReview);
		
		
		utf.WriteInt("m_iGameSpeed",AceHelper.m_iGameSpeed);
		
		utf.WriteInt("m_i유저레벨", m_i유저레벨);
		utf.WriteLong("m_i점당판돈", m_i점당판돈);
		utf.WriteLong("m_l유저머니", m_l유저머니);
		utf.WriteLong("m_l컴머니", m_l컴머니);
		utf.WriteInt("m_i게임수기록", m_i게임수기록);
		utf.WriteInt("m_i승리기록", m_i승리기록);
		utf.WriteInt("m_i패배기록", m_i패배기록);
		utf.WriteInt("m_i현재연승", m_i현재연승);
		utf.WriteInt("m_i현재연패", m_i현재연패);
		utf.WriteInt("m_i최다연승", m_i최다연승);
		utf.WriteLong("m_l획득머니", m_l획득머니);
		utf.WriteLong("m_l최고획득점수", m_l최고획득점수);
		utf.WriteLong("m_l최고획득금액", m_l최고획득금액);
		utf.WriteInt("m_i배경설정2", m_i배경설정2);
		utf.WriteBoolean("m_b신기록", m_b신기록);
		utf.WriteInt("m_i레벨난이도", m_i레벨난이도);
		utf.WriteString("m_s레벨난이도", m_s레벨난이도);
		
		utf.WriteLong("m_l초고속시간", m_l초고속시간);
		utf.WriteBoolean("m_b초고속", m_b초고속);
		
		utf.WriteBoolean("m_b205UPDATE", m_b205UPDATE);		
	
		utf.CommitWrite();
			
	    // Achievement data is saved after the main file is committed, mirroring the load order.
	    S.Achievement_2.Save();	
	}
	
	//사용자 데이터
	public int m_i유저레벨 = 1;
	public int m_i컴AI난이도;
	public int m_i현재게임선 = D.USER.유저;
	public int m_i현재턴유저 = D.USER.유저;
	public int m_i현재승리자 = D.USER.없음;
	public boolean m_b게임진행중;
	public boolean m_b터치입력가능 = true;
	public boolean m_b올인모드 = false;
	public boolean m_b자동치기 = false;
	
	public boolean m_b패리스트보기 = true;
	public boolean m_b유저패미니뷰모드 = false;
	public boolean m_b컴패숨기기 = false;
	
	public int m_i점당판돈 = 100;
	public long m_l획득머니;

	private long m_l유저머니 = 10000L;
	private long m_l컴머니 = 10000L;
	
	private long m_l유저복구머니;
	private long m_l컴복구머니;
	
	
	//기록관련
	public int m_i게임수기록;
	public int m_i승리기록;
	public int m_i패배기록;
	public int m_i현재연승;
	public int m_i현재연패;
	public int m_i최다연승;
	
	public boolean m_b최고획득금액;
	public long m_l최고획득금액;	
	
	public long m_l최고획득점수;
	public boolean m_b최다연승기록;
	
	public int m_i배경설정2 = 1;
	
	public boolean m_b신기록;
	
	public int m_i레벨난이도 = 1;
	public String m_s레벨난이도 = "공원산책";
	
	
	/**
	 * Field initializers run in textual order, so this copies the already set m_i점당판돈 and starts
	 * at 100.
	 */
	public int 	m_i이전점당판돈 = m_i점당판돈;	
	public long m_l초고속시간;
	public boolean m_b초고속;
	public boolean m_b205UPDATE = true;
	
	
	public void TestCardShuffle()
	{
	}
	
	public long fn_획득가능금액(long l돈)
	{
		return l돈;
	}	
	
	public long fn_Get유저머니()
	{
		return m_l유저머니;
	}
	
	public void fn_Add유저머니(long l돈)
	{
		// A balance already at the cap ignores further gains; otherwise the sum is clamped, e.g. a
		// gain that would pass 머니최대값 lands exactly on it.
		if(m_l유저머니 >= 머니최대값 ) return;
		m_l유저머니 += l돈;		
		if(m_l유저머니>머니최대값)
		{
			m_l유저머니 = 머니최대값;
		}
	} 
	
	public void fn_Del유저머니(long l돈)
	{
		// An empty balance stays at 0; otherwise, e.g. 500 minus 800 becomes 0 rather than -300.
		if(m_l유저머니<=0) return;
		
		m_l유저머니 -= l돈;		
		if(m_l유저머니<0)
		{
			m_l유저머니 = 0;
		}		
	} 	

	/**
	 * Moves the full stake from the computer to the user, with no cap at the computer's balance,
	 * and adds it to the net result.
	 */
	public long fn_Add유저승리머니(long l판돈)
	{
		fn_Add유저머니(l판돈);			
		fn_Del컴머니(l판돈);
		m_l획득머니 += l판돈;
		return l판돈;
	}
	
	public boolean fn_유저파산체크()
	{
		return m_l유저머니<=0;
	}
	
	public long fn_Get컴머니()
	{
		return m_l컴머니;
	}	

	public void fn_Set컴머니(long l돈)
	{
		m_l컴머니 = l돈;
	}	
	
	public void fn_Add컴머니(long l돈)
	{
		if(m_l컴머니 >= 머니최대값 ) return;		
		m_l컴머니 += l돈;		
		if(m_l컴머니>머니최대값)
		{
			m_l컴머니 = 머니최대값;
		}		
	} 	
	
	public void fn_Del컴머니(long l돈)
	{
		if(m_l컴머니<=0) return;
		m_l컴머니 -= l돈;
		if(m_l컴머니<0)
		{
			m_l컴머니 = 0;
		}
	}
	
	public long fn_Add컴승리머니(long l판돈)
	{
		long l유저내돈 = fn_Get유저머니();
		
		// 유저 보유금보다 많이 가져가지 않음
		if(l판돈 > l유저내돈)
		{ 		l판돈 = l유저내돈;	}
		fn_Add컴머니(l판돈);
		fn_Del유저머니(l판돈);
		// Only the capped amount counts, e.g. stake 5000 with the user holding 3000 moves 3000 and
		// lowers m_l획득머니 by 3000.
		m_l획득머니 -=l판돈;	
		return l판돈;
	}
	
	public boolean fn_컴파산체크()
	{
		return m_l컴머니<=0;
	}	
	
	public String fn_머니스트링(long money)
	{
		return String.format("%s냥", S.U.GetNumString(money, 2));
	}
	
	public String fn_숫자스트링(long number)
	{
		return S.U.GetNumString(number, 2);
	}
	
	public String fn_유저머니스트링()
	{
		return fn_머니스트링(m_l유저머니);
	}
	
	public String fn_컴머니스트링()
	{
		return fn_머니스트링(m_l컴머니);
	}
	
	public String fn_판돈스트링()
	{
		return fn_머니스트링(m_i점당판돈);
	}
	
	public String fn_유저복구머니스트링()
	{
		return fn_머니스트링(m_l유저복구머니);
	}
	
	/**
	 * Prefixes the sign explicitly and formats the magnitude, e.g. -1500 gives "-" plus the
	 * formatted 1500 plus "냥".
	 */
	public String fn_유저획득머니스트링()
	{
		String str;
		long absMoney;
		if(m_l획득머니 == 0)
		{
			str = "0냥";
		}
		else if(m_l획득머니 >0)
		{
			absMoney = Math.abs(m_l획득머니);
			str = String.format("+%s냥", S.U.GetNumString(absMoney, 2));
		}
		else
		{
			absMoney = Math.abs(m_l획득머니);
			str = String.format("-%s냥", S.U.GetNumString(absMoney, 2));
		}	
		
		return str;
	}
	
	public String fn_컴획득머니스트링()
	{
		// 유저 획득머니와 부호가 반대
		if(m_l획득머니 == 0)
		{
			return "0냥";
		}
		else if(m_l획득머니 >0)
		{
			return String.format("-%s냥", S.U.GetNumString(Math.abs(m_l획득머니), 2));
		}
		else
		{
			return String.format("+%s냥", S.U.GetNumString(Math.abs(m_l획득머니), 2));
		}		
	}	
	
	/**
	 * Snapshots both balances so fn_복구머니지급 can restore them; before any snapshot both restore
	 * values are 0.
	 */
	public void fn_복구머니기록()
	{		
		m_l유저복구머니 = m_l유저머니;
		m_l컴복구머니 = m_l컴머니;
	}
	
	public void fn_복구머니지급()
	{		
		m_l유저머니 = m_l유저복구머니;
		m_l컴머니 = m_l컴복구머니;		
	}	
	
	public void fn_유저머니초기화()
	{
		// Computed in int and then widened, e.g. a stake of 300 gives 30000.
		m_l유저머니 = (m_i점당판돈*100);
	}
	
	public String fn_개평머니()
	{
		return fn_머니스트링(m_i점당판돈*10);
	}
	
	
	public void fn_컴머니초기화()
	{
		// Scales with the current level, e.g. level 25 gives 250000; the net result restarts at 0.
		m_l컴머니 = (m_i유저레벨*10000);
		m_l획득머니 = 0;
	}	
	
	//레벨 난이도
	public void fn_컴AI난이도세팅()
	{
		int rand_num;
		
		// Levels up to 10 always keep 0; higher levels draw rand_num and set 2 or 1 on low draws,
		// e.g. level 60 with rand_num 12 gets 1, with 16 gets 0.
		m_i컴AI난이도 = 0;
		if(m_i유저레벨 < 11)
		{
			return;
		}
		
		rand_num = S.U.GetRandom(1, 100);
		if(m_i유저레벨 > 100)
		{
			if(rand_num <= 10)
			{
				m_i컴AI난이도 = 2;
			}
			else if(rand_num <= 30)
			{
				m_i컴AI난이도 = 1;
			}
		}
		else if(m_i유저레벨 > 50)
		{
			if(rand_num <= 5)
			{
				m_i컴AI난이도 = 2;
			}
			else if(rand_num <= 15)
			{
				m_i컴AI난이도 = 1;
			}
		}
		else if(m_i유저레벨 > 10)
		{
			if(rand_num <= 5)
			{
				m_i컴AI난이도 = 1;
			}
		}
	}
	
	//레벨별로 판돈: 10레벨마다 100씩 증가
	public int fn_점당판돈(int level)
	{
		// Integer division steps the stake every ten levels: level 9 gives 100, 10 gives 200, 25
		// gives 300.
		return ((level/10)+1)*100;
	}
	
	
	public void fn_유저레벨업()
	{
		m_i유저레벨 += 1;
		m_l획득머니 = 0;
		// Captures the old stake before it is recomputed from the new level, and fn_컴머니초기화 also
		// reads the new level, so this order matters; saving last persists all of it.
		m_i이전점당판돈 = m_i점당판돈;
		m_i점당판돈 = fn_점당판돈(m_i유저레벨);
		fn_컴머니초기화();
		
		fn_레벨난이도세팅();
		fn_세이브파일저장();
	}
	public void fn_레벨난이도세팅()
	{
		if(m_i유저레벨 > 100)
		{
			m_i레벨난이도 = S.U.GetRandom(5, 10);	 
		}	
		else if(m_i유저레벨 > 50)
		{
			m_i레벨난이도 = S.U.GetRandom(3, 8);
		}
		else if(m_i유저레벨 > 10)
		{
			m_i레벨난이도 = S.U.GetRandom(2, 6);
		}
		else 
		{
			m_i레벨난이도 = S.U.GetRandom(1, 4);
		}
		// The switch covers 1 to 10; any other value leaves m_s레벨난이도 as it was.
		switch(m_i레벨난이도)
		{
		case 1:
			m_s레벨난이도 = "공원산책";
			break;
		case 2:
			m_s레벨난이도 = "만만한실력";
			break;
		case 3:
			m_s레벨난이도 = "쉬움";
			
			break;
		case 4:
			m_s레벨난이도 = "보통";
			
			
			break;
		case 5:
			m_s레벨난이도 = "조금어려움";
			break;
		case 6:
			m_s레벨난이도 = "까다로움";
			
			break;
		case 7:
			m_s레벨난이도 = "도전";
			break;
		case 8:
			m_s레벨난이도 = "어려운도전";
			break;
		case 9:
			m_s레벨난이도 = "파산주의";
			break;
		case 10:
			m_s레벨난이도 = "극한";
			break;
		}	
		
	}
	
	public void fn_팝업시작액션(CCSprite sprite)
	{
						
		CCScaleTo a1 = CCScaleTo.action(0.2f, 1.1f);
		CCScaleTo a2 = CCScaleTo.action(0.3f, 1.0f);
		CCSequence seq = CCSequence.actions(a1, a2);

		// Setting the scale first makes the sequence start from 0.8, overshoot to 1.1 in 0.2s,
		// then settle at 1.0 in 0.3s.
		sprite.setScale(0.8f);
		sprite.runAction(seq);									
	}
	
}

// Stand-in for Google Play Games (not served here): one achievement as a load returns it.
package com.google.android.gms.games.achievement;

public class Achievement
{
	public static final int TYPE_STANDARD = 0, TYPE_INCREMENTAL = 1;
	public static final int STATE_UNLOCKED = 0, STATE_REVEALED = 1;

	private final String m_sId;
	private final int m_iType, m_iCurrentSteps, m_iState;

	public Achievement(String id, int type, int currentSteps, int state)
	{
		m_sId = id;
		m_iType = type;
		m_iCurrentSteps = currentSteps;
		m_iState = state;
	}

	public String getAchievementId()
	{
		return m_sId;
	}

	public int getType()
	{
		return m_iType;
	}

	public int getCurrentSteps()
	{
		return m_iCurrentSteps;
	}

	public int getState()
	{
		return m_iState;
	}
}

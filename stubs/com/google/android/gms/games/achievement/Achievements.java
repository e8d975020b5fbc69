// Stand-in for Google Play Games (not served here): the result of an achievements load.
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.api.Status;

public class Achievements
{
	public static class LoadAchievementsResult
	{
		private final Status m_Status;
		private final AchievementBuffer m_Achievements;

		public LoadAchievementsResult(Status status, AchievementBuffer achievements)
		{
			m_Status = status;
			m_Achievements = achievements;
		}

		public Status getStatus()
		{
			return m_Status;
		}

		public AchievementBuffer getAchievements()
		{
			return m_Achievements;
		}
	}
}

// Stand-in for Google Play Games (not served here): scores, unlocks and increments are kept in the
// client's memory; a load returns every achievement recorded so far with STATUS_OK; the screens
// are GamesScreen.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements.LoadAchievementsResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Games
{
	public static class Leaderboards
	{
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score)
		{
			// The stub always keeps the larger score. Real Play Games leaderboards can be set to
			// rank smaller scores as better.
			client.m_Scores.merge(leaderboardId, score, Math::max);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client)
		{
			return GamesScreen.intent(client, "leaderboards", client.m_Scores.toString());
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId)
		{
			return GamesScreen.intent(client, "leaderboard " + leaderboardId, String.valueOf(client.m_Scores.get(leaderboardId)));
		}
	}

	public static class Achievements
	{
		public static void unlock(GoogleApiClient client, String id)
		{
			client.m_Unlocked.add(id);
		}

		public static void increment(GoogleApiClient client, String id, int numSteps)
		{
			// Steps add up here without limit and never unlock the achievement. Play Games caps
			// steps at the achievement's total and unlocks it on reaching that total.
			client.m_Steps.merge(id, numSteps, Integer::sum);
		}

		public static PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload)
		{
			Set<String> ids = new LinkedHashSet<>(client.m_Unlocked);
			ids.addAll(client.m_Steps.keySet());
			List<Achievement> list = new ArrayList<>();
			for (String id : ids)
			{
				Integer steps = client.m_Steps.get(id);
				list.add(new Achievement(id,
						steps != null ? Achievement.TYPE_INCREMENTAL : Achievement.TYPE_STANDARD,
						steps != null ? steps : 0,
						client.m_Unlocked.contains(id) ? Achievement.STATE_UNLOCKED : Achievement.STATE_REVEALED));
			}
			return new PendingResult<>(new LoadAchievementsResult(new Status(GamesStatusCodes.STATUS_OK), new AchievementBuffer(list)));
		}

		public static Intent getAchievementsIntent(GoogleApiClient client)
		{
			return GamesScreen.intent(client, "achievements", "unlocked " + client.m_Unlocked + ", steps " + client.m_Steps);
		}
	}

	public static class Players
	{
		public static Player getCurrentPlayer(GoogleApiClient client)
		{
			return new Player();
		}
	}
}

// Stand-in for Google Play services' API client (not served here): it connects on this machine and
// keeps in memory what the Games stand-in records: best scores by leaderboard, steps by
// incremental achievement, unlocked achievements.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GoogleApiClient
{
	public final Context m_Context;
	public final Map<String, Long> m_Scores = new LinkedHashMap<>();
	public final Map<String, Integer> m_Steps = new LinkedHashMap<>();
	public final Set<String> m_Unlocked = new LinkedHashSet<>();
	private boolean m_bConnected;

	public GoogleApiClient(Context context)
	{
		m_Context = context;
	}

	public void connect()
	{
		// Connects at once; the real client connects asynchronously.
		m_bConnected = true;
	}

	public void disconnect()
	{
		m_bConnected = false;
	}

	public boolean isConnected()
	{
		return m_bConnected;
	}
}

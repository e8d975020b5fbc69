// Stand-in for Google's AdMob SDK (not served here): the adapters' states, by adapter name.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public class InitializationStatus
{
	private final Map<String, AdapterStatus> m_Map;

	public InitializationStatus(Map<String, AdapterStatus> map)
	{
		m_Map = map;
	}

	public Map<String, AdapterStatus> getAdapterStatusMap()
	{
		return m_Map;
	}
}

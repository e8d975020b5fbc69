// Stand-in for Google's AdMob SDK (not served here): one ad adapter's state after initialisation.
package com.google.android.gms.ads.initialization;

public class AdapterStatus
{
	private final String m_sDescription;
	private final int m_iLatency;

	public AdapterStatus(String description, int latency)
	{
		m_sDescription = description;
		m_iLatency = latency;
	}

	public String getDescription()
	{
		return m_sDescription;
	}

	public int getLatency()
	{
		return m_iLatency;
	}
}

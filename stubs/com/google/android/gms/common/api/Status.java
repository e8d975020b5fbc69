// Stand-in for Google Play services (not served here).
package com.google.android.gms.common.api;

public class Status
{
	private final int m_iStatusCode;

	public Status(int statusCode)
	{
		m_iStatusCode = statusCode;
	}

	public int getStatusCode()
	{
		return m_iStatusCode;
	}
}

// Stand-in for the Cauly ads SDK (not served here).
package com.fsn.cauly;

public class CaulyAdInfoBuilder
{
	public CaulyAdInfoBuilder(String appCode)
	{
	}

	public CaulyAdInfo build()
	{
		return new CaulyAdInfo();
	}
}

/*
 * Lazily makes one shared instance on the first GetInstance call, and each getter reads the main
 * context's display metrics afresh, so every answer reflects the metrics at the moment of the
 * call.
 */
package com.vallenix.Manager;

import android.util.DisplayMetrics;

/**
 * Screen size and density of the display the main context shows on.
 */
public class ResourcesManager
{
	private static ResourcesManager m_instance = null;

	public static ResourcesManager GetInstance()
	{
		if(m_instance == null) m_instance = new ResourcesManager();
		return m_instance;
	}

	private DisplayMetrics GetMetrics()
	{
		// Needs AppManager's main context to be available whenever any getter runs; nothing here
		// caches the result.
		return AppManager.GetMainContext().getResources().getDisplayMetrics();
	}

	public int GetLCDWidth()
	{
		return GetMetrics().widthPixels;
	}

	public int GetLCDHeight()
	{
		return GetMetrics().heightPixels;
	}

	public int GetDensityDpi()
	{
		return GetMetrics().densityDpi;
	}
}

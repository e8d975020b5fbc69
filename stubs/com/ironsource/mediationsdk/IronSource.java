// Stand-in for the IronSource mediation SDK (not served here): the activity's pause and resume need no work here.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource
{
	public static void onPause(Activity activity)
	{
	}

	public static void onResume(Activity activity)
	{
	}
}

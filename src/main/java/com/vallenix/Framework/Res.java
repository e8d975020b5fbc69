/*
 * Returns a string resource's text through AppManager's main context.
 */
package com.vallenix.Framework;

import com.vallenix.Manager.AppManager;

public class Res
{
	public static String GetString(int resID)
	{
		return AppManager.GetMainContext().getString(resID);
	}
}

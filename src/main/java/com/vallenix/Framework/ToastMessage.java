/*
 * Shows a short toast from any thread by posting it to the main activity's UI thread.
 */
package com.vallenix.Framework;

import android.widget.Toast;

import com.vallenix.Manager.AppManager;

public class ToastMessage
{
	public static void Show(final String text)
	{
		AppManager.GetMainActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				Toast.makeText(AppManager.GetMainContext(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}

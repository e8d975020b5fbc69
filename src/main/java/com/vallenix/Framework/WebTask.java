package com.vallenix.Framework;

import android.app.Activity;

import com.vallenix.Assist.U;

/**
 * Fetches the text at a URL off the UI thread and hands it to the listener on the UI thread;
 * an empty text on failure.
 */
public class WebTask
{
	public interface StringListener
	{
		void onComplete(String response);
	}

	Activity m_Activity;

	public WebTask(Activity activity)
	{
		m_Activity = activity;
	}

	public void Get(final String url, final StringListener listener)
	{
		// Each call fetches on its own new thread; the listener always runs on the activity's UI
		// thread.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				final String response = U.GetInstance().DownloadHtml(url);
				m_Activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						listener.onComplete(response);
					}
				});
			}
		}).start();
	}
}

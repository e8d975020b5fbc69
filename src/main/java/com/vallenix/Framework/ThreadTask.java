/*
 * Runs one caller-supplied job at a time on an AsyncTask worker thread; Start cancels any earlier
 * job before launching the new one.
 */
package com.vallenix.Framework;

import android.os.AsyncTask;

public class ThreadTask 
{	
	public static abstract class Task
	{
		public abstract void run();
	}

	private AsyncTask<Void, Void, Void> m_AsyncTask;
	
	public void Start(final Task task)
	{
		// Cancel is requested with false, so a job already running is not interrupted and keeps
		// going to its end.
		Destroy();
		
		m_AsyncTask = new AsyncTask<Void, Void, Void>() 
		{

			@Override
			protected Void doInBackground(Void... params) 
			{
				task.run();
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) 
			{
				m_AsyncTask = null;
			}
		};
		
		m_AsyncTask.execute(null, null, null);
	}
	
	public void Destroy()
	{
		if(m_AsyncTask != null)
			m_AsyncTask.cancel(false);
		
		m_AsyncTask = null;
	}
}

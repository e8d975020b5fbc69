/*
 * A VideoView that plays video loaded from an encrypted asset, a plain asset or a raw resource,
 * and tracks loading and playback in three flags. Each asset kind has its own HandlerTask, which
 * writes the asset to a temp file (decrypted into the cache or copied out) and passes that path to
 * SetVideoPath; raw loads build an android.resource URI and call SetVideoURI directly. Both
 * setters wait up to 10 seconds for the previous load's onPrepared or onError before they start
 * another load. The one stored listener gets onComplete when playback ends and also when an asset
 * task throws. Destroy deletes the temp file and releases both tasks.
 */
package com.vallenix.System;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.widget.VideoView;

import com.vallenix.Framework.FileSecurity;
import com.vallenix.Framework.HandlerTask;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.AppManager;
import com.vallenix.Manager.ResourcesManager;

import java.io.File;

public class MovieView extends VideoView   implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener
{
	
	/**
	 * m_bPreparing becomes true after each setVideoPath or setVideoURI call and false again in
	 * onPrepared, onError and Stop; while it is true the next load waits. m_bComplete is also true
	 * after Stop, so isComplete cannot tell a finished video from a stopped one.
	 */
	boolean m_bComplete,			//		m_bComplete:동영상 재생 완료 여부(true - 재생완료 , false - 재생중)
			 m_bPrepared,			//	m_bPrepared   :: 동영상 로딩 완료 여부(true - 로딩완료 , false - 로딩미완료)
			 m_bPreparing;			//	m_bPreparing	:: 동영상 로딩 준비중
	
	/**
	 * Only the waiting loops in SetVideoPath and SetVideoURI use these: startTime is in
	 * nanoseconds and deltaTime in seconds.
	 */
	float	 startTime,				//	로딩이 끝나지 않았을때 대기를 시작한 시각
		 	 deltaTime;				//	deltaTime에 경과시간을 계속 누적시키고 10초(deltaTime > 10)가 넘어가면 대기 종료
								
	/**
	 * All three load methods share this one listener, and each load replaces it, so only the last
	 * caller hears about completion or a failed asset load.
	 */
	Listener m_listener;	
	
	/**
	 * m_sTempFile holds the file written by the last asset task; it is deleted before the next
	 * task writes a new one, and again on Destroy.
	 */
	String		m_sTempFile,
				m_sDecryptFilePath,		// the last path asked of each loader, read by its task
				m_sAssetsFilePath;
	
	/**
	 * Each is built on the first matching load call and reused by the calls after it.
	 */
	HandlerTask m_HandlerDecryptAssetsFile,
				m_HandlerAssetsFile;
	
	//----------------------------------------------------------------------------------------
	public MovieView(Context context)
	{
		super(context);		
		m_bComplete	= false;
		m_bPrepared = false;
		m_bPreparing	= false;
		startTime		= 0.0f;
		deltaTime		= 0.0f;
		

		setOnPreparedListener(this);
		setOnCompletionListener(this);		
		setOnErrorListener(this);
	}
	//----------------------------------------------------------------------------------------
	public void Destroy()
	{			
		DeleteTempFile();
		
		// Nulling each task after destroying it makes a later load call build a fresh task instead
		// of restarting a destroyed one.
		if(m_HandlerDecryptAssetsFile!=null)
			m_HandlerDecryptAssetsFile.Destroy();
		m_HandlerDecryptAssetsFile = null;
		
		if(m_HandlerAssetsFile!=null)
			m_HandlerAssetsFile.Destroy();
		m_HandlerAssetsFile = null;
	}
	//----------------------------------------------------------------------------------------
	public void DeleteTempFile()
	{
		// Until an asset task succeeds there is no temp file. The path is not cleared after
		// deletion, so repeat calls just find no file.
		if(m_sTempFile==null)
			return;

		File file = new File(m_sTempFile);
		if(file.exists())
			file.delete();
	}
	//----------------------------------------------------------------------------------------
	public void LoadDecryptAssetsFile(final String filepath, Listener listener)
	{
		m_listener = listener;
		m_sDecryptFilePath = filepath;
		
		if(m_HandlerDecryptAssetsFile==null)
		{
			m_HandlerDecryptAssetsFile = new HandlerTask();
			
			m_HandlerDecryptAssetsFile.AddTaskStart(new HandlerTask.Task()
			{
				public void run()
				{
					// The old temp file is deleted before decrypting, so this view keeps at most
					// one such file. Any exception, including one from decryption, is reported as
					// onComplete, so the caller moves on as if the video had ended.
					try
					{
						DeleteTempFile();				
						m_sTempFile = FileSecurity.DecryptFromAssetsFileToCache(m_sDecryptFilePath);
						SetVideoPath(m_sTempFile);
					}
					catch(Exception e)
					{
						e.printStackTrace();
						if(m_listener!=null)
							m_listener.onComplete();
					}
				}});
		}
		else
		{
			// After the first call the task is already built, so this only restarts it; the task
			// reads the path set above.
			m_HandlerDecryptAssetsFile.Start();
		}		
	}		
	//----------------------------------------------------------------------------------------
	public void LoadAssetsFile(final String filepath, Listener listener)
	{
		m_listener = listener;
		m_sAssetsFilePath = filepath;

		if(m_HandlerAssetsFile==null)
		{
			m_HandlerAssetsFile = new HandlerTask();
			
			m_HandlerAssetsFile.AddTaskStart(new HandlerTask.Task()
			{
				public void run()
				{
					try
					{
						DeleteTempFile();				
						// The copied file is deleted by the same DeleteTempFile path as a
						// decrypted one.
						m_sTempFile = FileSecurity.CopyAssetsFileToSDRoot(m_sAssetsFilePath);					
						SetVideoPath(m_sTempFile);
					}
					catch(Exception e)
					{
						e.printStackTrace();
						if(m_listener!=null)
							m_listener.onComplete();
					}
				}});
		}
		else
		{
			// Same as the decrypt loader: repeat calls restart the task, which reads the new path.
			m_HandlerAssetsFile.Start();
		}	
	}
	//----------------------------------------------------------------------------------------
	public void LoadRawFile(final int iResID, Listener listener)
	{
		m_listener = listener;
		SetVideoURI(Uri.parse("android.resource://"+AppManager.GetMainActivity().getPackageName()+"/"+iResID));
	}
	//----------------------------------------------------------------------------------------
	// 이전 로딩이 끝날 때까지 최대 10초 기다린 뒤 파일 경로로 로딩
	//----------------------------------------------------------------------------------------	
	private void SetVideoPath(String path)
	{
		try
		{
			// Resetting both flags before the wait makes isPrepared and isComplete report false
			// for the whole new load.
			m_bComplete	= false;
			m_bPrepared	= false;		
			
			// Both setters lock the same monitor, so only one thread at a time waits and issues a
			// load.
			synchronized (this)
			{
				deltaTime = 0.0f;
				startTime = (float) System.nanoTime() ;
				while (m_bPreparing)
				{
					// This gives the elapsed time in seconds: a gap of 12,000,000,000 ns gives
					// 12.0, which is past 10, so the wait ends even though the earlier load never
					// reported back.
					deltaTime = (System.nanoTime() - startTime) / (1000f*1000f*1000f);
					if (deltaTime > 10.0f)
					{
						break;
					}
				}
				
				setVideoPath(path);		
				// This is set after the load call, so the next SetVideoPath or SetVideoURI waits
				// for this load's onPrepared or onError.
				m_bPreparing	= true;
			}
		}
		catch(Exception e)
		{
			Log.d("palways", "MovieView - SetVideoPath() : "+e.toString());
		}
	}
	//----------------------------------------------------------------------------------------
	// 이전 로딩이 끝날 때까지 최대 10초 기다린 뒤 URI로 로딩
	//----------------------------------------------------------------------------------------	
	private void SetVideoURI(Uri uri)
	{
		try
		{
			m_bComplete	= false;
			m_bPrepared	= false;		
			
			synchronized (this)
			{
				deltaTime = 0.0f;
				startTime = (float) System.nanoTime() ;
				// This is the same wait as in SetVideoPath: a URI load blocks behind a pending
				// path load, and the reverse.
				while (m_bPreparing)
				{
					deltaTime = (System.nanoTime() - startTime) / (1000f*1000f*1000f);
					if (deltaTime > 10.0f)
					{
						break;
					}
				}
				
				setVideoURI(uri);		
				m_bPreparing	= true;
			}
		}
		catch(Exception e)
		{
			Log.d("palways", "MovieView - SetVideoURI() : "+e.toString());
		}
	}	
	//----------------------------------------------------------------------------------------
	public void Start()
	{
		try
		{
			m_bComplete	= false;
			start();		
		}		
		catch(Exception e)
		{
			Log.d("palways", "MovieView - Start() : "+e.toString());
		}
	}	
	//----------------------------------------------------------------------------------------
	public void Start(int msec)
	{
		try
		{
			m_bComplete	= false;			
			// Seeking before start makes playback begin at msec rather than at the current
			// position.
			seekTo(msec);
			start();		
		}		
		catch(Exception e)
		{
			Log.d("palways", "MovieView - Start(int msec) : "+e.toString());
		}
	}
	//----------------------------------------------------------------------------------------
	public void SeekTo(int msec)
	{
		try
		{
			m_bComplete	= false;
			seekTo(msec);
		}		
		catch(Exception e)
		{
			Log.d("palways", "MovieView - SeekTo() : "+e.toString());
		}
	}
	//----------------------------------------------------------------------------------------
	public void Pause()
	{
		try
		{
			m_bComplete	= false;
			pause();
		}		
		catch(Exception e)
		{
			Log.d("palways", "MovieView - Pause() : "+e.toString());
		}
	}
	//----------------------------------------------------------------------------------------
	public void Stop()
	{
		try
		{
			// Clearing m_bPreparing lets the next load start without waiting.
			m_bComplete	= true;
			m_bPrepared = false;
			m_bPreparing = false;
			stopPlayback();
		}
		catch(Exception e)
		{
			Log.d("palways", "MovieView - Stop() : "+e.toString());
		}
	}
	//----------------------------------------------------------------------------------------
	public int GetCurrentTime()
	{
		try
		{
			return getCurrentPosition();
		}
		catch(Exception e)
		{
			Log.d("palways", "MovieView - GetCurrentTime() : "+e.toString());
			// -1 marks a failure apart from a real position, which is 0 or more.
			return -1;
		}	
	}
	//----------------------------------------------------------------------------------------	
	public boolean isComplete()
	{
		return m_bComplete;
	}
	//----------------------------------------------------------------------------------------	
	public boolean isPrepared()
	{
		return m_bPrepared;
	}
	//----------------------------------------------------------------------------------------	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// super.onMeasure runs first, then its result is replaced with the screen size from
		// ResourcesManager, so the view ignores the parent's measure specs.
		setMeasuredDimension(ResourcesManager.GetInstance().GetLCDWidth(), ResourcesManager.GetInstance().GetLCDHeight() );
	}	
	//----------------------------------------------------------------------------------------	
	// 동영상 로딩완료시
	@Override
	public void onPrepared(MediaPlayer mp)
	{
		// Clearing m_bPreparing releases any SetVideoPath or SetVideoURI loop that is waiting on
		// this load.
		m_bPreparing	= false;
		m_bPrepared	= true;			
	}
 //----------------------------------------------------------------------------------------	
 // 동영상 플레이 완료시
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		m_bComplete = true;
		// A failed asset load uses this same callback, so the listener cannot tell the two apart.
		if(m_listener!=null)
			m_listener.onComplete();
	}
	//----------------------------------------------------------------------------------------	
	// 동영상 로딩실패시: the next load need not wait for this one; false keeps VideoView's own
	// error handling.
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra)
	{
		m_bPreparing	= false;
		return false;
	}
}

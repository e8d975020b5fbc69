package com.vallenix.Activity;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.FileSecurity;
import com.vallenix.Framework.ThreadTask;
import com.vallenix.Manager.AppManager;

import java.io.File;

public class ActivityMoviePlay extends Activity implements SurfaceHolder.Callback
{
	// 동영상 type 관련
	public static final int TYPE_RAW 			= 0;
	public static final int TYPE_ASSET 			= 1;
	public static final int TYPE_SDCARD 		= 2;
	public static final int TYPE_URL 			= 3;
	public static final int TYPE_ASSETENCRYPT 	= 4;		// 암호화된 동영상을 재생한다.
	
	Activity 		m_Activity;
	SurfaceView 	m_SurfaceView;
	SurfaceHolder 	m_SurfaceHolder;
	MediaPlayer 	m_MediaPlayer;
	String			m_sTempFile;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		m_Activity = this;
		
		m_MediaPlayer = new MediaPlayer();
		
		// NOTE : SV를 동영상 재생하는데 사용한다.
		m_SurfaceView = new SurfaceView(this);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		setContentView(m_SurfaceView, layoutParams);
		
		m_SurfaceHolder = m_SurfaceView.getHolder();
		m_SurfaceHolder.addCallback(this);
		m_SurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);		// SurfaceHolder는 자신만의 버퍼를 갖으면, PUSH타입의 버퍼 렌더타입을 다른 곳에서 받아오는 그래픽 버퍼를 스크린용으로 전달하여 화면에 그려낸다.
	}
		
	@Override
	public void onDestroy() 
	{
		// The player is released before the temporary file is deleted, and the field is nulled, so
		// FinishActivity must not run after this point.
		m_MediaPlayer.release();
		m_MediaPlayer = null;
		
		//------------------------------------------------
		// NOTE : 임시로 생성한 파일을 지운다.
		if( m_sTempFile != null )
		{
			File f = new File(m_sTempFile);
			if( f.exists() )
				f.delete();
		}
		
		super.onDestroy();
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		
		// Leaving the screen for any reason ends playback and the activity, so the movie never
		// resumes after a pause.
		FinishActivity();
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
	{
	
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		// The display can be attached only once the surface exists, which is why loading starts
		// here rather than in onCreate.
		m_MediaPlayer.setDisplay(m_SurfaceHolder);
		
		Uri u = null;
		AssetFileDescriptor fd = null;
		
		// NOTE : raw에서 동영상 파일을 불러오는 경우
		if (AceHelper.MOVIE_FILETYPE == TYPE_RAW)
		{
			try
			{
				// Builds an android.resource URI from the package name and the resource id so the
				// player can open a raw resource.
				String sPath = "android.resource://" + AppManager.GetMainActivity().getPackageName() + "/" + AceHelper.MOVIE_RESID;
				u = Uri.parse(sPath);
				m_MediaPlayer.setDataSource(this, u);
				m_MediaPlayer.prepare();
			}
			catch (Exception e)
			{
				FinishActivity();
			}
		}
		// NOTE : Asset폴더에서 동영상 파일을 불러오는 경우
		else if (AceHelper.MOVIE_FILETYPE == TYPE_ASSET)
		{
			try
			{
				fd = getResources().getAssets().openFd(AceHelper.MOVIE_FILENAME);
				m_MediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				fd.close();
				m_MediaPlayer.prepare();
			}
			catch(Exception e)
			{
				FinishActivity();
			}
		}
		// NOTE : SDCard의 동영상 파일을 불러오는 경우
		else if (AceHelper.MOVIE_FILETYPE == TYPE_SDCARD)
		{
			try
			{
				String sPath = U.GetInstance().GetSDCardPath() + "/" + AceHelper.MOVIE_FILENAME;
				m_MediaPlayer.setDataSource(sPath);
				m_MediaPlayer.prepare();
			}
			catch(Exception e)
			{
				FinishActivity();
			}
		}
		// NOTE : 인터넷 상의 동영상을 URL을 통해서 불러오는 경우
		else if (AceHelper.MOVIE_FILETYPE == TYPE_URL)
		{
			try
			{
				m_MediaPlayer.setDataSource(m_Activity, Uri.parse(AceHelper.MOVIE_FILENAME));
				m_MediaPlayer.prepare();
			}
			catch (Exception e)
			{
				FinishActivity();
			}
		}
		// NOTE : 암호화된 동영상을 디크립션 후 재생한다.
		else if( AceHelper.MOVIE_FILETYPE == TYPE_ASSETENCRYPT )
		{
			U.GetInstance().ShowProgressDialog(this,"로딩중","동영상을 로드하고 있습니다. 잠시만 기다려주세요.");
			// Preparation of the decrypted file runs on a worker thread; on a failure the progress
			// dialog is hidden and the screen finishes on the UI thread.
			new ThreadTask().Start(new ThreadTask.Task() {
				
				@Override
				public void run() 
				{
					try
					{
						m_sTempFile = FileSecurity.DecryptFromAssetsFileToCache(AceHelper.MOVIE_FILENAME);
						m_MediaPlayer.setDataSource(m_sTempFile);
						m_MediaPlayer.prepare();
						U.GetInstance().HideProgressDialog();
					}catch (Exception e)
					{
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								U.GetInstance().HideProgressDialog();
								if(!isFinishing()) FinishActivity();
							}
						});
					}
				}
			});
		}
				
				
		// The prepared listener is set after the prepare calls above, so for the synchronous
		// branches it is set once preparation has already finished; only the threaded branch can
		// reach onPrepared through it.
		m_MediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				m_MediaPlayer.start();
			}
		});
		
		m_MediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				FinishActivity();
			}
		});
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back finishes here and the event is still passed to the superclass, which may call
		// finish again.
		switch (event.getAction()) 
		{
			case KeyEvent.ACTION_DOWN:
				// 뒤로가기 버튼을 눌렀을 때 화면을 나간다.
				if (keyCode == KeyEvent.KEYCODE_BACK) 
					FinishActivity();
				break;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	public void FinishActivity()
	{
		// MediaPlayer를 정지시킨다. A player still idle, preparing or in error cannot stop.
		try { m_MediaPlayer.stop(); } catch (IllegalStateException e) { }
		
		finish();
		if( AceHelper.MOVIE_FINISH_LISTENER != null )
		{
			AceHelper.MOVIE_FINISH_LISTENER.onComplete();
			// The listener is cleared after it runs so a second FinishActivity call, such as
			// completion followed by onPause, fires it only once.
			AceHelper.MOVIE_FINISH_LISTENER = null;
		}
	}
}

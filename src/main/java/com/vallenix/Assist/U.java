package com.vallenix.Assist;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.vallenix.Framework.NetworkStatus;
import com.vallenix.Manager.AppManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public final class U
{
	private static U m_instance = null;

	/**
	 * Lazily creates the single shared instance without synchronization. Callers on more than one
	 * thread may each get a new instance.
	 */
	public static U GetInstance()
	{
		if (m_instance == null) m_instance = new U();
		return m_instance;
	}

	public void Destroy()
	{
		// Drops the shared instance, so the next GetInstance builds a new one with no progress
		// dialog.
		m_instance = null;
	}

	private ProgressDialog m_ProgressDlg = null;

		// 밀리세컨을 Day 값으로 변경
	public int GetDay(long lMilliSecond)		{ return (int) (lMilliSecond / 1000 / 60 / 60 / 24); }
		// 밀리세컨을 Hour 값으로 변경
	public int GetHour(long lMilliSecond)		{ return (int) (lMilliSecond / 1000 / 60 / 60); }
		// 밀리세컨을 Hour 값으로 변경 ( 24시간이 넘을 시 0으로 변경 됨 )
	public int GetHourS(long lMilliSecond)		{ return (int) (lMilliSecond / 1000 / 60 / 60 % 24); }
		// 밀리세컨을 Minute 값으로 변경
	public int GetMinuteL(long lMilliSecond)	{ return (int) (lMilliSecond / 1000 / 60); }
		// 밀리세컨을 Minute 값으로 변경 ( 60분이 넘을 시 0으로 변경 됨 )
	public int GetMinuteS(long lMilliSecond)	{ return (int) (lMilliSecond / 1000 / 60 % 60); }
		// 밀리세컨을 Second 값으로 변경
	public int GetSecondL(long lMilliSecond)	{ return (int) (lMilliSecond / 1000); }
		// 밀리세컨을 Second 값으로 변경 ( 60초가 넘을 시 0으로 변경 됨 )
	public int GetSecondS(long lMilliSecond)	{ return (int) (lMilliSecond / 1000.0f % 60.0f); }
		// 밀리 세컨을 100분단위로 변경
	public int GetMSecond(long lMilliSecond)	{ return ((int) (lMilliSecond % 1000) / 10); }
		// 밀리 세컨을 1000분단위인 밀리세컨 값으로 변경
	public int GetMSecondL(long lMilliSecond)	{ return (int) (lMilliSecond % 1000); }
		// 하루 시간을 밀리세컨으로 변경
	public long GetDayTimeMillis( int iDay )	{ return (long) iDay * 24 * 60 * 60 * 1000; }
		// 1 시간을 밀리세컨으로 변경
	public long GetHourTimeMillis( int iHour)	{ return (long) iHour * 60 * 60 * 1000; }
		// 1 분을를 밀리세컨으로 변경
	public long GetMinuteTimeMillis( int iMinute)	{ return (long) iMinute * 60 * 1000; }
	
		// 다음 시간을 밀리 세컨으로 얻어오는 함수
	// ex) 2:00이라면 19:N PM일 때는 다음날 2:00 이 밀리세컨으로 들어오고 그 전은 현재날 2:00 이 밀리세컨으로 들어옴.
	public long GetNextHourTimeInMillis(int iHour) 
	{
		// 현재 시간을 구한다.
		java.util.Calendar cal = java.util.Calendar.getInstance();
			
		// 현재 시간 hour
		int iHourA = cal.get(java.util.Calendar.HOUR_OF_DAY);
		
		// 입력받은 시간보다 클 경우 현재 날짜에 하루를 더함
		if( iHourA < iHour )
		{
			cal.set( java.util.Calendar.HOUR_OF_DAY, iHour );
			cal.set( java.util.Calendar.MINUTE, 0);
			cal.set( java.util.Calendar.SECOND, 0);
		}
		else 
		{
			// The day is added before the hour is set, so a month or year boundary is carried by
			// Calendar.
			cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
			cal.set( java.util.Calendar.HOUR_OF_DAY, iHour );
			cal.set( java.util.Calendar.MINUTE, 0);
			cal.set( java.util.Calendar.SECOND, 0);
		}
		
		// 밀리세컨을 받아온다.
		return cal.getTimeInMillis();
	}
	
	// ex) 2:00이라면 19:N PM일 때는 다음날 2:00 이 밀리세컨으로 들어오고 그 전은 현재날 2:00 이 밀리세컨으로 들어옴.
	public long GetNextHourTimeInMillis(int iHour, int iMinute ) 
	{
		// 현재 시간을 구한다.
		java.util.Calendar cal = java.util.Calendar.getInstance();
			
		// 현재 시간 hour
		int iHourA = cal.get(java.util.Calendar.HOUR_OF_DAY);
		int iMinuteA = cal.get(java.util.Calendar.MINUTE);
		
		// 입력받은 시간보다 클 경우 현재 날짜에 하루를 더함
		if( ( iHourA == iHour && iMinuteA >= iMinute ) || iHourA > iHour )
		{
			cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
			cal.set( java.util.Calendar.HOUR_OF_DAY, iHour );
			cal.set( java.util.Calendar.MINUTE, iMinute);
			cal.set( java.util.Calendar.SECOND, 0);
		}
		else 
		{
			cal.set( java.util.Calendar.HOUR_OF_DAY, iHour );
			cal.set( java.util.Calendar.MINUTE, iMinute);
			cal.set( java.util.Calendar.SECOND, 0);
		}
		
		// 밀리세컨을 받아온다.
		return cal.getTimeInMillis();
	}
	
		// 이번달 이라면 마지막날까지 남은 시간 밀리세컨 값으로 변경
	public long GetRemainTimeMillisInMonth()
	{
		int iYear = GetCurrentYear();
		int iMonth = GetCurrentMonth();
		
		// Calendar months are 0-based, but GetCurrentMonth returns 1-12, so December rolls over to
		// January of the next year before the -1 below.
		if(iMonth == 12)
		{
			iYear++;
			iMonth = 1;
		}
		else iMonth++;
		
		// 현재 시간
        java.util.Calendar calNow = (java.util.Calendar.getInstance());
        
        // 다음달의 처음날
        java.util.Calendar calNextMonth = java.util.Calendar.getInstance();
        // The millisecond field is not reset here, so the current sub-second part stays in the
        // next month's first instant.
        calNextMonth.set( iYear, iMonth - 1, 1, 0, 0, 0);
        
		// The result is the time from now until midnight on the first day of next month, in the
		// default time zone.
		return calNextMonth.getTimeInMillis() - calNow.getTimeInMillis();
	}
	
		// 현재 날짜 시간을 원하는 모양으로 가져온다.
	public String GetCurrentTimeString()
    {
        java.util.Calendar cal = java.util.Calendar.getInstance();

        // 현재 날짜/시간
        return String.format("%04d-%02d-%02d %02d:%02d:%02d",
	        		cal.get(java.util.Calendar.YEAR),
	        		cal.get(java.util.Calendar.MONTH) + 1,
	        		cal.get(java.util.Calendar.DAY_OF_MONTH),
	        		cal.get(java.util.Calendar.HOUR_OF_DAY),
	        		cal.get(java.util.Calendar.MINUTE),
	        		cal.get(java.util.Calendar.SECOND) );
    }
	    // 현재 시간을 원하는 모양으로 가져온다. ( ex. 13:02:40 )
    public String GetTimeStringHMS()
    {
    	java.util.Calendar cal = java.util.Calendar.getInstance();
    	String strTime = String.format("%02d:%02d:%02d",
    			cal.get(java.util.Calendar.HOUR_OF_DAY),
    			cal.get(java.util.Calendar.MINUTE),
    			cal.get(java.util.Calendar.SECOND) );
    	
    	return strTime;
    }
    // 현재 시간을 원하는 모양으로 가져온다. ( ex. 13:02 )
    public String GetTimeStringHM()
    {
    	java.util.Calendar cal = java.util.Calendar.getInstance();
    	String strTime = String.format("%02d:%02d",
    			cal.get(java.util.Calendar.HOUR_OF_DAY),
    			cal.get(java.util.Calendar.MINUTE));
    	return strTime;
    }
    // 현재 시간을 원하는 모양으로 가져온다. ( ex. 오전 1:02 )
    public String GetTimeStringAMPMHM()
    {
    	java.util.Calendar cal = java.util.Calendar.getInstance();
    	String strTime; 
    	// Calendar.HOUR is 0-11, so half past noon shows as 0:30 with the PM prefix.
    	if( cal.get(java.util.Calendar.AM_PM) == java.util.Calendar.AM )
    		strTime = String.format("오전 %d:%02d", cal.get(java.util.Calendar.HOUR), cal.get(java.util.Calendar.MINUTE));
    	else strTime= String.format("오후 %d:%02d", cal.get(java.util.Calendar.HOUR), cal.get(java.util.Calendar.MINUTE));
    	return strTime;
    }
    // 현재 시간을 원하는 모양으로 가져온다. ( ex. 2011년 1월 12일 )
    public String GetDayStringHan()
    {
    	java.util.Calendar cal = java.util.Calendar.getInstance();
    	String strTime = String.format("%d년 %d월 %d일", cal.get(java.util.Calendar.YEAR),
    			cal.get(java.util.Calendar.MONTH) + 1,
    			cal.get(java.util.Calendar.DAY_OF_MONTH) );
    	
    	return strTime;
    }
	
		// 현재 년도를 구한다.
	public int GetCurrentYear()
	{
		// 현재 날짜/시간
		java.util.Calendar cal = java.util.Calendar.getInstance();
		
		return cal.get(java.util.Calendar.YEAR);
	}
	
		// 현재 달을 구한다.
	public int GetCurrentMonth()
	{
		java.util.Calendar cal = java.util.Calendar.getInstance();
		
		return cal.get(java.util.Calendar.MONTH) + 1;
	}
	
		//현재 일을 구한다.
	public int GetCurrentDay()
	{
		java.util.Calendar cal = java.util.Calendar.getInstance();
		return cal.get(java.util.Calendar.DAY_OF_MONTH);
	}
	
		//현재 시를 구한다.
	public int GetCurrentHour()
	{
		java.util.Calendar cal = java.util.Calendar.getInstance();
		return cal.get(java.util.Calendar.HOUR_OF_DAY);
	}
	
		// 현재 날자를 21100115 형태로 변환
	public int GetCurrentDayInt()
	{
		// 현재 날짜/시간
        java.util.Calendar cal = java.util.Calendar.getInstance();

        // 스트링으로 변환
        String strDay = String.format("%04d%02d%02d",
                cal.get(java.util.Calendar.YEAR), 
                cal.get(java.util.Calendar.MONTH) + 1,
                cal.get(java.util.Calendar.DAY_OF_MONTH));
        
        // int로 다시 변환
        int iDay = Integer.parseInt( strDay );
        
        return iDay;        
	}
	
		// 어제 날자를 21100115 형태로 변환
	public int GetYesterDayInt()
	{
		// 현재 날짜/시간
        java.util.Calendar cal = java.util.Calendar.getInstance();
        
        // 하루 빼기
        cal.add(java.util.Calendar.DAY_OF_MONTH, -1);

        // 스트링으로 변환
        String strDay = String.format("%04d%02d%02d",
                cal.get(java.util.Calendar.YEAR), 
                cal.get(java.util.Calendar.MONTH) + 1,
                cal.get(java.util.Calendar.DAY_OF_MONTH));
        
        // int로 다시 변환
        int iDay = Integer.parseInt( strDay );
        
        return iDay;
	}
	
		// 랜덤 함수 ( min = 첫번째 인자, max = 두번째 인자 )
    public int GetRandom(int min, int max)
    {
	    java.util.Random rand = new Random();
	    // The result lies in [min, max], both ends included, only when max >= min. A new Random is
	    // created on every call.
	    int num = min + (rand.nextInt(99999) % ( max - min + 1 ));
	    return num;
    }

    	// Activity Call
    public void CallActivity(Class<?> class_act)
    {
    	Intent nextActivity = new Intent(AppManager.GetMainContext(), class_act);
    	// FLAG_ACTIVITY_NO_HISTORY : 액티비티를 호출하고 스택에 남기지 않습니다. 액티비티를 바로 종료하면 이전 액티비티가 호출되지 않습니다.
    	// FLAG_ACTIVITY_MULTIPLE_TACK : 액티비티 스택에 액티비티를 중복해서 추가합니다. 액티비티 태그에 taskAffinity를 다르게 설정하면 다른 태스크에 액티비티를 새로 추가합니다.
    	// FLAG_ACTIVITY_BROUGHT_TO_FRONT : 같은 이름의 액티비티가 이미 존재하면 이 액티비티를 사용합니다. 이 액티비티 위에 존재하던 액티비티는 종료됩니다.
    	// FLAG_ACTIVITY_SINGLE_TOP : 같은 이름의 액티비티가 이미 존재하면 새로 추가하지 않습니다. 이 액티비티 위에 다른 액티비티가 존재하면 이 액티비티는 종료되고 대신 새로운 액티비티가 생성됩니다.
    	nextActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Started from the main context, which AppManager must have set before any call.
		AppManager.GetMainContext().startActivity(nextActivity);
	}
    

    public boolean RectContainCheck(int iLeft, int iTop, int iRight, int iBottom, int iX, int iY)
    {
    	Rect r = new Rect(iLeft, iTop, iRight, iBottom);
    	// Rect.contains treats right and bottom as exclusive, so a point on those edges returns
    	// false.
    	if( r.contains( iX, iY ) ) return true;
    	return false;
    }

    public boolean FileExists(String strFileName)
    {
    	File file = new File(strFileName);
    	return file.exists();
    }
    
    public long GetFileSize(String strFileName)
    {
    	File file = new File(strFileName);
    	return file.length();
    }
    
    public void MakeDir( String strName )
    {
    	File dir = new File(strName);
    	// mkdir creates only the last path segment. It returns quietly when the parent does not
    	// exist or the directory is already there.
    	dir.mkdir();
    }
    
    // SD Card가 Mount되었는지 체크
    public boolean SDCardMountedCheck()
    {
    	String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED))
            return false;
        return true;
    }
    
    // SD Card Root경로를 가져옴
    public String GetSDCardPath()
    {
    	// SD Card Root경로를 가져옴
        File sdcardRootDir = Environment.getExternalStorageDirectory();
        String strSDPath = sdcardRootDir.getAbsolutePath();
        return strSDPath;
    }
    
	/**
	 * Blocks on the network, so it must run off the UI thread. Returns null when the URL is
	 * malformed, the download fails or the data cannot be decoded.
	 */
	public Bitmap GetImageFromURL(String urlPath)
	{
		Bitmap bitmap = null;
		BufferedInputStream buf = null;
	     try {
	 		URL myFileUrl = new URL (urlPath);
			URLConnection conn = myFileUrl.openConnection();
			conn.connect();
	              
	         buf = new BufferedInputStream(conn.getInputStream());
	         bitmap = BitmapFactory.decodeStream(buf);
	         buf.close();
	     } catch (MalformedURLException e) {
	         e.printStackTrace();
	     } catch (IOException e) {
	         e.printStackTrace();
	     } catch (Exception e) {
	         e.printStackTrace();
	     } finally {
	         try { if(buf != null) buf.close(); } catch (IOException e) { }
	     }
	     
	     return bitmap;
    }
	
	/**
	 * Copies the response body to a file. It returns true only when the whole copy finished
	 * without an exception.
	 */
	public boolean DownloadFile( String url, String name, boolean isSdCard )
	{
		InputStream in = null;
		FileOutputStream out = null;
		try 
		{
			URL imgUrl = new URL(url);
			URLConnection con = imgUrl.openConnection();
			con.connect();
			byte [] b = new byte[8192];
			
			in = con.getInputStream();
			
			// With isSdCard set, name is used as a full path. Otherwise it is a file name in the
			// app's private storage, and MODE_PRIVATE overwrites any existing file.
			if( isSdCard ) 
			{
				File file = new File(name);
				// new FileOutputStream( 경로 + 이름, false모드 이면 덮어 쓰기.);
				out = new FileOutputStream( file );
			}
			else 
			{
				out = AppManager.GetMainContext().openFileOutput(name, Context.MODE_PRIVATE);
			}
			
			while( true )
			{
				// read returns -1 at end of stream. A zero-length read also ends the loop.
				int iSize = in.read(b);
				if (iSize <=0) break;
				out.write(b, 0, iSize);
			}
			
			out.close();
			in.close();
			
		} 
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
			return false;
		} 
		catch (ProtocolException e) 
		{
			e.printStackTrace();
			return false;
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
			return false;
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			return false;
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}		
		finally
		{
			try { if(out != null) out.close(); } catch (IOException e) { }
			try { if(in != null) in.close(); } catch (IOException e) { }
		}
		
		return true;
	}
	
	/**
	 * Runs the download on its own thread without reporting the result, so callers cannot know
	 * whether it succeeded.
	 */
	public void DownloadFileByThread(final String Url, final String FileName, final boolean bSDCardSave)
	{
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				DownloadFile(Url, FileName, bSDCardSave);
			}
		};
		
		Thread t = new Thread(r);
		t.start();
	}
	
	/**
	 * Returns the body with a newline after each line. It returns an empty string on any failure
	 * or on a non-200 response.
	 */
	public String DownloadHtml( String strAddr )
	{
		StringBuilder result = new StringBuilder();
		HttpURLConnection conn = null;
		BufferedReader reader = null;
		try 
		{
			URL url = new URL( strAddr );
			conn = (HttpURLConnection)url.openConnection();
			if( conn != null )
			{
				// Only the connect timeout is set, so a slow read can still block this thread.
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				if( conn.getResponseCode() == HttpURLConnection.HTTP_OK )
				{
					reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					for(;;)
					{
						String strLine = reader.readLine();
						if(strLine == null) break;
						result.append(strLine + "\n");
					}
					
					reader.close();
				}
				
				conn.disconnect();
			}
		} 
		catch (Exception ex) 
		{
			Log.d("palways", "U - DownloadHtml() : " + ex.toString());
			result.setLength(0);
		}
		finally
		{
			try { if(reader != null) reader.close(); } catch (IOException e) { }
			if(conn != null) conn.disconnect();
		}

		return result.toString();
	}
	
	public void DownloadHtmlByThread(Context context, final String addr)
	{
		// Skips starting the thread when there is no network. The downloaded text is not kept.
		if(!NetworkStatus.isConnected(context)) return;
		
		Runnable r = new Runnable()
		{
			@Override
			public void run() 
			{
				DownloadHtml( addr );
			}
		};
		
		Thread t = new Thread(r);
		t.start();
	}
	
	public void CallWebBrowser(String strSiteURL)
	{
		Uri u = Uri.parse(strSiteURL);
        Intent i = new Intent(Intent.ACTION_VIEW, u);
        AppManager.GetMainContext().startActivity(i);
	}
	
	public void ViewLogMemory()
	{
		Log.d("devlog", "TOTAL MEMORY : " + Runtime.getRuntime().totalMemory()/1048576 + "MB");
		Log.d("devlog", "MAX MEMORY : " + Runtime.getRuntime().maxMemory()/1048576 + "MB");
		Log.d("devlog", "FREE MEMORY : " + Runtime.getRuntime().freeMemory()/1048576 + "MB");
		Log.d("devlog", "ALLOCATION MEMORY : " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())/1048576 + "MB");
	}
	
	/**
	 * Scales a coordinate from the LCD_WIDTH design space to the actual screen width. Multiplying
	 * first keeps precision, but a large product can overflow int.
	 */
	public int Convert_X( int iX )
	{
		return iX * AceHelper.SCREEN_WIDTH / AppManager.LCD_WIDTH;
	}
	
	public int Convert_Y( int iY )
	{
		return iY * AceHelper.SCREEN_HEIGHT / AppManager.LCD_HEIGHT;
	}

	/**
	 * Matches a substring of the package name, so a partial name matches any launcher app that
	 * contains it.
	 */
	public boolean CheckInstallPackageLauncherApp(String strFindName)
	{
		boolean bRet = false;
		
		// 패키지 관리자 객체 얻기
		final PackageManager pm = AppManager.GetMainContext().getPackageManager();
		
		// ACTION_MAIN과 CATEGORY_LAUNCHER 를 가진 앱들은 런쳐(메뉴)에서 아이콘으로 보이는 ... 그 어플만 조회
		final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		
		final List<ResolveInfo> pkgAppsList = pm.queryIntentActivities( mainIntent, 0);
		for( int i = 0; i < pkgAppsList.size(); i++)
		{
			String strPackageName = pkgAppsList.get(i).activityInfo.packageName;
			if( strPackageName.contains( strFindName ) )
			{
				bRet = true;
				break;
			}
		}
		if( !pkgAppsList.isEmpty() ) pkgAppsList.clear();
		return bRet;
	}
	
	/**
	 * Needs the exact package name. A missing package shows up as NameNotFoundException, not as a
	 * return value.
	 */
	public boolean CheckInstallPackage( String strFindName )
	{
		boolean bRet = false;
		PackageManager mPackageManager = AppManager.GetMainContext().getPackageManager();
		try
		{
			mPackageManager.getApplicationInfo(strFindName, PackageManager.GET_META_DATA);
	        bRet = true;
		}catch( PackageManager.NameNotFoundException e ) 
		{
			bRet = false;
		}
		return bRet;
	}
	
	public boolean IsRunService( String strFind )
	{
		try 
		{
		    ActivityManager manager = (ActivityManager)AppManager.GetMainActivity().getSystemService(Activity.ACTIVITY_SERVICE);
		    // Only up to 100 running services are checked, and they are matched by exact package
		    // name.
		    List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(100);
		    int iSize = services.size();
		    for (int i = 0; i < iSize; i++) 
		    {
		    	// 서비스의 패키지 이름이 같으면 true반환
		        if (services.get(i).service.getPackageName().equals(strFind)) 
		            return true;
		    }
	    } catch (Exception e) 
	    {
	        e.printStackTrace();
	    } 
	    // 찾지 못하면 false반환
	    return false;
	}

	
	public void GetPackageList()
	{
		// 패키지 관리자 객체 얻기
		final PackageManager pm = AppManager.GetMainContext().getPackageManager();
		
		// ACTION_MAIN과 CATEGORY_LAUNCHER 를 가진 앱들은 런쳐(메뉴)에서 아이콘으로 보이는 ... 그 어플만 조회
		final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		
		final List<ResolveInfo> pkgAppsList = pm.queryIntentActivities( mainIntent, 0);
		String strPackageNames[] = new String[pkgAppsList.size()];
		String strAppNames[] = new String[pkgAppsList.size()];
		try {			
			// Sorted by display label. The collected name arrays stay local, so callers only get
			// the side effect of loading labels.
			Collections.sort(pkgAppsList, new ResolveInfo.DisplayNameComparator(pm));
			for( int i = 0; i < pkgAppsList.size(); i++)
			{
				strPackageNames[i] = pkgAppsList.get(i).activityInfo.packageName;
				strAppNames[i] = pkgAppsList.get(i).activityInfo.loadLabel(pm).toString();
			}
		}catch(Exception e) {
			
		}finally {
			if( !pkgAppsList.isEmpty() ) pkgAppsList.clear();
		}						
	}
	
	// 설치된 런처 앱 중 치트/해킹 도구 패키지가 있는지 확인
	public boolean CheckGameCIH()
	{
		boolean bRet = false;
		
		// 패키지 관리자 객체 얻기
		final PackageManager pm = AppManager.GetMainContext().getPackageManager();
		
		// ACTION_MAIN과 CATEGORY_LAUNCHER 를 가진 앱들은 런쳐(메뉴)에서 아이콘으로 보이는 ... 그 어플만 조회
		final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		
		final List<ResolveInfo> pkgAppsList = pm.queryIntentActivities( mainIntent, 0);
		for( int i = 0; i < pkgAppsList.size(); i++)
		{
			if( pkgAppsList.get(i).activityInfo.packageName.contains("fuckingdetect") ||
					pkgAppsList.get(i).activityInfo.packageName.contains("fucckengine") ||
					pkgAppsList.get(i).activityInfo.packageName.contains("gamechi") ||
					pkgAppsList.get(i).activityInfo.packageName.contains("game_cih") ||
					pkgAppsList.get(i).activityInfo.packageName.contains("gamekiller") ||
					pkgAppsList.get(i).activityInfo.packageName.contains("bulldog") ||
					pkgAppsList.get(i).activityInfo.packageName.contains("com.cih.") ||
					pkgAppsList.get(i).activityInfo.packageName.contains("com.chi.") ||
					pkgAppsList.get(i).activityInfo.packageName.contains("tuba.tools") ||
					pkgAppsList.get(i).activityInfo.packageName.contains("net.dinglisch.android.tasker") ||
					pkgAppsList.get(i).activityInfo.packageName.contains("cc.cz.madkite") )
			{
				bRet = true;
				break;
			}
		}
		if( !pkgAppsList.isEmpty() ) pkgAppsList.clear();
		
		return bRet;
	}
	
	/**
	 * Returns true as soon as any one of the listed paths exists.
	 */
	public boolean CheckRootingPhone()
	{
		boolean bRet = false;
		
		if( FileExists("/system/bin/su") ) bRet = true;
		else if(FileExists("/system/xbin/su")) bRet = true;
		else if( FileExists("/system/app/Superuser.apk") ) bRet = true;
		else if( FileExists("/data/data/com.noshufou.android.su") ) bRet = true;
		
		return bRet;
	}
	
	public void ShowProgressDialog(Context context, String title, String message )
	{
		// Any dialog already shown is dismissed first, so no dialog loses its only reference.
		HideProgressDialog();
		m_ProgressDlg = ProgressDialog.show( context, title, message );
	}		
	
	public void HideProgressDialog()
	{
		// Clearing the reference is what makes isShowProgressDialog report false afterwards.
		if(m_ProgressDlg != null ) m_ProgressDlg.dismiss();
		m_ProgressDlg = null;
	}
	
	public boolean isShowProgressDialog()
	{
		if(m_ProgressDlg != null) return true;
		else return false;
	}
	
		// 입력받은 문자열이 널이거나 공백뿐인 문자열이면 true반환해줌
	public boolean IsStringEmptyOrNull( String str )
	{
		boolean bRet = false;
		
		// trim removes spaces and control characters, so a string of only blanks counts as empty.
		if( str == null || str.trim().length() == 0 ) bRet = true;
		
		return bRet;
	}
	
	public boolean isNumber( String str )
	{
		boolean bRet = false;
		try
		{
			// Accepts anything Double.parseDouble takes, including a decimal point, exponents,
			// "NaN" and "Infinity". Returns false for null.
			Double.parseDouble( str );
			bRet = true;
		}catch ( Exception e) {
			bRet = false;
		}
		return bRet;
	}
	
	// 단순 문자열 변환 함수 ( 대문자로 바꾼 뒤 각 바이트에 35를 더함 )
	public String StringSimpleEncrypt(String strOrg)
    {
		// Null or empty input gives an empty string, not null.
		if( strOrg == null || strOrg.length() < 1 ) return "";

		String str = strOrg.toUpperCase();
		// Bytes come from the platform default charset. Adding 35 wraps in byte arithmetic, so
		// non-ASCII bytes may not survive the trip back to String.
		byte b[] = str.getBytes();
		for( int i = 0; i < b.length; i++ )	b[i] = (byte) (b[i] + 35);
		return new String(b);
    }
	
	public void Share( Activity act, String title, String text)
	{
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		// Put Data Into Intent
		share.putExtra(Intent.EXTRA_TEXT, text);
		// Set Intent Type
		share.setType("text/plain");
		// Call Intent To Display Share Popup
		act.startActivity(Intent.createChooser(share, title));
	}

	public void CallHome( Activity act )
	{
		Intent i= new Intent();
	    i.setAction(Intent.ACTION_MAIN);
	    i.addCategory( Intent.CATEGORY_HOME );
	    act.startActivity(i);
	}
	
	public String GetUUID()
		{ return UUID.randomUUID().toString(); }
	


	/**
	 * Formats a digit string in Korean four-digit units, keeping at most iDepth non-zero units
	 * from the largest down. For example, "123456789" with depth 2 gives "1억 2345만", and with
	 * depth 3 gives "1억 2345만 6789".
	 */
	public String GetNumString( String strMoney, int iDepth )
	{
		String strRet = "" , strSign = "";
		// 기호 확인
		if(strMoney.contains("-"))
		{
			strSign = "-";
			strMoney = strMoney.substring(1);
		}
		
		// 만이하 처리 ( ex. -3456처럼 나옴 )
		int iLength = strMoney.length();
		// Four digits or fewer need no unit suffix, so the signed digits are returned as they are,
		// whatever iDepth is.
		if( iLength < 5 ) 
		{ 
			strRet = strSign + strMoney; 
			return strRet; 
		}
		// Splits the digits into groups of four from the right, so the leftmost group holds the
		// leftover 1 to 4 digits. For "123456789" the length is 9, so iRemain is 1 and the groups
		// are 1, 2345 and 6789.
		int iRemain = iLength % 4;
		if ( iRemain == 0 ) iRemain = 4;
		
		int iReal[] = new int[6];
		
		// 해이상으로 갈 경우
		if( iLength > 24 ) Arrays.fill( iReal, 9999 );
		else
		{
			// 현재 자를 위치
			int iPos = 0;
			
			// 해
			if ( iLength > 20 )
			{
				iReal[0] = Integer.parseInt( strMoney.substring( iPos, iPos + iRemain));
				iPos += iRemain;
				// After the first group is cut, each following unit is always exactly four digits
				// wide.
				iRemain = 4;
			}
			
			// 경
			if ( iLength > 16 )
			{
				iReal[1] = Integer.parseInt( strMoney.substring( iPos, iPos + iRemain));
				iPos += iRemain;
				iRemain = 4;
			}
			
			// 조
			if ( iLength > 12 )
			{
				iReal[2] = Integer.parseInt( strMoney.substring( iPos, iPos + iRemain));
				iPos += iRemain;
				iRemain = 4;
			}
			
			// 억
			if ( iLength > 8 )
			{
				iReal[3] = Integer.parseInt( strMoney.substring( iPos, iPos + iRemain));
				iPos += iRemain;
				iRemain = 4;
			}
			
			// 만
			if ( iLength > 4 )
			{
				iReal[4] = Integer.parseInt( strMoney.substring( iPos, iPos + iRemain));
				iPos += iRemain;
				iRemain = 4;
			}
			
			// 일
			iReal[5] = Integer.parseInt( strMoney.substring( iPos, iPos + iRemain));
		}
		
		// iAnswer counts the units written so far. It limits output to iDepth units and decides
		// whether a space goes before the next one.
		int iAnswer = 0;
		strRet = strSign;
		// 해체크
		if( iAnswer < iDepth && iReal[0] > 0 )
		{
			strRet += String.format("%d해", iReal[0]);
			iAnswer++;
		}
		// 경체크
		if( iAnswer < iDepth && iReal[1] > 0 )
		{
			if( iAnswer > 0 ) strRet += " ";
			strRet += String.format("%d경", iReal[1]);
			iAnswer++;
		}
		// 조체크
		if( iAnswer < iDepth && iReal[2] > 0 )
		{
			if ( iAnswer > 0 ) strRet += " ";
			strRet += String.format("%d조", iReal[2]);
			iAnswer++;
		}
		// 억체크
		if( iAnswer < iDepth && iReal[3] > 0 )
		{
			if ( iAnswer > 0 ) strRet += " ";
			strRet += String.format("%d억", iReal[3]);
			iAnswer++;
		}
		// 만체크
		if( iAnswer < iDepth && iReal[4] > 0 )
		{
			if ( iAnswer > 0 ) strRet += " ";
			strRet += String.format("%d만", iReal[4]);
			iAnswer++;
		}
		
		// 일체크
		if( iAnswer < iDepth && iReal[5] > 0 )
		{
			if ( iAnswer > 0 ) strRet += " ";
			strRet += String.format("%d", iReal[5]);
		}
		
		return strRet;
	}
	
	/**
	 * BigInteger, long and int all go through their decimal string form, so sign handling and
	 * grouping are the same for all of them.
	 */
	public String GetNumString( BigInteger cnt, int iDepth )
		{ 	return GetNumString(cnt.toString(), iDepth ); }
	
	public String GetNumString( long cnt, int iDepth )
		{	return GetNumString(Long.toString(cnt), iDepth); }
	
	public String GetNumString( int cnt, int iDepth )
		{	return GetNumString(Integer.toString(cnt), iDepth); }
	
	

		// 배열 섞기
	public int[] ArrayShuffle( int[] arr )
	{
		// Each slot is swapped with a random index anywhere in the array. The array is shuffled in
		// place, and the same reference is returned.
		for(int i = 0; i < arr.length; i++)
		{
			// 랜덤값 얻기
			int k = GetRandom(0, arr.length-1);
			
			// 배열 섞기
			int iTemp = arr[i];
			arr[i] = arr[k];
			arr[k] = iTemp;
		}
		
		return arr;
	}
	
	/**
	 * Returns the text between the first strStartKey and the next strEndKey after it, or null when
	 * either key is absent.
	 */
	public String StringBufferFindKeyValue(String strSrc, String strStartKey, String strEndKey)
    {
		// 스타트 위치 검색
		int iPos = strSrc.indexOf(strStartKey);
		if(iPos == -1) return null;
		
		// 시작 위치
		int iStartPos = iPos + strStartKey.length();
		
		// 엔드 위치 검색
		iPos = strSrc.indexOf(strEndKey, iStartPos);
		if(iPos == -1) return null;
		
		return strSrc.substring(iStartPos, iPos);
    }
	
	// 마켓 검색으로 이동
	public void ShowMarketSearch(Activity act, String strName)
	{
		// Searches the store by publisher name. A device without a handler for the market scheme
		// throws ActivityNotFoundException.
		Uri uri = Uri.parse("market://search?q=pub:" + strName);
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		act.startActivity(i);	
	}

	// 아래 드래그를 체크한다.( return : true - 이동 거리가 80을 넘음 )
	public boolean CheckDownDrag(int iPosBefore, int iPosNow)
	{
			// The move must be strictly more than 80 pixels, in the increasing direction only.
			if( iPosNow > iPosBefore && (iPosNow - iPosBefore) > 80 )
				return true;
			return false;
	}
	
	// 왼쪽 드래그를 체크한다.( return : true - 이동 거리가 80을 넘음 )
	public boolean CheckLeftDrag(int iPosBefore, int iPosNow)
	{
			if( iPosNow < iPosBefore && (iPosBefore - iPosNow) > 80 )
				return true;
			return false;
	}
	
	// 오른쪽 드래그를 체크한다.( return : true - 이동 거리가 80을 넘음 )
	public boolean CheckRightDrag(int iPosBefore, int iPosNow)
	{
			if( iPosNow > iPosBefore && (iPosNow - iPosBefore) > 80 ) 
				return true;
			return false;
	}
	
	// 위로 드래그를 체크한다.( return : true - 이동 거리가 80을 넘음 )
	public boolean CheckUpDrag(int iPosBefore, int iPosNow)
	{
			if( iPosNow < iPosBefore && (iPosBefore - iPosNow) > 80 )
				return true;
			return false;
	}
	
	// 가로 드래그를 체크한다, return : true - 특정 거리가 넘음
	public boolean CheckHorizontalDrag( int iPosBefore, int iPosNow )
	{
		// Direction is ignored, and the move must be strictly more than 20 pixels.
		if(iPosBefore > iPosNow )
		{
			if(iPosBefore - iPosNow > 20 ) return true;
		}
		else
		{
			if(iPosNow - iPosBefore > 20 ) return true;
		}
		
		return false;
	}
	
	// 세로 드래그를 체크한다, return : true - 특정 거리가 넘음
	public boolean CheckVerticalDrag( int iPosBefore, int iPosNow )
	{
		// Direction is ignored, and the move must be strictly more than 30 pixels.
		if(iPosBefore > iPosNow )
		{
			if(iPosBefore - iPosNow > 30 ) return true;
		}
		else
		{
			if(iPosNow - iPosBefore > 30 ) return true;
		}
		
		return false;
	}
}

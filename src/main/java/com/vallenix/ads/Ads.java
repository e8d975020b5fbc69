/*
 * A shared singleton that loads and shows one AdMob interstitial, tracking it with a load flag
 * that goes from DEFAULT to REQUEST to DONE and back. onCreate stores the Activity that every
 * later call needs and initializes MobileAds. LoadAD requests an ad on the UI thread only when the
 * device is online and the flag is DEFAULT; AdmobListener then sets DONE on success or DEFAULT on
 * failure. ShowAD shows a loaded ad and resets the flag. When the device is offline or no ad is
 * loaded, it calls the AdsListener's onClosed at once; after a shown ad, the close callback calls
 * it. onPause and onResume only forward to IronSource.
 */
package com.vallenix.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ironsource.mediationsdk.IronSource;
import com.vallenix.Framework.NetworkStatus;

import java.util.Map;

public class Ads	
{
	/**
	 * This flag gates the debug Log.d calls here and in CustomEventCaulyInterstitial, which reads
	 * it through GetInstance.
	 */
	public boolean m_b로그 = true;
	//-------------------------------------------------------------------------------------------------------------
	public final static int DF_ADS_LOAD_DEFAULT	= 0,	// 광고 아무것도 없음
							DF_ADS_LOAD_REQUEST	= 1,	// 광고 광고요청중
							DF_ADS_LOAD_DONE	= 3;	// 광고 광고로딩완료
	
	//--------------------아디--------------------------
	public static String 카울리_전면광고키,				// 광고 key
						  애드몹_앱아이디,				// 애드몹 App ID
						  애드몹_전면광고키;			// 애드몹 광고 키
	private static Ads m_instance = null;	
	
	Activity m_Activity;
	AdsListener m_AdsListener;

	int m_iAdmobLoadFlag		= DF_ADS_LOAD_DEFAULT;	// 광고 로딩여부
	
	//------------애드몹 전면광고-----------------------------
	InterstitialAd m_Admob;
	AdRequest 		m_AdmobRequest;
	//------------------------------------------------------------------------------------------------------------------------	
	private Ads()
	{
	}
	//------------------------------------------------------------------------------------------------------------------------	
    public static Ads GetInstance()
	{
		// The instance is created on the first call and returned afterwards, so every caller
		// shares the same flag, listener and ad object.
		if (m_instance == null)
		{
			m_instance = new Ads();
		}

		return m_instance;
	}
    //------------------------------------------------------------------------------------------------------------------------	
	private final AdListener AdmobListener =new AdListener()
	{
		@Override
        public void onAdClosed()
		{
			super.onAdClosed();
			
			// The listener is cleared after notifying, so a later ad's close does not reach a
			// caller that was already told. Nothing here loads another ad after a close, so LoadAD
			// must be called again before the next ShowAD can succeed.
			if(m_AdsListener!=null) 
				m_AdsListener.onClosed();
			m_AdsListener = null;
		}

		@Override
		public void onAdClicked()
		{
				if(m_b로그)
					Log.d("palways", "애드몹 광고 클릭");
		}
		
		@Override
	  public void onAdLeftApplication()
		{
			super.onAdLeftApplication();
		}

		@Override
	  public void onAdOpened()
		{
			super.onAdOpened();
		}		
	    
		@Override
	  public void onAdLoaded()
		{
			super.onAdLoaded();
			if(m_b로그)				
				Log.d("palways", "애드몹 로드 성공");
			{
				// The braces form a plain block, not the body of the if, so the flag becomes DONE
				// whatever m_b로그 is.
				m_iAdmobLoadFlag = DF_ADS_LOAD_DONE;
			}

		}

		@Override
		public void onAdFailedToLoad(LoadAdError error)
		{
			super.onAdFailedToLoad(error);
			if(m_b로그)				
				Log.d("palways", "애드몹 로드 실패 - "+error.toString());
			{
				// The flag goes back to DEFAULT rather than to a failure state, so the next LoadAD
				// passes its check and retries.
				m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;
			}

		}	};
	//------------------------------------------------------------------------------------------------------------------------		
	public void onCreate(Activity activity)
	{
		onCreateCommon(activity);
	}	
	//------------------------------------------------------------------------------------------------------------------------		
	private void onCreateCommon(Activity activity)
	{
		// Network checks, runOnUiThread and the ad object all use m_Activity, so onCreate must run
		// before LoadAD or ShowAD.
		m_Activity = activity;
		m_iAdmobLoadFlag	= DF_ADS_LOAD_DEFAULT;				
		
//-------------------애드몹-------------------------------------------------------------------------------------		
		// AdMob에서 제공한 싱글톤 객체 초기화.	
		MobileAds.initialize(m_Activity, new OnInitializationCompleteListener()
		{
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus)
			{
				// This only logs each mediation adapter's state; loading does not wait for this
				// callback.
				Map<String,AdapterStatus> map = initializationStatus.getAdapterStatusMap();
				for (String adapter : map.keySet())
				{
					AdapterStatus stat = map.get(adapter);
					Log.d("palways", String.format("Admob Adapter name: %s, Description: %s, Latency: %d",
							adapter, stat.getDescription(), stat.getLatency()));
				}
			}
		});			
//-------------------애드몹-------------------------------------------------------------------------------------		
	}
	//------------------------------------------------------------------------------------------------------------------------		
	public void onPause()
	{
//------------------------------아이언소스-------------------------------------------		
		IronSource.onPause(m_Activity);
//------------------------------------------------------------------------------------------				
	}
	//------------------------------------------------------------------------------------------------------------------------		
	public void onResume()
	{
//------------------------------아이언소스-------------------------------------------		
		IronSource.onResume(m_Activity);
//------------------------------------------------------------------------------------------				
	}
	//------------------------------------------------------------------------------------------------------------------------		
	//------------전면 광고 로딩여부 리턴----------
	public boolean isLoadedAds()
	{
		if(m_iAdmobLoadFlag == DF_ADS_LOAD_DONE)
			return true;
		else 	
			return false;
	}
	//------------------------------------------------------------------------------------------------------------------------		
	// 광고 데이터 로딩요청
	//------------------------------------------------------------------------------------------------------------------------	
	/**
		 전면 광고요청 함수. 보여주기 전에 미리 광고를 로딩해둔다.
	**/	
	public void LoadAD()		
	{
		// 네트웍 연결 영없으면 return
		if (!NetworkStatus.isConnected(m_Activity))
			return;
		
		// 이미 로딩되었거나 로딩중이면 return
		if(m_iAdmobLoadFlag!=DF_ADS_LOAD_DEFAULT)
		{
			// This return covers REQUEST (1) and DONE (3), so a pending or loaded ad is not
			// replaced by a second request from here.
			if(m_b로그)
				Log.d("palways", "로드된 광고 혹은 request 진행중");
			return;
		}
		
		// UI 스레드에서 광고 로딩
			m_Activity.runOnUiThread(new Runnable()
			{			
					@Override			
					public void run()			
					{
							Load_Admob();
					}
			});									
		
	}

	//------------------------------------------------------------------------------------------------------------------------		
	// 광고 보여주기
	//------------------------------------------------------------------------------------------------------------------------			
	public void ShowAD(AdsListener listener)
	{
		// The listener is stored before the checks, so every path below reports through the same
		// field.
		m_AdsListener = listener;
		
		// 네트웍 연결 영없으면 return
		if (!NetworkStatus.isConnected(m_Activity))
		{
			if(m_AdsListener!=null)
			{
				m_AdsListener.onClosed();
				m_AdsListener = null;
			}
			return;
		}
		
		// UI 스레드에서 광고 보여주기
		m_Activity.runOnUiThread(new Runnable()			
		{			
			@Override			
			public void run()			
			{
				// 광고가 로딩되어 있다면
				if(isLoadedAds())
				{
					if(m_b로그)
						Log.d("palways", "ShowAD 애드몹 보기");
//-----------------------------------------------애드몹------------------------------------------------------							
					m_Admob.show();							
					// The flag drops to DEFAULT as soon as show is called, so isLoadedAds is false
					// while the ad is on screen, and LoadAD may request the next ad.
					m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;
//-----------------------------------------------------------------------------------------------------------
				}
				
				// 로딩되어 있지 않다면
				else
				{
					if(m_b로그)
						Log.d("palways", "ShowAD 전면 광고 보기 실패");					
					// Without a loaded ad the caller gets onClosed straight away, the same signal
					// as a finished ad.
					if(m_AdsListener!=null)
						m_AdsListener.onClosed();
					m_AdsListener = null;
				}
			}
		});								
	}
	//------------------------------------------------------------------------------------------------------------------------		
	// 각각의 애드 로딩함수 : private 함수 처리	
	//------------------------------------------------------------------------------------------------------------------------		
	/**
			 애드몹 전면 광고를 로딩한다. 처음 호출될 때 광고 객체를 만든다.
	**/
	private void Load_Admob()
	{
		// The ad object, its request and its listener are built once and reused for every later
		// load, so the value of 애드몹_전면광고키 at the first call fixes the ad unit id.
		if(m_Admob==null)
		{
			// Create a request for the interstitial ad.			
			m_AdmobRequest = new AdRequest.Builder().build(); 
			m_Admob = new InterstitialAd(m_Activity);
			m_Admob.setAdUnitId(애드몹_전면광고키);
			m_Admob.setAdListener(AdmobListener);			
		}
				
		// 광고 로딩요청
		m_iAdmobLoadFlag = DF_ADS_LOAD_REQUEST;		
		// The flag is REQUEST by now, so a LoadAD that arrives meanwhile returns early;
		// AdmobListener later moves the flag to DONE or DEFAULT.
		m_Admob.loadAd(m_AdmobRequest);	 
	}
}

/*
 * A shared singleton that keeps one AdMob rewarded video ready and reports how each play ended.
 * onCreate stores the Activity and starts the first load. LoadVideoAD builds a new RewardedAd on
 * the UI thread only when the device is online and the flag is DEFAULT or FAIL; its load callback
 * then sets DONE or FAIL. Play reports NETWORK_ERROR when offline; otherwise PlayAdMob shows a
 * loaded ad, or reports NO_ADS and asks for another. adCallback turns a close into COMPLETED or
 * SKIPPED, depending on whether a reward was earned, then resets the flag and loads the next ad.
 */
package com.vallenix.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.vallenix.Framework.NetworkStatus;

public class VideoAds
{
	//-------------------------------------------------------------------------------------------------------------
	// 정의
	//-------------------------------------------------------------------------------------------------------------
	public final static int DF_VIDEO_LOAD_DEFAULT	= 0,	// 아무것도 없음
		DF_VIDEO_LOAD_REQUEST	= 1,	// 광고 요청중
		DF_VIDEO_LOAD_FAIL			= 2,	// 광고 로딩 실패 플레그
		DF_VIDEO_LOAD_DONE	= 3;	// 광고 로딩완료

	/**
	 * These result codes are passed to VideoAdsListener.onVideoView. For example, an ad closed
	 * after a reward gives COMPLETED (1), and a close without one gives SKIPPED (2).
	 */
	public final static int NO_ADS      = 0,
		COMPLETED  = 1,
		SKIPPED    = 2,
		NETWORK_ERROR  = -1;

	//--------------------아디--------------------------
	public static String 애드몹키;	// 광고 key

	private static VideoAds m_instance = null;

	Activity m_Activity;
	VideoAdsListener m_VideoAdsListener;

	int        m_iAdmobLoadFlag	= DF_VIDEO_LOAD_DEFAULT; 	   				// 광고 로딩여부

	/**
	 * Only onUserEarnedReward sets this, and every close resets it, so it covers just the ad being
	 * shown.
	 */
	boolean m_bAdMobFullyWatched; // 구글 admob - 완려시청


	//------------------------------------------------------------------------------------------------------------------------
	// 구글 admob
	RewardedAd m_rewardedAd;
	//------------------------------------------------------------------------------------------------------------------------

	//------------------------------------------------------------------------------------------------------------------------
	private VideoAds()
	{
	}
	//------------------------------------------------------------------------------------------------------------------------
	public static VideoAds GetInstance()
	{
		if (m_instance == null)
		{
			m_instance = new VideoAds();
		}

		return m_instance;
	}
	//------------------------------------------------------------------------------------------------------------------------			
	private final RewardedAdCallback adCallback =	new RewardedAdCallback()
	{
		@Override
		public void onRewardedAdOpened()
		{
			// AdMob 동영상 오픈
			Log.d("palways", "AdMob onRewardedAdOpened");
		}

		@Override
		public void onRewardedAdClosed()
		{
			Log.d("palways", "AdMob onRewardedAdClosed");
			//AdMob 동영상 닫힘
			if(m_VideoAdsListener!=null)
			{
				// COMPLETED needs onUserEarnedReward to have run before the close; otherwise the
				// close reports SKIPPED.
				if(m_bAdMobFullyWatched)
					m_VideoAdsListener.onVideoView(COMPLETED);
				else
					m_VideoAdsListener.onVideoView(SKIPPED);

				m_VideoAdsListener = null;
			}

			m_bAdMobFullyWatched = false;
			// Resetting to DEFAULT is what lets LoadVideoAD pass its check and fetch the next ad
			// right away.
			m_iAdmobLoadFlag			= DF_VIDEO_LOAD_DEFAULT;
			LoadVideoAD();
		}

		@Override
		public void onUserEarnedReward(@NonNull RewardItem rewardItem)
		{
			// 동영상 시청완료 보상
			Log.d("palways", "AdMob onUserEarnedReward");
			m_bAdMobFullyWatched = true;
		}

		@Override
		public void onRewardedAdFailedToShow(AdError adError)
		{
			// The caller gets NO_ADS for this Play, and the next ad is loaded as after a close.
			Log.d("palways", "AdMob onRewardedAdFailedToShow");
			if(m_VideoAdsListener!=null)
			{
				m_VideoAdsListener.onVideoView(NO_ADS);
				m_VideoAdsListener = null;
			}
			m_iAdmobLoadFlag			= DF_VIDEO_LOAD_DEFAULT;
			LoadVideoAD();
		}
	};
	//------------------------------------------------------------------------------------------------------------------------		
	public void onCreate(Activity activity)
	{
		onCreateCommon(activity);
	}

	//------------------------------------------------------------------------------------------------------------------------
	private void onCreateCommon(Activity activity)
	{
		m_Activity = activity;

//--------------------------------------------------------------------------------------------
		// AdMob

		m_rewardedAd = null;
		// m_rewardedAd stays null until this load's runnable runs, so a Play before then reports
		// NO_ADS.
		LoadVideoAD();
		//------------------------------------------------------
	}
	//------------------------------------------------------------------------------------------------------------------------
	// 동영상 데이터 로딩
	public void LoadVideoAD()
	{
		if (!NetworkStatus.isConnected(m_Activity))
			return;

		// 동영상 광고 로딩에 실패했거나 최초 로딩일 경우.
		if(m_iAdmobLoadFlag==DF_VIDEO_LOAD_DEFAULT|| m_iAdmobLoadFlag==DF_VIDEO_LOAD_FAIL)
		{
			m_Activity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
						// A fresh RewardedAd is made for each load; the flag check keeps this from
						// running while another load is pending or ready.
						m_iAdmobLoadFlag = DF_VIDEO_LOAD_REQUEST;

						AdRequest.Builder builder = new AdRequest.Builder();
						m_rewardedAd = new RewardedAd(m_Activity, 애드몹키);
						RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback()
						{
							@Override
							public void onRewardedAdLoaded()
							{
								Log.d("palways", "AdMob onRewardedAdLoaded");
								// AdMob 동영상 로딩 완료
								m_iAdmobLoadFlag = DF_VIDEO_LOAD_DONE;
							}

							@Override
							public void onRewardedAdFailedToLoad(LoadAdError adError)
							{
								Log.d("palways", "AdMob onRewardedAdFailedToLoad:" + adError.toString());
								// AdMob 동영상 로딩 실패
								m_iAdmobLoadFlag = DF_VIDEO_LOAD_FAIL;
							}
						};
						m_rewardedAd.loadAd(builder.build(), adLoadCallback);
				}
			});
		}
	}

	public boolean isLoadedVideo()
	{
		if(m_iAdmobLoadFlag == DF_VIDEO_LOAD_DONE)
			return true;
		else
			return false;
	}

	//------------------------------------------------------------------------------------------------------------------------
	// 광고 보여주기 - Listener 변수에 저장
	//------------------------------------------------------------------------------------------------------------------------
	public void Play(VideoAdsListener listener)
	{
		// The listener is stored before the network check, so NETWORK_ERROR, NO_ADS and the later
		// adCallback result all go to it; it is cleared after one report.
		m_VideoAdsListener = listener;

		if (!NetworkStatus.isConnected(m_Activity))
		{
			if(m_VideoAdsListener!=null)
			{
				m_VideoAdsListener.onVideoView(NETWORK_ERROR);
				m_VideoAdsListener = null;
			}
			return;
		}

		PlayAdMob();
	}

	public void PlayAdMob()
	{
		// UI 스레드에서 광고 재생
		m_Activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// This tests the ad's own isLoaded rather than m_iAdmobLoadFlag; when it is true,
				// the result arrives later through adCallback.
				if(m_rewardedAd!=null && m_rewardedAd.isLoaded())
				{
					m_rewardedAd.show(m_Activity, adCallback);
					return;
				}
				// 로딩된 광고가 없으면 다시 로딩 요청
				else
				{
					// The reload request comes first, then the caller is told NO_ADS at once; if a
					// load is already pending, LoadVideoAD starts nothing new.
					LoadVideoAD();
					if(m_VideoAdsListener!=null)
					{
						m_VideoAdsListener.onVideoView(NO_ADS);
						m_VideoAdsListener = null;
					}
				}
			}
		});
	}

	//------------------------------------------------------------------------------------------------------------------------
	public void onPause()
	{
	}
	public void onResume()
	{
	}

}

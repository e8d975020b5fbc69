/*
 * Checks the result VideoAds.Play passes to its callback: COMPLETED for a loaded video, NO_ADS
 * when none is loaded or showing fails, and NETWORK_ERROR without a network. onCreate starts a
 * load that completes as the main looper is idled, and m_Result keeps the last result.
 */
package com.vallenix.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest
{
	Activity m_Activity;
	/**
	 * An Integer, so it stays null until the callback runs.
	 */
	Integer m_Result;

	@Before
	public void setUp()
	{
		m_Activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The singleton outlives each test; a load left pending by the last one is forgotten.
		VideoAds.GetInstance().m_iAdmobLoadFlag = VideoAds.DF_VIDEO_LOAD_DEFAULT;
	}

	@Test
	public void loadedVideoClosesCompleted()
	{
		VideoAds.GetInstance().onCreate(m_Activity);
		shadowOf(Looper.getMainLooper()).idle();

		VideoAds.GetInstance().Play(result -> m_Result = result);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Integer.valueOf(VideoAds.COMPLETED), m_Result);
	}

	@Test
	public void videoThatFailsToShowGivesNoAdsAndTheNextLoads()
	{
		VideoAds.GetInstance().onCreate(m_Activity);
		shadowOf(Looper.getMainLooper()).idle();
		// This ad reports itself loaded and fails each show through the callback's failure method.
		VideoAds.GetInstance().m_rewardedAd = new RewardedAd(m_Activity, null)
		{
			@Override
			public boolean isLoaded() { return true; }

			@Override
			public void show(Activity activity, RewardedAdCallback callback) { callback.onRewardedAdFailedToShow(new AdError()); }
		};
		VideoAds.GetInstance().Play(result -> m_Result = result);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Integer.valueOf(VideoAds.NO_ADS), m_Result);

		// After the failure another load was made, so the next Play completes.
		VideoAds.GetInstance().Play(result -> m_Result = result);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Integer.valueOf(VideoAds.COMPLETED), m_Result);
	}

	@Test
	public void noLoadedVideoGivesNoAds()
	{
		VideoAds.GetInstance().onCreate(m_Activity);
		// There is no idle after onCreate, so nothing is loaded yet when Play asks.
		VideoAds.GetInstance().Play(result -> m_Result = result);
		assertEquals(Integer.valueOf(VideoAds.NO_ADS), m_Result);
	}

	@Test
	public void noNetworkGivesNetworkError()
	{
		// With no active network info, the load and Play see no connection.
		shadowOf((ConnectivityManager) m_Activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		VideoAds.GetInstance().onCreate(m_Activity);
		VideoAds.GetInstance().Play(result -> m_Result = result);
		assertEquals(Integer.valueOf(VideoAds.NETWORK_ERROR), m_Result);
	}
}

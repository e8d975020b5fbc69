// Stand-in for Google's AdMob SDK (not served here): a rewarded video that always loads and, when
// shown, opens, earns its reward and closes. Every event is posted on the main looper; a shown ad
// is no longer loaded.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd
{
	private final Handler m_Handler = new Handler(Looper.getMainLooper());
	private boolean m_bLoaded;

	public RewardedAd(Context context, String adUnitId)
	{
	}

	public void loadAd(AdRequest request, final RewardedAdLoadCallback callback)
	{
		m_Handler.post(() ->
		{
			m_bLoaded = true;
			callback.onRewardedAdLoaded();
		});
	}

	public boolean isLoaded()
	{
		return m_bLoaded;
	}

	public void show(Activity activity, final RewardedAdCallback callback)
	{
		m_bLoaded = false;
		m_Handler.post(() ->
		{
			callback.onRewardedAdOpened();
			callback.onUserEarnedReward(new RewardItem());
			callback.onRewardedAdClosed();
		});
	}
}

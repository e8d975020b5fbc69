// Stand-in for Google's AdMob SDK (not served here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public class RewardedAdLoadCallback
{
	public void onRewardedAdLoaded()
	{
	}

	public void onRewardedAdFailedToLoad(LoadAdError adError)
	{
	}
}

// Stand-in for Google's AdMob SDK (not served here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public abstract class RewardedAdCallback
{
	public void onRewardedAdOpened()
	{
	}

	public void onRewardedAdClosed()
	{
	}

	public abstract void onUserEarnedReward(RewardItem rewardItem);

	public void onRewardedAdFailedToShow(AdError adError)
	{
	}
}

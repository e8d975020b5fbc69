// Stand-in for Google's AdMob SDK (not served here): an interstitial's events, all empty until overridden.
package com.google.android.gms.ads;

public class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdFailedToLoad(LoadAdError error)
	{
	}

	public void onAdOpened()
	{
	}

	public void onAdClicked()
	{
	}

	public void onAdLeftApplication()
	{
	}

	public void onAdClosed()
	{
	}
}

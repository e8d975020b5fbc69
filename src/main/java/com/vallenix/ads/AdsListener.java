package com.vallenix.ads;

/**
 * Told by Ads.ShowAD when the interstitial is closed, or at once when there is none to show.
 */
public interface AdsListener
{
	/**
	 * It takes no argument, so a listener cannot tell a closed ad from no ad at all.
	 */
	void onClosed();
}

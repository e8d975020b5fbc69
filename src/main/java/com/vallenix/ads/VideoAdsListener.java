package com.vallenix.ads;

/**
 * Told by VideoAds.Play how the video ended: VideoAds.COMPLETED, SKIPPED, NO_ADS or NETWORK_ERROR.
 */
public interface VideoAdsListener
{
	/**
	 * result holds one of those VideoAds constants; compare against them by name.
	 */
	void onVideoView(int result);
}

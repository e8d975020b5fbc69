// Stand-in for Google's AdMob SDK (not served here): an interstitial that always loads and, when
// shown, opens and closes at once. Every event is posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
	private final Handler m_Handler = new Handler(Looper.getMainLooper());
	private AdListener m_Listener;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		m_Listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		m_Handler.post(() -> m_Listener.onAdLoaded());
	}

	public void show()
	{
		m_Handler.post(() ->
		{
			m_Listener.onAdOpened();
			m_Listener.onAdClosed();
		});
	}
}

// Stand-in for the Cauly ads SDK (not served here): an interstitial that is always received as a
// paid ad and, when shown, closes at once. Events are posted on the main looper.
package com.fsn.cauly;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class CaulyInterstitialAd
{
	private final Handler m_Handler = new Handler(Looper.getMainLooper());
	private CaulyInterstitialAdListener m_Listener;

	public void setAdInfo(CaulyAdInfo adInfo)
	{
	}

	public void setInterstialAdListener(CaulyInterstitialAdListener listener)
	{
		m_Listener = listener;
	}

	public void requestInterstitialAd(Activity activity)
	{
		m_Handler.post(() -> m_Listener.onReceiveInterstitialAd(this, true));
	}

	public void show()
	{
		m_Handler.post(() -> m_Listener.onClosedInterstitialAd(this));
	}
}

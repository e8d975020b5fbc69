/*
 * Checks when Ads.ShowAD runs its close callback: with a loaded interstitial only once the main
 * looper is idled, and with none at once. m_iClosed counts the calls, and setUp hands the
 * singleton a new activity before each test.
 */
package com.vallenix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
	int m_iClosed;

	@Before
	public void setUp()
	{
		Ads.GetInstance().onCreate(Robolectric.buildActivity(Activity.class).setup().get());
	}

	@Test
	public void loadedInterstitialClosesThenListenerIsTold()
	{
		Ads.GetInstance().LoadAD();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Ads.GetInstance().isLoadedAds());

		Ads.GetInstance().ShowAD(() -> m_iClosed++);
		// Still 0: the loaded ad's close waits for the looper.
		assertEquals(0, m_iClosed);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, m_iClosed);
	}

	@Test
	public void noLoadedInterstitialClosesAtOnce()
	{
		Ads.GetInstance().ShowAD(() -> m_iClosed++);
		assertEquals(1, m_iClosed);
	}
}

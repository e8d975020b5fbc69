/*
 * Loads one asset into a MovieView, stops it, and loads a second, expecting the second load to
 * finish within 5 s and its temporary file to have the expected length.
 */
package com.vallenix.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.vallenix.Manager.AppManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MovieViewTest
{
	// After a stop, the next load neither waits for the stopped one nor loads its path again.
	@Test
	public void ALoadAfterAStopTakesTheNewPathAtOnce()
	{
		Activity app = Robolectric.buildActivity(Activity.class).setup().get();
		AppManager.SetMainActivity(app);
		MovieView view = new MovieView(app);
		view.LoadAssetsFile("logo/grade.png", null);
		shadowOf(Looper.getMainLooper()).idle();
		view.Stop();

		long start = System.nanoTime();
		view.LoadAssetsFile("logo/warning.png", null);
		shadowOf(Looper.getMainLooper()).idle();
		// 5000000000 ns is 5 s.
		assertTrue(System.nanoTime() - start < 5000000000L);
		// The temp file must have the second asset's length, showing that the first path was not
		// loaded again.
		assertEquals(7361, new File(view.m_sTempFile).length());
	}
}

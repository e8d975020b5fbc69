/*
 * Builds ActivityMoviePlay under Robolectric after choosing the movie through AceHelper's static
 * MOVIE_ fields, which are set before the activity is built. The test reports the surface to the
 * holder's callbacks itself, and playback and finishing then advance as the main looper is idled.
 * One test runs a 2000 ms movie to completion and counts its finish listener. Show sets the fields
 * for the other tests, which give files that cannot play and expect the screen to finish.
 */
package com.vallenix.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.braterix.gostop_free.R;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.AppManager;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ActivityMoviePlayTest
{
	@Test
	public void PlaysTheNamedMovieAndFinishesOnCompletion()
	{
		Activity app = Robolectric.buildActivity(Activity.class).get();
		AppManager.SetMainActivity(app);
		// Media info is registered under the same data source the raw type points at; 2000 is the
		// duration in ms and 0 the preparation delay.
		Uri movie = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.eff_button);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, movie), new ShadowMediaPlayer.MediaInfo(2000, 0));
		AceHelper.MOVIE_FILETYPE = ActivityMoviePlay.TYPE_RAW;
		AceHelper.MOVIE_RESID = R.raw.eff_button;
		// An array element can be changed from inside the anonymous listener, where a local int
		// could not.
		final int[] finished = {0};
		AceHelper.MOVIE_FINISH_LISTENER = new Listener()
		{
			@Override
			public void onComplete() { finished[0]++; }
		};

		ActivityMoviePlay movieScreen = Robolectric.buildActivity(ActivityMoviePlay.class).setup().get();
		// The surface comes up, as the system reports it to the holder's callbacks.
		for(SurfaceHolder.Callback callback : shadowOf(movieScreen.m_SurfaceView).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(movieScreen.m_SurfaceHolder);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(movieScreen.m_MediaPlayer.isPlaying());
		assertFalse(movieScreen.isFinishing());

		// 2100 ms runs past the 2000 ms duration, so playback completes, the screen finishes and
		// the listener runs once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertTrue(movieScreen.isFinishing());
		assertEquals(1, finished[0]);
	}

	ActivityMoviePlay Show(int type, String fileName)
	{
		AppManager.SetMainActivity(Robolectric.buildActivity(Activity.class).get());
		AceHelper.MOVIE_FILETYPE = type;
		AceHelper.MOVIE_FILENAME = fileName;
		// A listener left by an earlier test is cleared so it is not called.
		AceHelper.MOVIE_FINISH_LISTENER = null;
		ActivityMoviePlay movieScreen = Robolectric.buildActivity(ActivityMoviePlay.class).setup().get();
		for(SurfaceHolder.Callback callback : shadowOf(movieScreen.m_SurfaceView).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(movieScreen.m_SurfaceHolder);
		return movieScreen;
	}

	// A movie that cannot be opened ends the screen instead of leaving it black.
	@Test
	public void AMissingMovieFinishes()
	{
		assertTrue(Show(ActivityMoviePlay.TYPE_ASSET, "none.mp4").isFinishing());
	}

	// An encrypted movie that fails to decrypt hides the loading dialog and ends the screen; no
	// decrypted bytes go to shared storage.
	@Test
	public void AnEncryptedMovieThatFailsHidesTheDialogAndFinishes() throws Exception
	{
		ActivityMoviePlay movieScreen = Show(ActivityMoviePlay.TYPE_ASSETENCRYPT, "logo/grade.png");
		assertTrue(U.GetInstance().isShowProgressDialog());
		// The failure arrives asynchronously, so the test polls up to 100 times at 20 ms, about 2
		// s, idling the looper each round.
		for(int i = 0; i < 100 && !movieScreen.isFinishing(); i++)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(movieScreen.isFinishing());
		assertFalse(U.GetInstance().isShowProgressDialog());
		// list() is null when the directory does not exist, and that passes; otherwise no name may
		// contain ._tmp_.
		String[] shared = Environment.getExternalStorageDirectory().list();
		assertTrue(shared == null || !Arrays.toString(shared).contains("._tmp_"));
	}
}

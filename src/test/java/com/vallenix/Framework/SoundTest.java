/*
 * Checks that Sound.PlayEffect plays through the shared SoundPool only while AceHelper.m_bSound is
 * on, telling the shadow pool each time that the sample finished loading.
 */
package com.vallenix.Framework;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.braterix.gostop_free.R;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundTest
{
	@Before
	public void newProcess()
	{
		AppManager.SetContext(RuntimeEnvironment.getApplication());
		// Dropping the static pool and the loaded IDs makes PlayEffect build and load anew, as in
		// a new process.
		Sound.m_SoundPool = null;
		Sound.m_SoundIDs.clear();
	}

	@After
	public void soundOn()
	{
		// m_bSound is static, so later tests get it back on.
		AceHelper.m_bSound = true;
	}

	@Test
	public void PlaysWhileSoundIsOn()
	{
		AceHelper.m_bSound = true;
		Sound.PlayEffect(R.raw.eff_button);
		shadowOf(Sound.m_SoundPool).notifyResourceLoaded(R.raw.eff_button, true);
		assertTrue(shadowOf(Sound.m_SoundPool).wasResourcePlayed(R.raw.eff_button));
	}

	@Test
	public void PlaysNothingWhileSoundIsOff()
	{
		AceHelper.m_bSound = true;
		Sound.PlayEffect(R.raw.eff_button);
		shadowOf(Sound.m_SoundPool).notifyResourceLoaded(R.raw.eff_button, true);
		// Clearing the plays so far leaves only the play made while sound is off to check.
		shadowOf(Sound.m_SoundPool).clearPlayed();

		AceHelper.m_bSound = false;
		Sound.PlayEffect(R.raw.eff_button);
		assertFalse(shadowOf(Sound.m_SoundPool).wasResourcePlayed(R.raw.eff_button));
	}
}

/*
 * Tests GooglePlayGameService through Robolectric: each test first calls onCreate with an activity
 * Robolectric has built and set up. One test checks that registered steps and unlocks read back
 * after LoadAchievements; the other checks that register calls fail after LogOut.
 */
package com.vallenix.googleplayservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayGameServiceTest
{
	/**
	 * Set by the LoadAchievements callback. JUnit 4 makes a new test instance for each test, so
	 * this starts false every time.
	 */
	boolean m_bLoaded;

	@Before
	public void setUp()
	{
		GooglePlayGameService.onCreate(Robolectric.buildActivity(BaseGameActivity.class).setup().get(), 1);
	}

	@Test
	public void signedInStepsAndUnlocksReadBackAfterLoad()
	{
		assertTrue(GooglePlayGameService.RegisterAchievementStep("steps", 3));
		assertTrue(GooglePlayGameService.RegisterAchievementStep("steps", 2));
		assertTrue(GooglePlayGameService.RegisterAchievementUnlock("unlock"));

		GooglePlayGameService.LoadAchievements(() -> m_bLoaded = true);
		// Nothing here waits, so this holds only if LoadAchievements runs its callback before it
		// returns.
		assertTrue(m_bLoaded);
		// The expected 5 is 3 + 2 from the two registrations above, so steps for one id must add
		// up rather than replace each other.
		assertEquals(5, GooglePlayGameService.GetCurrentSteps("steps", -1));
		assertTrue(GooglePlayGameService.GetCurrentUnlockState("unlock", false));
		assertFalse(GooglePlayGameService.GetCurrentUnlockState("steps", true));
	}

	@Test
	public void signedOutRegisterCallsReturnFalse()
	{
		GooglePlayGameService.LogOut();
		assertFalse(GooglePlayGameService.RegisterLeaderBoardScore("board", 100));
		assertFalse(GooglePlayGameService.RegisterAchievementUnlock("unlock"));
		assertFalse(GooglePlayGameService.RegisterAchievementStep("steps", 1));
	}
}

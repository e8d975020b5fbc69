/*
 * Two plain JUnit checks on helper methods: pulling a value out from between two tags, and the
 * time of the next given hour.
 */
package com.vallenix.Assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;

/** The helpers the program's parts call. */
public class UTest
{
	@Test
	public void FindKeyValueGivesNullWhenAKeyIsMissing()
	{
		// With no closing tag the result is null, not the rest of the text.
		assertEquals("3", U.GetInstance().StringBufferFindKeyValue("{a}3{/a}", "{a}", "{/a}"));
		assertNull(U.GetInstance().StringBufferFindKeyValue("{a}3", "{a}", "{/a}"));
	}

	// Just after midnight, 2 o'clock is later the same day.
	@Test
	public void NextHourJustAfterMidnightIsToday()
	{
		TimeZone zone = TimeZone.getDefault();
		try
		{
			Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			// 30 minus the UTC minutes of the day, used as an offset, makes local time 00:30 now:
			// at 14:10 UTC (850 min) the offset is −820 min, and 14:10 − 13:40 = 00:30.
			int minutes = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
			TimeZone.setDefault(new SimpleTimeZone((30 - minutes) * 60 * 1000, "00:30"));
			long wait = U.GetInstance().GetNextHourTimeInMillis(2) - System.currentTimeMillis();
			assertTrue(wait > 0 && wait <= 2 * 60 * 60 * 1000);
		}
		finally
		{
			TimeZone.setDefault(zone);
		}
	}
}

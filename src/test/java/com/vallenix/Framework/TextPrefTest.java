/*
 * Each test writes with ReadyWrite, the Write calls and CommitWrite, then reads through a fresh
 * instance after Ready. Together they cover strings with Korean text, ints, longs past int range,
 * booleans, Reset and files never written. Every test uses its own file name.
 */
package com.vallenix.Framework;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.vallenix.Manager.AppManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The encrypted save files: what one instance commits, a new one on the same file reads back. */
@RunWith(RobolectricTestRunner.class)
public class TextPrefTest
{
	@Before
	public void app()
	{
		// Every test runs with a newly built activity as the main activity.
		AppManager.SetMainActivity(Robolectric.buildActivity(Activity.class).get());
	}

	@Test
	public void TextPrefReadsBackWhatWasCommitted()
	{
		TextPref pref = new TextPref("t.pref");
		pref.ReadyWrite();
		pref.WriteString("name", "abc");
		pref.WriteString("nick", "고스톱");
		pref.WriteInt("level", 7);
		// 12345678901 is above Integer.MAX_VALUE, 2147483647, so it shows the long is kept whole.
		pref.WriteLong("money", 12345678901L);
		pref.WriteBoolean("sound", false);
		pref.CommitWrite();

		TextPref read = new TextPref("t.pref");
		read.Ready();
		assertEquals("abc", read.ReadString("name", ""));
		assertEquals("고스톱", read.ReadString("nick", ""));
		assertEquals(7, read.ReadInt("level", 0));
		assertEquals(12345678901L, read.ReadLong("money", 0));
		assertEquals(false, read.ReadBoolean("sound", true));
	}

	@Test
	public void TextPref_UTF8ReadsBackKoreanKeys()
	{
		TextPref_UTF8 pref = new TextPref_UTF8("u.pref");
		pref.ReadyWrite();
		pref.WriteString("닉네임", "고스톱");
		pref.WriteInt("m_i유저레벨", 12);
		pref.WriteLong("m_l유저머니", 9876543210L);
		pref.WriteBoolean("m_b사운드", false);
		pref.CommitWrite();

		TextPref_UTF8 read = new TextPref_UTF8("u.pref");
		read.Ready();
		assertEquals("고스톱", read.ReadString("닉네임", ""));
		assertEquals(12, read.ReadInt("m_i유저레벨", 0));
		assertEquals(9876543210L, read.ReadLong("m_l유저머니", 0));
		assertEquals(false, read.ReadBoolean("m_b사운드", true));
	}

	@Test
	public void ResetForgetsTheSavedFile()
	{
		TextPref pref = new TextPref("r.pref");
		pref.ReadyWrite();
		pref.WriteInt("level", 7);
		pref.CommitWrite();
		// After Reset, a new instance on r.pref no longer finds level and returns the default 0.
		pref.Reset();

		TextPref read = new TextPref("r.pref");
		read.Ready();
		assertEquals(0, read.ReadInt("level", 0));
	}

	@Test
	public void MissingFilesReadAsDefaults()
	{
		// TextPref_UTF8 is a TextPref, so one array runs the same default checks on both classes.
		for(TextPref pref : new TextPref[] {new TextPref("none.pref"), new TextPref_UTF8("none.pref")})
		{
			pref.Ready();
			assertEquals("d", pref.ReadString("name", "d"));
			assertEquals(3, pref.ReadInt("m_i유저레벨", 3));
			assertEquals(true, pref.ReadBoolean("sound", true));
		}
	}
}

/*
 * Checks that launching the start activity reaches scene 2 with a start label naming the saved
 * user level: 7 when set.pref holds level 7 before launch, and 1 when nothing was saved.
 */
package com.braterix.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.braterix.AppHost;
import com.braterix.Assist.S;
import com.vallenix.Framework.TextPref_UTF8;
import com.vallenix.Manager.AppManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartActivityTest extends AppHost
{
	/**
	 * Returns the first label among the current scene's direct children whose text ends in the
	 * start suffix, or null if there is none.
	 */
	String StartLabel()
	{
		for(CCNode node : S.SceneManager.GetScene().getChildren())
			if(node instanceof CCLabel && ((CCLabel) node).getString().endsWith("시작하기")) return ((CCLabel) node).getString();
		return null;
	}

	@Test
	public void LaunchShowsTheSavedLevel()
	{
		AppManager.SetMainActivity(Robolectric.buildActivity(Activity.class).get());
		// Written and committed before launch, so the launch finds level 7 already saved.
		TextPref_UTF8 save = new TextPref_UTF8("set.pref");
		save.ReadyWrite();
		save.WriteInt("m_i유저레벨", 7);
		save.CommitWrite();

		launch();
		// Three seconds of looper time let start-up reach scene 2 before the checks.
		idle(3);
		assertEquals(2, S.SceneManager.GetSceneID());
		assertEquals("레벨 7 시작하기", StartLabel());
	}

	@Test
	public void LaunchWithNoSaveStartsAtLevelOne()
	{
		launch();
		idle(3);
		assertEquals(2, S.SceneManager.GetSceneID());
		assertEquals("레벨 1 시작하기", StartLabel());
	}
}

package com.braterix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.Achievement;
import com.braterix.Assist.AppSet;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.ads.Ads;
import com.vallenix.ads.VideoAds;

import java.lang.reflect.Field;
import java.time.Duration;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part for the tests: every test starts as a new process would, launches
 * AppStartActivity when it asks, taps and presses back as a player does, and moves the main
 * looper's clock on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost
{
	protected ActivityController<AppStartActivity> controller;
	protected AppStartActivity activity;

	// The singletons a process holds start over; Robolectric keeps statics between tests.
	@Before
	public void newProcess() throws Exception
	{
		// Each class must declare a static m_instance, or getDeclaredField throws and every test
		// fails.
		for(Class<?> c : new Class<?>[] {G.class, AppSet.class, Ads.class, VideoAds.class, Achievement.class, U.class})
		{
			Field f = c.getDeclaredField("m_instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		// S.Achievement_2 still held the old instance, so it is pointed at the fresh one.
		S.Achievement_2 = Achievement.GetInstance();
		AceHelper.m_bLoadSaveFile = false;
	}

	@After
	public void close()
	{
		// Skipped when nothing was launched, or the test already closed the activity, as SaveTest
		// and AlarmTest do.
		if(controller != null && !activity.isDestroyed()) controller.pause().stop().destroy();
	}

	protected void launch()
	{
		controller = Robolectric.buildActivity(AppStartActivity.class).setup();
		activity = controller.get();
	}

	protected void idle(float seconds)
	{
		// Runs the looper's tasks that fall due within that time; its clock moves on only here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A tap at (x, y) of the 480x800 design screen, measured from its top-left corner. */
	protected void tap(float x, float y)
	{
		View view = activity.findViewById(android.R.id.content);
		// Scales design units to view pixels: on a 960x1600 view, (240, 400) lands at (480, 800).
		float px = x * view.getWidth() / 480, py = y * view.getHeight() / 800;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		// Up follows down by 50 ms, so the view sees one short tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
		idle(0.1f);
	}

	/** A tap at the centre of a node on the screen. */
	protected void tap(CCNode node)
	{
		CGRect box = node.getBoundingBox();
		CGPoint centre = node.getParent().convertToWorldSpace(box.origin.x + box.size.width / 2, box.origin.y + box.size.height / 2);
		// Cocos2d measures y up from the bottom, while tap measures it down from the top.
		tap(centre.x, 800 - centre.y);
	}

	protected void back()
	{
		// Calls onKeyDown directly, so only the activity's own handler sees the key.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.1f);
	}
}

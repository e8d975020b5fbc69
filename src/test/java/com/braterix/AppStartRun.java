/*
 * Builds the activity once, then for each step it acts, moves the looper clock on by 0.1 s and
 * prints a report. The report holds the running scene tree (through Print and Line), the latest
 * dialog and popup if they are showing, the latest toast, each newly started intent, and whether
 * the activity is finishing. Print walks the nodes depth-first and feeds Line. Line holds back one
 * line so that runs of equal lines print once with a count, and Line(null) flushes the held line
 * at the end of each step.
 */
package com.braterix;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.braterix.Activity.AppStartActivity;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part, for trying the game by hand: launches AppStartActivity, then runs the steps
 * given in -Dsteps, printing after each what the scene, its popups and effects show.
 * Steps: wait:SECONDS, tap:X,Y (top-down in the 480x800 design screen), back, dialog:BUTTON
 * (-1 yes, -2 no), popup:ID (a tap on the cross popup's image or image_top).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartRun
{
	AppStartActivity activity;

	@Test
	public void run()
	{
		activity = Robolectric.buildActivity(AppStartActivity.class).setup().get();
		// With no steps property it only waits 3 seconds; steps are split on whitespace, so a step
		// can hold no spaces.
		for(String step : System.getProperty("steps", "wait:3").trim().split("\\s+"))
		{
			// Splitting on colon and comma turns "tap:120,300" into tap, 120, 300, and "back" into
			// just back; an unknown step name does nothing but is still reported.
			String[] arg = step.split("[:,]");
			if(arg[0].equals("wait")) wait(Float.parseFloat(arg[1]));
			else if(arg[0].equals("tap")) tap(Float.parseFloat(arg[1]), Float.parseFloat(arg[2]));
			else if(arg[0].equals("back")) activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			else if(arg[0].equals("dialog")) ShadowAlertDialog.getLatestAlertDialog().getButton(Integer.parseInt(arg[1])).performClick();
			else if(arg[0].equals("popup")) Popup().getContentView().findViewById(activity.getResources().getIdentifier(arg[1], "id", activity.getPackageName())).performClick();
			// Every step gets 0.1 s of looper time before its report, so the handlers the step
			// queued have run.
			wait(0.1f);
			System.out.println("== " + step);
			Print(CCDirector.sharedDirector().getRunningScene(), "");
			// Flushes the held line so the scene dump is complete before the dialog and popup
			// lines.
			Line(null);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The latest dialog may come from an earlier step, so it is reported only while it is
			// still showing.
			if(dialog != null && dialog.isShowing()) System.out.println("dialog: " + shadowOf(dialog).getMessage());
			if(Popup() != null && Popup().isShowing()) System.out.println("popup: cross_portrait");
			// Nothing here resets the latest toast, so once one is shown its text is printed after
			// every later step.
			if(ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			// Drains the queue of started intents, so each intent is printed once.
			for(Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; )
				System.out.println("started: " + intent);
			if(activity.isFinishing()) System.out.println("finished");
		}
	}

	PopupWindow Popup()
	{
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	void wait(float seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	void tap(float x, float y)
	{
		View view = activity.findViewById(android.R.id.content);
		// Scales design coordinates to the content view: on a 960x1600 view, (240,400) becomes
		// (480,800). Unlike the test host's tap, no idle follows, because run waits after each
		// step.
		float px = x * view.getWidth() / 480, py = y * view.getHeight() / 800;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
	}

	// Visible labels and sprites, one line each (repeats counted); popups and effects under
	// their class name.
	void Print(CCNode node, String indent)
	{
		// An invisible or fully transparent node is skipped together with its whole subtree.
		if(node == null || !node.getVisible() || node.getOpacity() == 0) return;
		// Newlines are replaced so each label stays on one output line.
		if(node instanceof CCLabel) Line(indent + "\"" + ((CCLabel) node).getString().replace("\n", " ") + "\"");
		else if(node instanceof CCSprite && ((CCSprite) node).getTexture() != null) Line(indent + ((CCSprite) node).getTexture().getName());
		String name = node.getClass().getSimpleName();
		// Only popups and effects, matched by class name, get a bracketed header and indent their
		// children by two more spaces; other nodes pass on the same indent.
		if(name.startsWith("Popup") || name.endsWith("Popup") || name.startsWith("Effect"))
		{
			Line(indent + "[" + name + "]");
			indent += "  ";
		}
		for(CCNode child : node.getChildren()) Print(child, indent);
	}

	/**
	 * The line held back and not yet printed, and how many times in a row it has come.
	 */
	String last;
	int repeats;

	void Line(String line)
	{
		// A null line never counts as a repeat, so Line(null) always flushes.
		if(line != null && line.equals(last))
		{
			repeats++;
			return;
		}
		// Three equal sprite names in a row print once as "name x3"; a line that came once prints
		// bare.
		if(last != null) System.out.println(last + (repeats > 1 ? " x" + repeats : ""));
		last = line;
		repeats = 1;
	}
}

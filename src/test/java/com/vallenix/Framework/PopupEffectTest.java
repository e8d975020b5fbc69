/*
 * Shows a GradePopup or starts a delay effect over the launched main scene and drives it with
 * taps, back and idle time. ShowGradePopup records in buttons every button index its listener
 * gets. AssertClosedWithNo checks that the popup has left the scene, that the popup manager holds
 * none, and that BUTTON_NO was the only button recorded.
 */
package com.vallenix.Framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.braterix.AppHost;
import com.braterix.Assist.S;
import com.braterix.Effect.Effect_ub51cub808uc774;
import com.braterix.Popup.GradePopup;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.junit.Test;

/** Popups and effects of the framework over the running main scene. */
public class PopupEffectTest extends AppHost
{
	List<Integer> buttons = new ArrayList<Integer>();

	GradePopup ShowGradePopup()
	{
		launch();
		idle(3);
		GradePopup popup = new GradePopup(new PopupListener()
		{
			@Override
			public void onComplete(Popup_Base p, int button) { buttons.add(button); }
		});
		Popup.Show(popup);
		idle(1);
		assertSame(S.SceneManager.GetScene(), popup.getParent());
		assertTrue(S.G.m_팝업매니저.IsPopup());
		return popup;
	}

	void AssertClosedWithNo(GradePopup popup)
	{
		assertEquals(null, popup.getParent());
		assertFalse(S.G.m_팝업매니저.IsPopup());
		assertEquals(List.of(Popup.BUTTON_NO), buttons);
	}

	@Test
	public void TappingNoClosesThePopup()
	{
		GradePopup popup = ShowGradePopup();
		CGRect box = popup.m_spriteNo.getBoundingBox();
		// The sprite's box is in its parent's space, so its centre is turned into world space;
		// world y counts upwards, hence 800 - y for the tap.
		CGPoint centre = popup.m_spriteNo.getParent().convertToWorldSpace(box.origin.x + box.size.width / 2, box.origin.y + box.size.height / 2);
		tap(centre.x, 800 - centre.y);
		AssertClosedWithNo(popup);
	}

	@Test
	public void BackClosesThePopup()
	{
		GradePopup popup = ShowGradePopup();
		back();
		AssertClosedWithNo(popup);
	}

	@Test
	public void DelayEffectEndsOnceItsTimeHasPassed()
	{
		launch();
		idle(3);
		final int[] calls = {0};
		Effect.Start(new Effect_ub51cub808uc774(1.0f, new Listener()
		{
			@Override
			public void onComplete() { calls[0]++; }
		}));
		// At 0.5 s the 1.0 s delay is still running; 0.7 s more makes 1.2 s, and by then the
		// listener has run once.
		idle(0.5f);
		assertEquals(0, calls[0]);
		idle(0.7f);
		assertEquals(1, calls[0]);
	}
}

/*
 * Drives the settings popup by tapping its places. From the main scene, the test checks speed,
 * sound, the privacy link and the grade popup, and after closing it sees the background choice on
 * the main scene. From the in-game menu, it checks that the choice changes G's game background.
 * Shows searches a node tree for a visible sprite with the given texture name, and Open checks
 * only the current scene's direct children for an instance of a popup class.
 */
package com.braterix.Popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.braterix.GameHost;
import com.braterix.Assist.B;
import com.braterix.Assist.S;
import com.vallenix.Assist.AceHelper;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

// The settings' places, top-down: speed 상/중/하 at y 251, 모포/야간 at y 311, sound on/off at
// y 371, privacy and grade at y 426, close at 240,480.
public class SettingsPopupTest extends GameHost
{
	boolean Shows(CCNode node, String image)
	{
		// An invisible node hides its subtree, so the search stops there.
		if(!node.getVisible()) return false;
		if(node instanceof CCSprite && ((CCSprite) node).getTexture() != null && ((CCSprite) node).getTexture().getName().equals(image)) return true;
		for(CCNode child : node.getChildren()) if(Shows(child, image)) return true;
		return false;
	}

	boolean Open(Class<?> popup)
	{
		for(CCNode node : S.SceneManager.GetScene().getChildren()) if(popup.isInstance(node)) return true;
		return false;
	}

	@Test
	public void TheMainScenesSettingsSetSpeedBackgroundAndSoundAndOpenPrivacyAndGrade()
	{
		launch();
		idle(3);
		tap(378, 728);
		idle(1);
		// The speed places map to values: x 210 gives 3, 362 gives 1 and 286 gives 2.
		tap(210, 251);
		assertEquals(3, AceHelper.m_iGameSpeed);
		tap(362, 251);
		assertEquals(1, AceHelper.m_iGameSpeed);
		tap(286, 251);
		assertEquals(2, AceHelper.m_iGameSpeed);
		tap(343, 371);
		assertFalse(AceHelper.m_bSound);
		tap(229, 371);
		assertTrue(AceHelper.m_bSound);
		tap(140, 426);
		// The privacy place starts an intent whose data is B.개인정보처리방침주소.
		assertEquals(Uri.parse(B.개인정보처리방침주소), shadowOf(activity).getNextStartedActivity().getData());
		tap(340, 426);
		idle(1);
		assertTrue(Open(GradePopup.class));
		tap(240, 480);

		// The settings popup is still open here, since this tap picks its background 2.
		tap(343, 311);
		tap(240, 480);
		assertFalse(Open(SettingsPopup.class));
		assertTrue(Shows(S.SceneManager.GetScene(), "badak/bg2.jpg"));
		tap(378, 728);
		idle(1);
		tap(229, 311);
		tap(240, 480);
		assertTrue(Shows(S.SceneManager.GetScene(), "badak/bg1.jpg"));
	}

	@Test
	public void TheGameMenusSettingsChangeTheGameBackground()
	{
		startGame();
		back();
		// Back opens the game's menu; 298,294 then opens settings over the game.
		tap(298, 294);
		idle(1);
		tap(343, 311);
		tap(240, 480);
		assertEquals(2, S.G.m_i배경설정2);
		assertTrue(Shows(S.G.m_게임백그라운드, "badak/bg2.jpg"));
		tap(298, 294);
		idle(1);
		tap(229, 311);
		tap(240, 480);
		assertTrue(Shows(S.G.m_게임백그라운드, "badak/bg1.jpg"));
	}
}

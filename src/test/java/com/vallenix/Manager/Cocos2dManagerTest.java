package com.vallenix.Manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2d.nodes.CCNode;
import org.junit.Test;

/**
 * Placements are top-down in the parent, as the game's layouts give them; the parent itself sits
 * off the origin, at (50, 100) from the top-left of a 480x800 root, and is 200x300.
 */
public class Cocos2dManagerTest
{
	/**
	 * JUnit builds these again for each test, so children never carry over.
	 */
	CCNode root = CCNode.node(480, 800);
	CCNode parent = Cocos2dManager.AddChild(root, CCNode.node(200, 300), 50, 100);

	@Test
	public void AddChildPlacesTheTopLeftCorner()
	{
		// Top-left at (10, 30) in the parent is (60, 130) from the screen's top, y 670 upwards.
		CCNode child = Cocos2dManager.AddChild(parent, CCNode.node(40, 20), 10, 30);
		// The child spans x 60 to 100 and y 650 to 670. Points 1 inside each edge hit, and points
		// 1 outside miss.
		assertTrue(Cocos2dManager.TouchCheck(child, 61, 669));
		assertTrue(Cocos2dManager.TouchCheck(child, 99, 651));
		assertFalse(Cocos2dManager.TouchCheck(child, 59, 669));
		assertFalse(Cocos2dManager.TouchCheck(child, 61, 671));
		assertFalse(Cocos2dManager.TouchCheck(child, 101, 660));
		assertFalse(Cocos2dManager.TouchCheck(child, 80, 649));
	}

	@Test
	public void AddChildCenterPlacesTheCentre()
	{
		// Centre at (100, 150) in the parent is (150, 550) on the screen.
		CCNode child = Cocos2dManager.AddChildCenter(parent, CCNode.node(40, 20), 100, 150);
		// Spans x 130 to 170 and y 540 to 560.
		assertTrue(Cocos2dManager.TouchCheck(child, 169, 559));
		assertTrue(Cocos2dManager.TouchCheck(child, 131, 541));
		assertFalse(Cocos2dManager.TouchCheck(child, 171, 550));
		assertFalse(Cocos2dManager.TouchCheck(child, 150, 561));
	}

	@Test
	public void AddChildRightBottomPlacesTheBottomRightCorner()
	{
		// Bottom-right at the parent's own bottom-right corner, (250, 400) on the screen.
		CCNode child = Cocos2dManager.AddChildRightBottom(parent, CCNode.node(40, 20), 200, 300);
		// 50 + 200 = 250 across and 100 + 300 = 400 down, which is y 400 upwards. The child spans
		// x 210 to 250 and y 400 to 420.
		assertTrue(Cocos2dManager.TouchCheck(child, 249, 401));
		assertTrue(Cocos2dManager.TouchCheck(child, 211, 419));
		assertFalse(Cocos2dManager.TouchCheck(child, 251, 401));
		assertFalse(Cocos2dManager.TouchCheck(child, 249, 399));
		assertFalse(Cocos2dManager.TouchCheck(child, 209, 410));
	}
}

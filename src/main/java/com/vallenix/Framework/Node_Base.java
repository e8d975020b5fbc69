/*
 * Gives scene nodes shorthand for cocos2d colours, colour constructors and node factories. The
 * AddChild, placement and texture helpers are forwarded to Cocos2dManager, with the parent passed
 * explicitly as self. Subclasses can call these helpers without referring to the manager or the
 * library's static factories directly. The colour constants are references to the library's own
 * values, so the ccc3/ccc4 helpers are the way to get custom colours.
 */
package com.vallenix.Framework;

import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class Node_Base extends CCNode
{
	public static final CCLabel.TextAlignment LEFT = CCLabel.TextAlignment.LEFT;
	public static final CCLabel.TextAlignment CENTER = CCLabel.TextAlignment.CENTER;
	public static final CCLabel.TextAlignment RIGHT = CCLabel.TextAlignment.RIGHT;
	
	public static final ccColor3B ccWHITE3 = ccColor3B.ccWHITE;
	public static final ccColor3B ccYELLOW3 = ccColor3B.ccYELLOW;
	public static final ccColor3B ccBLUE3 = ccColor3B.ccBLUE;
	public static final ccColor3B ccGREEN3 = ccColor3B.ccGREEN;
	public static final ccColor3B ccRED3 = ccColor3B.ccRED;
	public static final ccColor3B ccMAGENTA3 = ccColor3B.ccMAGENTA;
	public static final ccColor3B ccBLACK3 = ccColor3B.ccBLACK;
	public static final ccColor3B ccORANGE3 = ccColor3B.ccORANGE;
	public static final ccColor3B ccGRAY3 = ccColor3B.ccGRAY;
	
	public static final ccColor4B ccWHITE4 = ccColor4B.ccWHITE;
	public static final ccColor4B ccYELLOW4 = ccColor4B.ccYELLOW;
	public static final ccColor4B ccBLUE4 = ccColor4B.ccBLUE;
	public static final ccColor4B ccGREEN4 = ccColor4B.ccGREEN;
	public static final ccColor4B ccRED4 = ccColor4B.ccRED;
	public static final ccColor4B ccMAGENTA4 = ccColor4B.ccMAGENTA;
	public static final ccColor4B ccBLACK4 = ccColor4B.ccBLACK;
	public static final ccColor4B ccORANGE4 = ccColor4B.ccORANGE;
	public static final ccColor4B ccGRAY4 = ccColor4B.ccGRAY;
	
	/**
	 * This alias lets subclasses build a colour without the ccColor3B prefix.
	 */
	public static ccColor3B ccc3(int r, int g, int b)
	{
		return ccColor3B.ccc3(r, g, b);
	}
	
	/**
	 * The fourth argument goes to ccc4 as the colour's alpha component.
	 */
	public static ccColor4B ccc4(int r, int g, int b, int o)
	{
		return ccColor4B.ccc4(r, g, b, o);
	}
	
	/**
	 * Each AddChild overload takes the parent as self instead of using this, so a subclass can
	 * attach a child to any node and gets back whatever Cocos2dManager returns.
	 */
	public CCNode AddChild(CCNode self, CCNode child, CGPoint point)
	{
		return Cocos2dManager.AddChild(self, child, point);
	}
	
	public CCNode AddChild(CCNode self, CCNode child)
	{
		return Cocos2dManager.AddChild(self, child);
	}
	
	/**
	 * File-name overloads pass a path in place of a node object and leave it to Cocos2dManager to
	 * turn that path into a child.
	 */
	public CCNode AddChild(CCNode self, String file)
	{
		return Cocos2dManager.AddChild(self, file);
	}
	
	public CCNode AddChild(CCNode self, CCNode child, float x, float y)
	{
		return Cocos2dManager.AddChild(self, child, x, y);
	}
	
	public CCNode AddChild(CCNode self, String file, float x, float y)
	{
		return Cocos2dManager.AddChild(self, file, x, y);
	}
	
	public CCNode AddChild(CCNode self, CCSpriteNum child, float x, float y)
	{
		return Cocos2dManager.AddChild(self, child, x, y);
	}
	
	/**
	 * The Center, RightBottom and RightCenter families mirror AddChild and differ only in which
	 * Cocos2dManager placement method they call.
	 */
	public CCNode AddChildCenter(CCNode self, CCNode child)
	{
		return Cocos2dManager.AddChildCenter(self, child);
	}
	
	public CCNode AddChildCenter(CCNode self, CCNode child, float x, float y)
	{
		return Cocos2dManager.AddChildCenter(self, child, x, y);
	}
	
	public CCNode AddChildCenter(CCNode self, String child, float x, float y)
	{
		return Cocos2dManager.AddChildCenter(self, child, x, y);
	}	
	
	public CCNode AddChildRightBottom(CCNode self, CCNode child, float x, float y)
	{
		return Cocos2dManager.AddChildRightBottom(self, child, x, y);
	}	
	
	public CCNode AddChildRightBottom(CCNode self, String child, float x, float y)
	{
		return Cocos2dManager.AddChildRightBottom(self, child, x, y);
	}
	
	public CCNode AddChildRightCenter(CCNode self, CCNode child, float x, float y)
	{
		return Cocos2dManager.AddChildRightCenter(self, child, x, y);
	}	
	
	public CCNode AddChildRightCenter(CCNode self, String child, float x, float y)
	{
		return Cocos2dManager.AddChildRightCenter(self, child, x, y);
	}
	
	public void ChangeSpriteTexture(CCSprite i_Sprite, String i_Filename) 
	{
    	Cocos2dManager.ChangeSpriteTexture(i_Sprite, i_Filename);
    }
	
	/**
	 * The child's current parent is passed along, so call this only after the child has been added
	 * to a node.
	 */
	public void SetPosition(CCNode child, float x, float y)
	{
		Cocos2dManager.SetPosition(child.getParent(), child,  x, y);
	}
	
	public CCSprite MakeSprite(String file)
	{
		return CCSprite.sprite(file);
	}
	
	/**
	 * All five arguments are forwarded to CCSpriteNum.sprite unchanged.
	 */
	public CCSpriteNum MakeSpriteNum(String file, int w, int h, int r, int c)
	{
		return CCSpriteNum.sprite(file, w, h, r, c);
	}
	
	/**
	 * w and h are combined into the label's CGSize, a and c set alignment and colour, and f is
	 * forwarded as given.
	 */
	public CCLabel MakeLabel(String s, int w, int h, CCLabel.TextAlignment a, int f, ccColor3B c)
	{
		return Cocos2dManager.MakeLabel(s, CGSize.make(w, h), a, f, c);
	}
	
	public CCColorLayer MakeColorLayer(ccColor4B c)
	{
		return  CCColorLayer.node(c);
	}
	
	/**
	 * setOpacity runs after creation, so o replaces the alpha carried in c; for example, ccWHITE4
	 * with o set to 128 gives a roughly half-transparent white layer.
	 */
	public CCColorLayer MakeColorLayer(ccColor4B c, int o)
	{
		CCColorLayer layer = CCColorLayer.node(c);
		layer.setOpacity(o);
		return layer;
	}
	
	public CCColorLayer MakeColorLayer(ccColor4B c, float w, float h)
	{
		return  CCColorLayer.node(c, w, h);
	}
	
	/**
	 * This sized variant also lets o override the alpha in c.
	 */
	public CCColorLayer MakeColorLayer(ccColor4B c, float w, float h, int o)
	{
		CCColorLayer layer = CCColorLayer.node(c, w, h);
		layer.setOpacity(o);
		return layer;
	}
	
	public CCLayer MakeLayer()
	{
		return CCLayer.node();
	}
	
	public CCNode MakeNode()
	{
		return CCNode.node();
	}
	
	public CCNode MakeNode(float w, float h)
	{
		return CCNode.node(w, h);
	}
	
}

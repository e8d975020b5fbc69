/*
 * Draws a string through a CCLabelAtlas whose image holds one fixed-size cell per glyph. Each
 * character is looked up in a registered list, preloaded with '0' to '9', and its position in that
 * list picks the atlas cell. SetText rewrites the atlas string and resizes the node. Unless
 * centred anchoring was requested, SetText then reapplies the alignment that SetPosition computes
 * from the node's current width and the stored anchor coordinates.
 */
package com.vallenix.Framework;

import com.vallenix.Manager.Cocos2dManager;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.ccColor3B;

public class CCSpriteNum extends CCNode
{
	/**
	 * Position in this list is the atlas cell index; for duplicates the first occurrence wins.
	 */
	ArrayList<Character> m_CharList = new ArrayList<Character>();
	
	public static final int ALIGN_LEFT = 0;
	public static final int ALIGN_RIGHT = 1;
	public static final int ALIGN_CENTER = 2;
	
	int m_iAlign;
	int m_iWidth;
	int m_iHeight;
	String m_sText = "0";
	float m_x;
	float m_y;
	boolean m_bAnchorPointCenter;
	int m_iDrawWidth;
	
	
	public CCLabelAtlas m_labelatlas;
	
	private CCSpriteNum(String image, int width, int height, int align, int drawwidth)
	{
		m_iWidth = width;
		m_iHeight = height;
		m_iAlign = align;
		m_iDrawWidth = drawwidth;
		
		for (int i = 0; i < 10; i++)
		{
			AddChar((char)(i + '0'));
		}
		// The initial text is "0", so the node starts exactly one cell wide.
		m_labelatlas = Cocos2dManager.MakeLabelAtlas(m_sText, image, m_iWidth, m_iHeight);
		setContentSize(m_sText.length() * m_iWidth, m_iHeight);
		Cocos2dManager.AddChild(this, m_labelatlas, 0, 0);
	}
	
	public static CCSpriteNum sprite(String image, int width, int height, int align)
	{
		return new CCSpriteNum(image, width, height, align, 0);
	}
	
	public static CCSpriteNum sprite(String image, int width, int height, int align, int drawwidth)
	{
		return new CCSpriteNum(image, width, height, align, drawwidth);
	}
	
	public static CCSpriteNum sprite(String image, int width, int height, int align, int drawwidth, boolean bl_anchorpoint)
	{
		CCSpriteNum num =  new CCSpriteNum(image, width, height, align, drawwidth);
		num.m_bAnchorPointCenter = bl_anchorpoint;
		
		return num;
	}
	
	public void AddChar(char ch)
	{
		m_CharList.add(ch);
	}
	
	public void AddChar(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			m_CharList.add(text.charAt(i));
		}
	}
	
	/**
	 * Also clears the preloaded digits, so callers must re-add every character in the atlas's cell
	 * order.
	 */
	public void ResetChar()
	{
		m_CharList.clear();
	}
	
	public void SetColor(ccColor3B color)
	{
		m_labelatlas.setColor(color);
	}
	
	public void SetText(String text)
	{
		m_sText = text;
		setContentSize(m_sText.length() * m_iWidth, m_iHeight);
		m_labelatlas.setContentSize(m_sText.length() * m_iWidth, m_iHeight);
		
		StringBuilder sbr = new StringBuilder();
		
		// map each character to its index in the atlas, expressed as a digit glyph
		for (int i = 0; i < m_sText.length(); i++)
		{
			// Indexes above 9 map to the characters after '9'; with '+' and '-' added after the
			// digits, "-5" becomes ";5" because index 11 plus 48 is ';'.
			sbr.append((char)(CharToIndex(m_sText.charAt(i)) + 48));
		}
		m_labelatlas.setString(sbr.toString());
		
		if(!m_bAnchorPointCenter)
		{
			SetPosition(m_x, m_y);
		}
	}
	
	public void SetPosition(float x, float y)
	{
		m_x = x;
		m_y = y;
		if(m_iAlign == ALIGN_LEFT)
		{
			this.setPosition(m_x, m_y);
		}
		else if(m_iAlign == ALIGN_RIGHT)
		{
			// Right alignment puts the text's right edge at m_x, so the text grows leftwards as it
			// lengthens.
			this.setPosition(m_x - getBoundingBox().size.getWidth(), m_y);
		}
		else if(m_iAlign == ALIGN_CENTER)
		{
			// Example: a drawwidth of 100 and a bounding box 60 wide give m_x + 20. With drawwidth
			// 0, as the four-argument sprite sets, the text centres on m_x. An unknown align value
			// leaves the position untouched.
			this.setPosition(m_x + (m_iDrawWidth - getBoundingBox().size.getWidth()) / 2 , m_y);
		}
	}
	
	public int CharToIndex(char ch)
	{
		for (int i = 0; i < m_CharList.size(); i++)
		{
			if (m_CharList.get(i) == ch)
			{
				return i;
			}
		}
		// Characters missing from the list fall back to cell 0 rather than failing.
		return 0;
	}
	
	public void SetOpacityLabelAtlas(int opacity)
	{
		m_labelatlas.setOpacity(opacity);
	}
	
	public void RunActionLabelAtlas(CCAction action)
	{
		m_labelatlas.runAction(action);
	}
}

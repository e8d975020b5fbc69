/*
 * Fills two static texture lists with three hit-effect frames each, loaded through the cocos2d
 * shared texture cache, and empties them on unload. LoadGameSprite appends without clearing first,
 * so calling it twice before UnloadGameSprite leaves six entries in each list.
 */
package com.braterix.Manager;

import java.util.ArrayList;

import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;

public class Manager_ud504ub9acub85cub4dc 
{
	public static ArrayList<CCTexture2D> m_spriteEffectHit1 = new ArrayList<CCTexture2D>();
	public static ArrayList<CCTexture2D> m_spriteEffectHit2 = new ArrayList<CCTexture2D>();
	
	public static void LoadGameSprite()
	{
		m_spriteEffectHit1.add( CCTextureCache.sharedTextureCache().addImage("effect/hit_0.png"));
		m_spriteEffectHit1.add( CCTextureCache.sharedTextureCache().addImage("effect/hit_1.png"));
		m_spriteEffectHit1.add( CCTextureCache.sharedTextureCache().addImage("effect/hit_2.png"));
		
		m_spriteEffectHit2.add( CCTextureCache.sharedTextureCache().addImage("effect/hit2_0.png"));
		m_spriteEffectHit2.add( CCTextureCache.sharedTextureCache().addImage("effect/hit2_1.png"));
		m_spriteEffectHit2.add( CCTextureCache.sharedTextureCache().addImage("effect/hit2_2.png"));
	}
	
	public static void UnloadGameSprite()
	{
		// Clearing only drops the list references. The textures stay in the shared texture cache.
		m_spriteEffectHit1.clear();
		m_spriteEffectHit2.clear();
	}
}

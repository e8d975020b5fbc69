// Stand-in for cocos2d-android's CCSprite (the engine is not served here): a node the size of its
// image. Nothing is drawn.
package org.cocos2d.nodes;

import android.graphics.Bitmap;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.ccBlendFunc;

public class CCSprite extends CCNode {
    private CCTexture2D texture;
    private ccBlendFunc blendFunc;

    protected CCSprite() {
        setAnchorPoint(0.5f, 0.5f);
    }

    protected CCSprite(CCTexture2D texture, float width, float height) {
        this();
        this.texture = texture;
        setContentSize(width, height);
    }

    public static CCSprite sprite(String path) {
        return sprite(CCTextureCache.sharedTextureCache().addImage(path));
    }

    public static CCSprite sprite(CCTexture2D texture) {
        return new CCSprite(texture, texture.getWidth(), texture.getHeight());
    }

    public static CCSprite sprite(CCSpriteFrame frame) {
        return new CCSprite(frame.getTexture(), frame.getRect().size.width, frame.getRect().size.height);
    }

    public static CCSprite sprite(Bitmap bitmap, String key) {
        return sprite(CCTextureCache.sharedTextureCache().addImage(bitmap, key));
    }

    public CCTexture2D getTexture() {
        return texture;
    }

    /** Swaps the image; like the engine, the sprite keeps its size. */
    public void setTexture(CCTexture2D texture) {
        this.texture = texture;
    }

    public void setBlendFunc(ccBlendFunc blendFunc) {
        this.blendFunc = blendFunc;
    }
}

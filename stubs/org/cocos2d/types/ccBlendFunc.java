// Stand-in for cocos2d-android's ccBlendFunc: kept on the sprite, nothing is drawn with it.
package org.cocos2d.types;

public class ccBlendFunc {
    public int src, dst;

    public ccBlendFunc(int src, int dst) {
        this.src = src;
        this.dst = dst;
    }
}

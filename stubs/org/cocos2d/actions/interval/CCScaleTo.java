// Stand-in for cocos2d-android's CCScaleTo (the engine is not served here; written from its
// callers): scales its node to a size.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/**
 * Interpolates X and Y scale linearly from the node's values at start to the end values.
 */
public class CCScaleTo extends CCFiniteTimeAction {
    private final float endX, endY;
    private float startX, startY;

    protected CCScaleTo(float duration, float sx, float sy) {
        super(duration);
        endX = sx;
        endY = sy;
    }

    public static CCScaleTo action(float duration, float scale) {
        return new CCScaleTo(duration, scale, scale);
    }

    public static CCScaleTo action(float duration, float sx, float sy) {
        return new CCScaleTo(duration, sx, sy);
    }

    @Override
    public void startWithTarget(CCNode target) {
        super.startWithTarget(target);
        startX = target.getScaleX();
        startY = target.getScaleY();
    }

    @Override
    public void update(float t) {
        target.setScaleX(startX + (endX - startX) * t);
        target.setScaleY(startY + (endY - startY) * t);
    }
}

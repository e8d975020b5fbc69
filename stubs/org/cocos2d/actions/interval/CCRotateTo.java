// Stand-in for cocos2d-android's CCRotateTo (the engine is not served here; written from its
// callers): turns its node to an angle the short way.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCRotateTo extends CCFiniteTimeAction {
    private final float angle;
    private float start, diff;

    protected CCRotateTo(float duration, float angle) {
        super(duration);
        this.angle = angle;
    }

    public static CCRotateTo action(float duration, float angle) {
        return new CCRotateTo(duration, angle);
    }

    @Override
    public void startWithTarget(CCNode target) {
        super.startWithTarget(target);
        start = target.getRotation() % 360;
        diff = angle - start;
        if (diff > 180) diff -= 360;
        if (diff < -180) diff += 360;
    }

    @Override
    public void update(float t) {
        target.setRotation(start + diff * t);
    }
}

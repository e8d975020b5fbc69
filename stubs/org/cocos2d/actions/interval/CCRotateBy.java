// Stand-in for cocos2d-android's CCRotateBy (the engine is not served here; written from its
// callers): turns its node by an angle.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCRotateBy extends CCFiniteTimeAction {
    private final float angle;
    private float start;

    protected CCRotateBy(float duration, float angle) {
        super(duration);
        this.angle = angle;
    }

    public static CCRotateBy action(float duration, float angle) {
        return new CCRotateBy(duration, angle);
    }

    @Override
    public void startWithTarget(CCNode target) {
        super.startWithTarget(target);
        start = target.getRotation();
    }

    @Override
    public void update(float t) {
        target.setRotation(start + angle * t);
    }
}

// Stand-in for cocos2d-android's CCMoveTo (the engine is not served here; written from its
// callers): moves its node to a point.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * Moves linearly from the position at start; a null end keeps the delta a subclass set.
 */
public class CCMoveTo extends CCFiniteTimeAction {
    private final CGPoint end;
    protected CGPoint start, delta;

    protected CCMoveTo(float duration, CGPoint end) {
        super(duration);
        this.end = end;
    }

    public static CCMoveTo action(float duration, float x, float y) {
        return new CCMoveTo(duration, CGPoint.ccp(x, y));
    }

    public static CCMoveTo action(float duration, CGPoint position) {
        return new CCMoveTo(duration, position);
    }

    @Override
    public void startWithTarget(CCNode target) {
        super.startWithTarget(target);
        start = target.getPosition();
        if (end != null) delta = CGPoint.ccp(end.x - start.x, end.y - start.y);
    }

    @Override
    public void update(float t) {
        target.setPosition(start.x + delta.x * t, start.y + delta.y * t);
    }
}

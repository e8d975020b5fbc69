// Stand-in for cocos2d-android's CCMoveBy (the engine is not served here; written from its
// callers): moves its node by an offset.
package org.cocos2d.actions.interval;

import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCMoveTo {
    protected CCMoveBy(float duration, CGPoint offset) {
        super(duration, null);
        delta = offset;
    }

    public static CCMoveBy action(float duration, CGPoint offset) {
        return new CCMoveBy(duration, offset);
    }

    public CCMoveBy reverse() {
        return new CCMoveBy(duration, CGPoint.ccp(-delta.x, -delta.y));
    }
}

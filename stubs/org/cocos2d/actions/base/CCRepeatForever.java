// Stand-in for cocos2d-android's CCRepeatForever (the engine is not served here; written from its
// callers): restarts its action each time it ends.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
    private final CCFiniteTimeAction other;
    private boolean firstTick;

    protected CCRepeatForever(CCFiniteTimeAction other) {
        this.other = other;
    }

    public static CCRepeatForever action(CCFiniteTimeAction other) {
        return new CCRepeatForever(other);
    }

    @Override
    public void startWithTarget(CCNode target) {
        super.startWithTarget(target);
        firstTick = true;
        other.startWithTarget(target);
    }

    @Override
    public void step(float dt) {
        if (firstTick) {
            firstTick = false;
            dt = 0;
        }
        other.advance(dt);
        while (other.isDone()) {
            float left = other.overrun();
            other.stop();
            other.startWithTarget(target);
            if (other.getDuration() <= 0 || left <= 0) break;
            other.advance(left);
        }
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public void stop() {
        other.stop();
    }
}

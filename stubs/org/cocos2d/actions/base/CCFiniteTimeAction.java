// Stand-in for cocos2d-android's CCFiniteTimeAction (the engine is not served here; written from
// its callers): an action that lasts a fixed time and applies its progress t (0 to 1) through
// update.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCFiniteTimeAction extends CCAction {
    protected final float duration;
    protected float elapsed;
    private boolean firstTick;

    protected CCFiniteTimeAction(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    @Override
    public void startWithTarget(CCNode target) {
        super.startWithTarget(target);
        elapsed = 0;
        firstTick = true;
    }

    /** Like the engine, the first tick after the start counts no time. */
    @Override
    public void step(float dt) {
        if (firstTick) {
            firstTick = false;
            dt = 0;
        }
        advance(dt);
    }

    /** Moves the action on by dt seconds; sequences and spawns pass time on to their actions. */
    public void advance(float dt) {
        elapsed += dt;
        update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
    }

    /** The time run past the end. */
    public float overrun() {
        return elapsed - duration;
    }

    @Override
    public boolean isDone() {
        return elapsed >= duration;
    }

    public void update(float t) {
    }
}

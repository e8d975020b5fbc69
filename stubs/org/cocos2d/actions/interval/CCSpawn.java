// Stand-in for cocos2d-android's CCSpawn (the engine is not served here; written from its callers):
// runs its actions at the same time.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/**
 * Runs all actions together for as long as the longest; each is stopped as soon as it is done, and
 * the spawn is done once all are.
 */
public class CCSpawn extends CCFiniteTimeAction {
    private final CCFiniteTimeAction[] actions;
    private final boolean[] done;

    protected CCSpawn(CCFiniteTimeAction[] actions) {
        super(longest(actions));
        this.actions = actions;
        done = new boolean[actions.length];
    }

    private static float longest(CCFiniteTimeAction[] actions) {
        float max = 0;
        for (CCFiniteTimeAction action : actions) max = Math.max(max, action.getDuration());
        return max;
    }

    public static CCSpawn actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
        CCFiniteTimeAction[] all = new CCFiniteTimeAction[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return new CCSpawn(all);
    }

    @Override
    public void startWithTarget(CCNode target) {
        super.startWithTarget(target);
        for (int i = 0; i < actions.length; i++) {
            done[i] = false;
            actions[i].startWithTarget(target);
        }
    }

    @Override
    public void advance(float dt) {
        elapsed += dt;
        for (int i = 0; i < actions.length; i++) {
            if (done[i]) continue;
            actions[i].advance(dt);
            if (actions[i].isDone()) {
                done[i] = true;
                actions[i].stop();
            }
        }
    }

    @Override
    public boolean isDone() {
        for (boolean d : done) if (!d) return false;
        return true;
    }

    @Override
    public void stop() {
        for (int i = 0; i < actions.length; i++) if (!done[i]) actions[i].stop();
    }
}

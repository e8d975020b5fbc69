// Stand-in for cocos2d-android's CCSequence (the engine is not served here; written from its
// callers): runs its actions one after another, each restarted when its turn comes, so one action
// instance may stand in several places.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCFiniteTimeAction {
    private final CCFiniteTimeAction[] actions;
    private int index;

    protected CCSequence(CCFiniteTimeAction[] actions) {
        super(total(actions));
        this.actions = actions;
    }

    private static float total(CCFiniteTimeAction[] actions) {
        float sum = 0;
        for (CCFiniteTimeAction action : actions) sum += action.getDuration();
        return sum;
    }

    public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
        CCFiniteTimeAction[] all = new CCFiniteTimeAction[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return new CCSequence(all);
    }

    @Override
    public void startWithTarget(CCNode target) {
        super.startWithTarget(target);
        index = 0;
        actions[0].startWithTarget(target);
    }

    @Override
    public void advance(float dt) {
        elapsed += dt;
        float left = dt;
        while (index < actions.length) {
            CCFiniteTimeAction action = actions[index];
            action.advance(left);
            if (!action.isDone()) return;
            left = action.overrun();
            action.stop();
            if (++index < actions.length) actions[index].startWithTarget(target);
        }
    }

    @Override
    public boolean isDone() {
        return index >= actions.length;
    }

    @Override
    public void stop() {
        if (index < actions.length) actions[index].stop();
    }
}

// Stand-in for cocos2d-android's CCAction (the engine is not served here; written from its
// callers): an action the director steps once a tick on its target node.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
    protected CCNode target;

    public void startWithTarget(CCNode target) {
        this.target = target;
    }

    public void stop() {
    }

    public abstract void step(float dt);

    public abstract boolean isDone();
}

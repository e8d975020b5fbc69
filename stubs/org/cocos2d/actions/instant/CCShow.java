// Stand-in for cocos2d-android's CCShow (the engine is not served here; written from its callers):
// makes its node visible.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCShow extends CCFiniteTimeAction {
    protected CCShow() {
        super(0);
    }

    public static CCShow action() {
        return new CCShow();
    }

    @Override
    public void update(float t) {
        target.setVisible(true);
    }
}

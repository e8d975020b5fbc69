// Stand-in for cocos2d-android's CCBlink (the engine is not served here; written from its callers):
// shows and hides its node times times.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCBlink extends CCFiniteTimeAction {
    private final int times;

    protected CCBlink(float duration, int times) {
        super(duration);
        this.times = times;
    }

    public static CCBlink action(float duration, int times) {
        return new CCBlink(duration, times);
    }

    @Override
    public void update(float t) {
        float slice = 1.0f / times;
        target.setVisible(t % slice > slice / 2);
    }
}

// Stand-in for cocos2d-android's CCOrbitCamera (the engine is not served here; written from its
// callers): turns the camera around its node; only its time counts here, as nothing is drawn.
package org.cocos2d.actions.camera;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCOrbitCamera extends CCFiniteTimeAction {
    protected CCOrbitCamera(float duration) {
        super(duration);
    }

    public static CCOrbitCamera action(float duration, float radius, float deltaRadius, float angleZ, float deltaAngleZ, float angleX, float deltaAngleX) {
        return new CCOrbitCamera(duration);
    }
}

// Stand-in for cocos2d-android's CCCallFunc (the engine is not served here; written from its
// callers): calls its object's public method of that name, with no arguments, when its turn comes.
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCCallFunc extends CCFiniteTimeAction {
    private final Object callee;
    private final String selector;

    protected CCCallFunc(Object callee, String selector) {
        super(0);
        this.callee = callee;
        this.selector = selector;
    }

    public static CCCallFunc action(Object target, String selector) {
        return new CCCallFunc(target, selector);
    }

    @Override
    public void update(float t) {
        try {
            callee.getClass().getMethod(selector).invoke(callee);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("no public method " + selector + "() on " + callee.getClass().getName(), e);
        }
    }
}

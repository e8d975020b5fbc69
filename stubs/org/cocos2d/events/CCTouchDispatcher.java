// Stand-in for cocos2d-android's CCTouchDispatcher (the engine is not served here): hands the
// view's MotionEvents to the touch-enabled layers.
package org.cocos2d.events;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.protocols.CCTouchDelegateProtocol;

/**
 * Sends down, move and up events to every delegate in adding order; unlike the engine, cancel
 * events reach none.
 */
public class CCTouchDispatcher {
    private static final CCTouchDispatcher shared = new CCTouchDispatcher();
    private final ArrayList<CCTouchDelegateProtocol> delegates = new ArrayList<CCTouchDelegateProtocol>();

    public static CCTouchDispatcher sharedDispatcher() {
        return shared;
    }

    public void addDelegate(CCTouchDelegateProtocol delegate) {
        if (!delegates.contains(delegate)) delegates.add(delegate);
    }

    public void removeDelegate(CCTouchDelegateProtocol delegate) {
        delegates.remove(delegate);
    }

    public void onTouch(MotionEvent event) {
        for (CCTouchDelegateProtocol delegate : new ArrayList<CCTouchDelegateProtocol>(delegates)) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    delegate.ccTouchesBegan(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    delegate.ccTouchesMoved(event);
                    break;
                case MotionEvent.ACTION_UP:
                    delegate.ccTouchesEnded(event);
                    break;
            }
        }
    }
}

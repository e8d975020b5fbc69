// Stand-in for cocos2d-android's CCDirector (the engine is not served here; written from its
// callers): runs the scene, ticks actions and updates on the main looper, and maps view pixels to
// the design size the game works in. Nothing is drawn.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static final long FRAME_MS = 16;
    private static CCDirector sharedDirector;

    /** The activity whose view the director is attached to; assets are read through it. */
    public static Activity theApp;

    private View view;
    /**
     * This stub starts at a fixed 480x800. The engine takes its size from the view until
     * setScreenSize is called.
     */
    private final CGSize winSize = CGSize.make(480, 800);
    private CCScene runningScene, nextScene;
    private boolean paused;
    private final LinkedHashSet<CCNode> targets = new LinkedHashSet<CCNode>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastTick = -1;
    /**
     * Ticks run on the main looper here, while the engine steps its main loop on the GL render
     * thread.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float dt = lastTick < 0 ? 0 : (now - lastTick) / 1000f;
            lastTick = now;
            handler.postDelayed(this, FRAME_MS);
            mainLoop(dt);
        }
    };

    public static CCDirector sharedDirector() {
        if (sharedDirector == null) sharedDirector = new CCDirector();
        return sharedDirector;
    }

    public void attachInView(View view) {
        this.view = view;
        theApp = (Activity) view.getContext();
    }

    public Activity getActivity() {
        return theApp;
    }

    /** The design size every node position is given in. */
    public void setScreenSize(float width, float height) {
        winSize.width = width;
        winSize.height = height;
    }

    public CGSize winSize() {
        return CGSize.make(winSize.width, winSize.height);
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    public void runWithScene(CCScene scene) {
        runningScene = scene;
        scene.onEnter();
        startAnimation();
    }

    /** The new scene takes over at the next tick; the old one leaves and is cleaned up. */
    public void replaceScene(CCScene scene) {
        nextScene = scene;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        lastTick = -1;
    }

    public void end() {
        handler.removeCallbacks(tick);
        if (runningScene != null) {
            runningScene.onExit();
            runningScene.cleanup();
        }
        runningScene = nextScene = null;
        targets.clear();
        sharedDirector = null;
    }

    /** View pixels (y down) to design coordinates (y up). */
    public CGPoint convertToGL(CGPoint uiPoint) {
        float[] size = viewSize();
        return CGPoint.ccp(uiPoint.x * winSize.width / size[0], winSize.height - uiPoint.y * winSize.height / size[1]);
    }

    /** Design coordinates (y up) to design coordinates with y down. */
    public CGPoint convertToUI(CGPoint glPoint) {
        return CGPoint.ccp(glPoint.x, winSize.height - glPoint.y);
    }

    private float[] viewSize() {
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0)
            return new float[] {view.getWidth(), view.getHeight()};
        DisplayMetrics dm = theApp.getResources().getDisplayMetrics();
        return new float[] {dm.widthPixels, dm.heightPixels};
    }

    private void startAnimation() {
        handler.removeCallbacks(tick);
        lastTick = -1;
        handler.post(tick);
    }

    void register(CCNode node) {
        targets.add(node);
    }

    private void mainLoop(float dt) {
        if (nextScene != null) {
            CCScene old = runningScene;
            runningScene = nextScene;
            nextScene = null;
            if (old != null) {
                old.onExit();
                old.cleanup();
            }
            runningScene.onEnter();
        }
        if (paused) return;

        ArrayList<CCNode> nodes = new ArrayList<CCNode>(targets);
        for (CCNode node : nodes) {
            for (CCAction action : new ArrayList<CCAction>(node.actions)) {
                if (node.actionsPaused || !node.actions.contains(action)) continue;
                action.step(dt);
                if (action.isDone() && node.actions.remove(action)) action.stop();
            }
        }
        for (CCNode node : nodes) {
            if (node.updateScheduled && !node.updatePaused) node.update(dt);
        }
        for (CCNode node : nodes) {
            if (node.actions.isEmpty() && !node.updateScheduled) targets.remove(node);
        }
    }
}

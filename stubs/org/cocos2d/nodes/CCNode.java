// Stand-in for cocos2d-android's CCNode (the engine is not served here; written from its callers):
// the node tree, its transforms, and the actions and update that CCDirector ticks. Nothing is
// drawn.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGAffineTransform;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Keeps a tree of nodes ordered by z, with position, anchor, scale and rotation combined into
 * affine transforms for bounds and space conversion; nothing is drawn. onEnter, onExit and cleanup
 * walk the subtree to resume, pause or stop each node's actions and update.
 */
public class CCNode {
    public static final int kCCNodeTagInvalid = -1;

    private final ArrayList<CCNode> children = new ArrayList<CCNode>();
    private CCNode parent;
    private int tag = kCCNodeTagInvalid;
    private int zOrder;
    private boolean visible = true;
    private boolean running;
    private final CGPoint position = CGPoint.ccp(0, 0);
    private final CGPoint anchorPoint = CGPoint.ccp(0, 0);
    private boolean relativeAnchorPoint = true;
    private final CGSize contentSize = CGSize.make(0, 0);
    private float scaleX = 1, scaleY = 1, rotation;
    private int opacity = 255;
    private ccColor3B color = ccColor3B.ccWHITE;

    // The running actions and the scheduled update; CCDirector ticks them while not paused.
    final ArrayList<CCAction> actions = new ArrayList<CCAction>();
    boolean actionsPaused;
    boolean updateScheduled, updatePaused;

    public static CCNode node() {
        return new CCNode();
    }

    public static CCNode node(float width, float height) {
        CCNode node = new CCNode();
        node.setContentSize(width, height);
        return node;
    }

    // ---- tree ----

    public CCNode addChild(CCNode child) {
        return addChild(child, child.zOrder, child.tag);
    }

    public CCNode addChild(CCNode child, int z) {
        return addChild(child, z, child.tag);
    }

    public CCNode addChild(CCNode child, int z, int tag) {
        if (child.parent != null) child.parent.removeChild(child, false);
        child.zOrder = z;
        child.tag = tag;
        int i = children.size();
        while (i > 0 && children.get(i - 1).zOrder > z) i--;
        children.add(i, child);
        child.parent = this;
        if (running) child.onEnter();
        return this;
    }

    public void removeChild(CCNode child, boolean cleanup) {
        if (child == null || !children.contains(child)) return;
        if (running) child.onExit();
        if (cleanup) child.cleanup();
        children.remove(child);
        child.parent = null;
    }

    public void removeAllChildren(boolean cleanup) {
        for (CCNode child : new ArrayList<CCNode>(children)) removeChild(child, cleanup);
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public CCNode getParent() {
        return parent;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }


    public boolean isRunning() {
        return running;
    }

    /** Called when the node joins the running scene; its actions and update resume. */
    public void onEnter() {
        for (CCNode child : new ArrayList<CCNode>(children)) child.onEnter();
        resumeSchedulerAndActions();
        running = true;
    }

    /** Called when the node leaves the running scene; its actions and update pause. */
    public void onExit() {
        pauseSchedulerAndActions();
        running = false;
        for (CCNode child : new ArrayList<CCNode>(children)) child.onExit();
    }

    /** Stops the actions and the update of this node and of every node below it. */
    public void cleanup() {
        stopAllActions();
        unscheduleUpdate();
        for (CCNode child : new ArrayList<CCNode>(children)) child.cleanup();
    }

    public void draw(GL10 gl) {
    }

    // ---- properties ----

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public CGPoint getPosition() {
        return CGPoint.ccp(position.x, position.y);
    }

    public void setPosition(float x, float y) {
        position.x = x;
        position.y = y;
    }

    public void setPosition(CGPoint p) {
        setPosition(p.x, p.y);
    }


    public void setAnchorPoint(float x, float y) {
        anchorPoint.x = x;
        anchorPoint.y = y;
    }

    public void setAnchorPoint(CGPoint p) {
        setAnchorPoint(p.x, p.y);
    }

    public void setRelativeAnchorPoint(boolean relative) {
        relativeAnchorPoint = relative;
    }


    public void setContentSize(float width, float height) {
        contentSize.width = width;
        contentSize.height = height;
    }

    public void setContentSize(CGSize size) {
        setContentSize(size.width, size.height);
    }

    public float getScale() {
        return scaleX;
    }

    public void setScale(float scale) {
        scaleX = scaleY = scale;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleX(float sx) {
        scaleX = sx;
    }

    public void setScaleY(float sy) {
        scaleY = sy;
    }

    /** Degrees, clockwise. */
    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }


    public void setColor(ccColor3B color) {
        this.color = color;
    }

    // ---- transforms ----

    /** Maps this node's own space (origin at its bottom-left corner) to its parent's space. */
    public CGAffineTransform nodeToParentTransform() {
        float ax = anchorPoint.x * contentSize.width, ay = anchorPoint.y * contentSize.height;
        CGAffineTransform t = new CGAffineTransform();
        if (!relativeAnchorPoint) t.translate(ax, ay);
        t.translate(position.x, position.y);
        t.rotate((float) -Math.toRadians(rotation));
        t.scale(scaleX, scaleY);
        return t.translate(-ax, -ay);
    }

    public CGAffineTransform nodeToWorldTransform() {
        CGAffineTransform t = nodeToParentTransform();
        for (CCNode p = parent; p != null; p = p.parent) t = t.concat(p.nodeToParentTransform());
        return t;
    }

    /** The node's rectangle in its parent's space. */
    public CGRect getBoundingBox() {
        CGAffineTransform t = nodeToParentTransform();
        CGPoint[] corners = {t.apply(0, 0), t.apply(contentSize.width, 0),
                t.apply(0, contentSize.height), t.apply(contentSize.width, contentSize.height)};
        float minX = corners[0].x, maxX = minX, minY = corners[0].y, maxY = minY;
        for (CGPoint p : corners) {
            minX = Math.min(minX, p.x);
            maxX = Math.max(maxX, p.x);
            minY = Math.min(minY, p.y);
            maxY = Math.max(maxY, p.y);
        }
        return CGRect.make(minX, minY, maxX - minX, maxY - minY);
    }

    public CGPoint convertToNodeSpace(float x, float y) {
        return nodeToWorldTransform().invert().apply(x, y);
    }

    public CGPoint convertToWorldSpace(float x, float y) {
        return nodeToWorldTransform().apply(x, y);
    }

    // ---- actions and scheduler ----

    public CCAction runAction(CCAction action) {
        // The engine hands the action to its shared action manager; this stub instead keeps it in
        // the node's list and registers the node with CCDirector, which steps it each tick.
        if (actions.isEmpty()) actionsPaused = !running;
        action.startWithTarget(this);
        actions.add(action);
        CCDirector.sharedDirector().register(this);
        return action;
    }

    public void stopAllActions() {
        for (CCAction action : new ArrayList<CCAction>(actions)) action.stop();
        actions.clear();
    }

    public void scheduleUpdate() {
        updateScheduled = true;
        updatePaused = !running;
        // As with actions, CCDirector ticks the update through this registration, not the engine's
        // scheduler.
        CCDirector.sharedDirector().register(this);
    }

    public void unscheduleUpdate() {
        // Only the flag changes; CCDirector drops the node from its ticked set on a later tick
        // once it also has no actions.
        updateScheduled = false;
    }

    public void pauseSchedulerAndActions() {
        if (!actions.isEmpty()) actionsPaused = true;
        if (updateScheduled) updatePaused = true;
    }

    public void resumeSchedulerAndActions() {
        actionsPaused = false;
        updatePaused = false;
    }

    public void update(float dt) {
    }
}

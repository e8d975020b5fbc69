// Stand-in for cocos2d-android's CGAffineTransform: the 2D affine maths behind node positions,
// bounding boxes and space conversions (the engine is not served here).
package org.cocos2d.types;

public class CGAffineTransform {
    public float a = 1, b = 0, c = 0, d = 1, tx = 0, ty = 0;

    public CGAffineTransform translate(float x, float y) {
        tx += a * x + c * y;
        ty += b * x + d * y;
        return this;
    }

    /** Rotates by angle radians, counter-clockwise. */
    public CGAffineTransform rotate(float angle) {
        float sin = (float) Math.sin(angle), cos = (float) Math.cos(angle);
        float na = a * cos + c * sin, nb = b * cos + d * sin;
        c = c * cos - a * sin;
        d = d * cos - b * sin;
        a = na;
        b = nb;
        return this;
    }

    public CGAffineTransform scale(float sx, float sy) {
        a *= sx;
        b *= sx;
        c *= sy;
        d *= sy;
        return this;
    }

    /** This transform followed by t. */
    public CGAffineTransform concat(CGAffineTransform t) {
        CGAffineTransform r = new CGAffineTransform();
        r.a = a * t.a + b * t.c;
        r.b = a * t.b + b * t.d;
        r.c = c * t.a + d * t.c;
        r.d = c * t.b + d * t.d;
        r.tx = tx * t.a + ty * t.c + t.tx;
        r.ty = tx * t.b + ty * t.d + t.ty;
        return r;
    }

    public CGAffineTransform invert() {
        float det = a * d - b * c;
        CGAffineTransform r = new CGAffineTransform();
        r.a = d / det;
        r.b = -b / det;
        r.c = -c / det;
        r.d = a / det;
        r.tx = (c * ty - d * tx) / det;
        r.ty = (b * tx - a * ty) / det;
        return r;
    }

    public CGPoint apply(float x, float y) {
        return CGPoint.ccp(a * x + c * y + tx, b * x + d * y + ty);
    }
}

// Stand-in for cocos2d-android's ccColor4B (the engine is not served here; written from its
// callers).
package org.cocos2d.types;

public class ccColor4B {
    public int r, g, b, a;

    public ccColor4B(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public static ccColor4B ccc4(int r, int g, int b, int a) {
        return new ccColor4B(r, g, b, a);
    }

    public static final ccColor4B ccWHITE = ccc4(255, 255, 255, 255);
    public static final ccColor4B ccYELLOW = ccc4(255, 255, 0, 255);
    public static final ccColor4B ccBLUE = ccc4(0, 0, 255, 255);
    public static final ccColor4B ccGREEN = ccc4(0, 255, 0, 255);
    public static final ccColor4B ccRED = ccc4(255, 0, 0, 255);
    public static final ccColor4B ccMAGENTA = ccc4(255, 0, 255, 255);
    public static final ccColor4B ccBLACK = ccc4(0, 0, 0, 255);
    public static final ccColor4B ccORANGE = ccc4(255, 127, 0, 255);
    public static final ccColor4B ccGRAY = ccc4(166, 166, 166, 255);
}

// Stand-in for cocos2d-android's CCLabel (the engine is not served here): a text node with the box
// size it was made with. The text is kept, not drawn.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabel extends CCSprite {
    public enum TextAlignment { LEFT, CENTER, RIGHT }

    private String string;

    protected CCLabel(String string, CGSize dimensions, TextAlignment alignment, String fontName, float fontSize) {
        super(null, dimensions.width, dimensions.height);
        this.string = string;
    }

    public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment, String fontName, float fontSize) {
        return new CCLabel(string, dimensions, alignment, fontName, fontSize);
    }

    /** The weight only changes how the text would be drawn. */
    public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment, String fontName, float fontSize, int fontWeight) {
        return new CCLabel(string, dimensions, alignment, fontName, fontSize);
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}

// Stand-in for cocos2d-android's CCLabelAtlas (the engine is not served here): text whose glyphs
// are fixed-size cells of a character-map image starting at startChar. The text is kept, not drawn;
// the character map must exist.
package org.cocos2d.nodes;

public class CCLabelAtlas extends CCNode {
    private final int itemWidth, itemHeight;
    private String string;

    protected CCLabelAtlas(String string, String charMapFile, int itemWidth, int itemHeight, char startChar) {
        CCTextureCache.sharedTextureCache().addImage(charMapFile);
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        setString(string);
    }

    public static CCLabelAtlas label(String string, String charMapFile, int itemWidth, int itemHeight, char startChar) {
        return new CCLabelAtlas(string, charMapFile, itemWidth, itemHeight, startChar);
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
        setContentSize(string.length() * itemWidth, itemHeight);
    }
}

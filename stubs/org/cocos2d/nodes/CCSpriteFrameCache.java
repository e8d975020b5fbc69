// Stand-in for cocos2d-android's CCSpriteFrameCache (the engine is not served here): reads the
// frames of a plist atlas from the assets (frame name and {{x,y},{w,h}} rectangle) over the image
// named by the plist's textureFileName, or by the plist's own name with .png.
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class CCSpriteFrameCache {
    private static final CCSpriteFrameCache shared = new CCSpriteFrameCache();
    private static final Pattern FRAME = Pattern.compile(
            "<key>([^<]+)</key>\\s*<dict>\\s*<key>frame</key>\\s*<string>\\{\\{(-?\\d+),(-?\\d+)\\},\\{(\\d+),(\\d+)\\}\\}</string>");
    private static final Pattern TEXTURE = Pattern.compile("<key>textureFileName</key>\\s*<string>([^<]+)</string>");
    private final HashMap<String, CCSpriteFrame> frames = new HashMap<String, CCSpriteFrame>();

    public static CCSpriteFrameCache sharedSpriteFrameCache() {
        return shared;
    }

    public void addSpriteFrames(String plist) {
        String text;
        try (InputStream in = CCDirector.theApp.getAssets().open(plist)) {
            text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new RuntimeException("plist not found in assets: " + plist, e);
        }
        Matcher m = TEXTURE.matcher(text);
        String dir = plist.contains("/") ? plist.substring(0, plist.lastIndexOf('/') + 1) : "";
        String image = m.find() ? dir + m.group(1) : plist.replaceAll("\\.plist$", ".png");
        CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(image);
        // Only each frame's rectangle is read; rotated frames, offsets and original sizes are
        // ignored here, unlike cocos2d's cache.
        m = FRAME.matcher(text);
        while (m.find()) {
            frames.put(m.group(1), new CCSpriteFrame(texture, CGRect.make(Integer.parseInt(m.group(2)),
                    Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)))));
        }
    }

    public CCSpriteFrame getSpriteFrame(String name) {
        return frames.get(name);
    }
}

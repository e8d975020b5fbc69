// Stand-in for cocos2d-android's CCTextureCache (the engine is not served here): reads each image
// once from the app's assets for its size, and fails loudly on a missing or unreadable image.
package org.cocos2d.nodes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
    private static final CCTextureCache shared = new CCTextureCache();
    private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

    public static CCTextureCache sharedTextureCache() {
        return shared;
    }

    public CCTexture2D addImage(String path) {
        CCTexture2D texture = textures.get(path);
        if (texture != null) return texture;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the size is decoded; the real cache also loads the pixels into a GL texture.
        options.inJustDecodeBounds = true;
        try (InputStream in = CCDirector.theApp.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException("image not found in assets: " + path, e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0)
            throw new RuntimeException("image cannot be read: " + path);
        texture = new CCTexture2D(path, options.outWidth, options.outHeight);
        textures.put(path, texture);
        return texture;
    }

    public CCTexture2D addImage(Bitmap bitmap, String key) {
        CCTexture2D texture = new CCTexture2D(key, bitmap.getWidth(), bitmap.getHeight());
        textures.put(key, texture);
        return texture;
    }

    /** The texture already loaded under key, or null. */
    public CCTexture2D getImage(String key) {
        return textures.get(key);
    }
}

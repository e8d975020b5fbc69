/*
 * Builds cocos2d sprites from image assets that are stored encrypted. A texture the shared cache
 * returns is reused as is. Otherwise the asset is decrypted by FileSecurity into its fixed
 * temporary file in app storage, and that file is decoded into an ARGB_8888 bitmap for the sprite.
 */
package com.vallenix.Framework;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.vallenix.Manager.AppManager;

import java.io.FileInputStream;
import java.io.IOException;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;

public class CCSpriteEncrypt
{
	static public CCSprite sprite(String fileName)
	{
		CCTexture2D texture = CCTextureCache.sharedTextureCache().getImage(fileName);
		if(texture != null)
		{
			return CCSprite.sprite(texture);
		}
		else
		{
			return CCSprite.sprite(GetEncryptedBitmap(fileName), fileName);
		}
	}
	
	public static Bitmap GetEncryptedBitmap(String filename)
	{
		Bitmap bitmap = null;
		FileInputStream fis = null;
		
		BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		try
		{
			// Writes the plain bytes to the shared DECRYPT_FILENAME, which is read back just
			// below, so no other decrypt into that file may run between these two steps.
			FileSecurity.DecryptFromAssetsFile(filename);
			
			fis = AppManager.GetMainActivity().openFileInput(FileSecurity.DECRYPT_FILENAME);
			bitmap = BitmapFactory.decodeStream(fis, null, options);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (fis != null) 
			{
				try 
				{
					fis.close();
				}
				catch (IOException e) {}
			}	
		}
		// Null when decryption, opening or decoding fails; the exception is only printed, never
		// rethrown.
		return bitmap;
	}
}

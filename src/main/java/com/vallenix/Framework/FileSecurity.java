/*
 * Encrypts and decrypts files with AES in ECB mode and PKCS5 padding under one fixed key, and
 * copies assets out to storage. Each cipher method rebuilds the key from stringkey via toBytes and
 * streams its input through a Cipher in 1024-byte chunks. It then writes the final block from
 * doFinal and closes the output before the input. The variants differ only in where bytes come
 * from and go to: File objects, files in the app's private files directory, or read-only assets
 * decrypted into either the shared DECRYPT_FILENAME or a fresh cache file.
 */
package com.vallenix.Framework;

import android.content.Context;

import com.vallenix.Assist.U;
import com.vallenix.Manager.AppManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FileSecurity 
{
	public static final String algorithm = "AES";
	public static final String transformation = "AES/ECB/PKCS5Padding";
	/**
	 * Thirty-two hex characters, parsed by toBytes with radix 16 into the 16 key bytes.
	 */
	public static final String stringkey = "696d697373796f7568616e6765656e61";
	
	/**
	 * Every DecryptFromAssetsFile call overwrites this file, so its content holds only until the
	 * next call.
	 */
	public static final String DECRYPT_FILENAME = "._tmp_.dat";
	
	public static void Encrypt(File infile, File outfile) throws Exception
	{
		SecretKeySpec key = new SecretKeySpec(toBytes(stringkey, 16), algorithm);
		Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		
		InputStream is = null;
		OutputStream os = null;
		
		try
		{
			//read and encrypt
			is = new BufferedInputStream(new FileInputStream(infile));
			os = new BufferedOutputStream(new FileOutputStream(outfile));
			
			byte[] inbytes = new byte[1024];
			int inLen = 0;
			
			while((inLen = is.read(inbytes)) != -1)
			{
				// update may hold back a partial block, which a later update or doFinal emits.
				os.write(cipher.update(inbytes, 0, inLen));
			}
			// PKCS5 always adds 1 to 16 bytes, so a 1000-byte input encrypts to 1008 bytes and a
			// 1024-byte input to 1040.
			os.write(cipher.doFinal());
			os.flush();
		}
		finally
		{
			// The output is closed first so buffered bytes are flushed. Close errors are
			// swallowed, but an exception from the body still propagates after both closes.
			if(os != null)
			{
				try { os.close(); } catch (IOException e) { }
			}
			if(is != null)
			{
				try { is.close(); } catch (IOException e) { }
			}
		}
	}
	
	public static void Encrypt(String inFilename, String outFilename) throws Exception
	{
		SecretKeySpec key = new SecretKeySpec(toBytes(stringkey, 16), algorithm);
		Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		
		InputStream is = null;
		OutputStream os = null;
		
		try
		{
			//read and encrypt
			is = AppManager.GetMainActivity().openFileInput(inFilename);
			// MODE_PRIVATE replaces any existing file of that name in the app's files directory.
			os = AppManager.GetMainActivity().openFileOutput(outFilename, Context.MODE_PRIVATE);
			
			byte[] inbytes = new byte[1024];
			int inLen = 0;
			
			while((inLen = is.read(inbytes)) != -1)
			{
				os.write(cipher.update(inbytes, 0, inLen));
			}
			os.write(cipher.doFinal());
			os.flush();
		}
		finally
		{
			if(os != null)
			{
				try { os.close(); } catch (IOException e) { }
			}
			if(is != null)
			{
				try { is.close(); } catch (IOException e) { }
			}
		}
	}
	
	public static void Decrypt(File infile, File outfile) throws Exception
	{
		SecretKeySpec key = new SecretKeySpec(toBytes(stringkey, 16), algorithm);
		Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(Cipher.DECRYPT_MODE, key);
		
		InputStream is = null;
		OutputStream os = null;
		
		try
		{
			//read and decrypt
			is = new BufferedInputStream(new FileInputStream(infile));
			os = new BufferedOutputStream(new FileOutputStream(outfile));
			
			byte[] inbytes = new byte[1024];
			int inLen = 0;
			
			while((inLen = is.read(inbytes)) != -1)
			{
				os.write(cipher.update(inbytes, 0, inLen));
			}
			// Checks and strips the padding. Input whose length is not a multiple of 16, or whose
			// padding fails the check, makes this throw and leaves the output holding only what
			// was already written.
			os.write(cipher.doFinal());
			os.flush();
		}
		finally
		{
			if(os != null)
			{
				try { os.close(); } catch (IOException e) { }
			}
			if(is != null)
			{
				try { is.close(); } catch (IOException e) { }
			}
		}
	}
	
	public static void Decrypt(String inFilename, String outFilename) throws Exception
	{
		SecretKeySpec key = new SecretKeySpec(toBytes(stringkey, 16), algorithm);
		Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(Cipher.DECRYPT_MODE, key);
		
		InputStream is = null;
		OutputStream os = null;
		
		try
		{
			//read and decrypt
			is = AppManager.GetMainContext().openFileInput(inFilename);
			os = AppManager.GetMainContext().openFileOutput(outFilename, Context.MODE_PRIVATE);
			
			byte[] inbytes = new byte[1024];
			int inLen = 0;
			
			while((inLen = is.read(inbytes)) != -1)
			{
				os.write(cipher.update(inbytes, 0, inLen));
			}
			os.write(cipher.doFinal());
			os.flush();
		}
		finally
		{
			if(os != null)
			{
				try { os.close(); } catch (IOException e) { }
			}
			if(is != null)
			{
				try { is.close(); } catch (IOException e) { }
			}
		}
	}
	
	public static void DecryptFromAssetsFile(String filename) throws Exception
	{
		SecretKeySpec key = new SecretKeySpec(toBytes(stringkey, 16), algorithm);
		Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(Cipher.DECRYPT_MODE, key);
		
		InputStream is = null;
		FileOutputStream fos = null;
		
		try
		{
			File DecryptFile = AppManager.GetMainActivity().getFileStreamPath(DECRYPT_FILENAME);
			// The old temp file goes first, so if the asset cannot be opened the method throws and
			// leaves no temp file behind.
			if (DecryptFile.exists())
			{
				DecryptFile.delete();
			}
			
			//read and decrypt
			is = AppManager.GetMainActivity().getAssets().open(filename);
			fos = AppManager.GetMainActivity().openFileOutput(DECRYPT_FILENAME, Context.MODE_PRIVATE);
			
			byte[] inbytes = new byte[1024];
			int inLen = 0;
			
			while((inLen = is.read(inbytes)) != -1)
			{
				fos.write(cipher.update(inbytes, 0, inLen));
			}
			fos.write(cipher.doFinal());
		}
		finally
		{
			if(fos != null)
			{
				try { fos.close(); } catch (IOException e) { }
			}
			if(is != null)
			{
				try { is.close(); } catch (IOException e) { }
			}
		}
	}
	
	public static String DecryptFromAssetsFileToCache(String inFilename) throws Exception
	{
		SecretKeySpec key = new SecretKeySpec(toBytes(stringkey, 16), algorithm);
		Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(Cipher.DECRYPT_MODE, key);
		
		// The decrypted copy stays in the app's own cache, where other apps cannot read it.
		String outFilename = AppManager.GetMainActivity().getCacheDir().getAbsolutePath() + "/" + "._tmp_" + Long.toString(System.currentTimeMillis());
		InputStream is = null;
		OutputStream os = null;
		
		try
		{
			//read and decrypt
			is = AppManager.GetMainActivity().getAssets().open(inFilename);
			os = new BufferedOutputStream(new FileOutputStream(new File(outFilename)));
			
			byte[] inbytes = new byte[1024];
			int inLen = 0;
			
			while((inLen = is.read(inbytes)) != -1)
			{
				os.write(cipher.update(inbytes, 0, inLen));
			}
			os.write(cipher.doFinal());
			os.flush();
		}
		finally
		{
			if(os != null)
			{
				try { os.close(); } catch (IOException e) { }
			}
			if(is != null)
			{
				try { is.close(); } catch (IOException e) { }
			}
		}
		
		return outFilename;
	}
	
	public static String CopyAssetsFileToSDRoot(String inFilename) throws Exception
	{
		// Copies the bytes unchanged, with no cipher, into the directory returned by
		// GetSDCardPath, using the same millisecond-stamped naming as the cache variant.
		String outFilename = U.GetInstance().GetSDCardPath() + "/" + "._tmp_" + Long.toString(System.currentTimeMillis());
		InputStream is = null;
		OutputStream os = null;
		
		try
		{
			//read and copy
			is = AppManager.GetMainActivity().getAssets().open(inFilename);
			os = new BufferedOutputStream(new FileOutputStream(new File(outFilename)));
			
			byte[] inbytes = new byte[1024];
			int inLen = 0;
			
			while((inLen = is.read(inbytes)) != -1)
			{
				os.write(inbytes, 0, inLen);
			}
			os.flush();
		}
		finally
		{
			if(os != null)
			{
				try { os.close(); } catch (IOException e) { }
			}
			if(is != null)
			{
				try { is.close(); } catch (IOException e) { }
			}
		}
		
		return outFilename;
	}
	
	/**
	 * Parses fixed-width digit groups: radix 16 reads two characters per byte, while radix 8 and
	 * 10 read three. For example, "0aff" in radix 16 gives {10, -1}, since 255 is cast to byte -1,
	 * and "300" in radix 10 gives 44, the low eight bits of 300.
	 */
	public static byte[] toBytes(String str, int radix) throws IllegalArgumentException, NumberFormatException
	{
		final StringBuffer errorMsg = new StringBuffer();
		
		// A null input yields null rather than an exception.
		if(str == null)
			return null;
		if(radix == 16 || radix == 10 || radix == 8)
		{
			int cut = 3;
			if(radix == 16)
			{
				cut = 2;
			}

			int inLen = str.length();
			// Only a remainder of one character is rejected. With three-character groups, a
			// remainder of two passes and those last two characters are dropped, so a length of 8
			// yields 2 bytes.
			if((inLen % cut) == 1)
			{
				errorMsg.append("For input string: \"");
				errorMsg.append(str);
				errorMsg.append("\"");
				throw new IllegalArgumentException(errorMsg.toString());
			}
			byte [] bts = new byte[(inLen / cut)];
			for(int i = 0 ; i < bts.length ; i++)
			{
				// A character that is not a digit in the radix makes parseShort throw
				// NumberFormatException.
				bts[i] = (byte)Short.parseShort(str.substring(i * cut, (i * cut) + cut), radix);
			}
			return bts;
		}
		else
		{
			errorMsg.append("For input radix: \"");
			errorMsg.append(radix);
			errorMsg.append("\"");
			throw new IllegalArgumentException(errorMsg.toString());
		}
	}
}

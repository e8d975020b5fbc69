package com.vallenix.Framework;

import android.content.Context;

import com.vallenix.Manager.AppManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * TextPref whose file holds UTF-8, so keys and values outside ASCII (the game's Korean keys) are
 * kept; the same encrypted file through FileSecurity.
 */
public class TextPref_UTF8 extends TextPref
{
	public TextPref_UTF8(String sFilename)
	{
		super(sFilename);
	}

	@Override
	public boolean Ready()
	{
		// The buffer stays until CommitWrite, so the file is read once per write.
		if(m_Buffer != null) return true;

		try
		{
			// Decrypted to a plain file, read here and then deleted, so only the encrypted file
			// stays.
			FileSecurity.Decrypt(m_sFileNameSecurity, m_sFileName);

			FileInputStream fis = AppManager.GetMainContext().openFileInput(m_sFileName);
			byte[] arr = new byte[fis.available()];
			int iRead = 0;
			// read may return fewer bytes than asked, so it loops; a file that ends early keeps
			// what came, and iRead sets the length.
			while(iRead < arr.length)
			{
				int n = fis.read(arr, iRead, arr.length - iRead);
				if(n < 0) break;
				iRead += n;
			}
			fis.close();
			AppManager.GetMainContext().getFileStreamPath(m_sFileName).delete();

			m_Buffer = new StringBuilder(new String(arr, 0, iRead, StandardCharsets.UTF_8));
			return true;
		}
		catch(Exception e)
		{
			// A missing or unreadable file reads as defaults.
			m_Buffer = new StringBuilder(" ");
			return false;
		}
	}

	@Override
	public void CommitWrite()
	{
		try
		{
			FileOutputStream out = AppManager.GetMainContext().openFileOutput(m_sFileName, Context.MODE_PRIVATE);
			out.write(m_Buffer.toString().getBytes(StandardCharsets.UTF_8));
			out.close();

			// Written plain, encrypted, then the plain file is deleted.
			FileSecurity.Encrypt(m_sFileName, m_sFileNameSecurity);
			AppManager.GetMainContext().getFileStreamPath(m_sFileName).delete();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Dropped even after a failed write, so the next Ready reads the file again.
		m_Buffer = null;
	}
}

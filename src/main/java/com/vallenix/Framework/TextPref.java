/*
 * Stores keys and values as text lines of the form _key=value in one in-memory buffer, kept on
 * disk under a secured file name. Ready fills the buffer from disk, or ReadyWrite starts an empty
 * one. The Read and Write methods then work on the buffer, and CommitWrite saves it.
 * FileSecurity.Decrypt and Encrypt move data between the plain file and the secured file. Both
 * CommitWrite and EndReady drop the buffer, so Ready or ReadyWrite must run again before the next
 * access.
 */
package com.vallenix.Framework;

import android.content.Context;

import com.vallenix.Manager.AppManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class TextPref 
{
	String m_sFileName,  m_sFileNameSecurity;
	StringBuilder m_Buffer;

	public TextPref(String sFilename)
	{
		m_sFileName = sFilename;
		// The secured copy is the same name with a "._" prefix.
		m_sFileNameSecurity = "._" + sFilename;
	}
	
	/**
	 * Builds the buffer straight from bytes; no file names are set, so Reset, Ready's file path
	 * and CommitWrite cannot use this instance.
	 */
	public TextPref(byte[] arrData)
	{
		m_Buffer = new StringBuilder(arrData.length);
		m_Buffer.append(new String(arrData));
	}
	
	public void Reset()
	{
		AppManager.GetMainActivity().getFileStreamPath(m_sFileName).delete(); 
		AppManager.GetMainActivity().getFileStreamPath(m_sFileNameSecurity).delete(); 
	}
	
	public boolean Ready()
	{
		// A loaded buffer is reused, so the file is read at most once until the buffer is dropped.
		if(m_Buffer != null) return true;
		
		boolean bReturn = false;
		try 
		{
			// FileSecurity.Decrypt receives the secured name, then the plain name, before the
			// plain file is opened.
			FileSecurity.Decrypt(m_sFileNameSecurity,m_sFileName);
			
			FileInputStream fis = AppManager.GetMainContext().openFileInput(m_sFileName);
			DataInputStream dis = new DataInputStream(fis);

			byte[] arr = new byte[dis.available()];		
			while ((dis.read(arr)) != -1);	
			fis.close();
			dis.close();
			m_Buffer = new StringBuilder(arr.length);	m_Buffer.append(new String(arr));
			bReturn = true;
		}
		catch (Exception e) 
		{
			// On any failure the buffer becomes a single space, so reads return their defaults and
			// Ready returns false.
			m_Buffer = new StringBuilder();	m_Buffer.append(" ");
		}
		
		return bReturn;
	}

	public void ReadyWrite()
	{
		// A new buffer starts with one space, the same as a failed Ready.
		m_Buffer = new StringBuilder();		m_Buffer.append(" ");
	}
	
	public void CommitWrite()
	{
		FileOutputStream out;
		try 
		{
			out = AppManager.GetMainContext().openFileOutput(m_sFileName, Context.MODE_PRIVATE);	
			DataOutputStream dos = new DataOutputStream(out);
			dos.write(m_Buffer.toString().getBytes());
			out.close();
			dos.close();
			
			FileSecurity.Encrypt(m_sFileName,m_sFileNameSecurity);
			// Only the secured file stays on disk after a successful commit.
			AppManager.GetMainActivity().getFileStreamPath(m_sFileName).delete(); 
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		// The buffer is cleared even when saving fails.
		m_Buffer = null;
	}
	
	public void EndReady()
	{
		m_Buffer = null;
	}
	
	public int FindIdx(String sKey)
	{
		String strKey =  "_" + sKey + "=";
		
		// The match returns the index just after "="; for key "hp" in " _hp=5\n" it returns 5,
		// where the value starts.
		int idx = m_Buffer.indexOf(strKey);
		if(idx == -1) return -1;
		return idx + strKey.length();
	}
	
	public void WriteString(String sKey, String sValue)
	{	
		int idx = FindIdx(sKey);
		if(idx == -1)	// 신규
		{
			m_Buffer.append("_");		m_Buffer.append(sKey);
			m_Buffer.append("=");			m_Buffer.append(sValue);
			m_Buffer.append("\n");
		}
		else
		{
			// Replaces only the text between "=" and the line's newline, keeping the key.
			int idxNL = m_Buffer.indexOf("\n", idx);
			m_Buffer.delete(idx, idxNL);
			m_Buffer.insert(idx, sValue);
		}
	}
	
	public String ReadString(String sKey, String sDefault)
	{
		int idx = FindIdx(sKey);
		if(idx == -1) return sDefault;
		
		int idxNL = m_Buffer.indexOf("\n", idx);
		// Returns the value up to, but not including, the newline.
		return m_Buffer.substring(idx, idxNL);
	}
	
	public void WriteInt(String sKey, int iValue)
	{	
		WriteString(sKey, Integer.toString(iValue));
	}
	
	public int ReadInt(String sKey, int iDefault)
	{	
		String sValue = ReadString(sKey,  "_none");
		// The marker "_none" means the key is missing, so a stored value equal to it also yields
		// the default.
		if(sValue.equals("_none")) return iDefault;
		try
		{
			return Integer.parseInt(sValue);
		}
		catch(Exception e)
		{
			return iDefault;
		}
	}
	
	public void WriteFloat(String sKey, float fValue)
	{	
		WriteString(sKey, Float.toString(fValue));
	}
	
	public float ReadFloat(String sKey, float fDefault)
	{	
		String sValue = ReadString(sKey,  "_none");
		if(sValue.equals("_none")) return fDefault;
		try
		{
			return Float.parseFloat(sValue);
		}
		catch(Exception e)
		{
			return fDefault;
		}
	}
	
	public void WriteLong(String sKey, long lValue)
	{	
		WriteString(sKey, Long.toString(lValue));
	}
	
	public long ReadLong(String sKey, long lDefault)
	{	
		String sValue = ReadString(sKey,  "_none");
		if(sValue.equals("_none")) return lDefault;
		try
		{
			return Long.parseLong(sValue);
		}
		catch(Exception e)
		{
			return lDefault;
		}
	}
	
	public void WriteBoolean(String sKey, boolean bValue)
	{	
		WriteString(sKey, bValue? "1" : "0");
	}
	
	public boolean ReadBoolean(String sKey, boolean bDefault)
	{	
		String sValue = ReadString(sKey,  "_none");
		if(sValue.equals("_none")) return bDefault;
		try
		{
			// Only "1" reads as true; any other stored text gives false.
			return sValue.equals("1");
		}
		catch(Exception e)
		{
			return bDefault;
		}
	}
	
	public void DeleteKey(String sKey)
	{
		int idx = FindIdx(sKey);
		if(idx == -1) return;
		
		int idxNL = m_Buffer.indexOf("\n", idx);
		// "_" + key + "=" 부터 줄바꿈까지 한 줄을 지운다
		m_Buffer.delete(idx - (sKey.length() + 2), idxNL + 1);
	}
	
	public byte[] GetBytes()
	{
		// Returns null once the buffer has been dropped by CommitWrite or EndReady.
		if(m_Buffer == null) return null;
		return m_Buffer.toString().getBytes();
	}
}

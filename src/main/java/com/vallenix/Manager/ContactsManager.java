/*
 * Lazily created singleton that holds a public contact list. Both loading methods here only empty
 * that list, and both photo getters always return null, so entries appear only when a caller adds
 * them to m_contactList directly.
 */
package com.vallenix.Manager;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;

public class ContactsManager {
  

	private static ContactsManager m_instance = null;
	public static ContactsManager GetInstance() {
		if (m_instance == null) {
			m_instance = new ContactsManager();
		}
		return m_instance;
	}
	//---------------------------------------------------------
	// 전체 연락처
	//---------------------------------------------------------
	public ArrayList<Contact> m_contactList = new ArrayList<Contact>();

	private ContactsManager()
	{
	}

	//---------------------------------------------------------
	// 전체 연락처 읽기 (현재는 목록만 비움)
	//---------------------------------------------------------
	public void LoadContactAllList()
	{		
		m_contactList.clear();
		return;
	}
	
	//---------------------------------------------------------
	// 전화번호부 연락처 읽기 (현재는 목록만 비움)
	//---------------------------------------------------------
	public void LoadContactMobilePhoneList()
	{	
		m_contactList.clear();
		return;
	}
	
	public void CheckLoadContactMobilePhoneList()
	{
		// Skips loading when the list already has entries, so this call never clears a filled
		// list.
		if( m_contactList.size() > 0) return;
		
		LoadContactMobilePhoneList();
	}
	
	//---------------------------------------------------------
	// 연락처 목록 출력
	//---------------------------------------------------------
	public void PrintList()
	{
		// Logs the entry count, then each entry's id, name and phone number, under the tag
		// "palways".
		Log.d("palways", "전화번호부 개수 : " + m_contactList.size());
		for(int i=0; i<m_contactList.size(); i++){
			Contact contact = m_contactList.get(i);
			Log.d("palways", "id = " + contact.GetContactID() + " " + contact.GetName() + " " + contact.GetPhoneNum()) ;
		}
		
	}
	
	//---------------------------------------------------------
	// 사진 읽기 (현재는 항상 null)
	//---------------------------------------------------------
	public Bitmap GetPhoto(long contactId)
	{
		return null;
	}
	public Bitmap GetPhotoResized(long contactId, int width, int height)
	{
		return null;
	}
	
}

/*
 * Holds one contact's id, name and number, set once in the constructor; there are no setters, and
 * values are kept as given, nulls included.
 */
package com.vallenix.Manager;

/**
 * One entry of ContactsManager's list.
 */
public class Contact
{
	private long	m_lContactID;
	private String	m_sName;
	private String	m_sPhoneNum;

	public Contact(long contactID, String name, String phoneNum)
	{
		m_lContactID = contactID;
		m_sName = name;
		m_sPhoneNum = phoneNum;
	}

	public long GetContactID()		{ return m_lContactID; }
	public String GetName()			{ return m_sName; }
	public String GetPhoneNum()		{ return m_sPhoneNum; }
}

/*
 * Keeps the live effects in one list and forwards start, pause, resume and destroy calls to each
 * of them. Every method is synchronized on the manager, so list changes and broadcasts don't
 * interleave across threads.
 */
package com.vallenix.Manager;

import com.vallenix.Framework.Effect_Base;

import java.util.ArrayList;

public class EffectManager 
{
	private  ArrayList<Effect_Base> m_EffectList = new ArrayList<Effect_Base>();
	
	boolean m_bPause;
	
	public   synchronized void Destroy() 
	{
		try {
					
			// The try wraps the whole loop, so one throwing effect stops the rest from getting
			// onDestroy; the list is still cleared afterwards.
			for(Effect_Base effect : m_EffectList)
			{
				effect.onDestroy();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		m_EffectList.clear();
		m_EffectList = null;
	}
	
	public   synchronized void Reset()
	{
		try {
			
			for(Effect_Base effect : m_EffectList)
			{
				effect.onDestroy();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		m_EffectList.clear();
	}
	
	public   synchronized void Pause()
	{
		// The flag turns repeated Pause calls into no-ops, so effects get one onPause per pause;
		// Resume mirrors this.
		if(m_bPause) return;
		
		m_bPause = true;
		
		try {
			
			for(Effect_Base effect : m_EffectList)
			{
				effect.onPause();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	public   synchronized void Resume()
	{
		if(m_bPause == false) return;
		
		m_bPause = false;
		
		try {
			
			for(Effect_Base effect : m_EffectList)
			{
				effect.onResume();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	public   synchronized void Add(Effect_Base effect)
	{
		try {
			m_EffectList.add(effect);	
			// The effect is listed before onStart, so it stays registered even if onStart throws.
			effect.onStart();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public synchronized void Remove(Effect_Base effect)
	{
		try {
			// Removal only drops the effect from the list; no onDestroy is called on it.
			m_EffectList.remove(effect);	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

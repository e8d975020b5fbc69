package com.vallenix.Manager;

import com.vallenix.Assist.AceHelper;

import org.cocos2d.nodes.CCNode;

/**
 * Holds the actions and updates of the scene's nodes while the app is away from the screen.
 */
public class ActionManager
{
	boolean m_bPause;

	public void Pause()
	{
		// The flag makes repeated calls no-ops, so Pause and Resume stay paired.
		if(m_bPause) return;
		m_bPause = true;
		SetPause(AceHelper.m_SceneManager.GetScene(), true);
	}

	public void Resume()
	{
		if(m_bPause == false) return;
		m_bPause = false;
		SetPause(AceHelper.m_SceneManager.GetScene(), false);
	}

	public void Reset()
	{
		// Clears the flag only; the nodes stay as they are.
		m_bPause = false;
	}

	public void Destroy()
	{
		m_bPause = false;
	}

	private void SetPause(CCNode node, boolean bPause)
	{
		if(node == null) return;
		if(bPause) node.pauseSchedulerAndActions();
		else node.resumeSchedulerAndActions();
		// Walks the whole tree, so every child is held too.
		for(CCNode child : node.getChildren()) SetPause(child, bPause);
	}
}

package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

/**
 * Starts an effect over the scene; the EffectManager the game holds keeps it until it ends.
 */
public class Effect
{
	public static void Start(Effect_Base effect)
	{
		// Added and registered only; nothing here calls onStart.
		AceHelper.m_SceneManager.GetScene().addChild(effect);
		AceHelper.m_EffectManager.Add(effect);
	}
}

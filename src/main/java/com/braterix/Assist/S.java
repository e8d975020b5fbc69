/*
 * Static holder of shared references; Achievement_2 is obtained at class load, while the other
 * fields stay null until assigned elsewhere.
 */
package com.braterix.Assist;

import com.vallenix.Assist.U;
import com.vallenix.Manager.ResourcesManager;
import com.vallenix.System.MovieView;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Manager.SceneManager;

public final class S
{
	public static U U;
	public static AppStartActivity MainActivity;	
	public static G G;	
	public static Achievement Achievement_2 = Achievement.GetInstance();	
	
	public static SceneManager SceneManager;
	public static MovieView MovieView;
	public static ResourcesManager ResourcesManager;	

}

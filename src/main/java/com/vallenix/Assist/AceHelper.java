package com.vallenix.Assist;

import com.vallenix.Framework.Listener;
import com.vallenix.Interface.SceneManager_Interface;
import com.vallenix.Manager.EffectManager;
import com.vallenix.Manager.PopupManager;

/**
 * Settings and handles shared by the framework and the game; the save file fills the settings.
 */
public final class AceHelper
{
	/**
	 * Null until AppStartActivity.onCreate sets it; Effect.Start, PopupManager and ActionManager
	 * use it without a check.
	 */
	public static SceneManager_Interface	m_SceneManager;
	// The managers G holds; Popup and Effect reach them through these.
	public static PopupManager				m_PopupManager;
	public static EffectManager				m_EffectManager;

	/**
	 * Defaults until the save is loaded over them.
	 */
	public static int		m_iGameSpeed = 2;
	public static boolean	m_bSound = true;
	public static boolean	m_bBGM = true;
	public static boolean	m_bVibrate = true;
	public static boolean	m_bMessageAlarm = true;
	public static boolean	m_bReview = false;
	public static String	m_sUID;
	public static int		m_iSaveVer;
	public static boolean	m_bLoadSaveFile = false;

	// -1: no sound of the app's own, the framework's menu_select plays instead.
	public static int		m_iButtonSoundResID = -1;
	public static int		m_iPopupSoundResID = -1;

	// Design screen size.
	public static int		SCREEN_WIDTH = 480;
	public static int		SCREEN_HEIGHT = 800;

	// The movie ActivityMoviePlay plays: its type (ActivityMoviePlay.TYPE_*), file name or raw id,
	// and who hears its end.
	public static int		MOVIE_FILETYPE;
	public static String	MOVIE_FILENAME;
	public static int		MOVIE_RESID;
	public static Listener	MOVIE_FINISH_LISTENER;
}

/*
 * Runs start-up in a fixed order and passes the activity's lifecycle on to the game. onCreate sets
 * the shared handles, AceHelper's among them, before anything reads them. It then loads the save,
 * prepares sounds, ads, sign-in and AppSet, and finally attaches the cocos2d director to a new GL
 * view and starts the first scene. onResume and onPause forward to the director, the scene manager
 * and both ad singletons. The remaining methods are entry points the game calls: exit dialogs,
 * leaderboard and achievement calls that need sign-in, and interstitial ads.
 */
package com.braterix.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.Dialog;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.AppManager;
import com.vallenix.Manager.ResourcesManager;
import com.vallenix.System.MovieView;
import com.vallenix.ads.Ads;
import com.vallenix.ads.AdsListener;
import com.vallenix.ads.VideoAds;
import com.vallenix.googleplayservice.BaseGameActivity;
import com.vallenix.googleplayservice.GooglePlayGameService;
import com.braterix.Assist.AppSet;
import com.braterix.Assist.B;
import com.braterix.Assist.D;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.Manager_uc54cub9bc;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * The program's start: sets up the shared handles, the save, ads, sign-in and the cocos2d view,
 * then runs the main scene.
 */
public class AppStartActivity extends BaseGameActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before setContentView below; the flags
		// make the game fullscreen and keep the display awake.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		AppManager.SetMainActivity(this);
		S.ResourcesManager = ResourcesManager.GetInstance();
		AppManager.DeviceInfoSet();

		S.U = U.GetInstance();
		S.G = G.GetInstance();
		S.SceneManager = SceneManager.GetInstance();
		S.MainActivity = this;
		if(D.BASE.동영상뷰사용) S.MovieView = new MovieView(this);

		// Effect.Start and Popup reach the scene and the popup and effect managers only through
		// these handles, so they are set before any scene runs.
		AceHelper.m_SceneManager = S.SceneManager;
		AceHelper.m_PopupManager = S.G.m_팝업매니저;
		AceHelper.m_EffectManager = S.G.m_이펙트매니저;

		// The save is read after the handles exist and before the first scene starts, so the
		// settings it fills are in place for it.
		S.G.fn_세이브파일로드();

		SoundPlayManager.SetPopupResID();
		SoundPlayManager.SetButtonResID();

		B.AdsSet();
		B.VideoAdsSet();
		Ads.GetInstance().onCreate(this);
		VideoAds.GetInstance().onCreate(this);

		GooglePlayGameService.onCreate(this, 1);
		// Achievement steps sync here only when sign-in already holds at start.
		if(GooglePlayGameService.isLogin()) S.Achievement_2.SyncAchievementSteps();

		AppSet.GetInstance().onCreate(this);

		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		// The director is attached to the new view before its screen size is set and the first
		// scene runs on it.
		CCDirector.sharedDirector().attachInView(view);
		CCDirector.sharedDirector().setScreenSize(B.작업해상도_가로, B.작업해상도_세로);

		S.SceneManager.StartFirstScene();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		CCDirector.sharedDirector().resume();
		S.SceneManager.onResume();
		Ads.GetInstance().onResume();
		VideoAds.GetInstance().onResume();

		// Pending alarms are cancelled while the game is on screen; onPause registers them again.
		if(D.BASE.알림사용) Manager_uc54cub9bc.AlarmCancel(this);
	}

	/**
	 * Leaving the screen saves the game and sets the reminders, which read the saved level.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();

		CCDirector.sharedDirector().pause();
		S.SceneManager.onPause();
		Ads.GetInstance().onPause();
		VideoAds.GetInstance().onPause();

		S.G.fn_세이브파일저장();
		if(D.BASE.알림사용) Manager_uc54cub9bc.AlarmRegister(this);
	}

	/**
	 * G outlives the screen, as a game in progress resumes at the next start; its managers drop
	 * what belonged to this screen's scene.
	 */
	@Override
	protected void onDestroy()
	{
		// The director is ended before the popup, action and effect managers are reset and the
		// scene manager destroyed; super.onDestroy comes last.
		CCDirector.sharedDirector().end();
		S.G.m_팝업매니저.Reset();
		S.G.m_액션매니저.Reset();
		S.G.m_이펙트매니저.Reset();
		S.SceneManager.Destroy();

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key is always consumed and passed to the scene manager, so the activity does
		// not finish by default; within this class, finish() is reached only from ShowExitDialog's
		// yes button.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			S.SceneManager.onKeyBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	//============================================
	// 종료 확인
	//============================================
	public void ShowExitDialog()
	{
		// Only the yes button has a handler; it finishes the activity, which then runs onPause,
		// saving the game, and onDestroy.
		Dialog.Show("게임을 종료하시겠습니까?", "네", "아니오", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				finish();
			}
		}, null);
	}

	/**
	 * listener must not be null, as the yes button calls it unchecked; the activity itself stays
	 * open.
	 */
	public void ShowGameExitDialog(final Listener listener)
	{
		Dialog.Show("게임을 나가시겠습니까?", "네", "아니오", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				listener.onComplete();
			}
		}, null);
	}

	//============================================
	// 리더보드, 업적 (번호 1부터)
	//============================================
	private String LeaderBoardID(int board)
	{
		// Board 3 gives "leaderboard_3"; the number is not padded.
		return String.format("leaderboard_%d", board);
	}

	private String AchievementID(int number)
	{
		// Padded to two digits: 5 gives "achievement_05", 12 gives "achievement_12", and 123 keeps
		// all three digits.
		return String.format("achievement_%02d", number);
	}

	/**
	 * Starts the sign-in when signed out; the call that asked goes unanswered.
	 */
	private boolean LoginCheck()
	{
		if(GooglePlayGameService.isLogin()) return true;
		GooglePlayGameService.Login();
		return false;
	}

	// 0 shows every board.
	public void ShowLeaderBoard(int board)
	{
		if(!LoginCheck()) return;
		if(board == 0) GooglePlayGameService.ShowLeaderBoard();
		else GooglePlayGameService.ShowLeaderBoard(LeaderBoardID(board));
	}

	public void ShowAchievement()
	{
		if(!LoginCheck()) return;
		GooglePlayGameService.ShowAchievement();
	}

	public boolean RegisterLeaderBoard(int board, long score)
	{
		// When signed out, the score is not kept for later: the call returns false after only
		// starting sign-in.
		if(!LoginCheck()) return false;
		return GooglePlayGameService.RegisterLeaderBoardScore(LeaderBoardID(board), score);
	}

	public void LoadAchievements(Listener listener)
	{
		// When signed out, listener is never called.
		if(!LoginCheck()) return;
		GooglePlayGameService.LoadAchievements(listener);
	}

	public int GetCurrentSteps(int number, int defaultValue)
	{
		// No sign-in check here; the id and defaultValue go straight to GooglePlayGameService.
		return GooglePlayGameService.GetCurrentSteps(AchievementID(number), defaultValue);
	}

	public boolean GetCurrentUnlockState(int number, boolean defaultValue)
	{
		return GooglePlayGameService.GetCurrentUnlockState(AchievementID(number), defaultValue);
	}

	public boolean RegisterUnlock(int number)
	{
		if(!LoginCheck()) return false;
		return GooglePlayGameService.RegisterAchievementUnlock(AchievementID(number));
	}

	public boolean RegisterStep(int number, int step)
	{
		if(!LoginCheck()) return false;
		return GooglePlayGameService.RegisterAchievementStep(AchievementID(number), step);
	}

	//============================================
	// 전면광고
	//============================================
	public void fn_전면광고로드체크()
	{
		// Loads only when no ad is loaded, so repeated checks do not start another load over a
		// ready ad.
		if(!Ads.GetInstance().isLoadedAds()) Ads.GetInstance().LoadAD();
	}

	public void fn_전면광고보기(AdsListener listener)
	{
		// Shows without checking for a loaded ad; fn_전면광고로드체크 is the method in this class that
		// starts a load.
		Ads.GetInstance().ShowAD(listener);
	}
}

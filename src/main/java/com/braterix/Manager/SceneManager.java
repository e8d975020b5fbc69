/*
 * A singleton that owns the current cocos2d scene and routes Android lifecycle, back-key and touch
 * events to it. NewScene builds one of two scene types. StartFirstScene runs the main scene first,
 * and CallScene later swaps scenes on the UI thread: it strips the old scene, resets m_팝업매니저,
 * m_액션매니저 and m_이펙트매니저 on S.G, and replaces the director's scene. Every forwarding method drops
 * events unless the scene is non-null and m_iSceneState reads RUNNING.
 */
package com.braterix.Manager;

import android.view.MotionEvent;

import com.vallenix.Framework.Scene_Base;
import com.vallenix.Framework.Sound;
import com.vallenix.Interface.SceneManager_Interface;
import com.braterix.Assist.D;
import com.braterix.Assist.S;
import com.braterix.Scene.Scene_Game;
import com.braterix.Scene.Scene_uba54uc778;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class SceneManager implements SceneManager_Interface
{
	/**
	 * Created lazily by GetInstance. Destroy only clears this reference, so the next GetInstance
	 * call builds a fresh manager with no scene and state INIT.
	 */
	private static SceneManager m_instance;
	
	private Scene_Base m_Scene;
	
	/**
	 * INIT while a scene is being built, DESTROY while one is being torn down, RUNNING when ready;
	 * events are only forwarded while RUNNING.
	 */
	public int m_iSceneState = D.SCENESTATE.INIT;
	
	private SceneManager()
	{
	}
	
	public static SceneManager GetInstance()
	{
		if(m_instance == null)
			m_instance = new SceneManager();
		
		return m_instance;
	}
	
	
	
	@Override
	public void Destroy()
	{
		m_instance = null;
	}

	@Override
	public Scene_Base GetScene() {
		return m_Scene;
	}
	
	public int GetSceneID()
	{
		// Returns the scene ID that NewScene stored as the scene's tag.
		return m_Scene.getTag();
	}
	
	/**
	 * Also re-enables touch input. Only the game and main IDs build a scene; for any other ID a
	 * null child is added.
	 */
	private CCScene NewScene(int SceneID)
	{
		S.G.m_b터치입력가능 = true;
		CCScene scene = CCScene.node();
		
		// Cleared first so that an unknown ID does not leave a reference to the previous scene.
		m_Scene = null;
		
		switch (SceneID)
		{
		case D.SCENE.게임:
			m_Scene = new Scene_Game();
			break;
		case D.SCENE.메인:
			m_Scene = new Scene_uba54uc778();
			break;
		}
		
		if(m_Scene != null)
		{
			m_Scene.setTag(SceneID);
			m_Scene.scheduleUpdate();
			m_Scene.setIsTouchEnabled(true);
			// onInit runs last, after the tag, update scheduling and touch are set, so GetSceneID
			// already works during the scene's own setup.
			m_Scene.onInit();
		}

		scene.addChild(m_Scene);
		
		return scene;
	}
	
	@Override
	public void StartFirstScene()
	{
		// The state stays INIT while the first scene is built and handed to runWithScene, so no
		// event is forwarded until RUNNING is set.
		m_iSceneState = D.SCENESTATE.INIT;
		CCScene scene = NewScene( D.SCENE.메인 );
		CCDirector.sharedDirector().runWithScene(scene);
		m_iSceneState = D.SCENESTATE.RUNNING;
	}
	
	@Override
	public void CallScene(final int sceneid)
	{
		// The whole swap runs on the UI thread in this order: state DESTROY, old scene stripped,
		// state INIT, new scene built and swapped in, state RUNNING.
		S.MainActivity.runOnUiThread(new Runnable() {
		    public void run() {
		    	m_iSceneState = D.SCENESTATE.DESTROY;
		    	PopScene();
		    	CacheClear();
				m_iSceneState = D.SCENESTATE.INIT;
				PushScene(sceneid);
				m_iSceneState = D.SCENESTATE.RUNNING;
		    }
		});
	}
	
	private void PopScene()
	{
		// Stops the old scene's actions and removes its children before the three S.G managers are
		// reset. m_Scene itself is only replaced later, in NewScene.
		m_Scene.stopAllActions();
		m_Scene.removeAllChildren(true);
		
		S.G.m_팝업매니저.Reset();
		S.G.m_액션매니저.Reset();
		S.G.m_이펙트매니저.Reset();
	}
	
	private void PushScene(int SceneID)
	{
		CCScene scene = NewScene(SceneID);
		// replaceScene is used here because a scene is already running. StartFirstScene uses
		// runWithScene for the first one.
		CCDirector.sharedDirector().replaceScene(scene);
	}



	@Override
	public void onPause() {
		
		if(m_Scene == null)
			return;
		
		if(m_iSceneState != D.SCENESTATE.RUNNING)
			return;
		
		// Pause is ignored unless a scene is ready and RUNNING.
		Sound.PauseBgm();	// 반드시 화면보다 먼저 처리한다
		
		S.G.m_팝업매니저.Pause();
		S.G.m_액션매니저.Pause();
		S.G.m_이펙트매니저.Pause();
		
		m_Scene.onPause();
	}

	@Override
	public void onPausePopup() {
		
		if(m_Scene == null)
			return;
		
		if(m_iSceneState != D.SCENESTATE.RUNNING)
			return;
		
		m_Scene.onPausePopup();
	}

	@Override
	public void onResume() {
		
		if(m_Scene == null)
			return;
		
		if(m_iSceneState != D.SCENESTATE.RUNNING)
			return;
		
		Sound.ResumeBgm();

		S.G.m_팝업매니저.Resume();
		S.G.m_액션매니저.Resume();
		S.G.m_이펙트매니저.Resume();
		
		m_Scene.onResume();
	}

	@Override
	public void onResumePopup() {
		
		if(m_Scene == null)
			return;
		
		if(m_iSceneState != D.SCENESTATE.RUNNING)
			return;
		
		m_Scene.onResumePopup();
	}
	
	@Override
	public void onKeyBack() {
		
		if(m_Scene == null)
			return;
		
		if(m_iSceneState != D.SCENESTATE.RUNNING)
			return;
		

		// An open popup takes the back key instead of the scene.
		if(S.G.m_팝업매니저.IsPopup())
		{
			S.G.m_팝업매니저.KeyBack();
		}
		else
		{
			m_Scene.onKeyBack();
		}
	}
	
	@Override
	public void onTouchEvent(MotionEvent event) {
		
		if(m_Scene == null)
			return;
		
		if(m_iSceneState != D.SCENESTATE.RUNNING)
			return;
		int action = event.getAction();
		
		// convertToGL turns Android screen coordinates into cocos2d GL coordinates before any
		// popup or scene receives them.
		CGPoint point = CCDirector.sharedDirector().convertToGL( CGPoint.ccp( event.getX(), event.getY() ) );
		
		// While a popup is open, every touch goes to it, whatever the S.G.m_b터치입력가능 flag says.
		// Only DOWN, UP and MOVE are passed on; other actions are dropped.
		if(S.G.m_팝업매니저.IsPopup())
		{
			if(action == MotionEvent.ACTION_DOWN)
				S.G.m_팝업매니저.TouchDownCheck(point.x, point.y);
			else if(action == MotionEvent.ACTION_UP)
				S.G.m_팝업매니저.TouchUpCheck(point.x, point.y);
			else if(action == MotionEvent.ACTION_MOVE)
				S.G.m_팝업매니저.TouchMoveCheck(point.x, point.y);
		}
		else
		{
			if(S.G.m_b터치입력가능 == false)
			{
				// 터치 입력이 막혀 있어도 게임 화면의 자동치기 중에는 전달한다
				if(GetSceneID() == D.SCENE.게임 && S.G.m_b자동치기)
				{
					if(action == MotionEvent.ACTION_DOWN)
						m_Scene.onTouchDown(point.x, point.y);
					else if(action == MotionEvent.ACTION_UP)
						m_Scene.onTouchUp(point.x, point.y);
					else if(action == MotionEvent.ACTION_MOVE)
						m_Scene.onTouchMove(point.x, point.y);
				}
			}
			else
			{
				if(action == MotionEvent.ACTION_DOWN)
					m_Scene.onTouchDown(point.x, point.y);
				else if(action == MotionEvent.ACTION_UP)
					m_Scene.onTouchUp(point.x, point.y);
				else if(action == MotionEvent.ACTION_MOVE)
					m_Scene.onTouchMove(point.x, point.y);
			}
		}
	}


	// 현재 아무 작업도 하지 않음
	public void CacheClear()
	{
	}

}

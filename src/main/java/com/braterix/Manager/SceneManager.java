package com.braterix.Manager;

import android.view.MotionEvent;

import com.vallenix.Framework.Scene_Base;
import com.vallenix.Framework.Sound;
import com.vallenix.Interface.SceneManager_Interface;
import com.braterix.Assist.S;
import com.braterix.Scene.Scene_Game;
import com.braterix.Scene.Scene_uba54uc778;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

/**
 * Singleton that owns the current scene and routes lifecycle, back key and touch events to it.
 */
public class SceneManager implements SceneManager_Interface
{
	private static SceneManager m_instance;
	
	private Scene_Base m_Scene;
	
	/**
	 * 0 while a scene is being built, 1 while one is being torn down, 2 when ready; events are
	 * only forwarded in state 2.
	 */
	public int m_iSceneState = 0;
	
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
		// Only the static reference is dropped; the current scene is not stopped here.
		m_instance = null;
	}

	@Override
	public Scene_Base GetScene() {
		return m_Scene;
	}
	
	public int GetSceneID()
	{
		// The tag is the scene ID set in NewScene; throws if no scene exists yet.
		return m_Scene.getTag();
	}
	
	/**
	 * Also re-enables touch input. Only IDs 3 and 2 build a scene; for any other ID a null child
	 * is added.
	 */
	private CCScene NewScene(int SceneID)
	{
		S.G.m_b터치입력가능 = true;
		CCScene scene = CCScene.node();
		
		m_Scene = null;
		
		switch (SceneID)
		{
		case 3:
			m_Scene = new Scene_Game();
			break;
		case 2:
			m_Scene = new Scene_uba54uc778();
			break;
		}
		
		if(m_Scene != null)
		{
			m_Scene.setTag(SceneID);
			m_Scene.scheduleUpdate();
			m_Scene.setIsTouchEnabled(true);
			m_Scene.onInit();
		}

		scene.addChild(m_Scene);
		
		return scene;
	}
	
	@Override
	public void StartFirstScene()
	{
		m_iSceneState = 0;
		CCScene scene = NewScene( 2 );
		CCDirector.sharedDirector().runWithScene(scene);
		m_iSceneState = 2;
	}
	
	@Override
	public void CallScene(final int sceneid)
	{
		// The switch runs on the UI thread, and the state flags keep events away from the scene
		// while it is swapped.
		S.MainActivity.runOnUiThread(new Runnable() {
		    public void run() {
		    	m_iSceneState = 1;
		    	PopScene();
		    	CacheClear();
				m_iSceneState = 0;
				PushScene(sceneid);
				m_iSceneState = 2;
		    }
		});
	}
	
	private void PopScene()
	{
		// Actions stop before the children are removed, and the shared popup, action and effect
		// managers are reset so nothing refers to the old scene.
		m_Scene.stopAllActions();
		m_Scene.removeAllChildren(true);
		
		S.G.m_팝업매니저.Reset();
		S.G.m_액션매니저.Reset();
		S.G.m_이펙트매니저.Reset();
	}
	
	private void PushScene(int SceneID)
	{
		CCScene scene = NewScene(SceneID);
		CCDirector.sharedDirector().replaceScene(scene);
	}



	@Override
	public void onPause() {
		
		if(m_Scene == null)
			return;
		
		if(m_iSceneState != 2)
			return;
		
		// Pause is ignored unless a scene is ready in state 2.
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
		
		if(m_iSceneState != 2)
			return;
		
		m_Scene.onPausePopup();
	}

	@Override
	public void onResume() {
		
		if(m_Scene == null)
			return;
		
		if(m_iSceneState != 2)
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
		
		if(m_iSceneState != 2)
			return;
		
		m_Scene.onResumePopup();
	}
	
	@Override
	public void onKeyBack() {
		
		if(m_Scene == null)
			return;
		
		if(m_iSceneState != 2)
			return;
		

		// An open popup takes the back key ahead of the scene.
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
		
		if(m_iSceneState != 2)
			return;
		int action = event.getAction();
		
		// Touch coordinates are converted to GL space, whose origin is at the bottom left, before
		// dispatch.
		CGPoint point = CCDirector.sharedDirector().convertToGL( CGPoint.ccp( event.getX(), event.getY() ) );
		
		// While a popup is open, touches go only to the popup and never to the scene.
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
				if(GetSceneID() == 3 && S.G.m_b자동치기)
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

/*
 * Calls the framework makes on the game's scene manager; PopupManager calls onPausePopup when its
 * first popup opens and onResumePopup when its last one closes.
 */
package com.vallenix.Interface;

import android.view.MotionEvent;

import com.vallenix.Framework.Scene_Base;

public interface SceneManager_Interface
{
	void Destroy();

	Scene_Base GetScene();

	void StartFirstScene();

	void CallScene(int sceneid);

	void onPause();

	void onPausePopup();

	void onResume();

	void onResumePopup();

	void onKeyBack();

	void onTouchEvent(MotionEvent event);
}

/*
 * Shows a dan banner at the screen centre over a hit image. When started, it hides the matching 비상
 * marker for either the computer or the player on the card manager, plays the dan sound, fades the
 * hit image in, and scales the banner up before calling onEnd. The type value 1, 2 or 3 picks the
 * image, the marker and the sound in the same order, so all three must stay aligned.
 */
package com.braterix.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.braterix.Assist.D;
import com.braterix.Assist.S;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

//단 이펙트
public class EffectDan extends Effect_Base
{
	CCSprite m_spriteHit;
	CCSprite m_spriteEffect;

	CCSequence m_action;

	//유저타입
	int m_iUser,m_iType;

	public EffectDan(int dan_type, int user_type, Listener listener)
	{
		m_spriteHit = MakeSprite("effect/hit.png");

		m_Listener = listener;
		m_iUser = user_type;
		m_iType = dan_type;

		//중앙
		m_x = 240;
		m_y = 314;

		//단에 따른 이미지 변화
		switch (dan_type)
		{
		case 1: m_spriteEffect = MakeSprite("effect/dan_hong.png"); break;
		case 2: m_spriteEffect = MakeSprite("effect/dan_chung.png"); break;
		case 3: m_spriteEffect = MakeSprite("effect/dan_cho.png"); break;
		}

		// dan_type must be 1, 2 or 3, because those are the only cases that assign m_spriteEffect
		// before it is used here.
		m_spriteEffect.setScale(0.5f);
		// The hit image starts fully transparent so that the CCFadeIn in onStart can bring it up
		// over 0.25 s.
		m_spriteHit.setOpacity(0);

		AddChildCenter(this, m_spriteHit, m_x, m_y);
		AddChildCenter(this, m_spriteEffect, m_x, m_y);

		//이미지 애니매이션 설정(0.5배로 시작 -> 정상배 -> 이벤트종료)
		m_action = CCSequence.actions(CCScaleTo.action(0.25f, 1.0f),
				CCDelayTime.action(1.00f),
				CCCallFunc.action(this, "onEnd")
				);
	}

	@Override
	public void onPause()
	{
		if (m_bStart == false)
			return;

		m_spriteHit.pauseSchedulerAndActions();
		m_spriteEffect.pauseSchedulerAndActions();
	}

	@Override
	public void onResume()
	{
		if (m_bStart == false)
			return;

		m_spriteHit.resumeSchedulerAndActions();
		m_spriteEffect.resumeSchedulerAndActions();
	}

	@Override
	public void onStart()
	{
		super.onStart();


		//사용자가 컴퓨터면
		if(m_iUser == D.USER.컴 )
		{	//이에 따른 비상표시를 사라지게
			if(m_iType == 1)
				S.G.m_카드매니저.m_sprite컴_홍비상.setVisible(false);
			else if(m_iType == 2)
				S.G.m_카드매니저.m_sprite컴_청비상.setVisible(false);
			else if(m_iType == 3 )
				S.G.m_카드매니저.m_sprite컴_초비상.setVisible(false);
		}
		else//사용자가 유저면 
		{
			// Any m_iUser other than D.USER.컴 lands here and hides the 유저 markers.
			if(m_iType == 1)
				S.G.m_카드매니저.m_sprite유저_홍비상.setVisible(false);
			else if(m_iType == 2)
				S.G.m_카드매니저.m_sprite유저_청비상.setVisible(false);
			else if(m_iType == 3 )
				S.G.m_카드매니저.m_sprite유저_초비상.setVisible(false);
		}
		
		//단 종류에 따른 사운드 재생

		if(m_iType == 1)
			SoundPlayManager.fn_홍단(m_iUser);
		else if(m_iType == 2)
			SoundPlayManager.fn_청단(m_iUser);
		else if(m_iType == 3 )
			SoundPlayManager.fn_초단(m_iUser);

		// Both animations start together, and the fade and the scale each take 0.25 s. Only the
		// banner's sequence calls onEnd, 1.25 s in.
		m_spriteHit.runAction(CCFadeIn.action(0.25f));
		m_spriteEffect.runAction(m_action);
	}
}

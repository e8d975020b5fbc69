/*
 * Compile-time constants grouped into nested holder classes: base flags and the save file name,
 * player identifiers, scene states and scene numbers.
 */
package com.braterix.Assist;

public final class D
{
	public static final class BASE
	{
		public static final boolean 알림사용 = true;
		public static final boolean 동영상뷰사용 = false;

		public static final String 세이브_파일명 = "set.pref";
	}

	public static final class USER
	{
		public static final int 유저 = 1;
		public static final int 컴 = 0;
		/**
		 * Kept distinct from 유저 1 and 컴 0.
		 */
		public static final int 없음 = 9;
	}

	public static final class SCENESTATE
	{
		public static final int INIT       = 0;
		public static final int DESTROY    = 1;
		public static final int RUNNING    = 2;
	}

	public static final class SCENE
	{
		public static final int 메인 = 2;
		public static final int 게임 = 3;
	}
}

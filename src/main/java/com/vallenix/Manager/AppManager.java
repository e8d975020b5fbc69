package com.vallenix.Manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public class AppManager 
{
	public static String MODEL; 	// 폰모델
	public static String OS_VER;  	// 안드로이드 버전 
	public static int 	 LCD_WIDTH; // 가로사이즈
	public static int 	 LCD_HEIGHT; // 세로사이즈 
	public static int 	 DPI; 		// dpi 
	public static boolean HDPI;   	// HDPI 일 경우 
	public static boolean MDPI;		// MDPI 일 경우
	public static long	 MAX_HEAP;	// 메모리 상황 체크용 
		
	private static Activity  m_startActivity;
	private static Context 	 m_Context;	
	
	
	public static void Destroy()
	{
		if(m_Context == m_startActivity) m_Context = null;
		m_startActivity = null;
	}
	
	public static void SetMainActivity(Activity aa)
	{
		m_startActivity = aa;
		// An activity is also a context, so GetMainContext works after this call; Destroy clears
		// the context too while it is this activity.
		m_Context = aa;
	}
	
	public static void SetContext( Context aa){
		m_Context = aa;
	}
	
	public static Context GetMainContext()
	{
		return m_Context;
	}
	
	public static Activity GetMainActivity()
	{
		return m_startActivity;
	}
	
	/**
	 * Reads ResourcesManager, so that must be ready first. LCD_WIDTH always holds the shorter side
	 * and LCD_HEIGHT the longer, e.g. 800x480 gives 480 and 800.
	 */
	public static void DeviceInfoSet(){
		MODEL = Build.MODEL; 
		OS_VER = Build.VERSION.RELEASE;
		
		// 방향 때문에 가로 세로 보정
		if(ResourcesManager.GetInstance().GetLCDWidth() < ResourcesManager.GetInstance().GetLCDHeight()){
			LCD_WIDTH = ResourcesManager.GetInstance().GetLCDWidth(); 
			LCD_HEIGHT = ResourcesManager.GetInstance().GetLCDHeight();
		}
		else{
			LCD_WIDTH = ResourcesManager.GetInstance().GetLCDHeight(); 
			LCD_HEIGHT = ResourcesManager.GetInstance().GetLCDWidth();
		}
		
		// Only exactly 240 counts as HDPI; 160 and 320 both set MDPI.
		DPI = ResourcesManager.GetInstance().GetDensityDpi();
		// 240 일경우는 hdpi 아니면 다 mdpi로 
		if( DPI == 240)
		{
			HDPI = true;
			MDPI = false;
		}else{
			HDPI = false;
			MDPI = true;
		}
		
		// 최대 메모리 체크.
		MAX_HEAP = Runtime.getRuntime().maxMemory();
	}
}

/*
 * Schedules and cancels two wake-up broadcasts through the Android AlarmManager, each aimed at its
 * own receiver class. Both AlarmRegister and AlarmCancel return at once unless
 * AceHelper.m_bMessageAlarm is set.
 */
package com.braterix.Manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.vallenix.Assist.AceHelper;
import com.braterix.Receiver.AlarmReceiver1;
import com.braterix.Receiver.AlarmReceiver2;

import java.util.Calendar;

public class Manager_uc54cub9bc
{
	public static void AlarmRegister(Context context)
	{
		if(AceHelper.m_bMessageAlarm == false)
			return;
		
		// 24*7 and 24*15 are int expressions, so the int overload of AddAlarm is chosen over the
		// long one. The alarms fire 168 and 360 hours from now.
		AddAlarm(context, AlarmReceiver1.class, 24*7);
		AddAlarm(context, AlarmReceiver2.class, 24*15);
	}
	
	public static void AlarmCancel(Context context)
	{
		if(AceHelper.m_bMessageAlarm == false)
			return;
		
		DelAlarm(context, AlarmReceiver1.class);
		DelAlarm(context, AlarmReceiver2.class);
	}
	
	// 아무 작업도 하지 않음
	public static void AddAlarm(Context context, Class<?> cls, long timer)
	{
	}
	
	// 현재 시각으로부터 hours 시간 뒤에 알람을 등록한다
	public static void AddAlarm(Context context, Class<?> cls, int hours)
	{
		// DelAlarm rebuilds the same context, request code 0 and receiver intent, which is what
		// lets its cancel match this registration. Registering the same receiver again replaces
		// its pending alarm.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, new Intent(context, cls), 0);
		Calendar calendar = Calendar.getInstance();	
		
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.HOUR, hours);
		
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		
		// Picks the alarm call by API level: set below KitKat, setExact up to M, and
		// setExactAndAllowWhileIdle from M on so the alarm can fire while the device is idle.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
			am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
		else if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
			am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
		else if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT)
			am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
	}
	
	public static void DelAlarm(Context context, Class<?> cls)
	{
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, new Intent(context, cls), 0);
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
	}
}

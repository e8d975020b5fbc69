/*
 * Launches, sets level 7 and closes the activity. It then checks that exactly two alarms are
 * scheduled, one for each receiver class, firing about 7 and 15 days later. Firing each alarm must
 * post a notice asking the player to clear level 7, and tapping that notice must open
 * AppStartActivity. Launching again must leave no alarm scheduled.
 */
package com.braterix.Receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.braterix.Activity.AppStartActivity;
import com.braterix.AppHost;
import com.braterix.Assist.S;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

public class AlarmTest extends AppHost
{
	@Test
	public void LeavingSetsTwoRemindersThatNameTheSavedLevelAndOpenTheGame() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowNotificationManager notices = shadowOf(manager);
		launch();
		idle(3);
		S.G.m_i유저레벨 = 7;
		long now = System.currentTimeMillis();
		close();

		List<ScheduledAlarm> list = alarms.getScheduledAlarms();
		assertEquals(2, list.size());
		// Resets the singletons before the alarms fire, so the level in the notices must come from
		// what closing saved.
		newProcess();
		long day = 24 * 3600 * 1000L;
		Set<String> receivers = new HashSet<String>();
		for(ScheduledAlarm alarm : list)
		{
			String receiver = shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
			// Rounds the delay to whole days: 7 days and 3 hours gives (7d + 3h + 12h) / 24h = 7.
			assertEquals(receiver.equals(AlarmReceiver1.class.getName()) ? 7 : 15, (alarm.triggerAtTime - now + day / 2) / day);
			receivers.add(receiver);

			alarm.operation.send();
			idle(0.1f);
			// Each receiver's notice is read under id 0, and cancelAll clears it before the next
			// alarm fires.
			Notification notice = notices.getNotification(0);
			assertEquals("7레벨을 클리어하세요!", notice.extras.getString(Notification.EXTRA_TEXT));
			assertEquals(AppStartActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
			manager.cancelAll();
		}
		assertEquals(new HashSet<String>(Arrays.asList(AlarmReceiver1.class.getName(), AlarmReceiver2.class.getName())), receivers);

		launch();
		// Launching again cancels both pending alarms.
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}
}

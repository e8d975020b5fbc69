/*
 * Posts one notification per received broadcast that asks the player to clear a level, and tapping
 * it opens AppStartActivity. It calls AppManager.SetContext and then fn_세이브파일로드 on G.GetInstance()
 * before reading m_i유저레벨, so the message uses the value present after that call. On Android O and
 * later it registers a channel and builds with Notification.Builder. Earlier versions use
 * NotificationCompat.Builder with default sound.
 */
package com.braterix.Receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.vallenix.Manager.AppManager;
import com.vallenix.ads.R;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;

public class AlarmReceiver1 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppManager.SetContext(context);
        G.GetInstance().fn_세이브파일로드();

        int iNotiIDN = 0;
        String strMsg;
        String strTitle = context.getString(R.string.app_name);
        // The int from m_i유저레벨 fills %d: a value of 7 gives "7레벨을 클리어하세요!". String.format uses the
        // default locale here.
        strMsg = String.format("%d레벨을 클리어하세요!", G.GetInstance().m_i유저레벨);

        NotificationManager nfm=(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(nfm!=null) {
            // Removes any notification already posted with ID 0, the same ID notify uses below, so
            // repeated broadcasts replace the message instead of stacking.
            nfm.cancel(0);
        }

        Intent resultIntent = new Intent(context,AppStartActivity.class );
        // CLEAR_TOP together with SINGLE_TOP reuses an AppStartActivity already at the top of its
        // task and hands it this intent via onNewIntent, instead of starting a second copy.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent for this intent, and
        // each later call updates it in place.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String CHANNEL_ID = "gostop_free_noti";
            // Creating a channel whose ID already exists only refreshes its name and description,
            // and the user's own importance, light and vibration settings are kept.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, strTitle + " 알림",NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(strTitle + " 알림 설정");

            // Configure the notification channel.
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            // The first entry is the delay before vibrating, and the rest alternate on and off:
            // wait 100 ms, vibrate 200, pause 100, vibrate 200.
            channel.setVibrationPattern(new long[]{100, 200, 100, 200});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            nfm.createNotificationChannel(channel);

            Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID);
            builder.setSmallIcon(com.vallenix.cocos2d.R.drawable.icon).setContentTitle(strTitle).setContentText(strMsg).setWhen(System.currentTimeMillis()).setContentIntent(resultPendingIntent);
            nfm.notify(iNotiIDN, builder.build()); // Must be in the form of an int
        }else{
            // Below O there are no channels, so sound is requested per notification through
            // setDefaults(DEFAULT_SOUND).
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setSmallIcon(com.vallenix.cocos2d.R.drawable.icon).setContentTitle(strTitle).setContentText(strMsg).setDefaults(Notification.DEFAULT_SOUND).setWhen(System.currentTimeMillis()).setContentIntent(resultPendingIntent);
            nfm.notify(iNotiIDN, mBuilder.build()); // Must be in the form of an int
        }
    }
}

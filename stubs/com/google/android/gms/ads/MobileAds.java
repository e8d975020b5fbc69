// Stand-in for Google's AdMob SDK (not served here): initialisation reports one ready adapter, the stand-in itself.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds
{
	public static void initialize(Context context, final OnInitializationCompleteListener listener)
	{
		final InitializationStatus status = new InitializationStatus(
				Collections.singletonMap(MobileAds.class.getName(), new AdapterStatus("stand-in, ready", 0)));
		new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
	}
}

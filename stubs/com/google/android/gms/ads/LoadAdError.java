// Stand-in for Google's AdMob SDK (not served here): the stand-in never fails a load, so nothing makes one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError
{
}

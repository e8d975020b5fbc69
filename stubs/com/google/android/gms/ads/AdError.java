// Stand-in for Google's AdMob SDK (not served here): the stand-in never fails, so nothing makes one.
package com.google.android.gms.ads;

public class AdError
{
}

// Stand-in for Google's AdMob SDK (not served here): what mediation passes a custom event; nothing is read from it.
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest
{
}

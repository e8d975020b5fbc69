// Stand-in for Google's AdMob SDK (not served here): the reward a watched video earns.
package com.google.android.gms.ads.rewarded;

public class RewardItem
{
}

/*
 * An AdMob mediation custom event that fetches and shows an interstitial through the Cauly SDK.
 * AdMob calls requestInterstitialAd, which builds a CaulyInterstitialAd keyed by Ads.카울리_전면광고키 and
 * registers this object as its listener. The Cauly callbacks are then passed on to AdMob's
 * CustomEventInterstitialListener as loaded, no fill or closed. showInterstitial shows the ad held
 * from the last request, and all logging follows the Ads singleton's flag.
 */
package com.vallenix.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

public class CustomEventCaulyInterstitial implements CustomEventInterstitial, CaulyInterstitialAdListener
{
    private CustomEventInterstitialListener interstitialListener;
    private CaulyInterstitialAd adInterstitial = null;
    
    @Override
	public void onDestroy()
    {
    	// After this, showInterstitial does nothing, because it needs a non-null ad.
    	adInterstitial = null;
    }
   
    @Override
	public void onPause()
    {    	
    }
    
    @Override
	public void onResume() 
    {  
    }
    
    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle customEventExtras)
    {
        interstitialListener = listener;
        // The Cauly key comes from the static field in Ads, not from serverParameter. Each request
        // replaces any earlier Cauly ad, and context must be an Activity or the cast below throws
        // ClassCastException.
        CaulyAdInfo adInfo = new CaulyAdInfoBuilder(Ads.카울리_전면광고키).build();
        this.adInterstitial = new CaulyInterstitialAd();
        this.adInterstitial.setAdInfo(adInfo);
        this.adInterstitial.setInterstialAdListener(this);
        this.adInterstitial.requestInterstitialAd((Activity)context);
        if(Ads.GetInstance().m_b로그) 
        	Log.d("palways", "커스텀 카울리 CPM 광고 요청");  
    };

    @Override
    public void showInterstitial()
    {
        if (this.adInterstitial != null)
        {
            this.adInterstitial.show();
            // onAdOpened is reported right after show() returns, not from a Cauly callback.
            if(interstitialListener!=null)
            	interstitialListener.onAdOpened();
            if (Ads.GetInstance().m_b로그) 
                Log.d("palways", "커스텀 카울리 CPM 광고 보기");   
        }
    }
    
    
	@Override
	public void onReceiveInterstitialAd(CaulyInterstitialAd ad, boolean isChargeableAd)
	{
		// Only a chargeable ad counts as loaded; a non-chargeable one is reported to AdMob as no
		// fill.
		if(isChargeableAd)
		{
			if(interstitialListener!=null)
				interstitialListener.onAdLoaded();
	        if(Ads.GetInstance().m_b로그) 
	        	Log.d("palways", "커스텀 카울리 CPM 광고 요청 성공");  			
		}
		else
		{
			if(interstitialListener!=null)
				interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
	        if(Ads.GetInstance().m_b로그) 
	        	Log.d("palways", "커스텀 카울리 CPM 광고 요청 실패 - 무료 광고 받음");  			
		}
	}

	@Override
	public void onFailedToReceiveInterstitialAd(CaulyInterstitialAd ad, int errorCode, String errorMessage)
	{
		if(interstitialListener!=null)
			interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        if(Ads.GetInstance().m_b로그) 
        	Log.d("palways", "커스텀 카울리 CPM 광고 요청 실패");  
	}

	@Override
	public void onClosedInterstitialAd(CaulyInterstitialAd ad)
	{
		if(interstitialListener!=null)
			interstitialListener.onAdClosed();
	  	if(Ads.GetInstance().m_b로그)
	  		Log.d("palways", "커스텀 카울리 onClosedInterstitialAd");   
	}

	@Override
	public void onLeaveInterstitialAd(CaulyInterstitialAd ad)
	{
		// Leaving the app through the ad is reported as a close, the same as
		// onClosedInterstitialAd.
		if(interstitialListener!=null)
			interstitialListener.onAdClosed();
	  	if(Ads.GetInstance().m_b로그) 
	  		Log.d("palways", "커스텀 카울리 onLeaveInterstitialAd");   
	}    
}

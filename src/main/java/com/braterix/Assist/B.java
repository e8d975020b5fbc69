/*
 * Build constants for the app: version strings, the package name and store URLs built from it, the
 * app id that forms the remote option and notice URLs, and the work resolution. AdsSet and
 * VideoAdsSet copy ad keys into static fields of Ads and VideoAds.
 */
package com.braterix.Assist;

import com.vallenix.ads.Ads;
import com.vallenix.ads.VideoAds;

public final class B {
    // ★★★ 설정 시작 ★★★
    public static final String 빌드버전 = "2.2.7";
    public static final String 빌드넘버 = "227";

    public static final String 패키지명 = "com.braterix.gostop_free";   // 자신의 플레이스토어 패키지명
    /**
     * The market scheme URI targets the store app, while the next constant is the web page for the
     * same package.
     */
    public static final String 구글_마켓주소 = "market://details?id=" + 패키지명;		// 안드로이드 마켓주소
    public static final String 구글_웹주소 = "https://play.google.com/store/apps/details?id=" + 패키지명;
    public static final String 구글_마켓검색 = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID";

    public static final String 앱아이디 = "103";

    public static final float 작업해상도_세로 = 800;
    public static final float 작업해상도_가로 = 480;

    /**
     * With 앱아이디 "103" the path ends in /103/ad103, and the notice path below ends in /103/notice,
     * which AppSet fetches.
     */
    public static final String 광고설정주소 = "https://options.example"  + "/" + 앱아이디 + "/ad" + 앱아이디;
	public static final String 공지사항주소 = "https://options.example"  + "/" + 앱아이디 + "/" + "notice";
	public static final String 개인정보처리방침주소 = "https://privacy.example" + "/";

    public static void AdsSet(){
        Ads.애드몹_앱아이디 = "ADMOB_APP_ID";
        Ads.애드몹_전면광고키 = "ADMOB_INTERSTITIAL_AD_UNIT_ID";
        Ads.카울리_전면광고키 = "CAULY_INTERSTITIAL_KEY";
    }

    public static void VideoAdsSet(){
        VideoAds.애드몹키 = "ADMOB_VIDEO_AD_UNIT_ID";
    }

// ★★★ 설정 끝 ★★★
}

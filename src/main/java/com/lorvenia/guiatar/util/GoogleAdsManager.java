/*
 * Loads and shows banner and interstitial ads, and holds interstitials back for secDelay seconds
 * after any ad click. The static ids and delay must be set before loading, because loading is
 * skipped while an id is null. The one instance keeps the current interstitial, and each
 * ShowInterstitial call loads a fresh one afterwards. Clicks on either ad reach one listener,
 * which updates the shared adClickedAt and stores it through SharedPrefsManager.
 */
package com.lorvenia.guiatar.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Date;

public class GoogleAdsManager {
    private Context context;
    private static GoogleAdsManager googleAdsManager;
    public static String interId;
    public static String bannerId;
    // seconds after an ad click during which no interstitial shows
    public static int secDelay;
    // time of the last ad click, 0 when no ad was clicked yet
    public static Date adClickedAt = new Date(0);
    private InterstitialAd interstitialAd;

    private GoogleAdsManager(Context context) {
        this.context = context;
        loadInterstitial();
    }

    /**
     * The first caller's context is kept for every later load and click, and later contexts are
     * ignored.
     */
    public static GoogleAdsManager getInstance(Context context) {
        if(googleAdsManager == null) {
            Log.d("debugging", "instanciate google manager");
            googleAdsManager = new GoogleAdsManager(context);
        }
        return googleAdsManager;
    }

    public static void initializeAdClickedAt() {
        adClickedAt = new Date(0);
    }

    public void loadInterstitial() {
        if(interId != null) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(interId);
            interstitialAd.setAdListener(adClickListener);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void ShowInterstitial() {
        // With secDelay at 30 and a click 10 s ago, 10000 < 30000, so nothing shows. While
        // adClickedAt is still 0, the gap is the whole current epoch time, so the check passes.
        boolean delayPassed = System.currentTimeMillis() - adClickedAt.getTime() >= secDelay * 1000L;
        if(delayPassed && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        loadInterstitial();
    }

    public void loadBanner(AdView adView) {
        if(bannerId != null) {
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(bannerId);
            adView.setAdListener(adClickListener);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    // a click on either ad is stored, so that the delay also holds after the next launch
    private AdListener adClickListener = new AdListener() {
        @Override
        public void onAdClicked() {
            adClickedAt.setTime(System.currentTimeMillis());
            new SharedPrefsManager(context).storeAdClickTime(adClickedAt.getTime());
        }
    };
}

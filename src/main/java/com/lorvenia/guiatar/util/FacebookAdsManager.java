/*
 * Wraps the Facebook Audience Network SDK behind a lazily created singleton. The ad unit ids are
 * static fields that NetworkManager fills from the server response. Until they arrive,
 * interstitial loads are skipped and loadBanner returns an unloaded view.
 */
package com.lorvenia.guiatar.util;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

public class FacebookAdsManager {
    private Context context;
    private static FacebookAdsManager facebookAdsManager;
    public static String interId;
    public static String bannerId;
    private InterstitialAd interstitialAd;
    private AdView adView;

    private FacebookAdsManager(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is kept for the life of the process; later calls ignore their
     * argument.
     */
    public static FacebookAdsManager getInstance(Context context) {
        if(facebookAdsManager == null) {
            Log.d("debugging", "instanciate facebook manager");
            facebookAdsManager = new FacebookAdsManager(context);
            return facebookAdsManager;
        }
        return facebookAdsManager;
    }

    public void initFacebookNetwork() {
        AudienceNetworkAds.initialize(context);
        loadInterstitial();
    }

    public void loadInterstitial() {
        if(interId != null) {
            interstitialAd = new InterstitialAd(context, interId);
            interstitialAd.loadAd();
        }
    }

    /**
     * Shows an ad only if one has finished loading, then starts loading a new one whenever an id
     * is known, so the next call has one ready.
     */
    public void showInterstitial() {
        if(interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        loadInterstitial();
    }

    public AdView loadBanner() {
        if(bannerId != null) {
            Log.d("debugg", "loading banner id");
            adView = new AdView(context, bannerId, AdSize.BANNER_HEIGHT_50);
            adView.loadAd();
            return adView;
        }
        else{
            // Without a banner id, returns an AdView built with a fixed id and never loaded, so
            // callers still get a non-null view.
            return new AdView(context, "00000", AdSize.BANNER_HEIGHT_50);
        }
    }
}

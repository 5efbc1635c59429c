// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads is not served here):
// a banner that fills at once with a plain "Ad" label and reports a click on it to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> adListener.onAdClicked());
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        setText("Ad " + adUnitId);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
        adListener.onAdLoaded();
    }

    // A destroyed banner reports nothing more to its listener.
    public void destroy() {
        adListener = new AdListener() {
        };
    }
}

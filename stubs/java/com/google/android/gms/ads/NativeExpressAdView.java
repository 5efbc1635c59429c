// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads is not served here):
// an empty view that the article layout holds.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

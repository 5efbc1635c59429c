// Stand-in for the emotion-rating library's GradientBackgroundView (not served here): a background
// colour for the grade.
package com.dm.emotionrating.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class GradientBackgroundView extends View {
    private static final int[] COLORS = {Color.WHITE, 0xFFEF9A9A, 0xFFFFCC80, 0xFFFFF59D, 0xFFC5E1A5, 0xFF80CBC4};

    public GradientBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeBackground(int previousRating, int newRating) {
        setBackgroundColor(COLORS[newRating]);
    }
}

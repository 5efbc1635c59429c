// Stand-in for the emotion-rating library's EmotionView (not served here): shows a face, as a
// word, for the grade.
package com.dm.emotionrating.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmotionView extends TextView {
    private static final String[] FACES = {"", "Awful", "Bad", "Okay", "Good", "Great"};

    public EmotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(32);
    }

    public void setRating(int previousRating, int newRating) {
        setText(FACES[newRating]);
    }
}

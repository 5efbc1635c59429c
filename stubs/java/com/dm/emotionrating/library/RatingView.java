// Stand-in for the emotion-rating library's RatingView (not served here): five grades that a user
// taps; the listener hears the grade before and the new one.
package com.dm.emotionrating.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingView extends LinearLayout {
    public interface RatingChangeListener {
        Object onRatingChanged(int previousRating, int newRating);
    }

    private RatingChangeListener listener;
    private int rating;

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int grade = 1; grade <= 5; grade++) {
            final int newRating = grade;
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(40);
            star.setGravity(Gravity.CENTER);
            star.setTextColor(Color.LTGRAY);
            star.setOnClickListener(v -> rate(newRating));
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setRatingChangeListener(RatingChangeListener listener) {
        this.listener = listener;
    }

    private void rate(int newRating) {
        int previousRating = rating;
        rating = newRating;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.rgb(0xFF, 0x8F, 0x00) : Color.LTGRAY);
        }
        if (listener != null) {
            listener.onRatingChanged(previousRating, rating);
        }
    }
}

// Stand-in for com.willy.ratingbar.BaseRatingBar (SimpleRatingBar, JitPack-only, not served by the
// registry). A row of five text stars; the rating is only set by code, as in the app.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;
    private float rating;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            addView(new TextView(context));
        }
        showStars();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(rating, NUM_STARS));
        showStars();
    }

    // A star is filled when the rating, rounded to whole stars, reaches it.
    private void showStars() {
        int filled = Math.round(rating);
        for (int i = 0; i < NUM_STARS; i++) {
            ((TextView) getChildAt(i)).setText(i < filled ? "\u2605" : "\u2606");
        }
    }
}

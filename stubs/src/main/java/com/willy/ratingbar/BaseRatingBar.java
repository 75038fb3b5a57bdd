/* Stand-in for BaseRatingBar (com.willy.ratingbar SimpleRatingBar): a row of star views (the
 * srb_numStars and srb_rating XML attributes, 5 and 0 by default) that keeps and shows its rating;
 * tapping a star sets the rating, and each change goes to the listener. */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Only srb_numStars and srb_rating are read; library attributes such as srb_stepSize,
        // srb_clickable or srb_drawableFilled are ignored here, so every star always takes taps.
        int numStars = attrs == null ? 5 : attrs.getAttributeIntValue(APP_NS, "srb_numStars", 5);
        for (int i = 0; i < numStars; i++) {
            final int stars = i + 1;
            TextView star = new TextView(context);
            star.setGravity(Gravity.CENTER);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    change(stars, true);
                }
            });
            addView(star);
        }
        rating = attrs == null ? 0f : attrs.getAttributeFloatValue(APP_NS, "srb_rating", 0f);
        showRating();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        change(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void change(float value, boolean fromUser) {
        rating = Math.max(0f, Math.min(value, getChildCount()));
        showRating();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView star = (TextView) getChildAt(i);
            // Stars are whole glyphs only, so a rating of 2.5 rounds to three filled stars, where
            // the library can fill part of a star.
            boolean filled = i < Math.round(rating);
            star.setText(filled ? "\u2605" : "\u2606");
            star.setTextColor(filled ? Color.rgb(255, 180, 0) : Color.LTGRAY);
        }
    }
}

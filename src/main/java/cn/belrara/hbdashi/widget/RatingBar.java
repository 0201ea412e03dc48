/*
 * Horizontal bar of five star ImageViews built in the constructor. Tapping star n lights the first
 * n stars through setStar and reports n to the listener. setStar can also be called directly to
 * show a score, which is rounded to whole stars.
 */
package cn.belrara.hbdashi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 五星评分：点第 n 颗星评 n 分；setClickable(false) 后只显示不响应
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClickable(true);
        for (int i = 0; i < STAR_COUNT; i++) {
            // A fresh final copy on each pass of the loop, so each star's listener keeps its own
            // value from 1 to 5.
            final int rating = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the bar's clickable flag rather than the star's, so
                    // setClickable(false) on the bar freezes rating.
                    if (!isClickable()) {
                        return;
                    }
                    setStar(rating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(rating);
                    }
                }
            });
            addView(star);
        }
        // Starts with all stars off.
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * 点亮前 round(starCount) 颗星
     */
    public void setStar(float starCount) {
        // Math.round rounds halves up, so 3.5 lights 4 stars and 3.4 lights 3; values above 5
        // light all stars, and zero or negative values light none.
        int lit = Math.round(starCount);
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < lit
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}

package com.vallaria.quranpro.prayertimes.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small animated clock face: shows a time through ClockHandsDrawable, which is drawn as this
 * view's background and moves its hands to each new time.
 */
public class ClockAnimationView_newutils extends View {

    private final ClockHandsDrawable clockDrawable;

    public ClockAnimationView_newutils(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setColor(Color.parseColor("#2E7D32"));
        Paint handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handPaint.setColor(Color.WHITE);
        handPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        handPaint.setStrokeCap(Paint.Cap.ROUND);
        // 3 dp in pixels, e.g. 6 px at density 2.
        handPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        clockDrawable = new ClockHandsDrawable(innerPaint, handPaint, 500);
        // As the background, the drawable fills the view's bounds and draws with it.
        setBackground(clockDrawable);
    }

    /**
     * Moves the hands to the given hour (0-23) and minute.
     */
    public void setClockTime(int hour, int minute) {
        // Hours outside 0-23 are passed through unchecked.
        clockDrawable.resetAndAnimateTo(new TimeOfDay(hour, minute));
    }
}

/*
 * Draws a clock face as two concentric circles with two hands, and animates the hands from one
 * time of day to another. A caller builds it with two paints and a duration in milliseconds, then
 * calls resetAndAnimateTo with a TimeOfDay. animateToTime turns the signed minute difference into
 * degrees of sweep for each hand and hands those ranges to two ValueAnimators. Their update
 * listeners write the current angle and the remaining sweep back into the fields, and draw rotates
 * each hand path by its angle. The hand paths stay empty until onBoundsChange sizes them.
 */
package com.vallaria.quranpro.prayertimes.Utils;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ClockHandsDrawable extends Drawable implements Animatable {

    public interface AnimationListener {}

    private Paint innerPaint;
    /**
     * Paints the outer circle and both hands; its stroke width also sets the gap between the two
     * circles in onBoundsChange.
     */
    private Paint handPaint;

    private ValueAnimator minuteAnimator;
    private ValueAnimator hourAnimator;

    /**
     * Degrees a hand still has to turn. animateToTime adds each new move to it, the update
     * listeners set it to target minus current value, and a natural end of the animation sets it
     * to 0.
     */
    private float hourSweep = 0.0f;
    private float minuteSweep = 0.0f;

    /**
     * Angle the running animation ends at, which is sweep plus angle when it starts.
     */
    private float hourTarget = 0.0f;
    private float minuteTarget = 0.0f;

    /**
     * Current rotation in degrees, clockwise from twelve o'clock, since the hand paths point
     * straight up. It is never wrapped to 0..360, so it changes by whole turns over many moves.
     */
    private float hourAngle = 0.0f;
    private float minuteAngle;

    private float outerRadius;
    private float innerRadius;

    /**
     * Set by stop before it cancels the animators, so the end callbacks that cancel triggers keep
     * the leftover sweep instead of zeroing it; start clears them.
     */
    private boolean minuteStopped;
    private boolean hourStopped;

    private Path hourHandPath;
    private Path minuteHandPath;

    private TimeOfDay currentTime;
    private long duration;

    void setListener(AnimationListener listener) {
        // No-op.
    }

    void setInnerPaint(Paint p) {
        this.innerPaint = p;
        invalidateSelf();
    }

    void setHandPaint(Paint p) {
        this.handPaint = p;
        invalidateSelf();
    }

    /**
     * Rebuilds both animators with duration 0, so the hands jump to the new time rather than
     * sweep. Later calls to animateToTime reuse these animators, and the constructor's duration is
     * not applied again.
     */
    void resetAndAnimateTo(TimeOfDay tod) {
        createMinuteAnimator(0);
        createHourAnimator(0);
        animateToTime(tod);
    }

    ClockHandsDrawable(Paint innerPaint, Paint handPaint, long duration) {
        super();
        this.innerPaint = innerPaint;
        this.handPaint = handPaint;
        this.duration = duration;
        // Creates the hand paths and both animators, so isRunning, draw and onBoundsChange never
        // meet null fields; the hands start at 0 degrees, which is 00:00.
        initAtMidnight();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), outerRadius, handPaint);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), innerRadius, innerPaint);

        // Each rotation is undone with restoreToCount, so the minute hand is not rotated on top of
        // the hour hand's angle.
        int save = canvas.save();
        canvas.rotate(hourAngle, bounds.centerX(), bounds.centerY());
        canvas.drawPath(hourHandPath, handPaint);
        canvas.restoreToCount(save);

        save = canvas.save();
        canvas.rotate(minuteAngle, bounds.centerX(), bounds.centerY());
        canvas.drawPath(minuteHandPath, handPaint);
        canvas.restoreToCount(save);
    }

    @Override
    public int getOpacity() {
        // Only circles are painted, so the corners stay see-through.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isRunning() {
        return hourAnimator.isRunning() || minuteAnimator.isRunning();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Leaves room for the stroke inside the bounds: with 200 by 300 bounds and a 4 px stroke,
        // outerRadius is 100 - 4 = 96 and innerRadius is 92.
        outerRadius = (Math.min(bounds.width(), bounds.height()) / 2.0f) - handPaint.getStrokeWidth();
        innerRadius = outerRadius - handPaint.getStrokeWidth();

        // Hands run upward from the centre: the hour hand is 0.7 of innerRadius (64.4 in the
        // example above) and the minute hand 0.9 (82.8). Left and right are equal, so the
        // rectangle has no width and what shows depends on the paint's stroke.
        double handScale = 0.7;
        float top = bounds.centerY();
        hourHandPath.reset();
        hourHandPath.moveTo(bounds.centerX(), bounds.centerY());
        hourHandPath.addRect(bounds.centerX(), top,
                bounds.centerX(), (top - (float) (innerRadius * handScale)),
                Path.Direction.CCW);
        hourHandPath.close();

        handScale = 0.9;
        minuteHandPath.reset();
        minuteHandPath.moveTo(bounds.centerX(), bounds.centerY());
        minuteHandPath.addRect(bounds.centerX(), top,
                bounds.centerX(), (top - (float) (innerRadius * handScale)),
                Path.Direction.CCW);
        minuteHandPath.close();
    }

    @Override
    public void setAlpha(int alpha) {
        handPaint.setAlpha(alpha);
        innerPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        handPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public void start() {
        // The flags are cleared before starting so that when the animators finish on their own,
        // the end callbacks reset the sweeps to 0.
        hourStopped = false;
        minuteStopped = false;
        hourAnimator.start();
        minuteAnimator.start();
    }

    @Override
    public void stop() {
        hourStopped = true;
        minuteStopped = true;
        hourAnimator.cancel();
        minuteAnimator.cancel();
    }

    /**
     * The hands move by the signed minute difference, forward to a later time and back to an
     * earlier one. From 10:00 to 09:00 is -60 minutes, so the minute hand turns back 360 degrees
     * and the hour hand 30.
     */
    private void animateToTime(TimeOfDay newTime) {
        // The difference is not wrapped at midnight: from 23:50 to 00:10 is -1420 minutes, not
        // +20, so the hands turn back almost a full day.
        long diff = minutesBetween(currentTime, newTime);
        float theta = diff * 360.0f;

        // Each minute is 6 degrees for the minute hand and 0.5 for the hour hand. From 00:00 to
        // 03:30 is 210 minutes, which gives 1260 degrees (three and a half turns) and 105 degrees.
        minuteSweep += theta / 60.0f;
        hourSweep += theta / 720.0f;

        // The new move is added to the sweep before stopping. Since stop sets the flags first, the
        // cancel keeps the leftover sweep, and the new target covers both the unfinished move and
        // this one.
        if (isRunning()) stop();

        // Each animator starts from the angle the hand shows now, so a move that interrupts
        // another goes on without a jump.
        hourTarget = hourSweep + hourAngle;
        hourAnimator.setFloatValues(hourAngle, hourTarget);

        minuteTarget = minuteSweep + minuteAngle;
        minuteAnimator.setFloatValues(minuteAngle, minuteTarget);

        start();
        currentTime = newTime;
    }

    private long minutesBetween(TimeOfDay time1, TimeOfDay time2) {
        return time2.totalMinutes() - time1.totalMinutes();
    }

    private void initAtMidnight() {
        initWithTime(0, 0);
    }

    private void initWithTime(int hours, int minutes) {
        hourHandPath = new Path();
        minuteHandPath = new Path();

        currentTime = new TimeOfDay(hours, minutes);
        initMinuteAnimator();
        initHourAnimator();
    }

    private void initHourAnimator() {
        createHourAnimator(duration);
    }

    private void createHourAnimator(long duration) {
        hourAnimator = ValueAnimator.ofFloat(0, 0);
        hourAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        hourAnimator.setDuration(duration);
        hourAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                verifyState(ClockHandsDrawable.this);
                float value = (float) animation.getAnimatedValue();
                // Keeps sweep plus angle equal to the target on every frame, which animateToTime
                // relies on when it adds a move mid-animation.
                setHourSweep(ClockHandsDrawable.this, getHourTarget(ClockHandsDrawable.this) - value);
                setHourAngle(ClockHandsDrawable.this, value);
                invalidateSelf();
            }
        });

        hourAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator aAnimation) {
                // Only a natural end clears the sweep; after stop, the leftover stays for the next
                // move.
                if (!isHourStopped(ClockHandsDrawable.this)) {
                    setHourSweep(ClockHandsDrawable.this, 0.0f);
                }
                verifyState(ClockHandsDrawable.this);
            }
        });
    }

    private void initMinuteAnimator() {
        createMinuteAnimator(duration);
    }

    private void createMinuteAnimator(long duration) {
        minuteAnimator = ValueAnimator.ofFloat(0, 0);
        minuteAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        minuteAnimator.setDuration(duration);
        minuteAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                verifyState(ClockHandsDrawable.this);
                float value = (float) animation.getAnimatedValue();
                setMinuteSweep(ClockHandsDrawable.this, getMinuteTarget(ClockHandsDrawable.this) - value);
                setMinuteAngle(ClockHandsDrawable.this, value);
                invalidateSelf();
            }
        });

        minuteAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator aAnimation) {
                if (!isMinuteStopped(ClockHandsDrawable.this)) {
                    setMinuteSweep(ClockHandsDrawable.this, 0.0f);
                }
                verifyState(ClockHandsDrawable.this);
            }
        });
    }

    private static AnimationListener verifyState(ClockHandsDrawable clockHandsDrawable) {
        return null;
    }
    /**
     * The listener callbacks read and write the flags, targets, angles and sweeps through these
     * static accessors.
     */
    private static boolean isHourStopped(ClockHandsDrawable clockHandsDrawable) {
        return clockHandsDrawable.hourStopped;
    }

    private static boolean isMinuteStopped(ClockHandsDrawable clockHandsDrawable) {
        return clockHandsDrawable.minuteStopped;
    }

    private static float getHourTarget(ClockHandsDrawable clockHandsDrawable) {
        return clockHandsDrawable.hourTarget;
    }

    private static float getMinuteTarget(ClockHandsDrawable clockHandsDrawable) {
        return clockHandsDrawable.minuteTarget;
    }

    private static void setHourAngle(ClockHandsDrawable clockHandsDrawable, float value) {
        clockHandsDrawable.hourAngle = value;
    }

    private static void setMinuteAngle(ClockHandsDrawable clockHandsDrawable, float value) {
        clockHandsDrawable.minuteAngle = value;
    }

    private static void setHourSweep(ClockHandsDrawable clockHandsDrawable, float sweep) {
        clockHandsDrawable.hourSweep = sweep;
    }

    private static void setMinuteSweep(ClockHandsDrawable clockHandsDrawable, float sweep) {
        clockHandsDrawable.minuteSweep = sweep;
    }
}

/*
 * Tests the tasbeeh counter. Taps on the touch area count toward a target of 33 or 99, and the
 * header shows the stored total plus the session. A tap past the target saves the session to
 * "totalcounter" and starts a new one, and pausing saves the total shown. A tap within 300 ms is
 * ignored. The mode, sound and bead buttons update images and Prefs, and reset clears everything
 * only after confirmation. Time is faked: start and every tap advance the clock by 400 ms, and the
 * drop animation is ended by hand instead of by running frames.
 */
package com.vallaria.quranpro.prayertimes.AllahNames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.prayer.Prefs;

import com.vallaria.quranpro.prayertimes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TasbeehScreenTest {

    /**
     * Kept so tests can pause and resume the activity.
     */
    private ActivityController<Tasbeeh_new> controller;
    private Tasbeeh_new activity;

    /** Starts the screen over a stored total and the given target (true = 99) and sound. */
    private void start(String total, boolean longMode, boolean sound) {
        // Any media source is reported as a 50 ms clip, so the shadow MediaPlayer can load the tap
        // sound instead of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        Prefs.init(RuntimeEnvironment.getApplication());
        // Total, mode and sound are read when the screen is created, so they are stored before the
        // activity is built.
        Prefs.putString("totalcounter", total);
        Prefs.putBoolean("tasbeehcounter", longMode);
        Prefs.putBoolean("tasbeehsound", sound);
        controller = Robolectric.buildActivity(Tasbeeh_new.class).setup();
        activity = controller.get();
        ShadowSystemClock.advanceBy(Duration.ofMillis(400)); // a device has been up for a while
    }

    /**
     * One tap on the counting area, then the bead lands and 400 ms pass. Frames are not run: the
     * drop's end listener restarts a 0 ms drop on every frame, so the entry animation is run to its
     * end here instead.
     */
    private void tap() {
        // Only the down event is sent; the counter reacts to it.
        touch();
        Animation entry = activity.findViewById(R.id.ball_top).getAnimation();
        if (entry != null) {
            // The first getTransformation starts the animation at now; the second, 1000 ms later
            // and past its end, finishes it so its end listener runs once.
            long now = AnimationUtils.currentAnimationTimeMillis();
            entry.getTransformation(now, new Transformation());
            entry.getTransformation(now + 1000, new Transformation());
        }
        // 400 ms is more than the 300 ms gap, so the next tap counts.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
    }

    private void touch() {
        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.touch_area).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    private int image(int id) {
        // Compares the resource id the drawable was created from, not its pixels.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void countsTapsAndRollsAFullSessionIntoTheStoredTotal() {
        // Stored total 120, target 33, sound on.
        start("120", false, true);
        assertEquals("/33", text(R.id.target_txt));
        assertEquals("120", text(R.id.header_txt));

        // After 33 taps the header shows 120 + 33 = 153, but the stored total stays at 120 until
        // the session rolls over.
        for (int i = 0; i < 33; i++) tap();
        assertEquals("33", text(R.id.current_txt));
        assertEquals("153", text(R.id.header_txt));
        assertEquals("120", Prefs.getString("totalcounter", ""));

        tap(); // the 34th tap stores the full session and starts a new one
        assertEquals("1", text(R.id.current_txt));
        // 153 stored plus 1 in the new session gives 154.
        assertEquals("154", text(R.id.header_txt));
        assertEquals("153", Prefs.getString("totalcounter", ""));

        controller.pause(); // leaving stores the total shown
        assertEquals("154", Prefs.getString("totalcounter", ""));
        // Two more taps show 156. If pausing also added the session count to the stored 154, the
        // total would be higher.
        controller.resume(); // back again: the session's taps are not stored twice
        tap();
        tap();
        controller.pause();
        assertEquals("156", Prefs.getString("totalcounter", ""));
    }

    @Test
    public void aTapWithin300msOfTheLastIsIgnored() {
        // Target 99, so no session rolls over during this test.
        start("0", true, false);
        tap();
        tap();
        // This third touch counts, since it comes 400 ms after the second tap.
        touch();
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        tap(); // 200 ms after the previous touch
        // 3, not 4: the tap after the 200 ms gap was ignored. Its own 400 ms advance lets the next
        // tap count.
        assertEquals("3", text(R.id.current_txt));
        tap();
        assertEquals("4", text(R.id.current_txt));
    }

    @Test
    public void switchesTargetSoundAndBeadColour() {
        start("0", true, true);
        assertEquals("/99", text(R.id.target_txt));
        // 99 mode and sound on show the nintynine and on_sound images.
        assertEquals(R.drawable.nintynine, image(R.id.mode_btn));
        assertEquals(R.drawable.on_sound, image(R.id.sound_btn));

        // Switching to 33 stores false under tasbeehcounter; switching sound off stores false
        // under tasbeehsound.
        activity.findViewById(R.id.mode_btn).performClick();
        assertEquals("/33", text(R.id.target_txt));
        assertEquals(R.drawable.thirtythree, image(R.id.mode_btn));
        assertFalse(Prefs.getBoolean("tasbeehcounter", true));

        activity.findViewById(R.id.sound_btn).performClick();
        assertEquals(R.drawable.sound_off, image(R.id.sound_btn));
        assertFalse(Prefs.getBoolean("tasbeehsound", true));

        // ball_five sets both the top and base beads; ball_twelve then sets the middle bead.
        activity.findViewById(R.id.ball_five).performClick();
        assertEquals(R.drawable.tasbeeh_ball_five, image(R.id.ball_top));
        assertEquals(R.drawable.tasbeeh_ball_five, image(R.id.ball_base));
        activity.findViewById(R.id.ball_twelve).performClick();
        assertEquals(R.drawable.tasbeeh_ball_twelle, image(R.id.ball_middle));
    }

    @Test
    public void resetsTheTotalOnlyAfterConfirmation() {
        start("500", true, false);
        tap();
        // The dialog runs the looper, whose frames would restart the drop without end (see tap()).
        activity.findViewById(R.id.ball_base).animate().setListener(null);
        // Reset asks first: the negative button leaves the stored 500, and idle() runs the
        // dialog's click handling.
        activity.findViewById(R.id.reset_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("This cannot be undo?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("500", Prefs.getString("totalcounter", ""));

        activity.findViewById(R.id.reset_btn).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming sets both the stored total and the header to 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", Prefs.getString("totalcounter", ""));
        assertEquals("0", text(R.id.header_txt));
        controller.pause(); // the taps before Reset do not come back
        assertEquals("0", Prefs.getString("totalcounter", ""));
    }
}

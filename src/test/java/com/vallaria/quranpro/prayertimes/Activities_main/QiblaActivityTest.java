/*
 * Tests the Qibla compass screen for Karachi coordinates stored in the static fields of
 * MainActivity_newactivity. They check the bearing text, the arrow's fixed rotation, how the dial
 * and arrow animate when an orientation sensor reports a heading, the maps fallback when there is
 * no sensor, and what back stores. setUp creates one orientation sensor each time; start registers
 * it with the shadow SensorManager only when asked to, which decides whether the compass or the
 * fallback is used.
 */
package com.vallaria.quranpro.prayertimes.Activities_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import app.prayer.Prefs;

import com.vallaria.quranpro.prayertimes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class QiblaActivityTest {

    /**
     * The same Sensor object has to be both registered and named in the event, because listeners
     * are matched by sensor.
     */
    private Sensor orientation;

    @Before
    public void setUp() throws Exception {
        // Karachi, as stored by the home screen
        MainActivity_newactivity.latitude = 24.8607;
        // The bearing of 267.74 degrees asserted below is for this position.
        MainActivity_newactivity.longitude = 67.0011;
        // Prefs keeps the first app's preferences in a static field; start each test afresh
        Field f = Prefs.class.getDeclaredField("prefs");
        // Nulling Prefs' static field makes the next Prefs use bind to this test's application.
        f.setAccessible(true);
        f.set(null, null);
        // An orientation sensor reports the azimuth in degrees as values[0].
        orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
    }

    private ActivityController<QiblaActivity_newactivity> start(boolean withSensor) {
        // When the sensor is not added, the manager reports no orientation sensor, so the screen
        // shows the maps fallback.
        if (withSensor) {
            SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.SENSOR_SERVICE);
            shadowOf(sm).addSensor(orientation);
        }
        // setup() runs through resume, so the activity has registered its sensor listener by the
        // time it is returned.
        return Robolectric.buildActivity(QiblaActivity_newactivity.class).setup();
    }

    /** End angle of a rotation animation, read from its final transformation. */
    private static float endRotation(View v) {
        // Asserting the animation exists keeps a missing animation from being read as zero
        // rotation.
        Animation a = v.getAnimation();
        assertNotNull(a);
        // initialize must run before getTransformation; the size values only place the pivot,
        // which does not change the angle read back.
        a.initialize(100, 100, 100, 100);
        a.setStartTime(0);
        Transformation t = new Transformation();
        // Asking for a time one past the duration gives the end state of the animation, starting
        // from time 0.
        a.getTransformation(a.getDuration() + 1, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // For a rotation by θ the matrix holds cos θ in MSCALE_X and sin θ in MSKEW_Y, so atan2
        // returns θ in (-180, 180]. For example, -90 degrees has sin -1 and cos 0, which gives
        // -90.
        return (float) Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
    }

    @Test
    public void showsBearingForStoredPlaceAndTurnsWithCompass() {
        QiblaActivity_newactivity activity = start(true).get();
        // The label shows the bearing as a whole number: 267.74 becomes "268 °".
        assertEquals("268 °", ((TextView) activity.findViewById(R.id.degree_details_text)).getText().toString());
        View arrow = activity.findViewById(R.id.qibla_for_indicator);
        View dial = activity.findViewById(R.id.compass_background);
        // The arrow view's own rotation keeps the exact bearing; the animation adds to it.
        assertEquals(267.74f, arrow.getRotation(), 0.01f);
        // With a sensor present the maps fallback stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.qibla_fallback_maps_button).getVisibility());

        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // The activity itself is the registered listener.
        assertTrue(shadowOf(sm).hasListener(activity, orientation));
        // The heading 90.4 ends as an exact -90 rotation below, so the fraction is dropped before
        // the heading is used.
        shadowOf(sm).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[] {90.4f, 0f, 0f}).build());

        // heading east: the dial turns back by 90 degrees and the arrow with it,
        // on top of its own rotation by the bearing (268 - 90 = 178 degrees on screen)
        assertEquals(-90f, endRotation(dial), 0.01f);
        // The arrow turns by the same amount as the dial.
        assertEquals(-90f, endRotation(arrow), 0.01f);
        // The animation leaves the view's rotation property unchanged.
        assertEquals(267.74f, arrow.getRotation(), 0.01f);
    }

    @Test
    public void withoutSensorOffersMapButton() {
        QiblaActivity_newactivity activity = start(false).get();
        View fallback = activity.findViewById(R.id.qibla_fallback_maps_button);
        // Without a sensor the fallback button is visible, and clicking it opens the maps screen
        // and closes this one.
        assertEquals(View.VISIBLE, fallback.getVisibility());
        fallback.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity_newactivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mapButtonOpensMapScreen() {
        QiblaActivity_newactivity activity = start(true).get();
        // With a sensor, the other maps button does the same switch.
        activity.findViewById(R.id.qibla_go_maps_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity_newactivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backStoresCompassAsLastQiblaView() {
        QiblaActivity_newactivity activity = start(true).get();
        activity.findViewById(R.id.qibla_back_button).performClick();
        assertTrue(activity.isFinishing());
        Context app = RuntimeEnvironment.getApplication();
        // This value is stored in the app's package-named SharedPreferences, not through Prefs.
        assertEquals("qibla_activity", app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
                .getString("qibla_last_state", null));
    }
}

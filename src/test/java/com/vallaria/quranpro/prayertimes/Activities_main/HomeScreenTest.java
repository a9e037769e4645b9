/*
 * Drives the home, introduction and Location activities under Robolectric, with a stubbed
 * geocoder, granted permissions and a simulated network fix at 24.8607, 67.0011. setUp clears
 * static state first, since Prefs and the home activity keep values in static fields that outlive
 * a single test. Each test then runs the main looper (by idle, idleFor or the settle polling
 * helper) until posted work lands, and checks view text, stored Prefs values, started intents and
 * shown dialogs. Tiles act only at the end of their press animation, so press plays that animation
 * to its end by hand.
 */
package com.vallaria.quranpro.prayertimes.Activities_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import app.prayer.PrayerTime;
import app.prayer.Prefs;

import com.vallaria.quranpro.prayertimes.AllahNames.AllahName_Activity_new;
import com.vallaria.quranpro.prayertimes.AllahNames.Tasbeeh_new;
import com.vallaria.quranpro.prayertimes.HijriCalender.MainActivity;
import com.vallaria.quranpro.prayertimes.Quran_activities_new.MainActivity_quran_newclass;
import com.vallaria.quranpro.prayertimes.R;
import com.vallaria.quranpro.prayertimes.RamzanCalender.RamzanCalender_Activity;
import com.vallaria.quranpro.prayertimes.sixkalimah.KalmaActivity_main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The home screen as a user meets it, with a location fix and granted permissions given by the
 * host, and the Location screen of the settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeScreenTest.PlaceGeocoder.class)
public class HomeScreenTest {

    /** The host's geocoder: names one place for any fix. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Stands in for Geocoder.getFromLocation. It ignores the coordinates and max and returns
         * one address, so the address line "Saddar" and the locality "Karachi" appear in every
         * place text the screens build.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "Saddar");
            address.setLocality("Karachi");
            return Collections.singletonList(address);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Prefs and the home screen keep state in static fields; start each test afresh.
        Field prefs = Prefs.class.getDeclaredField("prefs");
        // The field is private. With a null target, this clears the static value left by an
        // earlier test.
        prefs.setAccessible(true);
        prefs.set(null, null);
        // Zeroed so that a test sees only the coordinates its own fix gives.
        MainActivity_newactivity.latitude = 0;
        MainActivity_newactivity.longitude = 0;
        MainActivity_newactivity.addressView = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation makes the fix the network provider's last known location and passes it
        // to listeners, so the screens find a place without a real device.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        android.location.Location fix = new android.location.Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(24.8607);
        fix.setLongitude(67.0011);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    /** Runs the main looper until the background work (polling, geocoding) has posted its result. */
    private static void settle(View view, int id) throws InterruptedException {
        // Polls up to 100 times with 50 ms sleeps (about five seconds), idling the main looper
        // after each sleep so that results posted from background threads are run. It stops once
        // the view shows any text, and it returns quietly on timeout, leaving the assertions to
        // fail.
        TextView text = view.findViewById(id);
        for (int i = 0; i < 100 && text.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a tile and plays its press animation to the end, where the tile acts. */
    private static void press(android.app.Activity activity, int id) {
        View tile = activity.findViewById(id);
        tile.performClick();
        // getTransformation at time 0 starts the animation, and at its duration plus one ends it,
        // which runs its end listener. A tile without an animation only gets the click.
        Animation animation = tile.getAnimation();
        if (animation != null) {
            animation.getTransformation(0, new Transformation());
            animation.getTransformation(animation.getDuration() + 1, new Transformation());
        }
        // Runs whatever the click or the end of the animation posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsDateHijriDateNextPrayerAndAddressForTheFix() throws Exception {
        MainActivity_newactivity activity = Robolectric.buildActivity(MainActivity_newactivity.class).setup().get();
        // Waits on the address view, the field that depends on geocoding, before reading the rest
        // of the screen.
        settle(activity.getWindow().getDecorView(), R.id.address_tv);

        assertEquals(DateFormat.format("EEEE dd MMM yyyy", new Date()).toString(), text(activity, R.id.date));
        assertTrue(text(activity, R.id.hijri_date), text(activity, R.id.hijri_date).matches("\\d{1,2} \\S.* 14\\d\\d"));
        // The view named next_prayer_name holds the HH:mm time and next_prayer_time holds the
        // prayer's name. The loop below checks that pair against the static prayerTimes list.
        assertTrue(text(activity, R.id.next_prayer_name).trim().matches("\\d\\d:\\d\\d"));
        assertTrue(text(activity, R.id.next_prayer_time).matches("Fajr|Dhuhr|Asr|Maghrib|Isha"));
        boolean listed = false;
        for (Object prayer : MainActivity_newactivity.prayerTimes) {
            listed |= ((PrayerTime) prayer).getName().equals(text(activity, R.id.next_prayer_time))
                    && ((PrayerTime) prayer).getTime().equals(text(activity, R.id.next_prayer_name));
        }
        assertTrue(listed);
        // Built from the stub geocoder's address line and locality.
        assertEquals("Saddar\nKarachi\t", text(activity, R.id.address_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.pb).getVisibility());
        // Stored as the latitude, then "//", then the longitude, in Java's double-to-string form.
        assertEquals(24.8607 + "//" + 67.0011, Prefs.getString("location", ""));
    }

    @Test
    public void typewriterTypesEachMessageInTurn() {
        MainActivity_newactivity activity = Robolectric.buildActivity(MainActivity_newactivity.class).setup().get();
        String first = "I Intend to keep the fast for month of Ramadan";
        String second = "O Allah! I fasted for you and I believe in you";
        // Two seconds are enough to type the whole first message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(first, text(activity, R.id.typeWriterText));
        // Ten seconds on, the next message starts typing from its first character.
        for (int i = 0; i < 1200 && text(activity, R.id.typeWriterText).startsWith("I"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The loop above stepped 10 ms at a time, for up to 12 seconds, until the text no longer
        // started with "I", that is, until the second message began. 150 ms more is five 30 ms
        // steps. The window of 4 to 8 characters allows for where that switch fell within a 10 ms
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30 * 5));
        String typed = text(activity, R.id.typeWriterText);
        assertTrue(typed, typed.length() >= 4 && typed.length() <= 8 && second.startsWith(typed));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five more seconds finish the second message.
        assertTrue(text(activity, R.id.typeWriterText).startsWith(second));
    }

    @Test
    public void asksToTurnOnLocationWhenNoProviderIsOn() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are off, so the activity finds no location source.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity_newactivity activity = Robolectric.buildActivity(MainActivity_newactivity.class).setup().get();
        // The host has no Play services, so onResume's own dialog comes after the GPS one.
        Dialog dialog = ShadowDialog.getShownDialogs().get(0);
        assertEquals("GPS is not enable.Turn on your location.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the location source settings and sets the static needsReload
        // flag.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(MainActivity_newactivity.needsReload);
    }

    @Test
    public void muteTogglesAndIsRemembered() {
        // The second activity below starts from the "sound" value that this first one stored.
        ActivityController<MainActivity_newactivity> controller = Robolectric.buildActivity(MainActivity_newactivity.class).setup();
        assertEquals("MUTE", text(controller.get(), R.id.mute_text));
        controller.get().findViewById(R.id.mute_ll).performClick();
        assertEquals("UN MUTE", text(controller.get(), R.id.mute_text));
        // Passing true as the default means a false here can only come from a stored value. Below,
        // the default is false for the same reason.
        assertEquals(false, Prefs.getBoolean("sound", true));

        MainActivity_newactivity again = Robolectric.buildActivity(MainActivity_newactivity.class).setup().get();
        assertEquals("UN MUTE", text(again, R.id.mute_text));
        again.findViewById(R.id.mute_ll).performClick();
        assertEquals("MUTE", text(again, R.id.mute_text));
        assertEquals(true, Prefs.getBoolean("sound", false));
    }

    @Test
    public void eachTileStartsItsScreen() {
        MainActivity_newactivity activity = Robolectric.buildActivity(MainActivity_newactivity.class).setup().get();
        // The pairs follow the app's wiring rather than the id names. For example, R.id.ramazan
        // opens the Qibla screen and R.id.back opens Settings.
        Object[][] tiles = {
                {R.id.islam, Prayertime_newactivity.class}, {R.id.prayerTimes, Prayertime_newactivity.class},
                {R.id.ramazan, QiblaActivity_newactivity.class}, {R.id.quraan, MainActivity_quran_newclass.class},
                {R.id.dua, Dua_newactivity.class}, {R.id.nameallah, AllahName_Activity_new.class},
                {R.id.tasbeeh, Tasbeeh_new.class}, {R.id.hijricalender, MainActivity.class},
                {R.id.prayer, RamzanCalender_Activity.class}, {R.id.six, KalmaActivity_main.class},
                {R.id.back, SettingActivity_newactivity.class}, {R.id.kibla_icon, SelectLanguageActivity.class}};
        for (Object[] tile : tiles) {
            // Cleared so that a tile that starts nothing gives null rather than the previous
            // tile's intent.
            shadowOf(activity).clearNextStartedActivities();
            press(activity, (Integer) tile[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull("tile for " + tile[1], started);
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
        }

        press(activity, R.id.nearby_mosque);
        // Map searches go out as geo: URIs at 0,0 with a query.
        assertEquals("geo:0,0?q=mosque", shadowOf(activity).getNextStartedActivity().getDataString());
        press(activity, R.id.best_restaurant);
        assertEquals("geo:0,0?q=halal restaurants", shadowOf(activity).getNextStartedActivity().getDataString());
        press(activity, R.id.share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text begins with the ramasan_message string.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.ramasan_message)));
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity_newactivity activity = Robolectric.buildActivity(MainActivity_newactivity.class).setup().get();
        activity.onBackPressed();
        // Back shows a confirmation dialog instead of finishing at once.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        assertTrue(!activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void introductionGoesOnToTheHomeScreen() {
        Introduction_newactivity intro = Robolectric.buildActivity(Introduction_newactivity.class).setup().get();
        // The start button opens the home screen and finishes the introduction.
        intro.findViewById(R.id.intro_start).performClick();
        assertEquals(MainActivity_newactivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void locationScreenStoresTheFixAndShowsThePlace() throws Exception {
        Location screen = Robolectric.buildActivity(Location.class).setup().get();
        // The Location screen stores the fix in the same "lat//lon" form as the home screen, and
        // sets the static latitude.
        assertEquals(24.8607 + "//" + 67.0011, Prefs.getString("location", ""));
        assertEquals(24.8607, MainActivity_newactivity.latitude, 0);
        // Gives the geocoding thread time to post the place text before the looper is idled.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(screen, R.id.location_place).startsWith("Saddar\n"));
    }

    @Test
    public void locationScreenAsksForTheMissingPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location screen = Robolectric.buildActivity(Location.class).setup().get();
        // Location permission is denied before launch, so the screen requests it with code 1 and
        // shows the location_permission_needed text in the place view.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals(screen.getString(R.string.location_permission_needed), text(screen, R.id.location_place));
    }
}

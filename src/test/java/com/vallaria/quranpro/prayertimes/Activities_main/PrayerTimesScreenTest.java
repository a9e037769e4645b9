/*
 * Robolectric tests drive the prayer-times screen, the alarm icon on each of its rows, and the two
 * broadcast receivers, all against one London position in UTC. homeLoaded resets Prefs and fills
 * the static coordinates, views and lists of MainActivity_newactivity, which the screen and
 * receivers read, so each test calls it first. setUp pauses the Choreographer, so posted frames
 * run only when frames() advances the main looper. Tests call frames() after each start or click
 * whose effect they check. The default zone and dayOffset are process-wide, so tearDown puts both
 * back.
 */
package com.vallaria.quranpro.prayertimes.Activities_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prayer.PrayerTime;
import app.prayer.Prefs;

import com.vallaria.quranpro.prayertimes.R;
import com.vallaria.quranpro.prayertimes.Utils.ClockAnimationView_newutils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/** The prayer-times screen, its alarm icons and the two alarm receivers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PrayerTimesScreenTest {

    /**
     * Shared with SettingsScreenTest through homeLoaded, and used again to compute expected times
     * for the same place.
     */
    static final double LAT = 51.5074, LON = -0.1278; // London
    /**
     * Holds the default zone read in setUp, so tearDown can restore it after forcing UTC.
     */
    private TimeZone savedZone;

    /** What the home screen leaves behind once it has a fix: the static views and both lists. */
    static Context homeLoaded() throws Exception {
        // The application context is returned so tests can reach the alarm and notification
        // services that the screen itself uses.
        Context ctx = RuntimeEnvironment.getApplication();
        // The private static prefs field is nulled by reflection before init, so Prefs is bound to
        // this test's application instead of keeping an earlier one, and nothing stored by another
        // test is visible.
        Field f = Prefs.class.getDeclaredField("prefs");
        f.setAccessible(true);
        f.set(null, null);
        Prefs.init(ctx);
        // These static fields take the place of a location fix; dayOffset 0 means today.
        MainActivity_newactivity.latitude = LAT;
        MainActivity_newactivity.longitude = LON;
        MainActivity_newactivity.dayOffset = 0;
        // New views and lists replace the static ones on every call, so no views or results from
        // an earlier test's activity carry over.
        MainActivity_newactivity.date = new TextView(ctx);
        MainActivity_newactivity.hijri_date = new TextView(ctx);
        MainActivity_newactivity.nextPrayerNameView = new TextView(ctx);
        MainActivity_newactivity.getNextPrayerTimeView = new TextView(ctx);
        MainActivity_newactivity.prayerTimes = new ArrayList();
        MainActivity_newactivity.loadedPrayerTimes = new ArrayList();
        // Both calls use the same coordinates; loadPrayerTimesList runs second, after the view
        // update.
        MainActivity_newactivity.updatePrayerTimesView(ctx, LAT, LON);
        MainActivity_newactivity.loadPrayerTimesList(LAT, LON);
        return ctx;
    }

    /** The clock image pulses endlessly; frames only run as the test lets the clock move. */
    static void frames() {
        // Advances fake time by a fixed 100 ms and runs only what falls due in that window. A
        // bounded step lets each pending frame of the pulse run once without looping forever.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString().trim();
    }

    @Before
    public void setUp() {
        // While paused, frame callbacks wait for the looper clock to move, which frames() does.
        ShadowChoreographer.setPaused(true);
        savedZone = TimeZone.getDefault();
        // UTC makes dayHeader, the Calendar checks on trigger times and the app's own time
        // formatting use the same zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
        // dayOffset is static and the day-navigation test leaves it at -1.
        MainActivity_newactivity.dayOffset = 0;
    }

    private Prayertime_newactivity start() {
        // setup() runs create, start and resume; frames() then lets the list bind its rows before
        // they are read.
        Prayertime_newactivity activity = Robolectric.buildActivity(Prayertime_newactivity.class).setup().get();
        frames();
        return activity;
    }

    /**
     * Builds the expected header as two-digit day, short month name and year separated by single
     * spaces. Calendar.add rolls over month and year, so offset 1 on a month's last day gives day
     * 01 of the next month.
     */
    private static String dayHeader(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return DateFormat.format("dd", c) + " " + DateFormat.format("MMM", c) + " " + DateFormat.format("yyyy", c);
    }

    @Test
    public void listsSixTimesAndMovesADayOnAndBack() throws Exception {
        homeLoaded();
        Prayertime_newactivity activity = start();
        // The view found by this id is cast to RecyclerView and holds one row per time.
        RecyclerView list = activity.findViewById(2131296656);
        assertEquals(6, list.getAdapter().getItemCount());
        String[] names = {"Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha"};
        // Starting below zero lets a first time of 00:00 (0 minutes) still pass the strict check.
        int previous = -1;
        for (int i = 0; i < 6; i++) {
            assertEquals(names[i], rowText(list, i, R.id.name));
            // Turns "HH:mm" into minutes since midnight, for example "13:05" gives 13*60+5 = 785.
            // This relies on the 24-hour form the settings use by default; text like "01:05 PM"
            // would make parseInt fail.
            String[] hm = rowText(list, i, R.id.time).trim().split(":");
            int minutes = Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
            assertTrue(names[i] + " follows the one before", minutes > previous);
            previous = minutes;
        }
        TextView date = activity.findViewById(2131296354);
        assertEquals(dayHeader(0), date.getText().toString());

        // One click on this view moves the header to tomorrow; frames() lets the screen redraw.
        activity.findViewById(2131296744).performClick();
        frames();
        assertEquals(dayHeader(1), date.getText().toString());
        assertEquals(6, list.getAdapter().getItemCount());

        // Each click on this other view steps back a day, so two clicks take offset +1 to -1.
        activity.findViewById(2131296790).performClick();
        activity.findViewById(2131296790).performClick();
        frames();
        assertEquals(dayHeader(-1), date.getText().toString());
        assertEquals(-1, MainActivity_newactivity.dayOffset);
    }

    @Test
    public void alarmIconSchedulesThePrayerWhichPostsItsNotificationAndTappingAgainCancels() throws Exception {
        Context ctx = homeLoaded();
        Prayertime_newactivity activity = start();
        RecyclerView list = activity.findViewById(2131296656);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        // Nothing is scheduled at start, so the single alarm counted next comes from the click
        // alone.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        ShadowAlarmManager.setCanScheduleExactAlarms(true); // the user has allowed exact alarms

        // Position 3 is Asr in the order checked by the first test.
        View asrIcon = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.alarm);
        asrIcon.performClick();
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The saved intent in the PendingIntent names the receiver class and carries the prayer
        // name and time as extras.
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(PrayerReciver.class.getName(), intent.getComponent().getClassName());
        assertEquals("Asr", intent.getStringExtra("Namaz_type"));
        // The expected time comes from the static list that homeLoaded filled, trimmed in the same
        // way as the extra.
        String asr = ((PrayerTime) MainActivity_newactivity.prayerTimes.get(3)).getTime().trim();
        assertEquals(asr, intent.getStringExtra("Namaz_time"));
        // The window runs from one minute before now to one day ahead, so the check holds at any
        // wall-clock hour the test runs.
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(wait > -60_000 && wait <= 24 * 3600_000L);
        // The alarm must be of the allow-while-idle kind, so it can go off while the device is
        // idle.
        assertTrue(alarm.isAllowWhileIdle());
        // The switch is stored under the prayer name in capitals as the string "True"; turning it
        // off stores lower-case "false".
        assertEquals("True", Prefs.getString("ASR", null));

        asrIcon.performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals("false", Prefs.getString("ASR", null));
        // A broadcast for a prayer that is switched off posts nothing
        ShadowNotificationManager notifications = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));
        // The receiver is called directly with the intent of the cancelled alarm; because "ASR"
        // now reads "false", it posts nothing.
        new PrayerReciver().onReceive(ctx, intent);
        assertEquals(0, notifications.size());

        // Switched on again, the alarm goes off: PrayerReciver posts the prayer's notification
        asrIcon.performClick();
        // fireAlarm delivers the scheduled broadcast to PrayerReciver; frames() lets any work it
        // posted finish before the count.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        frames();
        assertEquals(1, notifications.size());
        Notification n = notifications.getAllNotifications().get(0);
        // The title has the form "<name> at <time>", using the same trimmed time string as the
        // list.
        assertEquals("Asr at " + asr, n.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void withoutTheExactAlarmPermissionTheIconOpensItsGrantScreen() throws Exception {
        Context ctx = homeLoaded();
        Prayertime_newactivity activity = start();
        // The permission is read when the icon is clicked, so setting it after start is enough.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        RecyclerView list = activity.findViewById(2131296656);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.alarm).performClick();
        assertTrue(shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
        // With no permission, nothing is scheduled and the started activity carries the system
        // action that requests exact alarms.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void clockHandsGoBackToAnEarlierTime() throws Exception {
        homeLoaded();
        // The view found by this id is the clock whose hands are checked.
        ClockAnimationView_newutils clock = start().findViewById(2131296596);
        // Going from 10:00 back to 9:00, with frames between the two calls, checks that the hands
        // settle on the earlier time instead of running on.
        clock.setClockTime(10, 0);
        frames();
        clock.setClockTime(9, 0);
        frames();
        Drawable hands = clock.getBackground();
        // The hour hand at 9 is 9 * 30 = 270 degrees; the minute hand at :00 is 0.
        assertEquals(270f, angle(hands, "hourAngle"), 0.01f);
        assertEquals(0f, angle(hands, "minuteAngle"), 0.01f);
    }

    /** A hand's angle in degrees clockwise from twelve, 0 to 360. */
    private static float angle(Drawable hands, String name) throws Exception {
        // The hand angles are private fields of the background drawable, so they are read by
        // reflection.
        Field f = hands.getClass().getDeclaredField(name);
        f.setAccessible(true);
        // Java's % keeps the sign, so adding 360 and taking % again maps any float into [0, 360):
        // -90 gives -90 + 360 = 270, and 630 gives 270 + 360 = 630, then 630 % 360 = 270.
        return (f.getFloat(hands) % 360 + 360) % 360;
    }

    @Test
    public void shareSendsTheScreenshotAsAContentUri() throws Exception {
        homeLoaded();
        Prayertime_newactivity activity = start();
        // The started intent wraps the real share intent in EXTRA_INTENT, as a chooser intent
        // does.
        activity.findViewById(2131296851).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The read-grant flag lets the receiving app open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // read() returns -1 on an empty stream, so a non-negative result shows the URI serves at
        // least one byte.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void azanReceiverReArmsTheNextDayAndPostsTheAzanNotification() throws Exception {
        Context ctx = homeLoaded();
        // The place is stored as latitude and longitude joined by "//"; the expected Fajr time
        // below is computed for the same coordinates.
        Prefs.putString("location", LAT + "//" + LON);
        // City_name is set here; the last test leaves it out and expects nothing to happen.
        Intent fired = new Intent(ctx, Prayertime_newactivity.AlarmReceiver.class)
                .putExtra("Namaz_type", "Fajr").putExtra("City_name", "London").putExtra("Namaz_time", "06:10");
        // onReceive is called directly, outside any broadcast, with the intent a fired alarm would
        // carry.
        new Prayertime_newactivity.AlarmReceiver().onReceive(ctx, fired);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Request code 0 is the one used when the fired prayer is Fajr.
        assertEquals(0, shadowOf(alarm.operation).getRequestCode());
        assertEquals("Fajr", shadowOf(alarm.operation).getSavedIntent().getStringExtra("Namaz_type"));
        // tomorrow, at tomorrow's Fajr time for the stored place
        String fajr = ((PrayerTime) MainActivity_newactivity.getPrayerTimes(LAT, LON, ctx).get(0)).getTime().trim();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Both calendars roll over the year the same way, so comparing DAY_OF_YEAR also holds on
        // the last day of a year.
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        // The trigger is formatted as zero-padded "HH:mm", for example 6:05 gives "06:05", to
        // match the list text.
        assertEquals(fajr, String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));

        ShadowNotificationManager notifications = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));
        // The azan notification is posted with id 1.
        Notification n = notifications.getNotification(1);
        assertEquals("com.vallaria.quranpro.prayertimes.ONE", n.getChannelId());
        assertEquals("Fajr at 06:10", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("View prayer times times in London", n.extras.getString(Notification.EXTRA_TEXT));
        // The sound of the first channel is a raw-resource URI ending in the Fajr azan resource
        // name.
        assertTrue(notifications.getNotificationChannels().get(0).getSound().toString().endsWith("/raw/fajar_azan"));
    }

    @Test
    public void azanReceiverWithoutCityDoesNothing() throws Exception {
        Context ctx = homeLoaded();
        // This intent has no City_name and no target component.
        new Prayertime_newactivity.AlarmReceiver().onReceive(ctx,
                new Intent().putExtra("Namaz_type", "Fajr").putExtra("Namaz_time", "06:10"));
        assertTrue(shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
        // A size that is not above zero means no notification was posted; no alarm is set either.
        assertFalse(shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).size() > 0);
    }
}

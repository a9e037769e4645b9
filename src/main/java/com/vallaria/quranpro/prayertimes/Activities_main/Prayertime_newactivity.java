/*
 * Shows one day's prayer times in a list, with a date header and the next-prayer and address text,
 * and lets the user step a day forward or back. Stepping changes the shared
 * MainActivity_newactivity.dayOffset, asks MainActivity_newactivity's static methods to recompute,
 * and redraws through refreshPrayerListNext or refreshPrayerListPrevious. The alarm methods set
 * and cancel exact AlarmManager broadcasts, each keyed by a request code from 0 to 5 per prayer
 * name; setExactAlarm and cancelAlarm also record "True" or "false" under an upper-case prayer key
 * in Prefs. AlarmReceiver takes a broadcast carrying a prayer and a city, schedules that prayer
 * again for the next day, and posts the notification that buildAzanNotification prepares. Sharing
 * runs captureScreen, saveScreenshot and shareScreenshotImage, in that order.
 */
package com.vallaria.quranpro.prayertimes.Activities_main;

import language.PrayerNotifications;
import language.NotificationBuilderFactory;

import app.prayer.PrayerTime;
import app.prayer.PrayerTimesAdapter;
import app.prayer.Prefs;
import app.ads.AdManager;
import com.google.android.gms.ads.AdView;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallaria.quranpro.prayertimes.R;
import com.vallaria.quranpro.prayertimes.Utils.ClockAnimationView_newutils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Besides being the screen, the class is created with new by the static alarm helpers and by
 * AlarmReceiver just to reach its alarm methods, which take the Context to use as a parameter
 * instead of using the activity itself.
 */
public class Prayertime_newactivity extends AppCompatActivity {

    ImageView nextDayButton;
    ImageView previousDayButton;
    /**
     * Replaced with a new empty list each time initViews runs.
     */
    public static ArrayList savedPrayerTimes;
    ArrayList prayerList;
    /**
     * Rebuilt around the given list on every refresh, together with a new layout manager.
     */
    PrayerTimesAdapter adapter;
    RecyclerView recyclerView;
    private TextView dayNameText;
    TextView dateText;
    TextView currentTimeText;

    TextView subtitleText;
    ImageView shareButton;
    ImageView backButton;
    ImageView settingsButton;

    /**
     * Holds the banner that AdManager.loadBannerAd places in the prayer_banner_container layout.
     */
    AdView adHelper;
    ImageView clockImage;

    LinearLayout adContainer;
    /**
     * Assigned only in setExactAlarmAt; setExactAlarm and cancelAlarm get their AlarmManager into
     * locals instead.
     */
    private AlarmManager alarmManager;
    /**
     * Set by saveScreenshot and reset to null when the write fails; shareScreenshotImage reads it
     * and shows a toast instead of sharing when it is null.
     */
    File screenshotFile;


    /**
     * Back opens a new MainActivity_newactivity and closes this screen, instead of only popping
     * this activity off the stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Prayertime_newactivity.this, MainActivity_newactivity.class));
        finish();
    }

    /**
     * Paired with fadeOutAnimation through the listeners in onCreate. Each one starts the other
     * when it ends, so together they pulse the clock image.
     */
    Animation fadeInAnimation;

    Animation fadeOutAnimation;
    /**
     * Read once in onCreate and used by the day buttons. initViews reads its own local copy, so a
     * change made while this screen exists reaches the buttons only after onCreate runs again.
     */
    String ampmSetting = "";


    @SuppressLint({"SetTextI18n", "MissingPermission"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Initialize the image loader once
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
            ImageLoader.getInstance().init(config);
        }

        // On API 26 and up, the navigation bar gets the screen's colour and dark icons.
        // setSystemUiVisibility replaces the whole flag set with this single flag.
        if (Build.VERSION.SDK_INT >= 26) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(Prayertime_newactivity.this, R.color.prayer_nav_bar));

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        }

        // edge-to-edge विंडो इन्सेट्स हैंडल करें: navigation bar के पीछे कंटेंट न जाए
        if (Build.VERSION.SDK_INT >= 35) {
            // On API 35 and up, the decor view is padded by the system-bar insets. Returning
            // CONSUMED stops child views from applying the same insets a second time.
            View decor = getWindow().getDecorView();

            ViewCompat.setOnApplyWindowInsetsListener(decor, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {

                    // System bars insets
                    Insets bars =
                            insets.getInsets(WindowInsetsCompat.Type.systemBars());

                    ViewCompat.setPaddingRelative(
                            v,
                            bars.left,  // left
                            bars.top,  // top
                            bars.right,  // right
                            bars.bottom   // bottom
                    );
                    return WindowInsetsCompat.CONSUMED;
                }
            });

        }

        // The saved language code, "en" by default, is applied before setContentView so that the
        // layout inflates with strings in that language.
        String language = PreferenceManager.getDefaultSharedPreferences(Prayertime_newactivity.this).getString("user_langu", "en");

        if (language != null) {
            Locale myLocale = new Locale(language);
            Locale.setDefault(myLocale);
            // CREATE A NEW CONFIGURATION
            Configuration config = new Configuration();
            config.locale = myLocale;
            Log.d("myTag", myLocale.toString());
            // Changes the base context's resources in place. Locale.setDefault above also makes
            // the DateFormat calls in the refresh methods use this language for day and month
            // names.
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

        }
        setContentView(R.layout.prayertime_new_screen);

        settingsButton = findViewById(R.id.prayer_settings);
        // Must run before the listeners below are set, because it assigns nextDayButton,
        // previousDayButton, shareButton and backButton. Without it those setOnClickListener calls
        // would hit null.
        initViews();
        // Prefs needs init before the getString call that follows.
        Prefs.init(getApplicationContext());

        ampmSetting = Prefs.getString("Dialog_ampm", "");
        clockImage = findViewById(R.id.prayer_clock_image);

        ImageLoader.getInstance().displayImage("drawable://" + R.drawable.prayer_clock, clockImage);

        fadeInAnimation = AnimationUtils.loadAnimation(Prayertime_newactivity.this, R.anim.slow_fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(Prayertime_newactivity.this, R.anim.slow_fade_out);


        // A view keeps only one animation, so the second setAnimation replaces the first and
        // fadeOutAnimation is the one attached. The start calls in onResume, together with the
        // listeners below, then keep the two animations alternating.
        clockImage.setAnimation(fadeInAnimation);

        clockImage.setAnimation(fadeOutAnimation);

        adContainer = findViewById(R.id.prayer_ad_container);
        settingsButton = findViewById(R.id.prayer_settings);

        // The banner goes into prayer_banner_container; the adContainer field refers to a
        // different view.
        LinearLayout adContainer2 = findViewById(R.id.prayer_banner_container);
        adHelper = AdManager.loadBannerAd(Prayertime_newactivity.this, adContainer2);


        settingsButton = findViewById(R.id.prayer_settings);
        // The check skips the listener when the layout lacks a settings view.
        if (settingsButton != null) {
            settingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(Prayertime_newactivity.this, SettingActivity_newactivity.class);
                    startActivity(i);
                    // This screen is finished, so it is built again, and rereads Dialog_ampm, the
                    // next time it opens.
                    finish();

                }
            });


        }

        // Fade-in ending starts fade-out and fade-out ending starts fade-in, which forms the
        // endless loop on clockImage.
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // onPause cancels, which also ends; the loop goes on only while resumed.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    clockImage.startAnimation(fadeOutAnimation);
                }


            }
        });

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // onPause cancels, which also ends; the loop goes on only while resumed.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    clockImage.startAnimation(fadeInAnimation);
                }


            }
        });


        // Shows the next day. The list slides in from the right through refreshPrayerListNext.
        nextDayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Animation slideUpAnimation = AnimationUtils.loadAnimation(Prayertime_newactivity.this, R.anim.slide_right);
                arg0.startAnimation(slideUpAnimation);

                // dayOffset is a static shared with MainActivity_newactivity and read by the
                // recompute calls below, so it must change first. For example, 0 becomes 1 and the
                // header then shows tomorrow.
                MainActivity_newactivity.dayOffset++;


                // A setting that contains Time24 recomputes MainActivity_newactivity.prayerTimes,
                // and one with Time12 reloads loadedPrayerTimes. With no setting, the else branch
                // takes the 24-hour path. A non-empty value with neither text moves dayOffset but
                // redraws nothing.
                if (ampmSetting != "") {
                    if (ampmSetting.contains("Time24")) {

                        // The refresh on the next line reads MainActivity_newactivity.prayerTimes
                        // right after this call, so the rows shown are whatever this call leaves
                        // in that list.
                        MainActivity_newactivity.updatePrayerTimesView(getApplicationContext(),
                                MainActivity_newactivity.latitude,
                                MainActivity_newactivity.longitude);

                        refreshPrayerListNext(MainActivity_newactivity.prayerTimes);

                    } else if (ampmSetting.contains("Time12")) {

                        MainActivity_newactivity.loadPrayerTimesList(MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);
                        refreshPrayerListNext(MainActivity_newactivity.loadedPrayerTimes);

                    }

                } else {


                    MainActivity_newactivity.updatePrayerTimesView(getApplicationContext(),
                            MainActivity_newactivity.latitude,
                            MainActivity_newactivity.longitude);
                    refreshPrayerListNext(MainActivity_newactivity.prayerTimes);

                }

            }
        });

        // Mirrors the next-day handler: it lowers dayOffset, uses slide_left, and redraws through
        // refreshPrayerListPrevious so the rows come in from the left.
        previousDayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Animation slideUpAnimation = AnimationUtils.loadAnimation(Prayertime_newactivity.this, R.anim.slide_left);
                arg0.startAnimation(slideUpAnimation);
                MainActivity_newactivity.dayOffset--;
                if (ampmSetting != "") {
                    if (ampmSetting.contains("Time24")) {

                        MainActivity_newactivity.updatePrayerTimesView(getApplicationContext(),
                                MainActivity_newactivity.latitude,
                                MainActivity_newactivity.longitude);
                        refreshPrayerListPrevious(MainActivity_newactivity.prayerTimes);

                    } else if (ampmSetting.contains("Time12")) {

                        MainActivity_newactivity.loadPrayerTimesList(MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);
                        refreshPrayerListPrevious(MainActivity_newactivity.loadedPrayerTimes);

                    }


                } else {
                    MainActivity_newactivity.updatePrayerTimesView(getApplicationContext(),
                            MainActivity_newactivity.latitude,
                            MainActivity_newactivity.longitude);
                    refreshPrayerListPrevious(MainActivity_newactivity.prayerTimes);

                }

            }
        });


        //animated box
        try {
            ClockAnimationView_newutils aT = findViewById(R.id.prayer_clock_view);

            // The next-prayer text is split on ':' into hour and minute; for example, "13:45"
            // gives setClockTime(13, 45). A null view, missing colon or non-number is swallowed by
            // the catch, so the clock keeps its default.
            String nextTime = MainActivity_newactivity.nextPrayerNameView.getText().toString();
            String[] prayerTime = nextTime.split("[:]");

            aT.setClockTime(Integer.valueOf(prayerTime[0].trim()), Integer.valueOf(prayerTime[1].trim()));

        } catch (Exception e) {

        }

        // The order matters: saveScreenshot writes screenshotFile from the captured bitmap, and
        // shareScreenshotImage only shares that file.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Bitmap bitmap = captureScreen();
                saveScreenshot(bitmap);
                shareScreenshot(Prayertime_newactivity.this);

            }
        });
        // The on-screen back arrow only finishes, unlike the system back in onBackPressed, which
        // also opens MainActivity_newactivity.
        backButton.setOnClickListener(view -> {
            Prayertime_newactivity.this.finish();
        });

    }

    /**
     * Static entry point that forwards to the private instance method.
     */
    static void shareScreenshot(Prayertime_newactivity obj) {
        obj.shareScreenshotImage();


    }

    @Override

    protected void onPause() {
        super.onPause();

        // Cancelling ends the animations, which fires their onAnimationEnd. The RESUMED check
        // there then stops the loop from starting again.
        fadeInAnimation.cancel();
        fadeOutAnimation.cancel();

    }


    @SuppressLint("SetTextI18n")
    @Override

    protected void onResume() {
        // start() on both animations restarts the pulse after a pause.
        super.onResume();
        fadeInAnimation.start();
        fadeOutAnimation.start();
        // initViews runs here and in onCreate, so the list is rebuilt on every resume with the
        // current Dialog_ampm setting and the current static lists.
        initViews();

    }


    /**
     * Rebinds MainActivity_newactivity's static nextPrayerNameView and addressView to this
     * layout's views, so any later code that uses those fields reaches this screen. It then fills
     * the list and header.
     */
    public void initViews() {

        MainActivity_newactivity.nextPrayerNameView = findViewById(R.id.prayer_next_name);
        MainActivity_newactivity.addressView = findViewById(R.id.prayer_address);
        nextDayButton = findViewById(R.id.prayer_next_day);
        previousDayButton = findViewById(R.id.prayer_previous_day);
        shareButton = findViewById(R.id.prayer_share);
        dateText = findViewById(R.id.prayer_date);
        dayNameText = findViewById(R.id.prayer_day_name);
        currentTimeText = findViewById(R.id.prayer_current_time);
        subtitleText = findViewById(R.id.prayer_subtitle);
        recyclerView = findViewById(R.id.prayer_list);
        prayerList = new ArrayList();
        savedPrayerTimes = new ArrayList();
        backButton = findViewById(R.id.prayer_back);
        Prefs.init(getApplicationContext());
        String ampmSetting = Prefs.getString("Dialog_ampm", "");
        // An empty setting or one with Time24 shows the 24-hour list, and Time12 shows
        // loadedPrayerTimes. Any other value leaves the list and date header as they were.
        if (ampmSetting.equals("") || ampmSetting.contains("Time24")) {
            refreshPrayerListNext(MainActivity_newactivity.prayerTimes);


        } else if (ampmSetting.contains("Time12")) {
            refreshPrayerListNext(MainActivity_newactivity.loadedPrayerTimes);


        }

        // Both fields now point at views in this layout, so the copied text is what those views
        // hold at this moment.
        if (MainActivity_newactivity.nextPrayerNameView != null && MainActivity_newactivity.addressView != null) {
            currentTimeText.setText(MainActivity_newactivity.nextPrayerNameView.getText()
                    .toString());

            // Appending "" turns the CharSequence into a String.
            subtitleText.setText(MainActivity_newactivity.addressView.getText() + "");
        }


    }


    /**
     * Builds a fresh adapter for the given list, with a null list treated as empty so the screen
     * shows no rows instead of failing. It then writes the header for today plus dayOffset days.
     */
    public void refreshPrayerListPrevious(ArrayList prayerTimesList) {


        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(this, R.anim.list_from_left);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(this));
        if (prayerTimesList == null) {
            prayerTimesList = new ArrayList();
        }

        adapter =
                new PrayerTimesAdapter(this, prayerTimesList);
        recyclerView.setAdapter(adapter);
        // The layout animation is set together with the new adapter, so list_from_left plays on
        // the next layout pass.
        recyclerView.setLayoutAnimation(controller);
        adapter.notifyDataSetChanged();


        Calendar myCal = Calendar.getInstance();
        // Calendar.add also rolls over months and years. For example, with dayOffset -1 on the
        // first of a month, the header shows the last day of the previous month.
        myCal.add(Calendar.DATE, MainActivity_newactivity.dayOffset);
        myCal.getTime();

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(myCal.getTimeInMillis());
        Date d = cal.getTime();

        CharSequence dayName = DateFormat.format("EEEE", d);
        CharSequence day = DateFormat.format("dd", d);
        CharSequence month = DateFormat.format("MMM", d);
        CharSequence monthNumber = DateFormat.format("MM", d);
        CharSequence year = DateFormat.format("yyyy", d);
        Log.d("cgetTime", "" + d);
        // The header reads as the two-digit day, the short month name and the four-digit year,
        // separated by spaces; the day name goes to its own view.
        dateText.setText(day + " " + month + " " + year);
        dayNameText.setText(dayName);

    }


    /**
     * Same steps as refreshPrayerListPrevious but with list_from_right. initViews also uses it for
     * the first fill.
     */
    public void refreshPrayerListNext(ArrayList prayerTimesList) {


        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(this, R.anim.list_from_right);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(this));
        if (prayerTimesList == null) {
            prayerTimesList = new ArrayList();
        }

        adapter =
                new PrayerTimesAdapter(this, prayerTimesList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(controller);
        adapter.notifyDataSetChanged();


        Calendar myCal = Calendar.getInstance();
        myCal.add(Calendar.DATE, MainActivity_newactivity.dayOffset);
        myCal.getTime();

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(myCal.getTimeInMillis());
        Date d = cal.getTime();

        CharSequence dayName = DateFormat.format("EEEE", d);
        CharSequence day = DateFormat.format("dd", d);
        CharSequence month = DateFormat.format("MMM", d);
        CharSequence monthNumber = DateFormat.format("MM", d);
        CharSequence year = DateFormat.format("yyyy", d);
        Log.d("cgetTime", "" + d);
        dateText.setText(day + " " + month + " " + year);
        dayNameText.setText(dayName);

    }


    /**
     * Schedules the alarm for the prayer at the given position of the 24-hour list.
     */
    public static void scheduleAlarmByIndex(int index, Context context) {
        // Reads the prayer at index in MainActivity_newactivity.prayerTimes. The caller must keep
        // index within that list, because unlike cancelAlarmByIndex there is no range check here.
        new Prayertime_newactivity().scheduleAlarmForTime(
                ((PrayerTime) MainActivity_newactivity.prayerTimes.get(index)).getTime(),
                ((PrayerTime) MainActivity_newactivity.prayerTimes.get(index)).getName(),
                context);
    }


    /**
     * Cancels the alarm for the prayer at the given position of the 24-hour list.
     */
    public static void cancelAlarmByIndex(int index, Context context) {
        ArrayList list = MainActivity_newactivity.prayerTimes;
        String message;
        // Only an empty list or an out-of-range index reaches the Log.e below. A valid index
        // returns early, whether or not an alarm was cancelled.
        if (list != null && !list.isEmpty()) {
            if (index >= 0 && index < MainActivity_newactivity.prayerTimes.size()) {
                Prayertime_newactivity activity = new Prayertime_newactivity();
                String prayerName = ((PrayerTime) MainActivity_newactivity.prayerTimes.get(index)).getName();
                String time = ((PrayerTime) MainActivity_newactivity.prayerTimes.get(index)).getTime();
                // An unknown name gives -1, and nothing is cancelled or logged.
                int id = getPrayerId(prayerName, context);
                if (id != -1) {
                    try {
                        String[] parts = time.split(":");
                        // The "HH:MM" time becomes seconds; for example, "05:30" gives 5*3600 +
                        // 30*60 = 19800. cancelAlarm reads only the id and context.
                        activity.cancelAlarm(Integer.parseInt(parts[0].trim()) * 3600
                                + Integer.parseInt(parts[1].trim()) * 60, id, context);
                    } catch (Exception e) {
                        Log.e("CancelAlarmError", "Error cancelling alarm", e);
                    }
                }
                return;
            }
            message = "Invalid index: " + index;
        } else {
            message = "Namaz time list is empty, cannot cancel alarm.";
        }
        Log.e("CancelAlarm", message);
    }


    /**
     * Maps a prayer name to its alarm request code, or -1 if unknown.
     */
    private static int getPrayerId(String prayerName, Context context) {
        int id = -1;
        if (prayerName == null) {
            return -1;
        }
        switch (prayerName.toLowerCase()) {
            case "sunrise":
                id = 5;
                break;
            case "asr":
                id = 2;
                break;
            case "fajr":
                id = 0;
                break;
            case "isha":
                id = 4;
                break;
            case "dhuhr":
                id = 1;
                break;
            case "maghrib":
                id = 3;
                break;
            default:
                break;
        }
        return id;
    }


    /**
     * Turns an "HH:mm" prayer time into a delay in seconds from now and passes it to setExactAlarm
     * with the prayer's request code.
     */
    public void scheduleAlarmForTime(String time, String prayerNameIs, Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date alarmTime = null;
        Date currentTime = null;
        try {

            String currentDateandTime = sdf.format(new Date());
            Log.d("currentDateandTime", currentDateandTime);
            // Both values are parsed with the same "HH:mm" format, so they share one base day and
            // their difference is only the gap in time of day.
            currentTime = sdf.parse(currentDateandTime);
            alarmTime = sdf.parse(time);

        } catch (ParseException e) {
        }

        // Calculate the difference in milliseconds from the current time
        long milliSeconds = alarmTime.getTime() - currentTime.getTime();
        // For example, at 14:10 with a target of "13:00", the gap is -70 minutes; adding 24 hours
        // gives 22 h 50 min.
        if (milliSeconds < 0) {
            // Add milliseconds for 24 hours if the input time has already passed today
            milliSeconds += 24 * 60 * 60 * 1000;
        }
        // The modulo keeps the delay below one day. An equal time gives 0 and an alarm right away.
        long millis = milliSeconds % (24 * 60 * 60 * 1000);
        int hours = (int) (millis / (60 * 60 * 1000));
        int minutes = (int) (millis % (60 * 60 * 1000) / (60 * 1000));

        if (hours < 0) {
            hours += 24;
        }
        if (minutes < 0) {
            hours += minutes / 60.0f;
            minutes += 60;
        }


        int milliSeconds2 = 0;
        if (hours > 0) {
            milliSeconds2 = hours * 60 * 60;
        } else {

            milliSeconds2 = hours;
        }


        int newMinutes = 0;
        if (minutes > 0) {
            newMinutes = minutes * 60;
        } else {
            newMinutes = minutes;
        }

        // For example, 22 h 50 min gives 22*3600 + 50*60 = 82200 seconds. The current time was cut
        // to the minute, so at 14:10:40 a target of 14:15 fires at about 14:15:40.
        int totaltImeInSecond = milliSeconds2 + newMinutes;


        // Names are matched by case-sensitive contains, in this order. A name matching none of
        // them schedules nothing.
        if (prayerNameIs.contains("Fajr")) {
            setExactAlarm(totaltImeInSecond, prayerNameIs, 0, context);

        } else if (prayerNameIs.contains("Dhuhr")) {
            setExactAlarm(totaltImeInSecond, prayerNameIs, 1, context);

        } else if (prayerNameIs.contains("Asr")) {
            setExactAlarm(totaltImeInSecond, prayerNameIs, 2, context);

        } else if (prayerNameIs.contains("Maghrib")) {
            setExactAlarm(totaltImeInSecond, prayerNameIs, 3, context);

        } else if (prayerNameIs.contains("Isha")) {
            setExactAlarm(totaltImeInSecond, prayerNameIs, 4, context);

        } else if (prayerNameIs.contains("Sunrise")) {
            setExactAlarm(totaltImeInSecond, prayerNameIs, 5, context);
        } else {
            return;
        }


    }


    /**
     * Writes "false" under the prayer's Prefs key, then cancels the alarm. The intent names the
     * same receiver class as setExactAlarm, and extras are not compared when PendingIntents are
     * matched, so the same request code finds the registered PendingIntent. Ids outside 0 to 5
     * change no Prefs key.
     */
    public void cancelAlarm(int milliSeconds, int id, Context context) {
        Prefs.init(context);

        if (id == 0) {
            String Fajr = "FAJR";

            Prefs.putString(Fajr, "false");


        } else if (id == 1) {
            String Dhuhr = "DHUHR";
            Prefs.putString(Dhuhr, "false");

        } else if (id == 2) {
            String Asr = "ASR";
            Prefs.putString(Asr, "false");


        } else if (id == 3) {
            String Maghrib = "MAGHRIB";
            Prefs.putString(Maghrib, "false");

        } else if (id == 4) {
            String Isha = "ISHA";
            Prefs.putString(Isha, "false");


        } else if (id == 5) {
            String Sunrise = "SUNRISE";
            Prefs.putString(Sunrise, "false");

        }


        Intent intent = new Intent(context, PrayerReciver.class);
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent2);
        pendingIntent2.cancel();
        Toast.makeText(context, "Alaram Cancel", Toast.LENGTH_SHORT).show();


    }

    /**
     * Sets today's calendar to the given hour and minute, with seconds at 0, then adds a fixed 24
     * hours. For example, "05:12" gives 05:12:00 tomorrow. The time must contain a ':' with
     * numbers on both sides, or this method throws.
     */
    public void  scheduleNextDayAlarm(String time, String prayerNameIs, Context context) {
        String[] parts = time.split(":");
        Calendar calendarTime = Calendar.getInstance();
        calendarTime.setTimeInMillis(System.currentTimeMillis());
        calendarTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim())); // parse the hour from the input string
        calendarTime.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim())); // parse the minute from the input string
        calendarTime.set(Calendar.SECOND, 0);
        calendarTime.getTimeInMillis();


        if (prayerNameIs.contains("Fajr")) {
            // Set alarm for Fajr time with a unique request code (0)


            setExactAlarmAt(calendarTime.getTimeInMillis() + 24 * 60 * 60 * 1000, prayerNameIs, 0, context);


        } else if (prayerNameIs.contains("Dhuhr")) {
            // Set alarm for Dhuhr time with a unique request code (1)
            setExactAlarmAt(calendarTime.getTimeInMillis() + 24 * 60 * 60 * 1000, prayerNameIs, 1, context);
        } else if (prayerNameIs.contains("Asr")) {
            // Set alarm for Asr time with a unique request code (2)
            setExactAlarmAt(calendarTime.getTimeInMillis() + 24 * 60 * 60 * 1000, prayerNameIs, 2, context);


        } else if (prayerNameIs.contains("Maghrib")) {
            // Set alarm for Maghrib time with a unique request code (3)
            setExactAlarmAt(calendarTime.getTimeInMillis() + 24 * 60 * 60 * 1000, prayerNameIs, 3, context);

        } else if (prayerNameIs.contains("Isha")) {
            // Set alarm for Isha time with a unique request code (4)
            setExactAlarmAt(calendarTime.getTimeInMillis() + 24 * 60 * 60 * 1000, prayerNameIs, 4, context);

        } else if (prayerNameIs.contains("Sunrise")) {
            // Set alarm for Sunrise time with a unique request code (5)
            setExactAlarmAt(calendarTime.getTimeInMillis() + 24 * 60 * 60 * 1000, prayerNameIs, 5, context);

        } else {
            return;
        }


    }

    /**
     * The file is written to the root of external storage with a fixed name, so each capture
     * overwrites the previous one. A failure is logged and clears screenshotFile, so nothing is
     * shared.
     */
    public void saveScreenshot(Bitmap bm) {

        screenshotFile = new File(Environment.getExternalStorageDirectory() + "/screenshot.png");
        // try-with-resources closes the stream on every path, including the failure paths that
        // clear screenshotFile.
        try (FileOutputStream oStream = new FileOutputStream(screenshotFile)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
            oStream.flush();

        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
            screenshotFile = null;
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
            screenshotFile = null;
        }

    }

    /**
     * The int argument is a delay in seconds from now; for example, 82200 gives an alarm
     * 82,200,000 ms later. The (long) cast keeps each product in 64-bit arithmetic.
     */
    public void setExactAlarm(int timeInMillis, String prayerName, int id, Context context) {
        try {
            Prefs.init(context);
            if (prayerName.contains("Fajr")) {
                String Fajr = "FAJR";

                Prefs.putString(Fajr, "True");


            } else if (prayerName.contains("Dhuhr")) {
                String Dhuhr = "DHUHR";
                Prefs.putString(Dhuhr, "True");

            } else if (prayerName.contains("Asr")) {
                String Asr = "ASR";
                Prefs.putString(Asr, "True");


            } else if (prayerName.contains("Maghrib")) {
                String Maghrib = "MAGHRIB";
                Prefs.putString(Maghrib, "True");

            } else if (prayerName.contains("Isha")) {
                String Isha = "ISHA";
                Prefs.putString(Isha, "True");


            } else if (prayerName.contains("Sunrise")) {
                String Sunrise = "SUNRISE";
                Prefs.putString(Sunrise, "True");

            }

            Intent intent = new Intent(context, PrayerReciver.class); // create an intent to receive
// the broadcast
            intent.putExtra("Namaz_type", prayerName);

            // Computed only for the Namaz_time extra, formatted "HH:mm". The set calls below read
            // the clock again.
            long alarm_time = System.currentTimeMillis() + (long) timeInMillis * 1000;

            Date date = new Date(alarm_time);


            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String formattedTime = formatter.format(date);

            intent.putExtra("Namaz_time", formattedTime);
            intent.putExtra("id", id);

            // create a pending intent to broadcast the intent
            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            //set the alarm; from Android S on only with the exact-alarm permission, checked below
            if (Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP

                            , System.currentTimeMillis() + (long) timeInMillis * 1000, pendingIntent);
                }
            } else if (Build.VERSION.SDK_INT <=
                    Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP

                        , System.currentTimeMillis() + (long) timeInMillis * 1000, pendingIntent);
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP

                        , System.currentTimeMillis() + (long) timeInMillis * 1000, pendingIntent);
            }

            // From Android S on, exact alarms need the exact-alarm permission. With it the alarm is
            // set again the same way (it stays allowed while idle); without it the user is sent to
            // the system grant screen. Any failure here is caught and only logged.
            if (Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.S) {

                // Open the alarm permission screen
                if (alarmManager.canScheduleExactAlarms()) {

                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP

                            , System.currentTimeMillis() + (long) timeInMillis * 1000, pendingIntent);
                } else {


                    context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                }
            }


        } catch (Exception e) {

            e.printStackTrace();
            Log.e("AlarmError", "Error setting alarm", e);
        }

    }

    /**
     * Sets an alarm at an absolute wall-clock time in ms, unlike setExactAlarm's delay in seconds,
     * and writes no Prefs flag. Any exception, such as a refused exact alarm, is logged and no
     * alarm is set.
     */
    public void setExactAlarmAt(long timeInMillis, String prayerName, int requestCode, Context context) {
        try {
            // Create an intent to broadcast a custom action to trigger when the alarm rings
            Intent intent = new Intent(context, PrayerReciver.class);
            intent.putExtra("Namaz_type", prayerName);

            long alarm_time = timeInMillis;

            Date date = new Date(alarm_time);


            SimpleDateFormat formatter =
                    new SimpleDateFormat("HH:mm", Locale.getDefault());
            String formattedTime = formatter.format(date);
            intent.putExtra("Namaz_time", formattedTime);
            intent.putExtra("id", 0);
            Log.d("FORMATTEDDATE", formattedTime);
            intent.putExtra("Namaz_time", formattedTime);
            // Create a PendingIntent to trigger the broadcast


            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


            // Get the AlarmManager instance
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // Set the alarm to trigger at the specified time
            if (Build.VERSION.SDK_INT

                    <

                    Build.VERSION_CODES.M) {

                alarmManager.setExact(AlarmManager.RTC_WAKEUP

                        , timeInMillis, pendingIntent);
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP

                        , timeInMillis, pendingIntent);
            }
        } catch (Exception e) {

            Log.e("AlarmError", "Error setting alarm", e);
        }

    }

    /**
     * Turns on the root view's drawing cache and returns that cached bitmap, which belongs to the
     * view. saveScreenshot compresses it straight away.
     */
    public Bitmap captureScreen() {
        View v = findViewById(
                android.R.id.content).getRootView();
        View rootView = v;
        rootView.setDrawingCacheEnabled(true);
        Bitmap bitmap = rootView.getDrawingCache();
        return bitmap;
    }

    private void shareScreenshotImage() {

        String packagename = getApplicationContext().getPackageName();
        // The share intent points at the file written by saveScreenshot, so saving must happen
        // before this call. The file goes out as a content uri that the receiver may read.
        if (screenshotFile == null) {
            Toast.makeText(this, "Screenshot not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // getUriForFile needs a FileProvider registered under this authority, with paths that
        // cover the file, or it throws.
        Uri uri = FileProvider.getUriForFile(this, packagename + ".fileprovider", screenshotFile);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(android.content.Intent.EXTRA_TEXT, "Check Best Islamic App : https://play.google.com/store/apps/details?id=" + packagename);
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, "My current prayer time");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content uri.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share via"));

    }

    /**
     * Returns an unshown builder on the given channel whose tap opens MainActivity_newactivity.
     * The caller posts it.
     */
    public static Notification.Builder buildAzanNotification(Context context,
                                                             String notificationMessage,
                                                             int notificationId,
                                                             boolean vibrate,boolean isFajar,String cityName) {

        //prepare intent which is triggered if the
        //notification is selected
        Intent intent = new Intent(context, MainActivity_newactivity.class);
        // MAIN with LAUNCHER makes the tap open the app the same way the launcher icon does.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        // Set before the PendingIntent is made, which copies the intent as it is then.
        if (vibrate){
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Intent flags are not compared when PendingIntents are matched, and no update flag is
        // given. If a PendingIntent with request code 1 already exists, it is reused as first
        // made.
        PendingIntent pIntent = PendingIntent.getActivity(context,
                1, intent, PendingIntent.FLAG_IMMUTABLE);

        String cityToShow= "View prayer times times in "+cityName;

        String uriPath ="";
        // Fajr gets the fajar_azan raw resource and every other prayer gets azan.
        if (isFajar==true){
            uriPath = "android.resource://" + context.getPackageName() + "/raw/fajar_azan";
        }else {
            uriPath = "android.resource://" + context.getPackageName() + "/raw/azan";
        }

        Uri azanSound = Uri.parse(uriPath);


        // setNumber shows notificationId as the count, and setAutoCancel removes the notification
        // when it is tapped.
        Notification.Builder builder =
                NotificationBuilderFactory.createBuilder(context, "com.vallaria.quranpro.prayertimes.ONE")
                        .setSmallIcon(R.mipmap.notification_icon_azan)
                        .setContentTitle(notificationMessage)
                        .setContentText(cityToShow)
                        .setPriority(Notification.PRIORITY_DEFAULT) // this is deprecated
                        // in API 26 but you can still use for
                        // lower APIs
                        .setNumber(notificationId)
                        .setContentIntent(pIntent)
                        .setAutoCancel(true);


        return builder;
    }


    /**
     * Handles a broadcast that carries prayer and city extras: it reschedules that prayer for
     * tomorrow and posts a notification.
     */
    public static class AlarmReceiver extends BroadcastReceiver {



        /**
         * Returns the prayer's position in the day's list: Fajr, Sunrise, Dhuhr, Asr, Maghrib,
         * Isha. This is not the request-code order of getPrayerId (Sunrise is 1 here and 5 there).
         * The list from getPrayerTimes must be in this order.
         */
        private int getPrayerOrder(String prayerName) {
            switch (prayerName.toLowerCase()) {
                case "fajr":
                    return 0;
                case "sunrise":
                    return 1;
                case "dhuhr":
                    return 2;
                case "asr":
                    return 3;
                case "maghrib":
                    return 4;
                case "isha":
                    return 5;
                default:
                    return -1;
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Receiver-", "Receiver4");


            Prefs.init(context);
            String prayerNameIs = intent.getStringExtra("Namaz_type");
            String city = intent.getStringExtra("City_name");
            // prayerName holds the Namaz_time extra, the "HH:mm" text used in the notification
            // title.
            String prayerName = intent.getStringExtra("Namaz_time");

            // Nothing happens unless both the prayer and City_name extras are present.
            if (prayerNameIs != null && city != null) {
                //get stored saved lat lon
                String str_LatLitude = "33.485075" + "//" + "73.084611";
                // The location is stored as latitude and longitude joined by "//". The fixed pair
                // is used only when no location is saved.
                String str_LatLitudeGet = Prefs.getString("location", str_LatLitude);

                // A saved empty string skips rescheduling, but the notification below is still
                // shown.
                if (!str_LatLitudeGet.isEmpty()) {
                    String[] laLong = str_LatLitudeGet.split("//");

                    double latitude1 = Double.parseDouble(laLong[0]);
                    double longitude = Double.parseDouble(laLong[1]);
                    //get Prayer Names and Time
                    ArrayList prayerTimes = MainActivity_newactivity.getPrayerTimes(latitude1, longitude, context);
                    if (!prayerTimes.isEmpty()) {
                        //Set Next Day Alarm
                        Prayertime_newactivity prayerAlertFragment = new Prayertime_newactivity();
                        int prayerSortInt = getPrayerOrder(prayerNameIs);
                        // The range check guards against an unknown name (-1) and a list shorter
                        // than six entries.
                        if (prayerSortInt >= 0 && prayerSortInt < prayerTimes.size()) {

                            // Uses the time and name of that prayer from the list just computed
                            // for the stored location, so tomorrow's alarm reuses today's time.
                            prayerAlertFragment.scheduleNextDayAlarm(((PrayerTime) (prayerTimes.get(prayerSortInt))).getTime(), ((PrayerTime) (prayerTimes.get(prayerSortInt))).getName(), context);

                        }
                    }
                }
                //First Check if Default Sound is Active or Not
                boolean isDefaultSoundActive = Prefs.getBoolean("sound", true);
                boolean isFajar = false;
                // This is a case-insensitive equality test, so only the exact name Fajr, in any
                // case, picks the Fajr sound.
                if ("fajr".equalsIgnoreCase(prayerNameIs)) {
                    isFajar = true;
                }

                // The "sound" setting becomes the boolean passed to NotificationHelper and
                // buildAzanNotification. From Android O on, the helper builds on channels; below
                // O, PrayerNotifications shows the notification directly. For example, "Asr" with
                // "15:42" gives the title "Asr at 15:42".
                if (isDefaultSoundActive) {

                        /*
                        if Android Oreo or Higher
                        */
                                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                     NotificationHelper notificationHelper = new NotificationHelper(context, isFajar, true);
                                     Notification.Builder nb = null;
                                     nb = Prayertime_newactivity.buildAzanNotification(context.getApplicationContext(), prayerNameIs + " at " + prayerName, 1, true, isFajar, city);
                                     notificationHelper.showNotification(1, nb);
                                 } else {
    /*
    if Below Android Oreo*/
                                     PrayerNotifications.showPrayerNotification(context.getApplicationContext(), prayerNameIs + " at " + prayerName, 1, true, isFajar, city);


                                 }

                } else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationHelper notificationHelper = new NotificationHelper(context, isFajar, false);
                        Notification.Builder nb = null;
                        nb = Prayertime_newactivity.buildAzanNotification(context.getApplicationContext(), prayerNameIs + " at " + prayerName, 1, false, isFajar, city);
                        notificationHelper.showNotification(1, nb);
                    } else {
    /*
    if Below Android Oreo*/
                        PrayerNotifications.showPrayerNotification(context.getApplicationContext(), prayerNameIs + " at " + prayerName, 1, false, isFajar, city);


                    }

                }


            }


        }


    }


}

/*
 * Runs the app's home screen: it finds the device position, turns it into prayer times, a Hijri
 * date, the next prayer and a street address, and links to the other feature screens, most of them
 * behind an optional full-screen ad. onCreate binds the views and the shared static fields,
 * restores the last saved position, and starts checkLocationAndLoad, whose 3-second polling loop
 * calls refreshLocation once a non-zero latitude arrives. refreshLocation saves the position, then
 * fills the on-screen times through updatePrayerTimesView, the English-named list through
 * loadPrayerTimesList, and the address through fetchAddress on a worker thread. All three prayer
 * methods read the same Prefs keys to choose calculation, high-latitude and Asr settings, so Prefs
 * must be initialised before they run.
 */
package com.vallaria.quranpro.prayertimes.Activities_main;

import app.styleables.PrayerTimeCalculator;

import app.prayer.Prefs;
import app.prayer.PrayerTime;

import app.styleables.LocationHelper;

import app.ads.AdManager;
import app.ads.GdprHelper;

import com.google.android.gms.common.GoogleApiAvailability;

import calendar.islamic.IslamicCalendar;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.vallaria.quranpro.prayertimes.R;
import com.vallaria.quranpro.prayertimes.AllahNames.AllahName_Activity_new;
import com.vallaria.quranpro.prayertimes.AllahNames.Tasbeeh_new;
import com.vallaria.quranpro.prayertimes.HijriCalender.MainActivity;
import com.vallaria.quranpro.prayertimes.Quran_activities_new.MainActivity_quran_newclass;
import com.vallaria.quranpro.prayertimes.RamzanCalender.RamzanCalender_Activity;
import com.vallaria.quranpro.prayertimes.sixkalimah.KalmaActivity_main;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Home activity whose static fields are shared with other screens; the static views are only valid
 * after onCreate has bound them, and the static methods that write to them must not run earlier.
 */
public class MainActivity_newactivity extends Activity {

    /**
     * Six prayer entries for the shown day in the order Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha,
     * rebuilt by each updatePrayerTimesView call and read back by it to pick the next prayer;
     * onCreate must create it before any update clears it.
     */
    public static ArrayList prayerTimes;
    /**
     * Same six entries with fixed English names, rebuilt by loadPrayerTimesList from a calculator
     * set to the other time format; it too must be created in onCreate before the first clear.
     */
    public static ArrayList loadedPrayerTimes;
    /**
     * Days added to today by updatePrayerTimesView and loadPrayerTimesList; onResume resets it to
     * 0, so any other value only lasts until this screen resumes.
     */
    public static int dayOffset = 0;
    /**
     * Checked once in onResume: when true, location polling restarts and the flag is cleared, so
     * one set gives exactly one restart.
     */
    public static boolean needsReload;
    /**
     * Position in use for all calculations; 0 doubles as "no position yet", so onResume skips its
     * refresh while latitude is still 0.
     */
    public static double latitude = 0;
    public static double longitude = 0;
    /**
     * Static so the static helpers that show geocoding results can reach it; fetchAddress looks it
     * up again if it is still null.
     */
    public static TextView addressView;
    static TextView hijri_date;
    static TextView nextPrayerNameView;
    static TextView getNextPrayerTimeView;
    static TextView date;
    ImageView backIcon;
    ImageView kiblaIcon;
    ImageView animatedImage;
    public TextView prayertimesText;
    public TextView muteText;
    public TextView header;
    /**
     * Latest fix from LocationHelper; 0 means no fix yet, so both checkLocationAndLoad and the
     * polling loop keep asking until it changes, and a reading of exactly 0 latitude counts as no
     * fix.
     */
    double savedLatitude = 0;
    double savedLongitude;
    ProgressBar pb;
    LocationManager locationManager;
    LinearLayout kalmahLl;
    LinearLayout tasbeehLl;
    LinearLayout kiblaLl;
    LinearLayout mosqueLl;
    LinearLayout shareLl;
    LinearLayout nameAllahLl;
    LinearLayout duaLl;
    LinearLayout ramzanLl;
    LinearLayout quraanLl;
    LinearLayout bestRestaurantLl;
    LinearLayout hijriCalenderLayout;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button muteButton;
    LinearLayout muteLayout;
    LinearLayout prayerLayout;
    AdView adHolder;
    LocationHelper locationHelper;
    /**
     * Boxed sound flag loaded from the "sound" pref in onCreate and flipped by the mute button; it
     * stays null until that load runs.
     */
    Boolean SoundStatus = null;
    /**
     * Nine messages shown in turn by the typewriter loop in onCreate, which wraps its index at 9,
     * so adding or removing entries also needs that bound changed.
     */
    String[] ramadanMessages = {"I Intend to keep the fast for month of Ramadan", "O Allah! I fasted for you and I believe in you and I put my trust in You and I break my fast with your sustenance.", "O Allah (Almighty) I live and die in your name.", "In the name of Allah and with the blessings of Allah I begin (eating)", "Thanks to Allah Azzawajal who fed us and made us among Muslims", "O Allah(عَزَّ وَجَلَّ)! I ask you for the goodness of the places of entering and exiting.", "Oh Allah! Open the doors for me of your Blessings.", "Oh Allah! I ask you of your Favour", "Thanks to Allah Azzawajal. Pure is he who subdude this, other wise we could not make this obedient."};
    /**
     * Volatile because the polling thread reads it while the main thread clears it, either when a
     * fix is published or in onDestroy.
     */
    volatile boolean keepChecking = true;
    /**
     * Created while the activity is constructed on the main thread, so runnables the polling
     * thread posts here run on the UI thread and may touch views.
     */
    Handler handler = new Handler();
    private TypeWriter_newactivity mTypeWriterTxtView;

    /**
     * Builds a fresh list of six PrayerTime entries for tomorrow (today plus one day) with names
     * taken from string resources; it does not touch the static lists or any view. If splitting or
     * resource lookup throws, the exception is swallowed and the entries added so far are
     * returned, so callers can get fewer than six.
     */
    public static ArrayList getPrayerTimes(double mLatitude, double mLongitude, Context context) {

        // Initialises Prefs with the given context so this method also works when it is the first
        // Prefs user, unlike the two methods below which rely on earlier initialisation.
        Prefs.init(context);
        ArrayList arrayList = new ArrayList();

        // Time format 0 is the one whose output the next-prayer logic in updatePrayerTimesView
        // parses as hours and minutes split by a colon.
        PrayerTimeCalculator m_PrayerTimes = new PrayerTimeCalculator();
        m_PrayerTimes.setTimeFormat(0);

        // The stored method name is matched by substring, checked in the order written, so the
        // first name contained in the value wins; a non-empty value that matches none leaves the
        // calculator's own default in place.
        String prayerTimeName = Prefs.getString("prayer_time", "");

        if (!prayerTimeName.equals("")) {
            if (prayerTimeName.contains("Karachi")) {
                m_PrayerTimes.setCalculationMethod(1);
            } else if (prayerTimeName.contains("Egypt")) {
                m_PrayerTimes.setCalculationMethod(5);
            } else if (prayerTimeName.contains("ISNA")) {
                m_PrayerTimes.setCalculationMethod(2);
            } else if (prayerTimeName.contains("Jafari")) {
                m_PrayerTimes.setCalculationMethod(0);
            } else if (prayerTimeName.contains("Makkah")) {
                m_PrayerTimes.setCalculationMethod(4);
            } else if (prayerTimeName.contains("Tehran")) {
                m_PrayerTimes.setCalculationMethod(7);
            } else if (prayerTimeName.contains("MWL")) {
                m_PrayerTimes.setCalculationMethod(3);
            }

        } else {

            // No stored choice selects method 4, the same code the "Makkah" match uses.
            m_PrayerTimes.setCalculationMethod(4);
        }

        // An empty value or one containing "AngleBased" selects rule 3; other values are matched
        // by substring, and a value matching none of the three names sets no rule at all.
        String highLatitudeName = Prefs.getString("Dialog__Hight_lat", "");

        if (!highLatitudeName.equals("") && !highLatitudeName.contains("AngleBased")) {
            if (highLatitudeName.contains("None")) {
                m_PrayerTimes.setHighLatsMethod(0);
            } else if (highLatitudeName.contains("MidNight")) {
                m_PrayerTimes.setHighLatsMethod(1);
            } else if (highLatitudeName.contains("OneSeventh")) {
                m_PrayerTimes.setHighLatsMethod(2);
            }
        } else {
            m_PrayerTimes.setHighLatsMethod(3);
        }

        // Only a value containing "Hanafi" selects Asr method 1; everything else, including no
        // stored value, gives 0.
        String asrCalculation = Prefs.getString("Dialog_Asr", "");
        if (!asrCalculation.equals("") && asrCalculation.contains("Hanafi")) {
            m_PrayerTimes.setAsrMethod(1);
        } else {
            m_PrayerTimes.setAsrMethod(0);
        }

        // All seven offsets are zero, so the calculator's times are used unshifted.
        int[] offsets = {0, 0, 0, 0, 0, 0, 0};
        m_PrayerTimes.setOffsets(offsets);

        // UTC offset in hours, keeping half-hour and quarter-hour zones
        double timezone = (Calendar.getInstance().getTimeZone().getOffset(Calendar.getInstance().getTimeInMillis())) / (1000.0 * 60 * 60);

        // The day is moved forward by one before calculating, so this method always describes
        // tomorrow regardless of dayOffset.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        Date dateTime = calendar.getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(calendar.getTimeInMillis());
        dateTime = cal.getTime();
        // The timezone is the device's current UTC offset in hours, including daylight saving: an
        // offset of 19,800,000 ms gives 19,800,000 / 3,600,000 = 5.5.
        ArrayList prayerTimes = m_PrayerTimes.getPrayerTimes(calendar, mLatitude, mLongitude, timezone);

        // The calculator's list is read back through its toString, which for an ArrayList looks
        // like "[a, b, c, ...]"; splitting on commas leaves a leading space on every piece after
        // the first, so the stored times may begin with a space.
        try {

            String getFajr = context.getResources().getString(R.string.fajr);
            String getSunrise = context.getResources().getString(R.string.sunrise);
            String getDuhr = context.getResources().getString(R.string.dhuhr);
            String getAsr = context.getResources().getString(R.string.asr);
            String getMaghrib = context.getResources().getString(R.string.maghrib);
            String getIsha = context.getResources().getString(R.string.isha);
            // Index 0 carries the opening "[" and the last piece used carries the closing "]",
            // which is why only those two get a replace; a time string containing a comma would
            // shift every later index.
            String[] arrayOfTimes = prayerTimes.toString().split(",");
            String fajrTimes = arrayOfTimes[0].replace("[", "");
            PrayerTime fajrtime = new PrayerTime();
            fajrtime.setName(getFajr);
            fajrtime.setTime(fajrTimes);
            arrayList.add(fajrtime);
            String rising = arrayOfTimes[1];
            PrayerTime sunrisetimevar = new PrayerTime();
            sunrisetimevar.setName(getSunrise);
            sunrisetimevar.setTime(rising);
            arrayList.add(sunrisetimevar);
            String duhrTimes = arrayOfTimes[2];
            PrayerTime dhuhrtime = new PrayerTime();
            dhuhrtime.setName(getDuhr);
            dhuhrtime.setTime(duhrTimes);
            arrayList.add(dhuhrtime);

            String asrTimes = arrayOfTimes[3];
            PrayerTime asrtime = new PrayerTime();
            asrtime.setName(getAsr);
            asrtime.setTime(asrTimes);
            arrayList.add(asrtime);
            String maghribTimes = arrayOfTimes[4];
            PrayerTime maghribtime = new PrayerTime();
            maghribtime.setName(getMaghrib);
            maghribtime.setTime(maghribTimes);
            arrayList.add(maghribtime);
            // Isha is read from index 6 and index 5 is passed over, so the calculator's list must
            // have at least seven entries or this throws and the list ends after Maghrib.
            String ishaTimes = arrayOfTimes[6];
            String ishaTimesString = ishaTimes.replace("]", "");
            PrayerTime ishatime = new PrayerTime();
            ishatime.setName(getIsha);
            ishatime.setTime(ishaTimesString);
            arrayList.add(ishatime);


        } catch (Exception exception) {

        }

        // Returns the possibly partial list; an empty list means even the Fajr step failed.
        return arrayList;
    }

    /**
     * Configures the shared ImageLoader once; it must run before displayImage in onCreate, which
     * uses the singleton.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // Disk cache limit of 50 MiB, that is 50 × 1024 × 1024 = 52,428,800 bytes; files are named
        // by MD5 hash and the newest queued task loads first.
        config.diskCacheSize(50 * 1024 * 1024);
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        ImageLoader.getInstance().init(config.build());
    }

    /**
     * Returns true only when Play services report success (code 0); otherwise it shows the
     * library's error dialog and returns false.
     */
    public static boolean checkPlayServices(Context context) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // 0 means the services are available
        if (resultCode != 0) {
            // The context is cast to Activity for the dialog, so callers must pass an Activity, as
            // onResume does.
            GoogleApiAvailability.getInstance().getErrorDialog((Activity) context, resultCode, 2).show();
            return false;
        }
        return true;
    }

    /**
     * Fills the static prayerTimes list for today plus dayOffset and writes the Hijri date, the
     * Gregorian date and the next-prayer text into the static views. It needs Prefs already
     * initialised, the static views bound and prayerTimes non-null, all of which onCreate provides
     * before any caller reaches it.
     */
    public static void updatePrayerTimesView(Context context, double mLatitude, double
            mLongitude) {

        // Uses format 0 because the next-prayer search below splits each time on ":" into hours
        // and minutes.
        PrayerTimeCalculator m_PrayerTimes = new PrayerTimeCalculator();
        m_PrayerTimes.setTimeFormat(0);
        /* ================== Calculation Method ================== */
        String prayerTimeName = Prefs.getString("prayer_time", "");
        if (!prayerTimeName.equals("")) {
            if (prayerTimeName.contains("Karachi")) {
                m_PrayerTimes.setCalculationMethod(1);
            } else if (prayerTimeName.contains("Egypt")) {
                m_PrayerTimes.setCalculationMethod(5);
            } else if (prayerTimeName.contains("ISNA")) {
                m_PrayerTimes.setCalculationMethod(2);
            } else if (prayerTimeName.contains("Jafari")) {
                m_PrayerTimes.setCalculationMethod(0);
            } else if (prayerTimeName.contains("Makkah")) {
                m_PrayerTimes.setCalculationMethod(4);
            } else if (prayerTimeName.contains("Tehran")) {
                m_PrayerTimes.setCalculationMethod(7);
            } else if (prayerTimeName.contains("MWL")) {
                m_PrayerTimes.setCalculationMethod(3);
            }
        } else {
            m_PrayerTimes.setCalculationMethod(4);
        }
        Log.d("CalcMethod", "" + prayerTimeName);
        /* ================== High Latitude Rule ================== */
        String highLatitudeName = Prefs.getString("Dialog__Hight_lat", "");
        // The high-latitude and Asr choices use the same rules as getPrayerTimes, so a change to
        // one copy must be repeated in the other two methods.
        if (!highLatitudeName.equals("") && !highLatitudeName.contains("AngleBased")) {
            if (highLatitudeName.contains("None")) {
                m_PrayerTimes.setHighLatsMethod(0);
            } else if (highLatitudeName.contains("MidNight")) {
                m_PrayerTimes.setHighLatsMethod(1);
            } else if (highLatitudeName.contains("OneSeventh")) {
                m_PrayerTimes.setHighLatsMethod(2);
            }
        } else {
            m_PrayerTimes.setHighLatsMethod(3);
        }
        Log.d("Dialog__Hight_lat", "" + highLatitudeName);
        String asrCalculation = Prefs.getString("Dialog_Asr", "");
        if (!asrCalculation.equals("") && asrCalculation.contains("Hanafi")) {
            m_PrayerTimes.setAsrMethod(1);
        } else {
            m_PrayerTimes.setAsrMethod(0);
        }
        Log.d("Dialog_Asr", "" + asrCalculation);
        // All seven offsets are zero, so no prayer time is shifted.
        int[] offsets = {0, 0, 0, 0, 0, 0, 0};
        m_PrayerTimes.setOffsets(offsets);

        // UTC offset in hours, keeping half-hour and quarter-hour zones
        double mTimezone = (Calendar.getInstance().getTimeZone().getOffset(Calendar.getInstance().getTimeInMillis())) / (1000.0 * 60 * 60);
        Log.d("timezone", "" + mTimezone);

        // Hijri date is written first and independently; any exception here is swallowed so the
        // Gregorian date and prayer times below still update.
        try {

            // Stored strings map to a day adjustment: "1" gives 1, "2" gives 2, "-11" gives -1,
            // "-22" gives -2, and any other value, or none, gives 0.
            String daysDif = Prefs.getString("days", "");
            final int dayNumbr;
            if (!daysDif.equals("")) {

                if (daysDif.equals("1")) {
                    dayNumbr = 1;
                } else if (daysDif.equals("2")) {
                    dayNumbr = 2;
                } else if (daysDif.equals("-11")) {
                    dayNumbr = -1;
                } else if (daysDif.equals("-22")) {
                    dayNumbr = -2;
                } else {
                    daysDif.equals("0");
                    dayNumbr = 0;
                }
            } else {
                dayNumbr = 0;
            }

            //Instantiate an IslamicCalendar object
            IslamicCalendar cc = new IslamicCalendar();

            //Get year, month name and day from an IslamicCalendar object
            int year = cc.get(IslamicCalendar.YEAR);
            // The month name is requested in English whatever the app language, while the day and
            // year are plain numbers.
            String monthName = cc.getDisplayName(Calendar.MONTH,
                    Calendar.LONG, Locale.ENGLISH);
            int day = cc.get(IslamicCalendar.DAY_OF_MONTH);

            //Print out the current Islamic (Hijri) date
            hijri_date.setText((day + dayNumbr) + " " + monthName + " " + year);

        } catch (Exception ex) {

        }

        // add the day offset to the current date
        Calendar calendar = Calendar.getInstance();
        // Uses dayOffset so the Gregorian date and the times describe the same day; with offset 0
        // this is today, unlike getPrayerTimes which always uses tomorrow.
        calendar.add(Calendar.DATE, MainActivity_newactivity.dayOffset);
        Date dateTime = calendar.getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(calendar.getTimeInMillis());
        dateTime = cal.getTime();
        // The date text is assembled from four separately formatted parts: full weekday name,
        // two-digit day, short month name and four-digit year, joined by single spaces.
        CharSequence dateFormat = DateFormat.format("EEEE", dateTime);
        CharSequence dateFormat1 = DateFormat.format("dd", dateTime);
        CharSequence dateFormat2 = DateFormat.format("MMM", dateTime);
        CharSequence dateFormat3 = DateFormat.format("yyyy", dateTime);
        Log.d("cgetTime", "" + dateTime);
        date.setText(dateFormat + " " + dateFormat1 + " " + dateFormat2 + " " + dateFormat3);

        // Same calendar as the date shown above, so the times and the date text always agree.
        ArrayList prayerTimes = m_PrayerTimes.getPrayerTimes(calendar, mLatitude, mLongitude, mTimezone);
        try {
            Log.d("Calendar", "" + calendar);
            // Clearing the shared list means another screen reading it during this call can see it
            // partly filled; if parsing fails below, the list keeps only the entries added before
            // the failure.
            MainActivity_newactivity.prayerTimes.clear();
            String getFajr = context.getResources().getString(R.string.fajr);
            String getSunrise = context.getResources().getString(R.string.sunrise);
            String getDuhr = context.getResources().getString(R.string.dhuhr);
            String getAsr = context.getResources().getString(R.string.asr);
            String getMaghrib = context.getResources().getString(R.string.maghrib);
            String getIsha = context.getResources().getString(R.string.isha);
            // Same toString and comma split as getPrayerTimes, so pieces after the first carry a
            // leading space that the trim calls below remove before parsing.
            String[] arrayOfTimes = prayerTimes.toString().split(",");
            String fajrTimes = arrayOfTimes[0].replace("[", "");
            PrayerTime fajrtime = new PrayerTime();
            fajrtime.setName(getFajr);
            fajrtime.setTime(fajrTimes);
            MainActivity_newactivity.prayerTimes.add(fajrtime);
            String rising = arrayOfTimes[1];
            PrayerTime sunrisetimevar = new PrayerTime();
            sunrisetimevar.setName(getSunrise);
            sunrisetimevar.setTime(rising);
            MainActivity_newactivity.prayerTimes.add(sunrisetimevar);
            String duhrTimes = arrayOfTimes[2];
            PrayerTime dhuhrtime = new PrayerTime();
            dhuhrtime.setName(getDuhr);
            dhuhrtime.setTime(duhrTimes);
            MainActivity_newactivity.prayerTimes.add(dhuhrtime);

            String asrTimes = arrayOfTimes[3];
            PrayerTime asrtime = new PrayerTime();
            asrtime.setName(getAsr);
            asrtime.setTime(asrTimes);
            MainActivity_newactivity.prayerTimes.add(asrtime);
            String maghribTimes = arrayOfTimes[4];
            PrayerTime maghribtime = new PrayerTime();
            maghribtime.setName(getMaghrib);
            maghribtime.setTime(maghribTimes);
            MainActivity_newactivity.prayerTimes.add(maghribtime);
            String ishaTimes = arrayOfTimes[6];
            String ishaTimesString = ishaTimes.replace("]", "");
            PrayerTime ishatime = new PrayerTime();
            ishatime.setName(getIsha);
            ishatime.setTime(ishaTimesString);
            MainActivity_newactivity.prayerTimes.add(ishatime);

            // Current time is turned into minutes after midnight so it can be compared with each
            // prayer; for example 14:05 becomes 14 × 60 + 5 = 845.
            Calendar now = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            String current_time = simpleDateFormat.format(now.getTime()); //formatted time as string
            String hours = current_time.split(":")[0]; //fetching hour fom string result
            String minutes = current_time.split(":")[1];
            // Only the hour is multiplied by 60; an hour of 0 skips the multiply, which gives the
            // same result, so 00:40 becomes 40.
            int int_hour = Integer.parseInt(hours.trim());
            //converting to minutes
            if (int_hour > 0) {
                int_hour = int_hour * 60;
            }
            // Uses the device clock, not the shown day, so with a non-zero dayOffset the next
            // prayer is still chosen against the current time of day.
            int conevert_current_time = (int_hour + Integer.parseInt(minutes.trim()));

            String hoursS;
            String minuteS;
            // Fajr at index 0 is parsed the same way; a time that does not split into hours and
            // minutes throws here and the catch below leaves the next-prayer views unchanged.
            hoursS = ((PrayerTime) MainActivity_newactivity.prayerTimes.get(0)).getTime().split(":")[0];
            minuteS = ((PrayerTime) MainActivity_newactivity.prayerTimes.get(0)).getTime().split(":")[1];

            int fajar_hour = Integer.parseInt(hoursS.trim());
            if (fajar_hour > 0) {
                fajar_hour = fajar_hour * 60;
            }
            int convert_fajar_time = (fajar_hour + Integer.parseInt(minuteS.trim()));


            // Prayers are checked in order Fajr, Dhuhr, Asr, Maghrib, Isha (indexes 0, 2, 3, 4,
            // 5), skipping Sunrise at 1; the first whose minutes exceed the current minutes is
            // shown. At 845 with Dhuhr at 780 and Asr at 975, Asr is picked.
            if (conevert_current_time < convert_fajar_time) {

                // Writes the time text into nextPrayerNameView and the prayer name into
                // getNextPrayerTimeView; every branch below follows the same pairing.
                nextPrayerNameView.setText(((PrayerTime) MainActivity_newactivity.prayerTimes.get(0)).getTime());
                getNextPrayerTimeView.setText(((PrayerTime) MainActivity_newactivity.prayerTimes.get(0)).getName());

            } else {
                // Reached only when the current minute is at or after Fajr.
                String hours2 = ((PrayerTime) MainActivity_newactivity.prayerTimes.get(2)).getTime().split(":")[0];
                String minu2 = ((PrayerTime) MainActivity_newactivity.prayerTimes.get(2)).getTime().split(":")[1];

                int dhuhar_hour = Integer.parseInt(hours2.trim());
                //converting to minute
                if (dhuhar_hour > 0) {
                    dhuhar_hour = dhuhar_hour * 60;
                }
                int convert_dhuhar_time = (dhuhar_hour + Integer.parseInt(minu2.trim()));

                if (conevert_current_time < convert_dhuhar_time) {

                    nextPrayerNameView.setText(((PrayerTime) MainActivity_newactivity.prayerTimes.get(2)).getTime());
                    getNextPrayerTimeView.setText(((PrayerTime) MainActivity_newactivity.prayerTimes.get(2)).getName());

                } else {
                    // Reached only when the current minute is at or after Dhuhr.
                    String hours3 = ((PrayerTime) MainActivity_newactivity.prayerTimes.get(3)).getTime().split(":")[0];
                    String minu3 = ((PrayerTime) MainActivity_newactivity.prayerTimes.get(3)).getTime().split(":")[1];

                    int assar_hour = Integer.parseInt(hours3.trim());
                    //converting to minute
                    if (assar_hour > 0) {
                        assar_hour = assar_hour * 60;
                    }
                    int convert_assar_time = (assar_hour + Integer.parseInt(minu3.trim()));

                    if (conevert_current_time < convert_assar_time) {

                        nextPrayerNameView.setText(((PrayerTime) MainActivity_newactivity.prayerTimes.get(3)).getTime());
                        getNextPrayerTimeView.setText(((PrayerTime) MainActivity_newactivity.prayerTimes.get(3)).getName());

                    } else {

                        // Reached only when the current minute is at or after Asr.
                        String hours4 = ((PrayerTime) MainActivity_newactivity.prayerTimes.get(4)).getTime().split(":")[0];
                        String minu4 = ((PrayerTime) MainActivity_newactivity.prayerTimes.get(4)).getTime().split(":")[1];

                        int magrib_hour = Integer.parseInt(hours4.trim());
                        //converting to minute
                        if (magrib_hour > 0) {
                            magrib_hour = magrib_hour * 60;
                        }
                        int convert_Magrib_time = (magrib_hour + Integer.parseInt(minu4.trim()));

                        if (conevert_current_time < convert_Magrib_time) {

                            nextPrayerNameView.setText(((PrayerTime) MainActivity_newactivity.prayerTimes.get(4)).getTime());
                            getNextPrayerTimeView.setText(((PrayerTime) MainActivity_newactivity.prayerTimes.get(4)).getName());

                        } else {

                            // Reached only when the current minute is at or after Maghrib.
                            String hours5 = ((PrayerTime) MainActivity_newactivity.prayerTimes.get(5)).getTime().split(":")[0];
                            String minu5 = ((PrayerTime) MainActivity_newactivity.prayerTimes.get(5)).getTime().split(":")[1];

                            int isha_hour = Integer.parseInt(hours5.trim());
                            if (isha_hour > 0) {
                                isha_hour = isha_hour * 60;
                            }
                            int convert_isha_time = (isha_hour + Integer.parseInt(minu5.trim()));

                            // Strictly before Isha shows Isha; strictly after wraps round to this
                            // list's Fajr. When the current minute equals Isha exactly, neither
                            // branch runs and both views keep their earlier text.
                            if (conevert_current_time < convert_isha_time) {

                                nextPrayerNameView.setText(((PrayerTime) MainActivity_newactivity.prayerTimes.get(5)).getTime());
                                getNextPrayerTimeView.setText(((PrayerTime) MainActivity_newactivity.prayerTimes.get(5)).getName());

                            } else if (conevert_current_time > convert_isha_time) {

                                nextPrayerNameView.setText(((PrayerTime) MainActivity_newactivity.prayerTimes.get(0)).getTime());
                                getNextPrayerTimeView.setText(((PrayerTime) MainActivity_newactivity.prayerTimes.get(0)).getName());
                            }
                        }
                    }
                }
            }

            Log.d("current_time", "" + conevert_current_time);


        } catch (Exception ex) {

            // Any parse or index failure in the list building or comparisons ends up here and is
            // only logged.
            Log.d("time123", ex.toString());
        }

    }

    /**
     * Fills the static loadedPrayerTimes list for today plus dayOffset using fixed English names
     * and time format 1; it writes no views. Prefs must already be initialised and the list
     * non-null, both done by onCreate.
     */
    public static void loadPrayerTimesList(double mLatitude, double mLongitude) {

        PrayerTimeCalculator m_PrayerTimes = new PrayerTimeCalculator();
        // Format 1 differs from the format the on-screen view uses, so the two static lists can
        // hold the same times written differently.
        m_PrayerTimes.setTimeFormat(1);
        /* ================== Calculation Method ================== */
        String prayerTimeName = Prefs.getString("prayer_time", "");
        if (!prayerTimeName.equals("")) {
            if (prayerTimeName.contains("Karachi")) {
                m_PrayerTimes.setCalculationMethod(1);
            } else if (prayerTimeName.contains("Egypt")) {
                m_PrayerTimes.setCalculationMethod(5);
            } else if (prayerTimeName.contains("ISNA")) {
                m_PrayerTimes.setCalculationMethod(2);
            } else if (prayerTimeName.contains("Jafari")) {
                m_PrayerTimes.setCalculationMethod(0);
            } else if (prayerTimeName.contains("Makkah")) {
                m_PrayerTimes.setCalculationMethod(4);
            } else if (prayerTimeName.contains("Tehran")) {
                m_PrayerTimes.setCalculationMethod(7);
            } else if (prayerTimeName.contains("MWL")) {
                m_PrayerTimes.setCalculationMethod(3);
            }
        } else {
            m_PrayerTimes.setCalculationMethod(4);
        }
        /* ================== High Latitude Rule ================== */
        String highLatitudeName = Prefs.getString("Dialog__Hight_lat", "");
        if (!highLatitudeName.equals("") && !highLatitudeName.contains("AngleBased")) {
            if (highLatitudeName.contains("None")) {
                m_PrayerTimes.setHighLatsMethod(0);
            } else if (highLatitudeName.contains("MidNight")) {
                m_PrayerTimes.setHighLatsMethod(1);
            } else if (highLatitudeName.contains("OneSeventh")) {
                m_PrayerTimes.setHighLatsMethod(2);
            }
        } else {
            m_PrayerTimes.setHighLatsMethod(3);
        }
        Log.d("Dialog__Hight_lat", "" + highLatitudeName);
        String asrCalculation = Prefs.getString("Dialog_Asr", "");
        if (!asrCalculation.equals("") && asrCalculation.contains("Hanafi")) {
            m_PrayerTimes.setAsrMethod(1);
        } else {
            m_PrayerTimes.setAsrMethod(0);
        }

        int[] offsets = {0, 0, 0, 0, 0, 0, 0};
        m_PrayerTimes.setOffsets(offsets);

        // UTC offset in hours, keeping half-hour and quarter-hour zones
        double mTimezone = (Calendar.getInstance().getTimeZone().getOffset(Calendar.getInstance().getTimeInMillis())) / (1000.0 * 60 * 60);
        // add the day offset to the current date
        Calendar calendar = Calendar.getInstance();
        // Same day as updatePrayerTimesView uses, so the two lists describe one date.
        calendar.add(Calendar.DATE, dayOffset);

        ArrayList prayerTimes = m_PrayerTimes.getPrayerTimes(calendar, mLatitude, mLongitude, mTimezone);
        // Unlike the other two builders, this part has no try block: a failed split or short list
        // throws to the caller, leaving loadedPrayerTimes cleared or partly filled.
        loadedPrayerTimes.clear();
        String[] arrayOfTimes = prayerTimes.toString().split(",");
        String fajrTimes = arrayOfTimes[0].replace("[", "");
        PrayerTime fajrtime = new PrayerTime();
        // Names are English literals rather than string resources, so this list is not translated.
        fajrtime.setName("Fajr");
        fajrtime.setTime(fajrTimes);
        loadedPrayerTimes.add(fajrtime);
        String rising = arrayOfTimes[1];
        PrayerTime sunrisetimevar = new PrayerTime();
        sunrisetimevar.setName("Sunrise");
        sunrisetimevar.setTime(rising);
        loadedPrayerTimes.add(sunrisetimevar);
        String duhrTimes = arrayOfTimes[2];
        PrayerTime dhuhrtime = new PrayerTime();
        dhuhrtime.setName("Dhuhr");
        dhuhrtime.setTime(duhrTimes);
        loadedPrayerTimes.add(dhuhrtime);

        String asrTimes = arrayOfTimes[3];
        PrayerTime asrtime = new PrayerTime();
        asrtime.setName("Asr");
        asrtime.setTime(asrTimes);
        loadedPrayerTimes.add(asrtime);
        String maghribTimes = arrayOfTimes[4];
        PrayerTime maghribtime = new PrayerTime();
        maghribtime.setName("Maghrib");
        maghribtime.setTime(maghribTimes);
        loadedPrayerTimes.add(maghribtime);
        String ishaTimes = arrayOfTimes[6];
        String ishaTimesString = ishaTimes.replace("]", "");
        PrayerTime ishatime = new PrayerTime();
        ishatime.setName("Isha");
        ishatime.setTime(ishaTimesString);
        loadedPrayerTimes.add(ishatime);

    }

    /**
     * Static helpers write straight into addressView and must run on the UI thread; reverseGeocode
     * posts them through runOnUiThread.
     */
    private static void setAddressText(final String address) {
        addressView.setText(address);

    }

    // Helper function to show no address found message
    private static void showNoAddressFound() {
        addressView.setText("No address found");
    }

    // Helper function to show an error message related to IOException
    private static void showGeocoderIoError() {
        addressView.setText("IOException occurred");
    }

    // Helper function to show an invalid coordinates message
    private static void showInvalidCoordinates() {
        addressView.setText("Invalid latitude or longitude");
    }

    /**
     * Blocking lookup meant for a worker thread; the result and every failure are handed to the UI
     * thread as text in addressView.
     */
    private void reverseGeocode(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(MainActivity_newactivity.this, Locale.getDefault());
        try {
            // Asks for at most one result; a null or empty list shows the "No address found" text.
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);

            if (addressList != null && !addressList.isEmpty()) {
                StringBuilder addressStringBuilder = new StringBuilder();
                Address address = addressList.get(0);
                // Address lines run from 0 up to and including getMaxAddressLineIndex, each
                // followed by a newline; a result with no lines (index -1) skips the loop.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    addressStringBuilder.append(address.getAddressLine(i)).append("\n");
                }
                // The locality is added after the lines even when it repeats them; a missing
                // locality appends the text "null".
                addressStringBuilder.append(address.getLocality()).append("\t");

                final String addressText = addressStringBuilder.toString();

                // Update UI on the main thread
                runOnUiThread(() -> setAddressText(addressText));
            } else {
                // Update UI on the main thread
                runOnUiThread(() -> showNoAddressFound());
            }

        } catch (IOException e) {
            // I/O failures, such as an unreachable geocoding service, show the generic IOException
            // text.
            e.printStackTrace();
            // Update UI on the main thread
            runOnUiThread(() -> showGeocoderIoError());
        } catch (IllegalArgumentException e) {
            // Thrown by Geocoder for latitude outside -90..90 or longitude outside -180..180,
            // shown as the invalid-coordinates text.
            e.printStackTrace();
            // Update UI on the main thread
            runOnUiThread(() -> showInvalidCoordinates());
        }
    }

    /**
     * Signature takes a View so it can be passed as a method reference to setOnClickListener in
     * onCreate.
     */
    private void openLanguageSelect(View view) {
        startActivity(new Intent(this, SelectLanguageActivity.class));

    }

    /**
     * Gives the typewriter loop in onCreate access to the private view field from inside its
     * anonymous Runnable.
     */
    static TypeWriter_newactivity getTypeWriter(MainActivity_newactivity mainActivity_newactivity) {
        return mainActivity_newactivity.mTypeWriterTxtView;
    }

    /**
     * Opens the store listing through the market: scheme; when no app handles it, startActivity
     * throws and a short error toast is shown instead.
     */
    private void openPlayStore() {
        try {
            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(this, R.string.error_occurred, Toast.LENGTH_SHORT).show();
        }
    }

    // Helper function to share the app
    public static void shareApp(Context context) {
        // Shares the ramasan_message string followed by a store web link built from the package
        // name, as plain text through the system share chooser.
        final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.ramasan_message) + " https://play.google.com/store/apps/details?id=" + appPackageName);
        sharingIntent.setType("text/plain");
        context.startActivity(sharingIntent);
    }

    /**
     * Static entry point used by the exit dialog's Rate button to reach the private openPlayStore.
     */
    static void rateApp(MainActivity_newactivity mainActivity_newactivity) {
        mainActivity_newactivity.openPlayStore();
    }

    /**
     * Starts a worker thread for the address lookup; before that it rebinds addressView if it is
     * null and gives up with a log entry if the layout has no address view.
     */
    public void fetchAddress(double latitude, double longitude) {
        if (addressView == null) {
            addressView = (TextView) findViewById(R.id.address_tv);
            if (addressView == null) {
                Log.e("Geocoder", "address_tv is null. Ensure it is defined in the layout and initialized.");
                return;
            }
        }

        // Perform the geocoding in a background thread
        new Thread(() -> reverseGeocode(latitude, longitude)).start();
    }

    /**
     * Publishes the static latitude and longitude to every consumer in a fixed order: save,
     * on-screen times, English list, then address. Callers must set the static position first.
     */
    public void refreshLocation() {
        Prefs.init(getApplicationContext());
        // Saved as "latitude//longitude", for example "24.86//67.01"; onCreate splits on "//" to
        // restore it, so both parts must stay in this format.
        Prefs.putString("location", MainActivity_newactivity.latitude + "//" + MainActivity_newactivity.longitude);
        // Uses the application context for resources; the views written are the static ones bound
        // in onCreate.
        updatePrayerTimesView(getApplicationContext(), MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);
        loadPrayerTimesList(MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);
        fetchAddress(MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);
    }

    /**
     * Starts a worker thread that every 3 seconds posts a check to the main-thread handler until
     * keepChecking becomes false. Each call starts a new thread, so callers must avoid overlapping
     * loops; onResume sets keepChecking back to true before restarting.
     */
    public void startLocationPolling() {
        // Poll for a location fix on a background thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread itself never reads location; it only schedules work, so all
                // LocationHelper calls and view updates happen on the UI thread.
                while (keepChecking) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Without a fix, a new LocationHelper is created and read again; a
                            // reading still at 0 latitude keeps the loop going.
                            if (savedLatitude == 0) {
                                locationHelper = new LocationHelper(MainActivity_newactivity.this);
                                savedLatitude = locationHelper.getLatitude();
                                savedLongitude = locationHelper.getLongitude();
                            } else {
                                // With a fix, the position becomes the shared one and the whole
                                // screen refreshes once.
                                MainActivity_newactivity.latitude = savedLatitude;
                                MainActivity_newactivity.longitude = savedLongitude;
                                refreshLocation();
                                pb.setVisibility(View.GONE);
                                // Stops the loop after the current sleep; the thread may already
                                // have posted one more check, which then finds a fix and refreshes
                                // again.
                                keepChecking = false;
                            }
                        }
                    });
                    // Sleep for 3 seconds before the next iteration
                    try {
                        // Three-second gap between checks; an interrupt is only printed and the
                        // loop continues while keepChecking is true.
                        Thread.sleep(3000); // 3000 milliseconds = 3 seconds
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Entry point from onCreate: it needs the pb view in the layout, and when location is turned
     * off it only shows the GPS dialog and starts no polling.
     */
    public void checkLocationAndLoad() {
        pb = findViewById(R.id.pb);
        locationHelper = new LocationHelper(this);

        if (locationHelper.isLocationAvailable()) {
            // Polling starts before the direct read, so even when the read below already yields a
            // fix, the loop's first posted check is what publishes it.
            if (savedLatitude == 0) {
                startLocationPolling();
                locationHelper = new LocationHelper(this);
                savedLatitude = locationHelper.getLatitude();
                savedLongitude = locationHelper.getLongitude();
            } else {
                MainActivity_newactivity.latitude = savedLatitude;
                MainActivity_newactivity.longitude = savedLongitude;
                refreshLocation();
                pb.setVisibility(View.GONE);
                keepChecking = false;
            }
        } else {
            // No polling is started here, so after location is enabled the screen only reloads
            // when needsReload is set and onResume runs.
            locationHelper.showGpsDialog();
        }
    }

    /**
     * Restricted to the Maps app package; if it is missing, the thrown exception is swallowed and
     * nothing opens.
     */
    public void openMosqueMap() {
        try {
            // Coordinates 0,0 with a query asks Maps to search for mosques around the user's own
            // area rather than at a fixed point.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=mosque");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Back press opens a confirm dialog instead of leaving: Yes closes every activity of the task,
     * No dismisses the dialog, and the neutral button opens the store page.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.app_icon);
        builder.setMessage(R.string.confirm_message);

        // Set Cancelable false
        // for when the user clicks on the outside
        // the Dialog Box then it will remain show
        builder.setCancelable(false);

        // Set the positive button with yes name
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When the user click yes button
                // then app will close
                finishAffinity();
            }

        });

        // Set the Negative button with No name
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If user click no
                // then dialog box is canceled.
                dialog.cancel();
            }
        });
        // Rate leaves the dialog up to the system; the app stays open behind the store listing.
        builder.setNeutralButton(R.string.rate, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity_newactivity.rateApp(MainActivity_newactivity.this);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Order matters here: the locale must be set before setContentView so layout strings load in
     * the chosen language, and the static lists and views must exist before checkLocationAndLoad
     * or the saved-location restore can start an update.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // From API 26 the navigation bar is white with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        // Only on API 35 and above, where apps draw edge to edge, the decor view is padded by the
        // system bar insets and the insets are consumed so child views do not pad again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(
                    getWindow().getDecorView(),
                    new OnApplyWindowInsetsListener() {
                        @Override
                        public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                            Insets systemBars = insets.getInsets(
                                    WindowInsetsCompat.Type.systemBars()
                            );
                            ViewCompat.setPaddingRelative(view, systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                            return WindowInsetsCompat.CONSUMED;
                        }
                    }
            );
        }

        // Language code is read from default shared preferences, with "en" when none is stored.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String languagePref = sharedPreferences.getString("user_langu", "en");

        if (languagePref != null) {
            Locale locale = new Locale(languagePref);
            // Changes both the process default locale and this context's resources, so later
            // Locale.getDefault calls, such as the Geocoder's, follow the chosen language.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            Log.d("myTag", locale.toString());
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        }
        // Views are bound only after this; every findViewById above this line would return null.
        setContentView(R.layout.activity_main_newactivity);
        MainActivity_newactivity.hijri_date = findViewById(R.id.hijri_date);
        MainActivity_newactivity.date = findViewById(R.id.date);
        // Both shared lists are created fresh on each onCreate, dropping any entries from an
        // earlier instance of this screen.
        prayerTimes = new ArrayList();
        loadedPrayerTimes = new ArrayList();
        backIcon = findViewById(R.id.back);
        kiblaIcon = findViewById(R.id.kibla_icon);
        nextPrayerNameView = findViewById(R.id.next_prayer_name);
        getNextPrayerTimeView = findViewById(R.id.next_prayer_time);
        ramzanLl = findViewById(R.id.prayer);
        muteButton = findViewById(R.id.mute);
        muteLayout = findViewById(R.id.mute_ll);
        muteText = findViewById(R.id.mute_text);
        duaLl = findViewById(R.id.dua);
        nameAllahLl = findViewById(R.id.nameallah);
        quraanLl = findViewById(R.id.quraan);
        shareLl = findViewById(R.id.share);
        addressView = findViewById(R.id.address_tv);
        prayerLayout = findViewById(R.id.islam);
        kiblaLl = findViewById(R.id.ramazan);
        tasbeehLl = findViewById(R.id.tasbeeh);
        hijriCalenderLayout = findViewById(R.id.hijricalender);
        kalmahLl = findViewById(R.id.six);
        header = findViewById(R.id.header);
        prayertimesText = findViewById(R.id.prayerTimes);
        mosqueLl = findViewById(R.id.nearby_mosque);
        bestRestaurantLl = findViewById(R.id.best_restaurant);
        // Kept for location checks; location itself is read through LocationHelper.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        mTypeWriterTxtView = findViewById(R.id.typeWriterText);
        // A 30 ms delay per character; the typewriter loop below depends on this view being
        // non-null.
        mTypeWriterTxtView.setCharacterDelay(30);

        // Check if the location is enabled on the user's device
        checkLocationAndLoad();
        // Consent info is refreshed before the first interstitial load starts on the next line.
        GdprHelper.updateConsentInfo(this);
        AdManager.loadInterstitial(this);

        // Must run before displayImage below, which uses the configured singleton.
        initImageLoader(this);
        Prefs.init(getApplicationContext());
        animatedImage = (ImageView) findViewById(R.id.image_changer);
        ImageLoader.getInstance().displayImage("drawable://" + R.drawable.a_green, animatedImage);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        // Both fades are added to one set, then the listeners further down restart each fade when
        // the other ends, making the image pulse for as long as the screen lives.
        AnimationSet masterAnimationSet = new AnimationSet(true);
        masterAnimationSet.addAnimation(fadeInAnimation);
        masterAnimationSet.addAnimation(fadeOutAnimation);
        animatedImage.setAnimation(masterAnimationSet);
        // Keeps the banner so onDestroy can destroy it.
        adHolder = AdManager.loadBannerAd(this, findViewById(R.id.banner_container));

        // From API 33, notification permission must be requested at run time; code 100 is the one
        // checked in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
            }
        }

        // Self-reposting loop: each run types the next message, advances i, wraps it from 9 to 0
        // so messages 0..8 repeat, and posts itself again after 10 seconds. It keeps running while
        // the view stays attached.
        mTypeWriterTxtView.post(new Runnable() {
            int i = 0;

            @Override
            public void run() {
                getTypeWriter(MainActivity_newactivity.this).animateText(ramadanMessages[i]);    // Set Text
                getTypeWriter(MainActivity_newactivity.this).animate();     // Start Animating
                i++;
                if (i == 9) {
                    i = 0;
                }
                getTypeWriter(MainActivity_newactivity.this).postDelayed(this, 10000);
            }
        });

        // The shake animation is set to repeat forever with a 500 ms cycle.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.myanimation);
        mTypeWriterTxtView.startAnimation(shake); // starts animation
        shake.setRepeatCount(Animation.INFINITE);
        shake.setDuration(500);

        // Placeholder date in the device's default format; updatePrayerTimesView replaces it once
        // a position is known.
        String currentDateTimeString = java.text.DateFormat.getDateInstance().format(new Date());

        Log.d("date_time", currentDateTimeString);
        date.setText(currentDateTimeString);

        //    ============ Sound Button Status ========== */

        try {

            Prefs.init(getApplicationContext());
            // Defaults to true, so a first run shows the button in its unmuted state with the
            // "MUTE" label.
            SoundStatus = Prefs.getBoolean("sound", true);

            if (SoundStatus) {
                muteButton.setBackgroundResource(R.drawable.ic_unmute);
                muteText.setText("MUTE");

            } else {
                muteButton.setBackgroundResource(R.drawable.ic_mute);
                muteText.setText("UN MUTE");
            }

            /* ================== restore old location ================== */
            String lat_long_str = Prefs.getString("location", "");
            // Restores the last saved "lat//lng" pair so times show at once instead of waiting for
            // a fresh fix; a malformed value throws and is logged by the catch below.
            if (!lat_long_str.equals("")) {
                // Splitting on "//" keeps negative coordinates intact, for example
                // "-33.87//151.21" gives -33.87 and 151.21.
                String[] lat_long = lat_long_str.split("//");
                double mLatitude = Double.parseDouble(lat_long[0]);
                double mLongitude = Double.parseDouble(lat_long[1]);
                MainActivity_newactivity.latitude = mLatitude;
                MainActivity_newactivity.longitude = mLongitude;
                updatePrayerTimesView(getApplicationContext(), mLatitude, mLongitude);
                loadPrayerTimesList(mLatitude, mLongitude);
                // Address lookup runs on its own thread; the other two calls have already written
                // the views.
                fetchAddress(mLatitude, mLongitude);

            }

        } catch (Exception ex) {
            // Any failure here, including a bad saved location, only logs, leaving SoundStatus
            // possibly unset.
            Log.d("SingleTon", ex.toString());
        }
        // ============= Listeners======= */

        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Each fade's end starts the other, so the pair alternates without end.
            @Override
            public void onAnimationEnd(Animation animation) {
                // Fade-in is complete, continue with the fade-out
                animatedImage.startAnimation(fadeOutAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }


        });
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Fade-out is complete, continue with the fade-in
                animatedImage.startAnimation(fadeInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }


        });

        //========= Back Button onClick=======*//
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back-arrow icon opens settings rather than leaving the screen.
                Intent intent = new Intent(MainActivity_newactivity.this, SettingActivity_newactivity.class);
                startActivity(intent);
            }
        });

        /* ================== Language selection onClick ================== */
        kiblaIcon.setOnClickListener(this::openLanguageSelect);

        // Each tile below plays the same 500 ms click animation and acts only when it ends; some
        // tiles show a loaded interstitial first and navigate once it is dismissed or fails to
        // show.
        kiblaLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(MainActivity_newactivity.this, R.anim.button_click);
                view.startAnimation(animation);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The ad path moves on only inside the callback, so the Qibla screen opens
                        // after the ad closes; the callback is registered right after show is
                        // called.
                        if (AdManager.interstitialAd != null) {
                            AdManager.interstitialAd.show(MainActivity_newactivity.this);
                            AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    Prefs.init(getApplicationContext());
                                    String activityName = Prefs.getString("qibla_last_state", "");
                                    // Whatever the stored last state, the target is
                                    // QiblaActivity_newactivity; a non-empty value containing
                                    // neither "qibla_activity" nor "maps_activity" starts no
                                    // screen.
                                    if (!activityName.isEmpty()) {

                                        if (activityName.contains("qibla_activity")) {
                                            Intent in = new Intent(MainActivity_newactivity.this, QiblaActivity_newactivity.class);
                                            startActivity(in);
                                        } else if (activityName.contains("maps_activity")) {

                                            Intent in = new Intent(MainActivity_newactivity.this, QiblaActivity_newactivity.class);
                                            startActivity(in);
                                        }
                                    } else {

                                        Intent in = new Intent(MainActivity_newactivity.this, QiblaActivity_newactivity.class);
                                        startActivity(in);
                                    }
                                    // Clearing the shared ad reference stops it being shown twice;
                                    // a new one is then requested for the next tile.
                                    AdManager.interstitialAd = null; // Mark ad as shown
                                    AdManager.loadInterstitial(MainActivity_newactivity.this); // Preload next ad
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // A failed show follows the same route as a dismissal, so the
                                    // user still reaches the Qibla screen.
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    Prefs.init(getApplicationContext());
                                    String activityName = Prefs.getString("qibla_last_state", "");
                                    if (!activityName.isEmpty()) {

                                        if (activityName.contains("qibla_activity")) {
                                            Intent in = new Intent(MainActivity_newactivity.this, QiblaActivity_newactivity.class);
                                            startActivity(in);
                                        } else if (activityName.contains("maps_activity")) {

                                            Intent in = new Intent(MainActivity_newactivity.this, QiblaActivity_newactivity.class);
                                            startActivity(in);
                                        }
                                    } else {

                                        Intent in = new Intent(MainActivity_newactivity.this, QiblaActivity_newactivity.class);
                                        startActivity(in);
                                    }
                                    AdManager.interstitialAd = null; // Mark ad as shown
                                    AdManager.loadInterstitial(MainActivity_newactivity.this); // Preload next ad
                                }
                            });
                        } else {
                            // With no ad ready, navigation happens at once and a load is started
                            // so the next tap may have an ad.
                            Prefs.init(getApplicationContext());
                            String activityName = Prefs.getString("qibla_last_state", "");
                            if (!activityName.isEmpty()) {

                                if (activityName.contains("qibla_activity")) {
                                    Intent in = new Intent(MainActivity_newactivity.this, QiblaActivity_newactivity.class);
                                    startActivity(in);
                                } else if (activityName.contains("maps_activity")) {

                                    Intent in = new Intent(MainActivity_newactivity.this, QiblaActivity_newactivity.class);
                                    startActivity(in);
                                }
                            } else {

                                Intent in = new Intent(MainActivity_newactivity.this, QiblaActivity_newactivity.class);
                                startActivity(in);
                            }
                            // The ad reference is already null on this path, so only a new load is
                            // needed.
                            AdManager.loadInterstitial(MainActivity_newactivity.this);
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


            }
        });

        // Opens the Hijri calendar screen, with the same optional-ad flow as the Qibla tile.
        hijriCalenderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(MainActivity_newactivity.this, R.anim.button_click);
                view.startAnimation(animation);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Both ad callbacks open the calendar and then reset and reload the ad.
                        if (AdManager.interstitialAd != null) {
                            AdManager.interstitialAd.show(MainActivity_newactivity.this);
                            AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    Intent _intent = new Intent(MainActivity_newactivity.this, MainActivity.class);
                                    startActivity(_intent);

                                    AdManager.interstitialAd = null; // Mark ad as shown
                                    AdManager.loadInterstitial(MainActivity_newactivity.this); // Preload next ad
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    Intent _intent = new Intent(MainActivity_newactivity.this, MainActivity.class);
                                    startActivity(_intent);

                                    AdManager.interstitialAd = null; // Mark ad as shown
                                    AdManager.loadInterstitial(MainActivity_newactivity.this); // Preload next ad
                                }
                            });
                        } else {
                            Intent _intent = new Intent(MainActivity_newactivity.this, MainActivity.class);
                            startActivity(_intent);

                            AdManager.loadInterstitial(MainActivity_newactivity.this);
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        // Kalimah tile opens its screen straight after the click animation, with no ad.
        kalmahLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Animation animation = AnimationUtils.loadAnimation(MainActivity_newactivity.this, R.anim.button_click);
                view.startAnimation(animation);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Navigation waits for the animation to end, so a second tap during those
                        // 500 ms restarts the animation and its listener.
                        Intent intent = new Intent(MainActivity_newactivity.this, KalmaActivity_main.class);
                        startActivity(intent);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });
        // Opens the prayer times screen behind the optional ad; the prayertimesText link further
        // down does the same.
        prayerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                Animation animation = AnimationUtils.loadAnimation(MainActivity_newactivity.this, R.anim.button_click);
                view.startAnimation(animation);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (AdManager.interstitialAd != null) {
                            AdManager.interstitialAd.show(MainActivity_newactivity.this);
                            AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    Intent intent = new Intent(MainActivity_newactivity.this, Prayertime_newactivity.class);
                                    startActivity(intent);

                                    AdManager.interstitialAd = null; // Mark ad as shown
                                    AdManager.loadInterstitial(MainActivity_newactivity.this); // Preload next ad
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    Intent intent = new Intent(MainActivity_newactivity.this, Prayertime_newactivity.class);
                                    startActivity(intent);

                                    AdManager.interstitialAd = null; // Mark ad as shown
                                    AdManager.loadInterstitial(MainActivity_newactivity.this); // Preload next ad
                                }
                            });
                        } else {
                            Intent intent = new Intent(MainActivity_newactivity.this, Prayertime_newactivity.class);
                            startActivity(intent);

                            AdManager.loadInterstitial(MainActivity_newactivity.this);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        // Tasbeeh tile opens its screen directly after the animation, with no ad.
        tasbeehLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                Animation animation = AnimationUtils.loadAnimation(MainActivity_newactivity.this, R.anim.button_click);
                view.startAnimation(animation);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        Intent intent = new Intent(MainActivity_newactivity.this, Tasbeeh_new.class);
                        startActivity(intent);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        // Opens the Quran screen behind the optional ad.
        quraanLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                Animation animation = AnimationUtils.loadAnimation(MainActivity_newactivity.this, R.anim.button_click);
                view.startAnimation(animation);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        if (AdManager.interstitialAd != null) {
                            AdManager.interstitialAd.show(MainActivity_newactivity.this);
                            AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    Intent intent = new Intent(MainActivity_newactivity.this, MainActivity_quran_newclass.class);
                                    startActivity(intent);

                                    AdManager.interstitialAd = null; // Mark ad as shown
                                    AdManager.loadInterstitial(MainActivity_newactivity.this); // Preload next ad
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    Intent intent = new Intent(MainActivity_newactivity.this, MainActivity_quran_newclass.class);
                                    startActivity(intent);

                                    AdManager.interstitialAd = null; // Mark ad as shown
                                    AdManager.loadInterstitial(MainActivity_newactivity.this); // Preload next ad
                                }
                            });
                        } else {
                            Intent intent = new Intent(MainActivity_newactivity.this, MainActivity_quran_newclass.class);
                            startActivity(intent);

                            AdManager.loadInterstitial(MainActivity_newactivity.this);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        // Searches Maps for halal restaurants near the user, using the same 0,0 query form as
        // openMosqueMap.
        bestRestaurantLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                Animation animation = AnimationUtils.loadAnimation(MainActivity_newactivity.this, R.anim.button_click);
                view.startAnimation(animation);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {


                        // The query text holds a space; Uri.parse keeps it as given and Maps reads
                        // it as the search words.
                        Uri gmmIntentUri = Uri.parse("geo:0,0?q=halal restaurants");
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        mapIntent.setPackage("com.google.android.apps.maps");
                        startActivity(mapIntent);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        // Defers to openMosqueMap once the animation ends.
        mosqueLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                Animation animation = AnimationUtils.loadAnimation(MainActivity_newactivity.this, R.anim.button_click);
                view.startAnimation(animation);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {


                        // Any failure to open Maps is swallowed inside openMosqueMap.
                        openMosqueMap();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        // Shares the app link once the animation ends.
        shareLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                Animation animation = AnimationUtils.loadAnimation(MainActivity_newactivity.this, R.anim.button_click);
                view.startAnimation(animation);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {


                        // Passes the activity so the share intent starts from an activity context.
                        shareApp(MainActivity_newactivity.this);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        // Text link to the prayer times screen, with the same ad flow as the prayer tile.
        prayertimesText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                Animation animation = AnimationUtils.loadAnimation(MainActivity_newactivity.this, R.anim.button_click);
                view.startAnimation(animation);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (AdManager.interstitialAd != null) {
                            AdManager.interstitialAd.show(MainActivity_newactivity.this);
                            AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();

                                    Intent intent = new Intent(MainActivity_newactivity.this, Prayertime_newactivity.class);
                                    startActivity(intent);

                                    AdManager.interstitialAd = null; // Mark ad as shown
                                    AdManager.loadInterstitial(MainActivity_newactivity.this); // Preload next ad
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    Intent intent = new Intent(MainActivity_newactivity.this, Prayertime_newactivity.class);
                                    startActivity(intent);

                                    AdManager.interstitialAd = null; // Mark ad as shown
                                    AdManager.loadInterstitial(MainActivity_newactivity.this); // Preload next ad
                                }
                            });
                        } else {
                            Intent intent = new Intent(MainActivity_newactivity.this, Prayertime_newactivity.class);
                            startActivity(intent);

                            AdManager.loadInterstitial(MainActivity_newactivity.this);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        // Opens the names list directly after the animation, with no ad.
        nameAllahLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                Animation animation = AnimationUtils.loadAnimation(MainActivity_newactivity.this, R.anim.button_click);
                view.startAnimation(animation);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Intent intent = new Intent(MainActivity_newactivity.this, AllahName_Activity_new.class);
                        startActivity(intent);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        // Opens the dua screen behind the optional ad.
        duaLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                Animation animation = AnimationUtils.loadAnimation(MainActivity_newactivity.this, R.anim.button_click);
                view.startAnimation(animation);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (AdManager.interstitialAd != null) {
                            AdManager.interstitialAd.show(MainActivity_newactivity.this);
                            AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    Intent intent = new Intent(MainActivity_newactivity.this, Dua_newactivity.class);
                                    startActivity(intent);

                                    AdManager.interstitialAd = null; // Mark ad as shown
                                    AdManager.loadInterstitial(MainActivity_newactivity.this); // Preload next ad
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    Intent intent = new Intent(MainActivity_newactivity.this, Dua_newactivity.class);
                                    startActivity(intent);

                                    AdManager.interstitialAd = null; // Mark ad as shown
                                    AdManager.loadInterstitial(MainActivity_newactivity.this); // Preload next ad
                                }
                            });
                        } else {
                            Intent intent = new Intent(MainActivity_newactivity.this, Dua_newactivity.class);
                            startActivity(intent);

                            AdManager.loadInterstitial(MainActivity_newactivity.this);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        // Opens the Ramadan calendar directly after the animation, with no ad.
        ramzanLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                Animation animation = AnimationUtils.loadAnimation(MainActivity_newactivity.this, R.anim.button_click);
                view.startAnimation(animation);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Intent intent = new Intent(MainActivity_newactivity.this, RamzanCalender_Activity.class);
                        startActivity(intent);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        // Toggles sound at once, without waiting for the animation, and saves the new value to the
        // "sound" pref.
        muteLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Animation animation = AnimationUtils.loadAnimation(MainActivity_newactivity.this, R.anim.button_click);
                view.startAnimation(animation);
                animation.setDuration(500);


                // Unboxes SoundStatus, which onCreate loads from Prefs; true means sound is on, so
                // a tap mutes and switches the icon and label.
                if (SoundStatus) {
                    SoundStatus = false;
                    muteText.setText("UN MUTE");
                    Prefs.putBoolean("sound", SoundStatus);
                    muteButton.setBackgroundResource(R.drawable.ic_mute);
                } else {

                    SoundStatus = true;
                    Prefs.putBoolean("sound", SoundStatus);
                    muteButton.setBackgroundResource(R.drawable.ic_unmute);
                    muteText.setText("MUTE");
                }

            }
        });


    }

    /**
     * Releases the banner and stops the polling loop before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        // The banner may be null if ad loading returned none.
        if (adHolder != null) {
            adHolder.destroy();
        }
        // Ends the location polling loop with the screen.
        keepChecking = false;
        super.onDestroy();

    }

    @Override
    public void onPause() {

        super.onPause();

    }

    /**
     * Only request code 100, the notification request from onCreate, is looked at, and only when
     * results are present.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            if (grantResults.length > 0) {
                int notificationPermission = grantResults[0];

            }
        }
    }

    /**
     * Rechecks Play services, restarts polling when needsReload asks for it, resets dayOffset to
     * today and recalculates times from the shared position.
     */
    @Override
    protected void onResume() {

        super.onResume();
        // When Play services are missing, the error dialog from checkPlayServices is shown along
        // with this toast, and polling is not restarted.
        if (checkPlayServices(this)) {
            // needsReload is a static flag set elsewhere. It restarts polling once, even after an
            // earlier fix ended it, and then clears itself.
            if (needsReload) {
                // Cleared before polling starts so a second resume does not start another loop.
                needsReload = false;
                keepChecking = true;
                startLocationPolling();
            }
        } else {

            Toast.makeText(MainActivity_newactivity.this, "Google service are not avalible on this device", Toast.LENGTH_SHORT).show();
        }

        // Any day the user moved to elsewhere is dropped here, so both prayer lists are rebuilt
        // for today.
        MainActivity_newactivity.dayOffset = 0;
        // Skipped until a position exists, so a first launch without a saved location waits for
        // polling.
        if (MainActivity_newactivity.latitude != 0) {

            Prefs.init(getApplicationContext());
            // An empty value or one containing "Time24" refreshes the on-screen view; only a value
            // containing "Time12" rebuilds the English list, and any other value does neither.
            String time_format = Prefs.getString("Dialog_ampm", "");
            if (!time_format.equals("") && !time_format.contains("Time24")) {
                if (time_format.contains("Time12")) {
                    loadPrayerTimesList(MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);
                }
            } else {

                updatePrayerTimesView(this, MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);

            }

        }

    }


}

/*
 * Builds a sehri and iftar timetable for each day of one Hijri month at the coordinates held by
 * MainActivity_newactivity, and shows it in an animated RecyclerView with a banner ad. onCreate
 * applies the saved app language before inflating the layout, creates days, then calls
 * buildCalendar. buildCalendar configures a PrayerTimeCalculator from saved preferences, walks the
 * month day by day filling days with PrayerInfo rows, and hands the list to showCalendar. days
 * must exist before buildCalendar runs, and each call appends a further month to it.
 */
package com.vallaria.quranpro.prayertimes.RamzanCalender;

import app.prayer.PrayerInfo;
import app.prayer.Prefs;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallaria.quranpro.prayertimes.Activities_main.MainActivity_newactivity;
import com.vallaria.quranpro.prayertimes.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.ads.AdManager;
import com.google.android.gms.ads.AdView;
import listeners.OnItemClickListener;
import calendar.islamic.IslamicCalendar;
import app.styleables.PrayerTimeCalculator;

public class RamzanCalender_Activity extends
        AppCompatActivity implements OnItemClickListener {

    RecyclerView recyclerView;
    CalendarAdapter adapter;

    ImageView backButton;

    /**
     * Filled by buildCalendar and shared with CalendarAdapter, which displays this same list.
     */
    public ArrayList days;

    /**
     * Each row fades in over 500 ms while sliding down, in 100 ms, from one parent height above
     * its place; both x offsets are 0, so there is no sideways motion.
     */
    private static AnimationSet createListAnimation()
    {
        AnimationSet set = new AnimationSet(true);

        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(500);
        set.addAnimation(fadeIn);

        Animation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );

        translate.setDuration(100);
        set.addAnimation(translate);

        return set;
    }

    @Override
    public void onItemClick(View view, int index) {

        // The message is the bare index, e.g. "3" for the fourth row.
        Toast.makeText(getApplicationContext(), "" + index, Toast.LENGTH_LONG).show();

    }

    public void showCalendar(ArrayList days) {
        // Replaces the layout manager set in onCreate with a fresh vertical one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CalendarAdapter(this, days);
        recyclerView.setAdapter(adapter);

        AnimationSet set = createListAnimation();

        // The delay is 0.5 times the set's duration, which is its longest child at 500 ms, so row
        // starts are staggered by 250 ms.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        recyclerView.setLayoutAnimation(controller);

        adapter.notifyDataSetChanged();
    }

    public void buildCalendar(double latitude, double longitude){

        // Prefs must be initialised before the getString calls below.
        Prefs.init(getApplicationContext());

        PrayerTimeCalculator prayers = new PrayerTimeCalculator();

        prayers.setTimeFormat(1);
        String prayer_time_string=Prefs.getString("prayer_time","");
        // No saved method and any unlisted name both use 4, the same as "Makkah".
        if(Objects.equals(prayer_time_string, "")){

            prayers.setCalculationMethod(4);
        }
        else
        {
            switch (prayer_time_string) {
                case "Jafari":
                    prayers.setCalculationMethod(0);
                    break;
                case "Karachi":
                    prayers.setCalculationMethod(1);
                    break;
                case "ISNA":
                    prayers.setCalculationMethod(2);
                    break;
                case "MWL":
                    prayers.setCalculationMethod(3);
                    break;
                case "Makkah":
                    prayers.setCalculationMethod(4);
                    break;
                case "Egypt":
                    prayers.setCalculationMethod(5);
                    break;
                case "Tehran":
                    prayers.setCalculationMethod(7);
                    break;
                default:
                    prayers.setCalculationMethod(4);
                    break;
            }
        }

        String higlat = Prefs.getString("Dialog__Hight_lat","");
        // Empty or AngleBased values give method 3. Otherwise the first of None, MidNight or
        // OneSeventh found in the string picks 0, 1 or 2. A value containing none of these leaves
        // the high-latitude method unset here.
        if(!Objects.equals(higlat, "") && !higlat.contains("AngleBased")){
            if(higlat.contains("None")){
                prayers.setHighLatsMethod(0);
            }
            else if(higlat.contains("MidNight")){
                prayers.setHighLatsMethod(1);
            }
            else if(higlat.contains("OneSeventh")){
                prayers.setHighLatsMethod(2);
            }
        }
        else {
            prayers.setHighLatsMethod(3);
        }

        String asr_perspective=Prefs.getString("Dialog_Asr","");
        if (!Objects.equals(asr_perspective, "")) {
            // Any value containing "Hanafi" gives 1; everything else, including an empty value,
            // gives 0.
            if (asr_perspective.contains("Hanafi")) {
                prayers.setAsrMethod(1);
            }
            else {
                prayers.setAsrMethod(0);
            }
        }
        else {
            prayers.setAsrMethod(0);
        }

        Calendar now = Calendar.getInstance();
        TimeZone tz = now.getTimeZone();
        // Offset in hours including DST, e.g. +5:30 gives 5.5; the loop takes it again for each day
        // at noon, so a day after a DST change gets its own offset.
        double timezone = (tz.getOffset(now.getTimeInMillis())) / (1000.0 * 60 * 60);

        IslamicCalendar hCal = new IslamicCalendar();

        // Moves the Hijri calendar to month index SEPTEMBER (8), day 1, keeping its current year;
        // its Gregorian date is read next.
        hCal.set(Calendar.MONTH, Calendar.SEPTEMBER);
        hCal.set(Calendar.DAY_OF_MONTH,1);

        Calendar gCal = new GregorianCalendar();
        gCal.setTime(hCal.getTime());
        int islamicDate = gCal.get(Calendar.DAY_OF_MONTH);
        // The loop runs once per day of that Hijri month.
        int maxHDay = hCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < maxHDay; i++) {
            // GregorianCalendar is lenient, so a day past the month's end rolls over: starting on
            // the 28th of a 30-day month, i = 5 gives day 33, the 3rd of the next month.
            Calendar gCal2 = new GregorianCalendar(gCal.get(Calendar.YEAR), gCal
                    .get(Calendar.MONTH), islamicDate + i);
            timezone = tz.getOffset(gCal2.getTimeInMillis() + 12 * 60 * 60 * 1000L) / (1000.0 * 60 * 60);
            ArrayList prayerTimes = prayers.getPrayerTimes(gCal2, latitude, longitude, timezone);

            String sehri_str = (String) prayerTimes.get(0);
            // Index 0 is taken as sehri and index 4 as iftar.
            String iftar_str = (String) prayerTimes.get(4);

            PrayerInfo info = new PrayerInfo();
            info.setLabel(sehri_str);
            info.setKey(iftar_str);

            // Locale.ENGLISH keeps month abbreviations in English whatever language onCreate set.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            String currentDate = sdf.format(gCal2.getTime());

            info.setValue(currentDate);
            // Reusing hCal converts each Gregorian day back to its Hijri day, month and year,
            // written day-month-year with 1 added to the month.
            hCal.setTime(gCal2.getTime());
            int year = hCal.get(Calendar.YEAR);
            int month = hCal.get(Calendar.MONTH) + 1;
            String islamic_date = hCal.get(Calendar.DAY_OF_MONTH) + "-" + month + "-" + year;
            info.setDetail(islamic_date);
            // Rows accumulate in the field, so a second call would append another month after the
            // first.
            this.days.add(info);
        }

        showCalendar(days);

        Log.d("calender_list", days.toString());
    }


    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.nav));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    ViewCompat.setPaddingRelative(v, bars.left, bars.top, bars.right, bars.bottom);
                    return WindowInsetsCompat.CONSUMED;
                }
            });
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String languageToLoad = prefs.getString("user_langu", "en");
        if (languageToLoad != null) {
            // The locale is applied before setContentView so the layout inflates with that
            // language's resources.
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            Log.d("myTag", locale.toString());
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }
        setContentView(R.layout.activity_ramzancalender_activity);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view_locations);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Must exist before buildCalendar, which adds to it.
        days = new ArrayList();

        // Coordinates are read from static fields of MainActivity_newactivity.
        buildCalendar(MainActivity_newactivity.latitude,MainActivity_newactivity.longitude);

        LinearLayout adContainer = findViewById(R.id.adView);
        // The returned AdView is kept in a field.
        adView = AdManager.loadBannerAd(this, adContainer);

        backButton = findViewById(R.id.bannerBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image closes this screen.
                finish();
            }
        });

    }

}

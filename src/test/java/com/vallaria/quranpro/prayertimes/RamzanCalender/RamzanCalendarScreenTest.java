/*
 * Checks the Ramadan timetable screen, whose rows list each day of the ninth Hijri month with
 * sehri and iftar times. The times are computed for the static latitude and longitude set on
 * MainActivity_newactivity. Tests change the JVM default time zone, which the @After method puts
 * back, and bind chosen rows by hand through the adapter instead of laying the list out. The
 * second test computes iftar times with and without a daylight saving rule to check that each day
 * uses the offset in force on its own date.
 */
package com.vallaria.quranpro.prayertimes.RamzanCalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallaria.quranpro.prayertimes.Activities_main.MainActivity_newactivity;
import com.vallaria.quranpro.prayertimes.R;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calendar.islamic.IslamicCalendar;

@RunWith(RobolectricTestRunner.class)
public class RamzanCalendarScreenTest {

    /**
     * Captured when the test instance is created, before the test changes the default zone.
     */
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void listsEveryDayOfRamadanWithSehriAndIftar() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"));
        // The coordinates are static fields, so they are set before the activity is built.
        MainActivity_newactivity.latitude = 24.86;
        MainActivity_newactivity.longitude = 67.01;
        RamzanCalender_Activity activity = Robolectric.buildActivity(RamzanCalender_Activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_recycler_view_locations);
        int rows = list.getAdapter().getItemCount();
        // A Hijri month has 29 or 30 days, with one row for each.
        assertTrue("rows " + rows, rows == 29 || rows == 30);

        int year = new IslamicCalendar().get(Calendar.YEAR);
        // Only the first and last rows are bound, each into a fresh holder of view type 0;
        // position 0 must read day 1 of month 9 in the current Hijri year.
        for (int position : new int[]{0, rows - 1}) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, position);
            View row = holder.itemView;
            assertEquals((position + 1) + "-9-" + year, text(row, R.id.date));
            String sehri = text(row, R.id.title);
            String iftar = text(row, R.id.srh_medial);
            // Sehri and iftar must each contain a clock time such as 5:07 and must differ;
            // iftarTime holds a two-digit day, a three-letter month and a four-digit year joined
            // by hyphens.
            assertTrue(sehri + " / " + iftar, sehri.matches(".*\\d{1,2}:\\d\\d.*") && iftar.matches(".*\\d{1,2}:\\d\\d.*"));
            assertNotEquals(sehri, iftar);
            assertTrue(text(row, R.id.iftarTime).matches("\\d\\d-[A-Z][a-z]{2}-\\d{4}"));
        }
    }

    @Test
    public void daysAfterADaylightSavingChangeGetTheirOwnOffset() {
        MainActivity_newactivity.latitude = 24.86;
        MainActivity_newactivity.longitude = 67.01;
        // A fixed +5 zone without daylight saving gives the reference iftars for day 1 and day 21.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"));
        String[] plain = iftars(0, 20);
        // The same zone with an hour of daylight saving from the 11th of Ramadan on
        IslamicCalendar hijri = new IslamicCalendar();
        // Calendar.SEPTEMBER is the zero-based ninth month; the 1st of that Hijri month is carried
        // into a Gregorian Calendar in the current zone.
        hijri.set(Calendar.MONTH, Calendar.SEPTEMBER);
        hijri.set(Calendar.DAY_OF_MONTH, 1);
        Calendar start = Calendar.getInstance();
        start.setTime(hijri.getTime());
        // end is the day before Ramadan's 1st and start is its 11th, so the rule saves an hour
        // from day 11 until the end date.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DATE, -1);
        start.add(Calendar.DATE, 10);
        TimeZone.setDefault(new SimpleTimeZone(5 * 3600_000, "GMT+05:00 with DST", start.get(Calendar.MONTH),
                start.get(Calendar.DAY_OF_MONTH), 0, 0, end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH), 0, 0));
        String[] withDst = iftars(0, 20);
        // Day 1 lies before the saving starts, so its iftar is unchanged; day 21 lies inside it,
        // so its iftar must differ.
        assertEquals(plain[0], withDst[0]);
        assertNotEquals(plain[1], withDst[1]);
    }

    /**
     * Builds a new activity in the current default zone and reads the iftar text of each requested
     * row.
     */
    private static String[] iftars(int... positions) {
        RamzanCalender_Activity activity = Robolectric.buildActivity(RamzanCalender_Activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_recycler_view_locations);
        String[] iftars = new String[positions.length];
        for (int i = 0; i < positions.length; i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, positions[i]);
            iftars[i] = text(holder.itemView, R.id.srh_medial);
        }
        return iftars;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

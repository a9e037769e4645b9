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
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calendar.islamic.IslamicCalendar;

@RunWith(RobolectricTestRunner.class)
public class RamzanCalendarScreenTest {

    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void listsEveryDayOfRamadanWithSehriAndIftar() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"));
        MainActivity_newactivity.latitude = 24.86;
        MainActivity_newactivity.longitude = 67.01;
        RamzanCalender_Activity activity = Robolectric.buildActivity(RamzanCalender_Activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_recycler_view_locations);
        int rows = list.getAdapter().getItemCount();
        assertTrue("rows " + rows, rows == 29 || rows == 30);

        int year = new IslamicCalendar().get(Calendar.YEAR);
        for (int position : new int[]{0, rows - 1}) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, position);
            View row = holder.itemView;
            assertEquals((position + 1) + "-9-" + year, text(row, R.id.date));
            String sehri = text(row, R.id.title);
            String iftar = text(row, R.id.srh_medial);
            assertTrue(sehri + " / " + iftar, sehri.matches(".*\\d{1,2}:\\d\\d.*") && iftar.matches(".*\\d{1,2}:\\d\\d.*"));
            assertNotEquals(sehri, iftar);
            assertTrue(text(row, R.id.iftarTime).matches("\\d\\d-[A-Z][a-z]{2}-\\d{4}"));
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

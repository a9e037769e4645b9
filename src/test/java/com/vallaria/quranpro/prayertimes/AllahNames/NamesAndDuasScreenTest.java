/*
 * Tests the screen of ninety-nine names and the dua screen: row counts, numbering as position + 1
 * followed by a dot, the texts of the first and last rows, and that the back button finishes each
 * activity. rowText scrolls to the row and idles the main looper, because only rows that are laid
 * out have view holders to read.
 */
package com.vallaria.quranpro.prayertimes.AllahNames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallaria.quranpro.prayertimes.Activities_main.Dua_newactivity;
import com.vallaria.quranpro.prayertimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NamesAndDuasScreenTest {

    /** Scrolls the list to a row and returns that row's text for the given view id. */
    private static String rowText(RecyclerView list, int position, int id) {
        // Scrolling binds the row; idle() runs the layout pass, since the Choreographer is not
        // paused in this class.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    @Test
    public void namesScreenListsTheNinetyNineNumberedNamesWithMeanings() {
        Activity activity = Robolectric.buildActivity(AllahName_Activity_new.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.names_list);

        // Position 98 is the last of the 99 rows, numbered "99.".
        assertEquals(99, list.getAdapter().getItemCount());
        assertEquals("1.", rowText(list, 0, R.id.num));
        assertEquals("Ar-Rahman", rowText(list, 0, R.id.name));
        assertEquals("The Most Gracious", rowText(list, 0, R.id.name_meaning));
        assertEquals("99.", rowText(list, 98, R.id.num));
        assertEquals("As-Sabur", rowText(list, 98, R.id.name));
        assertEquals("The Most Patient", rowText(list, 98, R.id.name_meaning));

        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void duasScreenListsEveryDuaNumbered() {
        Activity activity = Robolectric.buildActivity(Dua_newactivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.dua_list);
        // The expected count comes from the dua_titles array, so the test follows the resource
        // when duas are added.
        String[] titles = activity.getResources().getStringArray(R.array.dua_titles);

        // The row count is the shortest of the five arrays: all of them hold every dua.
        assertEquals(titles.length, list.getAdapter().getItemCount());
        assertEquals("1.", rowText(list, 0, R.id.number));
        assertEquals("Before eating", rowText(list, 0, R.id.title));
        // The subtitle is checked with contains, since it holds more than this phrase.
        assertTrue(rowText(list, 0, R.id.subtitle).contains("In the name of Allah."));
        int last = titles.length - 1;
        // The last row's number is its position plus one; with 40 titles, for example, last is 39
        // and the row shows "40.".
        assertEquals((last + 1) + ".", rowText(list, last, R.id.number));
        assertEquals(titles[last], rowText(list, last, R.id.title));

        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}

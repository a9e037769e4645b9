/*
 * Drives the Hijri calendar screen under Robolectric. Each test builds MainActivity through open()
 * and reads the month grid as a list of TextViews. It then compares the Hijri day printed in
 * today's cell with what HijriConverter gives for today shifted by a number of days. The shift is
 * chosen in DaysDialog and kept in two places: PrefsHelper under "days", which noShift resets to
 * "0" before every test, and the static MainActivity.dayOffset. The birthday test adds a row
 * through two dialogs, reads it back in a fresh activity, removes it by a tap and checks the
 * student_table_pic rows in StudentDatabase.
 */
package com.vallaria.quranpro.prayertimes.HijriCalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.vallaria.quranpro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.student.DaysDialog;
import app.student.PrefsHelper;
import app.student.StudentDatabase;
import calendar.islamic.HijriConverter;
import calendar.islamic.IslamicMonthNames;

@RunWith(RobolectricTestRunner.class)
public class HijriCalendarScreenTest {

    /**
     * Runs before each test so a shift stored by an earlier test cannot move today's Hijri day;
     * PrefsHelper is initialised with the application before the value is written.
     */
    @Before
    public void noShift() {
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putPref("days", "0");
    }

    /**
     * Runs the full setup lifecycle, then idles the main looper so work posted during setup has
     * run before the caller reads any view.
     */
    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The cells of the month grid, week by week. */
    private static List<TextView> cells(MainActivity activity) {
        List<TextView> cells = new ArrayList<>();
        LinearLayout grid = activity.findViewById(R.id.calendar_grid);
        // Starts at row 1, so child 0 of calendar_grid is left out; each later child is one week,
        // and all of its children are cast to TextView.
        for (int row = 1; row < grid.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) grid.getChildAt(row);
            for (int col = 0; col < week.getChildCount(); col++) {
                cells.add((TextView) week.getChildAt(col));
            }
        }
        return cells;
    }

    /** The Hijri day number shown in today's cell. */
    private static int hijriDayShownToday(MainActivity activity) {
        // A day cell's text is the Gregorian day of month, a newline, then the Hijri day up to the
        // first space; on the 15th the prefix is "15\n" and a cell "15\n8 ..." yields 8, while
        // "5\n" can never match "15\n".
        String prefix = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "\n";
        for (TextView cell : cells(activity)) {
            String text = cell.getText().toString();
            if (text.startsWith(prefix)) {
                return Integer.parseInt(text.substring(prefix.length()).split(" ")[0]);
            }
        }
        // Throwing here makes a grid without today's cell fail the test rather than return some
        // day.
        throw new AssertionError("no cell for today");
    }

    private static int hijriDayIn(int days) {
        // Index 2 of the converter's result is the Hijri day; 24L makes the millisecond product
        // long, so a shift of -2 adds -172800000 ms.
        return HijriConverter.hijriFromMillis(System.currentTimeMillis() + days * 24L * 3600 * 1000)[2];
    }

    /**
     * Opens the settings dialog, which must be a DaysDialog, taps the given radio and idles the
     * looper; the dialog has to close itself once a choice is made.
     */
    private static void shift(MainActivity activity, int radioId) {
        activity.findViewById(R.id.settings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DaysDialog);
        dialog.findViewById(radioId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measures, for the labels' fit
    public void showsThisMonthWithHijriDates() {
        MainActivity activity = open();
        Calendar now = Calendar.getInstance();
        // The title is the default locale's full month name and four-digit year of the current
        // date.
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(now.getTime()),
                ((TextView) activity.findViewById(R.id.calendar_title)).getText().toString());
        // The Hijri title is checked against the Hijri month of the 1st of this Gregorian month,
        // whose index 1 selects the English name from getSecondNames().
        now.set(Calendar.DAY_OF_MONTH, 1);
        int[] first = HijriConverter.hijriFromMillis(now.getTimeInMillis());
        assertTrue(((TextView) activity.findViewById(R.id.calendar_hijri_title)).getText().toString()
                .startsWith(new IslamicMonthNames(Locale.ENGLISH).getSecondNames()[first[1]]));
        assertEquals(hijriDayIn(0), hijriDayShownToday(activity));
        for (TextView cell : cells(activity)) {
            // Each cell's laid-out text must be no taller than the cell view itself.
            assertTrue(cell.getText() + " is cut", cell.getLayout().getHeight() <= cell.getHeight());
        }
    }

    @Test
    public void dayShiftRedrawsIsRememberedAndZeroUndoesIt() {
        MainActivity activity = open();
        // With +1 chosen, today's cell must show the Hijri day HijriConverter gives for tomorrow.
        shift(activity, R.id.plus_one_radio);
        assertEquals(hijriDayIn(1), hijriDayShownToday(activity));

        // Clearing the static field before reopening shows that the +1 comes back from the stored
        // preference, not from the field left by the previous activity.
        MainActivity.dayOffset = 0;
        activity = open();
        assertEquals(1, MainActivity.dayOffset);
        assertEquals(hijriDayIn(1), hijriDayShownToday(activity));

        shift(activity, R.id.minus_two_radio);
        assertEquals(hijriDayIn(-2), hijriDayShownToday(activity));
        assertEquals("-22", PrefsHelper.getPref("days", ""));

        // Choosing zero clears the static offset, and a freshly opened activity also starts with
        // no shift.
        shift(activity, R.id.zero_radio);
        assertEquals(0, MainActivity.dayOffset);
        assertEquals(hijriDayIn(0), hijriDayShownToday(activity));
        open();
        assertEquals(0, MainActivity.dayOffset);
    }

    /**
     * Depth-first search of a view tree that returns the first EditText met, or null when the
     * subtree holds none; the name dialog's field is found this way from its decor view.
     */
    private static View findEditText(View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Measures the list at exactly 480 by 800 and lays it out, so its visible rows get bound view
     * holders that findViewHolderForAdapterPosition can return.
     */
    private static RecyclerView list(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.listView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void addedBirthdayIsListedKeptAndRemovedByATap() {
        MainActivity activity = open();
        activity.findViewById(R.id.addButton).performClick();
        // Adding takes two dialogs in order: the name AlertDialog's positive button leads to a
        // DatePickerDialog, whose positive button saves the birthday.
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) findEditText(nameDialog.getWindow().getDecorView())).setText("Aisha");
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, so JANUARY is 0 and this sets 15 January 2000.
        picker.updateDate(2000, Calendar.JANUARY, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list(activity).getAdapter().getItemCount());

        // A new activity reads the row back from Student.db.
        activity = open();
        RecyclerView list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Aisha", ((TextView) row.findViewById(R.id.birthday_name)).getText().toString().trim());
        String details = ((TextView) row.findViewById(R.id.birthday_details)).getText().toString();
        // The details must carry the long Gregorian date, the Hijri date that 15 January 2000 maps
        // to, and a day-month-year form without zero padding.
        assertTrue(details, details.contains("January 15, 2000") && details.contains("8 Shawwal 1420 AH")
                && details.contains("15-1-2000"));

        // Pictures are kept by name: removing a birthday takes its own picture only.
        SQLiteDatabase db = new StudentDatabase(activity).getWritableDatabase();
        // Two picture rows are inserted directly, with the IDs " Aisha" and " Omar" as they stand,
        // leading space included.
        db.execSQL("insert into student_table_pic (ID) values (?), (?)", new Object[] {" Aisha", " Omar"});
        // The tap removes the birthday; the count is checked in this activity and again in a newly
        // opened one, which reads from the database.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertEquals(0, list(open()).getAdapter().getItemCount());
        // Only the picture row whose ID matches the removed name may be gone.
        db = new StudentDatabase(activity).getReadableDatabase();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "student_table_pic", "ID = ?", new String[] {" Omar"}));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "student_table_pic", "ID = ?", new String[] {" Aisha"}));
    }
}

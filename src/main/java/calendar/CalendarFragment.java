/*
 * Builds the month view by hand. First comes a header of seven weekday names starting at the
 * locale's first day of the week. Then come week rows of calendar_cell views, blank before day 1
 * and after the last day. The first and last Hijri dates met while filling the cells are kept and
 * joined into the Hijri title shown under the Gregorian one.
 */
package calendar;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.vallaria.quranpro.R;
import com.vallaria.quranpro.prayertimes.HijriCalender.MainActivity;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import calendar.islamic.HijriConverter;
import calendar.islamic.IslamicMonthNames;

/**
 * One Gregorian month as a grid of days (arguments "month" 1-12 and "year"); each day also shows
 * its Hijri date, shifted by MainActivity.dayOffset days.
 */
public class CalendarFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_calendar, container, false);
        // The argument is 1-12 while Calendar months are 0-11: March arrives as 3 and becomes 2.
        int month = getArguments().getInt("month") - 1;
        int year = getArguments().getInt("year");
        Calendar first = new GregorianCalendar(year, month, 1);
        Calendar today = Calendar.getInstance();
        IslamicMonthNames names = new IslamicMonthNames(Locale.getDefault());

        ((TextView) root.findViewById(R.id.calendar_title)).setText(
                new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(first.getTime()));

        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        LinearLayout grid = root.findViewById(R.id.calendar_grid);
        LinearLayout header = new LinearLayout(getContext());
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(getContext());
            name.setGravity(android.view.Gravity.CENTER);
            // getShortWeekdays is indexed 1-7 with Sunday at 1, so the names start at the first
            // day of the week and wrap: with Monday first (2), i = 6 gives (1 + 6) % 7 + 1 = 1,
            // Sunday.
            name.setText(weekdays[(first.getFirstDayOfWeek() - 1 + i) % 7 + 1]);
            header.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        grid.addView(header);

        // Blank cells before day 1: a month starting on Wednesday (4) with Sunday first (1) gives
        // (4 - 1 + 7) % 7 = 3; the +7 keeps it non-negative when the week starts after that
        // weekday.
        int lead = (first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        int hijriColor = ContextCompat.getColor(requireContext(), R.color.hijri_day_text);
        int[] firstHijri = null;
        int[] lastHijri = null;
        // A row is added while it still holds a day: 3 lead cells plus 31 days is 34 cells, so
        // rows 0 to 4.
        for (int row = 0; row * 7 < lead + days; row++) {
            LinearLayout week = new LinearLayout(getContext());
            for (int col = 0; col < 7; col++) {
                TextView cell = (TextView) inflater.inflate(R.layout.calendar_cell, week, false);
                // Cell index minus the lead, counted from 1: row 0, col 3 with lead 3 is day 1;
                // anything outside 1..days is a blank cell.
                int day = row * 7 + col - lead + 1;
                if (day >= 1 && day <= days) {
                    Calendar date = new GregorianCalendar(year, month, day);
                    // The offset moves only the date given to the converter; the Gregorian number
                    // shown stays day.
                    date.add(Calendar.DATE, MainActivity.dayOffset);
                    int[] hijri = HijriConverter.hijriFromDate(date.getTime());
                    if (firstHijri == null) {
                        firstHijri = hijri;
                    }
                    lastHijri = hijri;
                    // hijri is {year, month 0-11, day}; the month name is added on the first Hijri
                    // day and on the first cell of the Gregorian month, so each Hijri month in
                    // view is labelled.
                    boolean named = hijri[2] == 1 || day == 1;
                    String hijriText = named
                            ? hijri[2] + " " + names.getFirstNames()[hijri[1]] : String.valueOf(hijri[2]);
                    SpannableString text = new SpannableString(day + "\n" + hijriText);
                    // The spans cover only the Hijri part after the newline, so the Gregorian
                    // number keeps its size and color.
                    int start = text.length() - hijriText.length();
                    text.setSpan(new RelativeSizeSpan(named ? 0.6f : 0.75f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text.setSpan(new ForegroundColorSpan(hijriColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    cell.setText(text);
                    // Today is compared with the unshifted Gregorian date, not the offset one.
                    if (year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH)
                            && day == today.get(Calendar.DAY_OF_MONTH)) {
                        cell.setBackgroundResource(R.color.hijri_today);
                    }
                } else {
                    cell.setBackgroundResource(android.R.color.transparent);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                params.setMargins(2, 2, 2, 2);
                week.addView(cell, params);
            }
            grid.addView(week);
        }

        // Both arrays are set here, as a month has at least 28 days. If two Hijri months are
        // spanned, both names are joined, and the first year is added only when the year changes
        // too: "Dhu al-Hijjah 1445 - Muharram 1446 AH", but "Ramadan - Shawwal 1445 AH".
        String hijriTitle = names.getSecondNames()[firstHijri[1]];
        if (lastHijri[1] != firstHijri[1]) {
            hijriTitle += (lastHijri[0] != firstHijri[0] ? " " + firstHijri[0] : "")
                    + " - " + names.getSecondNames()[lastHijri[1]];
        }
        ((TextView) root.findViewById(R.id.calendar_hijri_title)).setText(hijriTitle + " " + lastHijri[0] + " AH");
        return root;
    }
}

package calendar;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

import calendar.islamic.IslamicCalendar;

/**
 * Date texts for a chosen day. The int is a java.text.DateFormat style (0 = FULL).
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** The Gregorian date, e.g. "Monday, March 11, 2024". */
    public static String format(Calendar calendar, int style) {
        // Month names and field order follow the default locale.
        return DateFormat.getDateInstance(style, Locale.getDefault()).format(calendar.getTime());
    }

    /** The Hijri date, e.g. "1 Ramadan 1445 AH"; FULL and LONG give the long month name. */
    public static String formatHijri(Calendar calendar, int style) {
        IslamicCalendar hijri = new IslamicCalendar();
        hijri.setTime(calendar.getTime());
        String month = hijri.getDisplayName(Calendar.MONTH,
                style <= DateFormat.LONG ? Calendar.LONG : Calendar.SHORT, Locale.getDefault());
        return hijri.get(Calendar.DATE) + " " + month + " " + hijri.get(Calendar.YEAR) + " AH";
    }
}

package calendar.islamic;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Converts between Gregorian and Hijri dates by the arithmetic (tabular) Islamic calendar:
 * a 30-year cycle of 354/355-day years, odd months 30 days, even months 29, and day 30 added to
 * the last month in the cycle's leap years. Months are 0-11, as in Calendar.
 */
public final class HijriConverter {

    /** Julian day number of 1 Muharram 1 AH (16 July 622, Julian calendar). */
    private static final long EPOCH_JDN = 1948440L;
    /** Julian day number of 1 January 1970. */
    private static final long UNIX_EPOCH_JDN = 2440588L;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private HijriConverter() {
    }

    /** {year, month 0-11, day} of the Hijri date of this instant in the local time zone. */
    public static int[] hijriFromMillis(long millis) {
        // Adding the zone offset turns the instant into local wall time, so days change at local
        // midnight.
        long local = millis + TimeZone.getDefault().getOffset(millis);
        // floorDiv keeps instants before 1970 on the right day. Example: -1 ms gives day -1, JDN
        // 2440587, where plain division would give 0.
        return hijriFromJdn(Math.floorDiv(local, DAY_MILLIS) + UNIX_EPOCH_JDN);
    }

    public static int[] hijriFromDate(Date date) {
        return hijriFromMillis(date.getTime());
    }

    /** {year, month 0-11, day} of the Gregorian date of a Hijri date. */
    public static int[] gregorianFromHijri(int year, int month, int day) {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        // The date is read in UTC, so no zone offset shifts the midnight back to the previous day.
        utc.setTimeInMillis((jdnFromHijri(year, month, day) - UNIX_EPOCH_JDN) * DAY_MILLIS);
        return new int[]{utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH)};
    }

    /** Days in a Hijri month (month 0-11): 29 or 30. */
    public static int daysInMonth(int year, int month) {
        // Even indices (0 Muharram, 2 Rabi al-Awwal, ...) are the odd months of a 1-12 count, with
        // 30 days.
        if (month % 2 == 0 || (month == 11 && isLeapYear(year))) {
            return 30;
        }
        return 29;
    }

    static boolean isLeapYear(int year) {
        // Gives 11 leap years in 30. Example: year 2 gives 36 mod 30 = 6, so it is leap; year 1
        // gives 25, so it is not.
        return Math.floorMod(14 + 11 * year, 30) < 11;
    }

    private static long jdnFromHijri(int year, int month, int day) {
        // The days before month m are ceil(29.5*m); for m=2 that is 59 (30+29). Each earlier year
        // adds 354, plus floor((3+11y)/30) leap days; for y=3 that is 1, for leap year 2. For
        // 1/0/1 the result is EPOCH_JDN.
        return day + (long) Math.ceil(29.5 * month) + (year - 1) * 354L
                + Math.floorDiv(3 + 11L * year, 30L) + EPOCH_JDN - 1;
    }

    private static int[] hijriFromJdn(long jdn) {
        // 10631 days make 30 years (30*354 + 11 leap days).
        int year = (int) Math.floorDiv(30 * (jdn - EPOCH_JDN) + 10646, 10631L);
        // Counts from 1 Muharram: day 0 gives month 0 and day 30 gives month 1. Day 354 of a leap
        // year gives ceil(325/29.5) = 12, so the result is capped at 11.
        int month = (int) Math.min(11, Math.ceil((jdn - 29 - jdnFromHijri(year, 0, 1)) / 29.5));
        // The result is 1-based.
        int day = (int) (jdn - jdnFromHijri(year, month, 1)) + 1;
        return new int[]{year, month, day};
    }
}

package calendar.islamic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HijriConverterTest {

    /**
     * Holds the JVM-wide default zone so tearDown can restore it for other tests.
     */
    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        // Karachi is ahead of UTC, so local midnight and UTC midnight fall on different dates,
        // which the midnight check below relies on.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    private static int[] hijriOf(int year, int month, int day) {
        // The Gregorian month counts from 0, and so does the Hijri month in the result: 0 is
        // Muharram, 8 is Ramadan and 11 is Dhu al-Hijjah.
        return HijriConverter.hijriFromDate(new GregorianCalendar(year, month, day).getTime());
    }

    @Test
    public void knownDates() {
        // 1 Ramadan 1445 was about 11 March 2024; the tabular calendar gives that day.
        int[] g = HijriConverter.gregorianFromHijri(1445, 8, 1);
        Calendar ramadan = new GregorianCalendar(g[0], g[1], g[2]);
        // Millisecond difference divided into whole days; one day of slack allows for the tabular
        // calendar differing from sighting.
        long days = (ramadan.getTimeInMillis() - new GregorianCalendar(2024, Calendar.MARCH, 11).getTimeInMillis())
                / (24L * 3600 * 1000);
        assertTrue("1 Ramadan 1445 off by " + days, Math.abs(days) <= 1);
        // The epoch: 1 Muharram 1 AH is 16 July 622 (Julian calendar).
        assertArrayEquals(new int[]{622, Calendar.JULY, 16}, HijriConverter.gregorianFromHijri(1, 0, 1));
        // 1 Muharram 1446 fell on about 7 July 2024; 1445 is a leap year, so the day before is 30 Dhu al-Hijjah.
        assertArrayEquals(new int[]{1446, 0, 1}, hijriOf(2024, Calendar.JULY, 8));
        assertArrayEquals(new int[]{1445, 11, 30}, hijriOf(2024, Calendar.JULY, 7));
        // Local midnight belongs to the new day, not to the UTC day before.
        Calendar midnight = new GregorianCalendar(2024, Calendar.JULY, 8, 0, 30);
        // 00:30 local on 8 July is 19:30 UTC on 7 July, so a UTC-based day would give 30 rather
        // than 1.
        assertEquals(1, HijriConverter.hijriFromMillis(midnight.getTimeInMillis())[2]);
    }

    @Test
    public void roundTripsEveryDay() {
        // Every day from 1990 through 2059 must round-trip and follow the previous day without a
        // gap.
        Calendar day = new GregorianCalendar(1990, Calendar.JANUARY, 1);
        int[] previous = null;
        while (day.get(Calendar.YEAR) < 2060) {
            int[] h = HijriConverter.hijriFromDate(day.getTime());
            assertTrue(h[1] >= 0 && h[1] <= 11 && h[2] >= 1 && h[2] <= HijriConverter.daysInMonth(h[0], h[1]));
            assertArrayEquals(new int[]{day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE)},
                    HijriConverter.gregorianFromHijri(h[0], h[1], h[2]));
            if (previous != null && h[2] == 1) {
                // A month ends on its length, then the next month (or year) begins.
                assertEquals(HijriConverter.daysInMonth(previous[0], previous[1]), previous[2]);
                // Months are counted as year * 12 + month, so moving from Dhu al-Hijjah to
                // Muharram is also one step: 1445 * 12 + 11 + 1 = 1446 * 12 + 0.
                assertEquals((previous[0] * 12 + previous[1] + 1), h[0] * 12 + h[1]);
            } else if (previous != null) {
                assertEquals(previous[2] + 1, h[2]);
            }
            previous = h;
            day.add(Calendar.DATE, 1);
        }
    }

    @Test
    public void monthLengths() {
        for (int year = 1440; year < 1470; year++) {
            int total = 0;
            for (int month = 0; month < 12; month++) {
                int length = HijriConverter.daysInMonth(year, month);
                // Even-indexed months have 30 days and odd-indexed months have 29, except the last
                // month, whose length varies from year to year.
                assertEquals(month == 11 ? length : 30 - month % 2, length);
                total += length;
            }
            // Six months of 30 days and five of 29 give 325 days; adding a last month of 29 or 30
            // gives 354 or 355.
            assertTrue(total == 354 || total == 355);
        }
        // 1445 is a leap year of the cycle, 1444 is not.
        assertEquals(30, HijriConverter.daysInMonth(1445, 11));
        assertEquals(29, HijriConverter.daysInMonth(1444, 11));
    }

    @Test
    public void islamicCalendarGivesHijriFieldsAndMonthLength() {
        IslamicCalendar cal = new IslamicCalendar();
        cal.setTime(new GregorianCalendar(2024, Calendar.MARCH, 11).getTime());
        assertEquals(1445, cal.get(Calendar.YEAR));
        assertEquals(8, cal.get(Calendar.MONTH));
        assertEquals(1, cal.get(Calendar.DAY_OF_MONTH));
        assertEquals("Ramadan", cal.getDisplayName(Calendar.MONTH, Calendar.LONG, java.util.Locale.ENGLISH));
        // Ramadan is index 8, which is even, so it has 30 days.
        assertEquals(30, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Setting a Hijri field moves within the Hijri calendar: Shawwal has 29 days.
        cal.set(Calendar.MONTH, 9);
        assertEquals(1445, cal.get(Calendar.YEAR));
        assertEquals(1, cal.get(Calendar.DAY_OF_MONTH));
        assertEquals(29, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        Calendar g = new GregorianCalendar();
        g.setTime(cal.getTime());
        // 1 Ramadan fell on 11 March, and 30 days later is 10 April.
        assertEquals(Calendar.APRIL, g.get(Calendar.MONTH));
        assertEquals(10, g.get(Calendar.DAY_OF_MONTH));

        // add and roll move through Hijri months and years: three months on is 1 Muharram 1446
        cal.add(Calendar.MONTH, 3);
        // Shawwal is index 9; 9 + 3 = 12 carries into the next year at index 0.
        assertEquals(1446, cal.get(Calendar.YEAR));
        assertEquals(0, cal.get(Calendar.MONTH));
        assertEquals(1, cal.get(Calendar.DAY_OF_MONTH));
        cal.add(Calendar.YEAR, -1);
        // Unlike add, roll does not carry: index 0 rolled back by one gives 11 in the same year,
        // 1445.
        cal.roll(Calendar.MONTH, -1);
        assertEquals(1445, cal.get(Calendar.YEAR));
        assertEquals(11, cal.get(Calendar.MONTH));
        // a Gregorian field that is set shows at once: 1 January 2024 is 19 Jumada II 1445
        cal.set(Calendar.DAY_OF_YEAR, 1);
        assertEquals(5, cal.get(Calendar.MONTH));
        assertEquals(19, cal.get(Calendar.DAY_OF_MONTH));
    }
}

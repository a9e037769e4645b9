package app.styleables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * The calculation rules of issue 5: the method picks the angle row, the high-latitude rule picks
 * the night share, the school picks the Asr shadow. Results are "HH:mm" in the order Fajr,
 * Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha.
 */
public class PrayerTimeCalculatorTest {

    private static ArrayList times(int method, int rule, int asr, double lat, double lon, double tz, int month, int day) {
        PrayerTimeCalculator calculator = new PrayerTimeCalculator();
        // minutes() parses every result as "HH:mm", so the format set here must give that shape.
        calculator.setTimeFormat(0);
        calculator.setCalculationMethod(method);
        calculator.setHighLatsMethod(rule);
        calculator.setAsrMethod(asr);
        // One zero offset for each of the seven results, so the times come out unadjusted.
        calculator.setOffsets(new int[]{0, 0, 0, 0, 0, 0, 0});
        // The month argument counts from 1, while GregorianCalendar counts months from 0, hence
        // month - 1.
        return calculator.getPrayerTimes(new GregorianCalendar(2024, month - 1, day), lat, lon, tz);
    }

    private static int minutes(ArrayList times, int index) {
        String[] hm = ((String) times.get(index)).split(":");
        // For example, "05:07" becomes 5 * 60 + 7 = 307.
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }

    @Test
    public void methodRowsSetFajrAndIsha() {
        // Makkah (method 4): Isha is a fixed 90 minutes after Maghrib.
        ArrayList makkah = times(4, 3, 0, 21.4225, 39.8262, 3, 3, 15);
        assertEquals(minutes(makkah, 5) + 90, minutes(makkah, 6));
        // Fajr must come more than an hour before sunrise.
        assertTrue(minutes(makkah, 0) < minutes(makkah, 1) - 60);

        // Karachi (method 1): Fajr and Isha at 18 degrees, both well away from the sun's horizon.
        ArrayList karachi = times(1, 3, 0, 24.8607, 67.0011, 5, 3, 15);
        int fajrToSunrise = minutes(karachi, 1) - minutes(karachi, 0);
        int sunsetToIsha = minutes(karachi, 6) - minutes(karachi, 4);
        assertTrue("Fajr " + karachi, fajrToSunrise > 70 && fajrToSunrise < 95);
        assertTrue("Isha " + karachi, sunsetToIsha > 70 && sunsetToIsha < 95);
        // For this method Maghrib falls at sunset.
        assertEquals(minutes(karachi, 4), minutes(karachi, 5));
    }

    @Test
    public void hanafiAsrIsLaterThanShafii() {
        ArrayList shafii = times(1, 3, 0, 24.8607, 67.0011, 5, 3, 15);
        ArrayList hanafi = times(1, 3, 1, 24.8607, 67.0011, 5, 3, 15);
        assertTrue(minutes(hanafi, 3) > minutes(shafii, 3) + 30);
        // The Asr school changes only Asr, so Dhuhr stays the same.
        assertEquals(shafii.get(2), hanafi.get(2));
    }

    @Test
    public void highLatitudeRuleFillsTheNightTheSunNeverLeaves() {
        // London in June: the sun never sinks 18 degrees, so without a rule there is no Fajr or Isha.
        ArrayList none = times(3, 0, 0, 51.5074, -0.1278, 1, 6, 21);
        // "-----" marks a time that cannot be computed.
        assertEquals("-----", none.get(0));
        assertEquals("-----", none.get(6));

        // MidNight gives each half the night: Fajr and Isha meet at the middle of the night.
        ArrayList midNight = times(3, 1, 0, 51.5074, -0.1278, 1, 6, 21);
        // One minute of slack allows for rounding to whole minutes.
        assertTrue(Math.abs(minutes(midNight, 0) - minutes(midNight, 6)) <= 1);
        assertTrue(minutes(midNight, 0) < minutes(midNight, 1));

        // AngleBased gives 18/60 of the night before sunrise.
        ArrayList angle = times(3, 3, 0, 51.5074, -0.1278, 1, 6, 21);
        // The night runs from sunset to the next sunrise, so a day is added. For example, sunset
        // 21:21 (1281) and sunrise 04:43 (283) give 283 + 1440 - 1281 = 442 minutes.
        int night = minutes(angle, 1) + 24 * 60 - minutes(angle, 4);
        // 0.3 is 18/60. With a 442-minute night, Fajr falls about 133 minutes before sunrise.
        assertTrue(Math.abs(minutes(angle, 1) - minutes(angle, 0) - 0.3 * night) <= 1);
    }
}

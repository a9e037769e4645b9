/*
 * Computes seven daily times (Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib and Isha) from a date,
 * coordinates and a time zone, using solar declination and the equation of time, and returns them
 * as strings. getPrayerTimes stores the coordinates, the zone and an adjusted Julian day in fields
 * that every helper reads, so overlapping calls on one instance interfere. The setters must run
 * before getPrayerTimes. Each result passes through iterative solving, a zone shift, minute-based
 * Maghrib and Isha rules, high-latitude clamping, the minute offsets and formatting.
 */
package app.styleables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class PrayerTimeCalculator {
    /**
     * 0 gives an Asr shadow factor of 1, and any value v gives v + 1.
     */
    private int asrMethod = 0;
    private int calcMethod = 0;
    private int dstOffset = 0;
    private double julianDay;
    private double latitude;
    private double longitude;
    private int timeFormat = 0;
    private double timeZone;
    private final ArrayList timeNames = new ArrayList();
    private final String invalidTime = "-----";
    /**
     * 1 (the default) allows half the night, 2 a seventh, 3 angle/60 of it, and any other nonzero
     * value allows none.
     */
    private int highLatsMethod = 1;
    private int numIterations = 1;
    /**
     * Minute offsets, indexed in the same Fajr-to-Isha order as the results.
     */
    private final int[] offsets = new int[7];
    private final HashMap angleTable = new HashMap();

    public PrayerTimeCalculator() {
        timeNames.add("Fajr");
        timeNames.add("Sunrise");
        timeNames.add("Dhuhr");
        timeNames.add("Asr");
        timeNames.add("Sunset");
        timeNames.add("Maghrib");
        timeNames.add("Isha");
        offsets[0] = 0;
        offsets[1] = 0;
        offsets[2] = 0;
        offsets[3] = 0;
        offsets[4] = 0;
        offsets[5] = 0;
        offsets[6] = 0;
        // Rows keyed by calcMethod: [0] Fajr angle. When [1] is 1, [2] is minutes after sunset
        // for Maghrib; otherwise [2] is an angle. [3] and [4] apply the same rule to Isha, counted
        // from Maghrib. Keys outside 0..7 make every lookup throw NullPointerException.
        angleTable.put(0, new double[]{16.0d, 0.0d, 4.0d, 0.0d, 14.0d});
        angleTable.put(1, new double[]{18.0d, 1.0d, 0.0d, 0.0d, 18.0d});
        angleTable.put(2, new double[]{15.0d, 1.0d, 0.0d, 0.0d, 15.0d});
        angleTable.put(3, new double[]{18.0d, 1.0d, 0.0d, 0.0d, 17.0d});
        angleTable.put(4, new double[]{18.5d, 1.0d, 0.0d, 1.0d, 90.0d});
        angleTable.put(5, new double[]{19.5d, 1.0d, 0.0d, 0.0d, 17.5d});
        angleTable.put(7, new double[]{17.7d, 0.0d, 4.5d, 0.0d, 14.0d});
        angleTable.put(6, new double[]{18.0d, 1.0d, 0.0d, 0.0d, 17.0d});
    }

    private final double toRadians(double deg) {
        return (3.141592653589793d * deg) / 180.0d;
    }

    private final double toDegrees(double rad) {
        return (rad * 180.0d) / 3.141592653589793d;
    }

    /**
     * Wraps into [0, 360): 725 gives 5 and -30 gives 330.
     */
    private final double normalizeDegrees(double degrees) {
        double raw = degrees - (Math.floor(degrees / 360.0d) * 360.0d);
        return raw < 0.0d ? raw + 360.0d : raw;
    }

    /**
     * Wraps into [0, 24): 25.5 gives 1.5 and -1 gives 23.
     */
    private final double normalizeHours(double hours) {
        double raw = hours - (Math.floor(hours / 24.0d) * 24.0d);
        return raw < 0.0d ? raw + 24.0d : raw;
    }

    private final double sinDegrees(double deg) {
        return Math.sin(toRadians(deg));
    }

    private final double cosDegrees(double deg) {
        return Math.cos(toRadians(deg));
    }

    private final double tanDegrees(double deg) {
        return Math.tan(toRadians(deg));
    }

    private final double asinDegrees(double x) {
        return toDegrees(Math.asin(x));
    }

    private final double acosDegrees(double x) {
        return toDegrees(Math.acos(x));
    }

    private final double atan2Degrees(double y, double x) {
        return toDegrees(Math.atan2(y, x));
    }

    /**
     * atan2(1, x) gives arccot(x) in (0, 180) and is defined at x = 0, where it is 90.
     */
    private final double arcCotDegrees(double x) {
        return toDegrees(Math.atan2(1.0d, x));
    }

    /**
     * Subtracts longitude/360 of a day (0.25 at longitude 90) so solar positions are taken nearer
     * local time.
     */
    private final ArrayList computeTimesForDate(int year, int month, int day, double latitude, double longitude, double timeZone) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZone = timeZone;
        this.julianDay = julianDate(year, month, day) - (longitude / 360.0d);
        return computeTimes();
    }

    /**
     * Low-precision solar model: D counts days from 2451545.0, g is the mean anomaly, q the mean
     * longitude, L the ecliptic longitude and e the obliquity. It returns the declination in
     * degrees and the equation of time in hours (q/15 minus the right ascension in hours).
     */
    private final double[] computeSunPosition(double d) {
        double D = d - 2451545.0d;
        double g = normalizeDegrees(357.529d + (0.98560028d * D));
        double q = normalizeDegrees(280.459d + (0.98564736d * D));
        double L = normalizeDegrees(q + (1.915d * sinDegrees(g)) + (0.02d * sinDegrees(2.0d * g)));
        double e = 23.439d - (3.6E-7d * D);
        return new double[]{
                asinDegrees(sinDegrees(e) * sinDegrees(L)),
                (q / 15.0d) - normalizeHours(atan2Degrees(cosDegrees(e) * sinDegrees(L), cosDegrees(L)) / 15.0d)
        };
    }

    /**
     * Converts the previous estimates to day fractions in place, then solves each time at its
     * estimate. Fajr and Sunrise use 180 minus their angle so they fall before noon, and Sunrise's
     * 179.167 is 180 - 0.833.
     */
    private final double[] computeDayTimes(double[] times) {
        double[] t = normalizeToDays(times);
        double fajr = getAngleTime(180.0d - ((double[]) angleTable.get(Integer.valueOf(calcMethod)))[0], t[0]);
        double sunrise = getAngleTime(179.167d, t[1]);
        double dhuhr = getDhuhrTime(t[2]);
        double asr = getAsrTime(this.asrMethod + 1, t[3]);
        double sunset = getAngleTime(0.833d, t[4]);
        return new double[]{
                fajr,
                sunrise,
                dhuhr,
                asr,
                sunset,
                getAngleTime(((double[]) angleTable.get(Integer.valueOf(calcMethod)))[2], t[5]),
                getAngleTime(((double[]) angleTable.get(Integer.valueOf(calcMethod)))[4], t[6])
        };
    }

    private final double getTimeDifference(double time1, double time2) {
        return normalizeHours(time2 - time1);
    }

    private final double getDhuhrTime(double time) {
        return normalizeHours(12 - getEquationOfTime(julianDay + time));
    }

    private final double getEquationOfTime(double d) {
        return computeSunPosition(d)[1];
    }

    /**
     * factor + tan|latitude - declination| is positive, so the angle is negative and getAngleTime
     * places Asr after noon.
     */
    private final double getAsrTime(double factor, double time) {
        return getAngleTime(-arcCotDegrees(factor + tanDegrees(Math.abs(latitude - getSunDeclination(julianDay + time)))), time);
    }

    private final double getSunDeclination(double d) {
        return computeSunPosition(d)[0];
    }

    /**
     * The hour angle comes from cos H = (-sin a - sin δ sin φ)/(cos δ cos φ), divided by 15 to
     * give hours. When the sun never reaches the angle, Math.acos returns NaN, and the later steps
     * check for it.
     */
    private final double getAngleTime(double angle, double time) {
        double decl = getSunDeclination(julianDay + time);
        double noon = getDhuhrTime(time);
        double hourAngle = acosDegrees(((-sinDegrees(angle)) - (sinDegrees(decl) * sinDegrees(latitude))) / (cosDegrees(decl) * cosDegrees(latitude))) / 15.0d;
        return angle > 90.0d ? noon - hourAngle : noon + hourAngle;
    }

    /**
     * Starts from rough guesses in hours and refines them numIterations times. Below one
     * iteration, the guesses pass through unchanged.
     */
    private final ArrayList computeTimes() {
        double[] times = {5.0d, 6.0d, 12.0d, 13.0d, 18.0d, 18.0d, 18.0d};
        int i = 1;
        int iterations = this.numIterations;
        if (1 <= iterations) {
            while (true) {
                times = computeDayTimes(times);
                if (i == iterations) {
                    break;
                }
                i++;
            }
        }
        return formatTimes(applyOffsets(applyTimeCorrections(times)));
    }

    private final double[] normalizeToDays(double[] dayTimes) {
        for (int i = 0; i < 7; i++) {
            dayTimes[i] = dayTimes[i] / 24.0d;
        }
        return dayTimes;
    }

    private final double[] applyOffsets(double[] dayTimes) {
        int length = dayTimes.length;
        for (int i = 0; i < length; i++) {
            dayTimes[i] = dayTimes[i] + (this.offsets[i] / 60.0d);
        }
        return dayTimes;
    }

    /**
     * Shifts local solar time to the zone by timeZone - longitude/15; at longitude 39.8 in zone 3
     * this adds about 0.347 h.
     */
    private final double[] applyTimeCorrections(double[] times) {
        int length = times.length;
        for (int i = 0; i < length; i++) {
            times[i] = times[i] + (this.timeZone - (this.longitude / 15.0d));
        }
        times[2] = times[2] + (double) (this.dstOffset / 60);
        // Maghrib is rebuilt before Isha, so for row 4 Isha lands 90 minutes after Sunset.
        if (((double[]) this.angleTable.get(Integer.valueOf(this.calcMethod)))[1] == 1.0d) {
            times[5] = times[4] + (((double[]) this.angleTable.get(Integer.valueOf(this.calcMethod)))[2] / 60.0d);
        }
        if (((double[]) this.angleTable.get(Integer.valueOf(this.calcMethod)))[3] == 1.0d) {
            times[6] = times[5] + (((double[]) this.angleTable.get(Integer.valueOf(this.calcMethod)))[4] / 60.0d);
        }
        // highLatsMethod 0 skips the high-latitude clamp.
        return this.highLatsMethod != 0 ? adjustHighLatitudeTimes(times) : times;
    }

    private final double getAngleFactor(double a) {
        int i = this.highLatsMethod;
        if (i == 3) {
            return a / 60.0d;
        }
        if (i == 1) {
            return 0.5d;
        }
        return i == 2 ? 0.14286d : 0.0d;
    }

    /**
     * nightTime wraps through midnight, so Sunset 20 and Sunrise 4 give 8 h. A time that is NaN,
     * or farther away than its portion, is moved to that distance. With method 1, a Fajr at 23.5
     * moves to 0.0.
     */
    private final double[] adjustHighLatitudeTimes(double[] times) {
        double nightTime = getTimeDifference(times[4], times[1]);
        double angleTime = getAngleFactor(((double[]) this.angleTable.get(Integer.valueOf(this.calcMethod)))[0]) * nightTime;
        if (Double.isNaN(times[0]) || getTimeDifference(times[0], times[1]) > angleTime) {
            times[0] = times[1] - angleTime;
        }
        // A minute-based Isha uses 18 degrees for its portion, and a minute-based Maghrib uses 4.
        double angleTime2 = getAngleFactor(((double[]) this.angleTable.get(Integer.valueOf(this.calcMethod)))[3] == 0.0d ? ((double[]) this.angleTable.get(Integer.valueOf(this.calcMethod)))[4] : 18.0d) * nightTime;
        if (Double.isNaN(times[6]) || getTimeDifference(times[4], times[6]) > angleTime2) {
            times[6] = times[4] + angleTime2;
        }
        double angleTime3 = getAngleFactor(((double[]) this.angleTable.get(Integer.valueOf(this.calcMethod)))[1] == 0.0d ? ((double[]) this.angleTable.get(Integer.valueOf(this.calcMethod)))[2] : 4.0d) * nightTime;
        if (Double.isNaN(times[5]) || getTimeDifference(times[4], times[5]) > angleTime3) {
            times[5] = times[4] + angleTime3;
        }
        return times;
    }

    /**
     * Format 3 gives raw decimal hours, 1 gives 12-hour time with AM/PM, 2 gives 12-hour time
     * without it, and any other value gives 24-hour time.
     */
    private final ArrayList formatTimes(double[] times) {
        ArrayList result = new ArrayList();
        if (this.timeFormat == 3) {
            int length = times.length;
            for (int i = 0; i < length; i++) {
                result.add(String.valueOf(times[i]));
            }
        } else {
            for (int i = 0; i < 7; i++) {
                int format = this.timeFormat;
                result.add(format == 1 ? formatTime12(times[i], false) : format == 2 ? formatTime12(times[i], true) : formatTime24(times[i]));
            }
        }
        return result;
    }

    /**
     * Adding 1/120 h before flooring rounds to the nearest minute: 5.9925 gives 06:00 and 13.1
     * gives 13:06. NaN gives invalidTime.
     */
    private final String formatTime24(double d) {
        if (Double.isNaN(d)) {
            return this.invalidTime;
        }
        double time = normalizeHours(d + 0.008333333333333333d);
        int hours = (int) Math.floor(time);
        double minutes = Math.floor((time - (double) hours) * 60.0d);
        return (hours >= 0 && hours <= 9 && minutes >= 0.0d && minutes <= 9.0d) ? "0" + hours + ":0" + Math.round(minutes)
                : (hours >= 0 && hours <= 9) ? "0" + hours + ":" + Math.round(minutes)
                : (minutes >= 0.0d && minutes <= 9.0d) ? hours + ":0" + Math.round(minutes)
                : hours + ":" + Math.round(minutes);
    }

    private final String formatTime12(double d, boolean noSuffix) {
        if (Double.isNaN(d)) {
            return this.invalidTime;
        }
        double t = normalizeHours(d + 0.008333333333333333d);
        int hours = (int) Math.floor(t);
        double minutes = Math.floor((t - (double) hours) * 60);
        String suffix = hours >= 12 ? "PM" : "AM";
        // Maps 0 to 12, 12 to 12 and 13 to 1, so 13.1 gives 01:06 PM.
        int hour = (hours + 11) % 12 + 1;
        return !noSuffix
                ? ((hour >= 0 && hour <= 9 && minutes >= 0.0d && minutes <= 9.0d) ? "0" + hour + ":0" + Math.round(minutes) + " " + suffix
                : (hour >= 0 && hour <= 9) ? "0" + hour + ":" + Math.round(minutes) + " " + suffix
                : (minutes >= 0.0d && minutes <= 9.0d) ? hour + ":0" + Math.round(minutes) + " " + suffix
                : hour + ":" + Math.round(minutes) + " " + suffix)
                : ((hour >= 0 && hour <= 9 && minutes >= 0.0d && minutes <= 9.0d) ? "0" + hour + ":0" + Math.round(minutes)
                : (hour >= 0 && hour <= 9) ? "0" + hour + ":" + Math.round(minutes)
                : (minutes >= 0.0d && minutes <= 9.0d) ? hour + ":0" + Math.round(minutes)
                : hour + ":" + Math.round(minutes));
    }

    /**
     * Julian Day at 0h: January and February count as months 13 and 14 of the year before, and B
     * is the Gregorian correction. 2000-01-01 gives 2451544.5.
     */
    private final double julianDate(int year, int month, int day) {
        int y = year;
        int m = month;
        if (month <= 2) {
            y -= 1;
            m += 12;
        }
        double A = Math.floor(y / 100.0d);
        double B = (2 - A) + Math.floor(A / 4.0d);
        return Math.floor((y + 4716) * 365.25d) + Math.floor(30.6001d * (m + 1)) + day + B - 1524.5d;
    }

    public final void setCalculationMethod(int method) {
        calcMethod = method;
    }

    public final void setAsrMethod(int method) {
        asrMethod = method;
    }

    public final void setHighLatsMethod(int method) {
        highLatsMethod = method;
    }

    /**
     * A shorter array leaves the later offsets unchanged, and one longer than seven throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void setOffsets(int[] offsetTimes) {
        for (int i = 0; i < offsetTimes.length; i++) {
            offsets[i] = offsetTimes[i];
        }
    }

    public final void setTimeFormat(int format) {
        this.timeFormat = format;
    }

    /**
     * Calendar fields 1, 2 and 5 are YEAR, the zero-based MONTH (hence the +1) and DAY_OF_MONTH.
     * timeZone is given in hours.
     */
    public final ArrayList getPrayerTimes(Calendar date, double latitude, double longitude, double timeZone) {
        return computeTimesForDate(date.get(1), date.get(2) + 1, date.get(5), latitude, longitude, timeZone);
    }
}

package com.vallaria.quranpro.prayertimes.Utils;

/**
 * A time of day as separate hour and minute fields. Values are not range-checked.
 */
class TimeOfDay {
    private int hours;
    private int minutes;

    /**
     * Returns the time as minutes since midnight.
     */

    int totalMinutes() {
        return (hours * 60) + minutes;
    }

    TimeOfDay(int h, int m) {
        this.hours = h;
        this.minutes = m;
    }
}

/*
 * Mutable pair of a prayer name and its time text; PrayerTimesAdapter casts each list item to this
 * type.
 */
package app.prayer;

public class PrayerTime {

    String name;
    String time;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

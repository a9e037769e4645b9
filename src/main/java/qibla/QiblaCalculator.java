package qibla;

/**
 * Qibla direction: the initial great-circle bearing from a place to the Kaaba in Makkah.
 */
public class QiblaCalculator {

    /** The Kaaba, in decimal degrees. */
    public static final GeoPoint KAABA = new GeoPoint(21.4225, 39.8262);

    /**
     * The caller builds the calculator for its place and passes the same place to calculate.
     */
    public QiblaCalculator(GeoPoint location) {
    }

    /**
     * Bearing in degrees clockwise from true north, 0 (inclusive) to 360 (exclusive), from the
     * given point to the Kaaba.
     */
    public double calculate(GeoPoint from) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(KAABA.getLatitude());
        // Longitude difference toward the Kaaba, east positive.
        double dLon = Math.toRadians(KAABA.getLongitude() - from.getLongitude());
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        // atan2 gives -180 to 180. Adding 360 and taking the remainder maps it to 0 up to 360,
        // e.g. -90 becomes 270.
        double bearing = (Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0;
        return bearing >= 360.0 ? 0.0 : bearing;
    }
}

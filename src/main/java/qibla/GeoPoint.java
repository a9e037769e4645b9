package qibla;

/**
 * A place on the earth in decimal degrees: latitude north positive, longitude east positive.
 */
public class GeoPoint {

    /**
     * Kept exactly as given, with no range check.
     */
    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

/*
 * Checks QiblaCalculator's bearings in degrees from north: two cities within 0.05°, exact north
 * and south on longitude 39.8262, and results that stay in 0 to 360 over a coarse grid.
 */
package qibla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QiblaCalculatorTest {

    /**
     * The same point both builds the calculator and is passed to calculate.
     */
    private static double bearing(double lat, double lng) {
        GeoPoint p = new GeoPoint(lat, lng);
        return new QiblaCalculator(p).calculate(p);
    }

    @Test
    public void karachiFacesAlmostDueWest() {
        assertEquals(267.74, bearing(24.8607, 67.0011), 0.05);
    }

    @Test
    public void londonFacesSouthEast() {
        assertEquals(118.99, bearing(51.5074, -0.1278), 0.05);
    }

    @Test
    public void pointEastOfMakkahGetsWestwardBearing() {
        // same latitude, further east: the great circle leaves slightly north of west
        double b = bearing(21.4225, 60.0);
        assertTrue(b > 270 && b < 280);
    }

    @Test
    public void placesOnTheKaabaMeridianFaceNorthOrSouth() {
        // On this longitude latitude 0 lies south of 21.4225, so the bearing is due north, and
        // latitude 50 lies north of it, so due south.
        assertEquals(0.0, bearing(0.0, 39.8262), 1e-9);
        assertEquals(180.0, bearing(50.0, 39.8262), 1e-9);
    }

    @Test
    public void resultIsAlwaysWithin0To360() {
        // The grid has 9 latitudes and 25 longitudes, both ends included, so 225 points; the
        // failure message names the point that broke the range.
        for (double lat = -80; lat <= 80; lat += 20) {
            for (double lng = -180; lng <= 180; lng += 15) {
                double b = bearing(lat, lng);
                assertTrue(lat + "," + lng + " -> " + b, b >= 0 && b < 360);
            }
        }
    }
}

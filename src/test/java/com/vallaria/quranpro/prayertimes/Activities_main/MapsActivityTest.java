/*
 * Opens the maps activity with the static home coordinates set to 24.8607, 67.0011, and reads back
 * what it drew on the GoogleMap obtained through getMapAsync. The first test checks a marker for
 * the user and one for the Kaaba, a patterned two-point line between them, camera bounds that span
 * both, and the map-type popup switching to satellite. The second test shows that buttons pressed
 * before the map callback has run change nothing, and that they work once the looper delivers the
 * map.
 */
package com.vallaria.quranpro.prayertimes.Activities_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.vallaria.quranpro.prayertimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    @Test
    public void opensWithBothMarkersTheLineAndTheMapTypeMenu() {
        MainActivity_newactivity.latitude = 24.8607;
        MainActivity_newactivity.longitude = 67.0011;
        MapsActivity_newactivity activity = Robolectric.buildActivity(MapsActivity_newactivity.class).setup().get();
        // A one-element array lets the lambda store the map.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(m -> map[0] = m);
        // Runs the posted getMapAsync callbacks, both the activity's and the test's, so the map is
        // drawn and map[0] is set.
        ShadowLooper.idleMainLooper();

        List<MarkerOptions> markers = map[0].getMarkers();
        assertEquals(2, markers.size());
        assertEquals("My Location", markers.get(0).getTitle());
        assertEquals(24.8607, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals("Kaaba ", markers.get(1).getTitle());
        assertEquals(39.826292, markers.get(1).getPosition().longitude, 1e-9);

        PolylineOptions line = map[0].getPolylines().get(0);
        assertEquals(2, line.getPoints().size());
        assertEquals(67.0011, line.getPoints().get(0).longitude, 1e-9);
        assertEquals(21.423644, line.getPoints().get(1).latitude, 1e-9);
        // Two pattern items make the line patterned rather than solid.
        assertEquals(2, line.getPattern().size());

        // the camera frames both places
        LatLngBounds bounds = map[0].getCamera().getBounds();
        // The Kaaba gives the southern edge and Karachi the eastern one, so the bounds were built
        // from both points.
        assertEquals(21.423644, bounds.southwest.latitude, 1e-9);
        assertEquals(67.0011, bounds.northeast.longitude, 1e-9);

        activity.findViewById(R.id.map_type_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());
        assertEquals(4, menu.getMenu().size());
        // The listener is called directly with the satellite item, as a tap on that item would
        // call it.
        shadowOf(menu).getOnMenuItemClickListener()
                .onMenuItemClick(menu.getMenu().findItem(R.id.satelliteMap));
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map[0].getMapType());
    }

    @Test
    public void buttonsTappedBeforeTheMapIsReadyWaitForIt() {
        MainActivity_newactivity.latitude = 24.8607;
        MainActivity_newactivity.longitude = 67.0011;
        // No idle yet: the map is handed over by a posted callback
        MapsActivity_newactivity activity = Robolectric.buildActivity(MapsActivity_newactivity.class)
                .create().start().resume().get();
        View flat = activity.findViewById(R.id.flat_button);
        flat.performClick();
        activity.findViewById(R.id.map_type_button).performClick();
        assertEquals(View.VISIBLE, flat.getVisibility());

        // Delivers the map. The same click on the flat button now hides it and shows the tilt
        // button.
        ShadowLooper.idleMainLooper();
        flat.performClick();
        assertEquals(View.GONE, flat.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tilt_button).getVisibility());
    }
}

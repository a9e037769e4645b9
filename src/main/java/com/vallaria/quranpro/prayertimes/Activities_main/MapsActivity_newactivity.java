/*
 * Shows a Google map with two markers, the user's position and the fixed point that the second
 * marker titles Kaaba, joined by a dashed geodesic line. Buttons change the map type, zoom all the
 * way out or in, switch to the compass screen, or leave. onCreate applies the saved language,
 * inflates the layout and asks for the map asynchronously. onMapReady then stores map, which the
 * map-type, flat and tilt handlers check before use. Leaving through back saves "maps_activity"
 * under "qibla_last_state" in Prefs.
 */
package com.vallaria.quranpro.prayertimes.Activities_main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;

import com.vallaria.quranpro.prayertimes.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.prayer.Prefs;


public class MapsActivity_newactivity extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap map;
    /**
     * Toolbar images looked up in onCreate; flatButton and tiltButton swap visibility with each
     * other, so after either is clicked only one of the two shows.
     */
    ImageView tiltButton, flatButton, mapTypeButton, qiblaButton, backButton;
    /**
     * Read from MainActivity_newactivity's static fields when this activity object is constructed,
     * so a later change to them is not seen by this instance; the user's marker, the line and both
     * zoom buttons use it.
     */
    LatLng myLocation = new LatLng(MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);
    CharSequence[] mapTypeNames = {"Road Map","Hybrid","Satellite","Terrain"};
    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Both sides come from the same dimension, so the marker bitmaps come out square;
        // getDimension returns pixels as a float and the cast truncates it.
        int px = (int)getResources().getDimension(R.dimen.qibla_maps_indicators_size);
        int py = (int)getResources().getDimension(R.dimen.qibla_maps_indicators_size);
        // Kept in a field so the button handlers and showMapTypeMenu can reach the map after this
        // callback returns.
        map = googleMap;

        // Add origin, destination and polyline to the map.
        LatLng origin = new LatLng(21.423644,39.826292);

        // The drawable is cast to BitmapDrawable to reach its bitmap, which createScaledBitmap
        // resizes to the indicator size without filtering.
        BitmapDrawable bitmapdraw2 = (BitmapDrawable)getResources().getDrawable(R.drawable.qibla___for___marker___in___maps);
        Bitmap b2 = bitmapdraw2.getBitmap();
        Bitmap smallMarker2 = Bitmap.createScaledBitmap(b2, py, px, false);

        BitmapDrawable bitmapdraw = (BitmapDrawable)getResources().getDrawable(R.drawable.cursor_for_map);
        Bitmap b = bitmapdraw.getBitmap();
        Bitmap smallMarker = Bitmap.createScaledBitmap(b, py, px, false);

        // The user's marker gets the cursor icon, and the Kaaba marker gets the icon scaled just
        // above.
        MarkerOptions option = new MarkerOptions();
        option.position(myLocation);
        option.title("My Location");
        option.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));

        MarkerOptions option2 = new MarkerOptions();
        option2.position(origin);
        option2.title("Kaaba ");
        option2.icon(BitmapDescriptorFactory.fromBitmap(smallMarker2));

        map.addMarker(option);
        map.addMarker(option2);

        // Adjust map bounds to display both start and end markers
        LatLngBounds markerBounds = new LatLngBounds.Builder().include(myLocation).include(origin).build();


        // Get the display dimensions
        Point size = new Point();
        // getSize fills size with the display's width and height in pixels; only the width is used
        // below.
        getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;
        // A fixed 250 pixels rather than the display height, so both markers are fitted into a
        // strip as wide as the screen and 250 pixels tall.
        int height = 250;

        // Find the zoom level and center based on the map division dimensions
        int padding = 30;
        // With an explicit width and height, newLatLngBounds picks the zoom and centre that fit
        // both markers inside that box, keeping 30 pixels of padding on each side, and it does not
        // need the map view to be laid out yet.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(markerBounds, width, height, padding);

        map.animateCamera(cu);

        // Draw the polyline

        GoogleMap cc = map;

        // The line runs from the user to the fixed point in the accent colour, 5 pixels wide, with
        // rounded ends at both points.
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.color(ContextCompat.getColor(getApplicationContext() , R.color.colorAccent));
        polylineOptions.add(myLocation, origin);
        polylineOptions.width(5);
        // Geodesic makes the line follow the shortest path over the globe, so it curves on the
        // flat map instead of being drawn as a straight segment.
        polylineOptions.geodesic(true);
        polylineOptions.startCap(new RoundCap());
        polylineOptions.endCap(new RoundCap());
        // Repeats a 20 pixel dash and then a 20 pixel gap along the whole line.
        polylineOptions.pattern(PATTERN_POLYLINE_DOTTED_DASHED);




        cc.addPolyline(polylineOptions);
    }
    /**
     * Shared pattern constants: DOT is a Dash of 20 pixels and GAP a Gap of 20 pixels, and the
     * list alternates them in that order.
     */
    public static final PatternItem DOT = new Dash(20);
    public static final PatternItem GAP = new Gap(20);
    public static final List<PatternItem> PATTERN_POLYLINE_DOTTED_DASHED = Arrays.asList(DOT,GAP);

    /**
     * Does nothing until onMapReady has set map, as every menu choice needs it.
     */
    public void showMapTypeMenu(){
        if (map == null) return;
        // Popup menu for choosing the map type
        Context context = new ContextThemeWrapper(this, R.style.popUpMenu);
        // The theme wrapper applies the popUpMenu style to the popup, which is anchored to
        // mapTypeButton and filled from the activity_maps menu resource.
        PopupMenu popupMenu = new PopupMenu(context, mapTypeButton);
        popupMenu.getMenuInflater().inflate(R.menu.activity_maps, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each of the four known ids selects the matching map type; any other id also
                // returns true, so the click counts as handled and nothing changes.
                switch (item.getItemId()) {
                    case R.id.normalMap:
                        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        return true;

                    case R.id.hybridMap:
                        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        return true;
                    case R.id.satelliteMap:
                        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        return true;
                    case R.id.terrainMap:
                        map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        return true;
                    default:
                        return true;
                }
            }
        });
        popupMenu.show();
    }
    @Override
    public void onBackPressed(){
        // Prefs is initialised with the application context before it is written; "maps_activity"
        // is saved under "qibla_last_state" and then the activity closes, the same steps the back
        // button's handler takes.
        Prefs.init(getApplicationContext());
        Prefs.putString("qibla_last_state", "maps_activity");
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 26 the navigation bar takes the app colour, and the light-bar flag draws its
        // icons dark.
        if (Build.VERSION.SDK_INT >= 26) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.NavigtionBarColor));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        // From API 35, where apps are drawn edge to edge, the decor view is padded by the system
        // bar insets, and returning CONSUMED stops them being passed on to child views.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (view, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                ViewCompat.setPaddingRelative(view,
                        systemBars.left,
                        systemBars.top,
                        systemBars.right,
                        systemBars.bottom);

                return WindowInsetsCompat.CONSUMED;
            });
        }
        // Get language from shared pref
        SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(this);
        // The saved language code, "en" when none is stored, becomes the default locale and is
        // written into the base context's resources before setContentView, so the layout inflates
        // with strings in that language.
        String str_id = sp1.getString("user_langu","en");
        if (str_id!=null){
            Locale locale2 = new Locale(str_id);
            Locale.setDefault(locale2);
            Configuration config2 = new Configuration();
            config2.locale = locale2;
            Log.d("myTag", locale2.toString());
            getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());
        }
        setContentView(R.layout.activity_maps);

        backButton = (ImageView) findViewById(R.id.map_back_button);
        qiblaButton = (ImageView) findViewById(R.id.qibla_button_in_maps);
        mapTypeButton = (ImageView) findViewById(R.id.map_type_button);
        tiltButton = (ImageView)findViewById(R.id.tilt_button);
        flatButton = (ImageView)findViewById(R.id.flat_button);


        // Get a handle to the fragment and register the callback.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives asynchronously, so map stays null until onMapReady runs; until then the
        // buttons below do nothing.
        mapFragment.getMapAsync(this);

        ///////////////////////////////////////////////////////////////////////////////////
        /////////////////////////// mapTypeButton OnCLickListener /////////////////////////
        //////////////////////////////////////////////////////////////////////////////////
        mapTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMapTypeMenu();
            }
        });
        flatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (map == null) return;
                // Zoom level 0 shows the whole world centred on the user; the button then hides
                // itself and shows tiltButton.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation,0));
                flatButton.setVisibility(View.GONE);
                tiltButton.setVisibility(View.VISIBLE);
            }
        });
        tiltButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (map == null) return;
                // Zoom 30 is above the deepest level the map offers, so the map settles at its
                // closest view of the user; the button then hides itself and shows flatButton.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation,30));
                flatButton.setVisibility(View.VISIBLE);
                tiltButton.setVisibility(View.GONE);
            }
        });
        ///////////////////////////////////////////////////////////////////////////////////
        /////////////////////////// qiblaButton OnCLickListener /////////////////////////
        //////////////////////////////////////////////////////////////////////////////////
        qiblaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the compass screen and finishes this one, so going back from the compass
                // screen does not return here.
                Intent intent = new Intent(MapsActivity_newactivity.this, QiblaActivity_newactivity.class);
                startActivity(intent);
                finish();
            }
        });
        ///////////////////////////////////////////////////////////////////////////////////
        /////////////////////////// back Button OnClick /////////////////////////
        //////////////////////////////////////////////////////////////////////////////////
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prefs.init(getApplicationContext());
                Prefs.putString("qibla_last_state", "maps_activity");
                finish();
            }
        });
    }
}

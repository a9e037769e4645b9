package com.vallaria.quranpro.prayertimes.Activities_main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.prayer.Prefs;
import app.styleables.LocationHelper;

import com.vallaria.quranpro.prayertimes.R;

import java.util.List;
import java.util.Locale;

/**
 * Settings row 8: asks for the location permission when it is missing, takes a fix through
 * LocationHelper and stores it as Prefs "location" = "lat//lon", as
 * MainActivity_newactivity.refreshLocation does, then shows the place.
 */
public class Location extends AppCompatActivity {

    TextView placeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        placeText = findViewById(R.id.location_place);
        findViewById(R.id.location_back).setOnClickListener(view -> finish());
        if (!hasPermission()) {
            // Either permission is enough, as in hasPermission.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /**
     * Runs after the permission answer and after a return from the location settings, so a fix
     * is taken whenever both are given.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!hasPermission()) {
            placeText.setText(R.string.location_permission_needed);
            return;
        }
        LocationHelper locationHelper = new LocationHelper(this);
        // When no provider is on, the dialog is shown instead. The next onResume, after a return
        // from settings, tries again.
        if (!locationHelper.isLocationAvailable()) {
            locationHelper.showGpsDialog();
            return;
        }
        double latitude = locationHelper.getLatitude();
        double longitude = locationHelper.getLongitude();
        // Updates stop once the two coordinates are read; each onResume starts a new helper.
        locationHelper.stopUpdates();
        // As on the home screen, a latitude of exactly 0 counts as "no fix yet".
        if (latitude == 0) {
            placeText.setText(R.string.location_no_fix);
            return;
        }
        MainActivity_newactivity.latitude = latitude;
        MainActivity_newactivity.longitude = longitude;
        Prefs.init(getApplicationContext());
        // Stored as, e.g., "24.86//67.01".
        Prefs.putString("location", latitude + "//" + longitude);
        placeText.setText(latitude + ", " + longitude);
        // Geocoder can block on the network, so the place name is looked up off the UI thread.
        new Thread(() -> showPlace(latitude, longitude)).start();
    }

    private void showPlace(double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            // The lookup may find no address, or one with no lines (max index -1). Then only the
            // coordinates stay shown.
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                String place = addresses.get(0).getAddressLine(0);
                // The view is set on the UI thread; the address line comes first.
                runOnUiThread(() -> placeText.setText(place + "\n" + latitude + ", " + longitude));
            }
        } catch (Exception e) {
            // Any failure, such as an IOException when the network is down, leaves the coordinates
            // shown.
            e.printStackTrace();
        }
    }

    private boolean hasPermission() {
        // Coarse alone is enough.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}

/*
 * Reads the device location through LocationManager, trying the network provider first and GPS
 * after it, and keeps the last known fix and its coordinates in fields. The constructor calls
 * updateLocation at once, and updateLocation also registers this object for updates every 60
 * seconds or 10 metres. stopUpdates removes that registration. showGpsDialog sends the user to the
 * system location settings and records the choice in MainActivity_newactivity.needsReload. The
 * getters reflect only the fix read by the latest updateLocation.
 */
package app.styleables;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.vallaria.quranpro.prayertimes.Activities_main.MainActivity_newactivity;

public class LocationHelper implements LocationListener {
    /**
     * Set true when either provider is enabled during updateLocation.
     */
    boolean locationAvailable;
    boolean gpsEnabled;
    boolean networkEnabled;
    Location lastLocation;
    double latitude;
    double longitude;
    protected LocationManager locationManager;
    private final Context context;

    /**
     * Needs a context that can host a dialog. setCancelable(false) means the dialog closes only
     * through a button, and each button sets needsReload.
     */
    public void showGpsDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle("GPS settings");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage("GPS is not enable.Turn on your location.");
        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity_newactivity.needsReload = true;
                // This action opens the system screen for location sources.
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                context.startActivity(intent);
            }
        });

        dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity_newactivity.needsReload = false;
            }
        });
        dialogBuilder.show();
    }

    public LocationHelper(Context ctx) {
        gpsEnabled = false;
        networkEnabled = false;
        locationAvailable = false;
        context = ctx;
        updateLocation();
    }

    /**
     * Returns the newest last-known fix. It returns the earlier one, possibly null, when both
     * providers are off, no provider has a cached fix, or any exception occurs. Exceptions, such
     * as a SecurityException when location permission is missing, are printed and swallowed. Each
     * call requests updates again.
     */
    public Location updateLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean isGpsProviderEnabled = locationManager.isProviderEnabled("gps");
            gpsEnabled = isGpsProviderEnabled;
            boolean isNetworkProviderEnabled = locationManager.isProviderEnabled("network");
            networkEnabled = isNetworkProviderEnabled;

            if (isGpsProviderEnabled || isNetworkProviderEnabled) {
                locationAvailable = true;
                if (isNetworkProviderEnabled) {
                    if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                    }
                    // Asks for updates no more than every 60000 ms or 10 m of movement, delivered
                    // to this object.
                    locationManager.requestLocationUpdates("network", 60000L, 10.0f, this);
                    Log.d("Network", "Network");

                    if (locationManager != null) {
                        // A null result leaves latitude and longitude at their earlier values.
                        lastLocation = locationManager.getLastKnownLocation("network");
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }

                // GPS is used when the network provider left no last known fix or is off.
                if (gpsEnabled && (lastLocation == null || !isNetworkProviderEnabled)) {
                    locationManager.requestLocationUpdates("gps", 60000L, 10.0f, this);
                    Log.d("GPS Enabled", "GPS Enabled");

                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation("gps");
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastLocation;
    }

    /**
     * Does nothing if no LocationManager has been obtained.
     */
    public void stopUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(LocationHelper.this);
        }
    }

    /**
     * Re-reads from lastLocation when one exists; otherwise returns the stored value, which is 0.0
     * if no fix was ever read. getLatitude follows the same rule.
     */
    public double getLongitude() {
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }
        return longitude;
    }

    public double getLatitude() {
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }
        return latitude;
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public boolean isLocationAvailable() {
        return locationAvailable;
    }
}

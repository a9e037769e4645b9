// Stand-in for com.google.android.gms.maps.CameraUpdateFactory of the Google Maps SDK (play-services-maps is not
// served). Zoom is clamped to the SDK's 2..21 range; a bounds update centres on the bounds (no zoom is computed).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, Math.max(2f, Math.min(21f, zoom)), null);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        // Ignores width, height, padding, unlike the SDK.
        return new CameraUpdate(bounds.getCenter(), Float.NaN, bounds);
    }
}

// Stand-in for com.google.android.gms.maps.CameraUpdate of the Google Maps SDK (play-services-maps is not served):
// holds the requested view (a target and zoom, or bounds with the size and padding to fit them in).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }
}

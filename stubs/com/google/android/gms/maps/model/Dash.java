// Stand-in for com.google.android.gms.maps.model.Dash of the Google Maps SDK (play-services-maps is not served).
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        this.length = length;
    }
}

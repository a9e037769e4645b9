// Stand-in for com.google.android.gms.maps.model.RoundCap of the Google Maps SDK (play-services-maps is not served).
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
}

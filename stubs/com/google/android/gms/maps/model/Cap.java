// Stand-in for com.google.android.gms.maps.model.Cap of the Google Maps SDK (play-services-maps is not served):
// the shape at a polyline's end (the round one is RoundCap).
package com.google.android.gms.maps.model;

public class Cap {
}

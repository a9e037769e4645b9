// Stand-in for com.google.android.gms.maps.model.PatternItem of the Google Maps SDK (play-services-maps is not
// served): one dash, dot or gap of a stroke pattern (the subclasses are q1.h_2 and q1.g_2).
package com.google.android.gms.maps.model;

public class PatternItem {
}

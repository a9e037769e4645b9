// Stand-in for com.google.android.gms.maps.model.PatternItem of the Google Maps SDK (play-services-maps is not
// served): one dash, dot or gap of a stroke pattern (the subclasses are Dash and Gap).
package com.google.android.gms.maps.model;

public class PatternItem {
}

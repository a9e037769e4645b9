// Stand-in for the Google Maps SDK's Dash pattern item under its minified name q1.h_2 (play-services-maps is not
// served).
package q1;

import com.google.android.gms.maps.model.PatternItem;

public final class h_2 extends PatternItem {
    public final float length;

    public h_2(float length) {
        this.length = length;
    }
}

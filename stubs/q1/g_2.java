// Stand-in for the Google Maps SDK's Gap pattern item under its minified name q1.g_2 (play-services-maps is not
// served).
package q1;

import com.google.android.gms.maps.model.PatternItem;

public final class g_2 extends PatternItem {
    public final float length;

    public g_2(float length) {
        this.length = length;
    }
}

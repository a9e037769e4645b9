// Stand-in for the Google Maps SDK's RoundCap under its minified name q1.p_2 (play-services-maps is not served).
package q1;

import com.google.android.gms.maps.model.Cap;

public final class p_2 extends Cap {
}

// Stand-in for the Mobile Ads SDK (minified name): a banner size.
package w0;

import android.content.Context;

public class h_2 {

    /** An adaptive banner size for the given width in dp. */
    public static h_2 a(Context context, int widthDp) {
        return new h_2();
    }
}

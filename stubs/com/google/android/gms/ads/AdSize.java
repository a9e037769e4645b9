// Stand-in for com.google.android.gms.ads.AdSize of the Mobile Ads SDK: a banner size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /** An adaptive banner size for the given width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Ignores widthDp, which the SDK sizes the banner by.
        return new AdSize();
    }
}

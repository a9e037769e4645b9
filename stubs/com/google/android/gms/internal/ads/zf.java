// Stand-in for the Mobile Ads SDK internals (minified name): flag setup and a flag key.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zf {
    public static final String bb = "bb";

    public static void a(Context context) {
    }
}

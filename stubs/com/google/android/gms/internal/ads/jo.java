// Stand-in for the Mobile Ads SDK internals (minified name): the error reporter. It logs.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class jo {

    public static jo c(Context context) {
        return new jo();
    }

    public void b(Throwable error, String tag) {
        Log.w(tag, error);
    }
}

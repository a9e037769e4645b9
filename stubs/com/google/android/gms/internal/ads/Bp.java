// Stand-in for the Mobile Ads SDK internals (minified name): the rewarded loader. No ad is ever served.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adapi.BaseLoadCallback;
import adclient.RequestData;
import com.google.android.gms.ads.LoadAdError;

public class Bp {

    public Bp(Context context, String adUnitId) {
    }

    /** Load: reports failure at once. */
    public void d(RequestData requestData, BaseLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError());
    }
}

// Stand-in for the Mobile Ads SDK internals (minified name): the ad loader request. No ad is ever served.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adapi.RequestConfig;
import adclient.RequestData;
import app.ads2.AdLoadCallback;

public class co {

    public co(Context context, RequestConfig config, RequestData requestData, String adUnitId) {
    }

    /** Load: reports failure at once. */
    public void b(AdLoadCallback callback) {
        callback.onFailure("No ad to show.");
    }
}

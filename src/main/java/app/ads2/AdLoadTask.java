/*
 * A Runnable that holds the inputs of one ad load so the load can run on another thread. AdLoader
 * hands it to AdExecutors.background when both of its flags are on.
 */
package app.ads2;

import adapi.RequestConfig;
import adapi.RequestInfo;
import adclient.RequestData;

import android.content.Context;

import com.google.android.gms.internal.ads.co;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final RequestConfig requestConfig;
    public final RequestInfo loaderInfo;
    public final String adUnitId;
    public final AdLoadCallback callback;

    public AdLoadTask(Context context, RequestConfig requestConfig, RequestInfo loaderInfo, String adUnitId, AdLoadCallback callback) {
        this.context = context;
        this.requestConfig = requestConfig;
        this.loaderInfo = loaderInfo;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A null loaderInfo passes null request data instead of throwing. The inline path in
        // AdLoader makes the same choice, so both paths pass co the same arguments.
        RequestData requestData = loaderInfo == null ? null : loaderInfo.getRequestData();
        new co(context, requestConfig, requestData, adUnitId).b(callback);
    }
}

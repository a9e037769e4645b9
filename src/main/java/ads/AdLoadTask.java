/*
 * Runnable that starts one ad load for a stored ad unit id. run builds an Mp from the context and
 * unit id, then hands the request data from requestSource and the callback to its d method.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.Mp;
import com.google.android.gms.internal.ads.jo;

import adapi.RequestInfo;

public final class AdLoadTask implements Runnable {
    public final String adUnitId;
    public final Context context;
    public final RequestInfo requestSource;
    public final AdLoadCallback callback;

    public AdLoadTask(Context context, String adUnitId, RequestInfo requestSource, AdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestSource = requestSource;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            new Mp(context, adUnitId).d(requestSource.getRequestData(), callback);
        } catch (IllegalStateException e) {
            jo.c(context).b(e, "RewardedInterstitialAd.load");
        }
    }
}

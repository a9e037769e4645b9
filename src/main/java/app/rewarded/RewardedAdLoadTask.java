/*
 * A Runnable that carries one rewarded ad load's context, ad unit id, request info and callback,
 * so the load can run on another thread. run passes the request data and the callback to Bp's d.
 * An IllegalStateException thrown there is reported through jo with the tag "RewardedAd.load" and
 * goes no further.
 */
package app.rewarded;

import adapi.RequestInfo;

import android.content.Context;

import com.google.android.gms.internal.ads.Bp;
import com.google.android.gms.internal.ads.jo;

public final class RewardedAdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final RequestInfo requestInfo;
    public final RewardedAdCallback callback;

    public RewardedAdLoadTask(Context context, String adUnitId, RequestInfo requestInfo, RewardedAdCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestInfo = requestInfo;
        this.callback = callback;
    }

    @Override
    public final void run() {

        try {
            // A null requestInfo throws NullPointerException here, and the catch below does not
            // handle it.
            new Bp(context, adUnitId).d(requestInfo.getRequestData(), callback);
        } catch (IllegalStateException e) {
            jo.c(context).b(e, "RewardedAd.load");
        }
    }
}

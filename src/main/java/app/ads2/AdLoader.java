/*
 * Starts an ad load that reports to an AdLoadCallback, and wraps a RequestTokenSource so its token
 * can be read through an AdLoader. Depending on two flags, the load runs on a background executor
 * through AdLoadTask or on the calling thread. Both paths build the same co call and pass it the
 * callback.
 */
package app.ads2;

import adapi.RequestConfig;
import adapi.RequestInfo;
import adclient.AdClientSettings;
import adclient.RequestTokenSource;
import adutil.AdExecutors;

import android.content.Context;

import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.zf;
import com.google.android.gms.internal.ads.zg;

public class AdLoader {
    private final RequestTokenSource delegate;

    public AdLoader(RequestTokenSource delegate) {
        this.delegate = delegate;
    }

    /**
     * Passes a null ad unit id.
     */
    public static void load(Context context, RequestConfig adRequest, RequestInfo requestInfo, AdLoadCallback callback) {
        loadInternal(context, adRequest, requestInfo, null, callback);
    }

    private static void loadInternal(
            final Context context,
            final RequestConfig adRequest,
            final RequestInfo requestInfo,
            final String adUnitId,
            final AdLoadCallback callback) {
        // Runs on the caller's thread before either branch is chosen.
        zf.a(context);

        // Both values are unboxed from casts to Boolean, so a null value throws
        // NullPointerException and any other type throws ClassCastException. The work leaves the
        // calling thread only when both values are true.
        if ((Boolean) zg.j.e() && ((Boolean) AdClientSettings.getInstance().getFlag(zf.bb))) {
            AdExecutors.background.execute(
                    new AdLoadTask(context, adRequest, requestInfo, adUnitId, callback));
        } else {
            new co(
                    context,
                    adRequest,
                    requestInfo == null ? null : requestInfo.getRequestData(),
                    adUnitId).b(callback);
        }
    }

    /**
     * Forwards to the delegate given at construction.
     */
    public String getRequestToken() {
        return delegate.getRequestToken();
    }
}

// Stand-in for the Mobile Ads SDK (minified name): the interstitial. No ad is ever served.
package I0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.FullScreenCallback;
import w0.g_2;
import w0.m_2;

public abstract class a_2 {

    /** Load: every load reports failure, later, on the main thread. */
    public static void b(Context context, String adUnitId, g_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new m_2()));
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenCallback(FullScreenCallback callback);
}

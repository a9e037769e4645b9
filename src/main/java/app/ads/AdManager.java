package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.vallaria.quranpro.prayertimes.R;
import w0.g_2;
import w0.h_2;
import w0.i_2;
import w0.m_2;

/**
 * Holds the most recent interstitial and the banner helpers. All members are static, so every
 * caller shares one interstitial slot.
 */
public abstract class AdManager {

    /**
     * Null until a load succeeds, and set back to null when a load fails. Each new load overwrites
     * it.
     */
    public static I0.a_2 interstitialAd;

    /**
     * Starts an asynchronous load and returns at once, so interstitialAd stays at its previous
     * value until a callback runs.
     */
    public static void loadInterstitial(Context context) {
        g_2 adRequest = new g_2.a_2().g();

        I0.a_2.b(
                context,
                context.getResources().getString(R.string.interstitial_id),
                adRequest,
                new I0.b_2() {
                    @Override
                    public void a(m_2 loadAdError) {
                        // Clearing on failure keeps an older ad from being kept after a newer
                        // request has failed.
                        interstitialAd = null;
                    }

                    @Override
                    public void b(Object o) {
                        // Narrows the untyped result to I0.a_2. Any other type would throw
                        // ClassCastException here.
                        c((I0.a_2) o);
                    }

                    public void c(I0.a_2 ad) {
                        interstitialAd = ad;
                    }
                }
        );
    }

    /**
     * Builds a new banner on every call and makes it the wrapper's only child. The caller owns the
     * returned view.
     */
    public static i_2 loadBannerAd(Context context, LinearLayout bannerViewWrapper) {
        i_2 bannerAd = new i_2(context);

        bannerAd.setAdSize(adSizeFor(context));
        bannerAd.setAdUnitId(context.getResources().getString(R.string.banner_id));

        g_2 adRequest = new g_2.a_2().g();
        bannerAd.b(adRequest);

        // Clearing first keeps repeated calls from stacking several banners inside the wrapper.
        bannerViewWrapper.removeAllViews();
        bannerViewWrapper.addView(bannerAd);

        return bannerAd;
    }

    /**
     * Sizes the banner to the full display width in dp. Example: 1080 px at density 2.75 is 392.7
     * dp, which is truncated to 392.
     */
    private static h_2 adSizeFor(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float widthPx = outMetrics.widthPixels;
        float adWidthDp = widthPx / density;

        return h_2.a(context, (int) adWidthDp);
    }
}

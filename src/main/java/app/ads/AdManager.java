/*
 * Requests ads from the Google Mobile Ads library through static helpers. loadInterstitial fetches
 * an interstitial in the background and parks the result in a shared static field. loadBannerAd
 * builds a banner sized to the display width, starts its request and makes it the only child of
 * the given layout.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.vallaria.quranpro.prayertimes.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class AdManager {

    /**
     * Written only by the load callbacks below and null until the first one runs, so every reader
     * must check for null before using it.
     */
    public static InterstitialAd interstitialAd;

    public static void loadInterstitial(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                context,
                context.getResources().getString(R.string.interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure also throws away any ad that an earlier load had stored.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                }
        );
    }

    public static AdView loadBannerAd(Context context, LinearLayout bannerViewWrapper) {
        AdView bannerAd = new AdView(context);

        // Size and unit id are both set before loadAd runs, which needs them.
        bannerAd.setAdSize(adSizeFor(context));
        bannerAd.setAdUnitId(context.getResources().getString(R.string.banner_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        // Clearing the wrapper first leaves the new banner as its only child, removing any banner
        // added by an earlier call.
        bannerViewWrapper.removeAllViews();
        bannerViewWrapper.addView(bannerAd);

        return bannerAd;
    }

    private static AdSize adSizeFor(Context context) {
        // Throws ClassCastException when the context is not an Activity.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float widthPx = outMetrics.widthPixels;
        // Converts pixels to dp. For example, 1080 px at density 2.75 gives 392.7, and the cast
        // below truncates it to 392.
        float adWidthDp = widthPx / density;

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) adWidthDp);
    }
}

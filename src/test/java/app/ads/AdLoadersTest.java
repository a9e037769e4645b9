/*
 * Runs the app's ad loaders in a live Robolectric activity and checks which callbacks fire and
 * what state is left behind. The first test records one string per callback in a shared list and
 * compares it to the order of the calls, with no looper idling, so each failure must be reported
 * before its call returns. The second test seeds AdManager's static interstitial and then idles
 * the looper after the home-screen preload sequence. The third test calls the banner loader twice
 * on one wrapper.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adapi.RequestConfig;
import adapi.RequestInfo;
import app.ads2.AdLoader;
import app.rewarded.RewardedAdCallback;
import app.rewarded.RewardedAdLoadTask;

/** The ad paths as the app runs them: no ad is ever served, so callers take their "no ad" branch. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theThreeAdLoadTasksReportNoAd() {
        List<String> outcomes = new ArrayList<>();

        // Only onAdFailedToLoad records anything, so a served ad would leave this entry out and
        // the list comparison would fail.
        new ads.AdLoadTask(activity, "unit", new RequestInfo(), new ads.AdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                outcomes.add("rewarded interstitial: no ad");
            }
        }).run();

        // This callback is shared by the static load and the task below, so it is expected to
        // record two failures. onSuccess records a different string, so a loaded ad shows up as a
        // mismatch.
        app.ads2.AdLoadCallback loaderCallback = new app.ads2.AdLoadCallback() {
            @Override
            public void onFailure(String error) {
                outcomes.add("loader: no ad");
            }

            @Override
            public void onSuccess(AdLoader adLoader) {
                outcomes.add("loader: loaded");
            }
        };
        AdLoader.load(activity, new RequestConfig(), new RequestInfo(), loaderCallback);
        // The background task takes the same request, with null request data when no RequestInfo is given.
        new app.ads2.AdLoadTask(activity, new RequestConfig(), null, "unit", loaderCallback).run();

        new RewardedAdLoadTask(activity, "unit", new RequestInfo(), new RewardedAdCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                outcomes.add("rewarded: no ad");
            }
        }).run();

        assertEquals(List.of("rewarded interstitial: no ad", "loader: no ad", "loader: no ad", "rewarded: no ad"),
                outcomes);
    }

    @Test
    public void aFailedInterstitialLoadClearsTheOlderAdSoCallersNavigateStraightOn() {
        // A stub that stands for an ad loaded earlier. Its show method and its callback setter do
        // nothing.
        AdManager.interstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity a) {
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }
        };

        // As the home screen starts: consent update, then the interstitial preload.
        GdprHelper.updateConsentInfo(activity);
        AdManager.loadInterstitial(activity);
        // Runs the work that the consent update and the load posted, so the load failure has been
        // handled before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void eachBannerCallLeavesOneEmptyBannerInTheWrapper() {
        LinearLayout wrapper = new LinearLayout(activity);

        AdManager.loadBannerAd(activity, wrapper);
        // The second call must replace the first banner rather than add a view beside it, and it
        // must return the view it attached.
        AdView banner = AdManager.loadBannerAd(activity, wrapper);

        assertEquals(1, wrapper.getChildCount());
        assertSame(banner, wrapper.getChildAt(0));
    }
}

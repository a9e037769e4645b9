// Stand-in for the Mobile Ads SDK: the full-screen content callback of an interstitial.
package adsdk;

public abstract class FullScreenCallback {

    public void onDismissed() {
    }

    public void onShowFailed(AdFailure error) {
    }
}

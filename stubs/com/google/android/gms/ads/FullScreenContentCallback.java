// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of the Mobile Ads SDK: the full-screen content
// callback of an interstitial.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}

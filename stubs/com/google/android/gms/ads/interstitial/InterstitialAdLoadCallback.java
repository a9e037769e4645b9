// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback of the Mobile Ads SDK.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Never called by the stand-in. */
    public void onAdLoaded(InterstitialAd ad) {
    }
}

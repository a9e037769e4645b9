// Stand-in for com.google.android.gms.ads.AdRequest of the Mobile Ads SDK: an ad request. No ad is ever served.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

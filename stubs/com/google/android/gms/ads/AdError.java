// Stand-in for com.google.android.gms.ads.AdError of the Mobile Ads SDK: an error showing an ad.
package com.google.android.gms.ads;

public class AdError {
}

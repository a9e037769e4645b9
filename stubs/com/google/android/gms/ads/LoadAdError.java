// Stand-in for com.google.android.gms.ads.LoadAdError of the Mobile Ads SDK: a load error.
package com.google.android.gms.ads;

public class LoadAdError {
}

// Stand-in for the Mobile Ads SDK internals (minified name): a flag; it answers false.
package com.google.android.gms.internal.ads;

public class zg {
    public static final zg j = new zg();

    public Object e() {
        return Boolean.FALSE;
    }
}

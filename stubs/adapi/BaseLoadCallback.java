// Stand-in for the Mobile Ads SDK: the base load callback of the rewarded loaders.
package adapi;

import com.google.android.gms.ads.LoadAdError;

public abstract class BaseLoadCallback {

    /** The load failed; the only outcome of the stand-ins. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}

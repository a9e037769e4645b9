// Stand-in for the Mobile Ads SDK: the base load callback of the rewarded loaders.
package adapi;

import w0.m_2;

public abstract class BaseLoadCallback {

    /** The load failed; the only outcome of the stand-ins. */
    public void onAdFailedToLoad(m_2 error) {
    }
}

// Stand-in for the Mobile Ads SDK (minified name): the interstitial load callback.
package I0;

import w0.m_2;

public abstract class b_2 {

    /** The load failed. */
    public void a(m_2 error) {
    }

    /** The load succeeded; never called by the stand-in. */
    public void b(Object ad) {
    }
}

// Stand-in for the Mobile Ads SDK (minified name): the banner view. It loads nothing and stays an empty view.
package w0;

import android.content.Context;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(h_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Load: no ad is served, the banner stays empty. */
    public void b(g_2 request) {
    }

    public void destroy() {
        removeAllViews();
    }
}

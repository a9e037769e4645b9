// Stand-in for the User Messaging Platform (minified name): a consent form; the stand-ins never make one.
package N1;

import android.app.Activity;

public interface b_2 {

    /** Show the form. */
    void a(Activity activity, a_2 dismissedListener);

    interface a_2 {
        void a(e_2 formError);
    }
}

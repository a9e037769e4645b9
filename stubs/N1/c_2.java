// Stand-in for the User Messaging Platform (minified name): the consent information.
package N1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class c_2 {

    /** Request an update: it succeeds, later, on the main thread. */
    public void b(Activity activity, d_2 params, final b_2 successListener, a_2 failureListener) {
        new Handler(Looper.getMainLooper()).post(successListener::a);
    }

    /** Is a form available: never. */
    public boolean a() {
        return false;
    }

    /** The consent status: 1, not required. */
    public int c() {
        return 1;
    }

    public interface b_2 {
        void a();
    }

    public interface a_2 {
        void a(e_2 formError);
    }
}

// Stand-in for the User Messaging Platform (minified name): its entry points. Consent is not required here.
package N1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f_2 {
    private static c_2 consentInformation;

    /** The consent information, one for the app. */
    public static synchronized c_2 a(Context context) {
        if (consentInformation == null) {
            consentInformation = new c_2();
        }
        return consentInformation;
    }

    /** Load the form: no form is available, so the failure listener hears it, later, on the main thread. */
    public static void b(Context context, b_2 successListener, final a_2 failureListener) {
        new Handler(Looper.getMainLooper()).post(() -> failureListener.a(new e_2("No available form.")));
    }

    public interface b_2 {
        void b(N1.b_2 consentForm);
    }

    public interface a_2 {
        void a(e_2 formError);
    }
}

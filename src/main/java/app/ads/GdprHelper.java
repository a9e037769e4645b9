package app.ads;

import N1.c_2;
import N1.d_2;
import N1.e_2;
import N1.f_2;

import android.app.Activity;
import android.util.Log;

/**
 * Starts the consent flow: update the consent info, then load and show the form when the success
 * listener allows it.
 */
public abstract class GdprHelper {

    private static void loadConsentForm(Activity activity, c_2 consentInformation) {
        f_2.b(
                activity,
                new ConsentFormCallback(consentInformation, activity),
                new ConsentFormLoadFailListener()
        );
    }

    /**
     * A null activity is logged and ignored. Otherwise the form load is posted to the activity's
     * UI thread, whichever thread calls this.
     */
    public static void loadConsentFormSafely(Activity activity, c_2 consentInformation) {
        if (activity == null) {
            Log.w("GDPRHelper", "Context is null, cannot load form.");
            return;
        }
        activity.runOnUiThread(() -> loadConsentForm(activity, consentInformation));
    }

    /**
     * Returns at once for a null activity. Otherwise the result arrives later, through one of the
     * two listeners.
     */
    public static void updateConsentInfo(Activity activity) {
        if (activity == null) {
            Log.w("GDPRHelper", "Context is null, cannot load GDPR.");
            return;
        }

        d_2 params = new d_2.a_2()
                .b(false)
                .a();

        final c_2 consentInformation = f_2.a(activity);

        consentInformation.b(
                activity,
                params,
                // Success listener
                new c_2.b_2() {
                    @Override
                    public void a() {
                        // The form is loaded only when this check passes. If it fails, nothing
                        // further happens and nothing is logged.
                        if (consentInformation.a()) {
                            loadConsentFormSafely(activity, consentInformation);
                        }
                    }
                },
                // Failure listener
                new c_2.a_2() {
                    @Override
                    public void a(e_2 formError) {
                        // A null error still gets a log line, so failures are never silent.
                        Log.w("GDPRHelper",
                                formError != null
                                        ? "Consent info update failed: " + formError.a()
                                        : "Consent info update failed with unknown error.");
                    }
                }
        );
    }
}

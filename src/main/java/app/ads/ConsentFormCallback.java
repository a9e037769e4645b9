package app.ads;

import N1.c_2;
import N1.e_2;
import N1.f_2;

import android.app.Activity;
import android.util.Log;

/**
 * Shows a loaded form while the status is 2. After each dismissal it loads the form again, so the
 * flow repeats for as long as the status stays 2.
 */
class ConsentFormCallback implements f_2.b_2 {

    final c_2 consentInformation;
    final Activity activity;

    ConsentFormCallback(c_2 consentInformation, Activity activity) {
        this.consentInformation = consentInformation;
        this.activity = activity;
    }

    @Override
    public void b(N1.b_2 consentForm) {
        // The form is only shown while the consent status is 2
        if (consentInformation.c() == 2) {
            consentForm.a(activity, new N1.b_2.a_2() {
                @Override
                public void a(e_2 formError) {
                    // A null error means the form closed without an error. The reload happens in
                    // both cases.
                    if (formError != null) {
                        Log.w("GDPRHelper", "Consent form dismissed with error: " + formError.a());
                    }
                    // Reload the form after it was dismissed
                    consentInformation.c();
                    GdprHelper.loadConsentFormSafely(activity, consentInformation);
                }
            });
        }
    }
}

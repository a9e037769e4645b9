/*
 * Reacts to a loaded consent form by showing it when the status check passes. After each dismissal
 * it logs any error and asks GdprHelper for a fresh form. The load, show and dismiss cycle
 * therefore repeats until a load finds a different consent status or fails.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

class ConsentFormCallback implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    /**
     * Kept so the dismiss listener, which runs after onConsentFormLoadSuccess has returned, can
     * still read the status and reload.
     */
    final ConsentInformation consentInformation;
    final Activity activity;

    ConsentFormCallback(ConsentInformation consentInformation, Activity activity) {
        this.consentInformation = consentInformation;
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The form is only shown while the consent status is 2
        if (consentInformation.getConsentStatus() == 2) {
            consentForm.show(activity, new ConsentForm.OnConsentFormDismissedListener() {
                @Override
                public void onConsentFormDismissed(FormError formError) {
                    // Only a non-null error is logged; the reload below runs in both cases.
                    if (formError != null) {
                        Log.w("GDPRHelper", "Consent form dismissed with error: " + formError.getMessage());
                    }
                    // Reload the form after it was dismissed
                    consentInformation.getConsentStatus();
                    // Builds a new ConsentFormCallback for the next load. If that load fails,
                    // ConsentFormLoadFailListener logs it and the cycle ends.
                    GdprHelper.loadConsentFormSafely(activity, consentInformation);
                }
            });
        }
    }
}

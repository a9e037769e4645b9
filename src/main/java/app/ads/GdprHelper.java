/*
 * Drives consent collection with the User Messaging Platform. updateConsentInfo asks for fresh
 * consent information and, on success, loads the consent form if one is available. Every load goes
 * through loadConsentFormSafely, which turns away a null activity and moves to the UI thread
 * before handing a ConsentFormCallback and a ConsentFormLoadFailListener to the platform. That
 * callback calls loadConsentFormSafely again after each dismissal, so the loading step can run
 * many times per update.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public abstract class GdprHelper {

    /**
     * Private and reached only from loadConsentFormSafely, so it always runs inside runOnUiThread.
     */
    private static void loadConsentForm(Activity activity, ConsentInformation consentInformation) {
        UserMessagingPlatform.loadConsentForm(
                activity,
                new ConsentFormCallback(consentInformation, activity),
                new ConsentFormLoadFailListener()
        );
    }

    public static void loadConsentFormSafely(Activity activity, ConsentInformation consentInformation) {
        if (activity == null) {
            Log.w("GDPRHelper", "Context is null, cannot load form.");
            return;
        }
        // runOnUiThread runs the load at once when already on the UI thread and posts it
        // otherwise, so callers on any thread can use this method.
        activity.runOnUiThread(() -> loadConsentForm(activity, consentInformation));
    }

    public static void updateConsentInfo(Activity activity) {
        if (activity == null) {
            Log.w("GDPRHelper", "Context is null, cannot load GDPR.");
            return;
        }

        // Every request marks the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Declared final so the success listener can read it when the update finishes.
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                // Success listener
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // When no form is available, the update ends here and nothing further
                        // happens.
                        if (consentInformation.isConsentFormAvailable()) {
                            loadConsentFormSafely(activity, consentInformation);
                        }
                    }
                },
                // Failure listener
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // The failure listener handles a null formError with its own message
                        // instead of calling getMessage on it.
                        Log.w("GDPRHelper",
                                formError != null
                                        ? "Consent info update failed: " + formError.getMessage()
                                        : "Consent info update failed with unknown error.");
                    }
                }
        );
    }
}

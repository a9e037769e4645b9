/*
 * Logs the message of a failed consent form load under the GDPRHelper tag and does nothing more.
 */
package app.ads;

import android.util.Log;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

class ConsentFormLoadFailListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        Log.w("GDPRHelper", "Consent form load failed: " + formError.getMessage());
    }
}

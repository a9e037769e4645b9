package app.ads;

import N1.e_2;
import N1.f_2;

import android.util.Log;

/**
 * Only logs a form load failure. It starts no retry, so the consent flow stops here.
 */
class ConsentFormLoadFailListener implements f_2.a_2 {

    @Override
    public void a(e_2 formError) {
        Log.w("GDPRHelper", "Consent form load failed: " + formError.a());
    }
}

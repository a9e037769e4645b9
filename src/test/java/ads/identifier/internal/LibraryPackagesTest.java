/*
 * Runs Android-side contracts on the JVM under Robolectric and checks them against fixed inputs.
 * One test places a proxy over an in-process Binder whose onTransact plays the remote service, so
 * each proxy call is checked through the exact parcels it writes and reads. Other tests check the
 * permission and start-activity result contracts, the messages of two API exceptions, and a
 * factory that creates input mergers from a class name. No test shares state with another; each
 * builds its own objects.
 */
package ads.identifier.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;

import androidx.activity.result.ActivityResult;
import androidx.work.OverwritingInputMerger;

import app.activityresult.RequestMultiplePermissions;
import app.activityresult.StartActivityForResult;
import app.apiexception.ApiException;
import app.apiexception.MissingFeatureException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import n0.InputMergers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric provides working framework classes such as Binder, Parcel, Intent and the
 * application's permission shadow, which plain JUnit on a JVM lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPackagesTest {
    /**
     * This interface token must match what the proxy writes first in each request; otherwise
     * enforceInterface throws SecurityException.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};

    /** A service end that answers each call the way the proxy reads it. */
    private static final class FakeService extends Binder {
        /**
         * Holds the last opt-out value received; -1 until a code 2 call arrives, so a wrong code
         * cannot pass as 0 or 1.
         */
        int optOutSent = -1;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            reply.writeNoException();
            // The asserts below tie code 1 to getId, code 2 to setOptOut and code 6 to
            // isLimitAdTrackingEnabled.
            if (code == 1) {
                reply.writeString("ad-id-42");
            } else if (code == 2) {
                optOutSent = data.readInt();
                // Echoes the int back, so setOptOut(true) sends 1, receives 1 and the proxy
                // reports true.
                reply.writeInt(optOutSent);
            } else if (code == 6) {
                reply.writeInt(0);
            }
            // Any other code still gets the no-exception header and counts as handled.
            return true;
        }
    }

    @Test
    public void advertisingIdProxyWritesAndReadsItsParcels() throws Exception {
        FakeService service = new FakeService();
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(service);
        assertEquals("ad-id-42", proxy.getId());
        assertTrue(proxy.setOptOut(true));
        assertEquals(1, service.optOutSent);
        assertFalse(proxy.setOptOut(false));
        assertEquals(0, service.optOutSent);
        // Code 6 always replies 0, so the proxy is expected to read false.
        assertFalse(proxy.isLimitAdTrackingEnabled());
        assertSame(service, proxy.asBinder());
    }

    @Test
    public void requestMultiplePermissionsBuildsAndParses() {
        Application app = RuntimeEnvironment.getApplication();
        RequestMultiplePermissions contract = new RequestMultiplePermissions();
        Intent intent = contract.createIntent(app, PERMISSIONS);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.getAction());
        assertArrayEquals(PERMISSIONS, intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"));

        // one permission missing: nothing is known without launching
        shadowOf(app).grantPermissions(PERMISSIONS[0]);
        // With only the location permission granted, null means the result is not known without
        // launching the request.
        assertNull(contract.getSynchronousResult(app, PERMISSIONS));
        shadowOf(app).grantPermissions(PERMISSIONS[1]);
        Map<String, Boolean> all = new LinkedHashMap<>();
        all.put(PERMISSIONS[0], true);
        all.put(PERMISSIONS[1], true);
        // Once both are granted, each maps to true. Map equality ignores insertion order.
        assertEquals(all, contract.getSynchronousResult(app, PERMISSIONS).getValue());
        assertEquals(Collections.emptyMap(), contract.getSynchronousResult(app, new String[0]).getValue());

        // Grant results 0 and -1 are PackageManager's GRANTED and DENIED, so the parsed map holds
        // true and then false.
        Intent result = new Intent().putExtra("androidx.activity.result.contract.extra.PERMISSIONS", PERMISSIONS)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        Map<String, Boolean> parsed = new LinkedHashMap<>();
        parsed.put(PERMISSIONS[0], true);
        parsed.put(PERMISSIONS[1], false);
        assertEquals(parsed, contract.parseResult(Activity.RESULT_OK, result));
        // A cancelled result and a null intent each parse to an empty map rather than null.
        assertEquals(Collections.emptyMap(), contract.parseResult(Activity.RESULT_CANCELED, result));
        assertEquals(Collections.emptyMap(), contract.parseResult(Activity.RESULT_OK, null));
    }

    @Test
    public void startActivityForResultPassesTheIntentAndWrapsTheResult() {
        StartActivityForResult contract = new StartActivityForResult();
        Intent launch = new Intent("app.action.PICK");
        assertSame(launch, contract.createIntent(RuntimeEnvironment.getApplication(), launch));
        Intent data = new Intent().putExtra("picked", 3);
        ActivityResult result = contract.parseResult(Activity.RESULT_OK, data);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertSame(data, result.getData());
    }

    @Test
    public void exceptionsGiveTheirMessages() {
        ApiException withMessage = new ApiException(new Status(7, "network down"));
        assertEquals("7: network down", withMessage.getMessage());
        assertEquals(7, withMessage.getStatusCode());
        // With no message, the text is the code followed by a colon and a space.
        assertEquals("16: ", new ApiException(new Status(16)).getMessage());

        Feature feature = new Feature("location_updates", 2);
        assertEquals("Missing " + feature, new MissingFeatureException(feature).getMessage());
        // String concatenation turns a null feature into the word null instead of throwing.
        assertEquals("Missing null", new MissingFeatureException(null).getMessage());
    }

    @Test
    public void inputMergerFactoryMakesOnlyInputMergers() {
        // Only a class that is an InputMerger yields an instance; an unknown name and a non-merger
        // class such as String both give null.
        assertTrue(InputMergers.INSTANCE.fromClassName(OverwritingInputMerger.class.getName()) instanceof OverwritingInputMerger);
        assertNull(InputMergers.INSTANCE.fromClassName("no.such.Merger"));
        assertNull(InputMergers.INSTANCE.fromClassName(String.class.getName()));
    }
}

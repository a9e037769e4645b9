/*
 * Requests several runtime permissions at once as a contract. Before launching, checkPermissions
 * answers immediately when every permission is already held, mapping each name to true. Otherwise
 * createIntent builds a request Intent carrying the names, and parseResult pairs the returned
 * names with their grant results in a map. The generic overrides cast their Object input to
 * String[] and delegate to the typed methods.
 */
package app.activityresult;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RequestMultiplePermissions extends ActivityResultContract {
   /**
    * Shared stateless holder of buildRequestIntent, reachable without an instance.
    */
   public static final RequestMultiplePermissions.Companion Companion = new RequestMultiplePermissions.Companion((DefaultConstructorMarker)null);

   public RequestMultiplePermissions() {
   }

   @Override
   public Intent createIntent(Context context, Object input) {
      return this.buildIntent(context, (String[])input);
   }

   @Override
   public SynchronousResult getSynchronousResult(Context context, Object input) {
      return this.checkPermissions(context, (String[])input);
   }

   public Intent buildIntent(Context context, String[] input) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(input, "input");
      return Companion.buildRequestIntent(input);
   }

   // Returns null as soon as one permission is not granted yet, so it gets requested
   public SynchronousResult checkPermissions(Context context, String[] input) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(input, "input");
      // An empty request needs no launch and yields an empty map.
      if (input.length == 0) {
         return new SynchronousResult(MapsKt.emptyMap());
      } else {
         for(int index = 0; index < input.length; ++index) {
            String permission = input[index];
            // 0 is PackageManager.PERMISSION_GRANTED, so any other value means this permission
            // still has to be requested.
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
               return null;
            }
         }

         // Sizes the map for the number of names, never below 16. Duplicate names collapse into
         // one key, each mapped to true.
         int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(input.length), 16);
         Map granted = (Map)(new LinkedHashMap(capacity));

         for(int index = 0; index < input.length; ++index) {
            String permission = input[index];
            Pair pair = TuplesKt.to(permission, true);
            granted.put(pair.getFirst(), pair.getSecond());
         }

         return new SynchronousResult(granted);
      }
   }

   @Override
   public Map parseResult(int resultCode, Intent intent) {
      // -1 is Activity.RESULT_OK, so a cancelled or failed launch, or one with no data, reports no
      // permissions at all.
      if (resultCode != -1) {
         return MapsKt.emptyMap();
      } else if (intent == null) {
         return MapsKt.emptyMap();
      } else {
         String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
         int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
         if (grantResults != null) {
            Collection results = (Collection)(new ArrayList(grantResults.length));

            for(int index = 0; index < grantResults.length; ++index) {
               int grantResult = grantResults[index];
               // A grant result of 0 (PERMISSION_GRANTED) becomes true, and anything else becomes
               // false.
               results.add(grantResult == 0);
            }

            List resultList = (List)results;
            // zip stops at the shorter list, so 3 names with 2 results give a map of only the
            // first 2 names. A missing names array gives an empty map.
            return permissions == null ? MapsKt.emptyMap() : MapsKt.toMap(CollectionsKt.zip(ArraysKt.asList(permissions), resultList));
         } else {
            return MapsKt.emptyMap();
         }
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final Intent buildRequestIntent(String[] input) {
         Intrinsics.checkNotNullParameter(input, "input");
         // Only the names travel in the request. The grant results come back in a separate extra,
         // which parseResult reads.
         Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
         Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
         return intent;
      }
   }
}

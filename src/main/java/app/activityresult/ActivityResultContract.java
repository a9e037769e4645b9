/*
 * Defines a contract that builds the Intent to launch from an input, may answer at once without
 * launching, and turns the returned result code and Intent into an output. SynchronousResult
 * carries such an immediate answer.
 */
package app.activityresult;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract {
   public abstract Intent createIntent(Context context, Object input);

   // Returns null when the result has to come from a launched activity
   public SynchronousResult getSynchronousResult(Context context, Object input) {
      Intrinsics.checkNotNullParameter(context, "context");
      return null;
   }

   public abstract Object parseResult(int resultCode, Intent intent);

   public static final class SynchronousResult {
      private final Object value;

      public SynchronousResult(Object value) {
         this.value = value;
      }

      public final Object getValue() {
         return this.value;
      }
   }
}

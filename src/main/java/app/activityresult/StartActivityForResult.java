/*
 * Launches a caller-supplied Intent as is and hands back its result code and data wrapped in an
 * ActivityResult. It gives no immediate answer, since getSynchronousResult is inherited.
 */
package app.activityresult;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

public final class StartActivityForResult extends ActivityResultContract {
   public static final StartActivityForResult.Companion Companion = new StartActivityForResult.Companion((DefaultConstructorMarker)null);

   public StartActivityForResult() {
   }

   @Override
   public Intent createIntent(Context context, Object input) {
      return this.buildIntent(context, (Intent)input);
   }

   public Intent buildIntent(Context context, Intent input) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(input, "input");
      // The input already is the Intent to launch, so it is passed through unchanged.
      return input;
   }

   @Override
   public ActivityResult parseResult(int resultCode, Intent intent) {
      // No result code is filtered, so cancelled results arrive wrapped the same way.
      return new ActivityResult(resultCode, intent);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

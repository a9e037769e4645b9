/*
 * Holds the NONE and PENDING symbols that CancellableState compares by identity, and builds
 * MutableStateImpl instances.
 */
package app.coroutines;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

public abstract class StateFactory {
   private static final Symbol noneState = new Symbol("NONE");
   private static final Symbol pendingState = new Symbol("PENDING");

   public static final MutableState createState(Object $this$createState) {
      // A null initial value becomes the NULL surrogate, so the state never holds null itself.
      return new MutableStateImpl($this$createState != null ? $this$createState : NullSurrogateKt.NULL);
   }

   public static final Symbol getNoneState() {
      return noneState;
   }

   public static final Symbol getPendingState() {
      return pendingState;
   }
}

package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/**
 * Passes on the upstream's values but drops one whose key (interceptFunction) is equal, by
 * equalsFunction, to the key of the value before it.
 */
final class WrappedStep implements Step {
   private final Step upstream;
   final Function1 interceptFunction;
   final Function2 equalsFunction;

   WrappedStep(Step upstream, Function1 interceptFunction, Function2 equalsFunction) {
      this.upstream = upstream;
      this.interceptFunction = interceptFunction;
      this.equalsFunction = equalsFunction;
   }

   @Override
   public Object intercept(Mapper result, Continuation frame) {
      return this.upstream.intercept(new Mapper() {
         // NULL: nothing passed yet, so the first value always goes through
         private Object previousKey = NullSurrogateKt.NULL;

         @Override
         public Object transform(Object value, Continuation state) {
            // The key is computed for every value, including one that is then dropped.
            Object key = interceptFunction.invoke(value);
            if (previousKey == NullSurrogateKt.NULL || !((Boolean) equalsFunction.invoke(previousKey, key))) {
               // previousKey changes only when a value passes, so each value is compared with the
               // last value passed.
               previousKey = key;
               return result.transform(value, state);
            }
            // A dropped value never reaches result.
            return Unit.INSTANCE;
         }
      }, frame);
   }
}

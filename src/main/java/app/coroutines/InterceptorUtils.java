/*
 * Wraps a Step in a WrappedStep that carries the shared identity and equality functions. It skips
 * the wrap if the Step is already Intercepted, or is a WrappedStep built with those same function
 * instances.
 */
package app.coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

abstract class InterceptorUtils {
   private static final Function1 identityFunction;
   private static final Function2 equalityFunction;

   public static final Step interceptedOf(Step $this$interceptedOf) {
      return !($this$interceptedOf instanceof Intercepted) ?
              wrapInterceptor($this$interceptedOf, identityFunction, equalityFunction) : $this$interceptedOf;
   }

   private static final Step wrapInterceptor(Step $this$wrapInterceptor, Function1 intercept, Function2 equals) {
      if ($this$wrapInterceptor instanceof WrappedStep) {
         WrappedStep wrapped = (WrappedStep)$this$wrapInterceptor;
         // This is a reference comparison, so only the exact singleton instances count. A
         // WrappedStep made with other functions gets wrapped once more.
         if (wrapped.interceptFunction == intercept && wrapped.equalsFunction == equals) {
            return $this$wrapInterceptor;
         }
      }

      $this$wrapInterceptor = new WrappedStep($this$wrapInterceptor, intercept, equals);
      return $this$wrapInterceptor;
   }

   static {
      identityFunction = IdentityFunction.INSTANCE;
      equalityFunction = EqualsFunction.INSTANCE;
   }
}

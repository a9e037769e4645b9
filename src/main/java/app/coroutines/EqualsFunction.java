/*
 * Shared two-argument function that compares its arguments with null-aware equality, used as the
 * default equality check when InterceptorUtils wraps a Step.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EqualsFunction extends Lambda implements Function2 {
   public static final EqualsFunction INSTANCE = new EqualsFunction();

   EqualsFunction() {
      super(2);
   }

   @Override
   public final Boolean invoke(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }
}

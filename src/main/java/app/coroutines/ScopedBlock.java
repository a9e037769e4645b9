/*
 * A ChannelFlow that, when collected, invokes its stored two-argument block with the producer
 * scope. Context, capacity and overflow settings pass straight to ChannelFlow.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.internal.ChannelFlow;

abstract class ScopedBlock extends ChannelFlow {
   private final Function2 block;

   public ScopedBlock(Function2 block, CoroutineContext parentContext, int capacity, BufferOverflow onBufferOverflow) {
      super(parentContext, capacity, onBufferOverflow);
      this.block = block;
   }

   @Override
   protected Object collectTo(ProducerScope scope, Continuation continuation) {
      Object result = this.block.invoke(scope, continuation);
      // Any non-suspending result is replaced by Unit, so callers see only the suspension marker
      // or Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   @Override
   public String toString() {
      return "block[" + this.block + "] -> " + super.toString();
   }
}

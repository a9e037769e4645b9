/*
 * Public entry points that forward to package helpers. createCoroutine builds a BlockStep through
 * BlockFactory, intercepted wraps a Step, runBlock hands a channel to ChannelEmitter.emitAll, and
 * discard does nothing.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ReceiveChannel;

public abstract class CoroutinesKt {
   public static final Step createCoroutine(Function2 $this$createCoroutine) {
      return BlockFactory.create($this$createCoroutine);
   }

   public static final Step intercepted(Step $this$intercepted) {
      return InterceptorUtils.interceptedOf($this$intercepted);
   }

   public static final Object runBlock(Mapper $this$runBlock, ReceiveChannel channel, Continuation continuation) {
      return ChannelEmitter.emitAll($this$runBlock, channel, continuation);
   }

   public static final void discard(Mapper $this$discard) {
      NoOp.run($this$discard);
   }
}

package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.internal.ChannelFlow;

/**
 * The flow BlockFactory builds: the block produces into a channel, and intercept collects it into
 * the Mapper.
 */
final class BlockStep extends ScopedBlock implements Step {
   // ScopedBlock's block is private, so create() keeps its own copy
   private final Function2 block;

   public BlockStep(Function2 block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      super(block, context, capacity, onBufferOverflow);
      this.block = block;
   }

   /**
    * Mask bits 2, 4 and 8 take the default context, capacity and overflow instead of the given ones.
    */
   public BlockStep(Function2 block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, DefaultConstructorMarker marker) {
      // Example: mask 6 (2 | 4) uses EmptyCoroutineContext and Channel.BUFFERED, but keeps the
      // given overflow.
      this(block, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? Channel.BUFFERED : capacity,
              (mask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
   }

   @Override
   protected ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      // ChannelFlow calls create to make a copy with a changed context, capacity or overflow. The
      // copy must run the same block, so the block is passed on here.
      return new BlockStep(this.block, context, capacity, onBufferOverflow);
   }

   @Override
   public Object intercept(Mapper result, Continuation frame) {
      // Each element the block produces reaches result through its transform method.
      return collect(result::transform, frame);
   }
}

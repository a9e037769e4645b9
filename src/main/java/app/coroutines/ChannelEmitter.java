package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowKt;

abstract class ChannelEmitter {
   /**
    * Sends each element of the channel to the mapper until the channel is closed, then cancels it.
    */
   public static final Object emitAll(Mapper mapper, ReceiveChannel channel, Continuation continuation) {
      // The mapper is handed to FlowKt as a FlowCollector through its transform method.
      return FlowKt.emitAll(mapper::transform, channel, continuation);
   }
}

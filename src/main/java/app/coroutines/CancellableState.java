/*
 * A per-collector slot that holds a one-shot wake-up signal. Its state is null when the slot is
 * free, the NONE symbol when idle, PENDING when a wake-up came with nobody waiting, or a parked
 * continuation. allocateLocked and freeLocked move the state between null and NONE. await parks a
 * caller from NONE, while resumeWaiter either records PENDING or resumes the parked caller.
 * tryCancel resets the state to NONE and reports whether a PENDING wake-up was consumed.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

final class CancellableState extends AbstractSharedFlowSlot {
   /**
    * Holds one of those four states and is changed only through stateUpdater.
    */
   private volatile Object _state;
   private static final AtomicReferenceFieldUpdater stateUpdater;

   public CancellableState() {
   }

   @Override
   public boolean allocateLocked(Object state) {
      return tryInitialize((MutableStateImpl) state);
   }

   @Override
   public Continuation[] freeLocked(Object state) {
      return takeWaiters((MutableStateImpl) state);
   }

   public final Object await(Continuation continuation) {
      CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
      cont.initCancellability();
      // Parking only succeeds from NONE. If the state is already PENDING, the CAS fails and the
      // continuation is resumed at once instead of suspending.
      if (!getStateUpdater().compareAndSet(this, StateFactory.getNoneState(), cont)) {
         // a successful Result of Unit is represented by the value itself
         cont.resumeWith(Unit.INSTANCE);
      }

      Object result = cont.getResult();
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         DebugProbesKt.probeCoroutineSuspended(continuation);
      }

      // Callers see either the suspension marker or Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   public boolean tryInitialize(MutableStateImpl state) {
      // A non-null state means the slot is already taken, so false tells the owner to use another
      // slot.
      if (stateUpdater.get(this) != null) {
         return false;
      } else {
         stateUpdater.set(this, StateFactory.getNoneState());
         return true;
      }
   }

   public Continuation[] takeWaiters(MutableStateImpl state) {
      // Null marks the slot free, and no waiters are handed back for resuming.
      stateUpdater.set(this, (Object)null);
      return AbstractSharedFlowKt.EMPTY_RESUMES;
   }

   public final void resumeWaiter() {
      AtomicReferenceFieldUpdater updater = stateUpdater;

      Object state;
      // The loop retries after a lost CAS race and stops if the slot has been freed (null).
      while((state = updater.get(this)) != null) {
         // A wake-up is already recorded, so this one merges with it.
         if (state == StateFactory.getPendingState()) {
            break;
         }

         if (state == StateFactory.getNoneState()) {
            // Nobody is waiting, so the wake-up is remembered for the next await.
            if (stateUpdater.compareAndSet(this, state, StateFactory.getPendingState())) {
               break;
            }
         } else if (stateUpdater.compareAndSet(this, state, StateFactory.getNoneState())) {
            Continuation cont = (CancellableContinuationImpl)state;
            // a successful Result of Unit is represented by the value itself
            cont.resumeWith(Unit.INSTANCE);
            break;
         }

         updater = stateUpdater;
      }

   }

   public final boolean tryCancel() {
      Object prev = stateUpdater.getAndSet(this, StateFactory.getNoneState());

      // Fails if the slot was freed to null.
      Intrinsics.checkNotNull(prev);

      return prev == StateFactory.getPendingState();
   }

   public static final AtomicReferenceFieldUpdater getStateUpdater() {
      return stateUpdater;
   }

   static {
      stateUpdater = AtomicReferenceFieldUpdater.newUpdater(CancellableState.class, Object.class, "_state");
   }
}

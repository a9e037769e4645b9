package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/**
 * The state StateFactory.createState makes. The stored value is never null: NULL stands in for it.
 * Each collector holds a CancellableState slot, which a new value wakes. AbstractSharedFlow is used
 * raw, since CancellableState extends the raw slot type, which its bound does not take.
 */
final class MutableStateImpl extends AbstractSharedFlow implements MutableState {
   /**
    * volatile so that getValue can read the latest value without taking the lock, while writes go
    * under it.
    */
   private volatile Object _state;

   public MutableStateImpl(Object initialState) {
      this._state = initialState;
   }

   final Object getValue() {
      Object state = this._state;
      // NULL is turned back into null, so callers never see the internal marker.
      return state == NullSurrogateKt.NULL ? null : state;
   }

   @Override
   public void setValue(Object value) {
      // null is stored as NULL, so _state itself is never null.
      Object newState = value != null ? value : NullSurrogateKt.NULL;
      Object[] slots;
      synchronized (this) {
         // An equal value changes nothing and wakes nobody.
         if (Intrinsics.areEqual(this._state, newState)) {
            return;
         }
         this._state = newState;
         // The slots are read under the same lock as the write, so every collector present at the
         // change is woken.
         slots = getSlots();
      }
      // Woken outside the lock, since an unconfined collector may run right here.
      if (slots != null) {
         for (Object slot : slots) {
            if (slot != null) {
               ((CancellableState) slot).resumeWaiter();
            }
         }
      }
   }

   @Override
   public Object transform(Object arg, Continuation state) {
      setValue(arg);
      // Emitting into this state sets its value and returns at once; it never suspends.
      return Unit.INSTANCE;
   }

   /**
    * Gives the collector the current value and then each new one; it ends only by cancellation.
    */
   @Override
   public Object intercept(Mapper result, Continuation frame) {
      return StateCollectorKt.collectState(this, result, frame);
   }

   final CancellableState allocate() {
      // Each slot taken here must be given back through free, as collect does in its finally
      // block.
      return (CancellableState) allocateSlot();
   }

   final void free(CancellableState slot) {
      freeSlot(slot);
   }

   @Override
   protected CancellableState createSlot() {
      return new CancellableState();
   }

   @Override
   protected CancellableState[] createSlotArray(int size) {
      return new CancellableState[size];
   }
}

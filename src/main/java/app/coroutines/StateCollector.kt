package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * MutableStateImpl.intercept in suspending form: sends the current value to the mapper, then each
 * value that differs from the one sent before, until the collector is cancelled.
 */
internal fun collectState(state: MutableStateImpl, mapper: Mapper, frame: Continuation<Any?>): Any? =
    suspend { collect(state, mapper) }.startCoroutineUninterceptedOrReturn(frame)

private suspend fun collect(state: MutableStateImpl, mapper: Mapper): Nothing {
    val slot = state.allocate()
    try {
        val job = currentCoroutineContext()[Job]
        var sent = false
        // oldValue starts as null, but sent guards it, so a first value of null is still sent.
        var oldValue: Any? = null
        while (true) {
            // the newest value, so values that came while this waited are conflated
            val newValue = state.value
            // Checked after the read, so a cancelled collector sends nothing further.
            job?.ensureActive()
            // Kotlin != compares by equals, as setValue does, so an equal value is not sent again.
            if (!sent || oldValue != newValue) {
                mapper.transform(newValue)
                sent = true
                oldValue = newValue
            }
            // a pending update is taken at once, otherwise this waits for the next one
            if (!slot.tryCancel()) {
                slot.await()
            }
        }
    } finally {
        // The slot is freed on cancellation too, so setValue stops waking it.
        state.free(slot)
    }
}

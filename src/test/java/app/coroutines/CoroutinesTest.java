/*
 * Calls the app's coroutine helpers from Java, passing each suspend function its Continuation by
 * hand. Each test lets a Step deliver into a Mapper that appends to a list, then compares the list
 * once runBlocking or a launched job has run. createCoroutine turns a producer block into a Step.
 * intercepted drops consecutive repeats, MutableState delivers its current value and then later
 * distinct ones, and runBlock drains a channel.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Under Robolectric: kotlinx looks for android.os.Build, which only the sandbox can initialise.
@RunWith(RobolectricTestRunner.class)
public class CoroutinesTest {
    /**
     * Appends every value, null included, and returns Unit at once, so delivery never suspends.
     */
    private static Mapper into(List<Object> out) {
        return (value, cont) -> {
            out.add(value);
            return Unit.INSTANCE;
        };
    }

    /** A producer block that sends each value in turn (a suspending send each). */
    private static Function2 sending(Object... values) {
        // The raw Function2 leaves scope and cont untyped, hence the casts to ProducerScope and
        // Continuation.
        return (scope, cont) -> FlowKt.flowOf(values).collect((v, c) -> ((ProducerScope) scope).send(v, c), (Continuation) cont);
    }

    private static List<Object> collect(Step step) throws InterruptedException {
        List<Object> out = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> step.intercept(into(out), cont));
        return out;
    }

    @Test
    public void createCoroutineDeliversWhatTheBlockSends() throws Exception {
        assertEquals(Arrays.asList("fajr", "dhuhr", "asr"), collect(CoroutinesKt.createCoroutine(sending("fajr", "dhuhr", "asr"))));
    }

    @Test
    public void interceptedDropsConsecutiveRepeatsOnly() throws Exception {
        // With 1, 1, 2, 2, 1, null, null, each value is compared only with the one just before it.
        // The second 1 and the second 2 are dropped, 1 comes back after 2, and the two nulls give
        // one null.
        Step step = CoroutinesKt.intercepted(CoroutinesKt.createCoroutine(sending(1, 1, 2, 2, 1, null, null)));
        assertEquals(Arrays.asList(1, 2, 1, null), collect(step));
        // wrapping again reuses the wrapper; an Intercepted step comes back as it is
        assertSame(step, CoroutinesKt.intercepted(step));
        MutableState state = StateFactory.createState(0);
        assertSame(state, CoroutinesKt.intercepted(state));
        // A different underlying step gets its own wrapper.
        assertNotSame(step, CoroutinesKt.intercepted(CoroutinesKt.createCoroutine(sending(1))));
    }

    @Test
    public void stateDeliversCurrentValueThenEachNewDistinctOne() {
        MutableState state = StateFactory.createState("a");
        List<Object> seen = new ArrayList<>();
        // Unconfined runs the collector on this thread until it suspends, so "a" is recorded
        // before launch returns, and each setValue delivers at once.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, cont) -> state.intercept(into(seen), cont));
        state.setValue("b");
        state.setValue("b");
        state.setValue(null);
        state.setValue("c");
        assertEquals(Arrays.asList("a", "b", null, "c"), seen);

        // Once the job is cancelled it takes no more values: "d" is set, but the count stays at
        // four.
        job.cancel((CancellationException) null);
        state.setValue("d");
        assertTrue(job.isCancelled());
        assertEquals(4, seen.size());
    }

    @Test
    public void runBlockDeliversTheChannelsElements() throws Exception {
        List<Object> out = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                CoroutinesKt.runBlock(into(out), FlowKt.produceIn(FlowKt.flowOf("x", "y", "z"), scope), cont));
        assertEquals(Arrays.asList("x", "y", "z"), out);
    }
}

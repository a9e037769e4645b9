/*
 * Abstract main-thread coroutine dispatcher that also supports delays.
 */
package app.crash;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerBase extends MainCoroutineDispatcher implements Delay {

    private HandlerBase() {}

    /**
     * The marker is ignored; it gives subclasses a public route to the private no-argument
     * constructor.
     */
    public HandlerBase(DefaultConstructorMarker marker) {
        this();
    }
}

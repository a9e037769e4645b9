package app.crash;

import app.internal.ConstructorMarker;

import app.runtime.DispatcherBase;
import app.runtime.Scheduler;

public abstract class HandlerBase extends DispatcherBase implements Scheduler {

    private HandlerBase() {}

    /**
     * The marker is ignored; it only selects this public constructor.
     */
    public HandlerBase(ConstructorMarker marker) {
        this();
    }
}

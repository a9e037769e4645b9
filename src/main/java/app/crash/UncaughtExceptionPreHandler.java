/*
 * Coroutine exception handler that passes an exception to the platform's uncaught-exception
 * pre-handler, on API levels 26 and 27 only. It finds the pre-handler getter on Thread by
 * reflection on first use and caches it in a volatile field, so later calls skip the lookup. On
 * other API levels it does nothing.
 */
package app.crash;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Holds this as a "not yet looked up" sentinel, so a cached null, meaning the method is
     * unavailable, can be told apart from no lookup at all.
     */
    private volatile Object _preHandler = this;

    public UncaughtExceptionPreHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    /*
     Looks up Thread.getUncaughtExceptionPreHandler once via reflection and caches the result;
     null is cached when the method is missing or not public static.
     */
    private Method getPreHandler() {
        Object obj = this._preHandler;
        if (obj != this) {
            return (Method)obj;
        }

        Method method = null;
        try {
            Method m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            if (Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers())) {
                method = m;
            }
        } catch (Throwable unused) {
            // ignore - the pre-handler is treated as unavailable
        }

        _preHandler = method;
        return method;
    }


    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        // Outside 26..27, for example SDK 28, return without forwarding.
        if (26 > Build.VERSION.SDK_INT || Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Method preHandler = getPreHandler();
        Object invoke;
        // The first argument is null because the method is static; reflective failures are
        // rethrown unchecked.
        try { invoke = preHandler != null ? preHandler.invoke(null) : null; } catch (IllegalAccessException | InvocationTargetException e) { throw new RuntimeException(e); }
        if (invoke instanceof Thread.UncaughtExceptionHandler) {
            uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) invoke;
        } else {
            uncaughtExceptionHandler = null;
        }
        // A null result or one that is not a handler means none is installed, so nothing is
        // forwarded.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}

/*
 * Something runnable against a Mapper, with a Continuation frame.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface Step {
   Object intercept(Mapper result, Continuation frame);
}

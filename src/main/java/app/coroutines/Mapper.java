/*
 * Callback that receives one value per transform call, with a Continuation.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface Mapper {
   Object transform(Object arg, Continuation state);
}

/*
 * Marker for Steps that interceptedOf returns unwrapped.
 */
package app.coroutines;

public interface Intercepted extends Step {
}

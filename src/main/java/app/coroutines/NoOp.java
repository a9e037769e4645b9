/*
 * Holds run, which ignores its Mapper; discard calls it.
 */
package app.coroutines;

abstract class NoOp {
   public static final void run(Mapper mapper) {
   }
}

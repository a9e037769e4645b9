/*
 * A Step and Mapper whose current value can be replaced.
 */
package app.coroutines;

public interface MutableState extends Intercepted, Step, Mapper {
   void setValue(Object value);
}

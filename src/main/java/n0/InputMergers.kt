package n0

import androidx.work.InputMerger
import androidx.work.Logger

/**
 * Static factory methods for creating `InputMergers`.
 */
object InputMergers {
    private val TAG = Logger.tagWithPrefix("InputMerger")

    /**
     * Creates an instance of a [InputMerger] given its fully-qualified `className`.
     *
     * @param className Fully-qualified (canonical) class name of the InputMerger
     * @return An instance of the InputMerger provided by className, or null if it could not be
     * created.
     */
    fun fromClassName(className: String): InputMerger? {
        var merger: InputMerger? = null
        try {
            // Needs a public no-argument constructor, and the class must be an InputMerger,
            // otherwise the cast fails.
            merger = Class.forName(className).getDeclaredConstructor().newInstance() as InputMerger
        } catch (e: Exception) {
            // Any failure, whether an unknown class, no public no-argument constructor, or a class
            // that is not an InputMerger, is logged at debug level and returns null, never an
            // exception.
            Logger.get().debug(TAG, "Trouble instantiating $className", e)
        }
        return merger
    }
}

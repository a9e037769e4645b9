/*
 * Fixed integer identifier for one layout resource.
 */
package app.res3;

public abstract class LayoutRes {
    public static final int layoutId = 2130969461;
}

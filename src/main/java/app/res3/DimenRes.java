/*
 * Fixed integer identifiers for three dimension resources.
 */
package app.res3;

public abstract class DimenRes {
    public static final int primaryDimen = 2131165993;
    public static final int secondaryDimen = 2131165994;
    public static final int tertiaryDimen = 2131165995;
}

/*
 * Three int constants named for a title, a body and an icon, assigned once in the static block.
 */
package app.ids;

public abstract class ResourceIds {
    public static final int titleResId;
    public static final int bodyResId;
    public static final int iconResId;

    static {
        titleResId = 2131296561;
        bodyResId = 2131296871;
        iconResId = 2131297007;
    }
}

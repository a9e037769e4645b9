package app.res;

/**
 * Holds a drawable resource id.
 */
public abstract class ResourceIds {
    /**
     * Referenced by this constant only; the adapters pass their own literal drawable ids instead.
     */
    public static final int imageResId = 2131231061;
}

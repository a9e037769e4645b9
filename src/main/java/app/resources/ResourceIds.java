package app.resources;

/**
 * Holds one Android resource id as a compile-time constant; the class has no instances.
 */
public abstract class ResourceIds {
	// Generated Android resource id
	public static final int resourceId =  2131886110;
}

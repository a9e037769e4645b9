package resources;

public abstract class ResourceIds {

    // A fixed resource id.
    public static final int resourceId = 2131297002;
}

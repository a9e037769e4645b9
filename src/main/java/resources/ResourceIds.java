package resources;

public abstract class ResourceIds {

    static {
        // A fixed resource id, read once when the class loads.
        int id = 2131297002;
        resourceId =  id;
    }
    public static final int resourceId;
}

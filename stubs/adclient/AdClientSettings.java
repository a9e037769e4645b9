// Stand-in for the Mobile Ads SDK: client flags; every flag answers false.
package adclient;

public class AdClientSettings {
    private static final AdClientSettings INSTANCE = new AdClientSettings();

    public static AdClientSettings getInstance() {
        return INSTANCE;
    }

    public Object getFlag(Object key) {
        return Boolean.FALSE;
    }
}

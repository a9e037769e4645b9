// Stand-in for the Mobile Ads SDK: a loader's request configuration.
package adapi;

public class RequestConfig {
}

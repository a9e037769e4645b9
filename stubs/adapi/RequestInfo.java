// Stand-in for the Mobile Ads SDK: an ad request as the loaders take it.
package adapi;

import adclient.RequestData;

public class RequestInfo {

    public RequestData getRequestData() {
        return new RequestData();
    }
}

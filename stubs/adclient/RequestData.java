// Stand-in for the Mobile Ads SDK: the data of an ad request.
package adclient;

public class RequestData {
}

// Stand-in for the Mobile Ads SDK: the source of a query-info request token.
package adclient;

public interface RequestTokenSource {
    String getRequestToken();
}

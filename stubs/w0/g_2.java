// Stand-in for the Mobile Ads SDK (minified name): an ad request. No ad is ever served.
package w0;

public class g_2 {

    public static class a_2 {
        public g_2 g() {
            return new g_2();
        }
    }
}

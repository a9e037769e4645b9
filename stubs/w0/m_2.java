// Stand-in for the Mobile Ads SDK (minified name): a load error.
package w0;

public class m_2 {
}

// Stand-in for the Mobile Ads SDK: an error showing an ad.
package adsdk;

public class AdFailure {
}

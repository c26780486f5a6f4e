// Stand-in for the outside ad service's request: the ad SDK is not rebuilt here. It carries
// nothing, and AdView.loadAd shows no ad for it.
package com.google.ads;

/**
 * The SDK's request offers keyword and test-device settings, but this stub has none.
 */
public class AdRequest {
}

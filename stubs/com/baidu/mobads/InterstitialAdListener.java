/*
 * Stand-in for the Baidu ad SDK's interstitial callbacks.
 */
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdReady();

    void onAdPresent();

    void onAdFailed(String reason);
}

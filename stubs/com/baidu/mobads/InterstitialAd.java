/*
 * Stand-in for the Baidu ad SDK's interstitial: it fetches and shows no ad. loadAd reports it
 * ready; showAd reports it presented, or failed when nothing was loaded.
 */
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        listener.onAdReady();
    }

    public void showAd(Activity activity) {
        if (loaded) {
            listener.onAdPresent();
        } else {
            listener.onAdFailed("no ad loaded");
        }
    }
}

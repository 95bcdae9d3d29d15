/*
 * Receives the Baidu interstitial's callbacks and only writes each event to the warning log.
 * Nothing is shown or changed.
 */
package com.galravex.plcalculator;

import android.util.Log;

import com.baidu.mobads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {
    final MainActivity activity;
    InterstitialListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAdReady() {
        Log.w("", "onAdReady");
    }

    @Override
    public void onAdPresent() {
        Log.w("", "onAdPresent");
    }

    @Override
    public void onAdFailed(String reason) {
        Log.w("", "onAdFailed " + reason);
    }
}

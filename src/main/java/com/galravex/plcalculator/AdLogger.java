/*
 * Receives the Baidu ad view's callbacks and only writes each event to the warning log. Where the
 * callback supplies one, it appends the ad view, the event's JSON info or the failure reason.
 * Nothing is shown or changed.
 */
package com.galravex.plcalculator;

import android.util.Log;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

class AdLogger implements AdViewListener {
    final MainActivity activity;
    AdLogger(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAdReady(AdView adView) {
        Log.w("", "onAdReady " + adView);
    }

    @Override
    public void onAdShow(JSONObject info) {
        // info.toString() needs the SDK to pass a non-null info, because a null would throw inside
        // the callback.
        Log.w("", "onAdShow " + info.toString());
    }

    @Override
    public void onAdClick(JSONObject info) {
        Log.w("", "onAdClick " + info.toString());
    }

    @Override
    public void onAdFailed(String reason) {
        // The failure reason is logged as given, and no retry or fallback is started here.
        Log.w("", "onAdFailed " + reason);
    }

    @Override
    public void onAdSwitch() {
        Log.w("", "onAdSwitch");
    }

    @Override
    public void onVideoStart() {
        Log.w("", "onVideoStart");
    }

    @Override
    public void onVideoFinish() {
        Log.w("", "onVideoFinish");
    }

    @Override
    public void onVideoClickAd() {
        Log.w("", "onVideoClickAd");
    }

    @Override
    public void onVideoError() {
        Log.w("", "onVideoError");
    }

    @Override
    public void onVideoClickReplay() {
        Log.w("", "onVideoClickReplay");
    }

    @Override
    public void onVideoClickClose() {
        Log.w("", "onVideoClickClose");
    }
}

/*
 * Stand-in for the ad service's listener, so the app's code runs without the ad service: only the
 * callbacks the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

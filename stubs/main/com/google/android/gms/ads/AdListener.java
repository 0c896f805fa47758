/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), whose ads come from an ad
 * service that cannot be had here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}

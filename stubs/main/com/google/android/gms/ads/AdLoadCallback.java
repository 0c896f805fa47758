/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), whose ads come from an ad
 * service that cannot be had here. The common base of the full-screen ads' load
 * callbacks.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Stand-in only: answers the load of adUnitId with ad, later on the main thread. */
    public void answer(AdRequest adRequest, String adUnitId, final AdT ad) {
        adRequest.answer(adUnitId, () -> onAdLoaded(ad), this::onAdFailedToLoad);
    }
}

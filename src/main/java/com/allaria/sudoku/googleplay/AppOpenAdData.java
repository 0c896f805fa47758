/*
 * Wraps a Google app-open ad in the BaseAd lifecycle. The constructor starts a load at once,
 * loadByType requests the ad and stores it, and showByType installs a full-screen callback before
 * showing it. The SDK callbacks forward to BaseAd's onAdLoaded, onAdFailLoad, onAdDisplayed,
 * onAdFailDisplay and onAdHidded, which update the shared requesting, ready and showing flags.
 */
package com.allaria.sudoku.googleplay;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdData  extends  BaseAd{
    private AppOpenAd appOpenAd = null;

    public AppOpenAdData(String adUnit, MainActivity activity) {
        super(adUnit, "appOpen", activity);
        loadAd();
    }

    @Override
    public void loadByType() {
        try {
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Clearing the stored ad on failure keeps showByType from showing an older ad.
                    AppOpenAdData.this.appOpenAd = null;
                    AppOpenAdData.super.onAdFailLoad(loadAdError);
                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    AppOpenAdData.this.appOpenAd = ad;
                    AppOpenAdData.super.onAdLoaded();
                }
            };

            AppOpenAd.load(
                    mActivity, AdUnitId, new AdRequest.Builder().build(), 1, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showByType() {
        // Does nothing when no ad is held, e.g. after it was shown or its load failed; BaseAd.show
        // has already checked readyPlay.
        if (appOpenAd != null) {

            FullScreenContentCallback fullScreenContentCallback =
                    new  FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppOpenAdData.super.onAdHidded();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            AppOpenAdData.super.onAdFailDisplay(adError);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The ad object is dropped once displayed so it cannot be shown twice;
                            // the next one comes from loadAd after dismissal, or after a failed
                            // show.
                            AppOpenAdData.this.appOpenAd = null;
                            AppOpenAdData.super.onAdDisplayed();
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(mActivity);
        }

    }
}

package com.allaria.sudoku.googleplay;

import com.google.android.gms.ads.a0.a_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;

/**
 * An app-open ad whose loading starts in the constructor.
 */
public class AppOpenAdData  extends  BaseAd{
    private a_2 appOpenAd = null;

    public AppOpenAdData(String adUnit, MainActivity activity) {
        super(adUnit, "appOpen", activity);
        loadAd();
    }

    @Override
    public void loadByType() {
        try {
            a_2.a_3 loadCallback = new a_2.a_3() {
                @Override
                public void onAdFailedToLoad(m loadAdError) {
                    // Drops any earlier ad on failure so showByType cannot show a stale one. The
                    // base class then handles the retry and stats.
                    AppOpenAdData.this.appOpenAd = null;
                    AppOpenAdData.super.onAdFailLoad(loadAdError);
                }

                @Override
                public void onAdLoaded(a_2 appOpenAd2) {
                    AppOpenAdData.this.appOpenAd = appOpenAd2;
                    AppOpenAdData.super.onAdLoaded();
                }
            };

            // Exceptions thrown here are printed and do not reach the catch in BaseAd.loadAd.
            a_2.b(
                    mActivity, AdUnitId, new f_2.a_2().c(), 1, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showByType() {
        // If no ad is held, nothing is shown and no callback fires.
        if (appOpenAd != null) {

            l fullScreenContentCallback =
                    new  l() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppOpenAdData.super.onAdHidded();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.a_2 adError) {
                            AppOpenAdData.super.onAdFailDisplay(adError);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The reference is cleared once the ad shows, so the same ad cannot be
                            // shown twice. A new load follows on dismissal through onAdHidded.
                            AppOpenAdData.this.appOpenAd = null;
                            AppOpenAdData.super.onAdDisplayed();
                        }
                    };

            appOpenAd.c(fullScreenContentCallback);
            appOpenAd.d(mActivity);
        }

    }
}

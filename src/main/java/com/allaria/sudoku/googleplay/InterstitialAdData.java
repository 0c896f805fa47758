/*
 * Loads one interstitial ad through the Google Mobile Ads SDK and shows it on request, reporting
 * loads, shows, dismissals and failures to the BaseAd methods it extends. The constructor calls
 * BaseAd's loadAd at once. Each successful load attaches the full-screen callback, and showByType
 * does nothing while no loaded ad is held. When the ad is flagged as the launch ad, a successful
 * load is also reported to the game through Bridge on the GL thread.
 */
package com.allaria.sudoku.googleplay;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * 插屏广告
 * Interstitial ad; the launch one tells the game when it has loaded.
 */
public class InterstitialAdData extends BaseAd {

    private InterstitialAd interstitialAd;
    /**
     * Read only when a load succeeds, so a value set after a load has finished takes effect from
     * the next load.
     */
    private boolean isLunch = false;

    public InterstitialAdData(String adUnitId, MainActivity activity) {
        super(adUnitId, "interstitial", activity);
        loadAd();
    }

    public void setIsLunch(boolean isLunch) {
        this.isLunch = isLunch;
    }

    @Override
    public void loadByType() {
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                InterstitialAdData.super.onAdHidded();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                interstitialAd = null;
                InterstitialAdData.super.onAdFailDisplay(adError);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // The ad is dropped as soon as it shows, not only on dismissal, so a second show
                // call before dismissal does nothing until a new load fills the field.
                interstitialAd = null;
                InterstitialAdData.super.onAdDisplayed();
            }
        };

        InterstitialAd.load(mActivity, AdUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        InterstitialAdData.super.onAdFailLoad(loadAdError);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                        InterstitialAdData.super.onAdLoaded();
                        if (isLunch) {
                            // Bridge is called through queueEvent so that it runs on the Cocos2d-x
                            // GL thread rather than on the ads callback thread.
                            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                                @Override
                                public void run() {
                                    Bridge.onAdLoaded(Bridge.AD_UNIT_LAUNCH);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void showByType() {
        if (interstitialAd != null) {
            interstitialAd.show(mActivity);
        }
    }
}

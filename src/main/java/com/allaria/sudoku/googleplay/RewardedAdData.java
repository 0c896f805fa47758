/*
 * Wraps one rewarded ad in the BaseAd lifecycle. loadByType requests an ad and, on success, stores
 * it with a full-screen callback attached and reports the load to BaseAd. showByType displays the
 * stored ad. Dismissal, failure to show and a successful show each clear the stored ad, so a
 * loaded ad is shown at most once and showByType does nothing until another load succeeds. An
 * earned reward reaches the Cocos2d-x game only for the hint and game-over-failed placements.
 */
package com.allaria.sudoku.googleplay;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * 激励广告
 * Rewarded ad; notifies the game when the user has earned the reward.
 */
public class RewardedAdData extends BaseAd {

    private RewardedAd rewardedAd;

    /**
     * 激励广告
     * @param adUnitId 广告Id
     * @param activity 从哪个Activity 发起
     */
    public RewardedAdData(String adUnitId, MainActivity activity) {
        super(adUnitId, "reward", activity);
        // Loading starts as soon as the object is built, so an ad may be ready before the first
        // show request.
        loadAd();
    }

    @Override
    public void loadByType() {
        // The callback is built before the request so that onAdLoaded can attach it to the loaded
        // ad.
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                rewardedAd = null;
                // RewardedAdData.super is needed inside the anonymous class; plain super would
                // refer to FullScreenContentCallback rather than BaseAd.
                RewardedAdData.super.onAdHidded();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                rewardedAd = null;
                RewardedAdData.super.onAdFailDisplay(adError);
            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                rewardedAd = null;
                // Clearing the reference as soon as the ad shows means a second showByType during
                // display is ignored.
                RewardedAdData.super.onAdDisplayed();
            }
        };

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(mActivity, AdUnitId, adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        rewardedAd = null;
                        RewardedAdData.super.onAdFailLoad(loadAdError);
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
                        RewardedAdData.super.onAdLoaded();
                    }
                });
    }

    @Override
    public void showByType() {
        // With no loaded ad the request is silently dropped and no BaseAd callback fires.
        if (rewardedAd != null) {
            rewardedAd.show(mActivity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    if (mPlayedPosBridgeId == Bridge.AD_UNIT_HINT_REWARD || mPlayedPosBridgeId == Bridge.AD_UNIT_GAME_OVER_FAILED) {
                        // queueEvent runs the bridge call on the Cocos2d-x GL thread rather than
                        // the ad SDK's callback thread. The Runnable reads mPlayedPosBridgeId when
                        // it runs, not when it is queued.
                        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                Bridge.onRewardAdCompleted(mPlayedPosBridgeId);
                            }
                        });
                    }
                }
            });
        }


    }
}

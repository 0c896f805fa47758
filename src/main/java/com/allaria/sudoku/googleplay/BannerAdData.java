/*
 * Shows a banner AdView pinned to the bottom of the activity's content view, inside the BaseAd
 * lifecycle. The constructor creates the view, turns off retry-on-fail, reload-on-hide and
 * load-on-check, and lets app-open ads still show after the banner opens, then loads once. hideAd
 * and reShowAd only switch visibility on the UI thread, without reloading. The AdListener forwards
 * clicks, load results and opens to BaseAd.
 */
package com.allaria.sudoku.googleplay;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdData extends BaseAd {

    private AdView adView;


    public BannerAdData(String adUnit, MainActivity activity) {
        super(adUnit, "Banner", activity);
        adView = new AdView(activity);
        adView.setAdUnitId(adUnit);
        // These settings mean a failed banner load isn't retried, and isReady never starts a load
        // for the banner.
        setEnableReLoadOnFail(false);
        setEnableAutoLoadOnHide(false);
        setEnableLoadOnShowNotReadyAd(false);
        setRejectOpenApp(false);
        loadAd();
    }

    /**
     * Width in dp is pixels divided by density, e.g. 1080 px at density 2.625 gives 411.43,
     * truncated to 411, which picks the adaptive banner height.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adWidth);
    }

    @Override
    public void hideAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void loadByType() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        adView.loadAd(adRequest);

        ((ViewGroup) mActivity.findViewById(android.R.id.content)).addView(adView);
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER));

        // An open counts as displayed, so onAdDisplayed clears readyPlay and sets isShowing for
        // the banner.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                BannerAdData.this.onAdClicked();
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                BannerAdData.this.onAdFailLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                BannerAdData.this.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                BannerAdData.this.onAdDisplayed();
            }
        });
    }

    @Override
    public void reShowAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void showByType() {
        // BaseAd's showByType is empty, so show does nothing visible for a banner; visibility goes
        // through reShowAd.
        super.showByType();
    }

    public  void setBannerFrameLayout(FrameLayout frameLayout){
        // Replaces the bottom-anchored params set in loadByType with those of the given frame
        // layout.
        adView.setLayoutParams(frameLayout.getLayoutParams());
    }
}

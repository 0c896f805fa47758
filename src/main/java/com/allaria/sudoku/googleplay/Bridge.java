/*
 * Static bridge between the native game code and the Android activity. The Java methods forward to
 * the MainActivity stored by init. The native methods are implemented in native code and called
 * from Java, e.g. onAnyAdClosed from BaseAd. Every forwarding method needs init to have run, since
 * sActivity starts null. The AD_UNIT constants are the slot numbers used as keys in AdManager's
 * slot map.
 */
package com.allaria.sudoku.googleplay;

import android.view.HapticFeedbackConstants;

public class Bridge
{
    /**
     * AdManager maps some of these slots onto the same ad unit, so those slots share one ad's
     * readiness.
     */
    public static final int AD_UNIT_LAUNCH = 0;
    public static final int AD_UNIT_GAME_OVER_FAILED = 3;
    public static final int AD_UNIT_NEW_GAME = 5;
    public static final int AD_UNIT_GAME_OVER_SUCCESS = 2;
    public static final int AD_UNIT_HINT_REWARD = 4;

    public static final int AD_UNIT_OPEN_APP = 7;

    static MainActivity sActivity;

    public static void closeAd()
    {
        sActivity.closeAd();
    }

    public static void exit()
    {
        // finish is posted to the UI thread, and this method returns before it runs.
        sActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                sActivity.finish();
            }
        });
    }

    public static void hideBannerAd()
    {
        sActivity.hideBannerAd();
    }
    static native void hideRemoveAdsBtn();

    static void init(MainActivity mainActivity)
    {
        sActivity = mainActivity;
    }

    public static boolean isAdReady(int type)
    {
        return sActivity.isAdReady(type);
    }

    public static boolean isSubscribed()
    {
        return sActivity.isSubscribed();
    }

    static  native void onAdLoaded(int type);

    /**
     * Called through the GL thread queue from BaseAd.onAdHidded with the slot of the closed ad.
     */
    static  native void onAnyAdClosed(int  type);
    static native void onRewardAdCompleted(int type);
    static native void openDaily();

    public static void showAd(int type)
    {
        sActivity.showAd(type);
    }

    public static void showBannerAd()
    {
        sActivity.showBannerAd();
    }

    public static void subscription()
    {
        sActivity.subscription();
    }

    public static void vibrate()
    {
        // Posted to the UI thread; the flags request feedback even when the system or view haptic
        // settings are off, and any exception is printed and ignored.
        sActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    sActivity.getWindow().getDecorView()
                            .performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING | HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

}

/*
 * Holds the load and show state shared by the ad formats, while subclasses supply loadByType and
 * showByType and call back into the on-methods. loadAd starts a request only when the ad is not
 * requesting, not ready and not showing, then runs loadByType on the UI thread. show runs
 * showByType only when the ad is ready. A failed load retries after a growing delay, and closing
 * an ad can start the next load and tells the game which slot closed. Each step sends a Stats
 * event named after AdName.
 */
package com.allaria.sudoku.googleplay;

import android.os.Handler;
import android.util.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BaseAd {

    /**
     * Slot of the latest show call, even one refused because the ad was not ready; onAdHidded
     * reports it to the game.
     */
    public int mPlayedPosBridgeId;
    public String AdUnitId;
    public String AdName;
    public String TAG = "AdInfo";
    /**
     * The requesting, readyPlay and isShowing flags together gate loadAd, so at most one request
     * is in flight per ad.
     */
    protected boolean requesting;
    protected boolean readyPlay;
    protected boolean loadOnShowNotReadyAd;
    protected boolean isShowing;
    private boolean reLoadOnFail;
    private boolean autoLoadOnHide = true;
    private int maxLoadOnFailTimes = 6; // 使用2^n秒，n为maxLoadOnFailTimes最大值；第六次重试间隔为2^6=64秒
    /**
     * Consecutive failed loads; onAdLoaded resets it to zero.
     */
    private int currentFailLoadTimes;
    private long loadTime = 0;
    /**
     * When true, displaying this ad clears AdManager's app-open flag.
     */
    private Boolean rejectAppOpenAdOnOpen = true;
    protected MainActivity mActivity;

    /**
     * With a null unit every field keeps its Java default, so reLoadOnFail and
     * loadOnShowNotReadyAd are false and mActivity is null.
     */
    public BaseAd(String adUnit, String AdName, MainActivity activity) {
        if (adUnit == null) {
            return;
        }
        this.AdUnitId = adUnit;
        this.AdName = AdName;
        this.reLoadOnFail = true;
        this.requesting = false;
        this.readyPlay = false;
        this.loadOnShowNotReadyAd = true;
        this.isShowing = false;
        mActivity = activity;
    }

    /**
     * Each failure below the limit schedules one loadAd, e.g. the first waits 2 s and the third 8
     * s; after six retries none is scheduled until onAdLoaded resets the count.
     */
    public void TryReLoadOnFail() {
        // 加载失败，倒计时重新加载广告
        if (this.reLoadOnFail && currentFailLoadTimes < maxLoadOnFailTimes) {
            currentFailLoadTimes++;

            // 使用2^n秒，n为maxLoadOnFailTimes最大值；第六次重试间隔为2^6=64秒
            long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(maxLoadOnFailTimes, currentFailLoadTimes)));

            // new Handler() binds to the calling thread's looper and throws on a thread without
            // one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "Try Reload AD, UnitId = "+ AdUnitId + "AdName = " + AdName + " CurrentTimes = " + currentFailLoadTimes);
                    loadAd();
                }
            }, delay);
        }
    }

    public void hideAd() {
    }

    /**
     * When load-on-check is on and the ad is not ready, this starts a load, which returns early if
     * one is in flight, and still reports false this time.
     */
    public boolean isReady() {
        if (this.loadOnShowNotReadyAd && !this.readyPlay) {
            this.loadAd();
        }

        return this.readyPlay;
    }
    public void loadAd() {
        if (this.requesting) {
            Log.d(TAG, "Try Load Ad Which Is Requesting, UnitId = "+ AdUnitId + " AdName = " + AdName);
            return;
        }

        if (this.readyPlay) {
            Log.d(TAG, "Try Load Ad Which Is Ready, UnitId = "+ AdUnitId + " AdName = " + AdName);
            return;
        }

        if (this.isShowing) {
            Log.d(TAG, "Try Load Ad Which Is Showing, UnitId = "+ AdUnitId + " AdName = " + AdName);
            return;
        }

        Log.d(TAG, "Try Load Ad UnitId = "+ AdUnitId + " AdName = " + AdName);

        // Set before the UI-thread post so a second call made meanwhile is rejected by the
        // requesting check.
        this.requesting = true;
        this.readyPlay = false;

       // Start time for the CostTime value that onAdLoaded reports.
       this.loadTime = new Date().getTime();

        Map<String, String> info = new HashMap<>();
        info.put("UnitId", AdUnitId);
        info.put("FirstLaunch", mActivity.isFirstEnterGame ? "true" : "false");
        Stats.event("ad_" + AdName + "_load", info);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    loadByType();
                } catch (Exception e) {
                    requesting = false;
                    readyPlay = false;
                }

            }
        });
    }

    public void loadByType(){

    }

    public void onAdClicked() {

    }

    /**
     * Clearing readyPlay stops a second show on the same load, and isShowing blocks loadAd until
     * onAdHidded.
     */
    public void onAdDisplayed() {
        this.readyPlay = false;

        Map<String, String> info = new HashMap<>();
        info.put("UnitId", this.AdUnitId);
        info.put("FirstLaunch", mActivity.isFirstEnterGame ? "true" : "false");

        Stats.event("ad_" + AdName + "_show", info);

        if(this.rejectAppOpenAdOnOpen){
            AdManager.setCanShowAppOpen(false);
        }

        this.isShowing = true;
        Log.d(TAG, "Ad Show, UnitId = "+ AdUnitId + "AdName = " + AdName);

    }


    /**
     * The ad never displayed, so isShowing is still false and the reload goes ahead unless a
     * request is in flight.
     */
    public void onAdFailDisplay(Object msg) {
        this.readyPlay = false;
        this.loadAd();
    }
    /**
     * requesting is cleared before TryReLoadOnFail so the delayed loadAd is not rejected as
     * already requesting.
     */
    public void onAdFailLoad(Object adError) {
        this.requesting = false;
        this.readyPlay = false;
        Log.d(TAG, "Load Ad Fail, UnitId = "+ AdUnitId + "AdName = " + AdName + "Error = " + adError.toString());

        this.TryReLoadOnFail();
        Map<String, String> info = new HashMap<>();
        info.put("UnitId", this.AdUnitId);
        info.put("FirstLaunch", mActivity.isFirstEnterGame ? "true" : "false");

        Stats.event("ad_" + AdName + "_load_failed", info);
    }

    /**
     * The close is queued on the Cocos2d-x GL thread, so the native Bridge.onAnyAdClosed runs
     * there with the slot recorded by show.
     */
    public void onAdHidded() {
        this.isShowing = false;

        if (autoLoadOnHide) {
            this.loadAd();
        }

        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

            @Override
            public void run() {
                Bridge.onAnyAdClosed(mPlayedPosBridgeId);
            }
        });
    }

    /**
     * Resetting the failure count makes the next failure wait 2 s again.
     */
    public void onAdLoaded() {
        this.requesting = false;
        this.readyPlay = true;
        this.currentFailLoadTimes = 0;

        Log.d(TAG, "Ad Is Ready To Play, UnitId = "+ AdUnitId + "AdName = " + AdName);
        Map<String, String> info = new HashMap<>();
        info.put("UnitId", this.AdUnitId);
        info.put("FirstLaunch", mActivity.isFirstEnterGame ? "true" : "false");
        info.put("CostTime", String.valueOf( new Date().getTime() -  this.loadTime));

        Stats.event("ad_" + AdName + "_load_success", info);
    }

    public void reShowAd() {
    }

    public void setEnableAutoLoadOnHide(boolean autoLoadOnHide) {
        this.autoLoadOnHide = autoLoadOnHide;
    }

    public void setEnableLoadOnShowNotReadyAd(boolean loadOnShowNotReadyAd) {
        this.loadOnShowNotReadyAd = loadOnShowNotReadyAd;
    }

    public void setEnableReLoadOnFail(boolean reLoadOnFail) {
        this.reLoadOnFail = reLoadOnFail;
    }

    public void setRejectOpenApp(Boolean open){
        this.rejectAppOpenAdOnOpen = open;
    }

    /**
     * The slot is recorded before the readiness check, so a refused call still changes which slot
     * a later close reports.
     */
    public void show(int adName)
    {
        mPlayedPosBridgeId = adName;
        if (!this.readyPlay)
        {
            Log.d(TAG, "Try To Show Ad Which Is Not Ready, UnitId = "+ AdUnitId + " AdName = " + AdName);
            return;

        }
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                showByType();
            }
        });
    }

    public void showByType(){

    }
}

/*
 * Keeps one ad object per ad unit and routes the game's integer ad slots to them. init starts the
 * Google Mobile Ads SDK, and the SDK's completion callback creates the ads in two waves. A lookup
 * goes from slot number to unit string through the static AD_NAME_TO_ID map, then from unit string
 * to BaseAd through mAds, so several slots can share one loaded ad. Before the ads exist, queries
 * return false and show calls do nothing. The static canShowAppOpen flag is shared with BaseAd,
 * which clears it when a full-screen ad displays.
 */
package com.allaria.sudoku.googleplay;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;

public class AdManager
{
    enum AD_SDK_TYPE{
        APPLOVIN,
        ADMOB
    }
    private Handler mHandler = null;

    private MainActivity mActivity;
    /**
     * Set true only inside the SDK initialization callback; until then init does not return early,
     * so a second call repeats the map setup and SDK initialization.
     */
    public boolean Initialized = false;
    /**
     * Keyed by unit string, not slot number; it stays empty until loadAdAdmob runs, and the launch
     * ad is added five seconds before the others.
     */
    private HashMap<String, BaseAd> mAds = new HashMap<>();

    private static final String  LAUNCH_UNIT_ID             =  "ca-app-pub-0000000000000000/0000000001";
    private static final String  GAME_OVER_SUCCESS_UNIT_ID  =  "ca-app-pub-0000000000000000/0000000002";
    private static final String  HINT_REWARD_UNIT_ID        =  "ca-app-pub-0000000000000000/0000000003";
    private static final String  OPEN_APP                   =  "ca-app-pub-0000000000000000/0000000004";
    private static final String  BANNER_UNIT_ID             =  "ca-app-pub-0000000000000000/0000000005";

    private BaseAd banner;
    private FrameLayout mframeLayout;

    /**
     * Several slots resolve to one unit, e.g. AD_UNIT_GAME_OVER_FAILED and AD_UNIT_HINT_REWARD
     * both map to the rewarded unit, so they share its loaded ad and its ready state.
     */
    static HashMap<Integer, String> AD_NAME_TO_ID = new HashMap<>();

    /**
     * Starts false, so the first playAppOpen call only sets it and shows nothing.
     */
    static boolean canShowAppOpen = false;

    public static void setCanShowAppOpen(boolean show){
        canShowAppOpen = show;
    }

    public AdManager(MainActivity activity)
    {
        mActivity = activity;
    }

    public void closeAd()
    {
    }

    /**
     * True only when the slot has a unit mapped and that unit's ad object has been created; e.g.
     * AD_UNIT_HINT_REWARD gives false during the five-second delay after SDK start.
     */
    public boolean containAdUnit(int adName){
        if(!AD_NAME_TO_ID.containsKey(adName)){
            return false;
        }
        String unitId = AD_NAME_TO_ID.get(adName);
        if(!mAds.containsKey(unitId)){
            return false;
        }
        return true;
    }

    public  BaseAd getAdByInt(int key){
        if(containAdUnit(key)){
            return mAds.get(AD_NAME_TO_ID.get(key));
        }
        return null;
    }

    public BaseAd getAdByUnit(String key){
        return mAds.get(key);
    }

    public void hideAdBanner()
    {
        if (banner != null)
        {
            banner.hideAd();
        }
    }
    /**
     * The main-looper handler is created before initAdmob because loadAdAdmob posts its delayed
     * work to it.
     */
    public void init(long time)
    {
        if(Initialized){
            return;
        }
        mHandler = new Handler(Looper.getMainLooper());
        initAdmob();
    }

    public void initAdmob()
    {
        AD_NAME_TO_ID.put(Bridge.AD_UNIT_LAUNCH, LAUNCH_UNIT_ID);

        AD_NAME_TO_ID.put(Bridge.AD_UNIT_GAME_OVER_SUCCESS, GAME_OVER_SUCCESS_UNIT_ID);
        AD_NAME_TO_ID.put(Bridge.AD_UNIT_NEW_GAME, GAME_OVER_SUCCESS_UNIT_ID);

        AD_NAME_TO_ID.put(Bridge.AD_UNIT_GAME_OVER_FAILED, HINT_REWARD_UNIT_ID);
        AD_NAME_TO_ID.put(Bridge.AD_UNIT_HINT_REWARD, HINT_REWARD_UNIT_ID);

        AD_NAME_TO_ID.put(Bridge.AD_UNIT_OPEN_APP, OPEN_APP);

        // The callback can arrive after this method returns, and the ads are created only then, so
        // isReady and show find no ad before it.
        MobileAds.initialize(mActivity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
                Initialized = true;
                loadAdAdmob();
            }
        });
    }

    /**
     * Can start a load as a side effect, since BaseAd.isReady requests an ad that is not ready
     * when load-on-check is enabled.
     */
    public boolean isReady(int adName)
    {
        BaseAd ad = getAdByInt(adName);
        if(ad != null){
            return ad.isReady();
        }
        return false;
    }

    public void loadAdAdmob()
    {
        InterstitialAdData launchAddata =new  InterstitialAdData(LAUNCH_UNIT_ID, mActivity);
        mAds.put(LAUNCH_UNIT_ID , launchAddata);
        launchAddata.setIsLunch(true);
        // Closing the launch ad starts no new request, so it is loaded once and can be shown at
        // most once.
        launchAddata.setEnableAutoLoadOnHide(false);

        // The other units are created on the main thread five seconds later, so the launch request
        // starts first; their slots report no ad until then.
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mAds.put(GAME_OVER_SUCCESS_UNIT_ID , new  InterstitialAdData(GAME_OVER_SUCCESS_UNIT_ID, mActivity));

                mAds.put(HINT_REWARD_UNIT_ID , new RewardedAdData(HINT_REWARD_UNIT_ID, mActivity));

                mAds.put(OPEN_APP , new AppOpenAdData(OPEN_APP, mActivity));

                banner = new BannerAdData(BANNER_UNIT_ID, mActivity);
                mAds.put(BANNER_UNIT_ID , banner);

                // Only a frame layout stored before this runnable runs reaches the banner;
                // setBannerFrameLayout itself just stores the reference.
                if(mframeLayout != null){
                    ((BannerAdData) banner).setBannerFrameLayout(mframeLayout);
                }
            }
        }, 5000);
    }

    /**
     * When the flag is clear this call only sets it, so right after another full-screen ad
     * displayed the first request is skipped and the next one may show; ad.isReady may also start
     * a load.
     */
    public void playAppOpen(){
        BaseAd ad = mAds.get(OPEN_APP);
        if(ad != null){
            if (canShowAppOpen) {
                if(ad.isReady()){
                    ad.show(Bridge.AD_UNIT_OPEN_APP);
                }
            }else{
                setCanShowAppOpen(true);
            }
        }
    }

    public void setBannerAdsVisible(boolean visible)
    {
        if (visible)
        {
            showAdBanner();
        }
        else
        {
            hideAdBanner();
        }
    }

    public void setBannerFrameLayout(FrameLayout frameLayout)
    {
        mframeLayout = frameLayout;
    }

    /**
     * The slot number is passed on so the ad records it and reports that slot when it closes.
     */
    public void show(int adName)
    {
        BaseAd ad = getAdByInt(adName);
        if(ad != null){
            ad.show(adName);
        }
    }

    public void showAdBanner() {
        if(banner != null){
            banner.reShowAd();
        }
    }
}

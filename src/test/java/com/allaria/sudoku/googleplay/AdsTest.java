/*
 * Drives the ad flow under Robolectric. setUp resets AdManager.canShowAppOpen and ShadowBridge's
 * recorded calls, then builds a fresh MainActivity, and the tests read readiness and game
 * callbacks through Bridge and that call list. Time passes only when a test idles the main looper,
 * so delayed loads and retry timers fire under the test's control.
 */
package com.allaria.sudoku.googleplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * These units load only after the five-second delay. The launch unit, id 0, loads at once and
     * is checked on its own.
     */
    private static final int[] DELAYED_IDS = {2, 3, 4, 5, 7};

    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        AdManager.canShowAppOpen = false;
        ShadowBridge.calls.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Lets the delayed units load, then drops the calls they recorded so that each test asserts
     * only on its own actions.
     */
    private void afterFiveSeconds() {
        looper.idleFor(Duration.ofSeconds(5));
        ShadowBridge.calls.clear();
    }

    @Test
    public void launchAdLoadsAtOnceAndTheOtherUnitsAfterFiveSeconds() {
        assertEquals(List.of("onAdLoaded(0)"), ShadowBridge.calls);
        assertTrue(Bridge.isAdReady(Bridge.AD_UNIT_LAUNCH));
        for (int id : DELAYED_IDS) {
            assertFalse(Bridge.isAdReady(id));
        }
        looper.idleFor(Duration.ofSeconds(5));
        for (int id : DELAYED_IDS) {
            assertTrue(Bridge.isAdReady(id));
        }
    }

    @Test
    public void interstitialClosesWithItsIdAndReloadsButTheLaunchOneWaitsForIsAdReady() {
        afterFiveSeconds();
        Bridge.showAd(Bridge.AD_UNIT_GAME_OVER_SUCCESS);
        Bridge.showAd(Bridge.AD_UNIT_LAUNCH);
        looper.idle();
        assertEquals(List.of("onAnyAdClosed(2)", "onAnyAdClosed(0)"), ShadowBridge.calls);
        assertTrue(Bridge.isAdReady(Bridge.AD_UNIT_NEW_GAME));
        // After one idle the new-game unit is already ready but the launch unit is not. The launch
        // unit becomes ready only after a further idle.
        assertFalse(Bridge.isAdReady(Bridge.AD_UNIT_LAUNCH));
        looper.idle();
        assertTrue(Bridge.isAdReady(Bridge.AD_UNIT_LAUNCH));
    }

    @Test
    public void rewardedAdRewardsTheGameThenCloses() {
        afterFiveSeconds();
        Bridge.showAd(Bridge.AD_UNIT_HINT_REWARD);
        // The reward callback must come before the close, and both arrive without idling the
        // looper.
        assertEquals(List.of("onRewardAdCompleted(4)", "onAnyAdClosed(4)"), ShadowBridge.calls);
    }

    @Test
    public void appOpenAdShowsOnALaterResumeButNotRightAfterAnInterstitial() {
        afterFiveSeconds();
        controller.pause().resume();
        Bridge.showAd(Bridge.AD_UNIT_GAME_OVER_SUCCESS);
        controller.pause().resume();
        controller.pause().resume();
        // Three resumes and one interstitial give just two closes: the interstitial's unit 2, then
        // a single app-open close of unit 7 that comes after it.
        assertEquals(List.of("onAnyAdClosed(2)", "onAnyAdClosed(7)"), ShadowBridge.calls);
    }

    @Test
    public void bannerTurnsVisibleAndGone() {
        afterFiveSeconds();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Assumes the banner AdView is the last child of the content view.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof AdView);
        Bridge.hideBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
        Bridge.showBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void failedLoadIsRetriedWithADoublingDelayAndStopsAfterSixTries() {
        new InterstitialAdData("no-such-unit", controller.get());
        looper.idle();
        assertEquals(1, failures());
        // Worked timing: retry n waits 2^n seconds, so after 2^n - 1 seconds the count is still n
        // and one more second makes it n + 1. Retry 3, for instance, waits 8 seconds. Six retries
        // bring the total to 7 failures, and ten more minutes add none.
        for (int retry = 1; retry <= 6; retry++) {
            looper.idleFor(Duration.ofSeconds((1L << retry) - 1));
            assertEquals(retry, failures());
            looper.idleFor(Duration.ofSeconds(1));
            assertEquals(retry + 1, failures());
        }
        looper.idleFor(Duration.ofMinutes(10));
        assertEquals(7, failures());
    }

    private long failures() {
        // Counts the AdInfo log lines for the failing unit, read through MainActivityTest.logs.
        return MainActivityTest.logs("AdInfo").stream()
                .filter(msg -> msg.startsWith("Load Ad Fail, UnitId = no-such-unit")).count();
    }
}

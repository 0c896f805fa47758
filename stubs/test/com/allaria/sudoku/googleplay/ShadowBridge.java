/*
 * Stand-in for the native Cocos2d-x game behind Bridge's native methods: a Robolectric shadow that
 * logs each call and keeps the calls in order, so that a run shows what the game was told.
 */
package com.allaria.sudoku.googleplay;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Bridge.class)
public class ShadowBridge {

    /** The calls the game heard, in order, such as "onAnyAdClosed(2)". */
    public static final List<String> calls = new ArrayList<>();

    private static void heard(String call) {
        Log.d("NativeGame", call);
        calls.add(call);
    }

    @Implementation
    protected static void hideRemoveAdsBtn() {
        heard("hideRemoveAdsBtn()");
    }

    @Implementation
    protected static void onAdLoaded(int type) {
        heard("onAdLoaded(" + type + ")");
    }

    @Implementation
    protected static void onAnyAdClosed(int type) {
        heard("onAnyAdClosed(" + type + ")");
    }

    @Implementation
    protected static void onRewardAdCompleted(int type) {
        heard("onRewardAdCompleted(" + type + ")");
    }

    @Implementation
    protected static void openDaily() {
        heard("openDaily()");
    }
}

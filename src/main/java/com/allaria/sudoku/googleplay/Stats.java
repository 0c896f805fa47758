/*
 * Single entry point for analytics. init starts TalkingData, an anonymous TalkingData account
 * keyed by the device id, FirebaseHelper and Bugly crash reporting, then sets isInit. After that,
 * each event call is forwarded to both Firebase and TalkingData. Events sent before init are
 * dropped, while onPause and onResume forward to TalkingData without that check.
 */
package com.allaria.sudoku.googleplay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Collections;
import java.util.Map;

public class Stats {

    /**
     * Gates both event overloads; only init sets it, and nothing resets it.
     */
    public static boolean isInit = false;

    private static Context sContext;
    public static void init(Context context) {
        Log.d("Stats", "init");
        sContext = context;
        isInit = true;
        TalkingDataGA.init(context, "YOUR_TALKINGDATA_APP_ID", "GOOGLE");
        TDGAAccount.setAccount(TalkingDataGA.getDeviceId(context)).setAccountType(TDGAAccount.AccountType.ANONYMOUS);
        FirebaseHelper.InitFirebaseHelper(sContext);
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
    }

    public static void event(String id) {
        if (!isInit) {
            return;
        }
        Log.d("StatsEvent", id);

        FirebaseHelper.TrackingEvent(id);
        TalkingDataGA.onEvent(id);
    }

    public static void event(String id, Map<String, String> args) {
        if (!isInit) {
            return;
        }
        Log.d("StatsEvent", id);

        FirebaseHelper.TrackingEvent(id, args);
        // TalkingData gets a read-only view of args, so it cannot change the caller's map; args
        // must not be null, because Collections.unmodifiableMap rejects null.
        TalkingDataGA.onEvent(id, Collections.unmodifiableMap(args));
    }

    public static void onPause(Activity activity) {
        TalkingDataGA.onPause(activity);
    }

    public static void onResume(Activity activity) {
        TalkingDataGA.onResume(activity);
    }

}

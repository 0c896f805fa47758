/*
 * Stand-in for Bugly's crash-report service: a Robolectric shadow of CrashReport.initCrashReport
 * that only logs, so that no run reaches Bugly's upload host.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CrashReport.class)
public class ShadowCrashReport {

    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.d("CrashReport", "initCrashReport " + appId);
    }
}

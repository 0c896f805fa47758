/*
 * Keeps one shared FirebaseAnalytics instance, set by InitFirebaseHelper, and forwards event ids
 * with optional string parameters to it. Both TrackingEvent overloads read that static field, so
 * InitFirebaseHelper must run first. The class also keeps the most recent push token in sToken.
 */
package com.allaria.sudoku.googleplay;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Sends Stats events to Firebase Analytics and keeps the push token.
 */
public class FirebaseHelper {

    private static FirebaseAnalytics sFirebaseAnalytics;

    static String sToken;

    public static void InitFirebaseHelper(Context context) {
        sFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static void TrackingEvent(String id) {
        sFirebaseAnalytics.logEvent(id, null);
    }

    public static void TrackingEvent(String id, Map<String, String> args) {
        Bundle params = new Bundle();
        // Each entry becomes one string parameter, and a null map throws here.
        for (Map.Entry<String, String> arg : args.entrySet()) {
            params.putString(arg.getKey(), arg.getValue());
        }
        sFirebaseAnalytics.logEvent(id, params);
    }

    public static void firebaseResult(String token) {
        sToken = token;
        Log.d("FirebaseToken", "token: " + token);
    }
}

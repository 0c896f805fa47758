/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), whose ads come from an ad
 * service that cannot be had here. A request is answered later on the main thread, never
 * inside the call: loaded for a unit id of the form ca-app-pub-<digits>/<digits>, failed for any
 * other.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.regex.Pattern;

public class AdRequest {

    private static final Pattern UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    void answer(final String adUnitId, final Runnable onLoaded, final Consumer<LoadAdError> onFailed) {
        final boolean served = adUnitId != null && UNIT_ID.matcher(adUnitId).matches();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (served) {
                onLoaded.run();
            } else {
                onFailed.accept(new LoadAdError(3, "No ad for unit id " + adUnitId));
            }
        });
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), whose ads come from an ad
 * service that cannot be had here. A banner 50 dp high.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}

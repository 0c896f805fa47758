/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), whose ads come from an ad
 * service that cannot be had here.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

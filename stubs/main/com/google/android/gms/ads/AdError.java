/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), whose ads come from an ad
 * service that cannot be had here.
 */
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}

/*
 * Stand-in for Google Play Billing (com.android.billingclient.api), a store service that cannot be
 * had here.
 */
package com.android.billingclient.api;

public class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}

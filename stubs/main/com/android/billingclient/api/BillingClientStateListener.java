/*
 * Stand-in for Google Play Billing (com.android.billingclient.api), a store service that cannot be
 * had here.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

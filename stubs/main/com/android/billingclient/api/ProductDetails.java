/*
 * Stand-in for Google Play Billing (com.android.billingclient.api), a store service that cannot be
 * had here. A product with one subscription offer.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class ProductDetails {

    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return Collections.singletonList(new SubscriptionOfferDetails("offer-" + productId));
    }

    public static class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}

// Stand-in for Google Play Billing's product details (see BillingClient; it lists none).
package com.android.billingclient.api;

import java.util.List;

public class ProductDetails {
    /**
     * Never assigned, so every getter here gives null; Play Billing's product details come filled
     * in.
     */
    private List<SubscriptionOfferDetails> subscriptionOfferDetails;

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return subscriptionOfferDetails; }

    public static class SubscriptionOfferDetails {
        private String offerToken;
        private List<String> offerTags;
        private PricingPhases pricingPhases;

        public String getOfferToken() { return offerToken; }

        public List<String> getOfferTags() { return offerTags; }

        public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    public static class PricingPhases {
        private List<PricingPhase> pricingPhaseList;

        public List<PricingPhase> getPricingPhaseList() { return pricingPhaseList; }
    }

    public static class PricingPhase {
        private String formattedPrice;

        public String getFormattedPrice() { return formattedPrice; }
    }
}

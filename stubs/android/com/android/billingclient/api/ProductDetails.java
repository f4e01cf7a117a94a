/*
 * Stand-in for com.android.billingclient.api.ProductDetails (Google Play Billing Library): a subscription
 * named by its product id, with one offer whose one pricing phase is a fixed monthly price.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    /**
     * Every product gets this fixed price; the library reports the one set in Play Console.
     */
    static final String MONTHLY_PRICE = "2,99 €";

    private final String mProductId;

    ProductDetails(String productId) {
        mProductId = productId;
    }

    /**
     * The product id, not the library's display name.
     */
    public String getName() {
        return mProductId;
    }

    public String getDescription() {
        return "";
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return Collections.singletonList(new SubscriptionOfferDetails("standin-offer-" + mProductId));
    }

    public static final class SubscriptionOfferDetails {
        private final String mOfferToken;

        SubscriptionOfferDetails(String offerToken) {
            mOfferToken = offerToken;
        }

        public String getOfferToken() {
            return mOfferToken;
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public static final class PricingPhases {
        PricingPhases() {
        }

        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(new PricingPhase());
        }
    }

    public static final class PricingPhase {
        PricingPhase() {
        }

        public String getFormattedPrice() {
            return MONTHLY_PRICE;
        }
    }
}

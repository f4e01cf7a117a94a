/* Stand-in for com.android.billingclient.api.QueryProductDetailsParams (Google Play Billing Library). */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    private final List<Product> mProducts;

    private QueryProductDetailsParams(List<Product> products) {
        mProducts = products;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    List<Product> getProducts() {
        return mProducts;
    }

    public static final class Builder {
        private final List<Product> mProducts = new ArrayList<>();

        private Builder() {
        }

        public Builder setProductList(List<Product> products) {
            mProducts.clear();
            mProducts.addAll(products);
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(new ArrayList<>(mProducts));
        }
    }

    public static final class Product {
        private final String mProductId;

        private Product(String productId) {
            mProductId = productId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        String getProductId() {
            return mProductId;
        }

        public static final class Builder {
            private String mProductId;

            private Builder() {
            }

            public Builder setProductId(String productId) {
                mProductId = productId;
                return this;
            }

            /** The stand-in answers every product as a subscription, so the type is not kept. */
            public Builder setProductType(String productType) {
                return this;
            }

            /**
             * Builds even with a null id; the library's build requires both an id and a product
             * type.
             */
            public Product build() {
                return new Product(mProductId);
            }
        }
    }
}

/*
 * Stand-in for com.android.billingclient.api.Purchase (Google Play Billing Library), read from a purchase's
 * JSON like Play's: orderId, productId or productIds, purchaseState (4 is pending, any other value
 * purchased), purchaseTime, purchaseToken, acknowledged. The stand-in client reports none of its own.
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final JSONObject mJson;

    public Purchase(String originalJson, String signature) throws JSONException {
        mJson = new JSONObject(originalJson);
    }

    public String getOrderId() {
        return mJson.has("orderId") ? mJson.optString("orderId") : null;
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = mJson.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (mJson.has("productId")) {
            products.add(mJson.optString("productId"));
        }
        return products;
    }

    public int getPurchaseState() {
        return mJson.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public long getPurchaseTime() {
        return mJson.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return mJson.optString("purchaseToken");
    }

    public boolean isAcknowledged() {
        return mJson.optBoolean("acknowledged");
    }
}

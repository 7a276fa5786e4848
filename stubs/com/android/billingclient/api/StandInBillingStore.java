// Stand-in for Google Play Billing (com.android.billingclient:billing 5+, not served; the served 4.0.0 lacks
// ProductDetails and Purchase.getProducts that the app uses): not a library class. The store behind the
// stand-in BillingClient: it starts empty (no products listed, nothing owned), so every purchase check
// answers unpaid. Only a test's own call may change that: addProduct lists a product, grantOnNextFlow
// makes the next billing flow buy the given purchase, and reset empties the store again.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public final class StandInBillingStore {
    static final List<ProductDetails> products = new ArrayList<>();
    static final List<Purchase> owned = new ArrayList<>();
    static Purchase nextFlowPurchase;

    private StandInBillingStore() {
    }

    /** For tests: lists a product, given as the store's product-details JSON. */
    public static synchronized void addProduct(String productDetailsJson) throws JSONException {
        products.add(new ProductDetails(productDetailsJson));
    }

    /** For tests: the next billing flow completes with this purchase (otherwise flows are unavailable). */
    public static synchronized void grantOnNextFlow(Purchase purchase) {
        nextFlowPurchase = purchase;
    }

    /** For tests: back to the empty store. */
    public static synchronized void reset() {
        products.clear();
        owned.clear();
        nextFlowPurchase = null;
    }

    static synchronized List<ProductDetails> findProducts(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : params.productList) {
            for (ProductDetails p : products) {
                if (p.getProductId().equals(wanted.productId) && p.getProductType().equals(wanted.productType)) found.add(p);
            }
        }
        return found;
    }

    static synchronized List<Purchase> ownedOfType(String productType) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) {
            for (String id : purchase.getProducts()) {
                if (typeOf(id).equals(productType)) {
                    found.add(purchase);
                    break;
                }
            }
        }
        return found;
    }

    private static String typeOf(String productId) {
        for (ProductDetails p : products) {
            if (p.getProductId().equals(productId)) return p.getProductType();
        }
        return BillingClient.ProductType.INAPP;
    }

    static synchronized Purchase takeNextFlowPurchase() {
        Purchase purchase = nextFlowPurchase;
        nextFlowPurchase = null;
        if (purchase != null) owned.add(purchase);
        return purchase;
    }

    static synchronized Purchase findOwned(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) return purchase;
        }
        return null;
    }

    static synchronized void consume(Purchase purchase) {
        owned.remove(purchase);
    }
}

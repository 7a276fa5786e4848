// Stand-in for Google Play Billing (com.android.billingclient:billing 5+, not served; the served 4.0.0 lacks
// ProductDetails and Purchase.getProducts that the app uses): the client of the Play Store's billing service.
// No store is reachable, so it answers from StandInBillingStore: the connection sets up OK, product and
// purchase queries answer OK with what the store holds (empty unless a test filled it), and a billing flow
// is unavailable unless a test granted its purchase. Callbacks arrive on the main thread, as the library's
// do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        purchasesUpdatedListener = listener;
    }

    /**
     * The context is ignored here; the library's builder rejects a null context.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A no-op, and build does not require it, while the library's build throws unless pending
         * purchases were enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
    }

    /** The listener told of the purchases a billing flow made (the library's broadcast manager holds it). */
    public PurchasesUpdatedListener getPurchasesUpdatedListener() {
        return purchasesUpdatedListener;
    }

    /** The library's billing log; the stand-in keeps none. */
    public void logBillingResult(Object log) {
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onProductDetailsResponse(disconnected(), Collections.emptyList()));
            return;
        }
        List<ProductDetails> found = StandInBillingStore.findProducts(params);
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onQueryPurchasesResponse(disconnected(), Collections.emptyList()));
            return;
        }
        List<Purchase> found = StandInBillingStore.ownedOfType(params.productType);
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity and params are ignored: the library opens the store's purchase screen for
        // the given product, but this hands over the next purchase a test granted, whatever was
        // asked. When not connected it answers BILLING_UNAVAILABLE, where the library answers
        // SERVICE_DISCONNECTED.
        Purchase granted = ready ? StandInBillingStore.takeNextFlowPurchase() : null;
        BillingResult answer = granted != null ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
        List<Purchase> bought = granted != null ? Collections.singletonList(granted) : null;
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(answer, bought));
        return answer;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // When not connected this answers ITEM_NOT_OWNED, where the library answers
        // SERVICE_DISCONNECTED; consumeAsync below does the same.
        boolean known = ready && StandInBillingStore.findOwned(params.purchaseToken) != null;
        main.post(() -> listener.onAcknowledgePurchaseResponse(known ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.")));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase purchase = ready ? StandInBillingStore.findOwned(params.purchaseToken) : null;
        if (purchase != null) StandInBillingStore.consume(purchase);
        main.post(() -> listener.onConsumeResponse(purchase != null ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned."), params.purchaseToken));
    }
}

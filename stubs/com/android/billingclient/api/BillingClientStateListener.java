// Stand-in for Google Play Billing (com.android.billingclient:billing 5+, not served; the served 4.0.0 lacks
// ProductDetails and Purchase.getProducts that the app uses): told when the connection to the store is set
// up or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

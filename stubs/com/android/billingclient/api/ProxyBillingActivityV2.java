// Stand-in for Google Play Billing (com.android.billingclient:billing 5+, not served): the library's
// translucent activity that hosts the store's purchase dialogs. The stand-in store opens no dialog, so it
// only exists as the type the app's merged result handler casts to.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivityV2 extends Activity {
}

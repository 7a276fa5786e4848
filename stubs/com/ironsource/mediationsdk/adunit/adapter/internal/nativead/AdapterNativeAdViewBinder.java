// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): a native ad's
// view binder. Only a type here: the app casts to it or passes it and calls none of its members.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}

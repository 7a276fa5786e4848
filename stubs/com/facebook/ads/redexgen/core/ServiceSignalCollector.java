// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

/** Collects the host app's declared services. */
public class ServiceSignalCollector extends SignalBase {
    public final ServiceInfo[] services;
    public ServiceSignalCollector(Context context, SignalConfig config) {
        super(context, config);
        ServiceInfo[] found = null;
        try {
            found = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        this.services = found;
    }
    public static ServiceInfo[] getServices(ServiceSignalCollector collector) { return collector.services; }
    public static SignalConfig getConfig(ServiceSignalCollector collector) { return collector.config; }
}

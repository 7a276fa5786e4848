// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.pm.ServiceInfo;
import java.util.ArrayList;

/** The names of the host app's services, at most the configured count; UNAVAILABLE without them. */
public final class ServiceNamesSignal implements ResultBuilder {
    public final PackageSignalSource signalSource;

    public ServiceNamesSignal(PackageSignalSource signalSource) {
        this.signalSource = signalSource;
    }

    @Override
    public Result createResult() {
        ServiceInfo[] services = PackageSignalSource.getServices(this.signalSource);
        if (services == null) {
            return this.signalSource.resultFromSource(ResultSource.UNAVAILABLE);
        }
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < Math.min(services.length, PackageSignalSource.getConfig(this.signalSource).getMaxItems()); i++) {
            names.add(services[i].name);
        }
        return this.signalSource.resultFromList(names);
    }
}

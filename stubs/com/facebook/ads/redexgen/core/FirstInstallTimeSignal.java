// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.pm.PackageInfo;

/** The host app's first install time; UNAVAILABLE without package info. */
public final class FirstInstallTimeSignal implements ResultBuilder {
    public final PackageSignalSource signalSource;

    public FirstInstallTimeSignal(PackageSignalSource signalSource) {
        this.signalSource = signalSource;
    }

    @Override
    public Result createResult() {
        PackageInfo info = PackageSignalSource.getPackageInfo(this.signalSource);
        return info == null ? this.signalSource.resultFromSource(ResultSource.UNAVAILABLE) : this.signalSource.resultFromLong(info.firstInstallTime);
    }
}

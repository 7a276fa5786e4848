// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.pm.PackageInfo;

/** The host app's user id; UNAVAILABLE without package info. */
public final class UidSignal implements ResultBuilder {
    public final PackageSignalSource signalSource;

    public UidSignal(PackageSignalSource signalSource) {
        this.signalSource = signalSource;
    }

    @Override
    public Result createResult() {
        PackageInfo info = PackageSignalSource.getPackageInfo(this.signalSource);
        return info == null ? this.signalSource.resultFromSource(ResultSource.UNAVAILABLE) : this.signalSource.resultFromInt(info.applicationInfo.uid);
    }
}

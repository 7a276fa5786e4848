/*
 * Reports the app's version code, or unavailable when the source holds no PackageInfo.
 */
package com.facebook.ads.redexgen.core;

import android.os.Build;

public final class VersionSignal implements ResultBuilder {
    public final PackageSignalSource signalSource;

    public VersionSignal(PackageSignalSource packageSignalSource) {
        this.signalSource = packageSignalSource;
    }

    @Override
    public final Result createResult() {
        if (PackageSignalSource.getPackageInfo(this.signalSource) == null) {
            return this.signalSource.resultFromSource(ResultSource.UNAVAILABLE);
        }
        // From API 28 getLongVersionCode is used, which puts versionCodeMajor in the upper 32 bits
        // above versionCode; older devices report the plain int field.
        if (Build.VERSION.SDK_INT >= 28) {
            return this.signalSource.resultFromLong(PackageSignalSource.getPackageInfo(this.signalSource).getLongVersionCode());
        }
        return this.signalSource.resultFromInt(PackageSignalSource.getPackageInfo(this.signalSource).versionCode);
    }
}

// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import java.util.ArrayList;

/** SHA-256 digests of the host app's signing certificates; UNAVAILABLE when they can't be read. */
public final class SignaturesSignal implements ResultBuilder {
    public final PackageSignalSource signalSource;

    public SignaturesSignal(PackageSignalSource signalSource) {
        this.signalSource = signalSource;
    }

    @Override
    public Result createResult() throws Exception {
        Signature[] signatures;
        try {
            signatures = PackageSignalSource.getPackageManager(this.signalSource).getPackageInfo(PackageSignalSource.getContext(this.signalSource).getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            signatures = null;
        }
        if (signatures == null) {
            return this.signalSource.resultFromSource(ResultSource.UNAVAILABLE);
        }
        ArrayList<String> digests = new ArrayList<>();
        for (Signature signature : signatures) {
            digests.add(ByteCodec.digest(signature.toByteArray(), CertType.SECONDARY));
        }
        return this.signalSource.resultFromList(digests);
    }
}

package com.microsoft.appcenter.crashes;

/** Crashes' package-private listener getter, reached from its own package. */
public final class CrashesAccess {
    private CrashesAccess() {
    }

    public static CrashesListener listener(Crashes crashes) {
        return crashes.getInstanceListener();
    }
}

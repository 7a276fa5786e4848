package com.microsoft.appcenter.crashes;

/** Crashes' package-private listener getter, reached from its own package. */
public final class CrashesAccess {
    private CrashesAccess() {
    }

    public static CrashesListener listener(Crashes crashes) {
        return crashes.getInstanceListener();
    }

    /** Crashes' package-private report builder for an error log (null when its files are gone). */
    public static com.microsoft.appcenter.crashes.model.ErrorReport buildErrorReport(Crashes crashes,
            com.microsoft.appcenter.crashes.ingestion.models.ManagedErrorLog log) {
        return crashes.buildErrorReport(log);
    }
}

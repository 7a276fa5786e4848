/*
 * Reports the names of the app's own activities: unavailable when the source has none loaded,
 * otherwise a list capped by the config limit.
 */
package com.facebook.ads.redexgen.core;

import java.util.ArrayList;

public final class ActivityNamesSignal implements ResultBuilder {
    public final PackageSignalSource signalSource;

    public ActivityNamesSignal(PackageSignalSource packageSignalSource) {
        this.signalSource = packageSignalSource;
    }

    @Override
    public final Result createResult() {
        if (PackageSignalSource.getActivities(this.signalSource) == null) {
            return this.signalSource.resultFromSource(ResultSource.UNAVAILABLE);
        }
        ArrayList<String> activityNames = new ArrayList<>();
        // With 10 activities and a limit of 3, only the first three names are taken; a limit of
        // zero or less gives an empty list.
        int maxItems = Math.min(PackageSignalSource.getActivities(this.signalSource).length, PackageSignalSource.getConfig(this.signalSource).getMaxItems());
        for (int activity = 0; activity < maxItems; activity++) {
            activityNames.add(PackageSignalSource.getActivities(this.signalSource)[activity].name);
        }
        return this.signalSource.resultFromList(activityNames);
    }
}

package com.microsoft.appcenter.channel;

import com.microsoft.appcenter.ingestion.models.Log;
import java.util.List;
import java.util.Map;

/**
 * Not a library class: reads and writes a DefaultChannel group's state (package-private fields of
 * DefaultChannel.GroupState) for the app's merged runnable app.task.AnalyticsEvent (kind 7).
 */
public final class GroupStateAccess {
    private GroupStateAccess() {
    }

    private static DefaultChannel.GroupState state(Object group) {
        return (DefaultChannel.GroupState) group;
    }

    public static String name(Object group) {
        return state(group).mName;
    }

    public static Map<String, List<Log>> sendingBatches(Object group) {
        return state(group).mSendingBatches;
    }

    public static int pendingLogCount(Object group) {
        return state(group).mPendingLogCount;
    }

    public static void setPendingLogCount(Object group, int count) {
        state(group).mPendingLogCount = count;
    }

    public static Channel.GroupListener listener(Object group) {
        return state(group).mListener;
    }
}

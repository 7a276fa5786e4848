// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): the internal
// impression dispatcher. The app never creates one; the static methods are the SDK's shrunk lambda bodies
// named by the app's merged dispatch branches, kept as no-ops.
package com.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public class w4_2 {
    public static void b(w4_2 owner, ImpressionDataListener listener, ImpressionData data) {
    }
}

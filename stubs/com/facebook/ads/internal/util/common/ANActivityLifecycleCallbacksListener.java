// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.internal.util.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tracks activity states (1 created .. 6 destroyed) from the time the SDK is first set up, until
 * the SDK's own tracker takes over and unregisters it.
 */
public class ANActivityLifecycleCallbacksListener implements Application.ActivityLifecycleCallbacks {
    private static ANActivityLifecycleCallbacksListener instance;
    private final Map<Activity, Integer> activityStateMap = Collections.synchronizedMap(new WeakHashMap<>());
    public static synchronized ANActivityLifecycleCallbacksListener getANActivityLifecycleCallbacksListener() { return instance; }
    public static synchronized void registerActivityCallbacks(Context context) {
        if (instance == null && context.getApplicationContext() instanceof Application) {
            instance = new ANActivityLifecycleCallbacksListener();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
        }
    }
    public static synchronized void unregisterActivityCallbacks(Context context) {
        if (instance != null && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(instance);
        }
        instance = null;
    }
    public Map<Activity, Integer> getActivityStateMap() { return this.activityStateMap; }
    @Override public void onActivityCreated(Activity activity, Bundle bundle) { this.activityStateMap.put(activity, 1); }
    @Override public void onActivityStarted(Activity activity) { this.activityStateMap.put(activity, 2); }
    @Override public void onActivityResumed(Activity activity) { this.activityStateMap.put(activity, 3); }
    @Override public void onActivityPaused(Activity activity) { this.activityStateMap.put(activity, 4); }
    @Override public void onActivityStopped(Activity activity) { this.activityStateMap.put(activity, 5); }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override public void onActivityDestroyed(Activity activity) { this.activityStateMap.put(activity, 6); }
}

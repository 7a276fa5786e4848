/*
 * Decides on each call whether the feed native ad may start, using two remote flags read through
 * IssueBridge, and returns the Unit it was given. enable_new_version is read only once and cached
 * in AppUtils.
 */
package app.ui2;

import app.ads.AdManager;
import app.ads.util.MainThreadUtils;
import kotlin.Unit;
import app.core.AppUtils;
import app.di.ActionRunnable;
import kotlin.jvm.functions.Function1;
import app.issue.IssueBridge;

import events.EventBus;

/**
 * 广告功能开关 — 根据远程配置决定是否初始化信息流原生广告。
 */
public final class AdFeatureGate implements Function1 {
    @Override
    public final Object invoke(Object value) {
        Unit unit = (Unit) value;
        boolean adsEnabled;
        // AppUtils.adsEnabled acts as a read-once marker here. Once it is set, the value cached in
        // remoteConfigLoaded is used instead of reading again.
        if (AppUtils.adsEnabled) {
            adsEnabled = AppUtils.remoteConfigLoaded;
        } else {
            String str = "issue-84rszzpz1";

            adsEnabled = IssueBridge.getBooleanFromIssue(str, "enable_new_version", false);
            AppUtils.remoteConfigLoaded = adsEnabled;
            AppUtils.adsEnabled = true;
        }
        if (adsEnabled) {
            AppUtils.adsEnabled = true;
            adsEnabled = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_feed_native_ad", false);
        } else {
            adsEnabled = false;
        }
        if (adsEnabled) {
            // The main-thread action needs AdManager to be initialised and neither loading nor
            // suspended, but the ad_initialised event is posted whenever the feed flag is on.
            if (AdManager.isInitialized && (!AdManager.isLoading && !AdManager.isSuspended)) {
                synchronized (AdManager.INSTANCE) {
                    MainThreadUtils.runOnMainThread(new ActionRunnable(10));
                }
            }
            EventBus.INSTANCE.post(null, "ad_initialised");
        }
        return unit;
    }
}

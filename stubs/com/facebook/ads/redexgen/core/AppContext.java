// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import java.util.HashMap;
import java.util.Map;

/** The app-level signal collector: the application's info, the SDK's settings and its value store. */
public class AppContext extends SignalBase {
    /** The SDK's settings. */
    public static class Settings {
        public PlatformType platformType = PlatformType.DEFAULT;
        public PlatformType getPlatformType() { return this.platformType; }
    }
    /** Values the SDK keeps under numeric keys. */
    public static class ValueStore {
        public final Map<Integer, String> values = new HashMap<>();
        public String getString(int key) { return this.values.get(key); }
    }
    public final Settings settings = new Settings();
    public final ValueStore valueStore = new ValueStore();
    public AppContext(Context context, SignalConfig config) { super(context, config); }
    public static ApplicationInfo getApplicationInfo(AppContext appContext) { return appContext.context.getApplicationInfo(); }
    public static Settings getSettings(AppContext appContext) { return appContext.settings; }
    public static ValueStore getValueStore(AppContext appContext) { return appContext.valueStore; }
}

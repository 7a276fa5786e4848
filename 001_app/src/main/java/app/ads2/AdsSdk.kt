/*
 * Holds the shared ad state: an on/off flag, the application, the ad unit provider and one
 * foreground tracker. `initialize` runs only while AppLovin reports it is not yet initialized. It
 * registers the two lifecycle callbacks once, records the activity and stores the provider. It
 * then switches AppLovin to MAX mediation and starts the SDK. `findPlacement` hands ad unit
 * lookups to the stored provider.
 */
package app.ads2

import ads.model.AdMeta
import android.app.Application
import androidx.core.app.ComponentActivity
import app.core2.ActivityLifecycleTracker
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import app.clothes.ui2.MultiCallback
import photo.ui.ActionLambda

object AdsSdk {

    var enabled = true
    var application: Application? = null
    val lifecycleCallbacks = ForegroundTracker()
    var config: AdUnitProvider? = null
    /**
     * Guards the two `registerActivityLifecycleCallbacks` calls so that repeated `initialize`
     * calls made before AppLovin finishes don't register the trackers twice.
     */
    private var callbacksRegistered = false

    fun findPlacement(adUnitId: String): AdMeta? {
        // Gives null until `initialize` has stored a provider.
        return config?.resolveFallbackAdUnit(adUnitId)
    }

    @Synchronized
    fun initialize(
        activity: ComponentActivity,
        provider: AdUnitProvider,
        done: ActionLambda,
    ) {
        if (AppLovinSdk.getInstance(activity).isInitialized) {
            return
        }
        if (!callbacksRegistered) activity.application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker(1))
        ActivityTracker.activities.add(activity)
        this.application = activity.application
        if (!callbacksRegistered) application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        callbacksRegistered = true
        // This flag also decides whether the rewarded listener writes its debug log lines.
        this.enabled = provider.active
        this.config = provider
        AppLovinSdk.getInstance(activity).mediationProvider = AppLovinMediationProvider.MAX
        // done runs only when initialization actually starts; after the early return it is never
        // invoked. The SDK's listener (MultiCallback) switches the ad manager on before done runs.
        AppLovinSdk.initializeSdk(activity, MultiCallback(0, done, activity))
    }
}

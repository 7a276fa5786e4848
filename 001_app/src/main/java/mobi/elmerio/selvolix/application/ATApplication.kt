package mobi.elmerio.selvolix.application

import androidx.lifecycle.MutableLiveData
import app.core.AnalyticsState
import app.core.ItemActionListener
import app.core2.AppContext
import app.di.BaseApplication
import app.selrodex.ForegroundTracker
import app.utils.TextFilterUtils
import com.appsflyer.AppsFlyerLib
import java.lang.ref.WeakReference

/**
 * The application class. onCreate fills the process-wide references that only the application can
 * give and registers the activity callbacks that count and track the screens.
 */
class ATApplication : BaseApplication() {

    /** True when AppsFlyer reports a first, non-organic launch from Facebook; MainActivity reads it. */
    val deferredDeepLink = MutableLiveData<Boolean>()

    override fun onCreate() {
        super.onCreate()
        AppContext.appContextRef = WeakReference(this)
        AnalyticsState.application = this
        TextFilterUtils.application = this
        registerActivityLifecycleCallbacks(AppContext.lifecycleCallbacks)
        registerActivityLifecycleCallbacks(ForegroundTracker.getInstance())
        AppsFlyerLib.getInstance().registerConversionListener(this, ItemActionListener(deferredDeepLink, 0))
    }
}

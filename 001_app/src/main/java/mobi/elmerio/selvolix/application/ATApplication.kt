package mobi.elmerio.selvolix.application

import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.core.AnalyticsState
import app.core.ItemActionListener
import app.core2.AppContext
import app.di.BaseApplication
import app.di.HiltComponents
import app.di.SingletonComponent
import app.selrodex.ForegroundTracker
import app.utils.TextFilterUtils
import com.appsflyer.AppsFlyerLib
import com.tencent.mmkv.MMKV
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.ref.WeakReference

/**
 * The application class. onCreate fills the process-wide references that only the application can
 * give and registers the activity callbacks that count and track the screens. WorkManager builds
 * its workers through the app component, so PushWorkerDisplay gets its vote repository. As Hilt's
 * application it hands its component to the Hilt bases of the activities, fragments and services.
 */
class ATApplication : BaseApplication(), Configuration.Provider, GeneratedComponentManager<Any> {

    /** True when AppsFlyer reports a first, non-organic launch from Facebook; MainActivity reads it. */
    val deferredDeepLink = MutableLiveData<Boolean>()

    /** The application-wide bindings. */
    val component = SingletonComponent()

    /** Hilt's managers of the activities, fragments and services build their components from this. */
    val hiltComponent = HiltComponents.Application(component)

    override fun generatedComponent(): Any = hiltComponent

    override fun onCreate() {
        super.onCreate()
        // PreferenceUtils keeps every store in MMKV, which must be set up before the first read.
        MMKV.initialize(this)
        AppContext.appContextRef = WeakReference(this)
        AnalyticsState.application = this
        TextFilterUtils.application = this
        registerActivityLifecycleCallbacks(AppContext.lifecycleCallbacks)
        registerActivityLifecycleCallbacks(ForegroundTracker.getInstance())
        AppsFlyerLib.getInstance().registerConversionListener(this, ItemActionListener(deferredDeepLink, 0))
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(component.pushWorkerDisplayFactoryProvider.get() as WorkerFactory).build()
}

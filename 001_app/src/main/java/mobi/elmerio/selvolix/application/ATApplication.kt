package mobi.elmerio.selvolix.application

import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.billing.BillingDataSource
import app.billing.PurchaseEventHandler
import app.billing.SkuList
import app.config.ConfigLoader
import app.config.ReportHandler
import app.config.TimedPollReceiver
import android.os.Handler
import app.core.ActionQueue
import app.core.AnalyticsState
import app.core.ConsentTask
import app.core.SuccessObserver
import app.core.TestSolutionUtils
import app.util5.ResourceCheckUtils
import app.util7.ChallengeSelectionListener
import app.core.ShopUtils
import app.core.ItemActionListener
import app.core2.AppContext
import app.di.BaseApplication
import app.di.HiltComponents
import app.di.SingletonComponent
import app.selrodex.ForegroundTracker
import app.sync.AppStateReceiver
import app.utils.TextFilterUtils
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import com.tencent.mmkv.MMKV
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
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
        FirebaseApp.initializeApp(this)
        AppContext.appContextRef = WeakReference(this)
        AnalyticsState.application = this
        TextFilterUtils.application = this
        // The test-solution SDK, the app's A/B test source (TestSolutionProvider): Firebase's component
        // registrar makes its shared start holder (LibraryInfoRegistrar.create, not built), then the provider
        // is initialised on the action queue; its on_init_finish success enables IssueBridge and runs the
        // test reads queued until then.
        if (ChallengeSelectionListener.instance == null) ChallengeSelectionListener.instance = ChallengeSelectionListener(0)
        contentResolver.registerContentObserver(TestSolutionUtils.onInitFinishUri(), true, SuccessObserver(ResourceCheckUtils(28), Handler(mainLooper)))
        ActionQueue.post(ActionQueue.instance, ConsentTask(false, 1))
        registerActivityLifecycleCallbacks(AppContext.lifecycleCallbacks)
        registerActivityLifecycleCallbacks(ForegroundTracker.getInstance())
        AppsFlyerLib.getInstance().registerConversionListener(this, ItemActionListener(deferredDeepLink, 0))
        // The remote config: the downloaded file, else the bundled asset, loaded on the loader thread
        // (message 1) before the first screen reads it; the minute tick lets TimedPollReceiver ask the
        // config server again (message 3) once the last load is an hour old. deviceId is the 32-character
        // key that signs the report, configName its key name (sig_kv).
        ConfigLoader.assetFileName = "config.json"
        ConfigLoader.configFilePath = File(filesDir, "config.json").path
        ConfigLoader.configName = "1"
        ConfigLoader.deviceId = "0123456789abcdef0123456789abcdef"
        // The loader thread is a static of ConfigLoader: one per process, so it is started once even
        // when another application instance is created in the same process (Robolectric, one per test). A thread
        // that has ended (Robolectric quits a looper that was not looping yet when a test ends) is not started
        // again: the load then runs on a new one.
        val loader = ConfigLoader.loaderThread.takeIf { it.state != Thread.State.TERMINATED }
            ?: android.os.HandlerThread(ConfigLoader.loaderThread.name)
        if (loader.state == Thread.State.NEW) loader.start()
        ConfigLoader.pendingCallback = ReportHandler(loader.looper).apply { sendEmptyMessage(1) }
        registerReceiver(TimedPollReceiver(0), IntentFilter(Intent.ACTION_TIME_TICK))
        // The app's own broadcasts (ActivityLifecycleTracker, ReportHandler kind 4): in the foreground the
        // settings poll runs (kind 0) and is stopped in the background (2), each step is logged (4, 6), and
        // a changed config is reloaded (8) and logged (10).
        for ((kind, action) in listOf(0 to "APP_ENTER_FOREGROUND", 4 to "APP_ENTER_FOREGROUND", 2 to "APP_ENTER_BACKGROUND",
                6 to "APP_ENTER_BACKGROUND", 8 to "CONFIG_CHANGED", 10 to "CONFIG_CHANGED")) {
            ContextCompat.registerReceiver(this, AppStateReceiver(kind), IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // The billing state that AppStartupTracker reads when the first activity starts.
        ShopUtils.billingDataSource = BillingDataSource(this, SkuList.allSkus, SkuList.subscriptionSkus, SkuList.storeSkus)
        // A billing flow's end settles the purchase observer the purchase pages set (ShopUtils.purchaseSku).
        ShopUtils.billingDataSource.purchaseInProgress.observeForever { PurchaseEventHandler.SKU_CHECK(it) }
        // Consumed diamond packs are credited; the all-clothes and no-ads products set their flags once
        // purchased and acknowledged (SKU_STATE); any such subscription makes the user VIP; each new
        // purchase is reported.
        val billing = ShopUtils.billingDataSource
        billing.consumedProducts.observeForever { PurchaseEventHandler.PROCESS_SKU_LIST(it) }
        billing.productStateMap.getValue("avatoona.vip.clothes.699dollar").map { PurchaseEventHandler.SKU_STATE(it) as Boolean }
            .observeForever { PurchaseEventHandler.VIP_TOGGLE(it) }
        billing.productStateMap.getValue("avatoona.no.ads.199dollar").map { PurchaseEventHandler.SKU_STATE(it) as Boolean }
            .observeForever { PurchaseEventHandler.CLOTHES_TOGGLE(it) }
        val subscribed = MediatorLiveData<Boolean>()
        for (sku in billing.subscriptionSkus) subscribed.addSource(billing.productStateMap.getValue(sku)) {
            subscribed.value = billing.subscriptionSkus.any { billing.productStateMap.getValue(it).value?.let(PurchaseEventHandler.SKU_STATE) == true }
        }
        subscribed.observeForever { PurchaseEventHandler.RESTORE_VIP(it) }
        billing.processedPurchase.observeForever { PurchaseEventHandler.SKU_MATCH(it) }
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(component.pushWorkerDisplayFactoryProvider.get() as WorkerFactory).build()
}

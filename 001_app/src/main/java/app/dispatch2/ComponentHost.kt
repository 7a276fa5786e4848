/*
 * Acts as a multi-role host whose three untyped fields (binding, callback, components) and its
 * connected flag mean something different depending on which constructor built it. The
 * guidance-overlay path runs createView, then release, then selectTab, and the ViewFactory lambdas
 * at the end of the file move it from step to step. The connectivity path hands a
 * DefaultNetworkCallback to ConnectivityManager. The registry path runs start, then
 * validateComponents and registerComponents, and finally dispatch. The remaining paths serve
 * cache-entry editing, Firebase Messaging auto-init, and upload callbacks. Each method casts the
 * fields to what its own constructor stored, so calling a method on an instance built by another
 * constructor fails with ClassCastException.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.BaseBundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.io.IOException
import mobi.elmerio.selvolix.R
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import app.databinding.GuidelineBindingBase
import app.ui.actions.GuideStep
import app.ui.actions.StepHideAction
import app.ui.actions.ViewFactory
import app.connectivity.ConnectivityListener
import app.connectivity.ConnectivityMonitor
import app.connectivity.DefaultNetworkCallback
import network.upload.UploadCallback
import app.supplier.ValueSupplier
import app.runtime.SystemServiceSupplier
import app.dispatch.TaskRunnable
import app.registry.ComponentFallback
import app.mainpage.GuidanceFragment
import app.avatar4.DisplayUtils
import app.avatar4.ScreenUtils
import app.photoedit.ClickActionListener
import app.popup.AdCallback
import app.coin.price.CoinConfig
import app.coin.price.CoinViewModel
import app.billing.ClickListener
import app.events.Subscriber
import com.google.firebase.events.Subscriber as EventBus
import app.tasks.CallbackTask
import app.threading.UiThread
import app.avatar.render.AvatarUtils
import app.privario.EditorViewHolder
import app.privario.FaceCallback
import app.executors.ExecutorHolder
import java.util.concurrent.ExecutorService as WorkQueue
import app.ui.util.ViewUtils
import app.core.AppConfigManager
import com.welletix.base.Model as BaseModel
import app.core.ComponentStateException
import app.core.Defaults
import app.core.DiaCoinHolder
import app.core.ShareState
import app.core.TaskDispatcher
import app.core.ItemBinding
import app.core.ItemBinding2
import app.core.ItemBinding3
import app.core.ItemBinding4
import app.core.ItemBinding5
import app.core.ItemBinding6
import app.core.ItemBinding7
import app.core.ItemBinding8
import app.core.ItemBinding9
import app.core.ItemBinding10
import app.core.ItemBinding11
import app.core.ItemBinding12
import app.core.ItemBinding13
import app.core.ItemBinding14
import app.core.ItemBinding15
import app.core.ItemBinding16
import app.core.ItemBinding17
import app.core.ItemBinding18
import app.core.ItemBinding19
import app.core.ItemBinding20
import app.core.ItemBinding21
import app.core.ItemBinding22
import app.core.ItemBinding23
import app.core.ItemBinding24
import app.core.ItemBinding25
import app.core.ItemBinding26
import app.core.ItemBinding27
import app.core.ItemBinding28
import app.core.ItemBinding29
import app.core.ItemBinding30
import app.core.ItemBinding31
import app.core.ItemBinding32
import app.core.ItemBinding33
import app.core.ItemBinding34
import app.core.ItemBinding35
import app.core.ItemBinding36
import app.core.ItemBinding37
import app.core.ItemBinding38
import app.core.ItemBinding39
import app.core.ItemBinding40
import app.core.ItemBinding41
import app.core.ItemBinding42
import app.core.ItemBinding43
import app.core.ItemBinding44
import app.core.ItemBinding45
import app.core.ItemBinding46
import app.core.ItemBinding47
import app.core.ItemBinding48
import app.core.ItemBinding49
import app.core.ItemBinding50
import app.core.ItemBinding51
import app.core.ItemBinding52
import app.core.ItemBinding53
import app.core.ItemBinding54
import app.core.ItemBinding55
import app.core.ItemBinding56
import app.core.ItemBinding57
import app.core.ItemBinding58
import app.core.ItemBinding59
import app.core.ItemBinding60
import app.core.ItemBinding61
import app.core.ItemBinding62
import app.core.ItemBinding63
import app.core.ItemBinding64
import app.core.ItemBinding65
import app.core.ItemBinding66
import app.core.ItemBinding67
import app.core.ItemBinding68
import app.core.ItemBinding69
import app.core.ItemBinding70
import app.core.ItemBinding71
import app.core.ItemBinding72
import app.core.ItemBinding73
import app.core.ItemBinding74
import app.core.ItemBinding75
import app.core.ItemBinding76
import app.core.ItemBinding77
import app.core.ItemBinding78
import app.core.ItemBinding79
import app.core.ItemBinding80

/**
 * The instance's role is fixed by the constructor used; the fields below are reinterpreted per
 * role, and their casts are the only record of which role is expected.
 */
class ComponentHost : GuideStep, ConnectivityMonitor, UploadCallback {
    /**
     * Holds, per role, the config path, the uploaded File, the ValueSupplier, the written-flags
     * BooleanArray, the inflated GuidelineBindingBase, a Context, or the auto-init Boolean? read
     * from settings.
     */
    var binding: Any? = null
    /**
     * Holds, per role, the Handler, AdCallback, DefaultNetworkCallback, FirebaseMessaging,
     * ClothesCache, or AppConfigManager; in the guide role selectTab overwrites it with the
     * current step's action text view.
     */
    var callback: Any? = null
    /**
     * Set once by every constructor: the registry HashMap (class name to ShareState), an
     * OkHttpClient, the GuidanceFragment, an Activity, a ConnectivityListener, a Subscriber, or a
     * CacheEntry.
     */
    val components: Any
    /**
     * Means, per role, "started" (registry), "initial coin claimed" (guide), "active network seen
     * at register" (connectivity), "auto-init read" (messaging), or a flag forwarded to
     * FaceCallback (upload).
     */
    var connected: Boolean = false

    /**
     * Registry role; registerComponents and getComponent cast components back to this map, and the
     * second HashMap is created and dropped.
     */
    constructor() {
        components = HashMap<Any, Any>()
        HashMap<Any, Any>()
    }

    constructor(context: Context, localConfigFilePath: String, dataHandler: Handler) {
        binding = localConfigFilePath
        callback = dataHandler
        // The HTTP response cache lives in the app cache dir with a 10 * 1024 * 1024 = 10,485,760
        // byte limit.
        val cache = Cache(context.cacheDir, 10L * 1024L * 1024L)
        val builder = OkHttpClient.Builder()
        val client = builder.cache(cache).build()
        components = client
    }

    /**
     * Guide role; connected snapshots whether the initial coin is already claimed, and release()
     * uses it to choose between the step flow and the coin dialog.
     */
    constructor(guideFragment: GuidanceFragment) {
        components = guideFragment
        val instance = CoinViewModel.getInstance()
        connected = instance.isInitialCoinClaimed()
    }

    /**
     * Upload role; onSuccess deletes the file and forwards connected to FaceCallback, while
     * onError reports through the AdCallback.
     */
    constructor(activity: Activity, uri: File, connected: Boolean, adCallback: AdCallback) {
        components = activity
        binding = uri
        this.connected = connected
        callback = adCallback
    }

    /**
     * Connectivity role; the network callback is built around this host so network changes reach
     * it, and register/unregister reuse that single callback object.
     */
    constructor(supplier: SystemServiceSupplier, listener: ConnectivityListener) {
        callback = DefaultNetworkCallback(this, 0)
        binding = supplier
        components = listener
    }

    constructor(firebaseMessaging: FirebaseMessaging, subscriber: Subscriber) {
        callback = firebaseMessaging
        components = subscriber
    }

    /**
     * Cache-edit role; the written flags exist only for an entry that is not yet readable, and
     * getCacheFile touches them only in that case.
     */
    constructor(cache: ClothesCache, entry: CacheEntry) {
        callback = cache
        components = entry
        binding = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    /**
     * Inflates without attaching (false), leaving the caller to add the view, and keeps the
     * binding because release and selectTab cast binding back to it.
     */
    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        val d = DataBindingUtil.inflate<GuidelineBindingBase>(inflater, R.layout.item_property, viewGroup, false)
        binding = d
        return d.getRoot()
    }

    /**
     * Records whether a network is active before registering, so connected holds the state at
     * registration time, not the state seen by later callbacks.
     */
    override fun register(): Boolean {
        val supplier = binding as ValueSupplier<*>
        var isConnected = true
        connected = (supplier.get() as ConnectivityManager).getActiveNetwork() != null
        try {
            (supplier.get() as ConnectivityManager).registerDefaultNetworkCallback((callback as DefaultNetworkCallback))
            return isConnected
        } catch (e: RuntimeException) {
            // Level 5 is Log.WARN; the failure is logged only when that tag is loggable at WARN,
            // and register reports false either way.
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e)
            }
            return false
        }
    }

    /**
     * Must be given the same DefaultNetworkCallback instance that register used, which is why it
     * lives in callback rather than being rebuilt.
     */
    override fun unregister() {
        val supplier = binding as ValueSupplier<*>
        val cm = supplier.get() as ConnectivityManager
        cm.unregisterNetworkCallback((callback as DefaultNetworkCallback))
    }

    /**
     * An event already at actionId 3 is left alone. Because isEnabled() returns true, events
     * always take the posting branch below: actionId 0 becomes 3 and is posted, while 1 or 2 throw
     * ComponentStateException, which start() catches.
     */
    fun dispatch(event: ShareState) {
        if (event.actionId == 3) {
            return
        }
        if (isEnabled()) {
            (binding as Context?)!!
            val state: Int = event.actionId
            // Only components in states 1 and 2 are rejected; any other state is moved to 3 before posting.
            if (state != 3) {
                if (!(state == 2 || state == 1)) {
                    event.actionId = 3
                } else {
                    throw ComponentStateException()
                }
            }
            // Posts the event to TaskDispatcher's default executor wrapped in TaskRunnable with
            // argument 16, so the component's work runs off this call.
            TaskDispatcher.execute(TaskDispatcher.defaultExecutor, TaskRunnable(event, 16))
            return
        }
        ComponentFallback.handle(event)
        (binding as Context?)!!
        (callback as AppConfigManager?)!!
        throw NullPointerException()
    }

    /**
     * Double-checked start: the unlocked test returns early once started, and the locked re-test
     * stops two threads from both registering. Only the call that completes registration returns
     * true; later calls return false. Any of the caught exceptions leaves connected false, so a
     * later start can retry.
     */
    fun start(context: Context, connectivityMonitor: ComponentHost): Boolean {
        val manager = AppConfigManager.instance
        if (this.connected) {
            return false
        }
        this.binding = context
        this.callback = manager

        synchronized(this) {
            if (!this.connected) {
                this.binding = context
                try {
                    // Validation runs first, so a rejected model class aborts before
                    // registerComponents instantiates or dispatches anything.
                    validateComponents()
                    registerComponents()
                } catch (e: InstantiationException) {
                    return false
                } catch (e2: IllegalAccessException) {
                    return false
                } catch (e2: ComponentStateException) {
                    return false
                }
                // isReady() is constant true, so a registration that throws nothing always marks
                // the host started.
                this.connected = isReady()
                return this.connected
            }
        }
        return false
    }

    /**
     * Collects pairs of binding classes; a NoClassDefFoundError while loading a pair just leaves
     * that pair out instead of failing validation.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun validateComponents() {
        val map = HashMap<Class<*>, Class<*>>()
        try { map.put(ItemBinding6::class.java, ItemBinding7::class.java) } catch (e: NoClassDefFoundError) { }
        try { map.put(ItemBinding63::class.java, ItemBinding64::class.java) } catch (e: NoClassDefFoundError) { }
        try { map.put(ItemBinding65::class.java, ItemBinding66::class.java) } catch (e: NoClassDefFoundError) { }
        try { map.put(ItemBinding67::class.java, ItemBinding68::class.java) } catch (e: NoClassDefFoundError) { }
        try { map.put(ItemBinding69::class.java, ItemBinding70::class.java) } catch (e: NoClassDefFoundError) { }
        try { map.put(ItemBinding71::class.java, ItemBinding72::class.java) } catch (e: NoClassDefFoundError) { }
        try { map.put(ItemBinding73::class.java, ItemBinding74::class.java) } catch (e: NoClassDefFoundError) { }
        try { map.put(ItemBinding75::class.java, ItemBinding76::class.java) } catch (e: NoClassDefFoundError) { }
        try { map.put(ItemBinding77::class.java, ItemBinding78::class.java) } catch (e: NoClassDefFoundError) { }
        try { map.put(ItemBinding79::class.java, ItemBinding80::class.java) } catch (e: NoClassDefFoundError) { }
        // Only the value classes are checked; keys are never inspected here.
        for (value in map.entries) {
            val cast = value.value
            // Any model class registered here fails the cast and aborts validation.
            if (BaseModel::class.java.isAssignableFrom(cast)) {
                // Instantiates the rejected class reflectively, so InstantiationException or
                // IllegalAccessException from a missing or hidden no-arg constructor reach start()
                // as well.
                if (cast.newInstance() != null) {
                    throw ClassCastException()
                }
                throw TypeCastException("null cannot be cast to non-null type com.welletix.base.Model<*, *>")
            }
        }
    }

    /**
     * Hands this editor back to the cache with false as the completion flag; callback must be the
     * ClothesCache from the cache-edit constructor.
     */
    @Throws(IOException::class)
    fun flushCache() {
        ClothesCache.completeEdit(callback as ClothesCache, this, false)
    }

    /**
     * Constant true; dispatch and registerComponents branch on it, and making it false would flip
     * the key filter and switch to Defaults.disabledComponents.
     */
    fun isEnabled(): Boolean {
        return true
    }

    fun isReady(): Boolean {
        return true
    }

    /**
     * Looks the component up by class name, because registerComponents stores keys as getName()
     * strings. A missing or non-ShareState entry yields null. Every hit is dispatched again: state
     * 3 is returned untouched, while state 1 or 2 throws ComponentStateException out of this
     * method.
     */
    fun getComponent(cls: Class<*>): ShareState? {
        val component = (components as HashMap<*, *>).get(cls.getName()) as? ShareState ?: return null
        dispatch(component)
        return component
    }

    /**
     * Locks the cache so the editor check and the flag write do not interleave with other edits on
     * it. Only the entry's current editor may get the file; anyone else gets
     * IllegalStateException.
     */
    fun getCacheFile(): File {
        val cache = (callback as ClothesCache)
        val file = synchronized(cache) {
            val entry = components as CacheEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            // Marks the value as written unless the entry is already readable.
            if (!entry.readable) {
                (binding as BooleanArray)[0] = true
            }
            // Always returns the dirty file of value index 0, and mkdirs ensures its directory
            // exists before the caller writes.
            val dirtyFile = entry.dirtyFiles[0]
            (callback as ClothesCache).directory.mkdirs()
            dirtyFile
        }
        return file
    }

    /**
     * Runs its body once, using connected as the done flag. When neither preferences nor the
     * manifest give a value, it subscribes a handler for data-collection-default changes.
     * connected becomes true whether or not a value was found.
     */
    @Synchronized
    fun initAutoInit() {
        if (!this.connected) {
            this.binding = this.readAutoInitMetadata()
            if (this.binding == null) {
                val handler = ClickListener(18)
                val eventBus = components as EventBus
                eventBus.subscribe(eventBus.defaultExecutor, handler)
            }
            this.connected = true
        }
    }

    /**
     * An explicit setting wins. For example, a stored auto_init=false returns false even if the
     * app's data-collection default is on; only when both sources are absent does the app default
     * decide.
     */
    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        this.initAutoInit()
        // The cast accepts null, which is how "no explicit setting" reaches the fallback.
        val enabled = this.binding as Boolean?
        if (enabled != null) {
            return enabled
        } else {
            val messaging = this.callback as FirebaseMessaging
            return messaging.a.isDataCollectionDefaultEnabled()
        }
    }

    /**
     * Merges two groups of key/value classes; missing classes are skipped through
     * NoClassDefFoundError as in validateComponents.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun registerComponents() {
        val hashMap = HashMap<Class<*>, Class<*>>()
        val h3 = HashMap<Class<*>, Class<*>>()
        try { h3.put(ItemBinding::class.java, ItemBinding8::class.java) } catch (e: NoClassDefFoundError) { }
        try { h3.put(ItemBinding2::class.java, ItemBinding3::class.java) } catch (e: NoClassDefFoundError) { }
        try { h3.put(ItemBinding9::class.java, ItemBinding10::class.java) } catch (e: NoClassDefFoundError) { }
        try { h3.put(ItemBinding11::class.java, ItemBinding12::class.java) } catch (e: NoClassDefFoundError) { }
        try { h3.put(ItemBinding13::class.java, ItemBinding14::class.java) } catch (e: NoClassDefFoundError) { }
        try { h3.put(ItemBinding15::class.java, ItemBinding16::class.java) } catch (e: NoClassDefFoundError) { }
        try { h3.put(ItemBinding17::class.java, ItemBinding18::class.java) } catch (e: NoClassDefFoundError) { }
        // putAll means a key repeated in the later group would replace the earlier mapping.
        hashMap.putAll(h3)
        val h0 = HashMap<Class<*>, Class<*>>()
        try { h0.put(ItemBinding4::class.java, ItemBinding5::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding19::class.java, ItemBinding20::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding21::class.java, ItemBinding22::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding23::class.java, ItemBinding24::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding25::class.java, ItemBinding26::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding27::class.java, ItemBinding28::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding29::class.java, ItemBinding30::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding31::class.java, ItemBinding32::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding33::class.java, ItemBinding34::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding35::class.java, ItemBinding36::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding37::class.java, ItemBinding38::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding39::class.java, ItemBinding40::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding41::class.java, ItemBinding42::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding43::class.java, ItemBinding44::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding45::class.java, ItemBinding46::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding47::class.java, ItemBinding48::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding49::class.java, ItemBinding50::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding51::class.java, ItemBinding52::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding53::class.java, ItemBinding54::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding55::class.java, ItemBinding56::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding57::class.java, ItemBinding58::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding59::class.java, ItemBinding60::class.java) } catch (e: NoClassDefFoundError) { }
        try { h0.put(ItemBinding61::class.java, ItemBinding62::class.java) } catch (e: NoClassDefFoundError) { }
        hashMap.putAll(h0)
        val components = HashMap<Class<*>, Class<*>>()
        for ((key, value) in hashMap) {
            // Compares two booleans. With isEnabled() true, a key is kept only if it is a
            // ShareState subtype; for example, a ShareState subclass gives true == true and is
            // kept, while any other key gives false != true and is dropped.
            if (isEnabled() == ShareState::class.java.isAssignableFrom(key)) {
                components.put(key, value)
            }
        }
        if (isEnabled()) {
            // Added after filtering, so defaults replace any filtered pair with the same key.
            components.putAll(Defaults.enabledComponents)
        } else {
            components.putAll(Defaults.disabledComponents)
        }
        for ((value, value2) in components) {
            // Each value class needs an accessible no-arg constructor and must implement
            // ShareState, or this throws.
            val k = value2.newInstance() as ShareState
            val c = this.components as HashMap<String, ShareState>
            // Keys are stored as class-name strings, matching the lookup in getComponent.
            c.put(value.getName(), k)
        }
        val c = (this.components as HashMap<String, ShareState>).values
        // Dispatches only after every instance is stored; a ComponentStateException stops the loop
        // and leaves earlier components already posted.
        for (value in c) {
            this.dispatch(value)
        }
    }

    /**
     * Moves the guideline to the window guideline height first. If the coin was already claimed,
     * it hides the coin tips on steps 2 to 4, retitles step 4's action, and starts the steps at 0.
     * Otherwise it shows the coin dialog, whose close and claim buttons get StepHideAction 0 and 1
     * respectively.
     */
    override fun release() {
        val windowGuidelineHeight = DisplayUtils.getWindowGuidelineHeight()
        val layoutBindingBase = binding as GuidelineBindingBase
        val guidelineBegin = layoutBindingBase.guideline
        guidelineBegin.setGuidelineBegin(windowGuidelineHeight)
        val guidanceFragment = components as GuidanceFragment
        if (connected) {
            val layoutBindingBase2 = binding as GuidelineBindingBase
            val gtkTextView = layoutBindingBase2.layoutGuideStep2.layoutCoinTip
            gtkTextView.setVisibility(View.GONE)
            val layoutBindingBase3 = binding as GuidelineBindingBase
            val gtkTextView2 = layoutBindingBase3.layoutGuideStep3.layoutCoinTip
            gtkTextView2.setVisibility(View.GONE)
            val layoutBindingBase4 = binding as GuidelineBindingBase
            val gtkTextView3 = layoutBindingBase4.layoutGuideStep4.layoutCoinTip
            gtkTextView3.setVisibility(View.GONE)
            val layoutBindingBase5 = binding as GuidelineBindingBase
            val imageView = layoutBindingBase5.layoutGuideStep4.tvAction
            val string = guidanceFragment.getString(R.string.title_my_photo)
            imageView.setText(string)
            selectTab(0)
        } else {
            guidanceFragment.onCoinGuideShown()
            val layoutBindingBase6 = binding as GuidelineBindingBase
            val model = layoutBindingBase6.layoutGuideCoin
            val rootView = model.root
            rootView.setVisibility(View.VISIBLE)
            CoinViewModel.getInstance()
            // Formats the membership message with the configured initial coin count.
            val string2 = guidanceFragment.getString(R.string.msg_membership_desc, CoinConfig.getInitialCoinCount())
            val gtkTextView4 = model.tvGuidanceCoinDesc
            gtkTextView4.setText(string2)
            val imageView2 = model.ivGuidanceDialogClose
            ViewUtils.setClickAction(imageView2, StepHideAction(this, 0))
            val imageView3 = model.btnGuidanceCoinInitClaim
            ViewUtils.setClickAction(imageView3, StepHideAction(this, 1))
            val layoutBindingBase7 = binding as GuidelineBindingBase
            val imageView4 = layoutBindingBase7.layoutGuideCoin
            val effectButton = imageView4.lottieGuidanceCoin
            // A repeat count of -1 loops indefinitely, here between frames 32 and 125.
            effectButton.setRepeatCount(-1)
            effectButton.setMinFrame(32)
            effectButton.setMaxFrame(125)
            effectButton.f()
            val layoutBindingBase8 = binding as GuidelineBindingBase
            val root = layoutBindingBase8.root
            // root here is the coin dialog's binding, so the listener lands on the dialog's root
            // view through the extension below.
            root.setOnClickListener(ClickActionListener(1))
        }
    }

    /**
     * For step i, hides step i-1's layout and shows step i's, then stores step i's action text in
     * callback. For example, selectTab(2) hides step 1, shows step 2, and keeps step 2's text.
     * Step 0 also loads the avatar; steps 0, 1 and 5 log analytics. Any other i changes no
     * visibility and keeps the previous callback.
     */
    fun selectTab(i: Int) {
        var i2: Int
        val guidanceFragment = components as GuidanceFragment
        when (i) {
            0 -> {
                guidanceFragment.onFirstStepShown()
                i2 = View.VISIBLE
                val layoutBindingBase = binding as GuidelineBindingBase
                val effectButton = layoutBindingBase.layoutGuideHome
                effectButton.root.setVisibility(i2)
                val layoutBindingBase1 = binding as GuidelineBindingBase
                val roundCornerImageView = layoutBindingBase1.layoutGuideHome
                ScreenUtils.loadAvatar(roundCornerImageView.ivHomeProfile)
                val layoutBindingBase2 = binding as GuidelineBindingBase
                val effectButton2 = layoutBindingBase2.layoutGuideHome
                callback = effectButton2.tvAction
            }
            1 -> {
                guidanceFragment.onSecondStepShown()
                i2 = View.INVISIBLE
                val layoutBindingBase3 = binding as GuidelineBindingBase
                val effectButton3 = layoutBindingBase3.layoutGuideHome
                effectButton3.root.setVisibility(i2)
                val layoutBindingBase4 = binding as GuidelineBindingBase
                val effectButton4 = layoutBindingBase4.layoutGuideStep1
                val g = effectButton4.root
                i2 = View.VISIBLE
                g.setVisibility(i2)
                val layoutBindingBase5 = binding as GuidelineBindingBase
                val effectButton5 = layoutBindingBase5.layoutGuideStep1
                callback = effectButton5.tvAction
            }
            2 -> {
                i2 = View.INVISIBLE
                val layoutBindingBase6 = binding as GuidelineBindingBase
                val effectButton6 = layoutBindingBase6.layoutGuideStep1
                effectButton6.root.setVisibility(i2)
                val layoutBindingBase7 = binding as GuidelineBindingBase
                val effectButton7 = layoutBindingBase7.layoutGuideStep2
                val g2 = effectButton7.root
                i2 = View.VISIBLE
                g2.setVisibility(i2)
                val layoutBindingBase8 = binding as GuidelineBindingBase
                val effectButton8 = layoutBindingBase8.layoutGuideStep2
                callback = effectButton8.tvAction
            }
            3 -> {
                i2 = View.INVISIBLE
                val layoutBindingBase9 = binding as GuidelineBindingBase
                val effectButton9 = layoutBindingBase9.layoutGuideStep2
                effectButton9.root.setVisibility(i2)
                val layoutBindingBase10 = binding as GuidelineBindingBase
                val effectButton10 = layoutBindingBase10.layoutGuideStep3
                val g3 = effectButton10.root
                i2 = View.VISIBLE
                g3.setVisibility(i2)
                val layoutBindingBase11 = binding as GuidelineBindingBase
                val effectButton11 = layoutBindingBase11.layoutGuideStep3
                callback = effectButton11.tvAction
            }
            4 -> {
                i2 = View.INVISIBLE
                val layoutBindingBase12 = binding as GuidelineBindingBase
                val effectButton12 = layoutBindingBase12.layoutGuideStep3
                effectButton12.root.setVisibility(i2)
                val layoutBindingBase13 = binding as GuidelineBindingBase
                val effectButton13 = layoutBindingBase13.layoutGuideStep4
                val g4 = effectButton13.root
                i2 = View.VISIBLE
                g4.setVisibility(i2)
                val layoutBindingBase14 = binding as GuidelineBindingBase
                val effectButton14 = layoutBindingBase14.layoutGuideStep4
                callback = effectButton14.tvAction
            }
            5 -> {
                guidanceFragment.onLastStepShown()
                i2 = View.INVISIBLE
                val layoutBindingBase15 = binding as GuidelineBindingBase
                val effectButton15 = layoutBindingBase15.layoutGuideStep4
                effectButton15.root.setVisibility(i2)
                val layoutBindingBase16 = binding as GuidelineBindingBase
                val effectButton16 = layoutBindingBase16.layoutGuideStep5
                val g5 = effectButton16.root
                i2 = View.VISIBLE
                g5.setVisibility(i2)
                val layoutBindingBase17 = binding as GuidelineBindingBase
                val effectButton17 = layoutBindingBase17.layoutGuideStep5
                callback = effectButton17.tvAction
            }
        }
        // Click wiring runs for every i: the overlay gets which=0 and the action text gets
        // which=1, so both advance to i+1 and only the text opens a page first.
        val layoutBindingBase = binding as GuidelineBindingBase
        ViewUtils.setClickAction(layoutBindingBase.root, ViewFactory(this, i, 0))
        // A null callback skips the text's listener; any non-null value must be an
        // AppCompatTextView.
        val view = callback as AppCompatTextView?
        if (view != null) {
            ViewUtils.setClickAction(view, ViewFactory(this, i, 1))
        }
    }

    /**
     * Stores meta.image_id for the avatar code. A missing "meta" or "image_id" makes org.json
     * throw JSONException, which is printed and skipped, so cleanup and the follow-up still run.
     */
    override fun onSuccess(response: String) {
        try {
            val json = JSONObject(response)
            val jSONObject = json.getJSONObject("meta")
            if (jSONObject != null) {
                AvatarUtils.imageId = jSONObject.getString("image_id")
            }
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
        // deleteFile takes only a name and works inside the app's private files directory, so the
        // File must live there for this to remove it.
        val file = binding as File
        (components as Activity).deleteFile(file.name)
        // Continues on the editor's background queue: FaceCallback receives the connected flag and
        // raw response, along with a DiaCoinHolder built from the same response.
        val editorViewHolder = EditorViewHolder.getInstance()
        val coinHolder = DiaCoinHolder(this, response, 10)
        ((editorViewHolder.executors as ExecutorHolder).background as WorkQueue).enqueue(
            FaceCallback(editorViewHolder, this.connected, response, coinHolder))
    }

    /**
     * Posts to the UI thread so the AdCallback sees the error code and message there; callback
     * must be the AdCallback from the upload constructor.
     */
    override fun onError(i: Int, str: String?) {
        UiThread.post(CallbackTask(i, this.callback as AdCallback, str, 3))
    }

    /**
     * Checks the messaging preferences' auto_init entry first, then the manifest's
     * firebase_messaging_auto_init_enabled meta-data (128 is PackageManager.GET_META_DATA, without
     * which metaData is not loaded). Returns null when neither is set or the package lookup fails.
     */
    fun readAutoInitMetadata(): Boolean? {
        val messaging = (this.callback as FirebaseMessaging)
        val firebaseApp = messaging.a
        firebaseApp.checkNotDeleted()
        val context = firebaseApp.applicationContext
        val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager: PackageManager? = context.getPackageManager()
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(context.getPackageName(), 128)
                if (applicationInfo != null) {
                    val bundle: BaseBundle? = applicationInfo.metaData
                    if (bundle != null) {
                        if (bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                            return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                        }
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }
}

// The guidance overlay's parts (fragment_guidance_function_tab), told apart by their bindings'
// types: the coin dialog is the one with the Lottie view (as StepHideAction reads it), the home
// step the one with the round avatar image; steps 1 to 5 follow in the constructor's order.
private val GuidelineBindingBase.guideline get() = bottomBarGuideline
private val GuidelineBindingBase.layoutGuideCoin get() = root
private val GuidelineBindingBase.layoutGuideHome get() = contentInfo
private val GuidelineBindingBase.layoutGuideStep1 get() = actionContainer
private val GuidelineBindingBase.layoutGuideStep2 get() = content
private val GuidelineBindingBase.layoutGuideStep3 get() = bottomBarDivider
private val GuidelineBindingBase.layoutGuideStep4 get() = bottomBarContent
private val GuidelineBindingBase.layoutGuideStep5 get() = bottomBar
/**
 * The coin dialog's message, close button, claim button and animation, as release wires them.
 */
private val app.databinding.AnimatedItemBinding.tvGuidanceCoinDesc get() = subtitleText
private val app.databinding.AnimatedItemBinding.ivGuidanceDialogClose get() = iconView
private val app.databinding.AnimatedItemBinding.btnGuidanceCoinInitClaim get() = titleText
private val app.databinding.AnimatedItemBinding.lottieGuidanceCoin get() = animationView
/**
 * Routes the listener to the dialog binding's own root view.
 */
private fun app.databinding.AnimatedItemBinding.setOnClickListener(listener: View.OnClickListener) = getRoot().setOnClickListener(listener)
/**
 * The home step's avatar image, filled by selectTab(0), and its action text.
 */
private val app.databinding.BaseAvatarItemBinding.ivHomeProfile get() = image
private val app.databinding.BaseAvatarItemBinding.tvAction get() = label
private val app.databinding.SevenViewBindingBase.tvAction get() = categoryText
private val app.databinding.ItemStateBinding.tvAction get() = titleView
private val app.databinding.ItemStateBinding.layoutCoinTip get() = firstView
private val app.databinding.FourViewBinding.tvAction get() = label
private val app.databinding.FourViewBinding.layoutCoinTip get() = viewOne
private val app.databinding.DividerRowBaseBinding.tvAction get() = labelText
private val app.databinding.DividerRowBaseBinding.layoutCoinTip get() = topDivider
private val app.databinding.ThreeViewsBindingBase.tvAction get() = labelText
// The overlay's own root takes the step's click (the binding's root field is the coin dialog).
private fun ViewUtils.setClickAction(binding: androidx.databinding.ViewDataBinding, action: () -> Any?) = setClickAction(binding.getRoot(), action)
// The guidance steps' analytics (GuidanceFragment's static loggers).
private fun GuidanceFragment.onCoinGuideShown() = GuidanceFragment.onRewardAlertShown()
private fun GuidanceFragment.onFirstStepShown() = GuidanceFragment.onGalleryShown()
private fun GuidanceFragment.onSecondStepShown() = GuidanceFragment.onEditAndShareShown()
private fun GuidanceFragment.onLastStepShown() = GuidanceFragment.onMissionShown()
// FirebaseMessaging's app, through the messaging bridge.
private val FirebaseMessaging.a get() = com.google.firebase.messaging.MessagingBridge.app(this)
// A guidance step's click (which 0: the overlay, 1: the step's action text), as GuideStepAction
// does for the other guide: the action text first opens its page; both then go on to the next
// step, and past the last step (5) the guide finishes.
private fun ViewFactory(host: ComponentHost, step: Int, which: Int): () -> Any? = {
    val guidanceFragment = host.components as GuidanceFragment
    if (which == 1) {
        // Only steps 0 to 3 open a page (avatar, profile, discover, sticker); steps 4 and 5 just
        // advance or finish.
        when (step) {
            0 -> guidanceFragment.openAvatarGuide()
            1 -> guidanceFragment.openProfileGuide()
            2 -> guidanceFragment.openDiscoverGuide()
            3 -> guidanceFragment.openStickerGuide()
        }
    }
    if (step < 5) host.selectTab(step + 1) else guidanceFragment.finishGuide()
}
// Lottie's playAnimation under its shrunk name.
private fun com.airbnb.lottie.LottieAnimationView.f() = playAnimation()
// FirebaseApp's own deleted-check is private; its public getters run it first.
private fun com.google.firebase.FirebaseApp.checkNotDeleted() { name }
// The auto-init handler listens to the app's data-collection default changes.
private val EventBus.defaultExecutor get() = com.google.firebase.DataCollectionDefaultChange::class.java
// The upload's avatar load runs on the editor's worker: the face config (the editor's current tab's
// config) is loaded there and handed to the first step of the load chain.
private val EditorViewHolder.executors: Any get() = ExecutorHolder
/**
 * Runs on the background executor. It loads every config of the editor's current tab, substitutes
 * a new ConfigHolder when that yields null, and passes the result to the step's onSuccess.
 */
private fun WorkQueue.enqueue(step: lazy.ResultListener) = execute {
    step.onSuccess((EditorViewHolder.getInstance().root as app.avatar.assets.UiDelegateHolder).currentTab.loadAll() as app.model2.ConfigHolder? ?: app.model2.ConfigHolder())
}

/*
 * Holds five untyped slots whose meaning depends on the constructor: an EGL display, config,
 * context and pbuffer surface; five switch and flag objects; a view's asset manager with two maps
 * and a ".ttf" suffix; a view animation's parts; or a topic queue saved in preferences. Each
 * method casts the slots for one of these forms. peekTopic and removeTopic need the preferences
 * form, which createAndLoad builds. send needs slots holding a transport context, name,
 * transformer, encoding and runtime. The topic form keeps its queue in an ArrayDeque and takes the
 * deque's lock for every read and change.
 */
package app.editor

import android.animation.TypeEvaluator
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.util.Property
import android.view.View
import builders.EventBuilder
import app.purchase.GlErrorChecker as EglException
import events.Encoding
import app.avatar4.Event
import events.Priority
import events.Transformer
import handlers.CallbackHandler
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executor
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import options.OptionFlag
import pairs.NamePair
import scheduled.ScheduleTask
import scheduling.Scheduler
import switches.SwitchState
import sync.QueueTask
import transport.BackendContext
import transport.EncodedPayload
import transport.TransportContext
import transport.TransportInternal
import transport.TransportRuntime
import warnings.WarningLog

class TopicQueue {

    @JvmField
    val store: Any?
    @JvmField
    val key: Any?
    @JvmField
    val separator: Any?
    @JvmField
    val queue: Any?
    @JvmField
    val executor: Any?

    constructor(store: Any?, key: Any?, separator: Any?, queue: Any?, executor: Any?) {
        this.store = store
        this.key = key
        this.separator = separator
        this.queue = queue
        this.executor = executor
    }

    /**
     * Sets up an offscreen EGL environment step by step and throws EglException with the current
     * EGL error code at the first step that fails. On success the slots hold the EGL object,
     * display, config, context and surface, in that order.
     */
    constructor() {
        val eGL10 = EGLContext.getEGL() as EGL10
        store = eGL10
        val eglGetDisplay: EGLDisplay? = eGL10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
        key = eglGetDisplay
        if (eglGetDisplay == EGL10.EGL_NO_DISPLAY) {
            throw EglException("eglGetDisplay failed.", eGL10.eglGetError())
        }
        if (!eGL10.eglInitialize(eglGetDisplay, IntArray(2))) {
            throw EglException("eglInitialize failed.", eGL10.eglGetError())
        }
        // Both eglChooseConfig calls get the same attribute list. The first only counts matches
        // into intArray2, and the second fills an array of that size, of which only the first
        // config is used.
        val intArray = intArrayOf(12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12326, 0, 12352, 4, 12344)
        val intArray2 = IntArray(1)
        if (!eGL10.eglChooseConfig(eglGetDisplay, intArray, null, 0, intArray2)) {
            throw EglException("eglChooseConfig failed.", eGL10.eglGetError())
        }
        val i = intArray2[0]
        if (i <= 0) {
            throw EglException("No configs match configSpec.", eGL10.eglGetError())
        }
        val arrayOfNulls = arrayOfNulls<EGLConfig>(i)
        if (!eGL10.eglChooseConfig(eglGetDisplay, intArray, arrayOfNulls, i, intArray2)) {
            throw EglException("eglChooseConfig#2 failed.", eGL10.eglGetError())
        }
        val config = arrayOfNulls[0] ?: throw EglException("No config chosen.", eGL10.eglGetError())
        separator = config
        val eglCreateContext =
            eGL10.eglCreateContext(eglGetDisplay, config, EGL10.EGL_NO_CONTEXT, intArrayOf(12440, 2, 12344))
        if (eglCreateContext == null || eglCreateContext === EGL10.EGL_NO_CONTEXT) {
            throw EglException("create context failed.", eGL10.eglGetError())
        }
        queue = eglCreateContext
        val eglCreatePbufferSurface: EGLSurface? =
            eGL10.eglCreatePbufferSurface(eglGetDisplay, config, intArrayOf(12375, 1, 12374, 1, 12344))
        if (eglCreatePbufferSurface == null || eglCreatePbufferSurface === EGL10.EGL_NO_SURFACE) {
            throw EglException("create pbuffer surface failed.", eGL10.eglGetError())
        }
        executor = eglCreatePbufferSurface
    }

    /**
     * Builds three SwitchState and two OptionFlag objects from the same boolean, told apart by
     * their second argument.
     */
    constructor(z2: Boolean) {
        store = SwitchState(z2, 1)
        separator = OptionFlag(z2, 1)
        queue = OptionFlag(z2, 0)
        executor = SwitchState(z2, 0)
        key = SwitchState(z2, 2)
    }

    /**
     * The queue slot gets the view's AssetManager. It stays null, with a warning, when the
     * callback is not a View.
     */
    constructor(drawable: Drawable.Callback?) {
        store = NamePair()
        key = HashMap<Any, Any>()
        separator = HashMap<Any, Any>()
        executor = ".ttf"
        if (drawable !is View) {
            WarningLog.warn("LottieDrawable must be inside of a view for images to work.")
            queue = null
            return
        }
        queue = drawable.context.assets
    }

    constructor(
        viewProperty: Property<*, *>?,
        evaluator: TypeEvaluator<*>?,
        startValue: Function1<*, *>?,
        endValue: Function1<*, *>?,
        keyFrames: ArrayList<*>
    ) {
        store = viewProperty
        key = evaluator
        separator = startValue
        queue = endValue
        executor = keyFrames
    }

    /**
     * Topic form: the deque starts empty and the preferences are not read here; createAndLoad does
     * the loading.
     */
    constructor(downloadUrlParser: SharedPreferences, threadPoolExecutor: Executor) {
        queue = ArrayDeque<Any>()
        store = downloadUrlParser
        key = "topic_operation_queue"
        separator = ","
        executor = threadPoolExecutor
    }

    fun peekTopic(): String? {
        // Returns the head topic without removing it, or null when the queue is empty.
        synchronized(queue as ArrayDeque<*>) {
            return (queue as ArrayDeque<*>).peek() as String?
        }
    }

    fun removeTopic(str: Any?): Boolean {
        synchronized(queue as ArrayDeque<*>) {
            // Removes only the first equal entry. When something was removed, a QueueTask of kind
            // 29 is handed to the executor while the lock is still held. The result says whether
            // the topic was present.
            val remove = (queue as ArrayDeque<Any?>).remove(str)
            if (remove) {
                val task = QueueTask(this, 29)
                (executor as Executor).execute(task)
            }
            return remove
        }
    }

    fun send(event: Event<*>) {
        val handler = CallbackHandler(27)
        // The four slots are read as context, name, transformer and encoding. A null in any of
        // them throws NullPointerException before anything is built.
        val transportContext = store as TransportContext? ?: throw NullPointerException("Null transportContext")
        val transportName = key as String? ?: throw NullPointerException("Null transportName")
        val transformer = queue as Transformer<Any?, Any?>? ?: throw NullPointerException("Null transformer")
        val encoding = separator as Encoding? ?: throw NullPointerException("Null encoding")
        val runtime = (executor as TransportInternal) as TransportRuntime
        val priority = Priority.DEFAULT
        val backendContext = transportContext as BackendContext
        val backendName = backendContext.backendName ?: throw NullPointerException("Null backendName")
        // The backend context keeps the original backend name and extras but always takes the
        // default priority.
        val context = BackendContext(backendName, backendContext.extras, priority)
        val builder = EventBuilder(4)
        builder.metadata = HashMap<String, String>()
        // Both times come from the runtime's clocks at build time. The payload is the event's
        // value run through the transformer, which must return a ByteArray.
        builder.eventMillis = runtime.eventClock.time()
        builder.uptimeMillis = runtime.uptimeClock.time()
        builder.transportName = transportName
        builder.encodedPayload = EncodedPayload(encoding, transformer.apply(event.payload) as ByteArray)
        builder.code = null
        val eventRecord = builder.build()
        val scheduler = runtime.scheduler as Scheduler
        // The record is not delivered here: a ScheduleTask carrying the scheduler, context and
        // record runs on the scheduler's executor.
        val task = ScheduleTask(scheduler, context, handler, eventRecord, 15)
        scheduler.executor.execute(task)
    }

    companion object {
        // Builds the queue and fills it from the separator-joined list saved in the preferences.
        @JvmStatic
        fun createAndLoad(preferences: SharedPreferences, executor: Executor): TopicQueue {
            val topicQueue = TopicQueue(preferences, executor)
            // The deque is cleared under its lock before loading, so the loaded topics replace
            // anything already in it.
            synchronized(topicQueue.queue as ArrayDeque<*>) {
                (topicQueue.queue as ArrayDeque<Any?>).clear()
                val string = (topicQueue.store as SharedPreferences).getString(topicQueue.key as String, "")
                // The saved string is split only when it contains the separator, so a value with
                // no separator loads nothing. For example, "a,b," splits into a, b and an empty
                // part, and the empty part is skipped.
                if (!TextUtils.isEmpty(string) && string!!.contains(topicQueue.separator as String)) {
                    val parts = string.split((topicQueue.separator as String).toRegex())
                    if (parts.isEmpty()) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    for (part in parts) {
                        if (!TextUtils.isEmpty(part)) {
                            (topicQueue.queue as ArrayDeque<Any?>).add(part)
                        }
                    }
                }
            }
            return topicQueue
        }
    }

}

/** What an event carries (the value the transformer encodes). */
private val Event<*>.payload get() = value

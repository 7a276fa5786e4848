/*
 * Gathers several unrelated roles behind one class, and the constructor used decides which role an
 * instance plays through the untyped first and second slots. A title bar instance inflates a
 * binding into second and later fills in its counts and click handlers. The kind 1 map layout
 * keeps a ring of bucket entries anchored at a head entry in first, indexed by a HashMap in
 * second, so putValue, pollFromBucket, evictValue and toString must all see that pair. Other
 * layouts wrap a Glide encoder, answer an OkHttp upload, handle rename or delete results, register
 * lists under class keys, or look up transport backends by name from service metadata.
 */
package app.core

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.BaseBundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.databinding.ObservableBoolean
import app.avatar5.NameChangeListener
import app.clothes2.ClothesSelectionState
import app.coin.ClothesColorModel
import app.databinding.DiamondEntryBaseBinding
import app.dispatch2.ComponentHost

import app.privario.DeleteCallback
import app.privario.EditorViewHolder
import app.popup.AdCallback
import app.mainpage.SettingsFragment as ProfileSettingsFragment
import app.ui.util.ViewUtils
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import titlebar.TitleBarDelegate as TitleBarContent
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapRecycleAccess as F
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.MultiClassKey
import titlebar.TitleBarDiaCoinDownHandler
import app.core.TestSolutionUtils as AnalyticsConfig

class DiaCoinHolder : ResourceEncoder<Any?>, TitleBarContent, Callback, NameChangeListener, DeleteCallback, app.privario.LoadCallback {
    /**
     * Fixed at construction and read only by toString, which prints the map layout just when it is
     * 1.
     */
    @JvmField
    val kind: Int
    /**
     * Holds whatever the chosen constructor or role puts there: a fragment, the ring's head entry,
     * a Context, a String, a bitmap pool or a one-argument function. Each method casts it to the
     * type it expects.
     */
    @JvmField
    var first: Any? = null
    /**
     * Holds the partner object for first, such as the entry map, the inflated binding, a
     * ComponentHost, a wrapped encoder, a JSON payload or the cached backend map. It is cast per
     * method, so calling a method that belongs to another role fails with ClassCastException.
     */
    @JvmField
    var second: Any? = null
    /** The title bar fragment when built for one (first). */
    val fragment: Any? get() = first
    
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }
    
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }
    
    constructor(second: Any?, first: String?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }
    
    constructor(first: List<*>?, second: List<*>?, firstValue: Double?, secondValue: Double?) {
        kind = 0
        this.first = first
        this.second = second
    }
    
    constructor(titleBarFragment: CommonTitleBarFragment) {
        kind = 3
        first = titleBarFragment
    }
    
    /**
     * Kind 4 sets up the AtomicReference and ArrayMap pair that registerList uses. Any other
     * value, such as 1, sets up the head entry and HashMap that the bucket methods and toString
     * expect.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            4 -> {
                first = AtomicReference<Any?>()
                second = ArrayMap<Any, List<*>?>(0)
            }
            
            else -> {
                first = F.d(null)
                second = HashMap<Any?, F.d>()
            }
        }
    }
    
    /**
     * second starts as null so that the first getBackendFactory call builds the backend map and
     * caches it there.
     */
    constructor(context: Context) {
        kind = 6
        second = null
        first = context
    }
    
    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val binding = DiamondEntryBaseBinding.inflate(inflater, parent, false)
        // The title bar setters and bindParams cast second to this binding, so they must
        // run only after createView.
        second = binding
        val root = binding.root
        
        return root
    }
    
    /**
     * If the AdCallback's shouldShow() is true, nothing happens. Otherwise the method deletes the
     * private file whose name comes from the host's File, stores the selection state on the editor
     * singleton, and reports success.
     */
    override fun finishDelete(clothesSelectionState: ClothesSelectionState?,) {
        val host = second as ComponentHost
        if ((host.callback as AdCallback).shouldShow()) return
        val name = (host.binding as File).getName()
        (host.components as Activity).deleteFile(name)
        EditorViewHolder.getInstance().bottomBar = clothesSelectionState
        (host.callback as AdCallback).onSuccess()
    }
    
    override fun setHideVip(isHideVip: ObservableBoolean) {
        val binding = second as DiamondEntryBaseBinding
        binding.setIsHideVip(isHideVip)
    }
    
    /**
     * This is the same guard and file deletion as finishDelete, but it reports onFailure with code
     * -1000 and the String held in first as the message.
     */
    override fun cancelDelete() {
        val host = second as ComponentHost
        if ((host.callback as AdCallback).shouldShow()) return
        val name = (host.binding as File).getName()
        (host.components as Activity).deleteFile(name)
        val s = first as String?
        (host.callback as AdCallback).onFailure(-1000, s, false)
    }
    
    /**
     * The resource must hold a BitmapDrawable. Its bitmap is rewrapped as a BitmapResource from
     * the pool in first so the Bitmap encoder in second can write it.
     */
    override fun encode(resource: Resource<Any?>, file: File, options: Options): Boolean {
        val bitmap: Bitmap = (resource.get() as BitmapDrawable).bitmap
        val pool = first as BitmapPool
        val bitmapResource = BitmapResource.obtain(bitmap, pool)!!
        
        return (second as ResourceEncoder<Bitmap>).encode(bitmapResource, file, options)
    }
    
    // Moves the key's entry to the head of the list and takes the last value of its bucket.
    fun pollFromBucket(key: F.j_2): Any? {
        // When no entry exists for the key, a new one is created and stored. When an entry exists,
        // the stored entry keeps its own key and a() is called on the lookup key instead.
        val map = second as HashMap<Any?, F.d>
        var entry = map[key]
        if (entry == null) {
            entry = F.d(key)
            map[key] = entry
        } else {
            key.a()
        }
        
        // These steps detach the entry by joining its d neighbour and its c neighbour to each
        // other. They then place it between the head and head's old c neighbour, so it ends up
        // next to the head on the c side.
        val prev = entry.d
        prev.c = entry.c
        entry.c.d = prev
        entry.d = first as F.d
        entry.c = entry.d.c
        entry.c.d = entry
        entry.d.c = entry
        // Values come off the end of the bucket, so the most recently added one is returned first.
        // An empty or absent bucket returns null, but the entry stays linked and stays in the map.
        val size = entry.b?.size ?: 0
        var result: Any? = null
        if (size > 0) {
            result = entry.b!!.removeAt(size - 1)
        }
        
        return result
    }
    
    override fun setCoins(i: Int,) {
        val binding = second as DiamondEntryBaseBinding
        binding.diamondEntry.tvCoinCount.setText(i.toString())
    }
    
    override fun bindParams(params: ClothesColorModel) {
        val binding = second as DiamondEntryBaseBinding
        val ivCommonFreeTrial = binding.ivCommonFreeTrial
        // Both handlers receive this holder plus an index: 0 for the free-trial icon and 1 for the
        // whole diamond entry.
        ViewUtils.setClickListener(ivCommonFreeTrial, TitleBarDiaCoinDownHandler(this, 0))
        val currentBinding = second as DiamondEntryBaseBinding
        val entryRoot = currentBinding.diamondEntry.root
        ViewUtils.setClickListener(entryRoot, TitleBarDiaCoinDownHandler(this, 1))
    }
    
    // A new key's entry is linked in at the tail of the list.
    fun putValue(key: F.j_2, value: Any?) {
        // Lookup works as in pollFromBucket. A new entry first points at itself, then is placed
        // between head.d and the head, which is the side evictValue starts from.
        val map = second as HashMap<Any?, F.d>
        var entry = map[key]
        if (entry == null) {
            entry = F.d(key)
            entry.c = entry
            entry.d = entry
            val head = first as F.d
            entry.d = head.d
            entry.c = head
            head.d = entry
            entry.d.c = entry
            map[key] = entry
        } else {
            key.a()
        }
        
        // The bucket is created on the first value. Repeated puts under the same key keep
        // appending, so duplicates are kept.
        if (entry.b == null) {
            entry.b = ArrayList<Any?>()
        }
        
        entry.b!!.add(value)
    }
    
    fun registerList(type: Class<*>?, dataType: Class<*>?, transcodeType: Class<*>?, list: List<*>?,) {
        // Locking on the map itself serializes writers that use this method. type and dataType
        // must not be null, or !! throws before the put; transcodeType may be null.
        synchronized(second as ArrayMap<Any, List<*>?>) {
            (second as ArrayMap<Any, List<*>?>).put(MultiClassKey(type!!, dataType!!, transcodeType), list)
        }
    }
    
    /**
     * The strategy comes directly from the wrapped encoder, unchanged.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return (second as ResourceEncoder<*>).getEncodeStrategy(options)
    }
    
    // Walks from the tail; empty buckets are unlinked and their keys handed back.
    fun evictValue(): Any? {
        // The walk starts at head.d and follows d links until it returns to the head. It returns
        // the last value of the first bucket it finds that is not empty.
        val head = first as F.d
        var last = head.d
        while (last != head) {
            val size = last.b?.size ?: 0
            val result = if (size > 0) last.b!!.removeAt(size - 1) else null
            if (result != null) {
                return result
            }
            
            // An empty bucket's entry is spliced out of the ring, dropped from the map, and a() is
            // called on its key.
            val prev = last.d
            prev.c = last.c
            last.c.d = prev
            val key = last.a
            (second as HashMap<Any?, F.d>).remove(key)
            (key as F.j_2).a()
            
            // The unlinked entry still keeps its own d link, so the walk continues to the next
            // entry toward the head.
            last = last.d
        }
        
        return null
    }
    
    override fun setDiamonds(i: Int,) {
        val binding = second as DiamondEntryBaseBinding
        binding.diamondEntry.tvTotalCount.setText(i.toString())
    }
    
    override fun onRenamed(newName: String, oldName: String) {
        // Nothing is logged or changed when first equals oldName. Otherwise the success event is
        // logged and the settings page's name view is set to oldName.
        if ((first as String) == oldName) return
        app.dispatch3.AnalyticsLogger.logEvent("App_Profile_Change_Name_Success", "From", "Setting")
        (second as ProfileSettingsFragment).userNameView.setText(oldName)
    }
    
    override fun onDismiss() {}
    /**
     * A transport failure reports false to the function held in first. The payload in second is
     * logged only when debugging is enabled.
     */
    override fun onFailure(call: Call, e: IOException,) {
        val b = false
        (first as (Any?) -> Any?).invoke(b)
        if (AnalyticsConfig.debugEnabled) {
            Log.d("SparkleAnalytics", "uploadLog failed: " + second as JSONObject?)
        }
    }
    
    override fun onResponse(call: Call, response: Response,) {
        val code = response.code
        // Codes 200, 422 and 403 count as handled. For example, 422 passes true and 500 passes
        // false. The response is closed before the callback, so its body is never read here.
        val b = code == 200 || code == 422 || code == 403
        response.close()
        val b1 = b
        (first as (Any?) -> Any?).invoke(b1)
        if (AnalyticsConfig.debugEnabled) {
            Log.d("SparkleAnalytics", "uploadLog response code：$code  jsonData: " + second as JSONObject?)
        }
    }
    
    override fun setHideCoins(isHideCoins: ObservableBoolean) {
        val binding = second as DiamondEntryBaseBinding
        binding.setIsHideCoins(isHideCoins)
    }
    
    override fun toString(): String {
        if (this.kind != 1) return super.toString()
        // For example, keys k1 with two values and k2 with none print as "GroupedLinkedMap(
        // {k1:2}, {k2:0} )", following c links from the head.
        val sb = StringBuilder("GroupedLinkedMap( ")
        var hasAtLeastOneItem = false
        val head = first as F.d
        var current = head.c
        while (current != head) {
            hasAtLeastOneItem = true
            sb.append('{').append(current.a).append(':')
                .append(current.b?.size ?: 0).append("}, ")
            current = current.c
        }
        
        if (hasAtLeastOneItem) {
            // This removes the ", " left after the last entry. An empty ring prints
            // "GroupedLinkedMap(  )".
            sb.delete(sb.length - 2, sb.length)
        }
        
        sb.append(" )")
        
        return sb.toString()
    }
    
    fun getBackendFactory(name: String?): CctBackendFactory? {
        // The name-to-class map is built only once per instance. Later calls reuse the map cached
        // in second, even when it came out empty.
        if (this.second as Map<String?, String?>? == null) {
            val context = first as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128)
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (ex: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            
            val backends: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                // Only String values under keys that start with "backend:" count, and the
                // 8-character prefix is cut off to get the class name. For example, "backend:a.B"
                // = "x, y" maps both x and y to a.B.
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            // Each part is trimmed of characters up to and including space, and
                            // empty parts such as the one in "x,,y" are skipped. A name listed
                            // under two keys keeps the key that is read last.
                            val backendName = part.trim { it <= ' ' }
                            if (!backendName.isEmpty()) {
                                found[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            this.second = backends
        }
        
        // An unknown name, or one looked up with an empty map, returns null without any
        // reflection.
        val className = (second as Map<String?, String?>)[name] ?: return null
        
        try {
            // The class needs an accessible no-argument constructor. The five listed exceptions
            // are logged and lead to null. A class that is not a CctBackendFactory makes
            // asSubclass throw ClassCastException, which this block does not catch.
            val backendClass = Class.forName(className).asSubclass(CctBackendFactory::class.java)
            return backendClass.getDeclaredConstructor().newInstance()
        } catch (ex: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", ex)
        } catch (ex: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", ex)
        } catch (ex: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", ex)
        } catch (ex: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", ex)
        } catch (ex: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", ex)
        }
        
        return null
    }
}

/** The title bar's free-trial (VIP) icon. */
private val DiamondEntryBaseBinding.ivCommonFreeTrial get() = icon

/** The coin count of the title bar's entry. */
private val app.databinding.TextPairBinding.tvCoinCount get() = titleText

/** The diamond count of the title bar's entry. */
private val app.databinding.TextPairBinding.tvTotalCount get() = subtitleText

/** The settings page's user name view (bound when it is opened from the profile). */
private val ProfileSettingsFragment.userNameView get() = userName

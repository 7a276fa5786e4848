/*
 * Collects small app-wide helpers: fixed per-tier lookups, a table of level positions, builders
 * for push and content analytics parameter maps, a 2D point rotation, JSON read and write
 * extensions, and a lenient Gson-based parser. The top-level functions share no state and need no
 * call order, though several read the current country, the clock, preferences or
 * ConfigLoader.config at call time, so results vary between calls. parseJson drives parseReader
 * and then checks that nothing follows the parsed value. The AppHelpers object at the end forwards
 * to a subset of the top-level functions so Java code can call them as static methods.
 */
package app.util

import mobi.elmerio.selvolix.R
import app.util6.Analytics2
import app.common.IntPair
import app.ads3.SubsViewHolder
import app.ads3.SubsViewModel
import app.avatar.mapping.StringUtils
import app.avatar4.ScreenUtils
import app.config.ConfigLoader
import app.config.LazyJsonMap
import app.databinding.LabelBinding
import app.databinding.AdapterSubscribeProBinding
import app.diy.sticker.PageFragment
import app.exchange.PermissionResult
import app.exchange.Tier
import com.microsoft.appcenter.ingestion.models.Model as JsonWritable
import com.google.gson.stream.MalformedJsonException as JsonFormatException
import com.google.gson.stream.JsonReader as JsonTokenReader
import com.google.gson.stream.JsonToken
import app.level.LevelPosition
import app.prefs.PreferenceUtils
import app.purchase.GlErrorChecker
import app.sticker.ui.AvatarRepository
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.accessibility.OutlinedHelpers
import androidx.databinding.DataBindingUtil
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.JsonElement as k_2
import com.google.gson.JsonSyntaxException as l_2
import com.google.gson.JsonNull as m_2
import java.io.EOFException
import java.io.IOException
import java.io.StringReader
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.math.cos
import kotlin.math.sin
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer

/**
 * Each of the four getTier functions maps result.kind to one fixed Int per Tier; the when has no
 * else because it covers all three Tier values, so adding a Tier value stops this from compiling
 * until every function gets a branch.
 */
fun getTierIcon(result: PermissionResult): Int = when (result.kind) {
    Tier.TIER_1 -> 2131231070
    Tier.TIER_2 -> 2131231071
    Tier.TIER_3 -> 2131231072
}

/**
 * Same exhaustive Tier mapping as getTierIcon, with its own three values.
 */
fun getTierBadge(result: PermissionResult): Int = when (result.kind) {
    Tier.TIER_1 -> 2131231114
    Tier.TIER_2 -> 2131231115
    Tier.TIER_3 -> 2131231116
}

/**
 * Same exhaustive Tier mapping, with its own three values.
 */
fun getTierFrame(result: PermissionResult): Int = when (result.kind) {
    Tier.TIER_1 -> 2131231117
    Tier.TIER_2 -> 2131231118
    Tier.TIER_3 -> 2131231119
}

/**
 * Same exhaustive Tier mapping; AppHelpers.keyOf returns this value.
 */
fun getTierBackground(result: PermissionResult): Int = when (result.kind) {
    Tier.TIER_1 -> 2131231162
    Tier.TIER_2 -> 2131231163
    Tier.TIER_3 -> 2131231164
}

/**
 * Looks up the "RateAlert" entry in ConfigLoader.config on every call; nothing is cached here.
 */
fun getRateAlertTracker(): LazyJsonMap {
    return ConfigLoader.config.getMap("RateAlert")
}

/**
 * Builds a fresh table on each call, keyed 1 to 60, and the initial capacity of 60 matches that
 * count. y rises steadily with the key while x swings back and forth, for example key 1 at (300,
 * 228) and key 60 at (111, 9336). Keys outside 1 to 60 get null from SparseArray.get.
 */
fun createTileSizeMap(): SparseArray<LevelPosition> {
    val sparseArray = SparseArray<LevelPosition>(60)
    sparseArray.put(1, LevelPosition(300, 228))
    sparseArray.put(2, LevelPosition(159, 399))
    sparseArray.put(3, LevelPosition(222, 597))
    sparseArray.put(4, LevelPosition(393, 717))
    sparseArray.put(5, LevelPosition(558, 849))
    sparseArray.put(6, LevelPosition(726, 975))
    sparseArray.put(7, LevelPosition(771, 1197))
    sparseArray.put(8, LevelPosition(603, 1362))
    sparseArray.put(9, LevelPosition(411, 1491))
    sparseArray.put(10, LevelPosition(225, 1644))
    sparseArray.put(11, LevelPosition(126, 1866))
    sparseArray.put(12, LevelPosition(282, 2031))
    sparseArray.put(13, LevelPosition(462, 2151))
    sparseArray.put(14, LevelPosition(642, 2271))
    sparseArray.put(15, LevelPosition(798, 2433))
    sparseArray.put(16, LevelPosition(771, 2649))
    sparseArray.put(17, LevelPosition(600, 2805))
    sparseArray.put(18, LevelPosition(417, 2922))
    sparseArray.put(19, LevelPosition(234, 3048))
    sparseArray.put(20, LevelPosition(78, 3216))
    sparseArray.put(21, LevelPosition(90, 3444))
    sparseArray.put(22, LevelPosition(240, 3579))
    sparseArray.put(23, LevelPosition(417, 3696))
    sparseArray.put(24, LevelPosition(597, 3807))
    sparseArray.put(25, LevelPosition(783, 3954))
    sparseArray.put(26, LevelPosition(804, 4188))
    sparseArray.put(27, LevelPosition(651, 4374))
    sparseArray.put(28, LevelPosition(465, 4503))
    sparseArray.put(29, LevelPosition(279, 4623))
    sparseArray.put(30, LevelPosition(144, 4788))
    sparseArray.put(31, LevelPosition(195, 5016))
    sparseArray.put(32, LevelPosition(363, 5148))
    sparseArray.put(33, LevelPosition(540, 5271))
    sparseArray.put(34, LevelPosition(723, 5388))
    sparseArray.put(35, LevelPosition(804, 5583))
    sparseArray.put(36, LevelPosition(675, 5784))
    sparseArray.put(37, LevelPosition(498, 5922))
    sparseArray.put(38, LevelPosition(312, 6045))
    sparseArray.put(39, LevelPosition(135, 6174))
    sparseArray.put(40, LevelPosition(108, 6375))
    sparseArray.put(41, LevelPosition(258, 6555))
    sparseArray.put(42, LevelPosition(447, 6687))
    sparseArray.put(43, LevelPosition(624, 6792))
    sparseArray.put(44, LevelPosition(771, 6954))
    sparseArray.put(45, LevelPosition(723, 7185))
    sparseArray.put(46, LevelPosition(555, 7302))
    sparseArray.put(47, LevelPosition(363, 7425))
    sparseArray.put(48, LevelPosition(171, 7530))
    sparseArray.put(49, LevelPosition(87, 7737))
    sparseArray.put(50, LevelPosition(120, 7944))
    sparseArray.put(51, LevelPosition(291, 8070))
    sparseArray.put(52, LevelPosition(462, 8190))
    sparseArray.put(53, LevelPosition(639, 8304))
    sparseArray.put(54, LevelPosition(783, 8439))
    sparseArray.put(55, LevelPosition(771, 8643))
    sparseArray.put(56, LevelPosition(597, 8781))
    sparseArray.put(57, LevelPosition(435, 8898))
    sparseArray.put(58, LevelPosition(255, 9015))
    sparseArray.put(59, LevelPosition(111, 9132))
    sparseArray.put(60, LevelPosition(111, 9336))
    return sparseArray
}

/**
 * Null and "" both return "unknown" through TextUtils.isEmpty. Other input must match a constant
 * exactly, case included, so "PUSH_TYPE_REMOTE" gives "sign" and "push_type_remote" gives
 * "unknown".
 */
fun mapPushType(pushType: String?): String {
    if (TextUtils.isEmpty(pushType)) {
        return "unknown"
    }
    return when (pushType) {
        "PUSH_TYPE_CONTENT" -> "content"
        "PUSH_TYPE_REMOTE" -> "sign"
        "PUSH_TYPE_WORK_STATE_CHANGED" -> "work_state_change"
        "PUSH_TYPE_PK" -> "pk"
        "PUSH_TYPE_FUNCTION" -> "function"
        else -> "unknown"
    }
}

/**
 * The map starts with "pushId"; "time" is the calendar field read as a decimal string, and
 * "Country" is the country code at call time.
 */
fun buildPushParams(pushId: String): HashMap<String, String> {
    return OutlinedHelpers.singletonHashMap("pushId", pushId).also { map ->
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(System.currentTimeMillis())
        map.put("time", calendar.get(11).toString())
        map.put("Country", ScreenUtils.getCountry())
    }
}

/**
 * Writes "Country" again over the value buildPushParams already stored, with a fresh
 * ScreenUtils.getCountry() call, so the result has the same three keys as buildPushParams.
 */
fun buildPushEvent(pushId: String): HashMap<String, String> {
    return buildPushParams(pushId).also {
        it.put("Country", ScreenUtils.getCountry())
    }
}

/**
 * Analytics2 mode ordinals 1 and 3 select the wider ranges. For example, TIER_3 gives (80, 1000)
 * under those modes and (80, 500) otherwise. TIER_1 is (0, 200) in both.
 */
fun getTierRange(result: PermissionResult): IntPair {
    val mode = Analytics2.getMode().ordinal
    val isTest = mode == 1 || mode == 3
    return if (isTest) {
        when (result.kind) {
            Tier.TIER_1 -> IntPair(0, 200)
            Tier.TIER_2 -> IntPair(40, 400)
            Tier.TIER_3 -> IntPair(80, 1000)
        }
    } else {
        when (result.kind) {
            Tier.TIER_1 -> IntPair(0, 200)
            Tier.TIER_2 -> IntPair(40, 200)
            Tier.TIER_3 -> IntPair(80, 500)
        }
    }
}

/**
 * Rotates the point (points[0], points[1]) counterclockwise about the origin by angle in radians.
 * Fewer than two elements returns (0, 0), and elements past the second are ignored. For example,
 * angle π/2 with (1, 0) gives about (0, 1).
 */
fun rotatePoint(angle: Double, points: FloatArray): FloatArray {
    val result = FloatArray(2)
    if (points.size <= 1) return result
    val x = points[0]
    val y = points[1]
    result[0] = (cos(angle) * x - sin(angle) * y).toFloat()
    result[1] = (sin(angle) * x + cos(angle) * y).toFloat()
    return result
}

/**
 * Forwards to FlurryEvents with the arguments in the other order, event name first.
 */
fun logEvent(params: HashMap<String, String>, event: String) {
    mobi.elmerio.selvolix.analytics.FlurryEvents.logEventMap(event, params)
}

/**
 * Only the ten listed country codes log anything. The event name is built from event, "_" and the
 * country code through StringUtils.appendWithSeparator, and the params map is passed on unchanged.
 */
fun logCountryEvent(params: HashMap<String, String>, event: String) {
    when (ScreenUtils.getCountry()) {
        "BR", "ES", "FR", "IN", "IT", "MX", "PH", "RU", "TR", "US" -> {
            mobi.elmerio.selvolix.analytics.FlurryEvents.logEventMap(StringUtils.appendWithSeparator(event, "_").append(ScreenUtils.getCountry()).toString(), params)
        }
    }
}

/**
 * The page type travels in the fragment's arguments under "KEY_PAGE_TYPE", so PageFragment can
 * read it again after the system recreates it.
 */
fun newPageFragment(pageType: String): PageFragment {
    return PageFragment().apply {
        arguments = Bundle().apply {
            putString("KEY_PAGE_TYPE", pageType)
        }
    }
}

/**
 * Inflates adapter_subscribe_pro with attachToRoot false, so the RecyclerView attaches the row
 * itself. The later cast to AdapterSubscribeProBinding throws ClassCastException if the layout
 * yields another binding type. After viewModel is set, a flag bit is set while holding the
 * binding's lock, and invalidateAll requests a full rebind.
 */
fun createViewHolder(parent: ViewGroup, viewModel: SubsViewModel): SubsViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = DataBindingUtil.inflate<LabelBinding>(
        inflater,
        R.layout.adapter_subscribe_pro,
        parent,
        false,
        null
    ) as LabelBinding
    return SubsViewHolder(binding.root).also {
        val titleBinding = binding as AdapterSubscribeProBinding
        titleBinding.viewModel = viewModel
        synchronized(titleBinding) {
            titleBinding.mDirtyFlags = titleBinding.mDirtyFlags or 2L
        }
        titleBinding.notifyPropertyChanged(8)
        titleBinding.invalidateAll()
    }
}

fun trackOperation(tab: String, isDiy: Boolean) {
    val map = HashMap<String, String>()
    map.put("isforop", if (isDiy) "yes" else "no")
    map.put("name", tab)
}

fun trackFrom(from: String?, tab: String) {
    val map = HashMap<String, String?>()
    if (!TextUtils.isEmpty(from)) {
        map.put("from", from)
    }
    map.put("name", tab)
}

/**
 * The map starts with "Content", then adds the hour as "Time", a "User_Type" and "Country".
 */
fun buildContentParams(event: String): HashMap<String, String> {
    return OutlinedHelpers.singletonHashMap("Content", event).also { map ->
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(System.currentTimeMillis())
        map.put("Time", "${calendar.get(Calendar.HOUR_OF_DAY)}")
        // An avatar count of at least 3 counts, while photo edit saves must be above 5.
        val hasAvatar = AvatarRepository.getInstance().getAvatarCount() >= 3
        val hasPhotoEdits = PreferenceUtils.getInt(0, "PhotoEdit", "PhotoEditSaveCount") > 5
        // The sticker save count is read once, so this tests whether it is above 5, which means
        // at least 6 saves.
        val hasStickers = PreferenceUtils.getInt(0, "MainSticker", "StickerSaveCount") > 5

        // Branches run from three flags down to one, so the first match is the most complete
        // label. For example, 3 avatars, 6 photo saves and 0 sticker saves give "Avatar+Photo".
        val userType = when {
            hasAvatar && hasPhotoEdits && hasStickers -> "All"
            hasAvatar && hasPhotoEdits -> "Avatar+Photo"
            hasAvatar && hasStickers -> "Avatar+Sticker"
            hasPhotoEdits && hasStickers -> "Photo+Sticker"
            hasAvatar -> "Avatar"
            hasPhotoEdits -> "Photo"
            hasStickers -> "Sticker"
            else -> "None"
        }
        map.put("User_Type", userType)
        map.put("Country", ScreenUtils.getCountry())
    }
}

/**
 * Stores status under eventName in the "CoinTask" preferences through PreferenceUtils; no
 * analytics call is made here.
 */
fun logCoinTask(eventName: String, status: Boolean) {
    PreferenceUtils.putBoolean("CoinTask", eventName, status)
}

/**
 * Returns null only when the key is absent. A present value that getInt cannot turn into an int
 * throws JSONException instead.
 */
@Throws(JSONException::class)
fun JSONObject.optInteger(key: String): Int? {
    return if (has(key)) getInt(key) else null
}

/**
 * Returns null when the key is missing or its value is not an array; an empty array gives an empty
 * list. Each element is read with getString.
 */
@Throws(JSONException::class)
fun JSONObject.optStringList(key: String): ArrayList<String>? {
    val array = optJSONArray(key) ?: return null
    return ArrayList<String>(array.length()).also {
        for (i in 0 until array.length()) {
            it.add(array.getString(i))
        }
    }
}

/**
 * A null value skips both key and value, so the key is left out rather than written as JSON null.
 */
@Throws(JSONException::class)
fun JSONStringer.writeOptionalValue(key: String, value: Any?) {
    if (value != null) {
        this.key(key).value(value)
    }
}

/**
 * A null list writes nothing, not even the key. Each item writes its own fields into a separate
 * object, so the output is an array of objects.
 */
@Throws(JSONException::class)
fun JSONStringer.writeObjectList(key: String, list: MutableList<JsonWritable?>?) {
    if (list == null) return
    this.key(key).array()
    for (item in list) {
        `object`()
        item!!.write(this)
        endObject()
    }
    endArray()
}

/**
 * A null list omits the key entirely, while an empty list writes the key with [].
 */
@Throws(JSONException::class)
fun JSONStringer.writeStringList(key: String, list: List<String>?) {
    if (list == null) return
    this.key(key).array()
    for (item in list) {
        value(item)
    }
    endArray()
}

/**
 * Errors from the reader are rethrown as l_2. A JsonNull result, which includes empty input,
 * returns without the trailing check. Any other value must be followed only by the end of input,
 * so "{} {}" throws "Did not consume the entire document.".
 */
fun parseJson(json: String): k_2 {
    val stringReader = StringReader(json)
    try {
        val jsonReader = JsonTokenReader(stringReader)
        val parsed = parseReader(jsonReader)
        if (parsed is m_2) return parsed
        // 10 marks the end of the document
        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw l_2("Did not consume the entire document.")
        }
        return parsed
    } catch (e: JsonFormatException) {
        throw l_2(e)
    } catch (e: IOException) {
        throw l_2(e)
    } catch (e: NumberFormatException) {
        throw l_2(e)
    }
}

/**
 * The reader is lenient while parsing, and finally restores the caller's setting even when an
 * error is thrown. StackOverflowError and OutOfMemoryError from very deep or very large input are
 * wrapped in GlErrorChecker.
 */
fun parseReader(reader: JsonTokenReader): k_2 {
    val previous = reader.isLenient
    var isEmpty = true
    reader.isLenient = true
    try {
        return try {
            reader.peek()
            // isEmpty turns false only once peek has found a token, so an EOFException from peek
            // means no content: "" gives JsonNull, while "[1," fails after this line and throws.
            isEmpty = false
            TypeAdapters.JSON_ELEMENT.read(reader) as k_2
        } catch (e: EOFException) {
            // an empty source reads as null, a cut-off one is an error
            if (!isEmpty) {
                throw l_2(e)
            }
            m_2.INSTANCE
        } catch (e: JsonFormatException) {
            throw l_2(e)
        } catch (e: IOException) {
            throw l_2(e)
        } catch (e: NumberFormatException) {
            throw l_2(e)
        }
    } catch (e: StackOverflowError) {
        throw GlErrorChecker("Failed parsing JSON source: $reader to Json", e, 6)
    } catch (e: OutOfMemoryError) {
        throw GlErrorChecker("Failed parsing JSON source: $reader to Json", e, 6)
    } finally {
        reader.isLenient = previous
    }
}

/**
 * The helpers above as callers name them, for calls written as AppHelpers.name(...).
 */
object AppHelpers {
    @JvmStatic
    fun getRateAlertTracker(): LazyJsonMap = app.util.getRateAlertTracker()

    @JvmStatic
    fun createTileSizeMap(): SparseArray<LevelPosition> = app.util.createTileSizeMap()

    @JvmStatic
    fun mapPushType(pushType: String?): String = app.util.mapPushType(pushType)

    @JvmStatic
    fun buildPushParams(pushId: String): HashMap<String, String> = app.util.buildPushParams(pushId)

    @JvmStatic
    fun buildPushEvent(pushId: String): HashMap<String, String> = app.util.buildPushEvent(pushId)

    @JvmStatic
    fun buildContentParams(event: String): HashMap<String, String> = app.util.buildContentParams(event)

    @JvmStatic
    fun logEvent(params: HashMap<String, String>, event: String) = app.util.logEvent(params, event)

    @JvmStatic
    fun logCountryEvent(params: HashMap<String, String>, event: String) = app.util.logCountryEvent(params, event)

    @JvmStatic
    fun trackOperation(tab: String, isDiy: Boolean) = app.util.trackOperation(tab, isDiy)

    @JvmStatic
    fun trackFrom(from: String?, tab: String) = app.util.trackFrom(from, tab)

    /** A background picked in the editor, with whether it came from the user's own photos. */
    @JvmStatic
    fun trackBackgroundClick(name: String, isSystemPhoto: Boolean) = app.util.trackOperation(name, isSystemPhoto)

    /** A share button pressed, with the source page and the share method. */
    @JvmStatic
    fun trackShareClick(from: String?, method: String) = app.util.trackFrom(from, method)

    /** A diamond-to-coin tier's result tip: its art (the tier background) and its range (the coin reward is second). */
    @JvmStatic
    fun keyOf(result: PermissionResult): Int = getTierBackground(result)

    /**
     * Returns the same mode-dependent ranges as getTierRange, for example (40, 400) or (40, 200)
     * for TIER_2.
     */
    @JvmStatic
    fun amountOf(result: PermissionResult): IntPair = getTierRange(result)
}

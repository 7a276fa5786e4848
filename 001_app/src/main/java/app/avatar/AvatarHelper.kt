/*
 * Holds two untyped values, first and second, whose meaning is set by the constructor used, and
 * serves many unrelated callbacks and data tasks by casting them. These include combining Rx
 * values, deleting a gallery avatar, the report dialog's reason list, masking request headers in
 * debug logs, and reading and writing the purchase profile. It also covers billing usage logging,
 * style counts and the diamond exchange. Each method casts first and second to the types its
 * constructor stored, so a method called on a holder built by another constructor throws
 * ClassCastException. The companion's checkCoinsThenRun gates a purchase on the diamond balance.
 */
package app.avatar

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.adbanner.ActivityAccessor
import app.clothes.data.ClothesIndex
import app.clothes.data.ClothesSchemeItem
import app.coin.price.CoinViewModel
import app.coin.price.DiamondCounter
import app.di.BaseApplication
import app.avatar4.EventObserver
import app.exchange.ActivityViewModelFactoryProvider
import app.exchange.ExchangeAction
import app.exchange.ExchangeViewModel
import app.exchange.PermissionResult
import app.vote.ReportDialogFragment
import app.vote.KeyboardLayoutListener as ReportLayoutListener
import events.EventBus
import analytics.EventFormatter
import billing.BillingLogger
import codec.BytesTransformer
import codec.ValueTransformer
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzga
import com.google.android.gms.internal.play_billing.zzge
import com.google.android.gms.internal.play_billing.zzgu
import com.google.android.gms.internal.play_billing.zzhd
import com.google.android.gms.internal.play_billing.zzhe
import confirm.ConfirmListener
import com.google.android.datatransport.cct.CCTDestination as TransportConfig
import encoding.ProtoEncoding
import app.avatar.gallery.AvatarGalleryActivity
import app.avatar.gallery.GalleryItemInfo as AvatarItem
import java.net.URL
import java.util.regex.Matcher
import loading.LoadListener
import logging.AppLog
import logs.Item
import logs.Result
import mobi.elmerio.selvolix.coin.db.ProfileDbInfo
import mobi.elmerio.selvolix.coin.db.PurchaseDb
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import network.LogRequestListener
import network.RedactionPatterns
import org.json.JSONException
import app.challenge.adapter.EndedChallengeAdapter as PreviewHolder
import app.util.getTierRange
import app.avatar.RxFunction as AdsConfig
import app.avatar.RxCombiner as Mapper2
import app.clothes.ui3.TextListAdapter as ReasonAdapter
import app.clothes.ui3.Lifecycle2 as ReasonListener
import sorting.ItemComparator
import app.avatar4.PortraitLoader as AvatarStore
import tags.Filter
import app.game.level.TemplateStyle
import app.util7.ChallengeSelectionListener
import com.google.android.datatransport.runtime.TransportRuntime as TipCallback

class AvatarHelper : LoadListener, LogRequestListener, ConfirmListener, ReasonListener, AdsConfig, ValueTransformer {
    /**
     * Read by every method. Its type depends on the constructor, for example a RoomDatabase in the
     * PurchaseDb form, a ReportDialogFragment for the report callbacks, or the sorted filter list
     * in the style form.
     */
    @JvmField
    var first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * Combines the outer value held in second with each inner value, using the combiner held in
     * first. ViewBindingHolder.apply builds this form as AvatarHelper(combiner, outer value).
     */
    override fun apply(value: Any): Any? {
        return (first as Mapper2).combine(second, value)
    }

    /**
     * Here first is the avatar to delete and second the gallery. The row is removed by position,
     * so notifyItemRemoved gets the index the row had before removal.
     */
    override fun onConfirm() {
        val item = first as AvatarItem
        val uuid = item.uuid
        AvatarStore.remove(uuid)
        val gallery = second as AvatarGalleryActivity
        val adapter = gallery.adapter
        if (adapter != null) {
            // indexOf gives -1 when the item is no longer in the list, and the list and adapter
            // are then left alone.
            val index = adapter.items.indexOf(item)
            if (index >= 0) {
                // The list is replaced by a copy without the item (see minus below), not edited in
                // place, before the adapter is told of the removal.
                adapter.items = adapter.items - adapter.items[index]
                adapter.notifyItemRemoved(index)
            }
        }
        gallery.refreshViews()
        val bundle = Bundle()
        bundle.putString("UUID", item.uuid)
        EventBus.logEvent(bundle, "avatar_deleted")
    }

    /**
     * Enables submit when at least one reason is checked. With states [false, true, false] one
     * true is collected and the button is enabled, while all false or an empty list disables it.
     */
    override fun onSelectionChanged() {
        val states = (second as ReasonAdapter).checkedStates
        val checked = ArrayList<Any?>()
        for (state in states) {
            if (state as Boolean) {
                checked.add(state)
            }
        }
        (first as ReportDialogFragment).btn_report_submit.isEnabled = checked.isNotEmpty()
    }

    /**
     * Logs the request only at log level 2 or lower. It works on a HashMap copy, so the caller's
     * headers stay untouched while the apikey and Tickets values are masked.
     */
    override fun onRequest(url: URL, headers: Map<*, *>) {
        if (AppLog.level <= 2) {
            AppLog.debug("Calling $url...")
            val logged = HashMap<Any?, Any?>(headers)
            val apiKey = logged["apikey"] as String?
            if (apiKey != null) {
                // Mask every key segment, keeping only the captured suffix.
                val builder = StringBuilder()
                // Each match of the key pattern is replaced by -*** followed by the match's first
                // group. Text between matches is copied unchanged.
                val matcher: Matcher = RedactionPatterns.apiKeyPattern.matcher(apiKey)
                var start = 0
                while (matcher.find()) {
                    builder.append(apiKey.substring(start, matcher.start()))
                    builder.append("-***")
                    builder.append(matcher.group(1))
                    start = matcher.end()
                }
                // Copies the tail after the last match. With no match, start stays 0 and the whole
                // key is copied.
                if (start < apiKey.length) {
                    builder.append(apiKey.substring(start))
                }
                logged["apikey"] = builder.toString()
            }
            val tickets = logged["Tickets"] as String?
            if (tickets != null) {
                // Every match of the ticket pattern in the Tickets header becomes :***, and the
                // rest of the value is kept.
                logged["Tickets"] = RedactionPatterns.ticketPattern.matcher(tickets).replaceAll(":***")
            }
            AppLog.debug("Headers: $logged")
        }
    }

    @Throws(JSONException::class)
    override fun buildLog(): String {
        val builder = StringBuilder()
        // Here second must be the request batch. Each log becomes one formatted line ending in a
        // newline, so an empty batch gives the empty string, and a JSONException from the
        // formatter propagates to the caller.
        for (item in (second as Result).items as List<Item>) {
            builder.append(EventFormatter.format(item))
            builder.append('\n')
        }
        return builder.toString()
    }

    /**
     * Shows the free-text field when the other reason is chosen and registers a layout listener on
     * the report layout. onOtherDeselected hides the field again.
     */
    override fun onOtherSelected() {
        val fragment = first as ReportDialogFragment
        fragment.et_report.visibility = View.VISIBLE
        fragment.layout_report.viewTreeObserver.addOnGlobalLayoutListener(ReportLayoutListener(fragment, 0))
    }

    fun getCount(tag: TemplateStyle): Int {
        // Looks up tag.label in the count map of the style constructor, and a label not in it
        // gives 0. Keys are lower-case and high fashion has a space, so the label must match
        // exactly.
        val count = (second as LinkedHashMap<String, Int>)[tag.label]
        return count ?: 0
    }

    fun getFilter(index: Int): Filter? {
        // Here first is the sorted filter list of the style constructor. An index below 0, or at
        // or beyond its size (for example 10 with ten filters), gives null.
        if (index >= 0) {
            val filters = first as ArrayList<*>
            if (index < filters.size) {
                return filters[index] as Filter?
            }
        }
        return null
    }

    /** The outfit's style at index, highest count first (see getFilter). */
    fun styleAt(index: Int): Filter? = getFilter(index)

    /**
     * Marks the preview row as loaded and hides the image view held in second.
     */
    override fun onLoaded() {
        (first as PreviewHolder).loaded = true
        (second as AppCompatImageView).visibility = View.GONE
    }

    /**
     * Inserts through the DbInsertAdapter of the PurchaseDb form inside one transaction. If insert
     * throws, setTransactionSuccessful is skipped and endTransaction rolls the insert back.
     */
    fun insertProfile(info: ProfileDbInfo?) {
        val db = first as RoomDatabase
        // Room's check throws if this blocking call is made inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (second as DbInsertAdapter).insert(info)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun getProfile(): ProfileDbInfo? {
        // LIMIT 1 means only the first profile row is read. The query object comes from Room's
        // pool and is released in finally, together with the cursor.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM profile LIMIT 1", 0)
        val db = first as RoomDatabase
        db.assertNotSuspendingTransaction()
        val cursor = db.query(query)
        var info: ProfileDbInfo? = null
        try {
            // Indices are resolved before moveToFirst, so a table lacking any of these columns,
            // such as one not yet past migration step 1, throws even when it is empty.
            val subscribeIndex = getColumnIndexOrThrow(cursor, "subscribe")
            val totalCoinIndex = getColumnIndexOrThrow(cursor, "total_coin")
            val proClothesIndex = getColumnIndexOrThrow(cursor, "subscribe_pro_clothes")
            val noAdsIndex = getColumnIndexOrThrow(cursor, "subscribe_no_ads")
            val idIndex = getColumnIndexOrThrow(cursor, "_id")
            // An empty table skips this block and the method returns null.
            if (cursor.moveToFirst()) {
                // Each NULL column maps to a null field rather than to 0.
                val subscribe = if (cursor.isNull(subscribeIndex)) null else cursor.getInt(subscribeIndex)
                val totalCoin = if (cursor.isNull(totalCoinIndex)) null else cursor.getInt(totalCoinIndex)
                val proClothes = if (cursor.isNull(proClothesIndex)) null else cursor.getInt(proClothesIndex)
                val noAds = if (cursor.isNull(noAdsIndex)) null else cursor.getInt(noAdsIndex)
                info = ProfileDbInfo(subscribe, totalCoin, proClothes, noAds)
                info.id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
            }
        } finally {
            cursor.close()
            query.release()
        }
        return info
    }

    override fun onOtherDeselected() {
        (first as ReportDialogFragment).et_report.visibility = View.GONE
    }

    /**
     * Does nothing for a null event. Otherwise the event is wrapped with the log context in first
     * and handed to the BillingLogger in second, and any Throwable is caught and logged rather
     * than passed to the caller.
     */
    fun log(failure: zzga?) {
        if (failure == null) {
            return
        }
        try {
            val builder: zzhd = zzhe.zzy()
            builder.zzn(first as zzgu)
            builder.zzl(failure)
            (second as BillingLogger).log(builder.zzf() as zzhe)
        } catch (e: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Same as the failure form, but records the success event.
     */
    fun log(success: zzge?) {
        if (success == null) {
            return
        }
        try {
            val builder: zzhd = zzhe.zzy()
            builder.zzn(first as zzgu)
            builder.zzm(success)
            (second as BillingLogger).log(builder.zzf() as zzhe)
        } catch (e: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Builds the billing logger, whose transport comes from Data Transport. If initialising the
     * runtime or getting the transport throws, the logger is flagged as failed instead of the
     * constructor throwing.
     */
    constructor(context: Context?, logContext: zzgu?) {
        val logger = BillingLogger(5)
        try {
            TipCallback.initialize(context)
            logger.transport = TipCallback.getInstance().newFactory(TransportConfig.INSTANCE)
                .getTransport("PLAY_BILLING_LIBRARY", ProtoEncoding("proto"), BytesTransformer())
        } catch (e: Throwable) {
            logger.failed = true
        }
        second = logger
        first = logContext
    }

    /**
     * Takes one count per style. All eighteen counts go into the count map in this order, but only
     * the first ten become filters, which are then sorted by ItemComparator(1).
     */
    constructor(
        artsy: Int, sexy: Int, casual: Int, formal: Int, chic: Int, sporty: Int, summer: Int, winter: Int,
        special: Int, elegant: Int, vibrant: Int, cute: Int, exotic: Int, punk: Int, gothic: Int, retro: Int,
        highFashion: Int, simple: Int
    ) {
        val filters = arrayListOf(
            Filter("artsy", artsy), Filter("sexy", sexy), Filter("casual", casual),
            Filter("formal", formal), Filter("chic", chic), Filter("sporty", sporty), Filter("summer", summer),
            Filter("winter", winter), Filter("special", special), Filter("elegant", elegant)
        )
        first = filters
        // LinkedHashMap keeps insertion order, so iterating the counts gives artsy first and
        // simple last.
        val counts = LinkedHashMap<String, Int>()
        second = counts
        counts["artsy"] = artsy
        counts["sexy"] = sexy
        counts["casual"] = casual
        counts["formal"] = formal
        counts["chic"] = chic
        counts["sporty"] = sporty
        counts["summer"] = summer
        counts["winter"] = winter
        counts["special"] = special
        counts["elegant"] = elegant
        counts["vibrant"] = vibrant
        counts["cute"] = cute
        counts["exotic"] = exotic
        counts["punk"] = punk
        counts["gothic"] = gothic
        counts["retro"] = retro
        counts["high fashion"] = highFashion
        counts["simple"] = simple
        // The sort runs after the map is filled and only reorders the filter list. getFilter
        // indexes into this sorted order.
        filters.sortWith(ItemComparator(1))
    }

    /**
     * The exchange form: first is the activity and second a lazy ExchangeViewModel, created from
     * the activity's store, factory and extras on the first read of value.
     */
    constructor(activity: AppCompatActivity) {
        first = activity
        val factoryProducer = ActivityViewModelFactoryProvider(activity)
        second = ViewModelLazy(
            ExchangeViewModel::class,
            ActivityAccessor(activity, 11) as () -> ViewModelStore,
            factoryProducer,
            ActivityAccessor(activity, 12) as () -> CreationExtras
        )
    }

    /** The activity form (the diamond centre's coin exchange): a confirmed tier is exchanged. */
    fun attach() {
        // Reading value here creates the view model on first use.
        val viewModel = (second as ViewModelLazy<ExchangeViewModel>).value
        // Each confirm event is observed with the activity as lifecycle owner, so events are
        // delivered only while it is active. Each event runs one ExchangeAction.
        viewModel.getConfirmEvent().observe(first as AppCompatActivity, EventObserver<PermissionResult> { ExchangeAction(it, this).invoke() })
    }

    /** Asks to exchange diamonds for the tier's coins: the confirmation opens if the balance covers it. */
    fun purchase(tab: PermissionResult) = checkCoinsThenRun(tab, ExchangeAction(this, tab))

    /**
     * The clothes form keeps the scheme item in first and its unit info in second.
     */
    constructor(clothesSchemeItem: ClothesSchemeItem, unitInfo: ClothesUIUnitInfo?, index: ClothesIndex?) {
        first = clothesSchemeItem
        second = unitInfo
    }

    /**
     * The purchase database form used by insertProfile and getProfile: first is the database and
     * second its insert adapter.
     */
    constructor(db: PurchaseDb?) {
        first = db
        second = DbInsertAdapter(db, 0)
    }

    /**
     * The ten-style form, in which the eight later styles count as 0.
     */
    constructor(
        artsy: Int, sexy: Int, casual: Int, formal: Int, chic: Int, sporty: Int, summer: Int, winter: Int,
        special: Int, elegant: Int
    ) : this(artsy, sexy, casual, formal, chic, sporty, summer, winter, special, elegant, 0, 0, 0, 0, 0, 0, 0, 0)

    companion object {
        // Runs the action only when the balance covers the price. A price of 49.9 truncates to 49,
        // so a balance of 49 runs it, and a balance of 48 shows the string resource as a long
        // toast instead.
        @JvmStatic
        fun checkCoinsThenRun(result: PermissionResult, runnable: () -> Unit) {
            // The tier's diamond cost (the first of its range, which ExchangeAction takes off), truncated to Int.
            val price = getTierRange(result).first as Number
            val price_num = price.toInt()
            CoinViewModel.getInstance()
            if (price_num <= DiamondCounter.getCoinCount()) {
                runnable.invoke()
            } else {
                val toast = ChallengeSelectionListener.create()
                toast.showToast(BaseApplication.instance.resources.getString(2131886309), true)
            }
        }
    }
}

/** The combiner of the flatMap-with-combiner inner mapper: (outer value, inner value) to result. */
private fun Mapper2.combine(outer: Any?, inner: Any?) = apply(outer as Any, inner as Any)

// The gallery's delete confirmation: the avatar goes from the store and the gallery's list, and
// the app's event bus tells its listeners which avatar was deleted.
private fun AvatarStore.remove(uuid: String) = deleteAvatar(uuid)
/**
 * Returns a new list without the first equal item and leaves the receiver unchanged. onConfirm
 * assigns the result back to the adapter.
 */
private operator fun MutableList<AvatarItem>.minus(item: AvatarItem): MutableList<AvatarItem> = toMutableList().apply { remove(item) }
private fun AvatarGalleryActivity.refreshViews() = updateDeleteState()
private fun EventBus.logEvent(bundle: Bundle, key: String) = post(bundle, key)

// The App Center request body: the batch's logs.
private val logs.Result.items get() = logs

// The ended-challenge row: once the rank icon has loaded it is shown instead of the avatar background.
private var PreviewHolder.loaded: Boolean
    get() = showRankIcon
    set(value) { showRankIcon = value }

// The shared toast of checkCoinsThenRun.
private fun ChallengeSelectionListener.Companion.create() = getInstance()
private fun ChallengeSelectionListener.showToast(text: String?, isLong: Boolean) = showToastText(text, isLong)

// Data Transport's getTransport with the payload class of the usage-log transformer (zzhe) filled in.
private fun com.google.android.datatransport.TransportFactory.getTransport(name: String, encoding: com.google.android.datatransport.Encoding, transformer: BytesTransformer) =
    getTransport(name, zzhe::class.java, encoding, transformer)

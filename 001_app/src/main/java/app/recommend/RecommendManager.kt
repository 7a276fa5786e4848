/*
 * Decides when a daily recommendation may appear and tracks how it ends. showNextDaily gates on
 * canRecommend, zeroes the daily count when the queue's date changes, and passes the first
 * available "avatar" entry with a registered provider to showRecommend. showRecommend hands the
 * key and a random text to that listener and posts a delayed IdRunnable on the main thread. Clicks
 * and ignores then close the show: clicks are remembered per key and logged, while ignores count
 * unclicked shows and may cancel the entry. isShowing, lastShowTime and showInterval keep a second
 * show from starting too soon.
 */
package app.recommend

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.avatar.mapping.StringUtils
import app.config.BundleUtils
import app.core.AppHelper
import app.core.IdRunnable
import app.mainpage.AdGate
import app.prefs.PreferenceUtils
import recommendation.RecommendationType
import java.util.Date
import java.util.HashMap

class RecommendManager {
    companion object {
        /**
         * Listeners by key. showRecommend does nothing for a key without one, and registering a
         * key again replaces its listener.
         */
        @JvmField
        val providers = HashMap<String?, AvatarChangeListener?>()
        @JvmField
        val cacheMap = HashMap<String?, PartSelectionListener?>()

        fun register(key: String, listener: AvatarChangeListener) {
            providers[key] = listener
        }

    }

    @JvmField
    var handler = Handler(Looper.getMainLooper())
    /**
     * Whether the current show of each key was clicked: showRecommend sets false, a click sets
     * true, and an ignore reads it, taking a missing key as unclicked.
     */
    @JvmField
    var clickedItems = HashMap<String?, Boolean>()
    lateinit var newContentQueue: RecommendQueue
    lateinit var dailyQueue: RecommendQueue

    @JvmField
    var enabled = false
    /**
     * Set by each show. Neither a click nor an ignore clears it, so canRecommend refuses until it
     * is reset through isSessionShown or requested.
     */
    @JvmField
    var isShowing = false
    @JvmField
    var lastShowTime = 0L
    /**
     * Milliseconds that must be exceeded since lastShowTime before another show.
     */
    @JvmField
    var showInterval = 0
    @JvmField
    var showDelay = 0
    /**
     * Key of the show in progress; empty or null makes clicks and ignores skip their logging and
     * counting.
     */
    @JvmField
    var currentKey: String? = null
    @JvmField
    var newContentKey: String? = null

    /** Set once a recommendation or a guide has shown this session; the app clears it in the background. */
    var isSessionShown: Boolean
        get() = isShowing
        set(value) { isShowing = value }
    var requested: Boolean
        get() = isShowing
        set(value) { isShowing = value }

    /** The screens' names for the calls below: a handled tip is a click, a removed one an ignore. */
    fun markHandled(key: String?) = onRecommendClicked(key)

    fun onRemoved(key: String?) = onRecommendIgnored(key)

    fun showRecommendation(@Suppress("UNUSED_PARAMETER") screen: Any?) = showNextDaily()

    /** A recommendation is on screen: no other shows until it is handled, and the interval restarts. */
    fun onShown(@Suppress("UNUSED_PARAMETER") imagePath: String?) {
        isShowing = true
        updateLastShowTime()
    }

    /**
     * With the remote RecommendSystem switch on, clothes, gallery and photo must each pass. A kind
     * is blocked when its valid count is at most getSingleMaxNumber and its saved flag is unset;
     * gallery is blocked when its count is at most that and fewer than two avatars are allowed.
     * With single max 5, five valid clothes and none saved returns false; six passes that check.
     */
    fun canRecommend(): Boolean {
        if (!enabled) {
            return false
        }
        if (BundleUtils.isEnabled("RecommendSystem", "Enabled")) {
            if (!PreferenceUtils.getBoolean(
                    "recommendation_sp",
                    "isSavedClothes",
                    false
                )
                && (AppHelper.getRecommendationValidCount(RecommendationType.CLOTHES) <= AppHelper.getSingleMaxNumber())
            ) return false
            if (AppHelper.getMaxAvatarCount() < 2
                && ((AppHelper.getRecommendationValidCount(RecommendationType.GALLERY) <= AppHelper.getSingleMaxNumber()))
            ) return false
            if (!PreferenceUtils.getBoolean(
                    "recommendation_sp",
                    "isSavedPhoto",
                    false
                )
                && (AppHelper.getRecommendationValidCount(RecommendationType.PHOTO) <= AppHelper.getSingleMaxNumber())
            ) return false
        }

        // With showInterval 60000 and a show at t=0, a call at t=60000 is refused and one at
        // t=60001 is allowed.
        return !AdGate.isShowing
                && !isShowing
                && System.currentTimeMillis() - this.lastShowTime > this.showInterval
    }

    /**
     * An empty key returns at once. Any other key leaves currentKey empty, and the interval
     * restart and counting run only if a show was current.
     */
    fun onRecommendIgnored(recommendKey: String?) {
        if (TextUtils.isEmpty(recommendKey)) {
            return
        }
        if (!TextUtils.isEmpty(this.currentKey)) {
            this.updateLastShowTime()
            var hasClicked = java.lang.Boolean.FALSE
            val clicked = this.clickedItems[recommendKey]
            if (!TextUtils.isEmpty(recommendKey) && clicked != null) {
                hasClicked = clicked
            }
            val itemState = this.dailyQueue.itemsByFunction[recommendKey] as RecommendItemState?
            itemState?.let {
                // With maxPerDay 3, the fourth unclicked ignore raises the count to 4 and cancels
                // the entry. The flag is saved on every unclicked ignore, as false while under the
                // limit.
                if (!hasClicked) {
                    itemState.noClickShowCount = itemState.noClickShowCount + 1
                    PreferenceUtils.putInt(
                        itemState.noClickShowCount,
                        "normal_recommend_item_config",
                        StringUtils.appendKey(StringBuilder(), itemState.function, "_no_click_show")
                    )
                    if (itemState.noClickShowCount > itemState.maxPerDay) {
                        itemState.cancelled = true
                    }
                    PreferenceUtils.putBoolean(
                        "normal_recommend_item_config",
                        itemState.function + "_cancel",
                        itemState.cancelled
                    )
                } else if (itemState.noClickShowCount >= itemState.maxPerDay) {
                    itemState.noClickShowCount = 0
                    PreferenceUtils.putInt(
                        itemState.noClickShowCount,
                        "normal_recommend_item_config",
                        StringUtils.appendKey(StringBuilder(), itemState.function, "_no_click_show")
                    )
                }
            }
        }

        this.currentKey = ""
    }

    /**
     * The click is logged only while a show is current, with an extra retain event at the
     * unclicked limit. The key is marked shown in the daily queue either way.
     */
    fun onRecommendClicked(key: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        this.clickedItems[key] = true
        if (!TextUtils.isEmpty(this.currentKey)) {
            app.dispatch3.AnalyticsLogger.logEvent("App_DailyRecommend_Clicked", "Origin", key!!)
            val itemState = this.dailyQueue.itemsByFunction[key] as RecommendItemState?
            if (itemState != null && itemState.noClickShowCount >= itemState.maxPerDay) {
                app.dispatch3.AnalyticsLogger.logEvent("App_DailyRecommendRetain_Clicked", "Origin", key!!)
            }
        }
        this.dailyQueue.markShown(key)
    }

    /**
     * Records lastVersion as seen for a VersionUpdateItem under this key; updateVersion raises it
     * to the app's version floor when it is lower. Any other key changes no version, and only a
     * click on newContentKey is logged.
     */
    fun onNewContentClicked(key: String?) {
        val item = this.newContentQueue.itemsByFunction[key]
            as VersionUpdateItem?
        item?.let {
            val version = VersionStore.lastVersion
            VersionStore.updateVersion(item.function, version)
        }

        if (!TextUtils.isEmpty(this.newContentKey) && this.newContentKey == key) {
            app.dispatch3.AnalyticsLogger.logEvent("App_NewContentRecommend_Clicked", "Origin", key!!)
        }
    }

    fun showRecommend(key: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        val listener = providers[key]
        if (listener != null) {
            if (!listener.isValidTarget(key)) {
                // The entry could not be shown, so the daily count and queue position are rolled back
                this.dailyQueue.dailyCount = this.dailyQueue.dailyCount - 1
                PreferenceUtils.putInt(
                    this.dailyQueue.dailyCount,
                    StringUtils.appendKey(StringBuilder(), this.dailyQueue.name, "_queue_config"),
                    StringUtils.concat(this.dailyQueue.name, "_daily_count")
                )
                this.dailyQueue.currentIndex = this.dailyQueue.currentIndex - 1
                if (this.dailyQueue.currentIndex < 0) {
                    // Stepping back from index 0 wraps to the last item: with 4 items, 0 becomes
                    // 3.
                    this.dailyQueue.currentIndex = this.dailyQueue.items.size - 1
                }
                PreferenceUtils.putInt(
                    this.dailyQueue.currentIndex,
                    StringUtils.concat(this.dailyQueue.name, "_queue_config"),
                    StringUtils.concat(this.dailyQueue.name, "_current_index")
                )
                return
            }
            // Stays empty when the key has no RecommendItemState or the chosen list is null or
            // empty.
            var item: String? = ""
            val itemState = this.dailyQueue.itemsByFunction[key] as RecommendItemState?
            itemState?.let {
                // At maxPerDay or more unclicked shows a titles entry is used, otherwise a
                // messages entry. Math.random() is below 1, so with 3 entries, 0.99 gives 2.97 and
                // index 2.
                if (itemState.noClickShowCount >= itemState.maxPerDay) {
                    val retainItems = itemState.titles
                    if (retainItems != null && retainItems.size != 0) {
                        item = retainItems[(Math.random() * retainItems.size).toInt()] as String?
                    }
                } else {
                    val normalItems = itemState.messages
                    if (normalItems != null && normalItems.size != 0) {
                        item = normalItems[(Math.random() * normalItems.size).toInt()] as String?
                    }
                }
            }
            listener.trackAction(key, item)
            app.dispatch3.AnalyticsLogger.logEvent("App_DailyRecommend_Show", "Origin", key!!)
            itemState?.let  {
                if (itemState.noClickShowCount >= itemState.maxPerDay) {
                    app.dispatch3.AnalyticsLogger.logEvent("App_DailyRecommendRetain_Show", "Origin", key!!)
                }
            }
            // Starting unclicked makes an ignore without a click count against the entry.
            this.clickedItems[key] = false
            this.isShowing = true
            this.updateLastShowTime()
            this.currentKey = key
            this.dailyQueue.markShown(key)
            this.handler.postDelayed(IdRunnable(key!!, 1), this.showDelay.toLong())
        }
    }

    /**
     * A lastDate that differs from today zeroes dailyCount. A null lastDate is left null and never
     * triggers that reset.
     */
    fun showNextDaily() {
        if (!this.canRecommend()) {
            return
        }
        val today = this.dailyQueue.dateFormat
            .format(Date(System.currentTimeMillis()))
        if (this.dailyQueue.lastDate != null && this.dailyQueue.lastDate != today) {
            this.dailyQueue.dailyCount = 0
            this.dailyQueue.lastDate = today
        }
        var candidate: EntranceCandidate? = null
        if (this.dailyQueue.dailyCount < this.dailyQueue.totalMax) {
            // Only the "avatar" entry is picked from the daily queue
            for (c in this.dailyQueue.items as ArrayList<EntranceCandidate?>) {
                if (c != null && "avatar" == c.function && c.isAvailable() && providers[c.function] != null) {
                    // The count rises before showRecommend runs, and showRecommend takes it back
                    // if the listener rejects the key.
                    this.dailyQueue.dailyCount = this.dailyQueue.dailyCount + 1
                    PreferenceUtils.putInt(
                        this.dailyQueue.dailyCount,
                        StringUtils.appendKey(StringBuilder(), this.dailyQueue.name, "_queue_config"),
                        StringUtils.concat(this.dailyQueue.name, "_daily_count")
                    )
                    // today.toInt() throws NumberFormatException unless dateFormat yields only
                    // digits.
                    PreferenceUtils.putInt(
                        today.toInt(),
                        StringUtils.concat(this.dailyQueue.name, "_queue_config"),
                        StringUtils.concat(this.dailyQueue.name, "_last_date")
                    )
                    candidate = c
                    break
                }
            }
        }
        // A chosen candidate that is not a RecommendItemState makes this cast throw.
        val dailyItem = candidate as RecommendItemState?
        if (dailyItem != null) {
            this.showRecommend(dailyItem.function)
        }

    }

    fun updateLastShowTime() {
        this.lastShowTime = System.currentTimeMillis()
        PreferenceUtils.putLong(
            this.lastShowTime,
            "common_recommend",
            "common_recommend_last_show_time"
        )
    }
}

package app.recommend

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.avatar.mapping.StringUtils
import app.config.BundleUtils
import app.core.AppHelper
import app.core.IdRunnable
import app.dialog.DialogState
import app.prefs.PreferenceUtils
import app.source.RecommendSource
import java.util.Date
import java.util.HashMap

/**
 * Holds the recommendation state for one screen and decides when an entry may be shown. Listeners
 * are registered by key in the shared providers map, so a later register call with the same key
 * replaces the earlier listener.
 */
class RecommendManager {
    companion object {
        val providers = HashMap<String?, AvatarChangeListener?>()
        val cacheMap = HashMap<String, Boolean?>()

        fun register(key: String, listener: AvatarChangeListener) {
            providers[key] = listener
        }

    }

    var handler = Handler(Looper.getMainLooper())
    var clickedItems = HashMap<String?, Boolean>()
    lateinit var newContentQueue: RecommendQueue
    lateinit var dailyQueue: RecommendQueue

    var enabled = false
    var isShowing = false
    var lastShowTime = 0L
    var showInterval = 0
    var showDelay = 0
    var currentKey: String? = null
    var newContentKey: String? = null

    /**
     * Returns false while disabled, while any dialog or recommendation is already showing, or
     * until showInterval milliseconds have passed since lastShowTime. When the RecommendSystem
     * flag is on, each source must also be saved or have more valid items than the single maximum.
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
                && (AppHelper.getRecommendationValidCount(RecommendSource.CLOTHES) <= AppHelper.getSingleMaxNumber())
            ) return false
            // When fewer than two avatars are allowed, the gallery source also needs more valid
            // items than the single maximum.
            if (AppHelper.getMaxAvatarCount() < 2
                && ((AppHelper.getRecommendationValidCount(RecommendSource.GALLERY) <= AppHelper.getSingleMaxNumber()))
            ) return false
            if (!PreferenceUtils.getBoolean(
                    "recommendation_sp",
                    "isSavedPhoto",
                    false
                )
                && (AppHelper.getRecommendationValidCount(RecommendSource.PHOTO) <= AppHelper.getSingleMaxNumber())
            ) return false
        }

        return !DialogState.isShowing()
                && !isShowing
                && System.currentTimeMillis() - this.lastShowTime > this.showInterval
    }

    /**
     * An empty currentKey means nothing is being shown, so a second ignore call only clears the
     * key again and counts nothing.
     */
    fun onRecommendIgnored(recommendKey: String?) {
        if (TextUtils.isEmpty(recommendKey)) {
            return
        }
        if (!TextUtils.isEmpty(this.currentKey)) {
            this.updateLastShowTime()
            var hasClicked = java.lang.Boolean.FALSE
            val clicked = this.clickedItems[recommendKey]
            // A key that was never shown has no entry in clickedItems and is treated as not
            // clicked.
            if (!TextUtils.isEmpty(recommendKey) && clicked != null) {
                hasClicked = clicked
            }
            val itemState = this.dailyQueue.itemStates[recommendKey] as DailyRecommendItem?
            itemState?.let {
                // Each ignored, unclicked show raises the persisted no-click count. Once that
                // count passes maxCount, the entry switches to its retain items.
                if (!hasClicked) {
                    itemState.showCount = itemState.showCount + 1
                    PreferenceUtils.putInt(
                        itemState.showCount,
                        "normal_recommend_item_config",
                        StringUtils.appendKey(StringBuilder(), itemState.key, "_no_click_show")
                    )
                    if (itemState.showCount > itemState.maxCount) {
                        itemState.retainEnabled = true
                    }
                    PreferenceUtils.putBoolean(
                        "normal_recommend_item_config",
                        itemState.key + "_cancel",
                        true
                    )
                } else if (itemState.showCount >= itemState.maxCount) {
                    itemState.showCount = 0
                    PreferenceUtils.putInt(
                        itemState.showCount,
                        "normal_recommend_item_config",
                        StringUtils.appendKey(StringBuilder(), itemState.key, "_no_click_show")
                    )
                }
            }
        }

        // Cleared last so that an ignore arriving after this one skips the bookkeeping above.
        this.currentKey = ""
    }

    fun onRecommendClicked(key: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        // Recorded even when nothing is showing, so a later ignore of the same key is not counted
        // as a no-click show.
        this.clickedItems[key] = true
        if (!TextUtils.isEmpty(this.currentKey)) {
            app.dispatch3.AnalyticsLogger.logEvent("App_DailyRecommend_Clicked", "Origin", key)
            val itemState = this.dailyQueue.itemStates[key] as DailyRecommendItem?
            if (itemState != null && itemState.showCount >= itemState.maxCount) {
                app.dispatch3.AnalyticsLogger.logEvent("App_DailyRecommendRetain_Clicked", "Origin", key)
            }
        }
        // Marks the key as used whether or not an entry is currently showing.
        this.dailyQueue.markUsed(key)
    }

    fun onNewContentClicked(key: String?) {
        // An unknown key yields a null item, so only the click event below can fire.
        val item = this.newContentQueue.itemStates[key]
            as VersionUpdateItem?
        item?.let {
            val version = VersionStore.lastVersion
            VersionStore.updateVersion(item.key, version)
        }

        // The click is logged only when it matches the entry set as newContentKey.
        if (!TextUtils.isEmpty(this.newContentKey) && this.newContentKey == key) {
            app.dispatch3.AnalyticsLogger.logEvent("App_NewContentRecommend_Clicked", "Origin", key)
        }
    }

    /**
     * Shows the entry through its registered listener. A key with no listener does nothing and
     * leaves the daily count unchanged.
     */
    fun showRecommend(key: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        val listener = providers[key]
        if (listener != null) {
            if (!listener.isAvailable(key)) {
                // The entry could not be shown, so the daily count and queue position are rolled back
                this.dailyQueue.dailyCount = this.dailyQueue.dailyCount - 1
                PreferenceUtils.putInt(
                    this.dailyQueue.dailyCount,
                    StringUtils.appendKey(StringBuilder(), this.dailyQueue.keyPrefix, "_queue_config"),
                    StringUtils.concat(this.dailyQueue.keyPrefix, "_daily_count")
                )
                // Steps back one position and wraps below zero. With 4 candidates, index 0 becomes
                // 3.
                this.dailyQueue.currentIndex = this.dailyQueue.currentIndex - 1
                if (this.dailyQueue.currentIndex < 0) {
                    this.dailyQueue.currentIndex = this.dailyQueue.candidates.size - 1
                }
                PreferenceUtils.putInt(
                    this.dailyQueue.currentIndex,
                    StringUtils.concat(this.dailyQueue.keyPrefix, "_queue_config"),
                    StringUtils.concat(this.dailyQueue.keyPrefix, "_current_index")
                )
                return
            }
            // Stays empty when the entry has no state or the chosen list is null or empty, and the
            // listener then receives an empty item.
            var item: String? = ""
            val itemState = this.dailyQueue.itemStates[key] as DailyRecommendItem?
            itemState?.let {
                if (itemState.showCount >= itemState.maxCount) {
                    val retainItems = itemState.retainItems
                    if (retainItems != null && retainItems.size != 0) {
                        // Math.random() is below 1, so the index is always in the range 0 until
                        // size.
                        item = retainItems[(Math.random() * retainItems.size).toInt()] as String?
                    }
                } else {
                    val normalItems = itemState.normalItems
                    if (normalItems != null && normalItems.size != 0) {
                        item = normalItems[(Math.random() * normalItems.size).toInt()] as String?
                    }
                }
            }
            listener.showItem(key, item)
            app.dispatch3.AnalyticsLogger.logEvent("App_DailyRecommend_Show", "Origin", key)
            itemState?.let  {
                if (itemState.showCount >= itemState.maxCount) {
                    app.dispatch3.AnalyticsLogger.logEvent("App_DailyRecommendRetain_Show", "Origin", key)
                }
            }
            // Reset so that an ignore now counts as unclicked unless onRecommendClicked runs
            // first.
            this.clickedItems[key] = false
            this.isShowing = true
            this.updateLastShowTime()
            this.currentKey = key
            this.dailyQueue.markUsed(key)
            // The show time is stored before the delayed runnable is posted, so canRecommend
            // blocks another entry for showInterval.
            this.handler.postDelayed(IdRunnable(key, 1), this.showDelay.toLong())
        }
    }

    fun showNextDaily() {
        if (!this.canRecommend()) {
            return
        }
        val today = this.dailyQueue.dateFormat
            .format(Date(System.currentTimeMillis()))
        // A null lastDate is not treated as a new day, so the stored count is kept.
        if (this.dailyQueue.lastDate != null && this.dailyQueue.lastDate != today) {
            this.dailyQueue.dailyCount = 0
        }
        var candidate: EntranceCandidate? = null
        if (this.dailyQueue.dailyCount < this.dailyQueue.dailyLimit) {
            // Only the "avatar" entry is picked from the daily queue
            for (c in this.dailyQueue.candidates) {
                if (c != null && "avatar" == c.key && c.tryUpdate()) {
                    // The count is raised and persisted before showRecommend runs. showRecommend
                    // rolls it back if the listener reports the entry as unavailable.
                    this.dailyQueue.dailyCount = this.dailyQueue.dailyCount + 1
                    PreferenceUtils.putInt(
                        this.dailyQueue.dailyCount,
                        StringUtils.appendKey(StringBuilder(), this.dailyQueue.keyPrefix, "_queue_config"),
                        StringUtils.concat(this.dailyQueue.keyPrefix, "_daily_count")
                    )
                    candidate = c
                    break
                }
            }
        }
        // A chosen candidate that is not a DailyRecommendItem makes this cast throw.
        val dailyItem = candidate as DailyRecommendItem?
        if (dailyItem != null) {
            this.showRecommend(dailyItem.key)
        }

    }

    /**
     * The show time is persisted so the interval also applies to later instances.
     */
    private fun updateLastShowTime() {
        this.lastShowTime = System.currentTimeMillis()
        PreferenceUtils.putLong(
            this.lastShowTime,
            "common_recommend",
            "common_recommend_last_show_time"
        )
    }
}

/*
 * Reacts to the app moving between foreground and background, as a ForegroundListener of its
 * owning ForegroundTracker. On foreground it records where the launch came from and reports
 * retention, start-count and live-time milestone analytics from stored preferences. It then resets
 * per-session counters, refreshes billing state and, for non-VIP users, ads, and it may open the
 * subscription screen. On background it stops the ad pool timer, adds the session's elapsed time
 * to the stored live time and clears the handler's pending callbacks. The two callbacks share
 * state through SessionTimer, the ViewHolderBinding singleton and the owner's pendingStop flag.
 */
package app.selrodex

import app.avatar.util.AbTestFlags
import adutil.AdUtils
import app.ads.AdManager
import app.ads.AdPoolChecker as ViewHolderBinding
import app.dispatch3.AnalyticsLogger
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.coin.price.CoinViewModel
import com.safedk.android.utils.Logger
import app.core.ActivityUtils
import app.core.DialogHelper
import app.core.ShopUtils
import app.mainpage.AdGate
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.deeplink.DeepLinkActivity
import app.prefs.PreferenceUtils
import reward.RewardClaimStore
import socialmedia.InstagramGuide
import app.di.ActionRunnable
import app.avatar.mapping.StringUtils
import app.avatar4.ScreenUtils
import app.avatar4.SessionTimer
import app.util6.Analytics2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer

class AppStartupTracker(val owner: ForegroundTracker) : ForegroundListener {

    override fun onForeground(activity: Activity?) {
        // Only a MainActivity launch is checked for a push source. Each matching PUSH_TYPE value
        // is removed from the intent after it is read, so a later foreground of the same activity
        // reports AppIcon instead of counting the push again.
        val fromWhere = if (activity is MainActivity) {
            val intent = activity.intent
            when {
                intent != null && TextUtils.equals(
                    intent.getStringExtra("PUSH_TYPE"),
                    "PUSH_TYPE_FUNCTION"
                ) -> {
                    intent.removeExtra("PUSH_TYPE")
                    "FunctionPush"
                }
                intent != null && TextUtils.equals(
                    intent.getStringExtra("PUSH_TYPE"),
                    "PUSH_TYPE_CONTENT"
                ) -> {
                    intent.removeExtra("PUSH_TYPE")
                    "ContentPush"
                }
                intent != null && TextUtils.equals(
                    intent.getStringExtra("PUSH_TYPE"),
                    "PUSH_TYPE_PK"
                ) -> {
                    intent.removeExtra("PUSH_TYPE")
                    "PKPush"
                }
                intent != null && TextUtils.equals(
                    intent.getStringExtra("PUSH_TYPE"),
                    "PUSH_TYPE_WORK_STATE_CHANGED"
                ) -> {
                    intent.removeExtra("PUSH_TYPE")
                    "PKStatePush"
                }
                else -> "AppIcon"
            }
        } else {
            "AppIcon"
        }

        Analytics2.logEvent("App_Started", "From", fromWhere)

        // The first-start time is stored on the first foreground ever seen. That makes daysDiff 0
        // on that day, so the retention block below does nothing until a later day.
        val startTimeMillis = PreferenceUtils.getLong(0L, "Splash", "AppFirstStartTime")
        val timeToUse = if (startTimeMillis == 0L) {
            val nowMillis = System.currentTimeMillis()
            PreferenceUtils.putLong(nowMillis, "Splash", "AppFirstStartTime")
            nowMillis
        } else {
            startTimeMillis
        }

        // Day-N retention is reported once for each of the first seven days
        val daysDiff = ScreenUtils.daysBetween(timeToUse, System.currentTimeMillis())
        if (daysDiff in 1..7) {
            // Each day has its own flag, e.g. day 3 uses is_day3_retention_reported, so several
            // launches on the same day send that day's event only once.
            val retentionKey = "is_day${daysDiff}_retention_reported"
            if (!PreferenceUtils.getBoolean("user_behaviour_sp", retentionKey, false)) {
                PreferenceUtils.putBoolean("user_behaviour_sp", retentionKey, true)
                if (daysDiff in 1..7) {
                    AnalyticsLogger.logEvent(StringUtils.concat(daysDiff, "day", "_retention"))
                }
            }
        }

        // The first foreground stores today's date as yyyyMMdd. The event then fires on the first
        // foreground whose date differs from that stored date, and after that the block is skipped
        // for good. last_active_date is written only while it is empty, so any later calendar day
        // qualifies, not just the next one.
        if (!PreferenceUtils.getBoolean("user_behaviour_sp", "is_active_event_reported", false)) {
            val lastActiveDate = PreferenceUtils.getString("user_behaviour_sp", "last_active_date", "")
            // Formats with the device's default locale and time zone, so the day boundary follows
            // the device clock.
            val todayStr = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
            if (lastActiveDate.isEmpty()) {
                PreferenceUtils.putString("user_behaviour_sp", "last_active_date", todayStr)
            } else if (lastActiveDate != todayStr) {
                AnalyticsLogger.logEvent("app_day1retention")
                PreferenceUtils.putBoolean("user_behaviour_sp", "is_active_event_reported", true)
            }
        }

        // Everything below needs an activity; with a null activity only the analytics above run.
        if (activity == null) {
            return
        }

        var startTimeMillis2 = PreferenceUtils.getLong(0L, "Splash", "AppFirstStartTime")
        if (startTimeMillis2 == 0L) {
            val nowMillis = System.currentTimeMillis()
            PreferenceUtils.putLong(nowMillis, "Splash", "AppFirstStartTime")
            startTimeMillis2 = nowMillis
        }

        // Unlike the day-N loop, this event needs daysBetween to be exactly 1, so a user whose
        // first return is on day 2 never sends it.
        if (!PreferenceUtils.getBoolean("Splash", "isLogged2CalendarDayEvent", false)) {
            if (ScreenUtils.daysBetween(startTimeMillis2, System.currentTimeMillis()) == 1) {
                app.collect.MapUtils.logEvent("App_Open_Day1Retention")
                PreferenceUtils.putBoolean("Splash", "isLogged2CalendarDayEvent", true)
            }
        }

        // This code only ever sets hasLoggedDailyEvent to true, so the start count rises at most
        // once while that flag stays set. The stored count is read back, and events fire only when
        // it is exactly 5 or 10.
        if (!AdUtils.hasLoggedDailyEvent) {
            AdUtils.hasLoggedDailyEvent = true
            val currentCount = PreferenceUtils.getInt(0, "Splash", "app_start_count") + 1
            PreferenceUtils.putInt(currentCount, "Splash", "app_start_count")
            when (PreferenceUtils.getInt(0, "Splash", "app_start_count")) {
                5 -> AnalyticsLogger.logEvent("app_5start")
                10 -> AnalyticsLogger.logEvent("app_10start")
            }
        }
        SessionTimer.updateLiveTime()
        // The delayed callback runs only if the app stays in foreground for 60 000 ms, because
        // onBackground removes all of this handler's callbacks.
        SessionTimer.mainHandler.postDelayed(ActionRunnable(4), 60000L)

        for (timeEvent in SessionTimer.milestones) {
            // The lower bound is recomputed on every pass, so several milestones can fire in one
            // call when they are listed in ascending order. For example, with lastEventTime 10 and
            // appLiveTime 30, a milestone at 30 fires and becomes the new lastEventTime, while one
            // at 10 does not fire again.
            val startThresholdMin = SessionTimer.lastEventTime + 1L
            val endThresholdMin = SessionTimer.appLiveTime
            // Each milestone pair must hold a Number first and a String second; other types make
            // these casts throw.
            val durationMin = (timeEvent.first as Number).toLong()
            // Each time event fires when its mark falls after the last one fired and up to the
            // accumulated live time; it is then stored as fired, as DelayedTask does.
            if (durationMin in startThresholdMin..endThresholdMin) {
                val name = timeEvent.second as String
                SessionTimer.lastEventTime = durationMin
                PreferenceUtils.putLong(SessionTimer.lastEventTime, "app_time", "last_event_time")
                AnalyticsLogger.logEvent(name)
                app.collect.MapUtils.logEvent(name)
            }
        }

        SessionTimer.scheduleTimeDurationEvent()
        // Session-scoped counters and flags are reset on every foreground that has an activity, so
        // limits such as the PK bubble show count apply per session.
        PreferenceUtils.putBoolean("rate_alert_sp", "showSubscriptionFromAvatarLimit", false)
        PreferenceUtils.putInt(0, "rate_alert_sp", "enterTimesAfterShowSub")
        PreferenceUtils.putInt(0, "Push", "KEY_PK_BUBBLE_SHOW_COUNT_IN_SESSION")
        PreferenceUtils.putBoolean("CoinTask", "isTaskDialogShownWhenSessionStopCurrentSession", false)
        val claimedCache = RewardClaimStore.claimedRewardsCache
        // VIP counts as valid while the current time is at or before the stored vipValidTime; when
        // no time is stored (0), it is false.
        val isVipValid = System.currentTimeMillis() <= PreferenceUtils.getLong(0L, "pk_reward_sp", "vipValidTime")
        val claimLiveData = RewardClaimStore.claimedLiveData
        // Comparing through Boolean.valueOf(...).equals also treats a null LiveData value as
        // different. setValue is called only on a change, so observers are not notified
        // needlessly.
        if (!java.lang.Boolean.valueOf(isVipValid).equals(claimLiveData.value)) {
            claimLiveData.setValue(isVipValid)
        }

        val billingDataSource = ShopUtils.billingDataSource
        // adsRemoved holds a nullable Boolean. Purchases are refreshed only when adsDisabledRemote
        // is set and no local ad removal is recorded, with null counting as not removed.
        val isInAppAdRemoved = billingDataSource.adsRemoved.value as Boolean?
        if (billingDataSource.adsDisabledRemote && (isInAppAdRemoved == null || !isInAppAdRemoved)) {
            billingDataSource.refreshPurchases()
        }
        // Products are refreshed on every foreground that reaches this point, whatever the
        // purchase check above decided.
        ShopUtils.billingDataSource.refreshProducts()
        // VIP users stop here, so they get no ad refresh, no ad pool check and no subscription
        // prompt.
        if (CoinViewModel.getInstance().isVipActive()) {
            return
        }
        if (DialogHelper.dialogShown) {
            DialogHelper.dialogShown = false
        }
        // Ads are touched only once AdManager has initialized and no load is in progress. A
        // suspended manager preloads just the rewarded ad instead of refreshing all of them.
        if (AdManager.isInitialized && !AdManager.isLoading) {
            if (AdManager.isSuspended) {
                AdManager.preloadRewarded()
            } else {
                AdManager.refreshAll()
            }
        }

        // Creates the shared ViewHolderBinding lazily, with a double check under a class lock.
        // onBackground has the same block, so either callback may be the one that creates it.
        if (ViewHolderBinding.instance == null) {
            synchronized(ViewHolderBinding::class.java) {
                if (ViewHolderBinding.instance == null) {
                    ViewHolderBinding.instance = ViewHolderBinding(0)
                }
            }
        }
        val viewHolderBinding = ViewHolderBinding.instance
        if (viewHolderBinding != null) {
            viewHolderBinding.startAdPoolCheck()
        }

        // A deep-link launch never shows the subscription screen. It only counts the session while
        // the AB flag is off, the same as a session start where the prompt is not due.
        if (activity is DeepLinkActivity) {
            if (!AbTestFlags.isActive()) {
                val subSessionCount = PreferenceUtils.getInt(0, "subscription_sp", "sessionStartCountAfterShowSubscription") + 1
                PreferenceUtils.putInt(subSessionCount, "subscription_sp", "sessionStartCountAfterShowSubscription")
            }
        } else if (!owner.isForeground) {
            // The prompt is considered only while the owner does not report foreground. Showing it
            // resets the session counter to 0; otherwise the counter grows by one.
            if (ActivityUtils.shouldShowSubscription(activity)) {
                PreferenceUtils.putInt(0, "subscription_sp", "sessionStartCountAfterShowSubscription")
                val intent = ScreenUtils.createSubscriptionIntent()
                intent.putExtra("intent_extra_from", "SessionStart")
                intent.addFlags(603979776)
                safedkStartActivity(activity, intent)
                // Marks that this start launched the subscription activity; onBackground clears
                // the flag.
                owner.pendingStop = true
            } else {
                if (!AbTestFlags.isActive()) {
                    val subSessionCount = PreferenceUtils.getInt(0, "subscription_sp", "sessionStartCountAfterShowSubscription") + 1
                    PreferenceUtils.putInt(subSessionCount, "subscription_sp", "sessionStartCountAfterShowSubscription")
                }
            }
        }
    }

    override fun onBackground(activity: Activity?) {
        // A non-persistent AdGate is closed every time the app goes to background.
        if (!AdGate.persistent) {
            AdGate.active = false
        }
        if (ViewHolderBinding.instance == null) {
            synchronized(ViewHolderBinding::class.java) {
                if (ViewHolderBinding.instance == null) {
                    ViewHolderBinding.instance = ViewHolderBinding(0)
                }
            }
        }
        val viewHolderBinding = ViewHolderBinding.instance
        if (viewHolderBinding != null) {
            // primary holds the ad pool Timer. Cancelling it and setting it to null stops its
            // checks while in background and leaves room for startAdPoolCheck to set a new one on
            // the next foreground.
            val timer = viewHolderBinding.primary as Timer?
            if (timer != null) {
                timer.cancel()
            }
            viewHolderBinding.primary = null
        }
        // Counts background transitions up to two: showCount 0 becomes 1 and 1 becomes 2, and from
        // 2 on neither the count nor lastShowTime changes.
        if (InstagramGuide.showCount <= 1) {
            InstagramGuide.showCount++
            InstagramGuide.lastShowTime = System.currentTimeMillis()
        }
        PreferenceUtils.putBoolean("pk_state_sp", "is_show_committed_guide", true)
        // Add the time spent in this session to the stored live time
        if (SessionTimer.sessionStart != 0L) {
            // For example, a sessionStart of 1 000 and a current time of 61 000 add 60 000 to
            // appLiveTime. A sessionStart of 0 means no session is open, so nothing is added.
            SessionTimer.appLiveTime += System.currentTimeMillis() - SessionTimer.sessionStart
            PreferenceUtils.putLong(SessionTimer.appLiveTime, "app_time", "app_live_time")
        }
        // Zeroing sessionStart means a second onBackground without a new session adds nothing.
        SessionTimer.sessionStart = 0L
        // Removes every pending callback and message on the main handler, including the delayed
        // one posted in onForeground.
        SessionTimer.mainHandler.removeCallbacksAndMessages(null)
        owner.pendingStop = false
    }

    companion object {
        @JvmStatic
        fun safedkStartActivity(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}

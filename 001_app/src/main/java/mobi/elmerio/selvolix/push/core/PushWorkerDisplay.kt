/*
 * Decides on each worker run whether to show one push notification, and if so builds and posts it.
 * doWork takes a push from the worker's input data, or from a work-state push cached in
 * preferences, or from the local pushes listed under LocalPush Order in the config, and stops at
 * the first candidate it finds. It then checks the server and user switches, an hour window, the
 * app's foreground state and per-type daily limits. For a push that is shown, it records
 * timestamps and counters in preferences that later runs read to enforce those limits. It then
 * posts the notification with a launch intent and logs analytics events.
 */
package mobi.elmerio.selvolix.push.core

import app.dispatch3.AnalyticsLogger
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.ads.AdManager
import app.util.AppHelpers
import app.avatar.render.AvatarUtils
import app.config.ConfigLoader
import app.util4.DataUtils
import kotlinx.coroutines.runBlocking
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.privario.EditorViewHolder
import app.sticker2.JsonMap
import kotlin.jvm.internal.Ref
import app.selrodex.ForegroundTracker
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.splash.SplashActivity
import network.pk.PkVoteRepository
import app.prefs.PreferenceUtils
import app.push.PushInfo
import app.push.PushInfoParser
import app.push.PushNotifications
import app.push.TopicVotePushFetcher
import app.sticker.ui.AvatarRepository
import app.avatar4.ScreenUtils
import app.utils.TextFilterUtils
import app.push.YamlLoader
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.Objects
import java.util.Random

/**
 * Built by Hilt's assisted injection: WorkManager supplies the context and WorkerParameters, and
 * Hilt provides the PkVoteRepository. As a plain Worker, doWork runs synchronously on
 * WorkManager's background executor, so the blocking calls inside it run off the main thread.
 */
@HiltWorker
class PushWorkerDisplay @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    val repository: PkVoteRepository) : Worker(context, params) {

    /**
     * Runs the whole pipeline in one pass: choose a push, filter it, post it, then log it. State
     * carried between runs lives only in PreferenceUtils keys. Within the run, pushInfo and
     * pushInfoData carry the chosen push from one stage to the next.
     */
    override fun doWork(): Result {
        val inputData = inputData
        // remote defaults to false. It is copied onto the push only if the push survives the title
        // and message check, and it decides between server and local in every analytics event.
        val remote = inputData.getBoolean("remote", false)
        val pushType = inputData.getString("pushType")
        // Starts as the input data but is replaced by the cached bytes when a cached work-state
        // push is restored, so the cache write further down always stores the data the current
        // push came from.
        var pushInfoData: Data = inputData
        // A work-state-changed push is always parsed. Any other input is dropped when
        // PushInfoParser.isLastPushToday() is true and parsed otherwise. A null result sends the
        // run on to the cache and then to the local pushes.
        var pushInfo: PushInfo? = if (TextUtils.equals("PUSH_TYPE_WORK_STATE_CHANGED", pushType)) {
            PushInfoParser.parsePushInfo(inputData)
        } else if (PushInfoParser.isLastPushToday()) {
            null
        } else {
            PushInfoParser.parsePushInfo(inputData)
        }
        if (pushInfo == null){
            // a cached work state push is stored as the Arrays.toString form of its bytes
            val pushInfoBytes = PreferenceUtils.getString("Push", "KEY_PK_WORK_STATE_CHANGED_CACHED_PUSH", "")
            if (!TextUtils.isEmpty(pushInfoBytes)) {
                // The cache is cleared before parsing, so a stored push is restored at most once.
                // It returns to the cache only if the display checks block it again and the cache
                // write below saves it anew.
                PreferenceUtils.putString("Push", "KEY_PK_WORK_STATE_CHANGED_CACHED_PUSH", "")
                // Strips the surrounding brackets and splits on comma-space. For example, [12, -5,
                // 3] becomes the strings 12, -5 and 3, then a three-byte array that
                // Data.fromByteArray turns back into Data.
                val split = pushInfoBytes.substring(1, pushInfoBytes.length - 1).split(", ")
                val bytes = ByteArray(split.size)
                for (i in split.indices) {
                    bytes[i] = split[i].toByte()
                }
                pushInfoData = Data.fromByteArray(bytes)
                pushInfo = PushInfoParser.parsePushInfo(pushInfoData)
            }
        }
        // without a pending push, try the local pushes in their configured order
        if (pushInfo == null && !AdManager.hasHighPriorityPush()) {
            // This point is reached only when AdManager.hasHighPriorityPush() is false, so no
            // local push is built while a high-priority push is pending.
            val config = ConfigLoader.config
            val pushValue = config?.get("Push")
            val pushConfig = if (pushValue is Map<*, *>) JsonMap(pushValue) else JsonMap(null)
            // Order is an array of task maps tried in sequence. Each map's Type selects a branch
            // below, a Type matching no branch does nothing, and the loop ends at the first entry
            // that yields a push.
            val configArray = pushConfig.getObject("LocalPush").getArray("Order")
            val size: Int = configArray.size()

            for (i in 0 until size) {
                val task = configArray.getMapAt(i)
                when (task.getString("Type")) {
                    "ApkContentPush" -> {
                        // local apk push
                        val context = applicationContext
                        // Each local branch applies its own daily gate here, because the earlier
                        // isLastPushToday check only decided whether the input push was parsed.
                        if (PushInfoParser.isLastPushToday()) {
                            continue
                        }
                        // AdManager.isTaskEnabled receives the whole task map, so any per-task
                        // switch in the config entry is judged there.
                        if (!AdManager.isTaskEnabled(task)) {
                            continue
                        }
                        val now = System.currentTimeMillis()
                        val contentFilePath = DataUtils.getPushContentPath()
                        val calendar = Calendar.getInstance()
                        calendar.setTimeInMillis(now)
                        // Builds a month/day key such as 3/14. One is added because Calendar
                        // months start at zero. The key must match the date keys under PushContent
                        // in the content map.
                        val dateKey = "${calendar[2] + 1}/${calendar[5]}"
                        // Uses the downloaded content file when it exists, and otherwise falls
                        // back to yato/APKNotificationContent.yaml.
                        val contentMap = if (java.io.File(contentFilePath).exists()) {
                            YamlLoader.loadMap(context, contentFilePath, false)
                        } else {
                            YamlLoader.loadMap(context, "yato/APKNotificationContent.yaml", true)
                        }
                        // A missing content map skips this task and moves on to the next Order
                        // entry instead of failing the work.
                        if (contentMap == null) {
                            continue
                        }
                        val pushContentValue = contentMap["PushContent"]
                        val pushContent = if (pushContentValue is Map<*, *>) JsonMap(pushContentValue) else JsonMap(null)
                        // Entries listed under today's date take precedence. One is picked at
                        // random, so with three entries each has a one-in-three chance.
                        val dateItems = pushContent.getArray(dateKey)
                        val dateSize = dateItems.size()
                        if (dateSize != 0) {
                            val item = dateItems.getMapAt(Random().nextInt(dateSize))
                            // An entry that is not a map leaves pushInfo null, which lets the
                            // weekday fallback below run.
                            if (item.map != null) {
                                val contentPush = PushInfo()
                                contentPush.pushType = "PUSH_TYPE_CONTENT"
                                val contentPushId = item.getString("PushId")
                                // An empty or missing PushId becomes PUSH_ID_UNKNOWN, so the id
                                // passed to the launch intent and to analytics is never empty for
                                // this push.
                                contentPush.pushId = if (TextUtils.isEmpty(contentPushId)) "PUSH_ID_UNKNOWN" else contentPushId
                                contentPush.title = item.getString("Title")
                                contentPush.message = item.getString("Description")
                                contentPush.buttonText = item.getString("Button")
                                contentPush.jumpTo = item.getString("JumpTo")
                                contentPush.iconBgUrl = item.getString("SmallPicUrl")
                                contentPush.buttonBgUrl = item.getString("ButtonBgUrl")
                                contentPush.pushBgUrl = item.getString("PushBgUrl")
                                // With the content push option on, the push also carries a link
                                // target and thumbnail. The launch intent then sends these as
                                // jumpTo and jumpToDetail in place of JumpTo.
                                if (AvatarUtils.isContentPushOptEnabled()) {
                                    // Only Clothes and Privario are renamed. Any other value,
                                    // including null, passes through unchanged.
                                    contentPush.contentPushLinkTo = when (val linkTo = item.getString("LinkTo")) {
                                        "Clothes" -> "Cloth"
                                        "Face" -> "Face"
                                        "Vote" -> "Vote"
                                        "Privario" -> "Photo"
                                        "Beauty" -> "Beauty"
                                        else -> linkTo
                                    }
                                    contentPush.contentPushLinkDetailsPrivaRio = item.getString("PrivarioThumb")
                                }
                                pushInfo = contentPush
                            }
                        }
                        // Falls back to the weekday list only when the date list produced no
                        // usable entry.
                        if (pushInfo == null) {
                            // Maps the Calendar day-of-week values, 1 for Sunday through 7 for
                            // Saturday, to the key names used in PushContent.
                            val weekday = when (Calendar.getInstance()[7]) {
                                1 -> "Sunday"
                                2 -> "Monday"
                                3 -> "Tuesday"
                                4 -> "Wednesday"
                                5 -> "Thursday"
                                6 -> "Friday"
                                7 -> "Saturday"
                                else -> ""
                            }
                            val weekdayItems = pushContent.getArray(weekday)
                            val weekdaySize = weekdayItems.size()
                            if (weekdaySize != 0) {
                                var index: Int
                                // Without the option the entry is random. With it, the entries of
                                // each weekday are served in turn.
                                if (!AvatarUtils.isContentPushOptEnabled()) {
                                    index = Random().nextInt(weekdaySize)
                                } else {
                                    // rotate through the entries of the weekday
                                    index = PreferenceUtils.getInt(-1, "ContentPushOpt", weekday) + 1
                                    if (index < 0) {
                                        index = 0
                                    }
                                    if (index > weekdaySize - 1) {
                                        index = 0
                                    }
                                }
                                val weekdayItem = weekdayItems.getMapAt(index)
                                if (weekdayItem.map != null) {
                                    val contentPush = PushInfo()
                                    contentPush.pushType = "PUSH_TYPE_CONTENT"
                                    val contentPushId = weekdayItem.getString("PushId")
                                    contentPush.pushId = if (TextUtils.isEmpty(contentPushId)) "PUSH_ID_UNKNOWN" else contentPushId
                                    contentPush.title = weekdayItem.getString("Title")
                                    contentPush.message = weekdayItem.getString("Description")
                                    contentPush.buttonText = weekdayItem.getString("Button")
                                    contentPush.jumpTo = weekdayItem.getString("JumpTo")
                                    contentPush.iconBgUrl = weekdayItem.getString("SmallPicUrl")
                                    contentPush.buttonBgUrl = weekdayItem.getString("ButtonBgUrl")
                                    contentPush.pushBgUrl = weekdayItem.getString("PushBgUrl")
                                    if (AvatarUtils.isContentPushOptEnabled()) {
                                        // The day and index travel on the PushInfo so that only a
                                        // push that is actually shown writes them back to the
                                        // rotation preference.
                                        contentPush.contentPushDayOfWeek = weekday
                                        contentPush.contentPushDailyArrayIndex = index
                                        contentPush.contentPushLinkTo = when (val linkTo = weekdayItem.getString("LinkTo")) {
                                            "Clothes" -> "Cloth"
                                            "Face" -> "Face"
                                            "Vote" -> "Vote"
                                            "Privario" -> "Photo"
                                            "Beauty" -> "Beauty"
                                            else -> linkTo
                                        }
                                        contentPush.contentPushLinkDetailsPrivaRio = weekdayItem.getString("PrivarioThumb")
                                    }
                                    pushInfo = contentPush
                                }
                            }
                        }
                    }

                    "TopicPush" -> {
                        // Skips topic pushes when ScreenUtils.getDayDiff puts the last topic vote
                        // push on the same day. The stored time defaults to 0 when no such push
                        // was ever shown.
                        if (ScreenUtils.getDayDiff(System.currentTimeMillis(), PreferenceUtils.getLong(0L, "Push", "LAST_TOPIC_VOTE_PUSH_TIME")) == 0) {
                            continue
                        }
                        if (!AdManager.isTaskEnabled(task)) {
                            continue
                        }
                        // TopicVotePushFetcher gets the worker and a Ref holder, and its result is
                        // read from objectRef.element afterwards. runBlocking waits for the
                        // suspend fetch on this worker thread. A NoSuchFieldException is
                        // swallowed, leaving the element as it was so the loop can move on.
                        val objectRef = Ref.ObjectRef<PushInfo?>()
                        try {
                            runBlocking { TopicVotePushFetcher(this@PushWorkerDisplay, objectRef).fetch() }
                        } catch (ignored: NoSuchFieldException) {
                        }
                        pushInfo = objectRef.element
                    }

                    "FunctionPush" -> {
                        // Records the first start time when none is stored. The same step is
                        // repeated in the display checks below, so whichever runs first sets it.
                        var appFirstStartTime = PreferenceUtils.getLong(0L, "Splash", "AppFirstStartTime")
                        if (appFirstStartTime == 0L) {
                            appFirstStartTime = System.currentTimeMillis()
                            PreferenceUtils.putLong(appFirstStartTime, "Splash", "AppFirstStartTime")
                        }
                        // Function pushes are limited to the calendar day of the first start, to
                        // at most one a day via LAST_FUNCTION_PUSH_TIME, and to enabled tasks.
                        if (ScreenUtils.getDayDiff(System.currentTimeMillis(), appFirstStartTime) != 0 || ScreenUtils.getDayDiff(System.currentTimeMillis(), PreferenceUtils.getLong(0L, "Push", "LAST_FUNCTION_PUSH_TIME")) == 0 || !AdManager.isTaskEnabled(task)) {
                            continue
                        }
                        // The candidates are tried in a fixed order: Avatar, then Cloth, Photo and
                        // Vote. Each later check requires pushInfo to still be null, so the first
                        // one that yields a push wins.
                        if (AvatarRepository.getInstance().avatarCount == 1) {
                            pushInfo = TextFilterUtils.buildFunctionPush("Avatar")
                        }
                        if (pushInfo == null && !PreferenceUtils.getBoolean("home_fragment_sp", "fashionLottieClicked", false)) {
                            pushInfo = TextFilterUtils.buildFunctionPush("Cloth")
                        }
                        if (pushInfo == null && PreferenceUtils.getInt(0, "PhotoEdit", "PhotoEditSaveCount") == 0) {
                            pushInfo = TextFilterUtils.buildFunctionPush("Photo")
                        }
                        if (pushInfo == null && !PreferenceUtils.getBoolean("pk_state_sp", "is_voted", false)) {
                            pushInfo = TextFilterUtils.buildFunctionPush("Vote")
                        }
                    }
                }

                // Stops at the first Order entry that produced a push. The continue statements
                // above jump past this check, and pushInfo is still null at each of them.
                if (pushInfo != null) {
                    break
                }
            }
        }

        Objects.toString(pushInfo)
        // A push with both title and message empty is discarded; one non-empty field is enough to
        // keep it.
        if (pushInfo != null && !(TextUtils.isEmpty(pushInfo.title) && TextUtils.isEmpty(pushInfo.message))) {
            pushInfo.remote = remote
        }else{
            pushInfo = null
        }
        if (pushInfo != null) {
            val context = applicationContext
            val resources = context.resources
            // Bitmaps are loaded only when missing, so a push that already carries one keeps it.
            // Icon and button sizes come from dimension resources, while the background requests a
            // fixed 512 by 256.
            if (pushInfo.iconBgBitmap == null) {
                val smallPicSize = resources.getDimension(2131165875).toInt()
                pushInfo.iconBgBitmap = PushNotifications.loadRoundedBitmap(context, pushInfo.iconBgUrl, smallPicSize, smallPicSize, resources.getDimension(2131165874).toInt())
            }
            if (pushInfo.buttonBgBitmap == null) {
                pushInfo.buttonBgBitmap = PushNotifications.loadRoundedBitmap(context, pushInfo.buttonBgUrl, resources.getDimension(2131165873).toInt(), resources.getDimension(2131165872).toInt(), resources.getDimension(2131165871).toInt())
            }
            if (pushInfo.pushBgBitmap == null) {
                pushInfo.pushBgBitmap = PushNotifications.loadRoundedBitmap(context, pushInfo.pushBgUrl, 512, 256, 0)
            }
            if (pushInfo.photo1Bitmap == null) {
                pushInfo.photo1Bitmap = PushNotifications.loadBitmapWithFallback(context, pushInfo.photo1Url)
            }
            if (pushInfo.photo2Bitmap == null) {
                pushInfo.photo2Bitmap = PushNotifications.loadBitmapWithFallback(context, pushInfo.photo2Url)
            }
            // Work-state pushes skip the two-hour block after first start that applies to every
            // other type.
            val isWorkStatePush = "PUSH_TYPE_WORK_STATE_CHANGED" == pushInfo.pushType
            val isPushEnabledByServer = ConfigLoader.config.getMap("Push").getBoolean("PushEnabled")
            val isPushEnabledSetting = PreferenceUtils.getBoolean("Push", "SETTING_PUSH_ENABLE", true)
            val instance = Calendar.getInstance()
            instance.setTimeInMillis(System.currentTimeMillis())
            val hour = instance[11]
            val configStartTime = ConfigLoader.config.getMap("Push").getInt("StartTime")
            // A negative StartTime falls back to 9 and a zero or negative EndTime to 22. The
            // window includes the start hour and excludes the end hour, so with 9 and 22 a push in
            // hour 21 passes and one in hour 22 is held.
            val startTime = if (configStartTime < 0) 9 else configStartTime
            val configEndTime = ConfigLoader.config.getMap("Push").getInt("EndTime")
            val endTime = if (configEndTime <= 0) 22 else configEndTime
            val isInTimeWindow = startTime <= hour && hour < endTime
            // Any push is held while ForegroundTracker's hasResumed is true.
            val isAppNotResumed = !ForegroundTracker.getInstance().hasResumed
            val shouldDisplay: Boolean = if (isWorkStatePush) {
                (isPushEnabledByServer && isPushEnabledSetting && isInTimeWindow && isAppNotResumed)
            } else {
                val currentTimeMillis = System.currentTimeMillis()
                var appFirstStartTime = PreferenceUtils.getLong(0L, "Splash", "AppFirstStartTime")
                if (appFirstStartTime == 0L) {
                    appFirstStartTime = System.currentTimeMillis()
                    PreferenceUtils.putLong(appFirstStartTime, "Splash", "AppFirstStartTime")
                }
                // Blocks non-work-state pushes during the first two hours (7,200,000 ms) after the
                // recorded first start. Thirty minutes after first start, timeDiff is 1,800,000
                // and the push is held. If the start time was only just set here, timeDiff is zero
                // or negative and the block does not apply.
                val timeDiff = currentTimeMillis - appFirstStartTime
                (isPushEnabledByServer && isPushEnabledSetting &&
                        !(0 < timeDiff && timeDiff < 2 * 60 * 60 * 1000L) &&
                        isInTimeWindow && isAppNotResumed)
            }
            var shouldShow = false
            if (shouldDisplay) {
                // Read once and shared by all the type checks below.
                val highPriorityPush = AdManager.hasHighPriorityPush()
                // Each type adds its own gate. The work-state type passes unconditionally, and any
                // type not listed gives false, so no notification is posted.
                shouldShow = when (pushInfo.pushType) {
                    "PUSH_TYPE_CONTENT" -> !PushInfoParser.isLastPushToday() && !highPriorityPush
                    "PUSH_TYPE_WORK_STATE_CHANGED" -> true
                    "PUSH_TYPE_REMOTE" -> !highPriorityPush
                    "PUSH_TYPE_FUNCTION" -> {
                        var appFirstStartTime = PreferenceUtils.getLong(0L, "Splash", "AppFirstStartTime")
                        if (appFirstStartTime == 0L) {
                            appFirstStartTime = System.currentTimeMillis()
                            PreferenceUtils.putLong(appFirstStartTime, "Splash", "AppFirstStartTime")
                        }
                        // Repeats the FunctionPush selection rule, so a function push parsed from
                        // input data is held to the same first-day, once-a-day limit.
                        ScreenUtils.getDayDiff(System.currentTimeMillis(), appFirstStartTime) == 0
                                && ScreenUtils.getDayDiff(System.currentTimeMillis(), PreferenceUtils.getLong(0L, "Push", "LAST_FUNCTION_PUSH_TIME")) != 0
                                && !highPriorityPush
                    }
                    "PUSH_TYPE_PK_TOPIC_VOTE" -> ScreenUtils.getDayDiff(System.currentTimeMillis(), PreferenceUtils.getLong(0L, "Push", "LAST_TOPIC_VOTE_PUSH_TIME")) != 0 && !highPriorityPush
                    else -> false
                }
            }else{
                // PK work state changed push cache
                if (isWorkStatePush) {
                    // Saves the blocked work-state push as the bracketed byte list that the start
                    // of doWork parses back, so a later run without a push of its own can show it.
                    // This runs only when shouldDisplay fails; a work-state push never fails the
                    // next stage.
                    val inputData1 = pushInfoData
                    PreferenceUtils.putString("Push", "KEY_PK_WORK_STATE_CHANGED_CACHED_PUSH", Arrays.toString(Data.toByteArrayInternal(inputData1)))
                }
            }
            if (shouldShow) {
                when (pushInfo.pushType) {
                    "PUSH_TYPE_CONTENT", "PUSH_TYPE_FUNCTION", "PUSH_TYPE_PK_TOPIC_VOTE" -> {
                        // Counts local pushes per day. When the last local push was on the same
                        // day the counter goes up, for example from 2 to 3; otherwise it restarts
                        // at 1. The time is then updated so the next run compares against today.
                        val lastLocalPushTime = PreferenceUtils.getLong(0L, "Push", "LAST_LOCAL_PUSH_TIME")
                        if (ScreenUtils.getDayDiff(System.currentTimeMillis(), lastLocalPushTime) == 0) {
                            val localPushNum = PreferenceUtils.getInt(0, "Push", "KEY_LOCAL_PUSH_NUM") + 1
                            PreferenceUtils.putInt(localPushNum, "Push", "KEY_LOCAL_PUSH_NUM")
                        } else {
                            PreferenceUtils.putInt(1, "Push", "KEY_LOCAL_PUSH_NUM")
                        }
                        PreferenceUtils.putLong(System.currentTimeMillis(), "Push", "LAST_LOCAL_PUSH_TIME")
                    }
                }
                // Writes back the rotation index only now that the push is shown, so the next
                // content push for the same weekday moves on to the following entry.
                val contentPushDay = pushInfo.contentPushDayOfWeek
                if (contentPushDay != null) {
                    val contentPushIndex = pushInfo.contentPushDailyArrayIndex
                    if (contentPushIndex != null) {
                        PreferenceUtils.putInt(contentPushIndex, "ContentPushOpt", contentPushDay)
                    }
                }
                // These timestamps feed the same-day checks earlier in doWork, such as
                // LAST_FUNCTION_PUSH_TIME and LAST_TOPIC_VOTE_PUSH_TIME. A type not listed records
                // no time.
                when (pushInfo.pushType) {
                    "PUSH_TYPE_CONTENT" -> PreferenceUtils.putLong(System.currentTimeMillis(), "Push", "LAST_PUSH_TIME")
                    "PUSH_TYPE_PK" -> PreferenceUtils.putLong(System.currentTimeMillis(), "Push", "LAST_PK_DAILY_PUSH_TIME")
                    "PUSH_TYPE_FUNCTION" -> PreferenceUtils.putLong(System.currentTimeMillis(), "Push", "LAST_FUNCTION_PUSH_TIME")
                    "PUSH_TYPE_PK_TOPIC_VOTE" -> PreferenceUtils.putLong(System.currentTimeMillis(), "Push", "LAST_TOPIC_VOTE_PUSH_TIME")
                }
                val pushContext: Context = applicationContext
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt <= 33) {
                    PushNotifications.createNotificationChannel(pushContext)
                }
                PushNotifications.createNotificationChannel(pushContext)

                // Setup notification builder
                val notificationBuilder = NotificationCompat.Builder(pushContext, "PushNotification")
                notificationBuilder.setSmallIcon(R.drawable.ic_notification_small_icon)
                notificationBuilder.setPriority(2)
                // DEFAULT_ALL also sets FLAG_SHOW_LIGHTS.
                notificationBuilder.setDefaults(-1)
                notificationBuilder.setCustomContentView(PushNotifications.createRemoteViews(pushContext, pushInfo))
                notificationBuilder.setCustomBigContentView(PushNotifications.createRemoteViews(pushContext, pushInfo))
                // When EditorViewHolder reports an active session, the tap opens MainActivity
                // directly; otherwise it goes through SplashActivity.
                val intent = if (EditorViewHolder.hasActiveSessionStatic()) {
                    Intent(pushContext, MainActivity::class.java)
                } else {
                    Intent(pushContext, SplashActivity::class.java)
                }

                // These extras tell the launched activity that it was opened from a notification
                // and carry the push type, id and jump target.
                intent.putExtra("IS_NOTIFICATION", true)
                intent.putExtra("PUSH_TYPE", pushInfo.pushType)
                intent.putExtra("PUSH_ID", pushInfo.pushId)
                if ("PUSH_TYPE_CONTENT" == pushInfo.pushType && AvatarUtils.isContentPushOptEnabled()){
                    intent.putExtra("jumpTo", pushInfo.contentPushLinkTo)
                    intent.putExtra("jumpToDetail", pushInfo.contentPushLinkDetailsPrivaRio)
                }else {
                    intent.putExtra("jumpTo", pushInfo.jumpTo)
                }
                // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK
                // clears any existing task before the activity starts.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // The notification id doubles as the request code, so pushes with different ids
                // get distinct pending intents. On API 31 and later one more flag is combined in.
                val pendingIntent = PendingIntent.getActivity(
                    pushContext,
                    pushInfo.notificationId,
                    intent,
                    if (sdkInt >= 31) 67108864 or 134217728 else 134217728
                )
                notificationBuilder.setContentIntent(pendingIntent)
                notificationBuilder.setAutoCancel(true)

                val notificationManager = NotificationManagerCompat.from(pushContext)
                // Cancelling first removes any notification already posted under this id before
                // the new one is posted.
                notificationManager.cancel(pushInfo.notificationId)
                notificationManager.notify(pushInfo.notificationId, notificationBuilder.build())

                val pushType = pushInfo.pushType
                val fromRemote = pushInfo.remote
                val pushId = pushInfo.pushId
                // Every shown push logs push_show and Notification_Sent. The matching Show events
                // are logged only when the screen is on, so Sent covers every posted notification
                // and Show only those posted with the screen on.
                AnalyticsLogger.logEvent("push_show", "type", AppHelpers.mapPushType(pushType), "from", if (fromRemote) "server" else "local")
                val sentParams = arrayOf("type", AppHelpers.mapPushType(pushType), "from", if (fromRemote) "server" else "local", "Country", ScreenUtils.getCountryCode())
                mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Notification_Sent", *sentParams)
                AnalyticsLogger.logEvent("Notification_Sent", *sentParams)
                if (ScreenUtils.isScreenOn()) {
                    val showParams = arrayOf("type", AppHelpers.mapPushType(pushType), "from", if (fromRemote) "server" else "local", "Country", ScreenUtils.getCountryCode())
                    mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Notification_Show", *showParams)
                    AnalyticsLogger.logEvent("Notification_Show", *showParams)
                }
                when (pushType) {
                    "PUSH_TYPE_CONTENT" -> {
                        val remoteOrLocal = if (fromRemote) "server" else "local"
                        val parameters = AppHelpers.buildContentParams(pushId)
                        parameters["from"] = remoteOrLocal
                        AppHelpers.logEvent(parameters, "Notification_ContentPush_Sent")
                        if (ScreenUtils.isScreenOn()) {
                            AppHelpers.logEvent(parameters, "Notification_ContentPush_Show")
                        }
                        // Uses the device locale's country rather than ScreenUtils.getCountryCode.
                        // Only the ten listed codes get an extra event such as
                        // Notification_ContentPush_Sent_BR; any other country gets none.
                        val country = Locale.getDefault().country
                        val contains = when (country) {
                            "BR", "ES", "FR", "IN", "IT", "MX", "PH", "RU", "TR", "US" -> true
                            else -> false
                        }
                        if (contains) {
                            AppHelpers.logEvent(AppHelpers.buildContentParams(pushId), "Notification_ContentPush_Sent_$country")
                        }
                    }

                    "PUSH_TYPE_REMOTE" -> {
                        val contentParams = AppHelpers.buildContentParams(pushId)
                        contentParams["from"] = if (fromRemote) "server" else "local"
                        // Remote pushes log both a remote-show event and the daily sent event with
                        // the same parameter map.
                        AppHelpers.logEvent(contentParams, "App_Remote_Notification_Show")
                        AppHelpers.logEvent(contentParams, "Notification_Daily_Sent")
                        if (ScreenUtils.isScreenOn()) {
                            AppHelpers.logEvent(contentParams, "Notification_Daily_Show")
                        }
                    }
                    "PUSH_TYPE_WORK_STATE_CHANGED" -> {
                        val remoteOrLocal2 = if (fromRemote) "server" else "local"
                        // Work-state and topic vote pushes build their parameters with
                        // buildPushEvent, and content and function pushes with buildContentParams.
                        // Each map gets a from value of server or local before logging.
                        val pushParams = AppHelpers.buildPushEvent(pushId)
                        pushParams["from"] = remoteOrLocal2
                        AppHelpers.logEvent(pushParams, "Notification_PK_Work_State_Change_Sent")
                        if (ScreenUtils.isScreenOn()) {
                            AppHelpers.logEvent(pushParams, "Notification_PK_Work_State_Change_Show")
                        }
                    }
                    "PUSH_TYPE_PK" -> {
                        val remoteOrLocal3 = if (fromRemote) "server" else "local"
                        val pushParams1 = AppHelpers.buildPushParams(pushId)
                        pushParams1["from"] = remoteOrLocal3
                        AppHelpers.logEvent(pushParams1, "Notification_PK_Sent")
                        if (ScreenUtils.isScreenOn()) {
                            AppHelpers.logEvent(pushParams1, "Notification_PK_Show")
                        }
                    }
                    "PUSH_TYPE_FUNCTION" -> {
                        val remoteOrLocal4 = if (fromRemote) "server" else "local"
                        val contentParams1 = AppHelpers.buildContentParams(pushId)
                        contentParams1["from"] = remoteOrLocal4
                        AppHelpers.logEvent(contentParams1, "Notification_FunctionPush_Sent_DIY")
                        AppHelpers.logEvent(contentParams1, "Notification_FunctionPush_Sent")
                        if (ScreenUtils.isScreenOn()) {
                            AppHelpers.logEvent(contentParams1, "Notification_FunctionPush_Show")
                        }
                    }
                    "PUSH_TYPE_PK_TOPIC_VOTE" -> {
                        val remoteOrLocal5 = if (fromRemote) "server" else "local"
                        val topicParams = AppHelpers.buildPushEvent(pushId)
                        topicParams["from"] = remoteOrLocal5
                        AppHelpers.logEvent(topicParams,  "topicpush_sent")
                        // Topic vote events are logged twice, once plainly and once through
                        // logCountryEvent.
                        AppHelpers.logCountryEvent(topicParams,  "topicpush_sent")
                        if (ScreenUtils.isScreenOn()) {
                            AppHelpers.logEvent(topicParams, "topicpush_show")
                            AppHelpers.logCountryEvent(topicParams, "topicpush_show")
                        }
                    }
                }
            }
        }
        for (item in pushQueue) {
        }
        // Returns success on every path, including when no push was shown, so WorkManager does not
        // retry this run.
        return ListenableWorker.Result.success()
    }

    val pushQueue = ArrayList<PushInfo>(1)
}

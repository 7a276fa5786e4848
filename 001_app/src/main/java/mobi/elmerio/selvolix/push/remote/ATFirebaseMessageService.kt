/*
 * Receives data-only push messages, logs their arrival, reports it to the server and turns some of
 * them into local notifications. The service builds its own Hilt component on demand in
 * generatedComponent. In onCreate it takes the vote repository from the application's component,
 * before any message is handled. onMessageReceived ignores an empty data map; for the rest it logs
 * analytics and starts a background call whose result goes to a callback. It then either saves a
 * work id when the app is in the foreground or, when it is not, schedules a notification through
 * PushScheduler.
 */
package mobi.elmerio.selvolix.push.remote

import androidx.collection.ArrayMap
import app.di.BaseApplication
import app.avatar4.CalendarUtil
import app.avatar4.ScreenUtils
import app.clothes.ui2.DispatchLambda
import dagger.hilt.internal.GeneratedComponentManager
import app.selrodex.ForegroundTracker
import mobi.elmerio.selvolix.application.ATApplication
import app.prefs.PreferenceUtils
import app.push.PushInfo
import app.push.PushScheduler
import app.dispatch3.AnalyticsLogger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.hilt.android.internal.managers.ServiceComponentManager
import network.pk.PkVoteRepository
import java.util.Calendar

class ATFirebaseMessageService : FirebaseMessagingService(), GeneratedComponentManager<Any> {
    /**
     * Volatile, so a thread that sees a non-null value at the unlocked check also sees the fully
     * built manager.
     */
    @Volatile
    var componentManager: ServiceComponentManager? = null
    /**
     * Monitor used only by generatedComponent to serialize creation of the component manager.
     */
    val lock: Any = Any()
    /**
     * Makes onCreate do the repository lookup at most once per service instance.
     */
    var injected = false
    /**
     * Assigned in onCreate; reading it in onMessageReceived before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: PkVoteRepository


    /**
     * Double-checked locking: the first test skips the lock once the manager exists, and the
     * second test inside the lock stops two racing threads from each creating one, so every caller
     * gets the same manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Injection runs before super.onCreate, so the field is set before any later callback of this
     * service can read it.
     */
    override fun onCreate() {
        if (!injected) {
            injected = true
            // The application's stand-in for the generated singleton component holds the bindings.
            val appComponentImpl = (application as ATApplication).component
            repository = appComponentImpl.pkVoteRepositoryProvider.get() as PkVoteRepository
        }
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Every key read below may be absent, in which case the lookup gives null and that branch
        // is skipped or the field stays null.
        val data = remoteMessage.data as ArrayMap<String, String>
        // Check if message contains a data payload.
        if (data.isNotEmpty()) {
            //Analytics
            val bundle = arrayListOf<String>(
                "foreground",
                ForegroundTracker.getInstance().hasResumed.toString(),
                "hour",
                CalendarUtil.calendar.apply {
                    // The calendar is reset to now before the hour is read, so a time left on it
                    // by earlier use does not end up in the event.
                    timeInMillis = System.currentTimeMillis()
                }.get(Calendar.HOUR_OF_DAY).toString(),
                "Country",
                ScreenUtils.getCountry(),
                "type",
                getPushType(data)
            ).toTypedArray()
            // The array alternates keys and values, and the same array goes to both loggers; for
            // example, a pk push received at 21:05 in the background gives foreground false, hour
            // 21 and type work_state_change.
            mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Notification_Receive", *bundle)
            AnalyticsLogger.logEvent("Notification_Receive", *bundle)

            // Copied into a local so the coroutine captures this value rather than reading the
            // service's field later.
            val pkRepository = repository
            val callback = DispatchLambda(17, this, data)
            // The new scope is not tied to the service, so the request can still be running after
            // onMessageReceived returns.
            CoroutineScope(Dispatchers.Default).launch {
                // An empty token is sent as it is when none is stored.
                val token = PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")
                // Any exception from the request counts as not arrived, so a network failure still
                // reaches the callback, as false, instead of escaping the coroutine.
                val arrived = try {
                    pkRepository.mPkApi.notifyMessageArrived(token).isSuccessful
                } catch (e: Exception) {
                    false
                }
                callback(arrived)
            }
            data.toString()

            // In the foreground no notification is scheduled; a non-empty works_id from a pk push
            // is only saved under KEY_PK_WORK_ID in the Push preferences.
            if (ForegroundTracker.getInstance().hasResumed) {
                data["works_id"]?.run {
                    if (isNotEmpty() && "pk" == data["push_type"]) {
                        PreferenceUtils.putString("Push", "KEY_PK_WORK_ID", this)
                    }
                }
            } else {
                // Background path: a push_type other than topic, daily or pk, including a missing
                // one, schedules nothing.
                when (data["push_type"]) {
                    "topic" -> {
                        data["works_ids"]?.run {
                            // works_ids only gates the notification: it must be present and
                            // non-empty, but its value is not copied into the PushInfo.
                            if (isNotEmpty()) {
                                val info = PushInfo().apply {
                                    pushType = "PUSH_TYPE_PK_TOPIC_VOTE"
                                    pushId = data["push_id"] ?: ""
                                    notificationId = 102
                                    title = data["push_title"]
                                    message = data["push_content"]
                                    buttonText = data["button_text"]
                                    jumpTo = "Vote"
                                    photo1Url = data["url1"]
                                    photo2Url = data["url2"]
                                    remote = true
                                }
                                PushScheduler.schedulePush(BaseApplication.instance, info)
                            }
                        }
                    }

                    "daily" -> {
                        // A daily push schedules a remote PushInfo with an empty pushType and none
                        // of the payload's text.
                        PushScheduler.schedulePush(BaseApplication.instance, PushInfo().apply {
                            remote = true
                            pushType = ""
                        })
                    }

                    "pk" -> {
                        data["works_id"]?.run {
                            if (isNotEmpty()) {
                                val type = data["type"]
                                val section = data["section"]
                                val rank = data["rank"]
                                // Checked top to bottom. For example, win, final, rank 3 gives
                                // FinalRound3rd, while win in final with rank 11 matches no branch
                                // and gives an empty id. reject and report match whatever the
                                // section is.
                                val pushId =
                                    if ("reject" == type) "NotApproved"
                                    else if ("report" == type) "BeRemoved"
                                    else if ("win" == type && "preliminary" == section) "InRound2"
                                    else if ("win" == type && "rematch" == section) "InFinalRound"
                                    else if ("win" == type && "final" == section && "1" == rank) "FinalRoundWinner"
                                    else if ("win" == type && "final" == section && "2" == rank) "FinalRound2nd"
                                    else if ("win" == type && "final" == section && "3" == rank) "FinalRound3rd"
                                    else if ("win" == type && "final" == section && "4" == rank) "FinalRound4th"
                                    else if ("win" == type && "final" == section && "5" == rank) "FinalRound5th"
                                    else if ("win" == type && "final" == section && "6" == rank) "FinalRound6th"
                                    else if ("win" == type && "final" == section && "7" == rank) "FinalRound7th"
                                    else if ("win" == type && "final" == section && "8" == rank) "FinalRound8th"
                                    else if ("win" == type && "final" == section && "9" == rank) "FinalRound9th"
                                    else if ("win" == type && "final" == section && "10" == rank) "FinalRound10th"
                                    else if ("win" == type && "handy" == section) "HandyWin"
                                    else if ("lose" == type && "handy" == section) "HandyLose"
                                    else if ("lose" == type && "preliminary" == section) "Round1Out"
                                    else if ("lose" == type && "rematch" == section) "Round2Out"
                                    else if ("lose" == type && "final" == section) "FinalRoundOut"
                                    else ""

                                val info = PushInfo().apply {
                                    this.pushType = "PUSH_TYPE_WORK_STATE_CHANGED"
                                    this.pushId = pushId
                                    // The topic and pk notifications share id 102.
                                    notificationId = 102
                                    title = data["push_title"]
                                    message = data["push_content"]
                                    buttonText = data["button_text"]
                                    // A rejected work jumps to the url with the reject_ prefix;
                                    // every other case jumps to the work id.
                                    jumpTo = if ("reject" == data["type"])
                                        "reject_" + data["url"]
                                    else
                                        data["works_id"]
                                    iconBgUrl = data["url"]
                                    remote = true
                                }
                                PushScheduler.schedulePush(BaseApplication.instance, info)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only marks the token as not set in avatar_user_sp; the new token value s is not saved here.
     */
    override fun onNewToken(s: String) {
        PreferenceUtils.putBoolean("avatar_user_sp", "message_token_is_set", false)
    }

    companion object {
        const val ZERO = 0

        @JvmStatic
        fun getPushType(map: ArrayMap<String, String>): String {
            return when (map["push_type"]) {
                "pk" -> "work_state_change"
                "daily" -> "daily_remote"
                else -> ""
            }
        }
    }
}

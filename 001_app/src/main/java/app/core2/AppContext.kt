/*
 * Holds process-wide state: a weak reference to the application context and lazily created
 * identifiers kept in Prefs preferences. Each identifier getter first checks its cached field,
 * then the preferences. Only when both are empty does it generate a value and store it, so later
 * calls and later launches return the same one. Every getter that reaches preferences or the
 * package manager goes through appContext, which throws until appContextRef holds a live context.
 */
package app.core2

import android.content.Context
import java.lang.ref.WeakReference
import java.util.Date
import java.util.UUID


object AppContext {
    /**
     * This starts out holding null, so appContext throws until the reference is replaced with a
     * real context.
     */
    var appContextRef: WeakReference<Context?>? = WeakReference<Context?>(null)
    /**
     * Kept up to date by the mode 0 tracker in lifecycleCallbacks.
     */
    var startedCount: Int = 0

    /**
     * -1 means not yet loaded; stored values come from Random.nextInt(1000) and so fall in 0..999.
     */
    var userToken: Int = -1
    var appVersion: String = ""
    var userId: String = ""
    /**
     * This mode 0 instance must be registered with the Application for startedCount and the
     * foreground/background broadcasts to work.
     */
    val lifecycleCallbacks: ActivityLifecycleTracker = ActivityLifecycleTracker(0)

    val appContext: Context
        get() {
            val context1 = appContextRef!!.get()
            if (context1 == null) {
                throw Exception("SparkleApp is not initialized")
            } else {
                return context1
            }
        }

    /**
     * The value is not cached in memory. Each call reads preferences, and only the first call ever
     * writes, storing the current time formatted with Prefs.dateFormat.
     */
    val firstLaunchTime: String
        get() {
            val dateFormat = Prefs.dateFormat
            val preferences = Prefs.getPreferences(appContext)

            var launchTime = preferences.getString("FirstLaunchTime", null)
            if (launchTime == null) {
                launchTime = Prefs.dateFormat.format(Date())
                preferences.edit().putString("FirstLaunchTime", launchTime).apply()
            }
            return launchTime
        }

    val storedUserToken: Int
        get() {
            if (userToken == -1) {
                val dateFormat = Prefs.dateFormat
                val preferences = Prefs.getPreferences(appContext)

                userToken = preferences.getInt("UserToken", -1)
                // nextInt(1000) never returns -1, so the getInt default of -1 reliably means
                // nothing was stored.
                if (userToken == -1) {
                    userToken = kotlin.random.Random.nextInt(1000)
                    preferences.edit().putInt("UserToken", userToken).apply()
                }
            }
            return userToken
        }

    val appVersionName: String
        get() {
            // An empty string marks "not loaded", so the package manager is asked at most once per
            // process unless versionName comes back empty.
            if (appVersion.length == 0) {
                val context = appContext
                appVersion = context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                ).versionName
            }
            return appVersion
        }

    val storedUserId: String
        get() {
            if (userId.length == 0) {
                // The check is repeated inside the lock so two threads that both saw an empty
                // userId cannot each create and store a different UUID.
                synchronized(this) {
                    val dateFormat = Prefs.dateFormat
                    val preferences = Prefs.getPreferences(appContext)

                    userId = preferences.getString("key_user_id", "") ?: ""
                    if (userId.length == 0) {
                        userId = UUID.randomUUID().toString()
                        preferences.edit().putString("key_user_id", userId).apply()
                    }
                }
            }
            return userId
        }
}

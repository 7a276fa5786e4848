/*
 * Tracks activity lifecycle events in one of two modes chosen when the tracker is built. Mode 0
 * counts started activities in AppContext.startedCount and sends a broadcast limited to this
 * package: APP_ENTER_FOREGROUND when the count rises from 0 to 1, and APP_ENTER_BACKGROUND when it
 * falls back to 0. Any other mode keeps ActivityTracker's activity list and its weak reference to
 * the current activity. It also adds a headless LifecycleOwnerFragment to activities that expose
 * no lifecycle of their own. Callbacks fire only after the instance is registered with the
 * Application.
 */
package app.core2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistryOwner
import app.ads2.ActivityTracker
import java.lang.ref.WeakReference
import lifecycle.LifecycleOwnerFragment

/**
 * mode 0 selects foreground/background counting; every other value selects activity tracking, so
 * one tracker never does both.
 */
class ActivityLifecycleTracker(val mode: Int) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (mode) {
            0 -> AppContext.startedCount
            else -> {
                // Activities whose class name contains "elmerio" are only listed. All others may
                // get the lifecycle fragment.
                if (activity::class.java.name.contains("elmerio")) {
                    ActivityTracker.activities.add(activity)
                } else {
                    LifecycleOwnerFragment.count
                    // activities without their own lifecycle get a headless fragment that reports it
                    if (activity !is LifecycleOwner && activity !is LifecycleRegistryOwner) {
                        val fm = activity.fragmentManager
                        val tag = "mobi.elmerio.ads.LifecycleDispatcher.lifecycle_owner_fragment_tag"
                        // After a configuration change the fragment manager brings the fragment
                        // back under this tag, so the lookup ensures an activity gets it only
                        // once.
                        if (fm.findFragmentByTag(tag) == null) {
                            fm.beginTransaction().add(LifecycleOwnerFragment(), tag).commit()
                            // Running the pending transaction at once attaches the fragment before
                            // this callback returns, so a later lookup in the same pass already
                            // finds it.
                            fm.executePendingTransactions()
                        }
                    }

                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0 -> AppContext.startedCount
            else -> {
                // Removing here stops the list from holding activities that have been destroyed.
                ActivityTracker.activities.remove(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> AppContext.startedCount
            else -> {

            }
        }
    }

    /**
     * The weak reference lets a destroyed activity be collected; it is replaced on every resume
     * and never cleared on pause.
     */
    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> AppContext.startedCount
            else -> ActivityTracker.currentActivityRef = WeakReference<Activity?>(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            0 -> {
                AppContext.startedCount
                // The pre-increment makes only the 0 to 1 step broadcast. Going from activity A to
                // B starts B (count 2) before A stops (count 1), so no broadcast fires between
                // them.
                if (++AppContext.startedCount == 1) {
                    val context = AppContext.appContext
                    val intent = Intent("APP_ENTER_FOREGROUND")
                    // setPackage limits delivery to receivers inside this app.
                    intent.setPackage(context!!.packageName)
                    activity.applicationContext.sendBroadcast(intent)
                }
            }
            else -> {}
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            0 -> {
                AppContext.startedCount
                // The mirror of the start check: only the stop that takes the count from 1 to 0
                // reports the background state.
                if (--AppContext.startedCount == 0) {
                    val context = AppContext.appContext
                    val intent = Intent("APP_ENTER_BACKGROUND")
                    intent.setPackage(context!!.packageName)
                    activity.applicationContext.sendBroadcast(intent)
                }
            }
            else -> {}
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }
}

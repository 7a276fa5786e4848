/*
 * One class that takes on several roles, chosen by its constructor, reusing target, delegate and
 * paused differently in each. Built with an int other than 4, it tracks image requests: target is
 * a weakly keyed set of tracked requests, delegate a strong set of requests held back while
 * paused, and removeRequest and clearRequests keep both in step. Built from a fragment and uuid,
 * it acts as a rename callback in which paused picks whether onRenamed or onDismiss does the work.
 * The context constructor builds the lazily created instance returned by getInstance.
 */
package R

import android.content.Context
import android.graphics.PointF
import android.os.Build
import android.util.SparseArray
import android.view.View
import app.adbanner.BannerAdHelper
import app.ads4.AdConfigProvider
import app.admeta.InterstitialCallback
import app.ads.AdManager
import app.avatar.render.EventBus
import app.avatar4.SaveStartedEvent
import app.avatar5.AvatarNames
import app.avatar5.ItemSaver
import app.coin.price.CoinViewModel
import com.bumptech.glide.util.Util as SnapshotUtils
import app.core.AppUtils
import app.core.ItemActionListener
import app.di.ActionRunnable
import app.dispatch2.ComponentHost
import app.gallery2.GalleryFragment
import app.scroll.ScrollChecks
import app.sticker.ui.AvatarRepository
import java.util.Collections
import java.util.WeakHashMap
import com.bumptech.glide.request.Request as ImageRequest
import state.SelectionState

class RequestTracker : ItemSaver {

    // Selects the role of this instance; each constructor sets its own kind.
    val kind: Int
    @JvmField
    var target: Any? = null
    @JvmField
    var delegate: Any? = null
    @JvmField
    var paused: Boolean = false

    constructor(context: Context) {
        kind = 0

        delegate = HashSet<Any>()
        val supplier = ItemActionListener(context, 14)
        val selectionState = SelectionState(supplier)
        val requestListener = TrackerConnectivityListener(this)
        // Both hosts get the same selection state and a listener pointing back at this tracker;
        // only the host class depends on the platform version.
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ComponentHost(selectionState, requestListener)
        } else {
            BannerAdHelper(context, selectionState, requestListener)
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 4 leaves target and delegate null, and removeRequest and clearRequests cast
            // them to sets, so those methods need one of the other kinds.
            4 -> { /* no-op init */
            }

            else -> {
                // A weak-keyed set lets a tracked request drop out once nothing else references
                // it, while delegate keeps strong references to the paused ones.
                target = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
                delegate = HashSet<Any>()
            }
        }
    }

    constructor(fragment: GalleryFragment, uuid: String, startOnPause: Boolean) {
        this.kind = 3
        this.paused = startOnPause
        target = fragment
        delegate = uuid
    }

    constructor(delegate: Function1<*, *>) {
        kind = 1
        this.delegate = delegate
        target = SparseArray<Any>()
    }

    fun canScrollForward(view: View): Boolean {
        // A tracker stored in delegate answers first; with delegate null the check goes to
        // ScrollChecks with target read as a point, and only the forward check passes paused.
        val rt = this.delegate as RequestTracker?
        return rt?.canScrollForward(view)
            ?: ScrollChecks.canScrollForward(view, this.target as PointF, paused)
    }

    fun canScrollBackward(view: View): Boolean {
        val rt = this.delegate as RequestTracker?
        return rt?.canScrollBackward(view)
            ?: ScrollChecks.canScrollBackward(view, this.target as PointF)
    }

    fun removeRequest(request: ImageRequest?): Boolean {
        if (request == null) return true
        @Suppress("UNCHECKED_CAST")
        val removed = (target as MutableSet<Any?>).remove(request)
        @Suppress("UNCHECKED_CAST")
        val removedPending = (this.delegate as HashSet<Any?>).remove(request)
        // Both removals run before the results are combined, so a request found in both sets
        // leaves both.
        val cleared = removed || removedPending
        if (cleared) {
            request.clear()
        }
        return cleared
    }

    fun clearRequests() {
        @Suppress("UNCHECKED_CAST")
        val pending = SnapshotUtils.getSnapshot(target as Set<ImageRequest>)
        for (request in pending) {
            if (!request.isComplete && !request.isCleared) {
                request.clear()
                // Each request that is neither complete nor cleared is cleared and then restarted
                // at once, or parked in the pending set while paused; finished or cleared requests
                // are skipped.
                if (!paused) {
                    request.begin()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (delegate as HashSet<Any?>).add(request)
                }
            }
        }
    }

    override fun onRenamed(uuid: String, newName: String) {
        if (AvatarNames.getAvatarName(uuid) != newName) {
            AvatarNames.setAvatarName(uuid, newName)
            EventBus.post(ActionRunnable(14))
            if (!paused) {
                val fragment = target as GalleryFragment
                if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
                    val adManager = AdManager.INSTANCE_NATIVE
                    val adMeta = AdConfigProvider.getAdMeta()
                    val adEnabled = app.ads2.AdManager.enabled
                    val isReady = app.ads2.AdManager.isAdReady(adMeta.placement)
                    AppUtils.reportDrataZa("App_RenameAvatar_Interstitial", isReady)
                    // With no ad ready for the placement, it asks for a refresh instead of showing
                    // one; readiness is reported in both cases.
                    if (!isReady) {
                        AdManager.refreshInterstitial()
                    } else {
                        adManager.loadAd(
                            fragment.viewLifecycleOwner,
                            "App_RenameAvatar_Interstitial",
                            null,
                            InterstitialCallback()
                        )
                    }
                }
            }
        }
    }

    override fun onDismiss() {
        if (paused) {
            val name = AvatarRepository.getInstance().getSelectedAvatar().uuid
            // Only when this instance's uuid is the selected avatar does it end renaming and post
            // the save-started event.
            if ((delegate as String?) == name) {
                val fragment = target as GalleryFragment
                fragment.isRenaming = false
                fragment.getGalleryViewModel().saveStartedEvent.post(SaveStartedEvent(Unit))
            }
        }
    }

    override fun toString(): String {
        return if (kind == 2) {
            "${super.toString()}{numRequests=${(target as Set<*>).size}, isPaused=$paused}"
        } else super.toString()
    }

    companion object {
        @Volatile
        var instance: RequestTracker? = null

        @JvmStatic
        fun getInstance(context: Context): RequestTracker? {
            if (instance == null) {
                synchronized(RequestTracker::class.java) {
                    if (instance == null) {
                        // The application context keeps the singleton from holding an activity;
                        // the volatile field plus the second null check inside the lock give one
                        // instance under concurrent first calls.
                        instance = RequestTracker(context.applicationContext)
                    }
                }
            }
            return instance
        }
    }
}

// AvatarRepository's selected avatar is a static lookup; onDismiss reads it through the instance
private fun AvatarRepository.getSelectedAvatar() = AvatarRepository.getSelectedAvatar()

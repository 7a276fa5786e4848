/*
 * Runs one of two jobs, picked by the mode each public constructor sets. Mode 0 loads a whole
 * avatar: while the view is alive it finds the template, collects its units, asks the view's
 * screen to disable its action button and passes the prepared requests to the resource loader,
 * with a sticker page controller as the completion. Mode 1 starts an SDK on the shared listener
 * instance and reports the outcome to the provider carried by the pose entry.
 */
package avatarloader

import android.app.Application
import android.net.Uri
import app.action.ActionInfo
import app.avatar.PoseEntry
import app.avatar.render.AvatarUtils
import app.avatar.render.EventBus
import app.clothes2.ClothesSelectionState
import app.clothes2.UnitSelection
import app.avatar3.AvatarUnitState
import cache.ServiceHolder as ViewHolderBinding
import app.util7.ChallengeSelectionListener
import mobi.elmerio.selvolix.avatar.view.AvatarView
import java.lang.ref.WeakReference
import sato.ResourceLoader
import app.ads.util.MainThreadUtils
import life.enerjoy.testsolution.TestSolutionProvider
import app.livedata.ServiceBundle
import cache.ServiceCache
import component.ComponentService
import app.sticker.ui.StickerPageController
import model.AvatarTemplate

/**
 * The fields are untyped because the two modes store different things in them; run casts them back
 * per mode, so a mode must always match the constructor that filled them.
 */
class AvatarLoadTask private constructor(
    val mode: Int,
    val avatarInfo: Any?,
    val data: Any?,
    val callback: Any?,
    val viewRef: Any?
) : Runnable {

    /**
     * Mode 1 puts the listener instance in avatarInfo, the application in data, the action info in
     * callback and the pose entry, possibly null, in viewRef.
     */
    constructor(application: Application, actionInfo: ActionInfo, poseEntry: PoseEntry?) :
            this(1, ChallengeSelectionListener.instance, application, actionInfo, poseEntry)

    /**
     * Mode 0 wraps the view in a weak reference so a queued load does not hold it.
     */
    constructor(avatarView: AvatarView, avatarInfo: ClothesSelectionState, data: ServiceBundle, callback: () -> Unit) :
            this(0, avatarInfo, data, callback, WeakReference(avatarView))

    override fun run() {
        when (mode) {
            0 -> {
                // A cleared reference skips the whole load without any report.
                val view: AvatarView? = (viewRef as? WeakReference<*>)?.get() as? AvatarView
                view?.let {
                    val info = avatarInfo as ClothesSelectionState
                    val bundle = data as ServiceBundle
                    val template: AvatarTemplate? = AvatarUtils.findTemplate(info.hasChanges, bundle.dispatcher)
                    template?.let { found ->
                        val units: ArrayList<AvatarUnitState>? = AvatarUtils.collectUnits(info, found, bundle.clock)
                        units?.let {
                            val ref = view.activityRef
                            // The action button is disabled on the main thread before loading
                            // begins; a view with no listener skips this step.
                            ref?.let { MainThreadUtils.runOnMainThread(AvatarUiTask(it, 1)) }
                            val requests = ResourceLoader.prepare(units)
                            ResourceLoader.load(requests, bundle.clock, null, StickerPageController(15, this, units, requests))
                        }
                    }
                }
            }
            else -> {
                System.currentTimeMillis()
                // The SDK's start: once its services are set up the provider is ready (state 3) and
                // reports its init as done; a start that throws (the cast check below) is reported as
                // init_failed instead.
                try {
                    with (avatarInfo as ChallengeSelectionListener) {
                        // A new holder is built on every start and replaces the one kept for the
                        // process.
                        binding = ViewHolderBinding(8)
                        val holder = binding as ViewHolderBinding
                        val application = data as Application
                        synchronized(holder.secondary) {
                            val cache = holder.primary as ServiceCache
                            if (cache.initialize(application, cache) &&
                                (holder.primary as ServiceCache).getService(ComponentService::class.java) != null
                            ) {
                                throw ClassCastException()
                            }
                        }
                    }
                    (viewRef as PoseEntry?)?.let {
                        (it.target as TestSolutionProvider).state = 3
                        (it.target as TestSolutionProvider).notifySuccess(it.payload as Uri)
                    }
                } catch (e: ClassCastException) {
                    (viewRef as PoseEntry?)?.let {
                        (it.target as TestSolutionProvider).state = 4
                        (it.target as TestSolutionProvider).notifyFailure(it.payload as Uri, 3, "init_failed")
                    }
                }
                System.currentTimeMillis()
            }
        }
    }

}

// The avatar view's screen (its listener) under the name the load task uses.
private val AvatarView.activityRef get() = listener
// The SDK's start holder, kept once per process beside the shared listener instance.
@Volatile
private var startHolder: Any? = null
/**
 * Reads and writes that single field, whatever listener instance it is called on.
 */
private var ChallengeSelectionListener.binding: Any?
    get() = startHolder
    set(value) { startHolder = value }

package app.animation2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.clothes2.ClothesSelectionState
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.camera.multiface.FaceRectView
import mobi.elmerio.selvolix.camera.multiface.FaceSelectorView
import mobi.elmerio.selvolix.camera.multiface.FacialMultiAllPreviewActivity

/** One detected face of the multi-face preview: the avatar made from it, once there is one. */
class FaceRectInfo {
    @JvmField
    var avatar: ClothesSelectionState? = null
}

/** A screen that gets a view pair for every detected face (ExpandablePanel). */
interface FaceBindListener {
    fun onFaceLayoutReady()

    fun bindFaceViews(index: Int, selectorView: FaceSelectorView, rectView: FaceRectView)
}

/** Told when a face's avatar has been made and drawn (BindingCallback.onBitmapReady). */
interface FaceLoadListener {
    fun onAvatarLoaded(info: ClothesSelectionState, position: Int)
}

/** Sort key of a finished avatar: kind 0 its face's position, kind 1 its creation time. */
class FacePreviewSortKey(@JvmField val activity: FacialMultiAllPreviewActivity, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> activity.positionOf(value)
        else -> (value as ClothesSelectionState).createdAt
    }
}

/**
 * Asks whether to add the finished avatars when some faces have none yet: cancel closes it
 * (PreviewActionRunnable action 0), confirm also tells the listener (onAlertConfirm).
 */
class ConfirmDialogFragment : DialogFragment() {
    @JvmField
    var onAlertBtnClickListener: Any? = null

    /** The preview screen sets itself as listener under this name. */
    var listener: Any?
        get() = onAlertBtnClickListener
        set(value) { onAlertBtnClickListener = value }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.multi_face_unfinished)
            .setPositiveButton(android.R.string.ok) { _, _ -> PreviewActionRunnable(this, 1)() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> PreviewActionRunnable(this, 0)() }
            .create()

    fun closeDialog() = dismissAllowingStateLoss()

    fun show(manager: FragmentManager) = show(manager, "ConfirmDialogFragment")
}

/** The preview's confirm dialog under the name PreviewActionRunnable uses. */
typealias ClothesImageLoader = ConfirmDialogFragment

// The multi-face dialog's names for the main view model's pending flag and its new-avatar event
// (whether to offer renaming the single new avatar).
var app.avatar.listener.AvatarViewModel.activeTaskIsQueued: Boolean
    get() = pending
    set(value) { pending = value }
val app.avatar.listener.AvatarViewModel.newAvatarEvent get() = avatarEvent

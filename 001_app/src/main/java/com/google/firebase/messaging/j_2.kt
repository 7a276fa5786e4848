package com.google.firebase.messaging

import androidx.fragment.app.Fragment

/**
 * The app's merged runnable under a shrunk name in Firebase's package (not a Firebase class).
 * Kind 20: a page's show task (task) as a pending action of the page, run only while the page is
 * shown. The other callers' kinds take other targets and are theirs to add.
 */
class j_2(@JvmField val kind: Int, @JvmField val page: Fragment?, @JvmField val task: Runnable) : Runnable {
    /** Kind 26: gives a view new layout params when run (CameraPreview's widened preview). */
    constructor(kind: Int, view: android.view.View, params: android.view.ViewGroup.LayoutParams) :
        this(kind, null, Runnable { view.layoutParams = params })

    /** Kind 15: hands the loaded sticker lists to their callback (PrivaRioLoader 0). */
    constructor(kind: Int, callback: common.StickerLoadCallback, result: app.privario.StickerListResult) :
        this(kind, null, Runnable { callback.onStickersLoaded(result) })

    /** Kind 27: the face-photo load chain's avatar, handed to its callback (FaceDetectCallback). */
    constructor(callback: app.privario.LoadCallback, avatar: app.clothes2.ClothesSelectionState, config: app.model2.ConfigHolder) :
        this(27, null, Runnable { callback.finishDelete(avatar) })

    override fun run() {
        when (kind) {
            15, 27 -> task.run()
            20 -> if (page!!.isAdded && !page.isHidden) task.run()
            26 -> task.run()
        }
    }
}

package generation

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.avatar.assets.UiDelegateHolder
import app.bridge.MultiHandler
import app.clothes2.ClothesSelectionState
import app.executors.ExecutorHolder
import app.model2.ConfigHolder
import app.privario.EditorViewHolder
import app.privario.FaceCallback
import app.privario.LoadCallback
import avatar.AvatarCallback
import network.upload.FormPart
import network.upload.UploadCallback
import network.upload.UploadClient
import java.io.File

/**
 * Turns the face photo in file into an avatar for the view that handler holds (a MultiHandler over
 * a FaceAvatarView), the way the one-face camera page does (FacialRecognizeActivity with
 * ComponentHost): the photo goes to the face service, and the avatar of the page's gender is built
 * from the features it answers. The result goes to callback on the main thread.
 */
class AvatarTask(@JvmField val activity: Activity, @JvmField val file: File, @JvmField val handler: Any?) : UploadCallback, LoadCallback {
    @JvmField
    val callback: AvatarCallback = MultiHandler(this, null)
    private val main = Handler(Looper.getMainLooper())

    fun start() {
        UploadClient.getInstance().postMultipart(System.getProperty("selvolix.face.url", "https://faceservice.example/face/detect"),
            arrayListOf(FormPart(file, file.name)), this)
    }

    override fun onSuccess(response: String) {
        val isBoy = activity.intent.getBooleanExtra("is_boy_gender", false)
        // The load chain runs on the editor's worker, from the face config of the editor's current tab.
        ExecutorHolder.background.execute {
            val config = (EditorViewHolder.getInstance().root as UiDelegateHolder).currentTab.loadAll() as ConfigHolder? ?: ConfigHolder()
            FaceCallback(EditorViewHolder.getInstance(), isBoy, response, this).onSuccess(config)
        }
    }

    override fun onError(code: Int, message: String?) {
        main.post { callback.onAvatarFailed() }
    }

    /** The avatar built from the features. */
    override fun finishDelete(clothesSelectionState: ClothesSelectionState?) {
        main.post { if (clothesSelectionState != null) callback.onAvatarReady(clothesSelectionState) else callback.onAvatarFailed() }
    }

    /** The features could not be turned into an avatar. */
    override fun cancelDelete() {
        main.post { callback.onAvatarFailed() }
    }
}

/*
 * Supplies the share and save behaviour for one DIY sticker built from an avatar's clothes state
 * and a stored record. Saving is always allowed, the price is a fixed PriceInfo, and most
 * lifecycle hooks do nothing. The output path is the avatar's destination directory plus the
 * record's uuid with a .png extension. bindImage loads that same path into the progress card's
 * badge, then marks the view model as saving and emits a PNG save-started event.
 */
package app.zalbetec.save

import app.sticker.SaveType
import app.sticker.ShareViewModel

import app.share.ShareTarget

import app.databinding.CardProgressBinding

import app.avatar4.Event as SaveStartedEvent

import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide

import app.avatar.render.AvatarUtils

import app.clothes2.ClothesSelectionState
import app.coin.price.PriceInfo
import app.selrodex.GlideRequestManager
import sharedelegate.StickerShareDelegate
import app.sticker.source.ZalbeTecImageSource

import java.io.File

import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo

class ZalbeTecSaveTask(
    private val avatarInfo: ClothesSelectionState,
    private val zalbeTecInfo: ZalbeTecDbInfo
) :
    StickerShareDelegate {
    override val canSave: Boolean
        get() = true

    /**
     * Created once per task; getSaveOptions returns this same instance on every call.
     */
    private val saveOptions = PriceInfo(0, 0, false, false)

    override fun getSaveOptions(): PriceInfo {
        return saveOptions
    }

    /**
     * These non-override hooks take no action, so callers may invoke them in any order.
     */
    fun onSaveRequested(request: Any?) {}

    override fun onSaveStarted(saveType: SaveType) {}

    fun onSaveFinished() {}

    fun onSaveCancelled() {}

    /** A DIY sticker is free: there is nothing to redeem. */
    override fun redeem() {}

    override fun onShareShown() {}

    /** A DIY sticker is a still image. */
    override fun isStatic(): Boolean = true

    override fun selectShareTarget(target: ShareTarget) {}

    /**
     * Must build the same path as the one passed to ZalbeTecImageSource in bindImage, or the
     * saved file and the previewed image would differ.
     */
    override fun getFilePath(saveType: SaveType): String {
        val saveDir = AvatarUtils.getDstDir(avatarInfo)
        // The name depends only on uuid, not on saveType: uuid "ab12" always gives
        // <dstDir>/ab12.png, so every save type for the same record points at one file.
        val file = File(saveDir, "${zalbeTecInfo.uuid}.png")
        return file.absolutePath
    }

    override fun bindImage(binding: CardProgressBinding, owner: LifecycleOwner?, viewModel: ShareViewModel) {
        val badge = binding.badge
        // Glide.with(view) ties the load to that view's lifecycle host. The cast expects the app's
        // GlideRequestManager type and throws ClassCastException otherwise.
        val glide = Glide.with(badge) as GlideRequestManager
        val src =
            ZalbeTecImageSource(
                avatarInfo,
                zalbeTecInfo,
                File(AvatarUtils.getDstDir(avatarInfo), "${zalbeTecInfo.uuid}.png").absolutePath
            )
        glide.load(src).into(badge)
        // isSaving is set before the event is emitted, so observers reacting to saveEvent already
        // see it as true.
        viewModel.isSaving = true
        viewModel.saveEvent.setValue(SaveStartedEvent(SaveType.PNG))
    }
}

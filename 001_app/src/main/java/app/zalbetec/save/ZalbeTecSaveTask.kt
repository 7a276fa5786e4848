package app.zalbetec.save

import app.sticker.SaveType
import app.sticker.ShareViewModel

import app.share.ShareTarget

import app.databinding.CardProgressBinding

import app.core.SaveStartedEvent

import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide

import app.avatar.render.AvatarUtils

import app.clothes2.ClothesSelectionState
import app.coin.price.PriceInfo
import app.selrodex.GlideRequestManager
import app.savepanel.SaveRequest
import app.sticker.source.ZalbeTecImageSource

import java.io.File

import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo
import mobi.elmerio.selvolix.sticker.list.NativeAdHelper

class ZalbeTecSaveTask(
    private val avatarInfo: ClothesSelectionState,
    private val zalbeTecInfo: ZalbeTecDbInfo
) :
    ImageSaveTarget {
    override val canSave: Boolean
        get() = true

    /**
     * A single shared instance is returned for every call to getSaveOptions.
     */
    private val saveOptions = PriceInfo(0, 0, false, false)

    override fun getSaveOptions(): PriceInfo {
        return saveOptions
    }

    override fun onSaveRequested(request: SaveRequest?) {}

    override fun onSaveStarted(saveType: SaveType) {}

    override fun onSaveFinished() {}

    override fun onSaveCancelled() {}

    /**
     * Must build the same path as the one passed to ZalbeTecImageSource in bindImage, or the
     * saved file and the previewed image would differ.
     */
    override fun getFilePath(saveType: SaveType): String {
        val saveDir = AvatarUtils.getDstDir(avatarInfo)
        val file = File(saveDir, "${zalbeTecInfo.uuid}.png")
        return file.absolutePath
    }

    override fun bindImage(binding: CardProgressBinding, owner: LifecycleOwner?, viewModel: ShareViewModel, nativeAdHelper: NativeAdHelper?) {
        val badge = binding.badge
        val glide = Glide.with(badge) as GlideRequestManager
        val src =
            ZalbeTecImageSource(
                avatarInfo,
                zalbeTecInfo,
                File(AvatarUtils.getDstDir(avatarInfo), "${zalbeTecInfo.uuid}.png").absolutePath
            )
        // Glide is tied to the badge view, so the request follows that view's lifecycle.
        glide.load(src).into(badge)
        // isSaving is set before the start event is posted, so observers of the event already see
        // the saving state.
        viewModel.isSaving = true
        viewModel.saveEvent.l(SaveStartedEvent(ShareTarget))
    }
}

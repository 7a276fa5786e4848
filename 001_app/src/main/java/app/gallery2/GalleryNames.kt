package app.gallery2

import android.widget.FrameLayout
import app.ads.AdManager
import app.ads.nativead.AdLoader
import app.ads4.AdConfigProvider
import app.avatar4.Event
import app.avatar5.AvatarGalleryDataInfo
import app.avatar5.AvatarViewModel
import app.coin.price.CoinViewModel
import app.databinding.RecyclerBinding

// Names the gallery sheet calls, joined to the classes that do the job.

val GalleryFragment.galleryViewModel: AvatarViewModel get() = getGalleryViewModel()

val RecyclerBinding.adContainer: FrameLayout get() = container

fun CoinViewModel.isAdEnabled() = canShowAds()

fun AdConfigProvider.Companion.getNativeAdConfig() = nativeAdPlacement

fun AdConfigProvider.Companion.getNativeAdPlacement() = nativeAdPlacement

fun AdLoader.Companion.isAdReady(adUnitId: String) = app.ads2.AdManager.isAdReady(adUnitId)

/** Destroys the native ad that the sheet's container shows. */
fun AdManager.destroyAd() = destroyAd(AdConfigProvider.nativeAdPlacement)

// The gallery sheet's names for the avatar model's flags and events; each event goes to the
// AvatarGalleryHandler case that handles its payload.
var AvatarViewModel.isCreateOneAvatar: Boolean
    get() = purchasePending
    set(value) { purchasePending = value }
val AvatarViewModel.avatarAction get() = actionState
val AvatarViewModel.galleryState get() = galleryRows
val AvatarViewModel.avatarList get() = avatars
val AvatarViewModel.renameAvatarEvent get() = countState
val AvatarViewModel.selectAvatarEvent get() = buyPrompt
val AvatarViewModel.editAvatarEvent get() = locked
val AvatarViewModel.deleteAvatarEvent get() = pickedSource as androidx.lifecycle.LiveData<Event<AvatarGalleryDataInfo>>
val AvatarViewModel.createAvatarEvent get() = delete
val AvatarViewModel.unlockAvatarEvent get() = unlockRequest
val AvatarViewModel.shareAvatarEvent get() = purchase
val AvatarViewModel.dismissEvent get() = renameRequest
val AvatarViewModel.messageEvent get() = buyRequest

fun app.sticker.ui.AvatarRepository.getAvatar(uuid: String) = app.sticker.ui.AvatarRepository.getAvatar(uuid)

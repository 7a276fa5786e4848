/*
 * Turns avatar-banner callbacks into fragment actions: each instance holds the fragment and a
 * fixed kind, and invoke casts its argument for that kind, then opens the detail screen, a dialog,
 * the creation activity, a scroll or a deletion. Several branches pass further callbacks on, so
 * control returns here or to sibling handlers: kind 8 gives an unlock dialog a kind-7 instance of
 * this class, while the purchase, options and delete paths hand over PoseEntry, ItemActionListener
 * and ViewBindingHolder objects. Activities start through the companion helper, and two private
 * extensions at the end supply the names callback and showPurchase.
 */
package avatar.banner

import app.avatar.PoseEntry
import app.avatar.ViewBindingHolder
import app.avatar4.Event
import common.FeatureFlags
import app.avatar5.AvatarGalleryDataInfo
import app.avatar5.CoinPurchaseDialog
import app.core.ItemActionListener
import app.issue.IssueBridge
import app.avatar.render.AvatarUtils
import app.mainpage.AvatarLimitDialog
import app.mainpage.AvatarUnlockDialog
import navigation.AvatarActions
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.safedk.android.utils.Logger
import app.config.BundleUtils
import app.collect.MapUtils
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.avatargallery.avatarbanner.AvatarBannerFragment

/**
 * kind picks the action and fixes what invoke expects: an AvatarGalleryDataInfo, Pair, Triple, Number,
 * Boolean or Unit. A mismatched argument throws ClassCastException.
 */
class AvatarBannerClickHandler(val fragment: AvatarBannerFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        var source: String
        when (kind) {
            0 -> {
                (any as AvatarGalleryDataInfo).let {
                    source = fragment.source
                    // Maps the fragment source to a label: "Privario" becomes "Photo", any other
                    // unknown source becomes "".
                    source = if (source == "Sticker")
                        "Sticker"
                    else
                        if (source == "Privario")
                            "Photo"
                        else
                            ""
                    // The false flag and mapped label mark a tap on an existing avatar, while kind
                    // 3 passes true with the fixed label AvatarCreation instead. Example: source
                    // Sticker opens the detail with Sticker.
                    AvatarBannerFragment.openAvatarDetail(fragment, it.uuid, false, source)
                }

            }
            1 -> {
                (any as AvatarGalleryDataInfo).let {
                    // The cast still checks the argument, though only the helper's close hook
                    // runs; with no helper nothing happens.
                    fragment.bannerHelper?.onClose()
                }

            }
            2 -> {
                (any as Pair<*, *>).let {
                    // The Pair is (String, Number); going through Number lets an Int or a Long
                    // second value both become a Long.
                    fragment.faceLive.value.selectFace((it.second as Number).toLong(), it.first as String)
                }

            }
            3 -> {
                (any as Triple<*, *, *>).let {
                    // Triple is (AvatarGalleryDataInfo, Boolean, origin); detail opens only on success and
                    // only if origin equals the helper's current source.
                    val (avatarInfo, isSuccess, origin) = it
                    if (isSuccess as Boolean) {
                        val currentSource = fragment.bannerHelper?.currentSource
                        // If bannerHelper is null, currentSource is null and the detail opens only
                        // for a null origin.
                        if (origin == currentSource)
                            AvatarBannerFragment.openAvatarDetail(fragment, (avatarInfo as AvatarGalleryDataInfo).uuid, true, "AvatarCreation")
                    }
                }

            }
            4 -> {
                (any as Number).toInt().let {
                    // Jumps to the index without animation, unlike the smooth scroll in
                    // EnsureVisibleRunnable.
                    fragment.binding.recyclerView.scrollToPosition(it)
                }

            }
            5 -> {
                // The Unit casts only assert the argument; a non-Unit value throws before any
                // action runs.
                any as Unit
                val avatarBannerFragment = fragment
                avatarBannerFragment.bannerHelper?.onShowLimit()
                // The limit dialog receives the raw source string under origin, not a mapped label
                // or code.
                val bundle = BundleUtils.createBundle("origin", avatarBannerFragment.source)
                val dialog = AvatarLimitDialog()
                dialog.arguments = bundle
                dialog.show(avatarBannerFragment.childFragmentManager, "AvatarLimitDialog")
            }
            6 -> {
                any as Unit
                fragment.bannerHelper?.onShowLimit()
                // Numeric origin codes for avatar creation: Sticker 2, Privario 4, otherwise 0.
                val origin = fragment.source.let {
                    when (it) {
                        "Sticker" -> 2
                        "Privario" -> 4
                        else -> 0
                    }
                }
                // With the bridge disabled the group stays TestGroup1; otherwise
                // remoteConfigFetched is set before the remote value, which defaults to
                // TestGroup1, is read.
                var testGroup = "TestGroup1"
                if (IssueBridge.enabled) {
                    AvatarUtils.remoteConfigFetched = true
                    testGroup = IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                }
                // Example: TestGroup7 with the feature flag off still gives false, so both
                // conditions must hold.
                val isGroupSeven = testGroup == "TestGroup7" && FeatureFlags.isEnabled()
                // Request code 100 separates creation results from the 101 used by the
                // create-from-avatar and edit branches.
                AvatarActions.startAvatarCreation(fragment, 100, false, origin, isGroupSeven)
            }
            7 -> {
                // Reached from the unlock dialog set up in kind 8; true posts the selected avatar
                // as a buy prompt event, and false does nothing.
                if (any as Boolean) {
                    fragment.avatarViewModel.buyPrompt.value = Event(fragment.avatarViewModel.selectedAvatar)
                }
            }
            8 -> {
                any as Unit
                val callback = AvatarBannerClickHandler(fragment, 7)
                val dialog2 = AvatarUnlockDialog()
                dialog2.callback = callback
                dialog2.show(fragment.childFragmentManager, "AvatarUnlockDialog")
            }
            9 -> {
                delete(fragment, any as AvatarGalleryDataInfo)
            }
            10 -> {
                (any as AvatarGalleryDataInfo).let {
                    val purchaseAvatarDialog = CoinPurchaseDialog()
                    purchaseAvatarDialog.arguments = BundleUtils.createBundle("KEY_UUID", it.uuid).apply {
                        // Example: an avatar with coinCount 30 gives a dialog with its uuid under
                        // KEY_UUID and 30 under KEY_COIN_COUNT.
                        putInt("KEY_COIN_COUNT", it.coinCount)
                    }
                    purchaseAvatarDialog.callback = PoseEntry(5, fragment, it)
                    purchaseAvatarDialog.show(fragment.childFragmentManager, "PurchaseAvatarDialog")
                }
            }
            11 -> {
                (any as AvatarGalleryDataInfo).let {
                    val fragment_ = fragment
                    fragment_.bannerHelper?.onPurchase()
                    // A free avatar, with coinCount 0, sets the flag passed on as showEditActions;
                    // any priced avatar clears it.
                    MapUtils.showPurchase(fragment_.requireContext(), it, it.coinCount == 0, ItemActionListener(fragment_, 18))
                }
            }
            12 -> {
                val fragment_ = fragment
                (any as AvatarGalleryDataInfo).let {
                    fragment_.bannerHelper?.onCreate()
                    val intent = Bundle().apply {
                        // is_face true distinguishes this branch from the else branch, which sends
                        // the same extras with is_face false.
                        putBoolean("is_face", true)
                        putString("UUID", it.uuid)
                        // Source codes here differ from kind 6: Sticker 3, Privario 5, otherwise
                        // 0.
                        putInt("Source", fragment_.source.let {
                            when (it) {
                                "Sticker" -> 3
                                "Privario" -> 5
                                else -> 0
                            }
                        })
                        putBoolean("is_require_result", true)
                        putBoolean("is_set_selected_avatar", false)
                    }.let { Intent(fragment_.requireContext(), CreateAvatarActivity::class.java).putExtras(it) }
                    startActivityForResultSafe(fragment_, intent, 101)
                }
            }
            else -> {
                // Covers kind 13 and every other value not matched above, including negatives.
                val fragment_ = fragment
                (any as AvatarGalleryDataInfo).let {
                    fragment_.bannerHelper?.onEdit()
                    val intent = Bundle().apply {
                        putBoolean("is_face", false)
                        putString("UUID", it.uuid)
                        putInt("Source", fragment_.source.let {
                            when (it) {
                                "Sticker" -> 3
                                "Privario" -> 5
                                else -> 0
                            }
                        })
                        putBoolean("is_require_result", true)
                        putBoolean("is_set_selected_avatar", false)
                    }.let { Intent(fragment_.requireContext(), CreateAvatarActivity::class.java).putExtras(it) }
                    startActivityForResultSafe(fragment_, intent, 101)
                }
            }
        }
    }

    /**
     * Group TestGroup1, or a disabled bridge, deletes at once through the view model; any other
     * group first shows a confirmation dialog that carries the source label.
     */
    private fun delete(fragment: AvatarBannerFragment, avatarInfo: AvatarGalleryDataInfo) {
        fragment.apply {
            bannerHelper?.onDelete()
            if ((if (!IssueBridge.enabled) "TestGroup1" else {
                AvatarUtils.remoteConfigFetched = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            }) == "TestGroup1") {
                avatarViewModel.deleteAvatar(avatarInfo)
            } else {
                AvatarActions.newDeleteAvatarDialog(source.let {
                    when (it) {
                        "Sticker" -> "Sticker"
                        "Privario" -> "Photo"
                        else -> ""
                    }
                }).apply {
                    // Kind 5 deletes the avatar the view model holds for deletion and closes this dialog.
                    avatarViewModel.deleteSource.value = Event(avatarInfo)
                    callback = ViewBindingHolder(fragment, false, this, 5)
                }.show(fragment.childFragmentManager, "DeleteAvatarDialog")
            }
        }
    }

    companion object {
        // Logs the call, then starts the activity unless the intent is null.
        @JvmStatic
        fun startActivityForResultSafe(fragment: Fragment, intent: Intent?, requestCode: Int) {
            // The log line is written even when intent is null and nothing starts.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            // The result comes back through the fragment's onActivityResult with this request
            // code.
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}

// The delete dialog's confirm listener under the name this handler sets.
private var app.mainpage.MultiFacePreviewFragment.callback: confirm.ConfirmListener?
    get() = listener
    set(value) { listener = value }

// The avatar options sheet under the name this handler calls.
private fun MapUtils.showPurchase(context: android.content.Context, info: AvatarGalleryDataInfo, showEditActions: Boolean, listener: ItemActionListener?) =
    showAvatarOptionsDialog(context, info, showEditActions, listener)

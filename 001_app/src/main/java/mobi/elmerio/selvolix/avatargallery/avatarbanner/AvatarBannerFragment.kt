package mobi.elmerio.selvolix.avatargallery.avatarbanner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.purchase.*
import app.di.BaseApplication
import app.avatar5.AvatarAction
import app.avatar5.AvatarNames
import app.avatar5.AvatarViewModel
import app.avatar5.RenameAvatarDialog
import banner.AvatarBannerHost
import bannerlist.AvatarBannerAdapter
import bundles.BundleUtils
import app.coin.price.CoinViewModel
import compactlist.CompactAvatarAdapter
import app.core.AppUtils
import app.core.TestSolutionUtils
import app.databinding.ListBindingBase
import events.EventBus
import events.EventListener
import app.issue.IssueBridge
import rename.RenameListener
import selvolix.select.FaceStickerViewModel
import app.avatar4.EventObserver
import app.avatar4.ScreenUtils
import app.avatar.render.AvatarUtils

class AvatarBannerFragment : Fragment() {
    lateinit var binding: ListBindingBase
    private val viewModelFactory =
        ViewModelProvider.AndroidViewModelFactory.getInstance(
            BaseApplication.getApplication()
        )
    val avatarViewModel by viewModels<AvatarViewModel> {
        viewModelFactory
    }

    /**
     * This view model is scoped to the activity and shared with it, while avatarViewModel is
     * scoped to this fragment.
     */
    private val bannerViewModel by activityViewModels<FaceStickerViewModel> {
        viewModelFactory
    }

    /** The names AvatarBannerClickHandler and the view model producers use. */
    val source: String get() = getOrigin()
    val faceLive = lazy { bannerViewModel }
    val viewModelOwner: Any? get() = viewModelFactory
    val bannerHelper: avatar.banner.AvatarBannerHelper? by lazy { avatar.banner.AvatarBannerHelper(getOrigin()) }

    companion object {
        /** Opens the avatar's name page (the banner's detail): showRenameDialog. */
        @JvmStatic
        fun openAvatarDetail(fragment: AvatarBannerFragment, uuid: String, isNewAvatar: Boolean, origin: String?) =
            showRenameDialog(fragment, uuid, isNewAvatar, origin)

        @JvmStatic
        fun showRenameDialog(
            fragment: AvatarBannerFragment,
            uuid: String,
            isNewAvatar: Boolean,
            origin: String?
        ) {
            RenameAvatarDialog().apply {
                arguments = BundleUtils.createBundle("KEY_UUID", uuid).apply {
                    putString("KEY_NAME", AvatarNames.getAvatarName(uuid))
                    putBoolean("KEY_IS_NEW_AVATAR", isNewAvatar)
                    putString("KEY_ORIGIN", origin)
                }
                renameListener = RenameListener(isNewAvatar, fragment)
            }.show(fragment.childFragmentManager, "RenameAvatarDialog")
            // The rename flag is logged only for existing avatars. The remote fetch happens at
            // most once, because remoteConfigFetched is a shared static flag.
            if (!isNewAvatar) {
                if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                    AvatarUtils.remoteConfigFetched = true
                    IssueBridge.getStringFromIssue(
                        "issue-84rt02f3m",
                        "testgroup",
                        "TestGroup1"
                    )
                }
                IssueBridge.logValue(
                    "issue-84rt02f3m",
                    "menu_renamealert_show",
                    null
                )
            }
        }


    }

    private fun getBannerHost(): AvatarBannerHost? {
        // The activity is checked first, so when both the activity and the parent fragment
        // implement AvatarBannerHost, the activity's origin is the one used.
        return if (requireActivity() is AvatarBannerHost) {
            requireActivity() as AvatarBannerHost
        } else if (parentFragment is AvatarBannerHost) {
            parentFragment as AvatarBannerHost
        } else {
            null
        }
    }

    private fun getOrigin(): String {
        val host = getBannerHost()
        // With no host the origin is "unknown", which matches neither "Sticker" nor "Privario",
        // so the banner is never compact.
        return host?.origin() ?: "unknown"
    }

    private fun isCompactBanner(): Boolean {
        if ("Sticker" == getOrigin()) {
            // The remote flag is read once and cached afterwards
            return CoinViewModel.getInstance().canBuyWithDiamonds() && run {
                if (AppUtils.adsEnabled) {
                    AppUtils.remoteConfigLoaded
                } else {
                    val enabled = IssueBridge.getBooleanFromIssue(
                        "issue-84rszzpz1",
                        "enable_new_version",
                        false
                    )
                    AppUtils.remoteConfigLoaded = enabled
                    AppUtils.adsEnabled = true
                    enabled
                }
            }
        }

        if ("Privario" == getOrigin()) {
            return CoinViewModel.getInstance().canBuyWithDiamonds() && run {
                // This runs on every call for a Privario origin, and only after
                // canBuyWithDiamonds() returns true.
                TestSolutionUtils.setBannerType2Fragment(true)
                IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type2", false)
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results post no event for either request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            100 -> {
                val bundle = Bundle()
                // A missing host falls back to "Banner" here, not to the "unknown" returned by
                // getOrigin().
                bundle.putString("CREATE_AVATAR_FROM", getBannerHost()?.origin() ?: "Banner")
                bundle.putBoolean("IS_BANNER_STYLE", true)
                EventBus.post(bundle, "avatar_created")
            }
            101 -> {
                val bundle = Bundle()
                // With no result intent the event is still posted, with an empty bundle and no
                // UUID.
                data?.let {
                    bundle.putString("UUID", it.getStringExtra("UUID"))
                }
                EventBus.post(bundle, "avatar_feature_updated")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListBindingBase.inflate(inflater)
        return binding.root
    }


    /**
     * A single callback refreshes the images for all four events it is registered for.
     */
    private val avatarListener = object : EventListener {
        override fun onEvent(result: Bundle?, eventName: String?) {
            when (eventName) {
                "avatar_feature_updated",
                "avatar_created", "avatar_deleted",
                "selected_avatar_changed" -> {
                    avatarViewModel.updateImages()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registrations in onViewCreated, so the listener only receives events
        // while a view exists.
        EventBus.unregister(avatarListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action state is reset each time the view is created, so a recreated view starts in
        // DEFAULT.
        avatarViewModel.actionState.setValue(AvatarAction.DEFAULT)
        binding.recyclerView.run {
            layoutParams = layoutParams.apply {
                // Heights are 120dp for the test group, 92dp for a compact banner and 108dp
                // otherwise; the adapter below is given the same 92 or 108.
                height = ScreenUtils.dp(
                    if (AvatarUtils.initTestGroupFeature()) {
                        120
                    } else if (isCompactBanner()) 92 else 108
                )
            }
        }
        val adapter = if (AvatarUtils.initTestGroupFeature()) {
            AvatarBannerAdapter(avatarViewModel)
        } else {
            CompactAvatarAdapter(
                avatarViewModel, if (isCompactBanner()) 92 else 108
            )
        }
        binding.recyclerView.adapter = adapter
        // A null animator stops item change animations when a resubmitted list replaces items.
        binding.recyclerView.itemAnimator = null
        avatarViewModel.actionResults.observe(viewLifecycleOwner, adapter::submitList)

        EventBus.register("avatar_feature_updated", avatarListener)
        EventBus.register("avatar_created", avatarListener)
        EventBus.register("avatar_deleted", avatarListener)
        EventBus.register("selected_avatar_changed", avatarListener)

        avatarViewModel.countState.observe(viewLifecycleOwner, EventObserver {
            EventBus.post(null, BaseEvents.AVATAR_COUNT_CHANGED)
        })
        avatarViewModel.locked.observe(viewLifecycleOwner, EventObserver {
            val uuid = it.first
            // The elvis binds before the comparison: a missing DatabaseManager counts as 0 and no
            // dialog is shown.
            if (DatabaseManager.instance?.getAvatarCountByUuid(uuid) ?: 0 > 0) {
                showRenameDialog(this, uuid, false, getOrigin())
            }
        })
        avatarViewModel.buyPrompt.observe(viewLifecycleOwner, EventObserver {
            val uuid = it.first
            Analytics.logNebulaEvent(
                Analytics.EventAction(
                    "avatar",
                    "show",
                    "${getOrigin()}_${
                        if (uuid.startsWith(Avatar.PREFIX_DIAMONDS)) "diamond" else "juice"
                    }"
                )
            )
        })
        avatarViewModel.unlock.observe(viewLifecycleOwner, EventObserver {
            val uuid = it.first
            EventBus.post(bundleOf(Args.UUID to uuid), BaseEvents.OPEN_COIN_SHOP_IAP)
            Analytics.logNebulaEvent(
                Analytics.EventAction(
                    "unlock_step_click",
                    "${getOrigin()}_avatar",
                    "to_iap",
                    uuid.split("").reversed().joinToString("")
                )
            )
        })

        avatarViewModel.rename.observe(viewLifecycleOwner, EventObserver {
            val uuid = it.first
            val isNewAvatar = it.second
            if (DatabaseManager.instance?.getAvatarCountByUuid(uuid) ?: 0 > 0) {
                showRenameDialog(this, uuid, isNewAvatar, getOrigin())
                if (isNewAvatar) {
                    Analytics.logNebulaEvent(
                        Analytics.EventAction(
                            "avatar",
                            "show",
                            "name_input_${getOrigin()}"
                        )
                    )
                }
            }
        })

        avatarViewModel.unlockRequest.observe(viewLifecycleOwner, EventObserver {
            val uuid = it.first
            EventBus.post(bundleOf(Args.UUID to uuid), BaseEvents.OPEN_COIN_SHOP_OFFERWALL)
            Analytics.logNebulaEvent(
                Analytics.EventAction(
                    "unlock_step_click",
                    "${getOrigin()}_avatar",
                    "to_offerwall",
                    uuid.split("").reversed().joinToString("")
                )
            )
        })

        // An event is posted only when removeAvatarBy returns true; a null DatabaseManager posts
        // nothing.
        avatarViewModel.delete.observe(viewLifecycleOwner, EventObserver { uuid ->
            DatabaseManager.instance?.removeAvatarBy(uuid)?.also {
                if (it) {
                    EventBus.post(bundleOf(Args.UUID to uuid.first), "avatar_deleted")
                }
            }
        })
        avatarViewModel.purchase.observe(viewLifecycleOwner, EventObserver {
            LifecyclePurchaser.with(this)
                .onFetchRequest {}
                .onPurchaseRequest {
                    // A missing UUID becomes "", which has no diamond prefix and so is logged as
                    // "juice".
                    val avatarUUID = it.getString(KEY_UUID) ?: ""
                    Analytics.logNebulaEvent(
                        Analytics.EventAction(
                            "ui_interaction_click",
                            "${getOrigin()}_iap",
                            if (avatarUUID.startsWith(PREFIX_DIAMONDS)) "avatar_diamond" else "avatar_juice"
                        )
                    )
                    Analytics.logNebulaEvent(
                        Analytics.EventAction(
                            "omni_avatar_purchase_start",
                            "${getOrigin()}_avatar_${if (avatarUUID.startsWith(PREFIX_DIAMONDS)) "diamond" else "juice"}",
                            "self_price",
                            avatarUUID.split("").reversed().joinToString("")
                        )
                    )
                    Analytics.logNebulaEvent(
                        Analytics.EventAction(
                            "paymethod",
                            "A",
                            "avatar_${getOrigin()}"
                        )
                    )
                }
                .onPurchaseResult { PackageID, status, message ->
                    if (status == RESULT_SUCCESS) {
                        avatarViewModel.updateImages()
                    }
                    // Takes the text after the last underscore, for example "pack_abc" gives
                    // "abc". With no underscore lastIndexOf gives -1, so the whole ID is used.
                    val avatarUUID = PackageID.substring(PackageID.lastIndexOf("_") + 1)
                    val result = if (status == RESULT_SUCCESS) "success" else "fail"
                    Analytics.logNebulaEvent(
                        Analytics.EventAction(
                            "avatar_${result}_${if (avatarUUID.startsWith(PREFIX_DIAMONDS)) "diamond" else "juice"}",
                            "${getOrigin()}_avatar",
                            "self_price",
                            avatarUUID.split("").reversed().joinToString("")
                        )
                    )
                }
                .bindPurchaseViewModel()
            // The purchaser and its callbacks are set up before the request is posted.
            PurchaseViewModel.getInstance().purchaseViewModel.purchaseRequested.setValue(
                Event(
                    Bundle().apply { putString(KEY_UUID, it.first) }
                )
            )
        })
        avatarViewModel.coins.observe(viewLifecycleOwner, EventObserver {
            EventBus.post(null, BaseEvents.SHOW_COIN_SHOP_DIALOG)
            Analytics.logNebulaEvent(
                Analytics.EventAction(
                    "unlock_anime_dialog",
                    "coin_unlock_avatar",
                    "",
                    "haveJuiceNotJuiceCount"
                )
            )
        })
        avatarViewModel.renameRequest.observe(viewLifecycleOwner, EventObserver {
            val uuid = it.first
            val isNewAvatar = it.second
            if (DatabaseManager.instance?.getAvatarCountByUuid(uuid) ?: 0 > 0) {
                showRenameDialog(this, uuid, isNewAvatar, getOrigin())
                if (isNewAvatar) {
                    Analytics.logNebulaEvent(
                        Analytics.EventAction(
                            "avatar",
                            "show",
                            "name_input_${getOrigin()}"
                        )
                    )
                }
            }
        })
        avatarViewModel.select.observe(viewLifecycleOwner, EventObserver {
            EventBus.post(it, "selected_avatar_changed")

            val avatarUUID = it.getString(KEY_UUID)
            // Only a non-blank UUID with the photo prefix counts toward the rename prompt cap.
            if (!avatarUUID.isNullOrBlank() && avatarUUID.startsWith(Avatar.PREFIX_PHOTO)) {
                // The avatar_created event is posted at most three times in total, since the
                // counter is persisted before each post.
                if (AvatarProfile.singleton.renameAvatarUIShowCount < 3) {
                    AvatarProfile.singleton.renameAvatarUIShowCount++
                    AvatarProfile.apply()
                    EventBus.post(
                        Bundle().apply { putString(KEY_UUID, avatarUUID) },
                        "avatar_created"
                    )
                }
            }
        })
        avatarViewModel.selectionState.observe(viewLifecycleOwner, EventObserver {
            // The selected avatar becomes the face the host screen's stickers are drawn with.
            avatar.banner.AvatarBannerClickHandler(this, 2)(it)
            EventBus.post(null, "avatar_created")
        })

        // buyRequest is observed only in the test group, which also uses the banner adapter and
        // the 120dp height.
        if (AvatarUtils.initTestGroupFeature()) {
            avatarViewModel.buyRequest.observe(
                viewLifecycleOwner,
                EventObserver { EventBus.post(null, BaseEvents.SHOW_COIN_SHOP_DIALOG) })
        }

        // A compact banner also hides the header, in addition to using the 92dp height.
        if (isCompactBanner()) {
            binding.headerView.visibility = View.GONE
        }

    }
}

package app.sticker

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.Event
import app.clothes2.ClothesSelectionState
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import app.databinding.FrameBindingBase
import app.rewardvideo.DialogViewModelHolder
import app.rewardvideo.RewardVideoFragmentHolder
import app.share.ShareItem
import app.share2.StickerAdapter
import app.sticker.ui.AvatarDbMapper
import app.sticker.ui.AvatarRepository
import app.ui.util.ViewUtils
import app.ui2.BaseBottomDialog
import app.zalbetec.save.ZalbeTecSaveTask
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.billing.SubscriptionActivity
import mobi.elmerio.selvolix.coin.CoinCenterActivity
import mobi.elmerio.selvolix.sticker.share.datadelegate.SimpleStickerShareDelegate
import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo
import sharedelegate.StickerShareDelegate

/**
 * The sticker page's popup for one sticker (KEY_STICKER_INFO) or DIY sticker (KEY_DIY_UUID) of
 * the avatar KEY_UUID: first the ways to unlock it (coins, a rewarded video, VIP), then saving it
 * as PNG, GIF or MP4 and sharing it. It closes at once when its arguments do not resolve.
 */
class SharePopupFragment : BaseBottomDialog() {

    lateinit var binding: FrameBindingBase
    lateinit var avatarInfo: ClothesSelectionState
    lateinit var dataDelegate: StickerShareDelegate

    /** Told when the popup closes after something was saved, so the sticker list refreshes. */
    var stickerList: Observer<Any?>? = null

    /** The last step logged by StickerPageCallback(2). */
    var shareState: ShareState? = null

    var argsValid = false

    @get:JvmName("lazyViewModel")
    private val viewModel: ShareViewModel by viewModels()
    private val launcher = DialogViewModelHolder(this)
    val rewardHolder = RewardVideoFragmentHolder(this)
    /** The diamond plans' purchase, started from this dialog (ActionLambda kind 4), as the diamond popup's flow. */
    val planTracker by lazy { app.purchase.PurchaseFlow("Popup").also { it.activity = requireActivity(); it.dialogFragment = this } }

    /** Whether the popup shows a DIY sticker. */
    val isDiy: Boolean get() = arguments?.getString("KEY_DIY_UUID") != null

    fun getViewModel(): ShareViewModel = viewModel

    fun getLauncher(): DialogViewModelHolder = launcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        val args = arguments
        val avatar = args?.getString("KEY_UUID")?.let(AvatarRepository::getAvatar)
        val diyUuid = args?.getString("KEY_DIY_UUID")
        val stickerInfo = args?.getParcelable<StickerItemInfo>("KEY_STICKER_INFO")
        if (avatar != null && (diyUuid != null || stickerInfo != null)) {
            avatarInfo = AvatarDbMapper.avatarDataFromEntity(avatar)
            dataDelegate = if (diyUuid != null) {
                ZalbeTecSaveTask(avatarInfo, ZalbeTecDbInfo(diyUuid))
            } else {
                SimpleStickerShareDelegate(avatarInfo, stickerInfo!!)
            }
            argsValid = true
            return
        }
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sticker_share, container, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!argsValid) return
        viewModel.isVip = CoinViewModel.getInstance().isVipActive
        dataDelegate.bindImage(binding.contentView, viewLifecycleOwner, viewModel)

        // Unlocking: a rewarded video, coins, or the VIP and coin pages.
        launcher.observe { StickerPageCallback(this, 9)(it) }
        ViewUtils.setOnClick(binding.frame.leftCard, StickerActionLambda(this, 9))
        // Unlock with coins redeems when the coins suffice; short of coins (or VIP-only) it posts the
        // insufficient event, which opens the coin center (or the VIP page).
        ViewUtils.setOnClick(binding.frame.rightCard) {
            if (viewModel.state.value == ShareState.REDEEM) StickerPageCallback(this, 0)(null) else StickerActionLambda(this, 0)()
        }
        ViewUtils.setOnClick(binding.frame.bottomLabel, StickerActionLambda(this, 2))
        ViewUtils.setOnClick(binding.actionSend.centerItem.getRoot(), StickerActionLambda(this, 3))

        // Sharing: the destinations, and the formats (GIF and MP4 need VIP).
        val shareAdapter = StickerAdapter(viewModel)
        val shareList = binding.actionSingle
        shareList.listView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        shareList.listView.adapter = shareAdapter
        ViewUtils.setOnClick(shareList.titleText, StickerActionLambda(this, 5))
        ViewUtils.setOnClick(shareList.subtitleText, StickerActionLambda(this, 6))
        ViewUtils.setOnClick(shareList.countText, StickerActionLambda(this, 7))
        StickerObserver2(0, this, shareList, shareAdapter).invoke(null)

        // Saving (once unlocked; before that the VIP or coin page) and closing: the header, which the layout
        // leaves out for the photo editor's purchase sheet.
        binding.bar.root.visibility = View.VISIBLE
        ViewUtils.setOnClick(binding.bar.leftView) { StickerPageCallback(this, 1)(null) }
        ViewUtils.setOnClick(binding.bar.rightView) { StickerPageCallback(this, 7)(null) }
        ViewUtils.setOnClick(binding.contentView.thumbnail) { StickerPageCallback(this, 7)(null) }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            StickerPageCallback(this, 2)(state)
            updateViews()
        }
        viewModel.shareEvent.observe(viewLifecycleOwner) { event ->
            (event.value as? ShareItem)?.let { StickerPageCallback(this, 6)(it) }
        }
        viewModel.saveEvent.observe(viewLifecycleOwner) { event ->
            ((event as? Event<*>)?.value as? SaveType)?.let { StickerPageCallback(this, 5)(it) }
        }
        viewModel.shareTypeEvent.observe(viewLifecycleOwner) { updateViews() }
        viewModel.insufficientEvent.observe(viewLifecycleOwner) { openVipOrCoinPage() }
        viewModel.stickerEvent.observe(viewLifecycleOwner) { StickerActionLambda(this, 4)() }
        viewModel.fatalEvent.observe(viewLifecycleOwner) { dismissAllowingStateLoss() }
        viewModel.shareClickEvent.observe(viewLifecycleOwner) { StickerPageCallback(this, 4)(null) }

        viewModel.state.setValue(initialState())
        // The step follows the coins (a rewarded video's coins, a redeem), as the photo editor's sticker dialog does.
        CoinViewModel.getInstance().rewardLive.observe(viewLifecycleOwner) { viewModel.state.setValue(initialState()) }
    }

    /**
     * A sticker that may be saved goes straight to sharing; otherwise VIP-only prices ask for VIP,
     * and coin prices ask to redeem or, without enough coins, for more coins.
     */
    fun initialState(): ShareState {
        val price = dataDelegate.getSaveOptions()
        return when {
            dataDelegate.canSave || viewModel.isVip || price.coins <= 0 && !price.isVip -> ShareState.SHARE
            price.isVip -> ShareState.VIP
            price.coins <= PurchaseStore.getStarCount() -> ShareState.REDEEM
            isDiy -> ShareState.DIY_COINS_INSUFFICIENT
            else -> ShareState.COINS_INSUFFICIENT
        }
    }

    /** Shows the unlock choices or, once unlocked, the share panel, with the chosen format marked. */
    fun updateViews() {
        if (!argsValid || view == null) return
        val sharing = viewModel.state.value == ShareState.SHARE
        binding.frame.root.visibility = if (sharing) View.GONE else View.VISIBLE
        binding.actionSend.root.visibility = if (viewModel.state.value == ShareState.VIP) View.VISIBLE else View.GONE
        binding.actionSingle.root.visibility = if (sharing) View.VISIBLE else View.GONE
        val format = viewModel.currentSticker
        binding.actionSingle.titleText.isSelected = format == SaveType.PNG
        binding.actionSingle.subtitleText.isSelected = format == SaveType.GIF
        binding.actionSingle.countText.isSelected = format == SaveType.MP4
    }

    /** VIP-only stickers open the subscription page; the others the coin center. */
    fun openVipOrCoinPage() {
        val page = if (viewModel.state.value == ShareState.VIP) SubscriptionActivity::class.java else CoinCenterActivity::class.java
        startActivity(Intent(requireContext(), page))
    }

    /** Tells the sticker list that something was saved. */
    fun notifySaved() {
        stickerList?.onChanged(Unit)
    }

    /** The store's price text of a subscription (its first phase) or of a one-time product. */
    fun formatPrice(details: com.android.billingclient.api.ProductDetails): String? {
        return details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            ?: details.oneTimePurchaseOfferDetails?.formattedPrice
    }

    companion object {
        /** The popup's main button: save once unlocked, else the VIP or coin page. */
        @JvmStatic
        fun onActionClicked(fragment: SharePopupFragment) {
            if (fragment.getViewModel().state.value == ShareState.SHARE) {
                StickerActionLambda(fragment, 10)()
            } else {
                fragment.openVipOrCoinPage()
            }
        }
    }
}

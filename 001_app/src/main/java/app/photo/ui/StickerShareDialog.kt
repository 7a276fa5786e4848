/*
 * A bottom-sheet dialog shows a sticker rendered for a stored avatar and offers ways to unlock it.
 * onCreate resolves the avatar and sticker from the arguments, computes the price through
 * getUnlockInfo and lets updatePurchaseType either mark the sticker unlocked or publish a
 * CoinPackType on the view model's unlockType. If resolution fails, the dialog dismisses itself,
 * and onViewCreated returns early because argsValid stays false. Otherwise the view shows the coin
 * price and hooks view-model LiveData and events to coded handler objects. It also loads a native
 * ad whose placement depends on whether the star balance covers the price.
 */
package app.photo.ui

import mobi.elmerio.selvolix.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.adbanner.FunctionObserver
import app.ads.AdManager
import app.ads.nativead.AdLoader
import app.avatar4.EventObserver
import app.cache.TaskQueue
import app.clothes2.ClothesSelectionState
import app.coin.price.CoinViewModel
import app.coin.price.PriceInfo
import app.coin.price.PriceUtils
import app.coin.price.PurchaseStore
import app.coin.price.TestType
import app.databinding.CardProgressBinding
import app.databinding.FrameBindingBase
import app.databinding.PairTextBinding
import app.ui2.BaseBottomDialog
import app.action2.ClickListener
import app.rewardvideo.DialogViewModelHolder
import app.sticker.CoinPackType
import app.sticker.ShareViewModel
import app.sticker.ui.AvatarDbMapper
import app.sticker.ui.AvatarRepository
import app.sticker.ui.StickerPageController
import app.ui.util.ViewUtils
import adutil.AdUtils
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

class StickerShareDialog : BaseBottomDialog() {

    lateinit var binding: FrameBindingBase
    /**
     * avatarInfo and stickerItemInfo are assigned only in onCreate, so code reading them must
     * first check argsValid or it hits an uninitialized lateinit.
     */
    lateinit var avatarInfo: ClothesSelectionState
    lateinit var stickerItemInfo: StickerItemInfo
    var argsValid = false
    var purchaseType: CoinPackType? = null

    val viewModel: ShareViewModel by viewModels()
    val lifecycleHelper = DialogViewModelHolder(this)
    val adLoader = AdLoader(5)

    /**
     * Checks run in order: an active VIP, then an earlier purchase under the "sticker" category,
     * then the calculated price, so a VIP never sees a price.
     */
    fun getUnlockInfo(): PriceInfo {
        val info = stickerItemInfo
        return when {
            CoinViewModel.getInstance().isVipActive -> PriceInfo(0, 0, false, false)
            PurchaseStore.isPurchased("sticker", info.id) -> PriceInfo(0, 0, false, false)
            else -> PriceUtils.calculatePrice(info.priceInfo, TestType.TEST_POSE_TYPE, null)
        }
    }

    /**
     * A free price marks the sticker unlocked and leaves unlockType unset; any other price sets
     * exactly one pack type.
     */
    fun updatePurchaseType() {
        val priceInfo = getUnlockInfo()
        val omitFreeCheck = viewModel.unlockType

        if (PriceUtils.isFree(priceInfo)) {
            viewModel.markUnlocked()
            return
        }

        omitFreeCheck.setValue(when {
            priceInfo.isVip -> CoinPackType.VIP
            // The comparison is strict: a 30-coin price with 20 stars gives COINS_VIP, while the
            // same price with 30 stars falls through to REDEEM.
            priceInfo.coins > PurchaseStore.getStarCount() -> CoinPackType.COINS_VIP
            else -> CoinPackType.REDEEM
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // A missing UUID, an unknown avatar or a missing sticker makes the chain null, and "==
        // true" turns that null into false; avatarInfo can already be set when only the sticker is
        // missing.
        var valid = (arguments?.getString("KEY_UUID")?.let(AvatarRepository::getAvatar)?.let { avatar ->
            avatarInfo = AvatarDbMapper.avatarDataFromEntity(avatar)
            arguments?.getParcelable<StickerItemInfo>("KEY_STICKER_INFO")?.let {
                stickerItemInfo = it
                updatePurchaseType()
                true
            }
        }) == true
        argsValid = valid
        if (argsValid) {
            // The interstitial is preloaded only when ads are enabled and none is loading or
            // showing.
            if (AdManager.enabled && !AdManager.loading && !AdManager.showing) {
                AdManager.interstitial.preload()
            }
            return
        }
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = DialogBuilder(this, requireActivity(), theme, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.let { window ->
            window.setStatusBarColor(ResourcesCompat.getColor(resources, R.color.colorCardLight1, null))
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sticker_share, container, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This guard keeps the lateinit fields from being read after onCreate has rejected the
        // arguments.
        if (!argsValid) return
        val actionView: CardProgressBinding = binding.contentView
        ViewUtils.setOnClick(actionView.thumbnail, ActionLambda(this, 2))
        app.sticker.ui.StickerPageController(actionView.badge, viewModel, avatarInfo, stickerItemInfo).updateStickerImage()
        viewModel.stickerLoaded.observe(viewLifecycleOwner, FunctionObserver(3, VisibilityLambda(actionView, 0)))
        val previousKey = TaskQueue.currentKey
        // The key is built from the avatar name, so an avatar named "x" sets
        // "StickerShareDisplayx".
        TaskQueue.currentKey = "StickerShareDisplay${avatarInfo.avatarName}"
        val info = getUnlockInfo()
        actionView.check.setImageResource(R.drawable.ic_coin_p4)
        // The coin price shows as plain text, so a free result shows "0".
        actionView.titleText.setText(info.coins.toString())
        actionView.subtitleText.setText(getString(R.string.ui_txt_unlock))
        // unlockType has three observers (here, on the tabs and at the end), and each receives
        // every change.
        viewModel.unlockType.observe(this, ClickListener(2, this, actionView))

        viewModel.unlockEvent.observe(viewLifecycleOwner, EventObserver(
            DialogEventLambda(this, 3)
        ))
        viewModel.toastEvent.observe(viewLifecycleOwner, EventObserver(
            DialogEventLambda(this, 4)
        ))
        val tabsView: PairTextBinding = binding.frame
        // The video-ad label and the left-card click are wired only when the price does not
        // require VIP.
        if (!getUnlockInfo().isVip) {
            lifecycleHelper.observe(DialogEventLambda(this, 5))
            tabsView.rightLabel.setText(getString(R.string.ui_txt_free_ad, AdUtils.getRandomDimension()))
            ViewUtils.setOnClick(tabsView.leftCard, ActionLambda(this, 3))
        }
        ViewUtils.setOnClick(tabsView.bottomLabel, ActionLambda(this, 0))
        ViewUtils.setOnClick(tabsView.rightCard, ActionLambda(this, 1))
        viewModel.unlockType.observe(this, ClickListener(1, this, tabsView))
        viewModel.redeemEnabled.observe(this, BindingVisibilityObserver(tabsView, 0))
        viewModel.videoEnabled.observe(this, BindingVisibilityObserver(tabsView, 1))

        viewModel.vipEvent.observe(viewLifecycleOwner, EventObserver(
            DialogEventLambda(this, 0)
        ))
        viewModel.coinsEvent.observe(viewLifecycleOwner, EventObserver(
            DialogEventLambda(this, 1)
        ))
        binding.actionSingle.root.setVisibility(View.GONE)
        val unlockInfo = getUnlockInfo()
        val starCount = app.coin.price.PurchaseStore.getStarCount()
        // This uses the inverse of the strict check in updatePurchaseType: a 30-coin price with 30
        // stars picks the normal placement, and with 29 stars it picks the Insufficient one.
        val ads = if (unlockInfo.coins <= starCount) "App_Privario_PoseFace_Native" else "App_Privario_PoseFace_Insufficient_Native"
        AdLoader.bindNativeAd(adLoader, this, binding.container, ads)

        val adsLive = app.coin.price.CoinViewModel.getInstance().rewardLive
        // The reward stream and the combined stream both come from the CoinViewModel singleton
        // rather than the dialog's own view model.
        adsLive.observe(this, FunctionObserver(3, DialogEventLambda(this, 6)))
        app.coin.price.CoinViewModel.getInstance().getCombinedLive().observe(this, FunctionObserver(3, DialogEventLambda(this, 7)))
        viewModel.unlockType.observe(this, FunctionObserver(3, DialogEventLambda(this, 2)))
    }
}

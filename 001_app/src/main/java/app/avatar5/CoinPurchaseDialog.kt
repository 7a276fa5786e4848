/*
 * Dialog that unlocks the avatar named by uuid for coinCount coins, or through a VIP screen or a
 * rewarded video. Arguments are read in onCreate and the binding is built in onCreateView.
 * onViewCreated then wires click handlers and LiveData observers to PurchaseViewModel and seeds
 * selectedCoins with the price. redeemCoins is the only shown path that deducts coins; it runs
 * from the redeem button and when the VIP screen returns with VIP active.
 */
package app.avatar5

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.di.ActionRunnable
import mobi.elmerio.selvolix.R
import app.taskcenter.ui.AdPromptListener as AdDialogAction
import app.avatar4.EventObserver
import app.avatar4.PortraitLoader
import app.avatar.render.AvatarUtils
import app.avatargallery.common.PurchaseAvatarAdWrapperInitAds3
import app.databinding.BaseProfileBinding
import app.home.HomeUiAction
import app.issue.IssueBridge
import app.avatar.render.EventBus
import app.coin.price.CoinViewModel
import app.ads.TaskStateViewModel
import app.prefs.PreferenceUtils
import app.clothes.ui2.DispatchLambda
import app.ui.util.ViewUtils
import adutil.AdUtils
import app.di.BaseApplication

class CoinPurchaseDialog : AppCompatDialogFragment() {
    lateinit var uuid: String
    lateinit var binding: BaseProfileBinding
    var callback: Refreshable? = null
    var coinCount = 0
    /**
     * These factories are fields so that FragmentGetter and ViewModelGetter can hand them to the
     * viewModels delegates; savedStateFactory uses this fragment as its saved-state owner.
     */
    val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.getApplication())
    val savedStateFactory = SavedStateViewModelFactory(BaseApplication.getApplication(), this)
    val viewModel: PurchaseViewModel by viewModels(factoryProducer = FragmentGetter(this))
    private val avatarViewModel: TaskStateViewModel by viewModels(factoryProducer = ViewModelGetter(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.Theme_Dialog_Alert)
        uuid = arguments?.getString("KEY_UUID") ?: ""
        // A missing key or missing arguments both give 0, and uuid falls back to an empty string.
        coinCount = arguments?.getInt("KEY_COIN_COUNT") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = BaseProfileBinding.inflate(inflater, viewGroup, false)
        return binding.root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val d = binding
        ViewUtils.setOnSingleClick(d.close, PurchaseClickAction(this, 0))
        PortraitLoader.load(uuid, d.icon, false)
        ViewUtils.setOnSingleClick(d.redeemPart, PurchaseClickAction(this, 1))
        ViewUtils.setOnSingleClick(d.vipPart, PurchaseClickAction(this, 2))
        ViewUtils.setOnSingleClick(d.videoPart, PurchaseClickAction(this, 3))
        d.statusText.text = getString(R.string.coin_daily_earn, AdUtils.getRandomDimension())
        // Index 0 shows the coin count, 1 swaps the redeem part against the level and header
        // views, and 2 switches the video button against the body layout.
        viewModel.coinCountLive.observe(viewLifecycleOwner, BindingObserver(this, 0))
        viewModel.visibilityLive.observe(viewLifecycleOwner, BindingObserver(this, 1))
        viewModel.footerLive.observe(viewLifecycleOwner, BindingObserver(this, 2))
        viewModel.redeemLive.observe(viewLifecycleOwner, EventObserver(HomeUiAction(this, 8)))
        val taskViewModel = avatarViewModel
        val purchaseViewModel = viewModel
        // These observers use the fragment itself rather than viewLifecycleOwner, so they stay
        // attached until the fragment is destroyed.
        purchaseViewModel.videoClickEvent.observe(this, EventObserver(DispatchLambda(8, this,
            purchaseViewModel
        )))
        purchaseViewModel.adEvent.observe(this, EventObserver(
            AdDialogAction(
                this,
                taskViewModel,
                1
            )
        ))
        lifecycle.addObserver(PurchaseAvatarAdWrapperInitAds3(taskViewModel, purchaseViewModel))
        viewModel.selectedCoins.value = coinCount
    }

    /**
     * Dismisses first, then deducts coinCount, marks uuid as bought under "AvatarPurchase",
     * increments the purchase counter, posts a bus event, plays a sound and notifies callback if
     * one is set.
     */
    fun redeemCoins() {
        dismiss()
        CoinViewModel.getInstance().addCoins(-coinCount)
        PreferenceUtils.putBoolean("AvatarPurchase", uuid, true)
        // The read defaults to 0, so the first purchase stores 1 and a stored 2 becomes 3.
        PreferenceUtils.putInt(
            PreferenceUtils.getInt(
                0,
                "AvatarPurchase",
                "CoinPurchaseCount"
            ) + 1, "AvatarPurchase", "CoinPurchaseCount"
        )
        EventBus.post(
            ActionRunnable(13)
        )
        app.mainpage.AppSound.play(app.mainpage.SoundEffects.SOUND_BUY)
        if (callback != null) {
            callback!!.refresh()
        }
        // The remoteConfigFetched flag limits this group lookup to once while the flag stays true;
        // the unlock event below is logged on every redeem.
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
            "avatar_unlocksuccess",
            null
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Code 1 is the value PurchaseClickAction passes to ScreenUtils.startAction for the VIP
        // screen, and coins are spent only if VIP became active.
        if (requestCode == 1 && CoinViewModel.getInstance().isVipActive) {
            redeemCoins()
        }
    }
}

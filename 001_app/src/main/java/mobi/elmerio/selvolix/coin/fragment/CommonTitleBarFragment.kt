/*
 * Builds a title bar for a host screen and handles its three buttons. onCreateView picks a
 * title-bar strategy object from three inputs: the host's ClothesColorModel (whether it exists and
 * whether it is pro), the resolved app style, and Analytics2.isEnabled(). The chosen strategy
 * inflates the view, is bound to that model, and receives the two ObservableBoolean flags. Three
 * CoinViewModel LiveData streams are then observed for the life of the view. The click handlers
 * read entryConfig, which is only filled in by onCreateView.
 */
package mobi.elmerio.selvolix.coin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util6.Analytics2
import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarDelegate as ViewHolderBinding
import app.ads3.CoinCenterOptFragment
import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarDelegate as PoseEntry
import app.avatar4.ScreenUtils
import app.coin.ClothesColorModel
import app.coin.ColorStateProvider
import app.coin.CoinCenterDialog
import app.coin.CommonTitleBarObserver
import app.coin.price.CoinViewModel
import app.coin.ui.CoinPresenter
import app.core.BindingCallback
import app.core.DiaCoinHolder
import app.decoration2.AppStyleType
import app.decoration2.StyleResolver
import app.experiments.ExperimentToggleTask
import app.issue.IssueBridge
import app.sticker.ui.StickerPageController
import adutil.AdUtils
import titlebar.TitleBarDelegate as TaskAdapter
import app.ads.AdManager

open class CommonTitleBarFragment : Fragment() {
    /**
     * Seeded once from CoinViewModel when the fragment instance is created, not again for each new
     * view.
     */
    @JvmField
    val vipEnabled: ObservableBoolean =
        ObservableBoolean(CoinViewModel.getInstance().isVipActive())
    @JvmField
    val coinEnabled: ObservableBoolean =
        ObservableBoolean(CoinViewModel.getInstance().isPriceFree())

    /**
     * Reassigned on every onCreateView, preferring the parent fragment over the activity; it stays
     * null before the first view is created.
     */
    @JvmField
    var entryConfig: ClothesColorModel? = null

    /**
     * Assigned only in onCreateView, so reading it or titleBarModel earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleBarStrategy: TaskAdapter

    // CommonTitleBarObserver's names for the strategy and the two flags.
    val titleBarModel: TaskAdapter get() = titleBarStrategy
    /**
     * isVip and isFree are the same ObservableBoolean instances as vipEnabled and coinEnabled, so
     * a change made through either name is seen through both.
     */
    @JvmField val isVip: ObservableBoolean = vipEnabled
    @JvmField val isFree: ObservableBoolean = coinEnabled

    fun onPrimaryActionClick() {
        // Returns without doing anything when the fragment is detached and has no activity.
        val activity = activity ?: return
        activity.supportFragmentManager.popBackStack()
    }

    fun onSecondaryActionClick() {
        IssueBridge.runOrQueue(ExperimentToggleTask("vip_click", 2))

        // AdUtils.isLoading is a shared flag that CoinEntryLayout's constructors also set, so this
        // style fetch runs at most once while the flag stays true.
        if (!AdUtils.isLoading && IssueBridge.enabled) {
            AdUtils.isLoading = true
            IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
        }

        IssueBridge.logValue("issue-84rszzhoz", "vip_click", null)

        // requireActivity throws if the fragment is not attached at click time.
        ScreenUtils.showEntry(requireActivity(), 3, "EntryIcon")
        // Skipped if entryConfig is null, which is the case before onCreateView or when neither the
        // parent nor the activity is a ColorStateProvider.
        entryConfig?.let { app.dispatch3.AnalyticsLogger.logEvent(it.name) }
    }

    fun onCoinCenterClick() {
        // Same null rule as onSecondaryActionClick; a null config skips only this event.
        val c = entryConfig
        if (c != null) app.dispatch3.AnalyticsLogger.logEvent("App_CoinCenter_Clicked", "Original", c.nameEn)
        val ctx = context
        // Only a FragmentActivity context goes on. Otherwise the handler ends after the optional
        // App_CoinCenter_Clicked event.
        if (ctx is FragmentActivity) {
            Analytics2.logEvent("diacoin_click")

            IssueBridge.runOrQueue(ExperimentToggleTask("coincenter_click", 2))

            val coinUI: String

            // With IssueBridge disabled the UI is forced to "default" and
            // AdManager.isCoinCenterOpened is left unchanged.
            if (!IssueBridge.enabled) {
                coinUI = "default"
            } else {
                AdManager.isCoinCenterOpened = true
                coinUI = IssueBridge.getStringFromIssue("issue-84rszzbmy", "coincenter_ui", "default")
            }

            // Only the exact string "default" opens CoinCenterDialog; any other value opens
            // CoinCenterOptFragment. In both cases "from" holds a null string when there is no
            // config.
            if (coinUI == "default") {
                val bundle2 = Bundle()
                bundle2.putString("from", c?.nameEn)
                val coinCenterDialog = CoinCenterDialog()
                coinCenterDialog.setArguments(bundle2)
                coinCenterDialog.show(requireActivity().supportFragmentManager, "CoinPreviewFragment")
            } else {
                val b = Bundle()
                b.putString("from", c?.nameEn)
                val coinCenterOpt = CoinCenterOptFragment()
                coinCenterOpt.setArguments(b)
                coinCenterOpt.show(requireActivity().supportFragmentManager)
            }
        }
    }

    /**
     * Declared final, so subclasses inherit the strategy selection as it is. entryConfig is
     * resolved first because it decides which of the two strategy tables is used.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        entryConfig = if (parentFragment is ColorStateProvider) {
            (parentFragment as ColorStateProvider).colorState
        } else if (activity is ColorStateProvider) {
            (activity as ColorStateProvider).colorState
        } else {
            null
        }
        val cColorModel = entryConfig

        // A null or non-pro config uses this table and a pro config uses the one below. For
        // example, style ordinal 5 gives StickerPageController(this, 13) for a pro config but
        // falls to PoseEntry(this) otherwise.
        if (cColorModel == null || !cColorModel.isPro) {
            if (StyleResolver.resolveStyle() != AppStyleType.DefaultStyle) {
                // Branches on the enum's ordinal, so reordering AppStyleType changes which
                // strategy is picked; any ordinal that is not listed falls to the else branch.
                titleBarStrategy = when (StyleResolver.resolveStyle().ordinal) {
                    3, 4 -> StickerPageController(
                        this,
                        11
                    )
                    6 -> StickerPageController(
                        this,
                        10
                    )
                    7 -> StickerPageController(
                        this,
                        12
                    )
                    else -> PoseEntry(
                        this
                    )
                }
            } else if (Analytics2.isEnabled()) {
                // ViewHolderBinding and PoseEntry are both aliases of CommonTitleBarDelegate. Here
                // it is built with no arguments and the fragment is assigned to primary, not
                // passed to the constructor.
                titleBarStrategy = ViewHolderBinding().also {
                    it.primary = this
                }
            } else {
                titleBarStrategy = PoseEntry(
                    this
                )
            }
        } else {
            if (StyleResolver.resolveStyle() != AppStyleType.DefaultStyle) {
                titleBarStrategy = when (StyleResolver.resolveStyle().ordinal) {
                    3, 4 -> CoinPresenter(
                        this,
                        11
                    )
                    5 -> StickerPageController(
                        this,
                        13
                    )
                    6 -> CoinPresenter(
                        this,
                        10
                    )
                    7 -> CoinPresenter(
                        this,
                        12
                    )
                    else -> BindingCallback(this)
                }
            } else if (Analytics2.isEnabled()) {
                titleBarStrategy = DiaCoinHolder(this)
            } else {
                titleBarStrategy = BindingCallback(this)
            }
        }

        // The view must be created before bindParams and the setHide calls below, because those
        // calls act on the view the strategy owns.
        val view = titleBarStrategy.createView(inflater, container)

        if (cColorModel != null) {
            titleBarStrategy.bindParams(cColorModel)
        }

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed. Each one gets this fragment plus its own index, 0, 1 or 2.
        CoinViewModel.getInstance().rewardLive.observe(viewLifecycleOwner, CommonTitleBarObserver(this, 0))
        CoinViewModel.profileCoins.observe(viewLifecycleOwner, CommonTitleBarObserver(this, 1))
        CoinViewModel.getInstance().getCombinedLive().observe(viewLifecycleOwner, CommonTitleBarObserver(this, 2))

        // The flag objects themselves are handed over rather than their current values.
        titleBarStrategy.setHideVip(vipEnabled)
        titleBarStrategy.setHideCoins(coinEnabled)

        return view
    }

}

/*
 * Shows the pro-clothes unlock offer for one clothes unit in one of three layouts, chosen by a
 * remote window style. onCreate reads the unit from the arguments and reads the style.
 * onCreateView inflates the matching binding, and onViewCreated picks that layout's views for the
 * image, title, close, buy and content parts. The left_right style buys the 0.99 item directly and
 * offers no-ads after closing; the other styles send the user to the VIP page. Two top-level
 * helpers start the billing flows through the ShopUtils globals.
 */
package app.ads3

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.ui2.BaseDialogFragment
import base.closeOtherDialogs
import app.clothes.ui2.ClothesViewModel
import com.bumptech.glide.Glide
import app.databinding.HeaderBaseBinding
import app.databinding.ItemCardBaseBinding
import app.databinding.RoundImageBindingBase
import app.issue.IssueBridge
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import purchase.createObserver
import app.core.ShopUtils
import app.coin.price.CoinViewModel
import app.ui.bindClick

// The unlock previews are stored under the unit's icon name, as the other pro_preview loads read it.
private val ClothesUIUnitInfo.previewName get() = icon
private val ClothesUIUnitInfo.proPreview get() = icon

/** Opens the subscription page for [from]; the button name and the extra are not used by it. */
private fun mobi.elmerio.selvolix.avatar.CreateAvatarActivity.showVipDialog(button: String, from: String, extra: Any?) =
    app.avatar4.ScreenUtils.openVipPage(this, 101, from)

class UnlockClothesDialogFragment : BaseDialogFragment() {
    var clothesUnitInfo: ClothesUIUnitInfo? = null

    // Only the binding for windowStyle is inflated and the other two stay null, which is why every
    // view lookup below uses ?. and picks by style.
    var leftRightBinding: HeaderBaseBinding? = null
    private var upDownBinding: ItemCardBaseBinding? = null
    var defaultBinding: RoundImageBindingBase? = null

    // This is decided in onCreate, before onCreateView needs it to choose the layout; any value
    // other than left_right or up_down_unlockone gets the default layout.
    private var windowStyle: String = "default"
    val viewModel: ClothesViewModel by activityViewModels()
    var createAvatarActivity: CreateAvatarActivity? = null

    override fun getFragmentTag(): String = "PRO_CLOTHES_SUBS"

    override fun getLayoutResId(): Int = R.layout.dialog_unlock_clothes_fragment
    override fun onViewReady(v: View) {
    }

    override fun getThemeResId(): Int {
        return R.style.PreBottomDialogFragmentTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the arguments lack clothes_unit_item; the image and title steps are
        // then skipped, but the buttons are still wired.
        clothesUnitInfo = arguments?.getParcelable("clothes_unit_item")
        // The remote style is read only when the issue bridge is enabled, and that read also marks
        // AdManager.issueTriggered.
        windowStyle = if (IssueBridge.enabled) {
            AdManager.issueTriggered = true
            IssueBridge.getStringFromIssue("issue-84rszzbmy", "unlockvip_windowstyle", "default")
        } else {
            "default"
        }
    }


    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside touches do not close the dialog, so it ends only through its
        // own controls or the purchase callback.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        return when (windowStyle) {
            "left_right" -> {
                leftRightBinding =
                    HeaderBaseBinding.inflate(inflater, container, false)
                leftRightBinding?.root
            }
            "up_down_unlockone" -> {
                upDownBinding =
                    ItemCardBaseBinding.inflate(inflater, container, false)
                upDownBinding?.root
            }
            else -> {
                defaultBinding =
                    RoundImageBindingBase.inflate(inflater, container, false)
                defaultBinding?.root
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreate sets issueTriggered whenever the bridge is enabled, so this read runs on each
        // view creation while the bridge is on.
        if (AdManager.issueTriggered && IssueBridge.enabled) {
            AdManager.issueTriggered = true
            IssueBridge.getStringFromIssue("issue-84rszzbmy", "enable_taskclaim", "false")
        }

        // 日志上报
        IssueBridge.logValue("issue-84rszzbmy", "unlockvipcloth_show", null)

        // 设置图片和标题
        // 在onViewCreated中设置图片和标题
        clothesUnitInfo?.let { clothesUnitItem ->
            // 设置图片
            val imageView = when (windowStyle) {
                "left_right" -> leftRightBinding?.coverImage
                "up_down_unlockone" ->  upDownBinding?.photoImage
                else -> defaultBinding?.roundImage
            }
            imageView?.let {
                Glide.with(it)
                    .load(
                       if( windowStyle == "left_right"){
                           // left_right loads from unlockpro_preview and appends .png unless the
                           // name already ends in .png or .webp, so hat01 becomes hat01.png while
                           // hat01.webp stays as it is; the base comes from the selvolix.cdn.url
                           // system property.
                           val photo = System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/unlockpro_preview/" + clothesUnitItem.previewName
                           if (!photo.endsWith(".png") && !photo.endsWith(".webp")) "$photo.png" else photo
                       }else{
                           System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/pro_preview/" + clothesUnitItem.proPreview

                       }
                    )
                    .into(it)
            }

            // 设置标题
            val textView = when (windowStyle) {
                "left_right"-> leftRightBinding?.labelText
                "up_down_unlockone"-> upDownBinding?.titleText
                else -> defaultBinding?.titleText2
            }
            textView?.text = clothesUnitItem.name
        }

        // Outside CreateAvatarActivity this stays null, and the buy button's VIP-page step then
        // does nothing after the dismiss.
        if (requireActivity() is CreateAvatarActivity) {
            createAvatarActivity = requireActivity() as CreateAvatarActivity
        }

        // 关闭按钮
        val closeButton = when (windowStyle) {
            "left_right" -> leftRightBinding?.footerText
            "up_down_unlockone" ->  upDownBinding?.subtitleText
            else -> defaultBinding?.nameText
        }
        closeButton?.bindClick {
            dismiss()

            // Only left_right follows up: the dismiss comes first, then a coroutine waits 100 ms
            // and shows SubsNoAdsDialogFragment on the activity's fragment manager.
            if(windowStyle == "left_right"){
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(100)
                    val dialog = SubsNoAdsDialogFragment()
                    dialog.showDialogFragment(requireActivity().supportFragmentManager)
                }
            }
        }

        val buyByCoinButton = when (windowStyle) {
            "left_right" ->leftRightBinding?.secondaryLayout
            "up_down_unlockone" -> upDownBinding?.priceText
            else -> defaultBinding?.gemsText
        }
        // 设置点击事件
        buyByCoinButton?.bindClick {
            // left_right buys the single 0.99 item in place; the other styles close the dialog and
            // open the VIP page instead.
            if (windowStyle == "left_right") {
                buyClothes099(this@UnlockClothesDialogFragment)
            } else {
                // 点击按钮关闭界面
                dismiss()
                // The from tag is U_ plus the unit id, for example U_42, or U_null when no unit
                // was passed.
                createAvatarActivity?.showVipDialog("unlock_with_photo_btn",
                    from = "U_${clothesUnitInfo?.id}",
                    null
                )
            }
        }

        // In left_right, the cover and badge images are extra targets for the same 0.99 purchase.
        if (windowStyle == "left_right") {
            leftRightBinding?.coverImage?.bindClick {
                buyClothes099(this@UnlockClothesDialogFragment)
            }
            leftRightBinding?.badgeImage?.bindClick {
                buyClothes099(this@UnlockClothesDialogFragment)
            }
        }

        val imageView = when (windowStyle) {
            "left_right" -> leftRightBinding?.avatarImage
            "up_down_unlockone" -> upDownBinding?.iconImage
            else -> defaultBinding?.avatarImage
        }
        imageView?.bindClick { dismiss() }

        val contentLayout = when (windowStyle) {
            "left_right" ->  leftRightBinding?.primaryLayout
            "up_down_unlockone" ->  upDownBinding?.contentLayout
            else -> defaultBinding?.contentLayout
        }


        // The content part is hidden once the flag is true; a later false does not bring it back,
        // because only GONE is ever set.
        CoinViewModel.getInstance().hasPurchaseLive.observe(viewLifecycleOwner) {
            if (it) contentLayout?.setVisibility(View.GONE)
        }

        // defaultBinding exists only in the default style, so the gems label is filled only there,
        // with the free string formatted into unlock_gems_btn.
        defaultBinding?.gemsText?.text = getString(
            R.string.unlock_gems_btn,
            getString(R.string.free)
        )

        // 重新读取窗口样式，只用于下面的文本
        val currentStyle = if (IssueBridge.enabled) {
            AdManager.issueTriggered = true
            IssueBridge.getStringFromIssue("issue-84rszzbmy", "unlockvip_windowstyle", "default")
        } else {
            "default"
        }

        // 根据 style 设置不同UI
        if (currentStyle == "up_down_unlockone") {
            // 两个 | 之间的文字变色
            var original = getString(R.string.unlock_clothes_gems_one)
            // The string must contain two | marks around the part to colour. For "Get |3| gems",
            // startIndex is 4, the first removal gives "Get 3| gems" with endIndex 5, and the
            // final "Get 3 gems" colours only the 3. Without both marks an index is -1 and setSpan
            // throws.
            val startIndex = original.indexOf("|")
            original = original.replaceFirst("|", "")
            val endIndex = original.indexOf("|")
            original = original.replace("|", "")

            val spannable = SpannableString(original)
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#ff4381")),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            defaultBinding?.statusText?.text = spannable
        }

        // Mode 0 fills the 6.99 offer's prices, mode 1 the 0.99 one's.
        ShopUtils.billingDataSource.productDetailsLiveMap["avatoona.vip.clothes.699dollar"]?.observe(viewLifecycleOwner,
            PriceObserver(this, 0)
        )

        // If either SKU has no map entry, the ?. skips that price observer.
        ShopUtils.billingDataSource.productDetailsLiveMap["avatoona.single.vip.cloth.099dollar"]?.observe(viewLifecycleOwner,
            PriceObserver(this, 1)
        )
    }
}

/**
 * Unlike buyClothes699, this sets appListenerInfo and no pendingSku.
 */
fun buyClothes099(fragment: UnlockClothesDialogFragment) {
    // Other dialogs are closed before the billing flow starts, and the stored listener's callback
    // dismisses this fragment.
    AdManager.logEvent("unlockvipcloth_099_click")
    AdManager.logEvent("unlockvipcloth_099_totalclick")
    closeOtherDialogs(fragment)
    val act = fragment.requireActivity()
    ShopUtils.appListenerInfo = createObserver({ fragment.dismiss() }, fragment)

    ShopUtils.billingDataSource.launchBillingFlow(act, "avatoona.single.vip.cloth.099dollar")
}

fun buyClothes699(fragment: UnlockClothesDialogFragment) {
    AdManager.logEvent("unlockvipcloth_699_click")
    AdManager.logEvent("unlockvipcloth_699_totalclick")
    closeOtherDialogs(fragment)
    val act = fragment.requireActivity()
    // The steps follow the no-ads purchase: the SKU and the observer go into ShopUtils first, then
    // the flow starts for that same SKU.
    ShopUtils.pendingSku = "avatoona.vip.clothes.699dollar"
    ShopUtils.purchaseObserver = createObserver({ fragment.dismiss() }, fragment)

    ShopUtils.billingDataSource.launchBillingFlow(act, "avatoona.vip.clothes.699dollar")
}

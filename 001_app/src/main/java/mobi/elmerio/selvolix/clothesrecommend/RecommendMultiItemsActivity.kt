/*
 * Lists the recommended items from OutfitPicker.pendingList, with an optional native ad slot at
 * the front and back and done buttons handled by ActivityFinisher. The adapter shares the
 * RecommendViewModel. RecommendObserver watches the view model's selection and status plus the
 * coin model's combined live data.
 */
package mobi.elmerio.selvolix.clothesrecommend

import app.ads4.AdConfigProvider
import app.ads2.AdManager
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ComponentActivity2
import app.avatar4.ScreenUtils
import app.core.AnalyticsState
import app.core.AppUtils
import app.issue.IssueBridge
import mobi.elmerio.selvolix.R
import app.popup.PopupUtils
import app.coin.price.CoinViewModel
import app.avatar8.ActivityFinisher
import app.avatar8.MultiListAdapter as GiftAdapter
import app.avatar8.MultiListAdapterItem
import app.avatar8.OutfitPicker
import app.avatar8.RecommendObserver
import app.avatar8.RecommendViewModel
import app.ui.util.ViewUtils

class RecommendMultiItemsActivity : ComponentActivity2() {

    companion object {
        const val DEFAULT_INDEX = 0
        const val REQUEST_CODE = 102
    }
    lateinit var viewModel: RecommendViewModel

    /**
     * Holds only the ad placeholder object, added when an ad is shown.
     */
    val selectedItems = ArrayList<Any>()

    val itemAdapter = GiftAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.suits_recommend_layout)

        PopupUtils.showTip(
            this,
            R.drawable.match_together_popup2,
            R.string.match_together,
            R.string.match_together_multi_items_desc
        )


        if (!AnalyticsState.analyticsInitialized) {
            if (IssueBridge.enabled) {
                AnalyticsState.analyticsInitialized = true
                IssueBridge.getStringFromIssue("issue-84rt004m5", "testgroup", "defaultGroup")
            }
        }
        IssueBridge.logValue(
            "issue-84rt004m5", "clothesrecommendpage_show", null
        )
        viewModel = ViewModelProvider(this)[RecommendViewModel::class.java]
        viewModel.selectionLive.observe(this, RecommendObserver(this, 0))
        viewModel.statusLive.observe(this, RecommendObserver(this, 1))
        CoinViewModel.getInstance().getCombinedLive().observe(this,
            RecommendObserver(
                this, 2
            )
        )

        val backButton: AppCompatImageView? = findViewById(R.id.backIcon)
        val doneButton: AppCompatTextView? = findViewById(R.id.doneButton)
        if (backButton != null) {
            ViewUtils.setThrottledClickListener(backButton, ActivityFinisher(this, 0))
        }
        if (doneButton != null) {
            ViewUtils.setThrottledClickListener(doneButton, ActivityFinisher(this, 1))
        }

        itemAdapter.viewModel = viewModel
        val itemsList: RecyclerView = findViewById(R.id.list)
        itemsList.adapter = itemAdapter

        val adPlacement = AdConfigProvider.nativeAdPlacement
        val adEnabled = AdManager.enabled
        val adsLoaded = AdManager.isAdReady(adPlacement.placement)

        // An ad slot needs three things at once: ScreenUtils allows ads, diamond purchases are
        // possible, and the native placement's ad is ready.
        val showAds: Boolean = ScreenUtils.isAdAllowed() && CoinViewModel.getInstance().canBuyWithDiamonds() && adsLoaded

        val totalList = itemAdapter.items

        if (showAds) {
            // The ad entry is a bare Any() placeholder placed ahead of the recommended items.
            selectedItems.add(Any())
            totalList.addAll(selectedItems)
            itemAdapter.notifyDataSetChanged()
        }
        if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
            // Ad readiness is reported whenever diamonds can be bought, even if the slot is hidden
            // for another reason.
            AppUtils.reportDrataZa("App_AfterClothesSave_Native", AdManager.isAdReady(AdConfigProvider.nativeAdPlacement.placement))
        }

        val selection = OutfitPicker.pendingList
        // With more than one entry, the list is cut down to its first entry, which is kept only if
        // it is not a MultiListAdapterItem. For example, [placeholder, item, item] becomes
        // [placeholder], and a lone placeholder is left as is.
        if (totalList.size > 1) {
            val group = totalList.get(DEFAULT_INDEX)
            totalList.clear()
            if (group !is MultiListAdapterItem)  {
                totalList.add(group)
            }
        }
        // Pending items always follow any kept ad slot, and the adapter is then refreshed.
        totalList.addAll(selection)
        itemAdapter.notifyDataSetChanged()
    }

}

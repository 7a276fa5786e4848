/*
 * Shows a paged preview of items. onCreate may switch the theme before super.onCreate. It then
 * builds privaRioItems from the intent list, which comes in one of two formats, and shows one
 * action panel. The pager opens at the item whose previewUrl matches KEY_PREVIEW_URL, and that
 * item is published to viewModel.currentPrivaRioItem. Page changes go to PrivaRioPageListener. A
 * RESULT_OK result for request code 100 is passed back to the caller and closes the screen.
 */
package mobi.elmerio.selvolix.photoeditor.privario.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import app.ads2.AdManager
import app.ads2.AdsSdk
import app.ads4.AdConfigProvider
import app.coin.price.CoinViewModel
import app.core.TestSolutionUtils
import app.databinding.PagerLayoutBinding
import app.issue.IssueBridge
import app.photo.PhotoPrefs
import app.dispatch.ActionLambda
import app.dispatch.ContentPagerAdapter
import app.dispatch.DefaultFactoryProvider
import app.dispatch.PrivaRioPageListener
import app.dispatch.PrivaRioViewModel
import app.dispatch.TaskRunnable
import app.prefs.PreferenceUtils
import app.ui.util.ViewUtils
import app.ui2.ImmersiveActivity


import java.util.ArrayList

import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem
import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem

class PrivaRioPreviewActivity : ImmersiveActivity() {
    lateinit var binding: PagerLayoutBinding
    val viewModel: PrivaRioViewModel by viewModels(factoryProducer = DefaultFactoryProvider(this))
    var previewUrl: String? = null
    var currentPageIndex = 0
    val privaRioItems = ArrayList<PrivaRioItem>()
    var category: String? = null
    var pagerAdapter: ContentPagerAdapter? = null
    val taskRunnable = TaskRunnable(this, 0)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is changed before super.onCreate and setContentView, which is required for it
        // to apply. TestSolutionUtils.enabled is set only on this diamonds path.
        if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
            TestSolutionUtils.enabled = true
            if (IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type2", false)) {
                this.setTheme(R.style.AppTheme_NoActionBar2)
            }
        }
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_booth_preview)
        intent.extras?.let {
            previewUrl = it.getString("KEY_PREVIEW_URL")
            // The presence of the "category" key selects the list format. With it, the list holds
            // PhotoItem objects that are converted. Without it, the list holds PrivaRioItem
            // objects, which are copied as they are.
            if (it.containsKey("category")) {
                category = it.getString("category")
                it.getParcelableArrayList<PhotoItem>("KEY_PHOTO_BOOTH_ITEMS")?.let { photoItemList ->
                    privaRioItems.clear()
                    for (item in photoItemList) {
                        privaRioItems.add(
                            PrivaRioItem(item.id, item.name, item.thumbUrl, item.previewUrl, item.photoUrl, item.category, item.containsPeople, item.isFeatured, false, "")
                        )
                    }
                }
            } else {
                it.getParcelableArrayList<PrivaRioItem>("KEY_PHOTO_BOOTH_ITEMS")?.let { photoItemList ->
                    privaRioItems.clear()
                    privaRioItems.addAll(photoItemList)
                }
            }
        }
        pagerAdapter = ContentPagerAdapter(supportFragmentManager)
        binding.pager.adapter = pagerAdapter
        val dimen = this.resources.getDimension(R.dimen.edge_size_6).toInt()
        // The dimension in pixels is truncated to an int for the page margin.
        binding.pager.pageMargin = dimen

        val btnView: View
        // In button mode the left panel is shown with the icon hidden and a different title.
        // Otherwise the DIY flag comes from IssueBridge when it is enabled, and is stored for
        // later runs, or from the stored value otherwise. true shows the right panel.
        if (PhotoPrefs.isShowButton()) {
            if (PhotoPrefs.isShowButton()) {
                binding.icon.visibility = View.GONE
                binding.titleView.setText(R.string.existent_template)
            }
            btnView = binding.leftPanel
        } else {
            val isDiyEnabled: Boolean
            if (!IssueBridge.enabled) {
                isDiyEnabled = PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
            } else {
                isDiyEnabled = IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false)
                PreferenceUtils.putBoolean("Splash", "LocalCachedInZalbeTecTestGroup", isDiyEnabled)
            }
            btnView = if (isDiyEnabled) binding.rightPanel else binding.leftPanel
        }
        btnView.visibility = View.VISIBLE
        ViewUtils.setThrottledClickListener(btnView) { ActionLambda(this, 0).invoke() }
        // Example: previewUrls [a, b, c] with previewUrl b give index 1. With no match, index
        // stays 0.
        var index = 0
        for (i in privaRioItems.indices) {
            if (TextUtils.equals(previewUrl, privaRioItems[i].previewUrl)) {
                index = i
                break
            }
        }
        pagerAdapter?.items = privaRioItems
        pagerAdapter?.notifyDataSetChanged()
        // Fails only for an empty list; then no page is set and no event is logged, but
        // currentPrivaRioItem is still set from getPrivaRioItem(0).
        if (index < privaRioItems.size) {
            binding.pager.setCurrentItem(index, false)
            app.dispatch3.AnalyticsLogger.logEvent("photo_preview_page_show", "name", pagerAdapter?.getPrivaRioItem(index)?.title.orEmpty())
        }
        viewModel.currentPrivaRioItem.setValue(pagerAdapter?.getPrivaRioItem(index))
        binding.pager.addOnPageChangeListener(PrivaRioPageListener(this))
        PhotoPrefs.saveValue("photo_detail_show")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a non-OK result, leaves this screen open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onBackClick(view: View) {
        app.mainpage.AppSound.playClick()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        val placementName = AdConfigProvider.nativeAdPlacement.placement
        // config may be null. The ad is destroyed only when it is found.
        val ad = AdsSdk.config?.resolveFallbackAdUnit(placementName)
        if (ad != null) {
            AdManager.destroyAd(ad)
        }
    }
}

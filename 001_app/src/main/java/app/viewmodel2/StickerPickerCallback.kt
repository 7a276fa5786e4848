package app.viewmodel2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.clothes.ui2.DispatchLambda
import app.core.ShopUtils
import app.dispatch.ContentPagerAdapter
import app.editor.TabAnimationBuilder
import app.editor.TabIndicatorConfig
import app.editor.ViewAnimationInfoSet
import app.tagui.TagUIInfo as StickerItem
import app.ui.state.FunctionObserver
import mobi.elmerio.selvolix.photoeditor.addsticker.SelectStickerActivity

/** The tab row of the sticker picker's layout. */
private val app.databinding.TabsBinding.tablayout get() = tabLayout

/** The tag list as the pager adapter takes it. */
private fun ContentPagerAdapter(list: List<StickerItem>, activity: SelectStickerActivity, mode: Int) =
    ContentPagerAdapter(ArrayList(list), activity, mode)

/**
 * Links the tab row with the pager: one tab per page, each with a custom view set up by binder and
 * animated by animationSet as the pager scrolls (AnimationTabBinding).
 */
private fun ShopUtils.setupTabLayout(
    tabLayout: com.google.android.material.tabs.TabLayout,
    viewPager: androidx.viewpager.widget.ViewPager,
    animationSet: ViewAnimationInfoSet,
    binder: app.functional.ViewIdBinder,
) {
    val tabs = app.editor.AnimationTabBinding(animationSet, binder)
    tabs.tabLayoutRef = java.lang.ref.WeakReference(tabLayout)
    tabs.viewPagerRef = java.lang.ref.WeakReference(viewPager)
    tabLayout.setupWithViewPager(viewPager)
    tabLayout.addOnTabSelectedListener(tabs.tabSelectedListener)
    viewPager.addOnPageChangeListener(tabs.preTabPageListener)
    viewPager.addOnPageChangeListener(tabs.postTabPageListener)
    viewPager.addOnAdapterChangeListener(tabs.adapterChangeListener)
    viewPager.adapter?.registerDataSetObserver(tabs.observer)
    tabs.refresh()
}

/**
 * Kind 0 expects the tag map and other kinds the chosen sticker Bundle; any other argument type
 * throws ClassCastException.
 */
class StickerPickerCallback(private val activity: SelectStickerActivity, private val kind: Int) : (Any?) -> Unit {

  override fun invoke(used: Any?) {
    when (kind) {
      0 -> onTagListChanged(used as Map<String, *>)
      else -> onProgressChanged(used as Bundle)
    }
  }

  private fun onTagListChanged(tagList: Map<String, *>) {
    // Only the map keys are used, and their iteration order sets the tab order.
    val tagItems = tagList.keys.map { StickerItem(it) }
    val pagerAdapter = ContentPagerAdapter(tagItems, activity, 4)
    activity.binding.viewPager.setAdapter(pagerAdapter)
    // The same tagItems feeds the adapter and the listener, so page positions resolve to the same
    // tags.
    activity.binding.viewPager.addOnPageChangeListener(StickerTabChangeListener(activity, tagItems))
    val tablayout = activity.binding.tablayout
    val viewPager = activity.binding.viewPager
    val builder = TabAnimationBuilder()
    builder.animateText(StickerTabTextAnimator.TEXT_ANIMATION_STYLE)
    ShopUtils.setupTabLayout(
      tablayout,
      viewPager,
      ViewAnimationInfoSet(builder.animations, builder.duration, builder.interpolator),
      TabIndicatorConfig.DEFAULT
    )
    activity.viewModel.progress.observe(activity, FunctionObserver(3, DispatchLambda(11, tagItems, activity)))
  }

  private fun onProgressChanged(args: Bundle) {
    app.dispatch3.AnalyticsLogger.logEvent("photo_sticker_page_sticker_click", "name", args.getString("image_name"))
    val newIntent = Intent().apply {
      // The whole Bundle is forwarded, so the caller receives every field of the chosen sticker.
      putExtras(args)
    }
    // The result is set before finish so that it is delivered to the caller.
    activity.setResult(Activity.RESULT_OK, newIntent)
    activity.finish()
  }
}

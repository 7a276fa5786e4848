package app.photoeditor.background

import app.adbanner.FunctionObserver
import phototools.CoinResult
import app.clothes.ui2.DispatchLambda
import app.dispatch.ContentPagerAdapter
import app.editor.TabTextAnimation
import app.tabs.TabBinder.bindAnimatedTabs
import mobi.elmerio.selvolix.photoeditor.tools.PhotoBackgroundActivity

// The page's pager, tabs and tab animation under the names the setup uses.
private val app.databinding.TabPagerBinding.viewPager get() = pager
private val app.databinding.TabPagerBinding.tablayout get() = tabs
private val PhotoBackgroundActivity.tabConfig get() = tabAnimationSet

class PhotoBackgroundSetupFunction(val activity: PhotoBackgroundActivity) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val bgData = value as CoinResult?
        val collection = listOf("All") as Collection<*>
        // Both non-null assertions throw if the data or its categories are null.
        // "All" comes first, then the categories in config order.
        val list = ArrayList<Any?>(collection)
        list.addAll(bgData!!.categories!!.keys)
        activity.binding.viewPager.adapter = ContentPagerAdapter(list, activity, 1)
        // The listener gets the same list as the adapter so page positions map to category names.
        activity.binding.viewPager.addOnPageChangeListener(CategoryPageChangeListener(activity, list))
        bindAnimatedTabs(
            activity.binding.tablayout,
            activity.binding.viewPager,
            activity.tabConfig,
            TabTextAnimation.INSTANCE
        )
        // The same list is passed so the error handling uses the same tab order.
        activity.viewModel.error.observe(activity, FunctionObserver(11, DispatchLambda(2, list, activity)))
        return Unit
    }
}

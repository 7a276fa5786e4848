package app.photoeditor.background

import app.adbanner.FunctionObserver
import phototools.CoinResult
import app.clothes.ui2.DispatchLambda
import app.dispatch.ContentPagerAdapter
import app.editor.TabTextAnimation
import app.tabs.TabBinder.bindAnimatedTabs
import mobi.elmerio.selvolix.photoeditor.tools.PhotoBackgroundActivity

class PhotoBackgroundSetupFunction(val activity: PhotoBackgroundActivity) : (CoinResult?) -> Unit {

    override fun invoke(bgData: CoinResult?) {
        val collection = listOf("All") as Collection<*>
        // Both non-null assertions throw if the data or its categories are null.
        val list = K3.l_2.U(bgData!!.categories!!.keys, collection)
        activity.binding.viewPager.adapter = ContentPagerAdapter(list, activity, 1)
        // The listener gets the same list as the adapter so page positions map to category names.
        activity.binding.viewPager.c(CategoryPageChangeListener(activity, list))
        bindAnimatedTabs(
            activity.binding.tablayout,
            activity.binding.viewPager,
            activity.tabConfig,
            TabTextAnimation.INSTANCE
        )
        // The same list is passed so the error handling uses the same tab order.
        activity.viewModel.error.observe(activity, FunctionObserver(11, DispatchLambda(2, list, activity)))
    }
}

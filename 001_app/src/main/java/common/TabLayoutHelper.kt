package common

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.editor.AnimationTabBinding
import app.editor.ViewAnimationInfoSet
import com.google.android.material.tabs.TabLayout
import app.tabs.TabBinder

/** Links the pose screen's tab layout with its pager; binder sets each tab's title. */
object TabLayoutHelper {
    @JvmStatic
    fun setupWithViewPager(
        tabLayout: TabLayout,
        viewPager: ViewPager,
        animationSet: ViewAnimationInfoSet,
        binder: (TabLayout.Tab, View, Int) -> Unit
    ): AnimationTabBinding = TabBinder.bindAnimatedTabs(tabLayout, viewPager, animationSet) { tab, view, position ->
        binder(tab as TabLayout.Tab, view as View, position as Int)
    }
}

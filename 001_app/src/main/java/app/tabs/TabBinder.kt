/*
 * Exposes the ShopUtils extension setupAnimationTabWithViewPager as a plain static call. It links
 * a TabLayout and a ViewPager with the given animation set and id binder.
 */
package app.tabs

import androidx.viewpager.widget.ViewPager
import app.core.ShopUtils
import app.editor.AnimationTabBinding
import app.editor.ViewAnimationInfoSet
import app.functional.ViewIdBinder
import com.google.android.material.tabs.TabLayout

/** Links a tab layout with a pager, with animated tab views (ShopUtils.setupAnimationTabWithViewPager). */
object TabBinder {
    /**
     * With JvmStatic, Java code calls TabBinder.bindAnimatedTabs directly instead of going through
     * INSTANCE.
     */
    @JvmStatic
    fun bindAnimatedTabs(
        tabLayout: TabLayout,
        viewPager: ViewPager,
        animationSet: ViewAnimationInfoSet,
        binder: ViewIdBinder
    ): AnimationTabBinding = with(ShopUtils) { tabLayout.setupAnimationTabWithViewPager(viewPager, animationSet, binder) }
}

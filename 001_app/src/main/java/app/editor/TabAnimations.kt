package app.editor

import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.animation.IntEvaluator
import android.animation.TimeInterpolator
import android.animation.TypeEvaluator
import android.database.DataSetObserver
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.functional.ViewIdBinder
import com.google.android.material.tabs.TabLayout
import java.lang.ref.WeakReference

/** The animations of one tab's views, built from ViewAnimationProps items (see TabAnimationBuilder). */
class ViewAnimationInfoSet(
    @JvmField val items: List<*>,
    @JvmField val duration: Long,
    @JvmField val interpolator: TimeInterpolator?
) {
    /**
     * One AnimatorHolder per item: values are read from the tab view, the animated object is its
     * text view (android.R.id.text1, as ViewRef names it) or the tab view itself.
     */
    fun createAnimator(view: View): ViewAnimator {
        val target: View = view.findViewById<View>(android.R.id.text1) ?: view
        val holders = ArrayList<AnimatorHolder>()
        for (item in items) {
            val props = item as? ViewAnimationProps ?: continue
            @Suppress("UNCHECKED_CAST")
            val property = (props.viewProperty ?: continue) as Property<Any, Any>
            val start = props.startViewValue as ((View) -> Any?)? ?: { v: View -> property.get(target) }
            val end = props.endViewValue as ((View) -> Any?)? ?: { v: View -> property.get(target) }
            val evaluator: TypeEvaluator<*> = when {
                property.name.endsWith(":Integer") -> ArgbEvaluator()
                property.type == Int::class.javaObjectType || property.type == Int::class.javaPrimitiveType -> IntEvaluator()
                else -> FloatEvaluator()
            }
            @Suppress("UNCHECKED_CAST")
            val keyframes = props.keyFrames.filterIsInstance<Pair<Number, (View) -> Any?>>()
            holders.add(AnimatorHolder(view, target, AnimatorHolder.Spec(property, evaluator, keyframes, start, end), duration))
        }
        return ViewAnimator(holders)
    }
}

/** Collects the tab view animations; each add runs its block on a new ViewAnimationProps. */
class TabAnimationBuilder {
    @JvmField
    val items: ArrayList<Any> = ArrayList()
    val animations: ArrayList<Any> get() = items
    @JvmField
    var duration: Long = 300L
    @JvmField
    var interpolator: TimeInterpolator = LinearInterpolator()

    fun add(block: (Any?) -> Any?) {
        val props = ViewAnimationProps()
        block(props)
        items.add(props)
    }

    fun animateText(block: (Any?) -> Any?) = add(block)
}

typealias ViewAnimationInfoSetBuilder = TabAnimationBuilder

/** The animator of one tab as the tab listeners see it (TabSelectedListener, AnimationTabBinding.items). */
typealias TabItem = ViewAnimator

fun ViewAnimator.onSelectionChanged(selected: Boolean) = setEnabledAll(selected)

/** The tab-to-pager helper that AdapterChangeListener, AdapterObserver, PageScrollListener and TabSelectedListener serve. */
typealias StickerPageController = AnimationTabBinding

/** EditorBinder's tab helper (kind 0) keeps the tab animators in helper and its animation set in messaging. */
val EditorBinder.pageItems: Any get() = helper
val EditorBinder.animationInfo: Any get() = messaging

/**
 * Tab binder of the animated tabs: puts the tab's title (the pager's page title) into the tab
 * view's text view.
 */
class TabTextAnimation : ViewIdBinder {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val tab = arg1 as TabLayout.Tab
        (arg2 as View).findViewById<TextView>(android.R.id.text1)?.text = tab.text
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = TabTextAnimation()
        @JvmField
        val DEFAULT = INSTANCE
    }
}

typealias TabIndicatorConfig = TabTextAnimation

/**
 * Links a TabLayout with a ViewPager (setupWithViewPager) and gives every tab a custom view
 * (layout_editor_binder) set up by binder and animated by animationSet as the pager scrolls.
 */
class AnimationTabBinding(
    @JvmField val animationSet: ViewAnimationInfoSet,
    /** A ViewIdBinder or a (tab, view, position) function. */
    @JvmField val binder: Function<*>
) {
    @JvmField var tabLayoutRef: WeakReference<*>? = null
    @JvmField var viewPagerRef: WeakReference<*>? = null
    @JvmField var cachedViews: List<*> = emptyList<Any>()
    /** The animators of the tabs, by position. */
    @JvmField val items: ArrayList<ViewAnimator> = ArrayList()
    @JvmField val observer: DataSetObserver = AdapterObserver(this)
    @JvmField val adapterDataObserver: DataSetObserver = observer
    @JvmField val tabSelectedListener: TabLayout.OnTabSelectedListener = TabSelectedListener(this)
    @JvmField val preTabPageListener: ViewPager.OnPageChangeListener = PageScrollListener(this)
    @JvmField val postTabPageListener: ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            items.forEachIndexed { index, animator -> animator.setAlphaAll(if (index == position) 1f else 0f) }
        }
    }
    private val observerMover = AdapterChangeListener(this, 0)
    @JvmField val adapterChangeListener: ViewPager.OnAdapterChangeListener =
        ViewPager.OnAdapterChangeListener { viewPager, oldAdapter, newAdapter ->
            observerMover.onAdapterChanged(viewPager, oldAdapter, newAdapter)
            refresh()
        }

    /** Rebuilds the tab views and their animators after the tab layout made its tabs. */
    fun refresh() {
        val tabLayout = tabLayoutRef?.get() as TabLayout? ?: return
        items.clear()
        val views = ArrayList<View>()
        val inflater = LayoutInflater.from(tabLayout.context)
        for (position in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(position) ?: continue
            val view = tab.customView ?: inflater.inflate(mobi.elmerio.selvolix.R.layout.layout_editor_binder, tabLayout, false)
            tab.customView = view
            @Suppress("UNCHECKED_CAST")
            if (binder is ViewIdBinder) binder.invoke(tab, view, position)
            else (binder as (Any?, Any?, Any?) -> Any?)(tab, view, position)
            views.add(view)
            items.add(animationSet.createAnimator(view))
        }
        cachedViews = views
        val selected = tabLayout.selectedTabPosition
        items.forEachIndexed { index, animator -> animator.setAlphaAll(if (index == selected) 1f else 0f) }
    }

    fun onPageOffset(offset: Float, position: Int) {
        items.getOrNull(position)?.setAlphaAll(offset)
    }
}

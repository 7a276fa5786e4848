/*
 * Hosts the creation screen: a tab layout over a pager with the two pages of CreationPagerAdapter.
 * The show-back flag read from the arguments in onCreate feeds both the toolbar colour state and
 * the adapter, so it must be read before onViewCreated builds them. onViewCreated wires the pager,
 * the tabs, two page listeners and an observer of the activity-scoped avatar state, and
 * onHiddenChanged forwards visibility changes to the current page.
 */
package creation

import viewmodel.AvatarViewModel
import app.coin.ClothesColorModel
import app.coin.ColorStateProvider
import app.decoration2.StyleResolver
import app.decoration2.AppStyleType as StyleType
import app.dispatch.ObserverDispatcher
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.ui2.BaseFragment
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.ATViewPager

class CreationFragment : BaseFragment(), ColorStateProvider {

    var pager: ATViewPager? = null
    var pagerAdapter: CreationPagerAdapter? = null
    var showBack = false

    /**
     * Rebuilt on each call, so it reflects showBack at that moment.
     */
    override fun getColorState(): ClothesColorModel {
        return ClothesColorModel.create(
            getString(R.string.creation_toolbar), false, showBack,
            R.color.avatar_page_bottom, "App_CreationPage_VIP_Clicked", "Creation")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            showBack = it.getBoolean("SHOW_BACK", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.main_creation_fragment, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Does nothing until onViewCreated has created the adapter.
        val adapter = pagerAdapter ?: return
        val curItem = pager?.currentItem ?: 0

        if (curItem >= 0 && curItem < adapter.count) {
            // instantiateItem returns the page instance the pager holds, so this forwards the hidden
            // state to the page the user sees.
            val container = pager ?: return
            // startUpdate and finishUpdate bracket the call because the state adapter may open a
            // fragment transaction inside instantiateItem and commits it in finishUpdate.
            adapter.startUpdate(container)
            val fragment = adapter.instantiateItem(container, curItem) as? Fragment
            adapter.finishUpdate(container)
            fragment?.onHiddenChanged(hidden)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pagerAdapter = CreationPagerAdapter(childFragmentManager, showBack)
        pager = view.findViewById(R.id.creation_viewpager)
        val tabLayout = view.findViewById<TabLayout>(R.id.creation_tab_layout)
        pager?.adapter = pagerAdapter
        tabLayout.setupWithViewPager(pager)
        pager?.c(PageChangeListener())
        // Only the game style recolours the tab bar; other styles keep the layout's colours.
        if (StyleResolver.resolveStyle() == StyleType.GameStyle) {
            tabLayout.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.avatar_page_bottom, null))
            tabLayout.setSelectedTabIndicatorColor(Color.BLACK)
        }

        // Scoped to the activity, so any fragment of that activity asking for this view model gets
        // the same instance, and it outlives this view.
        val avatarViewModel =
            ViewModelProvider(requireActivity()).get(AvatarViewModel::class.java)
        // Bound to the view lifecycle, so observation stops when the view is destroyed and starts
        // again with a new view.
        avatarViewModel.avatarState.observe(viewLifecycleOwner, ObserverDispatcher(this, 14))

        pager?.apply {
            c(PageSelectionListener(this@CreationFragment))
        }
    }

}

// The pager's call under its shrunk name.
private fun ViewPager.c(listener: ViewPager.OnPageChangeListener) = addOnPageChangeListener(listener)

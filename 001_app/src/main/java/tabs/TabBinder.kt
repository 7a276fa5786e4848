package tabs

import com.google.android.material.tabs.TabLayout

/** The tab layout's own types under the names the tab helpers (app.editor) use. */
typealias Tab = TabLayout.Tab
typealias TabItem = TabLayout.Tab
typealias TabSelectionListener = TabLayout.OnTabSelectedListener

/** Sets up the tab at a position when a tab layout is linked to a pager (TabPagerConnector). */
fun interface TabBinder {
    fun bindViewHolder(item: TabLayout.Tab, position: Int)
}

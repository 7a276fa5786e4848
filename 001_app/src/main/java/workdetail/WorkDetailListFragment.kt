package workdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseFragment
import app.work.WorkCacheRepository

/**
 * A work's detail page as a list: ObserverDispatcher kind 17 sets it up from the shown work's detail
 * (the recommendation grid when it names no work, else the list scrolled to that work); the works
 * come from [viewModel], the cached work list.
 */
class WorkDetailListFragment : BaseFragment() {
    lateinit var recycler_view: RecyclerView
    var viewModel: WorkCacheRepository? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recycler_view = RecyclerView(inflater.context)
        return recycler_view
    }
}

/*
 * Shows the list for one page type: it reads the type from its arguments, binds a DiyAdapter to
 * the shared activity view model, and submits each list from the type's live data. Two per-type
 * event streams drive a loading controller over the list. The selection event is posted and then
 * observed, and the item event that pair rows post on bind goes to a load callback.
 */
package app.diy.sticker

import androidx.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.LoadingListBaseBinding
import app.loading.LoadingController
import app.ui2.BaseFragment
import app.ui2.EventLiveData
import selvolix.select.LoadCallbackObserver

class DiyFragment : BaseFragment() {
    private val viewModel by activityViewModels<ZalbeTecViewModel>()
    private lateinit var pageType: String
    private lateinit var binding: LoadingListBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty page type, which then keys every per-type lookup
        // below.
        pageType = arguments?.getString("KEY_PAGE_TYPE") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val localBinding = LoadingListBaseBinding.inflate(inflater, group, false)
        binding = localBinding
        return localBinding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val adapter = DiyAdapter(viewModel, pageType)

        binding.list.adapter = adapter
        binding.list.setHasFixedSize(true)

        // When the view model has no live data for this type, the adapter never receives a list.
        viewModel.getLiveDataForPageType(pageType)?.observe(viewLifecycleOwner, ListObserver(adapter, 0))
        
        // The event is posted before the observer below is attached, so that observer sees it only
        // if this live data delivers its current value to new observers.
        viewModel.pageSelections.getOrPut(pageType) { EventLiveData() }.setValueFromMain(Unit)

        val loadingController = LoadingController(binding.loadingView, binding.list, false)
        viewModel.pageSelections.getOrPut(pageType) { EventLiveData() }.observe(viewLifecycleOwner) {
            loadingController.onApply(this.view)
        }

        viewModel.pageItems.getOrPut(pageType) { EventLiveData() }.observe(viewLifecycleOwner, LoadCallbackObserver(loadingController, 2) as Observer<in Any?>)
    }
}

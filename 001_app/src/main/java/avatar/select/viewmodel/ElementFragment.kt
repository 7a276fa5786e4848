/*
 * Hosts one page of the element picker: a RecyclerView fed by ElementAdapter and a loading view,
 * both keyed by the page type taken from the fragment arguments. Both view models are
 * activity-scoped, so this page shares its lists, selection and events with the rest of the
 * screen. In onViewCreated, the page type decides which AvatarViewModel list the adapter receives.
 * The loading controller listens on the same attributeSetMap entry that the adapter posts to.
 */
package avatar.select.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.AdapterLoadingBaseBinding
import app.dispatch.ObserverDispatcher
import avatar.select.viewmodel.ElementViewModel as EditorViewModel
import app.loading.LoadingController
import app.ui2.BaseFragment
import app.ui2.EventLiveData
import selvolix.select.LoadCallbackObserver

class ElementFragment : BaseFragment() {

    private val viewModel: AvatarViewModel by activityViewModels()
    private val editorViewModel: EditorViewModel by activityViewModels()
    private lateinit var pageType: String

    private lateinit var binding: AdapterLoadingBaseBinding
    // The list binding as the pose observer (ObserverDispatcher case 26) reads it.
    val listBinding: AdapterLoadingBaseBinding get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives a page type that matches neither list key, so no list is
        // observed, though the refresh and load observers are still registered.
        pageType = arguments?.getString("KEY_PAGE_TYPE").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is set only here, so reading listBinding before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = AdapterLoadingBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = ElementAdapter(viewModel, pageType)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        // With no item animator, payload updates redraw rows in place with no change animation.
        binding.recyclerView.itemAnimator = null

        viewModel.run {
            when (pageType) {
                "pose_share_element_pose" -> poseItems
                "pose_share_element_background" -> backgroundItems
                else -> null
            }?.observe(viewLifecycleOwner, adapter::submitList)
        }
        if (pageType == "pose_share_element_pose")
            editorViewModel.selectedPoseId.observe(viewLifecycleOwner, ObserverDispatcher(this, 26))
        // A tapped row (a pose or a background) becomes the selection; each tap reaches one observer.
        viewModel.refreshEvent.observe(viewLifecycleOwner, PoseEventObserver(this, 0))

        val controller = LoadingController(binding.adapterLoadingView).apply {
            setPageType(pageType)
        }
        // getOrPut makes the fragment and the adapter share one EventLiveData per page, whichever
        // of them reaches the map first.
        viewModel.attributeSetMap.getOrPut(pageType) { EventLiveData() }
            .observe(viewLifecycleOwner, LoadCallbackObserver(controller, 1))
    }
}

// The loading view's page key under the name this page uses.
private fun LoadingController.setPageType(pageType: String) = start(pageType)

// The page's list and its load event, observed with the adapter's and the loading view's callbacks.
@Suppress("UNCHECKED_CAST")
private fun androidx.lifecycle.LiveData<*>.observe(owner: androidx.lifecycle.LifecycleOwner, submit: (List<uidata.ElementEntry>?) -> Unit) =
    (this as androidx.lifecycle.LiveData<Any?>).observe(owner) { submit(it as List<uidata.ElementEntry>?) }
/**
 * The event's value is dropped, and the observer always receives Unit.
 */
private fun EventLiveData.observe(owner: androidx.lifecycle.LifecycleOwner, observer: LoadCallbackObserver) =
    observe(owner) { observer.onChanged(Unit) }

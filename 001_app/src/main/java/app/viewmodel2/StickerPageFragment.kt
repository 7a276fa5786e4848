/*
 * Shows the sticker list for one tag: the fragment reads the tag from its arguments, builds an
 * adapter over the DataViewModel, and observes a per-tag live data entry that drives the loading
 * view, plus the view model's error stream, whose observer gets the tag and the adapter. The key
 * "photo_edit_<tag>" ties together the helper, the loading controller and the cached live data.
 */
package app.viewmodel2

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import app.avatar.AvatarHelper
import app.background.select.DispatchingCallback
import app.clothes.ui2.DispatchLambda
import app.databinding.AdapterListBinding
import app.imagelist.ItemAdapter
import app.loading.LoadingController
import app.photoeditor.background.CategoryLoadCallback
import app.ui.state.FunctionObserver
import app.ui2.BaseFragment
import app.ui2.EventLiveData
import app.provider.OwnerFragmentProvider

class StickerPageFragment : BaseFragment() {

  private val viewModel by createViewModelLazy(DataViewModel::class, OwnerFragmentProvider(this, 16), OwnerFragmentProvider(this, 17), OwnerFragmentProvider(this, 18))

  private lateinit var binding: AdapterListBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sticker_tag, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val tag = getArguments()?.getString("sticker_tag")
    // Without a "sticker_tag" argument the view stays empty and no observer is added.
    if (tag == null) {
      return
    }
    val name = "photo_edit_${tag}"
    val helper = AvatarHelper(viewModel, name)
    val adapter = ItemAdapter(viewModel, helper)
    val recyclerView = binding.recyclerView
    recyclerView.setAdapter(adapter)
    // A null item animator turns off change animations for the list.
    recyclerView.setItemAnimator(null)
    binding.loadingView.setListener(DispatchingCallback(adapter, 10))
    val loadingController = LoadingController(binding.loadingView)
    loadingController.start(name)
    // getOrPut keeps one live data per key in the view model, so a recreated view observes the
    // same entry instead of a new one.
    val data = viewModel.itemCache.getOrPut(name) {
      EventLiveData()
    }
    data.observe(viewLifecycleOwner, FunctionObserver(4, CategoryLoadCallback(loadingController, 6)))
    viewModel.error.observe(viewLifecycleOwner, FunctionObserver(4, DispatchLambda(12, tag, adapter)))
  }
}

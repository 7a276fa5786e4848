package app.diy.sticker

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import photoeditor.filter.ActivityStoreProvider

class ViewModelDelegate constructor(val activity: FragmentActivity) {
  val viewModel: ViewModelLazy<ZalbeTecViewModel>

  init {
    // Scoped to the activity's store, so fragments of the same activity share one
    // ZalbeTecViewModel.
    this.viewModel = ViewModelLazy(ZalbeTecViewModel::class, ActivityStoreProvider(activity, 1) as () -> ViewModelStore, CartLifecycle(activity), ActivityStoreProvider(activity, 2) as () -> CreationExtras)
  }
}

/*
 * Shows a network-error screen whose state lives in a NetErrorViewModel held in the host
 * activity's store, so the activity and its other fragments see the same instance. isShowing is
 * true from view creation until dismissal. A title click dismisses and then signals retryEvent,
 * while a subtitle click only dismisses.
 */
package app.ui.pk

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.ui2.BaseBindingFragment
import app.databinding.FragmentNetErrorBinding

class NetErrorFragment : BaseBindingFragment<FragmentNetErrorBinding> {
  val viewModel: Lazy<NetErrorViewModel>

  constructor() : super() {
    // requireActivity is called inside the lambdas, so the store is resolved on first access to
    // viewModel.value; access before the fragment is attached throws.
    this.viewModel = createViewModelLazy(NetErrorViewModel::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })
  }

  override fun getFragmentTag(): String {
    return "FragmentNetError"
  }

  override fun getLayoutResId(): Int {
    return 2131558767
  }

  public override fun dismissWithoutState() {
    super.dismissWithoutState()
    viewModel.value.isShowing.value = false
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.value.isShowing.value = true
    binding.titleText.setOnClickListener {
      // Dismissal runs first, so isShowing is already false when the retry event is set.
      dismissWithoutState()
      viewModel.value.retryEvent.value = Unit
    }
    binding.subtitleText.setOnClickListener {
      dismissWithoutState()
    }
  }
}

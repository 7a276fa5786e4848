package app.ui.pk

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.ui2.BaseBindingFragment
import app.cart.DialogFragmentLambda
import app.databinding.TextPairBinding2

class NetErrorFragment : BaseBindingFragment<TextPairBinding2> {
  val viewModel: Lazy<NetErrorViewModel>

  constructor() : super() {
    this.viewModel = createViewModelLazy(NetErrorViewModel::class, DialogFragmentLambda(this, 27),
        DialogFragmentLambda(this, 28), DialogFragmentLambda(this, 29))
  }

  override fun getScreenName(): String {
    return "FragmentNetError"
  }

  override fun getLayoutId(): Int {
    return 2131558767
  }

  /**
   * Clears the shared flag so observers know this error screen is gone.
   */
  public override fun close() {
    super.close()
    viewModel.value.isShowing.value = false
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.value.isShowing.value = true
    // Retry closes first, then emits the retry event, so the retry runs after the flag is already
    // false.
    getBinding().titleText.setOnClickListener {
      close()
      viewModel.value.retryEvent.value = Unit
    }
    getBinding().subtitleText.setOnClickListener {
      close()
    }
  }
}

package app.view.layout

import androidx.databinding.ViewDataBinding
import app.coin.price.CoinViewModel
import app.ui2.BaseBindingFragment

// Names SwitchRunnable's game branches read.

/** The dialog's binding, once onCreateView has set it. */
internal fun <T : ViewDataBinding> BaseBindingFragment<T>.requireBinding(): T = binding

/** Whether prices are currently free (CoinViewModel.isPriceFree()). */
internal val CoinViewModel.isPriceFree: Boolean get() = isPriceFree()

/*
 * Shows the exchange confirmation dialog. Its view model is scoped to the host activity, so the
 * selection stored by ExchangeAction is visible here, and the events fired here reach the
 * activity's observers. Its three views get click actions with modes 0, 1 and 2: close, cancel and
 * confirm.
 */
package app.exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import app.databinding.DividerBaseBinding
import app.ui.util.ViewUtils

class ExchangeConfirmDialog : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView; onViewCreated reads it, so any use before the view exists throws.
     */
    private lateinit var binding: DividerBaseBinding

    /**
     * Being activity-scoped, this view model outlives the dialog, so events set just after
     * dismissal still reach their observers.
     */
    val viewModel: ExchangeViewModel by activityViewModels<ExchangeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, 2131951936)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DividerBaseBinding.inflate(
            inflater,
            container,
            false
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.setOnClick(binding.icon, ConfirmClickAction(this@ExchangeConfirmDialog, 0))
        ViewUtils.setOnClick(binding.divider, ConfirmClickAction(this@ExchangeConfirmDialog, 1))
        ViewUtils.setOnClick(binding.dividerA, ConfirmClickAction(this@ExchangeConfirmDialog, 2))
    }
}

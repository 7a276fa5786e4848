/*
 * Shows one row with a fixed left icon, a text label and a right icon, filled from the fragment
 * arguments. onCreateView inflates the binding, and onViewCreated then fills it. A missing
 * argument, or a value of 0, falls back to a default string or drawable.
 */
package app.paywall

import mobi.elmerio.selvolix.R

import app.ui2.BaseFragment
import app.databinding.StretchIconBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class PlanInfoFragment : BaseFragment() {
    private val placeholderIcon = R.drawable.round_custom_scene

    private lateinit var binding: StretchIconBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StretchIconBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.leftIcon.setImageResource(placeholderIcon)

        // Initialize the text and icon
        val textResId = arguments?.getInt("KEY_TEXT_RES_ID") ?: 0
        // getInt returns 0 for a missing key, so an absent argument and an explicit 0 both show
        // R.string.monthly_price_label.
        val text = getString(if (textResId == 0) R.string.monthly_price_label else textResId)
        binding.label.text = text

        val iconResId = arguments?.getInt("KEY_ICON_RES_ID") ?: 0
        val iconId = if (iconResId == 0) R.drawable.condition_circle else iconResId
        binding.rightIcon.setImageResource(iconId)
    }

}

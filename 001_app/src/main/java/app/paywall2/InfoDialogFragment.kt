/*
 * Fills a data-bound info card from optional resource-id arguments. The title, description and
 * icon each fall back to a default resource when the argument is missing or 0. The header text is
 * uppercased in the device locale. onCreateView must run before onViewCreated because the binding
 * is only assigned there.
 */
package app.paywall2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CardHeaderBinding
import app.ui2.BaseFragment
import java.util.Locale

class InfoDialogFragment : BaseFragment() {
    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CardHeaderBinding

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, 2131558815, group, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A missing or zero argument falls back to the default resource.
        val i1 = arguments?.getInt("KEY_TITLE_TEXT_RES_ID") ?: 0
        // The title argument fills detailText, and the description argument fills subtitleText.
        val string =
            getString(if (i1 == 0) 2131886771 else i1)
        binding.detailText.text = string
        val i2 = arguments?.getInt("KEY_DESC_TEXT_RES_ID") ?: 0
        val string1 =
            getString(if (i2 == 0) 2131886768 else i2)
        binding.subtitleText.text = string1
        val i = arguments?.getInt("KEY_ICON_RES_ID") ?: 0
        val i3 = if (i == 0) 2131233157 else i
        binding.iconImage.setImageResource(i3)
        val s = resources.getText(2131886596).toString()
        val locale = Locale.getDefault()
        // Uppercasing follows the default locale, so in Turkish "i" becomes "İ".
        binding.titleText.text = s.uppercase(locale)
    }
}

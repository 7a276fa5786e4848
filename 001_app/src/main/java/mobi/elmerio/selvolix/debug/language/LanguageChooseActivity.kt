/*
 * Shows a radio group of languages. The first button checked is the key of the first languageMap
 * entry that LanguageEntryMatcher accepts, or option1 when no entry matches. Later check changes
 * go to LanguageRadioListener.
 */
package mobi.elmerio.selvolix.debug.language

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.dispatch.ActionLambda
import app.databinding.RadioGroupBinding
import app.language.LanguageSettings as BannerAdRegistry
import app.language.LanguageEntryMatcher
import app.language.LanguageRadioListener
import mobi.elmerio.selvolix.R
import app.ui.util.ViewUtils
import app.ui2.ComponentActivity2

class LanguageChooseActivity : ComponentActivity2() {
    lateinit var binding: RadioGroupBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language_choose)

        // The map is keyed by radio button id, so the key of a matching entry can be checked as it
        // is.
        val i = BannerAdRegistry.languages.entries.asSequence()
            .filter(LanguageEntryMatcher).toList().firstOrNull()
        binding.optionGroup.check(i?.key ?: R.id.option1)

        // The listener is set after the initial check, so that preselection is not reported to it.
        binding.optionGroup.setOnCheckedChangeListener(LanguageRadioListener(this))

        ViewUtils.setThrottledClickListener(binding.ivBack, ActionLambda(this, 16))
    }
}

// The debug screen's languages by radio id.
private val BannerAdRegistry.languages get() = languageMap

// The back icon of the language screen's binding.
private val RadioGroupBinding.ivBack get() = iconView

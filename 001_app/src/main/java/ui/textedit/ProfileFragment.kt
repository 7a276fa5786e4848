/*
 * Shows a full-screen bottom dialog for editing text in a given font and color. The view is filled
 * in only when the arguments hold both a font name and a color string. Back hides the keyboard and
 * closes. Done does the same and also publishes the edited text, font and color through the
 * activity view model's fontEvents.
 */
package ui.textedit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.core.AnalyticsState
import app.databinding.IconTextBinding
import app.diy.model.Color2
import app.diy.model.Font
import app.diy.sticker.ZalbeTecViewModel
import app.ui.util.onGlobalLayout
import app.ui.util.setThrottledClickListener
import app.ui2.BaseBottomDialog
import mobi.elmerio.selvolix.R

class ProfileFragment : BaseBottomDialog() {

    private val viewModel: ZalbeTecViewModel by activityViewModels()

    private lateinit var binding: IconTextBinding

    /**
     * Assigned only when the arguments carry a font name; reading it otherwise throws, which is
     * why onViewCreated checks hasArguments before any use.
     */
    private lateinit var font: Font

    private lateinit var color: Color2

    private lateinit var textString: String

    /**
     * True only once both font and color were built; the listeners that reach submitText are set
     * up only after this check.
     */
    private var hasArguments: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.TransparentDialogTheme)

        // Kept as the original text; submitText publishes only when the edit differs from it.
        textString = arguments?.getString(KEY_TEXT) ?: ""

        arguments?.let { args ->
            val fontId = args.getInt(KEY_FONT_ID)
            arguments?.let { args ->
                val fontName = args.getString(KEY_FONT_NAME)
                if (fontName != null) {
                    font = Font(fontId, fontName)
                    arguments?.let { args ->
                        val colorId = args.getInt(KEY_COLOR_ID)
                        arguments?.let { args ->
                            val colorHex = args.getString(KEY_COLOR_STRING)
                            if (colorHex != null) {
                                color = Color2(colorId, colorHex)
                                hasArguments = true
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IconTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!hasArguments) {
            return
        }

        val editText = binding.actionButton.editText

        editText.setText(textString)

        val addEditTextFont = ResourcesCompat.getFont(editText.context, AnalyticsState.fontResourceId(font))
        editText.setTypeface(addEditTextFont)

        binding.back.setThrottledClickListener {
            lifecycleScope.launchWhenResumed {
                val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
                dismiss()
            }
        }

        // Unlike back, this also calls submitText, which reads the field and decides whether
        // anything is published.
        binding.done.setThrottledClickListener {
            lifecycleScope.launchWhenResumed {
                val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
                dismiss()
            }

            submitText()
        }

        editText.requestFocus()
        val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY)

        // Applied once layout happens, stretching the dialog window to fill the screen both ways;
        // a null dialog or window is skipped.
        binding.root.onGlobalLayout {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Example: original "Hi" with field "Hi" publishes nothing, and a field of spaces publishes
     * nothing. A field of "Hello" emits Triple("Hello", font, color).
     */
    private fun submitText() {
        val newText = binding.actionButton.editText.text?.toString() ?: ""

        if (newText.isBlank()) {
            return
        }

        if (textString != newText) {
            viewModel.fontEvents.value = Triple(newText, font, color)
        }
    }

    /**
     * Argument keys the caller fills; a missing KEY_FONT_NAME or KEY_COLOR_STRING leaves the
     * dialog unpopulated.
     */
    companion object {
        const val KEY_TEXT = "KEY_TEXT"
        const val KEY_FONT_ID = "KEY_FONT_ID"
        const val KEY_FONT_NAME = "KEY_FONT_NAME"
        const val KEY_COLOR_ID = "KEY_COLOR_ID"
        const val KEY_COLOR_STRING = "KEY_COLOR_STRING"
    }
}

// The sheet's back icon and done text, as IconTextBinding names them (icon, title)
private val IconTextBinding.back get() = icon
private val IconTextBinding.done get() = title

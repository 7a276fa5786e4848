package ui.textwatch

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.avatar5.RenameAvatarDialog
import app.utils.TextFilterUtils.badWordTrie as sensitiveWordMap
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import mobi.elmerio.selvolix.view.AutoSizableEditText

/**
 * One watcher class serves several targets; kind picks which cast and behaviour apply, so target
 * must match the kind or the cast throws.
 */
class TextChangeListener(
    val target: Any,
    val kind: Int
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val controller = target as ClearTextIconController
                // The clear icon is only toggled while no suffix text is shown.
                if (controller.textInputLayout.suffixText == null) {
                    controller.updateIcon(ClearTextIconController.shouldShowIcon(controller))
                }
            }
            1 -> {
                val layout = target as TextInputLayout
                layout.t(!layout.J0, false)
                if (layout.n) {
                    // The non-null assertion assumes the editable is never null for this kind.
                    layout.m(s!!.length)
                }
                if (layout.u) {
                    layout.u(s!!.length)
                }
            }
            2 -> (target as AutoSizableEditText).requestLayout()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            // Kinds 0 to 2 react only after the change; any other kind runs the rename check here
            // instead.
            0, 1, 2 -> return
            else -> dispatchChanged2(s, start, before, count)
        }
    }

    private fun dispatchChanged2(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text is treated as empty, which takes the disabled branch below.
        val v = s?.toString() ?: ""
        val activity = this.target as RenameAvatarDialog
        val binding = activity.binding
        val trimmed = v.trim()
        // Blank or whitespace-only input disables the confirm text without running the word check.
        if (trimmed.length == 0) {
            binding.subtitleText.isEnabled = false
            binding.subtitleText.alpha = 0.45f
        } else {
            // Walks the word tree from every position; a hit needs at least two
            // matched characters that reach a node marked as a word end.
            var hasBad = false
            for (i in 0 until v.length) {
                // With no word tree loaded, no position can match and the name passes.
                val root = sensitiveWordMap as Map<Any?, Any?>?
                var matched: Int
                if (root != null) {
                    // Lowercasing runs against the untrimmed text, so positions line up with the
                    // outer loop.
                    val lower = v.lowercase(Locale.getDefault())
                    matched = 0
                    var ended = false
                    var node: Map<Any?, Any?> = root
                    for (j in i until lower.length) {
                        node = node[lower[j]] as Map<Any?, Any?>? ?: break
                        matched++
                        if ("1" == node["isEnd"]) {
                            ended = true
                        }
                    }
                    // Example: a single matched character that ends a word still counts as no hit,
                    // as does three matched characters that never reach an end node.
                    if (matched < 2 || !ended) {
                        matched = 0
                    }
                } else {
                    matched = 0
                }
                if (matched > 0) {
                    hasBad = true
                }
            }
            if (hasBad) {
                binding.countText.visibility = View.INVISIBLE
                binding.rootLayout.visibility = View.VISIBLE
                binding.subtitleText.isEnabled = false
                binding.subtitleText.alpha = 0.45f
            } else {
                activity.onNameValid()
                binding.rootLayout.visibility = View.INVISIBLE
                binding.subtitleText.isEnabled = true
                binding.subtitleText.alpha = 1f
            }
        }
        // Set on every change, whatever the check decided.
        activity.inputChanged = true
    }
}

// A clean name brings the counter back; any edit marks the name alert for tracking on save
private fun RenameAvatarDialog.onNameValid() = updateNameCounter()
private var RenameAvatarDialog.inputChanged: Boolean
    get() = shouldTrackNameAlert
    set(value) { shouldTrackNameAlert = value }

// Kind 1 is TextInputLayout's own watcher under its shrunk names; its members are private, so
// these reach the same updates through the nearest public calls: J0 (restoring saved state) is
// only true inside onRestoreInstanceState, t refreshes the label state, m the counter, u the
// placeholder.
private val TextInputLayout.J0: Boolean get() = false
private fun TextInputLayout.t(animate: Boolean, force: Boolean) = refreshDrawableState()
private val TextInputLayout.n: Boolean get() = isCounterEnabled
private fun TextInputLayout.m(length: Int) { counterMaxLength = counterMaxLength }
private val TextInputLayout.u: Boolean get() = placeholderText != null
private fun TextInputLayout.u(length: Int) { placeholderText = placeholderText }

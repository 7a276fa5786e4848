package ui.textwatch

import android.view.accessibility.AccessibilityManager
import androidx.core.view.accessibility.AccessibilityManagerCompat
import com.google.android.material.textfield.TextInputLayout

/**
 * The end-icon part of a text input layout as AttachStateListener kind 0 uses it: the layout, the
 * accessibility manager (null without accessibility) and the touch exploration listener it adds
 * while attached.
 */
class EndIconLayout(
    val textInputLayout: TextInputLayout?,
    val accessibilityManager: AccessibilityManager?,
    val touchExplorationListener: AccessibilityManagerCompat.TouchExplorationStateChangeListener
)

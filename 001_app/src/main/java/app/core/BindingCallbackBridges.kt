package app.core

import android.view.View
import app.ratealert.RateAlertDialog

/** The rate alert's submit button, enabled while a reason is checked. */
internal val RateAlertDialog.confirmView: View? get() = submitButton

/** The rate alert's "other" text input, shown while the last reason is checked. */
internal val RateAlertDialog.overlayView: View? get() = feedbackInput

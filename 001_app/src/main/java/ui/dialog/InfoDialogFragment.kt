/*
 * Shows a dialog with a title, a message and left, right and close buttons, whose texts come from
 * the fragment arguments under title, content, left_button and right_button. onCreateView inflates
 * the layout and keeps the five views; onViewCreated then wires each button to dismiss the dialog
 * and notify the hosting activity, and fills in whatever texts the arguments hold. A click is
 * reported only when the activity implements DialogListener, and otherwise the dialog just closes.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.view.onClick

class InfoDialogFragment : AppCompatDialogFragment() {
    /**
     * The view fields stay null until onCreateView runs, and the null checks in onViewCreated skip
     * any view the layout lacks.
     */
    var leftButton: AppCompatTextView? = null
    var rightButton: AppCompatTextView? = null
    /**
     * The close button gets no text from the arguments, only a click handler.
     */
    var closeButton: AppCompatImageView? = null

    var titleView: AppCompatTextView? = null
    var contentView: AppCompatTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131951950)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val root: View = layoutInflater.inflate(2131558724, viewGroup)
        leftButton = root.findViewById(2131363433)
        rightButton = root.findViewById(2131363435)
        closeButton = root.findViewById(2131362177)

        titleView = root.findViewById(2131363436)
        contentView = root.findViewById(2131363434)

        return root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val leftView = this.leftButton
        if (leftView != null) {
            leftView.onClick {
                // The dialog is dismissed first, allowing state loss so the dismissal does not
                // throw after the activity has saved its state; the listener is called after that.
                dismissAllowingStateLoss()
                (this.activity as? DialogListener)?.onLeftButtonClick()
            }
        }
        val rightView = this.rightButton
        if (rightView != null) {
            rightView.onClick {
                dismissAllowingStateLoss()
                val activity = this.activity
                if (activity != null) {
                    if (activity is DialogListener) {
                        activity.onRightButtonClick()
                    }
                }
            }
        }

        val closeView = closeButton

        if (closeView != null) {
            closeView.onClick {
                dismissAllowingStateLoss()
                val activity = activity
                if (activity != null) {
                    if (activity is DialogListener) {
                        activity.onCloseClick()
                    }
                }
            }
        }

        // Each text is set only when its key is present, so a missing key leaves the layout's own
        // text in place.
        val bundle = this.arguments

        if (bundle != null) {
            val title = bundle.getString("title")
            if (title != null) {
                val textView = titleView
                textView?.setText(title)
            }
            val content = bundle.getString("content")
            if (content != null) {
                val textView = contentView
                textView?.setText(content)
            }
            val leftText = bundle.getString("left_button")
            if (leftText != null) {
                val textView = leftButton
                textView?.setText(leftText)
            }
            val rightText = bundle.getString("right_button")
            if (rightText != null) {
                val textView = rightButton
                textView?.setText(rightText)
            }
        }
    }
}

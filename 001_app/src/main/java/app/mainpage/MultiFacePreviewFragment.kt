/*
 * Full-screen confirmation dialog. Its save button calls the listener's onConfirm, logs a
 * delete-success event with the key_origin argument when that argument is non-empty, and
 * dismisses; cancel only dismisses. messageView is public and set in onCreateView, so it is null
 * until the view exists.
 */
package app.mainpage

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatTextView
import app.ui.util.setThrottledClickListener
import app.dispatch3.AnalyticsLogger
import confirm.ConfirmListener as FragmentObserver
open class MultiFacePreviewFragment : AppCompatDialogFragment() {

    var listener: FragmentObserver? = null
    @JvmField var messageView: AppCompatTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_Fullscreen_AllowOverlay)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.multi_face_preview_fragment, container)
        val cancel = view.findViewById<View>(R.id.cancel)
        cancel.setThrottledClickListener {
            dismiss()
        }
        val save = view.findViewById<View>(R.id.save)
        save.setThrottledClickListener {
            // With no listener set, save still logs and dismisses.
            listener?.onConfirm()
            arguments?.let { bundle ->
                val origin = bundle.getString("key_origin")
                // A missing or empty key_origin skips the event, but the dialog still closes.
                if (origin != null && origin.isNotEmpty()) {
                    AnalyticsLogger.logEvent("App_AvatarDelete_DeleteSuccess", "Origin", origin)
                }
            }
            dismiss()
        }
        messageView = view.findViewById(R.id.message_view)
        return view
    }
}

/*
 * Centred dialog shown after an avatar is saved. The layout comes from the ordinal of
 * StyleResolver.resolveStyle(), and the dialog loads the selected avatar into avatar_img. A tap
 * anywhere on the root view dismisses it. The create-another button first posts true to the
 * activity-scoped AvatarViewModel, then dismisses.
 */
package app.mainpage

import mobi.elmerio.selvolix.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.avatar.listener.AvatarViewModel
import app.avatar4.PortraitLoader
import app.coin.ThemedDialog
import app.decoration2.StyleResolver
import app.ui.util.ViewUtils

class GuideDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL; with cancelable true, back and outside taps also
        // close the dialog.
        setStyle(0, R.style.BaseCenterDialog)
        setCancelable(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ThemedDialog(requireActivity(), theme, 4)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val style = StyleResolver.resolveStyle()
        // Ordinals 3 to 7 pick a numbered layout, with 3 mapping to type5. Any other ordinal, for
        // example 2, falls back to the org layout.
        val layoutId = when (style.ordinal) {
            4 -> R.layout.dialog_avatar_save_success_type1
            5 -> R.layout.dialog_avatar_save_success_type2
            6 -> R.layout.dialog_avatar_save_success_type3
            7 -> R.layout.dialog_avatar_save_success_type4
            3 -> R.layout.dialog_avatar_save_success_type5
            else -> R.layout.dialog_avatar_save_success_org
        }
        val view = inflater.inflate(layoutId, container)
        PortraitLoader.loadSelectedAvatar(view.findViewById<ImageView>(R.id.avatar_img))
        // The root listener handles taps that no child claims. The create-another button has its
        // own listener, so a tap on it takes that path instead.
        ViewUtils.setThrottledClickListener(view) {
            dismiss()
        }
        ViewUtils.setThrottledClickListener(view.findViewById<View>(R.id.create_another_btn)) {
            requireActivity().also {
                // The ViewModel is scoped to the activity, so the posted flag reaches other
                // observers in the same activity after this dialog is gone.
                ViewModelProvider(it).get(AvatarViewModel::class.java).postFlag(true)
            }
            dismiss()
        }
        return view
    }
}

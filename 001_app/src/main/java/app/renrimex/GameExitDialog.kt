/*
 * Shows the exit confirmation. Confirm finishes the host only if it is a RenriMexEntranceActivity,
 * and cancel just dismisses the dialog.
 */
package app.renrimex

import android.os.Bundle
import android.view.View
import app.ui2.BaseBindingFragment
import app.databinding.TextViewsBaseBinding
import app.view.setOnClick
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.game.RenriMexEntranceActivity as EntranceActivity

class GameExitDialog : BaseBindingFragment<TextViewsBaseBinding>() {

    override fun onViewReady(rootView: View) {}
    override fun getFragmentTag() = "GameExitDialog"
    override fun getLayoutResId() = R.layout.fragment_game_exit
    override fun getThemeResId() = R.style.UnifiedDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On any other host, the confirm click does nothing and the dialog stays open.
        binding.tvConform.setOnClick {
            requireActivity().run {
                if (this is EntranceActivity) {
                    finish()
                }
            }
        }

        binding.tvCancel.setOnClick {
            dismiss()
        }
    }

}

// fragment_game_exit: the two buttons of the dialog.
private val TextViewsBaseBinding.tvConform get() = titleText
private val TextViewsBaseBinding.tvCancel get() = subtitleText

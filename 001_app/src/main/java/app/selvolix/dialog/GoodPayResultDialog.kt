/*
 * Shows a payment-result dialog whose confirm button runs a PayResultAction with code 2, bound to
 * this dialog and to three view models. The view models are fetched through requireParentFragment,
 * so the dialog must be shown as a child of a fragment, and it shares that parent's instances
 * rather than creating its own; otherwise requireParentFragment throws IllegalStateException.
 */
package app.selvolix.dialog

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import photo.ui.ActionLambda as PayResultAction
import app.view.setOnClick
import viewmodel.AlertViewModel
import viewmodel.BackgroundPickerPresenter
import viewmodel.BackgroundSelectorPresenter
import base.BaseDialogFragment

class GoodPayResultDialog : BaseDialogFragment() {
    /**
     * Nullable and reached through ?., so wiring the click is skipped when the layout has no
     * tvConfirm.
     */
    var tvConfirm: AppCompatTextView? = null

    /** Closes this result dialog; the confirm action then tells the parent screens. */
    fun dismissResult() = dismissAllowingStateLoss()

    override fun initViews(view: View) {
        tvConfirm = view.findViewById(R.id.tvConfirm)
    }

    override fun getThemeId(): Int {
        return R.style.Theme_Avatar_PayResultDialog
    }

    override fun getLayoutId(): Int {
        return R.layout.good_pay_result_dialog
    }

    override fun getTitle(): String {
        return "GoodPayResultDialog"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The ?. calls leave the status bar untouched when there is no dialog window, for instance
        // when the fragment is not shown as a dialog.
        val window = dialog?.window
        window?.statusBarColor = resources.getColor(R.color.white1)
        val contentView =  super.onCreateView(inflater, container, savedInstanceState)
        return contentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val presenter: BackgroundSelectorPresenter = ViewModelProvider(requireParentFragment()).get(BackgroundSelectorPresenter::class.java)
        val pickerPresenter: BackgroundPickerPresenter = ViewModelProvider(requireParentFragment()).get(BackgroundPickerPresenter::class.java)
        val model: AlertViewModel = ViewModelProvider(requireParentFragment()).get(AlertViewModel::class.java)
        tvConfirm?.setOnClick(PayResultAction(this, presenter, pickerPresenter, model, 2))
    }
}

package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseDialogFragment() {

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    open fun onBindingReady() {}

    open fun dismissDialog() = dismissWithoutState()

    /** Closes the dialog; the retry dialog adds its own step. */
    open fun onRetryDismissed() = dismissDialog()

    /** Releases the binding's views and listeners once the dialog no longer shows them. */
    fun clearBinding() = binding.unbind()

    /**
     * Final override replacing BaseDialogFragment's version, so onViewReady never runs here.
     * Subclasses use onBindingReady, called once binding is set.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialog = this.dialog
        dialog?.setCancelable(false)
        
        val touchDialog = this.dialog
        touchDialog?.setCanceledOnTouchOutside(false)
        
        val layoutResId = getLayoutResId()
        binding = DataBindingUtil.inflate<T>(inflater, layoutResId, container, false, null)
            
        onBindingReady()
        return binding.root
    }
}

package app.guide

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.HiltComponents
import app.ui2.BaseBindingFragment
import mobi.elmerio.selvolix.application.ATApplication

/**
 * Base of the guide dialogs with a data-binding layout: a subclass names its layout, its page (the
 * tag it is shown under) and optionally its theme. Closing claims the last match's reward first (ChallengeFragment), then
 * dismisses.
 */
abstract class FragmentObserver<T : ViewDataBinding> : BaseBindingFragment<T>() {

    /** The page name: the tag the dialog is shown under (VoteAnimFragment names it its screen name). */
    open fun getPageName(): String = getScreenName()

    open fun getScreenName(): String = javaClass.simpleName

    abstract fun getLayoutId(): Int

    /** The dialog theme; 0 keeps the base dialog theme. */
    open fun getThemeRes(): Int = 0

    /** Whether the subclass sets binding variables itself; the guide dialogs set none. */
    open fun initBinding(): Boolean = false

    override fun getLayoutResId(): Int = getLayoutId()

    override fun getFragmentTag(): String = getPageName()

    override fun getThemeResId(): Int = getThemeRes().takeIf { it != 0 } ?: super.getThemeResId()

    fun requireBinding(): T = binding

    open fun claimLastMatchReward() = dismissDialog()

    /** The guide's view models take repositories: built from the app's view-model map first. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val viewModels = HiltComponents.ViewModels((requireContext().applicationContext as ATApplication).component).viewModels
            val fallback = super.defaultViewModelProviderFactory
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    viewModels[modelClass.name]?.get() as T? ?: fallback.create(modelClass, extras)
            }
        }
}

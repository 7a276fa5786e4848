package app.avatar.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.HiltComponents
import mobi.elmerio.selvolix.application.ATApplication

/**
 * Base of the link reward dialog: a subclass names its layout, its theme and its page, and finds
 * its views in bindViews once the layout is inflated. The page name is the tag it is shown under.
 */
abstract class BaseRewardDialogFragment : DialogFragment() {

    abstract fun getPageName(): String

    abstract fun getLayoutId(): Int

    /** 0 keeps the default dialog theme. */
    open fun getThemeId(): Int = 0

    abstract fun bindViews(view: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getThemeId() != 0) setStyle(STYLE_NORMAL, getThemeId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        bindViews(view)
        return view
    }

    /**
     * The reward view models take the reward repository: they are built from the app's
     * view-model map, any other one by the default factory.
     */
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

    fun show(manager: FragmentManager) = show(manager, getPageName())

    /** Closes the dialog even when the manager has already saved its state. */
    fun dismissSafely() = dismissAllowingStateLoss()
}

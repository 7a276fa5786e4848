/*
 * A bottom dialog with two buttons that report the user's choice through AvatarViewModel events.
 * onCreate sets the theme, and onCreateView inflates and stores the binding. onViewCreated, which
 * needs that binding, attaches throttled listeners. The discard button runs ExitDialogActionLambda
 * type 0, which posts saveEvent. The cancel button runs type 1, which posts discardEvent. Both
 * then dismiss.
 */
package app.exitdialog

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.provider.OwnerFragmentProvider as DialogFragmentLambda
import app.databinding.StretchTextPairBinding
import app.ui.util.ViewUtils
import app.ui2.BaseBottomDialog

class ExitPopDialog : BaseBottomDialog() {
    private lateinit var binding: StretchTextPairBinding

    /**
     * The view model is created lazily on its first read, normally when a button action posts an
     * event. It is built from what the three OwnerFragmentProvider instances supply.
     */
    internal val viewModel: AvatarViewModel by createViewModelLazy(
        AvatarViewModel::class, DialogFragmentLambda(this, 21),
        DialogFragmentLambda(
            this,
            22
        ), DialogFragmentLambda(this, 23)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is STYLE_NORMAL, so only the theme changes. setStyle must run before the dialog
        // is created, which is why it sits in onCreate.
        this.setStyle(0, R.style.Widget_Moji_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var existingType = StretchTextPairBinding
            .inflate(inflater, container, false)
        // This is lateinit and must be set before onViewCreated reads it; reading it earlier
        // throws.
        this.binding = existingType
        val baselineCount = binding.root
        return baselineCount;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setThrottledClickListener(
            binding.savePhotoEditDiscard, ExitDialogActionLambda(
                this,
                0
            )
        )
        ViewUtils
            .setThrottledClickListener(binding.savePhotoEditCancel, ExitDialogActionLambda(this, 1))
    }
}

// The dialog's two buttons as the binding holds them: discard, then cancel.
private val StretchTextPairBinding.savePhotoEditDiscard get() = titleText
private val StretchTextPairBinding.savePhotoEditCancel get() = subtitleText

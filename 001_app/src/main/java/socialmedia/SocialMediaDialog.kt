/*
 * Bottom dialog that invites the user to follow an Instagram profile. onCreate builds a text
 * model: three texts from string resources when InstagramGuide.config exists, and an empty model
 * otherwise. onCreateView binds that model to the layout. onViewCreated records that the guide was
 * shown, logs the open event and looks up the buttons. onActivityCreated then attaches
 * InstagramClickAction to them. The buttons are nullable and found in onViewCreated, so a button
 * missing from the layout simply gets no listener.
 */
package socialmedia

import app.dispatch3.AnalyticsLogger
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.ui2.BaseBottomDialog
import app.sticker.ui.StickerPageController as BillingDataSource
import app.databinding.ThreeTextBinding
import app.di.BaseApplication
import app.photo.ui.DialogBuilder
import app.prefs.PreferenceUtils
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.R

class SocialMediaDialog : BaseBottomDialog() {

    /**
     * Logged each time the dialog's view is created.
     */
    val openEvent = "App_SocialMedia_Alert_Show"
    /**
     * Logged by InstagramClickAction when the follow button is tapped.
     */
    val followEvent = "App_SocialMedia_Alert_Follow_Click"

    private var closeButton: AppCompatImageView? = null
    private var followButton: AppCompatTextView? = null
    private var dialogContent = BillingDataSource()
    private lateinit var binding: ThreeTextBinding

    /**
     * Read by InstagramClickAction both for the app intent and for the browser fallback.
     */
    val instagramUrl = "https://www.instagram.com/example_profile"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Mode 0 only closes the dialog, and mode 1 performs the follow action.
        closeButton?.let { ViewUtils.setClickListener(it, InstagramClickAction(this,0)) }
        followButton?.let { ViewUtils.setClickListener(it, InstagramClickAction(this,1)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.CoinsDialogImpl)

        val sticker2 = InstagramGuide.config
        // Only the presence of the config decides which model is used; the texts always come from
        // resources.
        dialogContent = if (sticker2 != null) {
            val enabled = sticker2.getBoolean("Enabled")
            val url = InstagramGuide.config
                ?.getString("Url")
            BillingDataSource(false).apply {
                this.message = BaseApplication.instance.resources.getString(R.string.follow_msg)
                this.label = BaseApplication.instance.resources.getString(R.string.follow_label)
                this.buttonText = BaseApplication.instance.resources.getString(R.string.follow_button)
            }
        } else {
            BillingDataSource()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogBuilder(this, requireActivity(), theme, 4)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated through data binding and attached to parent.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide_instagram, parent, true, null)
        // The setter invalidates the binding, so the texts appear on the next rebind.
        binding.viewModel = dialogContent
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val shownOnce = InstagramGuide.shownOnce
        val prefs = "sp_selvolix"
        // The shown flag is written to preferences and kept in memory each time the view is
        // created.
        PreferenceUtils.putBoolean(prefs, "ins_guide_shown", true)
        InstagramGuide.shownOnce = true

        AnalyticsLogger.logEvent(openEvent)

        closeButton = view.findViewById(R.id.close_btn)
        followButton = view.findViewById(R.id.follow_btn)
    }

}

/*
 * The dialog's texts are the three-text row's model (StickerPageController's text-holder form,
 * viewType 4): ThreeTextBinding shows binding, owner and extra in its first, last and middle label.
 */
private fun BillingDataSource(): BillingDataSource = BillingDataSource(false)

/**
 * Stored in the model's binding field and read back through a String? cast, so a non-String value
 * there would throw on read.
 */
private var BillingDataSource.message: String?
    get() = binding as String?
    set(value) { binding = value }
/**
 * Backed by the model's owner field, with the same cast on read.
 */
private var BillingDataSource.label: String?
    get() = owner as String?
    set(value) { owner = value }
/**
 * Backed by the model's extra field, with the same cast on read.
 */
private var BillingDataSource.buttonText: String?
    get() = extra as String?
    set(value) { extra = value }

/**
 * invalidateAll forces a rebind, so a model set after inflation still reaches the views.
 */
private var ThreeTextBinding.viewModel: BillingDataSource?
    get() = mViewModel
    set(value) {
        mViewModel = value
        invalidateAll()
    }

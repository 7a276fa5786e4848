/*
 * Shows the rate alert as a non-cancelable dialog in one of two forms picked by the origin
 * argument, and either form can be swapped for a feedback form. onCreate reads origin and decodes
 * the photo file, and onCreateView inflates the root and keeps its three ViewStubs.
 * onActivityCreated then inflates the privaRio stub when origin is 2 and the standard stub
 * otherwise. It looks up that stub's views, posts a LayoutBiasUpdater, and wires the rate and
 * decline taps. A decline may call showFeedback, which inflates the third stub, and each view
 * field stays null until its stub is inflated.
 */
package app.ratealert

import mobi.elmerio.selvolix.R
import app.dispatch3.AnalyticsLogger
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.AvatarUtils
import app.avatar3.ImageOptions
import app.clothes.ui3.TextListAdapter
import app.coin.ThemedDialog
import app.core.BindingCallback
import app.selrodex.GlideRequestManager
import app.imageload.CenterCropTransform
import app.privario.EditorViewHolder
import app.prefs.PreferenceUtils
import app.sticker.source.ImageDataFetcher
import app.ui.ActionLambda
import app.ui.util.ViewUtils
import app.vote.KeyboardLayoutListener
import ui.image.BitmapLayoutHelper

class RateAlertDialog : AppCompatDialogFragment() {
    /**
     * 2 selects the privaRio alert and 4 the sticker-share events; -1 remains only when there are
     * no arguments, because getInt gives 0 for a missing key.
     */
    var origin = -1
    /**
     * Decoded in onCreate from the image_url argument, this is null when the path is empty or
     * decoding fails, and the privaRio branch then dismisses.
     */
    var photoBitmap: Bitmap? = null

    /**
     * These are set in onCreateView, so onActivityCreated and showFeedback need it to have run
     * first, and because a ViewStub inflates only once, each branch and showFeedback may run once
     * per view.
     */
    lateinit var view_rate_alert: ViewStub
    lateinit var view_privario_rate_alert: ViewStub
    lateinit var view_feedback: ViewStub

    var closeButton: AppCompatImageView? = null

    var rateAlertLayout: ConstraintLayout? = null
    var rateAlertGuideline: Guideline? = null
    var poseImage: AppCompatImageView? = null
    var rateAlertTitle: AppCompatTextView? = null
    var rateAlertSubtitle: AppCompatTextView? = null

    var privaRioLayout: ConstraintLayout? = null
    var privaRioGuideline: Guideline? = null
    var privaRioImage: AppCompatImageView? = null
    var privaRioTitle: AppCompatTextView? = null
    var privaRioSubtitle: AppCompatTextView? = null

    var feedbackLayout: RelativeLayout? = null
    /**
     * This is the same object as feedbackLayout, exposed read-only.
     */
    val animatedView: RelativeLayout? get() = feedbackLayout
    var feedbackList: RecyclerView? = null
    var feedbackInput: AppCompatEditText? = null
    var submitButton: AppCompatTextView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val window = this.getDialog()!!.getWindow()
        if (window != null) {
            // Adjust-pan shifts the window instead of resizing it when the keyboard opens for the
            // feedback input.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        if (origin != 2) {
            // The standard alert clears this flag and the privaRio branch sets it, so it records
            // which form was shown last.
            PreferenceUtils.putBoolean("rate_alert_sp", "alreadyShowRateAlertInPrivaRio", false)
            val rateAlertStub = view_rate_alert

            if (origin == 4) {
                AnalyticsLogger.logEvent("App_RateAlert_AfterStickerShare_Show")
            } else {
                AnalyticsLogger.logEvent("App_RateAlert_EnjoySelvolix_Show")
            }

            // This local view shadows the field and is the non-null view later handed to the
            // decline action, while the field comes from a lookup that may return null.
            val rateAlertLayout: View = rateAlertStub.inflate()
            this.rateAlertLayout = getView()?.findViewById<ConstraintLayout?>(R.id.cl_rate_alert_main)
            rateAlertGuideline = getView()?.findViewById<Guideline?>(R.id.rate_alert_guideline)
            poseImage = getView()?.findViewById<AppCompatImageView?>(R.id.iv_rate_alert_pose)
            rateAlertTitle = getView()?.findViewById<AppCompatTextView?>(R.id.tv_rate_alert_title)
            rateAlertSubtitle = getView()?.findViewById<AppCompatTextView?>(R.id.tv_rate_alert_subtitle)

            // Posting runs the bias calculation later on the UI thread rather than inside this
            // call.
            rateAlertGuideline?.post(LayoutBiasUpdater(this, 0))

            val editorViewHolder = EditorViewHolder.getInstance()
            val originAvatarInfo = editorViewHolder.getCurrentAvatarInfo()

            // The !! throws when EditorViewHolder has no current avatar info; hasChanges true
            // picks the boy pose file, and false picks the girl one.
            val poseFile = if (originAvatarInfo!!.hasChanges) "ratealert_pose_boy.yaml" else "ratealert_pose_girl.yaml"
            // A second holder, built from the same avatar info and the pose file, supplies the
            // image path that ImageDataFetcher loads.
            val transEditorViewHolder = EditorViewHolder(originAvatarInfo, poseFile, "")
            val fetcher_options = ImageOptions()
            fetcher_options.imagePath = AvatarUtils.getItemImagePath(transEditorViewHolder, fetcher_options, true)

            val imageDataFetcher = ImageDataFetcher(transEditorViewHolder, fetcher_options)
            // Glide loads the pose through ImageDataFetcher into poseImage, and X receives
            // CenterCropTransform.DEFAULT as its disk cache strategy.
            if (poseImage != null) {
                (com.bumptech.glide.Glide.with(this) as GlideRequestManager).loadAny(imageDataFetcher)
                    .X(CenterCropTransform.DEFAULT).L(poseImage!!)
            }

            // In this layout the title view is the decline button and the subtitle is the rate
            // button, and the privaRio branch wires them the other way round.
            if (rateAlertTitle != null) {
                ViewUtils.setThrottledClickListener(rateAlertTitle!!, RateAlertDismissAction(this, rateAlertLayout, 1))
            }

            if (rateAlertSubtitle != null) {
                ViewUtils.setThrottledClickListener(rateAlertSubtitle!!, RateAlertAction(this, 2))
            }
        } else {
            // Without a photo the dialog dismisses before any preference is written, including
            // alreadyShowRateAlert.
            if (photoBitmap == null) {
                dismissAllowingStateLoss()
                return
            }

            PreferenceUtils.putBoolean("rate_alert_sp", "alreadyShowRateAlertInPrivaRio", true)
            AnalyticsLogger.logEvent("App_RateAlert_AfterPrivarioSave_Show")

            val privaRioLayout: View = view_privario_rate_alert.inflate()

            this.privaRioLayout = getView()?.findViewById<ConstraintLayout?>(R.id.cl_rate_alert_privario)
            privaRioGuideline = getView()?.findViewById<Guideline?>(R.id.privario_guideline)
            privaRioImage = getView()?.findViewById<AppCompatImageView?>(R.id.iv_rate_alert_pb_photo)
            privaRioTitle = getView()?.findViewById<AppCompatTextView?>(R.id.tv_rate_alert_pb_title)
            privaRioSubtitle = getView()?.findViewById<AppCompatTextView?>(R.id.tv_rate_alert_pb_subtitle)

            privaRioGuideline?.post(LayoutBiasUpdater(this, 1))

            BitmapLayoutHelper.setAdjustedBitmap(privaRioImage, photoBitmap)

            privaRioTitle?.setVisibility(View.VISIBLE)
            privaRioSubtitle?.setVisibility(View.VISIBLE)

            if (privaRioTitle != null) {
                ViewUtils.setThrottledClickListener(
                    privaRioTitle!!,
                    RateAlertAction(this, 1)
                )
            }

            if (privaRioSubtitle != null) {
                ViewUtils.setThrottledClickListener(
                    privaRioSubtitle!!,
                    RateAlertDismissAction(this, privaRioLayout, 0)
                )
            }
        }

        // Both branches reach this line, but the privaRio early return does not.
        PreferenceUtils.putBoolean("rate_alert_sp", "alreadyShowRateAlert", true)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NORMAL, 2131951940)
        // Because it is non-cancelable, back presses and outside taps do not close it, and it
        // closes through the actions' dismissAllowingStateLoss calls.
        this.setCancelable(false)
        val args = this.getArguments()
        origin = if (args != null) args.getInt(KEY_ORIGIN) else -1
        val imageUrl = if (args != null) args.getString(KEY_IMAGE_URL, "") else ""
        if (!TextUtils.isEmpty(imageUrl)) {
            // decodeFile reads the whole file here, on the thread that runs onCreate.
            photoBitmap = BitmapFactory.decodeFile(imageUrl)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var theme = this.getTheme()
        return ThemedDialog(requireActivity(), theme, 6)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(2131558804, container)

        view_rate_alert = root.findViewById<ViewStub>(R.id.vs_rate_alert)
        view_privario_rate_alert = root.findViewById<ViewStub>(R.id.vs_rate_alert_privario)
        view_feedback = root.findViewById<ViewStub>(R.id.vs_rate_alert_feedback)

        return root
    }

    /**
     * Called by RateAlertDismissAction after it hides the current alert, this inflates the
     * feedback stub, fills the list with five reason strings, and wires submit and close; it must
     * run at most once per view, because the stub is gone after its first inflate.
     */
    fun showFeedback() {
        AnalyticsLogger.logEvent("App_RateAlert_Feedback_Show")

        view_feedback.inflate()

        feedbackList = getView()?.findViewById<RecyclerView?>(R.id.list_rate_alert)
        feedbackInput = getView()?.findViewById<AppCompatEditText?>(R.id.fb_edittext)
        submitButton = getView()?.findViewById<AppCompatTextView?>(R.id.fb_submit)
        closeButton = getView()?.findViewById<AppCompatImageView?>(R.id.iv_rate_alert_close)
        feedbackLayout = getView()?.findViewById<RelativeLayout?>(R.id.rl_rate_alert_feedback)

        // The !! throws if the fragment is no longer attached to an activity.
        val resources = getActivity()!!.getResources()
        val feedbackReasons = listOf(
            resources.getString(2131886897),
            resources.getString(2131886898),
            resources.getString(2131886899),
            resources.getString(2131886900),
            resources.getString(2131886901)
        )
        val textListAdapter = TextListAdapter(feedbackReasons)

        if (feedbackList != null) {
            feedbackList!!.setLayoutManager(LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false))
        }

        // The listener setter wraps this callback in FeedbackReasonListener, which shows or hides
        // feedbackInput.
        textListAdapter.listener = BindingCallback(this, textListAdapter)
        feedbackList?.setAdapter(textListAdapter)

        if (submitButton != null) {
            ViewUtils.setThrottledClickListener(
                submitButton!!,
                ActionLambda(6, textListAdapter, this)
            )
        }

        if (closeButton != null) {
            // Closing the feedback form goes through RateAlertAction 0, which logs an event and
            // dismisses.
            ViewUtils.setThrottledClickListener(closeButton!!, RateAlertAction(this, 0))
        }

        var feedbackViewTreeObserver: ViewTreeObserver? = null
        if (feedbackLayout != null) {
            feedbackViewTreeObserver = feedbackLayout!!.getViewTreeObserver()
        }

        if (feedbackViewTreeObserver != null) {
            feedbackViewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this, 1))
        }
    }

    companion object {
        private const val KEY_ORIGIN = "origin"
        private const val KEY_IMAGE_URL = "image_url"
    }
}

// The pose request's disk cache choice and target, under their shrunk names.
private fun app.selrodex.GlideRequestBuilder<*>.X(strategy: com.bumptech.glide.load.engine.DiskCacheStrategy) = diskCacheStrategy(strategy)
private fun com.bumptech.glide.RequestBuilder<*>.L(view: android.widget.ImageView) = into(view)

// The photo is loaded before this branch runs (it returns early while it is null).
private fun BitmapLayoutHelper.setAdjustedBitmap(imageView: android.widget.ImageView?, bitmap: android.graphics.Bitmap?) =
    setAdjustedBitmap(imageView, bitmap!!)

// The feedback reasons: the last one ("other") opens the free-text field, as in the report dialog.
private var app.clothes.ui3.TextListAdapter.listener: BindingCallback?
    get() = null
    set(callback) {
        // The getter always returns null; setting null clears itemListener, and a non-null
        // callback must carry this dialog as first or the cast throws.
        itemListener = callback?.let { FeedbackReasonListener(it.first as RateAlertDialog) }
    }

/**
 * GONE, unlike INVISIBLE, frees the input's space when the last reason is deselected, and other
 * selection changes do nothing here.
 */
private class FeedbackReasonListener(private val dialog: RateAlertDialog) : app.clothes.ui3.Lifecycle2 {
    override fun onSelectionChanged() {}
    override fun onOtherSelected() { dialog.feedbackInput?.visibility = View.VISIBLE }
    override fun onOtherDeselected() { dialog.feedbackInput?.visibility = View.GONE }
}

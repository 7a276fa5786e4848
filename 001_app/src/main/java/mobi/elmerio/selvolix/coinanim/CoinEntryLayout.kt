/*
 * Renders an add-video entry whose strategy is chosen once, at construction, from a remote "style"
 * string. Two boolean attributes, signModel and showAdd, control auto-scheduling and are copied
 * into a CoinViewModel when bindToActivity or bindToFragment is called. Unless signModel is set,
 * scheduleAdDisplay starts a self-reposting delayed loop that asks the strategy to show an ad. The
 * loop is cancelled on detach and resumed on attach only if a run was pending.
 */
package mobi.elmerio.selvolix.coinanim

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import adutil.AdUtils
import app.core.ItemActionListener
import app.databinding2.AttrIdArrays
import app.decoration.TaskRunnable
import app.selrodex.ForegroundTracker
import app.issue.IssueBridge
import app.purchase2.CoinViewModel
import freevideo.FreeAddVideoStrategy
import videoentry.AddVideoStrategy
import coinentry.TaskAdapter

class CoinEntryLayout : FrameLayout {
    companion object {
        const val FLAG_NONE = 0
    }

    /**
     * Read from attribute index 1 (default true) and copied into canPurchase only at bind time.
     */
    @JvmField
    var showAdd = true
    @JvmField
    var signModel = false

    /**
     * Fixed per instance; both constructors assign it before initAttributes, which calls
     * attachView on it.
     */
    @JvmField
    val addVideoStrategy: TaskAdapter

    /**
     * The same Runnable instance is reused so that removeCallbacks in onDetachedFromWindow can
     * cancel the pending post.
     */
    private val adRunnable = Runnable { scheduleAdDisplay() }
    /**
     * adPosted is true while a delayed run is queued. adPaused records that state at detach so
     * onAttachedToWindow knows whether to resume.
     */
    private var adPosted = false
    private var adPaused = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val videoStyle: String

        // This sets AdUtils.isLoading, which stops CommonTitleBarFragment.onSecondaryActionClick from fetching
        // the style again.
        if (IssueBridge.enabled) {
            AdUtils.isLoading = true

            videoStyle = IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
        } else {
            videoStyle = "Default"
        }

        // Any other string, including "Default", gives AddVideoStrategy(false); for example,
        // "FreeAddVideo" gives FreeAddVideoStrategy(11).
        addVideoStrategy = when (videoStyle) {

            "DefaultAddVideo" -> AddVideoStrategy(true)

            "FreeAddVideo" -> FreeAddVideoStrategy(11)

            "NewStyleAddVideo" -> ItemActionListener(9, false)

            else -> AddVideoStrategy(false)
        }

        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val videoStyle: String

        if (IssueBridge.enabled) {
            AdUtils.isLoading = true

            videoStyle =
                IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
        } else {
            videoStyle = "Default"
        }

        addVideoStrategy = when (videoStyle) {
            "DefaultAddVideo" -> AddVideoStrategy(true)
            "FreeAddVideo" -> FreeAddVideoStrategy(11)
            "NewStyleAddVideo" -> ItemActionListener(9, false)
            else -> AddVideoStrategy(false)
        }

        initAttributes(attrs)
    }

    /**
     * Pushes the current signModel and showAdd values into the activity-scoped CoinViewModel.
     * Later setter calls reach the view model only if bind is called again.
     */
    fun bindToActivity(activity: AppCompatActivity) {
        val instance = ViewModelProvider(activity).get(CoinViewModel::class.java)
        instance.purchaseInProgress.value = signModel
        instance.canPurchase.value = showAdd
        addVideoStrategy.attachVideo(activity, instance)
    }

    fun bindToFragment(fragment: Fragment) {
        val coinViewModel = ViewModelProvider(fragment).get(CoinViewModel::class.java)
        coinViewModel.purchaseInProgress.value = signModel
        coinViewModel.canPurchase.value = showAdd
        addVideoStrategy.attachVideo(fragment, coinViewModel)
    }

    fun initAttributes(attrs: AttributeSet?) {
        addVideoStrategy.attachView(this)
        if (attrs != null) {
            // Index 0 is read as signModel and index 1 as showAdd, so the order of attrIdsSetC
            // must match these reads.
            val obtainStyledAttributes = context.obtainStyledAttributes(attrs, AttrIdArrays.attrIdsSetC)
            signModel = obtainStyledAttributes.getBoolean(0, false)
            showAdd = obtainStyledAttributes.getBoolean(1, true)
            obtainStyledAttributes.recycle()
        }
        // With signModel true, no ad loop starts here.
        if (!signModel) {
            scheduleAdDisplay()
        }
    }

    /**
     * The ad is shown only when the app has resumed and the view is visible, but the repost
     * happens regardless. With a delay of 30000, the view checks every 30 s while attached; a
     * negative delay ends the loop.
     */
    fun scheduleAdDisplay() {
        adPosted = false
        if (ForegroundTracker.getInstance().hasResumed && isShown) {
            addVideoStrategy.showAd()
        }
        if (addVideoStrategy.getDelay() >= 0) {
            postDelayed(adRunnable, addVideoStrategy.getDelay())
            adPosted = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The resumed run waits a full delay instead of showing at once.
        if (adPaused) {
            adPaused = false
            postDelayed(adRunnable, addVideoStrategy.getDelay())
        }
    }

    override fun onDetachedFromWindow() {
        // The pending run is cancelled before detaching so it cannot fire while the view is
        // off-window.
        removeCallbacks(adRunnable)
        adPaused = adPosted
        super.onDetachedFromWindow()
    }

    /**
     * Changes only the field; the view model sees it at the next bind call.
     */
    fun setShowAdd(c: Boolean) {
        showAdd = c
    }

    fun setSignModel(b: Boolean) {
        signModel = b
    }
}

/*
 * Shows a subscription offer screen and reports to the caller whether a VIP subscription is active
 * when it closes. onCreate binds the views and logs the show event. It picks a SKU from the device
 * language and a remotely supplied price string, then builds a partly bold message showing the
 * matching price and period. It also starts a pulse animation on the subscribe button, sizes the
 * background image and wires both buttons to throttled click handlers. closeSubscription logs the
 * close, sets the activity result and counts dismissals that came from session start. The loading
 * flag and the animator are shared across onPause, onResume and onDestroy.
 */
package mobi.elmerio.selvolix.billing

import anim.ui.AnimatorEndListener
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.billing.SkuList
import app.selrodex.ForegroundTracker
import app.issue.IssueBridge
import app.subscription.SubscriptionClickHandler
import app.ui.util.setThrottledClickListener
import app.ui2.ComponentActivity2
import app.util4.DataUtils
import app.util6.Analytics2
import app.prefs.PreferenceUtils
import android.app.Activity
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.BottomCropImageView
import mobi.elmerio.selvolix.view.CustomProgressView
import mobi.elmerio.selvolix.view.StretchTextView

class SubscriptionActivity : ComponentActivity2() {

    lateinit var bgImage: BottomCropImageView

    lateinit var closeButton: AppCompatImageView
    lateinit var messageView: AppCompatTextView
    lateinit var subscriptionView: AppCompatTextView
    lateinit var loadingView: CustomProgressView
    lateinit var sku: String
    lateinit var waitingView: AppCompatTextView

    /**
     * Filled from the "intent_extra_from" extra in onCreate. It may be null, so logging calls use
     * orEmpty().
     */
    var origin: String? = ""
    /**
     * Guards resetLoadingState, so the button label and progress views are reset only when loading
     * was marked as shown.
     */
    var loadingShown = false

    var animatorSet: AnimatorSet? = null
    /**
     * When true, onResume restarts the pulse animation from its beginning.
     */
    var animationPaused = false

    companion object {
        const val defaultResult = Activity.RESULT_CANCELED
        // The request code the subscription page is started with (ScreenUtils.openSubscription callers).
        const val requestCode = 100
    }

    fun hideLoading() = resetLoadingState()

    /**
     * Safe to call repeatedly: after the first call clears the flag, later calls do nothing until
     * loadingShown is set again.
     */
    fun resetLoadingState() {
        if (loadingShown) {
            loadingShown = false
            subscriptionView.text = resources.getString(R.string.subscription_redeem)
            loadingView.visibility = View.GONE
            waitingView.visibility = View.GONE
        }
    }

    fun closeSubscription() {
        // This is the same enable-then-lookup step that onCreate runs. Here the looked-up price
        // string is discarded.
        if (!DataUtils.enabled) {
            DataUtils.enabled = true
            IssueBridge.getStringFromIssue("issue-84rt02top", "price", "19.99/yr_default")
        }
        IssueBridge.logValue("issue-84rt02top", "subscription_close", null)
        Analytics2.logInfo("App_SubscriptionPage_Close", "Origin", origin.orEmpty())
        ForegroundTracker.getInstance().pendingStop = false
        // The caller gets RESULT_OK if VIP is active at close time, and RESULT_CANCELED otherwise.
        if (CoinViewModel.getInstance().isVipActive) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(defaultResult)
            // TextUtils.equals treats a null origin as not matching. The persisted counter in
            // "subscription_sp" starts from 0 and grows by one per dismissal, for example 2
            // becomes 3.
            if (TextUtils.equals(origin, "SessionStart")) {
                val closeSubscriptionFromSessionStartCount = PreferenceUtils.getInt(
                    0,
                    "subscription_sp",
                    "closeSubscriptionFromSessionStartCount"
                )
                PreferenceUtils.putInt(
                    closeSubscriptionFromSessionStartCount + 1,
                    "subscription_sp",
                    "closeSubscriptionFromSessionStartCount"
                )
            }
        }
    }

    override fun onBackPressed() {
        // Runs before super so the result is set before the default back handling finishes the
        // activity.
        closeSubscription()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        bgImage = findViewById(R.id.bgImage)
        closeButton = findViewById(R.id.close)
        val titleView = findViewById<AppCompatTextView>(R.id.title)
        messageView = findViewById(R.id.message)

        val preContainer = findViewById<ConstraintLayout>(R.id.pre_container)
        val keyOneIcon = findViewById<AppCompatImageView>(R.id.key_one_icon)
        val keyOneContent = findViewById<StretchTextView>(R.id.key_one_content)
        val keyTwoIcon = findViewById<AppCompatImageView>(R.id.key_two_icon)
        val keyTwoContent = findViewById<StretchTextView>(R.id.key_two_content)
        val keyThreeIcon = findViewById<AppCompatImageView>(R.id.key_three_icon)
        val keyThreeContent = findViewById<StretchTextView>(R.id.key_three_content)
        val keyFourIcon = findViewById<AppCompatImageView>(R.id.key_four_icon)
        val keyFourContent = findViewById<StretchTextView>(R.id.key_four_content)
        val keyFiveIcon = findViewById<AppCompatImageView>(R.id.key_five_icon)
        val keyFiveContent = findViewById<StretchTextView>(R.id.key_five_content)

        subscriptionView = findViewById(R.id.subscription)
        loadingView = findViewById(R.id.loading)
        waitingView = findViewById(R.id.waiting)

        val priceTerms = findViewById<AppCompatTextView>(R.id.price_terms)

        origin = intent.getStringExtra("intent_extra_from")

        if (!DataUtils.enabled) {
            DataUtils.enabled = true
            IssueBridge.getStringFromIssue("issue-84rt02top", "price", "19.99/yr_default")
        }
        IssueBridge.logValue("issue-84rt02top", "subscription_show", null)
        if (!TextUtils.isEmpty(origin)) {
            Analytics2.logVerbose("App_SubscriptionPage_Show", "Origin", origin.orEmpty())
        }

        // For an English locale, a remote price of "9.99/mon" selects the monthly SKU. Any
        // unlisted string, including the "19.99/yr_default" fallback, selects the default yearly
        // SKU. Other languages always get that default SKU.
        sku = if ("en" == Locale.getDefault().language) {
            DataUtils.enabled = true
            when (IssueBridge.getStringFromIssue("issue-84rt02top", "price", "19.99/yr_default")) {
                "4.99/week" -> "avatoona.vip.week.499.freetrial.3days"
                "19.99/yr" -> "avatoona.vip.year.1999.freetrial.3days"
                "9.99/mon" -> "avatoona.vip.month.999.freetrial.3days"
                "49.99/yr" -> "avatoona.vip.year.4999.freetrial.3days"
                else -> "avatoona.vip.premium.year.20dollar.3days"
            }
        } else {
            "avatoona.vip.premium.year.20dollar.3days"
        }


        // pulse animation on the subscribe button
        animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(
            subscriptionView, "scaleX", *floatArrayOf(
                1.0F,
                1.1F,
                1.0F,
                1.1F,
                1.0F
            )
        )
        val scaleY = ObjectAnimator.ofFloat(
            subscriptionView, "scaleY", *floatArrayOf(
                1.0F,
                1.1F,
                1.0F,
                1.1F,
                1.0F
            )
        )
        // AnimatorSet applies this 800 ms duration to each child. With the keyframes 1.0, 1.1,
        // 1.0, 1.1, 1.0, the button grows and shrinks twice per run.
        animatorSet?.duration = 800L
        animatorSet?.interpolator = LinearInterpolator()
        animatorSet?.play(scaleX)?.with(scaleY)
        animatorSet?.addListener(AnimatorEndListener(this, 7))
        animatorSet?.start()

        val base = resources.getString(R.string.subscription_2)
        var pair = base to resources.getString(R.string.subscription_3)
        if ("en" == Locale.getDefault().language) {
            val skuList = SkuList.allSkus
            // Maps the chosen SKU to the price shown in the message. Unknown SKUs fall back to
            // 19.99.
            val value = when (sku) {
                "avatoona.vip.premium.year.20dollar.3days",
                "avatoona.vip.year.1999.freetrial.0days",
                "avatoona.vip.year.1999.freetrial.3days" -> 19.99F
                "avatoona.vip.week.499.freetrial.3days" -> 4.99F
                "avatoona.vip.month.999.freetrial.3days" -> 9.99F
                "avatoona.vip.year.4999.freetrial.3days" -> 49.99F
                else -> 19.99F
            }
            val peroid = when (sku) {
                "avatoona.vip.week.499.freetrial.3days" -> "week"
                "avatoona.vip.month.999.freetrial.3days" -> "month"
                else -> "year"
            }
            // Replaces every "19.99" and "year" in the subscription_3 text. For the weekly SKU,
            // "19.99" becomes "4.99" (the Float's toString) and "year" becomes "week". If neither
            // substring is present, the text stays as it is.
            pair = base to pair.second.replace("19.99", value.toString()).replace(
                "year",
                peroid
            )
        }
        // Joins the four pieces with single spaces. The price part comes second, so it is followed
        // by the other text.
        val main =
            pair.first + " " + pair.second + " " + resources.getString(R.string.subscription_4) + " " + resources.getString(
                R.string.subscription_5
            )
        val span = SpannableString(main).apply {
            // indexOf returns -1 when the text is missing, which fails the range check below, so
            // no bold span is added. Only the first occurrence is made bold.
            val index = indexOf(pair.second)
            val start = index
            val end = pair.second.length + index
            if (end in 0..length - 1 && start in 0..length - 1) {
                setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        messageView.text = span

        // 34% of the usable screen height; above 230dp the layout's own height is kept
        val desiredHeight = (ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight()) * 0.34
        // For example, a 2000 px screen with an 80 px status bar gives (2000 − 80) × 0.34 = 652.8.
        // If 230 dp converts to 690 px, the image height becomes 652 px and uses MATRIX scaling.
        if (!(desiredHeight > ScreenUtils.dpToPx(230))) {
            bgImage.layoutParams.height = desiredHeight.toInt()
            bgImage.scaleType = ImageView.ScaleType.MATRIX
            bgImage.requestLayout()
        }

        // Both buttons use throttled listeners. Each gets a handler built with this activity and a
        // different integer argument.
        closeButton.setThrottledClickListener(SubscriptionClickHandler(this, 0))
        subscriptionView.setThrottledClickListener(SubscriptionClickHandler(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel, because cancel notifies listeners of the animation
        // ending. Removing them first stops the end listener from running for a destroyed
        // activity.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Clears any loading state when the screen loses focus, so it shows the redeem label again
        // on return.
        resetLoadingState()
    }

    override fun onResume() {
        super.onResume()
        if (animationPaused) {
            animatorSet?.start()
        }
    }
}

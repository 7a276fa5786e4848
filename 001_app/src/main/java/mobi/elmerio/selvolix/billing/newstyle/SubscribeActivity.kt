/*
 * Runs the paywall pager screen. onCreate tags the shared view model with where the screen was
 * opened from and records the first opening in preferences. It then wires the pager and its tabs,
 * starts a repeating pulse on the next button, and routes five view-model sources to
 * SubscribeClickHandler. Leaving by back always reports RESULT_CANCELED, and onDestroy stops the
 * pulse.
 */
package mobi.elmerio.selvolix.billing.newstyle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import anim.ui.AnimatorEndListener
import app.config.ConfigLoader
import app.di.BaseApplication
import app.guide.ActionLambda
import app.paywall.SubscribeActivityGetter
import app.paywall.SubscribeClickHandler
import app.paywall.SubscribePagerAdapter
import app.paywall.SubscribeViewModel
import app.prefs.PreferenceUtils
import app.ui2.ComponentActivity2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import mobi.elmerio.selvolix.R

/**
 * Paged subscribe screen: info pages followed by the purchase page (see [SubscribePagerAdapter]).
 * The pages talk to it through the shared [SubscribeViewModel]; its events run [SubscribeClickHandler].
 */
class SubscribeActivity : ComponentActivity2() {

    companion object {
        // The request code the subscription screens are started with (ScreenUtils.openSubscription callers).
        const val requestCode = 100
    }

    val viewModelFactory: ViewModelProvider.Factory = ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.getApplication())
    /**
     * The viewModels delegate is lazy, so the view model is created on its first read in onCreate;
     * reading it before the activity is attached to its application would fail.
     */
    val viewModel: SubscribeViewModel by viewModels(factoryProducer = SubscribeActivityGetter(this))

    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var tv_btn_activity: View
    var animatorSet: AnimatorSet? = null
    /**
     * Read-only view of animatorSet: null until onCreate builds it, and still the cancelled set
     * after onDestroy.
     */
    val pulseAnimator: AnimatorSet? get() = animatorSet

    // Feature pages are shown only when the starter asks for them.
    val showFeaturePages: Boolean get() = intent.getBooleanExtra("show_feature_pages", false)
    /**
     * Set in onCreate from the stored flag before that flag is written true, so it is false only
     * on the very first opening.
     */
    var hasOpenedBefore = false
    val hasSubscribedBefore: Boolean get() = PreferenceUtils.getBoolean("subscription_sp", "hasSubscribedBefore", false)
    val termsOfServiceUrl: String? get() = ConfigLoader.config.getMap("Server").getString("TermsOfService")
    val privacyPolicyUrl: String? get() = ConfigLoader.config.getMap("Server").getString("PrivacyPolicy")

    fun getSourceInfo(): SubscribeViewModel = viewModel

    /** The page is on screen (resumed). */
    val isPageVisible: Boolean get() = lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)

    /** Leaving without a purchase: the caller gets RESULT_CANCELED. */
    fun handleClose() {
        // Only sets the result and does not finish; onBackPressed relies on the super call that
        // follows to close the screen.
        setResult(RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscrbe)
        // A missing extra becomes "", so splashState is true only when the origin is exactly
        // "Splash"; for example, "Home" gives false.
        viewModel.origin = intent.getStringExtra("intent_extra_from") ?: ""
        viewModel.splashState.value = viewModel.origin == "Splash"
        hasOpenedBefore = PreferenceUtils.getBoolean("subscription_sp", "hasOpenedBefore", false)
        PreferenceUtils.putBoolean("subscription_sp", "hasOpenedBefore", true)

        viewPager = findViewById(R.id.entry_list_slot1)
        tabLayout = findViewById(R.id.tab_layout)
        tv_btn_activity = findViewById(R.id.entry_list_slot3)
        val adapter = SubscribePagerAdapter(this, this)
        viewPager.adapter = adapter
        // The tab configurator is empty, so tabs carry no text and act as page dots; the mediator
        // keeps their count equal to the adapter's pages.
        TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
        tv_btn_activity.setOnClickListener { ActionLambda(target = this, type = 2).invoke() }

        // The next button pulses, then waits 2.5 s before pulsing again (AnimatorEndListener kind 8).
        animatorSet = AnimatorSet().apply {
            // 800 ms covers the whole set, so each five-keyframe scale (1, 1.1, 1, 1.1, 1) gives
            // two pulses in that time.
            duration = 800L
            play(ObjectAnimator.ofFloat(tv_btn_activity, "scaleX", 1f, 1.1f, 1f, 1.1f, 1f))
                .with(ObjectAnimator.ofFloat(tv_btn_activity, "scaleY", 1f, 1.1f, 1f, 1.1f, 1f))
            addListener(AnimatorEndListener(this@SubscribeActivity, 8))
            start()
        }

        // Handler kinds 0 to 4 follow the close, purchase, terms, privacy policy and restore
        // sources in that order.
        viewModel.closeSource.observe(this) { SubscribeClickHandler(this, 0).invoke(Unit) }
        viewModel.purchaseState.observe(this) { SubscribeClickHandler(this, 1).invoke(Unit) }
        viewModel.termsSource.observe(this) { SubscribeClickHandler(this, 2).invoke(Unit) }
        viewModel.privacyPolicySource.observe(this) { SubscribeClickHandler(this, 3).invoke(Unit) }
        viewModel.restoreSource.observe(this) { SubscribeClickHandler(this, 4).invoke(Unit) }
    }

    override fun onBackPressed() {
        handleClose()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel, because cancel also ends the set, which would
        // otherwise reach AnimatorEndListener after the activity is destroyed.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
    }
}

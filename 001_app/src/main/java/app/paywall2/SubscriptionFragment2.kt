/*
 * Shows a subscription paywall: a looping video sized to the screen, above plan text and purchase,
 * restore, terms and privacy controls. Actions go to the activity-scoped SubscribeViewModel.
 * onCreateView sizes the views and starts the video. onViewCreated wires the clicks and observes
 * product details for the stored product id. onDestroyView logs how long the video played, as a
 * bucketed analytics event.
 */
package app.paywall2

import app.core.AppUtils.formatPrice
import app.core.AppUtils.getMinPeriodDays
import app.core.AppUtils.getSubscriptionPeriodUnit
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.avatar4.ScreenUtils
import app.ui2.BaseFragment
import app.core.AppUtils
import app.core.ShopUtils
import app.di.BaseApplication
import app.databinding.VideoPreviewBinding
import app.paywall.SubscribeViewModel
import privacy.ui.PolicyLinkSpan
import app.prefs.PreferenceUtils
import app.ui.click
import com.android.billingclient.api.ProductDetails
import mobi.elmerio.selvolix.R

class SubscriptionFragment2 : BaseFragment() {
    val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.getApplication())
    /**
     * Scoped to the activity, so other fragments of that activity share this instance and its
     * events.
     */
    val viewModel: SubscribeViewModel by activityViewModels { viewModelFactory }
    /**
     * Set in onCreateView; onDestroyView still reads it.
     */
    lateinit var binding: VideoPreviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VideoPreviewBinding.inflate(inflater, container, false)
        binding.videoView.layoutParams.apply {
            this as FrameLayout.LayoutParams
            width = ScreenUtils.screenWidth
            // Keeps a 1080x1440 aspect at full width, e.g. 1440 px tall on a 1080 px wide screen.
            height = ScreenUtils.screenWidth * 1440 / 1080
            val contentHeight = ScreenUtils.screenHeight * 0.5f
            val contentVisibleHeight = ScreenUtils.screenHeight - contentHeight
            val bottomMargin = ScreenUtils.convertPxFromDp(37)
            val marginVar = contentVisibleHeight + bottomMargin
            // The container shows half the screen plus 37 dp. A taller video moves up by half the
            // overflow to stay centred. E.g. a 1080x2340 screen with 37 dp as 111 px gives
            // marginVar = 1170 + 111 = 1281, so topMargin = -(159 / 2).toInt() = -79.
            topMargin = if (height > marginVar)
                ((height - marginVar) / 2).toInt().unaryMinus()
            else
                0
        }.also {
            binding.videoView.layoutParams = it
        }
        binding.videoContainer.layoutParams.apply {
            this as ConstraintLayout.LayoutParams
            // Equals marginVar above, so the centring offset fits this container.
            height = (ScreenUtils.screenHeight - ScreenUtils.screenHeight * 0.5f + ScreenUtils.convertPxFromDp(37)).toInt()
        }.also {
            binding.videoContainer.layoutParams = it
        }
        // Tighter layout on short screens
        if (ScreenUtils.screenHeight <= 1500) {
            // The 1500 threshold is in raw pixels, so it depends on the screen's resolution, not
            // its dp height.
            binding.secondaryButtonText.layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                topMargin = ScreenUtils.convertPxFromDp(3)
            }.also {
                binding.secondaryButtonText.layoutParams = it
            }
            binding.topDivider.layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                matchConstraintPercentHeight = 0.031f
            }.also {
                binding.topDivider.layoutParams = it
            }
            binding.bottomDivider.layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                matchConstraintPercentHeight = 0.056f
            }.also {
                binding.bottomDivider.layoutParams = it
            }
        }
        val uri = Uri.parse("android.resource://" + requireActivity().packageName + "/raw/subscribe_us")
        binding.videoView.looping = true
        binding.videoView.source = uri
        return binding.root
    }

    override fun onDestroyView() {
        val videoTime = binding.videoView.totalPlayTime
        // Two-second buckets with inclusive upper bounds: 3000 ms gives "1-3", 4200 ms gives
        // "3-5", and over 17000 ms gives ">17". This runs before super.onDestroyView, while the
        // binding is still readable.
        val eventName = when {
            videoTime < 1000 -> {
                "<1"
            }
            videoTime <= 3000 -> {
                "1-3"
            }
            videoTime <= 5000 -> {
                "3-5"
            }
            videoTime <= 7000 -> {
                "5-7"
            }
            videoTime <= 9000 -> {
                "7-9"
            }
            videoTime <= 11000 -> {
                "9-11"
            }
            videoTime <= 13000 -> {
                "11-13"
            }
            videoTime <= 15000 -> {
                "13-15"
            }
            videoTime <= 17000 -> {
                "15-17"
            }
            else -> {
                ">17"
            }
        }
        // Both analytics loggers get the same event name and duration pair.
        arrayOf("duration", eventName).also {
            mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("app_subscriptionpage_splashshow", *it)
            app.dispatch3.AnalyticsLogger.logEvent("app_subscriptionpage_splashshow", *it)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the fallback plan text at once, before any product details arrive.
        bindPlanText(null)
        binding.ivClose.click {
            requireActivity().onBackPressed()
        }
        binding.btnTry.click {
            viewModel.makePurchase(requireActivity())
        }
        binding.terms.click {
            openTermsOfService()
        }
        binding.privacyPolicy.click {
            openPrivacyPolicy()
        }
        binding.restorePurchase.click {
            viewModel.startRestorePurchase()
        }
        binding.terms.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
        }
        binding.privacyPolicy.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
        }
        binding.restorePurchase.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
        }
        // Toggles the loading state on each purchaseDone value, only while the view exists.
        viewModel.purchaseDone.observe(viewLifecycleOwner) {
            this@SubscriptionFragment2.showLoading(it)
        }
        // The id is kept in the subscription_sp preferences. When it is empty, a fixed default is
        // stored, so later reads agree.
        var skuId: String = PreferenceUtils.getString("subscription_sp", "skuId", "")
        if (skuId.isEmpty()) {
            skuId = "avatoona.vip.year.3999.freetrial.3days.test"
            PreferenceUtils.putString("subscription_sp", "skuId", skuId)
        }
        // Adds no observer when the map has no entry for this id. Observation ends with the view
        // lifecycle.
        ShopUtils.billingDataSource.productDetailsLiveMap[skuId]?.observe(viewLifecycleOwner, SubscriptionObserver(this, 1))
    }

    fun bindPlanText(skuDetails: ProductDetails?) {
        // Null details fall back to a string resource for the price and 3 days for the trial.
        // getSubscriptionPeriodUnit is called on the nullable value.
        val price = skuDetails?.formatPrice() ?: getString(R.string.pay_state_restored_gp)
        val unitResId = skuDetails.getSubscriptionPeriodUnit().labelRes
        val unit = getString(unitResId)
        val days = if (skuDetails != null) skuDetails.getMinPeriodDays() else 3
        // A positive trial length picks the wording with a day count. Zero or less picks the
        // wording without a trial.
        binding.primaryButtonText.text = if (days > 0) {
            getString(R.string.trial_3_10_bottom, price, unit, days)
        } else {
            getString(R.string.trial_n_10_bottom, price, unit)
        }
        val secondaryText = if (days > 0) {
            // The unit goes in as English here, but as the localized string in the primary text.
            getString(R.string.trial_3_11_top, days, price, AppUtils.getEnglishString(context, unitResId))
        } else {
            getString(R.string.trial_n_11_top, price, AppUtils.getEnglishString(context, unitResId))
        }
        val ss = SpannableString(secondaryText)
        val terms = getString(R.string.subtitle_tos_n)
        val span = PolicyLinkSpan(requireActivity(), 1)
        // The link span covers only the first occurrence of the terms string in the secondary
        // text.
        val start = secondaryText.indexOf(terms)
        ss.setSpan(span, start, start + terms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.countText.text = ss
        binding.countText.movementMethod = LinkMovementMethod.getInstance()
    }

    /** The loading state of a purchase: the hint and the progress bar, as SubscriptionObserver 0. */
    fun showLoading(loading: Boolean?) = SubscriptionObserver(this, 0).onChanged(loading)

    /**
     * Posts a one-shot Event; LiveData's setValue must run on the main thread.
     */
    fun openTermsOfService() = viewModel.termsSource.setValue(app.avatar4.Event(Unit))

    fun openPrivacyPolicy() = viewModel.privacyPolicySource.setValue(app.avatar4.Event(Unit))
}

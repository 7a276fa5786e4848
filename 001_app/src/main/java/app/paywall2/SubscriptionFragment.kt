/*
 * Shows a subscription paywall whose price and trial texts come from billing product details, with
 * a dark variant chosen by a config flag. It renders placeholder text first through
 * showPlan(null), then renders again each time the product-details LiveData for the stored product
 * id emits. Buttons and links never act directly: they post Event values to the activity-scoped
 * SubscribeViewModel or call purchase, and a true purchaseDone closes the page through the same
 * close event. A looping scale animation on the try button runs from view creation until onDestroy
 * cancels it.
 */
package app.paywall2

import app.core.AppUtils.formatPrice
import app.core.AppUtils.getMinPeriodDays
import app.core.AppUtils.getSubscriptionPeriodUnit
import mobi.elmerio.selvolix.R
import app.avatar4.Event
import app.ui2.BaseFragment
import app.config.ConfigLoader
import app.core.AppUtils
import app.core.ShopUtils
import app.databinding.ProgressBinding2
import app.di.BaseApplication
import app.paywall.SubscribeViewModel
import privacy.ui.PolicyLinkSpan
import app.prefs.PreferenceUtils
import app.ui.click
import com.android.billingclient.api.ProductDetails
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import java.util.Locale

class SubscriptionFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so every binding access, including the first showPlan call, must
     * come after that.
     */
    lateinit var binding: ProgressBinding2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel because cancelling calls onAnimationEnd, and the
        // listener added in onViewCreated would otherwise start the set again.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the texts with placeholder pricing at once, so they are set even if no product
        // details ever arrive.
        showPlan(null)
        // The flag picks the dark variant, which swaps drawables and text colours, or the default
        // logo and divider.
        if (ConfigLoader.config.getMap("Subscription").getBoolean("ChangeSubscriptionPagetoBlack")) {
            binding.ivClose.setImageResource(R.drawable.icon_sub_close_black)
            Glide.with(binding.imageTwo)
                .load(R.drawable.logo_black)
                .priority(Priority.IMMEDIATE)
                .dontAnimate()
                .into(binding.imageTwo)
            binding.divider.setBackgroundResource(R.drawable.bg_divider_black)
            binding.btnTry.setBackgroundResource(R.drawable.bg_subscribe_black)
            binding.textSeven.setTextColor(Color.WHITE)
            binding.textFive.setTextColor(Color.WHITE)
            binding.textSix.setTextColor(Color.WHITE)
            binding.textEight.setTextColor(Color.BLACK)
            val linkColor = Color.parseColor("#ccffffff")
            binding.terms.setTextColor(linkColor)
            binding.privacyPolicy.setTextColor(linkColor)
            binding.restorePurchase.setTextColor(linkColor)
            binding.textThree.setTextColor(linkColor)
        } else {
            Glide.with(binding.imageTwo)
                .load(R.drawable.logo)
                .priority(Priority.IMMEDIATE)
                .dontAnimate()
                .into(binding.imageTwo)
            binding.divider.setBackgroundResource(R.drawable.bg_divider)
        }

        // Each control only posts an Event or calls purchase on the shared view model; the outcome
        // is left to observers of those sources.
        binding.ivClose.click { viewModel.closeSource.setValue(Event(Unit)) }

        binding.btnTry.click {
            viewModel.purchase()
        }

        binding.terms.click {
            viewModel.termsSource.setValue(Event(Unit))
        }

        binding.privacyPolicy.click {
            viewModel.privacyPolicySource.setValue(Event(Unit))
        }

        binding.restorePurchase.click {
            viewModel.restoreSource.setValue(Event(Unit))
        }

        val restoreText = resources.getText(R.string.subscription_8).toString()
            .uppercase(Locale.getDefault())
        binding.textEight.text = restoreText
        binding.terms.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.privacyPolicy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.restorePurchase.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        val model = viewModel
        // Only true closes the page, by reusing the close icon's event; false or null leave it
        // open.
        model.purchaseDone.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                model.closeSource.setValue(Event(Unit))
            }
        })

        // Fall back to the default trial product when none is stored yet
        var sku = PreferenceUtils.getString("subscription_sp", "skuId", "")
        if (sku.length <= 0) {
            sku = "avatoona.vip.year.3999.freetrial.3days.test"
            PreferenceUtils.putString("subscription_sp", "skuId", "avatoona.vip.year.3999.freetrial.3days.test")
        }
        val billing = ShopUtils.billingDataSource
        // If the billing source has no LiveData for this id, the ?. lookup observes nothing and
        // the placeholder stays; otherwise each emission re-renders through showPlan.
        billing.productDetailsLiveDataMap[sku]?.observe(viewLifecycleOwner, Observer(::showPlan))

        // Keep pulsing the try button
        animatorSet = AnimatorSet()
        // Each axis goes from 1 to 1.1 and back twice, so one 800 ms run is two pulses; the end
        // listener restarts it, looping until onDestroy.
        val scaleX = ObjectAnimator.ofFloat(binding.btnTry, "scaleX", 1f, 1.1f, 1f, 1.1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(binding.btnTry, "scaleY", 1f, 1.1f, 1f, 1.1f, 1f)
        animatorSet?.duration = 800L
        animatorSet?.interpolator = LinearInterpolator()
        animatorSet?.play(scaleX)?.with(scaleY)
        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animatorSet?.start()
            }
        })
        animatorSet?.start()
    }

    /**
     * Null until onViewCreated, which is why every access uses ?. and onDestroy still runs when no
     * view was created.
     */
    var animatorSet: AnimatorSet? = null

    fun showPlan(productDetails: ProductDetails?) {
        // With null details the price falls back to a string resource; getSubscriptionPeriodUnit
        // is called even on null, and its labelRes supplies the period label.
        val priceText = productDetails?.formatPrice()
            ?: getString(R.string.subscription_default_price)
        val unit = productDetails.getSubscriptionPeriodUnit()
        val unitString = getString(unit.labelRes)

        // Null details default to 3 days, so the placeholder uses trial wording: 3 picks
        // subscription_6 with 3 days, while 0 from real details picks subscription_4 with no trial
        // count.
        val minPeriodDays = productDetails?.getMinPeriodDays() ?: 3
        val threeDaysText = if (minPeriodDays > 0) {
            getString(R.string.subscription_6, priceText, unitString, minPeriodDays)
        } else {
            getString(R.string.subscription_4, priceText, unitString)
        }
        binding.textSix.text = threeDaysText

        // The holder text takes its unit label from AppUtils.getEnglishString rather than
        // getString, unlike textSix.
        val unitValue = AppUtils.getEnglishString(context, unit.labelRes)
        val holderText = if (minPeriodDays > 0) {
            getString(R.string.subscription_2d, minPeriodDays, priceText, unitValue)
        } else {
            getString(R.string.subscription_2, priceText, unitValue)
        }

        val spannable = SpannableString(holderText)
        val location = getString(R.string.subscription_3)

        // The policy link span covers the first occurrence of the subscription_3 text inside the
        // holder text; LinkMovementMethod below makes it clickable.
        spannable.setSpan(
            PolicyLinkSpan(requireActivity(), 1),
            holderText.indexOf(location, ignoreCase = false),
            holderText.indexOf(location, ignoreCase = false) + location.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.textThree.text = spannable
        binding.textThree.movementMethod = LinkMovementMethod.getInstance()
    }

    val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.getApplication())

    /**
     * activityViewModels scopes the model to the host activity, so other fragments of that
     * activity share it and it outlives this fragment's view.
     */
    val viewModel: SubscribeViewModel by activityViewModels { viewModelFactory }
}

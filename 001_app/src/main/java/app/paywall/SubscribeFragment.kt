/*
 * Renders a subscription paywall panel and keeps its price texts in step with billing product
 * details. onViewCreated first shows placeholder prices and wires the close icon and the four
 * SubscribeFragmentAction codes. It also observes the activity-scoped SubscribeViewModel, so
 * purchaseDone turning true closes the panel. It then observes one product entry from
 * ShopUtils.billingDataSource, and each emission reruns showPrices, which rebuilds the subtitle
 * and the agreement text with its clickable terms link. A guideline is placed below the content
 * once straight away and again on every layout change.
 */
package app.paywall

import app.core.AppUtils.formatPrice
import app.core.AppUtils.getMinPeriodDays
import app.core.AppUtils.getSubscriptionPeriodUnit
import mobi.elmerio.selvolix.R

import app.ui2.BaseFragment
import app.core.AppUtils
import app.core.ShopUtils
import app.databinding.DetailPanelBinding
import app.di.BaseApplication
import privacy.ui.PolicyLinkSpan
import com.android.billingclient.api.ProductDetails
import app.util.setClickAction
import app.avatar4.ScreenUtils
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.min

class SubscribeFragment : BaseFragment() {
    val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.getApplication())

    lateinit var binding: DetailPanelBinding

    /**
     * activityViewModels shares one SubscribeViewModel instance with the hosting activity and with
     * any other fragment there that uses activityViewModels.
     */
    val viewModel: SubscribeViewModel by activityViewModels { viewModelFactory }

    fun setSubscribeText(resouceid: Int) {
        // The text is uppercased before it is measured, so the shader below spans the width of the
        // text actually shown.
        val text = getString(resouceid).uppercase(Locale.getDefault())

with(binding.labelSix) {
        setText(text)
        // set gradient color with text view
        val textWidth = paint.measureText(text)
        // The gradient runs horizontally from x 0 to the measured width, and CLAMP repeats the end
        // colours past that width.
        val textShader: Shader = LinearGradient(0f, 0f, textWidth, 0f, intArrayOf(Color.parseColor("#b87fff"), Color.parseColor("#4320eb")), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
        paint.setShader(textShader)
    }
    }

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DetailPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSubscribeText(R.string.subscribe)
        // Passing null makes the panel start with the placeholder price strings until product
        // details arrive.
        showPrices(null)

        binding.contentLayout.minHeight = ScreenUtils.getContentMinHeight()

        // Close the panel
binding.icon.setClickAction { requireActivity().onBackPressed() }

        // Subscribe
        binding.secondLayout.setClickAction(SubscribeFragmentAction(this, 1))

        // Open terms of use
        binding.labelSeven.setClickAction(SubscribeFragmentAction(this, 2))

        // Open privacy policy
        binding.labelOne.setClickAction(SubscribeFragmentAction(this, 3))

        // Restore purchase
        binding.labelTwo.setClickAction(SubscribeFragmentAction(this, 4))

        // Underline the links
        binding.labelSeven.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.labelOne.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.labelTwo.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // Observe purchase status
        viewModel.purchaseDone.observe(viewLifecycleOwner) { isPurchased ->
            if (isPurchased != null && isPurchased) {
                // Close the panel
                requireActivity().onBackPressed()
            }
        }

        // If the map has no entry for this key, the result is null, nothing is observed, and the
        // placeholder prices stay.
        val productDetails = ShopUtils.billingDataSource.productDetailsLiveMap["avatoona.vip.premium.year.20dollar.3days"]
        productDetails?.observe(viewLifecycleOwner) { productDetails -> showPrices(productDetails as ProductDetails?) }

        // Layout changed
        val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val screenHeight: Int = ScreenUtils.getScreenHeight() - ScreenUtils.dp(140)
            val guidelineY: Int = ScreenUtils.getContentHeight() + ScreenUtils.dp(102)
            // Keeps the guideline at least 140dp above the screen bottom. For example, at 3x
            // density on a 2000px screen the cap is 2000-420=1580. Content of 1200px gives
            // 1200+306=1506, the lower value, while content of 1400px gives 1706, so 1580 is used.
            val y = min(guidelineY, screenHeight)
            binding.guideline.setGuidelineBegin(y)
        }
binding.root.addOnLayoutChangeListener(layoutChangeListener)

        // Place the guideline below the content, keeping 140dp free at the bottom
        val maxGuidelineY = ScreenUtils.getScreenHeight() - ScreenUtils.dp(140)
        val contentHeight = ScreenUtils.getContentHeight()
        val guidelineBegin = min(contentHeight + ScreenUtils.dp(102), maxGuidelineY)
        // Applies the same rule as the layout listener right away, so the guideline is placed
        // before any layout change fires.
        binding.guideline.setGuidelineBegin(guidelineBegin)
    }

    fun showPrices(productDetails: ProductDetails?) {
        // Yearly price of the first paid pricing phase
        var yearFullPrice: String? = null
        if (productDetails != null) {
            try {
                // Picks the first phase of the first offer that has a non-zero price, which skips
                // free phases. priceAmountMicros is divided by one million, so 19990000 becomes
                // 19.99.
                val pricingPhase = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                        ?.firstOrNull { it.priceAmountMicros != 0L }
                if (pricingPhase != null) {
                    // Currency.getInstance throws for an unknown currency code, and the catch
                    // below then leaves the placeholder string in use.
                    val currency = Currency.getInstance(pricingPhase.priceCurrencyCode)
                    val format = DecimalFormat()
                    format.maximumFractionDigits = 2
                    format.groupingSize = 0
                    format.roundingMode = RoundingMode.UP
                    yearFullPrice = currency.symbol + format.format(pricingPhase.priceAmountMicros.toDouble() / 1000 / 1000)
                }
            } catch (e: Exception) {
                yearFullPrice = null
            }
        }
        if (yearFullPrice == null) {
            yearFullPrice = getString(R.string.product_price)
        }

        // The same price spread over twelve months
        var monthFullPrice: String? = null
        if (productDetails != null) {
            try {
                val pricingPhase = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                        ?.firstOrNull { it.priceAmountMicros != 0L }
                if (pricingPhase != null) {
                    val currency = Currency.getInstance(pricingPhase.priceCurrencyCode)
                    val format = DecimalFormat()
                    format.maximumFractionDigits = 2
                    format.groupingSize = 0
                    format.roundingMode = RoundingMode.UP
                    // Divides the yearly amount by twelve. With RoundingMode.UP, a yearly 19.99
                    // gives 1.66583, which shows as 1.67.
                    monthFullPrice = currency.symbol + format.format(pricingPhase.priceAmountMicros.toDouble() / 1000 / 1000 / 12)
                }
            } catch (e: Exception) {
                monthFullPrice = null
            }
        }
        if (monthFullPrice == null) {
            monthFullPrice = getString(R.string.monthly_price)
        }

        // Without product details, minPeriod defaults to 3.
        val minPeriod = if (productDetails != null) {
            productDetails.getMinPeriodDays()
        } else {
            3
        }

        val subtitle3 = getString(R.string.subscribe_subtitle3, yearFullPrice, monthFullPrice, minPeriod)
        binding.subtitleThree.text = subtitle3

        val unit = productDetails.getSubscriptionPeriodUnit()
        // The unit's label resource is resolved through AppUtils.getEnglishString with the
        // fragment's context before it goes into the agreement text.
        val unitText = AppUtils.getEnglishString(context, unit.labelRes)
        // A positive minPeriod selects the wording that includes the trial length. Zero or less
        // uses the no-trial wording, which has no minPeriod argument.
        var text = if (minPeriod > 0) {
            getString(R.string.product_agree, minPeriod, yearFullPrice, unitText)
        } else {
            getString(R.string.product_agree_nofree, yearFullPrice, unitText)
        }
        val spannable = SpannableString(text)

        // Terms of use
        val termTxt = getString(R.string.terms_of_use)
        val clickTos = PolicyLinkSpan(requireActivity(), 1)
        // The span covers the first occurrence of the terms-of-use text inside the agreement text,
        // and PolicyLinkSpan is given code 1.
        val start = text.indexOf(termTxt)
        spannable.setSpan(clickTos, start, start + termTxt.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textFour.setText(spannable)

        // LinkMovementMethod routes taps on the text to the clickable span; without it, the terms
        // link does not respond.
        binding.textFour.movementMethod = LinkMovementMethod.getInstance()
    }

}

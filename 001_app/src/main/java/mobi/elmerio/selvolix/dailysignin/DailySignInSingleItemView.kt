/*
 * Renders one sign-in day offering a single coin reward with one icon, configured from XML
 * attributes. Both constructors call initViews, which inflates the layout, binds the lateinit
 * views and fills them before any DaySignInItem method can run. showCheckedState applies the
 * claimed look at once. playCheckAnimation starts the card, icon and Lottie animations together
 * and passes the caller's SignInListener straight to the icon's slide-out listener.
 */
package mobi.elmerio.selvolix.dailysignin

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import app.dailyreward.DailySignInAnims
import app.dailyreward.DaySignInItem
import app.dailyreward.DailySignInItemAnimListener
import app.dailyreward.SignInListener
import app.databinding2.AttrIdArrays
import app.home.ui.ViewAnimationListener
import mobi.elmerio.selvolix.R
import app.utils.TextFilterUtils

class DailySignInSingleItemView : FrameLayout, DaySignInItem {
  constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
    initViews(attributeSet)
  }

  constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i) {
    initViews(attributeSet)
  }

  lateinit var border_layout: CardView
  lateinit var inner_layout_day: CardView
  lateinit var tv_day: AppCompatTextView
  lateinit var iv_day: AppCompatImageView
  lateinit var tv_coin: AppCompatTextView
  lateinit var iv_day_lottie: LottieAnimationView
  lateinit var iv_day_check_mark: LottieAnimationView
  private var dayLabel: String = ""
  /**
   * Readable from outside. It is the multiplied attribute count, left at 0 if no attribute set is
   * read.
   */
  var coinCount = 0
  private var dayIconRes = R.drawable.coin_icon_48
  // Desaturating paint that grays out the item once it is checked
  private val grayPaint = Paint()

  private fun initViews(attributeSet: AttributeSet?) {
    val view = LayoutInflater.from(context).inflate(R.layout.daily_signin_single_item, this)
    border_layout = view.findViewById(R.id.card_view_border)
    inner_layout_day = view.findViewById(R.id.card_view_day)
    tv_day = view.findViewById(R.id.tv_day)
    iv_day = view.findViewById(R.id.checkmark_icon)
    tv_coin = view.findViewById(R.id.tv_coin_count_day)
    iv_day_lottie = view.findViewById(R.id.lottie_day)
    iv_day_check_mark = view.findViewById(R.id.checkmark)

    // Always runs for views built by these constructors, since both take a non-null set.
    attributeSet?.let {
      // The indices read are 0 coin count, 1 day icon and 2 day number. A missing day number falls
      // back to 1.
      val a = context.obtainStyledAttributes(it, AttrIdArrays.attrIdsSetF)
      val day = a.getInt(2, 1)
      dayLabel = resources.getString(R.string.daily_signin_day, day)
      coinCount = a.getInt(0, 0)
      // Any fraction is dropped by toInt, so 10 coins at a multiplier of 1.25 display 12.
      coinCount = (coinCount * TextFilterUtils.getRewardMultiplier()).toInt()
      dayIconRes = a.getResourceId(1, R.drawable.coin_icon_48)
      a.recycle()
    }
    // Lets the inflated content draw beyond this view's bounds.
    setClipChildren(false)
    tv_day.text = dayLabel
    tv_coin.text = coinCount.toString()
    iv_day.setImageResource(dayIconRes)
    val colorMatrix = ColorMatrix()
    // Zero saturation yields grayscale. The filter only takes effect once showCheckedState draws
    // the border layer with grayPaint.
    colorMatrix.setSaturation(0f)
    val colorFilter = ColorMatrixColorFilter(colorMatrix)
    grayPaint.colorFilter = colorFilter
  }

  override fun showCheckedState() {
    // Compositing the border card through grayPaint grays it and every child view together.
    border_layout.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint)

    iv_day_check_mark.setMinFrame(154)
    iv_day_check_mark.setMaxFrame(155)
    iv_day_check_mark.playAnimation()

    tv_day.setTextColor(Color.parseColor("#8d8d8d"))
    tv_coin.setTextColor(Color.parseColor("#999999"))
    // Requests a redraw so the new layer paint and text colours show.
    invalidate()
  }

  override fun playCheckAnimation(listener: SignInListener) {
    DailySignInAnims.checkAnimator(border_layout, inner_layout_day).start()

    AnimationUtils.loadAnimation(context, R.anim.daily_signin_fade_out).run {
      setAnimationListener(ViewAnimationListener(this@DailySignInSingleItemView, 7))
      border_layout.startAnimation(this)
    }

    AnimationUtils.loadAnimation(context, R.anim.daily_signin_slide_out).run {
      // Unlike the double item, the caller's SignInListener goes directly to this slide-out's
      // listener, with no bounce step in between.
      setAnimationListener(DailySignInItemAnimListener(4,
          this@DailySignInSingleItemView, listener))
      iv_day.startAnimation(this)
    }

    // Loops the range without end, and this class never stops it.
    iv_day_lottie.repeatCount = ValueAnimator.INFINITE
    iv_day_lottie.setMinFrame(132)
    iv_day_lottie.setMaxFrame(226)
    iv_day_lottie.playAnimation()
  }

  override fun setDayText(day: String) {
    tv_day.text = day
  }
}

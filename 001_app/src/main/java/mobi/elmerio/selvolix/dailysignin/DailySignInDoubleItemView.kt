/*
 * Renders one sign-in day offering two rewards, coins and a gift, configured from XML attributes.
 * Both constructors call initViews, which inflates the layout, binds the lateinit views and fills
 * them, so the DaySignInItem methods can use them. showCheckedState applies the claimed look at
 * once. playCheckAnimation starts the card, coin, gift and Lottie animations together and passes
 * the caller's SignInListener into the coin's animation chain.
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
import app.dailyreward.DailySignInDoubleAnimListener
import app.dailyreward.DailySignInItemAnimListener
import app.dailyreward.SignInListener
import app.databinding2.AttrIdArrays
import mobi.elmerio.selvolix.R
import app.utils.TextFilterUtils

class DailySignInDoubleItemView : FrameLayout, DaySignInItem {
  constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
    initViews(attributeSet)
  }

  constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i) {
    initViews(attributeSet)
  }

  lateinit var border_layout: CardView
  lateinit var inner_layout_day: CardView
  lateinit var tv_day: AppCompatTextView
  lateinit var iv_day_lottie: LottieAnimationView
  lateinit var iv_coin_day: AppCompatImageView
  lateinit var iv_gift_day: AppCompatImageView
  lateinit var tv_coin: AppCompatTextView
  lateinit var tv_gift: AppCompatTextView
  lateinit var iv_day_check_mark: LottieAnimationView
  private var dayLabel: String = ""
  /**
   * Public. It holds the attribute count after the reward multiplier is applied, or 0 when no
   * attributes are read.
   */
  var coinCount = 0
  private var coinIconRes = R.drawable.coin_icon
  private var giftName: String = ""
  private var giftIconRes = R.drawable.dayreward_item_gift
  // Desaturating paint that grays out the item once it is checked
  private val grayPaint = Paint()

  private fun initViews(attributeSet: AttributeSet?) {
    val view = LayoutInflater.from(context).inflate(R.layout.daily_signin_double_item, this)
    border_layout = view.findViewById(R.id.card_view_border)
    inner_layout_day = view.findViewById(R.id.card_view_day)
    tv_day = view.findViewById(R.id.tv_day)
    iv_day_lottie = view.findViewById(R.id.lottie_day)
    iv_coin_day = view.findViewById(R.id.iv_coin_icon_day)
    iv_gift_day = view.findViewById(R.id.iv_gift_icon_day)
    tv_coin = view.findViewById(R.id.tv_coin_count_day)
    tv_gift = view.findViewById(R.id.tv_gift_name_day)
    iv_day_check_mark = view.findViewById(R.id.checkmark)

    // Both constructors pass a non-null set, so this block always runs for views they build.
    attributeSet?.let {
      // The indices read below are 0 coin count, 1 coin icon, 2 day number, 3 gift icon and 4 gift
      // name. The array is recycled after the last read.
      val a = context.obtainStyledAttributes(it, AttrIdArrays.attrIdsSetE)
      val day = a.getInt(2, 1)
      dayLabel = resources.getString(R.string.daily_signin_day, day)
      coinCount = a.getInt(0, 0)
      // toInt drops any fraction, so a count of 15 with a multiplier of 1.5 shows 22.
      coinCount = (coinCount * TextFilterUtils.getRewardMultiplier()).toInt()
      coinIconRes = a.getResourceId(1, R.drawable.coin_icon)
      // The gift name attribute is required, because the non-null assertion throws when it is
      // absent.
      giftName = a.getString(4)!!
      giftIconRes = a.getResourceId(3, R.drawable.dayreward_item_gift)
      a.recycle()
    }
    // Lets the inflated content draw past this view's edges rather than being clipped.
    setClipChildren(false)
    tv_day.text = dayLabel
    tv_coin.text = coinCount.toString()
    iv_coin_day.setImageResource(coinIconRes)
    tv_gift.text = giftName
    iv_gift_day.setImageResource(giftIconRes)
    val colorMatrix = ColorMatrix()
    // Saturation 0 maps every colour to its gray level. The filter stays unused until
    // showCheckedState hands grayPaint to the border layer.
    colorMatrix.setSaturation(0f)
    val colorFilter = ColorMatrixColorFilter(colorMatrix)
    grayPaint.colorFilter = colorFilter
  }

  override fun showCheckedState() {
    // A hardware layer drawn with grayPaint desaturates the border card and all its children in
    // one pass.
    border_layout.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint)

    iv_day_check_mark.setMinFrame(154)
    iv_day_check_mark.setMaxFrame(155)
    iv_day_check_mark.playAnimation()

    tv_day.setTextColor(Color.parseColor("#8d8d8d"))
    tv_coin.setTextColor(Color.parseColor("#999999"))
    tv_gift.setTextColor(Color.parseColor("#999999"))
    invalidate()
  }

  override fun playCheckAnimation(listener: SignInListener) {
    DailySignInAnims.checkAnimator(border_layout, inner_layout_day).start()

    AnimationUtils.loadAnimation(context, R.anim.daily_signin_fade_out).run {
      setAnimationListener(DailySignInDoubleAnimListener(this@DailySignInDoubleItemView, 0))
      border_layout.startAnimation(this)
    }
    // The coin's slide-out listener gets a bounce animation built here. Only that bounce's
    // listener receives the caller's SignInListener; the gift and border listeners never get it.
    AnimationUtils.loadAnimation(context, R.anim.daily_signin_slide_out).run {
      setAnimationListener(DailySignInItemAnimListener(2,
          this@DailySignInDoubleItemView, DailySignInAnims.bounceAnimation().run {
        setAnimationListener(DailySignInItemAnimListener(3,
            listener, this@DailySignInDoubleItemView))
        this
      }))
      iv_coin_day.startAnimation(this)
    }
    AnimationUtils.loadAnimation(context, R.anim.daily_signin_slide_out).run {
      setAnimationListener(DailySignInDoubleAnimListener(this@DailySignInDoubleItemView, 1))
      iv_gift_day.startAnimation(this)
    }

    // Loops the frame range endlessly, and nothing in this class stops it.
    iv_day_lottie.repeatCount = ValueAnimator.INFINITE
    iv_day_lottie.setMinFrame(132)
    iv_day_lottie.setMaxFrame(226)
    iv_day_lottie.playAnimation()
  }

  override fun setDayText(day: String) {
    tv_day.text = day
  }
}

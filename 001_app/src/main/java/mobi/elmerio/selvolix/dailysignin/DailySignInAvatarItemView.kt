/*
 * Shows one day tile of a daily sign-in grid and implements DaySignInItem. initViews inflates the
 * layout, reads the day number, coin base and icon from XML attributes, and fills the texts and
 * icon. It also prepares a zero-saturation Paint. showCheckedState uses that Paint as a
 * hardware-layer filter to gray the card, jumps the check-mark Lottie to a fixed frame range and
 * dims the texts. playCheckAnimation starts the card animator, the border, coin and gift view
 * animations, and a looping Lottie together. Only the coin chain carries the caller's
 * SignInListener.
 */
package mobi.elmerio.selvolix.dailysignin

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
import app.dailyreward.DailySignInAvatarAnimListener
import app.dailyreward.DailySignInItemAnimListener
import app.dailyreward.DaySignInItem
import app.dailyreward.SignInListener
import app.databinding2.AttrIdArrays
import mobi.elmerio.selvolix.R
import app.utils.TextFilterUtils

// This View is based on fragment_dailysignin_enpty_content.xml.
class DailySignInAvatarItemView : FrameLayout, DaySignInItem {
    /**
     * Filled from string daily_signIn_day with the day attribute at index 2 (default 1). Both
     * constructors pass a non-null AttributeSet, so this is always replaced.
     */
    @JvmField
    var dayLabel = ""
    /**
     * This is the attribute base multiplied by TextFilterUtils.getRewardMultiplier() and
     * truncated. For example, a base of 3 with a multiplier of 1.5 gives 4.5, shown as 4.
     */
    @JvmField
    var coinCount = 0
    /**
     * Taken from attribute index 1, falling back to ic_coin when it is unset.
     */
    @JvmField
    var coinIconResId = R.drawable.ic_coin
    // Views
    lateinit var border_layout: CardView
    lateinit var inner_layout_day: CardView
    lateinit var tv_day: AppCompatTextView
    lateinit var iv_day_check_mark: LottieAnimationView
    lateinit var iv_day_lottie: LottieAnimationView
    lateinit var iv_coin_day: AppCompatImageView
    lateinit var tv_coin: AppCompatTextView
    lateinit var iv_gift_day: AppCompatImageView
    lateinit var tv_gift: AppCompatTextView
    /**
     * Gets its saturation-0 filter in initViews and is used as the layer paint in
     * showCheckedState.
     */
    @JvmField
    val grayscalePaint = Paint()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(attrs)
    }

    fun initViews(attributeSet: AttributeSet?) {
        // Inflating with this as root attaches the layout to this view, so the lookups below find
        // children of this view.
        val rootView = LayoutInflater.from(context).inflate(R.layout.fragment_dailysignin_enpty_content, this)
        border_layout = rootView.findViewById(R.id.border_layout)
        inner_layout_day = rootView.findViewById(R.id.inner_layout_day)
        tv_day = rootView.findViewById(R.id.btn_tomorrow)
        iv_day_check_mark = rootView.findViewById(R.id.day_checkMark)
        iv_day_lottie = rootView.findViewById(R.id.day_lottie)
        iv_coin_day = rootView.findViewById(R.id.coin_day_icon)
        tv_coin = rootView.findViewById(R.id.coinText)
        iv_gift_day = rootView.findViewById(R.id.gift_day_icon)
        tv_gift = rootView.findViewById(R.id.giftText)
        attributeSet?.let {
            val a = context.obtainStyledAttributes(it, AttrIdArrays.attrIdsSetD)
            dayLabel =
                resources.getString(R.string.daily_signIn_day, a.getInt(2, 1))
            coinCount =
                (a.getInt(0, 0) * TextFilterUtils.getRewardMultiplier()).toInt()
            coinIconResId = a.getResourceId(1, R.drawable.ic_coin)
            a.recycle()
        }
        // Lets child animations draw outside this view's bounds.
        clipChildren = false
        tv_day.text = dayLabel
        tv_coin.text = coinCount.toString()
        iv_coin_day.setImageResource(coinIconResId)
        // set gray scale Palette
        val colorMatrix = ColorMatrix()
        // Saturation 0 maps every color to its gray equivalent.
        colorMatrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(colorMatrix)
        grayscalePaint.colorFilter = filter
    }

    override fun showCheckedState() {
        // A hardware layer with this paint applies the gray filter to border_layout and all its
        // children when the layer is composited.
        border_layout.setLayerType(View.LAYER_TYPE_HARDWARE, grayscalePaint)
        // Restricting the range to frames 154 to 155 makes playAnimation show only that two-frame
        // range, not the full check-mark animation.
        iv_day_check_mark.setMinFrame(154)
        iv_day_check_mark.setMaxFrame(155)
        iv_day_check_mark.playAnimation()
        tv_day.setTextColor(Color.parseColor("#8d8d8d"))
        tv_coin.setTextColor(Color.parseColor("#999999"))
        tv_gift.setTextColor(Color.parseColor("#999999"))
        invalidate()
    }

    override fun playCheckAnimation(listener: SignInListener) {
        // Starts alongside the view animations below; nothing here sequences them.
        DailySignInAnims.checkAnimator(border_layout, inner_layout_day).start()
        val borderAnim = AnimationUtils.loadAnimation(context, R.anim.border_anim)
        borderAnim.setAnimationListener(DailySignInAvatarAnimListener(this, 0))
        border_layout.startAnimation(borderAnim)
        val coinItemAnim = AnimationUtils.loadAnimation(context, R.anim.signin_item_anim)
        val innerAnim = DailySignInAnims.bounceAnimation()
        // The coin animation's listener is given innerAnim, and only innerAnim's listener receives
        // the SignInListener. The caller's callback therefore depends on the coin chain.
        coinItemAnim.setAnimationListener(DailySignInItemAnimListener(0, this, innerAnim))
        innerAnim.setAnimationListener(DailySignInItemAnimListener(listener, this))
        iv_coin_day.startAnimation(coinItemAnim)
        val giftItemAnim = AnimationUtils.loadAnimation(context, R.anim.signin_item_anim)
        giftItemAnim.setAnimationListener(DailySignInAvatarAnimListener(this, 1))
        iv_gift_day.startAnimation(giftItemAnim)
        // A repeat count of -1 loops frames 132 to 226 until the animation is stopped elsewhere.
        iv_day_lottie.setRepeatCount(-1)
        iv_day_lottie.setMinFrame(132)
        iv_day_lottie.setMaxFrame(226)
        iv_day_lottie.playAnimation()
    }

    override fun setDayText(day: String) {
        // Updates only the text view; the dayLabel field keeps its value from initViews.
        this.tv_day.text = day
    }
}

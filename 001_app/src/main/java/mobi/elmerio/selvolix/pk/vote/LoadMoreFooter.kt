/*
 * Provides a load-more footer for a refresh layout. The constructor inflates an arrow, a progress
 * icon and a title, sizes and colors them from the ClassicsFooter styleable, and picks the text
 * for each state. The layout then calls onInitialized, onMoving, onStateChanged and onFinish,
 * which change the title and the arrow. While mNoMoreData is set, the "nothing" text stays and
 * onFinish returns 0. While the title shows the failure text, each drag move calls the listener
 * set through setFailDragListener.
 */
package mobi.elmerio.selvolix.pk.vote

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.scwang.smart.drawable.ProgressDrawable
import com.scwang.smart.refresh.classics.ArrowDrawable
import com.scwang.smart.refresh.classics.ClassicsAbstract
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.util.SmartUtil
import mobi.elmerio.selvolix.R

class LoadMoreFooter : ClassicsAbstract<LoadMoreFooter>, RefreshFooter {

    /**
     * Changed through setNoMoreData; while it is true, onStateChanged and onFinish leave the title
     * unchanged.
     */
    var mNoMoreData = false
    /**
     * onFinish returns this after a failed load instead of mFinishDuration.
     */
    private val finishDelay = 3000

    /**
     * The constructor fills each text from its styleable attribute when that attribute is set, and
     * otherwise from a string resource.
     */
    var mTextPulling: String? = null
    var mTextLoading: String? = null
    var mTextRefreshing: String? = null
    var mTextRelease: String? = null
    var mTextFinish: String? = null
    var mTextFailed: String? = null

    var mTextNothing: String? = null

    /**
     * Invoked from onMoving, and can be invoked many times during a single drag.
     */
    private var failDragListener: (() -> Unit)? = null

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Attributes are read by raw index; the array stays open until recycle, after the last
        // read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter)

        View.inflate(context, R.layout.layout_classics_footer, this)
        // These casts throw if the inflated layout holds other view types under these ids.
        mArrowView = findViewById<View>(R.id.srl_classics_arrow) as ImageView
        mProgressView = findViewById<View>(R.id.srl_classics_progress) as ImageView
        mTitleText = findViewById<View>(R.id.srl_classics_title) as TextView

        var ivArrowLayoutParams = mArrowView.layoutParams as RelativeLayout.LayoutParams
        var ivProgressLayoutParams = mProgressView.layoutParams as RelativeLayout.LayoutParams
        // Both icons share this right margin, which defaults to 8dp.
        ivProgressLayoutParams.rightMargin = a.getDimensionPixelSize(
            4, SmartUtil.dp2px(8.0f)
        )
        ivArrowLayoutParams.rightMargin = ivProgressLayoutParams.rightMargin
        ivArrowLayoutParams.width = a.getLayoutDimension(
            3,
            ivArrowLayoutParams.width
        )
        ivArrowLayoutParams.height = a.getLayoutDimension(
            3,
            ivArrowLayoutParams.height
        )
        ivProgressLayoutParams.width = a.getLayoutDimension(
            6,
            ivProgressLayoutParams.width
        )
        ivProgressLayoutParams.height = a.getLayoutDimension(
            6,
            ivProgressLayoutParams.height
        )
        // Index 7 is read after indexes 3 and 6 and falls back to the current size, so when it is
        // set it overrides the earlier sizes for both icons.
        ivArrowLayoutParams.width = a.getLayoutDimension(
            7,
            ivArrowLayoutParams.width
        )
        ivArrowLayoutParams.height = a.getLayoutDimension(
            7,
            ivArrowLayoutParams.height
        )
        ivProgressLayoutParams.width = a.getLayoutDimension(
            7,
            ivProgressLayoutParams.width
        )
        ivProgressLayoutParams.height = a.getLayoutDimension(
            7,
            ivProgressLayoutParams.height
        )
        mFinishDuration = a.getInt(
            8,
            mFinishDuration
        )
        // The stored int indexes SpinnerStyle.values directly; the default keeps the current
        // style, and a value outside the array throws.
        mSpinnerStyle = SpinnerStyle.values[a.getInt(
            1,
            mSpinnerStyle.ordinal
        )]
        // A drawable attribute takes precedence; otherwise a default ArrowDrawable is created only
        // when the view has no image from the layout.
        if (a.hasValue(2)) {
            mArrowView.setImageDrawable(a.getDrawable(2))
        } else if (mArrowView.drawable == null) {
            mArrowDrawable = ArrowDrawable()
            mArrowDrawable.setColor(-0x99999a)
            mArrowView.setImageDrawable(mArrowDrawable)
        }
        if (a.hasValue(5)) {
            mProgressView.setImageDrawable(a.getDrawable(5))
        } else if (mProgressView.drawable == null) {
            // ProgressDrawable's own constructor sets up its linear 30..3600 animator (10s,
            // repeating forever).
            mProgressDrawable = ProgressDrawable().apply {
                setColor(-0x99999a)
            }
            mProgressView.setImageDrawable(mProgressDrawable)
        }

        if (a.hasValue(17)) {
            mTitleText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                a.getDimensionPixelSize(
                    17,
                    SmartUtil.dp2px(14.0f)
                ).toFloat()
            )
        }

        if (a.hasValue(9)) {
            val primaryColor = a.getColor(
                9, Color.TRANSPARENT
            )
            mSetPrimaryColor = true
            mBackgroundColor = primaryColor
            // The kernel is read null-safely; when it is null, the color is only stored in
            // mBackgroundColor.
            val kernel: RefreshKernel? = mRefreshKernel
            kernel?.requestDrawBackgroundFor(this@LoadMoreFooter, primaryColor)
        }
        if (a.hasValue(0)) {
            setAccentColor(
                a.getColor(
                    0,
                    Color.TRANSPARENT
                )
            )
        }

        mTextPulling =
            if (a.hasValue(14)) a.getString(14)
            else context.getString(R.string.classics_footer_pull_up)

        mTextRelease =
            if (a.hasValue(16)) a.getString(16)
            else context.getString(R.string.classics_footer_release)

        mTextLoading =
            if (a.hasValue(12)) a.getString(12)
            else context.getString(R.string.classics_footer_loading)

        mTextRefreshing =
            if (a.hasValue(15)) a.getString(15)
            else context.getString(R.string.classics_footer_refreshing)

        mTextFinish =
            if (a.hasValue(11)) a.getString(11)
            else context.getString(R.string.classics_footer_finish)

        mTextFailed =
            if (a.hasValue(10)) a.getString(10)
            else context.getString(R.string.classics_footer_fail)

        mTextNothing =
            if (a.hasValue(13)) a.getString(13)
            else context.getString(R.string.classics_footer_nothing)

        // No attribute is read after this point.
        a.recycle()
        mProgressView.animate().interpolator = null
        // In edit mode the footer shows the loading text with the progress icon; at run time it
        // starts with the pull text and the arrow.
        mTitleText.text = if (isInEditMode) mTextLoading else mTextPulling

        if (isInEditMode) {
            mArrowView.visibility = View.GONE
        } else {
            mProgressView.visibility = View.GONE
        }
    }

    /**
     * Success shows the finish text and returns mFinishDuration; failure shows the failure text
     * and returns 3000; with no more data the title is left unchanged and it returns 0.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        super.onFinish(layout, success)
        if (!mNoMoreData) {
            if (success) {
                mTitleText.setText(mTextFinish)
            } else {
                mTitleText.setText(mTextFailed)
                return finishDelay
            }
        }
        return if (mNoMoreData) 0 else mFinishDuration
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Only an actual change updates the title and the arrow; the method returns true in every
        // case.
        if (this.mNoMoreData != noMoreData) {
            this.mNoMoreData = noMoreData
            val arrowView: ImageView = mArrowView
            if (noMoreData) {
                mTitleText.setText(mTextNothing)
                arrowView.visibility = View.GONE
            } else {
                mTitleText.setText(mTextPulling)
                arrowView.visibility = View.VISIBLE
            }
        }
        return true
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {
        super.onInitialized(kernel, height, extendHeight)
        // The layout keeps passing touch events to this footer while it is loading.
        mRefreshKernel.requestNeedTouchEventFor(this, true)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        val arrowView = mArrowView
        if (!mNoMoreData) {
            // The arrow is turned to 180 while pulling and back to 0 once releasing would load;
            // None shows the arrow again after Loading or Refreshing hid it.
            when (newState) {
                RefreshState.None -> {
                    arrowView.visibility = View.VISIBLE
                    mTitleText.text = mTextPulling
                    arrowView.animate().rotation(180f)
                }
                RefreshState.PullUpToLoad -> {
                    mTitleText.text = mTextPulling
                    arrowView.animate().rotation(180f)
                }
                RefreshState.Loading, RefreshState.LoadReleased -> {
                    arrowView.visibility = View.GONE
                    mTitleText.text = mTextLoading
                }
                RefreshState.ReleaseToLoad -> {
                    mTitleText.text = mTextRelease
                    arrowView.animate().rotation(0f)
                }
                RefreshState.Refreshing -> {
                    mTitleText.text = mTextRefreshing
                    arrowView.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        extendHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, extendHeight)
        // Dragging while the failure text is shown
        if (mTitleText.text.toString() == mTextFailed && isDragging) {
            // The check compares plain strings, so it holds from a failed onFinish until a state
            // change or setNoMoreData replaces the title.
            failDragListener?.invoke()
        }
    }

    fun setFailDragListener(listener: () -> Unit) {
        failDragListener = listener
    }

    /**
     * Colors from the layout apply only with the FixedBehind style; for other styles the call does
     * nothing.
     */
    override fun setPrimaryColors(@ColorInt vararg colors: Int) {
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(*colors)
        }
    }
}

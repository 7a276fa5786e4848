/*
 * Shows one vote option: a photo loaded with Glide, a percentage bar whose height follows the vote
 * share, a check badge, and the voter's portrait and name. A caller fills it with bind (network
 * photo) or loadImage (local drawable). Both end in setVoteResult, which stores the percentage,
 * computes targetHeight and picks the drawables. playAnimation then grows the bar to targetHeight
 * and fades in the text and cover, while showContent sets a similar end state at once. reset hides
 * those parts again so the view can be reused, and initViews, called by each constructor, finds
 * every child view once.
 */
package mobi.elmerio.selvolix.pk.vote

import com.bumptech.glide.request.RequestOptions

import app.dispatch.LoadCallbackDispatcher
import app.ui.recyclerfx.AnimatorUpdateDispatcher
import app.vote.ChallengeDetailHolder
import app.vote.VoteItemAnimationTask
import app.avatar4.ScreenUtils
import app.util3.CrossProcessLock
import challenge.photo.ChallengePhotoUtils

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.PathInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority

import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.RoundCornerImageView

class VoteItemView : CardView {
    /**
     * Length in milliseconds of each animator and ScaleAnimation started in playAnimation.
     */
    val ANIMATION_DURING = 300L

    val options: RequestOptions = RequestOptions().centerCrop()

    /**
     * The photo is 49.5% of the screen width and 1.5 times as tall; a 1080-pixel-wide screen gives
     * 534.6 by 801.9.
     */
    val imageWidth = ScreenUtils.getScreenWidth() * 0.495f
    val imageHeight = imageWidth * 3 / 2

    /**
     * Full bar range in pixels, 112/252 of the photo height truncated to Int; the 801.9 height
     * above gives 356.
     */
    val totalLineHeight = (imageHeight * 112 / 252).toInt()

    lateinit var layout_percent: ConstraintLayout
    lateinit var iv_vote: AppCompatImageView
    lateinit var iv_photo_cover: AppCompatImageView
    lateinit var iv_vote_check_bg: AppCompatImageView
    lateinit var iv_vote_check: AppCompatImageView
    lateinit var tv_percent: AppCompatTextView
    lateinit var iv_percent: AppCompatImageView
    lateinit var iv_report: AppCompatImageView
    lateinit var iv_portrait: RoundCornerImageView
    lateinit var tv_user_name: AppCompatTextView

    /**
     * Bar height in pixels, set by setVoteResult and used as the end value of playAnimation's
     * height animator; it stays 0 until setVoteResult runs.
     */
    var targetHeight = 0

    var url = ""
    var workId = ""
    var battleId = ""

    /**
     * Kept so the one-argument setVoteResult can reapply the last percentage and larger flag.
     */
    var votePercent = INITIAL_VALUE
    var larger = false
    /**
     * Read by showContent to decide whether the check badge shows; set by bind, setVoteResult,
     * setVoteItem and playAnimation, and cleared by reset.
     */
    private var voteItem = false
    var userPortrait = ""
    var userName = ""
    /**
     * loadVoteImage reads only its primary and casts that to ChallengeDetailHolder.
     */
    var loadListener: CrossProcessLock? = null

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews()
    }

    fun setVoteItem(voteItem: Boolean) {
        this.voteItem = voteItem
    }

    /**
     * Hides the bar, badge, portrait and name and makes the cover transparent. It keeps
     * votePercent, larger, targetHeight and the bound strings, so showContent or playAnimation can
     * show the same result again.
     */
    fun reset() {
        voteItem = false
        layout_percent.visibility = View.GONE
        iv_photo_cover.alpha = 0f
        iv_vote_check_bg.visibility = View.GONE
        iv_vote_check.visibility = View.GONE
        iv_portrait.visibility = View.GONE
        tv_user_name.visibility = View.GONE
    }

    /** Marks this side as voted or not, keeping the percentage loadImage or bind gave it. */
    fun setVoteResult(voteItem: Boolean) = setVoteResult(votePercent, larger, voteItem)

    fun setVoteResult(votePercent: Int, larger: Boolean, voteItem: Boolean) {
        this.voteItem = voteItem
        this.votePercent = votePercent
        tv_percent.text = "$votePercent%"
        // Integer math: 60% of a 356-pixel range is 60 * 356 / 100 = 213. The value of
        // ScreenUtils.dpToPx(23) is then added, so even 0% leaves some bar height.
        val targetHeight = votePercent * totalLineHeight / 100
        val perWidth = ScreenUtils.dpToPx(23)
        this.targetHeight = targetHeight + perWidth
        // The badge's bottom margin is the bar height plus dpToPx(15), so the badge moves with the
        // top of the bar.
        layout_percent.layoutParams.height = this.targetHeight
        (iv_vote_check_bg.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            this.targetHeight + ScreenUtils.dpToPx(15)


        this.larger = larger
        // Only a side that is both larger and voted gets the selected and right drawables; a
        // larger side that was not voted for falls into the else branch with the wrong ones.
        if (larger && voteItem) {
            iv_percent.background =
                context.getDrawable(R.drawable.vote_bg_percent_animate_right_selected)
            iv_vote_check.setImageDrawable(resources.getDrawable(R.drawable.vote_item_check_right))
            iv_vote_check_bg.setImageDrawable(resources.getDrawable(R.drawable.vote_item_check_box_highlight))
        } else {
            iv_percent.background = context.getDrawable(R.drawable.vote_bg_percent_animate_wrong)
            iv_vote_check.setImageDrawable(resources.getDrawable(R.drawable.vote_item_check_wrong))
            iv_vote_check_bg.setImageDrawable(resources.getDrawable(R.drawable.vote_item_check_box_width))
        }

    }

    fun initViews() {
        // Inflating with this as root attaches the layout to the card, so the lookups search its
        // children. Every lateinit field is set here, and any method that touches one before that
        // throws.
        val view = LayoutInflater.from(context).inflate(R.layout.view_vote_item, this)
        layout_percent = view.findViewById(R.id.layout_percent)
        iv_vote = view.findViewById(R.id.iv_vote)
        iv_photo_cover = view.findViewById(R.id.iv_photo_cover)
        iv_vote_check_bg = view.findViewById(R.id.iv_vote_check_bg)
        iv_vote_check = view.findViewById(R.id.iv_vote_check)
        tv_percent = view.findViewById(R.id.tv_percent)
        iv_percent = view.findViewById(R.id.iv_percent)
        iv_report = view.findViewById(R.id.iv_report)
        iv_portrait = view.findViewById(R.id.iv_portrait)
        tv_user_name = view.findViewById(R.id.tv_username)
    }


    fun loadVoteImage() {
        // The default drawable shows at once, before Glide's request starts.
        iv_vote.setImageResource(R.drawable.vote_item_default)
        loadListener?.let {
            // primary has to be a ChallengeDetailHolder, or this cast throws. The holder's divider
            // and progress loader show, while its masks and retry icon hide for the new load.
            val data = (it as CrossProcessLock).primary as ChallengeDetailHolder

            data.dividerView.visibility = View.VISIBLE
            data.progressView.startLoading()
            data.retryIv.visibility = View.GONE
            data.leftMaskView.visibility = View.GONE
            data.rightMaskView.visibility = View.GONE
        }

        // Load results go to a LoadCallbackDispatcher given this view and 7. url must already be
        // set, as bind does.
        Glide.with(iv_vote)
            .asBitmap()
            .placeholder(R.drawable.vote_item_default)
            .load(url)
            .listener(LoadCallbackDispatcher(this, 7))
            .into(iv_vote)
    }

    /**
     * Shows a local drawable at IMMEDIATE priority instead of a network photo. The result is
     * always set as not voted, so the wrong drawables are used.
     */
    fun loadImage(defaultRes: Int, votePercent: Int, larger: Boolean) {
        Glide.with(iv_vote)
            .load(defaultRes)
            .priority(Priority.IMMEDIATE)
            .centerCrop()
            .into(iv_vote)

        setVoteResult(votePercent, larger, false)
        iv_report.visibility = View.GONE
    }

    /**
     * JvmName renames this getter because its default JVM name would clash with getReportView
     * below.
     */
    val reportView: ImageView @JvmName("reportViewValue") get() = getReportView()

    fun getReportView(): ImageView {
        return iv_report
    }

    fun bind(
        url: String?,
        votePercent: Int,
        workId: String?,
        battleId: String,
        larger: Boolean,
        voteItem: Boolean,
        userPortrait: String,
        userName: String
    ) {
        // A null workId keeps the id from the previous bind.
        workId?.let {
            this.workId = it
        }
        this.battleId = battleId

        iv_report.visibility = View.GONE

        // Stored before loadVoteImage, which reads this.url.
        this.url = ChallengePhotoUtils.toPreviewKey(url)
        this.userPortrait = userPortrait
        this.userName = userName
        loadVoteImage()
        // Runs after the photo request starts and sets the targetHeight that playAnimation needs.
        // Visibility is not changed here, so the bar stays as reset or showContent left it.
        setVoteResult(votePercent, larger, voteItem)

        Glide.with(iv_portrait)
            .load(this.userPortrait)
            .placeholder(R.drawable.ic_protrait_default).into(iv_portrait)
        tv_user_name.text = this.userName
    }

    fun playAnimation(voteItem: Boolean) {
        this.voteItem = voteItem
        // Grows from 1 to targetHeight over 300 ms, and the overshoot interpolator briefly goes
        // past the end value. Updates go to an AnimatorUpdateDispatcher given this view and 2.
        val heightAnimator =
            ValueAnimator.ofInt(1, this.targetHeight).setDuration(ANIMATION_DURING).apply {
                addUpdateListener(AnimatorUpdateDispatcher(this@VoteItemView, 2))
                interpolator =
                    OvershootInterpolator(2.1147f)
            }
        heightAnimator.start()

        val alphaValueAnimator =
            ValueAnimator.ofFloat(0f, 1f).setDuration(ANIMATION_DURING).apply {
                interpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 0.1f)
                // The percentage text fades to full opacity, while the cover only reaches 0.5, the
                // same alpha that showContent sets.
                addUpdateListener { tv_percent.alpha = it.animatedValue as Float; iv_photo_cover.alpha = (it.animatedValue as Float) / 2 }
            }

        // Unlike showContent, this shows the portrait and name only when userName is not empty.
        if (!TextUtils.isEmpty(userName)) {
            iv_portrait.visibility = View.VISIBLE
            tv_user_name.visibility = View.VISIBLE
        }

        alphaValueAnimator.start()

        // Voted side only: two 0-to-1 scales around the center are posted 100 ms and 200 ms later
        // through VoteItemAnimationTask with indices 0 and 1. The second has a stronger overshoot,
        // and fillAfter keeps each final scale.
        if (voteItem) {
            val backgroundAppear = ScaleAnimation(
                0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = ANIMATION_DURING
                fillAfter = true
            }
            val backgroundDisappear = ScaleAnimation(
                0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = ANIMATION_DURING
                fillAfter = true
                interpolator =
                    OvershootInterpolator(2.6147f)
            }
            postDelayed(VoteItemAnimationTask(this, backgroundAppear, 0), 100)
            postDelayed(VoteItemAnimationTask(this, backgroundDisappear, 1), 200)
        }

    }

    /**
     * Sets the visibility and cover alpha that playAnimation ends with, without animating. The
     * portrait and name show here even when userName is empty.
     */
    fun showContent() {
        layout_percent.visibility = View.VISIBLE
        iv_photo_cover.alpha = 0.50f
        if (voteItem) {
            iv_vote_check_bg.visibility = View.VISIBLE
            iv_vote_check.visibility = View.VISIBLE
        } else {
            iv_vote_check_bg.visibility = View.GONE
            iv_vote_check.visibility = View.GONE
        }
        iv_portrait.visibility = View.VISIBLE
        tv_user_name.visibility = View.VISIBLE
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

/*
 * Shows the detail screen for one challenge and sends the user into the right photo flow to join
 * it. onCreate takes the challenge item from the intent, or fetches it by competition id, or
 * finishes the activity when it has neither. setupViews, updateChallengeInfo and updateJoinButtons
 * all read the shared challengeItem field, so it must hold real data before they run.
 * handleJoinClick chooses a picker or editor by challengeType, state and end time, and starts it
 * for a result. When onActivityResult gets an OK result with data for either request code, it
 * moves the pager to its third page, reloads the challenge and shows the join success dialog.
 */
package mobi.elmerio.selvolix.pk.challenge

import avatar.editor.AvatarPagerAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.challenge.AppBarOffsetListener
import app.challenge.ChallengeJoinSuccessFragment
import app.challenge.ChallengeTopicAction
import app.challenge.GlideWarmupPageListener
import app.challenge.HiltActivityBaseTopic
import app.challenge.ImageRequestListener
import app.coin.price.CoinViewModel
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import app.dispatch.ObserverDispatcher
import app.dispatch3.AnalyticsLogger
import app.experiments.ExperimentToggleTask
import app.issue.IssueBridge
import java.io.File
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.avatarshare.MineDexActivity
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.view.ATViewPager
import challenge.photo.ChallengePhotoUtils
import app.ui.util.ViewUtils
import app.avatar4.ScreenUtils
import app.avatar.listener.ChallengeViewModel

class ChallengeTopicActivity : HiltActivityBaseTopic() {

    lateinit var iv_back: AppCompatImageView
    lateinit var iv_back_white: AppCompatImageView
    lateinit var iv_topic_bg: AppCompatImageView
    lateinit var tv_title: AppCompatTextView
    lateinit var tv_nav_title: AppCompatTextView
    lateinit var iv_clock: AppCompatImageView
    lateinit var tv_last_time: AppCompatTextView
    lateinit var champion_prize_layout: ConstraintLayout
    lateinit var tv_prize_hint: AppCompatTextView
    lateinit var tv_prize: AppCompatTextView
    lateinit var tv_join_btn: AppCompatTextView
    lateinit var tv_toolbar_join: AppCompatTextView
    lateinit var view_pager: ATViewPager
    lateinit var tabs: TabLayout
    lateinit var app_bar: AppBarLayout
    lateinit var flContainer: FrameLayout
    lateinit var clRoot: ConstraintLayout

    /**
     * Both request codes are handled the same way in onActivityResult; they only tell the editor
     * launch apart from the picker launches.
     */
    val photoEditRequestCode = 111
    val pickRequestCode = 112

    /**
     * Holds EMPTY until onCreate copies in the intent item; every UI method reads this field.
     */
    var challengeItem: ChallengeItemData = ChallengeItemData.EMPTY
    var fromSource = ""
    /**
     * True when only a competition id arrived, so onCreate skips filling the views with the EMPTY
     * item.
     */
    var dataRequested = false

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Only RESULT_OK with a non-null Intent counts; cancelled results, missing data and other
     * request codes do nothing beyond the superclass call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((photoEditRequestCode == requestCode || pickRequestCode == requestCode)
            && Activity.RESULT_OK == resultCode && null != data
        ) {
            // Index 2 is the third page; false switches to it without the scroll animation.
            view_pager.setCurrentItem(2, false)

            val imagePath = data.getStringExtra("image_path") ?: ""
            // Same test as updateChallengeInfo: true only for items whose challengeType is null or
            // empty.
            val hasCoins = challengeItem.challengeType.isNullOrEmpty()
            val fragment = ChallengeJoinSuccessFragment().apply {
                arguments = Bundle().apply {
                    putString("image_path", imagePath)
                    putBoolean("has_coins", hasCoins)
                }
            }

            val competitionId = this.challengeItem.competitionId
            // Reloads the challenge by id so the screen can pick up the new entry.
            this.viewModel.loadChallenge(competitionId)

            fragment.showDialogFragment(supportFragmentManager)
        }
    }

    /**
     * The viewModels delegate creates the ViewModel lazily on first access and scopes it to this
     * activity, so it outlives configuration changes.
     */
    val viewModel : ChallengeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge_topic)

        iv_back = findViewById(R.id.iv_back)
        iv_back_white = findViewById(R.id.iv_back_white)
        iv_topic_bg = findViewById(R.id.iv_topic_bg)
        tv_title = findViewById(R.id.tv_title)
        tv_nav_title = findViewById(R.id.tv_nav_title)
        iv_clock = findViewById(R.id.iv_clock)
        tv_last_time = findViewById(R.id.tv_last_time)
        champion_prize_layout = findViewById(R.id.champion_prize_layout)
        tv_prize_hint = findViewById(R.id.tv_prize_hint)
        tv_prize = findViewById(R.id.tv_prize)
        tv_join_btn = findViewById(R.id.tv_join_btn)
        tv_toolbar_join = findViewById(R.id.tv_toolbar_join)
        view_pager = findViewById(R.id.view_pager)
        tabs = findViewById(R.id.tabs)
        app_bar = findViewById(R.id.app_bar)
        flContainer = findViewById(R.id.fl_container)
        clRoot = findViewById(R.id.cl_root)
        // If the intent has both the item and an id, the item wins and no progress dialog is
        // shown.
        val challengeItemFromIntent = intent.getParcelableExtra<ChallengeItemData>("active_challenge_item")
        val competitionId = intent.getStringExtra("competition_id")
        fromSource = intent.getStringExtra("from") ?: ""

        // Determine if we need to load data based on input
        if (challengeItemFromIntent != null) {
            // Intent has complete data, use immediately
            challengeItem = challengeItemFromIntent
            // The page show events are only logged on this branch; when the details are fetched,
            // they are not logged here.
            IssueBridge.runOrQueue { ExperimentToggleTask("app_challenge_details_page_show", 0).invoke() }
            AnalyticsLogger.logEvent(
                "App_Challenge_Details_Page_Show",
                "Challenge",
                challengeItem.competitionId,
                "State",
                challengeItem.state.toString(),
                "from",
                fromSource
            )
        } else if (!competitionId.isNullOrEmpty()) {
            // Need to fetch data first
            val competitionId1 = competitionId
            // The null-or-empty check above lets the id be passed on as a non-null String.
            viewModel.executerChallengeDetails(competitionId1)
            dataRequested = true
            showProgressDialog(true)
        } else {
            // Invalid input, finish activity
            finish()
            // Returning stops the listener setup and the view filling below from running on a
            // finishing activity with the EMPTY item.
            return
        }
        // Typed challenges can change this later, because updateChallengeInfo sets the same
        // layout's visibility from isPriceFree.
        if (CoinViewModel.getInstance().isVipActive) {
            champion_prize_layout.visibility = View.GONE
        } else {
            champion_prize_layout.visibility = View.VISIBLE
        }
        ViewUtils.setThrottledClickListener(iv_back, ChallengeTopicAction(this, 4))
        ViewUtils.setThrottledClickListener(iv_back_white, ChallengeTopicAction(this, 5))

        // These are registered on both loading branches, so details fetched by id still reach this
        // screen through the observer.
        app_bar.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
        viewModel.challengeDetailLive.observe(this, ObserverDispatcher(this, 6))
        // The item came from the intent: fill the UI now, then still ask for fresh details with
        // the same id.
        if (!dataRequested) {
            setupViews()
            updateChallengeInfo()
            viewModel.executerChallengeDetails(challengeItem.competitionId)
        }
    }

    /**
     * Puts the title in both the header and the collapsed toolbar. Each call builds a new pager
     * adapter from the current challengeItem, replacing the old one.
     */
    fun setupViews() {
        tv_title.text = challengeItem.title
        tv_nav_title.text = challengeItem.title
        val coverRequest = Glide.with(iv_topic_bg).asBitmap().load(challengeItem.coverUrl)
            .placeholder(R.drawable.topicdetail_bkg)
            .apply(ScreenUtils.topicCoverOptions())
        // The cover is loaded as a Bitmap into a custom target instead of straight into the
        // ImageView.
        coverRequest.into(ImageRequestListener(this, 0))
        view_pager.setAdapter(
            AvatarPagerAdapter(
                supportFragmentManager,
                challengeItem
            )
        )
        // Called after the adapter is set, so the tabs are built from the adapter's pages.
        tabs.setupWithViewPager(view_pager)
        view_pager.addOnPageChangeListener(GlideWarmupPageListener())
    }




    /**
     * Items with an empty or null challengeType get a countdown, a state icon and the state-driven
     * join buttons. Typed items hide the countdown and get a fixed coin prize and their own join
     * listeners.
     */
    fun updateChallengeInfo() {
        if (challengeItem.challengeType.isNullOrEmpty()) {
            // endTime is in seconds; multiplying by 1000 gives milliseconds, e.g. 100 becomes
            // 100000.
            tv_last_time.text = ChallengePhotoUtils.countdownText(
                challengeItem.state,
                challengeItem.endTime * 1000
            )
            if (challengeItem.state == 1) {
                iv_clock.visibility = View.VISIBLE
                iv_clock.setImageResource(R.drawable.challenge_ic_voting)
                tv_last_time.paint.shader = null
            } else if (challengeItem.state in 2 until 5) {
                iv_clock.visibility = View.VISIBLE
                iv_clock.setImageResource(R.drawable.challenge_ic_end)
                val colorArray =
                    intArrayOf(Color.parseColor("#ff3f59"), Color.parseColor("#d037ff"), Color.parseColor("#1b91f7"))
                // The gradient spans textSize times the character count, e.g. 40px text with 10
                // characters gives 400px. CLAMP keeps the last colour past that width.
                tv_last_time.paint.shader = LinearGradient(
                    0f,
                    0f,
                    tv_last_time.paint.textSize * tv_last_time.text.length,
                    0f,
                    colorArray,
                    floatArrayOf(0.0f, 0.5f, 1.0f),
                    Shader.TileMode.CLAMP
                )
            } else {
                // Any other state (0, negative or 5 and above) hides the clock and drops the
                // gradient left over from an earlier call.
                iv_clock.visibility = View.GONE
                tv_last_time.paint.shader = null
            }
            updateJoinButtons()
        } else {
            // For typed challenges this check overrides the VIP-based visibility set in onCreate.
            if (CoinViewModel.getInstance().isPriceFree()) {
                champion_prize_layout.visibility = View.GONE
            } else {
                champion_prize_layout.visibility = View.VISIBLE
            }

            iv_clock.visibility = View.GONE
            tv_last_time.visibility = View.GONE

            tv_prize_hint.text = getString(R.string.youmay_wina)
            // The prize shown is always 300 coins, formatted into the coins string.
            tv_prize.text = getString(R.string.coins, 300)

            if (challengeItem.challengeType == "photo") {
                tv_join_btn.text = getString(R.string.challenge_join)
                tv_toolbar_join.text = getString(R.string.challenge_join)
            } else {
                tv_join_btn.text = getString(R.string.selvolix_card_try_now)
                tv_toolbar_join.text = getString(R.string.selvolix_card_try_now)
            }

            // Typed challenges never go through updateJoinButtons, so their join listeners are set
            // here.
            ViewUtils.setThrottledClickListener(tv_join_btn, ChallengeTopicAction(this, 6))
            ViewUtils.setThrottledClickListener(tv_toolbar_join, ChallengeTopicAction(this, 7))
        }
    }

    /**
     * State 5 or above disables both buttons. Below 5, the buttons read join only while state is 1
     * and the end time is still ahead. Otherwise, e.g. state 1 with endTime already passed, or
     * state 3, they read champion_buy with different actions.
     */
    fun updateJoinButtons() {
        if (challengeItem.state >= 5) {
            tv_join_btn.text = getString(R.string.ex_challenge_over)
            tv_toolbar_join.text = getString(R.string.ex_challenge_over)

            tv_join_btn.isClickable = false
            tv_join_btn.setBackgroundResource(R.drawable.challenge_join_button_bg_disabled)
            tv_toolbar_join.isClickable = false
            tv_toolbar_join.setBackgroundResource(R.drawable.challenge_toolbar_join_button_bg_disabled)

        } else {

            tv_join_btn.isClickable = true
            tv_join_btn.setBackgroundResource(R.drawable.challenge_join_button_bg)
            tv_toolbar_join.isClickable = true
            tv_toolbar_join.setBackgroundResource(R.drawable.challenge_toolbar_join_button_bg)

            // endTime is in seconds and currentTimeMillis in milliseconds, hence the * 1000.
            if (System.currentTimeMillis() < challengeItem.endTime * 1000 && challengeItem.state == 1) {
                // join now
                tv_join_btn.text = getString(R.string.challenge_join)
                tv_toolbar_join.text = getString(R.string.challenge_join)

                ViewUtils.setThrottledClickListener(tv_join_btn, ChallengeTopicAction(this, 0))
                ViewUtils.setThrottledClickListener(tv_toolbar_join, ChallengeTopicAction(this, 1))
            } else {
                tv_join_btn.text = getString(R.string.champion_buy)
                tv_toolbar_join.text = getString(R.string.champion_buy)
                ViewUtils.setThrottledClickListener(tv_join_btn, ChallengeTopicAction(this, 2))
                ViewUtils.setThrottledClickListener(tv_toolbar_join, ChallengeTopicAction(this, 3))
            }
        }
    }

    /**
     * Logs the click, then routes: untyped challenges by their background rule, photo and pose
     * challenges by the files already on disk.
     */
    fun handleJoinClick() {
        IssueBridge.runOrQueue { ExperimentToggleTask("app_challenge_details_page_join_click", 0).invoke() }
        AnalyticsLogger.logEvent(
            "App_Challenge_Details_Page_Join_Click",
            "Challenge",
            challengeItem.competitionId
        )

        if (challengeItem.challengeType.isNullOrEmpty()) {
            val nowInMillis = System.currentTimeMillis()
            // If the deadline passed while the screen was open, it refreshes the buttons instead,
            // which switches them to champion_buy for states below 5.
            if (nowInMillis < challengeItem.endTime * 1000) {
                var isBgRuleSingle = false
                val effectiveBgRule = challengeItem.rule?.effectiveBgRule
                // effectiveBgRule is a collection; the single-background path is taken only when
                // it is non-empty and has no element equal to "media".
                if (effectiveBgRule.isNullOrEmpty().not()
                    && effectiveBgRule!!.contains("media").not()
                ) {
                    isBgRuleSingle = true
                }

                if (isBgRuleSingle) {

                    // An id is taken only when there is exactly one rule entry; two or more give
                    // an empty id, which leads to the sample background picker below.
                    val backgroundId = challengeItem.rule?.effectiveBgRule.let {
                        if (challengeItem.rule != null && it != null && it.size == 1) {
                            challengeItem.rule?.effectiveBgRule?.get(0) ?: ""
                        } else ""
                    }
                    var backgroundPreviewUrl = ""
                    if (TextUtils.isEmpty(backgroundId).not()) {
                        backgroundPreviewUrl = ChallengePhotoUtils.findPreviewUrl(backgroundId)
                    }

                    // With a preview URL for the one background, the editor opens directly in
                    // challenge mode, and return skips the picker below.
                    if (TextUtils.isEmpty(backgroundPreviewUrl).not()) {
                        val bundle = Bundle()
                        bundle.putBoolean("IS_PHOTO_EDIT_FROM_HOME", false)
                        bundle.putBoolean("IS_PHOTO_EDIT_CONTAINS_PEOPLE", false)
                        bundle.putBoolean("isFestival", false)
                        bundle.putBoolean("isFestivalBackground", false)
                        val selectIntent = Intent(this, PhotoEditActivity::class.java)
                        selectIntent.putExtra("IS_PHOTO_EDIT_CHALLENGE_MODE", true)
                        selectIntent.putExtra("image_url", backgroundPreviewUrl)
                        selectIntent.putExtras(bundle)
                        selectIntent.putExtra("active_challenge_item", challengeItem)
                        startActivityForResult(selectIntent, photoEditRequestCode)
                        return
                    }
                    // No usable preview URL: the user chooses from the sample backgrounds instead.
                    val selectIntent = Intent(this, ChallengeSampleBackgroundActivity::class.java)
                    selectIntent.putExtra("isFestival", false)
                    selectIntent.putExtra("is_remark", false)
                    selectIntent.putExtra("active_challenge_item", challengeItem)
                    startActivityForResult(selectIntent, pickRequestCode)

                } else {
                    // The rule list is empty or contains "media", so the general image picker
                    // opens.
                    ScreenUtils.startSelectImageActivity(this, challengeItem, pickRequestCode)
                }
            } else {
                // After the deadline nothing is launched; only the button state is refreshed.
                updateJoinButtons()
            }
        } else {
            // Types other than photo and pose fall through with only the click logged.
            when (challengeItem.challengeType) {
                "photo" -> {

                    val directory = File(ChallengePhotoUtils.workDir)
                    // Uses the validated picker only when the work directory holds at least one
                    // file whose name starts with "valid_". Otherwise, including when the
                    // directory is missing or empty, the general picker opens.
                    if (directory.exists() && directory.isDirectory && directory.list()?.isNotEmpty() == true) {
                        val files = directory.list()?.filter { it.startsWith("valid_") }

                        if (!files.isNullOrEmpty()) {
                            val selectIntent = Intent(this, ValidateChallengeSelectImageActivity::class.java)
                            selectIntent.putExtra("active_challenge_item", challengeItem)
                            startActivityForResult(selectIntent, pickRequestCode)
                            return
                        }
                    }
                    ScreenUtils.startSelectImageActivity(this, challengeItem, pickRequestCode)
                }

                "pose" -> {
                    // With no pose files, MineDexActivity opens in challenge mode; otherwise the
                    // user chooses from the existing files in the validated picker.
                    val files = ChallengePhotoUtils.listPoseFiles()

                    if (files.isEmpty()) {
                        val selectIntent = Intent(this, MineDexActivity::class.java)
                        selectIntent.putExtra("is_from_challenge", true)
                        selectIntent.putExtra("active_challenge_item", challengeItem)
                        startActivityForResult(selectIntent, pickRequestCode)

                    } else {
                        val selectIntent = Intent(this, ValidateChallengeSelectImageActivity::class.java)
                        selectIntent.putExtra("active_challenge_item", challengeItem)
                        startActivityForResult(selectIntent, pickRequestCode)

                    }

                }
            }

        }
    }



}

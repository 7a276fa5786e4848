/*
 * Runs a voting screen that shows the user's work image and avatar, fetches the work's detail
 * through ChallengeViewModel, and steps through timed stages posted on the activity handler. The
 * stage read from the cached work detail (roundStage) decides whether the screen fetches, which
 * reveal branch runs, and which timings are logged. Posted VotingStepRunnable steps call back into
 * the reveal, round and result methods, so binding and animController must be set in onCreate
 * before any of them runs. voteIndex persists per work in preferences between visits, and
 * onDestroy reports elapsed times through IssueBridge.
 */
package mobi.elmerio.selvolix.pk.voting

import app.home.ui.ViewAnimationListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import app.avatar4.PortraitLoader
import app.avatar4.ScreenUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.RequestBuilder
import app.ui.pk.*
import app.avatar.listener.ChallengeViewModel
import com.bumptech.glide.Glide
import app.databinding.ItemEditorBinding
import app.privario.EditorViewHolder
import app.issue.IssueBridge
import java.util.LinkedList
import misc.DelayedRunnable
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData
import mobi.elmerio.selvolix.tools.ViewWrapper
import app.ui.pk.BaseVotingActivity
import app.ui.pk.NetErrorViewModel
import app.ui.pk.VoteBarAnimator
import app.ui.pk.VoteRound
import app.ui.pk.WorkVotingFinisher
import app.ui.pk.VotingConfig
import app.ui.pk.VotingObserver
import app.ui.pk.VotingStepRunnable
import app.ui.pk.ViewModelFactoryProvider
import app.prefs.PreferenceUtils
import app.dispatch3.DispatchRunnable
import app.ui.util.ViewUtils

class WorkVotingActivity : BaseVotingActivity() {

  lateinit var binding: ItemEditorBinding
  lateinit var animController: VoteBarAnimator
  /**
   * Set in onCreate for a virtual match; startVoteReveal plays its extra animations only while
   * this is true and then clears it, so a second reveal skips them.
   */
  var isVirtualMatch = false
  /**
   * Index into VotingConfig.levelPairs, loaded per work in onCreate and saved back in onDestroy
   * only while roundStage is at most 2.
   */
  var voteIndex = 0
  /**
   * Written only through matchShowTime; while it stays at 0, reportRevealTime logs nothing.
   */
  var startTime = 0L
  /**
   * Set when a reveal runs with roundStage below 4; onDestroy logs the vote time only if it is
   * positive.
   */
  var voteStartTime = 0L

  /**
   * Empty when the intent or extra is missing, which makes fetchWorkDetail skip the fetch.
   */
  val workId: String
    get() = intent?.getStringExtra("work_id") ?: ""

  /**
   * Recomputed on every read from the current cached detail, so separate reads in one method can
   * differ if the live data changes in between.
   */
  val roundStage: Int
    get() {
      // The nullable cast lets the value pass as null before any detail has loaded.
      val workData = challengeViewModel.pkWorkCache.workDetail().value as WorkDetailData?
      return VotingConfig.computeWorkRank(workId, workData)
    }

  val challengeViewModel by ViewModelLazy(
    ChallengeViewModel::class,
    { viewModelStore },
    ViewModelFactoryProvider(this),
    { defaultViewModelCreationExtras }
  )

  val votingViewModel by ViewModelLazy(
    NetErrorViewModel::class,
    { viewModelStore },
    ViewModelFactoryProvider(this),
    { defaultViewModelCreationExtras }
  )

  // Decides which of the two vote marks is animated on reveal
  var votedFirst = true

  /**
   * Kotlin lazy runs the finisher once on first access and caches its result; isVirtualMatchFlag
   * reads it as a Boolean.
   */
  val pendingReveal = lazy(WorkVotingFinisher(this, 0))

  /**
   * Delay before step 1 when roundStage is below 4, also exposed as roundDelayMs.
   */
  var fakeRevealDelay = 5000L
  /**
   * Reset in onCreate; onDestroy logs the time elapsed since then.
   */
  var createTime = System.currentTimeMillis()
  /**
   * Waits 133 ms and then lasts 67 ms, so it reaches full opacity at 200 ms, the same moment
   * fadeOutAnimation ends; fillAfter keeps the final alpha.
   */
  val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
    duration = 67
    fillAfter = true
    startOffset = 133
  }

  val fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
    duration = 200
    fillAfter = true
    setAnimationListener(ViewAnimationListener(this@WorkVotingActivity, 15))
  }
  val voteRounds = LinkedList<VoteRound>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding must exist before the next line, because VoteBarAnimator is built from it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_work_voting)
    animController = VoteBarAnimator(binding)
    createTime = System.currentTimeMillis()
    // Resumes the stored round index for this work, or 0 when none is stored.
    voteIndex = PreferenceUtils.getInt(0, "vote_prepare", workId)

    ViewUtils.setThrottledClickListener(binding.ivClose, WorkVotingFinisher(this, 1))

    challengeViewModel.workDetailLive.observe(this, Observer(VotingObserver(this, 0)))
    challengeViewModel.pkWorkCache.workDetail().observe(this, Observer(VotingObserver(this, 1)))
    challengeViewModel.sessionEvents.observe(this, Observer(VotingObserver(this, 2)))

    // The new title is used only when IssueBridge is enabled and the entrance style reads exactly
    // "new"; reading it also marks realtimeChecked.
    val isNewStyle = if (!IssueBridge.enabled) false
      else {
        VotingConfig.realtimeChecked = true
        IssueBridge.getStringFromIssue("issue-84rszyd7q", "pk2.0_entrance_style", "default") == "new"
      }
    binding.tvTitle.setText(getString(if (isNewStyle) R.string.vote_this_ava2 else R.string.vote_this_ava))

    // Loads the path passed in the intent with memory and disk caching both off, center-cropped,
    // so the image is read from its source each time.
    Glide.with(binding.ivWork).load(intent?.getStringExtra("image_path") ?: "").y(true).g(DiskCacheStrategy.NONE).c().into(binding.ivWork)
    // The selected avatar is drawn as a 60 dp circle on a light grey fill.
    val bitmap = PortraitLoader.createFilledCircleAvatar(EditorViewHolder.getInstance().getSelectedAvatarInfo(), ScreenUtils.dpToPx(60), Color.parseColor("#EEEEEE"))
    binding.sendAvatar.setImageBitmap(bitmap)

    handler.postDelayed(VotingStepRunnable(this, 0), 250L)

    // A virtual match waits 5000 ms on DelayedRunnable and fetches; otherwise a stage below 4
    // fetches and schedules step 1; stage 4 and above does neither.
    if (isVirtualMatchFlag()) {
      isVirtualMatch = true
      handler.postDelayed(DelayedRunnable(15), 5000L)
      fetchWorkDetail()
    } else if (roundStage < 4) {
      fetchWorkDetail()
      handler.postDelayed(VotingStepRunnable(this, 1), fakeRevealDelay)
    }

    votingViewModel.voteUpdates.observe(this, Observer(VotingObserver(this, 3)))
  }

  fun isVirtualMatchFlag(): Boolean {
    return pendingReveal.value as Boolean
  }

  /**
   * True for stages 2 and above.
   */
  fun isFinalRound() = roundStage >= 2

  fun fetchWorkDetail() {
    // A null fetching state counts as not fetching, so only an explicit true blocks a repeat
    // request.
    if (workId.isNotEmpty() && votingViewModel.isFetching.value != true) {
      challengeViewModel.loadWorkDetail(workId)
    }
  }

  /**
   * Sets the counts as text and widens only the left bar to its share of the full bar width; the
   * middle and right bars always get the full width. Example: 3 to 1 with width 300 gives 4/6 of
   * 300, which is 200.
   */
  fun updateVoteBars(left: Int, right: Int) {
    binding.leftVote.text = left.toString()
    binding.rightVote.text = right.toString()
    // Share of the left side, with one extra vote on each side
    val ratio = (left + 1).toFloat() / (right + 1 + left + 1)
    val w = (animController.progressBarWidth * ratio).toInt()
    val leftParams = binding.leftProgressBar.layoutParams
    leftParams.width = w
    // The params are assigned back so the view lays out again with the new width.
    binding.leftProgressBar.layoutParams = leftParams
    val midParams = binding.midProgressBar.layoutParams
    midParams.width = animController.progressBarWidth
    binding.midProgressBar.layoutParams = midParams
    val rightParams = binding.rightProgressBar.layoutParams
    rightParams.width = animController.progressBarWidth
    binding.rightProgressBar.layoutParams = rightParams
  }

  /**
   * Logs the time since startTime, and only for a real match that has a start time; the first call
   * with IssueBridge enabled also reads the realtime flag once and marks it checked.
   */
  fun reportRevealTime() {
    if (isVirtualMatchFlag() || startTime <= 0) return
    val elapsed = System.currentTimeMillis() - startTime
    if (!VotingConfig.realtimeChecked && IssueBridge.enabled) {
      VotingConfig.realtimeChecked = true
      IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
    }
    IssueBridge.logValue("issue-84rszyd7q", "true_animation_show_time_match", elapsed.toDouble())
  }

  fun startVoteReveal() {
    if (isVirtualMatch) {
      reportRevealTime()
      val animBinding = animController.binding
      animBinding.revealOverlay.startAnimation(animController.createAlphaAnimation())
      // The right background pulses from 52% of the screen width down to 60% of that and back,
      // with height 1.5 times the width; on a 1080 px screen that is 561 to 336 to 561 px.
      val width = ScreenUtils.getScreenWidth() * 0.52
      val height = 1.5 * width
      val wrapper = ViewWrapper(animBinding.ivRightBg)
      val set = AnimatorSet()
      val widthAnimator = ObjectAnimator.ofInt(wrapper, "width", width.toInt(), (width * 0.6).toInt(), width.toInt())
      val heightAnimator = ObjectAnimator.ofInt(wrapper, "height", height.toInt(), (height * 0.6).toInt(), height.toInt())
      set.playTogether(widthAnimator, heightAnimator)
      set.setInterpolator(OvershootInterpolator(1.4f))
      set.setDuration(600L)
      set.start()
      if (votedFirst) {
        binding.firstVoteMark.startAnimation(animController.createAlphaAnimation())
      } else {
        binding.secondVoteMark.startAnimation(animController.createAlphaAnimation())
      }
      binding.resultView.visibility = View.VISIBLE
      binding.resultView.startAnimation(fadeInAnimation)
    }
    val animBinding = animController.binding
    // The badge animates only the first time it becomes visible; with AnimationSet(false) each
    // child keeps its own interpolator, and the fade starts 600 ms in.
    if (animBinding.resultBadge.visibility != View.VISIBLE) {
      val badge = animBinding.resultBadge
      badge.visibility = View.VISIBLE
      val set = AnimationSet(false)
      set.addAnimation(animController.createShowAnimation())
      val animation = animController.createAlphaAnimation()
      animation.startOffset = 600L
      set.addAnimation(animation)
      set.fillAfter = true
      badge.startAnimation(set)
    }
    handler.postDelayed(VotingStepRunnable(this, 8), 800L)
    // Cleared here so a later call goes straight to the badge and branch logic.
    isVirtualMatch = false
    if (roundStage < 4) {
      voteStartTime = System.currentTimeMillis()
      if (!VotingConfig.realtimeChecked && IssueBridge.enabled) {
        VotingConfig.realtimeChecked = true
        IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
      }
      IssueBridge.logValue("issue-84rszyd7q", "vote_show", null)
    }
    // Checked in order: virtual match, then stage 5 as a loss, stage 4 as a win, and below 3 the
    // vote bars; stage 3 schedules nothing further here.
    if (isVirtualMatchFlag()) {
      updateVoteBars(0, 0)
      handler.postDelayed(VotingStepRunnable(this, 9), 1000L)
    } else if (roundStage == 5) {
      showResult(false)
    } else if (roundStage == 4) {
      showResult(true)
    } else if (roundStage < 3) {
      // Index 0 shows 0 to 0, 10 or more shows 7 to 7, and indices 1 to 9 leave the bars as they
      // were.
      if (voteIndex == 0) {
        updateVoteBars(0, 0)
      } else if (voteIndex >= 10) {
        updateVoteBars(7, 7)
      }
      handler.postDelayed(VotingStepRunnable(this, 10), 1000L)
    }
  }

  /**
   * Animates the waiting view out and the result panel in, then hands isWin to DispatchRunnable
   * after 850 ms.
   */
  fun showResult(isWin: Boolean) {
    val animBinding = animController.binding
    val root = animBinding.root
    animBinding.waitingView.startAnimation(AnimationUtils.loadAnimation(root.context, 2130772014))
    val resultPanel = animBinding.resultPanel
    resultPanel.visibility = View.VISIBLE
    resultPanel.startAnimation(AnimationUtils.loadAnimation(root.context, 2130772013))
    handler.postDelayed(DispatchRunnable(6, this, isWin), 850L)
  }

  /**
   * Takes one round off the given list per call and posts itself again after that round's delay,
   * so the caller's list is drained. An empty list stores is_win as true under virtual_match and
   * posts step 2 after 600 ms.
   */
  fun processPendingRounds(rounds: LinkedList<VoteRound>) {
    val next = rounds.poll()
    if (next == null) {
      PreferenceUtils.putBoolean("virtual_match", "is_win", true)
      handler.postDelayed(VotingStepRunnable(this, 2), 600L)
      return
    }

    val animBinding = animController.binding
    val left = next.leftVotes
    animBinding.leftVote.text = left.toString()
    val right = next.rightVotes
    animBinding.rightVote.text = right.toString()
    val bar = animBinding.leftProgressBar
    // The left share adds 5 votes to each side, so 0 to 0 gives half the width and 10 to 0 gives
    // 15/20, three quarters.
    val target = (animController.progressBarWidth * ((left.toFloat() + 5) / (left + right + 10))).toInt()
    val animator = ObjectAnimator.ofInt(ViewWrapper(bar), "width", bar.width, target)
    animator.setInterpolator(LinearInterpolator())
    // The duration is the round delay capped at 800 ms and raised to at least 200 ms: a delay of
    // 150 gives 200, 500 gives 500, and 1200 gives 800.
    var duration = 800L
    val delay = next.delay
    if (delay <= 800L) {
      duration = delay
    }
    animator.setDuration(if (duration < 200L) 200L else duration)
    animator.start()

    handler.postDelayed({
      processPendingRounds(rounds)
    }, delay)
  }

  /**
   * Does nothing past stage 2 or when voteIndex is outside levelPairs; otherwise it animates that
   * pair and posts step 3 after 1100 ms.
   */
  fun playNextRound() {
    if (roundStage > 2) return
    val pairs = VotingConfig.levelPairs.toList()
    val size = pairs.size
    if (voteIndex >= 0 && voteIndex < size) {
      val pair = pairs[voteIndex]
      animController.animateVotes((pair.first as Number).toInt(), (pair.second as Number).toInt())
      handler.postDelayed(VotingStepRunnable(this, 3), 1100L)
    }
  }

  /**
   * A virtual match logs only the fake show time; a real match logs the total, the reveal time
   * before the final round, and the vote time, and saves voteIndex while the stage is at most 2.
   */
  override fun onDestroy() {
    super.onDestroy()
    val elapsed = System.currentTimeMillis() - createTime
    if (isVirtualMatchFlag()) {
      if (!VotingConfig.realtimeChecked && IssueBridge.enabled) {
        VotingConfig.realtimeChecked = true
        IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
      }
      IssueBridge.logValue("issue-84rszyd7q", "fake_animation_show_time", elapsed.toDouble())
    } else {
      if (!VotingConfig.realtimeChecked && IssueBridge.enabled) {
        VotingConfig.realtimeChecked = true
        IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
      }
      IssueBridge.logValue("issue-84rszyd7q", "true_animation_show_time_total", elapsed.toDouble())
      if (!isFinalRound()) {
        reportRevealTime()
      }
      if (!isVirtualMatchFlag() && voteStartTime > 0) {
        val voteTime = System.currentTimeMillis() - voteStartTime
        // From stage 4 on, 500 ms is taken off and the result is floored at 0, so 300 ms becomes
        // 0.
        val adjusted = if (roundStage >= 4) voteTime - 500L else voteTime
        val roundedTime = adjusted.coerceAtLeast(0L)
        if (!VotingConfig.realtimeChecked && IssueBridge.enabled) {
          VotingConfig.realtimeChecked = true
          IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
        }
        IssueBridge.logValue("issue-84rszyd7q", "true_animation_show_time_vote", roundedTime.toDouble())
      }
      if (roundStage <= 2) {
        PreferenceUtils.putInt(voteIndex, "vote_prepare", workId)
      }
    }
  }

  // Members VotingStepRunnable, ViewAnimationListener (kind 15) and DispatchRunnable (kind 6) call.

  /** The work is the local match entry ("match_cache"): its result is known without a fetch. */
  val isMatchCache: Boolean
    get() = isVirtualMatchFlag()

  /** Fetch rounds step 1 has run; it stops after 4. */
  var roundCount = 0
  val roundDelayMs: Long
    get() = fakeRevealDelay

  /** One step-1 round: counts it and fetches the work detail again. */
  fun playRound() {
    // Counts the round even when fetchWorkDetail skips the request.
    roundCount++
    fetchWorkDetail()
  }

  fun showVotePanel(isWin: Boolean) = showResult(isWin)

  fun showNextVote() = playNextRound()

  fun showMatchResult() = startVoteReveal()

  fun playSteps(rounds: LinkedList<VoteRound>) = processPendingRounds(rounds)

  var isMatchShown = false
  /**
   * Proxies startTime, so setting this is what lets reportRevealTime log.
   */
  var matchShowTime: Long
    get() = startTime
    set(value) {
      startTime = value
    }

  /** The shuffle's two cross-fading images: the first fades out (its listener drives the shuffle), the second in. */
  val noseImageAnimation get() = fadeOutAnimation
  val mouthImageAnimation get() = fadeInAnimation

  /** Card images still to show in the shuffle. */
  val pendingImageIds = LinkedList<Int>()
  /**
   * The same list object as pendingImageIds, not a copy.
   */
  val matchImageQueue get() = pendingImageIds
  var useFirstImage = false

  /** The shuffle ends once the work detail is there, the fetch rounds are spent, or a virtual match's wait is over. */
  fun isShuffleFinished(): Boolean =
    challengeViewModel.pkWorkCache.workDetail().value != null || roundCount >= 4 || VotingConfig.matchWaitOver

  /**
   * Clears the shared wait flag before revealing, so a later isShuffleFinished check does not see
   * it still set from this match.
   */
  fun onShuffleFinished() {
    VotingConfig.matchWaitOver = false
    startVoteReveal()
  }

  /** The name the result is reported under: the work being voted on. */
  fun sourceName(): String = workId
}

/**
 * Adapts a Function0 such as WorkVotingFinisher to the lambda the throttled listener expects.
 */
private fun ViewUtils.setThrottledClickListener(view: View, action: Function0<Any>) = setThrottledClickListener(view) { action() }
/**
 * Short aliases for Glide's skipMemoryCache, diskCacheStrategy and centerCrop, used for the work
 * image in onCreate.
 */
private fun <T> RequestBuilder<T>.y(skipMemoryCache: Boolean) = skipMemoryCache(skipMemoryCache)
private fun <T> RequestBuilder<T>.g(strategy: DiskCacheStrategy) = diskCacheStrategy(strategy)
private fun <T> RequestBuilder<T>.c() = centerCrop()

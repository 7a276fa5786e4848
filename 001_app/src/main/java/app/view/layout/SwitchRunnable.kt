/*
 * Runs one deferred action chosen by kind, applying arg to target, which each branch casts to its
 * own type. Kind 0 passes arg to an IndexReceiver, and 1 applies the user's answer about pending
 * App Center crash reports. Kind 2 shows one frame of a FrameAnimator and posts the next, and 3
 * calls smoothScrollToPosition(arg) on a MaterialCalendar's j. Kind 4 brings a refresh layout back
 * to rest and then runs a shared end listener. Kind 5 and every other kind record a game score,
 * start the win, failure or rating follow-up on the host activity's handler, and shrink the score
 * dialog away.
 */
package app.view.layout

import com.google.android.material.datepicker.j
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import androidx.core.os.bundleOf
import androidx.core.view.animation.PathInterpolatorCompat
import app.avatar.util.AbTestFlags
import app.avatar.render.AvatarUtils
import app.avatar4.FrameAnimator
import app.coin.price.CoinViewModel
import app.databinding.FragmentNewGameScoreResultBinding
import app.core.TestSolutionUtils
import app.dispatch3.DispatchRunnable
import app.renrimex.RenriMexHost
import app.renrimex.ScoreResultDialogFragment
import app.game.syvinex.SyviNexStepRunnable
import app.prefs.PreferenceUtils
import app.reward.GameRatingDialog
import app.reward.ScoreResultDialog
import app.reward.TipCallback
import app.task.AnimationListener
import app.ui.animation.AnimatorFactory
import app.ui.animation.BottomMarginAnimatorListener
import app.ui.animation.RewardTextAnimatorListener
import app.ui.animation.ViewAnimationListener
import anim.ui.AnimatorEndListener
import com.google.android.material.datepicker.MaterialCalendar
import com.microsoft.appcenter.crashes.Crashes
import crashfiles.AdManager
import crashreport.ErrorAttachment
import deviceinfo.SdkInfo
import errorqueue.PendingErrorReport
import logging.AppLog
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.game.viewAvatar
import mobi.elmerio.selvolix.game.ivGameWinLight
import mobi.elmerio.selvolix.game.ivGameResultPose
import mobi.elmerio.selvolix.game.ivGameRewardMask
import mobi.elmerio.selvolix.game.tvGameWinCoin
import mobi.elmerio.selvolix.game.ivGameWinTap
import mobi.elmerio.selvolix.game.ivNextChallenge
import mobi.elmerio.selvolix.game.ivBack
import refreshstate.RefreshState
import refreshstatus.RefreshStatus
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Collections
import java.util.UUID

class SwitchRunnable(
    val target: Any,
    val arg: Int,
    val kind: Int,
) : Runnable {

    /**
     * Builds kind 1 with arg 0. Because 0 is neither 1 nor 2, running it sends all pending reports
     * without storing the always-send flag.
     */
    constructor(crashes: Crashes) : this(crashes, 0, 1)

    override fun run() {
        when (kind) {
            0 -> (this.target as IndexReceiver).receive(this.arg)
            1 -> {
                // arg is the user's choice: 1 discards the pending reports, anything else sends them (2 also remembers it)
                val diff = this.arg
                val target = this.target as Crashes
                if (diff != 1) {
                    if (diff == 2) {
                        val sharedPreferencesEditor = AbTestFlags.preferences.edit()
                        // The flag is written with apply(), so it is saved asynchronously, before
                        // any report in this pass is processed.
                        sharedPreferencesEditor.putBoolean("com.microsoft.appcenter.crashes.always.send", true)
                        sharedPreferencesEditor.apply()
                    }
                    // Keys of f_3 are cast to UUID and values to PendingErrorReport. An explicit
                    // iterator is used so that each entry can be removed while looping.
                    val entryIterator = target.f_3.entries.iterator()
                    while (entryIterator.hasNext()) {
                        var minidumpAttachment: ErrorAttachment? = null
                        var minidumpFile: File? = null
                        val entry = entryIterator.next()
                        val reportWithLog = entry.value as PendingErrorReport
                        val sdkInfo = reportWithLog.report.sdkInfo as SdkInfo?
                        val errorLog = reportWithLog.log
                        if (sdkInfo != null) {
                            // Only reports whose SDK name is appcenter.ndk get a minidump
                            // attachment; all others are passed on with null attachments only.
                            if ("appcenter.ndk" == sdkInfo.sdkName) {
                                val exception = errorLog.exception

                                var filePath = exception.minidumpFilePath
                                // Each path is cleared on the exception as it is taken, so the log
                                // no longer holds it. The fallback path is tried only when the
                                // minidump path is null.
                                exception.minidumpFilePath = null
                                if (filePath == null) {
                                    filePath = exception.fallbackFilePath
                                    exception.fallbackFilePath = null
                                }
                                if (filePath != null) {
                                    val file = File(filePath)
                                    minidumpFile = file
                                    // The buffer is sized from file.length() converted to Int, and
                                    // readFully either fills it exactly or throws. For example, a
                                    // 2048-byte file gives a 2048-byte array.
                                    var fileBytes: ByteArray? = ByteArray(file.length().toInt())
                                    try {
                                        val stream = FileInputStream(file)
                                        try {
                                            DataInputStream(stream).readFully(fileBytes)
                                        } finally {
                                            stream.close()
                                        }
                                    } catch (e: IOException) {
                                        AppLog.error("AppCenter", "Could not read file " + file.absolutePath, e)
                                        fileBytes = null
                                    }
                                    minidumpAttachment = ErrorAttachment().apply {
                                        data = fileBytes
                                        fileName = "minidump.dmp"
                                        contentType = "application/octet-stream"
                                    }
                                } else {
                                    AppLog.warn("AppCenterCrashes", "NativeException found without minidump.")
                                }
                            }
                        }
                        target.b.f(errorLog, "groupErrors", 2)
                        if (minidumpAttachment != null) {
                            // The attachment and its file are always set together, so the file is
                            // deleted only after its attachment has been handed to r.
                            CrashesAccess.r(target, errorLog.id, Collections.singleton(minidumpAttachment))
                            minidumpFile?.delete()
                        }
                        // This call runs for every report, with null attachments, after any
                        // minidump call.
                        CrashesAccess.r(target, errorLog.id, null)

                        // Each handled report is dropped from both the in-memory map and
                        // AdManager's store under the same UUID.
                        entryIterator.remove()
                        AdManager.removeReport(entry.key as UUID)
                    }
                    // Returning here keeps the discard path below from also running after the
                    // reports are sent.
                    return
                }
                // Discard path, reached when arg is 1. Every pending key is removed from the map
                // and passed to x, and then every file in the report directory is deleted.
                val keyIterator = target.f_3.keys.iterator()
                while (keyIterator.hasNext()) {
                    val reportId = keyIterator.next() as UUID
                    keyIterator.remove()
                    target.x(reportId)
                }
                val listFiles = AdManager.getReportDir().listFiles()
                // listFiles returns null when the directory is missing or unreadable, and then
                // nothing is deleted.
                if (listFiles != null) {
                    for (file in listFiles) {
                        AvatarUtils.deleteFile(file)
                    }
                }
            }
            2 -> {
                val frameAnimator = this.target as FrameAnimator
                val imageView = frameAnimator.target
                // arg is the index of the frame shown by this run.
                val frameRes = frameAnimator.frames[this.arg]
                imageView.setImageResource(frameRes)
                // after the last frame, start over only while still running
                if (this.arg == frameAnimator.frameIndex) {
                    if (frameAnimator.isRunning) {
                        frameAnimator.postFrame(0)
                    }
                } else {
                    // Otherwise the next index is posted. With arg 2 and frameIndex 5, for
                    // example, frame 2 is shown and index 3 is posted.
                    frameAnimator.postFrame(this.arg + 1)
                }
            }
            3 -> (this.target as MaterialCalendar<*>).j.smoothScrollToPosition(this.arg)
            4 -> {
                val refreshState = this.target as RefreshState
                val refreshStatus = refreshState.refreshLayout

                // A listener is requested from u0 only when P is true and arg is negative; in
                // every other case it stays null.
                val updateListener = if (refreshStatus.P && this.arg < 0) refreshStatus.u0.e(refreshStatus.c) else null

                if (updateListener != null) {
                    // The listener is invoked once, immediately, with a 0-to-0 animator rather
                    // than being run through a real animation.
                    updateListener.onAnimationUpdate(ValueAnimator.ofInt(0, 0))
                }

                // The same end listener is either attached to the chosen animator or called at
                // once, so on every path the end step runs exactly once.
                val listener = AnimatorEndListener(this, 11)

                val refreshStatus1 = refreshState.refreshLayout
                val spinner = refreshStatus1.c
                val animator: Animator? = when {
                    // A positive offset always takes x0.b(0), and whatever that returns becomes
                    // the animator.
                    spinner > 0 -> {

                        val flingAnimator1 = refreshStatus1.x0
                        flingAnimator1.b(0)

                    }
                    else -> {
                        // The offset is moved back only when there is no listener and the offset
                        // is nonzero. With a listener, or at offset 0, the branch below resets
                        // everything without an animator.
                        if (updateListener == null && spinner != 0) {

                            if (refreshState.holdFooter && refreshStatus1.J) {
                                // scroll back only as far as the footer height
                                val footerOffset = -refreshStatus1.j0
                                // With j0 = 120 the limit is -120. An offset of -200 is moved to
                                // -120, while -120 or -80 only sets the state to None.
                                if (spinner < footerOffset) {
                                    refreshStatus1.x0.b(footerOffset)
                                } else {
                                    refreshStatus1.t(RefreshStatus.None)
                                    null
                                }
                            } else {
                                val flingAnimator1 = refreshStatus1.x0
                                flingAnimator1.b(0)
                            }
                        } else {
                            val reboundAnimator = refreshStatus1.M0
                            if (reboundAnimator != null) {
                                // The rebound animator is shortened to zero, cancelled and dropped
                                // before the offset is reset to 0 and the state set to None.
                                reboundAnimator.setDuration(0L)
                                refreshStatus1.M0.cancel()
                                refreshStatus1.M0 = null
                            }
                            refreshStatus1.x0.d(0, false)
                            refreshStatus1.x0.g(RefreshStatus.None)
                            null
                        }
                    }
                }

                if (animator != null) {
                    animator.addListener(listener)
                } else {
                    listener.onAnimationEnd(null)
                }
            }
            5 -> {
                val fragment = target as ScoreResultDialogFragment

                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                val activity = fragment.requireActivity()
                // When the activity is not a RenriMexHost, only the closing animation at the
                // end runs.
                if (activity is RenriMexHost) {
                    // The RenriMexHost check is followed by a cast to RenriMexActivity, so any
                    // host of another class would throw here.
                    val activity1 = activity as RenriMexActivity
                    // a score of 100 or more wins the game
                    val level = arg >= 100
                    // For example, a score of 99 stores false and leads to the failure page, while
                    // 100 stores true and leads to the win sequence.
                    PreferenceUtils.putBoolean("dress_up_game_sp","is_game_win",level)

                    val relativeLayout = activity1.handler
                    relativeLayout.postDelayed(DispatchRunnable(8, activity1, level) , 300L)

                    // The selected clothes are stored as key-to-item-id pairs in map order, and an
                    // empty string is stored when nothing is selected.
                    val value = activity1.viewModel.selectedClothes.value
                    if (value == null) {
                        PreferenceUtils.putString("dress_up_game_sp","win_clothes_map","")
                    } else {
                        val clothesIds = LinkedHashMap<String,String>()
                        for (entry in value.entries) {
                            clothesIds[entry.key] = entry.value.id
                        }
                        TestSolutionUtils.joinMapEntries(clothesIds)
                        PreferenceUtils.putString("dress_up_game_sp","win_clothes_map",TestSolutionUtils.joinMapEntries(clothesIds))
                    }

                    if (level) {
                        activity1.loadLevel()
                        val isPriceNeedFree = CoinViewModel.getInstance().isPriceFree
                        activity1.binding.let { binding ->

                            val panelThree = binding.viewAvatar
                            val cropImage = binding.ivGameWinLight
                            val helpImage = binding.ivGameResultPose
                            val undoImage = binding.ivGameRewardMask
                            val textThree = binding.tvGameWinCoin
                            val titleText = binding.ivGameWinTap

                            val labelThree = binding.ivNextChallenge
                            val backgroundImage=binding.ivBack


                            // All delays count from the start of the set. The avatar fades out
                            // from 180 to 460 ms, the light and pose appear from 300 ms, the
                            // reward mask at 2260 to 2400 ms, and the coin text and tap at 2520 to
                            // 2640 ms.
                            val panelThree1 = ObjectAnimator.ofFloat(panelThree, "alpha", 1.0f, 0.0f)
                            panelThree1.duration = 280L
                            panelThree1.startDelay = 180L

                            val cropImage1 = ObjectAnimator.ofFloat(cropImage, "alpha", 0.0f, 1.0f)
                            cropImage1.duration=200L
                            cropImage1.startDelay=300L

                            cropImage1.addListener(BottomMarginAnimatorListener(cropImage, panelThree,1))

                            val cropImage3 = (ObjectAnimator.ofFloat(cropImage, "scaleX", 1.0f, 1.5f))
                            cropImage3.duration=200L
                            cropImage3.startDelay=300L
                            // The curve (0, 0, 0.58, 1) is the standard ease-out Bézier, so the
                            // light grows to 1.5 times its size quickly and then slows.
                            cropImage3.interpolator=(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f))


                            val cropImage4=ObjectAnimator.ofFloat(cropImage, "scaleY", 1.0f, 1.5f)
                            cropImage4.duration = 200L
                            cropImage4.startDelay = 300L
                            cropImage4.interpolator =  (PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f))


                            val helpImage1 =  (ObjectAnimator.ofFloat(helpImage, "alpha", 0.0f, 1.0f))
                            helpImage1.duration = 260L
                            helpImage1.startDelay = 300L
                            helpImage1.addListener(ViewAnimationListener(helpImage, 9))
                            val undoImage1 = ObjectAnimator.ofFloat(undoImage, "alpha", 0.0f, 1.0f)
                            undoImage1.duration=140L
                            undoImage1.startDelay=2260L
                            undoImage1.addListener(ViewAnimationListener(undoImage, 10))
                            val textThree1 = (ObjectAnimator.ofFloat(textThree, "alpha", 0.0f, 1.0f))
                            textThree1.duration = 120L
                            textThree1.startDelay = 2520L
                            textThree1.addListener(RewardTextAnimatorListener(textThree,0))
                            val titleText1 = (ObjectAnimator.ofFloat(titleText, "alpha", 0.0f, 1.0f))
                            titleText1.duration=120L
                            titleText1.startDelay=2520L
                            titleText1.addListener(RewardTextAnimatorListener(titleText,1))
                            val textThree2 = AnimatorSet()
                            // when the price is free, the reward views are replaced by the next-challenge and back buttons
                            if (isPriceNeedFree) {

                                // On the free path the next-challenge button fades in from 2640 to
                                // 2800 ms and the back button from 2640 to 2880 ms. The mask, coin
                                // and tap animations are left out.
                                val labelThree1 = ObjectAnimator.ofFloat(labelThree, "alpha", 0.0f, 1.0f)
                                labelThree1.duration = 160L
                                labelThree1.startDelay = 2640L
                                labelThree1.addListener(ViewAnimationListener(labelThree,4))

                                val labelThree2 = AnimatorFactory.createAnimatorSet(labelThree,2080L)
                                val backgroundImage1 = ObjectAnimator.ofFloat(backgroundImage, "alpha", 0.0f, 1.0f)
                                backgroundImage1.duration = 240L
                                backgroundImage1.startDelay = 2640L
                                backgroundImage1.addListener(ViewAnimationListener(backgroundImage,5))

                                val abc1 = AnimatorSet()
                                // The three button animators are nested in their own set so that
                                // they start together inside the outer set.
                                abc1.playTogether(labelThree1,labelThree2,backgroundImage1)

                                textThree2.playTogether(panelThree1,cropImage1,cropImage3,cropImage4,helpImage1,abc1)
                            } else {
                                textThree2.playTogether(panelThree1, cropImage1, cropImage3, cropImage4, helpImage1, undoImage1, textThree1, titleText1)
                            }
                            textThree2.start()


                            // The JSON animations are assigned only while canShowVictory is false,
                            // and the flag is set true at once. The reward animation is skipped
                            // when the price is free.
                            if (!activity1.canShowVictory) {
                                activity1.canShowVictory = true
                                binding.animationThree.let {
                                    it.setAnimation("game_win_awesome/data.json")
                                }
                                if (!isPriceNeedFree) {
                                    binding.animationFour.let {
                                        it.setAnimation("game_win_reward/data.json")
                                    }
                                }
                            }
                            // Steps run on the activity's handler at fixed delays: step 0 at 240
                            // ms, 6 at 420 ms and 7 at 500 ms. Only when the price is not free do
                            // step 8 at 2400 ms and step 9 at 2640 ms follow.
                            relativeLayout.postDelayed(SyviNexStepRunnable(activity1,6),420L)
                            relativeLayout.postDelayed(SyviNexStepRunnable(activity1,7),500L)
                            if (!isPriceNeedFree) {
                                relativeLayout.postDelayed(SyviNexStepRunnable(activity1,8),2400L)
                                relativeLayout.postDelayed(SyviNexStepRunnable(activity1,9),2640L)
                            }
                            relativeLayout.postDelayed(SyviNexStepRunnable(activity1,0),240L)
                        }
                    } else {
                        // On a loss no level is loaded; the failure page animates and step 1
                        // follows after 240 ms.
                        activity1.animateFailurePage()
                        relativeLayout.postDelayed(SyviNexStepRunnable(activity1,1),240L)
                    }

                }
                // This closing animation runs for every activity. Over 240 ms the content shrinks
                // to 80 percent and fades out, and then AnimationListener with code 7 receives the
                // end.
                val abc2 = AnimatorSet()
                val anim1 = ObjectAnimator.ofFloat(fragment.contentLayout, "scaleX", 1.0f, 0.8f)
                anim1.duration = 240L
                anim1.interpolator=PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f)
                val anim2 = ObjectAnimator.ofFloat(fragment.contentLayout, "scaleY", 1.0f, 0.8f)
                anim2.duration = 240L
                anim2.interpolator=PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f)
                val anim3 = ObjectAnimator.ofFloat(fragment.contentLayout, "alpha", 1.0f, 0.0f)
                anim3.duration = 240L
                abc2.addListener(AnimationListener(fragment, 7))
                abc2.playTogether(anim1, anim2, anim3)
                abc2.start()
            }
            else -> {
                // Every kind not matched above lands here, including negative values, and target
                // must be a ScoreResultDialog.
                val scoreResultDialog = target as ScoreResultDialog

                val activity2 = scoreResultDialog.requireActivity()
                if (activity2 is TipCallback) {
                    // As in kind 5, a TipCallback activity that is not a RenriMexActivity would
                    // fail this cast.
                    val activity1 = activity2 as RenriMexActivity
                    // arg is the star level; zero stars counts as a failure
                    val level1 = arg == 0
                    if (level1) {
                        val relativeLayout = activity1.handler
                        // Step 2 is posted at 300 ms and step 3 at 240 ms, so step 3 runs first.
                        relativeLayout.postDelayed(SyviNexStepRunnable(activity1,2),300L)
                        activity1.animateFailurePage()
                        relativeLayout.postDelayed(SyviNexStepRunnable(activity1,3),240L)
                    } else {
                        activity1.loadLevel()
                        val levelInfo = activity1.viewModel.currentLevel.value
                        // The rating dialog appears only when a current level is present. Its
                        // arguments carry the level and the star count, for example game_level 4
                        // with star_level 2.
                        if (levelInfo != null) {
                            val gameRatingDialog = GameRatingDialog()
                            val levelPair = Pair("game_level", levelInfo.level)
                            val starPair = Pair("star_level", arg)
                            gameRatingDialog.setArguments(bundleOf(levelPair, starPair))
                            val fragmentManager = activity1.supportFragmentManager
                            gameRatingDialog.showDialogFragment(fragmentManager)
                        }
                    }
                }
                // Matches the kind 5 closing animation, but it acts on the binding's rootLayout
                // and reports its end with code 8.
                val anim1 = AnimatorSet()
                val anim2 = ObjectAnimator.ofFloat((scoreResultDialog.requireBinding() as FragmentNewGameScoreResultBinding).rootLayout, "scaleX", 1.0f, 0.8f)
                anim2.duration = 240L
                anim2.interpolator=PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f)
                val alpha = ObjectAnimator.ofFloat((scoreResultDialog.requireBinding() as FragmentNewGameScoreResultBinding).rootLayout, "scaleY", 1.0f, 0.8f)
                alpha.duration = 240L
                alpha.interpolator =(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f))
                val alpha2 = ObjectAnimator.ofFloat((scoreResultDialog.requireBinding() as FragmentNewGameScoreResultBinding).rootLayout, "alpha", 1.0f, 0.0f)
                alpha2.duration = 240L
                anim1.addListener(AnimationListener(scoreResultDialog, 8))
                anim1.playTogether(anim2,alpha,alpha2)
                anim1.start()
            }
        }
    }
}

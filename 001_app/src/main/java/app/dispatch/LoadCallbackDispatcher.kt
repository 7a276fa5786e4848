/*
 * Routes Glide's success and failure callbacks for many screens through one listener. Kind picks
 * the branch, and host is cast to that screen's own type inside the branch, so a mismatched host
 * throws ClassCastException only when the load completes. On success, each branch updates views,
 * publishes a load state or notifies a listener; kinds 8 and 10 also limit the GIF to one loop and
 * post a follow-up step 3250 ms later on the host's handler. On failure only kinds 5, 6, 7 and 9
 * react, and every other kind does nothing.
 */
package app.dispatch

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.view.View
import app.selvolix.dialog.CustomTShirtFragment
import app.resource.meta.SuccessCallback as SuccessListener
import app.challenge.adapter.RankListAdapter
import app.challenge.adapter.WorkItemAdapter
import app.dailybonus.AvatarItemAdapter
import app.dailybonus.ClothesAdapter
import app.decoration3.LoadState
import app.decoration4.FaceScreenState
import app.game.syvinex.SyviNexStepRunnable
import app.ui.pk.VoteResultAnimator
import app.util3.CrossProcessLock
import app.vote.ChallengeDetailHolder
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.pk.vote.VoteItemData
import mobi.elmerio.selvolix.pk.vote.VoteItemView
import mobi.elmerio.selvolix.pk.voting.HandilyWorkVoteResultActivity

/** Image load listener shared by several screens; [kind] selects which screen [host] belongs to. */
class LoadCallbackDispatcher<R>(val host: Any?, val kind: Int) : RequestListener<R> {
    private fun onPrepare(error: GlideException?, model: Any?, target: Target<R>?) {}

    private fun onCleared(error: GlideException?, model: Any?, target: Target<R>?) {}

    private fun onDrop(error: GlideException?, model: Any?, target: Target<R>?) {}

    private fun onFinish(error: GlideException?, model: Any?, target: Target<R>?) {}

    private fun onRelease(error: GlideException?, model: Any?, target: Target<R>?) {}

    private fun onHold(error: GlideException?, model: Any?, target: Target<R>?) {}

    override fun onResourceReady(resource: R & Any, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> {
                // Swaps the placeholder out for the loaded preview; INVISIBLE keeps the
                // placeholder's space in the layout.
                val previewFragment = host as PrivaRioPreviewFragment
                previewFragment.placeholderImage.setVisibility(View.INVISIBLE)
                previewFragment.previewImage.setVisibility(View.VISIBLE)
            }
            1 -> {
                // The rank list and work item adapters hold an optional listener; when none is
                // set, the load goes unreported.
                val loadCallback = host as RankListAdapter
                val listener = loadCallback.dataSource
                if (listener != null) listener.onLoaded()
            }
            2 -> {
                val loadCallback = host as WorkItemAdapter
                val listener = loadCallback.cropTransform
                if (listener != null) listener.onLoaded()
            }
            3 -> {
                val loadCallback = host as ClothesAdapter
                val listener = loadCallback.stateListener
                if (listener != null) listener.onSuccess()
            }
            4 -> {
                // Unlike kind 3, this listener is called with no null check, so it has to be set
                // before any load finishes.
                val avatarItemAdapter = host as AvatarItemAdapter
                avatarItemAdapter.loadStateListener.onSuccess()
            }
            5 -> {
                val customTShirtFragment = host as CustomTShirtFragment
                // Clears the loading overlay, spinner and failure icon and drops the spinner's
                // animation, then reveals the shirt's side view, the shirt and its sticker.
                customTShirtFragment.load_parent_view.setVisibility(View.GONE)
                customTShirtFragment.tShirtImage.setVisibility(View.GONE)
                customTShirtFragment.load_fail.setVisibility(View.GONE)
                customTShirtFragment.tShirtImage.setAnimation(null)
                customTShirtFragment.iv_t_shirt_shadow.setVisibility(View.VISIBLE)
                customTShirtFragment.tShirtView.setVisibility(View.VISIBLE)
                customTShirtFragment.iv_t_shirt_sticker.setVisibility(View.VISIBLE)
            }
            6 -> {
                val faceScreenState = host as FaceScreenState
                // Publishes LOADED into the view model's main load state; the failure path
                // publishes LOAD_FAILED to the same value.
                faceScreenState.viewModel.mainLoadState.setValue(LoadState.LOADED)
            }
            7 -> {
                val voteItemView = host as VoteItemView
                val listener = voteItemView.loadListener
                if (listener != null) {
                    // Records the vote for this work, then shows the report view on whichever side
                    // holds it. The match uses equals, so a work id matching neither side changes
                    // no report view.
                    val workId = voteItemView.workId
                    val id = voteItemView.battleId
                    // The row's listener must be a CrossProcessLock whose iface is the vote data
                    // and whose holder is the row; any other types throw ClassCastException here.
                    val voteItemData = (listener as CrossProcessLock).iface as VoteItemData
                    voteItemData.markVoted(workId)
                    val works = voteItemData.works
                    val challengeDetailHolder = listener.holder as ChallengeDetailHolder
                    if (works != null && works.equals(workId)) {
                        challengeDetailHolder.workItemView.reportView.setVisibility(View.VISIBLE)
                    }
                    val opponentWorks = voteItemData.opponentWorks
                    if (opponentWorks != null && opponentWorks.equals(workId)) {
                        challengeDetailHolder.opponentItemView.reportView.setVisibility(View.VISIBLE)
                    }
                    // The row swaps its overlay, spinner and retry icon for the two result masks
                    // only once isBothVoted is true; after the first side loads, it stays in its
                    // loading state.
                    if (voteItemData.isBothVoted) {
                        challengeDetailHolder.overlayView.setVisibility(View.GONE)
                        challengeDetailHolder.loadingAnimation.stop()
                        challengeDetailHolder.statusView.setVisibility(View.GONE)
                        challengeDetailHolder.resultView.setVisibility(View.VISIBLE)
                        challengeDetailHolder.resultDetailView.setVisibility(View.VISIBLE)
                    }
                }
            }
            // Plays the result GIF once and posts animation step 5 for 3250 ms later on the
            // activity's handler.
            8 -> {
                (resource as GifDrawable).setLoopCount(1)
                val loadCallback = host as HandilyWorkVoteResultActivity
                loadCallback.handler.postDelayed(VoteResultAnimator(loadCallback, 5), 3250L)
            }
            9 -> {
                // Kind 9 runs the host on success and on failure alike, so the runnable fires once
                // per finished load whatever the outcome.
                val loadCallback = host as Runnable
                loadCallback.run()
            }
            // Same pattern as kind 8 for the game screen: one GIF loop, then step 11 posted 3250
            // ms later.
            10 -> {
                (resource as GifDrawable).setLoopCount(1)
                val renriMexActivity = host as RenriMexActivity
                renriMexActivity.handler.postDelayed(
                    SyviNexStepRunnable(
                        renriMexActivity,
                        11
                    ), 3250L
                )
            }
            else -> {
                // The nullable cast lets a null host pass and be skipped; a non-null host of
                // another type throws.
                val loadCallback = host as SuccessListener?
                if (loadCallback != null) {
                    loadCallback.onSuccess()
                }
            }
        }
        // false lets Glide go on to show the result (or the error) in the target.
        return false
    }

    override fun onLoadFailed(error: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        when (kind) {
            5 -> {
                val customTShirtFragment = host as CustomTShirtFragment
                // Hands the failure display over to the fragment rather than setting views here as
                // the success branch does.
                customTShirtFragment.showLoadFailed()
            }
            6 -> {
                val faceScreenState = host as FaceScreenState
                faceScreenState.viewModel.mainLoadState.setValue(LoadState.LOAD_FAILED)
            }
            7 -> {
                val voteItemView = host as VoteItemView
                val listener = voteItemView.loadListener
                // A row without a listener ignores the failure, as it ignores success.
                if (listener != null) {
                    val workId = voteItemView.workId
                    val id = voteItemView.battleId
                    val challengeDetailHolder =
                        (listener as CrossProcessLock).holder as ChallengeDetailHolder
                    // A failed load records no vote and returns the row to its overlay and retry
                    // icon with the spinner stopped, so the result masks never appear.
                    challengeDetailHolder.overlayView.setVisibility(View.VISIBLE)
                    challengeDetailHolder.loadingAnimation.stop()
                    challengeDetailHolder.statusView.setVisibility(View.VISIBLE)
                }
            }
            9 -> {
                // Runs the host exactly as the success branch does, so callers of kind 9 cannot
                // tell success from failure.
                val loadCallback = host as Runnable
                loadCallback.run()
            }
        }
        // false lets Glide go on to show the result (or the error) in the target.
        return false
    }
}

// The T-shirt page's views under the names kind 5 uses: the loading overlay, its spinner and
// failure icon, then the shirt's side (shadow) view, the shirt and the sticker printed on it.
private val CustomTShirtFragment.load_parent_view: View get() = loadParentView
private val CustomTShirtFragment.tShirtImage: View get() = getTShirtLoading()
private val CustomTShirtFragment.load_fail: View get() = loadFail
private val CustomTShirtFragment.iv_t_shirt_shadow: View get() = ivTShirtSide
private val CustomTShirtFragment.tShirtView: View get() = getTShirtView()
private val CustomTShirtFragment.iv_t_shirt_sticker: View get() = ivTShirtFlip

// A vote row's views under the names kind 7 uses: the two works, the loading overlay (divider and
// spinner), the retry icon, and the two masks shown with the result (VoteItemView.loadVoteImage
// sets the opposite states when the load starts).
private val ChallengeDetailHolder.workItemView: VoteItemView get() = leftItemView
private val ChallengeDetailHolder.opponentItemView: VoteItemView get() = rightItemView
private val ChallengeDetailHolder.overlayView: View get() = dividerView
private val ChallengeDetailHolder.loadingAnimation: mobi.elmerio.selvolix.view.CustomProgressView get() = progressView
/**
 * Exposes the progress view's stopLoading under the name stop, which both kind 7 branches call.
 */
private fun mobi.elmerio.selvolix.view.CustomProgressView.stop() = stopLoading()
private val ChallengeDetailHolder.statusView: View get() = retryIv
private val ChallengeDetailHolder.resultView: View get() = leftMaskView
private val ChallengeDetailHolder.resultDetailView: View get() = rightMaskView

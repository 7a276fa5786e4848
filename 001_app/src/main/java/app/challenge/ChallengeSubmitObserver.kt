/*
 * Handles both LiveData streams of ChallengeConfirmFragment in one Observer, chosen by type: 0
 * takes submit results and any other value takes validation results. A submit result is a Retrofit
 * Response or null. A failure shows a tip or an info dialog by status code; a success logs events,
 * may add coins and prepares an interstitial. Every submit result then unlocks the dialog and
 * resets the submit button. A validation result of true resubmits through the fragment when the
 * image file now exists.
 */
package app.challenge

import app.dispatch3.AnalyticsLogger
import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.ads.AdManager
import app.ads4.AdConfigProvider
import app.coin.price.CoinViewModel
import app.avatar.util.AbTestFlags
import app.issue.IssueBridge
import app.popup.PopupUtils
import app.core.AppUtils
import challenge.photo.ChallengePhotoUtils
import java.io.File
import retrofit2.Response

/**
 * Holds the fragment strongly and writes its fields and views directly, so it is registered only
 * with the fragment's view lifecycle owner.
 */
class ChallengeSubmitObserver(val fragment: ChallengeConfirmFragment, val type : Int):
        Observer<Any?> {
    override fun onChanged(data: Any?) {
        when(type) {
            0-> onChangedSubmit(data)
            else-> onChangedValidate(data)
        }
    }

    private fun onChangedSubmit(data: Any?) {
        // A null value, such as the one the fragment posts in onCreate, skips straight to the
        // reset below.
        val response = data as Response<*>?

        if (response != null){
            if (!response.isSuccessful) {
                when(response.code()) {
                    // 403 opens the info dialog with is_validate true and logs the reason "ended".
                    403-> {
                        val infoFragment = ChallengeInfoFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("is_validate", true)
                        infoFragment.arguments = bundle
                        infoFragment.showIn(fragment.childFragmentManager)
                        AnalyticsLogger.logEvent("App_Challenge_Submit_Failed","Challenge",fragment.getChallengeTitle(),"reason","ended")
                    }
                    // Codes 1001 and 504 are both treated as network failures and get the default
                    // tip.
                    1001, 504-> {
                        PopupUtils.showDefaultTipForFragment(fragment)
                        AnalyticsLogger.logEvent("App_Challenge_Submit_Failed","Challenge",fragment.getChallengeTitle(),"reason","network")
                    }
                    else-> {
                        PopupUtils.showTipForFragment(fragment, R.drawable.ic_tips_error, R.string.tip_fail_submit, R.string.tip_try_again)
                        AnalyticsLogger.logEvent("App_Challenge_Submit_Failed","Challenge",fragment.getChallengeTitle(),"reason","erro")
                    }
                }
            } else {
                // Only untyped challenges log the topic event and add
                // ChallengePhotoUtils.THUMBNAIL_SIZE coins.
                if (fragment.challengeItem?.challengeType.isNullOrEmpty()) {
                    // Query the homepage test flag once before its first event
                    if (!AbTestFlags.enableHomepageTest && IssueBridge.enabled) {
                        AbTestFlags.enableHomepageTest = true
                        IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                    }
                    IssueBridge.logValue("issue-84rszyrhu", "challenge_topicpk_submitsuccess", null)
                    CoinViewModel.getInstance().addCoins(ChallengePhotoUtils.THUMBNAIL_SIZE)
                }
                // When the untyped branch above has already set the flag, this query is skipped
                // and only the event is logged.
                if (!AbTestFlags.enableHomepageTest && IssueBridge.enabled) {
                    AbTestFlags.enableHomepageTest = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "challenge_submitsuccess", null)

                // Reports whether the interstitial placement is ready, refreshes full-screen ads
                // when it is not, and preloads in either case.
                if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
                    val adConfig = AdConfigProvider.getAdMeta()
                    val ready = AdManager.isAdReady(adConfig.placement)
                    AppUtils.reportDrataZa("App_Challenge_Submit_Interstitial", ready)
                    if (!ready) {
                        AdManager.refreshFullScreen()
                    }
                    AdManager.preloadAd(fragment.requireActivity(), "App_Challenge_Submit_Interstitial")
                }
            }
        }

        // Runs for every submit result, including null and failures, so a failed submit never
        // leaves the dialog locked.
        fragment.blockDismiss = false
        fragment.sheetDialog?.setCancelable(true)
        fragment.tv_submit.isClickable = true
        // The UI is restored only once per submit; a repeated delivery finds submitting false and
        // changes nothing.
        if (fragment.submitting) {
            fragment.submitting = false
            fragment.tv_submit.text = (fragment.resources.getString(R.string.save))
            fragment.iv_loading.hide()
            fragment.tv_waiting.visibility = View.GONE
        }
    }

    private fun onChangedValidate(data: Any?) {
        // False does nothing; the dialog stays as it is.
        val validate = data as Boolean
        if (validate) {
            if (File(fragment.imagePath).exists()) {
                fragment.submitChallenge()
            } else {
                PopupUtils.showTipForFragment(fragment, R.drawable.ic_tips_error, R.string.tip_fail_submit, R.string.tip_try_again)
                // Clears the path in the shared view model after the tip, because the image file
                // is still missing after validation.
                fragment.validateViewModelLazy.value.imagePathLive.value = ""
            }
        }
    }

}

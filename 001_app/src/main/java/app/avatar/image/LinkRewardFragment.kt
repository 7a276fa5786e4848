/*
 * Shows a dialog that redeems a link code. It reads the code from its arguments, asks the view
 * model's repository for the rewards when the network is up, and observes the view model's reward
 * LiveData for the answer. A successful answer with items is copied into rewardList and passed to
 * giveReward. giveReward unlocks each item through UnlockCache or PurchaseStore, then sizes the
 * reward images by count. A failed, null or error-coded answer opens RewardErrorDialog and closes
 * this one, and each panel switch shows one of the loading, reward and network-error panels and
 * hides the other two.
 */
package app.avatar.image

import app.avatar.image.UnlockCache as ClothesViewModel
import app.dispatch3.AnalyticsLogger

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.avatar4.RotationAnimation
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import app.core.AppUtils
import app.util.bindClick
import mobi.elmerio.selvolix.linkreward.LinkRewardViewModel as AdConfig
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.linkreward.LinkRewardInfo

/**
 * These read-only aliases over LinkRewardInfo are used by giveReward. type picks the branch,
 * category is passed as the item or category argument, and isLock is whatever isGenderOne()
 * returns.
 */
private val LinkRewardInfo.type get() = rewardType
private val LinkRewardInfo.category get() = itemType
private val LinkRewardInfo.isLock get() = isGenderOne()
/**
 * The AppUtils receiver is ignored. The call goes straight to AnalyticsLogger.analytics.logEvent
 * with the arguments in (event, bundle) order.
 */
private fun AppUtils.sendEvent(bundle: Bundle, event: String) = AnalyticsLogger.analytics.logEvent(event, bundle)

class LinkRewardFragment : BaseRewardDialogFragment() {

    companion object {
        /**
         * These are the values compared with LinkRewardInfo.type. An item whose type matches none
         * of them is skipped by the grant loop but still counts toward rewardList.size in the
         * layout step.
         */
        private const val TYPE_CLOTHES = "clothes"
        private const val TYPE_STICKER = "sticker"
        private const val TYPE_FEATURE = "feature"

        // Grants the rewards once all of them are counted, then lays out the reward views by count
        @JvmStatic fun tryProcessRewards(link: LinkRewardFragment, rewardLength: Int) = giveReward(link, rewardLength)

        private fun giveReward(link: LinkRewardFragment, rewardLength: Int) {
            // rewardReceived starts at 0 and is only raised here, so the check passes just on the
            // first call. For example, a first call with 3 gives 0+3 == 3 and grants, while a
            // later call with 3 (say after a retry) gives 6 != 3 and skips both granting and
            // layout.
            link.rewardReceived += rewardLength
            if (link.rewardReceived == rewardLength) {
                // The loop walks the fragment's whole accumulated list, not only the items of the
                // latest answer.
                link.rewardList.forEach {
                    when (it.type) {
                        TYPE_CLOTHES -> {
                            val clothesId = it.id
                            val categoryId = it.category
                            val isLock = it.isLock
                            // isLock picks the locked or the regular clothes index. If that index
                            // is still null, the unlock is deferred to awaitClothesIndex, whose
                            // callback rereads the index and does nothing if it is still null. The
                            // local copies keep the callback tied to this item.
                            var categoryIndex = if (isLock) ClothesViewModel.lockedClothesIndex else ClothesViewModel.clothesIndex
                            if (categoryIndex != null) {
                                ClothesViewModel.unlockClothes(clothesId, categoryId, categoryIndex)
                            } else {
                                ClothesViewModel.awaitClothesIndex {
                                    categoryIndex = if (isLock) ClothesViewModel.lockedClothesIndex else ClothesViewModel.clothesIndex
                                    categoryIndex?.let { index -> ClothesViewModel.unlockClothes(clothesId, categoryId, index) }
                                }
                            }
                        }
                        TYPE_FEATURE -> {
                            // The id is parsed as the feature list type, so a non-numeric id
                            // throws NumberFormatException out of giveReward.
                            val featureListType = it.id.toInt()
                            val featureItemType = it.category
                            val isLock = it.isLock
                            // This uses the same deferral as the clothes branch, with
                            // lockedFeatureResult or featureResult and awaitFeatureResult.
                            var featureResult = if (isLock) ClothesViewModel.lockedFeatureResult else ClothesViewModel.featureResult
                            if (featureResult != null) {
                                ClothesViewModel.unlockFeature(featureListType, featureResult, featureItemType)
                            } else {
                                ClothesViewModel.awaitFeatureResult {
                                    featureResult = if (isLock) ClothesViewModel.lockedFeatureResult else ClothesViewModel.featureResult
                                    featureResult?.let { result -> ClothesViewModel.unlockFeature(featureListType, result, featureItemType) }
                                }
                            }
                        }
                        TYPE_STICKER -> {
                            val stickerId = it.id
                            CoinViewModel.getInstance()
                            // In order, the sticker is recorded as bought in PurchaseStore, logged
                            // as sticker_purchase_success with its id, and unlocked as a STICKER
                            // decoration.
                            PurchaseStore.markPurchased("sticker", stickerId)
                            val bundle = Bundle().apply {
                                putString("id", stickerId)
                            }
                            AppUtils.sendEvent(bundle, "sticker_purchase_success")
                            ClothesViewModel.unlockDecoration(stickerId, DecorationCategory.STICKER)
                        }
                    }
                }

                // Layout only changes for one or two rewards. With three or more, the views keep
                // their layout sizes and only the panel switch below runs, and a size of 0 changes
                // nothing, leaving the current panel up.
                val rewardSize = link.rewardList.size
                if (rewardSize > 0) {
                    when (rewardSize) {
                        1 -> {
                            link.rewardImage2.visibility = View.GONE
                            link.rewardBgImage2.visibility = View.GONE
                            link.rewardImage3.visibility = View.GONE
                            link.rewardBgImage3.visibility = View.GONE
                            // For one reward, the second and third slots are hidden with GONE, and
                            // the first image grows to 140dp with a 70dp top margin over a 280dp
                            // background. Reassigning layoutParams makes the view lay out again
                            // with the new values.
                            var layoutParams = link.rewardImageOne()
                                .layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.width = ScreenUtils.dpToPx(140)
                            layoutParams.height = ScreenUtils.dpToPx(140)
                            layoutParams.topMargin = ScreenUtils.dpToPx(70)
                            link.rewardImageOne().layoutParams = layoutParams

                            layoutParams = link.rewardBgImage1
                                .layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.width = ScreenUtils.dpToPx(280)
                            layoutParams.height = ScreenUtils.dpToPx(280)
                            link.rewardBgImage1.layoutParams = layoutParams
                        }
                        2 -> {
                            // For two rewards, both shown images become 120dp over 190dp
                            // backgrounds, with the first pushed down 50dp, and only the third
                            // slot is hidden.
                            var layoutParams = link.rewardImageOne()
                                .layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.width = ScreenUtils.dpToPx(120)
                            layoutParams.height = ScreenUtils.dpToPx(120)
                            layoutParams.topMargin = ScreenUtils.dpToPx(50)
                            link.rewardImageOne().layoutParams = layoutParams

                            layoutParams = link.rewardBgImage1
                                .layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.width = ScreenUtils.dpToPx(190)
                            layoutParams.height = ScreenUtils.dpToPx(190)
                            link.rewardBgImage1.layoutParams = layoutParams

                            layoutParams = link.rewardImage2
                                .layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.width = ScreenUtils.dpToPx(120)
                            layoutParams.height = ScreenUtils.dpToPx(120)
                            link.rewardImage2.layoutParams = layoutParams

                            layoutParams = link.rewardBgImage2
                                .layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.width = ScreenUtils.dpToPx(190)
                            layoutParams.height = ScreenUtils.dpToPx(190)
                            link.rewardBgImage2.layoutParams = layoutParams

                            link.rewardImage3.visibility = View.GONE
                            link.rewardBgImage3.visibility = View.GONE
                        }
                    }
                    // The reward panel is shown only when at least one reward is in the list.
                    link.layoutReward.visibility = View.VISIBLE
                    link.layoutLoading.visibility = View.GONE
                    link.layoutNetworkError.visibility = View.GONE
                }
            }
        }

    }

    private lateinit var closeImage: AppCompatImageView
    private lateinit var rewardImage1: AppCompatImageView
    private lateinit var rewardImage2: AppCompatImageView
    private lateinit var rewardImage3: AppCompatImageView
    private lateinit var rewardBgImage1: AppCompatImageView
    private lateinit var rewardBgImage2: AppCompatImageView
    private lateinit var rewardBgImage3: AppCompatImageView
    private lateinit var rewardButtonText: AppCompatTextView
    private lateinit var networkErrorRetry: AppCompatTextView
    private lateinit var layoutReward: ConstraintLayout
    private lateinit var layoutLoading: ConstraintLayout
    private lateinit var layoutNetworkError: ConstraintLayout
    private lateinit var loadingImage: AppCompatImageView
    // This holds the sum of the rewardLength values passed to giveReward; see the check there.
    private var rewardReceived = 0

    // Link code passed in the arguments
    var code = ""

    // viewModels() scopes this to the fragment, so the view model and its viewModelScope live
    // until the fragment is destroyed, not only while its view exists.
    private val viewModel: AdConfig by viewModels()
    // The rewardInfo observer fills this list and nothing clears it, so each successful answer
    // appends to what earlier answers added.
    private val rewardList = ArrayList<LinkRewardInfo>()
    val iconRes = 2131232047

    fun rewardImageOne(): AppCompatImageView = rewardImage1

    // The dialog under the names ObserverDispatcher kind 10 uses (a reward response observed from
    // outside): its panels, its second and third reward images, the shown reward list and a result
    // code (0 success; anything else goes to the error dialog).
    val layout_network_error: View get() = layoutNetworkError
    val layout_loading: View get() = layoutLoading
    val layout_reward: View get() = layoutReward
    val iv_reward2: AppCompatImageView get() = rewardImage2
    val iv_reward3: AppCompatImageView get() = rewardImage3
    fun firstRewardView(): AppCompatImageView = rewardImage1
    var rewardIndex = 0
    @Suppress("UNCHECKED_CAST")
    internal val rewardEntries: ArrayList<Any?> get() = rewardList as ArrayList<Any?>
    fun showResult(code: Int) = showErrorDialog(code)

    // The code is appended with no separator; for example, code "A7" gives "LinkRewardA7".
    override fun getPageName() = "LinkReward$code"

    override fun getLayoutId() = R.layout.fragment_link_reward
    override fun getThemeId() = R.style.TransparentDialogTheme

    override fun bindViews(view: View) {
        loadingImage = view.findViewById(R.id.image_loading)
        closeImage = view.findViewById(R.id.image_close)
        rewardImage1 = view.findViewById(R.id.image_reward_1)
        rewardImage2 = view.findViewById(R.id.image_reward_2)
        rewardImage3 = view.findViewById(R.id.image_reward_3)
        rewardBgImage1 = view.findViewById(R.id.image_reward_bg_1)
        rewardBgImage2 = view.findViewById(R.id.image_reward_bg_2)
        rewardBgImage3 = view.findViewById(R.id.image_reward_bg_3)
        rewardButtonText = view.findViewById(R.id.text_reward_button)
        layoutReward = view.findViewById(R.id.layout_reward)
        layoutLoading = view.findViewById(R.id.layout_loading)
        layoutNetworkError = view.findViewById(R.id.layout_network_error)
        networkErrorRetry = view.findViewById(R.id.text_network_error_retry)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The code falls back to an empty string when there are no arguments or no "code" key.
        code = arguments?.getString("code", "") ?: ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This uses the views set in bindViews; reading one before that has run throws
        // UninitializedPropertyAccessException.
        loadingImage.animation = RotationAnimation.create()

        // Observing with the view's lifecycle owner delivers answers only while the view is at
        // least started. A null value opens the error dialog with code 0, and a hidden fragment
        // ignores the answer. Code 0 with a list grants, code 0 without a list closes the dialog,
        // and any other code goes to the error dialog.
        viewModel.rewardInfo.observe(viewLifecycleOwner, Observer { reward ->
            reward?.let {
                if (!isHidden) {
                    if (reward.code == 0) {
                        if (reward.reward != null) {
                            reward.reward?.let { rewardList ->
                                for (link in rewardList) {
                                    this.rewardList.add(link)
                                }
                                // An empty list closes the dialog, because giveReward has
                                // nothing to grant.
                                if (rewardList.isNotEmpty()) {
                                    giveReward(this, rewardList.size)
                                } else {
                                    dismissSafely()
                                }
                            }
                        } else {
                            dismissSafely()
                        }
                    } else {
                        showErrorDialog(reward.code)
                    }
                }

            } ?: showErrorDialog(0)

        })

        // Both buttons close the dialog first and then call setOldLinkReward on the view model,
        // which outlives the view.
        closeImage.bindClick {
            dismiss()
            viewModel.setOldLinkReward()
        }

        rewardButtonText.bindClick {
            dismiss()
            viewModel.setOldLinkReward()
        }

        // Retry reruns the same network check and request.
        networkErrorRetry.bindClick {
            loadRewards()
        }

        loadRewards()
    }

    /** What the close and reward buttons do: close the dialog and mark the link reward as old. */
    fun refreshRewards() {
        dismiss()
        viewModel.setOldLinkReward()
    }

    fun loadRewards() {
        // Without a network, only the error panel shows and no request is made. Otherwise the
        // loading panel shows while the request runs in viewModelScope. A successful response with
        // a null body sets nothing, so the loading panel stays up. An unsuccessful one, including
        // the repository's 1001 response, sets null, so the observer shows the error dialog with
        // code 0.
        if (ScreenUtils.isNetworkAvailable()) {
            layoutNetworkError.visibility = View.GONE
            layoutLoading.visibility = View.VISIBLE
            layoutReward.visibility = View.GONE
            // The view model and code are copied into locals before launching, so the coroutine
            // uses the code as it was at this call.
            val rewardViewModel = viewModel
            val rewardCode = code
            rewardViewModel.viewModelScope.launch {
                val response = rewardViewModel.repository.requestReward(rewardCode)
                if (response.isSuccessful) {
                    response.body()?.let { res ->
                        rewardViewModel.rewardInfo.setValue(res)
                    }
                } else {
                    rewardViewModel.rewardInfo.setValue(null)
                }
            }
        } else {
            layoutNetworkError.visibility = View.VISIBLE
            layoutLoading.visibility = View.GONE
            layoutReward.visibility = View.GONE
        }
    }

    fun showErrorDialog(code: Int) {
        val rewardErrorDialog = RewardErrorDialog()
        val bundle = Bundle()
        bundle.putInt("code", code)
        rewardErrorDialog.arguments = bundle
        // The error dialog is shown through the activity's fragment manager before this dialog
        // closes, because requireActivity throws once the fragment is detached.
        rewardErrorDialog.show(requireActivity().supportFragmentManager)
        dismissSafely()
    }

}

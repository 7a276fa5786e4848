/*
 * Runs a retry prompt for one work inside an activity that shares its ChallengeViewModel. The
 * message shows either the free label or a coin cost, and the cover follows the view model's work
 * detail. Tapping the button locks it, starts the progress animation and asks the view model to
 * retry. When resultLive emits, the UI is unlocked and the prompt closes through onRetryDismissed,
 * which clears the host's retryPending flag. When the fragment is destroyed, a WorkDetailActivity
 * host that has not handled its result is told to show the pending one.
 */
package app.challenge.retry

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import mobi.elmerio.selvolix.R
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.databinding.ProgressBaseBinding2 as ProgressBaseBinding
import app.ui2.BaseBindingFragment
import app.avatar.listener.ChallengeViewModel
import app.avatar.listener.resultLive
import app.avatar.listener.retryWork
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.pk.profile.WorkDetailActivity
import app.ui.util.ViewUtils
import app.challenge.retry.RetryConfig as AdEventHelper

class ChallengeRetryFragment : BaseBindingFragment<ProgressBaseBinding>() {

    /**
     * The view model is scoped to the activity, so this fragment and its host read the same work
     * detail and result, and the result outlives this fragment.
     */
    private val viewModel: ChallengeViewModel by activityViewModels()

    private var workId: String = ""

    override fun getLayoutResId(): Int = R.layout.fragment_work_retry

    override fun getFragmentTag(): String = "challenge_retry"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or key gives an empty id, and that empty id is still passed to
        // retryWork on tap.
        workId = arguments?.getString("work_id").orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdEventHelper.logEvent("retry_aelrt_show")

        // 根据价格状态设置文案
        if (CoinViewModel.getInstance().isPriceFree()) {
            // 免费状态：无需费用
            val freeText = getString(R.string.label_free)
            binding.messageText.text = freeText
        } else {
            // 收费状态：显示所需金币数
            val costText = getString(R.string.trial_cost_coin, AdEventHelper.sizeLazy.value)
            binding.messageText.text = costText
        }

        // 1) 绑定作品封面
        viewModel.workDetailLive.observe(viewLifecycleOwner) { detail ->
            Glide.with(binding.ivCover)
                .load(detail?.imageUrl())
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(ScreenUtils.dp(8))
                        )
                )
                .placeholder(R.drawable.img_image_loading_error)
                .into(binding.ivCover)
        }

        // Undoes the lock set by the retry tap: the button is enabled again, the progress stops
        // and the title goes back to the question text.
        viewModel.resultLive.observe(viewLifecycleOwner) {
            binding.layoutBtn.isEnabled = true
            binding.layoutBtn.isClickable = true
            binding.progress.stopLoading()
            binding.titleText.setText(resources.getText(R.string.progress_question))
            // 构造结果后，关闭 retry，让上层弹 Dialog
            onRetryDismissed()
        }

        ViewUtils.onClick(binding.layoutBtn) {
            AdEventHelper.logEvent("retry_click")
            AdEventHelper.logEvent("retry_click_at_alert")
            // 禁用按钮，防止重复点击
            binding.layoutBtn.isEnabled = false
            binding.layoutBtn.isClickable = false
            binding.progress.startLoading()
            binding.titleText.setText(resources.getText(R.string.progress_text))
            // 启动重试
            viewModel.viewModelScope.launch { viewModel.retryWork(workId) }
        }

        ViewUtils.onClick(binding.ivClose) {
            onRetryDismissed()
        }
    }

    /**
     * Both the close icon and the result observer call this; only a WorkDetailActivity host gets
     * its retryPending flag cleared.
     */
    override fun onRetryDismissed() {
        super.onRetryDismissed()
        val activity = requireActivity()
        if (activity is WorkDetailActivity) {
            activity.retryPending = false
        }
    }

    /**
     * This runs before super.onDestroy. With any other host activity, or with a null
     * pendingResult, nothing is shown.
     */
    override fun onDestroy() {
        val activity = requireActivity()
        if (activity is WorkDetailActivity) {
            // 结果尚未处理时，在此显示
            if (!activity.resultHandled) {
                activity.pendingResult?.let {
                    activity.showResult(it)
                }
            }
        }
        super.onDestroy()
    }
}

// The retry dialog's views under the names this fragment uses: the work cover, the retry button panel
// and the close icon.
private val ProgressBaseBinding.ivCover get() = icon
private val ProgressBaseBinding.layoutBtn get() = panel
private val ProgressBaseBinding.ivClose get() = closeButton

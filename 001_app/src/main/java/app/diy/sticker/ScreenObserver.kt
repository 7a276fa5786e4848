/*
 * Routes LiveData changes to one of several screen handlers, picked by the kind fixed at
 * construction. The target and value are cast to the types that kind expects, so a mismatched
 * pairing throws on the first change. Each handler works directly on its target's views, adapter
 * or view model: it toggles a loading flag, opens or dismisses the rate dialog, reloads selected
 * images, refreshes a photo list, moves the recommend-group screen through its ORIGIN, LOADING and
 * RECOMMEND states, or fills in subscription prices. LOADING and RECOMMEND leave faded views in
 * place, and later states build on those alphas.
 */
package app.diy.sticker

import android.graphics.Bitmap
import android.os.Bundle
import android.view.animation.AlphaAnimation
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ads3.SubsNoAdsDialogFragment
import app.avatar8.GroupClickListener
import app.avatar8.GroupState
import app.clothes2.ClothesSelectionState
import app.clothes4.ClothesLoader
import app.core.BeautifyTestState
import kotlinx.coroutines.launch
import app.game.syvinex.CoroutineLambda
import app.issue.IssueBridge
import app.mainpage.FragmentHolder
import app.resource.meta.BackgroundImageItem
import app.ratealert.RateGiftDialog
import app.ui.recyclerfx.LoadingStateHolder
import app.ui.util.ViewUtils
import com.android.billingclient.api.ProductDetails.PricingPhase as PriceAmount
import com.android.billingclient.api.ProductDetails
import com.google.firebase.messaging.z_2
import java.math.RoundingMode
import java.text.DecimalFormat
import mobi.elmerio.selvolix.camera.systemphoto.SystemPhotoActivity
import mobi.elmerio.selvolix.clothesrecommend.RecommendGroupActivity
import mobi.elmerio.selvolix.game.RenriMexEntranceActivity

/**
 * kind selects the handler: 0 loading flag, 1 rate dialog, 2 dismiss, 3 entrance, 4 photos, 5
 * group state. Any other value, including a negative one, goes to the subscription price handler.
 */
class ScreenObserver constructor(val target: Any, val kind: Int) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (kind) {
      // Casting to non-null Boolean means a null emitted for kind 0 throws instead of reaching the
      // holder.
      0 -> screenStateObserver((target as LoadingStateHolder), (value as Boolean))
      1 -> rateToShareObserver((target as FragmentHolder), (value as Bitmap?))
      2 -> ratingDismissObserver((target as RateGiftDialog), (value as Boolean?))
      3 -> entranceObserver((target as RenriMexEntranceActivity), (value as ClothesSelectionState?))
      // The list is copied before the header entry is added, so the caller's list is left as it is.
      4 -> photosObserver((target as SystemPhotoActivity), (value as MutableList<BackgroundImageItem>))
      5 -> initViewObserver((target as RecommendGroupActivity), (value as GroupState?))
      else -> productDetailsObserver((target as SubsNoAdsDialogFragment), (value as ProductDetails?))
    }
  }

  /**
   * Both branches pass the flag through unchanged, so this amounts to setAnimating(isAnimating).
   */
  private fun screenStateObserver(animator: LoadingStateHolder, isAnimating: Boolean) {
    if (isAnimating) {
      animator.setAnimating(true)
    } else {
      animator.setAnimating(false)
    }
  }

  private fun rateToShareObserver(holder: FragmentHolder, bitmap: Bitmap?) {
    val fragment = holder.fragment
    // parentFragmentManager throws when the fragment has no manager, so a change that arrives
    // after detachment is dropped here. The bitmap itself is never used.
    if (!fragment.isAdded) {
      return
    }

    val dialog = RateGiftDialog()
    val arguments = Bundle()
    arguments.putInt("origin", 3)
    dialog.arguments = arguments
    dialog.showDialogFragment(fragment.parentFragmentManager)
  }

  private fun ratingDismissObserver(dialog: RateGiftDialog, dismissed: Boolean?) {
    // Dismisses on every change, whatever the value, including false and null.
    dialog.dismiss()
  }

  private fun entranceObserver(activity: RenriMexEntranceActivity, state: ClothesSelectionState?) {
    // The selection state is ignored. Each change reloads the selected images and then starts a
    // coroutine in viewModelScope, which is cancelled when that view model is cleared.
    ClothesLoader.loadSelectedImages(activity, activity.getViewModel(), 0)
    activity.getViewModel().viewModelScope.launch { CoroutineLambda().invoke() }
  }

  private fun photosObserver(activity: SystemPhotoActivity, items: MutableList<BackgroundImageItem>) {
    val adapter = activity.photoAdapter
    val shown = items.toMutableList()
    if (adapter.showAddButton) {
      // With showAddButton set, an extra item goes first, so each photo sits one adapter position
      // later; for example, the first photo is at position 1.
      shown.add(0, BackgroundImageItem(""))
    }

    adapter.items = shown
    // The whole list is replaced, not diffed, so every row is rebound.
    adapter.notifyDataSetChanged()
  }

  private fun initViewObserver(activity: RecommendGroupActivity, state: GroupState?) {
    // A null state or any other state leaves the views as they are.
    when (state) {
      GroupState.ORIGIN -> {
        activity.getBinding().coinIcon.clearAnimation()
        activity.getBinding().leftFrame.clearAnimation()
        activity.getBinding().rightFrame.clearAnimation()
        activity.getBinding().layoutBtn.clearAnimation()
        // Drop every update listener except the drawable's own progress listener
        activity.getBinding().lottieView.removeAllUpdateListeners()
        activity.getBinding().lottieView.cancelAnimation()
        // 4 is View.INVISIBLE, which keeps the lottie view's space in the layout. The 8
        // (View.GONE) on giftIcon removes it from layout entirely.
        activity.getBinding().lottieView.visibility = 4
        activity.getBinding().leftFrame.visibility = 0
        activity.getBinding().giftIcon.visibility = 8
        activity.getBinding().coverImage.visibility = 0
        val titleBinding = activity.getBinding()
        val title = activity.getString(2131887012)
        titleBinding.titleText.text = title
        // The button is clickable again in ORIGIN and RECOMMEND and blocked while LOADING, so a
        // group can't be started twice.
        activity.getBinding().layoutBtn.isClickable = true
        val layout = activity.getBinding().layoutBtn
        // Each entry into ORIGIN or RECOMMEND installs a new single-click listener with a
        // different GroupClickListener kind (3 here, 4 in RECOMMEND), so what the button does
        // follows the current state.
        ViewUtils.setOnSingleClickListener(layout, GroupClickListener(activity, 3))
      }
      GroupState.LOADING -> {
        activity.getBinding().lottieView.visibility = 0
        activity.getBinding().leftFrame.visibility = 0
        val coinBinding = activity.getBinding()
        // The coin dims to 10% alpha over 200 ms and the button to 50% over 300 ms. Both stay
        // dimmed until their animations are cleared.
        val coinFade = AlphaAnimation(1.0f, 0.1f)
        coinFade.duration = 200L
        // fillAfter keeps the faded alpha after the animation ends; ORIGIN clears these animations
        // to restore full opacity.
        coinFade.fillAfter = true
        coinBinding.coinIcon.startAnimation(coinFade)
        activity.getBinding().coverImage.visibility = 8
        val titleBinding = activity.getBinding()
        val title = activity.getString(2131886848)
        titleBinding.titleText.text = title
        val buttonBinding = activity.getBinding()
        val buttonFade = AlphaAnimation(1.0f, 0.5f)
        buttonFade.duration = 300L
        buttonFade.fillAfter = true
        buttonBinding.layoutBtn.startAnimation(buttonFade)
        activity.startLoadingAnimation()
        activity.getBinding().layoutBtn.isClickable = false
      }
      GroupState.RECOMMEND -> {
        val frameBinding = activity.getBinding()
        val frameFadeOut = AlphaAnimation(1.0f, 0.0f)
        frameFadeOut.duration = 400L
        frameFadeOut.fillAfter = true
        frameBinding.leftFrame.startAnimation(frameFadeOut)
        activity.getBinding().giftIcon.visibility = 0
        activity.getBinding().coverImage.visibility = 8
        val titleBinding = activity.getBinding()
        val title = activity.getString(2131886624)
        titleBinding.titleText.text = title
        val buttonBinding = activity.getBinding()
        // Starts from 0.5 to match the alpha left by the LOADING fade.
        val buttonFade = AlphaAnimation(0.5f, 1.0f)
        buttonFade.duration = 300L
        buttonFade.fillAfter = true
        buttonBinding.layoutBtn.startAnimation(buttonFade)
        val rightBinding = activity.getBinding()
        val rightFadeIn = AlphaAnimation(0.0f, 1.0f)
        rightFadeIn.duration = 400L
        // The left frame fades out over 0–400 ms and the right frame fades in over 400–800 ms, so
        // the two cross without overlapping.
        rightFadeIn.startOffset = 400L
        rightFadeIn.fillAfter = true
        rightBinding.rightFrame.startAnimation(rightFadeIn)
        // At 700 ms the runnable hides the lottie view and the left frame, after the left fade-out
        // has ended and before the right fade-in finishes.
        activity.handler.postDelayed(z_2(activity, 26), 700L)
        activity.getBinding().layoutBtn.isClickable = true
        val layout = activity.getBinding().layoutBtn
        ViewUtils.setOnSingleClickListener(layout, GroupClickListener(activity, 4))
        // fetched is set before the lookup, so the test-group lookup runs at most once while the
        // flag stays true. The show event below is logged on every RECOMMEND.
        if (!BeautifyTestState.fetched && IssueBridge.enabled) {
          BeautifyTestState.fetched = true
          IssueBridge.getStringFromIssue("issue-84rt004m5", "testgroup", "defaultGroup")
        }

        IssueBridge.logValue("issue-84rt004m5", "afterbeautifypage_show", null)
      }
      else -> {
      }
    }
  }

  private fun productDetailsObserver(fragment: SubsNoAdsDialogFragment, productDetails: ProductDetails?) {
    // Stays null when there is no offer or every phase of the first offer is free. The labels are
    // then left as they were.
    var price: PriceAmount? = null
    if (productDetails != null) {
      val offers = productDetails.subscriptionOfferDetails
      if (offers != null) {
        val offer = offers.firstOrNull()
        if (offer != null) {
          val pricingPhases = offer.pricingPhases
          if (pricingPhases != null) {
            val prices = pricingPhases.pricingPhaseList
            if (prices != null) {
              // The first phase with a non-zero price is the paid one
              for (value in prices) {
                if (value.priceAmountMicros > 0L) {
                  price = value
                  break
                }
              }
            }
          }
        }
      }
    }

    if (price != null) {
      // Converts micros to units as a float; for example, 4990000 micros gives 4.99.
      val amount = price.priceAmountMicros.toFloat() / 1000000
      // "0.##" keeps at most two decimals and drops trailing zeros, and FLOOR truncates, so 4.999
      // shows as 4.99 and 5.0 shows as 5.
      val format = DecimalFormat("0.##")
      val mode = RoundingMode.FLOOR
      format.roundingMode = mode
      val formattedPrice = format.format(amount)
      val currencyCode = price.priceCurrencyCode
      // The currency code is prepended with no space, for example USD4.99.
      val priceLabel = currencyCode + formattedPrice
      val originalFormat = DecimalFormat("0.##")
      originalFormat.roundingMode = mode
      // The struck-through price is the paid price divided by 0.4; for example, 4.99 / 0.4 =
      // 12.475, which floors to 12.47.
      val formattedOriginal = originalFormat.format(amount / 0.4f)
      val originalPriceLabel = currencyCode + formattedOriginal
      fragment.getBinding().priceText.text = priceLabel
      fragment.getBinding().originalPriceText.text = originalPriceLabel
    }
  }
}

private fun RecommendGroupActivity.getBinding() = binding

/**
 * The finished group's step after the frames have crossed (kind 26): the faded left frame and its
 * loading animation are put away.
 */
@Suppress("FunctionName")
private fun z_2(activity: RecommendGroupActivity, kind: Int) = Runnable {
  activity.getBinding().lottieView.cancelAnimation()
  activity.getBinding().lottieView.visibility = 4
  activity.getBinding().leftFrame.visibility = 4
}

private fun SubsNoAdsDialogFragment.getBinding() = binding

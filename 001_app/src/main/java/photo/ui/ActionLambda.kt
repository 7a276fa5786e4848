/*
 * Bundles four unrelated actions into one invokable object: kind picks the branch, and p0 to p3
 * are cast to whatever that branch needs, so a caller must pass them in that branch's order or the
 * cast throws ClassCastException. The background branch either posts the item straight to the
 * model, or shows a rotating overlay and starts a download on the IO dispatcher through loadItem.
 * The outcome of that download comes back on the main thread to ViewCallback and to the
 * ItemListener lambda. The other branches forward a task claim, set three presenter flags after
 * dismissing a dialog, or set up the ad managers and end by calling p3.
 */
package photo.ui

import mobi.elmerio.selvolix.R
import app.ads4.AdConfigProvider
import app.ads.AdEventListener
import app.ads.AdManager
import app.ads.TaskStateViewModel
import app.ads.AdPoolChecker as ViewHolderBinding
import android.view.View
import androidx.core.app.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import photo.model.BackgroundItem
import callback.ViewCallback
import app.taskcenter.ui.TaskAdWrapper as TaskClaimHelper
import app.coin.viewmodel.CoinViewModel
import app.selvolix.dialog.GoodPayResultDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resource.meta.ItemListener
import app.ads2.AdsSdk
import app.ads2.AdManager as AdsSettings
import app.ads2.NativeAdCache
import viewmodel.AlertViewModel
import viewmodel.BackgroundPickerPresenter
import viewmodel.BackgroundSelectorPresenter
import app.config.ConfigLoader
import app.network.AdSessionReporter
import app.taskcenter.TaskCenterViewModel
import app.tasks.TaskItem
import app.avatar4.Event
import app.avatar4.RotationAnimation

/**
 * No-argument lambdas selected by [kind]:
 * 0 background item click, 1 task claim, 2 confirm, otherwise ads init.
 */
class ActionLambda(
    val p0: Any?,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> { // background item click
                val vm = p0 as CoinViewModel
                // The check is true only for an explicit false; a null value falls through to the
                // type check and the overlay path.
                if (vm.visible.value == false) {
                    val item = p1 as BackgroundItem
                    // Returns at once, so no overlay, p3 call or download starts while the model's
                    // visible flag is false.
                    vm.empty.value = Event(item)
                    return
                }
                val item = p1 as BackgroundItem
                // Items of type capture or photoGallery are posted the same way as in the hidden
                // case, with no overlay and no download.
                if (item.type == "capture" || item.type == "photoGallery") {
                    vm.empty.value = Event(item)
                    return
                }
                val holder = p2 as OverlayViewHolder
                with(holder.binding) {
                    imageOne.visibility = View.VISIBLE
                    imageOne.visibility = View.VISIBLE
                    imageTwo.visibility = View.VISIBLE
                    imageOne.startAnimation(RotationAnimation.create())
                }
                (p3 as () -> Unit).invoke()
                val onDone = ViewCallback(5, vm, holder)
                val onApply = ItemListener(2, vm, item, holder)
                // Glide's submit().get() blocks the thread it runs on, so loadItem runs under
                // Dispatchers.IO, and the launch is tied to viewModelScope.
                vm.viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        loadItem(holder, item, vm, onDone, onApply)
                    }
                }
            }
            1 -> { // task claim
                TaskClaimHelper.claim(
                    p0 as LifecycleOwner,
                    p1 as TaskStateViewModel,
                    p2 as TaskCenterViewModel,
                    p3 as TaskItem
                )
            }
            2 -> { // confirm dismiss
                (p0 as GoodPayResultDialog).dismissResult()
                (p1 as BackgroundSelectorPresenter).loading.value = true
                (p2 as BackgroundPickerPresenter).picker.value = true
                (p3 as AlertViewModel).alert.value = true
            }
            else -> { // ads init
                AdManager.isInitialized = true
                AdManager.isActive = false
                val placement = AdsSdk.findPlacement(AdConfigProvider.get().placement)
                // The rewarded layout is registered in NativeAdCache only when the SDK finds the
                // configured placement; otherwise this step is skipped.
                if (placement != null) NativeAdCache.layoutIds[placement] = R.layout.rewarded_coins_show
                AdsSettings.listener = AdEventListener(
                    (p0 as ComponentActivity).applicationContext, p1 as String
                )
                if (ConfigLoader.getBoolean("Ads", "EnableSecondNativeAdCache")) {
                    val pl = AdsSdk.findPlacement(AdConfigProvider.get().placement)
                    (pl?.adUnitId ?: AdConfigProvider.get().adUnitId)
                }
                // The customer id is stored before reportDeviceInfo, refreshAll and the pool check
                // are called.
                AdSessionReporter.customerUserId = (p2 as String)
                AdSessionReporter.reportDeviceInfo()
                AdManager.refreshAll()
                ViewHolderBinding.getInstance()?.startAdPoolCheck()
                (p3 as (Unit) -> Unit).invoke(Unit)
            }
        }
    }
}

// A task's claim button: the claim runs through the task center's ad wrapper.
private fun TaskClaimHelper.claim(owner: LifecycleOwner, adViewModel: TaskStateViewModel, taskViewModel: TaskCenterViewModel, item: TaskItem) =
    onClaimClicked(owner, adViewModel, taskViewModel, item)

// The native placement whose ad layout the init registers.
private fun AdConfigProvider.Companion.get() = nativeAdPlacement

// The loaded background goes to the page's model; a failed load is told as an error.
@Suppress("FunctionName", "UNUSED_PARAMETER")
private fun ItemListener(kind: Int, vm: CoinViewModel, item: BackgroundItem, holder: OverlayViewHolder): (Boolean) -> Unit = { loaded ->
    if (loaded) {
        (vm.success as androidx.lifecycle.MutableLiveData<BackgroundItem?>).value = item
    } else {
        (vm.error as androidx.lifecycle.MutableLiveData<Nothing?>).value = null
    }
}

// Fetches the full-size background into Glide's cache, then ends the overlay and hands on the outcome on the main thread.
private suspend fun loadItem(holder: OverlayViewHolder, item: BackgroundItem, vm: CoinViewModel, onDone: ViewCallback, onApply: (Boolean) -> Unit) {
    // Any exception from the download, including a failed or interrupted get(), becomes loaded =
    // false instead of escaping the coroutine.
    val loaded = try {
        com.bumptech.glide.Glide.with(holder.itemView.context.applicationContext).downloadOnly().load(item.url).submit().get()
        true
    } catch (e: Exception) {
        false
    }
    // Both callbacks touch views and LiveData.value, so they run on Main, with onDone called
    // before onApply.
    withContext(Dispatchers.Main) {
        onDone()
        onApply(loaded)
    }
}

/*
 * Bundles several small callbacks into one class. Each instance captures up to four values and a
 * kind number, and invoke casts the argument and the captures to the types that kind expects.
 * Kinds 0 and 1 push a list into an adapter and set an empty state, and kinds 2 and 3 start
 * coroutine work. Kind 4 applies a clothes selection, and any other kind handles a reward
 * countdown tick. A capture of the wrong type for its kind fails with ClassCastException at the
 * cast.
 */
package ui.adapter

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.core.ClothesHelper
import app.clothes.filter.ClothesFilter
import app.clothes.select.SelectionState
import app.clothes.select.SelectionTracker
import app.loader.LoadTask
import app.loader.Loader
import app.loader.LoaderCallback
import app.model2.PageData
import app.page.PageViewModel
import app.popup.PopupUtils
import app.reward.RewardPanelBinding
import app.reward.callback.RewardLoadCallback
import app.tasks.LiveDataTask
import app.tasks.TaskDispatchers
import app.timer.CountdownTimer
import app.ui.list.ListSubmitCallback
import options.OptionAdapter
import app.ui.options.OptionSection
import app.ui.state.ContentStateView
import app.user.UserRepository
import app.user.UserStatus
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/*
 * Shared one-argument callback; [kind] selects which behaviour runs on the captured values.
 */
class ObserverLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<ItemState>?
                val hasItems = list != null && list.isNotEmpty()
                val stateView = first as ContentStateView
                stateView.setHasContent(hasItems)
                if (hasItems) {
                    val section = third as ColorSection
                    val view = fourth as RecyclerView
                    // submitList runs this callback once the new list is committed.
                    val callback = ListSubmitCallback(1, section, view, list)
                    (second as ItemAdapter).submitList(list, callback)
                }
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>?
                val hasItems = list != null && list.isNotEmpty()
                val stateView = first as ContentStateView
                stateView.setHasContent(hasItems)
                if (hasItems) {
                    val section = third as OptionSection
                    val view = fourth as RecyclerView
                    // This works like kind 0 but for option rows, using OptionAdapter and
                    // OptionSection.
                    val callback = ListSubmitCallback(5, section, view, list)
                    (second as OptionAdapter).submitList(list, callback)
                }
                return Unit
            }
            2 -> {
                val liveData = value as MutableLiveData<*>
                // The task starts only when the sizes match: a set of 3 with a list of 3 launches
                // it, while 2 with 3 does nothing.
                if ((first as Set<*>).size == (second as List<*>).size) {
                    // The task runs on the worker dispatcher inside the captured scope, so
                    // cancelling that scope cancels it.
                    val dispatcher = TaskDispatchers.worker
                    val task = LiveDataTask(fourth as Function1<*, *>, liveData, null)
                    (third as CoroutineScope).launch(dispatcher, block = task)
                }
                return Unit
            }
            3 -> {
                // Kind 3 fires on a Unit event, and the cast rejects any other argument.
                value as Unit
                // Launching in viewModelScope ties the load to the view model's lifetime.
                val scope = (first as PageViewModel).viewModelScope
                val data = third as PageData
                val callback = fourth as LoaderCallback
                val loader = second as Loader
                scope.launch(block = LoadTask(loader, data, callback, null))
                return Unit
            }
            4 -> {
                val item = value as ClothesUIUnitInfo
                val map = first as Map<*, *>
                val tracker = second as SelectionTracker
                val state = third as SelectionState
                ClothesHelper.applySelection(map, item, fourth as ClothesFilter, state, tracker)
                // Unlike the other kinds, this one returns false instead of Unit.
                return false
            }
            else -> {
                val tick = value as Long
                val user = UserRepository.getCurrentUser()
                // Unlock status is read again on every tick.
                val unlocked = UserStatus.isUnlocked(user.status)
                val owner = third as LifecycleOwner
                val timer = first as CountdownTimer
                val panel = second as RewardPanelBinding
                // Unlock is checked first, so it wins even on tick 10: stop the timer, swap the
                // loading state for the buttons and load with the captured string.
                if (unlocked) {
                    timer.cancel()
                    panel.loadingView.stop()
                    panel.loadingMask.visibility = View.INVISIBLE
                    panel.actionButton.visibility = View.VISIBLE
                    panel.closeButton.visibility = View.VISIBLE
                    AdManager.load(owner, fourth as String, null, RewardLoadCallback(panel, 1))
                }
                // On tick 10 the wait ends with a popup, unless the user was unlocked on it.
                else if (tick.toInt() == 10) {
                    timer.cancel()
                    panel.loadingView.stop()
                    panel.loadingMask.visibility = View.INVISIBLE
                    panel.actionButton.visibility = View.VISIBLE
                    panel.closeButton.visibility = View.VISIBLE
                    // Only an activity or dialog-fragment owner gets a popup; any other owner just
                    // gets the panel reset.
                    if (owner is FragmentActivity) {
                        PopupUtils.showInActivity(owner, 2131232799, 2131887092, 2131886828)
                    } else if (owner is DialogFragment) {
                        PopupUtils.showInDialog(owner, 2131232799, 2131887092, 2131886828)
                    }
                }
                return Unit
            }
        }
    }

}

/*
 * One class plays several unrelated roles, and the constructor used and the interface method
 * called decide what `first` and `second` hold and how each method casts them. In the forwarding
 * role, `first` is a `Handler`, and the method bodies or the task objects they build are posted to
 * it, so the work runs on that handler's thread. In the title bar role, `createView` stores the
 * inflated binding in `second`, and `setHideVip`, `setHideCoins` and `bindParams` depend on that
 * having happened. With `kind == 4`, the object is a registry of decoder entries grouped by bucket
 * and read by `getResultClasses`. Any other kind gives a table of write locks backed by a pool
 * that `release` manages. Every cast fails with `ClassCastException` if the method is called on an
 * object built for a different role.
 */
package app.core

import android.graphics.Bitmap
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.issue.IssueBridge
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.avatar4.AvatarListener as BitmapCallback
import clicks.ClickHelper
import counter.CounterSource
import countview.CountView
import app.databinding.CoinEntryBinding4
import decode.BufferedStream
import decode.DecodeListener
import app.task.AnalyticsEvent as DispatchRunnable
import java.util.concurrent.TimeUnit
import lockpool.WriteLockPool
import locks.WriteLock
import mapping.Mapper
import mobi.elmerio.selvolix.camera.multiface.FaceAvatarView
import mobi.elmerio.selvolix.camera.multiface.FacialMultiAllPreviewActivity
import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment
import panel.SelectPanel
import app.coin.ClothesColorModel as TitleBarParams
import pool.BitmapStore
import products.ProductEntry
import progress.ProgressListener
import progress.ProgressTask
import progress.StateTask
import app.gltexture.RefreshCallback
import registry.DecoderEntry
import selection.SelectionAdapter
import selection.SelectionCallback
import state.StateChecks
import tasks.PendingTask
import tasks.TaskRunner
import io.reactivex.schedulers.Timed as Timestamped
import io.reactivex.Scheduler as TimeSource
import titlebar.TitleBarClickListener
import titlebar.TitleBarDelegate
import util.ExceptionCatchingStream
import util.Guards

/**
 * 多个回调共用的实现，first / second 中存放的对象随构造方式和所用回调而定
 */
class BindingCallback(@JvmField var first: Any?, @JvmField var second: Any?) :
    DecodeListener, TitleBarDelegate, RefreshCallback, ProgressListener, Mapper,
    SelectionCallback, BitmapCallback, app.compression.CompressionListener {

    /**
     * Title bar role: `first` holds the fragment and `second` stays null until `createView` fills
     * it with the binding.
     */
    constructor(titleBarFragment: CommonTitleBarFragment) : this(titleBarFragment, null)

    /** The title bar fragment when built for one (first). */
    val owner: Any? get() = first

    /** As a forwarding progress listener: the handler it posts on (first) and the listener (second). */
    var handler: Any?
        get() = first
        set(value) { first = value }
    /**
     * `handler` and `listener` are only aliases of `first` and `second`, so setting them changes
     * what every other method casts.
     */
    var listener: Any?
        get() = second
        set(value) { second = value }

    // 4: 分组列表 + 分组到条目的映射；其余: 写锁表 + 锁池
    constructor(kind: Int) : this(
        when (kind) {
            // Kind 4 gets a bucket list that keeps buckets in first-registration order. Every
            // other kind gets a map from key to `WriteLock`, which `release` reads.
            4 -> ArrayList<String>()
            else -> HashMap<String, WriteLock>()
        },
        when (kind) {
            // Kind 4 gets a map from bucket to entries, read by `getOrCreateEntries` and
            // `getResultClasses`. Other kinds get the pool that `release` returns freed locks to.
            4 -> HashMap<String, MutableList<DecoderEntry>>()
            else -> WriteLockPool(2)
        }
    )

    /**
     * Both fields start null and have to be assigned, for example through `handler` and
     * `listener`, before any callback runs.
     */
    constructor() : this(null, null)

    /** As the sticker video export's callback: how the job ended, told to the listener (second) on the handler (first). */
    override fun onCompleted() {
        (first as Handler).post { (second as encoding.EncoderConfig).onTranscodeCompleted(0) }
    }

    /**
     * Like `onCompleted`, this posts to the handler, so the listener is called on the handler's
     * thread and not on the caller's.
     */
    override fun onCanceled() {
        (first as Handler).post { (second as encoding.EncoderConfig).onTranscodeCanceled() }
    }

    override fun onFailed(error: Throwable) {
        (first as Handler).post { (second as encoding.EncoderConfig).onTranscodeFailed(error) }
    }

    /**
     * Throws `UninitializedPropertyAccessException` while `second` is null, that is, until
     * `createView` has run.
     */
    private val binding: CoinEntryBinding4
        get() = second as CoinEntryBinding4?
            ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        // Inflating with attach set to false means the parent only supplies layout parameters. The
        // binding goes into `second` before `binding` is read below.
        val inflated = DataBindingUtil.inflate<CoinEntryBinding4>(inflater, 2131558762, group, false, null)
        second = inflated
        inflated.coinLayout.bindToFragment(first as CommonTitleBarFragment)
        var style = "Default"
        // The style stays "Default" unless the remote switch is on. The access is recorded in
        // `StateChecks` before the value is read.
        if (IssueBridge.enabled) {
            StateChecks.issueAccessed = true
            style = IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
        }
        // Only these two style values swap the right icon. Every other value keeps the layout's
        // own image.
        if (style == "NewStyleAddVideo" || style == "FreeAddVideo") {
            binding.rightIcon.setImageResource(2131231275)
        }
        return binding.root
    }

    /**
     * Pairs the value with the current time read from the scheduler in `second`, in the unit held
     * in `first`. A null value throws `NullPointerException` at `!!`.
     */
    override fun apply(value: Any?): Any? {
        val source = second as TimeSource
        val unit = first as TimeUnit
        return Timestamped(value!!, source.now(unit), unit)
    }

    /**
     * The view gets the new count before it is refreshed. Only after that is the pending task in
     * `second` handed to `TaskRunner`.
     */
    override fun onRefresh() {
        val count = CounterSource.getInstance().currentCount()
        val target = first as CountView
        target.updateCount(count)
        target.refresh()
        TaskRunner.submit(second as PendingTask)
    }

    /**
     * The confirm view is enabled only if at least one checked state is true. For example,
     * `[false, true, false]` leaves one selected, so it is enabled, and an all-false list disables
     * it. A null confirm view is skipped.
     */
    override fun onSelectionChanged() {
        val states = (second as SelectionAdapter).checkedStates
        val selected = states.filter { it }
        val confirmView = (first as SelectPanel).confirmView
        if (confirmView != null) {
            confirmView.isEnabled = !selected.isEmpty()
        }
    }

    override fun setHideVip(isHideVip: ObservableBoolean) {
        binding.isExpanded = isHideVip
    }

    /**
     * Wraps this callback and the value in a task and posts it to the handler in `first`, rather
     * than doing the work on the caller's thread.
     */
    override fun onProgress(progress: Double) {
        val task = ProgressTask(this, progress)
        (first as Handler).post(task)
    }

    /**
     * Shows the panel's overlay, the counterpart of `hideOverlay`, and does nothing when there is
     * no overlay view.
     */
    override fun showOverlay() {
        val overlayView = (first as SelectPanel).overlayView
        if (overlayView != null) {
            overlayView.visibility = View.VISIBLE
        }
    }

    /**
     * Posts a task built from this callback and the error to the handler in `first`.
     */
    override fun onError(error: Throwable) {
        val task = DispatchRunnable(16, this, error)
        (first as Handler).post(task)
    }

    /**
     * Selecting an item needs no action in any role.
     */
    override fun onItemSelected(index: Int) {}

    /**
     * Both views get a listener wrapping this callback. Only the index differs, 0 for the right
     * icon and 1 for the coin layout, which tells the two clicks apart.
     */
    override fun bindParams(params: TitleBarParams) {
        ClickHelper.setSafeClickListener(binding.rightIcon, TitleBarClickListener(this, 0))
        ClickHelper.setSafeClickListener(binding.coinLayout, TitleBarClickListener(this, 1))
    }

    /**
     * Locks the stream object itself while its mark limit is changed, so other code that
     * synchronizes on the same stream cannot run in between.
     */
    override fun onBoundsObtained() {
        val stream = first as BufferedStream
        synchronized(stream) {
            stream.fixMarkLimit()
        }
    }

    /**
     * Posts a state task with 1. `onStart` posts one with 0 to the same handler, so the two run in
     * the order they were posted.
     */
    override fun onComplete() {
        val task = StateTask(this, 1)
        (first as Handler).post(task)
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden overlay takes up no layout space.
     */
    override fun hideOverlay() {
        val overlayView = (first as SelectPanel).overlayView
        if (overlayView != null) {
            overlayView.visibility = View.GONE
        }
    }

    /**
     * If the stream recorded an exception, a decoded bitmap is first put back into the pool and
     * then the exception is rethrown. With no recorded exception, the method does nothing.
     */
    override fun onDecodeFinished(pool: BitmapStore, bitmap: Bitmap?) {
        val exception = (second as ExceptionCatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    override fun onItemUnselected(index: Int) {}

    /**
     * Checks the type against "first_party", then the id in `first`, then the type in `second`,
     * throwing `IllegalArgumentException` at the first check that fails. After that it hands this
     * whole object to `ProductEntry`.
     */
    fun build(): ProductEntry {
        if ("first_party" == second as String?) {
            throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
        }
        if (first as String? == null) {
            throw IllegalArgumentException("Product id must be provided.")
        }
        if (second as String? == null) {
            throw IllegalArgumentException("Product type must be provided.")
        }
        return ProductEntry(this)
    }

    /**
     * A non-null bitmap hides the loading, parent and failure views, clears the loading animation,
     * and then notifies the load listener with the info in `second` and the view's position. The
     * listener must be a `FacialMultiAllPreviewActivity`, or the cast throws.
     */
    override fun onBitmapReady(bitmap: Bitmap?) {
        val avatarView = first as FaceAvatarView
        if (bitmap != null) {
            avatarView.load_parent_view.visibility = View.GONE
            avatarView.avatar_loading.visibility = View.GONE
            avatarView.load_fail.visibility = View.GONE
            avatarView.avatar_loading.animation = null
            val loadListener = avatarView.loadListener
            if (loadListener != null) {
                (loadListener as FacialMultiAllPreviewActivity)
                    .onAvatarLoaded(second as AvatarInfo, avatarView.position)
            }
        } else {
            // A null bitmap counts as a failed load.
            FaceAvatarView.showLoadFailed(avatarView)
        }
    }

    /**
     * Shares this object's monitor with `getResultClasses` and `release`. A bucket is added to the
     * list only the first time it is seen, so the list has no duplicates. The returned list is the
     * one stored in the map, so entries the caller adds are what `getResultClasses` later reads.
     */
    @Synchronized
    fun getOrCreateEntries(bucket: String): MutableList<DecoderEntry> {
        val buckets = first as ArrayList<String>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }
        val entries = second as HashMap<String, MutableList<DecoderEntry>>
        var list = entries[bucket]
        if (list == null) {
            list = ArrayList()
            entries[bucket] = list
        }
        return list
    }

    override fun onStart() {
        val task = StateTask(this, 0)
        (first as Handler).post(task)
    }

    override fun setHideCoins(isHideCoins: ObservableBoolean) {
        binding.isLoading = isHideCoins
    }

    @Synchronized
    fun getResultClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        for (bucket in first as ArrayList<String>) {
            // A bucket that is listed but has no entry map is skipped.
            val entries = (second as HashMap<String, List<DecoderEntry>>)[bucket] ?: continue
            for (entry in entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) &&
                    resourceClass.isAssignableFrom(entry.resourceClass) &&
                    !result.contains(entry.resourceClass)
                ) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /**
     * Lowers the lock's interest count while holding this object's monitor. For example, a count
     * of 2 drops to 1 and the lock stays in the table. A count of 1 drops to 0, so the lock is
     * removed and offered back to the pool. A count below 1 throws. A missing key is passed to
     * `Guards.checkNotNull` with its message.
     */
    fun release(safeKey: String) {
        val writeLock = synchronized(this) {
            val locks = first as HashMap<String, WriteLock>
            val found = locks[safeKey]
            Guards.checkNotNull(found, "Argument must not be null")
            val entry = found as WriteLock
            val held = entry.interestedThreads
            if (held < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                            ", interestedThreads: " + entry.interestedThreads
                )
            }
            entry.interestedThreads = held - 1
            if (entry.interestedThreads == 0) {
                val removed = locks.remove(safeKey) as WriteLock
                if (removed != entry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + entry +
                                ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                (second as WriteLockPool).offer(removed)
            }
            entry
        }
        // The lock itself is unlocked only after this object's monitor has been released.
        writeLock.lock.unlock()
    }
}
